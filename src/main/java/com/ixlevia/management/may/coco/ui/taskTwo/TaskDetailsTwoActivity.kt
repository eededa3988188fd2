/*
 * Shows one offer task as up to three step rows and drives the task through a
 * TaskDetailsViewModel. onCreate reads the intent extras and fills the header from them. It then
 * requests the offer details by `no` and subscribes to the ViewModel's LiveData, which redraws the
 * header, the step rows and the dialogs and can close the screen. A tap on the bottom bar calls
 * executeStep, sometimes after a search dialog. EventBus events for image uploads, image removals
 * and app installs are passed back into the ViewModel. An MMKV flag keyed by `no` records that the
 * bottom bar was tapped, which hides the tap hints.
 */
package com.ixlevia.management.may.coco.ui.taskTwo

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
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
import com.ixlevia.management.may.coco.databinding.ActivityTaskDetailsTwoBinding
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
import com.ixlevia.management.may.coco.widget.TaskPhotoLayout
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskDetailsTwoActivity : BaseActivity() {
    private lateinit var binding: ActivityTaskDetailsTwoBinding

    private lateinit var viewModel: TaskDetailsViewModel

    /**
     * Offer identifier: sent to getOfferDetails, used as the MMKV key, matched against AppInstall
     * events and passed to the photo layouts and reward dialogs.
     */
    var no: String = ""
    private var fire: Int = 0
    private var eventName: String = ""

    /**
     * iconUrl and reward come from the extras and fill the header until the offer details arrive
     * and replace them.
     */
    private var iconUrl: String = ""
    private var reward = 0

    /**
     * Index into images that the arrow animation toggles.
     */
    private var currentIndex = 0
    private val images = listOf(
        R.drawable.arrow_animation, R.drawable.arrow_animation_2
    )
    private val views = mutableListOf<TaskPhotoLayout>()

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Flips the arrow between the two drawables (index 0 → 1 → 0 with two images) and posts itself
     * again every 500 ms until onDestroy removes it.
     */
    private val imageSwitcherRunnable = object : Runnable {
        override fun run() {
            currentIndex = (currentIndex + 1) % images.size
            binding.imgArrowAnimation.setImageResource(images[currentIndex])
            handler.postDelayed(this, 500)
        }
    }

    /**
     * Without extras every field keeps its default. For a missing string key getString gives null,
     * and toString() turns that into the text "null". getInt gives 0 for a missing key.
     */
    fun initParam() {
        val bundle: Bundle? = this.intent.extras
        bundle?.let {
            no = it.getString("no").toString()
            fire = it.getInt("fire")
            eventName = it.getString("name").toString()
            iconUrl = it.getString("icon").toString()
            reward = it.getInt("reward")
        }
    }

    /**
     * Fills the header from the extras alone, before any offer data exists.
     */
    fun initViewObservable() {
        initTaskTop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must exist before initViewObservable, the observers and the posted runnable
        // touch it.
        binding = ActivityTaskDetailsTwoBinding.inflate(layoutInflater)

        viewModel = ViewModelProvider(this).get(TaskDetailsViewModel::class.java)

        initParam()
        initViewObservable()

        // The request goes out before the observers exist. LiveData still hands its latest value
        // to an observer when that observer is added.
        viewModel.getOfferDetails(no)
        initObserver()
        initClick()

        // post() queues the first frame, so it runs after onCreate returns and the content view is
        // set.
        handler.post(imageSwitcherRunnable)
        setContentView(binding.root)

        GlideEngine.createGlideEngine().loadAsGifImage(
            this, R.drawable.white_tap, binding.lottieView
        )
    }

    /**
     * Runs on every return to this screen, for example after leaving to install or rate the app.
     * It rehides the tap hint if already tapped, stops the ViewModel countdown and has the current
     * step checked again.
     */
    override fun onResume() {
        super.onResume()
        setClickStatus()
        viewModel.stopCounterDown()
        viewModel.checkCurrentStep()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the self-posting loop. Otherwise the main handler would keep running it against
        // this destroyed activity.
        handler.removeCallbacks(imageSwitcherRunnable)
    }

    private fun initClick() {
        binding.imgClose.setOnClickListener { finish() }
        binding.LLHelp.setOnClickListener {
            // Opens cash_group_url from the shared userInfo, which may be null.
            TaskUtils.jumpBrows(
                this@TaskDetailsTwoActivity, userInfo.value?.cash_group_url
            )
        }
    }

    private fun initObserver() {
        // Each offer emission overwrites the extras-based header and bottom reward and rebuilds
        // the step rows.
        viewModel.offerEntity.observe(this@TaskDetailsTwoActivity) {
            initTaskTop(it)
            initTaskStep(it)
            binding.tvRewardBottom.text = "${it.reward}"
        }

        // Only reinstalls the bottom click listener. The listener reads currentStep and
        // offerEntity when tapped, not when installed.
        viewModel.currentStep.observe(this@TaskDetailsTwoActivity) {
            initBottomClick()
        }

        viewModel.showDialogByType.observe(this@TaskDetailsTwoActivity) {
            showOfferDialog(it)
        }

        viewModel.stepOneStatus.observe(this@TaskDetailsTwoActivity) {
            refreshStepOneLayout(it)
        }

        viewModel.stepTwoStatus.observe(this@TaskDetailsTwoActivity) {
            refreshStepTwoLayout(it)
        }

        viewModel.stepThreeStatus.observe(this@TaskDetailsTwoActivity) {
            refreshStepThreeLayout(it)
        }

        viewModel.finishAct.observe(this@TaskDetailsTwoActivity) {
            if (it) {
                finish()
            }
        }

    }

    /**
     * UN_START and PROGRESS draw row one the same way, with a green badge and the description.
     * DONE draws a check mark, and null does nothing.
     */
    internal fun refreshStepOneLayout(status: StepStatus?) {
        val stepOneDesc: String = viewModel.offerEntity.value?.step_one_desc ?: ""
        when (status) {
            StepStatus.UN_START -> {
                //绘制步骤一样式
                updateStepLayout(binding.layoutStepOne, "1", 1, R.color.white, R.color.white, "", stepOneDesc)
            }
            StepStatus.PROGRESS -> {
                updateStepLayout(binding.layoutStepOne, "1", 1, R.color.white, R.color.white, "", stepOneDesc)
            }
            StepStatus.DONE -> {
                //绘制步骤一样式，对钩
                updateStepLayout(binding.layoutStepOne, "√", 1, R.color.white, R.color.half_white, binding.layoutStepOne.tvRewardToday.text.toString(), "")
            }
            else -> {

            }
        }
    }

    /**
     * Row two is grey with no hint until it is in progress. In progress it is green with a teal
     * reward and the step two description.
     */
    internal fun refreshStepTwoLayout(status: StepStatus?) {
        val stepTwoDesc: String = viewModel.offerEntity.value?.step_two_desc ?: ""
        when (status) {
            null -> {
            }
            StepStatus.UN_START -> {
                //绘制步骤二样式 不可用
                updateStepLayout(binding.layoutStepTwo, "2", 0, R.color.white, R.color.half_white, "", "")
            }
            StepStatus.PROGRESS -> {
                //绘制步骤二样式 可用
                updateStepLayout(binding.layoutStepTwo, "2", 1, R.color.white, R.color.teal_200, "", stepTwoDesc)
            }
            StepStatus.DONE -> {
                //绘制步骤二样式，对钩
                updateStepLayout(
                    binding.layoutStepTwo, "√", 1, R.color.white, R.color.half_white, binding.layoutStepTwo.tvRewardToday.text.toString(), ""
                )
            }
        }
    }

    /**
     * Row three never shows a hint text. Only the reward colour and badge change with status.
     */
    internal fun refreshStepThreeLayout(status: StepStatus?) {
        when (status) {
            null -> {
            }
            StepStatus.UN_START -> {
                //绘制步骤三样式 不可用
                updateStepLayout(binding.layoutStepThree, "3", 0, R.color.white, R.color.half_white, "", "")
            }
            StepStatus.PROGRESS -> {
                //绘制步骤三样式 可用
                updateStepLayout(binding.layoutStepThree, "3", 1, R.color.white, R.color.teal_200, "", "")

                // Photo views are built only for three-step offers and only while llPhotoView is
                // empty, so repeated PROGRESS emissions do not add duplicates.
                if (viewModel.stepCount.value == 3) {
                    if (binding.layoutStepThree.llPhotoView.childCount == 0) {
                        viewModel.offerEntity.value?.let {
                            for (i in 0 until it.img_example.size) {
                                // One TaskPhotoLayout per example image, in list order. With an
                                // empty img_example nothing is added.
                                val view = TaskPhotoLayout(this, it.img_example[i].img, no, 2)

                                if (i == 0) {
                                    // The first photo gets app_url as its second argument, and the
                                    // later photos get the first example image instead.
                                    view.setImage(it.img_example[i].img, it.app_url)
                                }

                                if (i >= 1) {
                                    // Every photo after the first gets the first example image as
                                    // its second setImage argument.
                                    view.setImage(it.img_example[i].img, it.img_example[0].img)
                                }

                                // The step check always passes, so no earlier-step condition
                                // blocks these photo views.
                                view.setCheckStep(object : TaskPhotoLayout.OnCheckTaskStep {
                                    override fun check(): Boolean {
                                        return true
                                    }
                                })

                                // Each view is kept in views as well as added to the row's
                                // container.
                                views.add(view)
                                binding.layoutStepThree.llPhotoView.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                            }
                        }
                    }
                }
            }
            StepStatus.DONE -> {
                //绘制步骤三样式，对钩
                updateStepLayout(
                    binding.layoutStepThree, "√", 1, R.color.white, R.color.half_white, binding.layoutStepThree.tvRewardToday.text.toString(), ""
                )
            }
        }
    }

    /**
     * Installs the tap handler that advances the task. For type 2 offers at step 0 or -1 the
     * search dialog comes first, and executeStep runs only from its confirm callback.
     */
    private fun initBottomClick() {
        binding.bottomLL.setOnClickListener {
            // The flag persists under the offer number, so the tap hint stays hidden on later
            // visits. setClickStatus reads it right away.
            MMKV.defaultMMKV().putBoolean(no, true)
            setClickStatus()

            val offerData = viewModel.offerEntity.value
            if (offerData != null && offerData.type == 2) {
                // A null currentStep matches neither value, so it falls through to the direct
                // executeStep.
                if (viewModel.currentStep.value == 0 || viewModel.currentStep.value == -1) {
                    DialogNormal.show(
                        this,
                        "${getString(R.string.search)}\"${viewModel.offerEntity.value?.search_word}\"",
                        getString(R.string.please_search),
                        ""
                    ) {
                        viewModel.executeStep()
                    }
                    return@setOnClickListener
                }
            }

            viewModel.executeStep()
        }
    }

    internal fun showOfferDialog(dialogType: DialogType) {
        when (dialogType) {
            is DialogType.COPY_COMMENT -> {
                //判断有无评论，如没有则跳过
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
                    // On confirm the comment is copied to the clipboard after the rating is
                    // opened, so it is ready to paste there.
                    viewModel.openAppRating()
                    viewModel.setCurrentStep(2)
                    CopyUtils.copyToClipboard(this, viewModel.offerEntity.value!!.comment)
                }
            }

            is DialogType.COIN_REWARD -> {
                // The coin Notification is posted before either dialog shows, whichever one is
                // chosen.
                EventBus.getDefault().post(Notification(dialogType.coins))

                // With no submitBean the plain reward dialog is used. Otherwise DialogRewardNoCoin
                // shows the submit result's additional reward, conditions and money. Either dialog
                // closes the screen only when currentStep equals stepCount, e.g. step 3 of 3.
                if (viewModel.submitBean == null) {
                    DialogReward.show(this, dialogType.coins, false, 0, no) {
                        if (viewModel.currentStep.value == viewModel.stepCount.value) {
                            finish()
                        }
                    }
                } else {
                    viewModel.submitBean?.apply {
                        DialogRewardNoCoin.show(
                            this@TaskDetailsTwoActivity, dialogType.coins, true, this.additional_reward, this.success_conditions, this.completion_conditions, this.money,
                            no
                        ) {
                            if (viewModel.currentStep.value == viewModel.stepCount.value) {
                                finish()
                            }
                        }
                    }
                }
            }

            is DialogType.OFFER_NO_CALLBACK -> {
                // Fills please_complete with the step two title, the coins word and the reward,
                // then recolours the reward digits, e.g. "100".
                val showString = SpannableUtils.changeColor(
                    this, String.format(
                        getString(R.string.please_complete),
                        viewModel.offerEntity.value!!.step_two_title,
                        getString(R.string.coins),
                        viewModel.offerEntity.value!!.reward.toString()
                    ), viewModel.offerEntity.value!!.reward.toString(), R.color.ffcc00
                )

                // The coins word is swapped for the coin drawable before the text is passed to the
                // dialog.
                DialogNormal.show(
                    this,
                    SpannableUtils.replaceImage(
                        this, showString, getString(R.string.coins), R.drawable.coin
                    ).toString()
                ) {
                }
            }
            else -> {}
        }
    }

    /**
     * numBg 0 picks the grey badge and any other value the green one. num "√" replaces the badge
     * with a check drawable and an empty label. The colours are resource ids resolved here.
     */
    private fun updateStepLayout(bind: LayoutTaskStepBinding, num: String, numBg: Int, titleColor: Int, rewardColor: Int, rewardText: String, hint: String) {
        bind.tvStepNum.text = num
        bind.tvStepNum.background =
            AppCompatResources.getDrawable(this, if (numBg == 0) R.drawable.solid_gray_15 else R.drawable.solid_green_15)
        if (num == "√") { //执行完成，状态打钩
            bind.tvStepNum.background = AppCompatResources.getDrawable(this, R.drawable.check_green)
            bind.tvStepNum.text = ""
        }
        bind.tvStepTitle.setTextColor(this.getColor(titleColor))
        bind.tvRewardToday.setTextColor(this.getColor(rewardColor))
        // Adds the "+ " prefix at most once: "30" becomes "+ 30", a later DONE call sees "+" and
        // keeps it, and an empty rewardText keeps the current text.
        if (!bind.tvRewardToday.text.contains("+")) {
            bind.tvRewardToday.text =
                if (TextUtils.isEmpty(rewardText)) bind.tvRewardToday.text else "+ $rewardText"
        }
        // The step description is parsed as HTML; an empty one hides the view.
        bind.tvStepHint.text = HtmlCompat.fromHtml(hint, HtmlCompat.FROM_HTML_MODE_LEGACY)
        bind.tvStepHint.visibility = if (TextUtils.isEmpty(hint)) View.GONE else View.VISIBLE
    }

    /**
     * Header from the extras only. The overload below uses the offer entity and also shows local
     * money and the step count.
     */
    private fun initTaskTop() {
        binding.tvTitle.text = eventName
        GlideEngine.createGlideEngine().loadRoundImage(this, iconUrl, binding.imgOfferIcon, DisplayUtil.dip2px(this, 3F))
        binding.tvCoin.text = "$reward"
        binding.tvRewardBottom.text = "$reward"
    }

    private fun initTaskTop(offerEntity: OfferEntity) {
        binding.tvTitle.text = offerEntity.name
        GlideEngine.createGlideEngine().loadRoundImage(this, offerEntity.icon, binding.imgOfferIcon, DisplayUtil.dip2px(this, 3F))
        binding.tvCoin.text = "${offerEntity.reward}"
        binding.tvEqual.visibility = View.VISIBLE
        binding.tvMoney.text = "${offerEntity.local_money}"
        // Uses whatever stepCount holds when the offer arrives.
        binding.tvStepHint.text = String.format(getString(R.string.making_money_in), viewModel.stepCount.value.toString())
    }

    private fun initTaskStep(offerEntity: OfferEntity) {
        // Rows only become visible here, never hidden. A count of 2 shows rows one and two, and 0
        // shows none.
        viewModel.stepCount.observe(this@TaskDetailsTwoActivity) {
            if (it >= 1) {
                binding.layoutStepOne.root.visibility = View.VISIBLE
            }
            if (it >= 2) {
                binding.layoutStepTwo.root.visibility = View.VISIBLE
            }
            if (it >= 3) {
                binding.layoutStepThree.root.visibility = View.VISIBLE
            }
        }

        // Sets each row's base title and plain reward number. The refresh methods then style these
        // rows by status.
        binding.layoutStepOne.apply {
            tvStepNum.text = "1"
            tvStepTitle.text = offerEntity.step_one_title
            tvRewardToday.text = "${offerEntity.step_one_reward}"
        }
        binding.layoutStepTwo.apply {
            tvStepNum.text = "2"
            tvStepTitle.text = offerEntity.step_two_title
            tvRewardToday.text = "${offerEntity.step_two_reward}"
        }

        binding.layoutStepThree.apply {
            tvStepNum.text = "3"
            tvStepTitle.text = offerEntity.step_three_title
            tvRewardToday.text = "${offerEntity.step_three_reward}"
        }
    }

    /**
     * Only hides the tap hints once the flag is set. Nothing here shows them again.
     */
    fun setClickStatus() {
        if (MMKV.defaultMMKV().getBoolean(no, false)) {
            binding.textView9.visibility = View.GONE
            binding.imageView10.visibility = View.GONE
            binding.lottieView.visibility = View.GONE
        }
    }

    /**
     * Forwards an uploaded image URL so the ViewModel can track the step three photos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ImageUpLoadSuccess) {
        viewModel.addUploadImg(event.upLoadImageUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoveImage) {
        viewModel.removeUpLoadImg(event.upLoadImageUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppInstall) {
        // Only an install event for this offer counts. It then moves to step 1 and rechecks the
        // step, as onResume does.
        if (event.no == no) {
            viewModel.setCurrentStep(1)
            viewModel.stopCounterDown()
            viewModel.checkCurrentStep()
        }
    }
}
