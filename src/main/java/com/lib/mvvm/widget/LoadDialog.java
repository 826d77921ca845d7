/*
 * Dialog showing custom_loading_view with an optional message; showLoading and hideLoading check
 * isShowing, so repeated calls neither stack dialogs nor dismiss twice.
 */
package com.lib.mvvm.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.libs.mvvm.R;

/**
 * 加载中对话框
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_loading_view);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The back key dismisses the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * message 为空时不显示文字
     */
    public void showLoading(String message) {
        // findViewById works before show because setContentView already ran in the constructor; if
        // loading_text is missing, the text step is skipped.
        TextView text = findViewById(R.id.loading_text);
        if (text != null) {
            text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            text.setText(message);
        }
        if (!isShowing()) {
            show();
        }
    }

    public void hideLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
