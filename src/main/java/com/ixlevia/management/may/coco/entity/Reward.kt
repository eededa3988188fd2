/*
 * Immutable record of three strings: a reward value, its reward_name and date_time.
 */
package com.ixlevia.management.may.coco.entity

data class Reward(
    val date_time:String,
    val reward: String,
    val reward_name: String
)
