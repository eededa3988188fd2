/*
 * Lists the options of one question, loading an option image when one is set, and shading the
 * selected option and recoloring its text. A tap does not change the selection here: it passes the
 * row's position to QuestionViewModel.setOptionsSelect, and the adapter only reflects the isSelect
 * flags of whatever list it is given. Each submitList recomputes isUserSelect and isUserSelectTrue
 * from those flags before the rows are bound. For type 4, onBindViewHolder then uses isUserSelect
 * to decide whether to show right and wrong marks.
 */
package com.ixlevia.management.may.coco.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.ItemQuestionRecycleBinding
import com.ixlevia.management.may.coco.entity.Option
import com.ixlevia.management.may.coco.ui.questionnaire.QuestionViewModel
import com.ixlevia.management.may.coco.utils.GlideEngine

/**
 * type is only compared with 4, which turns on the answer marks; other values render plain
 * options.
 */
class QuestionAdapter(
    private val ctx: Activity, options: List<Option>,
    private val viewModel: QuestionViewModel,
    val type: Int
) :
    BaseQuickAdapter<Option, QuestionAdapter.VH>(options) {

    var isUserSelect = false // 用户是否选择了选项
    var isUserSelectTrue = true // 选择的是否正确 默认true


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemQuestionRecycleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Option?) {

        if (null != item) {
            holder.binding.tvContent.text = item.name
            val drawable = if (item.isSelect) {
                AppCompatResources.getDrawable(context, R.drawable.solid_light_blue_24)
            } else {
                AppCompatResources.getDrawable(context, R.drawable.question_normal)
            }
            holder.binding.constraint.background = drawable
            if (item.isSelect) {
                holder.binding.tvContent.setTextColor(Color.parseColor("#4DB874"))
            } else {
                holder.binding.tvContent.setTextColor(ctx.getColor(R.color.white))
            }
            holder.binding.root.setOnClickListener {
                // layoutPosition is read at tap time, so the index still matches the row even if
                // rows moved after this bind.
                viewModel.setOptionsSelect(holder.layoutPosition)
            }
            if (!TextUtils.isEmpty(item.option_img)) {
                holder.binding.img.visibility = View.VISIBLE
                GlideEngine.createGlideEngine().loadRoundImage(context, item.option_img, holder.binding.img, 10)
            } else {
                // Hidden here and shown again above, as holders are recycled.
                holder.binding.img.visibility = View.GONE
            }

            // Answer marks appear only for type 4, and only after a choice is made. A wrong pick
            // gets the red mark, and the correct option always gets the green one. Any other
            // option shows none, even on a recycled holder.
            holder.binding.imgIsAnswer.visibility = View.GONE
            if (type == 4 && isUserSelect) { // 题目答案解析
                if (item.isSelect && !item.isCorrect) {
                    holder.binding.imgIsAnswer.visibility = View.VISIBLE
                    holder.binding.imgIsAnswer.setImageResource(R.drawable.red_error)
                }
                if (item.isCorrect) {
                    holder.binding.imgIsAnswer.visibility = View.VISIBLE
                    holder.binding.imgIsAnswer.setImageResource(R.drawable.green_check)
                }
            }
        }
    }

    /**
     * Both flags are set before super.submitList, so the binds it triggers already see the new
     * isUserSelect. isUserSelectTrue ends true when any selected option is correct or when nothing
     * is selected. With option A selected but wrong and B correct, the flags become true and
     * false. With no selection or a null list, they become false and true.
     */
    override fun submitList(list: List<Option>?) {
        isUserSelect = false
        isUserSelectTrue = false
        list?.forEach { option ->
            if (option.isSelect) {
                if (option.isCorrect) {
                    isUserSelectTrue = true
                }
                isUserSelect = true
            }
        }
        if (!isUserSelect) {
            isUserSelectTrue = true
        }
        super.submitList(list)
    }

    class VH(val binding: ItemQuestionRecycleBinding) : RecyclerView.ViewHolder(binding.root)

}
