/*
 * Dialog shown without a title bar. Once created, it sizes its window to wrap its content, pins
 * the window to the bottom of the screen and applies the BottomDialog_Animation_Style window
 * animations.
 */
package com.quavivia.yingstock.xigua.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.quavivia.yingstock.R;

public class BottomDialog extends AppCompatDialog {

    public BottomDialog(@NonNull Context context) {
        // Passing 0 lets AppCompatDialog resolve the theme from the context instead of a specific
        // style.
        this(context, 0);
    }

    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The title feature is requested in the constructor because window features must be set
        // before any content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected BottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null){
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog_Animation_Style);
        }
    }
}
