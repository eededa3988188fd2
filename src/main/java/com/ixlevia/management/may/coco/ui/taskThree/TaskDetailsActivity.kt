/*
 * Shows the detail screen for one offer task of up to three steps. It reads the task's identifiers
 * from the launch intent and paints a provisional header from them. It then asks
 * TaskDetailsViewModel for the full offer and redraws the header and step rows whenever the view
 * model's LiveData change. A tap on the bottom bar stores a per-task flag in MMKV and asks the
 * view model to run the current step. The view model answers with dialog types, step statuses and
 * a finish signal, which this activity turns into dialogs, row styling or closing. EventBus
 * messages about uploaded or removed screenshots, and about an app install for this task's no, are
 * passed back into the view model.
 */
package com.ixlevia.management.may.coco.ui.taskThree

import android.annotation.SuppressLint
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
import com.ixlevia.management.may.coco.databinding.ActivityTaskDetailsBinding
import com.ixlevia.management.may.coco.databinding.LayoutTaskStepBinding
import com.ixlevia.management.may.coco.dialog.DialogNormal
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.dialog.DialogRewardNoCoin
import com.ixlevia.management.may.coco.entity.OfferEntity
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.ui.taskTwo.DialogType
import com.ixlevia.management.may.coco.ui.taskTwo.StepStatus
import com.ixlevia.management.may.coco.ui.taskTwo.TaskDetailsViewModel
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

class TaskDetailsActivity : BaseActivity() {
    private lateinit var viewModel: TaskDetailsViewModel
    /**
     * Key shared by several paths: it is passed to getOfferDetails, used as the MMKV key for the
     * clicked flag, handed to the photo layouts and reward dialogs, and compared with
     * AppInstall.no.
     */
    var no: String = ""  //当前任务no
    private var fire = 0
    private var eventName = "" //任务名字
    private var iconUrl = "" //任务iconUrl
    private var reward = 0 //任务奖励数目
    private lateinit var binding: ActivityTaskDetailsBinding

    //轮播图的id集合
    private val images = listOf(R.drawable.arrow_animation, R.drawable.arrow_animation_2)
    /**
     * Cycles 0, 1, 0, … through images. The runnable keeps it in range with a modulo over
     * images.size.
     */
    private var currentIndex = 0 //当前轮播图片的index
    private val views: MutableList<TaskPhotoLayout> = ArrayList()

    /**
     * Bound to the main looper, so the runnable's view updates always run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Reschedules itself, so one post starts an endless loop until onDestroy removes it. Example:
     * with two images and currentIndex 1, (1 + 1) % 2 gives 0, so the first arrow drawable is
     * shown next.
     */
    private val imageSwitcherRunnable: Runnable = object : Runnable {
        override fun run() {
            // Move to next image
            currentIndex = (currentIndex + 1) % images.size

            binding.imgArrowAnimation.setImageResource(images[currentIndex])

            // Schedule next switch after 500 ms
            handler.postDelayed(this, 500)
        }
    }


    /**
     * When the intent has no extras, every field keeps its default ("" or 0). getInt also yields 0
     * for a missing key, so reward shows as 0 until the offer loads.
     */
    fun initParam() {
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
     * Only fills the header from intent values. The full offer later overwrites it through the
     * offerEntity observer.
     */
    fun initViewObservable() {
        initTaskTop()
    }

    /**
     * Order matters. The binding must be inflated before initViewObservable writes to its views,
     * and initParam must run before getOfferDetails(no) so the right task is requested. The view
     * model must exist before initObserver subscribes to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskDetailsBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(TaskDetailsViewModel::class.java)
        initParam()
        initViewObservable()
        viewModel.getOfferDetails(no)
        initObserver()
        initClick()
        handler.post(imageSwitcherRunnable)
        setContentView(binding.root)
        // Plays the tap GIF in lottieView; setClickStatus may hide it later.
        GlideEngine.createGlideEngine().loadAsGifImage(this, R.drawable.white_tap, binding.lottieView);

    }

    /**
     * Runs on every return to the screen, for example after the user comes back from another app.
     * It stops any running countdown and lets the view model re-derive the current step.
     */
    override fun onResume() {
        super.onResume()
        setClickStatus()

        viewModel.stopCounterDown()
        viewModel.checkCurrentStep()
    }
    /**
     * Removes the pending arrow switch so the self-rescheduling loop does not keep running after
     * the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(imageSwitcherRunnable);
    }

    private fun initClick() {
        binding.imgClose.setOnClickListener {
            finish()
        }
        // The URL comes from userInfo's current value and may be null when no user info is loaded;
        // it is passed on as it is.
        binding.LLHelp.setOnClickListener {//跳转本局客服
            TaskUtils.jumpBrows(this@TaskDetailsActivity, userInfo.value?.cash_group_url)
        }
    }

    /**
     * All observers are tied to this activity's lifecycle, so they stop delivering after
     * destruction.
     */
    private fun initObserver() {

        viewModel.offerEntity.observe(this) {
            initTaskTop(it)
            initTaskStep(it)
            binding.tvRewardBottom.text = "${it.reward}"
        }
        // Each change of the current step only reinstalls the bottom-bar click listener, replacing
        // the previous one.
        viewModel.currentStep.observe(this) {
            initBottomClick()
        }
        viewModel.showDialogByType.observe(this) {
            showOfferDialog(it)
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

        viewModel.finishAct.observe(this) {
            if (it) {
                finish()
            }
        }
    }


    /**
     * Not-started and in-progress look the same for step one and both show its description. DONE
     * swaps in the check mark and a "+" reward, and null leaves the row untouched.
     */
    internal fun refreshStepOneLayout(status: StepStatus?) {
        // Falls back to "" when the offer is not loaded yet. An empty description hides the hint
        // view.
        val des = viewModel.offerEntity.value?.step_one_desc ?: ""
        when (status) {
            StepStatus.UN_START, StepStatus.PROGRESS -> {
                updateStepLayout(
                    binding.layoutStepOne,
                    "1",
                    1,
                    R.color.white,
                    R.color.white,
                    "",
                    des
                )
            }
            StepStatus.DONE -> {
                // Passes the row's current reward text back in so updateStepLayout can prefix it.
                // For example, "50" becomes "+ 50".
                updateStepLayout(
                    binding.layoutStepOne,
                    "√",
                    1,
                    R.color.white,
                    R.color.half_white,
                    "${binding.layoutStepOne.tvRewardToday.text}", ""
                )
            }
            null -> {}
        }
    }
    /**
     * Step two shows a gray badge and no hint until it starts. In progress, it gets a green badge,
     * a teal reward and its description.
     */
    internal fun refreshStepTwoLayout(status: StepStatus?) {
        val des = viewModel.offerEntity.value?.step_two_desc ?: ""
        when (status) {
            StepStatus.UN_START -> {
                updateStepLayout(
                    binding.layoutStepTwo,
                    "2", 0,
                    R.color.white,
                    R.color.half_white,
                    "", ""
                )
            }
            StepStatus.PROGRESS -> {
                updateStepLayout(
                    binding.layoutStepTwo,
                    "2", 1,
                    R.color.white,
                    R.color.teal_200,
                    "", des
                )
            }
            StepStatus.DONE -> {
                updateStepLayout(
                    binding.layoutStepTwo,
                    "√",
                    1,
                    R.color.white,
                    R.color.half_white,
                    "${binding.layoutStepTwo.tvRewardToday.text}", ""
                )
            }
            null -> {}

        }
    }
    /**
     * Step three never shows a description. Its progress state can also build the screenshot
     * slots.
     */
    internal fun refreshStepThreeLayout(status: StepStatus?) {

        when (status) {
            StepStatus.UN_START -> {
                updateStepLayout(
                    binding.layoutStepThree, "3",
                    0, R.color.white, R.color.half_white, "", ""
                )
            }
            StepStatus.PROGRESS -> {
                updateStepLayout(
                    binding.layoutStepThree, "3", 1,
                    R.color.white, R.color.teal_200,
                    "", ""
                )
                // Slots are built only for a three-step offer, and only while the container is
                // empty. Repeated PROGRESS events therefore do not add duplicate photo layouts.
                if (viewModel.stepCount.value == 3) {  //提交截图
                    if (binding.layoutStepThree.llPhotoView.childCount == 0) {
                        viewModel.offerEntity.value?.let {
                            // One TaskPhotoLayout is created per example image, each laid out with
                            // MATCH_PARENT in both directions.
                            for (i in it.img_example.indices) {
                                val taskPhotoLayout = TaskPhotoLayout(
                                    this@TaskDetailsActivity,
                                    it.img_example[i].img,
                                    no
                                )
                                taskPhotoLayout.setImage(
                                    it.img_example[i].img,
                                    it.package_name
                                )
                                // The step check always returns true.
                                taskPhotoLayout.setCheckStep(object :
                                    TaskPhotoLayout.OnCheckTaskStep {
                                    override fun check(): Boolean {
                                        return true
                                    }
                                })
                                views.add(taskPhotoLayout)
                                binding.layoutStepThree.llPhotoView.addView(
                                    taskPhotoLayout,
                                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                                )
                            }
                        }
                    }

                }
            }
            StepStatus.DONE -> {
                updateStepLayout(
                    binding.layoutStepThree, "√",
                    1, R.color.white, R.color.half_white,
                    "${binding.layoutStepThree.tvRewardToday.text}", ""
                )
            }
            null -> {}
        }
    }

    private fun initBottomClick() {
        binding.bottomLL.setOnClickListener {
            // The flag is written before setClickStatus runs, so the hint views hide on the first
            // tap and stay hidden on later launches for this no.
            MMKV.defaultMMKV().putBoolean(no, true)
            setClickStatus()
            viewModel.executeStep()
        }
    }

    /**
     * Screenshot upload and removal events only forward the image URL. The view model keeps the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(imageUpLoadSuccess: ImageUpLoadSuccess) {
        viewModel.addUploadImg(imageUpLoadSuccess.upLoadImageUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(removeImage: RemoveImage) {
        viewModel.removeUpLoadImg(removeImage.upLoadImageUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(appInstall: AppInstall) {
        // Ignores install events for other tasks. For this task it forces step 1, stops the
        // countdown and re-checks the step, the same sequence onResume uses.
        if (appInstall.no == no) {
            viewModel.setCurrentStep(1)
            viewModel.stopCounterDown()
            viewModel.checkCurrentStep()
        }
    }

    //任务富文本弹窗
    @SuppressLint("StringFormatInvalid")
    internal fun showOfferDialog(dialogType: DialogType) {
        //复制评论dialog
        if (dialogType is DialogType.COPY_COMMENT) {
            // Needs the offer to be loaded. With an empty comment the dialog is skipped: the app
            // rating opens and the task moves straight to step 2.
            val offer = viewModel.offerEntity.value!!
            if (TextUtils.isEmpty(offer.comment)) {
                viewModel.openAppRating()
                viewModel.setCurrentStep(2)
                return
            }
            DialogNormal.show(
                this, getString(R.string.comment), viewModel.offerEntity.value!!.comment,
                getString(R.string.to_paste)
            ) {
                // On confirm, it opens the rating, sets step 2 and copies the comment to the
                // clipboard.
                viewModel.openAppRating()
                viewModel.setCurrentStep(2)
                CopyUtils.copyToClipboard(
                    this@TaskDetailsActivity,
                    viewModel.offerEntity.value!!.comment
                )
            }

        } else if (dialogType is DialogType.COIN_REWARD) { //奖励金币
            val coins = dialogType.coins
            //发送金币通知
            EventBus.getDefault().post(Notification(coins))
            // Without submitBean, the plain reward dialog is shown. With it, the extended dialog
            // receives the additional reward, the conditions and the money. Both close the screen
            // only when the current step equals the step count, that is, after the last step.
            if (viewModel.submitBean == null)
                DialogReward.show(
                    this@TaskDetailsActivity,
                    coins, false, 0, no
                ) { if (viewModel.currentStep.value == viewModel.stepCount.value) finish() }
            else viewModel.submitBean?.let {
                DialogRewardNoCoin.show(
                    this@TaskDetailsActivity,
                    coins, true,
                    it.additional_reward, it.success_conditions, it.completion_conditions, it.money, no
                ) { if (viewModel.currentStep.value == viewModel.stepCount.value) finish() }
            }

        } else if (dialogType is DialogType.OFFER_NO_CALLBACK) {
            // The please_complete format takes three arguments in order: step two's title, the
            // coins word and the reward number.
            var text = getString(R.string.please_complete)
            text = String.format(
                text,
                viewModel.offerEntity.value!!.step_two_title,
                getString(R.string.coins),
                "${viewModel.offerEntity.value!!.reward}"
            )
            // The reward number is recolored first; then the coins word is replaced by the coin
            // drawable.
            val spannable = SpannableUtils.changeColor(
                this, text,
                "${viewModel.offerEntity.value!!.reward}", R.color.ffcc00
            )

            val spannableFinal = SpannableUtils.replaceImage(
                this,
                spannable, getString(R.string.coins), R.drawable.coin
            )
            DialogNormal.show(
                this, spannableFinal.toString()
            ) {}
        }
    }

    /**
     * numBg 0 gives the gray badge and any other value the green one. A num of "√" overrides both
     * with the check drawable and clears the text.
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
        bind.apply {
            tvStepNum.text = num
            tvStepNum.background =
                AppCompatResources.getDrawable(
                    this@TaskDetailsActivity,
                    if (numBg == 0) R.drawable.solid_gray_15 else R.drawable.solid_green_15
                )
            if (num == "√") {
                tvStepNum.background =
                    AppCompatResources.getDrawable(
                        this@TaskDetailsActivity,
                        R.drawable.check_green
                    )
                tvStepNum.text = ""
            }
            tvStepTitle.setTextColor(getColor(titleColor))

            tvRewardToday.setTextColor(getColor(rewardColor))
            // The "+" prefix is added only once. Later DONE refreshes see the "+" and keep "+ 50"
            // instead of stacking it. An empty rewardText leaves the current text unchanged.
            if(!tvRewardToday.text.contains("+")){
                tvRewardToday.text =
                    if (TextUtils.isEmpty(rewardText)) tvRewardToday.text else "+ $rewardText"
            }
            // The step description is parsed as HTML; an empty one hides the view.
            tvStepHint.text = HtmlCompat.fromHtml(hint, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvStepHint.visibility = if (TextUtils.isEmpty(hint)) View.GONE else View.VISIBLE

        }
    }

    //加载头部数据
    private fun initTaskTop() {
        binding.tvTitle.text = eventName
        GlideEngine.createGlideEngine().loadRoundImage(
            this, iconUrl, binding.imgOfferIcon,
            DisplayUtil.dip2px(this, 3f)
        )

        binding.tvCoin.text = "$reward"
        binding.tvRewardBottom.text = "$reward"
    }

    /**
     * The step hint uses stepCount's value at this moment. It reveals tvEqual and the local money
     * amount.
     */
    private fun initTaskTop(offerEntity: OfferEntity) {
        binding.tvTitle.text = offerEntity.name
        GlideEngine.createGlideEngine().loadRoundImage(
            this, offerEntity.icon, binding.imgOfferIcon,
            DisplayUtil.dip2px(this, 3f)
        )
        binding.tvCoin.text = "${offerEntity.reward}"
        binding.tvEqual.visibility = View.VISIBLE
        binding.tvMoney.text = "${offerEntity.local_money}"
        binding.tvStepHint.text = String.format(getString(R.string.making_money_in), "${viewModel.stepCount.value}")
    }

    //加载任务步骤
    private fun initTaskStep(offerEntity: OfferEntity) {
        // Rows are shown by threshold. For example, a count of 2 makes rows one and two visible
        // and leaves row three as it was.
        viewModel.stepCount.observe(this) {
            if (it >= 1)
                binding.layoutStepOne.root.visibility = View.VISIBLE
            if (it >= 2)
                binding.layoutStepTwo.root.visibility = View.VISIBLE
            if (it >= 3)
                binding.layoutStepThree.root.visibility = View.VISIBLE
        }
        // Rows start with bare reward numbers. updateStepLayout adds the "+" once a step is done.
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

    fun setClickStatus(){
        // Only hides the views, never shows them. Once the flag for this no is stored in the
        // default MMKV instance, the tap hints stay hidden on every later visit.
        if(MMKV.defaultMMKV().getBoolean(no,false)){
            binding.textView9.visibility=View.GONE
            binding.imageView10.visibility=View.GONE
            binding.lottieView.visibility=View.GONE
        }
    }
}
