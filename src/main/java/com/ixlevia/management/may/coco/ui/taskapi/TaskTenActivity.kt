/*
 * Shows the step-by-step screen for one offer task. It first fills the header from the launching
 * Intent extras, then asks TaskTenViewModel for the offer details and redraws the header and step
 * cards when they arrive. From there the view model's LiveData drive the screen: per-step statuses
 * restyle each step card, DialogType values pick which dialog opens, and finishAct closes the
 * screen. Tapping the bottom bar stores a per-offer flag in MMKV, hides the tap hint and asks the
 * view model to run the current step. EventBus handlers pass image upload, image removal and app
 * install events to the view model.
 */
package com.ixlevia.management.may.coco.ui.taskapi

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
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
import com.ixlevia.management.may.coco.constants.RemoveImage
import com.ixlevia.management.may.coco.databinding.ActivityTaskTenBinding
import com.ixlevia.management.may.coco.databinding.LayoutTaskStepBinding
import com.ixlevia.management.may.coco.dialog.DialogNormal
import com.ixlevia.management.may.coco.dialog.DialogNotCallbackRecommend
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.CopyUtils
import com.ixlevia.management.may.coco.utils.DisplayUtil
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.NumberUtils
import com.ixlevia.management.may.coco.utils.SpannableUtils
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.widget.TaskPhotoLayout
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskTenActivity : BaseActivity() {
    companion object {
        /**
         * Shared by every instance in the process: set to the offer number in initParam and reset
         * to an empty string in onDestroy.
         */
        var userProgressNo: String=""
        var isRunning: Boolean = false
    }

    /**
     * Offer number from the extras; it is the MMKV key for the tap flag and is matched against
     * AppInstall events.
     */
    var no: String = ""
    private var eventName: String = ""
    private var iconUrl: String = ""
    private var fire: Int = 0
    private var reward: Int = 0
    private lateinit var binding: ActivityTaskTenBinding
    private lateinit var viewModel: TaskTenViewModel

    /**
     * With no extras every field keeps its default. A missing string key gives null, and
     * toString() turns that into the text "null". getInt gives 0 for a missing key.
     */
    private fun initParam() {
        val bundle = intent.extras
        bundle?.let {
            no = bundle.getString("no").toString()
            userProgressNo = no
            fire = bundle.getInt("fire")
            eventName = bundle.getString("name").toString()
            iconUrl = bundle.getString("icon").toString()
            reward = bundle.getInt("reward")
        }

    }

    /**
     * Fills the header from the extras alone, so it shows something before the offer details load.
     */
    private fun initViewObservable() {
        initTaskTop()
    }

    /**
     * Index into images; with two drawables it goes 0, 1, 0, 1 and so on.
     */
    private var currentIndex = 0
    private val images = listOf(R.drawable.arrow_animation, R.drawable.arrow_animation_2)
    private val views = mutableListOf<TaskPhotoLayout>()

    /**
     * initParam must run before getOfferDetails so that no is already set. The observers are
     * registered after that call, and LiveData still delivers the latest value to an observer that
     * is added later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskTenBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[TaskTenViewModel::class.java]
        setContentView(binding.root)
        initParam()
        viewModel.getOfferDetails(no)
        initViewObservable()
        initObserver()
        initClick()
        handler.post(imageSwitcherRunnable)
        GlideEngine.createGlideEngine().loadAsGifImage(this,R.drawable.white_tap,binding.lottieView)
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself on every run, so the arrow keeps animating until onDestroy removes the
     * callback.
     */
    private val imageSwitcherRunnable = object : Runnable {
        override fun run() {
            currentIndex = (currentIndex + 1) % images.size
            binding.imgArrowAnimation.setImageResource(images[currentIndex])
            handler.postDelayed(this, 500) // 500ms 切换一次图片
        }
    }

    /**
     * Runs each time the screen comes back to the front, for example after the user leaves to
     * install or rate the app. It stops the countdown, checks the step again and re-applies the
     * hidden tap hint.
     */
    override fun onResume() {
        super.onResume()
        viewModel.stopCounterDown()
        viewModel.checkCurrentStep()
        setClickStatus()
    }

    /**
     * Removing the runnable here stops the 500 ms loop from touching the views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        userProgressNo=""
        handler.removeCallbacks(imageSwitcherRunnable)
    }
    private fun initClick() {
        binding.imgClose.setOnClickListener { finish() }
        binding.LLHelp.setOnClickListener { TaskUtils.jumpBrows(this,userInfo.value?.cash_group_url) }
    }

    /**
     * The not-callback dialog opens only while the activity is alive and the list is not empty;
     * closing it finishes the screen.
     */
    private fun initObserver() {
        viewModel.notCallbackData.observe(this) { data ->
            if (!isFinishing && !isDestroyed && !data.isNullOrEmpty()) {
                DialogNotCallbackRecommend.show(this, data) { finish() }
            }
        }
        // When is_get is 1, the not-callback list is fetched. When pay_money is above 0, the coin
        // reward text that was just set is replaced with cash-out wording and the currency symbol
        // plus the formatted amount.
        viewModel.offerEntity.observe(this) {
            if (it.is_get == 1) {
                viewModel.getNotCallbackTaskList(no)
            }
            initTaskTop(it)
            initTaskStep(it)
            binding.tvRewardBottom.text = it.reward.toString()
            if (it.pay_money > 0) {
                binding.tvEarn.text = getString(R.string.cashout)
                binding.imgCoinBottom.visibility = View.GONE
                binding.tvRewardBottom.text = "${userInfo.value?.money_fuhao_res}${NumberUtils.format(it.pay_money)}"
            }
        }
        // Every change of currentStep installs the bottom-bar listener again.
        viewModel.currentStep.observe(this) { initBottomClick() }
        viewModel.showDialogByType.observe(this) { showOfferDialog(it) }
        viewModel.stepOneStatus.observe(this) { refreshStepOneLayout(it) }
        viewModel.stepTwoStatus.observe(this) { refreshStepTwoLayout(it) }
        viewModel.stepThreeStatus.observe(this) { refreshStepThreeLayout(it) }
        viewModel.finishAct.observe(this) { if (it) finish() }
    }

    /**
     * For step one, UN_START and PROGRESS look the same. DONE passes the card's current reward
     * text so that updateStepLayout can add the "+ " prefix.
     */
    fun refreshStepOneLayout(status: StepStatus) {
        val stepOneDesc = viewModel.offerEntity.value?.step_one_desc ?: ""
        when (status) {
            StepStatus.UN_START, StepStatus.PROGRESS -> updateStepLayout(binding.layoutStepOne, "1", 1, R.color.white, R.color.purple_200, "", stepOneDesc)
            StepStatus.DONE -> updateStepLayout(binding.layoutStepOne, "√", 1, R.color.white, R.color.purple_500, binding.layoutStepOne.tvRewardToday.text.toString(), "")
        }
    }

    fun refreshStepTwoLayout(status: StepStatus) {
        val stepTwoDesc = viewModel.offerEntity.value?.step_two_desc ?: ""
        when(status){
            // Before it starts, step two shows no hint and uses the dimmer colour for its reward.
            StepStatus.UN_START -> updateStepLayout(binding.layoutStepTwo, "2", 0, R.color.white, R.color.purple_700, "", "")
            StepStatus.PROGRESS -> updateStepLayout(binding.layoutStepTwo, "2", 1, R.color.white, R.color.purple_200, "", stepTwoDesc)
            StepStatus.DONE -> updateStepLayout(binding.layoutStepTwo, "√", 1, R.color.white, R.color.purple_500, binding.layoutStepTwo.tvRewardToday.text.toString(), "")
        }
    }

    fun refreshStepThreeLayout(status: StepStatus) {
        when (status) {
            StepStatus.UN_START -> updateStepLayout(binding.layoutStepThree, "3", 0, R.color.purple_700,R.color.purple_700, "", "")
            StepStatus.PROGRESS -> {
                updateStepLayout(binding.layoutStepThree, "3", 1, R.color.white,
                    R.color.purple_500, "", "")
                // Photo slots are built only for three-step offers, and only while the container
                // is empty, so a repeated PROGRESS status does not add them again. Each example
                // image becomes one TaskPhotoLayout whose check always returns true.
                if (viewModel.stepCount.value == 3 && binding.layoutStepThree.llPhotoView.childCount==0) {
                    viewModel.offerEntity.value?.let {
                        for (i in 0 until it.img_example.size){
                            val view =TaskPhotoLayout(this, it.img_example[i].img, no)
                            view.setImage(it.img_example[i].img,it.package_name)
                            view.setCheckStep(object : TaskPhotoLayout.OnCheckTaskStep {
                                override fun check(): Boolean = true
                            })
                            views.add(view)
                            binding.layoutStepThree.llPhotoView.addView(view, LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            )
                        }
                    }
                }
            }
            StepStatus.DONE -> updateStepLayout(binding.layoutStepThree, "√", 1, R.color.purple_700, R.color.purple_700, binding.layoutStepThree.tvRewardToday.text.toString(), "")
        }
    }

    /**
     * The MMKV flag is written before setClickStatus reads it, so the tap hint hides on this tap.
     */
    private fun initBottomClick() {
        binding.bottomLL.setOnClickListener {
            MMKV.defaultMMKV().putBoolean(no, true)
            setClickStatus()
            viewModel.executeStep()
        }
    }

    /**
     * The !! reads need offerEntity to be loaded already; if it is still null they throw.
     */
    fun showOfferDialog(dialogType: DialogType) {
        when (dialogType) {
            is DialogType.CopyComment -> DialogNormal.show(this, viewModel.offerEntity.value!!.comment) {
                viewModel.openAppRating()
                viewModel.setCurrentStep(2)
                CopyUtils.copyToClipboard(this, viewModel.offerEntity.value!!.comment)
            }
            is DialogType.CoinReward -> {
                val coins = dialogType.coins
                // Without submitBean the plain reward dialog is shown; with it the dialog also
                // shows the extra reward, conditions and money. The screen closes after the last step.
                if (viewModel.submitBean == null) DialogReward.show(this, coins, false, 0, no) { if (viewModel.currentStep.value == viewModel.stepCount.value) finish() }
                else viewModel.submitBean?.let {
                    // The screen closes only when the current step equals the step count, for
                    // example step 3 of 3.
                    DialogReward.show(this, coins, true, it.additional_reward, it.success_conditions, it.completion_conditions,it.money,no) { if (viewModel.currentStep.value == viewModel.stepCount.value) finish() }
                }
            }
            is DialogType.OfferNoCallback -> {
                // Fills the please_complete format with the step two title, the coin word and the
                // reward. The reward is then coloured and the coin word is replaced by the coin
                // drawable.
                val text = String.format(getString(R.string.please_complete), viewModel.offerEntity.value!!.step_two_title, getString(R.string.coins), viewModel.offerEntity.value!!.reward.toString())
                DialogNormal.show(this, SpannableUtils.replaceImage(this, SpannableUtils.changeColor(this, text, viewModel.offerEntity.value!!.reward.toString(), R.color.purple_200), getString(R.string.coins), R.drawable.coin).toString()) {}
            }
            else -> {}
        }
    }

    /**
     * The marker "√" means the step is done: it shows a green check background and clears the
     * number. Whatever the arguments, the hint, coin and reward views end up hidden.
     */
    private fun updateStepLayout(bind: LayoutTaskStepBinding, num: String, numBg: Int, titleColor: Int, rewardColor: Int, rewardText: String, hint: String) {
        bind.tvStepNum.text = num
        bind.tvStepNum.background = AppCompatResources.getDrawable(this, R.drawable.solid_main_15)
        if (num == "√") {
            bind.tvStepNum.background = AppCompatResources.getDrawable(this, R.drawable.check_green)
            bind.tvStepNum.text = ""
        }
        bind.tvStepTitle.setTextColor(getColor(titleColor))
        bind.tvRewardToday.setTextColor(getColor(rewardColor))
        // The "+ " prefix is added only once. For example, "50" with rewardText "50" becomes "+
        // 50", and a later call sees the "+" and leaves the text as it is. An empty rewardText
        // keeps the current text.
        if (!bind.tvRewardToday.text.contains("+")) bind.tvRewardToday.text = if (TextUtils.isEmpty(rewardText)) bind.tvRewardToday.text else "+ $rewardText"
        bind.tvStepHint.text = HtmlCompat.fromHtml(hint, HtmlCompat.FROM_HTML_MODE_LEGACY)
        bind.tvStepHint.visibility = View.GONE
        bind.imgCoin.visibility = View.GONE
        bind.tvRewardToday.visibility = View.GONE
    }

    private fun initTaskTop() {
        binding.tvTitle.text = eventName
        GlideEngine.createGlideEngine().loadRoundImage(this, iconUrl, binding.imgOfferIcon, DisplayUtil.dip2px(this, 3f))
        binding.tvCoin.text = reward.toString()
        binding.tvRewardBottom.text = reward.toString()
    }

    /**
     * Replaces the extras-based header with the loaded offer. The step hint uses the step count
     * the view model holds at that moment.
     */
    private fun initTaskTop(offerEntity: OfferEntity) {
        binding.tvTitle.text = offerEntity.name
        GlideEngine.createGlideEngine().loadRoundImage(this, offerEntity.icon, binding.imgOfferIcon, DisplayUtil.dip2px(this, 3f))
        binding.tvCoin.text = "" + offerEntity.reward
        binding.tvEqual.visibility = View.VISIBLE
        binding.tvMoney.text = "" + offerEntity.local_money
        binding.tvStepHint.text = String.format(getString(R.string.making_money_in), viewModel.stepCount.value.toString())
    }

    private fun initTaskStep(offerEntity: OfferEntity) {
        binding.layoutStepCardView.visibility = View.VISIBLE
        // Shows step cards up to the step count; a count of 2 shows cards one and two.
        viewModel.stepCount.observe(this) { if (it >= 1)binding.layoutStepOne.root.visibility = View.VISIBLE
            if (it >= 2) binding.layoutStepTwo.root.visibility = View.VISIBLE
            if (it >= 3) binding.layoutStepThree.root.visibility = View.VISIBLE }
        binding.layoutStepOne.tvStepNum.text = "1"
        binding.layoutStepOne.tvStepTitle.text = offerEntity.step_one_title
        binding.layoutStepOne.tvRewardToday.text = "${offerEntity.step_one_reward}"
        binding.layoutStepTwo.tvStepNum.text = "2"
        binding.layoutStepTwo.tvStepTitle.text = offerEntity.step_two_title
        binding.layoutStepTwo.tvRewardToday.text = "${offerEntity.step_two_reward}"
        binding.layoutStepThree.tvStepNum.text = "3"
        binding.layoutStepThree.tvStepTitle.text = offerEntity.step_three_title
        binding.layoutStepThree.tvRewardToday.text = "${offerEntity.step_three_reward}"
    }

    /**
     * Forwards each uploaded image URL to the view model's upload list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ImageUpLoadSuccess) {
        viewModel.addUploadImg(event.upLoadImageUrl)
    }

    /**
     * Takes a removed image URL out of the view model's upload list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoveImage) {
        viewModel.removeUpLoadImg(event.upLoadImageUrl)
    }

    /**
     * Only installs for this offer's number count: they set the step to 1 and check the offer flag
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppInstall) {
        if (event.no == no) {
            viewModel.apply {
                setCurrentStep(1)
                checkOfferFlag()
            }
        }
    }

    /**
     * The flag persists in MMKV under the offer number, so once the bar has been tapped, the tap
     * hint stays hidden on later visits to the same offer.
     */
    fun setClickStatus() {
        if (MMKV.defaultMMKV().getBoolean(no, false)) {
            binding.textView9.visibility = View.GONE
            binding.imageView10.visibility = View.GONE
            binding.lottieView.visibility = View.GONE
        }
    }
}
