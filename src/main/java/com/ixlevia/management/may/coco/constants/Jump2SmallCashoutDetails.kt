/*
 * Fieldless class, so instances can differ only by type, never by content.
 */
package com.ixlevia.management.may.coco.constants

class Jump2SmallCashoutDetails
