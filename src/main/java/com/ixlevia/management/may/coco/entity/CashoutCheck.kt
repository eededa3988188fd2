/*
 * Holds success_num and task_num integers; data-class equality compares both values.
 */
package com.ixlevia.management.may.coco.entity

data class CashoutCheck(
    val success_num: Int,
    val task_num: Int
)
