/*
 * Appends a red, non-underlined "查看详情" span to the given text and routes taps to one OnCallBack: a
 * tap on the span reports onSpanClick and a tap on the rest of the view reports onClick. The
 * callback is read at tap time, so setCallBack and setTextWord can come in either order.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;

/**
 * 文字后面跟一个可点的"查看详情"
 */
public class SeeDetailTextView extends AppCompatTextView {

    private static final String SEE_DETAIL = "查看详情";

    private OnCallBack callBack;
    /**
     * A tap on the span also reaches the view's own click, which runs after it; this skips that one.
     */
    private boolean spanClicked;

    public SeeDetailTextView(Context context) {
        this(context, null);
    }

    public SeeDetailTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SeeDetailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without a LinkMovementMethod the ClickableSpan never receives the tap.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the span from flashing a selection color when pressed.
        setHighlightColor(0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spanClicked) {
                    spanClicked = false;
                    return;
                }
                if (callBack != null) {
                    callBack.onClick();
                }
            }
        });
    }

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Shows the text followed by "查看详情"; a tap on those words calls onSpanClick, a tap anywhere
     * else calls onClick.
     */
    public void setTextWord(String text) {
        // Null text is treated as empty, which leaves only a space before the link.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        builder.append(" ");
        // The span starts after the space, so only the four link characters are clickable.
        int start = builder.length();
        builder.append(SEE_DETAIL);
        // The color is read once per call and captured by the span's draw override.
        final int color = ContextCompat.getColor(getContext(), R.color.color_E03C34);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                spanClicked = true;
                if (callBack != null) {
                    callBack.onSpanClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                // Drops the default link underline but keeps the custom color.
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each call replaces the whole text and its span.
        setText(builder);
    }

    public interface OnCallBack {
        void onSpanClick();

        void onClick();
    }
}
