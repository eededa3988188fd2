/*
 * Carries one Boolean flag, and as a plain class it compares by reference.
 */
package com.ixlevia.management.may.coco.constants

class NotificationPermission(
    val isGet:Boolean
)
