/*
 * Draws a vertical picker of text rows and changes the selected index by touch. Attributes read in
 * init fix the row count, wrapping, colors and text sizes. onMeasure sizes the rows from the
 * selected text size, and onDraw spreads showCount rows over the view's height, centered on value.
 * Both touch paths go through moveBy, which clamps or wraps the index and calls the listener only
 * when the index actually changes.
 */
package com.ixlevia.management.may.coco.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ixlevia.management.may.coco.R
import kotlin.math.abs

/**
 * 自定义View: 滚动选择器. Shows showCount rows of the displayed values with the selected one in the
 * middle; dragging moves the selection one row per row height, a tap above or below the middle
 * moves it by one. value is the index of the selected text.
 */
class NumberPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnValueChangeListener {
        fun onValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int)
    }

    private var values: Array<String> = emptyArray()
    private var listener: OnValueChangeListener? = null
    private val showCount: Int
    private val wrap: Boolean
    private val showDivider: Boolean
    private val itemPadding: Float
    private val colorSelected: Int
    private val colorNormal: Int
    private val sizeSelected: Float
    private val sizeNormal: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dividerPaint = Paint()
    private var downY = 0f
    /**
     * Sums the offsets seen during one gesture; the up event compares it with a quarter row to
     * tell a tap from a drag.
     */
    private var dragged = 0f

    var value: Int = 0
        set(v) {
            // The index is clamped to the texts' range and is 0 while there are none; with five
            // texts, 7 becomes 4.
            field = if (values.isEmpty()) 0 else v.coerceIn(0, values.size - 1)
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerView)
        val density = resources.displayMetrics.scaledDensity
        // The or 1 makes the count odd so that one row sits in the middle: 4 becomes 5, 3 stays 3.
        showCount = a.getInt(R.styleable.NumberPickerView_npv_ShowCount, 3).coerceAtLeast(1) or 1
        wrap = a.getBoolean(R.styleable.NumberPickerView_npv_WrapSelectorWheel, true)
        showDivider = a.getBoolean(R.styleable.NumberPickerView_npv_ShowDivider, true)
        itemPadding = a.getDimension(R.styleable.NumberPickerView_npv_ItemPaddingVertical, 8 * density)
        colorSelected = a.getColor(R.styleable.NumberPickerView_npv_TextColorSelected, Color.BLACK)
        colorNormal = a.getColor(R.styleable.NumberPickerView_npv_TextColorNormal, Color.GRAY)
        sizeSelected = a.getDimension(R.styleable.NumberPickerView_npv_TextSizeSelected, 16 * density)
        sizeNormal = a.getDimension(R.styleable.NumberPickerView_npv_TextSizeNormal, 14 * density)
        dividerPaint.color = a.getColor(R.styleable.NumberPickerView_npv_DividerColor, colorNormal)
        dividerPaint.strokeWidth = a.getDimension(R.styleable.NumberPickerView_npv_DividerHeight, density)
        a.getTextArray(R.styleable.NumberPickerView_npv_TextArray)?.let { arr ->
            values = Array(arr.size) { arr[it].toString() }
        }
        a.recycle()
    }

    /** Replaces the texts; the selection stays on its index when that still exists. */
    fun refreshByNewDisplayedValues(newValues: Array<String>) {
        values = newValues
        // Reassigning value runs the setter again, which clamps the index to the new size.
        // requestLayout follows because the width depends on the longest text.
        value = value
        requestLayout()
    }

    fun setOnValueChangedListener(l: OnValueChangeListener?) {
        listener = l
    }

    /**
     * The whole height is divided, padding included, so rows follow the size the view was given
     * rather than the measured one.
     */
    private fun rowHeight(): Float = height.toFloat() / showCount

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = sizeSelected
        val textH = paint.fontMetrics.let { it.descent - it.ascent }
        val wantH = ((textH + 2 * itemPadding) * showCount).toInt() + paddingTop + paddingBottom
        val wantW = ((values.maxOfOrNull { paint.measureText(it) } ?: 0f) + 2 * itemPadding).toInt() +
                paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.isEmpty()) return
        val row = rowHeight()
        val middle = showCount / 2
        for (i in 0 until showCount) {
            // Row i shows the text i - middle places away from value. With 5 rows middle is 2, so
            // the rows show value-2 through value+2.
            var index = value + i - middle
            // With wrapping, floorMod maps around the list: value 0 of 10 texts turns -2 into 8.
            // Without wrapping, out-of-range rows stay blank.
            if (wrap) index = Math.floorMod(index, values.size)
            if (index !in values.indices) continue
            val selected = i == middle
            paint.color = if (selected) colorSelected else colorNormal
            paint.textSize = if (selected) sizeSelected else sizeNormal
            // ascent is negative, so subtracting half of descent + ascent centers the text
            // vertically in its row.
            val baseline = row * i + row / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(values[index], width / 2f, baseline, paint)
        }
        if (showDivider) {
            canvas.drawLine(0f, row * middle, width.toFloat(), row * middle, dividerPaint)
            canvas.drawLine(0f, row * (middle + 1), width.toFloat(), row * (middle + 1), dividerPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (values.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                dragged = 0f
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = downY - event.y
                // dy is positive when the finger moves up, which moves the selection forward.
                // toInt truncates toward zero, so a row of 40 and a dy of 95 give 2 steps.
                val steps = (dy / rowHeight()).toInt()
                if (steps != 0) {
                    moveBy(steps)
                    // The reference point moves by the rows used up, so the 15 left over in that
                    // example carries into the next move.
                    downY -= steps * rowHeight()
                }
                dragged += abs(dy)
            }
            MotionEvent.ACTION_UP -> {
                // A tap above the middle row selects the previous text and a tap below it selects
                // the next one. A tap inside the middle row changes nothing.
                if (dragged < rowHeight() / 4) {
                    val middleTop = rowHeight() * (showCount / 2)
                    if (event.y < middleTop) moveBy(-1)
                    else if (event.y > middleTop + rowHeight()) moveBy(1)
                }
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun moveBy(steps: Int) {
        val old = value
        // With five texts, value 4 and steps 2, wrapping gives 1. Without wrapping the value stays
        // at 4 and nothing is reported.
        val next = if (wrap) Math.floorMod(old + steps, values.size) else (old + steps).coerceIn(0, values.size - 1)
        if (next == old) return
        value = next
        listener?.onValueChange(this, old, next)
    }
}
