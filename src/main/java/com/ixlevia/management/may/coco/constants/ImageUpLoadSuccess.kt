/*
 * Carries one non-null String URL that must be supplied at construction.
 */
package com.ixlevia.management.may.coco.constants

class ImageUpLoadSuccess(
    val upLoadImageUrl:String
)
