/*
 * Carries a single Int index, and as a plain class it has no value equality.
 */
package com.ixlevia.management.may.coco.constants

class HomeIndex(
    val index:Int
)
