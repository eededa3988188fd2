package com.ixlevia.management.may.coco.entity

/**
 * Immutable pair of strings, src and url, compared by value as a data class.
 */
data class Upload(
        val src: String,
        val url: String
)
