/*
 * Immutable holder of one integer share_tag_flag, compared by value.
 */
package com.ixlevia.management.may.coco.entity

data class SubmitSuccess(
    val share_tag_flag:Int
)
