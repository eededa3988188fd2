package com.ixlevia.management.may.coco.entity

/**
 * 领取奖励
 */
data class RequestReward(
    val reward: Int,
    val crash: String,
    val reward_count: Int
)
