/*
 * A BaseQuickAdapter that lists cashout options, each showing symbol plus formatted money, a
 * channel image and a progress bar. Progress comes either from task completion counts or from the
 * current user's balance in userInfo measured against the option's jf cost. Selection is kept in
 * the companion-level selectPosition, which all instances share, and the selected card gets a
 * stroke. Both tapping a row and binding the selected row build a CashoutDetailsActivity intent
 * carrying the item and hand it to call. A tap also updates selectPosition and rebinds every row
 * so only one card stays outlined.
 */
package com.ixlevia.management.may.coco.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.databinding.ItemCashoutBinding
import com.ixlevia.management.may.coco.entity.ItemCashoutList
import com.ixlevia.management.may.coco.ui.cashout.details.CashoutDetailsActivity
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.NumberUtils
import kotlin.math.max

/**
 * 兑换列表
 */
class CashoutListAdapter(
    private val ctx: Activity, items: List<ItemCashoutList>
    , val call: (Intent) -> Unit
) :
    BaseQuickAdapter<ItemCashoutList, CashoutListAdapter.VH>(items) {
    /**
     * A null item binds nothing. When userInfo has no value, only the click handler, money and
     * image are set.
     */
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        data: ItemCashoutList?
    ) {
        data?.let {
            holder.binding.root.setOnClickListener {
                // The intent is built before the selection changes, so call first receives the
                // tapped item; call then runs again when the rebound selected row reaches
                // createIntent below.
                createIntent(data)
                changeItemUIStatus(position)
            }
            holder.binding.tvMoney.text = it.symbol + NumberUtils.format(it.money.toDouble())
            GlideEngine.createGlideEngine().loadImage(ctx, it.img, holder.binding.imgChannel)

            userInfo.value?.let { info ->

                val balance = info.balance
                // Task mode applies when conditions are still unmet. 3 of 10 gives 30. Otherwise
                // progress is balance against jf, so a balance of 500 with jf 1000 gives 50; a jf of
                // 0 needs no coins and gives 100.
                var percentage =
                    if (data.success_conditions < data.completion_conditions && data.completion_conditions != 0) {
                        // Integer division truncates, so 2 of 3 gives 66.
                        val percent = (data.success_conditions * 100 / data.completion_conditions)
                        holder.binding.llCoin.visibility = View.GONE
                        holder.binding.llTaskInfo.visibility = View.VISIBLE
                        holder.binding.tvSuccess.text = data.success_conditions.toString()
                        holder.binding.tvComplete.text = "/ ${data.completion_conditions}"
                        percent
                    } else {
                        // A balance above jf gives over 100, e.g. 1500 with jf 1000 gives 150,
                        // which takes the full-progress branch below.
                        val percent = if (data.jf == 0) 100 else (balance * 100 / data.jf)
                        holder.binding.llCoin.visibility = View.VISIBLE
                        holder.binding.llTaskInfo.visibility = View.GONE
                        holder.binding.tvSuccess.text = data.success_conditions.toString()
                        holder.binding.tvComplete.text = "/ ${data.completion_conditions}"
                        percent
                    }

                // A floor of 20 keeps part of the bar filled, so 5 shows as 20; there is no upper
                // cap, so 150 stays 150.
                percentage = max(percentage, 20)
                holder.binding.progressBar.progress = 10
                // Below 100 the bar uses the green drawable and the flag is hidden with its
                // animation cleared; at 100 or more the other drawable is used and tvFlag shows
                // with the scale2 animation.
                if (percentage < 100) {
                    holder.binding.progressBar.progressDrawable =
                        AppCompatResources.getDrawable(ctx, R.drawable.cashout_progress_green)
                    holder.binding.tvFlag.clearAnimation()
                    holder.binding.tvFlag.visibility = View.GONE
                } else {
                    holder.binding.progressBar.progressDrawable =
                        AppCompatResources.getDrawable(ctx, R.drawable.cashout_progress)
                    holder.binding.tvFlag.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.scale2))
                    holder.binding.tvFlag.visibility = View.VISIBLE
                }

                // Only the row matching the shared selectPosition gets a stroke of width 5, and
                // binding it sends its intent through call again, so row 0 reports an intent when
                // it is first bound.
                if (selectPosition == position) {
                    holder.binding.cardView.strokeWidth = 5
                    createIntent(data)
                } else {
                    holder.binding.cardView.strokeWidth = 0
                }
                // tx_type 4 makes tvFlag visible with the special-withdrawal text even below 100
                // percent, where no animation is running.
                if (data.tx_type == 4) {
                    holder.binding.tvFlag.visibility = View.VISIBLE
                    holder.binding.tvFlag.text = context.getString(R.string.special_withdrawal)
                }

                holder.binding.tvTomorrowFlag.visibility =
                    if (data.tomorrow_flag == 1) View.VISIBLE else View.GONE
                holder.binding.progressBar.invalidate()

                LogUtil.e("percentage=$percentage")
                holder.binding.progressBar.progress = percentage
                holder.binding.tvCoin.text = data.jf.toString()
                holder.binding.tvCondition.text = data.event_name
            }
        }

    }

    /**
     * Wraps the item as a Parcelable extra under the key entity for CashoutDetailsActivity; the
     * intent is not started here but handed to call.
     */
    private fun createIntent(item: ItemCashoutList) {
        val bundle = Bundle().apply {
            putParcelable("entity", item)
        }
        val intent = Intent(
            ctx,
            CashoutDetailsActivity::class.java
        ).apply {
            putExtras(bundle)
        }
        call.invoke(intent)
    }

    /**
     * Tapping the already-selected row does nothing. Otherwise the new row is notified first, then
     * every other row, so the old selection loses its stroke; the loop skips the new position
     * because it was already notified.
     */
    private fun changeItemUIStatus(position: Int) {
        if (selectPosition != position) {
            selectPosition = position
            notifyItemChanged(position)
            for (i in 0 until itemCount) {
                if (i != selectPosition) {
                    notifyItemChanged(i)
                }

            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so every instance of this adapter shares it and it outlasts any
         * one adapter; it starts at 0, so the first row is selected by default.
         */
        var selectPosition = 0
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemCashoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class VH(val binding: ItemCashoutBinding) : RecyclerView.ViewHolder(binding.root)

}
