/*
 * Binds a list of day numbers into cards that show "day N" and the step's per-play reward. Each
 * card is colored by comparing its day with step.play_num, and the current day's color also
 * depends on reward_flag. The step is a public var, so replacing it only affects cards bound after
 * the change.
 */
package com.ixlevia.management.may.coco.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.ItemGameDetailsBinding
import com.ixlevia.management.may.coco.entity.Step

class RewardDailyAdapter(
    private val ctx: Activity,
    data: List<Int>,
    var step: Step
) : BaseQuickAdapter<Int, RewardDailyAdapter.VH>(data) {

    /**
     * Holds the generated binding so that onBindViewHolder can reach the card's views directly.
     */
    class VH(val binding: ItemGameDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
        holder.binding.apply {
            // A null item still formats, and Java's Formatter prints "null" for it; item 3 prints
            // the day string followed by 3.
            tvDay.text = String.format("%s%d", ctx.getString(R.string.day), item)
            tvDailyReward.text = step.play_reward.toString()


            // The "== true" check makes a null item fail both range tests, so only real numbers
            // pick the purple_200 or purple_500 colors.
            if (item?.let {
                    it > step.play_num
                } == true){
                card.setCardBackgroundColor(ctx.getColor(R.color.purple_200))
            }
            if (item?.let {
                    it < step.play_num
                } == true){
                card.setCardBackgroundColor(ctx.getColor(R.color.purple_500))
            }
            // With play_num 3, day 2 gets purple_500 and day 4 gets purple_200. Day 3 gets
            // purple_700, or ffcc00 when reward_flag is 1.
            if(step.play_num==item){
                if (step.reward_flag!=1) {
                    card.setCardBackgroundColor(ctx.getColor(R.color.purple_700))
                } else{
                    card.setCardBackgroundColor(ctx.getColor(R.color.ffcc00))
                }
            }


        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemGameDetailsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }
}
