/*
 * Builds the loading dialog from the custom_loading_view layout with a transparent window and an
 * optional message line.
 */
package com.libs.core.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.libs.core.R;

/**
 * 加载中对话框
 */
public class DialogUtils {

    /**
     * 返回键可取消，点外部不取消；message 为空时不显示文字
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested first because it must come before any content is set.
        dialog.setContentView(R.layout.custom_loading_view);
        if (dialog.getWindow() != null) {
            // A transparent window background means only the layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // null when the layout has no loading_text view; in that case the message is skipped.
        TextView textView = dialog.findViewById(R.id.loading_text);
        if (textView != null) {
            if (TextUtils.isEmpty(message)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(message);
            }
        }
        return dialog;
    }

    /**
     * Creates and shows the dialog at once; the caller keeps the returned dialog in order to
     * dismiss it.
     */
    public static Dialog showLoadingDialog(Context context, String message) {
        Dialog dialog = createLoadingDialog(context, message);
        dialog.show();
        return dialog;
    }
}
