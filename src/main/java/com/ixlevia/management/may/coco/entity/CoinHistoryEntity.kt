/*
 * Holds one coin history entry: sub-type name, remark text and integer balance.
 */
package com.ixlevia.management.may.coco.entity

data class CoinHistoryEntity(
    val sub_type_name: String,
    val remark: String,
    val balance: Int
)
