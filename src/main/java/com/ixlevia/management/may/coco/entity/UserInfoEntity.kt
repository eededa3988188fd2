package com.ixlevia.management.may.coco.entity

/**
 * The user's account as the server reports it. The fields getUserInfo refreshes in place are var.
 */
data class UserInfoEntity(
    var balance: Int,
    var money: String,
    var new_user_local_money: Double,
    var area: Int,
    var new_user_reward_flag: Int,
    var first_jf: Int,
    var first_money: String,
    var first_pay_ad_flag: Int,
    var my_task_count: Int,
    var welfare_complete_sum: Int,
    var uid: Int,
    var pertukaran_balance: String,
    var ping_flag: Int,
    val money_fuhao_res: String,
    val symbol: String,
    val touxiang: String,
    val app_version: String,
    val cash_group_url: String?
)
