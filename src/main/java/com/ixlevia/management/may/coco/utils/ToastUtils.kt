/*
 * Shows short toasts through the application context.
 */
package com.ixlevia.management.may.coco.utils

import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    @JvmStatic
    fun showShort(text: CharSequence?) {
        // Null or empty text shows nothing.
        if (text.isNullOrEmpty()) return
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showShort(@StringRes id: Int) {
        // The resource is resolved first, so an empty string is skipped too.
        showShort(Utils.getApp().getString(id))
    }
}
