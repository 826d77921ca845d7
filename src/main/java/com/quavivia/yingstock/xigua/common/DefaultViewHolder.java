/*
 * Concrete ItemHolder that BaseRecyclerAdapter builds when its declared holder cannot be created;
 * every setter looks the child view up by id on each call and returns this for chaining.
 */
package com.quavivia.yingstock.xigua.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ItemView兜底方案防止空指针
 * **/
public class DefaultViewHolder extends ItemHolder {

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public <T extends View> T findView(int viewId) {
        // Nothing is cached, so each call searches the item view's hierarchy again.
        return itemView.findViewById(viewId);
    }

    @Override
    public ItemHolder setText(int viewId, String text) {
        TextView textView = findView(viewId);
        // Null or empty text is replaced by an empty string, so a recycled view is cleared rather
        // than keeping old content.
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public ItemHolder setTextSequence(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    @Override
    public ItemHolder setTextColor(int viewId, int colorRes) {
        TextView textView = findView(viewId);
        // colorRes is applied as a colour int; it is not resolved as a resource.
        textView.setTextColor(colorRes);
        return this;
    }

    @Override
    public ItemHolder setImageResource(int viewId, int resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    @Override
    public ItemHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        // Hidden views use GONE, so they also give up their layout space.
        view.setVisibility(visible?View.VISIBLE:View.GONE);
        return this;
    }
}
