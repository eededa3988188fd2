/*
 * Shows a centered popup listing the rewards and the payment card fields of a CerDetails object in
 * two recycler lists, with a close icon. The companion show() prevents stacking: it sets the
 * showing flag before building the popup, onDismiss() clears it, and any call made while the flag
 * is set is ignored. Each list's adapter works on a mutable copy of its source list. Each row
 * holder gets its view binding attached when created, and convert() reads that binding to fill the
 * row. Back press and outside touches both close the popup.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.ItemCerBottomBinding
import com.ixlevia.management.may.coco.databinding.ItemCerTopBinding
import com.ixlevia.management.may.coco.entity.CerDetails
import com.ixlevia.management.may.coco.entity.PayCard
import com.ixlevia.management.may.coco.entity.Reward
import com.ixlevia.management.may.coco.widget.TBaseViewHolder

open class DialogWithdrawCer(
    var context: Activity,
    val data: CerDetails,
    val call: () -> Unit
) : CenterPopupView(context) {
    interface OnViewClickClickListener {
        fun next()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cer
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerTop = findViewById<RecyclerView>(R.id.recyclerTop)
        val recyclerBottom = findViewById<RecyclerView>(R.id.recyclerBottom)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }

        // Top list: one row per reward, showing its name, amount and time.
        recyclerTop.adapter = object :
            BaseQuickAdapter<Reward, TBaseViewHolder<ItemCerTopBinding>>(R.layout.item_cer_top, data.reward_list.toMutableList()) {
            override fun convert(holder: TBaseViewHolder<ItemCerTopBinding>, item: Reward) {
                // TextUtils.isEmpty treats null and "" alike, so either shows the placeholder dots
                // instead of a blank cell.
                holder.viewBind.tvType.text = if (TextUtils.isEmpty(item.reward_name)) "···" else item.reward_name
                holder.viewBind.tvCoin.text = item.reward
                holder.viewBind.tvTime.text = item.date_time
            }

            override fun onItemViewHolderCreated(viewHolder: TBaseViewHolder<ItemCerTopBinding>, viewType: Int) {
                super.onItemViewHolderCreated(viewHolder, viewType)
                // The binding is attached when the holder is created, so holder.viewBind is
                // already set when convert() uses it.
                viewHolder.setViewBinding(ItemCerTopBinding.bind(viewHolder.itemView))
            }

        }

        // Bottom list: one row per payment card entry, a field name paired with its value.
        recyclerBottom.adapter = object :
            BaseQuickAdapter<PayCard, TBaseViewHolder<ItemCerBottomBinding>>(R.layout.item_cer_bottom, data.pay_card_list.toMutableList()) {
            override fun convert(holder: TBaseViewHolder<ItemCerBottomBinding>, item: PayCard) {
                holder.viewBind.tvStartOne.text = item.pay_file_name
                holder.viewBind.tvEndOne.text = item.pay_val
            }

            override fun onItemViewHolderCreated(viewHolder: TBaseViewHolder<ItemCerBottomBinding>, viewType: Int) {
                super.onItemViewHolderCreated(viewHolder, viewType)
                viewHolder.setViewBinding(ItemCerBottomBinding.bind(viewHolder.itemView))
            }

        }
    }

    override fun getMaxWidth(): Int {
        // The popup is at most 93% of the app width, so 1080 px gives 1004 px after truncating
        // 1004.4.
        return (XPopupUtils.getAppWidth(context) * 0.93f).toInt()
    }

    override fun show(): BasePopupView {
        return super.show()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Resetting the flag lets the next companion show() call open a popup again; without it
        // every later call would return early.
        showing = false
    }

    companion object {
        var showing = false
        fun show(context: Activity, details: CerDetails, call: () -> Unit) {
            // Returns without showing anything while a popup opened here is still up.
            if (showing) return
            showing = true
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(DialogWithdrawCer(context, details, call))
                .show()
        }
    }
}
