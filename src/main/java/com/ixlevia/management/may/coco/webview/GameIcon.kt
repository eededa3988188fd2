package com.ixlevia.management.may.coco.webview

/**
 * Data class representing a game icon/entity.
 *
 * @property type Icon type identifier
 * @property action Action type
 * @property coin Coin count
 * @property score Score value
 * @property energy Energy value
 * @property level Game level identifier
 * @property checkpoint Checkpoint identifier
 * @property diamond Diamond count
 * @property sign Sign value
 * @property time Time value
 * @property total_time Total time value
 */
data class GameIcon(
        val type: String? = null,
        val action: String? = null,
        val coin: Int? = null,
        val score: Int? = null,
        val energy: Int? = null,
        val level: String? = null,
        val checkpoint: String? = null,
        val diamond: Int? = null,
        val sign: String? = null,
        val time: Long? = null,
        val total_time: Long? = null
)
