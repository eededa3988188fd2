/*
 * Immutable data class carrying a check id, URL, keyword list and Long limit.
 */
package com.ixlevia.management.may.coco.entity

data class OfferStartEntity(
    val check_id: String,
    val app_url: String,
    val key_word: List<String>,
    val limit_time: Long
)
