package com.ixlevia.management.may.coco.entity

/**
 * Immutable four-field record; as a data class it compares by value and supports copy.
 */
data class UpdateBean(
        val download_url: String,
        val flag: Int,
        val newest_version: String,
        val text: String
)
