/*
 * Shows a questionnaire one question at a time and reports the earned reward at the end. The
 * header is first filled from the launch extras and then overwritten once the view model delivers
 * the questionnaire for `no`. Five LiveData observers from QuestionViewModel drive the screen:
 * header, step number, bottom-button state, the current question's options, and the final reward.
 * The bottom button's label, colour and click handler are rebuilt whenever the button status
 * changes, and questions of type 4 get a three-second countdown before the button becomes
 * tappable.
 */
package com.ixlevia.management.may.coco.ui.questionnaire

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.adapter.QuestionAdapter
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.databinding.ActivityQuestionBinding
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.entity.Question
import com.ixlevia.management.may.coco.entity.QuestionEntity
import com.ixlevia.management.may.coco.entity.QuestionReward
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.DisplayUtil
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.TaskUtils

class QuestionDetailsActivity : BaseActivity() {
    /**
     * Questionnaire number read from the extras, sent to viewModel.getInfo and passed on to the
     * reward dialog.
     */
    var no: String = ""
    private var eventName: String = ""
    private var iconUrl: String = ""
    private var reward: Int = 0

    private lateinit var viewModel: QuestionViewModel
    private lateinit var binding: ActivityQuestionBinding
    var adapter: QuestionAdapter? = null

    /**
     * Fills the header from the extras so something shows before the view model's data arrives.
     */
    private fun initViewObservable() {
        initTaskTop()
    }

    private fun initParam() {
        val extras = intent.extras
        if (extras != null) {
            // A missing key makes getString return null, and null.toString() yields the text
            // "null", not an empty string.
            no = extras.getString("no").toString()
            eventName = extras.getString("name").toString()
            iconUrl = extras.getString("icon").toString()
            // getInt returns 0 when the key is absent.
            reward = extras.getInt("reward")
        }
    }

    /**
     * initParam must run before initViewObservable and getInfo, since both read the fields it
     * sets. Observers are attached before getInfo so no emission is missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[QuestionViewModel::class.java]
        binding = ActivityQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initParam()
        initViewObservable()
        initObservable()
        initClick()
        loadBanner()
        viewModel.getInfo(no)
    }

    private fun initClick() {
        binding.imgClose.setOnClickListener { finish() }
        binding.LLHelp.setOnClickListener {
            // userInfo comes from the main screen's scope, and its value may be null, in which
            // case a null URL is passed on.
            val value = userInfo.value
            TaskUtils.jumpBrows(this, value?.cash_group_url)
        }
    }

    private fun initObservable() {
        viewModel.questionInfo.observe(this) { questionnaire ->
            initTaskTop(questionnaire)
        }
        viewModel.currentQuestionStep.observe(this) { step ->
            initQuestion(step)
        }
        viewModel.currentButtonStatus.observe(this) { status ->
            initBottomStatus(status)
        }
        viewModel.currentQuestion.observe(this) { question ->
            initRecycleContent(question)
        }
        viewModel.reward.observe(this) { questionReward ->
            showCompleteDialog(questionReward)
        }
    }

    /**
     * Both calls are identical except for the third argument, which is true only when
     * additional_reward is positive. For example, an additional_reward of 0 passes false. Either
     * way, the dialog's callback closes this screen.
     */
    private fun showCompleteDialog(questionReward: QuestionReward) {
        if (questionReward.additional_reward > 0) {
            DialogReward.show(
                this, questionReward.reward, true,
                questionReward.additional_reward, questionReward.success_conditions, questionReward.completion_conditions, questionReward.money, no
            ) {
                finish()
            }
        } else {
            DialogReward.show(
                this, questionReward.reward, false,
                questionReward.additional_reward, questionReward.success_conditions, questionReward.completion_conditions, questionReward.money, no
            ) {
                finish()
            }
        }
    }

    private fun initQuestion(step: Int) {
        binding.tvCurrentStep.text = step.toString()
    }

    private fun initBottomStatus(status: BtnStatus) {
        when (status) {
            BtnStatus.UNABLE_NEXT -> {
                // Grey background plus an empty listener replaces any earlier handler, so taps do
                // nothing.
                binding.tvBottom.background =
                    AppCompatResources.getDrawable(binding.tvBottom.context, R.drawable.solid_gray_24)
                binding.tvBottom.setOnClickListener { }
            }

            BtnStatus.NEXT -> {
                val string = getString(R.string.next)
                val tvBottom = binding.tvBottom
                // For type 4 the countdown starts only while the label equals the plain "next"
                // text. During the countdown the label reads next(3), (2), (1), and afterwards it
                // is padded with spaces, so repeated NEXT emissions do not restart the timers. The
                // click handler resets the label to the plain text so the next question's
                // countdown can start.
                if (viewModel.currentQuestion.value?.type == 4) {
                    if (tvBottom.text == string) {
                        // Timeline: the label shows (3) at once, (2) at 1000 ms and (1) at 2000
                        // ms, and at 3000 ms the button turns active and gets its handler.
                        Handler(Looper.getMainLooper()).post {
                            tvBottom.text = string + "(3)"
                        }
                        Handler(Looper.getMainLooper()).postDelayed({
                            tvBottom.text = string + "(2)"
                        }, 1000L)
                        Handler(Looper.getMainLooper()).postDelayed({
                            tvBottom.text = string + "(1)"
                        }, 2000L)
                        Handler(Looper.getMainLooper()).postDelayed({
                            tvBottom.text = " $string "
                            tvBottom.background =
                                AppCompatResources.getDrawable(tvBottom.context, R.drawable.solid_main_24_true)
                            tvBottom.setOnClickListener {
                                tvBottom.text = getString(R.string.next)
                                viewModel.submitAnswer()
                            }
                        }, 3000L)
                    }
                } else {
                    if (viewModel.currentQuestion.value?.type != 4) {
                        // Other question types are enabled immediately, with no countdown.
                        tvBottom.background =
                            AppCompatResources.getDrawable(tvBottom.context, R.drawable.solid_main_24_true)
                        tvBottom.setOnClickListener {
                            viewModel.submitAnswer()
                        }
                    }
                }
            }

            BtnStatus.SUBMIT -> {
                val string = getString(R.string.submit)
                val tvBottom = binding.tvBottom
                // Same countdown guard as NEXT, but keyed on the "submit" text.
                if (viewModel.currentQuestion.value?.type == 4) {
                    if (tvBottom.text == string) {
                        Handler(Looper.getMainLooper()).post {
                            tvBottom.text = string + "(3)"
                        }
                        Handler(Looper.getMainLooper()).postDelayed({
                            tvBottom.text = string + "(2)"
                        }, 1000L)
                        Handler(Looper.getMainLooper()).postDelayed({
                            tvBottom.text = string + "(1)"
                        }, 2000L)
                        Handler(Looper.getMainLooper()).postDelayed({
                            tvBottom.text = " $string "
                            tvBottom.background =
                                AppCompatResources.getDrawable(tvBottom.context, R.drawable.solid_main_24_true)
                            tvBottom.setOnClickListener {
                                tvBottom.text = string
                                // Switching to SUBMIT_UNABLE first greys the button and clears its
                                // handler, so a second tap cannot submit twice while the loading
                                // dialog is up.
                                viewModel.currentButtonStatus.value = BtnStatus.SUBMIT_UNABLE
                                DialogLoading.showLoading(this)
                                viewModel.submitAnswer()
                            }
                        }, 3000L)
                    }
                } else {
                    if (viewModel.currentQuestion.value?.type != 4) {
                        tvBottom.background =
                            AppCompatResources.getDrawable(tvBottom.context, R.drawable.solid_main_24_true)
                        tvBottom.setOnClickListener {
                            viewModel.currentButtonStatus.value = BtnStatus.SUBMIT_UNABLE
                            DialogLoading.showLoading(this)
                            viewModel.submitAnswer()
                        }
                    }
                }
            }

            // Restoring the plain "submit" label lets a later SUBMIT status for a type 4 question
            // pass the countdown guard again.
            BtnStatus.SUBMIT_UNABLE -> {
                val tvBottom = binding.tvBottom
                tvBottom.background =
                    AppCompatResources.getDrawable(tvBottom.context, R.drawable.solid_gray_24)
                tvBottom.setOnClickListener { }
                tvBottom.text = getString(R.string.submit)
            }

            // COUNTER leaves the button unchanged.
            BtnStatus.COUNTER -> {

            }
        }
    }

    private fun initTaskTop() {
        binding.tvTitle.text = eventName
        GlideEngine.createGlideEngine()
            .loadRoundImage(this, iconUrl, binding.imgOfferIcon, DisplayUtil.dip2px(this, 3f))
        binding.tvCoin.text = reward.toString()
    }

    /**
     * Overload used once the questionnaire arrives. It also reveals the money line and writes the
     * total as "/n" next to tvCurrentStep, so step 2 of 5 reads "2" then "/5".
     */
    private fun initTaskTop(questionnaire: QuestionEntity) {
        binding.tvTitle.text = questionnaire.name
        GlideEngine.createGlideEngine()
            .loadRoundImage(this, questionnaire.logo, binding.imgOfferIcon, DisplayUtil.dip2px(this, 3f))
        binding.tvCoin.text = questionnaire.reward.toString()
        binding.tvEqual.visibility = View.VISIBLE
        binding.tvMoney.text = "" + questionnaire.local_money
        binding.tvStepCount.text = "/" + questionnaire.questions.size
    }

    private fun loadBanner() {
    }

    /**
     * Tips are hidden first and shown again only for a type 4 question whose adapter reports
     * isUserSelect.
     */
    private fun initRecycleContent(question: Question) {
        binding.tvTips.visibility = View.GONE
        val list = question.options
        // 标题
        binding.tvStepTitle.text = question.title
        // The first question creates the adapter with its type. Later questions reuse it and
        // replace its list, and notifyDataSetChanged redraws every row.
        if (adapter == null) {
            adapter = QuestionAdapter(this, list, viewModel, question.type)
        } else {
            // Set before the new list is submitted.
            adapter?.isUserSelectTrue = true
            adapter?.submitList(list)
            adapter?.notifyDataSetChanged()
        }
        binding.tvTips.visibility =
            if (question.type == 4 && adapter != null && adapter!!.isUserSelect) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.tvTips.setText(question.tips)
        // The adapter is reassigned on every question, including when it was reused.
        binding.recycleContent.adapter = adapter
    }
}
