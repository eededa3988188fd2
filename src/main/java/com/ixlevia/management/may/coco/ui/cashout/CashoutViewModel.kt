/*
 * Fetches cashout data through Net and exposes it to the UI as LiveData. Four loaders each
 * overwrite one field with their callback's result, so observers always see the latest response.
 * The pay-info check is different: it hands its result to a caller-supplied callback.
 */
package com.ixlevia.management.may.coco.ui.cashout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.entity.CashoutCheck
import com.ixlevia.management.may.coco.entity.CerDetails
import com.ixlevia.management.may.coco.entity.HistoryCashout
import com.ixlevia.management.may.coco.entity.ItemCashoutList
import com.ixlevia.management.may.coco.entity.WithdrawHistoryEntity

class CashoutViewModel : BaseViewModel() {

    /**
     * This value is set once when the view model is built and is never changed afterwards; text is
     * a read-only view of it.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text


    val cashoutList = MutableLiveData<List<ItemCashoutList>>()
    val cashoutHistoryList = MutableLiveData<List<HistoryCashout>>()
    val cashoutMyHistoryList = MutableLiveData<List<WithdrawHistoryEntity>>()
    val cerDetails = MutableLiveData<CerDetails>()
    val cashoutCheck = MutableLiveData<CashoutCheck>()


    fun loadCashoutList() {
        Net.getCashoutList {
            // This uses setValue, which LiveData allows only on the main thread, so it relies on
            // Net running its callback there.
            cashoutList.value = it
        }
    }

    fun getMyCashoutHistory() {
        Net.getWithdrawHistory {
            cashoutMyHistoryList.value = it
        }
    }


    fun getCashoutHistory() {
        Net.getCashoutScrollHistory {
            cashoutHistoryList.value = it
        }
    }

    fun cashoutHistoryCer(id: Int) {
        Net.getCashoutHistoryCer(id) {
            cerDetails.value = it
        }
    }

    /**
     * The result is not stored in cashoutCheck or any other field; it goes straight to call once
     * Net responds.
     */
    fun checkPayInfo(money: Double, id: Int, call: (CashoutCheck) -> Unit) {
        return Net.checkPayInfo(money, id) { call.invoke(it) }
    }
}
