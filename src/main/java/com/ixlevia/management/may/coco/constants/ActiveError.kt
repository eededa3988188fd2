package com.ixlevia.management.may.coco.constants

/**
 * Posted when the server answers code -2; msg is the server's message.
 */
class ActiveError(
    val msg: String?
)
