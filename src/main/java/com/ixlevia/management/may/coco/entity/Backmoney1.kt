/*
 * Five non-null strings: file, alias_name, hint, placeholder and icon.
 */
package com.ixlevia.management.may.coco.entity

data class Backmoney1(
    val file:String,
    val alias_name:String,
    val hint:String,
    val placeholder:String,
    val icon:String
)
