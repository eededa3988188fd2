/*
 * Wraps one integer reward value in an immutable data class.
 */
package com.ixlevia.management.may.coco.entity

data class SignBean(
    val reward:Int
)
