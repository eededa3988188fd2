/*
 * Holds two nullable AddLevel lists, ad_callback and add_level, each possibly absent.
 */
package com.ixlevia.management.may.coco.entity

data class CPLStep(
    val ad_callback: List<AddLevel>?,
    val add_level: List<AddLevel>?
)
