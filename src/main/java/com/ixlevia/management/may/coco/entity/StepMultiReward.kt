/*
 * Immutable reward record whose money is kept as a String, not a number.
 */
package com.ixlevia.management.may.coco.entity

data class StepMultiReward(
    val reward: Int,
    val completion_conditions: Int,
    val success_conditions: Int,
    val money:String
)
