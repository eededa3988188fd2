/*
 * Immutable holder of integer flags and counts, a Float money amount and a String no.
 */
package com.ixlevia.management.may.coco.entity

data class SubmitBean(
    val is_auto_success: Int,
    val fetch_task_index_flag: Int,
    val reward:Int = 0,
    val completion_conditions: Int,
    val money:Float,
    val success_conditions: Int,
    val additional_reward: Int,
    val no: String
)
