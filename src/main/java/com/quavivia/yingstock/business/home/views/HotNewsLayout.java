/*
 * Shows one hot-article row: setData fills a tag and a title from the article, and a click opens
 * the article's go_url through AppNavigator.openWeb. The two text views are bound only in
 * onFinishInflate, so setData must be called after the layout has been inflated.
 */
package com.quavivia.yingstock.business.home.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 *
 * 热点新闻 Item
 *
 */

public class HotNewsLayout extends LinearLayout {

    TextView tv_tag;
    TextView tv_content;

    BannerVo.HotArticle mArticle;

    public HotNewsLayout(Context context) {
        super(context);
    }

    public HotNewsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotNewsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tv_tag = findViewById(R.id.tv_tag);
        tv_content = findViewById(R.id.tv_content);
        // The analytics enter and exit calls bracket the navigation, and the click is tracked
        // after them. Nothing opens when no article is set or its URL is empty.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (mArticle != null && !TextUtils.isEmpty(mArticle.getGo_url())) {
                    AppNavigator.openWeb(getContext(), mArticle.getGo_url());
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The article is stored first in every case. A null article or an empty title hides the whole
     * row, and the tag alone is hidden when the type name is empty.
     */
    public void setData(BannerVo.HotArticle article) {
        mArticle = article;
        if (article == null || TextUtils.isEmpty(article.getTitle())) {
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            if (TextUtils.isEmpty(article.getType_name())) {
                tv_tag.setVisibility(GONE);
            }else {
                tv_tag.setVisibility(VISIBLE);
                tv_tag.setText(article.getType_name());
            }
            tv_content.setText(article.getTitle());
        }

    }
}
