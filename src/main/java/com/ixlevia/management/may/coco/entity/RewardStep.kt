/*
 * Immutable reward step in which reward is text but target_reward is an integer.
 */
package com.ixlevia.management.may.coco.entity

data class RewardStep(
    val reward_type:Int,
    val flag:Int,
    val reward:String,
    val target_reward:Int,
    val id:Int
)
