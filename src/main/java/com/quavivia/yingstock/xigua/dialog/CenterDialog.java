/*
 * A dialog with no title bar whose window has a transparent background, sits in the centre of the
 * screen and is sized to its content.
 */
package com.quavivia.yingstock.xigua.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * 居中、按内容大小的弹窗, 内容由弹窗 fragment 的 onCreateView 给出
 */
public class CenterDialog extends AppCompatDialog {

    public CenterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The title feature must be dropped before any content is set, hence here in the
        // constructor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the content's own shape and corners show instead of
            // the theme's window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
