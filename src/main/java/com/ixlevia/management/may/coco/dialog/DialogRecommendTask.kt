/*
 * Shows a popup that recommends one offer and cannot be dismissed by back press or outside taps,
 * filled from an ItemOfferEntity with its icon, name, reward, local money and up to two task
 * steps. The companion show builds the popup, keeps it in a static slot and hands it to XPopup,
 * and the companion dismiss closes whatever was stored last. Pressing play logs an event and
 * routes by task_type, either to a task screen or, for type 24, to a network start and a browser,
 * then closes the popup. The close button reports 1 through the constructor's callback.
 */
package com.ixlevia.management.may.coco.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.databinding.DialogRecommend2TaskBinding
import com.ixlevia.management.may.coco.entity.ItemOfferEntity
import com.ixlevia.management.may.coco.ui.DetailsGameActivity
import com.ixlevia.management.may.coco.ui.main.MainActivity
import com.ixlevia.management.may.coco.ui.multi.MultiEventTaskActivity
import com.ixlevia.management.may.coco.ui.questionnaire.QuestionDetailsActivity
import com.ixlevia.management.may.coco.ui.repeat_purchase.TaskRepeatPurchase
import com.ixlevia.management.may.coco.ui.seventeen.TaskSeventeenActivity
import com.ixlevia.management.may.coco.ui.taskThree.TaskDetailsActivity
import com.ixlevia.management.may.coco.ui.taskTwo.TaskDetailsTwoActivity
import com.ixlevia.management.may.coco.ui.task_cpl.TaskCPLActivity
import com.ixlevia.management.may.coco.ui.taskapi.TaskTenActivity
import com.ixlevia.management.may.coco.utils.LogEvent
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

class DialogRecommendTask(
    val ctx: Context, val offer: ItemOfferEntity, val call: (Int) -> Unit
) : CenterPopupView(ctx) {

    companion object {
        /**
         * Each call overwrites the stored popup, so the companion dismiss only reaches the most
         * recent one; the play and close buttons are the only ways out.
         */
        fun show(context: Context, offer: ItemOfferEntity, call: (Int) -> Unit) {
            dialog = DialogRecommendTask(context, offer, call)
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog!!).show()
        }

        private var dialog: DialogRecommendTask? = null

        fun dismiss() {
            dialog?.dismiss()
        }

        /**
         * Uses MainActivity.instance rather than this popup's context, so the reward popup can
         * still appear after this one is gone; the reward and offer number come from entity.
         */
        private fun showRewardDialog(task: DialogRecommendTask, entity: ItemOfferEntity) {
            DialogReward.show(
                MainActivity.instance,
                entity.reward,
                false,
                0,
                entity.no
            ) { isPopUpAd ->
            }
        }
    }

    private lateinit var bind: DialogRecommend2TaskBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recommend2_task
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogRecommend2TaskBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        // Recorded on each creation, whichever button is pressed later.
        MMKV.defaultMMKV().putBoolean("isShowRecommendTask", true)
        LogEvent.logInFireBase("offer_ex_do")
        Glide.with(ctx).load(offer.icon).into(bind.ivIcon)
        bind.tvName.text = offer.name
        bind.tvReward.text = offer.reward.toString()
        bind.tvMoney.text = offer.local_money

        // A null or empty task_step leaves both step rows with their layout text; otherwise the
        // first step fills row one.
        offer.task_step?.let {
            if (it.isNotEmpty()) {
                it[0].let { item ->
                    bind.tvReward1.text = item.reward.toString()
                    bind.tvTaskTitle1.text = item.step_title
                }
                // The layout shows exactly two step rows; with a one-item task_step list the
                // second row keeps its layout text.
                it.getOrNull(1)?.let { item ->
                    bind.tvReward2.text = item.reward.toString()
                    bind.tvTaskTitle2.text = item.step_title
                }
            }
        }

        bind.flPlay.setOnClickListener {
            if (offer.ing_flag == 1) {
                LogEvent.logInFireBase("offer_click_new")
            } else {
                LogEvent.logInFireBase("offer_click_do")
            }
            // Each listed type from 2 to 23 opens its own screen with the extras built by
            // startTaskActivity, and type 23 logs no TaskN event; a task_type with no branch opens
            // nothing, yet the popup still closes below.
            when (offer.task_type) {
                2 -> {
                    startTaskActivity(ctx, offer, TaskDetailsTwoActivity::class.java)
                    LogEvent.logInFireBase("Task2")
                }

                3 -> {
                    startTaskActivity(ctx, offer, TaskDetailsActivity::class.java)
                    LogEvent.logInFireBase("Task3")
                }

                10 -> {
                    startTaskActivity(ctx, offer, TaskTenActivity::class.java)
                    LogEvent.logInFireBase("Task10")
                }

                16 -> {
                    startTaskActivity(ctx, offer, DetailsGameActivity::class.java)
                    LogEvent.logInFireBase("Task16")
                }

                17 -> {
                    startTaskActivity(ctx, offer, TaskSeventeenActivity::class.java)
                    LogEvent.logInFireBase("Task17")
                }

                18 -> {
                    startTaskActivity(ctx, offer, TaskCPLActivity::class.java)
                    LogEvent.logInFireBase("Task18")
                }

                21 -> {
                    startTaskActivity(ctx, offer, QuestionDetailsActivity::class.java)
                    LogEvent.logInFireBase("Task21")
                }

                22 -> {
                    startTaskActivity(ctx, offer, MultiEventTaskActivity::class.java)
                    LogEvent.logInFireBase("Task22")
                }
                23 -> {
                    startTaskActivity(ctx, offer, TaskRepeatPurchase::class.java)
                }
                24 -> {
                    // Type 24 opens no screen: the browser, the OfferStarted post and the delayed
                    // reward popup run only inside the Net.startTask callback, which may run after
                    // dismiss() below has closed this popup.
                    Net.startTask(offer.no) {
                        TaskUtils.jumpBrows(context, offer.app_url)
                        EventBus.getDefault().post(OfferStarted())
                        // Posted to the main looper with a 2000 ms delay, so the reward popup
                        // comes after the browser launch above.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { showRewardDialog(this@DialogRecommendTask, offer) },
                            2000L
                        )
                    }
                }
            }
            // Runs for every task_type, including unhandled ones, right after the chosen branch
            // starts its work.
            dismiss()
        }
        bind.ivClose.setOnClickListener {
            // The callback is invoked only here, with 1; the play button closes the popup without
            // calling it.
            call(1)
            dismiss()
        }
    }

    /**
     * Width caps at 90 percent of app width, for example 972 px on a 1080 px window, while height
     * may use the full app height.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(ctx) * 1.0f).toInt()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Hands the offer to the target screen as extras under no, name, icon, reward and fire, where
     * fire carries get_task_sum; every call here passes the popup's own ctx.
     */
    private fun startTaskActivity(ctx: Context, item: ItemOfferEntity, clazz: Class<*>) {
        val bundle = Bundle()
        bundle.putString("no", item.no)
        bundle.putString("name", item.name)
        bundle.putString("icon", item.icon)
        bundle.putInt("reward", item.reward)
        bundle.putInt("fire", item.get_task_sum)
        val intent = Intent(ctx, clazz)
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
