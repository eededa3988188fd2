/*
 * An immutable holder for a login account's fields, with no logic.
 */
package com.ixlevia.management.may.coco.bean

class LoginBean(val account: String, val bdId: String, val bdName: String, val password: String, val userId: Int, val userName: String)
