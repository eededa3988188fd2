/*
 * Mutable game event record whose counters default to zero and extras to empty strings, while no,
 * action and time stay null until assigned.
 */
package com.ixlevia.management.may.coco.webview

import com.ixlevia.management.may.coco.base.App

/**
 * The channel default reads App.channel each time an instance is built, so each object keeps
 * whatever value it held at that moment.
 */
data class GameNewEntity(
        var channel: String? = App.channel,
        var no: String? = null,
        var action: String? = null,
        var coin: Int? = 0,
        var score: Int? = 0,
        var level: Int? = 0,
        var ads_num: Int? = 0,
        var time: Long? = null,
        var total_time: Long? = 0,
        var extra1: String? = "",
        var extra2: String? = "",
        var extra3: String? = "",
        var signature: String? = ""
)
