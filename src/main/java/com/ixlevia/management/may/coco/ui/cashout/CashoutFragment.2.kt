package com.ixlevia.management.may.coco.ui.cashout

/**
 * Top-level mutable state shared by every caller in the process, not tied to any fragment
 * instance.
 */
var autoCashout = false
var TXFLAG = 0;
