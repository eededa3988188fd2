/*
 * Runs the multi-step offer (recharge) task screen. It loads offer details from the server,
 * restores the step saved locally through TaskUtils, and exposes step progress, dialog requests
 * and a finish signal as LiveData. executeStep is the button entry point: at step -1 it starts the
 * offer, and at any other step it submits the collected image URLs for the current step.
 * setCurrentStep saves the new step and, when the step moves forward, submits either that step or
 * the whole offer, depending on stepCount. Image URLs collect in upLoadImages until submitRecharge
 * succeeds.
 */
package com.ixlevia.management.may.coco.ui.new_recharge

import android.os.CountDownTimer
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.constants.MMKVKey
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.entity.OfferStartEntity
import com.ixlevia.management.may.coco.entity.SubmitBean
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class OfferNewRechargeViewModel : BaseViewModel() {
    val offerEntity: MutableLiveData<OfferEntity> = MutableLiveData()
    /**
     * -1 means the offer has not been taken, so executeStep starts it instead of submitting
     * images. getOfferDetails overwrites it with the index of the step whose destination_status is
     * 1.
     */
    val currentStep = MutableLiveData(-1)//从0开始计时
    /**
     * Stays -99 until a loaded step has destination_status 1. executeStep treats 0 as "images
     * still needed".
     */
    var currentStepStatus: Int = -99//服务器返回的当前 step 的状态
    var successStepNum: Int = -99//服务器返回的已完成步骤数
    /**
     * Replaced by the server's step count in initStepCount. submitOfferOrStep acts only when it is
     * 2 or 3.
     */
    val stepCount: MutableLiveData<Int> = MutableLiveData(2)
    val taskStepStatus = MutableLiveData<List<View>>()
    val btnText = MutableLiveData(App.instance.getString(R.string.start_earn))

    val stepOneStatus = MutableLiveData(StepStatus.UN_START)
    val stepTwoStatus = MutableLiveData(StepStatus.UN_START)
    val stepThreeStatus = MutableLiveData(StepStatus.UN_START)
    /**
     * Single channel for dialog requests: each new value replaces the last, so LOADING stays until
     * a later value clears it.
     */
    val showDialogByType = MutableLiveData<DialogType>(DialogType.NO_DIALOG)
    /**
     * Filled and emptied by the UI. Duplicates are kept, and remove drops only the first match.
     */
    private val upLoadImages = mutableListOf<String>()
    var errorTips: MutableLiveData<String> = MutableLiveData()
    private var countDownTimer: CountDownTimer? = null
    private var trialSecondsLeft: Int = -99
    var submitBean: SubmitBean? = null
    /**
     * Set true only by removeTaskFromList, after the server has removed the task.
     */
    val finishAct = MutableLiveData(false)


    /**
     * 获取 Offer Details
     * 赋值 successStepNum
     */
    fun getOfferDetails(taskNo: String) {
        // stepCount and offerEntity are set before initCurrentStep because setCurrentStep reads
        // the offer number and submitOfferOrStep reads stepCount.
        Net.getRechargeInfo(taskNo) {
            initStepCount(it)//初始化 stepCount

            offerEntity.value = it
            val isStart = offerEntity.value?.is_get ?: 0
            successStepNum = it.success_step_num

            initCurrentStep(isStart, taskNo)//初始化进入当前 step
            trialSecondsLeft = it.full_time
            // If several steps have destination_status 1, the last one wins. If none has it,
            // currentStep keeps its earlier value.
            for (i in it.step.indices) {
                if (it.step[i].destination_status == 1) {
                    currentStep.value = i
                    currentStepStatus = it.step[i].status
                }
            }
            Log.e("xxxxx-currentStep=", currentStep.value.toString())
        }
    }

    /**
     * 领取 Offer
     */
    private fun startOffer(taskNo: String) {
        //目标 app 已安装则移除该任务
        if (checkAppInstall()) {
            removeTaskFromList(taskNo)
            return
        }
        showDialogByType.value = DialogType.LOADING
        Net.startTask(taskNo) {
            showDialogByType.value = DialogType.NO_DIALOG
            //eventBus 通知任务已开始
            EventBus.getDefault().post(OfferStarted())
            // This changes the held entity in place and does not notify LiveData observers.
            offerEntity.value?.task_time_out = it.limit_time
            offerStarted(it)
        }
    }

    /**
     * 根据 step 与总步数提交单个 step 或整个 offer
     */
    private fun submitOfferOrStep(step: Int) {
        Log.e("xxxxx  stepCountValue=", stepCount.value.toString())
        val stepCountValue = stepCount.value ?: return
        Log.e("xxxxx  stepCountValue=", stepCountValue.toString())
        // Step 0 is reached when the offer is started, which startTask has already reported, so
        // nothing is submitted.
        if (step == 0) {
            return
        }
        if (stepCountValue != 2 && stepCountValue != 3) {
            return
        }
        // With stepCount 3, moving to step 1 or 2 submits that step and moving to 3 submits the
        // offer. With stepCount 2, step 1 submits a step and step 2 submits the offer.
        if (step < stepCountValue) {
            //既然小于总数，那么先一个一个提交
            submitOfferStep()
        } else {
            //此时要提交该 offer 了，提交之前查看截图
            submitOffer()
        }
    }

    private fun removeTaskFromList(no: String) {
        Net.removeTask(no) {
            EventBus.getDefault().post(OfferStarted())
            finishAct.value = true
            ToastUtils.showShort(R.string.app_already_exist)
        }
    }

    /**
     * 提交所有图片审核
     */
    fun submitOffer() {
        MMKV.defaultMMKV().putBoolean(MMKVKey.AUTO_JUMP_TASK, true)
        // The number of uploaded URLs must be at least the number of step2_img_example entries.
        // Otherwise it shows a toast and stops before the loading dialog appears.
        if (offerEntity.value!!.step2_img_example.size > upLoadImages.size) {
            ToastUtils.showShort(App.instance.getString(R.string.image_is_empty))
            return
        }
        showDialogByType.value = DialogType.LOADING
        Net.submitOffer(offerEntity.value!!.no, upLoadList2String()) {
            submitBean = it
            // Moving to stepCount (for example 3 of 3) marks every step row DONE; the stored step
            // is moved first, so setCurrentStep does not submit the offer again.
            TaskUtils.setCurrentTaskStep(offerEntity.value!!.no, stepCount.value!!)
            setCurrentStep(stepCount.value!!)
            showDialogByType.value = DialogType.SUBMIT_SUCCESS
        }
    }

    /**
     * 提交每个 step
     * 其中包含可能出现的提交步骤金额弹框
     */
    private fun submitOfferStep() {
        val taskNo = offerEntity.value!!.no
        // The index sent is currentStep, which was set from destination_status in getOfferDetails,
        // not the step argument passed to setCurrentStep.
        val step = currentStep.value!!
        Net.submitOfferStep(taskNo, step) {
            showDialogByType.value = DialogType.COIN_REWARD(it.reward)
        }
    }

    private fun initCurrentStep(isStart: Int, taskNo: String) {
        // The stored step is kept only when the server reports is_get == 1. Any other value clears
        // the stored task status and restarts at -1.
        val step = if (isStart == 1) TaskUtils.getCurrentTaskStep(taskNo) else run {
            TaskUtils.clearTaskStatus(taskNo)
            -1
        }
        setCurrentStep(step)
    }

    /**
     * Offer 开始后跳转浏览器并刷新详情
     */
    private fun offerStarted(result: OfferStartEntity) {
        // Moving from a stored -1 to 0 counts as a forward move, but submitOfferOrStep(0) returns
        // at once.
        setCurrentStep(0)
        offerEntity.value?.app_url = result.app_url
        jump2Brows()
        // The copy-comment dialog is shown at once; the reward dialog follows on the next dispatch.
        showDialogByType.value = DialogType.COPY_COMMENT
        showDialogByType.postValue(DialogType.COIN_REWARD(offerEntity.value!!.step[0].reward))
        EventBus.getDefault().post(OfferStarted())
        // The reload runs 500 ms later on viewModelScope, so it is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            delay(500)
            getOfferDetails(offerEntity.value!!.no)
        }
    }

    /**
     * 成功在设置当前 step 之前 提交 offer 或者 offer step
     */
    fun setCurrentStep(step: Int) {
        // The old step is read before it is overwritten, so only a forward move submits, for
        // example stored 1 and new 2. Calling again with the same or a lower step only refreshes
        // the rows.
        val oldStep = TaskUtils.getCurrentTaskStep(offerEntity.value?.no)
        Log.e("xxxxx oldStep  step", "$oldStep  $step")
        TaskUtils.setCurrentTaskStep(offerEntity.value?.no, step)
        if (step > oldStep) {//已经执行过一步
            submitOfferOrStep(step)
        }
        // postValue delivers on the main thread later, so observers see the rows only after this
        // call returns. Steps outside -1..3 leave the rows unchanged.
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

            else -> {}
        }
    }

    /**
     * 有 2步流程，还是 3 步流程
     */
    private fun initStepCount(result: OfferEntity) {
        // With zero steps or more than three, stepCount is still set, but submitOfferOrStep then
        // submits nothing.
        stepCount.value = result.step.size
    }

    /**
     * 跳转到浏览器
     */
    fun jump2Brows() {
        TaskUtils.jumpBrows(App.instance, offerEntity.value?.app_url)
    }

    /**
     * 检查目标 app 是否已安装
     */
    private fun checkAppInstall(): Boolean {
        return TaskUtils.checkTargetApp(App.instance, offerEntity.value?.package_name)
    }


    /**
     * 停止所有的 倒计时
     */
    fun stopCounterDown() {
        countDownTimer?.cancel()
    }

    private fun trialIsEnough(): Boolean {
        // -99 is the not-yet-loaded marker, so only a loaded value of 0 or less counts as used up.
        // For example, -99 gives false, 0 gives true and 30 gives false.
        if (trialSecondsLeft > -99 && trialSecondsLeft <= 0) {//这种情况用户尝试时间已经用完
            return true
        }
        return false
    }

    fun checkCurrentStep() {

    }

    /**
     * 点击按钮执行当前 step
     */
    fun executeStep() {
        Log.e("xxxxx executeStep", currentStep.value.toString())
        if (currentStep.value == -1) {
            //能走到这条路就是领取Offer button 按钮
            offerEntity.value?.let {
                startOffer(it.no)
            }
        } else {
            if (checkAppInstall()) {
                if (offerEntity.value?.package_name != null) {
                    //首次检测到已安装时标记该包名
                    if (MMKV.defaultMMKV().getBoolean(offerEntity.value?.package_name, true)){
                        MMKV.defaultMMKV().putBoolean(offerEntity.value?.package_name,false)
                    }
                }
            }
            // For example, a step with two img_example entries and one uploaded URL is blocked.
            // The toast then depends on currentStepStatus and on the step's own status.
            if (offerEntity.value!!.step[currentStep.value!!].img_example.size > upLoadImages.size) {
                //图片不足时按当前 step 状态提示
                if (currentStepStatus == 0) {
                    ToastUtils.showShort(App.instance.getString(R.string.image_is_empty))
                } else {
                    if (offerEntity.value!!.step[currentStep.value!!].status == -1) {
                        ToastUtils.showShort(App.instance.getString(R.string.come_tomorrow_recharge))
                    } else {
                        ToastUtils.showShort(App.instance.getString(R.string.wait_review_recharge))
                    }
                }
                Log.e("xxxxx", "没有图片可以提交")
                Log.e("xxxxx", "${currentStep.value}  ${currentStepStatus}")
            } else {
                Log.e("xxxxx", "准备提交图片")
                submitRecharge(
                    offerEntity.value!!.no,
                    offerEntity.value!!.step[currentStep.value!!].action,
                    offerEntity.value!!.step[currentStep.value!!].id
                )
                Log.e("xxxxx  log step currentStep=", currentStep.value!!.toString())
            }
        }
        Log.e("xxxxx executeStep-End", currentStep.value.toString())
    }

    fun addUploadImg(upLoadImageUrl: String) {
        upLoadImages.add(upLoadImageUrl)
    }

    fun removeUpLoadImg(upLoadImageUrl: String) {
        upLoadImages.remove(upLoadImageUrl)
    }

    /**
     * For example, [a, b, c] gives a|b|c, and a single URL is returned unchanged.
     */
    private fun upLoadList2String(): String {
        var img = ""
        upLoadImages.forEach {
            img = if (img.isEmpty()) {
                it
            } else {
                "$img|${it}"
            }
        }
        return img
    }

    /**
     * 提交 recharge
     */
    fun submitRecharge(no: String, action: String, stepId: Int) {
        Net.submitRechargeInfo(no, action, stepId, upLoadList2String()) {
            // Only code 200 counts as success: it reloads details, clears the uploaded URLs so the
            // next step starts empty, and shows the success dialog. Any other code shows the
            // server message and keeps the images for another try.
            if (it.code == 200) {
                getOfferDetails(no)
                upLoadImages.clear()
                showDialogByType.value = DialogType.SUBMIT_SUCCESS
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
    }

    fun getCurrentStep_2() {

    }
}
