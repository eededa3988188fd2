/*
 * Models the kinds of dialog as a closed set, so a when over it can cover every case; only
 * CoinReward carries data, a coin count.
 */
package com.ixlevia.management.may.coco.ui.taskapi

sealed class DialogType {
    data object CopyComment: DialogType(){
        override fun toString(): String {
            return "CopyComment"
        }
    }
    data class CoinReward(val coins: Int): DialogType()
    data object NoDialog: DialogType(){
        override fun toString(): String {
            return "NoDialog"
        }
    }
    data object OfferNoCallback : DialogType() {
        override fun toString(): String {
            return "OfferNoCallback"
        }
    }
}
