/*
 * Holds one task record in a data class where only app_url and is_get can be reassigned after
 * construction, and step nests a list of StepMulti entries.
 */
package com.ixlevia.management.may.coco.entity

/**
 * Generated equals, hashCode and copy use all 35 properties, so changing app_url or is_get changes
 * the hash; touxiang is the only nullable property, and keyword and step_one_title accept any
 * type.
 */
data class TaskMulti(
    val app_name: String,
    var app_url: String,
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
    var is_get: Int,
    val js_task_count: Int,
    val jumpFlag: Int,
    val keyword: Any,
    val limit_time: Int,
    val local_money: String,
    val name: String,
    val no: String,
    val now_time: Int,
    val ok_time: Int,
    val package_name: String,
    val reward: Int,
    val search_word: String,
    val start_time: Int,
    val step: List<StepMulti>,
    val step_one_button: String,
    val step_one_desc: String,
    val step_one_title: Any,
    val type: Int,
    val touxiang: ArrayList<String>?,
    val watas: String
)
