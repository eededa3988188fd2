/*
 * Holds one step's record as an immutable data class with no behaviour beyond what Kotlin
 * generates for it.
 */
package com.ixlevia.management.may.coco.entity

/**
 * Generated equals, hashCode, copy and componentN use all 28 properties in declaration order;
 * comment, destination_page and both img_example fields are typed Any, so they take any non-null
 * value and readers must cast them.
 */
data class StepMulti(
    val action: String,
    val action_name: String,
    val area: Int,
    val comment: Any,
    val condition: Int,
    val destination_page: Any,
    val destination_status: Int,
    val event_name: String,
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
