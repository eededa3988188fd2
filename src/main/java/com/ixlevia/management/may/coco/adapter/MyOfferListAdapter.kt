/*
 * Lists the user's offer tasks, draws each row according to its status, and opens the matching
 * task screen when an in-progress row is tapped. onBindViewHolder loads the round icon, name and
 * reward. A when on status then sets the left bar color, the state text and icon, the progress and
 * countdown blocks, and the remark line. The click listener is set again on every bind and reads
 * the same item's type. It passes "no" and, depending on type, name, icon, reward and a "fire"
 * count as Bundle extras to one of eleven activities. getItemViewType returns the position, so
 * each row has its own view type.
 */
package com.ixlevia.management.may.coco.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.databinding.ItemLayoutMyOfferBinding
import com.ixlevia.management.may.coco.entity.MyOfferItemEntity
import com.ixlevia.management.may.coco.ui.DetailsGameActivity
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
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.TimestampUtils

/**
 * ctx is the Activity that loads icons, resolves colors and strings, and starts the task screens.
 */
class MyOfferListAdapter(private val ctx: Activity, items: List<MyOfferItemEntity>) :
    BaseQuickAdapter<MyOfferItemEntity, MyOfferListAdapter.VH>(items) {
    class VH(val binding: ItemLayoutMyOfferBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemLayoutMyOfferBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MyOfferItemEntity?) {
        item?.let {
            // A Glide engine is created on every bind, and loadRoundImage draws it.icon into
            // imageView with 100 as its rounding argument.
            val engine = GlideEngine.createGlideEngine()
            engine.loadRoundImage(ctx, it.icon, holder.binding.imageView, 100)
            holder.binding.tvName.text = it.task_name
            holder.binding.tvReward.text = it.reward
            // Types 10 and 22 are only logged here, and the log has no effect on the row.
            if (it.type == 10 || it.type == 22) {
                LogUtil.e("type = ${it.type},name = ${it.task_name}")
            }
            // tvRemark is reset to hidden on every bind. Only the review branch with a non-empty
            // view_time and the failure branch show it again, so a recycled row never keeps an old
            // remark.
            holder.binding.tvRemark.visibility = View.GONE
            // Each branch sets llProgress and llMyCountDown visibility, the left bar color, the
            // state text and the state icon, so nothing carries over between statuses. Statuses 1,
            // 2 and 5 have their own branches, and any other value, such as 0 or an unknown code,
            // gets the failure look.
            when (it.status) {
                1 -> { // 完成
                    holder.binding.llProgress.visibility = View.GONE
                    holder.binding.llMyCountDown.visibility = View.GONE
                    holder.binding.left.setBackgroundColor(Color.parseColor("#585C69"))
                    // ok_time is treated as seconds and multiplied by 1000L to give milliseconds,
                    // so 1700000000 becomes 1700000000000 before formatting. The Long factor keeps
                    // the product in Long range.
                    holder.binding.tvStateHint.text = TimestampUtils.timestampToDateTimeString(it.ok_time * 1000L)
                    holder.binding.imgStateHint.setImageResource(R.drawable.check_green)
                }

                2 -> { // 进行中
                    holder.binding.llProgress.visibility = View.VISIBLE
                    holder.binding.left.setBackgroundColor(Color.parseColor("#73A886"))
                    holder.binding.tvStateHint.text = ctx.getString(R.string.progress)
                    holder.binding.imgStateHint.setImageResource(R.drawable.progress)
                    // A positive my_count_down shows the countdown block, and zero or a negative
                    // value hides it. The value is written as text and also passed to setCounter.
                    if (it.my_count_down > 0){
                        holder.binding.llMyCountDown.visibility = View.VISIBLE
                        holder.binding.tvMyCountDown.text = it.my_count_down.toString()
                        holder.binding.tvMyCountDown.setCounter(it.my_count_down)
                    }else{
                        holder.binding.llMyCountDown.visibility = View.GONE
                    }

                    // step_rate drives both the bar and the label. A rate of 45 sets the bar's
                    // progress to 45 and the text to "45%".
                    holder.binding.progressBar.progress = it.step_rate
                    holder.binding.tvProgress.text = it.step_rate.toString() + "%"
                }

                5 -> { //审核中
                    holder.binding.llProgress.visibility = View.GONE
                    holder.binding.llMyCountDown.visibility = View.GONE
                    holder.binding.left.setBackgroundColor(Color.parseColor("#585C69"))
                    holder.binding.tvStateHint.text = ctx.getString(R.string.review)
                    holder.binding.imgStateHint.setImageResource(R.drawable.status_icon2)
                    // TextUtils.isEmpty treats null and empty text alike, so in either case
                    // tvRemark stays hidden from the earlier reset.
                    if (!TextUtils.isEmpty(it.view_time)) {
                        val str = it.view_time.toString()
                        holder.binding.tvRemark.visibility = View.VISIBLE
                        holder.binding.tvRemark.setTextColor(Color.parseColor("#E36704"))
                        holder.binding.tvRemark.text = str
                    }
                }

                else -> { // 失败
                    holder.binding.llProgress.visibility = View.GONE
                    holder.binding.llMyCountDown.visibility = View.GONE
                    holder.binding.left.setBackgroundColor(Color.parseColor("#585C69"))
                    holder.binding.tvStateHint.text = ctx.getString(R.string.failed)
                    holder.binding.imgStateHint.setImageResource(R.drawable.status_icon3)
                    // String.format places remark into the failed_tips resource, so that string
                    // must contain a matching format placeholder.
                    val str = String.format(ctx.getString(R.string.failed_tips), it.remark.toString())
                    holder.binding.tvRemark.visibility = View.VISIBLE
                    holder.binding.tvRemark.setTextColor(Color.parseColor("#FF4A4E"))
                    holder.binding.tvRemark.text = str
                }
            }


            // The listener is replaced on each bind and captures this bind's item, so a recycled
            // holder opens the task it currently shows.
            holder.binding.root.setOnClickListener {
                // Only in-progress rows (status 2) respond to a tap. Completed, reviewing and
                // failed rows ignore it.
                if (item.status != 2) return@setOnClickListener
                LogUtil.e("当前任务类型：${item.type}")
                // Each type picks one activity and one set of extras. A type that is not listed
                // here falls through, and the tap does nothing.
                when (item.type) {
                    17 -> {
                        val bundle = Bundle().apply {
                            putString("no", item.no)
                            putInt("fire", item.get_task_sum)
                            putString("name", item.task_name)
                            putString("icon", item.icon)
                            // reward is held as a String and converted with toInt(), so "12" is
                            // sent as 12, while text that is not an integer, such as "1.5", throws
                            // NumberFormatException.
                            putInt("reward", item.reward.toInt())
                        }
                        val intent = Intent(ctx, TaskSeventeenActivity::class.java)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }

                    16 -> {
                        val bundle = Bundle()
                        bundle.putString("no", item.no)
                        bundle.putInt("fire", item.get_task_sum)
                        // Type 16 builds its Intent from the adapter's own context instead of ctx
                        // and passes only "no" and "fire".
                        val intent = Intent(context, DetailsGameActivity::class.java)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }

                    18 -> {
                        val bundle = Bundle()
                        bundle.putString("no", item.no)
                        bundle.putString("name", item.task_name)
                        bundle.putString("icon", item.icon)
                        bundle.putInt("reward", item.reward.toInt())
                        // Type 18 always sends fire as 0 instead of get_task_sum.
                        bundle.putInt("fire", 0)
                        val intent = Intent(context, TaskCPLActivity::class.java)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }

                    3 -> {
                        val bundle = Bundle().apply {
                            putString("no", item.no)
                            putInt("fire", item.get_task_sum)
                            putString("name", item.task_name)
                            putString("icon", item.icon)
                            putInt("reward", item.reward.toInt())
                        }
                        val intent = Intent(ctx, TaskDetailsActivity::class.java)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }

                    2 -> {
                        val bundle = Bundle().apply {
                            putString("no", item.no)
                            putInt("fire", item.get_task_sum)
                            putString("name", item.task_name)
                            putString("icon", item.icon)
                            putInt("reward", item.reward.toInt())
                        }
                        val intent = Intent(ctx, TaskDetailsTwoActivity::class.java)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }

                    25 -> {
                        val bundle = Bundle().apply {
                            putString("no", item.no)
                            putInt("fire", item.get_task_sum)
                            putString("name", item.task_name)
                            putString("icon", item.icon)
                            putInt("reward", item.reward.toInt())
                        }
                        val intent = Intent(ctx, OfferRechargeActivity::class.java)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }
                    26 ->{
                        val bundle = Bundle().apply {
                            putString("no", item.no)
                            putInt("fire", item.get_task_sum)
                            putString("name", item.task_name)
                            putString("icon", item.icon)
                            putInt("reward", item.reward.toInt())
                        }
                        val intent = Intent(ctx, OfferNewRechargeActivity::class.java)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }
                    10 -> {
                        val bundle = Bundle().apply {
                            putString("no", item.no)
                            putInt("fire", item.get_task_sum)
                            putString("name", item.task_name)
                            putString("icon", item.icon)
                            putInt("reward", item.reward.toInt())
                        }
                        val intent = Intent(ctx, TaskTenActivity::class.java)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }


                    // Types 22 and 21 leave out the "fire" extra, so their screens receive only
                    // no, name, icon and reward.
                    22 -> {
                        val bundle = Bundle().apply {
                            putString("no", item.no)
                            putString("name", item.task_name)
                            putString("icon", item.icon)
                            putInt("reward", item.reward.toInt())
                        }
                        val intent = Intent(context, MultiEventTaskActivity::class.java)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }

                    21 -> {
                        val bundle = Bundle().apply {
                            putString("no", item.no)
                            putString("name", item.task_name)
                            putString("icon", item.icon)
                            putInt("reward", item.reward.toInt())
                        }
                        val intent = Intent(context, QuestionDetailsActivity::class.java)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }

                    23 -> {
                        val bundle = Bundle().apply {
                            putString("no", item.no)
                            putInt("fire", item.get_task_sum)
                            putString("name", item.task_name)
                            putString("icon", item.icon)
                            putInt("reward", item.reward.toInt())
                        }
                        val intent = Intent(ctx, TaskRepeatPurchase::class.java)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }
                }
            }
        }
    }

    private fun highlight(
        spannable: SpannableString,
        fullText: String,
        target: String,
        color: Int
    ) {
        val start = fullText.indexOf(target).takeIf { it >= 0 } ?: return
        val end = start + target.length
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * RecyclerView only reuses a holder for a row of the same view type. Because the position is
     * the type, rows 0, 1, 2 and so on each get their own pool, and no two positions share a
     * holder.
     */
    override fun getItemViewType(position: Int, list: List<MyOfferItemEntity>): Int {
        return position // 这里直接返回 position 作为类型
    }

}
