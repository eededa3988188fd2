/*
 * Holds string keys as compile-time constants, so they are inlined at each use site.
 */
package com.ixlevia.management.may.coco.constants

/**
 * Changing a value here changes which stored entry every user of that constant reads or writes, so
 * earlier saved data under the old key is no longer reached.
 */
object MMKVKey {
    //token
    const val TOKEN = "token"

    const val FIVE_START_SHOW_DIALOG = "five_start_show_dialog"
    const val FIVE_START_SHOW_NUMBER = "five_start_show_number"

    const val IS_COMPLETE_TASK = "auto_jump_task"
    const val JUMP_2_MY_OFFER = "jump_2_my_offer"
    const val CHECKED_INSTALL_REFERRER = "checked_install_referrer"
    const val CHECKED_INVITE_CODE = "checked_invite_code"
    const val CHECKED_INVITE_CODE_NUMBER = "checked_invite_code_number"
    const val FIRST_GIFT = "first_gift"

    const val AUTO_JUMP_TASK = "auto_jump_task"
    const val COMPLETE_TASK = "complete_task"
}
