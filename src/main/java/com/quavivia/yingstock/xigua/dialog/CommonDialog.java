package com.quavivia.yingstock.xigua.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.quavivia.yingstock.R;

/**
 * 贴底、占满屏宽的弹窗, 内容由弹窗 fragment 的 onCreateView 给出
 */
public class CommonDialog extends AppCompatDialog {

    private boolean fullScreen;

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * When true the dialog also fills the screen height. Takes effect when the window is set up,
     * so call it before the dialog shows.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    fullScreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomDialog_Animation_Style);
        }
    }
}
