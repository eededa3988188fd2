/*
 * Immutable identifiers, area, status and seven reward values, plus seven paired multiple values
 * that stay mutable after construction.
 */
package com.ixlevia.management.may.coco.entity

/**
 * Because multiple_1 to multiple_7 are var, changing one alters equals and hashCode for the same
 * instance.
 */
data class ResEntity(
    val id:Int,
    val reward_1:Int,
    val type:Int,
    val create_time:Long,
    val area:Int,
    val daily_type:Int,
    val status:Int,
    val reward_2:Int,
    val reward_3:Int,
    val reward_4:Int,
    val reward_5:Int,
    val reward_6:Int,
    val reward_7:Int,
    var multiple_1:Int,
    var multiple_2:Int,
    var multiple_3:Int,
    var multiple_4:Int,
    var multiple_5:Int,
    var multiple_6:Int,
    var multiple_7:Int
)
