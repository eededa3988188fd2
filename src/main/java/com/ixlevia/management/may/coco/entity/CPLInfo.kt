/*
 * Holds one record as a Kotlin data class whose generated equals, hashCode, copy and toString
 * cover every constructor property. Only app_url, is_get and all are var, so only they can change
 * after construction.
 */
package com.ixlevia.management.may.coco.entity

import java.util.ArrayList

/**
 * The all parameter defaults to an empty ArrayList but sits among required parameters, so
 * positional callers must still pass it. Only game_role_info and touxiang accept null.
 */
data class CPLInfo(
    val app_name: String,
    var app_url: String,
    val check_id: Any,
    val comment: String,
    val cp_content: String,
    val cp_flag: Int,
    val currency: String,
    var all: List<EventInfo> = ArrayList(),
    val customerService: String,
    val fa_num: Int,
    val first_download_flag: Int,
    val full_time: Int,
    val game_role_info: ArrayList<GameInfo>?,
    val h5game_text: String,
    val icon: String,
    val img_example: List<Any>,
    val img_example_url: List<Any>,
    val img_num: Int,
    var is_get: Int,
    val js_task_count: Int,
    val jumpFlag: Int,
    val keyword: Any,
    val limit_time: Int,
    val name: String,
    val no: String,
    val now_time: Int,
    val ok_time: Int,
    val package_name: String,
    val red: Int,
    val reward: Int,     //奖励
    val reward_pertukaran_balance: String,
    val search_word: String,
    val start_time: Int,
    val step: CPLStep,
    val step_one_button: String,
    val step_one_desc: String,
    val step_one_title: Any,
    val task_time: Int,
    val total_reward: Int,
    val type: Int,
    val user_total_reward: Int,
    val local_money: String,
    val watas: String,
    val ad_identification: String,
    val offer_id: String,
    val touxiang: ArrayList<String>?,
    val task_reward: Int,
    val completion_conditions: Int,
    val success_conditions: Int,
    val money: String,
)
