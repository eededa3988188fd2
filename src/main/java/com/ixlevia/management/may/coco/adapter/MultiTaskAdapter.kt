/*
 * Binds StepMulti steps into rows that show the step title and its reward written as "+reward", so
 * a reward of 5 reads "+5". Null items are skipped and leave the holder as it was last bound.
 */
package com.ixlevia.management.may.coco.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.ItemMultiEventTaskBinding
import com.ixlevia.management.may.coco.entity.StepMulti

class MultiTaskAdapter(private val ctx: Activity, items: List<StepMulti>) :
    BaseQuickAdapter<StepMulti, MultiTaskAdapter.VH>(items) {
    class VH(val binding: ItemMultiEventTaskBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemMultiEventTaskBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: StepMulti?) {
        item?.let {
            holder.binding.itemName.text = it.step_title
            holder.binding.itemGold.text = "+${it.reward}"
            // Status 1 dims the title to white_50 and shows itemStatus, and any other status sets
            // white and hides it. Both branches set both properties, so a recycled holder never
            // keeps the previous step's look.
            if (it.status == 1) {
                holder.binding.itemName.setTextColor(ctx.getColor(R.color.white_50))
                holder.binding.itemStatus.visibility = View.VISIBLE
            } else {
                holder.binding.itemName.setTextColor(ctx.getColor(R.color.white))
                holder.binding.itemStatus.visibility = View.GONE
            }
        }
    }
}
