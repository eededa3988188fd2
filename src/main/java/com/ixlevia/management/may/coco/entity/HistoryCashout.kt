/*
 * Holds an Int id with touxiang, nickname, time and currency strings.
 */
package com.ixlevia.management.may.coco.entity

data class HistoryCashout(
    val id: Int,
    val touxiang: String,
    val nickname: String,
    val time: String,
    val currency: String
)
