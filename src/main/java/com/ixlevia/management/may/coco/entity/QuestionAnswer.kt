/*
 * Holds an answers string together with an integer id and type.
 */
package com.ixlevia.management.may.coco.entity

data class QuestionAnswer(
    val type: Int,
    val id: Int,
    val answers: String
)
