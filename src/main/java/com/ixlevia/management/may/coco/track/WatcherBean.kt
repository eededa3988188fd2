/*
 * Holds one watched app: its package, task number, reward, type, name and icon.
 */
package com.ixlevia.management.may.coco.track

data class WatcherBean (
    val packageName: String = "",
    val no: String = "",
    val stepReward: Int = -1,
    val type: Int = -1,
    val name: String = "",
    val icon: String = ""
)
