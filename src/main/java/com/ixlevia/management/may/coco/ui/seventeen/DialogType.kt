/*
 * Closed set of dialog requests the task screen can show, with COIN_REWARD carrying the coin
 * amount.
 */
package com.ixlevia.management.may.coco.ui.seventeen

sealed class DialogType {
    object NO_DIALOG : DialogType()
    object LOADING : DialogType()

    object SUBMIT_SUCCESS : DialogType()

    object OFFER_NO_CALLBACK : DialogType()
    object APP_EXIST : DialogType()

    object COPY_COMMENT : DialogType()

    data class COIN_REWARD(val coins: Int) : DialogType()

}
