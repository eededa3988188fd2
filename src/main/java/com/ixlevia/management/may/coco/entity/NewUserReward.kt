/*
 * Immutable holder pairing a RewardStep list with message, amount, flag and status fields;
 * pay_money_sum is a String while user_balance is an Int.
 */
package com.ixlevia.management.may.coco.entity

data class NewUserReward(val data:List<RewardStep>, val msg:String, val pay_money_sum:String,
                         val refresh_task_type:Int, val small_pay_flag:String,
                         val first_jf:Int, val user_balance:Int, val get_flag:Int, val status:Int)
