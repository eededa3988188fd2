/*
 * Wraps one non-null image string; data class equality compares only that string.
 */
package com.ixlevia.management.may.coco.entity

data class ExamlpeImg(val img: String)
