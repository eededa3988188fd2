/*
 * Holds the two lists the coin history screen shows. Each list is filled by a Net call whose
 * callback replaces the LiveData value.
 */
package com.ixlevia.management.may.coco.ui.cashout.coin_history

import androidx.lifecycle.MutableLiveData

import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.entity.CoinHistoryEntity
import com.ixlevia.management.may.coco.entity.WithdrawHistoryEntity

class CoinHistoryViewModel : BaseViewModel() {
    val list = MutableLiveData<List<CoinHistoryEntity>>()
    val withdraw_list = MutableLiveData<List<WithdrawHistoryEntity>>()

    fun getCoinHistory() {
        Net.getCoinHistory {
            list.value = it
        }
    }

    fun getDrawHistory() {
        // Every call overwrites withdraw_list, even with identical data, and that fires the
        // activity's observer again.
        Net.getWithdrawHistory {
            withdraw_list.value = it
        }
    }

    private fun checkOfferFlag() {

    }

}
