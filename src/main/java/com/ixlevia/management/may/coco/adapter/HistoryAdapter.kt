/*
 * Fills warehouse-record rows for a RecyclerView through BaseQuickAdapter. onCreateViewHolder
 * inflates ItemWarehouseInBinding without attaching it to the parent. onBindViewHolder writes one
 * Record into the text views with Chinese labels, then splits suppliesCard to fill the operator
 * and seventh fields.
 */
package com.ixlevia.management.may.coco.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ixlevia.management.may.coco.bean.Record
import com.ixlevia.management.may.coco.databinding.ItemWarehouseInBinding

class HistoryAdapter(val ctx: Activity, items: List<Record>) : BaseQuickAdapter<Record, HistoryAdapter.VH>(items) {

    class VH(val binding: ItemWarehouseInBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemWarehouseInBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Record?) {
        // The row reads items[position] instead of the nullable item argument, so the rest of the
        // body works with a non-null Record.
        val item = items[position]
        // These three blocks are hidden on every bind and nothing here shows them again, so
        // recycled rows keep them hidden too.
        holder.binding.llCodeEnd.visibility = View.GONE
        holder.binding.llRemark.visibility = View.GONE
        holder.binding.llName.visibility = View. GONE
        holder.binding.tvStart.text = "操作人员: "
        // tvThree first gets recordPerson as a fallback, and the card split further down may
        // overwrite it.
        holder.binding.tvThree.text = item.recordPerson
        holder.binding.tvOne.text = item.suppliesName
        holder.binding.tvTwo.text = item.suppliesNum
        holder.binding.tvFour.text = "物资数量: ${item.applyNumber}"
        holder.binding.tvFive.text = "物资单位: ${item.suppliesUnit}"
        holder.binding.tvSix.text = "物资备注: ${item.remark}"
        holder.binding.tv8.text = "创建时间: ${item.createTime}"
        holder.binding.tv9.text = "更新时间: ${item.updateTime}"

        // The card code holds two parts separated by "-"
        val str = item.suppliesCard
        val list = str.split("-")
        // Only an exact two-part split replaces tvThree's operator name and fills tvSeven. "A-B"
        // gives "A" and "B". "A-B-C" or a card with no "-" leaves tvThree as recordPerson and
        // tvSeven empty.
        holder.binding.tvSeven.text = ""
        if (list.size == 2) {
            holder.binding.tvThree.text = list[0]
            holder.binding.tvSeven.text = list[1]
        }
    }
}
