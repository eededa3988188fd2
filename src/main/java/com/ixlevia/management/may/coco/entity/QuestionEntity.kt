/*
 * Bundles a named Question list with reward and money fields; logo defaults to empty and touxiang
 * may be null.
 */
package com.ixlevia.management.may.coco.entity

data class QuestionEntity(
    val id: Int,
    val logo: String = "",
    val name: String,
    val local_money: String,
    val questions: List<Question>,
    val reward: Int,
    val customerService: String,
    val touxiang: ArrayList<String>?
)
