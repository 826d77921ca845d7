/*
 * Dialog whose only addition is a constructor taking the theme resource to apply.
 */
package com.quavivia.pbase.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 使用指定主题的对话框
 */
public class StyledDialog extends Dialog {

    public StyledDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
