/*
 * Groups three Backmoney1 entries, two Backmoney2 entries, a first_withdraw integer and a tip
 * string.
 */
package com.ixlevia.management.may.coco.entity

data class Backmoney(
    val payee_documentId: Backmoney1,
    val payee_documentId2: Backmoney1,
    val payee_documentId3: Backmoney1,
    val payee_documentType: Backmoney2,
    val payee_documentType2: Backmoney2,
    val first_withdraw: Int,
    val tip: String
)
