/*
 * Holds one offer's values in an immutable data class, so instances compare, hash and copy by
 * every constructor value, with no checks or logic of their own.
 */
package com.ixlevia.management.may.coco.entity

/**
 * Fields typed Any or List<Any> (keyword, step_one_title and the img_example lists) accept any
 * runtime type, so callers must check it before use; flags are plain Int without restricted
 * values.
 */
data class OfferGameEntity(
    val app_name: String,
    val app_url: String,
    val comment: String,
    val cp_content: String,
    val cp_flag: Int,
    val currency: String,
    val customerService: String,
    val fa_num: Int,
    val first_download_flag: Int,
    val full_time: Int,
    val icon: String,
    val img_example: List<Any>,
    val img_example_url: List<Any>,
    val img_num: Int,
    val is_get: Int,
    val js_task_count: Int,
    val jumpFlag: Int,
    val keyword: Any,
    val limit_time: Int,
    val name: String,
    val no: String,
    val now_time: Int,
    val ok_time: Int,
    val package_name: String,
    val reward: Int,
    val search_word: String,
    val start_time: Int,
    val step: List<Step>,
    val step_one_button: String,
    val step_one_desc: String,
    val step_one_title: Any,
    val type: Int,
    val task_star:Int,
    val watas:String,
    val local_money:String
)
