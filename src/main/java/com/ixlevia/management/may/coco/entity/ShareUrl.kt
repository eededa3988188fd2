/*
 * Immutable pair of a url string and its refer_context string.
 */
package com.ixlevia.management.may.coco.entity

data class ShareUrl(
    val url:String,
    val refer_context:String
)
