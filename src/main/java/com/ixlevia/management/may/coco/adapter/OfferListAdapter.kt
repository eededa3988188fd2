/*
 * Shows the offer list as rows, each with an icon, reward, optional countdown, task count and up
 * to three avatar images, and puts an ad banner in row 1 and a spin entry in row 2. Tapping a row
 * first makes sure the Google account is bound. It then opens a task screen chosen by the offer's
 * type, or, for type 24, starts the task through Net and opens its URL in a browser. The adapter
 * registers itself on the default EventBus when built, so an AutoJumpTask event can replay a tap
 * on row 0 through the stored firstHolder. The owner must call unregister to drop that
 * registration.
 */
package com.ixlevia.management.may.coco.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.animation.SlideInBottomAnimation
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.dorrezo.space.Dorrezo
import com.ixlevia.management.may.coco.ads.OKSpinUtils
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.constants.AutoJumpTask
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.databinding.ItemOfferListBinding
import com.ixlevia.management.may.coco.databinding.LayoutOkBannerBinding
import com.ixlevia.management.may.coco.databinding.LayoutOkSpinBinding
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.entity.ItemOfferEntity
import com.ixlevia.management.may.coco.ui.DetailsGameActivity
import com.ixlevia.management.may.coco.ui.main.MainActivity
import com.ixlevia.management.may.coco.ui.main.MainViewModel
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.ui.multi.MultiEventTaskActivity
import com.ixlevia.management.may.coco.ui.new_recharge.OfferNewRechargeActivity
import com.ixlevia.management.may.coco.ui.questionnaire.QuestionDetailsActivity
import com.ixlevia.management.may.coco.ui.repeat_purchase.TaskRepeatPurchase
import com.ixlevia.management.may.coco.ui.seventeen.TaskSeventeenActivity
import com.ixlevia.management.may.coco.ui.taskThree.TaskDetailsActivity
import com.ixlevia.management.may.coco.ui.taskTwo.TaskDetailsTwoActivity
import com.ixlevia.management.may.coco.ui.task_cpl.TaskCPLActivity
import com.ixlevia.management.may.coco.ui.taskapi.TaskTenActivity
import com.ixlevia.management.may.coco.ui.taskrecharge.OfferRechargeActivity
import com.ixlevia.management.may.coco.utils.FirebaseLoginUtils
import com.ixlevia.management.may.coco.utils.LogEvent
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ctx must be an Activity that is also a ViewModelStoreOwner, because the sign-in callback casts
 * it to get MainViewModel; it is also the context that starts every task activity.
 */
class OfferListAdapter(val ctx: Activity, items: MutableList<ItemOfferEntity>) :
    BaseQuickAdapter<ItemOfferEntity, OfferListAdapter.VH>(items) {

    /**
     * Holder of row 0, kept so onMessageEvent can click it; it stays null until position 0 has
     * been bound once, and until then such an event does nothing.
     */
    private var firstHolder: VH? = null

    init {
        itemAnimation = SlideInBottomAnimation()
        // Registering here keeps each instance subscribed from construction until unregister is
        // called, whether or not its list is still shown.
        EventBus.getDefault().register(this)
        val userInfoEntity = userInfo.value
        // If no user info is loaded yet, calling toString on the null uid passes the text "null"
        // to OKSpinUtils.init.
        OKSpinUtils.init(userInfoEntity?.uid.toString())
    }

    /**
     * Giving each position its own view type means RecyclerView only reuses a holder for that same
     * position. This keeps per-row state such as firstHolder and the banner views with its row, at
     * the cost of one holder per row.
     */
    override fun getItemViewType(position: Int, list: List<ItemOfferEntity>): Int {
        return position
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemOfferListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ItemOfferEntity?) {
        if (null != item) {
            Glide.with(ctx)
                .load(item.icon)
                .circleCrop()
                .into(holder.binding.imgIcon)
            // Rows with a positive pay_money show this extra block, and a tap on them is also
            // logged as TaskCashout.
            holder.binding.llSpaceTask.visibility = if (item.pay_money > 0.0f) View.VISIBLE else View.GONE
            holder.binding.imgCoin.visibility = View.GONE
            holder.binding.tvReward.text = "" + item.local_money
            // A countdown that is empty or "0" hides the timer row; any other text is shown as it
            // is.
            if (item.count_down == "" || item.count_down == "0") {
                holder.binding.llTime.visibility = View.GONE
            } else {
                holder.binding.llTime.visibility = View.VISIBLE
                holder.binding.tvTime.text = item.count_down
            }
            holder.binding.tvName.text = item.name
            holder.binding.tvCount.text = item.get_task_sum.toString()
        }
        // Only the first three avatars are drawn, into imgOne to imgThree; for a list of five,
        // indices 3 and 4 match no branch and are skipped. With fewer than three, the remaining
        // image views are left as they were.
        item?.touxiang?.let { touxiang ->
            for (i in touxiang.indices) {
                when (i) {
                    0 -> {
                        Glide.with(ctx)
                            .load(touxiang[i])
                            .circleCrop()
                            .into(holder.binding.imgOne)
                    }
                    1 -> {
                        Glide.with(ctx)
                            .load(touxiang[i])
                            .circleCrop()
                            .into(holder.binding.imgTwo)
                    }
                    2 -> {
                        Glide.with(ctx)
                            .load(touxiang[i])
                            .circleCrop()
                            .into(holder.binding.imgThree)
                    }
                }
            }
        }
        // Only position 0 is saved for the auto-jump event, so a replayed tap always targets the
        // first offer in the list.
        if (position == 0) {
            firstHolder = holder
        }
        // The banner view is added on every bind of this position, after the one added by the
        // last bind is removed. Because this holder is never reused for another row, the view
        // stays in the right row.
        holder.binding.bannerContainer.removeAllViews()
        if (position == 1) {
            holder.binding.bannerContainer.visibility = View.VISIBLE
            val okBannerBinding = LayoutOkBannerBinding.inflate(LayoutInflater.from(ctx))
            holder.binding.bannerContainer.addView(okBannerBinding.root)
            okBannerBinding.root.setOnClickListener {
                // The interstitial is shown only when Dorrezo reports it ready; otherwise the tap
                // does nothing.
                if (Dorrezo.isInterstitialReady("13755")) {
                    Dorrezo.showInterstitial("13755")
                }
            }
        }
        if (position == 2) {
            holder.binding.bannerContainer.visibility = View.VISIBLE
            val okSpinBinding = LayoutOkSpinBinding.inflate(LayoutInflater.from(ctx))
            holder.binding.bannerContainer.addView(okSpinBinding.root)
            okSpinBinding.root.setOnClickListener {
                OKSpinUtils.openOfferWallIfReady()
            }
        }
        // The listener captures the item bound now, so a tap always acts on this row's data.
        holder.binding.root.setOnClickListener {
            if (null != item && item.pay_money > 0.0f) {
                LogEvent.logInFireBase("TaskCashout")
            }
            // Until the BindGoogle flag is true, a tap only starts Google sign-in and returns
            // without opening the offer, so the user has to tap again after binding.
            if (!MMKV.defaultMMKV().getBoolean("BindGoogle", false)) {
                FirebaseLoginUtils(ctx).init(object :FirebaseLoginUtils.GoogleSignInListener{
                    override fun onSuccess(googleCred: GoogleIdTokenCredential) {
                        DialogLoading.showLoading(ctx)
                        // This cast throws if ctx is not a ViewModelStoreOwner; the view model is
                        // fetched from the activity's own store rather than created fresh for this
                        // tap.
                        val googleViewModel = ViewModelProvider(ctx as ViewModelStoreOwner).get(MainViewModel::class.java)
                        googleViewModel.googleBind(googleCred)
                    }
                    override fun onError(error: String) {
                        DialogLoading.dismissLoading()
                        Toast.makeText(ctx, error, Toast.LENGTH_SHORT).show()
                    }
                })
                return@setOnClickListener
            }
            // A null item, or a type with no branch below, leaves the tap with no effect beyond
            // the logging and binding check above.
            when (item?.type) {
                24 -> {
                    // Type 24 acts only once Net.startTask calls back. It then opens app_url in a
                    // browser, posts OfferStarted, and 2000 ms later shows the reward dialog on
                    // MainActivity.instance instead of on ctx.
                    Net.startTask(item.no) {
                        TaskUtils.jumpBrows(context, item.app_url)
                        EventBus.getDefault().post(OfferStarted())
                        Handler(Looper.getMainLooper()).postDelayed({
                            DialogReward.show(MainActivity.instance, item.reward, false, 0, item.no) {
                            }
                        }, 2000)
                    }
                }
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
                // Types 23, 25 and 26 are not logged at all.
                18 -> {
                    startTaskActivity(ctx, item, TaskCPLActivity::class.java)
                    LogEvent.logInFireBase("Task18")
                }
                21 -> {
                    startTaskActivity(ctx, item, QuestionDetailsActivity::class.java)
                    LogEvent.logInFireBase("Task21")
                }
                22 -> {
                    startTaskActivity(ctx, item, MultiEventTaskActivity::class.java)
                    LogEvent.logInFireBase("Task22")
                }
                23 -> {
                    startTaskActivity(ctx, item, TaskRepeatPurchase::class.java)
                }
                25 -> {
                    startTaskActivity(ctx, item, OfferRechargeActivity::class.java)
                }
                26 -> {
                    startTaskActivity(ctx, item, OfferNewRechargeActivity::class.java)
                }
            }
        }
    }

    /**
     * Packs the offer's no, name, icon, reward and get_task_sum, the last under the key "fire",
     * into the intent extras. With a null item the strings are null and both numbers are 0.
     */
    private fun startTaskActivity(ctx: Context, item: ItemOfferEntity?, clazz: Class<*>) {
        val bundle = Bundle()
        bundle.putString("no", item?.no)
        bundle.putString("name", item?.name)
        bundle.putString("icon", item?.icon)
        bundle.putInt("reward", item?.reward ?: 0)
        bundle.putInt("fire", item?.get_task_sum ?: 0)
        val intent = Intent(ctx, clazz)
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }

    class VH(val binding: ItemOfferListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Runs on the main thread, and the replayed tap goes through the same checks as a real one,
     * including the Google binding step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AutoJumpTask) {
        firstHolder?.binding?.root?.performClick()
    }

    /**
     * The owner must call this when the list goes away, since init registered this instance with
     * EventBus.
     */
    fun unregister() {
        EventBus.getDefault().unregister(this)
    }
}
