/*
 * Holds one offer as a single record of display text, integer flags, reward amounts, example
 * images and step progress. Kotlin generates equals, hashCode, copy and toString from every
 * constructor property.
 */
package com.ixlevia.management.may.coco.entity

/**
 * Only app_url and task_time_out are var, so those two can be changed on an existing instance.
 * Both take part in equals and hashCode, so changing either one on an instance used as a hash-map
 * key or set element breaks later lookups. Only search_word, step_four_desc and touxiang may be
 * null. keyword is typed Any, so callers must check its runtime type before using it.
 */
data class OfferEntity(
    val app_name: String,
    var app_url: String,
    val comment: String,
    val cp_content: String,
    val cp_flag: Int,
    val cpa_step3_flag: Int,
    val cpl_step2_flag: Int,
    val currency: String,
    val customerService: String,
    val fa_num: Int,
    val first_download_flag: Int,
    val full_time: Int,
    val gif1: String,
    val gif2: String,
    val gif3: String,
    val guide_task_type: Int,
    val icon: String,
    val img_example: List<ExamlpeImg>,
    val img_example_url: List<String>,
    val img_num: Int,
    val is_get: Int,
    val js_task_count: Int,
    val jumpFlag: String,
    val keyword: Any,
    val name: String,
    val no: String,
    val now_time: Int,
    val ok_time: Int,
    val package_name: String,
    val reward: Int,
    val search_word: String?,
    val start_time: Int,
    val step1_callback_flag: Int,
    val step1_callback_time: Int,
    val step2_img_example: List<ExamlpeImg>,
    val step3_img_example: List<ExamlpeImg>,
    val step_four_button: String,
    val step_four_desc: String?,
    val step_four_title: String,
    val step_one_button: String,
    val step_one_desc: String,
    val step_one_reward: Int,
    val step_one_title: String,
    val step_three_button: String,
    val step_three_desc: String,
    val step_three_reward: Int,
    val step_four_reward: Int,
    val step_three_title: String,
    val step_two_button: String,
    val step_two_desc: String,
    val step_two_reward: Int,
    val step_two_title: String,
    val type: Int,
    val task_star: Int,
    val channel_task_type: Int,
    val watas: String,
    val local_money: String,
    val auto_task_flag: Int,
    val touxiang: ArrayList<String>?,
    val completion_conditions:Int,
    val success_conditions:Int,
    val money:String,
    val pay_money:Float,
    val reset_pay_task_step4_flag: Int,
    val additional_reward:Int,//多余的奖励待领取
    val step: List<Step>,
    var task_time_out: Long,//任务过期时间
    val success_step_num:Int,//当前更新到第几步
    val total_step_num:Int,//任务总共有几步
    val task_details_expanded: Int //是否展开说明
)
