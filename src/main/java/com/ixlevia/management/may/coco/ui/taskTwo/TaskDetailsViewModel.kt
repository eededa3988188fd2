/*
 * Drives an offer's multi-step task screen: it loads offer details, tracks a step from -1 (not
 * started) to 3 (all done), and exposes step states, dialogs and a finish flag as LiveData for the
 * screen to observe. User taps go through executeStep, and later checks go through
 * checkCurrentStep. Both move forward only through setCurrentStep, which stores the step through
 * TaskUtils and, when the stored step grows, submits that step or the whole offer to the server.
 * Two main-thread handlers do side work: one polls every five seconds until the target app is
 * installed, the other counts down a trial.
 */
package com.ixlevia.management.may.coco.ui.taskTwo

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.constants.MMKVKey
import com.ixlevia.management.may.coco.constants.Notification
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.entity.OfferStartEntity
import com.ixlevia.management.may.coco.entity.SubmitBean
import com.ixlevia.management.may.coco.track.InstallWatcher
import com.ixlevia.management.may.coco.track.WatcherBean
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus

class TaskDetailsViewModel : BaseViewModel() {
    val offerEntity = MutableLiveData<OfferEntity>()
    /**
     * Null until details load, so executeStep and checkCurrentStep match no branch before then;
     * after that it holds -1 to 3.
     */
    val currentStep = MutableLiveData<Int>()
    /**
     * Starts at 2, becomes 3 for offer types 2 and 3 and 2 for type 10; any other type keeps
     * whatever it held.
     */
    val stepCount = MutableLiveData(2)
    val stepOneStatus = MutableLiveData(StepStatus.UN_START)
    val stepTwoStatus = MutableLiveData(StepStatus.UN_START)
    val stepThreeStatus = MutableLiveData(StepStatus.UN_START)
    val showDialogByType = MutableLiveData<DialogType>(DialogType.NO_DIALOG)
    val finishAct = MutableLiveData(false)
    var submitBean: SubmitBean? = null
    /**
     * Urls in the order added; duplicates are kept and each counts toward the check against
     * img_example.
     */
    private val upLoadImages = mutableListOf<String>()
    /**
     * -99 marks that no details have loaded; trialIsEnough counts only values from 0 down, above
     * this mark, as a finished trial.
     */
    private var trialSecondsLeft = -99
    private var handler = Handler(Looper.getMainLooper())
    private var countdownRunnable: Runnable? = null

    fun getOfferDetails(taskNo: String) {
        Net.taskDetails(taskNo) {
            // The step count is set first so that any submission started by initCurrentStep
            // already sees this offer's count.
            initStepCount(it)
            offerEntity.value = it
            Log.e("xxxxx offerEntity.value?.is_get", offerEntity.value?.is_get.toString())
            // Runs after offerEntity is set because setCurrentStep reads and writes the stored
            // step under the offer's no.
            initCurrentStep(offerEntity.value?.is_get ?: 0, taskNo)
            trialSecondsLeft = it.full_time
        }
    }

    private fun startOffer(taskNo: String) {
        // An installed target app ends the offer here: it is removed from the list and the screen
        // closes instead of starting.
        if (checkAppInstall()) {
            removeTaskFromList(taskNo)
        } else {
            Net.startTask(taskNo) {
                // Moves to step 0, where the change from -1 submits nothing, then opens the
                // returned url.
                offerStarted(it)
                EventBus.getDefault().post(OfferStarted())
            }
        }
    }

    /**
     * Submits the current step, or the whole offer once the last step is reached.
     */
    private fun submitOfferOrStep(step: Int) {
        Log.e("xxxxx  stepCountValue=", stepCount.value.toString())

        stepCount.value?.let { stepCountValue ->
            Log.e("xxxxx  stepCountValue=", stepCountValue.toString())

            // Step 0 is only the start, and a count other than 2 or 3 has no submission flow.
            if (step == 0 || (stepCountValue != 2 && stepCountValue != 3)) {
                return
            }
            // With a count of 3, step 2 goes to submitOfferStep and step 3 goes to submitOffer;
            // with a count of 2, step 1 is a single step and step 2 finishes.
            if (step < stepCountValue) {
                submitOfferStep()
            } else {
                submitOffer()
            }
        }
    }

    private fun removeTaskFromList(no: String) {
        Net.removeTask(no) {
            EventBus.getDefault().post(OfferStarted())
            finishAct.value = true
        }
    }

    private fun submitOffer() {
        // Stored before the image check, so it is set even when the submission stops for missing
        // images.
        MMKV.defaultMMKV().putBoolean(MMKVKey.AUTO_JUMP_TASK, true)
        // For example, two example images with one upload shows the toast and sends nothing.
        if (offerEntity.value!!.img_example.size > upLoadImages.size) {
            ToastUtils.showShort(App.instance.getString(R.string.image_is_empty))
            return
        }
        Net.submitOffer(offerEntity.value!!.no, upLoadList2String()) {
            // Stored before setCurrentStep, which then sees no increase and does not submit the
            // offer a second time.
            TaskUtils.setCurrentTaskStep(offerEntity.value?.no, stepCount.value!!)
            setCurrentStep(stepCount.value!!)
            submitBean = it
            // Two-step offers pay step_two_reward; any other count pays step_three_reward.
            showDialogByType.value = DialogType.COIN_REWARD(
                if (stepCount.value != 2) {
                    offerEntity.value!!.step_three_reward
                } else {
                    offerEntity.value!!.step_two_reward
                }
            )
        }
    }

    private fun submitOfferStep() {
        val no = offerEntity.value!!.no
        // setCurrentStep has already set this, so it is the step just reached.
        val step = currentStep.value!!
        Net.submitOfferStep(no, step) {
            showDialogByType.value = DialogType.COIN_REWARD(it.reward)
        }
    }

    private fun checkOfferFlag() {
        val no = offerEntity.value!!.no
        Net.checkOfferCallback(no) {
            // Flag 1 means the server has the offer's callback, so the whole offer is submitted;
            // any other value shows the missing-callback dialog.
            if (it.flag == 1) {
                submitOffer()
            } else {
                showDialogByType.value = DialogType.OFFER_NO_CALLBACK
            }
        }
    }

    private fun initCurrentStep(isStart: Int, taskNo: String) {
        Log.e("xxxxx-isStart-isGet", isStart.toString())
        // With is_get 1 the stored step is restored; since it equals the stored value, nothing is
        // submitted. Any other value clears the saved status and goes back to -1.
        val step = if (isStart == 1) {
            TaskUtils.getCurrentTaskStep(taskNo)
        } else {
            TaskUtils.clearTaskStatus(taskNo)
            -1
        }
        Log.e("xxxxx", "initCurrentStep  " + step)
        setCurrentStep(step)
    }

    private fun offerStarted(result: OfferStartEntity) {
        setCurrentStep(0)
        offerEntity.value?.app_url = result.app_url
        jump2Brows()
    }

    fun setCurrentStep(step: Int) {
        // Read before the write below so an advance can be detected; a step equal to or below the
        // stored one only updates the display.
        val oldStep = TaskUtils.getCurrentTaskStep(offerEntity.value?.no)
        Log.e("xxxxx oldStep  step", "$oldStep  $step")
        TaskUtils.setCurrentTaskStep(offerEntity.value?.no, step)
        currentStep.value = step
        if (oldStep < step)
            submitOfferOrStep(step)
        // postValue delivers these later on the main thread, while currentStep changes at once;
        // steps outside -1 to 3 leave the states as they were.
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

    private fun initStepCount(result: OfferEntity) {
        when (result.type) {
            2, 3 -> {
                stepCount.value = 3
            }
            10 -> {
                stepCount.value = 2
            }
        }
    }

    /**
     * 试用任务的倒计时
     */
    private fun createCountDownTimer(time: Int) {
        Log.e("xxxxx-counterDownTimer=", trialSecondsLeft.toString())
        // A trial run again replaces the running countdown rather than adding a second one.
        stopCounterDown()
        // Ticks once a second on the main thread. For example, with full_time 30 it takes 30 ticks
        // to reach 0, and the next run calls checkCurrentStep instead of posting again.
        // trialSecondsLeft is set only when details load, so a run after it reached 0 goes
        // straight to the check.
        countdownRunnable = object : Runnable {
            override fun run() {
                if (trialSecondsLeft > 0) {
                    Log.e("xxxxx", trialSecondsLeft.toString())
                    trialSecondsLeft--
                    countdownHandler.postDelayed(this, 1000)
                } else {
                    checkCurrentStep()
                }
            }
        }
        countdownHandler.post(countdownRunnable!!)
    }

    private fun jump2Brows() {
        // Removing first keeps a single install poll even if the browser is opened more than once.
        handler.removeCallbacks(runnable)
        handler.post(runnable)
        offerEntity.value?.let {
            InstallWatcher.getInstance().addWatcher(
                WatcherBean(
                    it.package_name,
                    it.no,
                    it.reward,
                    it.type,
                    it.name,
                    it.icon
                )
            )
        }
        TaskUtils.jumpBrows(App.instance, offerEntity.value?.app_url)
    }

    private fun checkAppInstall(): Boolean {
        return TaskUtils.checkTargetApp(App.instance, offerEntity.value?.package_name)
    }

    fun openAppRating() {
        TaskUtils.openAppRating(App.instance, offerEntity.value?.package_name)
    }

    private fun startTryItOutApp() {
        offerEntity.value?.let {
            TaskUtils.openTargetApp(App.instance, it.package_name)
            // The countdown starts together with the app launch, so trial time counts from opening
            // the app.
            createCountDownTimer(it.fa_num)
        }
    }

    fun stopCounterDown() {
        countdownRunnable?.let { countdownHandler.removeCallbacks(it) }
    }

    override fun onCleared() {
        // Stops only the install poll when the model is cleared.
        handler.removeCallbacks(runnable)
    }

    private fun trialIsEnough(): Boolean {
        // For example, -99 (nothing loaded) gives false, 5 gives false and 0 gives true.
        return trialSecondsLeft > -99 && trialSecondsLeft <= 0
    }

    fun checkCurrentStep() {
        offerEntity.value?.let {
            when (currentStep.value) {
                -1 -> {

                }
                0 -> {
                    // Types 2, 10 and 3 move to step 1 once the app is installed; other types stay
                    // at 0.
                    if (checkAppInstall())
                        when (it.type) {
                            2 -> {
                                setCurrentStep(1)
                            }
                            10 -> {
                                setCurrentStep(1)
                            }
                            3 -> {
                                setCurrentStep(1)
                            }
                        }
                }
                1 -> {
                    // Type 10 finishes through the server callback check; type 2 moves on only
                    // after the trial countdown has run out.
                    if (it.type == 10) checkOfferFlag()
                    if (it.type == 2 && trialIsEnough()) {
                        // With three steps, moving past oldStep 1 submits step 2 as a single step.
                        setCurrentStep(2)
                    }
                }
                2 -> {

                }
                3 -> {

                }
            }
        }
    }

    fun executeStep() {
        Log.e("xxxxx executeStep", currentStep.value.toString())
        when (currentStep.value) {
            -1 -> {
                offerEntity.value?.let {
                    startOffer(it.no)
                }
            }
            0 -> {
                offerEntity.value?.let {
                    // Type 3 must run a trial before step 1, which checkCurrentStep sets when the
                    // countdown ends. Other installed types advance at once, and a missing app
                    // sends the user to the download page.
                    if (checkAppInstall()) {
                        if (it.type == 3)
                            startTryItOutApp()
                        else
                            setCurrentStep(1)
                    } else
                        jump2Brows()
                }
            }
            1 -> {
                offerEntity.value?.let {
                    when (it.type) {
                        2 -> {
                            // At step 1, type 2 runs its trial, or reopens the download page if
                            // the app is gone.
                            offerEntity.value?.let { offerEntity ->
                                if (checkAppInstall()) {
                                    startTryItOutApp()
                                } else
                                    jump2Brows()
                            }
                        }
                        3 -> {
                            showDialogByType.postValue(DialogType.COPY_COMMENT)
                        }
                        10 -> {
                            TaskUtils.openTargetApp(App.instance, it.package_name)
                        }
                    }
                }
            }
            2 -> {
                Log.e("xxxxx  上传图片长度对比", "${offerEntity.value!!.img_example.size}  ${upLoadImages.size}")
                if (offerEntity.value!!.img_example.size > upLoadImages.size) {
                    ToastUtils.showShort(App.instance.getString(R.string.image_is_empty))
                } else {
                    // Passing 3 makes submitOfferOrStep send the whole offer for both counts 2 and
                    // 3.
                    submitOfferOrStep(3)
                }
            }
            3 -> {

            }
        }
        Log.e("xxxxx executeStep-End", currentStep.value.toString())
    }

    fun addUploadImg(upLoadImageUrl: String) {
        upLoadImages.add(upLoadImageUrl)
    }

    fun removeUpLoadImg(upLoadImageUrl: String) {
        // Removes only the first matching url.
        upLoadImages.remove(upLoadImageUrl)
    }

    /**
     * Joins the uploaded image urls with "|".
     */
    private fun upLoadList2String(): String {
        // For example, a and b give a|b, and an empty list gives an empty string.
        var str = ""
        upLoadImages.forEach {
            if (str.isEmpty()) {
                str = it
            } else {
                str = "$str|$it"
            }
        }
        return str
    }

    /**
     * Polls every 5 seconds until the target app is installed, then posts a Notification with
     * step_one_reward and stops.
     */
    val runnable: Runnable = object : Runnable {
        override fun run() {
            Log.e("xxxxxx333", "Task is running")
            if (checkAppInstall()) {
                offerEntity.value?.let { bean ->
                    EventBus.getDefault().post(Notification(bean.step_one_reward))
                    handler.removeCallbacks(this)
                }
            } else {
                handler.postDelayed(this, 5000)
            }
        }
    }
    /**
     * Declared last but used only when a countdown starts, by which time it is set up;
     * removeCallbacks on it never cancels the install poll on handler.
     */
    private var countdownHandler = Handler(Looper.getMainLooper())
}
