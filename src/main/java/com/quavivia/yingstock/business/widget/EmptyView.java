/*
 * Placeholder view with an icon and a tip line, both filled after inflation. It is switched
 * between visible and removed from the layout.
 */
package com.quavivia.yingstock.business.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

/**
 * 占位图
 */

public class EmptyView extends LinearLayout {

    private ImageView iv_icon;
    private TextView tv_tips;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The children are found here, so setTips and setImageIcon need the view to be inflated from a
     * layout that holds those ids.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iv_icon = findViewById(R.id.iv_icon);
        tv_tips = findViewById(R.id.tv_tips);
    }

    public void onShow() {
        this.setVisibility(VISIBLE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the view also gives up its layout space.
     */
    public void onHide() {
        this.setVisibility(GONE);
    }

    public void setTips(String tips) {
        tv_tips.setText(TextUtils.isEmpty(tips) ? "" : tips);
    }

    public void setImageIcon(int res) {
        iv_icon.setImageResource(res);
    }

}
