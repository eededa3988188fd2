/*
 * Fetches inbound or outbound warehouse history through Net and publishes the response data to
 * datasIn or datasOut.
 */
package com.ixlevia.management.may.coco.ui.history

import androidx.lifecycle.MutableLiveData
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.bean.WareHoseIn

class HistoryViewModel : BaseViewModel() {
    /**
     * Every query asks for page 1 with 100 records per page, and no later page is requested.
     */
    val current = 1
    val pageSize = 100
    val datasIn = MutableLiveData<WareHoseIn>()

    val datasOut = MutableLiveData<WareHoseIn>()

    fun queryInHistoryList() {
        // Null data leaves datasIn unchanged, so its observer is not called.
        Net.requestNet({ warehouseInHistory(current, pageSize, "") }) { _, response ->
            response.data?.let { datasIn.value = it }
        }
    }

    fun queryOutHistoryList() {
        Net.requestNet({ warehouseOutHistory(current, pageSize, "") }) { _, response ->
            response.data?.let { datasOut.value = it }
        }
    }
}
