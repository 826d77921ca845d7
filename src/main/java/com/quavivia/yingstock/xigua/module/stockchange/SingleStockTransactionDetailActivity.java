/*
 * Shows the movement records for one stock contract taken from the launching intent. It requests
 * them one page at a time through the presenter and receives them in onQuoteEvent. Each row is
 * stamped with a formatted trading day, which the sticky header decoration uses as its group name,
 * and the rows are listed with pull-to-refresh and load-more. A quote subscriber reports the
 * contract's trade status, latest quote time and static data; while the status reads as trading, a
 * 5-second timer reloads page one. That timer pauses during drags, pulls and onPause, and a new
 * intent for a different contract resets the list, paging, filters and subscription.
 */
package com.quavivia.yingstock.xigua.module.stockchange;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl;
import com.quavivia.yingstock.business.quote.vo.SelfStockSHTransactionJsonData;
import com.quavivia.yingstock.business.quote.vo.SelfStockSZTransactionJsonData;
import com.quavivia.yingstock.business.quote.vo.SelfStockTransactionData;
import com.quavivia.yingstock.common.utils.DateUtils;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent;
import com.quavivia.yingstock.xigua.decoration.GroupNameProvider;
import com.quavivia.yingstock.xigua.decoration.HeaderClickListener;
import com.quavivia.yingstock.xigua.decoration.StickyHeaderDecoration;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.module.stockchange.component.MStockChangeFilterComponent;
import com.quavivia.yingstock.xigua.quote.SelfStockTransactionAdapter;
import com.lib.mvvm.cache.StatusBarHelper;
import com.lib.mvvm.util.Logger;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

/**
 * 单只股票交易异动
 */
public class SingleStockTransactionDetailActivity extends BaseRxActivity<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    /**
     * Root container; its top padding is set to the status bar height, and its height is used to
     * size the filter popup.
     */
    @BindView(R.id.ll_parent_container)
    LinearLayout ll_parent_container;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(com.alrevel.share.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_trade_time)
    TextView tv_trade_time;
    @BindView(R.id.tv_search_icon)
    TextView tv_search_icon;
    @BindView(R.id.tv_set_icon)
    TextView tv_set_icon;
    @BindView(R.id.iv_rule)
    ImageView iv_rule;
    /**
     * Filter bar; it reports the selected rule subtypes through its callback and is given the
     * contract and trade status to show.
     */
    @BindView(R.id.cp_filter_container)
    MStockChangeFilterComponent cp_filter_container;
    /**
     * Created on the first refreshAdapter call and reused afterwards.
     */
    private SelfStockTransactionAdapter adapter;
    /**
     * Rows gathered across pages, read by the adapter and the sticky-header group-name provider;
     * cleared when a page-1 result arrives or the contract changes.
     */
    private List<SelfStockTransactionData> transactionList;
    @BindView(R.id.cp_empty_view)
    EmptyViewComponent cp_empty_view;
    @BindView(R.id.rv_stock_change_list)
    RecyclerView rv_stock_change_list;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * One-based page number sent as PageNum. Refresh, polling, filter changes and contract changes
     * set it to 1, and load-more increments it. onQuoteEvent reads it to decide between replacing
     * and appending rows.
     */
    private int pageNum = 1;
    /**
     * Two slots joined by updateTradeTime: [0] is the trade status label and [1] is the formatted
     * time of the latest quote.
     */
    private String[] tradeStatusTexts;
    /**
     * Sent as RuleSubType on every request; it stays an empty list until a filter is chosen.
     */
    private List<String> ruleSubTypes;
    private QuoteSubscriberImpl quoteSubscriber;
    /**
     * Latest trade status, read by isTrading to gate polling; while it is null, no polling starts.
     */
    private TradeStatusEvent tradeStatusEvent;
    /**
     * Handle of the running interval; a non-null, undisposed value means polling is active, which
     * stops startPolling from creating a second timer.
     */
    private Disposable pollDisposable;
    /**
     * Contract passed through the intent extra; when it is null, requests are skipped and the
     * empty view is shown.
     */
    private ContractVo contract;

    @Override
    protected void initPresenter() {
        mPresenter = new MasterPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);

        // The contract must be parsed before setupViews, because setupListeners binds it to the
        // filter bar and the quote subscriber.
        parseIntent(getIntent());

        // Created before setupViews because the group-name provider and the adapter read
        // transactionList.
        transactionList = new ArrayList<>();
        ruleSubTypes = new ArrayList<>();
        tradeStatusTexts = new String[2];
        setupViews();
        // First request, for page 1.
        loadData(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The running instance is reused for a new contract; refreshContract ignores intents whose
        // contract matches the current one.
        refreshContract(intent);
    }

    private void setupViews() {
        // The status bar is translucent, so the content is pushed down by its height to stay below
        // it.
        StatusBarHelper.setup(this, new StatusBarHelper.HeightListener() {
            @Override
            public void setHeight(int height) {
                ll_parent_container.setPadding(ll_parent_container.getPaddingLeft(), height,
                        ll_parent_container.getPaddingRight(), ll_parent_container.getPaddingBottom());
            }
        });

        tv_back.setOnClickListener(view -> { onBackClick(view); });
        iv_rule.setOnClickListener(view -> { onRuleClick(view); });
        tv_search_icon.setOnClickListener(view -> { onSearchClick(view); });
        tv_set_icon.setOnClickListener(view -> { onSetClick(view); });

        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        // With auto load-more off, the next page is requested only when the user pulls up the
        // footer.
        smart_refresh.setEnableAutoLoadMore(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        StickyHeaderDecoration decoration =
                StickyHeaderDecoration.StickyHeaderBuilder.init(new GroupNameProvider() {
                    @Override
                    public String getGroupName(int position) {
                        // Guards the index: positions outside 0..size-1 get a null group name
                        // instead of an exception.
                        if (transactionList.size() > position && position > -1) {
                            // Rows from the same trading day share the same typeWord and therefore
                            // the same header text.
                            return transactionList.get(position).getTypeWord();
                        }
                        return null;
                    }
                })
                .setGroupBackground(Color.parseColor("#FFFFFF"))
                .setGroupHeight(AutoSizeUtils.pt2px(mContext, 108))
                .setGroupTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                .setTextSideMargin(AutoSizeUtils.pt2px(mContext, 36))
                .setGroupTextSize(AutoSizeUtils.pt2px(mContext, 30))
                .setHeaderClickListener(new HeaderClickListener() {
                    @Override
                    public void onHeaderClick(int position, int headId) {

                    }
                })
                .build();

        rv_stock_change_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_stock_change_list.addItemDecoration(decoration);
        // Attaches the adapter with the still-empty list, so the list is wired before any data
        // arrives.
        refreshAdapter();

        setupListeners();
    }

    // 返回
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 异动规则
    private void onRuleClick(View view) {
        // Opens the movement rules page in the web container, titled from a string resource.
        openWebPage(UrlBuilder.build("/xigua/xieyi/rules.html", new Object[0]),
                getResources().getString(R.string.yidongguize));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 搜索
    private void onSearchClick(View view) {
        // Opens the shared search screen with the flag for the stock-change page.
        ActivityLauncher.launchCommonSearch(mContext, CommonActivity.SearchPageFlag.FLAG_STOCK_CHANGE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 异动设置
    private void onSetClick(View view) {
        openWebPage(UrlBuilder.build("/stockswing/#/", new Object[0]),
                getResources().getString(R.string.yidong_set));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Web pages go to WebActivity, with a WebVo under the extra key "web_vo" and a JS bridge
     * attached.
     */
    private void openWebPage(String url, String title) {
        WebVo webVo = new WebVo(url, new JSAppBridgeImpl(), true);
        webVo.setTitle(title);
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("web_vo", webVo);
        startActivity(intent);
    }

    /**
     * The first call creates the adapter and attaches it to the RecyclerView; later calls pass the
     * list again and redraw the whole data set.
     */
    private void refreshAdapter() {
        if (null == adapter) {
            adapter = new SelfStockTransactionAdapter(mContext);
            adapter.setOnItemClickListener(new SelfStockTransactionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ExpressVo expressVo, int position) {

                }
            });
            adapter.setItems(transactionList);
            rv_stock_change_list.setAdapter(adapter);
        } else {
            adapter.setItems(transactionList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: after two load-more pulls pageNum is 3; any refresh, poll tick or filter change
     * sets it back to 1.
     */
    private void loadData(boolean loadMore) {
        if (loadMore) {
            pageNum ++;
        } else {
            pageNum = 1;
        }
        requestTransactions();
    }

    private void requestTransactions() {
        // Without a contract, no request is made and the list state is reflected right away.
        if (null == contract) {
            updateEmptyView();
            return;
        }

        ArrayList<String> shList = new ArrayList<>();
        ArrayList<String> szList = new ArrayList<>();

        // The market is lowercased, so "SH" and "sh" both match.
        String market = contract.getMarket().toLowerCase();
        String code = contract.getCode();
        if (TextUtils.equals(market, "sh")) {
            shList.add(code);
        } else if (TextUtils.equals(market, "sz")) {
            szList.add(code);
        }

        Map<String, Object> paramsMap = new HashMap<>();
        // A market that is neither sh nor sz leaves both lists empty, and the request is then sent
        // with an empty sz list under InstMap.
        if (!ListUtils.isEmpty(shList)) {
            SelfStockSHTransactionJsonData shJsonData = new SelfStockSHTransactionJsonData();
            shJsonData.setSh(shList);
            paramsMap.put("InstMap", shJsonData);
        } else {
            SelfStockSZTransactionJsonData szJsonData = new SelfStockSZTransactionJsonData();
            szJsonData.setSz(szList);
            paramsMap.put("InstMap", szJsonData);
        }

        // Example request body: InstMap with the code under its market, RuleSubType as the chosen
        // filters, Org "YR", Count 50 rows per page, and the current PageNum.
        paramsMap.put("RuleSubType", ruleSubTypes);
        paramsMap.put("Org", "YR");
        paramsMap.put("Count", 50);
        paramsMap.put("PageNum", pageNum);
        String params = JsonUtils.toJson(paramsMap);
        mPresenter.getSelfStockTransactions(params);
    }

    @Override
    public void onQuoteEvent(int type, Object... objects) {
        // Every event ends whichever refresh or load-more indicator is showing, before the type is
        // checked.
        finishRefreshing();
        switch (type) {
            // Event type 54 carries a list of transaction rows in objects[0].
            case 54:
                // A first-page result replaces the rows and scrolls back to the top; later pages
                // append.
                if (pageNum == 1) {
                    transactionList.clear();
                    rv_stock_change_list.scrollToPosition(0);
                }

                if (null != objects && objects.length > 0) {
                    List<SelfStockTransactionData> list = (List<SelfStockTransactionData>) objects[0];
                    if (!ListUtils.isEmpty(list)) {
                        // If anything in the loop throws, addAll is skipped, so the whole batch is
                        // dropped, but the adapter is still refreshed.
                        try {
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                // tradeDay is in seconds, so it is multiplied by 1000 for
                                // milliseconds; the group text is the formatted date, three
                                // spaces, then the weekday.
                                String tradeDay = TimeUtils.formatDate(list.get(i).getTradeDay() * 1000L) + "   " +
                                        DateUtils.getWeekday(TimeUtils.toCalendar(list.get(i).getTradeDay() * 1000L));
                                list.get(i).setTypeWord(tradeDay);
                            }

                            transactionList.addAll(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshAdapter();
                    }

                    // An empty page after page 1 marks no more data, which blocks further
                    // load-more; page 1 or any non-empty page clears that mark.
                    if (pageNum != 1 && ListUtils.isEmpty(list)) {
                        smart_refresh.setNoMoreData(true);
                    } else {
                        smart_refresh.setNoMoreData(false);
                    }
                }
                // Runs even when the event has no payload, so an empty first page shows the empty
                // view.
                updateEmptyView();
                break;
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Quote updates follow the activity's visibility; polling restarts only if the last known
        // status reads as trading.
        if (null != quoteSubscriber) {
            quoteSubscriber.resume();
        }
        startPolling();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != quoteSubscriber) {
            quoteSubscriber.pause();
        }
        stopPolling();
    }

    private void setupListeners() {
        setupRefreshAndScroll();

        // Runs once: the listener removes itself, then measures the space below the filter bar.
        // Example: container 2000 px, filter bar 100 px high with its top at 300 px on screen,
        // giving a popup height of 2000 − 100 − 300 = 1600.
        ll_parent_container.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ll_parent_container.getViewTreeObserver().
                                removeOnGlobalLayoutListener(this);
                        int[] out = new int[2];
                        cp_filter_container.getLocationOnScreen(out);
                        int h = ll_parent_container.getHeight() - cp_filter_container.getHeight() - out[1];
                        cp_filter_container.setShowWindowHeight(h);
                    }
                });

        cp_filter_container.setCallBack(SingleStockTransactionDetailActivity.this::onFilterChanged);
        // Binds the contract before initQuoteSubscriber so the filter bar is ready when the trade
        // status arrives.
        cp_filter_container.bindContract(MStockChangeFilterComponent.Source.SOURCE_SINGLE_STOCK, contract);

        initQuoteSubscriber();
        updateTitle();
    }

    // Filter选项改变回调
    private void onFilterChanged(List<String> list) {
        // The new selection replaces the old one; a null or empty selection clears the filter, and
        // an empty RuleSubType list is then sent.
        ruleSubTypes.clear();
        if (!ListUtils.isEmpty(list)) {
            ruleSubTypes.addAll(list);
        }

        // A filter change always restarts from page 1.
        loadData(false);
    }

    /**
     * Polling stops while the header or footer is pulled and resumes once it is released back to
     * offset 0; otherwise a tick calling loadData(false) would reset pageNum in the middle of a
     * load-more.
     */
    private void setupRefreshAndScroll() {
        smart_refresh.setOnMultiPurposeListener(new com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(refreshHeader, percent, offset, headerHeight, extendHeight);
                Logger.error(TAG, "onHeaderPulling =  " + offset + "  extendHeight = " + extendHeight);
                stopPolling();
            }

            @Override
            public void onHeaderReleasing(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderReleasing(refreshHeader, percent, offset, headerHeight, extendHeight);
                Logger.error(TAG, "onHeaderReleasing offset = " + offset);
                if (offset == 0) {
                    startPolling();
                }
            }

            @Override
            public void onFooterPulling(com.scwang.smartrefresh.layout.api.RefreshFooter refreshFooter, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterPulling(refreshFooter, percent, offset, footerHeight, extendHeight);
                stopPolling();
            }

            @Override
            public void onFooterReleasing(com.scwang.smartrefresh.layout.api.RefreshFooter refreshFooter, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterReleasing(refreshFooter, percent, offset, footerHeight, extendHeight);
                if (offset == 0) {
                    startPolling();
                }
            }
        });

        // The same applies to list scrolling: dragging stops polling and idle restarts it, while
        // the settling state changes nothing.
        rv_stock_change_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Logger.error(TAG, "SCROLL_STATE_IDLE");
                        startPolling();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Logger.error(TAG, "SCROLL_STATE_DRAGGING");
                        stopPolling();
                        break;
                }
            }
        });
    }

    /**
     * Each call builds a new subscriber and registers the current contract for static data and
     * trade status; refreshContract calls it again when the contract changes.
     */
    private void initQuoteSubscriber() {
        quoteSubscriber = new QuoteSubscriberImpl(getClass().getSimpleName(),
                this, new QuoteSubscriber.Callback() {
            @Override
            public void onTradeStatus(TradeStatusEvent tradeStatusEvent) {
                // Stored before startPolling, because isTrading reads this field.
                SingleStockTransactionDetailActivity.this.tradeStatusEvent = tradeStatusEvent;
                cp_filter_container.setTradeStatus(tradeStatusEvent);
                startPolling();

                if (null != tradeStatusEvent
                        && null != tradeStatusEvent.getStatus()
                        && null != tradeStatusEvent.getStatus().getStatusType()) {
                    // The status type number indexes the jpq_trade_status string array; a number
                    // past the end of the array gives an empty label.
                    String[] stringArray = getResources().getStringArray(R.array.jpq_trade_status);
                    int index = tradeStatusEvent.getStatus().getStatusType().getNumber();
                    if (index > stringArray.length -1) {
                        tradeStatusTexts[0] = "";
                    } else {
                        tradeStatusTexts[0] = stringArray[index];
                    }
                    updateTradeTime();
                }
            }

            @Override
            public void onDynaCallBack(String obj, DynaOuterClass.Dyna dyna) {
                // Every callback is ignored while there is no contract.
                if (null == contract) {
                    return;
                }
                // Only quotes for the current contract update the time slot, converting seconds to
                // milliseconds; the label is redrawn either way.
                if (TextUtils.equals(obj, contract.getObj()) && null != dyna) {
                    tradeStatusTexts[1] = TimeUtils.formatTime(dyna.getTime() * 1000L);
                }
                updateTradeTime();
            }

            @Override
            public void onStaticCallBack(String obj, StaticCodeVo staticCodeVo) {
                if (null == contract) {
                    return;
                }
                // Static data for this contract can change the instrument name, so the title and
                // the filter bar are refreshed.
                if (TextUtils.equals(obj, contract.getObj())) {
                    updateTitle();
                    cp_filter_container.refresh();
                }
            }
        });

        quoteSubscriber.addStaticContract(contract);
        quoteSubscriber.addTradeStatusContract(contract);
    }

    /**
     * Trading means the status label resolved from the string array equals "交易中"; a missing status
     * or an out-of-range index counts as not trading.
     */
    private boolean isTrading(TradeStatusEvent tradeStatusEvent) {
        if (null != tradeStatusEvent
                && null != tradeStatusEvent.getStatus()
                && null != tradeStatusEvent.getStatus().getStatusType()) {
            String[] stringArray = getResources().getStringArray(R.array.jpq_trade_status);
            int index = tradeStatusEvent.getStatus().getStatusType().getNumber();
            if (index >= 0 && index < stringArray.length) {
                if (TextUtils.equals("交易中", stringArray[index])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Safe to call repeatedly: when not trading it stops any timer, and when a timer is already
     * running it returns.
     */
    private void startPolling() {
        if (!isTrading(tradeStatusEvent)) {
            stopPolling();
            return;
        }

        if (null != pollDisposable && !pollDisposable.isDisposed()) {
            return;
        }

        // The first tick comes 5 seconds after subscribing and later ticks every 5 seconds. Ticks
        // are handled on the main thread, and bindLifecycle ties the subscription to the
        // activity's lifecycle.
        Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that stopPolling and the running-timer guard can reach this
                        // subscription.
                        pollDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        onTick(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onTick(Long tick) {
                        // Each tick reloads page 1, replacing the rows, then checks the status
                        // again so the loop ends once trading stops.
                        loadData(false);
                        if (!isTrading(tradeStatusEvent)) {
                            stopPolling();
                        }
                    }
                });


    }

    /**
     * The handle is cleared after disposal, so the next startPolling creates a new timer.
     */
    private void stopPolling() {
        if (null != pollDisposable && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
    }

    private void parseIntent(Intent intent) {
        if (null == intent) {
            return;
        }

        // Reads the same key that start writes; an intent without the extra sets contract to null.
        contract = (ContractVo) intent.getSerializableExtra("extra_common_key");
    }

    private void updateEmptyView() {
        // A null or empty list shows the empty view and hides the RecyclerView; otherwise the
        // reverse.
        if (ListUtils.isEmpty(transactionList)) {
            cp_empty_view.setVisibility(View.VISIBLE);
            rv_stock_change_list.setVisibility(View.GONE);
        } else {
            cp_empty_view.setVisibility(View.GONE);
            rv_stock_change_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends only the indicator that is active; does nothing if the view has not been bound.
     */
    private void finishRefreshing() {
        if (null != smart_refresh) {
            if(smart_refresh.isRefreshing())
            {
                smart_refresh.finishRefresh();
            }
            if(smart_refresh.isLoading())
            {
                smart_refresh.finishLoadMore();
            }
        }
    }

    /**
     * The title is the static instrument name when present, else the contract title, followed by "
     * 异动信息"; with no contract it is just that suffix.
     */
    private void updateTitle() {
        StringBuilder builder = new StringBuilder("");
        ContractVo contractVo = contract;
        if (null != contractVo) {
            if (null != contract.getStaticCodeVo()) {
                builder.append(contract.getStaticCodeVo().getInstrumentName());
            } else {
                builder.append(contract.getTitle());
            }
        }
        builder.append(" 异动信息");
        tv_title.setText(builder.toString());
    }

    private void updateTradeTime() {
        // Example: status label only, no quote time, gives "label " with a trailing space; when
        // both are empty, the view is hidden.
        String time0 = TextUtils.isEmpty(tradeStatusTexts[0]) ? "" : tradeStatusTexts[0];
        String time1 = TextUtils.isEmpty(tradeStatusTexts[1]) ? "" : tradeStatusTexts[1];

        if (TextUtils.isEmpty(time0) && TextUtils.isEmpty(time1)) {
            tv_trade_time.setVisibility(View.GONE);
            return;
        } else {
            StringBuilder stringBuilder = new StringBuilder(time0).append(" ").append(time1);
            tv_trade_time.setText(stringBuilder.toString());
            tv_trade_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Remembers the old contract's obj so that an intent for the same contract changes nothing.
     */
    private void refreshContract(Intent intent) {
        String code0 = "";
        if (null != contract) {
            code0 = contract.getObj();
        }
        parseIntent(intent);
        // If the new intent carries no contract, contract becomes null and nothing else is reset.
        if (null == contract) {
            return;
        }

        if (TextUtils.equals(code0, contract.getObj())) {
            return;
        }

        // 停止轮询
        stopPolling();

        // 停止下拉刷新
        finishRefreshing();

        // 设置对应合约
        cp_filter_container.bindContract(MStockChangeFilterComponent.Source.SOURCE_SINGLE_STOCK, contract);
        cp_filter_container.setTradeStatus(tradeStatusEvent);
        // A fresh two-slot array drops the old contract's status label and time.
        tradeStatusTexts = new String[2];

        // 清空列表数据
        transactionList.clear();
        refreshAdapter();

        // Cleared so polling stays off until the new contract reports its trade status.
        tradeStatusEvent = null;
        pageNum = 1;
        ruleSubTypes.clear();

        updateTitle();
        // The old subscriber is paused before a new one replaces it.
        if (null != quoteSubscriber) {
            quoteSubscriber.pause();
        }
        initQuoteSubscriber();

        // The new subscriber is created after onResume has already run, so it subscribes
        // explicitly here.
        quoteSubscriber.subscribeStatic();
        quoteSubscriber.subscribeTradeStatus();
        loadData(false);
    }


    /**
     * Convenience launcher; a null contract opens nothing.
     */
    public static void start(Context context, ContractVo contract) {
        if (null == contract) return;

        Intent intent = new Intent(context, SingleStockTransactionDetailActivity.class);
        intent.putExtra("extra_common_key", contract);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_single_stock_transaction;
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * The lifecycle overrides below wrap each super call with tracing and monitoring hooks and add
     * no screen logic.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {

        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
