/*
 * Holds the dashboard's offer list: loadMyOfferList asks Net for the current offers and posts the
 * returned list to myOfferList, which the fragment observes.
 */
package com.ixlevia.management.may.coco.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.entity.MyOfferItemEntity

class DashboardViewModel : BaseViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "请扫描条码开始出库"
    }
    val text: LiveData<String> = _text
    val myOfferList = MutableLiveData<List<MyOfferItemEntity>>()


    fun loadMyOfferList() {

        // Each result replaces the previous list rather than adding to it.
        Net.getMyOfferIndex { list ->
            myOfferList.value = list
        }

    }
}
