/*
 * Inflates a layout that holds a hidden number field and a row, adds six equal-width text boxes to
 * the row, and mirrors the field's text into them after each edit. onCodeChanged also compares the
 * new length with lastLength to tell the listener when the code is complete or a digit was
 * removed.
 */
package com.quavivia.yingstock.xigua.widget.verification;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;

/**
 * 6 位验证码输入: 一个看不见的输入框收字, 每位显示在自己的格子里
 */
public class VerificationCodeView extends RelativeLayout {

    private static final int CODE_LENGTH = 6;

    private final PwdEditText editText;
    private final TextView[] codeViews = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;
    /**
     * Code length after the previous edit; it starts at 0 and is updated even when no listener is
     * set.
     */
    private int lastLength;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_identifying_code, this);
        LinearLayout container = findViewById(R.id.container_et);
        editText = findViewById(R.id.et);

        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView codeView = new TextView(context);
            codeView.setGravity(Gravity.CENTER);
            codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            codeView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            // A width of 0 with weight 1 gives each box an equal share of the row.
            container.addView(codeView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            codeViews[i] = codeView;
        }

        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the field at six characters, so the code never outgrows the boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Transparent text and no background keep the field invisible while it still holds the
        // typed digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
    }

    /**
     * Fills the boxes; inputComplete fires when the sixth digit comes in, deleteComplete after
     * each deletion.
     */
    private void onCodeChanged(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Boxes past the code's length are cleared, so a deletion empties the last box.
            codeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        int length = code.length();
        if (inputCompleteListener != null) {
            // Going from 5 to 6 digits, or pasting all 6 at once from 0, fires inputComplete;
            // replacing one digit while at 6 fires neither callback.
            if (length == CODE_LENGTH && lastLength < CODE_LENGTH) {
                inputCompleteListener.inputComplete();
            } else if (length < lastLength) {
                inputCompleteListener.deleteComplete();
            }
        }
        lastLength = length;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getInputContent() {
        // Returns an empty string instead of null when the field has no Editable.
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteComplete();
    }
}
