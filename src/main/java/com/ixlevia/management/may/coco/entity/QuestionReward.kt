/*
 * Holds reward figures: integer reward and condition counts, a float money, and crash and symbol
 * text.
 */
package com.ixlevia.management.may.coco.entity

data class QuestionReward(
    val crash: String,
    val reward: Int,
    val symbol: String,
    val completion_conditions: Int,
    val money: Float,
    val success_conditions: Int,
    val additional_reward: Int
)
