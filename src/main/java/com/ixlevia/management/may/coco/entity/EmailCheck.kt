package com.ixlevia.management.may.coco.entity

/**
 * flag 1: the e-mail is not bound to any account yet.
 */
data class EmailCheck(val flag: Int)
