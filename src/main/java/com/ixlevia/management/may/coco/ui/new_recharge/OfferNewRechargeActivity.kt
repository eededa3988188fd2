package com.ixlevia.management.may.coco.ui.new_recharge

/**
 * Key prefix; the trailing underscore separates an appended suffix.
 */
const val USER_CLICKED_EXPAND_25 = "user_clicked_expand_25_"

const val USER_EXPAND_STATE_25 = "user_expand_state_25_"

const val IS_SWIP_25 = "is_sweep_25"
