/*
 * Drives a multi-step offer task screen: it loads the offer from the server, sets the step count
 * from the offer type, restores the stored step, and exposes the step, per-step statuses, dialog
 * and finish requests as LiveData for the view. The view calls executeStep to perform the current
 * step's action and checkCurrentStep to test whether it is done. Both move forward only through
 * setCurrentStep, which persists the step through TaskUtils and, when the step rises above the
 * stored one, submits a step or the whole offer. Server calls return through Net callbacks, and
 * starts, completions and automatic runs are announced with EventBus posts. getOfferDetails must
 * run first, since most methods read offerEntity and several force-unwrap it.
 */
package com.ixlevia.management.may.coco.ui.taskapi

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.MMKVKey
import com.ixlevia.management.may.coco.constants.Notification
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.entity.AutoTask
import com.ixlevia.management.may.coco.entity.ItemOfferEntity
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.entity.OfferStartEntity
import com.ixlevia.management.may.coco.entity.SubmitBean
import com.ixlevia.management.may.coco.track.InstallWatcher
import com.ixlevia.management.may.coco.track.WatcherBean
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus

class TaskTenViewModel : BaseViewModel() {
    /**
     * Holds the offer loaded by getOfferDetails; the methods that force-unwrap it need it to be
     * set first.
     */
    val offerEntity = MutableLiveData<OfferEntity>()
    /**
     * -1 means not started and 0 means started; 1, 2 and 3 count the steps done. Only
     * setCurrentStep writes it.
     */
    val currentStep = MutableLiveData<Int>()

    /**
     * Total steps: 2 for type 10 offers and 3 for type 3 offers, and it keeps its previous value
     * for other types. Reaching this count submits the whole offer.
     */
    val stepCount = MutableLiveData(2)
    val stepOneStatus = MutableLiveData(StepStatus.UN_START)
    val stepTwoStatus = MutableLiveData(StepStatus.UN_START)
    val stepThreeStatus = MutableLiveData(StepStatus.UN_START)
    val showDialogByType: MutableLiveData<DialogType> =
        MutableLiveData<DialogType>(DialogType.NoDialog)

    val finishAct: MutableLiveData<Boolean> = MutableLiveData(false)
    private var isAutoTask: Boolean = false

    var submitBean: SubmitBean? = null

    private val upLoadImages = mutableListOf<String>()
    private var countDownTimer: CountDownTimer? = null
    /**
     * -99 marks the trial as never set, so trialIsEnough stays false until getOfferDetails stores
     * full_time. The timer then lowers it by one on each tick.
     */
    private var trialSecondsLeft: Int = -99

    val notCallbackData = MutableLiveData<List<ItemOfferEntity>>()

    /**
     * Publishes the list only on code 200; any other code leaves the previous value in place.
     */
    fun getNotCallbackTaskList(no: String) {
        Net.getNotCallbackTaskList(no) {
            if (it.code == 200) {
                notCallbackData.value = it.data
            }
        }
    }


    fun getOfferDetails(taskNo: String) {
        Net.taskDetails(taskNo) {
            initStepCount(it)
            offerEntity.value = it
            // Runs after offerEntity is set, because setCurrentStep stores the step under the
            // offer's number.
            initCurrentStep(offerEntity.value?.is_get ?: 0, taskNo)
            this.trialSecondsLeft = it.full_time
            this.isAutoTask = it.auto_task_flag == 1
            // An auto task that was already taken resumes automation as soon as its details load.
            if (isAutoTask && it.is_get == 1) {
                EventBus.getDefault().post(AutoTask(it.no, it.package_name))
            }
        }
    }

    //Starts the task, or removes it when the target app is already installed. Once started, the browser is opened
    private fun startOffer(taskNo: String) {
        // Checked before any server call, so a target app that is already installed never starts
        // the task.
        if (checkAppInstall()) {
            ToastUtils.showShort("")
            removeTaskFromList(taskNo)
        } else {
            Net.startTask(taskNo) {
                // Sets step 0 and opens the returned app_url in the browser.
                offerStarted(it)
                EventBus.getDefault().post(OfferStarted())
                this.offerEntity.value?.let { entity ->
                    //watch for the install of the target app
                    InstallWatcher.getInstance().addWatcher(
                        WatcherBean(
                            entity.package_name,
                            taskNo,
                            entity.step_one_reward,
                            entity.type,
                            entity.name,
                            entity.icon
                        )
                    )
                }

                //manage automatic
                if (isAutoTask) {
                    // Runs 500 ms later on the calling thread's looper. The block reads
                    // offerEntity again at that time, so the offer must still be set.
                    Handler(Looper.myLooper()!!).postDelayed({
                        EventBus.getDefault()
                            .post(AutoTask(offerEntity.value!!.no, offerEntity.value!!.package_name))
                    }, 500)
                }
            }
        }
    }

    /**
     * Decides what a rising step submits. With stepCount 3, steps 1 and 2 submit a step and step 3
     * submits the offer. With stepCount 2, step 1 submits a step and step 2 submits the offer.
     * Step 0, or any other step count, submits nothing.
     */
    private fun submitOfferOrStep(step: Int) {
        Log.e("xxxxx  stepCountValue=", stepCount.value.toString())
        stepCount.value?.let { stepCountValue ->
            Log.e("xxxxx  stepCountValue=", stepCountValue.toString())
            when {
                step == 0 -> return

                (stepCountValue != 2 && stepCountValue != 3) -> return

                step < stepCountValue -> {
                    submitOfferStep()
                }

                else -> {
                    submitOffer()
                }
            }
        }
    }

//region complete an offer
    /**
     * Removes the task when its target app is already installed, then closes the screen
     */
    private fun removeTaskFromList(no: String) {
        Net.removeTask(no) {
            EventBus.getDefault().post(OfferStarted())
            ToastUtils.showShort(R.string.app_already_exist)
            finishAct.value = true
        }
    }

    private fun submitOffer() {
        LogUtil.e("TaskTenViewModel----submitOffer")
        // The flag is written before the image check, so it is set even when the submission stops
        // there.
        MMKV.defaultMMKV().putBoolean(MMKVKey.AUTO_JUMP_TASK, true)

        // Needs at least as many uploads as example images; for example, 2 examples with 1 upload
        // stops here.
        if (offerEntity.value!!.img_example.size > upLoadImages.size) {
            ToastUtils.showShort(App.getInstance().getString(R.string.image_is_empty))
            return
        }

        // Image URLs are sent in upload order, joined by "|".
        Net.submitOffer(offerEntity.value!!.no, upLoadImages.joinToString("|")) {
            submitBean = it
            EventBus.getDefault().post(OfferCompleted())
            // Storing stepCount first means setCurrentStep below reads stepOld equal to the new
            // step. As long as TaskUtils returns the stored value, it therefore does not submit
            // again.
            TaskUtils.setCurrentTaskStep(offerEntity.value?.no, stepCount.value!!)
            setCurrentStep(stepCount.value!!)
            showDialogByType.value = DialogType.CoinReward(offerEntity.value!!.reward)
            if (isAutoTask) {
                Log.e("xxxxx", "EventBus.getDefault().post(AutoTask(")
                EventBus.getDefault().post(AutoTask(offerEntity.value!!.no, offerEntity.value!!.package_name, false))
                EventBus.getDefault().post(Notification(offerEntity.value?.reward))
            }
        }
    }

    private fun submitOfferStep() {
        // Sends the current step number and shows only the reward dialog; the step itself is not
        // changed here.
        Net.submitOfferStep(offerEntity.value!!.no, currentStep.value!!) {
            showDialogByType.value = DialogType.CoinReward(it.reward)
        }
    }
//endregion

    /**
     * Check if the task's callback parameter match the app callback parameter
     */
    fun checkOfferFlag() {
        // A flag of 1 submits the offer directly; any other value asks the view for the
        // no-callback dialog.
        Net.checkOfferCallback(offerEntity.value!!.no) {
            if (it.flag == 1) {
                submitOffer()
            } else {
                showDialogByType.value = DialogType.OfferNoCallback
            }
        }
    }

    /*
    * Restore the task step data.
    * If the task process has been started but the user exits the app halfway,
    * then we should restore the last process the user has completed.
    * */
    private fun initCurrentStep(isStart: Int, taskNo: String) {
        // A task not yet taken has its stored status cleared and starts at -1.
        val initStep: Int = if (isStart == 1) {
            TaskUtils.getCurrentTaskStep(taskNo)
        } else {
            TaskUtils.clearTaskStatus(taskNo)
            -1
        }
        setCurrentStep(initStep)
    }

    private fun offerStarted(result: OfferStartEntity) {
        setCurrentStep(0)
        offerEntity.value?.app_url = result.app_url
        jump2Brows()
    }

    fun setCurrentStep(step: Int) {
        // Setting the step it already has does nothing, so it neither re-submits nor re-posts
        // statuses.
        if (currentStep.value == null || currentStep.value != step) {
            // Read before the write below, so the comparison sees the previously stored step. For
            // example, stored 1 and new 2 submits, while restoring 2 over a stored 2 does not.
            val stepOld = TaskUtils.getCurrentTaskStep(offerEntity.value?.no)
            TaskUtils.setCurrentTaskStep(offerEntity.value?.no, step)
            currentStep.value = step

            if (stepOld < step) {
                submitOfferOrStep(step)
            }

            // postValue delivers the statuses on a later main-thread pass, not at once. Steps
            // outside -1..3 change no status.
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
    }

    private fun initStepCount(result: OfferEntity) {
        when (result.type) {
            10 -> stepCount.value = 2

            3 -> stepCount.value = 3
        }
    }

    private fun createCountDownTimer(time: Int): CountDownTimer? {
        // The duration is in seconds and ticks every second, e.g. 30 gives a 30 000 ms timer with
        // about 30 ticks. A trial run again replaces the running timer rather than adding one.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.e("xxxxx", trialSecondsLeft.toString())
                // Counts down the shared trialSecondsLeft, not the timer's own remaining time.
                // Once that reaches zero or below, every tick checks the step.
                trialSecondsLeft--
                if (trialSecondsLeft <= 0)
                    checkCurrentStep()
            }

            override fun onFinish() {
            }
        }
        return countDownTimer
    }

    private fun jump2Brows() {
        TaskUtils.jumpBrows(
            App.getInstance(),
            offerEntity.value?.app_url
        )
    }

    private fun checkAppInstall(): Boolean {
        return TaskUtils.checkTargetApp(
            App.getInstance(),
            offerEntity.value?.package_name
        )
    }

    fun openAppRating() {
        TaskUtils.openAppRating(App.getInstance(), offerEntity.value?.package_name)
    }

    private fun startTryItOutApp() {
        offerEntity.value?.let {
            // The timer length comes from fa_num, while the counter it lowers was set from
            // full_time.
            createCountDownTimer(it.fa_num)?.start()
        }
    }

    fun stopCounterDown() {
        countDownTimer?.cancel()
    }

    private fun trialIsEnough(): Boolean {
        // True only after a value has been stored and counted down to zero or below.
        return trialSecondsLeft > -99 && trialSecondsLeft <= 0
    }

    //Check if the current task step has completed,if so,then move on.
    fun checkCurrentStep() {
        offerEntity.value?.let { offerEntity ->
            when (currentStep.value) {
                -1 -> return

                // Step 0 advances only once the target app is installed. Type 3 also waits for the
                // trial to be enough. Type 10 moves to 1, and auto tasks go straight on to 2.
                0 -> {
                    if (checkAppInstall()) {
                        when (offerEntity.type) {
                            3 -> {
                                if (trialIsEnough()) {
                                    setCurrentStep(1)
                                }
                            }

                            10 -> {
                                setCurrentStep(1)
                                if (isAutoTask) {
                                    // For a two-step offer, going to 2 right after 1 first submits
                                    // the step at 1 and then the whole offer at 2.
                                    setCurrentStep(2)
                                }
                            }
                        }
                    }
                }

                1 -> {
                    // For type 10 at step 1, completion depends on the server's callback check;
                    // type 3 waits for the view.
                    if (offerEntity.type == 10) {
                        checkOfferFlag()
                    }
                }

                2 -> return

                null -> return
            }
        }
    }

    /**
     * Performs the current step's action. It advances the step only at step 0, for non-type-3
     * offers whose app is installed.
     */
    fun executeStep() {
        when (currentStep.value) {
            -1 -> {
                offerEntity.value?.let {
                    startOffer(it.no)
                }
            }

            0 -> {
                offerEntity.value?.let { offerEntity ->
                    if (checkAppInstall()) {
                        // Installed type 3 offers start a timed trial and other types move on to
                        // 1. Without the app, app_url is opened in the browser again.
                        if (offerEntity.type == 3) {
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
                offerEntity.value?.let { offerEntity ->
                    when (offerEntity.type) {
                        //分享一条评论
                        3 -> showDialogByType.postValue(DialogType.CopyComment)

                        //试用APP
                        10 -> {
                            // Posts the reward notification whenever the trial counter is at zero
                            // or below, before the app is reopened.
                            if (trialSecondsLeft <= 0) {
                                EventBus.getDefault().post(Notification(offerEntity.reward))
                            }
                            TaskUtils.openTargetApp(
                                App.getInstance(),
                                offerEntity.package_name
                            )
                            startTryItOutApp()
                        }
                    }
                }
            }

            // At step 2 the target app is simply opened again.
            2 -> TaskUtils.openTargetApp(
                App.getInstance(),
                offerEntity.value?.package_name
            )
        }
        Log.e("xxxxx executeStep-End", currentStep.value.toString())
    }

//region upload img

    fun addUploadImg(upLoadImageUrl: String) {
        // Duplicates are kept, and each one counts toward the image check in submitOffer.
        upLoadImages.add(upLoadImageUrl)
    }

    fun removeUpLoadImg(upLoadImageUrl: String) {
        // Drops only the first matching URL when the same one was added more than once.
        upLoadImages.remove(upLoadImageUrl)
    }
//endregion
}
