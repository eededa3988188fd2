/*
 * Pairs a pay file name with its pay value, both kept as strings.
 */
package com.ixlevia.management.may.coco.entity

data class PayCard(
    val pay_file_name: String,
    val pay_val: String
)
