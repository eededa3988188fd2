/*
 * Wraps a single String property, and instances compare by reference, not value.
 */
package com.ixlevia.management.may.coco.constants

class AppInstall(
    val no:String
)
