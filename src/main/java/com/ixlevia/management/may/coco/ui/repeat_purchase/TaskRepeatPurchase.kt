/*
 * An activity that shows a multi-step repeat-purchase offer and drives it through a
 * TaskRepeatPurchaseViewModel. onCreate first reads the intent extras and paints a provisional
 * header from them. It then asks the view model for the offer details and wires LiveData observers
 * that redraw the header, the four step rows and the dialogs as values arrive. Each step row is a
 * LayoutTaskStepBinding restyled by updateStepLayout according to a StepStatus, and steps three
 * and four also build photo upload tiles once. EventBus handlers on the main thread pass uploaded
 * or removed images and install notices back into the view model, and a per-offer MMKV boolean
 * keyed by no hides the tap hint.
 */
package com.ixlevia.management.may.coco.ui.repeat_purchase

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.constants.AppInstall
import com.ixlevia.management.may.coco.constants.ImageUpLoadSuccess
import com.ixlevia.management.may.coco.constants.Notification
import com.ixlevia.management.may.coco.constants.RemoveImage
import com.ixlevia.management.may.coco.databinding.ActivityTaskRepeatPurchaseBinding
import com.ixlevia.management.may.coco.databinding.LayoutTaskStepBinding
import com.ixlevia.management.may.coco.dialog.DialogNormal
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.dialog.DialogRewardNoCoin
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.CopyUtils
import com.ixlevia.management.may.coco.utils.DisplayUtil
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.SpannableUtils
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import com.ixlevia.management.may.coco.widget.TaskPhotoLayout
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskRepeatPurchase : BaseActivity() {

    private lateinit var binding: ActivityTaskRepeatPurchaseBinding
    private lateinit var viewModel: TaskRepeatPurchaseViewModel
    /**
     * Offer identifier from the "no" extra. It also serves as the MMKV key for the tap flag, is
     * passed to dialogs and photo tiles, and is matched against AppInstall events.
     */
    var no = ""
    private var fire = 0
    private var eventName = ""
    private var iconUrl = ""
    private var reward = 0
    /**
     * Collects every TaskPhotoLayout built for steps three and four; the shown code only appends
     * to it.
     */
    private val views = mutableListOf<TaskPhotoLayout>()

    /**
     * Fields keep their defaults ("" and 0) when there are no extras. A missing string extra
     * becomes the text "null" through toString(), and a missing int becomes 0.
     */
    fun initParam() {
        val bundle = this.intent.extras
        if (bundle != null) {
            no = bundle.getString("no").toString()
            fire = bundle.getInt("fire")
            eventName = bundle.getString("name").toString()
            iconUrl = bundle.getString("icon").toString()
            reward = bundle.getInt("reward")
        }
    }

    /**
     * Shows the header from the extras so the screen has a title, icon and reward before the offer
     * details load.
     */
    fun initViewObservable() {
        initTaskTop()
    }

    /**
     * Order matters: the binding must exist before the header, observers and runnable touch it,
     * and initParam must run before getOfferDetails(no) so that the real offer number is
     * requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskRepeatPurchaseBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(TaskRepeatPurchaseViewModel::class.java)
        initParam()
        initViewObservable()
        viewModel.getOfferDetails(no)
        initObserver()
        initClick()
        // post only queues the first tick, so the runnable touches the binding after onCreate
        // returns.
        handler.post(imageSwitcherRunnable)
        setContentView(binding.root)
        GlideEngine.createGlideEngine().loadAsGifImage(this, R.drawable.white_tap, binding.lottieView)
    }

    /**
     * Runs on every return to this screen, for example after leaving to install or rate an app. It
     * re-hides the hint if the flag is set, stops the view model's countdown and re-evaluates
     * which step is current.
     */
    override fun onResume() {
        super.onResume()
        setClickStatus()
        viewModel.stopCounterDown()
        viewModel.checkCurrentStep()
    }

    private fun initClick() {
        binding.imgClose.setOnClickListener {
            finish()
        }
        binding.LLHelp.setOnClickListener {
            TaskUtils.jumpBrows(this, userInfo.value?.cash_group_url)
        }
    }

    private val images = listOf(R.drawable.arrow_animation, R.drawable.arrow_animation_2)
    private var currentIndex = 0
    private val handler = Handler(Looper.getMainLooper())

    // Cycles the arrow animation frames every 500 ms
    private val imageSwitcherRunnable = object : Runnable {
        override fun run() {
            // With two frames the index alternates 1, 0, 1…, so the first tick already shows
            // arrow_animation_2.
            currentIndex = (currentIndex + 1) % images.size
            binding.imgArrowAnimation.setImageResource(images[currentIndex])
            // Reschedules itself indefinitely; the only stop is the removeCallbacks call in
            // onDestroy.
            handler.postDelayed(this, 500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending callback stops the loop from touching the binding after the
        // activity is gone.
        handler.removeCallbacks(imageSwitcherRunnable)
    }

    private fun initObserver() {
        viewModel.offerEntity.observe(this) {
            // Assumes the view model never emits a null offer; a null value would throw here
            // through !!.
            initTaskTop(it!!)
            // Each offer emission also registers a stepCount observer inside initTaskStep.
            initTaskStep(it)
            // Replaces the reward that was taken from the extras with the reward of the loaded
            // offer.
            binding.tvRewardBottom.text = "${it.reward}"
        }
        // The emitted step itself is unused; the listener reads currentStep when the button is
        // tapped, so resetting it on each change only keeps one current listener.
        viewModel.currentStep.observe(this) { step ->
            initBottomClick()
        }
        viewModel.showDialogByType.observe(this) { dialogType ->
            showOfferDialog(dialogType)
        }
        viewModel.stepOneStatus.observe(this) {
            refreshStepOneLayout(it)
        }
        viewModel.stepTwoStatus.observe(this) {
            refreshStepTwoLayout(it)
        }
        viewModel.stepThreeStatus.observe(this) {
            refreshStepThreeLayout(it)
        }
        viewModel.stepFourStatus.observe(this) {
            refreshStepFourLayout(it)
        }
        // Only true closes the screen; false emissions are ignored.
        viewModel.finishAct.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * Step one looks the same before and during progress: a green badge, a white reward and its
     * description. A null offer yields an empty description, which hides the hint.
     */
    private fun refreshStepOneLayout(status: StepStatus?) {
        val stepOneDesc = viewModel.offerEntity.value?.step_one_desc ?: ""
        when (status) {
            StepStatus.UN_START -> {
                updateStepLayout(binding.layoutStepOne, "1", 1, R.color.white, R.color.white, "", stepOneDesc)
            }

            StepStatus.PROGRESS -> {
                updateStepLayout(binding.layoutStepOne, "1", 1, R.color.white, R.color.white, "", stepOneDesc)
            }

            StepStatus.DONE -> {
                // Passing the row's current reward text back lets updateStepLayout prefix it once,
                // turning "50" into "+ 50".
                updateStepLayout(
                    binding.layoutStepOne,
                    "\u221A",
                    1,
                    R.color.white,
                    R.color.half_white,
                    binding.layoutStepOne.tvRewardToday.text.toString(),
                    ""
                )
            }

            // A null status leaves the row untouched.
            null -> {
            }
        }
    }

    /**
     * Unlike step one, step two shows a gray badge and no description until it is in progress,
     * when it gets a green badge, a teal reward and step_two_desc.
     */
    private fun refreshStepTwoLayout(status: StepStatus?) {
        val stepTwoDesc = viewModel.offerEntity.value?.step_two_desc ?: ""
        when (status) {
            StepStatus.UN_START -> {
                updateStepLayout(binding.layoutStepTwo, "2", 0, R.color.white, R.color.half_white, "", "")
            }

            StepStatus.PROGRESS -> {
                updateStepLayout(binding.layoutStepTwo, "2", 1, R.color.white, R.color.teal_200, "", stepTwoDesc)
            }

            StepStatus.DONE -> {
                updateStepLayout(
                    binding.layoutStepTwo,
                    "\u221A",
                    1,
                    R.color.white,
                    R.color.half_white,
                    binding.layoutStepTwo.tvRewardToday.text.toString(),
                    ""
                )
            }

            null -> {
            }
        }
    }

    /**
     * Step three never shows a description. Its photo tiles are built only while in progress, and
     * only when the offer has three or four steps.
     */
    private fun refreshStepThreeLayout(status: StepStatus?) {
        when (status) {
            StepStatus.UN_START -> {
                updateStepLayout(binding.layoutStepThree, "3", 0, R.color.white, R.color.half_white, "", "")
            }

            StepStatus.PROGRESS -> {
                updateStepLayout(binding.layoutStepThree, "3", 1, R.color.white, R.color.teal_200, "", "")
                if (viewModel.stepCount.value == 3 || viewModel.stepCount.value == 4) {
                    // The empty-container check keeps repeated PROGRESS emissions from adding
                    // duplicate tiles. The DONE state only hides the container, so existing tiles
                    // are never rebuilt.
                    if (binding.layoutStepThree.llPhotoView.childCount == 0) {
                        // If the offer has not loaded yet nothing is built, and a later PROGRESS
                        // emission tries again because the container is still empty.
                        viewModel.offerEntity.value?.let { offerDetail ->
                            for (i in offerDetail.img_example.indices) {
                                // The layout's first argument comes from step3_img_example at the
                                // same index as img_example; where step3_img_example is shorter,
                                // the example image itself is used, as step four does.
                                val view = TaskPhotoLayout(
                                    this,
                                    offerDetail.step3_img_example.getOrElse(i) { offerDetail.img_example[i] }.img,
                                    no
                                )
                                // Each tile gets the example image at index i together with the
                                // offer's package_name.
                                view.setImage(offerDetail.img_example[i].img, offerDetail.package_name)
                                // The supplied check callback always answers true.
                                view.setCheckStep(object : TaskPhotoLayout.OnCheckTaskStep {
                                    override fun check(): Boolean {
                                        return true
                                    }
                                })
                                views.add(view)
                                // Each tile is added with MATCH_PARENT width and height inside
                                // llPhotoView.
                                binding.layoutStepThree.llPhotoView.addView(
                                    view,
                                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                )
                            }
                        }
                    }
                }
            }

            StepStatus.DONE -> {
                updateStepLayout(
                    binding.layoutStepThree,
                    "\u221A",
                    1,
                    R.color.white,
                    R.color.half_white,
                    binding.layoutStepThree.tvRewardToday.text.toString(),
                    ""
                )
            }

            null -> {
            }
        }
    }

    /**
     * When the offer is not loaded, the flag reads as null, neither comparison matches, and the
     * status alone decides the look.
     */
    private fun refreshStepFourLayout(status: StepStatus?) {
        // Step four keeps its not-started look while the flag is 0 or 2
        if (viewModel.offerEntity.value?.reset_pay_task_step4_flag == 0 ||
            viewModel.offerEntity.value?.reset_pay_task_step4_flag == 2
        ) {
            updateStepLayout(binding.layoutStepFour, "4", 0, R.color.white, R.color.half_white, "", "")
        } else {
            when (status) {
                StepStatus.UN_START -> {
                    updateStepLayout(binding.layoutStepFour, "4", 0, R.color.white, R.color.half_white, "", "")
                }

                StepStatus.PROGRESS -> {
                    updateStepLayout(binding.layoutStepFour, "4", 1, R.color.white, R.color.teal_200, "", "")
                    if (viewModel.stepCount.value == 3 || viewModel.stepCount.value == 4) {
                        if (binding.layoutStepFour.llPhotoView.childCount == 0) {
                            viewModel.offerEntity.value?.let { offerDetail ->
                                for (i in offerDetail.img_example.indices) {
                                    // Unlike step three, both the first argument and the shown
                                    // image come from img_example at the same index.
                                    val view = TaskPhotoLayout(
                                        this@TaskRepeatPurchase,
                                        offerDetail.img_example[i].img,
                                        no
                                    )
                                    view.setImage(offerDetail.img_example[i].img, offerDetail.package_name)
                                    view.setCheckStep(object : TaskPhotoLayout.OnCheckTaskStep {
                                        override fun check(): Boolean {
                                            return true
                                        }
                                    })
                                    views.add(view)
                                    binding.layoutStepFour.llPhotoView.addView(
                                        view,
                                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                    )
                                }
                            }
                        }
                    }
                }

                StepStatus.DONE -> {
                    updateStepLayout(
                        binding.layoutStepFour,
                        "\u221A",
                        1,
                        R.color.white,
                        R.color.half_white,
                        binding.layoutStepFour.tvRewardToday.text.toString(),
                        ""
                    )
                }

                null -> {
                }
            }
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this on every step change
     * leaves exactly one.
     */
    private fun initBottomClick() {
        with(binding) {
            bottomLL.setOnClickListener {
                // Remembers that the bottom button was tapped for this offer
                MMKV.defaultMMKV().putBoolean(no, true)
                // Hides the hint views right away, since the flag was just stored.
                setClickStatus()
                // currentStep is read after executeStep returns, so the toasts below depend on
                // whatever value it holds at that moment.
                viewModel.executeStep()
                if (viewModel.currentStep.value == 3) {
                    // These toasts cover the same two flag values, 0 and 2, that keep step four in
                    // its not-started look.
                    if (viewModel.offerEntity.value?.reset_pay_task_step4_flag == 0) {
                        ToastUtils.showShort(getString(R.string.after_review))
                    } else if (viewModel.offerEntity.value?.reset_pay_task_step4_flag == 2) {
                        ToastUtils.showShort(getString(R.string.the_next))
                    }
                }
            }
        }
        // Runs when the listener is installed, not on each tap.
        Log.e("xxxxxx", "${viewModel.currentStep.value}   ${viewModel.offerEntity.value?.reset_pay_task_step4_flag}")
    }

    /**
     * Handles the dialog types emitted by the view model: a coin reward, an offer with no
     * callback, and copying the comment before rating.
     */
    private fun showOfferDialog(dialogType: DialogType) {
        when (dialogType) {
            is DialogType.COIN_REWARD -> {
                val coin = dialogType.coins
                // Posts the Notification with the coin amount before any dialog appears.
                EventBus.getDefault().post(Notification(coin))
                Log.e("xxxxx", "DialogType.COIN_REWARD")
                // Without a submitBean a plain reward dialog closes the screen on the last step,
                // for example step 2 of a two-step offer. With one, the no-coin dialog shows the
                // submit details and closes only at step 4.
                if (viewModel.submitBean == null) {
                    DialogReward.show(this, coin, false, 0, no) {
                        if (viewModel.currentStep.value == viewModel.stepCount.value) {
                            finish()
                        }
                    }
                } else {
                    viewModel.submitBean?.let {
                        DialogRewardNoCoin.show(this, coin, true, it.additional_reward, it.success_conditions, it.completion_conditions, it.money, no) {
                            if (viewModel.currentStep.value == 4) {
                                finish()
                            }
                        }
                    }
                }
            }

            is DialogType.OFFER_NO_CALLBACK -> {
                // Builds the message from the please_complete format with the step two title, the
                // word for coins and the offer reward.
                val msg = String.format(
                    getString(R.string.please_complete),
                    viewModel.offerEntity.value!!.step_two_title,
                    getString(R.string.coins),
                    viewModel.offerEntity.value!!.reward.toString()
                )
                val colored = SpannableUtils.changeColor(this, msg, viewModel.offerEntity.value!!.reward.toString(), R.color.ffcc00)
                val content = SpannableUtils.replaceImage(this, colored, getString(R.string.coins), R.drawable.coin).toString()
                // The callback is empty, so the dialog only informs.
                DialogNormal.show(this, content) {

                }
            }

            is DialogType.COPY_COMMENT -> {
                // An empty comment skips the dialog and goes straight to rating and step two; the
                // return prevents the dialog below from showing.
                if (TextUtils.isEmpty(viewModel.offerEntity.value!!.comment)) {
                    viewModel.openAppRating()
                    viewModel.setCurrentStep(2)
                    return
                }
                DialogNormal.show(
                    this,
                    getString(R.string.comment),
                    viewModel.offerEntity.value!!.comment,
                    getString(R.string.to_paste)
                ) {
                    // After confirmation it opens the rating, moves the view model to step two and
                    // copies the comment so the user can paste it.
                    viewModel.openAppRating()
                    viewModel.setCurrentStep(2)
                    CopyUtils.copyToClipboard(
                        this,
                        viewModel.offerEntity.value!!.comment
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * Restyles one step row. numBg 0 gives a gray badge and any other value a green one. A num of
     * "√" switches to the done look, and hint is shown as HTML or hidden when empty.
     */
    private fun updateStepLayout(
        bind: LayoutTaskStepBinding,
        num: String,
        numBg: Int,
        titleColor: Int,
        rewardColor: Int,
        rewardText: String,
        hint: String
    ) {
        bind.tvStepNum.text = num
        bind.tvStepNum.background = AppCompatResources.getDrawable(
            this,
            if (numBg == 0) R.drawable.solid_gray_15 else R.drawable.solid_green_15
        )
        // The done marker replaces the badge with a check drawable, clears its text and hides the
        // photo tiles.
        if (num == "\u221A") {
            bind.tvStepNum.background = AppCompatResources.getDrawable(this, R.drawable.check_green)
            bind.tvStepNum.text = ""
            bind.llPhotoView.visibility = View.GONE
        }
        bind.tvStepTitle.setTextColor(getColor(titleColor))
        bind.tvRewardToday.setTextColor(getColor(rewardColor))
        // The "+" guard makes the prefix one-time: "30" becomes "+ 30", and later DONE calls that
        // pass "+ 30" change nothing. An empty rewardText keeps the current text.
        if (!bind.tvRewardToday.text.contains("+")) {
            bind.tvRewardToday.text = if (TextUtils.isEmpty(rewardText)) bind.tvRewardToday.text else "+ $rewardText"
        }
        // The step description is parsed as HTML; an empty one hides the view.
        bind.tvStepHint.text = HtmlCompat.fromHtml(hint, HtmlCompat.FROM_HTML_MODE_LEGACY)
        bind.tvStepHint.visibility = if (TextUtils.isEmpty(hint)) View.GONE else View.VISIBLE
    }

    /**
     * Fills the header from the extras only; the equals sign and money stay as laid out until the
     * offer loads.
     */
    private fun initTaskTop() = with(binding) {
        tvTitle.text = eventName
        GlideEngine.createGlideEngine()
            .loadRoundImage(this@TaskRepeatPurchase, iconUrl, imgOfferIcon, DisplayUtil.dip2px(this@TaskRepeatPurchase, 3f))
        tvCoin.text = "$reward"
        tvRewardBottom.text = "$reward"
    }

    /**
     * Header from the loaded offer, which adds the equals sign and local money. The step-count
     * hint uses stepCount as it stands at that moment, so a null value shows as "null".
     */
    private fun initTaskTop(offerEntity: OfferEntity) {
        with(binding) {
            tvTitle.text = offerEntity.name
            GlideEngine.createGlideEngine()
                .loadRoundImage(this@TaskRepeatPurchase, offerEntity.icon, imgOfferIcon, DisplayUtil.dip2px(this@TaskRepeatPurchase, 3f))
            tvCoin.text = offerEntity.reward.toString()
            tvEqual.visibility = View.VISIBLE
            tvMoney.text = "${offerEntity.local_money}"
            tvStepHint.text = String.format(getString(R.string.making_money_in), viewModel.stepCount.value.toString())
        }
    }

    /**
     * Row visibility is cumulative: a count of 3 shows rows one to three. Rows are only ever made
     * visible here, never hidden.
     */
    private fun initTaskStep(offerEntity: OfferEntity) {
        viewModel.stepCount.observe(this) { stepCount ->
            if (stepCount >= 1) binding.layoutStepOne.root.visibility = View.VISIBLE
            if (stepCount >= 2) binding.layoutStepTwo.root.visibility = View.VISIBLE
            if (stepCount >= 3) binding.layoutStepThree.root.visibility = View.VISIBLE
            if (stepCount >= 4) binding.layoutStepFour.root.visibility = View.VISIBLE
        }

        // Sets the plain number, title and unprefixed reward for each row before the status
        // observers restyle them.
        binding.layoutStepOne.let {
            it.tvStepNum.text = "1"
            it.tvStepTitle.text = offerEntity.step_one_title
            it.tvRewardToday.text = offerEntity.step_one_reward.toString()
        }
        binding.layoutStepTwo.let {
            it.tvStepNum.text = "2"
            it.tvStepTitle.text = offerEntity.step_two_title
            it.tvRewardToday.text = offerEntity.step_two_reward.toString()
        }
        binding.layoutStepThree.let {
            it.tvStepNum.text = "3"
            it.tvStepTitle.text = offerEntity.step_three_title
            it.tvRewardToday.text = offerEntity.step_three_reward.toString()
        }
        binding.layoutStepFour.let {
            it.tvStepNum.text = "4"
            it.tvStepTitle.text = offerEntity.step_four_title
            it.tvRewardToday.text = offerEntity.step_four_reward.toString()
        }
    }

    /**
     * Hides the tap hint once the offer's flag is set; nothing here shows the hint again.
     */
    fun setClickStatus() {
        if (MMKV.defaultMMKV().getBoolean(no, false)) {
            binding.textView9.visibility = View.GONE
            binding.imageView10.visibility = View.GONE
            binding.lottieView.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ImageUpLoadSuccess) {
        // Records the uploaded URL, then simulates a tap on the bottom button. That runs the same
        // path as a real tap, including storing the flag and calling executeStep.
        viewModel.addUploadImg(event.upLoadImageUrl)
        binding.bottomLL.performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoveImage) {
        // Removes the URL only; it triggers no step change.
        viewModel.removeUpLoadImg(event.upLoadImageUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppInstall) {
        // Only install events for this offer count. They reset the view model to step one, then
        // stop the countdown and re-check the step, in the same order as onResume.
        if (event.no == no) {
            viewModel.setCurrentStep(1)
            viewModel.stopCounterDown()
            viewModel.checkCurrentStep()
        }
    }

}
