/*
 * Runs a multi-step offer task screen and exposes its state as LiveData for the UI to observe.
 * getOfferDetails loads the offer, sets the step count and restores or resets the current step.
 * After that, executeStep and checkCurrentStep are the UI entry points; they start the offer,
 * check install and trial state, and advance through setCurrentStep. setCurrentStep persists the
 * step through TaskUtils, maps it to three StepStatus values and may upload a step or submit the
 * task. getOfferDetails must run first, because several methods read offerEntity with !!.
 */
package com.ixlevia.management.may.coco.ui.seventeen

import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.constants.MMKVKey
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.entity.OfferStartEntity
import com.ixlevia.management.may.coco.entity.SubmitBean
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus

class TaskSeventeenViewModel : BaseViewModel() {

    /**
     * Set once details load; its no, type, package_name and reward feed nearly every other method.
     */
    val offerEntity: MutableLiveData<OfferEntity> = MutableLiveData()


    /**
     * -1 means not started and 0 to 3 map to step statuses in setCurrentStep; it stays unset until
     * initCurrentStep runs.
     */
    val currentStep: MutableLiveData<Int> = MutableLiveData()

    /**
     * Defaults to 2 and only initStepCount changes it; submitOfferOrStep does nothing unless it is
     * 2.
     */
    val stepCount: MutableLiveData<Int> = MutableLiveData(2)

    val stepOneStatus: MutableLiveData<StepStatus> = MutableLiveData(StepStatus.UN_START)

    val stepTwoStatus: MutableLiveData<StepStatus> = MutableLiveData(StepStatus.UN_START)

    val stepThreeStatus: MutableLiveData<StepStatus> = MutableLiveData(StepStatus.UN_START)

    val showDialogByType: MutableLiveData<DialogType> = MutableLiveData(DialogType.NO_DIALOG)

    private var countDownTimer: CountDownTimer? = null

    /**
     * Image URLs the screen adds and removes; submitOffer needs at least as many as the offer's
     * step2_img_example.
     */
    private var upLoadImages: MutableList<String> = mutableListOf()

    var submitBean: SubmitBean? = null

    //广告试用当前时长
    private var trialSecondsLeft = -99
    /**
     * Set to true after the task is removed because its app is already installed.
     */
    val finishAct: MutableLiveData<Boolean> = MutableLiveData(false)


    fun getOfferDetails(taskNo: String) {
        Net.taskDetails(taskNo) {
            initStepCount(it)
            offerEntity.value = it
            // This must follow the assignment above, because setCurrentStep keys the saved step by
            // offerEntity.value?.no. An is_get of 1 restores the saved step, and any other value
            // resets to -1.
            initCurrentStep(offerEntity.value?.is_get ?: 0, taskNo)
            // Seeds the trial countdown; trialIsEnough treats the initial -99 as not yet set.
            trialSecondsLeft = it.full_time
        }
    }


    private fun startOffer(taskNo: String) {
        // If the target app is already installed, the task is removed instead of started.
        if (checkAppInstall()) {
            removeTaskFromList(taskNo)
            return
        }
        Net.startTask(taskNo) {
            offerStarted(it)
        }
    }


    private fun removeTaskFromList(no: String) {
        Net.removeTask(no) {
            // Notifies listeners, then closes the screen and shows a toast.
            EventBus.getDefault().post(OfferStarted())
            finishAct.value = true
            ToastUtils.showShort(R.string.app_already_exist)
        }
    }

    fun submitOffer() {
        // This flag is stored before validation, so it is set even when the submission is refused
        // below.
        MMKV.defaultMMKV().putBoolean(MMKVKey.AUTO_JUMP_TASK, true)
        var no = offerEntity.value!!.no
        // For example, 3 example images and 2 uploads shows a toast and sends no request.
        if (offerEntity.value!!.step2_img_example.size > upLoadImages.size) {
            ToastUtils.showShort(
                    App.instance.getString(R.string.image_is_empty),
            )
            return
        }
        showDialogByType.value = DialogType.LOADING
        Net.submitOffer(no, upLoadList2String()) {
            // Loading is dismissed directly here, not through showDialogByType.
            DialogLoading.dismissLoading()
            submitBean = it
            // With stepCount 2 this gives DONE, DONE, PROGRESS, and with 3 all steps become DONE.
            // A step of 2 or more never re-enters submitOfferOrStep.
            setCurrentStep(stepCount.value!!)
            showDialogByType.value = DialogType.COIN_REWARD(offerEntity.value!!.reward)
        }
    }


    //步骤等于最后一步则提交任务，其余步骤皆上传步骤
    private fun submitOfferOrStep(step: Int) {
        Log.e("xxxxx  stepCountValue=", stepCount.value.toString())
        stepCount.value?.run {
            Log.e("xxxxx  stepCountValue=", this.toString())
            // Returns when step is 0 or stepCount is not 2, so three-step offers never upload or
            // submit here.
            if (step == 0 || this != 2) {
                return
            }
            // With stepCount 2, step 1 uploads the step and step 2 submits the whole task.
            if (step < this) {
                // 上传步骤
                submitOfferStep()
            } else {
                //如果step>=stepCount -->表示已是最后一步--->提交任务
                submitOffer()
            }
        }

    }


    private fun submitOfferStep() {
        val no = offerEntity.value!!.no
        // setCurrentStep updates currentStep before calling down here, so this is the new step.
        val step = currentStep.value!!

        Net.submitOfferStep(no, step) {
            showDialogByType.value = DialogType.COIN_REWARD(it.reward)
        }
    }

    private fun checkOfferFlag() {
        val no = offerEntity.value!!.no
        Net.checkOfferCallback(no) {
            // A flag of 1 submits the task; any other value asks the user to wait for the
            // callback.
            if (it.flag == 1) {
                submitOffer()
            } else {
                showDialogByType.value = DialogType.OFFER_NO_CALLBACK
            }
        }
    }

    private fun initCurrentStep(isStart: Int, taskNo: String) {
        val initStep = if (isStart == 1) {
            TaskUtils.getCurrentTaskStep(taskNo)
        } else {
            TaskUtils.clearTaskStatus(taskNo)
            -1
        }
        setCurrentStep(initStep)
    }

    /**
     * Step 0 goes through submitOfferOrStep, which returns at once for step 0. app_url is changed
     * in place, so observers are not notified of it.
     */
    private fun offerStarted(result: OfferStartEntity) {
        setCurrentStep(0)
        offerEntity.value?.app_url = result.app_url
        showDialogByType.postValue(DialogType.COPY_COMMENT)
        EventBus.getDefault().post(OfferStarted())
    }


    fun setCurrentStep(step: Int) {
        // The saved step is read before it is overwritten, so only forward moves can trigger an
        // upload.
        var oldStep = TaskUtils.getCurrentTaskStep(offerEntity.value?.no)
        Log.e("xxxxx oldStep  step", "${oldStep}  $step")
        TaskUtils.setCurrentTaskStep(offerEntity.value?.no, step)
        currentStep.value = step
        // For example, saved 0 and new 1 with stepCount 2 uploads step 1. Moving to 2 or 3 never
        // uploads from here.
        if (oldStep < step) {
            if (step < 2) {
                submitOfferOrStep(step)
            }
        }
        // currentStep is set synchronously, but the statuses are posted and arrive later. Steps
        // outside -1 to 3 leave the statuses unchanged.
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
        // Other types keep the current value, so type 17 stays at the default of 2.
        when (result.type) {
            10 -> {
                stepCount.value = 2
            }

            3 -> {
                stepCount.value = 3
            }
        }
    }

    private fun createCountDownTimer(time: Int): CountDownTimer {
        // Ticks once per second for time seconds and decrements trialSecondsLeft on its own
        // counter. Once that counter reaches 0 or below, every tick calls checkCurrentStep.
        // onFinish does nothing.
        countDownTimer = object : CountDownTimer((time * 1000L), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.e("xxxxx", trialSecondsLeft.toString())
                trialSecondsLeft--
                if (trialSecondsLeft <= 0) {
                    checkCurrentStep()
                }
            }

            override fun onFinish() {

            }
        }
        // Stored in countDownTimer so stopCounterDown cancels the most recent timer.
        return countDownTimer!!
    }


    fun jump2Brows() {
        TaskUtils.jumpBrows(App.instance, offerEntity.value?.app_url)
    }


    private fun checkAppInstall(): Boolean {
        return TaskUtils.checkTargetApp(App.instance, offerEntity.value?.package_name)
    }

    fun openAppRating() {
        TaskUtils.openAppRating(App.instance, offerEntity.value?.package_name)
    }

    private fun startTryItOutApp() {
        offerEntity.value?.run {
            TaskUtils.openTargetApp(App.instance, this.package_name)
            // The timer runs fa_num seconds, while the trial counter starts from full_time. With
            // full_time 30 and fa_num 60, checkCurrentStep runs on roughly the last 30 ticks.
            createCountDownTimer(fa_num).start()
        }

    }

    fun stopCounterDown() {
        countDownTimer?.cancel()
    }

    private fun trialIsEnough(): Boolean {
        // Excludes the unset value of -99; a full_time of 0 counts as enough immediately.
        return trialSecondsLeft > -99 && trialSecondsLeft <= 0
    }

    fun checkCurrentStep() {
        offerEntity.value?.run offer@{
            currentStep.value?.run {
                when (this) {
                    0 -> {
                        // At step 0 the app must be installed. Type 10 then advances at once, and
                        // type 3 advances only after the trial time has run out.
                        if (checkAppInstall()) {
                            when (this@offer.type) {
                                10 -> {
                                    setCurrentStep(1)
                                }
                                3 -> {
                                    if (trialIsEnough()) {
                                        setCurrentStep(1)
                                    }
                                }
                            }

                        }
                    }
                    1 -> {
                        when (this@offer.type) {
                            10 -> {
                                // At step 1, only type 10 asks the server whether the offer
                                // callback arrived.
                                checkOfferFlag()
                            }
                        }
                    }
                    2 -> {

                    }
                }
            }
        }

    }

    fun executeStep() {
        Log.e("xxxxx executeStep", currentStep.value.toString())
        currentStep.value?.run {
            when (this) {
                -1 -> {
                    offerEntity.value?.run {
                        startOffer(no)
                    }
                }
                0 -> {
                    if (offerEntity.value?.type == 17) {
                        showDialogByType.postValue(DialogType.COPY_COMMENT)
                    }
                }
                1 -> {

                    if (offerEntity.value != null && offerEntity.value!!.type == 17) {
                        Log.e(
                                "xxxxx  上传图片长度对比",
                                offerEntity.value!!.step2_img_example.size.toString() + "  " + upLoadImages.size.toString()
                        )
                        Log.e(
                                "xxxxx  上传图片长度对比",
                                (offerEntity.value!!.step2_img_example.size > upLoadImages.size).toString()
                        )
                        // Fewer uploads than examples shows a toast. Otherwise step 2 reaches
                        // submitOffer, which checks the count again.
                        if (offerEntity.value!!.step2_img_example.size > upLoadImages.size) {
                            ToastUtils.showShort(
                                    App.instance.getString(R.string.image_is_empty),
                            )
                        } else {
                            submitOfferOrStep(2)
                        }
                    }
                }
                2 -> {

                }
            }
        }
        Log.e("xxxxx executeStep-End", currentStep.value.toString())
    }


    fun addUploadImg(upLoadImageUrl: String) {
        upLoadImages.add(upLoadImageUrl)
    }

    fun removeUpLoadImg(upLoadImageUrl: String) {
        // Removes only the first matching URL if it was added twice.
        upLoadImages.remove(upLoadImageUrl)
    }

    /**
     * Joins the URLs with a pipe, for example a, b, c gives a|b|c; an empty list gives an empty
     * string.
     */
    private fun upLoadList2String(): String {
        var result = ""
        upLoadImages.forEach {
            result = if (result.isEmpty()) {
                it
            } else {
                "$result|$it"
            }
        }
        return result
    }

}
