/*
 * Renders rows of withdrawal history. Each entity's numeric status chooses an icon and a text
 * color, and the entity's status name, formatted creation time, type name, bank name and money
 * fill the row's text views. The Activity passed in supplies the drawables and colors, while each
 * view holder inflates its own row layout.
 */
package com.ixlevia.management.may.coco.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.ItemCashoutHistoryBinding
import com.ixlevia.management.may.coco.entity.WithdrawHistoryEntity
import com.ixlevia.management.may.coco.utils.TimeUtils2

class WithdrawHistoryAdapter(
    private val ctx: Activity,
    data: List<WithdrawHistoryEntity>
) : BaseQuickAdapter<WithdrawHistoryEntity, WithdrawHistoryAdapter.VH>(data) {

    /**
     * Keeps the row binding so that binding can set views without looking them up again.
     */
    class VH(val binding: ItemCashoutHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: WithdrawHistoryEntity?) {
        /**
         * A null item skips all binding, so the row keeps whatever its view holder last displayed.
         */
        item?.apply {
            val status = this.status
            holder.binding.itemStatus.text = this.status_name
            // Codes 7, 2 and 3 share status_icon2 and status_color1, and code 4 gets status_icon1
            // with status_color2. Any other code falls to status_icon3 with status_color3, for
            // example status 5. The label always comes from status_name, not from this code.
            when (status) {
                7  -> {
                    holder.binding.itemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.status_icon2
                        )
                    )
                    holder.binding.itemStatus.setTextColor(ctx.getColor(R.color.status_color1))
                }
                2,3 -> {
                    holder.binding.itemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.status_icon2
                        )
                    )
                    holder.binding.itemStatus.setTextColor(ctx.getColor(R.color.status_color1))
                }
                4  -> {
                    holder.binding.itemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.status_icon1
                        )
                    )
                    holder.binding.itemStatus.setTextColor(ctx.getColor(R.color.status_color2))
                }
                else  -> {
                    holder.binding.itemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.status_icon3
                        )
                    )
                    holder.binding.itemStatus.setTextColor(ctx.getColor(R.color.status_color3))
                }
            }

            // TimeUtils2.stampToDate turns the raw create_time into the displayed date text.
            holder.binding.itemDate.text = TimeUtils2.stampToDate(create_time)
            holder.binding.itemName.text = type_name
            holder.binding.itemCard.text = user_bank_name
            // The money value is assigned as text exactly as the entity holds it, and this adapter
            // adds no number or currency formatting.
            holder.binding.itemMoney.text = money
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        // Passing false lets RecyclerView attach the row itself, while the parent still provides
        // layout params for inflation.
        val binding = ItemCashoutHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }
}
