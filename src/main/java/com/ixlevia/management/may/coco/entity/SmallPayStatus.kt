/*
 * Holds two integer conditions and a money value kept as text, not a number.
 */
package com.ixlevia.management.may.coco.entity

data class SmallPayStatus(
    val completion_conditions:Int,
    val money:String,
    val success_conditions:Int
)
