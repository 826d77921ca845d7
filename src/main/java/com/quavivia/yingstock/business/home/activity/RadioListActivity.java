/*
 * Shows a pager of radio pages whose tabs come from a list of RadioTitle.ResultBean requested
 * through MasterPresenter. initViewData only records the start position and calls loadRadioTitles.
 * Nothing is built until onQuoteEvent receives code 14 with the list; setupPager then builds the
 * page adapter, a MagicIndicator tab strip and the start page. The strip and pager both read
 * radioTitles, so their counts agree. The remaining lifecycle overrides wrap the superclass calls
 * in NBS tracing hooks.
 */
package com.quavivia.yingstock.business.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.customer.views.ScaleTransitionPagerTitleView;
import com.quavivia.yingstock.business.home.adapter.RadioPagerAdapter;
import com.quavivia.yingstock.business.home.vo.RadioTitle;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abstracts.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abstracts.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abstracts.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 电台列表
 */
public class RadioListActivity extends BaseRxActivity<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    public NBSTraceUnit traceUnit;
    @BindView(com.libs.core.R.id.virtual_status_bar)
    View virtualStatusBar;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.magic_tab)
    MagicIndicator magicTab;
    @BindView(R.id.vp_radio_list)
    ViewPager vpRadioList;
    /**
     * Starts empty, and each code-14 event replaces it rather than adding to it; the navigator
     * adapter reads this field directly each time.
     */
    List<RadioTitle.ResultBean> radioTitles = new ArrayList<>();
    /**
     * Page to open first, taken from the "position" extra with a default of 0. ViewPager clamps it
     * to the page range, so with three titles a value of 5 opens the last page.
     */
    private int initialPosition;

    @Override
    protected int initLayout() {
        return R.layout.activity_radio_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MasterPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        initialPosition = getIntent().getIntExtra("position", 0);
        StatusBarUtils.setStatusBarColor(this, virtualStatusBar, R.color.white, 0);
        // The pager gets no adapter here; it is set up only when onQuoteEvent delivers the titles.
        mPresenter.loadRadioTitles();
    }

    private void setupPager() {
        // The page adapter and the tab navigator are both built from radioTitles, so tab i and
        // page i show the same title.
        final RadioPagerAdapter adapter = new RadioPagerAdapter(getSupportFragmentManager(), radioTitles);
        vpRadioList.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.5 scrolls the strip so the selected title sits toward its horizontal
        // centre.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list, because the event handler assigns whatever list it
                // receives.
                return radioTitles == null ? 0 : radioTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title is bold text at size 18, switching between the two parsed colors as
                // selection changes, and gets a minimum scale of 0.85. The cast holds because the
                // view was created as a ScaleTransitionPagerTitleView. Tapping a title moves the
                // pager to that index.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(radioTitles.get(index).getTitle());
                simplePagerTitleView.setTextSize(18);
                ((ScaleTransitionPagerTitleView) simplePagerTitleView).setMinScale(0.85f);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#D93A32"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        vpRadioList.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed width set below rather than the title's
                // width. The 4 pt radius is half the 8 pt height, which gives the line fully
                // rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AutoSizeUtils.pt2px(context, 8));
                indicator.setLineWidth(AutoSizeUtils.pt2px(context, 56));
                indicator.setRoundRadius(AutoSizeUtils.pt2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#D93A32"));
                return indicator;
            }
        });
        magicTab.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator. It runs before
        // the initial setCurrentItem so that the strip follows the start page.
        ViewPagerHelper.bind(magicTab, vpRadioList);
        // Jumps to the requested page without animation; the page listener added just after this
        // does not see that first selection.
        vpRadioList.setCurrentItem(initialPosition, false);
        vpRadioList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }

    /**
     * Only code 14 is handled. Its first argument is cast unchecked to the title list, so a
     * payload of another type throws ClassCastException here or when its elements are read.
     */
    @Override
    public void onQuoteEvent(int what, Object... obj) {
        switch (what) {
            case 14:
                radioTitles = (List<RadioTitle.ResultBean>) obj[0];
                setupPager();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As in PredicateActivity, the tracing and lifecycle hooks bracket each superclass call.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
