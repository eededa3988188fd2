package com.ixlevia.management.may.coco.entity

/**
 * Immutable value record in which the integer codes type and status are stored beside separate
 * strings type_name and status_name, while money is kept as a string.
 */
data class WithdrawHistoryEntity(
        val id: Int,
        val type: Int,
        val jf: Int,
        val status: Int,
        val type_name: String,
        val order_no: String,
        val money: String,
        val create_time: String,
        val tx_notice: String,
        val user_bank_name: String,
        val status_name: String,
        val tx_share_url: String
)
