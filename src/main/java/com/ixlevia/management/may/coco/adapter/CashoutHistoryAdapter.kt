/*
 * A RecyclerView adapter that shows recent successful cashout records, each row with an avatar,
 * nickname, time and amount. setData replaces the whole list. addItem pushes one record onto the
 * top, trims the list to 20 entries by dropping the last one, and then smooth-scrolls the bound
 * RecyclerView back to position 0 over a fixed time. Row clicks go to the listener set through
 * setOnItemClickListener, together with the clicked record.
 */
package com.ixlevia.management.may.coco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.ItemCashoutRecentlyBinding
import com.ixlevia.management.may.coco.entity.HistoryCashout
import java.util.concurrent.CopyOnWriteArrayList

/**
 *兑换平台最新成功记录
 */
class CashoutHistoryAdapter(
    private val context: Context,
    val recyclerView: RecyclerView
) :
    RecyclerView.Adapter<CashoutHistoryAdapter.ViewHolder>() {

    private var select = 0
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * A CopyOnWriteArrayList, so any iteration works on a snapshot while setData or addItem change
     * the list.
     */
    private var mlist = CopyOnWriteArrayList<HistoryCashout>()
    /**
     * A null list is ignored and leaves the current rows in place; otherwise the contents are
     * replaced and every row is rebound.
     */
    fun setData(mlist: List<HistoryCashout>?) {
        if (mlist != null) {
            this.mlist.clear()
            this.mlist.addAll(mlist)
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }


    class ViewHolder : RecyclerView.ViewHolder {
        val binding: ItemCashoutRecentlyBinding

        constructor(binding: ItemCashoutRecentlyBinding) : super(binding.root) {
            this.binding = binding
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemCashoutRecentlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val cashout = mlist[position]

        // Glide shows the launcher icon while the avatar loads, and RoundedCorners(100) rounds its
        // corners with a 100-pixel radius.
        Glide.with(context).load(cashout.touxiang)
            .placeholder(R.mipmap.ic_launcher)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(100)))
            .into(holder.binding.tvAvatar)


        holder.binding.tvName.text = cashout.nickname

        holder.binding.tvTime.text = cashout.time
        holder.binding.tvMoney.text = cashout.currency

        holder.binding.root.setOnClickListener {
            // bindingAdapterPosition is read at click time, so the reported position accounts for
            // rows inserted after binding, such as those from addItem.
            onItemClickListener?.onItemClick(holder.binding.root, holder.bindingAdapterPosition, cashout)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, history: HistoryCashout?)
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    fun addItem(item: HistoryCashout) {
        // Cap of 20 entries: when full, the last entry is removed first, and mlist.size after
        // removal equals the removed index (20 entries, index 19 removed, size becomes 19).
        if (mlist.size >= 20) {
            mlist.removeAt(mlist.lastIndex)
            notifyItemRemoved(mlist.size)
        }
        mlist.add(0, item) // 在头部添加新项
        notifyItemInserted(0) // 通知适配器头部插入了一条数据


        // 定义平滑滚动的核心参数：滚动持续时间（单位：毫秒），时间越长滑动越慢（这里1000ms=1秒，可按需调整）
        val scrollDuration = 1000

        // 自定义LinearSmoothScroller实现平滑滚动效果，重写滚动时间计算逻辑
        val smoothScroller: LinearSmoothScroller =
        object : LinearSmoothScroller(context) {
            // Returning a constant makes every scroll take 1000 ms whatever the distance dx.
            override fun calculateTimeForScrolling(dx: Int): Int {
                return scrollDuration // 返回自定义的滚动时间，滚动速度由这里控制
            }
        }
        // 设置滚动目标位置为第0个（即要滚动到的目标索引，这里是列表开头）
        smoothScroller.targetPosition = 0
        // 给RecyclerView的布局管理器设置平滑滚动任务，开始执行滚动操作
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
