/*
 * Pairs no with packageName; the mutable isAdd defaults to true, type to 10.
 */
package com.ixlevia.management.may.coco.entity

data class AutoTask(val no: String, val packageName: String, var isAdd: Boolean = true, val type: Int = 10)
