/*
 * Holds the task state for MultiEventTaskActivity and turns a step action into app launches,
 * browser jumps and reports. Network results land in three LiveData fields that the activity
 * observes. Launch-type actions post StartMultiTask so the activity can time the step.
 * Install-type actions start a two-second polling timer that posts CheckInstallSuccess when the
 * package appears.
 */
package com.ixlevia.management.may.coco.ui.multi

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.CheckInstallSuccess
import com.ixlevia.management.may.coco.constants.StartMultiTask
import com.ixlevia.management.may.coco.entity.ItemOfferEntity
import com.ixlevia.management.may.coco.entity.SubmitMultiBean
import com.ixlevia.management.may.coco.entity.TaskMulti
import com.ixlevia.management.may.coco.track.InstallWatcher
import com.ixlevia.management.may.coco.track.WatcherBean
import com.ixlevia.management.may.coco.utils.TaskUtils
import org.greenrobot.eventbus.EventBus

class MultiEventTaskViewModel : BaseViewModel() {
    val info = MutableLiveData<TaskMulti>()
    val submitInfo = MutableLiveData<SubmitMultiBean>()
    val notCallbackData = MutableLiveData<List<ItemOfferEntity>>()
    /**
     * Only one install poll runs at a time: checkInstallApp cancels the previous one, and
     * stopCheckInstall ends it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 获取未回调的任务列表
     */
    fun getNotCallbackTaskList(no: String) {
        Net.getNotCallbackTaskList(no) {
            // Responses with any other code leave notCallbackData unchanged, so no dialog appears.
            if (it.code == 200) {
                notCallbackData.value = it.data
            }
        }
    }

    fun getDetails(no: String) {
        Net.getMultiTaskInfo(no) {
            info.value = it
        }
    }

    fun submitMultiTaskInfo(no: String, action: String) {
        Net.submitMultiTaskInfo(no,action){
            submitInfo.value = it
        }
    }
    /**
     * 多事件开始task
     */
    fun receiveMultiTask(no: String,action: String,packageName: String) {
        Net.startTask(no) {
            // The app_url returned by startTask replaces any URL known beforehand.
            startMultiTask(no,action,packageName,it.app_url)
        }
    }

    /**
     * 多事件开始task
     */
    fun startMultiTask(no: String,action: String,packageName: String,appUrl:String) {
        // Actions other than those listed here do nothing.
        when (action) {
            "register" -> {
                TaskUtils.openTargetApp(App.instance, packageName)
                // The activity answers this event by starting its full_time countdown.
                EventBus.getDefault().post(StartMultiTask())
            }

            "open_app" -> {
                TaskUtils.openTargetApp(App.instance, packageName)
                EventBus.getDefault().post(StartMultiTask())
            }

            "download", "receive" -> {
                // A receive step is reported at once, then follows the same install flow as
                // download.
                if (action == "receive") {
                    LogUtil.e("上报action = $action")
                    submitMultiTaskInfo(no,action)
                }
                LogUtil.e("开启检测安装")
                checkInstallApp(no, packageName)
                LogUtil.e("打开跳转：$appUrl")
                TaskUtils.jumpBrows(App.instance, appUrl)
                // This uses the last loaded details, so nothing is added to InstallWatcher before
                // getDetails has delivered a task.
                info.value?.let {
                    InstallWatcher.getInstance().addWatcher(
                        WatcherBean(it.package_name,it.no,it.reward,it.type,it.name,it.icon))
                }
            }
        }
    }

    /**
     *此方法检测每两秒循环调用
     */
    private fun checkInstallApp(no: String, packageName: String) {
        // 9999999 seconds is about 115 days, so in practice the timer runs until a check passes or
        // the timer is cancelled.
        val millisInFuture: Long = 9999999 * 1000L
        countDownTimer?.cancel()
        //millisInFutrue  倒计时总时间 millisCountDownInterval 间隔时间
        countDownTimer = object : CountDownTimer(millisInFuture, 2000) {
            //millisUntilFinished 剩余的毫秒数
            override fun onTick(millisUntilFinished: Long) {
                val pass = checkAppInstall(packageName)
                LogUtil.e("检测安装结果 = $pass")
                if (pass) {
                    // Cancelling before posting stops further checks, so each poll posts the
                    // success event once.
                    countDownTimer?.cancel()
                    LogUtil.e("结束检测，发送上报安装结果的通知")
                    EventBus.getDefault().post(CheckInstallSuccess())
                }
            }

            override fun onFinish() {

            }
        }.start()
    }

    fun stopCheckInstall() {
        countDownTimer?.cancel()
    }

    fun checkAppInstall(packageName: String): Boolean {
        return TaskUtils.checkTargetApp(App.instance, packageName)
    }
}
