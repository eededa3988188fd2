/*
 * Holds a single non-null token string as a data class.
 */
package com.ixlevia.management.may.coco.entity

data class GuestLoginBean(val token: String)
