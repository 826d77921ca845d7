/*
 * A FrameLayout that inflates the empty-list layout into itself and lets callers set its tip text.
 * The two shorter constructors chain to the three-argument one, so inflation and the tipsView
 * lookup run once whichever constructor is used.
 */
package com.quavivia.yingstock.xigua.common.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

/**
 * 列表无数据时的占位: 图标和提示文字
 */
public class EmptyViewComponent extends FrameLayout {

    private final TextView tipsView;

    public EmptyViewComponent(Context context) {
        this(context, null);
    }

    public EmptyViewComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyViewComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the inflated layout becomes a child of this view, which
        // findViewById then searches.
        LayoutInflater.from(context).inflate(R.layout.component_empty, this, true);
        // Relies on component_empty containing tv_tips; if it does not, tipsView is null and
        // setErrorTips throws.
        tipsView = findViewById(R.id.tv_tips);
    }

    /**
     * Null or empty tips clear the text.
     */
    public void setErrorTips(String tips) {
        tipsView.setText(TextUtils.isEmpty(tips) ? "" : tips);
    }
}
