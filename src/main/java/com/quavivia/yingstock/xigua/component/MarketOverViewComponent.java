/*
 * Shows a market overview panel inflated from its own layout. A chart is fed by a
 * MarketOverviewBean, and a set of counters plus an up/down proportion bar are fed by a
 * MarketOverviewDetailBean. The two beans arrive through separate setters and are kept in fields,
 * and updateVisibility shows the whole panel while either one is present. The panel starts hidden
 * at the end of onFinishInflate and appears once data is set. Tapping the chart opens the market
 * overview web page and sends a click event.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MarketOverviewBean;
import com.quavivia.yingstock.xigua.bean.MarketOverviewDetailBean;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.widget.MarketOverviewChartView;
import com.quavivia.yingstock.xigua.widget.UpDownBalProportionView;
import com.libs.core.business.http.UrlBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * <p>市场总览</p>
 */
public class MarketOverViewComponent extends FrameLayout implements View.OnClickListener, MarketOverviewView {
    private MarketOverviewChartView chartView;

    private UpDownBalProportionView upDownView;
    private TextView upFamilyCountView;
    private TextView downFamilyCountView;
    private TextView upCountView;
    private TextView topCountView;
    private TextView limitUpStopCountView;
    private TextView flatCountView;
    private TextView downCountView;
    private TextView bottomCountView;
    private TextView zhabanCountView;
    private TextView suspendedCountView;

    /**
     * Kept for the launcher call in onClick.
     */
    private Context context;
    private MarketOverviewBean overviewBean;
    private MarketOverviewDetailBean detailBean;

    public MarketOverViewComponent(Context context) {
        super(context);
        initView(context);
        // Only this constructor calls onFinishInflate itself. For the XML constructors, the layout
        // inflater makes that call after the view has been inflated.
        onFinishInflate();
    }

    public MarketOverViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MarketOverViewComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MarketOverViewComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Clears any existing children so the layout inflated next is the panel's content.
        // View.inflate with this as root attaches that layout directly.
        removeAllViews();
        View.inflate(this.context, R.layout.component_market_overview_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        chartView = findViewById(R.id.cp_chart_view);

        upDownView = findViewById(R.id.ss_up_down_proportion);
        upFamilyCountView = findViewById(R.id.tv_up_family_count);
        downFamilyCountView = findViewById(R.id.tv_down_family_count);

        upCountView =  findViewById(R.id.tv_up_count);
        topCountView =  findViewById(R.id.tv_top_count);
        limitUpStopCountView =  findViewById(R.id.tv_not_one_word_up_stop_count);
        flatCountView =  findViewById(R.id.tv_ping_count);
        downCountView = findViewById(R.id.tv_down_count);
        bottomCountView = findViewById(R.id.tv_bottom_count);
        zhabanCountView = findViewById(R.id.tv_zhaban_count);
        suspendedCountView = findViewById(R.id.tv_tingpai_count);

        // Only the chart is clickable; the counter views have no listener.
        chartView.setOnClickListener(this);
        // Hidden until a setter supplies data.
        setShow(false);
    }


    @Override
    public void setOverview(MarketOverviewBean overview) {
        this.overviewBean = overview;
        // The result of this call is then overridden. A null overview hides the panel even when
        // detail data is held, and a non-null overview shows it.
        updateVisibility();

        if(null == overviewBean){
            setShow(false);
            return;
        }else {
            setShow(true);
        }

        chartView.setMarketOverviewData(overviewBean);
        // Each count is appended to an empty string to turn it into text.
        topCountView.setText(overviewBean.getNumTop() + "");
        bottomCountView.setText(overviewBean.getNumDown() + "");
    }


    @Override
    public void setOverviewDetail(MarketOverviewDetailBean detailBean) {
        this.detailBean = detailBean;
        // Unlike setOverview, a null detail keeps the panel visible while an overview is still
        // held, and the counter texts keep their previous values.
        updateVisibility();

        if(null == detailBean) return;

        // The same up and down counts feed the '家' labels, the proportion bar and the plain
        // counters below.
        upFamilyCountView.setText(detailBean.getUpNum() + "家");
        downFamilyCountView.setText(detailBean.getDownNum() + "家");

        // The up, down and flat counts go to the bar in that order.
        upDownView.setData(detailBean.getUpNum(), detailBean.getDownNum(), detailBean.getBalNum());

        upCountView.setText(detailBean.getUpNum() + "");
        downCountView.setText(detailBean.getDownNum() + "");

        limitUpStopCountView.setText(detailBean.getNonDailyLimitNum() + "");
        flatCountView.setText(detailBean.getBalNum() + "");
        zhabanCountView.setText(detailBean.getStockFriedNum() + "");
        suspendedCountView.setText(detailBean.getHaltedNum() + "");
    }


    @Override
    public void setShow(boolean isShow) {
        this.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.cp_chart_view:
                // Opens the page built by UrlBuilder, then records a '查看更多' click for the 市场总览
                // module on the 沪深 page.
                ActivityLauncher.launchMarketOverviewWeb(context, UrlBuilder.getMarketOverviewUrl());
                EventTracker.create().clickEvent().elementName("查看更多")
                        .pageName("沪深页面").moduleName("市场总览")
                        .send();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateVisibility() {
        // Example: a null overview with a detail set shows the panel; both null hides it.
        if (null == overviewBean && null == detailBean) {
            setShow(false);
        } else {
            setShow(true);
        }
    }
}
