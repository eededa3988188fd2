/*
 * Holds file and alias_name strings plus a non-null list of option strings.
 */
package com.ixlevia.management.may.coco.entity

data class Backmoney2(
    val file:String,
    val alias_name:String,
    val option: List<String>
)
