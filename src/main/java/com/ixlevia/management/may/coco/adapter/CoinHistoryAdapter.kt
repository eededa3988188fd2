/*
 * A BaseQuickAdapter that lists earnings log entries. onCreateViewHolder inflates an
 * ItemCoinListBinding row, and onBindViewHolder fills it with the entity's sub_type_name, remark
 * and balance.
 */
package com.ixlevia.management.may.coco.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ixlevia.management.may.coco.databinding.ItemCoinListBinding
import com.ixlevia.management.may.coco.entity.CoinHistoryEntity

/**
 * 收益日志列表
 */
class CoinHistoryAdapter(
    private val ctx: Activity, items: List<CoinHistoryEntity>,
) :
    BaseQuickAdapter<CoinHistoryEntity, CoinHistoryAdapter.VH>(items) {
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        data: CoinHistoryEntity?
    ) {
        // For a null entry nothing is set, so the recycled row keeps the text from its last
        // binding.
        data?.let {
            holder.binding.tvName.text = data.sub_type_name
            holder.binding.tvInfo.text = data.remark
            holder.binding.tvCoin.text = data.balance.toString()
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemCoinListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class VH(val binding: ItemCoinListBinding) : RecyclerView.ViewHolder(binding.root)

}
