/*
 * Converts raw socket JSON into typed objects with Gson and hands each result to the main thread.
 * Most methods post the parsed SocketBean or ItemOfferEntity object on the default EventBus. The
 * three TaskRevenue methods instead pass task_currency to a LogEvent call, and the ReferReward
 * method posts a ReferRewardNotification. Parsing runs on the caller's thread and only delivery is
 * queued on the main looper, with a new Gson and Handler built on every call.
 */
package com.ixlevia.management.may.coco.websocket

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.ReferRewardNotification
import com.ixlevia.management.may.coco.entity.ItemOfferEntity
import com.ixlevia.management.may.coco.utils.LogEvent
import org.greenrobot.eventbus.EventBus

object Transformer {

    /**
     * Posting through a main-looper Handler means the EventBus post is made from the main thread
     * even when the socket calls in from its own thread.
     */
    fun json2Bean(json:String) {
        val message = Gson().fromJson(json, SocketBean.OfferReward::class.java)
        Handler(Looper.getMainLooper()).post {
            EventBus.getDefault().post(message)
        }
    }

    fun json100Bean(json:String) {
        val message = Gson().fromJson(json, ItemOfferEntity::class.java)
        Handler(Looper.getMainLooper()).post {
            EventBus.getDefault().post(message)
        }
    }

    fun json2Bean15(json:String) {
        LogUtil.e("JWebSocketClient--json2Bean15(json: String)  $json")
        val message = Gson().fromJson(json, SocketBean.SmallCashout::class.java)
        Handler(Looper.getMainLooper()).post {
            EventBus.getDefault().post(message)
        }
    }

    /**
     * json2Bean105, json2Bean132 and json2Bean133 parse the same TaskRevenue shape and differ only
     * in which LogEvent method receives task_currency. A payload without task_currency is dropped
     * silently.
     */
    fun json2Bean105(json:String?) {
        val message = Gson().fromJson(json, SocketBean.TaskRevenue::class.java)
        LogUtil.e("json2Bean105(json: String) = $json")
        Handler(Looper.getMainLooper()).post {
            if (message.task_currency!=null){
                LogEvent.logRevenue(message.task_currency)
            }
        }
    }

    fun json2Bean130(json:String?) {
        val message = Gson().fromJson(json, SocketBean.ReferReward::class.java)
        LogUtil.e("json2Bean130(json: String)  = $json")
        Handler(Looper.getMainLooper()).post {
            // Only positive rewards notify: a reward of 5 posts ReferRewardNotification(5), while
            // 0 or a negative value posts nothing.
            if (message.reward>0){
                EventBus.getDefault().post(ReferRewardNotification(message.reward))
            }
        }
    }

    fun json2Bean131(json:String?) {
        val message = Gson().fromJson(json, SocketBean.TaskInterrupted::class.java)
        LogUtil.e("json2Bean131(json: String)   = $json")
        Handler(Looper.getMainLooper()).post {
            EventBus.getDefault().post(message)
        }
    }

    fun json2Bean132(json:String?) {
        val message = Gson().fromJson(json, SocketBean.TaskRevenue::class.java)
        LogUtil.e("json2Bean132(json: String)  = $json")
        Handler(Looper.getMainLooper()).post {
            if (message.task_currency!=null){
                LogEvent.logReferRevenue(message.task_currency)
            }
        }
    }

    fun json2Bean133(json:String?) {
        val message = Gson().fromJson(json, SocketBean.TaskRevenue::class.java)
        LogUtil.e("json2Bean133(json: String)  = $json")
        Handler(Looper.getMainLooper()).post {
            if (message.task_currency!=null){
                LogEvent.logExpenditure(message.task_currency)
            }
        }
    }

}
