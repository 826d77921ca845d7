/*
 * Adds Context helpers that copy text to the clipboard and show short toasts.
 */
package com.lib.mvvm.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

fun Context.copyTextIntoClipboard(text: CharSequence?, label: String = "") {
    // Null or empty text is ignored, and nothing is copied if the clipboard service is missing or
    // is not a ClipboardManager.
    if (text.isNullOrEmpty()) return
    applicationContext.getSystemService(Context.CLIPBOARD_SERVICE)
        .takeIf { it is ClipboardManager }
        ?.let {
            val clipData = ClipData.newPlainText(label, text)
            (it as ClipboardManager).setPrimaryClip(clipData)
        }
}

fun Context.showToast(message: CharSequence) {
    Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
}

fun Context.showToast(textId: Int) {
    Toast.makeText(this,textId,Toast.LENGTH_SHORT).show()
}
