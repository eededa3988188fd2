/*
 * Lists the dialogs a recharge offer screen can request; only COIN_REWARD carries data, the number
 * of coins awarded.
 */
package com.ixlevia.management.may.coco.ui.new_recharge

sealed class DialogType {
    object NO_DIALOG : DialogType()
    object SUBMIT_SUCCESS : DialogType()
    object LOADING : DialogType()
    object COPY_COMMENT : DialogType()
    object APP_EXIST : DialogType()
    object OFFER_NO_CALLBACK : DialogType()
    data class COIN_REWARD(val coins: Int) : DialogType()
}
