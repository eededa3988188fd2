/*
 * Closed set of dialogs the task detail screen can be told to show; only the coin reward carries
 * data.
 */
package com.ixlevia.management.may.coco.ui.taskThree

sealed class DialogType {
    object NO_DIALOG : DialogType()
    object COPY_COMMENT : DialogType()
    object OFFER_NO_CALLBACK:DialogType()
    object APP_EXIST : DialogType()
    data class COIN_REWARD(val coins: Int) : DialogType()
    object SUBMIT_SUCCESS : DialogType()
}
