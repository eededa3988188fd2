/*
 * Pairs dayli_num and dayli_flag with a ResEntity. res cannot be reassigned, but its multiple
 * fields can still change.
 */
package com.ixlevia.management.may.coco.entity

data class SigninEntity(
    val dayli_num:Int,
    val dayli_flag:Int,
    val res:ResEntity
)
