/*
 * Plain class of string and Int fields, so instances compare by reference, not content.
 */
package com.ixlevia.management.may.coco.bean

class WareHoseOutRecord (
    val account: String,
    val bdId: String,
    val bdName: String,
    val password: String,
    val userId: Int,
    val userName: String
)
