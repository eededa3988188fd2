/*
 * Immutable holder of task totals, done counts and amounts; reward, local_money and money may be
 * omitted.
 */
package com.ixlevia.management.may.coco.entity

data class SubmitMultiBean(
    //任务总数
    val task_info_event_detail_total: Int,
    val success_conditions: Int,
    //已做数
    val completion_conditions: Int,
    //红包
    val reward: Int = 0,
    //本地完成金额
    val local_money: String = "",
    val money: Int = 0
)
