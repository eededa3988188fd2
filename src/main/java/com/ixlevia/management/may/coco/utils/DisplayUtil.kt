/*
 * Converts between pixels and dp or sp using the context's display metrics, and reads the default
 * display's width and height in pixels.
 */
package com.ixlevia.management.may.coco.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

object DisplayUtil {

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest whole number for positive values. For
        // example, 100 px at density 3.0 gives 33.33 + 0.5 = 33.83, which becomes 33.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28 px.
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * 根据屏幕缩放因子将px转成sp,用于sp单位设置字体大小。
     */
    fun px2sp(context: Context, pxValue: Float): Int {
        // scaledDensity includes the user's font-size setting, so sp results change with that
        // setting while dp results do not.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * 根据屏幕缩放因子将sp转成px,用于px单位设置字体大小。
     */
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 获取屏幕的宽度
     */
    fun getWindowWidth(context: Activity): Int {
        val displaysMetrics = DisplayMetrics()
        // getMetrics fills the object passed in, so a fresh one is created on each call.
        context.windowManager.defaultDisplay.getMetrics(displaysMetrics)
        return displaysMetrics.widthPixels
    }

    /**
     * 获取屏幕的高度
     */
    fun getWindowHeight(context: Activity): Int {
        val displaysMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displaysMetrics)
        return displaysMetrics.heightPixels
    }
}
