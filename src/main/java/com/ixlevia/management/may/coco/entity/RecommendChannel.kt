/*
 * Pairs a pay channel name with its icon, both held as strings.
 */
package com.ixlevia.management.may.coco.entity

data class RecommendChannel(
    val icon: String,
    val pay_channel_name: String
)
