/*
 * Drives a multi-step offer task screen: it loads an offer's details, derives how many steps its
 * type has, restores the saved step, and exposes the step, four step statuses, the dialog to show
 * and a finish flag as LiveData. User actions go through executeStep, while checkCurrentStep
 * re-evaluates progress from outside calls and trial timer ticks. Both move the task forward only
 * through setCurrentStep, which saves the step via TaskUtils, reports newly reached intermediate
 * steps to the server and recomputes the statuses. A main-thread runnable polls for the target app
 * after the store is opened, and screenshot URLs build up in upLoadImages until a submit sends
 * them.
 */
package com.ixlevia.management.may.coco.ui.repeat_purchase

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
import com.ixlevia.management.may.coco.constants.Notification
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.entity.OfferStartEntity
import com.ixlevia.management.may.coco.entity.SubmitBean
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus

class TaskRepeatPurchaseViewModel : BaseViewModel() {

    /**
     * Set by getOfferDetails; until then most methods do nothing, or throw where they use !!.
     */
    val offerEntity = MutableLiveData<OfferEntity>()

    /**
     * Step index: -1 means the offer has not been taken, 0 is the install step, and higher values
     * count completed steps up to the step count.
     */
    val currentStep = MutableLiveData<Int>()

    /**
     * 步骤的数量
     */
    val stepCount = MutableLiveData<Int>(2)

    /**
     * 各步骤的状态
     */
    val stepOneStatus = MutableLiveData<StepStatus>(StepStatus.UN_START)
    val stepTwoStatus = MutableLiveData<StepStatus>(StepStatus.UN_START)
    val stepThreeStatus = MutableLiveData<StepStatus>(StepStatus.UN_START)
    val stepFourStatus = MutableLiveData<StepStatus>(StepStatus.UN_START)

    /**
     * 弹窗类型
     */
    val showDialogByType = MutableLiveData<DialogType>(DialogType.NO_DIALOG)


    /**
     * Becomes true once the task has been removed from the user's list, telling the screen to
     * close.
     */
    val finishAct = MutableLiveData(false)

    private var countDownTimer: CountDownTimer? = null

    /**
     * URLs added and removed by the screen; duplicates are kept, and a submit needs at least as
     * many as the offer has img_example entries.
     */
    private var upLoadImages: MutableList<String> = mutableListOf()


    //the counter down timer for try it out task
    private var trialSecondsLeft = -99



    /**
     * Bound to the main looper, so the runnable and its reposts run on the main thread, where
     * LiveData.value may be set.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    val runnable = object : Runnable {
        // Re-posts itself every 5000 ms until the target package is found, then posts a
        // Notification with the first-step reward and stops. If the app is found before an offer
        // is loaded, it stops without posting.
        override fun run() {
            Log.e("xxxxxx333", "Task is running")
            if (checkAppInstall()) {
                offerEntity.value?.let {
                    EventBus.getDefault().post(Notification(it.step_one_reward))
                    handler.removeCallbacks(this)
                }
            } else {
                //设置五秒
                handler.postDelayed(this, 5000)
            }
        }
    }

    /**
     * 点击item 后获取任务详情
     * @param taskNo String
     */
    fun getOfferDetails(taskNo: String) {

        // Order matters: the step count and the offer must be set before initCurrentStep, because
        // setCurrentStep reads both.
        Net.taskDetails(taskNo) {
            initStepCount(it)
            offerEntity.value = it
            Log.e("xxxxx offerEntity.value?.is_get", "${offerEntity.value?.is_get}")
            // if is_get =1  using currentStep - > start task
            initCurrentStep(offerEntity.value?.is_get ?: 0, taskNo)
            // The trial countdown starts from full_time and is reset only here, not each time a
            // timer is created.
            trialSecondsLeft = it.full_time
        }
    }

    /**
     * step 1,领取任务
     */
    private fun startOffer(taskNo: String) {
        // An offer whose app is already on the device is not started; it is removed from the
        // user's tasks and the screen finishes instead.
        if (checkAppInstall()) {
            removeTaskFromList(taskNo)
            return
        }

        Net.startTask(taskNo) {
            offerStarted(it)
            EventBus.getDefault().post(OfferStarted())
        }
    }

    /**
     * Submits the step when it lies between the first and the last step.
     * @param step Int
     */
    private fun submitOfferOrStep(step: Int) {
        Log.e("xxxxx  stepCountValue=", stepCount.value.toString())
        // Only intermediate steps are reported. With stepCount 3, steps 1 and 2 call
        // submitOfferStep, step 3 does not (3 < 3 is false), and step 0 never does. A count other
        // than 2, 3 or 4 skips reporting.
        stepCount.value?.let { stepCountValue ->
            Log.e("xxxxx  stepCountValue=", stepCountValue.toString())
            /**
             * step 0 no need call submit step interface
             */
            if (step != 0
                && (stepCountValue == 2 || stepCountValue == 3 || stepCountValue == 4)
                && step < stepCountValue
            ) {
                submitOfferStep()
            }
        }
    }


    /**
     * At step 2 the images go in the first upload argument as the order screenshot, the list is
     * cleared and the step moves to 3. At step 3 they go in the second argument as receipt
     * confirmation and the step moves to 4, without clearing. With stepCount 4, moving to 3 also
     * reports that step, while moving to 4 does not. Both paths show a zero-coin reward dialog.
     */
    private fun submitRepeatPurchase() {
        Log.e("xxxxx  stepCountValue=", stepCount.value.toString())
        stepCount.value?.let { stepCountValue ->
            val no = offerEntity.value!!.no
            Log.e("xxxxx  stepCountValue=", stepCountValue.toString())
            currentStep.value?.let {
                if (it == 2) {
                    //下单截图
                    Net.repeatPurchaseSubmit(no, upLoadList2String(), "") {
                        Log.e("xxxxx  stepCountValue=", stepCountValue.toString())
                        upLoadImages.clear()
                        setCurrentStep(3)
                        submitBean = it
                        showDialogByType.value = DialogType.COIN_REWARD(0)
                    }

                } else if (it == 3) {
                    //确认收货
                    Net.repeatPurchaseSubmit(no, "", upLoadList2String()) {
                        Log.e("xxxxx  stepCountValue=", stepCountValue.toString())
                        submitBean = it
                        setCurrentStep(4)
                        showDialogByType.value = DialogType.COIN_REWARD(0)
                    }
                }
            }
        }

    }

    /**
     * 无法领取的需要，从我的任务中将任务移除
     * @param no String
     */
    private fun removeTaskFromList(no: String) {
        // Posts OfferStarted so that task lists refresh, then closes the screen.
        Net.removeTask(no) {
            EventBus.getDefault().post(OfferStarted())
            finishAct.value = true
        }
    }

    /**
     * Result of the latest successful submit call; each such call replaces it.
     */
    var submitBean: SubmitBean? = null

    /**
     * 提交审核
     */
    private fun submitOffer() {

        // Written before the image check, so the flag is set even when the submit stops for
        // missing images.
        MMKV.defaultMMKV().putBoolean(MMKVKey.AUTO_JUMP_TASK, true)

        val no = offerEntity.value!!.no
        if (offerEntity.value!!.img_example.count() > upLoadImages.count()) {
            ToastUtils.showShort(App.instance.getString(R.string.image_is_empty))
            return
        }

        Net.submitOffer(no, upLoadList2String()) {
            // Jumps straight to the final step. Because that step equals stepCount, setCurrentStep
            // does not also report it as an intermediate step. The reward shown is step_two_reward
            // for two-step offers and step_three_reward for any other count.
            setCurrentStep(stepCount.value!!)
            submitBean = it
            val coin = if (stepCount.value == 2) {
                offerEntity.value!!.step_two_reward
            } else {
                offerEntity.value!!.step_three_reward
            }
            showDialogByType.value = DialogType.COIN_REWARD(coin)
        }
    }

    private fun submitOfferStep() {
        val no = offerEntity.value!!.no
        val step = currentStep.value!!
        // currentStep already holds the new step here, because setCurrentStep assigns it before
        // calling submitOfferOrStep.
        Net.submitOfferStep(no, step) {
            showDialogByType.value = DialogType.COIN_REWARD(it.reward)
        }
    }

    //check the screen shot is OK and can be get the reward
    private fun checkOfferFlag() {
        val no = offerEntity.value!!.no
        Net.checkOfferCallback(no) {

            // A flag of 1 lets the final submit run; any other value shows the no-callback dialog.
            if (it.flag == 1) {
                submitOffer()
            } else {
                showDialogByType.value = DialogType.OFFER_NO_CALLBACK
            }
        }
    }


    /**
     * 初始化进度，未领取时为 -1
     * @param isGet Int
     * @param taskNo String
     */
    private fun initCurrentStep(isGet: Int, taskNo: String) {
        Log.e("xxxxx-isStart-isGet",isGet.toString())
        // Offers not yet taken start at -1 and their stored step is cleared; taken offers resume
        // from the step TaskUtils saved.
        var result = -1
        if (isGet == 1) {
            result = TaskUtils.getCurrentTaskStep(taskNo)
        } else {
            TaskUtils.clearTaskStatus(taskNo)
        }
        Log.e("xxxxx", "initCurrentStep  " + result)
        setCurrentStep(result)
    }


    /**
     * start offer success,current step =0 then jump to target app store/google play
     */
    private fun offerStarted(result: OfferStartEntity) {
        setCurrentStep(0)
        offerEntity.value?.apply {
            app_url = result.app_url
        }
        jump2Brows()
    }


    /**
     * 保存当前步骤并更新各步骤状态
     * -1 为未开始
     * @param step
     */
    fun setCurrentStep(step: Int) {
        // Reads the step saved before this call, so only forward moves such as 0 to 1 trigger a
        // server report; moving back or staying put does not.
        val oldStep = TaskUtils.getCurrentTaskStep(offerEntity.value?.no)
        Log.e("xxxxx oldStep  step", "$oldStep  $step")
        TaskUtils.setCurrentTaskStep(offerEntity.value?.no, step)

        currentStep.value = step
        if (oldStep < step) {
            //do submit step here
            submitOfferOrStep(step)
        }

        // Each status is DONE below the step, PROGRESS at it and UN_START above it, so step 2
        // gives DONE, DONE, PROGRESS, UN_START. A step outside -1..4 leaves the statuses as they
        // were. postValue delivers them on the main thread later.
        when (step) {
            -1 -> {
                stepOneStatus.postValue(StepStatus.UN_START)
                stepTwoStatus.postValue(StepStatus.UN_START)
                stepThreeStatus.postValue(StepStatus.UN_START)
                stepFourStatus.postValue(StepStatus.UN_START)
            }
            0 -> {
                stepOneStatus.postValue(StepStatus.PROGRESS)
                stepTwoStatus.postValue(StepStatus.UN_START)
                stepThreeStatus.postValue(StepStatus.UN_START)
                stepFourStatus.postValue(StepStatus.UN_START)
            }
            1 -> {
                stepOneStatus.postValue(StepStatus.DONE)
                stepTwoStatus.postValue(StepStatus.PROGRESS)
                stepThreeStatus.postValue(StepStatus.UN_START)
                stepFourStatus.postValue(StepStatus.UN_START)
            }
            2 -> {
                stepOneStatus.postValue(StepStatus.DONE)
                stepTwoStatus.postValue(StepStatus.DONE)
                stepThreeStatus.postValue(StepStatus.PROGRESS)
                stepFourStatus.postValue(StepStatus.UN_START)
            }
            3 -> {
                stepOneStatus.postValue(StepStatus.DONE)
                stepTwoStatus.postValue(StepStatus.DONE)
                stepThreeStatus.postValue(StepStatus.DONE)
                stepFourStatus.postValue(StepStatus.PROGRESS)
            }
            4 -> {
                stepOneStatus.postValue(StepStatus.DONE)
                stepTwoStatus.postValue(StepStatus.DONE)
                stepThreeStatus.postValue(StepStatus.DONE)
                stepFourStatus.postValue(StepStatus.DONE)
            }
        }
    }

    /**
     * 根据任务类型初始化步骤的数量
     */
    private fun initStepCount(result: OfferEntity) {
        // Types 3, 10 and 23 map to 3, 2 and 4 steps; any other type keeps the previous count,
        // which starts at 2.
        when (result.type) {
            3 -> stepCount.value = 3
            10 -> stepCount.value = 2
            23 -> stepCount.value = 4
        }
    }

    private fun createCountDownTimer(time: Int): CountDownTimer? {
        // The timer runs fa_num seconds with 1-second ticks. trialSecondsLeft starts from
        // full_time and drops by 1 per tick. Once it reaches 0 or below, checkCurrentStep runs on
        // every remaining tick. A trial run again replaces the running timer rather than adding
        // one.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time * 1000L, 1 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                Log.e("xxxxx", trialSecondsLeft.toString())
                // Decremented before the check, so with full_time 3 the third tick is the first to
                // call checkCurrentStep.
                trialSecondsLeft--
                if (trialSecondsLeft <= 0) {
                    checkCurrentStep()
                }
            }

            override fun onFinish() {
            }
        }
        return countDownTimer
    }

    private fun jump2Brows() {
        // Removing the runnable first keeps a single polling chain when the store is opened more
        // than once.
        handler.removeCallbacks(runnable)
        handler.post(runnable)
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
            // fa_num is the timer length in seconds.
            createCountDownTimer(it.fa_num)?.start()
        }
    }

    fun stopCounterDown() {
        countDownTimer?.cancel()
    }

    /**
     * Stops the install polling when the ViewModel is cleared.
     */
    override fun onCleared() {
        handler.removeCallbacks(runnable)
    }

    /**
     * 检查当前步骤
     */
    fun checkCurrentStep() {
        offerEntity.value?.let {
            when (currentStep.value) {
                -1 -> {}
                // Step 0 advances once the app is present; for type 3 this also goes through
                // trialIsEnough, which returns true.
                0 -> {
                    if (checkAppInstall()) {
                        when (it.type) {
                            3 -> if (trialIsEnough()) setCurrentStep(1)
                            10 -> setCurrentStep(1)
                            23 -> setCurrentStep(1)
                        }
                    }
                }
                1 -> {
                    // Types 10 and 23 ask the server whether the offer callback arrived; type 3
                    // does nothing at this step.
                    if (it.type == 10) checkOfferFlag()
                    if (it.type == 23) checkOfferFlag()
                }
                2 -> {}
                3 -> {

                }
                4 -> {

                }
            }

        }
    }


    fun executeStep() {
        Log.e("xxxxx executeStep", "${currentStep.value}")
        // Acts on the current step: -1 takes the offer, 0 installs the app or starts the trial, 1
        // opens the app or shows the copy-comment dialog, and 2 and 3 upload screenshots. Step 4
        // and unknown steps do nothing.
        when (currentStep.value) {
            -1 -> {
                offerEntity.value?.let { offer -> startOffer(offer.no) }
            }
            0 -> {
                offerEntity.value?.let {
                    // 判断是否安装，安装的话直接 jump 到下一步
                    if (checkAppInstall()) {
                        if (it.type == 3) {
                            startTryItOutApp()
                        } else {
                            setCurrentStep(1)
                        }

                    } else {
                        jump2Brows() //跳转到商店
                    }
                }
            }
            1 -> {
                offerEntity.value?.let {
                    // Type 10 only opens the app and leaves advancing to checkCurrentStep; type 23
                    // moves to step 2 only if opening succeeds.
                    when (it.type) {
                        //启动 app 跳转
                        10 -> TaskUtils.openTargetApp(App.instance, it.package_name)
                        //启动 app 成功后进入下一步
                        23 -> if (TaskUtils.openTargetApp(App.instance, it.package_name)) setCurrentStep(2)
                        //展示弹窗
                        3 -> showDialogByType.postValue(
                            DialogType.COPY_COMMENT
                        )
                    }
                }
            }
            2 -> {
                offerEntity.value!!.run {
                    Log.e(
                        "xxxxx  上传图片长度对比",
                        img_example.count().toString() + "  " + upLoadImages.count()
                    )
                    // Blocks the upload with a toast until there are as many images as examples;
                    // with 2 examples and 1 image, only the toast appears.
                    if (img_example.count() > upLoadImages.count()) {
                        ToastUtils.showShort(App.instance.getString(R.string.image_is_empty))
                    } else {
                        submitRepeatPurchase()
                    }
                }
            }
            3 -> {
                offerEntity.value!!.run {
                    Log.e(
                        "xxxxx  上传图片长度对比",
                        img_example.count().toString() + "  " + upLoadImages.count()
                    )
                    if (img_example.count() > upLoadImages.count()) {
                        ToastUtils.showShort(App.instance.getString(R.string.image_is_empty))
                    } else {
                        submitRepeatPurchase()
                    }
                }
            }
        }
        Log.e("xxxxx executeStep-End", "${currentStep.value}")
    }

    fun addUploadImg(upLoadImageUrl: String) {
        upLoadImages.add(upLoadImageUrl)
    }

    fun removeUpLoadImg(upLoadImageUrl: String) {
        // Removes only the first equal entry when the URL was added twice.
        upLoadImages.remove(upLoadImageUrl)
    }

    /**
     * Joins the URLs with "|": ["a", "b"] becomes "a|b", and an empty list gives an empty string.
     */
    private fun upLoadList2String(): String {
        var strings = ""
        upLoadImages.forEach {
            if (strings.isEmpty()) {
                strings = it
            } else {
                strings += "|$it"
            }
        }
        return strings
    }

    private fun trialIsEnough(): Boolean {
        return true
    }
}
