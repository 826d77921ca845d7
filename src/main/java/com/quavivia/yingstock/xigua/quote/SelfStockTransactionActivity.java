/*
 * Shows a quote screen for one fixed contract, with a status-and-time label above a single hosted
 * fragment. initPresenter creates the quote subscriber and registers that contract for static data
 * and trade status, and onResume and onPause resume and pause the subscription. The two callbacks
 * share the tradeInfo array: onTradeStatus fills slot 0 and onDynaCallBack fills slot 1, and each
 * then calls updateTradeTime to redraw tv_trade_time from both slots. initViewData makes the
 * status bar immersive, wires the buttons to open web pages, open search or finish, and adds a
 * SelfStockTransactionFragment whose starting tab comes from the EXTRA_TAB_TYPE extra.
 */
package com.quavivia.yingstock.xigua.quote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.contract.QuoteCallbacks;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.lib.mvvm.cache.StatusBarHelper;
import com.lib.mvvm.util.StatusBarUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import quote.DynaOuterClass;

public class SelfStockTransactionActivity extends BaseRxActivity<StockPresenter> implements QuoteCallbacks.TradeStatusListener, QuoteSubscriber.Callback {

    // 初始TAB类型的参数键
    public static final String EXTRA_TAB_TYPE = "extra_tab_type";
    public NBSTraceUnit traceUnit;

    @BindView(R.id.ll_parent_container)
    LinearLayout ll_parent_container;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_search_icon)
    TextView tv_search_icon;
    @BindView(R.id.tv_set_icon)
    TextView tv_set_icon;
    @BindView(R.id.tv_trade_time)
    TextView tv_trade_time;
    @BindView(R.id.iv_rule)
    ImageView iv_rule;
    @BindView(R.id.frame_self_stock)
    FrameLayout frame_self_stock;

    private CommonDialog2 lifecycleHelper;
    private QuoteSubscriberImpl quotePresenter;
    /**
     * The only contract subscribed, and the only code whose pushes onDynaCallBack accepts.
     */
    private ContractVo contract = new ContractVo("000001", "sh");
    /**
     * Slot 0 holds the trade status text and slot 1 the formatted push time; both start null,
     * which TextUtils.isEmpty treats as empty, so the label stays hidden until a callback fills a
     * slot.
     */
    private String[] tradeInfo = new String[2];

    @Override
    protected void initPresenter() {
        mPresenter = new StockPresenter(mContext);
        // 行情订阅
        quotePresenter = new QuoteSubscriberImpl(getClass().getSimpleName(), this, this);
        // Both registrations use the same contract, so status events and pushes refer to one
        // instrument.
        quotePresenter.addStaticContract(contract);
        quotePresenter.addTradeStatusContract(contract);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_self_stock_transaction;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setImmersive(this);
        initListeners();
        initFragment();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // quotePresenter is only assigned in initPresenter, so it is checked before use.
        if (quotePresenter != null) {
            quotePresenter.resume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (quotePresenter != null) {
            quotePresenter.pause();
        }
    }

    /**
     * 行情推送回调，更新时间
     *
     * @param code contract.obj
     * @param dyna 行情推送
     */
    @Override
    public void onDynaCallBack(String code, DynaOuterClass.Dyna dyna) {
        // Pushes for any other code leave slot 1 unchanged.
        if (TextUtils.equals(code, contract.getObj())) {
            if (dyna != null) {
                // The 1000L factor makes the product a long, so the multiplication cannot overflow
                // int even if getTime returns an int.
                tradeInfo[1] = TimeUtils.formatTime(dyna.getTime() * 1000L);
            }
        }

        // Runs even for a foreign code or a null dyna, which just redraws the current slots.
        updateTradeTime();
    }

    /**
     * 交易状态回调
     *
     * @param statusEvent 交易状态
     */
    @Override
    public void onTradeStatus(TradeStatusEvent statusEvent) {
        // An event with no status type leaves slot 0 and the label untouched.
        if (statusEvent == null || statusEvent.getStatus() == null || statusEvent.getStatus().getStatusType() == null) {
            return;
        }
        String[] tradeStatusArr = getResources().getStringArray(R.array.jpq_trade_status);
        // The status number is used as an index into the string array; with a 5-entry array, 3
        // picks the fourth entry and 5 or more gives an empty slot 0.
        int statusTypeValue = statusEvent.getStatus().getStatusType().getNumber();
        if (statusTypeValue > tradeStatusArr.length - 1) {
            tradeInfo[0] = "";
        } else {
            tradeInfo[0] = tradeStatusArr[statusTypeValue];
        }
        updateTradeTime();
    }

    private void initListeners() {
        // The immersive mode set in initViewData lets content draw under the status bar, so the
        // root gets the reported height as top padding while its other paddings are kept.
        StatusBarHelper.requestStatusBarHeight(this, new StatusBarHelper.HeightListener() {
            @Override
            public void setHeight(int height) {
                ll_parent_container.setPadding(ll_parent_container.getPaddingLeft(), height, ll_parent_container.getPaddingRight(), ll_parent_container.getPaddingBottom());
            }
        });

        // Each handler performs its action first and then reports the click to the analytics
        // helper.
        iv_rule.setOnClickListener(v -> SelfStockTransactionActivity.this.onRuleClick(v));
        tv_back.setOnClickListener(v -> SelfStockTransactionActivity.this.onBackClick(v));
        tv_search_icon.setOnClickListener(v -> SelfStockTransactionActivity.this.onSearchClick(v));
        tv_set_icon.setOnClickListener(v -> SelfStockTransactionActivity.this.onSetClick(v));
    }

    private void onRuleClick(View v) {
        // Opens the rules page built from a path, titled from a string resource.
        openWebPage(UrlBuilder.build("/xigua/xieyi/rules.html"), getResources().getString(R.string.yidongguize));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSearchClick(View v) {
        // Opens the common search page with the stock-change flag.
        ActivityLauncher.launchCommonSearch(mContext, CommonActivity.SearchPageFlag.FLAG_STOCK_CHANGE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSetClick(View v) {
        openWebPage(UrlBuilder.build("/stockswing/#/"), getResources().getString(R.string.yidong_set));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openWebPage(String url, String title) {
        // Every page opened here gets a new JS bridge and its own title.
        WebVo webVo = new WebVo(url, new JSAppBridgeImpl(), true);
        webVo.setTitle(title);
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("web_vo", webVo);
        startActivity(intent);
    }

    private void initFragment() {
        // Falls back to 1 when there is no intent or no extra; getIntExtra also defaults to 1.
        int type = 1;
        if (getIntent() != null && getIntent().hasExtra(EXTRA_TAB_TYPE)) {
            type = getIntent().getIntExtra(EXTRA_TAB_TYPE, 1);
        }
        // The type is passed through unchanged; the fragment resets any value outside 0..1 to 1.
        SelfStockTransactionFragment fragment = SelfStockTransactionFragment.newInstance(type);
        // commitNowAllowingStateLoss attaches the fragment at once, even if state has already been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_self_stock, fragment, SelfStockTransactionFragment.class.getSimpleName())
                .commitNowAllowingStateLoss();

        // Type 1 sends the first source label and any other value the second.
        EventTracker.create().event("AppPageView").source(type == 1 ? "市场" : "自选").pageTitle("个股异动页面").send();
    }

    private void updateTradeTime() {
        // With both slots empty the label is hidden instead of showing a lone space.
        if (TextUtils.isEmpty(tradeInfo[0]) && TextUtils.isEmpty(tradeInfo[1])) {
            tv_trade_time.setVisibility(View.GONE);
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The slots are joined by one space, so a single filled slot leaves a leading or trailing
        // space, for example status only gives "status ".
        sb.append(TextUtils.isEmpty(tradeInfo[0]) ? "" : tradeInfo[0])
                .append(" ")
                .append(!TextUtils.isEmpty(tradeInfo[1]) ? tradeInfo[1] : "");
        tv_trade_time.setText(sb.toString());
        tv_trade_time.setVisibility(View.VISIBLE);
    }

    /**
     * Always opens on tab 1.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelfStockTransactionActivity.class);
        intent.putExtra(EXTRA_TAB_TYPE, 1);
        context.startActivity(intent);
    }

    public static void startWithTab(Context context, int type) {
        Intent intent = new Intent(context, SelfStockTransactionActivity.class);
        // Negative types become 1; values above 1 pass through and are reset by the fragment.
        intent.putExtra(EXTRA_TAB_TYPE, type < 0 ? 1 : type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts NBS tracing before super.onCreate and marks the end of creation after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to NBS, then falls back to the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Brackets super.onRestart with NBS begin and end marks.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Tells the NBS state monitor that this activity started, before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Tells the NBS state monitor that this activity stopped, before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
