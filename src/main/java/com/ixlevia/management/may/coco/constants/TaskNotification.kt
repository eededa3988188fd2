/*
 * Bundles a nullable Int reward with two non-null String fields in one object.
 */
package com.ixlevia.management.may.coco.constants

class TaskNotification(
    val reward:Int?,
    val no:String,
    val local_money:String
)
