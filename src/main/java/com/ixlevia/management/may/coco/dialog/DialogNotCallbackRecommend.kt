/*
 * Shows a centered popup that lists offers, inflating one row per offer and filling it with the
 * offer's text, reward, icon, countdown, up to three avatar images and a task count. Tapping a row
 * dismisses the popup, reports status 1 through the callback and then opens a screen chosen by the
 * offer's type, passing offer fields in a Bundle through startTaskActivity. Type 24 goes through
 * Net.startTask instead, whose callback opens the app URL, posts OfferStarted and shows
 * DialogReward two seconds later. The companion keeps the latest instance, so its dismiss only
 * reaches a popup opened by show.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.databinding.DialogNotCallbackRecommendBinding
import com.ixlevia.management.may.coco.databinding.NotCallbackOfferLayoutBinding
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

import org.greenrobot.eventbus.EventBus

/**
 * The class itself only ever passes 1 to call, both from the close button and from a row tap.
 */
class DialogNotCallbackRecommend(
    val ctx: Context,
    val offers: List<ItemOfferEntity>,
    val call: (status:Int) -> Unit
) : CenterPopupView(ctx) {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bind: DialogNotCallbackRecommendBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_not_callback_recommend
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view XPopup inflates from the layout id returned by
        // getImplLayoutId.
        bind = DialogNotCallbackRecommendBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        bind.ivClose.setOnClickListener {
            // Here the callback runs before dismiss, while a row tap dismisses first.
            call.invoke(1)
            dismiss()
        }

        // An empty list adds no rows, leaving llOffer with only what its layout declares.
        if (offers.isNotEmpty()) offers.forEach { item->
            val itemTaskBinding =
                NotCallbackOfferLayoutBinding.inflate(LayoutInflater.from(ctx))
            itemTaskBinding.root.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                // setMargins takes pixels, so each row has a 10-pixel gap below it whatever the
                // screen density.
                it.setMargins(0, 0, 0, 10)
            }
            bind.llOffer.addView(itemTaskBinding.root)

            itemTaskBinding.offerTitle.setText(item.name)
            // The Int reward is turned into a String because setText with an Int would look it up
            // as a string resource id.
            itemTaskBinding.offerReward.setText(item.reward.toString())
            itemTaskBinding.offerMon.setText(item.local_money.toString())
            Glide.with(context).load(item.icon).into(itemTaskBinding.offerIcon)

            // Only an empty string or "0" hides the timer; any other value, null included, takes
            // the visible branch and is shown as is.
            if (item.count_down == "" || item.count_down == "0"){
                itemTaskBinding.llTime.visibility = View.GONE
            }else{
                itemTaskBinding.llTime.visibility = View.VISIBLE
                itemTaskBinding.tvTime.setText(item.count_down)
            }

            // The !! throws NullPointerException for a null list, so every offer must carry a
            // list, even an empty one.
            item.touxiang!!.also { touxiang->
                if (touxiang.isNotEmpty()){
                    // Avatars are decoded at 25 by 25 pixels, center-cropped and given 15-pixel
                    // rounded corners.
                    val requestOptions
                            = RequestOptions().override(25, 25).centerCrop()
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(15)))
                    Glide.with(context).load(touxiang[0]).apply(requestOptions)
                        .into(itemTaskBinding.tx1Img)
                    itemTaskBinding.tx1Img.visibility = View.VISIBLE

                    // With two avatars the first two images are shown and tx3Img keeps its
                    // layout's default visibility.
                    if (touxiang.size>=2) {
                        Glide.with(context).load(touxiang[1]).apply(requestOptions)
                            .into(itemTaskBinding.tx2Img)
                        itemTaskBinding.tx2Img.visibility = View.VISIBLE
                    }

                    if (touxiang.size>=3) {
                        Glide.with(context).load(touxiang[2]).apply(requestOptions)
                            .into(itemTaskBinding.tx3Img)
                        itemTaskBinding.tx3Img.visibility = View.VISIBLE
                    }
                    // The task count sits inside rlTx, so it shows only when the offer has at
                    // least one avatar and get_task_sum is above zero.
                    if (item.get_task_sum > 0){
                        itemTaskBinding.taskNum.visibility = View.VISIBLE
                        itemTaskBinding.taskNum.text = item.get_task_sum.toString()
                    }else{
                        itemTaskBinding.taskNum.visibility = View.GONE
                    }
                    itemTaskBinding.rlTx.visibility = View.VISIBLE
                }else{
                    itemTaskBinding.rlTx.visibility = View.GONE
                }
            }

            itemTaskBinding.llTag.visibility = View.GONE

            // Types with no branch below still dismiss the popup and report 1, but open nothing.
            itemTaskBinding.rlRoot.setOnClickListener {
                dismiss()
                call.invoke(1)
                when (item.type) {
                    2 -> {
                        startTaskActivity(ctx, item, TaskDetailsTwoActivity::class.java)
                        LogEvent.logInFireBase("Task2")
                    }
                    3 -> {
                        startTaskActivity(ctx, item, TaskDetailsActivity::class.java)
                        LogEvent.logInFireBase("Task3")
                    }
                    10 -> {
                        startTaskActivity(ctx, item, TaskTenActivity::class.java)
                        LogEvent.logInFireBase("Task10")
                    }
                    16 -> {
                        startTaskActivity(ctx, item, DetailsGameActivity::class.java)
                        LogEvent.logInFireBase("Task16")
                    }
                    17 -> {
                        startTaskActivity(ctx, item, TaskSeventeenActivity::class.java)
                        LogEvent.logInFireBase("Task17")
                    }
                    18 -> {
                        startTaskActivity(ctx, item, TaskCPLActivity::class.java)
                        LogEvent.logInFireBase("Task23")
                    }
                    21 -> {
                        startTaskActivity(ctx,item,QuestionDetailsActivity::class.java)
                        LogEvent.logInFireBase("Task21")
                    }
                    22 -> {
                        startTaskActivity(ctx,item,MultiEventTaskActivity::class.java)
                        LogEvent.logInFireBase("Task22")
                    }

                    23 -> {
                        startTaskActivity(ctx,item,TaskRepeatPurchase::class.java)
                    }
                    24->{
                        // Open the offer in the browser, then show the reward dialog after a short delay
                        Net.startTask(item.no){
                            TaskUtils.jumpBrows(context,item.app_url)
                            EventBus.getDefault().post(OfferStarted())
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Runs 2000 ms later on the main looper, hosted on
                                // MainActivity.instance rather than ctx, with an empty callback.
                                DialogReward.show(MainActivity.instance,item.reward,false,0,item.no,call = {
                                })
                            },2000)
                        }
                    }
                }
            }

        }
    }

    /**
     * Caps width at 90% of the app width, e.g. 1080 becomes 972.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getAppWidth(ctx) * 0.9f).toInt()

    /**
     * The height cap is the full app height.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getAppHeight(ctx) * 1f).toInt()

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so ctx should be an Activity; the target screen reads
     * the offer under the keys "no", "name", "icon", "reward" and "fire".
     */
    private fun startTaskActivity(ctx: Context, item:ItemOfferEntity, clazz:Class<*>) {
        val bundle = Bundle()
        bundle.putString("no", item.no)
        bundle.putString("name", item.name)
        bundle.putString("icon", item.icon)
        bundle.putInt("reward", item.reward)
        bundle.putInt("fire", item.get_task_sum)
        ctx.startActivity(Intent(ctx,clazz).putExtras(bundle))
    }

    companion object {
        /**
         * Holds only the newest popup; a second show replaces the reference.
         */
        private var dialog: DialogNotCallbackRecommend? = null

        /**
         * Back and outside touches are disabled, so only the close button or a row tap closes it,
         * and isDestroyOnDismiss means each show builds a fresh instance.
         */
        fun show(context: Context,offers: List<ItemOfferEntity>, call: (status:Int) -> Unit) {
            dialog =
                DialogNotCallbackRecommend(context,offers,call)
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(dialog).show()
        }

        /**
         * Does nothing before the first show.
         */
        fun dismiss() {
            dialog?.dismiss()
        }

    }
}
