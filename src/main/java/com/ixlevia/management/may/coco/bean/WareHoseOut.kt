/*
 * Plain class with Int counts, so instances compare by reference, not content.
 */
package com.ixlevia.management.may.coco.bean

class WareHoseOut (
    val total: Int,
    val size: Int,
    val current: Int,
    val page: Int,
    val records:List<WareHoseOutRecord>
)
