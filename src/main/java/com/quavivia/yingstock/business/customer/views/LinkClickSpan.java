package com.quavivia.yingstock.business.customer.views;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable link inside a chat text; a click hands the span's url to its listener.
 */
public class LinkClickSpan extends ClickableSpan {

    private final String url;
    private OnLinkClickListener onLinkClickListener;

    public LinkClickSpan(String url) {
        this.url = url;
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
    }

    @Override
    public void onClick(View widget) {
        if (onLinkClickListener != null) {
            onLinkClickListener.onClick(widget, url);
        }
    }

    public interface OnLinkClickListener {
        void onClick(View widget, String url);
    }
}
