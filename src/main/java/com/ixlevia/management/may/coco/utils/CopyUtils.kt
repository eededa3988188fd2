/*
 * Reads and writes plain text on the system clipboard.
 */
package com.ixlevia.management.may.coco.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CopyUtils {
    /** The text on the clipboard (a copied invite code), "" if none. */
    val clipboardText: String
        get() {
            // Uses the application context, so it can be read from anywhere.
            val cm = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A missing clip, an empty clip or a first item without text all give "".
            return cm.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString() ?: ""
        }

    fun copyToClipboard(context: Context, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled "text"; only its content matters to readers.
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
