/*
 * Carries a non-null String URL, the same shape as ImageUpLoadSuccess but a distinct type.
 */
package com.ixlevia.management.may.coco.constants

class RemoveImage(
    val upLoadImageUrl:String
)
