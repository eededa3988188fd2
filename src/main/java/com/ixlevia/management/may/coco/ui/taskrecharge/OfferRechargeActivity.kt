/*
 * Shows a multi-step offer: reads the offer fields from the launching intent, asks the view model
 * to load the full offer, and redraws the header, step cards, progress bar and countdown whenever
 * the view model's LiveData change. The first step is drawn as a collapsible card with a grid of
 * example images, and its expanded state is kept in MMKV under keys suffixed with the offer
 * number. Each later step gets its colours, icons and photo-upload views from its status.
 * Bottom-button clicks go to the view model's executeStep, and the view model answers through
 * showDialogByType, which picks the dialog to show. Screenshot upload and removal arrive as
 * EventBus events and are passed back to the view model; totalCoin and completeCoin are shared
 * between the header, the step cards and the reward dialog.
 */
package com.ixlevia.management.may.coco.ui.taskrecharge

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.ImageUpLoadSuccess
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.constants.RemoveImage
import com.ixlevia.management.may.coco.databinding.ActivityTask25Binding
import com.ixlevia.management.may.coco.databinding.ItemPhotoviewBinding
import com.ixlevia.management.may.coco.databinding.LayoutTaskStepBinding
import com.ixlevia.management.may.coco.databinding.LayoutTaskStepImgsBinding
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogNormal
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.dialog.PhotoViewDialog
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.entity.Step
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.zenlerix.mone.task.act.taskrecharge.DialogType
import com.zenlerix.mone.task.act.taskrecharge.TaskSeventeenViewModel
import com.zenlerix.mone.task.act.taskrecharge.StepStatus
import com.ixlevia.management.may.coco.utils.CopyUtils
import com.ixlevia.management.may.coco.utils.DisplayUtil
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.LogEvent
import com.ixlevia.management.may.coco.utils.SpannableUtils
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.widget.TViewHolder
import com.ixlevia.management.may.coco.widget.TaskPhotoLayout
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MMKV flag that shows the swipe-hint mask over the example images while it is true or unset. The
 * first drag on the image list stores false. The key has no offer number appended, so one drag
 * hides the mask for every offer.
 */
const val IS_SWIP_25 = "is_sweep_25"

/**
 * Key prefix with the offer number appended. The stored flag records whether the user has ever
 * toggled this offer's instructions panel, which decides whether the saved state or the server
 * setting wins.
 */
const val USER_CLICKED_EXPAND_25 = "user_clicked_expand_25_"

/**
 * Key prefix with the offer number appended. It holds the last expanded state the user chose, and
 * it is read only when the matching clicked flag is true.
 */
const val USER_EXPAND_STATE_25 = "user_expand_state_25_"

class OfferRechargeActivity : BaseActivity() {
    private lateinit var binding: ActivityTask25Binding

    /**
     * Offer number from the "no" extra. It is the argument to getOfferDetails, the MMKV key read
     * by setClickStatus, the suffix of both expand keys, and a value handed to reward dialogs and
     * photo layouts.
     */
    var no: String = ""
    private var fire = 0
    /**
     * Intent values used for the first header draw before the offer details arrive;
     * initTaskTop(OfferEntity) later overwrites the same views with server data.
     */
    private var eventName = ""
    private var iconUrl = ""
    private var reward = 0
    private lateinit var viewModel: TaskSeventeenViewModel

    /**
     * The order matters: initParam must fill no before getOfferDetails(no) runs and before the
     * header is drawn from intent values. Observers attached right after the request still receive
     * the result, because a LiveData delivers its latest value to a newly active observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTask25Binding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[TaskSeventeenViewModel::class.java]
        setContentView(binding.root)

        initParam()
        initViewObservable()
        viewModel.getOfferDetails(no)
        initObserver()
        initClick()
        // Starts the arrow animation loop, which re-posts itself every 500 ms until onDestroy
        // removes it.
        handler.post(imageSwitcherRunnable)
        GlideEngine.createGlideEngine().loadAsGifImage(this, R.drawable.white_tap, binding.lottieView)

        // Opening from a notification sets this extra, and it logs a recall analytics event once
        // per creation.
        val isClickEvent = intent.getBooleanExtra("click_notification", false)
        if (isClickEvent) {
            LogEvent.logInFireBase("task_recall_clicked")
        }
    }

    override fun onResume() {
        super.onResume()
        // Stops the view model's countdown and re-evaluates the current step each time the screen
        // comes back to the foreground, so step state reflects work done on other screens.
        viewModel.stopCounterDown()
        viewModel.checkCurrentStep()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable ends the self-reposting loop, so it no longer writes to
        // the binding after the activity is gone.
        handler.removeCallbacks(imageSwitcherRunnable)
    }

    private fun initClick() {
        binding.imgClose.setOnClickListener {
            finish()
        }
        binding.LLHelp.setOnClickListener {
            LogEvent.logInFireBase("Offer_click_kefu")
            // The !! throws if userInfo has no value yet; otherwise the cash group URL is opened
            // through TaskUtils.
            TaskUtils.jumpBrows(this, userInfo.value!!.cash_group_url)
        }
    }

    /**
     * String extras go through toString(), so a missing string extra becomes the text "null" and a
     * missing int becomes 0. With no extras at all, the field defaults stay.
     */
    private fun initParam() {
        val bundle = intent.extras
        if (bundle != null) {
            no = bundle.getString("no").toString()
            fire = bundle.getInt("fire")
            eventName = bundle.getString("name").toString()
            iconUrl = bundle.getString("icon").toString()
            reward = bundle.getInt("reward")
        }
    }

    /**
     * Draws the header from intent values and attaches the btnText observer, before any server
     * data exists.
     */
    private fun initViewObservable() {
        initTaskTop()
        changeBtnText()
    }

    /**
     * offerEntity rebuilds the header and every step card from scratch. Changes to currentStep and
     * stepCount rerun the progress and countdown update, and currentStep also rebinds the bottom
     * click. Dialog requests and per-step statuses go to the method references below.
     */
    private fun initObserver() {
        viewModel.finishAct.observe(this) { if (it) finish() }
        viewModel.errorTips.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
        viewModel.offerEntity.observe(this) {
            // The !! means a null offer posted by the view model throws here.
            initTaskTop(it!!)
            initTaskStep(it)
            // Replaces the intent reward shown at the bottom with the server's local money text.
            binding.tvRewardBottom.text = it.local_money
            updateProgressAndCountdown()
        }

        viewModel.currentStep.observe(this) {
            initBottomClick()
            updateProgressAndCountdown()
        }
        viewModel.stepCount.observe(this) {
            updateProgressAndCountdown()
        }

        viewModel.currentStep.observe(this) {
            initBottomClick()
        }
        viewModel.showDialogByType.observe(this, ::showOfferDialog)
        viewModel.stepOneStatus.observe(this, ::refreshStepOneLayout)
        viewModel.stepTwoStatus.observe(this, ::refreshStepTwoLayout)
        viewModel.stepThreeStatus.observe(this, ::refreshStepThreeLayout)
    }

    fun refreshStepThreeLayout(status: StepStatus) {

    }

    fun refreshStepOneLayout(status: StepStatus) {
        viewModel.offerEntity.value?.step_one_desc
    }

    fun refreshStepTwoLayout(status: StepStatus) {
        viewModel.offerEntity.value?.step_two_desc
    }

    /**
     * Runs on every currentStep change and replaces the previous listener. setClickStatus runs
     * before executeStep, so the tap hints are hidden before the view model acts. At step 2 the
     * button text is forced to the continue string.
     */
    private fun initBottomClick() {
        binding.bottomLL.setOnClickListener {
            LogUtil.e("xxxxx-step=", viewModel.currentStep.value.toString())
            setClickStatus()
            viewModel.executeStep()
        }
        if (viewModel.currentStep.value == 2) {
            viewModel.btnText.value = getString(R.string.continue_go)
        }
    }

    /**
     * Two frames alternate: with two entries, currentIndex cycles 0, 1, 0, 1, and so on.
     */
    private val images = listOf(
        R.drawable.arrow_animation,
        R.drawable.arrow_animation_2
    )
    private var currentIndex = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run shows the next frame and re-posts itself on the main looper after 500 ms, so the
     * frame flips twice per second until removed.
     */
    private val imageSwitcherRunnable = object : Runnable {
        override fun run() {
            currentIndex = (currentIndex + 1) % images.size
            binding.imgArrowAnimation.setImageResource(images[currentIndex])
            handler.postDelayed(this, 500) // duration
        }
    }

    /**
     * Dispatches the dialog requested by the view model. Types not listed fall through to the
     * empty else and show nothing.
     */
    fun showOfferDialog(dialogType: DialogType) {
        LogUtil.e("xxxxx", dialogType.toString())
        when (dialogType) {
            is DialogType.COPY_COMMENT -> {
                showDialogCopyComment()
            }

            is DialogType.COIN_REWARD -> {
                // completeCoin stays 0 unless initTaskStep found the first step completed. In that
                // case it is seeded with this reward, so the "remaining" figure subtracts it. For
                // example, totalCoin 500 with a reward of 100 passes 400 as the remaining coins.
                val rewardCoin = dialogType.coins
                if (completeCoin == 0) {
                    completeCoin = rewardCoin
                }
                // Without a submit result, a plain reward dialog is shown. With one, it also shows
                // the additional reward, both condition values and the money. In both cases
                // dismissing the dialog posts OfferCompleted and finishes only when currentStep
                // equals stepCount, which also holds when both are null.
                if (viewModel.submitBean == null) {
                    DialogReward.show(
                        this,
                        rewardCoin,
                        false,
                        0,
                        totalCoin - completeCoin,
                        0,
                        0,
                        0f,
                        no
                    ) {
                        val currentStep = viewModel.currentStep.value
                        val stepCount = viewModel.stepCount.value
                        if (currentStep == stepCount) {
                            EventBus.getDefault().post(OfferCompleted())
                            finish()
                        }
                    }
                } else {
                    // Reading the property into a local val lets Kotlin treat it as non-null
                    // below, which it cannot do with a mutable property.
                    val submitBean = viewModel.submitBean
                    if (submitBean != null) {
                        val reward = submitBean.reward
                        val additional = submitBean.additional_reward
                        val successConditions = submitBean.success_conditions
                        val nextReward = submitBean.completion_conditions
                        DialogReward.show(
                            this,
                            reward,
                            true,
                            additional,
                            totalCoin - completeCoin,
                            successConditions,
                            nextReward,
                            submitBean.money,
                            no
                        ) {
                            val currentStep = viewModel.currentStep.value
                            val stepCount = viewModel.stepCount.value
                            if (currentStep == stepCount) {
                                EventBus.getDefault().post(OfferCompleted())
                                finish()
                            }
                        }
                    }
                }
                // 奖励了 获得了积分
                Net.getUserInfo()
            }

            is DialogType.OFFER_NO_CALLBACK -> {
                // Builds the reminder from please_complete with three arguments in this order:
                // step two title, the coin word and the reward. The reward is then recoloured and
                // the coin word replaced by the coin drawable.
                val format = getString(R.string.please_complete)
                val stepTwoTitle = viewModel.offerEntity.value!!.step_two_title
                val coins = getString(R.string.coins)
                val reward  = viewModel.offerEntity.value!!.reward
                var string = String.format(format, stepTwoTitle, coins, reward.toString())
                var mSpannableString = SpannableUtils.changeColor(this, string, reward.toString(), R.color.ffcc00)
                mSpannableString = SpannableUtils.replaceImage(this, mSpannableString, getString(R.string.coins), R.drawable.coin)

                DialogNormal.show(
                    this, mSpannableString.toString(),
                ) { }
            }

            is DialogType.SUBMIT_SUCCESS -> {
                // Confirms a submitted screenshot; the dialog's callback does nothing.
                DialogNormal.show(
                    this, getString(R.string.the_screenshot_has_been2)
                ) { }
            }

            is DialogType.LOADING -> {
                // Opens the loading dialog; this method does not close it.
                DialogLoading.showLoading(this)
            }

            else -> {}
        }

    }

    /**
     * With an empty comment there is nothing to copy, so it goes straight on and sets the step to
     * 1. Otherwise the comment is shown, and only the dialog's confirm action opens the link, sets
     * step 1 and copies the comment to the clipboard.
     */
    private fun showDialogCopyComment() {
        if (viewModel.offerEntity.value!!.comment.isEmpty()) {
            viewModel.jump2Brows()
            viewModel.setCurrentStep(1)
            return
        }
        DialogNormal.show(
            this,
            getString(R.string.comment),
            viewModel.offerEntity.value!!.comment,
            getString(R.string.to_paste),
        ) {
            viewModel.jump2Brows()
            viewModel.setCurrentStep(1)
            CopyUtils.copyToClipboard(this, viewModel.offerEntity.value!!.comment)
        }
    }

    /**
     * Hides the tap hint, its icon and the GIF once the MMKV boolean stored under the bare offer
     * number is true. It is called on each bottom click, just before executeStep.
     */
    fun setClickStatus() {
        if (MMKV.defaultMMKV().getBoolean(no, false)) {
            binding.textView9.visibility = View.GONE
            binding.imageView10.visibility = View.GONE
            binding.lottieView.visibility = View.GONE
        }
    }

    /**
     * Intent-based header. The progress update called here uses whatever the view model holds at
     * this point; a missing currentStep counts as -1.
     */
    private fun initTaskTop() {
        binding.tvTitle.text = eventName
        GlideEngine.createGlideEngine().loadRoundImage(
            this,
            iconUrl,
            binding.imgOfferIcon,
            DisplayUtil.dip2px(this, 3F)
        )
        binding.tvCoin.text = "$reward"
        binding.tvRewardBottom.text = "$reward"
        updateProgressAndCountdown()
    }


    /**
     * totalCoin holds the offer's full reward, and completeCoin holds the reward of the first step
     * when it is completed. Their difference is the "remaining" value shown in reward dialogs.
     */
    private var totalCoin = 0
    private var completeCoin = 0
    /**
     * Server-based header. totalCoin is refreshed here on every offer update, and the step hint
     * uses stepCount as it stands when the offer arrives.
     */
    private fun initTaskTop(offerEntity: OfferEntity) {
        binding.tvTitle.text = offerEntity.name
        GlideEngine.createGlideEngine().loadRoundImage(
            this,
            offerEntity.icon,
            binding.imgOfferIcon,
            DisplayUtil.dip2px(this, 3F)
        )
        binding.tvCoin.text = "${offerEntity.reward}"
        totalCoin = offerEntity.reward
        binding.tvEqual.visibility = View.VISIBLE
        binding.tvMoney.text = "" + offerEntity.local_money
        binding.tvStepHint.text = String.format(
            getString(R.string.making_money_in),
            viewModel.stepCount.value.toString()
        )
    }

    /**
     * initTaskStep appends each new first-step card binding here.
     */
    var imgSteps: MutableList<LayoutTaskStepImgsBinding> = mutableListOf()

    /**
     * initTaskStep appends each later step card binding here, in creation order.
     */
    var otherSteps: MutableList<LayoutTaskStepBinding> = mutableListOf()

    /**
     * Clears the container and completeCoin, then inflates one card per step, so an empty step
     * list leaves no cards. Index 0 gets the image card with the example grid and the expand
     * toggle. Every other index gets a plain step card styled by setItemStatus.
     */
    private fun initTaskStep(offerEntity: OfferEntity) {
        binding.llRoot.removeAllViews()
        completeCoin = 0
        for (i in 0 until offerEntity.step.size) {

            if (i == 0) {
                val actTaskStep = LayoutTaskStepImgsBinding.inflate(layoutInflater)
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // The margin is set in raw pixels, not dp.
                params.bottomMargin = 40
                actTaskStep.root.layoutParams = params
                imgSteps.add(actTaskStep)

                binding.llRoot.addView(actTaskStep.root)
                actTaskStep.tvStepTitle.text = offerEntity.step[i].step_title
                actTaskStep.tvStepHint.text =
                    HtmlCompat.fromHtml(offerEntity.step[i].step_desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
                actTaskStep.tvRewardToday.text = "${offerEntity.step[i].reward}"
                actTaskStep.tvStepNum.text = "${i + 1}"
                actTaskStep.recyclerImages.visibility = View.VISIBLE
                actTaskStep.tvStepHint.visibility = View.VISIBLE
                // The grid takes a third of the window height; for example, a 2400 px window gives
                // 792 px.
                val height = DisplayUtil.getWindowHeight(this)*0.33
                val layoutParams = actTaskStep.recyclerImages.layoutParams
                layoutParams.height = height.toInt()
                actTaskStep.recyclerImages.layoutParams = layoutParams

                // Adapter over the step's example image URLs. Each cell loads a rounded image with
                // radius 20 and opens a PhotoViewDialog with that URL when tapped. A null item
                // leaves its cell unbound.
                val adapter =
                    object : BaseQuickAdapter<String, TViewHolder<ItemPhotoviewBinding>>(
                        offerEntity.step[i].img_example
                    ) {
                        override fun onBindViewHolder(
                            holder: TViewHolder<ItemPhotoviewBinding>,
                            position: Int,
                            item: String?
                        ) {
                            LogUtil.e("item=" + item?.toString())
                            item?.let {
                                GlideEngine.createGlideEngine().loadRoundImage(
                                    this@OfferRechargeActivity,
                                    item,
                                    holder.viewBind.img,
                                    20
                                )
                                holder.viewBind.img.setOnClickListener {
                                    LogEvent.logInFireBase("recharge_example_view")
                                    PhotoViewDialog(
                                        this@OfferRechargeActivity,
                                        item
                                    ).show()

                                }
                            }
                        }

                        override fun onCreateViewHolder(
                            context: Context,
                            parent: ViewGroup,
                            viewType: Int
                        ): TViewHolder<ItemPhotoviewBinding> {
                            // The holder needs the binding attached through setViewBinding,
                            // because onBindViewHolder reaches the image through viewBind.
                            val binding = ItemPhotoviewBinding.inflate(layoutInflater)
                            val bindHolder = TViewHolder<ItemPhotoviewBinding>(binding.root)
                            bindHolder.setViewBinding(binding)
                            return bindHolder
                        }

                        override fun getItemCount(items: List<String>): Int {
                            return super.getItemCount(items)
                        }
                    }
                actTaskStep.recyclerImages.adapter = adapter
                // 设置ItemDecoration，设置横向和纵向间距
                val spacing = resources.getDimensionPixelSize(R.dimen.dp_10)
                actTaskStep.recyclerImages.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        spacing,
                        false
                    )
                )
                // The first drag hides the mask and stores false under IS_SWIP_25, so rebuilt
                // cards do not show the mask again. lastDy keeps the last scroll delta, and
                // reaching idle with no room left downward after a downward move logs a
                // scroll-depth event.
                actTaskStep.recyclerImages.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    private var lastDy = 0
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> Log.d("Scroll", "停止滑动")
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                Log.d("Scroll", "正在拖动")
                                actTaskStep.constrainMask.visibility = View.GONE
                                MMKV.defaultMMKV().putBoolean(IS_SWIP_25, false)
                            }

                            RecyclerView.SCROLL_STATE_SETTLING -> Log.d("Scroll", "惯性滑动")
                        }

                        // 判断是否滑动到底
                        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            !recyclerView.canScrollVertically(1) && lastDy > 0
                        ) {
                            LogEvent.logInFireBase("recharge_scroll_depth")
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        lastDy = dy
                    }
                })

                // Status 0 marks the active step: green number, toggle shown, grid visibility
                // taken from the server setting. Status 1 marks it done: check icon, "+reward" and
                // completeCoin set. Any other status keeps the inflated defaults. The expanded
                // block below sets the grid visibility again either way.
                when (offerEntity.step[i].status) {
                    0 -> {
                        actTaskStep.tvRewardToday.setTextColor(resources.getColor(R.color.white))
                        actTaskStep.tvStepNum.background = getDrawable(R.drawable.solid_green_15)
                        actTaskStep.llMore.visibility = View.VISIBLE
                        actTaskStep.recyclerImages.visibility =
                            if (viewModel.offerEntity.value?.task_details_expanded == 1) View.VISIBLE else View.GONE
                    }

                    1 -> {
                        actTaskStep.tvStepNum.text = ""
                        actTaskStep.tvStepNum.background = resources.getDrawable(R.drawable.check_green)
                        actTaskStep.tvRewardToday.setTextColor(resources.getColor(R.color.white_50))
                        actTaskStep.tvRewardToday.text = "+${offerEntity.step[i].reward}"
                        actTaskStep.tvRewardToday.text = "+${offerEntity.step[i].reward}"
                        try {
                            // Only index 0 reaches this branch, so completeCoin can only ever hold
                            // the first step's reward.
                            completeCoin = offerEntity.step[i].reward
                        } catch (e: Exception) {
                        }
                        actTaskStep.llMore.visibility = View.VISIBLE
                        actTaskStep.recyclerImages.visibility = View.GONE
                    }
                }

                // 用户手动展开/收起过时优先使用保存的状态，否则按服务端配置
                val taskDetailsExpanded = viewModel.offerEntity.value?.task_details_expanded
                // Keys are built per offer number, so each offer keeps its own expand choice.
                val clickedKey = USER_CLICKED_EXPAND_25 + no
                val expandStateKey = USER_EXPAND_STATE_25 + no
                // A saved choice wins once the user has clicked, and defaults to expanded if no
                // state was stored. Otherwise only a server value of 1 expands. For example, never
                // clicked with task_details_expanded 0 gives collapsed.
                val expanded = if (MMKV.defaultMMKV().getBoolean(clickedKey, false)) {
                    MMKV.defaultMMKV().getBoolean(expandStateKey, true)
                } else {
                    taskDetailsExpanded == 1
                }
                // Expanded shows the grid only when it has images, and the mask only when
                // IS_SWIP_25 is still true and images exist. Collapsed hides the grid, mask and
                // description.
                if (expanded) {
                    GlideEngine.createGlideEngine().loadAsGifImage(this, R.drawable.swip, actTaskStep.imgSwipGif)
                    actTaskStep.recyclerImages.visibility =
                        if (adapter.itemCount > 0) View.VISIBLE else View.GONE
                    actTaskStep.constrainMask.visibility =
                        if (MMKV.defaultMMKV().getBoolean(IS_SWIP_25, true) && adapter.itemCount > 0) View.VISIBLE else View.GONE
                    actTaskStep.tvStepHint.visibility = View.VISIBLE
                    actTaskStep.imgMore.setImageResource(R.drawable.polygon_1)
                    actTaskStep.tvHint.text = getString(R.string.hide_instructions)
                } else {
                    actTaskStep.recyclerImages.visibility = View.GONE
                    actTaskStep.constrainMask.visibility = View.GONE
                    actTaskStep.tvStepHint.visibility = View.GONE
                    actTaskStep.tvHint.text = getString(R.string.view_instructions_examples)
                    actTaskStep.imgMore.setImageResource(R.drawable.polygon_2)
                }

                // The toggle marks this offer as clicked, flips the grid (only when there are
                // images) and the description, and saves whether either is now visible. For
                // example, an expanded card with images becomes collapsed with false stored. The
                // branches below then make the arrow, hint text and mask match the saved state.
                actTaskStep.llMore.setOnClickListener {
                    LogEvent.logInFireBase("recharge_click_detail")
                    val clickKey = USER_CLICKED_EXPAND_25 + no
                    val stateKey = USER_EXPAND_STATE_25 + no
                    MMKV.defaultMMKV().putBoolean(clickKey, true)
                    val stepAdapter = actTaskStep.recyclerImages.adapter
                    if (stepAdapter != null) {
                        if (stepAdapter.itemCount > 0) {
                            actTaskStep.recyclerImages.visibility =
                                if (actTaskStep.recyclerImages.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        } else {
                            actTaskStep.recyclerImages.visibility = View.GONE
                            actTaskStep.constrainMask.visibility = View.GONE
                        }
                    }
                    actTaskStep.tvStepHint.visibility =
                        if (actTaskStep.tvStepHint.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    val isExpanded = actTaskStep.recyclerImages.visibility == View.VISIBLE ||
                            actTaskStep.tvStepHint.visibility == View.VISIBLE
                    MMKV.defaultMMKV().putBoolean(stateKey, isExpanded)
                    if (!isExpanded) {
                        actTaskStep.tvStepHint.visibility = View.GONE
                        actTaskStep.imgMore.setImageResource(R.drawable.polygon_2)
                        actTaskStep.tvCopyComment.visibility = View.GONE
                        actTaskStep.tvHint.text = getString(R.string.view_instructions_examples)
                        actTaskStep.constrainMask.visibility = View.GONE
                    } else {
                        actTaskStep.tvStepHint.visibility = View.VISIBLE
                        actTaskStep.imgMore.setImageResource(R.drawable.polygon_1)
                        // The copy-comment control is hidden in both states.
                        actTaskStep.tvCopyComment.visibility = View.GONE
                        actTaskStep.constrainMask.visibility =
                            if (MMKV.defaultMMKV().getBoolean(IS_SWIP_25, true) && adapter.itemCount > 0) View.VISIBLE else View.GONE
                        actTaskStep.tvHint.text = getString(R.string.hide_instructions)
                    }
                }
            } else {
                // views is emptied before each later card, so it holds only the photo layouts
                // built for the most recent card.
                views.clear()
                val step = offerEntity.step[i]
                val stepBinding = LayoutTaskStepBinding.inflate(layoutInflater)
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                params.bottomMargin = 40
                stepBinding.root.layoutParams = params
                otherSteps.add(stepBinding)
                binding.llRoot.addView(stepBinding.root)
                stepBinding.tvStepNum.text = "${i + 1}"
                // All styling, photo layouts and button-text changes for this card happen in
                // setItemStatus.
                setItemStatus(stepBinding, step)
            }
        }
    }


    /**
     * Holds the TaskPhotoLayout views created for status-0 steps.
     */
    private val views = mutableListOf<TaskPhotoLayout>()
    /**
     * Styles a later step card by status: -1 grey, 0 active with one photo layout per example
     * image, 1 done, 2 under review. Cards are styled in order and several branches set btnText,
     * so the last such step decides the button text. Each setValue also reaches the btnText
     * observer.
     */
    private fun setItemStatus(bind: LayoutTaskStepBinding, step: Step) {
        bind.tvStepTitle.text = step.step_title
        bind.tvStepHint.text = HtmlCompat.fromHtml(step.step_desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        bind.tvRewardToday.text = "${step.reward}"
        when (step.status) {
            -1 -> {
                bind.tvStepNum.background =
                    resources.getDrawable(R.drawable.solid_gray_15)
                bind.tvStepNum.setTextColor(resources.getColor(R.color.half_white))
                bind.tvStepTitle.setTextColor(resources.getColor(R.color.color_999))
                bind.tvRewardToday.setTextColor(resources.getColor(R.color.color_999))
            }
            0 -> {
                bind.tvStepTitle.setTextColor(resources.getColor(R.color.white))
                bind.tvRewardToday.setTextColor(resources.getColor(R.color.white))
                viewModel.btnText.value = getString(R.string.submit_purchase_proof)
                bind.tvStepNum.background = resources.getDrawable(R.drawable.solid_green_15)
                for (i in 0 until step.img_example.size) {
                    viewModel.offerEntity.value!!.package_name.equals("h5")
                    // pack is 98 when package_name is "h5" and 99 otherwise; it is passed to
                    // TaskPhotoLayout along with the example URL and offer number.
                    val pack = if (viewModel.offerEntity.value!!.package_name == "h5") 98 else 99
                    val view = TaskPhotoLayout(this, step.img_example[i], no, pack)
                    // For "h5" offers the layout gets app_url, otherwise the package name.
                    view.setImage(
                        step.img_example[i],
                        if (viewModel.offerEntity.value!!.package_name == "h5") viewModel.offerEntity.value!!.app_url else viewModel.offerEntity.value!!.package_name
                    )

                    // The step check given to each photo layout always reports true.
                    view.setCheckStep(object : TaskPhotoLayout.OnCheckTaskStep {
                        override fun check(): Boolean {
                            return true
                        }
                    })
                    views.add(view)
                    bind.llPhotoView.addView(
                        view,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    // The upload-status row is shown as soon as the active step has at least one
                    // example image.
                    binding.llImageStatus.visibility = View.VISIBLE
                }
            }

            // 已完成
            1 -> {
                bind.tvStepNum.background =
                    resources.getDrawable(R.drawable.status_icon1)
                // A completed later step turns the bottom button background green.
                binding.bottomLL.background = resources.getDrawable(R.drawable.solid_green_15)
                bind.tvStepNum.text = ""
            }
            //审核中
            2 -> {
                bind.tvStepTitle.setTextColor(resources.getColor(R.color.white))
                bind.tvRewardToday.setTextColor(resources.getColor(R.color.white))
                bind.tvStepNum.background =
                    resources.getDrawable(R.drawable.status_icon2)
                bind.tvStepNum.text = ""
                // A step under review turns the bottom button grey and sets the wait-review text.
                binding.bottomLL.background = resources.getDrawable(R.drawable.solid_gray_15)
                Log.e("xxxxx--viewModel.currentStep.value", viewModel.currentStep.value.toString())
                viewModel.btnText.value = getString(R.string.wait_review)
            }
        }
    }

    /**
     * Called from both header methods and from the offerEntity, currentStep and stepCount
     * observers. It recomputes the button text, the progress and the countdown each time, and a
     * missing currentStep counts as -1.
     */
    private fun updateProgressAndCountdown() {
        val currentStep = viewModel.currentStep.value ?: -1
        val serviceNum = viewModel.successStepNum

        // Takes the larger of the current step and successStepNum. For example, currentStep 1 with
        // successStepNum 3 gives access 3, and currentStep 4 with successStepNum 3 gives 4.
        val access = if (currentStep <= serviceNum) serviceNum else currentStep
        // The button reads "continue" only while access falls within 2..successStepNum. With
        // successStepNum below 2 the range is empty and this never fires.
        if (access in 2..serviceNum) {
            viewModel.btnText.value = getString(R.string.continue_go)
        }
        val totalStep = viewModel.stepCount.value ?: 0


        // 更新进度
        val progress = access.coerceAtLeast(0)
        // Progress is drawn only when the step count is positive, and it is clamped at 0 so -1
        // shows as 0. For example, access 2 with 3 steps shows 2 of 3.
        if (totalStep > 0) {
            binding.progressCountdownView.setProgress(progress, totalStep)
            binding.progressCountdownView.setProgressVisible(true)
        } else {
            binding.progressCountdownView.setProgressVisible(false)
        }

        // 更新倒计时
        val countdownTime = viewModel.offerEntity.value?.task_time_out ?: 0L
        // A countdown appears only for a positive task_time_out. Each call sets it again and
        // replaces the finish listener, which asks the view model to recheck the current step.
        if (countdownTime > 0) {
            binding.progressCountdownView.setCountdown(countdownTime)
            binding.progressCountdownView.setCountdownVisible(true)

            // 设置倒计时结束监听
            binding.progressCountdownView.setOnCountdownFinishListener {
                // 倒计时结束时重新检查步骤
                viewModel.checkCurrentStep()
            }
        } else {
            binding.progressCountdownView.setCountdownVisible(false)
        }
    }

    /**
     * The observer logs one analytics event per known button text, and the continue text logs
     * nothing. Matching compares against localized resources, so only text set from those same
     * strings is recognised. Every value is also mirrored into tvStepExplain.
     */
    fun changeBtnText() {
        viewModel.btnText.observe(this) {
            if (it == getString(R.string.start_earn)){
                LogEvent.logInFireBase("cta_ex_start_recharge")
            } else if (it == getString(R.string.submit_purchase_proof)){
                LogEvent.logInFireBase("cta_ex_Review_recharge")
            } else if (it == getString(R.string.continue_go)){

            } else if (it == getString(R.string.wait_review)){
                LogEvent.logInFireBase("cta_ex_SPurchase_recharge")
            }
            binding.tvStepExplain.text = viewModel.btnText.value
        }
    }

    /**
     * Runs on the main thread. It passes the uploaded URL to the view model and switches the
     * status row to the uploaded text with a green check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ImageUpLoadSuccess) {
        viewModel.addUploadImg(event.upLoadImageUrl)
        binding.llImageStatus.visibility = View.VISIBLE
        binding.tvBottomHint.text = getString(R.string.screenshot_uploaded)
        binding.tvBottomImg.setImageResource(R.drawable.green_check_white)
    }

    /**
     * Runs on the main thread. Any removal drops that URL from the view model and switches the row
     * to the not-uploaded text with the red icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoveImage) {
        viewModel.removeUpLoadImg(event.upLoadImageUrl)
        binding.llImageStatus.visibility = View.VISIBLE
        binding.tvBottomHint.text = getString(R.string.screenshot_not_uploaded)
        binding.tvBottomImg.setImageResource(R.drawable.red_error)
    }

}
