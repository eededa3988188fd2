/*
 * Carries a nullable Int reward, so anything reading it must handle null.
 */
package com.ixlevia.management.may.coco.constants

class Notification(
    val reward:Int?
)
