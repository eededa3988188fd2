/*
 * Immutable value pairing the no string with an integer get_task_sum count.
 */
package com.ixlevia.management.may.coco.entity

data class NewUserGift(val no:String, val get_task_sum:Int)
