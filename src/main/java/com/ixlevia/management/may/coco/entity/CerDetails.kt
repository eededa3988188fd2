/*
 * Pairs a non-null list of Reward items with a list of PayCard items.
 */
package com.ixlevia.management.may.coco.entity

data class CerDetails(
    val reward_list: List<Reward>,
    val pay_card_list: List<PayCard>
)
