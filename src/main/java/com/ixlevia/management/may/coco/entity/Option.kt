/*
 * Holds one answer choice, whose selection flag is mutable and starts false.
 */
package com.ixlevia.management.may.coco.entity

data class Option(
    val id: Int,
    var isSelect: Boolean = false,
    var option_img: String,
    var isCorrect: Boolean,
    val name: String
)
