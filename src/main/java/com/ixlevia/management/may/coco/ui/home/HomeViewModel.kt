/*
 * Backs the home screen with three live streams: a paged offer list, a floating video-ad status
 * with a per-second countdown, and a new-user reward status. Offer pages come from Net; page 1
 * replaces the list and later pages are appended to it. Each video-status response restarts a
 * CountDownTimer that counts the displayed seconds down and reloads the status when it ends, so
 * status and timer keep restarting each other until cancelCountdown or onCleared stops the timer.
 * Claiming a video reward schedules a status reload and a coin-refresh event on the main thread.
 */
package com.ixlevia.management.may.coco.ui.home

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.constants.RefreshCoin
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.entity.FloatingAdsConfig
import com.ixlevia.management.may.coco.entity.ItemOfferEntity
import com.ixlevia.management.may.coco.entity.NewUserReward
import org.greenrobot.eventbus.EventBus

class HomeViewModel : BaseViewModel() {

    /**
     * Next page to request; getOfferList treats the value 1 as a fresh list rather than an append.
     */
    var page = 1
    val offerList = MutableLiveData<MutableList<ItemOfferEntity>>()
    var floatingAdsStatus = MutableLiveData<FloatingAdsConfig>()
    var floatingAdsCountdown = MutableLiveData<Int>()
    private var countDownTimer: CountDownTimer? = null
    private val handler = Handler(Looper.getMainLooper())
    var newUserRewardVisible = MutableLiveData<Boolean>()

    var newUserRewardStatus = MutableLiveData<NewUserReward>()

    // 加载更多
    fun loadMore() {
        // Page is bumped before the request; getOfferList keeps the page it asked for, so a
        // refresh in between does not change which branch runs.
        page++
        getOfferList()
    }

    // 刷新页面
    fun refresh() {
        page = 1
        getOfferList()
    }

    // 获取offer列表
    fun getOfferList() {
        // Captures the page at call time, so the callback chooses replace or append by the page it
        // asked for, not by whatever page holds when the response arrives.
        val requested = page
        Net.getOfferList(requested) {
            if (requested == 1) {
                offerList.value = it
            } else {
                // addAll mutates the list already held, and reassigning it notifies observers; if
                // nothing was loaded yet, the new page alone becomes the list.
                val valueList = offerList.value
                valueList?.addAll(it)
                offerList.value = valueList ?: it
            }
        }
    }

    // 获取视频广告状态
    fun getVideoStatus() {
        Net.getVideoRewardStatus {
            floatingAdsStatus.value = it
            floatingAdsCountdown.value = it.ad_down_time
            // The timer runs one second longer than ad_down_time: a value of 5 gives a 6000 ms
            // timer ticking every 1000 ms.
            startTimer(it.ad_down_time + 1)
        }
    }

    fun getVideoReward() {
        // With no status loaded there is no id, and no reward request is sent.
        val id = floatingAdsStatus.value?.id
        id?.let {
            Net.videoReward(it) {
                // The 1 s status reload is posted on the field handler, which onCleared clears;
                // the 1.5 s coin event is posted on a separate Handler that onCleared does not
                // touch.
                handler.postDelayed({
                    getVideoStatus()
                }, 1000)
                // 触发事件
                Handler(Looper.getMainLooper()).postDelayed({
                    // 触发刷新金币
                    EventBus.getDefault().post(RefreshCoin())
                }, 1500)
            }
        }
    }

    // 获取新人任务状态
    fun getNewUserRewardStatus() {
        Net.getNewUserTaskRewardStatus {
            // The reward stays visible for any get_flag other than 1, including 0.
            newUserRewardVisible.value = it.get_flag != 1
            newUserRewardStatus.value = it
        }
    }

    // 领取新人任务奖励
    fun getNewUserReward(id: String, clickId: String) {
        Net.getNewUserTaskReward(id, clickId) {
            // Closes the loading dialog, then refetches the status so newUserRewardVisible
            // reflects the claim.
            DialogLoading.dismissLoading()
            // 刷新
            getNewUserRewardStatus()
        }
    }

    private fun startTimer(countDownTime: Int) {
        // Cancelling before replacing keeps a single countdown running when statuses arrive back
        // to back.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = object : CountDownTimer((countDownTime) * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Decrease the remaining seconds by one
                floatingAdsCountdown.value?.let { floatingAdsCountdown.postValue(it - 1) }
            }

            override fun onFinish() {
                // Countdown is finished
                Log.e("xxxxx", "onFinish")
                // Reloading the status here starts a new timer, which continues the refresh loop.
                countDownTimer!!.cancel()
                getVideoStatus()
            }
        }
        countDownTimer?.start()
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
        Log.e("xxxxx", "cancelCountdown")
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer and a pending status reload so neither outlives the view model.
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
    }
}
