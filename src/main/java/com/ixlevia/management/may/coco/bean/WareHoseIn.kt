/*
 * Data class whose equals, hashCode and copy cover all eleven properties, with fields like total
 * and size as strings.
 */
package com.ixlevia.management.may.coco.bean

data class WareHoseIn(
    val countId: Any,
    val current: String,
    val hitCount: Boolean,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: String,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: String,
    val total: String
)
