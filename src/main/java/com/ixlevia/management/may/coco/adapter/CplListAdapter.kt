/*
 * A BaseQuickAdapter in which each EventInfo becomes a card titled with its server_name and
 * holding one inflated sub-row per entry in its data list. Entries with status 1 show a green
 * check. Any other entry becomes clickable and calls claim on the host with the server name and
 * that entry, but only when ctx is a TaskCPLActivity.
 */
package com.ixlevia.management.may.coco.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.ItemCplPagesBinding
import com.ixlevia.management.may.coco.databinding.LayoutCplInfoItemBinding
import com.ixlevia.management.may.coco.entity.EventInfo
import com.ixlevia.management.may.coco.ui.task_cpl.TaskCPLActivity

/**
 * cpl列表
 */
class CplListAdapter(
    private val ctx: Activity, items: MutableList<EventInfo>,
) :
    BaseQuickAdapter<EventInfo, CplListAdapter.VH>(items) {
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        data: EventInfo?
    ) {
        // Clears the sub-rows left by this recycled holder's previous binding; without this they
        // would pile up on each rebind.
        holder.binding.llContent.removeAllViews()
        holder.binding.tvHintTitle.text = data?.server_name
        data?.data?.forEach {
            // Inflated without a parent and added to llContent after its fields are set.
            val binding = LayoutCplInfoItemBinding.inflate(ctx.layoutInflater)
            if (it.status == 1) {
                binding.imgStatus.setImageResource(R.drawable.check_green)
            } else {
                // The as? cast makes the click do nothing when ctx is some other Activity.
                binding.root.setOnClickListener { _ -> (ctx as? TaskCPLActivity)?.claim(data!!.server_name, it) }
            }
            binding.tvHint.text = it.title
            binding.tvReward.text = it.reward.toString()
            holder.binding.llContent.addView(binding.root)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemCplPagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class VH(val binding: ItemCplPagesBinding) : RecyclerView.ViewHolder(binding.root)

}
