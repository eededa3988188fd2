/*
 * Drives a multi-step offer task screen: it loads an offer with Net, tracks the current step (-1
 * before start, then 0 to 3) and stores it per task number through TaskUtils. It exposes step
 * statuses, dialogs and page closing as LiveData. executeStep either starts the offer while the
 * step is -1 or sends the current step's uploaded images through submitRecharge. setCurrentStep
 * saves each new step, and on a forward move it submits a single step or the whole offer. Uploaded
 * image paths live in a private list that is joined with "|" for sending and cleared after a
 * successful recharge submission. Most paths dereference offerEntity with !!, so getOfferDetails
 * must have delivered an offer first.
 */
package com.zenlerix.mone.task.act.taskrecharge

import android.os.CountDownTimer
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData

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

import org.greenrobot.eventbus.EventBus

/**
 * vm
 */
class TaskSeventeenViewModel : BaseViewModel() {
    //商品详情
    val offerEntity = MutableLiveData<OfferEntity>()

    //当前步骤
    val currentStep = MutableLiveData<Int>()

    // 当前步骤状态
    var currentStepStatus = -99

    // 成功步骤数
    var successStepNum = -99

    //总步骤
    val stepCount = MutableLiveData<Int>(2)

    // 任务任务 状态
    val taskStepStatus = MutableLiveData<List<View>>()

    // 主按钮文字
    val btnText = MutableLiveData<String>(App.instance.getString(R.string.start_earn))
    /**
     * The three step statuses are written only by setCurrentStep and through postValue, so
     * observers see them on a later main-thread dispatch.
     */
    val stepOneStatus = MutableLiveData<StepStatus>(StepStatus.UN_START)
    val stepTwoStatus = MutableLiveData<StepStatus>(StepStatus.UN_START)
    val stepThreeStatus = MutableLiveData<StepStatus>(StepStatus.UN_START)

    //显示对话框
    val showDialogByType = MutableLiveData<DialogType>(DialogType.NO_DIALOG)

    //上传的图片路径结合
    private val upLoadImages = arrayListOf<String>()

    // 错误提示
    var errorTips = MutableLiveData<String>()

    /**
     * -99 means the offer's full_time has not been loaded yet; trialIsEnough treats that value as
     * not enough.
     */
    private var trialSecondsLeft = -99

    //是否完成页面
    val finishAct = MutableLiveData<Boolean>(false)

    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the result of the last successful submitOffer call.
     */
    var submitBean: SubmitBean? = null

    //获取任务详情
    fun getOfferDetails(taskNo: String) {
        Net.getRechargeInfo(taskNo) { offer ->
            run {
                // stepCount is set before offerEntity, so observers of the offer already see the
                // matching step count.
                initStepCount(offer)
                offerEntity.value = offer
                // A missing is_get counts as 0, which initCurrentStep treats as not started.
                val isGet = offerEntity.value?.is_get ?: 0
                successStepNum = offer.success_step_num
                // With is_get 1 the stored step is restored unchanged, so setCurrentStep sees no
                // forward move and submits nothing.
                initCurrentStep(isGet, taskNo)
                trialSecondsLeft = offer.full_time
                // The last step whose destination_status is 1 wins; for example [0,1,1] gives step
                // 2. This writes currentStep directly, without saving it or touching step
                // statuses.
                for (i in offer.step.indices) {
                    if (offer.step[i].destination_status == 1){
                        currentStep.value = i
                        currentStepStatus =  offer.step[i].status//目标状态为进行中的描述为当前要进行的步骤
                    }
                }
                Log.e("xxxxx-currentStep=", currentStep.value.toString())
            }
        }
    }

    //开始任务
    private fun startOffer(no: String) {
        // If the target app is already installed, the task is removed and the page is closed
        // instead of being started.
        if (checkAppInstall()) {
            //已安装
            removeTaskFromList(no)
            return
        }

        // The loading dialog stays up until the start callback replaces it with NO_DIALOG.
        showDialogByType.value = DialogType.LOADING

        Net.startTask(no) { result ->
            run {
                showDialogByType.value = DialogType.NO_DIALOG
                EventBus.getDefault().post(OfferStarted())
                offerEntity.value?.task_time_out = result.limit_time
                offerStarted(result)
            }
        }
    }

    //提交任务或提交步骤
    private fun submitOfferOrStep(step: Int) {
        Log.e("xxxxx  stepCountValue=", stepCount.value.toString())
        // Only step counts 2 and 3 are handled, and step 0 never submits. With count 3, step 2
        // submits a single step and step 3 submits the whole offer; a count of 4 submits nothing.
        stepCount.value?.let { stepCountValue ->
            Log.e("xxxxx  stepCountValue=", stepCountValue.toString())
            if (step != 0 && (stepCountValue == 2 || stepCountValue == 3)) {
                if (step < stepCountValue) submitOfferStep() else {
                    submitOffer()
                }
            }
        }
    }

    //删除任务
    private fun removeTaskFromList(no: String) {
        // The result is ignored; OfferStarted is posted so the task list refreshes, then the page
        // is asked to finish.
        Net.removeTask(no) { result ->
            run {
                EventBus.getDefault().post(OfferStarted())
                finishAct.value = true
                ToastUtils.showShort(R.string.app_already_exist)
            }
        }
    }

    //提交任务
    fun submitOffer() {
        // The flag is written before the image check, so it stays set even when this method
        // returns early.
        MMKV.defaultMMKV().putBoolean(MMKVKey.AUTO_JUMP_TASK,true)//去除自动跳转任务
        val no = offerEntity.value!!.no
        // Needs at least as many uploads as step2_img_example lists: with 2 examples and 1 upload,
        // it toasts and stops.
        if (offerEntity.value!!.step2_img_example.size > upLoadImages.size) {
            ToastUtils.showShort(App.instance.getString(R.string.image_is_empty))
            return
        }
        showDialogByType.value = DialogType.LOADING // 显示提交中

        // The uploaded images are not cleared here, unlike in submitRecharge.
        Net.submitOffer(no, upLoadList2String()) { result ->
            run {
                submitBean = result
                // Setting the step to the total marks every step DONE; the stored step is moved
                // first, so setCurrentStep sees no forward move and cannot submit again.
                TaskUtils.setCurrentTaskStep(no, stepCount.value!!)
                setCurrentStep(stepCount.value!!)
                showDialogByType.value = DialogType.SUBMIT_SUCCESS
            }
        }
    }

    //提交任务步骤
    private fun submitOfferStep() {
        val no = offerEntity.value!!.no
        // When reached through setCurrentStep, currentStep already holds the new step, so that
        // step is the one submitted.
        val step = currentStep.value!!
        Net.submitOfferStep(no, step) { result ->
            run {
                showDialogByType.value = DialogType.COIN_REWARD(result.reward)
            }
        }
    }

    //通知后台检测所有自忖在的回调是否符合要求
    private fun checkOfferFlag() {
        val no = offerEntity.value!!.no
        Net.checkOfferCallback(no) { result ->
            run {
                // Flag 1 means the backend accepted the callbacks and the whole offer is
                // submitted; any other value shows OFFER_NO_CALLBACK.
                if (result.flag == 1) {
                    submitOffer()
                } else {
                    showDialogByType.value = DialogType.OFFER_NO_CALLBACK
                }
            }
        }
    }


    //初始化当前步骤
    private fun initCurrentStep(isGet: Int, no: String) {
        val step: Int
        if (isGet == 1) { //已开始任务
            step = TaskUtils.getCurrentTaskStep(no)
        } else {
            // A task that is not started has its stored status cleared and returns to step -1.
            TaskUtils.clearTaskStatus(no)
            step =-1
        }

        setCurrentStep(step)
    }

    //初始化步骤数
    private fun initStepCount(result: OfferEntity) {
        // Replaces the default of 2 with the offer's actual number of steps.
        stepCount.value = result.step.size
    }

    //任务开始
    private fun offerStarted(result: OfferStartEntity) {
        // Step 0 is excluded in submitOfferOrStep, so this move never submits anything.
        setCurrentStep(0)
        offerEntity.value?.app_url = result.app_url
        jump2Brows() //跳转浏览器

        // The copy-comment dialog is shown at once; the reward dialog follows on the next dispatch.
        showDialogByType.value = DialogType.COPY_COMMENT
        showDialogByType.postValue(DialogType.COIN_REWARD(offerEntity.value!!.step[0].reward))
        //通知商品列表刷新
        EventBus.getDefault().post(OfferStarted())
        //再次获取商品详情，刷新任务状态，
        getOfferDetails(offerEntity.value!!.no)
    }

    //设置当前步骤(提供外部设置)
    fun setCurrentStep(step: Int) {
        // The stored step is read before it is overwritten, so the comparison below sees the
        // previous value.
        val oldStep = TaskUtils.getCurrentTaskStep(offerEntity.value?.no)
        Log.e("xxxxx oldStep  step", "$oldStep  $step")

        TaskUtils.setCurrentTaskStep(offerEntity.value?.no, step)

        currentStep.value = step
        // Only a strict forward move submits: for example, stored 1 and new 2 with a count of 3
        // calls submitOfferStep. Repeating the same step or going back only refreshes statuses.
        if (oldStep < step) {
            submitOfferOrStep(step)
        }
        // Step k marks earlier steps DONE and step k PROGRESS, while 3 marks all three DONE. Any
        // other value leaves the statuses as they were.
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

    // 跳转浏览器打开链接
    fun jump2Brows() {
        // app_url is filled from the start result in offerStarted.
        TaskUtils.jumpBrows(App.instance, offerEntity.value?.app_url)
    }

    //判断是否已安装该应用
    private fun checkAppInstall(): Boolean {
        return TaskUtils.checkTargetApp(App.instance, offerEntity.value?.package_name)
    }

    //关闭任务的计时器
    fun stopCounterDown() {
        countDownTimer?.cancel()
    }

    //判断试用时间是否已满足
    private fun trialIsEnough(): Boolean {
        val trialTime = trialSecondsLeft
        // True only for 0 or negative values above the sentinel: 0 gives true, while 30 and -99
        // give false.
        return if (trialTime <= 0 && trialTime > -99) {
            true
        } else {
            false
        }
    }

    //滑动VP检测当前步骤
    fun checkCurrentStep() {
        // Does nothing when no offer is loaded. Steps 2 and 3 and unknown values do nothing
        // either.
        offerEntity.value?.apply {
            //根据任务的类型和当前的步骤来检测步骤
            when (currentStep.value) {
                -1 -> {}
                0 -> {
                    // At step 0 with the app installed, type 3 moves on only once the trial time
                    // is met, and type 10 moves on at once.
                    if (checkAppInstall()) {
                        if (type == 3) {
                            if (trialIsEnough()) {
                                setCurrentStep(1)
                            }
                        } else if (type == 10)
                            // Moving from 0 to 1 submits step 1 through setCurrentStep when the
                            // step count is 2 or 3.
                            setCurrentStep(1)
                    }
                }
                1 -> {
                    if (type == 10) {
                        // At step 1, a type 10 offer asks the backend to check its callbacks; this
                        // may submit the whole offer.
                        checkOfferFlag() //通知后台检测所有在自己app 内中的回调是否符合要求
                        return
                    }
                }
                2 -> {}
                3 -> {}
                else -> {}
            }

        }

    }

    //执行步骤
    fun executeStep() {
        Log.e("xxxxx executeStep", currentStep.value.toString())
        if (currentStep.value == -1) {
            offerEntity.value?.apply {
                startOffer(this.no)
            }
        } else {
            //上传三张图片就从首页跳转到任务页面
            if (checkAppInstall()) {  //开始任务的时候存一做个标记，判断是否退出了
                // Flips the package's stored flag from its default true to false the first time
                // the app is found installed here.
                offerEntity.value?.package_name?.let {
                    if (MMKV.defaultMMKV().getBoolean(it, true)) {
                        MMKV.defaultMMKV().putBoolean(it, false)
                    }
                }
            }
            // The current step needs at least as many uploaded images as its img_example lists. If
            // not, the toast depends on state: status 0 asks for images, step status -1 says come
            // back tomorrow, anything else says awaiting review.
            if (offerEntity.value!!.step[currentStep.value!!].img_example.size > upLoadImages.size) {
                if (currentStepStatus == 0) {
                    ToastUtils.showShort(App.instance.getString(R.string.image_is_empty))
                } else {
                    if (offerEntity.value!!.step[currentStep.value!!].status == -1){
                        ToastUtils.showShort(App.instance.getString(R.string.come_tomorrow))
                    }else{
                        ToastUtils.showShort(App.instance.getString(R.string.wait_review))
                    }
                }
                Log.e("xxxxx", "没有图片可以提交")
                Log.e("xxxxx", "${currentStep.value}  $currentStepStatus")
            } else {
                Log.e("xxxxx", "准备提交图片")
                // Sends the current step's action and id together with all uploaded image paths.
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

    fun getCurrentStep_2() {

    }

    //添加上传的图片
    fun addUploadImg(upLoadImageUrl: String) {
        // Duplicates are kept, and remove drops only the first matching entry.
        upLoadImages.add(upLoadImageUrl)
    }

    //移除上传的图片
    fun removeUpLoadImg(upLoadImageUrl: String) {
        upLoadImages.remove(upLoadImageUrl)
    }

    //合成上传路径，用|分割
    private fun upLoadList2String(): String {
        var str = ""
        // map is used only for its side effect; for example, ["a","b","c"] gives "a|b|c".
        upLoadImages.map { url ->
            str = if (str.isEmpty()) {
                url
            } else {
                "$str|$url"
            }
        }
        return str
    }

    //副屏提交过程
    fun submitRecharge(no: String, action: String, stepId: Int) {
        Net.submitRechargeInfo(no, action, stepId, upLoadList2String()) {
            // On code 200 the offer is reloaded, the images are cleared and success is shown. Any
            // other code toasts the server message and keeps the images for another try.
            if (it.code == 200) {
                getOfferDetails(no)
                upLoadImages.clear()
                showDialogByType.value = DialogType.SUBMIT_SUCCESS
            }else{
                ToastUtils.showShort(it.msg)
            }
        }
    }

}
