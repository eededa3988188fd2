/*
 * Groups a question's title, tips and integer type with its list of Option choices.
 */
package com.ixlevia.management.may.coco.entity

data class Question(
    val id: Int,
    val options: List<Option>,
    val title: String,
    val tips: String,
    val type: Int
)
