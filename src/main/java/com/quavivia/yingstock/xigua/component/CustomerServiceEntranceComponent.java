/*
 * Inflates its view binding into itself and shows one line of text, plus an unread marker that is
 * visible exactly when that text is non-empty.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quavivia.yingstock.binding.CustomerServiceEntranceBinding;

/**
 * 客服入口: 显示客服会话的最新一条消息, 有新消息时显示未读标记
 */
public class CustomerServiceEntranceComponent extends FrameLayout {

    private final CustomerServiceEntranceBinding binding;

    public CustomerServiceEntranceComponent(Context context) {
        this(context, null);
    }

    public CustomerServiceEntranceComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomerServiceEntranceBinding.inflate(LayoutInflater.from(context), this, true);
        // The marker starts hidden, so nothing shows until a non-empty message arrives.
        binding.ivMsgUnReadLabel.setVisibility(View.GONE);
    }

    public void showLatestMessage(long time, String text) {
        binding.tvNewMsg.setText(text);
        // Null or empty text hides the marker, and any other text shows it; the time argument
        // plays no part.
        binding.ivMsgUnReadLabel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
