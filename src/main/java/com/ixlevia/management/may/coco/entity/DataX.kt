package com.ixlevia.management.may.coco.entity

/**
 * status 1: done.
 */
data class DataX(
    val status: Int,
    val title: String,
    val reward: Int
)
