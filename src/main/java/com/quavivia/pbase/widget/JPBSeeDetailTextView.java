/*
 * Text view that shows the given text followed by a blue, non-underlined "see details" suffix.
 * Taps on the suffix call the callback's onSpanClick. setTextWord builds the span and enables link
 * movement, which the span needs to receive taps.
 */
package com.quavivia.pbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字末尾带一个可点击的"查看详情"
 */
public class JPBSeeDetailTextView extends AppCompatTextView {

    /**
     * Subclasses must implement onSpanClick. onClick has an empty default, so overriding it is
     * optional.
     */
    public abstract static class OnCallBack {
        public abstract void onSpanClick();
        public void onClick() {}
    }

    private static final String SEE_DETAIL = "查看详情";

    /**
     * Read on each tap, so it may be set before or after setTextWord.
     */
    private OnCallBack callBack;

    public JPBSeeDetailTextView(Context context) {
        super(context);
    }

    public JPBSeeDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public void setTextWord(String word) {
        // Null text is treated as empty, leaving only the suffix.
        SpannableStringBuilder builder = new SpannableStringBuilder(word == null ? "" : word);
        // The span starts where the caller's text ends. Example: "abc" gives a clickable range of
        // 3..7 over the four suffix characters.
        int start = builder.length();
        builder.append(SEE_DETAIL);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (callBack != null) {
                    callBack.onSpanClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#2979FF"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, a ClickableSpan never receives clicks.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }
}
