package com.ixlevia.management.may.coco.ui.taskrecharge

const val IS_SWIP_25 = "is_sweep_25"

/**
 * Prefix key; the caller appends its own suffix, so the trailing underscore separates the two
 * parts.
 */
const val USER_CLICKED_EXPAND_25 = "user_clicked_expand_25_"

const val USER_EXPAND_STATE_25 = "user_expand_state_25_"
