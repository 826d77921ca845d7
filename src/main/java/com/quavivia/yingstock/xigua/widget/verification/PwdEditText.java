/*
 * EditText with the cursor hidden and long-press and selection turned off; each of its three
 * constructors calls init after super.
 */
package com.quavivia.yingstock.xigua.widget.verification;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码控件里收输入的框: 不显示光标和文字选择, 字由 VerificationCodeView 逐格显示
 */
public class PwdEditText extends AppCompatEditText {

    public PwdEditText(Context context) {
        super(context);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Run by every constructor, so the view behaves the same however it is created.
     */
    private void init() {
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
    }
}
