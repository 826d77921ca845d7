/*
 * A PopupWindow dismiss listener whose callback does nothing.
 */
package com.quavivia.yingstock.xigua.select

import android.widget.PopupWindow

internal object NoOpDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
