/*
 * Shows a paged list of transaction records for the logged-in user's self-selected stocks, grouped
 * under sticky date headers, with pull-to-refresh, load-more, a filter bar and a five-second poll
 * while the market is trading. loadData sets pageNum, requestTransactionData builds a JSON request
 * from selfStockList, ruleSubTypeList and pageNum, and the presenter sends it. Results come back
 * through onQuoteEvent with event 54. pageNum is shared between request and response: it decides
 * whether a response replaces or appends to transactionList, and which refresh animation is
 * finished. Polling is gated by trade status from a QuoteSubscriberImpl watching one fixed
 * contract, by login and by a non-empty stock list, and pauses while the user drags or pulls.
 */
package com.quavivia.yingstock.xigua.quote;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl;
import com.quavivia.yingstock.business.quote.vo.SelfStockSHTransactionJsonData;
import com.quavivia.yingstock.business.quote.vo.SelfStockSZTransactionJsonData;
import com.quavivia.yingstock.business.quote.vo.SelfStockTransactionData;
import com.quavivia.yingstock.business.quote.vo.SelfStockTransactionJsonData;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.DateUtils;
import com.quavivia.yingstock.xigua.decoration.GroupNameProvider;
import com.quavivia.yingstock.xigua.decoration.HeaderClickListener;
import com.quavivia.yingstock.xigua.decoration.StickyHeaderDecoration;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.module.stockchange.listener.ConfirmFilterListener;
import com.quavivia.yingstock.xigua.module.stockchange.component.MStockChangeFilterComponent;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Implements QuoteConstants.QuoteEventListener so request results arrive through onQuoteEvent.
 */
public class SingleTransactionFragment extends BaseRxFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    @BindView(R.id.rv_radio_list)
    RecyclerView rv_radio_list;
    @BindView(R.id.layout_self_stock)
    ConstraintLayout layout_self_stock;

    /**
     * The one list instance given to the adapter and read by the sticky-header provider; it is
     * cleared and appended in place, never reassigned, so both always see the same data.
     */
    private List<SelfStockTransactionData> transactionList;
    private SelfStockTransactionAdapter adapter;
    /**
     * Replaced wholesale from SelfStockCache on bus events; while it is empty, or the user is
     * logged out, no request is sent and polling cannot start.
     */
    private List<SelfStockVo> selfStockList;


    /**
     * One-based page index: load-more increments it, while refresh, poll ticks, filter changes and
     * bus events reset it to 1; onQuoteEvent reads whatever value is current when a response
     * arrives.
     */
    private int pageNum = 1;
    /**
     * Titles chosen in the filter bar, sent as RuleSubType; an empty list is sent when nothing is
     * selected.
     */
    private List<String> ruleSubTypeList;

    @BindView(R.id.tv_add_self_stock)
    ConstraintLayout tv_add_self_stock;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.cp_filter_container)
    MStockChangeFilterComponent cp_filter_container;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    private QuoteSubscriberImpl quoteSubscriber;
    /**
     * Non-null and undisposed only while the poll runs; startAutoRefresh checks it so at most one
     * timer runs at a time.
     */
    private Disposable timerDisposable;
    /**
     * Latest trade status, null until the first one arrives; isTrading treats null as not trading,
     * so polling cannot start before then.
     */
    private TradeStatusEvent tradeStatusEvent;

    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * The single contract whose trade status gates polling for all self stocks.
     */
    private ContractVo contractVo = new ContractVo("000001", "sh");


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_stock_single;
    }

    @Override
    protected void initView() {
        presenter = new MasterPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        subscribeEvents();
        transactionList = new ArrayList<>();
        selfStockList = Lists.newArrayList();
        ruleSubTypeList = new ArrayList<>();

        initAddStockListener();
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableAutoLoadMore(true);
        smart_refresh.setEnableOverScrollDrag(false);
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

        rv_radio_list.setLayoutManager(new LinearLayoutManager(activity));

        // Items sharing a typeWord, which onQuoteEvent sets to the trading date plus weekday, fall
        // under one header; positions outside the list get null.
        StickyHeaderDecoration.StickyHeaderBuilder builder = StickyHeaderDecoration.StickyHeaderBuilder.init(new GroupNameProvider() {
            @Override
            public String getGroupName(int position) {
                if (transactionList.size() > position && position > -1) {
                    return transactionList.get(position).getTypeWord();
                }
                return null;
            }
        }).setGroupBackground(Color.parseColor("#FFFFFF"))
                .setGroupHeight(AutoSizeUtils.pt2px(activity, 108.0f))
                .setGroupTextColor(ContextCompat.getColor(activity, R.color.color_333333))
                .setGroupTextSize(AutoSizeUtils.pt2px(activity, 36.0f))
                .setTextSideMargin(AutoSizeUtils.pt2px(activity, 30.0f))
                .setHeaderClickListener(new HeaderClickListener() {
                    @Override
                    public void onHeaderClick(int headerId, int position) {
                        // Header clicks are ignored
                    }
                });
        rv_radio_list.addItemDecoration(builder.build());

        // On this first call the adapter is created over the still-empty list.
        updateAdapter();
        initFilter();
    }


    @Override
    protected void initListener() {
        refreshIfLoggedIn();
    }

    private void initAddStockListener() {
        tv_add_self_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openSpecialPage(activity, "首页行情-自选");
            }
        });
    }


    /**
     * The first call creates and attaches the adapter; later calls hand over the same list again
     * and redraw everything, because clears and appends happen in place without item-level
     * notifications.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new SelfStockTransactionAdapter(activity);
            adapter.setOnItemClickListener(new SelfStockTransactionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ExpressVo radioStationVo, int position) {
                    // Item clicks are ignored
                }
            });
            adapter.setItems(transactionList);
            rv_radio_list.setAdapter(adapter);
        } else {
            adapter.setItems(transactionList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refresh resets pageNum to 1; load-more turns 1 into 2, 2 into 3. With no self stocks no
     * response will arrive, so any running refresh or load animation is finished here instead, and
     * the empty view is shown.
     */
    private void loadData(boolean isLoadMore) {
        if(hasSelfStocks()){
            if(isLoadMore) {
                pageNum++;
            } else {
                pageNum = 1;
            }
            requestTransactionData();
        }else {
            if (smart_refresh.isRefreshing()) {
                smart_refresh.finishRefresh();
            }
            if (smart_refresh.isLoading()) {
                smart_refresh.finishLoadMore();
            }
            updateEmptyView();
        }
    }

    public static SingleTransactionFragment newInstance() {
        return new SingleTransactionFragment();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Finishes the animation matching pageNum for every event, before the event code is checked.
     */
    @Override
    public void onQuoteEvent(int event, Object... args) {
        if (smart_refresh != null) {
            if (pageNum == 1) {
                smart_refresh.finishRefresh();
            }else {
                smart_refresh.finishLoadMore();
            }
        }

        if(event == 54){
            // A first page replaces the old list and scrolls to the top; later pages append.
            if(pageNum == 1){
                transactionList.clear();
                rv_radio_list.scrollToPosition(0);
            }

            if(args != null && args.length > 0){
                List<SelfStockTransactionData> data = (List<SelfStockTransactionData>)args[0];
                if (!ListUtils.isEmpty(data)) {
                    try {
                        for(int i = 0; i < data.size(); i++) {
                            // The 1000L literal makes the product long arithmetic, so a seconds
                            // value near 1.7 billion becomes milliseconds without int overflow;
                            // the label is the formatted date, three spaces, then the weekday
                            // name.
                            String typeText = TimeUtils.formatDate(data.get(i).getTradeDay() * 1000L) + "   " + DateUtils.getWeekName(TimeUtils.getDayOfWeek(data.get(i).getTradeDay() * 1000L));
                            data.get(i).setTypeWord(typeText);
                        }
                        transactionList.addAll(data);
                    }catch(Exception ep){
                        ep.printStackTrace();
                    }
                    updateAdapter();

                }

                // true is passed only when a later page comes back empty.
                if (pageNum != 1 && ListUtils.isEmpty(data)) {
                    smart_refresh.setNoMoreData(true);
                }else {
                    smart_refresh.setNoMoreData(false);
                }
            }
            // Runs for every event 54, even when args are missing.
            updateEmptyView();
        }
    }

    /**
     * Receives every BaseEvent on the main thread until ON_DESTROY. Four codes reload the stock
     * list from the cache and request page 1; 4097 and 8212 rerun the login-gated self-stock load;
     * 4098 only redraws the empty view.
     */
    private void subscribeEvents() {
        RxBus.getInstance()
                .toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<BaseEvent>bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent event) throws Exception {
                        handleEvent(event);
                    }

                    public void handleEvent(BaseEvent baseEvent) {
                        switch (baseEvent.getType()) {
                            case 8215:
                            case 8208:
                            case 1028:
                            case 1029: {
                                // Assigned before loadData because loadData checks this list.
                                selfStockList = SelfStockCache.getInstance().getStocks();
                                loadData(false);
                                break;
                            }
                            case 4097:
                                refreshIfLoggedIn();
                                break;
                            case 4098:
                                updateEmptyView();
                                break;
                            case 8212:
                                refreshIfLoggedIn();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Stocks are split by market, and any with a market other than sh or sz are left out. With one
     * sh and one sz stock, InstMap gets the combined object; with only sh, the sh-only object.
     * Otherwise the sz-only object is sent, including when no stock is sh or sz. Each request asks
     * for 50 records of the current page.
     */
    private void requestTransactionData() {
        if (!hasSelfStocks()) return;
        SelfStockTransactionJsonData param = new SelfStockTransactionJsonData();
        ArrayList<String> sh = new ArrayList<>();
        ArrayList<String> sz = new ArrayList<>();
        int size = selfStockList.size();
        for(int i = 0; i < size; i++) {
            if (TextUtils.equals(selfStockList.get(i).getStock_market(), "sh")) {
                sh.add(selfStockList.get(i).getStock_no());
            }
            if (TextUtils.equals(selfStockList.get(i).getStock_market(), "sz")) {
                sz.add(selfStockList.get(i).getStock_no());
            }
        }
        param.setSh(sh);
        param.setSz(sz);

        SelfStockSHTransactionJsonData selfShData = new SelfStockSHTransactionJsonData();
        selfShData.setSh(sh);
        SelfStockSZTransactionJsonData selfSzData = new SelfStockSZTransactionJsonData();
        selfSzData.setSz(sz);

        Map<String, Object> paramMap = new HashMap<>();
        if(!ListUtils.isEmpty(sh) && !ListUtils.isEmpty(sz)) {
            paramMap.put("InstMap", param);
        }else if(!ListUtils.isEmpty(sh)){
            paramMap.put("InstMap", selfShData);
        }else {
            paramMap.put("InstMap", selfSzData);
        }
        paramMap.put("RuleSubType", ruleSubTypeList);
        paramMap.put("Org", "YR");
        paramMap.put("Count", 50);
        paramMap.put("PageNum", pageNum);

        String json = JsonUtils.toJson(paramMap);
        presenter.getSelfStockTransactions(json);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // startAutoRefresh still applies its own trading and stock checks.
        if (isVisibleToUser) {
            startAutoRefresh();
        } else {
            stopAutoRefresh();
        }
    }

    /**
     * 初始化筛选标签
     */
    private void initFilter() {
        initRefreshListeners();
        cp_filter_container.setSource(MStockChangeFilterComponent.Source.SOURCE_SELF_STOCK);
        // Removes itself so it runs once, after the first layout, when both heights are known; for
        // example, a container of 1600 px and a bar of 120 px give the filter window 1480 px.
        cp_filter_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = cp_filter_container.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
                cp_filter_container.setShowWindowHeight(ll_container.getHeight() - cp_filter_container.getHeight());
            }
        });
        cp_filter_container.setCallBack(new ConfirmFilterListener() {
            @Override
            public void onConfirmFilterOption(List<String> selectTitles) {
                // Clearing before copying means a null or empty selection sends no filter; the
                // list is then reloaded from page 1.
                ruleSubTypeList.clear();
                if(!ListUtils.isEmpty(selectTitles)){
                    ruleSubTypeList.addAll(selectTitles);
                }
                loadData(false);
            }
        });
        initQuoteSubscriber();
    }

    /**
     * Stops polling while the header or footer is pulled, or the list is dragged, so a tick does
     * not reload page 1 under the user. Polling restarts once a pull is released back to 0 or
     * scrolling goes idle.
     */
    private void initRefreshListeners() {
        smart_refresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader refreshHeader, float pulledRatio, int pulledAmount, int footerHeight, int extendHeight) {
                super.onHeaderPulling(refreshHeader, pulledRatio, pulledAmount, footerHeight, extendHeight);
                Logger.error(tag, "onHeaderPulling =  " + pulledAmount + "  extendHeight = " + extendHeight);
                stopAutoRefresh();
            }

            @Override
            public void onHeaderReleasing(RefreshHeader refreshHeader, float pulledRatio, int pulledAmount, int footerHeight, int extendHeight) {
                super.onHeaderReleasing(refreshHeader, pulledRatio, pulledAmount, footerHeight, extendHeight);
                Logger.error(tag, "onHeaderReleasing offset = " + pulledAmount);
                if (pulledAmount == 0) {
                    startAutoRefresh();
                }
            }

            @Override
            public void onFooterPulling(RefreshFooter loadMoreFooter, float pulledRatio, int pulledAmount, int footerHeight, int extendHeight) {
                super.onFooterPulling(loadMoreFooter, pulledRatio, pulledAmount, footerHeight, extendHeight);
                stopAutoRefresh();
            }

            @Override
            public void onFooterReleasing(RefreshFooter loadMoreFooter, float pulledRatio, int pulledAmount, int footerHeight, int extendHeight) {
                super.onFooterReleasing(loadMoreFooter, pulledRatio, pulledAmount, footerHeight, extendHeight);
                if (pulledAmount == 0) {
                    startAutoRefresh();
                }
            }
        });
        rv_radio_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Logger.error(tag, "SCROLL_STATE_DRAGGING");
                        stopAutoRefresh();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Logger.error(tag, "SCROLL_STATE_IDLE");
                        startAutoRefresh();
                        break;
                }

            }
        });
    }

    private void initQuoteSubscriber() {
        // Each trade status is stored, passed to the filter bar and used to try to start polling;
        // startAutoRefresh stops the timer instead when the status is not trading.
        quoteSubscriber = new QuoteSubscriberImpl(this.getClass().getSimpleName(), this, new QuoteSubscriber.Callback() {
            @Override
            public void onTradeStatus(TradeStatusEvent event) {
                tradeStatusEvent = event;
                cp_filter_container.setTradeStatus(event);
                startAutoRefresh();
            }
        });
        quoteSubscriber.addStaticContract(contractVo);
        quoteSubscriber.addTradeStatusContract(contractVo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads self stocks on every resume, or shows the empty view when logged out.
        refreshIfLoggedIn();
        if (quoteSubscriber != null) {
            quoteSubscriber.resume();
        }
    }

    /**
     * 开启计时器，开始轮询
     */
    private void startAutoRefresh() {
        // Either gate failing also stops a running timer.
        if (!isTrading(tradeStatusEvent) || !hasSelfStocks()) {
            stopAutoRefresh();
            return;
        }
        // A live timer is kept rather than replaced.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            return;
        }
        // The first tick comes 5 s after subscribing, then every 5 s. Each tick reloads page 1, so
        // pages added by load-more are replaced when the response arrives.
        Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before any tick, so stopAutoRefresh can always dispose the
                        // running timer.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        onTick(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onTick(Long tick) {
                        loadData(false);
                        // Rechecked on each tick so the timer stops itself once trading ends or
                        // the stocks are gone.
                        if (!isTrading(tradeStatusEvent) || !hasSelfStocks()) {
                            stopAutoRefresh();
                        }

                        EventTracker.create().setEventName("NativeAppClick").setPageName("个股异动").setElementName("自动刷新").setTabName("自选").track();
                    }
                });
    }

    private void stopAutoRefresh() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            // Nulled after disposing; a call while stopped does nothing.
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * 是否处于交易中
     */
    private boolean isTrading(TradeStatusEvent tradeStatusEvent) {
        // The status number indexes the string array; a code of -1, or one at or past the array
        // length, returns false without indexing. Otherwise the result is true only when that
        // entry equals the literal label.
        if (tradeStatusEvent != null && tradeStatusEvent.getStatus() != null && tradeStatusEvent.getStatus().getStatusType() != null) {
            String[] tradeStatusEntitiesText = getResources().getStringArray(R.array.jpq_trade_status);
            int code = tradeStatusEvent.getStatus().getStatusType().getNumber();
            return code >= 0 && code < tradeStatusEntitiesText.length && TextUtils.equals("交易中", tradeStatusEntitiesText[code]);
        }
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (quoteSubscriber != null) {
            quoteSubscriber.pause();
        }
    }


    private boolean hasSelfStocks() {
        // Both conditions gate requests, polling and the empty-view text.
        return UserManager.getInstance().isLoggedIn() && !ListUtils.isEmpty(selfStockList);
    }

    private void updateEmptyView() {
        // The list is shown only when logged in with stocks and at least one record. Otherwise the
        // empty layout is shown: with the add-stock prompt and button when there are no stocks or
        // no login, or with the no-records text and the button hidden.
        boolean empty = hasSelfStocks() && !ListUtils.isEmpty(transactionList) ? false : true;
        if(!hasSelfStocks()) {
            tv_des.setText("还没有添加自选股票哦");
            tv_add_self_stock.setVisibility(View.VISIBLE);
        }else {
            tv_des.setText("暂无异动信息哦");
            tv_add_self_stock.setVisibility(View.GONE);
        }
        layout_self_stock.setVisibility(empty ? View.VISIBLE : View.GONE);
        rv_radio_list.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void refreshIfLoggedIn() {
        // Logged-out users get the empty view directly, with no presenter call.
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.loadSelfStocks();
        } else {
            updateEmptyView();
        }
    }
}
