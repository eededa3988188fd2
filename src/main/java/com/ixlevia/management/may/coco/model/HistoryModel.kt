/*
 * Holds nullable type, name and rfidCode strings with a non-null Long time.
 */
package com.ixlevia.management.may.coco.model

data class HistoryModel(
    val type: String?,
    val name: String?,
    val rfidCode: String?,
    val time: Long
)
