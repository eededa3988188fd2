/*
 * Runs the main screen's background work: every 5 seconds on the main looper it scans the
 * `autoTask` list for target apps that are now installed, and either signals the matching
 * in-progress task or asks the server whether an offer can be submitted. It also loads the
 * small-pay status and the new-user gift. It handles Google sign-in by first checking the account
 * and then choosing between binding it and a full login. Callers must fill `autoTask` and call
 * `startRepeatingTask`, and stop polling with `stopRepeatingTask`. Results reach the UI through
 * LiveData, a StateFlow and EventBus events.
 */
package com.ixlevia.management.may.coco.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.AppInstall
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.constants.RefreshPackageStatus
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogNormalHint
import com.ixlevia.management.may.coco.entity.AutoTask
import com.ixlevia.management.may.coco.entity.NewUserGift
import com.ixlevia.management.may.coco.entity.SmallPayStatus
import com.ixlevia.management.may.coco.ui.taskapi.TaskTenActivity
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.greenrobot.eventbus.EventBus

class MainViewModel : BaseViewModel() {
    var autoTask = MutableLiveData<ArrayList<AutoTask>>()
    var smallPayStatus = MutableLiveData<SmallPayStatus>()
    var loginFailed = MutableLiveData<String>()
    var loginSuccess = MutableLiveData<Boolean>()

    var handler: Handler = Handler(Looper.getMainLooper())
    private val _newUserGift = MutableStateFlow<NewUserGift?>(null)
    val newUserGift: StateFlow<NewUserGift?> = _newUserGift.asStateFlow()
    var runnable: Runnable? = null

    /**
     * Each run reposts itself, so a single post keeps it looping until `removeCallbacks`. The 5000
     * ms delay is counted from the end of each check, not from its start.
     */
    private val runnableAutoTask = object : Runnable {
        override fun run() {
            Log.d("xxxxx", "Task is running---viewModel.checkAutoTask")
            checkAutoTask()
            // 每隔5秒执行一次
            handler.postDelayed(this, 5000)
        }
    }

    /**
     * Does nothing while `autoTask` has no value. Because this runs every 5 seconds, an installed
     * app that stays in the list triggers again on each pass. A task whose `no` equals
     * `TaskTenActivity.userProgressNo` only gets an `AppInstall` event, and every other installed
     * one goes to the server check.
     */
    fun checkAutoTask() {
        autoTask.value?.let {
            for (i in it.indices) {
                if (checkAppInstall(it[i])) {
                    //                    有新应用
                    Log.e("xxxxx", "检测到已安装" + it.size)

                    if (it[i].no == TaskTenActivity.userProgressNo) {
                        EventBus.getDefault().post(AppInstall(it[i].no))
                    } else {
                        checkOfferFlag(it[i])
                    }
                }
            }
        }
    }

    private fun checkAppInstall(data: AutoTask): Boolean {
        return TaskUtils.checkTargetApp(App.instance, data.packageName)
    }

    /**
     * An offer is submitted only when the server answers with flag 1; any other flag just logs and
     * waits for the next poll.
     */
    private fun checkOfferFlag(info: AutoTask) {
        Net.checkOfferCallback(info.no) {
            if (it.flag == 1) {
                submitOffer(info)
            } else {
                Log.e("xxxxx", "checkOfferFlag=false")
            }

        }
    }

    private fun submitOffer(
        info: AutoTask
    ) {
        // The task itself is posted before `OfferCompleted`, so subscribers see `isAdd` already
        // cleared when the completion event arrives.
        Net.submitOffer(info.no, "") {
//                消除时长进度条
            info.isAdd = false
            EventBus.getDefault().post(info)
            EventBus.getDefault().post(OfferCompleted())
        }
    }


    fun startRepeatingTask() {
        // Removing first leaves at most one copy queued, so repeated starts do not speed up the
        // polling.
        handler.removeCallbacks(runnableAutoTask) // 确保没有重复的回调
        handler.post(runnableAutoTask) // 立即开始执行
    }

    fun stopRepeatingTask() {
        handler.removeCallbacks(runnableAutoTask)
    }

    fun submitIdToken(idToken: String) {
        Net.submitIdToken(idToken)
    }

    fun loadSmallPayStatus() {
        Net.getSmallPayStatus {
            LogUtil.e(it.toString())
            // Setting `value` instead of posting it requires this callback to arrive on the main
            // thread.
            smallPayStatus.value = it
        }
    }

    private fun trackInstallReferrer(
        referrerUrl: String
    ) {
        Handler(Looper.getMainLooper()).post {
            val receiver = CampaignTrackingReceiver()
            val intent = Intent("com.android.vending.INSTALL_REFERRER")
            intent.putExtra("referrer", referrerUrl)
            receiver.onReceive(App.instance, intent)
        }
    }


    /**
     * The gift is published first, then user info is refreshed and `RefreshPackageStatus` tells
     * listeners to reload package state.
     */
    fun loadNewUserGift() {
        Net.getNewUserGift {
            _newUserGift.value = it
            Net.getUserInfo(true)
            EventBus.getDefault().post(RefreshPackageStatus())
        }
    }

    fun googleEmailCheck(act: Activity, googleCred: GoogleIdTokenCredential) {
        Net.googleEmailCheck(
            googleCred.id
        ) {
            // A result of 1 binds the account at once. Any other result dismisses the loading
            // dialog, and login runs only if the user confirms the hint dialog, which shows
            // loading again.
            if (it == 1) {
                //  绑定
                googleBind(googleCred)
            } else {
                // 登录
                DialogLoading.dismissLoading()
                DialogNormalHint.show(act) {
                    DialogLoading.showLoading(act)
                    googleLogin(googleCred)
                }
            }
        }
    }

    fun googleBind(googleCred: GoogleIdTokenCredential) {
        Net.googleBind(googleCred) {
            // On code 200 the token is saved only if data is present. Any other code sends the
            // server message to `loginFailed`.
            if (it.code == 200) {
                MMKV.defaultMMKV().putBoolean("BindGoogle", true)
                // 绑定成功重新从服务器拉取UserInfo
                it.data?.let { newData ->
                    App.instance.saveLoginStatus(newData.token)
                }
                Net.referUserInfo()
                loginSuccess.value = true
            } else {
                loginFailed.value = it.msg
            }
        }
    }

    fun googleLogin(googleCred: GoogleIdTokenCredential) {
        Net.googleLogin(googleCred) {
            if (it.code == 200) {
                MMKV.defaultMMKV().putBoolean("BindGoogle", true)
                Net.referUserInfo()
                App.instance.clearLoginStatus()
                // The old login status is cleared before the new token is saved; a success
                // response is assumed to always carry its data.
                App.instance.saveLoginStatus(it.data!!.token)
                loginSuccess.value = true
            } else {
                loginFailed.value = it.msg
            }
        }
    }

}
