/*
 * A closed set of dialog kinds that when can check exhaustively. Only COIN_REWARD carries a value,
 * its coin count.
 */
package com.ixlevia.management.may.coco.ui.repeat_purchase

sealed class DialogType {
    object NO_DIALOG : DialogType()
    object APP_EXIST : DialogType()
    object COPY_COMMENT : DialogType()
    data class COIN_REWARD(val coins: Int) : DialogType()
    object SUBMIT_SUCCESS : DialogType()

    object OFFER_NO_CALLBACK : DialogType()
}
