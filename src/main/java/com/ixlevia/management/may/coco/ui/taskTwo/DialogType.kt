/*
 * Closed set of dialogs the task view model can ask for; only the coin reward carries a value.
 */
package com.ixlevia.management.may.coco.ui.taskTwo

sealed class DialogType {
    object OFFER_NO_CALLBACK : DialogType()

    object APP_EXIST : DialogType()

    data class COIN_REWARD(val coins: Int) : DialogType()

    object SUBMIT_SUCCESS : DialogType()

    object NO_DIALOG : DialogType()

    object COPY_COMMENT : DialogType()

}
