/*
 * Draws a background ring and, over it, a progress arc. Attributes read in init set both paints,
 * the optional pair of gradient colors and the first progress. onSizeChanged fits a square oval
 * into the padded area and builds the gradient shader from that oval. onDraw only strokes the two
 * arcs inside the oval.
 */
package com.ixlevia.management.may.coco.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.ixlevia.management.may.coco.R

/**
 * 自定义View: 圆形进度条. A back ring and a progress arc from 12 o'clock, progress 0..100; with both
 * progStartColor and progFirstColor set the arc is a gradient between them.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()
    /**
     * Holds the two colors when both gradient attributes are set; otherwise it stays null and
     * progPaint draws its flat color.
     */
    private var gradient: IntArray? = null

    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped, so 130 becomes 100 and -5 becomes 0, and the view
            // redraws.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)
        val defWidth = 5 * resources.displayMetrics.density
        backPaint.color = a.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY)
        backPaint.strokeWidth = a.getDimension(R.styleable.CircularProgressView_backWidth, defWidth)
        progPaint.color = a.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE)
        progPaint.strokeWidth = a.getDimension(R.styleable.CircularProgressView_progWidth, defWidth)
        if (a.hasValue(R.styleable.CircularProgressView_progStartColor) &&
            a.hasValue(R.styleable.CircularProgressView_progFirstColor)
        ) {
            gradient = intArrayOf(
                a.getColor(R.styleable.CircularProgressView_progStartColor, Color.BLUE),
                a.getColor(R.styleable.CircularProgressView_progFirstColor, Color.BLUE)
            )
        }
        progress = a.getInteger(R.styleable.CircularProgressView_progress, 0)
        a.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A stroke is centered on the oval's edge, so the oval is inset by half the wider stroke.
        // With widths 10 and 6 the inset is 5, and both rings stay inside the view.
        val inset = maxOf(backPaint.strokeWidth, progPaint.strokeWidth) / 2
        // This is the side of the largest square that fits the padded area, and the next two lines
        // center it. A 200x120 view with no padding gives size 120, left 40 and top 0.
        val size = minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (w - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (h - paddingTop - paddingBottom - size) / 2
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset)
        // The shader runs diagonally across the oval's bounds, so it has to be rebuilt whenever
        // the size changes.
        gradient?.let {
            progPaint.shader = LinearGradient(oval.left, oval.top, oval.right, oval.bottom, it, null, Shader.TileMode.CLAMP)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(oval, 0f, 360f, false, backPaint)
        // The arc starts at -90 degrees, which is 12 o'clock, and sweeps clockwise. Progress 25
        // gives a sweep of 360 * 25 / 100 = 90 degrees.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, progPaint)
    }
}
