/*
 * Holds one record as a plain Kotlin data class whose property names are kept in snake_case.
 * Kotlin derives equals, hashCode, copy and toString from all of its constructor properties.
 */
package com.ixlevia.management.may.coco.entity

/**
 * Every property is read-only except task_step, which can be reassigned after construction.
 * count_down is the only property with a default, "0", so callers may omit it. reward_v1,
 * task_label_res and touxiang are the only nullable properties.
 */
data class ItemOfferEntity(
    val app_name: String,
    val app_url: String,
    val fa_num: Int,
    val gaid_flag: Int,
    val ing_flag: Int,
    val icon: String,
    val is_new_user_flag: Int,
    val is_red: Int,
    val is_spare_tire: Int,
    val lock_task_flag: Int,
    val name: String,
    val no: String,
    val now_time: Int,
    val num: String,
    val package_name: String,
    val red: Int,
    val reward: Int,
    val reward_v1: String?,
    val status: Int,
    val status_name: String,
    val count_down: String = "0",
    val my_count_down: Int,
    val step_1_num: Int,
    val step_2_num: Int,
    val task_end_time: String,
    val task_label: String,
    val task_label_res: ArrayList<String>?,
    val task_start_time: String,
    val task_time: Int,
    val task_star: Int,
    val task_type: Int,
    var task_step: List<StepMulti>,
    val sdk_flag: Int,
    val type: Int,
    val button_title: String,
    val get_task_sum: Int,
    val serial_no: Int,
    val pay_money: Float,
    val local_money_no_symbol: Float,
    val local_money: String,
    val touxiang: ArrayList<String>?
)
