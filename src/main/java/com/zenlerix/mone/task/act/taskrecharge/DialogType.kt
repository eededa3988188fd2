/*
 * Selects which dialog the task screen shows; COIN_REWARD carries the coin amount, and NO_DIALOG
 * means none is shown.
 */
package com.zenlerix.mone.task.act.taskrecharge

//Dialog类型
sealed class DialogType {
    data class COIN_REWARD(val coins: Int) : DialogType()
    object SUBMIT_SUCCESS : DialogType()
    object OFFER_NO_CALLBACK : DialogType()
    object APP_EXIST : DialogType()
    object LOADING : DialogType()
    object COPY_COMMENT : DialogType()
    object NO_DIALOG : DialogType()
}
