/*
 * Immutable value pairing an Int reward with two String fields.
 */
package com.ixlevia.management.may.coco.entity

data class StepReward(
    val crash: String,
    val reward: Int,
    val symbol: String
)
