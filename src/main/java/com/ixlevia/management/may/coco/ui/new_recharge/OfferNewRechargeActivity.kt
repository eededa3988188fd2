/*
 * Shows a multi-step recharge offer: it reads the offer number, name, icon and reward from the
 * launching intent, asks the view model for the offer details, and rebuilds the header, step
 * cards, progress bar and countdown each time the offer entity LiveData emits. The first step
 * becomes an expandable card with a grid of example images, and its expanded state is kept per
 * offer in MMKV. Later steps get a status-driven card and, while open, photo upload slots. The
 * bottom button forwards taps to viewModel.executeStep, and the view model's dialog LiveData picks
 * which dialog opens. Upload and removal events from EventBus update the screenshot status row and
 * the view model's upload list.
 */
package com.ixlevia.management.may.coco.ui.new_recharge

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
import com.ixlevia.management.may.coco.utils.CopyUtils
import com.ixlevia.management.may.coco.utils.DisplayUtil
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.LogEvent
import com.ixlevia.management.may.coco.utils.SpannableUtils
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.widget.TViewHolder
import com.ixlevia.management.may.coco.widget.TaskPhotoLayout
import com.tencent.mmkv.MMKV
import com.zenlerix.mone.task.act.taskrecharge.DialogType
import com.zenlerix.mone.task.act.taskrecharge.StepStatus
import com.zenlerix.mone.task.act.taskrecharge.TaskSeventeenViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Prefix joined with the offer number to form the MMKV key that records whether the user has ever
 * tapped the first step's expand toggle; once true, the stored expand state overrides the server's
 * task_details_expanded.
 */
const val USER_CLICKED_EXPAND_25 = "user_clicked_expand_25_"

/**
 * Prefix for the per-offer MMKV key that holds the user's last expand state of the first step; it
 * is read with a default of true.
 */
const val USER_EXPAND_STATE_25 = "user_expand_state_25_"

/**
 * MMKV flag shared by all offers, not suffixed with the offer number, that keeps the swipe hint
 * mask showing; it defaults to true and is set to false the first time the user drags an
 * example-image list.
 */
const val IS_SWIP_25 = "is_sweep_25"

class OfferNewRechargeActivity : BaseActivity() {

    /**
     * Offer number from the intent, passed to getOfferDetails, used as a suffix of the MMKV keys
     * and as a key of its own in setClickStatus; if the extra is missing, toString on null gives
     * the text "null".
     */
    var no: String = ""
    private var eventName: String = ""
    private var iconUrl: String = ""

    private lateinit var viewModel: TaskSeventeenViewModel
    private lateinit var binding: ActivityTask25Binding
    /**
     * Coins already earned on completed steps; initTaskStep resets it to 0, and the reward dialog
     * shows totalCoin minus this value as the amount still to earn.
     */
    private var completeCoin = 0
    private var fire = 0
    /**
     * Full offer reward from the loaded entity, set in initTaskTop(offerEntity).
     */
    private var totalCoin = 0

    /**
     * Reward passed in the intent, shown in the header before the offer details arrive.
     */
    private var reward = 0
    /**
     * Two arrow frames that the switcher runnable alternates between.
     */
    private val images = listOf(
        R.drawable.arrow_animation,
        R.drawable.arrow_animation_2
    )
    /**
     * TaskPhotoLayout upload slots created for open later steps in setItemStatus; initTaskStep
     * clears it before building each later card, so it only holds the slots of the last such card.
     */
    private val views = mutableListOf<TaskPhotoLayout>()
    private var currentIndex = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Swaps the arrow frame every 500 ms by re-posting itself on the main-thread handler; with two
     * frames currentIndex runs 0, 1, 0, 1, and onDestroy stops the loop by removing the callback.
     */
    private val imageSwitcherRunnable = object : Runnable {
        override fun run() {
            currentIndex = (currentIndex + 1) % images.size
            binding.imgArrowAnimation.setImageResource(images[currentIndex])
            handler.postDelayed(this, 500) // Change image every 500ms
        }
    }

    /**
     * Bindings collected as initTaskStep inflates step cards; the first list gets the image-grid
     * card, the second the plain cards of later steps.
     */
    var imgSteps = mutableListOf<LayoutTaskStepImgsBinding>()
    var otherSteps = mutableListOf<LayoutTaskStepBinding>()

    /**
     * Copies the launch extras into fields; getInt falls back to 0 for a missing reward or fire,
     * while missing strings become the text "null" through toString.
     */
    private fun initParam() {
        intent.extras?.let {
            no = it.getString("no").toString()
            fire = it.getInt("fire")
            eventName = it.getString("name").toString()
            iconUrl = it.getString("icon").toString()
            reward = it.getInt("reward")
        }
    }

    /**
     * Fills the header from the intent values and starts observing the button text before any
     * network data exists.
     */
    private fun initViewObservable() {
        initTaskTop()
        changeBtnText()
    }

    /**
     * Order matters here: the binding must be inflated before initViewObservable writes to its
     * views, and initParam must run before getOfferDetails so the request uses the intent's offer
     * number. Observers are attached after the request; LiveData still hands the latest value to a
     * newly attached observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTask25Binding.inflate(layoutInflater)
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes while the binding is recreated.
        viewModel = ViewModelProvider(this)[TaskSeventeenViewModel::class.java]
        setContentView(binding.root)
        initParam()
        initViewObservable()
        viewModel.getOfferDetails(no)
        initObserver()
        initClick()
        // Starts the arrow animation; it keeps running until onDestroy.
        handler.post(imageSwitcherRunnable)
        GlideEngine.createGlideEngine()
            .loadAsGifImage(this, R.drawable.white_tap, binding.lottieView)
        // Logs the recall event only when the screen was opened from a notification; the flag
        // defaults to false.
        if (intent.getBooleanExtra(
                "click_notification",
                false
            )
        ) {
            LogEvent.logInFireBase("task_recall_clicked")
        }
    }

    /**
     * Runs on every return to the foreground: it stops the view model countdown and re-checks the
     * current step, so the step is evaluated again after the user comes back from the browser or
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.stopCounterDown()
        viewModel.checkCurrentStep()
    }

    /**
     * Removing the pending callback stops the runnable from reposting itself and touching the
     * binding after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(imageSwitcherRunnable)

    }

    private fun initClick() {
        binding.imgClose.setOnClickListener {
            finish()
        }
        // Opens the cash group URL from the shared userInfo; the !! throws if user info has not
        // been loaded yet.
        binding.LLHelp.setOnClickListener {
            LogEvent.logInFireBase("Offer_click_kefu")
            TaskUtils.jumpBrows(this, userInfo.value!!.cash_group_url)
        }
    }

    /**
     * Wires each view model LiveData to the views. offerEntity, currentStep and stepCount all
     * re-run updateProgressAndCountdown, because the progress depends on all three and they can
     * arrive in any order.
     */
    private fun initObserver() {
        viewModel.finishAct.observe(this) { if (it) finish() }
        viewModel.errorTips.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
        // Each emission rebuilds the header and every step card, then replaces the intent reward
        // in the bottom bar with the local money value.
        viewModel.offerEntity.observe(this) {
            initTaskTop(it)
            initTaskStep(it)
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
        // Every dialog request goes through showOfferDialog, which first dismisses any loading
        // dialog.
        viewModel.showDialogByType.observe(this) {
            showOfferDialog(it)
        }
        viewModel.stepOneStatus.observe(this) { status ->
            refreshStepOneLayout(status)

        }
        viewModel.stepTwoStatus.observe(this) { status ->
            refreshStepTwoLayout(status)

        }

        viewModel.stepThreeStatus.observe(this) { status ->
            refreshStepThreeLayout(status)
        }
    }

    /**
     * Rebinds the bottom button on each currentStep change; a tap first hides the tap hints
     * through setClickStatus and then asks the view model to run the current step.
     */
    private fun initBottomClick() {

        binding.bottomLL.setOnClickListener {
            LogUtil.e("xxxxx-step=", viewModel.currentStep.value.toString())
            setClickStatus()
            viewModel.executeStep()
        }
        // If the step at the current index is locked (status -1) but already has
        // destination_status 1, the button text becomes come_tomorrow. getOrNull keeps an index
        // past the end from throwing; for example, currentStep 3 with three steps gives null and
        // nothing changes.
        viewModel.currentStep.value?.let { currentStep ->
            viewModel.offerEntity.value?.let { offerEntity ->
                val step = offerEntity.step.getOrNull(currentStep)
                if (step?.status == -1) {
                    viewModel.offerEntity.value?.let {
                        val step = it.step[currentStep]

                        if (step?.destination_status == 1) {
                            viewModel.btnText.value = getString(R.string.come_tomorrow)
                        }
                    }
                }
            }

        }
    }

    fun refreshStepOneLayout(status: StepStatus) {
        viewModel.offerEntity.value?.step_one_desc
    }

    fun refreshStepTwoLayout(status: StepStatus) {
        viewModel.offerEntity.value?.step_two_desc
    }

    fun refreshStepThreeLayout(status: StepStatus) {

    }


    /**
     * Dispatches on the dialog type, and every branch except the last returns early, so each
     * emission opens at most one dialog. LOADING comes last because the call at the top closes any
     * loading dialog for all the other types.
     */
    fun showOfferDialog(dialogType: DialogType) {
        LogUtil.e("xxxxx", dialogType.toString())
        DialogLoading.dismissLoading()
        if (dialogType is DialogType.COPY_COMMENT) {
            showDialogCopyComment()
            return
        }
        // completeCoin only takes these coins while it is still 0, so a value that initTaskStep
        // set from a completed first step is kept. For example, totalCoin 500 and completeCoin 100
        // make the dialog show 400 still to earn.
        if (dialogType is DialogType.COIN_REWARD) {
            val coins = dialogType.coins
            if (completeCoin == 0) {
                completeCoin = coins
            }
            // Without a submit result the dialog shows only the coin count; with one, it passes
            // the server's reward, additional reward, conditions and money. In both cases closing
            // the dialog posts OfferCompleted and finishes the screen only when currentStep equals
            // stepCount.
            if (viewModel.submitBean == null) {
                DialogReward.show(
                    this,
                    coins,
                    false,
                    0,
                    totalCoin - completeCoin,
                    0,
                    0,
                    0f,
                    no,
                    { i ->
                        if (viewModel.currentStep.value == viewModel.stepCount.value) {
                            EventBus.getDefault().post(OfferCompleted())
                            finish()
                        }
                    }
                )
            } else {
                viewModel.submitBean?.let {
                    DialogReward.show(
                        this,
                        it.reward,
                        true,
                        it.additional_reward,
                        totalCoin - completeCoin,
                        it.success_conditions,
                        it.completion_conditions,
                        it.money,
                        no,
                        { i ->
                            if (viewModel.currentStep.value == viewModel.stepCount.value) {
                                EventBus.getDefault().post(OfferCompleted())
                                finish()
                            }
                        }
                    )
                }
            }
            // Refreshes user info after a reward dialog opens, whichever branch ran.
            Net.getUserInfo()
            return
        }
        // Fills the please_complete format with the step two title, the coins word and the reward,
        // colours the reward figure and swaps the coins word for a coin icon. It needs offerEntity
        // to be loaded, because each !! access throws otherwise.
        if (dialogType is DialogType.OFFER_NO_CALLBACK) {
            val string = getString(R.string.please_complete)
            val originalString: String = java.lang.String.format(
                string,
                viewModel.offerEntity.value!!.step_two_title,
                getString(R.string.coins),
                viewModel.offerEntity.value!!.reward.toString()
            )
            val coloredString = SpannableUtils.changeColor(
                this@OfferNewRechargeActivity,
                originalString,
                viewModel.offerEntity.value!!.reward.toString(),
                R.color.ffcc00
            )
            val spannableString = SpannableUtils.replaceImage(
                this@OfferNewRechargeActivity,
                coloredString,
                getString(R.string.coins),
                R.drawable.coin
            )
            DialogNormal.show(
                this@OfferNewRechargeActivity,
                spannableString.toString()
            ) {}
            return
        }
        // Notice that the screenshot was submitted; closing it does nothing more.
        if (dialogType is DialogType.SUBMIT_SUCCESS) {
            val string = getString(R.string.the_screenshot_has_been2)
            DialogNormal.show(
                this@OfferNewRechargeActivity,
                string
            ) {}
            return
        }
        if (dialogType is DialogType.LOADING)
            DialogLoading.showLoading(this@OfferNewRechargeActivity)
    }

    /**
     * With an empty comment the user goes straight to the browser and step 1. Otherwise the
     * comment dialog's button does the same and also copies the comment to the clipboard, reading
     * it again from the current entity.
     */
    private fun showDialogCopyComment() {
        viewModel.offerEntity.value!!.let {
            if (it.comment.length == 0) {
                viewModel.jump2Brows()
                viewModel.setCurrentStep(1)
                return
            }
            DialogNormal.show(
                this@OfferNewRechargeActivity, getString(R.string.comment),
                it.comment,
                getString(R.string.to_paste)
            ) {
                viewModel.jump2Brows()
                viewModel.setCurrentStep(1)
                CopyUtils.copyToClipboard(
                    this,
                    viewModel.offerEntity.value!!.comment
                )
            }
        }
    }

    /**
     * Hides the tap hint text, icon and animation only when MMKV holds true under the bare offer
     * number as key.
     */
    fun setClickStatus() {
        if (MMKV.defaultMMKV().getBoolean(no, false)) {
            binding.textView9.visibility = View.GONE
            binding.imageView10.visibility = View.GONE
            binding.lottieView.visibility = View.GONE
        }
    }

    /**
     * Header built from the intent while details are loading; both tvCoin and the bottom reward
     * show the intent reward until the entity replaces them.
     */
    private fun initTaskTop() {
        binding.tvTitle.text = eventName
        GlideEngine.createGlideEngine().loadRoundImage(
            this@OfferNewRechargeActivity, iconUrl,
            binding.imgOfferIcon,
            DisplayUtil.dip2px(this, 3.0f)
        )
        binding.tvCoin.text = reward.toString()
        binding.tvRewardBottom.text = reward.toString()
        updateProgressAndCountdown()
    }

    /**
     * Header built from the loaded offer; it also sets totalCoin for the reward dialog. The step
     * hint formats stepCount.value as text, so it reads "null" if stepCount has not emitted yet.
     */
    private fun initTaskTop(offerEntity: OfferEntity) {
        binding.tvTitle.text = offerEntity.name
        GlideEngine.createGlideEngine().loadRoundImage(
            this@OfferNewRechargeActivity, offerEntity.icon,
            binding.imgOfferIcon,
            DisplayUtil.dip2px(this, 3.0f)
        )
        binding.tvCoin.text = offerEntity.reward.toString()
        totalCoin = offerEntity.reward

        binding.tvEqual.visibility = View.VISIBLE
        binding.tvMoney.text = "${offerEntity.local_money}"
        binding.tvStepHint.text = java.lang.String.format(
            getString(R.string.making_money_in), viewModel.stepCount.value.toString()
        )
    }

    /**
     * Clears the container and builds one card per step: index 0 gets the image-grid card and
     * every other index a plain card styled by setItemStatus. completeCoin is reset first so it
     * only reflects this entity, and an empty step list leaves the container empty.
     */
    private fun initTaskStep(offerEntity: OfferEntity) {
        binding.llRoot.removeAllViews()
        completeCoin = 0
        for (i in 0 until offerEntity.step.size) {
            if (i == 0) {
                val bind = LayoutTaskStepImgsBinding.inflate(layoutInflater)
                val lp = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // The bottom margin is set in raw pixels, not dp.
                lp.bottomMargin = 40
                bind.root.layoutParams = lp
                imgSteps.add(bind)
                binding.llRoot.addView(bind.root)
                bind.tvStepTitle.text = offerEntity.step[i].step_title
                bind.tvStepHint.text =
                    HtmlCompat.fromHtml(
                        offerEntity.step[i].step_desc,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                bind.tvRewardToday.text = offerEntity.step[i].reward.toString()
                bind.tvStepNum.text = (i + 1).toString()
                // Shown by default; the status switch and the expand logic below decide the final
                // visibility.
                bind.recyclerImages.visibility = View.VISIBLE
                bind.tvStepHint.visibility = View.VISIBLE
                // Fixes the example grid at 45% of the window height, so a 2000 px window gives
                // 900 px and the images scroll inside the card.
                val targetHeightInPx = DisplayUtil.getWindowHeight(this) * 0.45
                val layoutParams = bind.recyclerImages.layoutParams
                layoutParams.height = targetHeightInPx.toInt()
                bind.recyclerImages.layoutParams = layoutParams

                val imgExamples = offerEntity.step[i].img_example
                // Adapter over the example image URLs; each image loads with a 20 px corner radius
                // and opens full screen in PhotoViewDialog when tapped.
                val bindingRecyclerViewAdapter = object :
                    BaseQuickAdapter<String, TViewHolder<ItemPhotoviewBinding>>(imgExamples) {
                    override fun onBindViewHolder(
                        holder: TViewHolder<ItemPhotoviewBinding>,
                        position: Int,
                        item: String?
                    ) {
                        LogUtil.e("item=" + item?.toString())
                        item?.let { item ->
                            GlideEngine.createGlideEngine()
                                .loadRoundImage(
                                    this@OfferNewRechargeActivity,
                                    item,
                                    holder.viewBind.img,
                                    20
                                )
                            holder.viewBind.img.setOnClickListener {
                                LogEvent.logInFireBase("recharge_example_view")
                                PhotoViewDialog(this@OfferNewRechargeActivity, item).show()
                            }


                        }


                    }

                    override fun getItemCount(items: List<String>): Int {
                        return super.getItemCount(items)
                    }

                    // Inflates with the activity's inflater and no parent, then stores the binding
                    // in the holder so onBindViewHolder can reach holder.viewBind.
                    override fun onCreateViewHolder(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): TViewHolder<ItemPhotoviewBinding> {
                        val binding =
                            ItemPhotoviewBinding.inflate(this@OfferNewRechargeActivity.layoutInflater)
                        val tViewHolder = TViewHolder<ItemPhotoviewBinding>(binding.root)
                        tViewHolder.setViewBinding(binding)
                        return tViewHolder
                    }


                }
                bind.recyclerImages.adapter = bindingRecyclerViewAdapter
                // The spacing decoration works out its gaps for two columns, with no spacing on
                // the outer edges.
                val spacing = resources.getDimensionPixelSize(R.dimen.dp_10)
                bind.recyclerImages.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        spacing,
                        false
                    )
                )
                // Tracks scrolling of the example grid. The first drag hides this card's swipe
                // mask and clears IS_SWIP_25 for every offer, and coming to rest at the bottom
                // after a downward scroll logs a scroll-depth event.
                bind.recyclerImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    private var lastDy = 0 // 保存最后一次的滚动 dy 值
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        lastDy = dy // 保存最后一次的滚动 dy 值
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // 监听滑动状态变化
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // 滑动停止
                                Log.d("Scroll", "停止滑动")
                            }

                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                // 滑动中
                                Log.d("Scroll", "正在拖动")
                                bind.constrainMask.visibility = View.GONE
                                MMKV.defaultMMKV().putBoolean(IS_SWIP_25, false)
                            }

                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                // 惯性滑动
                                Log.d("Scroll", "惯性滑动")
                            }
                        }
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // 判断是否已经滑动到底
                            if (!recyclerView.canScrollVertically(1)) { // 向下滑动
                                // 判断是否向下滑动
                                if (lastDy > 0) {
                                    LogEvent.logInFireBase("recharge_scroll_depth")

                                }
                            }
                        }
                    }


                })


                // Status 0 marks the step as open, with the grid shown only if the server sets
                // task_details_expanded to 1. Status 1 shows a check and a dimmed +reward, and
                // records that reward in completeCoin. Other statuses keep the defaults above, and
                // the expand logic below then overrides the grid and hint visibility in every
                // case.
                when (offerEntity.step[i].status) {
                    0 -> {
                        bind.tvRewardToday.setTextColor(resources.getColor(R.color.white))
                        bind.tvStepNum.setBackground(getDrawable(R.drawable.solid_green_15))
                        bind.llMore.visibility = View.VISIBLE
                        bind.recyclerImages.visibility =
                            if (viewModel.offerEntity.value?.task_details_expanded == 1) View.VISIBLE else View.GONE
                    }

                    1 -> {
                        // Clearing the number leaves only the check drawable visible.
                        bind.tvStepNum.text = ""
                        bind.tvStepNum.setBackground(resources.getDrawable(R.drawable.check_green))
                        bind.tvRewardToday.setTextColor(resources.getColor(R.color.white_50))
                        bind.tvRewardToday.text = "+" + offerEntity.step[i].reward
                        try {
                            completeCoin = offerEntity.step[i].reward
                        } catch (e: Exception) {
                        }
                        bind.llMore.visibility = View.VISIBLE
                        bind.recyclerImages.visibility = View.GONE
                    }
                }
                // The user's own toggle wins over the server. Once USER_CLICKED_EXPAND_25 plus the
                // offer number is true, the stored state decides, with a default of true;
                // otherwise task_details_expanded must equal 1. For example, if the server sends 0
                // but the user last expanded the card, it opens expanded.
                val offerState = viewModel.offerEntity.value?.task_details_expanded

                val userClickedFlag = MMKV.defaultMMKV().getBoolean(USER_CLICKED_EXPAND_25 + no, false)
                val expandState = MMKV.defaultMMKV().getBoolean(USER_EXPAND_STATE_25 + no, true)
                val shouldExpand = if (userClickedFlag) {
                    expandState
                } else {
                    offerState == 1
                }

                if (shouldExpand) {
                    GlideEngine.createGlideEngine().loadAsGifImage(this, R.drawable.swip,
                        bind.imgSwipGif);
                    bind.recyclerImages.visibility =
                        if (bindingRecyclerViewAdapter.getItemCount() > 0) View.VISIBLE else View.GONE
                    // The swipe mask shows only while IS_SWIP_25 is still true and there is at
                    // least one example image.
                    bind.constrainMask.visibility =
                        if (MMKV.defaultMMKV()
                                .getBoolean(IS_SWIP_25, true) && bindingRecyclerViewAdapter.getItemCount() > 0
                        )
                            View.VISIBLE else View.GONE
                    bind.tvStepHint.visibility = View.VISIBLE
                    bind.imgMore.setImageResource(R.drawable.polygon_1)
                    bind.tvHint.text = getString(R.string.hide_instructions)
                } else {
                    bind.recyclerImages.visibility = View.GONE
                    bind.constrainMask.visibility = View.GONE
                    bind.tvStepHint.visibility = View.GONE
                    bind.tvHint.text = getString(R.string.view_instructions_examples)
                    bind.imgMore.setImageResource(R.drawable.polygon_2)
                }

                // Toggle handler: it records that the user chose, flips the grid (only when it has
                // images) and the hint, stores whether anything is now shown, and then sets the
                // arrow, label and mask to match. tvCopyComment is hidden in both outcomes.
                bind.llMore.setOnClickListener {
                    LogEvent.logInFireBase("recharge_click_detail")

                    // 记录用户点击过此偏好
                    MMKV.defaultMMKV().putBoolean(USER_CLICKED_EXPAND_25 + no, true)

                    // 获取 adapter 以判断是否有实例资源
                    val adapter = bind.recyclerImages.adapter

                    // 根据 adapter 是否有实例资源处理 recyclerImages 的显示/隐藏
                    if (adapter != null) {
                        if (adapter.itemCount > 0) {
                            // 如果 adapter 有实例资源，切换 recyclerImages 的可见性
                            bind.recyclerImages.visibility =
                                if (bind.recyclerImages.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        } else {
                            // 如果 adapter 没有实例资源，隐藏 recyclerImages 和 constrainMask
                            bind.recyclerImages.visibility = View.GONE
                            bind.constrainMask.visibility = View.GONE
                        }
                    }

                    // 切换 tvStepHint 的可见性
                    bind.tvStepHint.visibility =
                        if (bind.tvStepHint.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    // 记录展开状态
                    val isExpanded = bind.recyclerImages.visibility == View.VISIBLE || bind.tvStepHint.visibility == View.VISIBLE
                    // Saved per offer, so the next rebuild of this card restores the same state
                    // through shouldExpand.
                    MMKV.defaultMMKV().putBoolean(USER_EXPAND_STATE_25 + no, isExpanded)

                    // 根据展开状态更新 UI
                    if (bind.recyclerImages.visibility != View.VISIBLE && bind.tvStepHint.visibility != View.VISIBLE) {
                        bind.tvStepHint.visibility = View.GONE
                        bind.imgMore.setImageResource(R.drawable.polygon_2)
                        bind.tvCopyComment.visibility = View.GONE
                        bind.tvHint.text = getString(R.string.view_instructions_examples)
                        bind.constrainMask.visibility = View.GONE
                    } else {
                        bind.tvStepHint.visibility = View.VISIBLE
                        bind.imgMore.setImageResource(R.drawable.polygon_1)
                        bind.tvCopyComment.visibility = View.GONE
                        bind.constrainMask.visibility =
                            if (MMKV.defaultMMKV()
                                    .getBoolean(IS_SWIP_25, true) && bindingRecyclerViewAdapter.getItemCount() > 0
                            )
                                View.VISIBLE else View.GONE

                        bind.tvHint.text = getString(R.string.hide_instructions)
                    }
                }
            } else {
                // Each later step gets a plain card whose look comes from setItemStatus.
                views.clear()
                val step = offerEntity.step[i]
                val bind = LayoutTaskStepBinding.inflate(layoutInflater)
                val lp = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                lp.bottomMargin = 40
                bind.root.layoutParams = lp
                otherSteps.add(bind)
                binding.llRoot.addView(bind.root)
                bind.tvStepNum.text = (i + 1).toString()
                setItemStatus(bind, step)
            }
        }
    }

    /**
     * Styles a later-step card by status: -1 is greyed out; 0 is open, with one upload slot per
     * example image and the button set to submit proof; 1 is checked with a dimmed +reward; 2
     * waits for review with a grey bottom button. The branches also write shared state (button
     * text, bottom background, image status row), so with several cards the last one written
     * decides.
     */
    private fun setItemStatus(bind: LayoutTaskStepBinding, step: Step) {
        bind.tvStepTitle.text = step.step_title
        bind.tvStepHint.text =
            HtmlCompat.fromHtml(step.step_desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        bind.tvRewardToday.text = step.reward.toString()
        when (step.status) {
            -1 -> {
                bind.tvStepNum.setBackground(resources.getDrawable(R.drawable.solid_gray_15))
                bind.tvStepNum.setTextColor(resources.getColor(R.color.half_white))
                bind.tvStepTitle.setTextColor(resources.getColor(R.color.color_999))
                bind.tvRewardToday.setTextColor(resources.getColor(R.color.color_999))
            }

            0 -> {
                bind.tvStepTitle.setTextColor(resources.getColor(R.color.white))
                bind.tvRewardToday.setTextColor(resources.getColor(R.color.white))
                viewModel.btnText.value = getString(R.string.submit_purchase_proof)

                bind.tvStepNum.setBackground(resources.getDrawable(R.drawable.solid_green_15))
                for (i in 0 until step.img_example.size) {
                    viewModel.offerEntity.value!!.package_name.equals("h5")
                    // h5 offers get slot type 98 and the app_url as the target; all other offers
                    // get 99 and the package name.
                    val taskPhotoLayout = TaskPhotoLayout(
                        this,
                        step.img_example[i],
                        no, if (viewModel.offerEntity.value!!.package_name == "h5") 98 else 99
                    )
                    val url = if (viewModel.offerEntity.value!!.package_name == "h5") {
                        viewModel.offerEntity.value!!.app_url
                    } else {
                        viewModel.offerEntity.value!!.package_name
                    }
                    taskPhotoLayout.setImage(step.img_example[i], url)
                    taskPhotoLayout.setCheckStep(object : TaskPhotoLayout.OnCheckTaskStep {
                        override fun check(): Boolean {
                            return true
                        }
                    })

                    views.add(taskPhotoLayout)
                    bind.llPhotoView.addView(
                        taskPhotoLayout,
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    )
                    // The screenshot status row appears as soon as any open later step has at
                    // least one example image.
                    binding.llImageStatus.visibility = View.VISIBLE
                }
            }

            1 -> {
                bind.tvStepNum.setBackground(resources.getDrawable(R.drawable.check_green))
                binding.bottomLL.setBackground(resources.getDrawable(R.drawable.solid_green_15))
                bind.tvRewardToday.setTextColor(resources.getColor(R.color.white_50))
                bind.tvRewardToday.text = "+" + step.reward
                bind.tvStepNum.text = ""
            }

            2 -> {
                bind.tvStepTitle.setTextColor(resources.getColor(R.color.white))
                bind.tvRewardToday.setTextColor(resources.getColor(R.color.white))
                bind.tvStepNum.setBackground(resources.getDrawable(R.drawable.status_icon2))
                bind.tvStepNum.text = ""
                binding.bottomLL.setBackground(resources.getDrawable(R.drawable.solid_gray_15))
                Log.e("xxxxx--viewModel.currentStep.value", viewModel.currentStep.value.toString())
                viewModel.btnText.value = getString(R.string.wait_review)
            }
        }
    }




    /**
     * Called from several observers and at startup, so it must cope with any of its inputs still
     * being null: a missing currentStep counts as -1 and a missing stepCount as 0, which hides the
     * bar.
     */
    private fun updateProgressAndCountdown() {
        val currentStep = viewModel.currentStep.value ?: -1
        val serviceSteps = viewModel.successStepNum
        // Progress never shows less than successStepNum. For example, with successStepNum 2 and
        // currentStep 1, the bar shows 2, and with currentStep 3 it shows 3.
        val stepsForProgress = if (currentStep <= serviceSteps) serviceSteps else currentStep

        val totalSteps = viewModel.stepCount.value ?: 0
        // With successStepNum 0 and no currentStep yet, stepsForProgress is -1, and this raises it
        // to 0.
        val safeCurrent = stepsForProgress.coerceAtLeast(0)

        if (totalSteps > 0) {
            binding.progressCountdownView.setProgress(safeCurrent, totalSteps)
            binding.progressCountdownView.setProgressVisible(true)
        } else {
            binding.progressCountdownView.setProgressVisible(false)
        }

        // The countdown shows only for a positive task_time_out; setCountdown and the finish
        // listener are applied again on every call.
        val timeOutSec = viewModel.offerEntity.value?.task_time_out ?: 0L
        if (timeOutSec > 0) {
            binding.progressCountdownView.setCountdown(timeOutSec)
            binding.progressCountdownView.setCountdownVisible(true)
            binding.progressCountdownView.setOnCountdownFinishListener {
                // 倒计时结束后重新检查当前步骤
                viewModel.checkCurrentStep()
            }
        } else {
            binding.progressCountdownView.setCountdownVisible(false)
        }
    }


    /**
     * Observes the button text for the life of the activity: each known label logs its own
     * exposure event (continue_go logs nothing), and tvStepExplain then shows the text.
     */
    fun changeBtnText() {
        viewModel.btnText.observe(this) {
            if (it == getString(R.string.start_earn)) {
                LogEvent.logInFireBase("cta_ex_start_recharge")
            } else if (it == getString(R.string.submit_purchase_proof)) {
                LogEvent.logInFireBase("cta_ex_Review_recharge")
            } else if (it == getString(R.string.continue_go)) {


            } else if (it == getString(R.string.wait_review)) {
                LogEvent.logInFireBase("cta_ex_SPurchase_recharge")
            }
            binding.tvStepExplain.text = viewModel.btnText.value

        }
    }

    /**
     * A successful upload adds its URL to the view model's list and switches the status row to
     * uploaded with a green check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ImageUpLoadSuccess) {
        viewModel.addUploadImg(event.upLoadImageUrl)
        binding.llImageStatus.visibility = View.VISIBLE
        binding.tvBottomHint.text = getString(R.string.screenshot_uploaded)
        binding.tvBottomImg.setImageResource(R.drawable.green_check_white)
    }

    /**
     * A removal drops its URL and sets the status row to not uploaded with the red icon, without
     * checking the URLs that remain in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoveImage) {
        viewModel.removeUpLoadImg(event.upLoadImageUrl)

        binding.llImageStatus.visibility = View.VISIBLE
        binding.tvBottomHint.text = getString(R.string.screenshot_not_uploaded)
        binding.tvBottomImg.setImageResource(R.drawable.red_error)
    }
}
