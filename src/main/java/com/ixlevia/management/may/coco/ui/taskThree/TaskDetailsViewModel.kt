/*
 * Drives a multi-step offer task: it loads the task details, starts the task and watches for the
 * target app to be installed. It also runs a trial countdown, collects uploaded screenshot URLs,
 * and submits steps or the whole offer for coin rewards. The current step (-1 not started, 0
 * started, then 1 to 3) lives both in currentStep and in TaskUtils' per-task store. setCurrentStep
 * moves the step and submits whenever the step moves forward. Views call executeStep for the
 * user's action and checkCurrentStep to advance after outside events. Results come back through
 * LiveData fields and EventBus posts.
 */
package com.ixlevia.management.may.coco.ui.taskThree

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.constants.MMKVKey
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.entity.OfferStartEntity
import com.ixlevia.management.may.coco.entity.SubmitBean
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus

class TaskDetailsViewModel : BaseViewModel() {
    val offerEntity = MutableLiveData<OfferEntity>()   // 任务详情

    val currentStep = MutableLiveData<Int>()    // 当前激活状态的那个步骤
    val stepCount = MutableLiveData(2)          // 需要完成的动作/步骤/总个数 初始化为2 假定当前只有 A-B两个部分


    /**
     * One status per displayed step, recomputed by setCurrentStep; stepThreeStatus is filled even
     * for two-step offers.
     */
    val stepOneStatus = MutableLiveData(StepStatus.UN_START)
    val stepTwoStatus = MutableLiveData(StepStatus.UN_START)
    val stepThreeStatus = MutableLiveData(StepStatus.UN_START)
    /**
     * The view observes this to open a dialog; it starts at NO_DIALOG and nothing here resets it
     * after a dialog is shown.
     */
    val showDialogByType = MutableLiveData<DialogType>(DialogType.NO_DIALOG)
    /**
     * Set to true after the task is removed because its app was already installed.
     */
    val finishAct = MutableLiveData(false)
    private var submitBean: SubmitBean? = null
    private var countDownTimer: CountDownTimer? = null
    private val upLoadImages = ArrayList<String>() // 上传图片后将图片url放在集合中
    /**
     * Seconds of trial still needed: -99 until details load, then full_time, lowered by one on
     * each timer tick.
     */
    private var trialSecondsLeft = -99
    fun getSubmitBean() = submitBean
    fun setSubmitBean(submitBean: SubmitBean?) {
        this.submitBean = submitBean
    }
    /**
     * 获取任务详情
     */
    fun getOfferDetails(taskNo: String) {

        // Order matters here. stepCount is set first because setCurrentStep may submit based on
        // it. offerEntity is set before initCurrentStep because the step store is keyed by its no.
        Net.taskDetails(taskNo, call = {
            initStepCount(it)
            offerEntity.value = it
            Log.e("xxxxx offerEntity.value?.is_get", (offerEntity.value?.is_get).toString())
            initCurrentStep(offerEntity.value?.is_get ?: 0, taskNo)
            trialSecondsLeft = it.full_time
        })
    }


    /**
     * 开始任务；目标应用已安装时从列表移除该任务
     */
    private fun startOffer(taskNo: String) {

        // An already installed target app stops the start: the task is removed and the screen
        // closed, and startTask is not called.
        if (checkAppInstall()) {
            removeTaskFromList(taskNo)
            return
        }
        Net.startTask(taskNo, call = { offerStarted(it);EventBus.getDefault().post(OfferStarted()) })
    }

    private fun submitOfferOrStep(step: Int) {
        Log.e("xxxxx  stepCountValue=", stepCount.value.toString())
        // Nothing is submitted while stepCount is unset, for step 0, or for counts other than 2
        // and 3. Example: with 3 steps, step 1 or 2 submits that step and step 3 submits the
        // offer. With 2 steps, step 1 submits the step and step 2 submits the offer.
        val stepCountValue = stepCount.value ?: return
        Log.e("xxxxx  stepCountValue=", stepCountValue.toString())
        if (step != 0) {
            when (stepCountValue) {
                2, 3 -> {
                    if (step < stepCountValue) {
                        // 当前未处于最后一个步骤  提交Step
                        submitOfferStep()
                    } else {
                        // 当前处于最后一个步骤  提交整个Offer
                        submitOffer()
                    }
                }
            }
        }
    }

    /**
     * 移除List
     */
    private fun removeTaskFromList(no: String) {
        Net.removeTask(no, call = {
            EventBus.getDefault().post(OfferStarted())
            finishAct.value = true
        })
    }


    /**
     * 提交当前Offer
     */
    private fun submitOffer() {
        // Needs loaded details. The offer is refused with a toast until at least as many images
        // are uploaded as img_example lists.
        val no = offerEntity.value!!.no

        /**
         * 提交时判断是否截图了所有图
         */

        if (offerEntity.value!!.img_example.size > upLoadImages.size){
            ToastUtils.showShort(App.instance.getString(R.string.image_is_empty))
            return
        }



        // On success, listeners are told the offer is complete, auto jump is flagged, and the
        // final step is stored and shown as all done. The reward shown is step_two_reward for
        // two-step offers and step_three_reward otherwise.
        Net.submitOffer(no, upLoadList2String(), call = {
            EventBus.getDefault().post(OfferCompleted())
            MMKV.defaultMMKV().putBoolean(MMKVKey.AUTO_JUMP_TASK, true)
            // The stored step is moved first, so setCurrentStep sees no forward move and does not
            // submit the offer a second time.
            TaskUtils.setCurrentTaskStep(no, stepCount.value!!)
            setCurrentStep(stepCount.value!!)
            submitBean = it

            /**
             * 提交任务成功
             */

            showDialogByType.value = DialogType.COIN_REWARD(
                if (stepCount.value == 2) offerEntity.value!!.step_two_reward
                else offerEntity.value!!.step_three_reward
            )
        })
    }


    /**
     * 提交当前Step
     */
    private fun submitOfferStep() {
        val no = offerEntity.value!!.no
        // currentStep already holds the step being submitted, because setCurrentStep assigns it
        // before calling submitOfferOrStep.
        val step = currentStep.value!!
        Net.submitOfferStep(no, step, call = {
            showDialogByType.value = DialogType.COIN_REWARD(it.reward)
        })
    }


    private fun checkOfferFlag() {
        val no = offerEntity.value!!.no
        // Asks the server whether the offer's completion callback arrived; flag 1 submits the
        // offer and any other value only shows OFFER_NO_CALLBACK.
        Net.checkOfferCallback(no, call = {
            if (it.flag == 1) {
                submitOffer()
            } else {
                showDialogByType.value = DialogType.OFFER_NO_CALLBACK   // 不能领取奖励
            }
        })
    }


    /**
     * Task 初始化时，查询Task是否已经开始执行，如果已经开始执行 则读取本地保存的步骤 否则清除本地状态 步骤为-1
     */
    private fun initCurrentStep(isStart: Int, taskNo: String) {
        Log.e("xxxxx-isStart-isGet", isStart.toString())
        val step = if (isStart == 1) TaskUtils.getCurrentTaskStep(taskNo) else {
            TaskUtils.clearTaskStatus(taskNo)
            -1
        }
        Log.e("xxxxx", "initCurrentStep  " + step)
        setCurrentStep(step)
    }

    private fun offerStarted(result: OfferStartEntity) {
        // Moving from -1 to 0 is a forward move, but submitOfferOrStep ignores step 0, so starting
        // submits nothing. The returned app_url is stored before the browser opens it.
        setCurrentStep(0)
        offerEntity.value?.app_url = result.app_url
        jump2Brows()


    }

    fun setCurrentStep(step: Int) {

        // oldStep is read before the new step is written. Only a forward move (oldStep < step)
        // submits, so setting the same or an earlier step does not call the server.
        val oldStep = TaskUtils.getCurrentTaskStep(offerEntity.value?.no)
        Log.e("xxxxx oldStep  step", oldStep.toString() + "  " + step)
        TaskUtils.setCurrentTaskStep(offerEntity.value?.no, step)
        // Assigned before the submit below, which reads currentStep for the step number.
        currentStep.value = step
        if (oldStep < step) {
            submitOfferOrStep(step)
        }
        // Example: step 1 gives DONE, PROGRESS, UN_START. A step outside -1..3 leaves the statuses
        // unchanged. postValue delivers later on the main thread, so quick successive calls may
        // deliver only the last status.
        when (step) {
            -1 -> {
                stepOneStatus.postValue(StepStatus.UN_START)
                stepTwoStatus.postValue(StepStatus.UN_START)
                stepThreeStatus.postValue(StepStatus.UN_START)
            }
            0 -> {
                stepOneStatus.postValue(StepStatus.PROGRESS)
                stepTwoStatus.postValue(StepStatus.UN_START)
                stepThreeStatus.postValue(StepStatus.UN_START)
            }
            1 -> {
                stepOneStatus.postValue(StepStatus.DONE)
                stepTwoStatus.postValue(StepStatus.PROGRESS)
                stepThreeStatus.postValue(StepStatus.UN_START)
            }
            2 -> {
                stepOneStatus.postValue(StepStatus.DONE)
                stepTwoStatus.postValue(StepStatus.DONE)
                stepThreeStatus.postValue(StepStatus.PROGRESS)
            }
            3 -> {
                stepOneStatus.postValue(StepStatus.DONE)
                stepTwoStatus.postValue(StepStatus.DONE)
                stepThreeStatus.postValue(StepStatus.DONE)
            }
        }
    }

    /**
     * 根据Task type 拿到不同的 stepCount
     */
    private fun initStepCount(result: OfferEntity) {
        // Type 3 has three steps and type 10 has two. Any other type keeps the previous count,
        // which starts at 2.
        when (result.type) {
            3 -> {
                stepCount.value = 3
            }
            10 -> {
                stepCount.value = 2
            }
            else -> {
            }
        }
    }
    /**
     * Try It Out 倒计时
     */
    private fun createCountDownTimer(time: Int): CountDownTimer? {

        // Ticks once a second for time seconds; trialSecondsLeft counts down separately from
        // full_time. A trial run again replaces the running timer rather than adding one.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                Log.e("xxxxx", trialSecondsLeft.toString())
                // Example: with full_time 30 and fa_num 60, checkCurrentStep runs once
                // trialSecondsLeft reaches 0 and on every later tick. Once the step is 1 it has no
                // effect for type 3.
                trialSecondsLeft--
                if (trialSecondsLeft <= 0) {
                    checkCurrentStep()
                }

            }

            override fun onFinish() {}
        }
        return countDownTimer
    }

    /**
     * 跳转到浏览器
     */
    private fun jump2Brows() {
        // Removing the callback first keeps a single polling loop when the browser is opened
        // again. Polling starts before the browser jump.
        handler.removeCallbacks(runnable)
        handler.post(runnable)
        TaskUtils.jumpBrows(App.instance, offerEntity.value?.app_url)

    }

    private var handler = Handler(Looper.getMainLooper())
    /**
     * Polls every 5 seconds until the target app is installed, then posts a Notification carrying
     * step_one_reward and stops. If details are missing at that point it stops without posting.
     */
    val runnable = object : Runnable {
        override fun run() {
            Log.e("xxxxx333", "Task is running")
            if (checkAppInstall()) {
                offerEntity.value?.let {
                    EventBus.getDefault().post(com.ixlevia.management.may.coco.constants.Notification(it.step_one_reward))
                    handler.removeCallbacks(this)
                }

            } else handler.postDelayed(this, 5000L)
        }
    }

    /**
     * Checks the package_name from the loaded details, so it answers about no app until
     * getOfferDetails has filled offerEntity.
     */
    private fun checkAppInstall() = TaskUtils.checkTargetApp(App.instance, offerEntity.value?.package_name)

    /**
     * 应用评价
     */
    fun openAppRating() {
        TaskUtils.openAppRating(App.instance, offerEntity.value?.package_name)
    }

    /**
     * 打开应用 并开始试玩倒计时
     */
    private fun startTryItOutApp() {
        offerEntity.value?.let {
            TaskUtils.openTargetApp(App.instance, it.package_name)
            // The countdown lasts fa_num seconds, while the step advances on trialSecondsLeft.
            createCountDownTimer(it.fa_num)?.start()
        }
    }

    fun stopCounterDown() {
        // trialSecondsLeft keeps its value, so a new trial continues from where this one stopped.
        countDownTimer?.cancel()
    }

    override fun onCleared() {
        handler.removeCallbacks(runnable)
    }

    fun checkCurrentStep() {
        val offer = offerEntity.value ?: return

        // Advances from state alone. At step 0 with the app installed, type 10 moves straight to
        // step 1 and type 3 moves when trialIsEnough passes. At step 1, a type 10 offer checks the
        // server callback. Other steps do nothing.
        when (currentStep.value) {


            -1 -> {
            }
            0 -> {   // Task 开始之后 0状态时
                if (checkAppInstall()) {
                    when (offer.type) {
                        10 -> {     // 10 Task直接到第二步
                            setCurrentStep(1)
                        }
                        3 -> {
                            if (trialIsEnough()) setCurrentStep(1)
                        }
                    }
                }
            }
            1 -> {      // Task 已经开始第一步 第一步已执行
                if (offer.type == 10) {
                    checkOfferFlag()
                    return
                }
            }
            2 -> {      // Task 已经开始第二步


            }
            null -> {

            }
            else -> {
            }
        }
    }


    /**
     * 执行当前步骤
     */
    fun executeStep() {
        Log.e("xxxxx executeStep", currentStep.value.toString())
        // Performs the user's action for the current step. At -1 it starts the offer. At 0 it
        // opens the trial or advances if the app is installed, and otherwise reopens the browser.
        // At 1 it shows the comment dialog for type 3 or opens the app for type 10. At 2 it
        // submits once enough images are uploaded.
        when (currentStep.value) {
            -1 -> {     // Task 未开始
                offerEntity.value?.let {
                    startOffer(it.no)
                }
            }
            0 -> {
                val offer = offerEntity.value
                if (offer != null) {
                    if (checkAppInstall()) {
                        if (offer.type == 3) {
                            startTryItOutApp()
                        } else {
                            setCurrentStep(1)
                        }

                    } else {
                        jump2Brows()
                    }
                }
            }
            1 -> {
                when (offerEntity.value?.type) {

                    3 -> {
                        showDialogByType.postValue(DialogType.COPY_COMMENT)
                    }

                    10 -> {
                        TaskUtils.openTargetApp(App.instance, offerEntity.value!!.package_name)
                    }
                }


            }
            2 -> {
                Log.e(
                    "xxxxx  上传图片长度对比",
                    offerEntity.value!!.img_example.size.toString() + "  " + upLoadImages.size
                )
                if (offerEntity.value!!.img_example.size > upLoadImages.size){
                    ToastUtils.showShort(App.instance.getString(R.string.image_is_empty))
                }else{
                    // Passing 3 skips setCurrentStep, so currentStep stays 2 until the submit
                    // succeeds. For counts 2 and 3 this submits the whole offer.
                    submitOfferOrStep(3)
                }

            }
            3 -> {

            }
            null -> {
            }
            else -> {
            }
        }
        Log.e("xxxxx executeStep-End", currentStep.value.toString())
    }

    fun addUploadImg(upLoadImageUrl: String) {
        // URLs keep insertion order and duplicates are kept; removal drops only the first equal
        // entry.
        upLoadImages.add(upLoadImageUrl)
    }

    fun removeUpLoadImg(upLoadImageUrl: String) {
        upLoadImages.remove(upLoadImageUrl)
    }


    /**
     * 将图片url list转换为字符串
     */
    private fun upLoadList2String(): String {
        // Joins with "|" and adds no trailing separator: [a, b, c] gives a|b|c, one URL gives
        // itself, and no URLs give an empty string.
        var upLoadUrlsString = ""
        upLoadImages.forEach {
            if (upLoadUrlsString.isEmpty()) {
                upLoadUrlsString = it
            } else {
                upLoadUrlsString += "|" + it
            }

        }
        return upLoadUrlsString
    }

    /**
     * 计算Try It Out 时间是否达到要求
     */
    private fun trialIsEnough(): Boolean {

        return true
    }


}
