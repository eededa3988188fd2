/*
 * Immutable holder of one integer flag, compared and copied by value.
 */
package com.ixlevia.management.may.coco.entity

data class TaskCallback(
    val flag:Int
)
