/*
 * Builds styled text by finding the first occurrence of a target substring and attaching a span
 * over it: a colour, a relative size, a click handler or an inline image. Overloads that take a
 * String create a new SpannableString, while those that take a SpannableString add the span to it
 * and return the same object, so styles can be layered by passing one result into the next call.
 * Callers must pass a target that occurs in str, because indexOf returns -1 when it does not.
 */
package com.ixlevia.management.may.coco.utils

import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import com.ixlevia.management.may.coco.R

object SpannableUtils {

    fun changeColor(ctx: Context, str: String, target: String, color: Int): SpannableString {
        val result = SpannableString(str)
        // color is a colour resource id resolved through the context, not an ARGB value.
        val span = ForegroundColorSpan(ctx.getColor(color))
        val index = str.indexOf(target)
        // With str "Total 5 coins" and target "5", the span covers indices 6 to 7;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        result.setSpan(span, index, index + target.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    fun changeSize(ctx: Context, str: String, target: String, size: Float): SpannableString {
        val result = SpannableString(str)
        // size multiplies the current text size, so 1.5f draws the target half again as large.
        val span = RelativeSizeSpan(size)
        val index = str.indexOf(target)
        result.setSpan(span, index, index + target.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    fun setClickSpan(
        ctx: Context,
        str: SpannableString,
        target: String,
        call: () -> Unit
    ): SpannableString {
        // A ClickableSpan only receives taps when the TextView has a movement method such as
        // LinkMovementMethod.
        val span: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                call()
            }

            // Replaces the default link styling, so the clickable text is drawn white with no
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ctx.getColor(R.color.white)
                ds.isUnderlineText = false
            }
        }
        val index = str.indexOf(target)
        str.setSpan(span, index, index + target.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return str
    }

    fun replaceImage(ctx: Context, str: String, target: String, imgId: Int): SpannableString {
        val drawable = ctx.resources.getDrawable(imgId)
        // ImageSpan draws nothing sensible without bounds, so the drawable gets its intrinsic size
        // and takes the place of the target characters.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        val span = SpannableString(str)
        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        val index = str.indexOf(target)
        span.setSpan(imageSpan, index, index + target.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Same as the String overload, but spans already on str are kept.
     */
    fun replaceImage(ctx: Context, str: SpannableString, target: String, imgId: Int): SpannableString {
        val drawable = ctx.resources.getDrawable(imgId)
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        val index = str.indexOf(target)
        str.setSpan(imageSpan, index, index + target.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return str
    }
}
