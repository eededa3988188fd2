/*
 * Two integers, type and size, with data-class equality and copy.
 */
package com.ixlevia.management.may.coco.entity

data class BankVer(
    val type: Int,
    val size: Int
)
