/*
 * Runs a questionnaire one question at a time. getInfo loads the questions, publishes them and
 * moves to the first question with no selected option. setOptionsSelect records one choice, and
 * submitAnswer sends the current answer and moves to the next question. LiveData fields hold the
 * loaded entity, the one-based step, the current question, the bottom button state and any reward,
 * and the UI observes them. getInfo's callback must set questionInfo and currentQuestion before
 * the other methods run, since they read both with !!.
 */
package com.ixlevia.management.may.coco.ui.questionnaire

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.BaseViewModel
import com.ixlevia.management.may.coco.constants.MMKVKey
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.entity.Question
import com.ixlevia.management.may.coco.entity.QuestionAnswer
import com.ixlevia.management.may.coco.entity.QuestionEntity
import com.ixlevia.management.may.coco.entity.QuestionReward
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

class QuestionViewModel : BaseViewModel() {

    val questionInfo = MutableLiveData<QuestionEntity>()

    /**
     * One-based index of currentQuestion in the question list, so step 3 means questions[2].
     */
    val currentQuestionStep = MutableLiveData(1)

    val currentButtonStatus = MutableLiveData(BtnStatus.UNABLE_NEXT)

    val currentQuestion = MutableLiveData<Question>()

    val reward = MutableLiveData<QuestionReward>()

    /**
     * Questionnaire number from the last getInfo call, which submitAnswer sends back.
     */
    var no = ""
    fun getInfo(no: String) {
        this.no = no
        Net.getQuestionInfo(no) {
            Log.e("xxxxx", it.toString())
            questionInfo.value = it
            EventBus.getDefault().post(OfferStarted())
            if (it.questions.isNotEmpty()) {
                // 定位到第一道未作答的题目
                for (index in 0 until it.questions.size) {
                    var isAnswered = false
                    for (optionIndex in 0 until it.questions[index].options.size) {
                        if (it.questions[index].options[optionIndex].isSelect) isAnswered = true
                    }
                    // A question with no options counts as unanswered. If every question already
                    // has a selection, the current question and button state stay unset.
                    if (!isAnswered) {
                        currentQuestion.value = it.questions[index]
                        currentQuestionStep.value = (index + 1)
                        changeBottomBtnStatus()
                        // Stops at the first unanswered question. If questions 1 and 2 are
                        // answered, the step becomes 3.
                        return@getQuestionInfo
                    }
                }
            }
        }
    }

    fun submitAnswer() {
        // Disables the button straight away so one answer cannot be sent twice;
        // changeBottomBtnStatus below sets it again when a next question is shown.
        currentButtonStatus.value = BtnStatus.UNABLE_NEXT
        // Only the current question's answer is sent, as a one-element JSON array.
        val arrayList = ArrayList<QuestionAnswer>()
        arrayList.add(getCurrentAnswer())
        // The next question is shown without waiting for this callback.
        Net.submitQuestionStep(no, Gson().toJson(arrayList)) {
            DialogLoading.dismissLoading()
            // Each successful step response sets the completion flag and posts OfferCompleted. A
            // reward is published only when it is above zero.
            MMKV.defaultMMKV().putBoolean(MMKVKey.COMPLETE_TASK, true)
            EventBus.getDefault().post(OfferCompleted())
            if (it.reward > 0) {
                reward.value = it
            }
        }
        try {

            // On the last question the step equals the list size, so nothing advances and the
            // button stays UNABLE_NEXT.
            if (currentQuestionStep.value!! < questionInfo.value!!.questions.size) {
                currentQuestionStep.value = (currentQuestionStep.value!! + 1)
                currentQuestion.value = (questionInfo.value!!.questions[currentQuestionStep.value!! - 1])
                changeBottomBtnStatus()
            }
        } catch (error: Exception) {
            currentQuestion.value = (questionInfo.value!!.questions[questionInfo.value!!.questions.size - 1])
        }

    }

    /**
     * Keeps a single choice by clearing every other option. A position outside the range clears
     * them all.
     */
    fun setOptionsSelect(position: Int) {
        val question = currentQuestion.value!!
        for (index in 0 until question.options.size) {
            question.options[index].isSelect = index == position
        }
        // Assigns the same object again so that observers see the changed selection.
        currentQuestion.value = question
        changeBottomBtnStatus()
    }

    /**
     * 判断当前问卷是否选择了选项，改变按钮状态
     */
    private fun changeBottomBtnStatus() {
        val question = currentQuestion.value!!
        var isSelected = false
        question.options.forEach {
            if (it.isSelect) isSelected = true
        }
        if (isSelected) {
            // The status needs both the last step and the last question's id. Either alone gives
            // NEXT instead of SUBMIT.
            if (currentQuestionStep.value == questionInfo.value!!.questions.size) {
                //当前是最后一题,并未点击下一步
                if (question.id == questionInfo.value!!.questions[questionInfo.value!!.questions.size - 1].id) {
                    currentButtonStatus.value = BtnStatus.SUBMIT
                } else {
                    currentButtonStatus.value = BtnStatus.NEXT
                }
            } else {
                //还未到最后一题
                currentButtonStatus.value = BtnStatus.NEXT
            }
            Log.e("xxxxx--return", currentButtonStatus.value.toString())
            return
        }
        if (currentQuestionStep.value == questionInfo.value?.questions?.size) {
            //当前是最后一题
            if (question.id == questionInfo.value!!.questions[questionInfo.value!!.questions.size - 1].id) {
                currentButtonStatus.value = BtnStatus.SUBMIT_UNABLE
            } else {
                currentButtonStatus.value = BtnStatus.UNABLE_NEXT
            }
        } else {
            currentButtonStatus.value = BtnStatus.UNABLE_NEXT
        }
        Log.e("xxxxx", currentButtonStatus.value.toString())
    }

    /**
     * If no option is selected, answers is an empty string. If several are selected, the last one
     * wins.
     */
    private fun getCurrentAnswer(): QuestionAnswer {
        var optionId = ""
        currentQuestion.value!!.let { question ->
            question.options.forEach {
                if (it.isSelect) optionId = it.id.toString()
            }
            return QuestionAnswer(
                type = question.type,
                id = question.id,
                answers = optionId
            )
        }
    }
}
