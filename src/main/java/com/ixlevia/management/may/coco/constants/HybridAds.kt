/*
 * Pairs an Int type with a String coin, and instances compare by reference.
 */
package com.ixlevia.management.may.coco.constants

class HybridAds(
    val type:Int,
    val coin:String
)
