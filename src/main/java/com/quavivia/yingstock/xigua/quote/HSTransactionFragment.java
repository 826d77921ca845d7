/*
 * Shows a paged, filterable list of stock transaction entries, grouped under sticky date headers.
 * initData wires the refresh layout, list, header decoration and filter component. initListener
 * triggers the first load. requestPage/requestTransactions send a JSON query through the
 * presenter. onQuoteEvent merges the list delivered as event 54 into transactionList and refreshes
 * the adapter and empty view. A 5-second auto-refresh timer runs only while the trade-status
 * watcher reports trading. Dragging or pulling stops the timer, and releasing, going idle or
 * becoming visible restarts it.
 */
package com.quavivia.yingstock.xigua.quote;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl;
import com.quavivia.yingstock.business.quote.vo.SelfStockTransactionData;
import com.quavivia.yingstock.business.quote.vo.SelfStockTransactionJsonData;
import com.quavivia.yingstock.common.utils.DateUtils;
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent;
import com.quavivia.yingstock.xigua.decoration.GroupNameProvider;
import com.quavivia.yingstock.xigua.decoration.HeaderClickListener;
import com.quavivia.yingstock.xigua.decoration.StickyHeaderDecoration;
import com.quavivia.yingstock.xigua.module.stockchange.component.MStockChangeFilterComponent;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.TimeUtils;
import com.lib.mvvm.util.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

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

public class HSTransactionFragment extends BaseRxFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    private SelfStockTransactionAdapter adapter;
    /**
     * The same list object is handed to the adapter and read by the sticky-header provider, so it
     * is only cleared and appended to, never replaced.
     */
    private List<SelfStockTransactionData> transactionList;
    /**
     * A value of 1 means a fresh load. onQuoteEvent reads it to decide whether to clear the list
     * and whether to finish a refresh or a load-more.
     */
    private int pageNum = 1;
    /**
     * The only contract this fragment subscribes to for static data and trade status, in
     * initTradeStatusWatcher.
     */
    private ContractVo contract = new ContractVo("000001", "sh");

    /**
     * Holds the filter component's current selection. It is sent as RuleSubType on every request
     * and is empty until the filter calls back.
     */
    private List<String> ruleSubTypes;

    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.rv_radio_list)
    RecyclerView rv_radio_list;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.cp_filter_container)
    MStockChangeFilterComponent cp_filter_container;
    @BindView(R.id.cp_empty_view)
    EmptyViewComponent cp_empty_view;


    private QuoteSubscriberImpl quoteWatcher;
    /**
     * The last trade-status event received. It stays null until the first callback, and isTrading
     * treats null as not trading.
     */
    private TradeStatusEvent tradeStatus;

    /**
     * Non-null and not disposed only while the auto-refresh interval is running, which lets
     * startAutoRefresh avoid starting a second timer.
     */
    private Disposable refreshTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_stock_hs;
    }

    @Override
    protected void initView() {
        presenter = new MasterPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        transactionList = new ArrayList<>();

        ruleSubTypes = new ArrayList<>();

        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableAutoLoadMore(true);
        smart_refresh.setEnableOverScrollDrag(false);

        // Pull-down reloads page 1. Pull-up or auto load-more asks for the next page.
        smart_refresh.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestPage(true);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestPage(false);
            }
        });

        rv_radio_list.setLayoutManager(new LinearLayoutManager(activity));
        StickyHeaderDecoration.StickyHeaderBuilder builder = StickyHeaderDecoration.StickyHeaderBuilder.init(new GroupNameProvider() {
            @Override
            public String getGroupName(int position) {
                // Returns a group name only for positions inside transactionList. Any other
                // position gets null.
                if (transactionList.size() > position && position > -1) {
                    // Items that share a typeWord (same trading-day date and weekday) fall under
                    // one sticky header.
                    return transactionList.get(position).getTypeWord();
                }
                return null;
            }
        }).setGroupBackground(Color.parseColor("#FFFFFF"))
                .setGroupHeight(AutoSizeUtils.pt2px(activity, 54 * 2))
                .setGroupTextColor(ContextCompat.getColor(activity, R.color.color_333333))
                .setTextSideMargin(AutoSizeUtils.pt2px(activity, 18 * 2))
                .setTextSideMargin(AutoSizeUtils.pt2px(activity, 15 * 2))
                .setHeaderClickListener(new HeaderClickListener() {
                    @Override
                    public void onHeaderClick(int groupPosition, int itemPosition) {

                    }
                });
        // AutoSizeUtils converts the pt values to pixels. For example, the header height is 54 * 2
        // = 108 pt.
        rv_radio_list.addItemDecoration(builder.build());

        refreshAdapter();
        setupFilterComponent();
    }


    @Override
    protected void initListener() {
        // Issues the first page-1 request, which needs the presenter created in initView.
        requestPage(false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Going visible tries to start the timer, which only happens if the market is trading.
        // Going hidden always stops it.
        if (isVisibleToUser) {
            startAutoRefresh();
        } else {
            stopAutoRefresh();
        }
    }


    private void refreshAdapter() {
        // The first call creates the adapter and attaches it. Later calls hand over the same list
        // and redraw everything.
        if (adapter == null) {
            adapter = new SelfStockTransactionAdapter(activity);
            adapter.setOnItemClickListener(new SelfStockTransactionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ExpressVo express, int position) {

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
     * For example, with pageNum at 3, a load-more asks for page 4, while any refresh, filter
     * change or timer tick asks for page 1 again.
     */
    private void requestPage(boolean isMore) {
        if (isMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        requestTransactions();

    }

    private void requestTransactions() {
        // Both market lists are the same empty list, so the query names no specific stock codes.
        // Count is fixed at 50 per page.
        List<String> stock_id_list = new ArrayList<>();
        SelfStockTransactionJsonData params = new SelfStockTransactionJsonData();
        params.setSh(stock_id_list);
        params.setSz(stock_id_list);

        Map<String, Object> map = new HashMap<>();
        /**
         * 	股票代码列表
         */
        map.put("InstMap", params);
        map.put("Org", "YR");
        /**
         * 	分页大小
         */
        map.put("Count", 50);
        /**
         * 	页码数
         */
        map.put("PageNum", pageNum);
        map.put("RuleSubType", ruleSubTypes);
        String json = JsonUtils.toJson(map);
        presenter.getSelfStockTransactions(json);
    }

    public static HSTransactionFragment newInstance() {
        return new HSTransactionFragment();
    }

    @Override
    public void onQuoteEvent(int event, Object... obj) {
        if (smart_refresh != null) {
            // Ends whichever indicator is active, based on pageNum, before the event number is
            // checked, so it runs for every event.
            if (pageNum == 1) {
                smart_refresh.finishRefresh();
            } else {
                smart_refresh.finishLoadMore();
            }
        }

        // 异动列表请求结果
        if (event == 54) {
            // A page-1 result replaces the list and scrolls to the top, so an auto refresh drops
            // any pages loaded beyond the first.
            if (pageNum == 1) {
                transactionList.clear();
                rv_radio_list.scrollToPosition(0);
            }
            if (obj != null && obj.length > 0) {
                List<SelfStockTransactionData> result = (List<SelfStockTransactionData>) obj[0];
                if (!ListUtils.isEmpty(result)) {
                    try {
                        for (int i = 0, size = result.size(); i < size; i++) {
                            // tradeDay is multiplied by 1000L to turn seconds into milliseconds
                            // (1,700,000,000 becomes 1,700,000,000,000). The header text is the
                            // formatted date, three spaces, then the weekday name.
                            String time = TimeUtils.formatDate(result.get(i).getTradeDay() * 1000L) + "   " + DateUtils.getWeekName(TimeUtils.toDate(result.get(i).getTradeDay() * 1000L));
                            result.get(i).setTypeWord(time);
                        }
                        // If formatting throws partway through, addAll is never reached, so none
                        // of this page is added. The adapter is still refreshed below.
                        transactionList.addAll(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    refreshAdapter();
                }
                // The no-more-data flag is set only when a later page comes back empty. A
                // non-empty page or any page-1 result clears it.
                if (pageNum != 1 && ListUtils.isEmpty(result)) {
                    smart_refresh.setNoMoreData(true);
                } else {
                    smart_refresh.setNoMoreData(false);
                }
            }
            // Runs for every event-54 result, even when no list object arrived.
            updateEmptyView();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // quoteWatcher is created in initTradeStatusWatcher, so it stays null until initData has
        // set up the filter component.
        if (quoteWatcher != null) {
            quoteWatcher.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (quoteWatcher != null) {
            quoteWatcher.pause();
        }
    }

    private void setupFilterComponent() {
        setupRefreshListeners();
        cp_filter_container.setSource(MStockChangeFilterComponent.Source.SOURCE_SH_SZ);
        // The listener removes itself after the first layout pass, so the popup height is measured
        // only once.
        cp_filter_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cp_filter_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The filter's window height is the space left below it, for example 1200 px
                // container minus 100 px filter = 1100 px.
                cp_filter_container.setShowWindowHeight(llContainer.getHeight() - cp_filter_container.getHeight());
            }
        });

        cp_filter_container.setCallBack(list -> setRuleSubTypes(list));

        initTradeStatusWatcher();
    }


    /**
     * Copies the selection rather than keeping the caller's list, then reloads from page 1 with
     * the new filter. A null or empty list clears the filter.
     */
    private void setRuleSubTypes(List<String> list) {
        ruleSubTypes.clear();
        if (!ListUtils.isEmpty(list)) {
            ruleSubTypes.addAll(list);
        }
        requestPage(false);
    }


    private void setupRefreshListeners() {
        smart_refresh.setOnMultiPurposeListener(new com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, float fraction, int headerMaxDragHeight, int headerHeight, int maxDragHeight) {
                super.onHeaderPulling(refreshHeader, fraction, headerMaxDragHeight, headerHeight, maxDragHeight);
                Logger.error(tag, "onHeaderPulling =  " + headerMaxDragHeight + "  extendHeight = " + maxDragHeight);
                stopAutoRefresh();
            }

            @Override
            public void onHeaderReleasing(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, float fraction, int headerMaxDragHeight, int headerHeight, int maxDragHeight) {
                super.onHeaderReleasing(refreshHeader, fraction, headerMaxDragHeight, headerHeight, maxDragHeight);
                Logger.error(tag, "onHeaderReleasing offset = " + headerMaxDragHeight);
                // Restarts only when the value passed as headerMaxDragHeight is 0. The footer
                // release below uses the same check.
                if (headerMaxDragHeight == 0) {
                    startAutoRefresh();
                }
            }

            @Override
            public void onFooterPulling(com.scwang.smartrefresh.layout.api.RefreshFooter refreshFooter, float fraction, int headerMaxDragHeight, int headerHeight, int maxDragHeight) {
                super.onFooterPulling(refreshFooter, fraction, headerMaxDragHeight, headerHeight, maxDragHeight);
                stopAutoRefresh();
            }

            @Override
            public void onFooterReleasing(com.scwang.smartrefresh.layout.api.RefreshFooter refreshFooter, float fraction, int headerMaxDragHeight, int headerHeight, int maxDragHeight) {
                super.onFooterReleasing(refreshFooter, fraction, headerMaxDragHeight, headerHeight, maxDragHeight);
                if (headerMaxDragHeight == 0) {
                    startAutoRefresh();
                }
            }
        });

        rv_radio_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging stops the timer and coming to rest restarts it. Fling and settling
                // states change nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //滑动过程中
                        Logger.error(tag, "SCROLL_STATE_DRAGGING");
                        stopAutoRefresh();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //未滚动状态
                        Logger.error(tag, "SCROLL_STATE_IDLE");
                        startAutoRefresh();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /******************************* 交易时间管理******************************************/

    private void initTradeStatusWatcher() {
        // Each trade-status update is stored, passed to the filter component, and used to try
        // starting the timer, so auto refresh begins once the market is reported as trading.
        quoteWatcher = new QuoteSubscriberImpl(getClass().getSimpleName(), this, new QuoteSubscriber.Callback() {
            @Override
            public void onTradeStatus(TradeStatusEvent tradeStatusEvent) {
                tradeStatus = tradeStatusEvent;
                cp_filter_container.setTradeStatus(tradeStatusEvent);
                startAutoRefresh();
            }
        });
        quoteWatcher.addStaticContract(contract);
        quoteWatcher.addTradeStatusContract(contract);

    }


    private boolean isTrading(TradeStatusEvent bean) {
        if (bean == null || bean.getStatus() == null || bean.getStatus().getStatusType() == null) {
            return false;
        }
        // Maps the status type number to an entry of the jpq_trade_status array. Only an entry
        // equal to "交易中" counts as trading.
        final String[] statusArr = getResources().getStringArray(R.array.jpq_trade_status);
        final int index = bean.getStatus().getStatusType().getNumber();
        // Numbers outside the array's range count as not trading, which avoids an index error.
        if (index < 0 || index >= statusArr.length) {
            return false;
        }
        if (TextUtils.equals("交易中", statusArr[index])) {
            return true;
        }
        return false;
    }


    private void startAutoRefresh() {
        // When not trading, this also disposes any running timer, so every start request re-checks
        // the status.
        if (!isTrading(tradeStatus)) {
            stopAutoRefresh();
            return;
        }
        // Returns early while a timer is live, so repeated start calls never stack intervals.
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            return;
        }
        // interval with one period argument emits its first tick after 5 seconds, not at once.
        // Ticks are handled on the main thread.
        Observable.interval(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored as soon as the subscription begins, before any
                        // tick, so the guard above sees it at once.
                        refreshTimer = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        // Every tick reloads page 1 and records a tracking event. The timer stops
                        // itself after a tick if trading has ended.
                        requestPage(false);
                        if (!isTrading(tradeStatus)) {
                            stopAutoRefresh();
                        }
                        EventTracker.create().event("NativeAppClick").category("个股异动").action("自动刷新").label("市场").track();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void stopAutoRefresh() {
        // Nulling the field after dispose lets the next startAutoRefresh create a new interval.
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            refreshTimer.dispose();
            refreshTimer = null;
        }
    }



    /******************************* 处理数据为空******************************************/
    private void updateEmptyView() {
        // Only one of the empty view and the list is visible at a time.
        if (ListUtils.isEmpty(transactionList)) {
            cp_empty_view.setVisibility(View.VISIBLE);
            rv_radio_list.setVisibility(View.GONE);
        } else {
            cp_empty_view.setVisibility(View.GONE);
            rv_radio_list.setVisibility(View.VISIBLE);
        }
    }
}
