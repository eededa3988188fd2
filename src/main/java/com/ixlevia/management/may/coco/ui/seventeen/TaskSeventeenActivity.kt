/*
 * Drives a screen that walks the user through a three-step offer task, with a gallery of example
 * images, photo upload slots, reward dialogs and a help link. onCreate reads the offer extras,
 * fills the header from them and asks TaskSeventeenViewModel for the full offer details. From then
 * on the view model's LiveData drives the UI: offerEntity rebuilds the header and step cards, the
 * per-step StepStatus values restyle each card, showDialogByType opens dialogs, and currentStep
 * rebinds the bottom button. The bottom button stores an MMKV flag keyed by the offer number and
 * calls executeStep. EventBus handlers pass uploaded or removed image URLs back to the view model.
 * A main-thread Handler loop swaps the arrow drawable every 500 ms until onDestroy.
 */
package com.ixlevia.management.may.coco.ui.seventeen

import android.annotation.SuppressLint
import android.content.Context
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
import com.chad.library.adapter4.BaseQuickAdapter
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.ImageUpLoadSuccess
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.constants.RemoveImage
import com.ixlevia.management.may.coco.databinding.ActivityTaskSeventeenBinding
import com.ixlevia.management.may.coco.databinding.ItemPhotoviewBinding
import com.ixlevia.management.may.coco.databinding.LayoutTaskStepBinding
import com.ixlevia.management.may.coco.databinding.LayoutTaskStepImgsBinding
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogNormal
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.dialog.PhotoViewDialog
import com.ixlevia.management.may.coco.entity.ExamlpeImg
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.CopyUtils
import com.ixlevia.management.may.coco.utils.DisplayUtil
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.SpannableUtils
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.widget.GridSpacingItemDecoration
import com.ixlevia.management.may.coco.widget.TViewHolder
import com.ixlevia.management.may.coco.widget.TaskPhotoLayout
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskSeventeenActivity : BaseActivity() {
    private lateinit var binding: ActivityTaskSeventeenBinding
    private lateinit var viewModel: TaskSeventeenViewModel
    /**
     * Offer number from the "no" extra. It is the MMKV key for the tapped flag and is also passed
     * to getOfferDetails, TaskPhotoLayout and DialogReward.
     */
    var no = ""
    private var fire = 0
    private var eventName = ""
    private var iconUrl = ""
    private var reward = 0
    /**
     * Index into images that the arrow runnable advances. With two drawables it goes 0, 1, 0, 1
     * and so on.
     */
    private var currentIndex = 0
    private val images = listOf(R.drawable.arrow_animation, R.drawable.arrow_animation_2)
    /**
     * Collects every TaskPhotoLayout created for steps two and three, in the order they are added.
     */
    private val views = ArrayList<TaskPhotoLayout>()
    /**
     * With no extras bundle, every field keeps its default: an empty string or 0.
     */
    private fun initParam() {
        intent.extras?.let {
            // Calling toString() on the nullable getString result turns a missing key into the
            // text "null" rather than null.
            no = it.getString("no").toString()
            fire = it.getInt("fire")
            eventName = it.getString("name").toString()
            iconUrl = it.getString("icon").toString()
            reward = it.getInt("reward")
        }
    }

    /**
     * Fills the header from the intent extras, so the screen shows the title, icon and reward
     * before the offer details arrive.
     */
    private fun initViewObservable() {
        initTaskTop()
    }

    /**
     * The binding is inflated before setContentView and initParam runs before getOfferDetails,
     * because the request needs no. Observers registered after the request still receive the
     * latest LiveData value once the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskSeventeenBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[TaskSeventeenViewModel::class.java]
        setContentView(binding.root)
        initParam()
        initViewObservable()
        viewModel.getOfferDetails(no)
        initObserver()
        initClick()
        // Starts the arrow animation loop; onDestroy is the only place that stops it.
        handler.post(imageSwitcherRunnable)
        GlideEngine.createGlideEngine().loadAsGifImage(this, R.drawable.white_tap, binding.lottieView)
    }

    /**
     * Runs on every return to the foreground, so the tap hint is hidden again if the flag was set.
     * The view model is also asked to stop its countdown and re-check the current step.
     */
    override fun onResume() {
        super.onResume()
        setClickStatus()
        viewModel.stopCounterDown()
        viewModel.checkCurrentStep()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending runnable so the self-reposting loop stops touching this activity's
        // views after destruction.
        handler.removeCallbacks(imageSwitcherRunnable)
    }

    private fun initClick() {
        binding.imgClose.setOnClickListener {
            finish()
        }
        binding.LLHelp.setOnClickListener {
            // If userInfo has no value yet, a null URL is passed to jumpBrows.
            TaskUtils.jumpBrows(this, userInfo.value?.cash_group_url)
        }
    }

    private fun initObserver() {
        viewModel.finishAct.observe(this) { if (it) finish() }
        // Each emission rewrites the header and step cards from the entity and overwrites the
        // bottom reward that initTaskTop() set from the extras.
        viewModel.offerEntity.observe(this) {
            initTaskTop(it)
            initTaskStep(it)
            binding.tvRewardBottom.text = it.reward.toString()
        }
        // Every change of currentStep re-binds the bottom button and may collapse the step one
        // gallery.
        viewModel.currentStep.observe(this) {
            initBottomClick()
        }
        viewModel.showDialogByType.observe(this) {
            showOfferDialog(it)
        }
        viewModel.stepOneStatus.observe(this){
            refreshStepOneLayout(it)
        }
        viewModel.stepTwoStatus.observe(this){
            refreshStepTwoLayout(it)
        }
        viewModel.stepThreeStatus.observe(this){
            refreshStepThreeLayout(it)
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun refreshStepOneLayout(status: StepStatus?) {
        val data = viewModel.offerEntity.value?.step_one_desc ?: ""
        when (status) {
            StepStatus.UN_START -> {
                updateStepLayoutPhoto(binding.layoutStepOne, "1", 1, R.color.white, R.color.purple_200, "",data)
            }

            StepStatus.PROGRESS -> {
                updateStepLayoutPhoto(binding.layoutStepOne, "1", 1, R.color.white, R.color.purple_200, "", data)
            }

            StepStatus.DONE -> {
                // Passes the card's own reward text back in, so only the "+ " prefix changes. For
                // example, "30" becomes "+ 30".
                updateStepLayoutPhoto(
                    binding.layoutStepOne,
                    "√",
                    1,
                    R.color.white,
                    R.color.purple_200,
                    "${binding.layoutStepOne.tvRewardToday.text}",
                    ""
                )
                binding.layoutStepOne.llMore.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun refreshStepTwoLayout(status: StepStatus?) {
        val data = viewModel.offerEntity.value?.step_two_desc ?: ""
        when (status) {
            StepStatus.UN_START -> {
                updateStepLayout(
                    binding.layoutStepTwo,
                    "2",
                    0,
                    R.color.teal_200,
                    R.color.teal_200,
                    "",
                    ""
                )
            }

            StepStatus.PROGRESS -> {
                updateStepLayout(
                    binding.layoutStepTwo,
                    "2",
                    1,
                    R.color.white,
                    R.color.purple_700,
                    "",
                    data
                )
                // The childCount check stops repeated PROGRESS emissions from adding a second set
                // of photo slots.
                if (binding.layoutStepTwo.llPhotoView.childCount == 0) {
                    viewModel.offerEntity.value?.let { detail ->
                        for (i in detail.step2_img_example.indices) {
                            // One upload slot per step-two example image, built with the example
                            // URL, the offer number and the constant 17.
                            val view = TaskPhotoLayout(
                                this,
                                detail.step2_img_example[i].img,
                                no,
                                17
                            )
                            // Step two passes app_url as the second argument; step three passes
                            // package_name.
                            view.setImage(detail.step2_img_example[i].img, detail.app_url)
                            // check() always returns true, so this hook lets the slot proceed at
                            // any step.
                            view.setCheckStep(object : TaskPhotoLayout.OnCheckTaskStep {
                                override fun check(): Boolean {
                                    return true
                                }
                            })
                            views.add(view)
                            // Each slot is added with MATCH_PARENT for both width and height
                            // inside llPhotoView.
                            binding.layoutStepTwo.llPhotoView.addView(view,LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT))
                        }
                    }
                }
            }

            StepStatus.DONE -> {
                updateStepLayout(
                    binding.layoutStepTwo,
                    "√",
                    1,
                    R.color.teal_200,
                    R.color.purple_700,
                    "${binding.layoutStepTwo.tvRewardToday.text}",
                    ""
                )
            }

            else -> {}
        }
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun refreshStepThreeLayout(status: StepStatus?) {
        when (status) {
            StepStatus.UN_START -> {
                updateStepLayout(binding.layoutStepThree, "3", 0, R.color.teal_200, R.color.teal_200, "", "")
            }

            StepStatus.PROGRESS -> {
                updateStepLayout(binding.layoutStepThree, "3", 1, R.color.white, R.color.purple_700, "", "")
                if (viewModel.stepCount.value == 3) {
                    // The same once-only guard as step two, keyed on llPhotoView being empty.
                    if (binding.layoutStepThree.llPhotoView.childCount == 0) {
                        viewModel.offerEntity.value?.let { detail ->
                            for (i in detail.img_example.indices) {
                                val view = TaskPhotoLayout(
                                    this,
                                    detail.img_example[i].img,
                                    no,
                                    17
                                )
                                view.setImage(detail.img_example[i].img, detail.package_name)
                                view.setCheckStep(object : TaskPhotoLayout.OnCheckTaskStep {
                                    override fun check(): Boolean {
                                        return true
                                    }
                                })
                                views.add(view)
                                binding.layoutStepThree.llPhotoView.addView(view,LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT))
                            }
                        }
                    }                }
            }

            // DONE uses purple_700 for both the title and the reward, unlike the other steps.
            StepStatus.DONE -> {
                updateStepLayout(
                    binding.layoutStepThree,
                    "√",
                    1,
                    R.color.purple_700,
                    R.color.purple_700,
                    "${binding.layoutStepThree.tvRewardToday.text}",
                    ""
                )
            }

            else -> {}
        }
    }

    /**
     * Posts to the main looper, so the runnable may touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 定义定时切换图片的 Runnable
    private val imageSwitcherRunnable = object : Runnable {
        override fun run() {
            // Wraps with modulo. For example, with size 2 and currentIndex 1, (1 + 1) % 2 = 0 and
            // the first drawable is shown again.
            currentIndex = (currentIndex + 1) % images.size
            binding.imgArrowAnimation.setImageResource(images[currentIndex])
            // Re-posts itself, giving an endless 500 ms swap until removeCallbacks in onDestroy.
            handler.postDelayed(this, 500)
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this on every currentStep
     * emission leaves exactly one listener.
     */
    private fun initBottomClick() {
        binding.bottomLL.setOnClickListener {
            // Persists that this offer's button was tapped, so setClickStatus hides the tap hint
            // now and on later visits.
            MMKV.defaultMMKV().putBoolean(no, true)
            setClickStatus()
            viewModel.executeStep()
        }
        viewModel.currentStep.value?.let {
            // Once the user is past step zero, the step one gallery and copy button collapse;
            // llMore can open them again.
            if (it >= 1) {
                binding.layoutStepOne.recyclerImages.visibility = View.GONE
                binding.layoutStepOne.tvCopyComment.visibility = View.GONE
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    internal fun showOfferDialog(dialogType: DialogType) {
        DialogLoading.dismissLoading()
        when (dialogType) {
            is DialogType.COPY_COMMENT -> {
                showDialogCopyComment()
            }

            is DialogType.COIN_REWARD -> {
                val coins = dialogType.coins
                // Without a submitBean, the plain reward dialog is shown. Otherwise the dialog
                // also receives the additional reward, the conditions and the money from
                // submitBean.
                if (viewModel.submitBean == null) {
                    DialogReward.show(this, coins, false, 0, no) {
                        // Only when currentStep equals stepCount is the offer treated as finished:
                        // OfferCompleted is broadcast and the screen closes. Otherwise closing the
                        // dialog keeps the user here.
                        if (viewModel.currentStep.value == viewModel.stepCount.value) {
                            EventBus.getDefault().post(OfferCompleted())
                            finish()
                        }
                    }
                } else {
                    viewModel.submitBean?.let {
                        DialogReward.show(
                            this,
                            coins, true, it.additional_reward,
                            it.success_conditions,
                            it.completion_conditions,
                            it.money
                            ,no,
                            call = {
                                if (viewModel.currentStep.value == viewModel.stepCount.value) {
                                    EventBus.getDefault().post(OfferCompleted())
                                    finish()
                                }
                            }
                        )
                    }
                }
            }

            is DialogType.OFFER_NO_CALLBACK -> {
                // Fills please_complete with the step two title, the coin word and the reward. It
                // throws if offerEntity has not loaded yet.
                val content =
                    String.format(
                        getString(R.string.please_complete),
                        viewModel.offerEntity.value!!.step_two_title,
                        getString(R.string.coins),
                        "${viewModel.offerEntity.value!!.reward}"
                    )
                val point = "${viewModel.offerEntity.value!!.reward}"
                // Recolours the reward number and swaps the coin word for the coin drawable.
                val colorContent =
                    SpannableUtils.replaceImage(
                        this,
                        SpannableUtils.changeColor(this, content, point, R.color.ffcc00),
                        getString(R.string.coins),
                        R.drawable.coin
                    )

                // The callback is empty, so confirming only closes the dialog.
                DialogNormal.show(this, colorContent.toString()) {

                }
            }

            is DialogType.LOADING -> {
                DialogLoading.showLoading(this)
            }

            else -> {}
        }
    }

    private fun showDialogCopyComment() {
        // With no comment to copy, it goes straight to the browser and step 1. Otherwise
        // confirming the dialog does the same and also copies the comment to the clipboard.
        if (viewModel.offerEntity.value!!.comment.isEmpty()) {
            viewModel.jump2Brows()
            viewModel.setCurrentStep(1)
        } else DialogNormal.show(
            this,
            getString(R.string.comment),
            viewModel.offerEntity.value!!.comment,
            getString(R.string.to_paste)
        ) {
            viewModel.jump2Brows()
            viewModel.setCurrentStep(1)
            CopyUtils.copyToClipboard(this, viewModel.offerEntity.value!!.comment)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateStepLayout(
        bind: LayoutTaskStepBinding,
        num: String,
        numBg: Int,   //0:灰底  其他:高亮
        titleColor: Int,
        rewardColor: Int,
        rewardText: String,
        hint: String
    ) {
        bind.tvStepNum.text = num
        bind.tvStepNum.background =
            AppCompatResources.getDrawable(this, if (numBg == 0) R.drawable.solid_gray_15 else R.drawable.solid_green_15)
        if (num == "√") bind.tvStepNum.background =
            AppCompatResources.getDrawable(this, R.drawable.solid_green_15)
        bind.tvStepTitle.setTextColor(getColor(titleColor))
        bind.tvRewardToday.setTextColor(getColor(rewardColor))
        if (!bind.tvRewardToday.text.contains("+")) bind.tvRewardToday.text =
            if (TextUtils.isEmpty(rewardText)) bind.tvRewardToday.text else "+ $rewardText"
        bind.tvStepHint.text = HtmlCompat.fromHtml(hint, HtmlCompat.FROM_HTML_MODE_LEGACY)
        bind.tvStepHint.visibility = if (TextUtils.isEmpty(hint)) View.GONE else View.VISIBLE
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateStepLayoutPhoto(
        bind: LayoutTaskStepImgsBinding,
        num: String,
        numBg: Int,   //0:灰底  其他:高亮
        titleColor: Int,
        rewardColor: Int,
        rewardText: String,
        hint: String
    ) {
        bind.tvStepNum.text = num
        bind.tvStepNum.background =
            AppCompatResources.getDrawable(this, if (numBg == 0) R.drawable.solid_gray_15 else R.drawable.solid_main_15)
        if (num == "√") bind.tvStepNum.background =
            AppCompatResources.getDrawable(this, R.drawable.solid_green_15)
        bind.tvStepTitle.setTextColor(getColor(titleColor))
        bind.tvRewardToday.setTextColor(getColor(rewardColor))
        if (!bind.tvRewardToday.text.contains("+")) bind.tvRewardToday.text =
            if (TextUtils.isEmpty(rewardText)) bind.tvRewardToday.text else "+ $rewardText"
        bind.tvStepHint.text = HtmlCompat.fromHtml(hint, HtmlCompat.FROM_HTML_MODE_LEGACY)
        bind.tvStepHint.visibility = if (TextUtils.isEmpty(hint)) View.GONE else View.VISIBLE
    }

    /**
     * Placeholder header built from the intent extras until offerEntity arrives.
     */
    private fun initTaskTop() {
        binding.tvTitle.text = eventName
        GlideEngine.createGlideEngine().loadRoundImage(this, iconUrl, binding.imgOfferIcon, DisplayUtil.dip2px(this, 3f))
        binding.tvCoin.text = reward.toString()
        binding.tvRewardBottom.text = reward.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun initTaskTop(offerEntity: OfferEntity) {
        binding.tvTitle.text = offerEntity.name
        GlideEngine.createGlideEngine().loadRoundImage(this, offerEntity.icon, binding.imgOfferIcon, DisplayUtil.dip2px(this, 3f))
        binding.tvCoin.text = offerEntity.reward.toString()
        binding.tvEqual.visibility = View.VISIBLE
        binding.tvMoney.text = "${offerEntity.local_money}"
        binding.tvStepHint.text = String.format(getString(R.string.making_money_in), viewModel.stepCount.value.toString())
        binding.layoutStepOne.tvRewardToday.visibility = View.GONE
        binding.layoutStepOne.imgCoin.visibility = View.GONE
        binding.layoutStepTwo.tvRewardToday.visibility = View.GONE
        binding.layoutStepTwo.imgCoin.visibility = View.GONE
    }


    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    private fun initTaskStep(offerEntity: OfferEntity) {
        viewModel.stepCount.observe(this) {
            if (it >= 1) binding.layoutStepOne.root.visibility = View.VISIBLE
            if (it >= 2) binding.layoutStepTwo.root.visibility = View.VISIBLE
            if (it >= 3) binding.layoutStepThree.root.visibility = View.VISIBLE
        }
        binding.layoutStepOne.apply {
            recyclerImages.visibility = View.VISIBLE
            tvStepNum.text = "1"
            tvStepTitle.text = offerEntity.step_one_title
            tvRewardToday.text = offerEntity.step_one_reward.toString()
            // The gallery height is 45% of the window. For example, a 2000 px window gives 900 px.
            val height = DisplayUtil.getWindowHeight(this@TaskSeventeenActivity) * 0.45
            val layoutParams = binding.layoutStepOne.recyclerImages.layoutParams
            layoutParams.height = height.toInt()
            binding.layoutStepOne.recyclerImages.layoutParams = layoutParams
            // Adapter over a mutable copy of img_example, showing the step one example images.
            val adapter: BaseQuickAdapter<ExamlpeImg, TViewHolder<ItemPhotoviewBinding>> =
                object : BaseQuickAdapter<ExamlpeImg, TViewHolder<ItemPhotoviewBinding>>(offerEntity.img_example.toMutableList()) {
                    override fun onBindViewHolder(
                        holder: TViewHolder<ItemPhotoviewBinding>,
                        position: Int,
                        item: ExamlpeImg?
                    ) {
                        LogUtil.e("item=" + item?.toString())
                        item?.let {
                            // Loads the example image with a corner radius of 20 into the item
                            // view.
                            GlideEngine.createGlideEngine().loadRoundImage(this@TaskSeventeenActivity, it.img, holder.viewBind.img, 20)
                            // Tapping an example opens a PhotoViewDialog for that image's URL.
                            holder.viewBind.img.setOnClickListener {
                                PhotoViewDialog(this@TaskSeventeenActivity, item.img).show()
                            }
                        }
                    }

                    override fun onCreateViewHolder(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): TViewHolder<ItemPhotoviewBinding> {
                        // Inflates a fresh item binding for each holder and attaches it through
                        // setViewBinding so onBindViewHolder can reach viewBind.
                        val binding = ItemPhotoviewBinding.inflate(layoutInflater)
                        val holder: TViewHolder<ItemPhotoviewBinding> =
                            TViewHolder(binding.root)
                        holder.setViewBinding(binding)
                        return holder
                    }
                }
            binding.layoutStepOne.recyclerImages.adapter = adapter
            val spacing =
                resources.getDimensionPixelSize(R.dimen.dp_10)
            // Item spacing comes from the dp_10 dimension, and 2 is passed as the first argument.
            binding.layoutStepOne.recyclerImages.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    spacing,
                    false
                )
            )
            // Toggles the gallery. The arrow, the copy button and the hint text all follow the new
            // visibility, so the three always agree.
            binding.layoutStepOne.llMore.setOnClickListener {
                binding.layoutStepOne.recyclerImages.visibility =
                    if (binding.layoutStepOne.recyclerImages.visibility == View.VISIBLE)
                        View.GONE
                    else
                        View.VISIBLE
                if (binding.layoutStepOne.recyclerImages.visibility == View.VISIBLE) {
                    binding.layoutStepOne.imgMore.setImageResource(R.drawable.arrow_up_white)
                    binding.layoutStepOne.tvCopyComment.visibility = View.VISIBLE
                    binding.layoutStepOne.tvHint.text = getString(R.string.hide)
                } else {
                    binding.layoutStepOne.imgMore.setImageResource(R.drawable.arrow_down_white)
                    binding.layoutStepOne.tvCopyComment.visibility = View.GONE
                    binding.layoutStepOne.tvHint.text = getString(R.string.view_details)
                }
            }
            // Same path as the COPY_COMMENT dialog type.
            tvCopyComment.setOnClickListener {
                showDialogCopyComment()
            }

        }
        binding.layoutStepTwo.apply {
            tvStepNum.text = "2"
            tvStepTitle.text = offerEntity.step_two_title
            tvRewardToday.text = offerEntity.step_two_reward.toString()
        }
        binding.layoutStepThree.apply {
            tvStepNum.text = "3"
            tvStepTitle.text = offerEntity.step_three_title
            tvRewardToday.text = offerEntity.step_three_reward.toString()
        }
    }


    /**
     * Only hides the tap hint, arrow and GIF when the offer's flag is set; with no flag it leaves
     * them as they are.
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
        viewModel.addUploadImg(event.upLoadImageUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoveImage) {
        viewModel.removeUpLoadImg(event.upLoadImageUrl)
    }

}
