/*
 * Holds one step record as an immutable set of values, with no logic of its own.
 */
package com.ixlevia.management.may.coco.entity

/**
 * As a data class, equality, hashCode, copy and toString cover every constructor property; the
 * Any-typed fields accept any non-null value, so their shape is left to the code that reads them.
 */
data class Step(
    val img_example: List<String>,
    val action: String,
    val action_name: String,
    val area: Int,
    val comment: Any,
    val condition: Int,
    val destination_page: Any,
    val destination_status: Int,
    val full_time: Int,
    val id: Int,
    val img_example_icon: Any,
    val img_example_url: Any,
    val is_upload: Int,
    val no: String,
    val play_days: Int,
    val play_num: Int,
    val play_reward: Int,
    val reward: Int,
    val reward_flag: Int,
    val sort: Int,
    val start_time: String,
    val status: Int,
    val step_button: String,
    val step_desc: String,
    val step_flag: Int,
    val step_title: String,
    val tom_date: String,
    val tom_time: Int
)
