package com.ixlevia.management.may.coco.entity

/**
 * ad_down_time is in seconds.
 */
data class FloatingAdsConfig(
    val id: Int,
    val ad_down_time: Int
)
