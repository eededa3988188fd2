/*
 * Carries a single Int count, and instances compare by reference, not value.
 */
package com.ixlevia.management.may.coco.constants

class H5RewardHint(val count: Int)
