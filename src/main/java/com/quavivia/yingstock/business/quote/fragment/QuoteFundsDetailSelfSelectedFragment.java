/*
 * Shows a pull-to-refresh list of funds-flow rows for one of five sources, chosen by the
 * "key_source" argument, with sortable last-price, up/down and inflow columns. A refresh asks
 * FundsPresenter to load that source's data. The result comes back through onArrayEvent, which for
 * the self-selected path keeps only rows that match SelfStockCache. showFunds then fills
 * fundsList, which the adapter, the sort steps and the quote subscription all share. Header clicks
 * cycle a column through three sort states, and for sources other than 1 and 4 the visible rows'
 * contracts are subscribed after layout, after scrolling stops and after sorting.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.DataCallbacks;
import com.quavivia.yingstock.business.quote.presenter.FundsPresenter;
import com.quavivia.yingstock.business.quote.adapter.QuoteFundsAdapter;
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import quote.DynaOuterClass;

public class QuoteFundsDetailSelfSelectedFragment extends BaseFragment<FundsPresenter> implements DataCallbacks.ArrayCallback {

    /**
     * sortByColumn cycles through these three states on repeated clicks of one header: SORT_NONE,
     * then SORT_ASC, then SORT_DESC, then back to SORT_NONE.
     */
    private static final int SORT_NONE = 0;
    private static final int SORT_ASC = 1;
    private static final int SORT_DESC = 2;

    /**
     * parseArguments reads this key, and its int value picks one of the SOURCE_TYPE constants;
     * sourceType stays SOURCE_TYPE_1 when the key is absent.
     */
    public static final String KEY_SOURCE_ARG = "key_source";
    public static final int SOURCE_TYPE_1 = 1; //沪深
    public static final int SOURCE_TYPE_2 = 2; //行业
    public static final int SOURCE_TYPE_3 = 3; //概念
    public static final int SOURCE_TYPE_4 = 4; //自选
    public static final int SOURCE_TYPE_5 = 5; //地域

    /**
     * These column ids are stored in sortColumn, and onClick maps each header frame to one of
     * them.
     */
    private static final int COLUMN_LAST_PRICE = 0;
    private static final int COLUMN_FLOAT = 1;
    private static final int COLUMN_FUNDS = 2;

    /**
     * fundsList is the single list handed to the adapter and reordered in place by sorting, so the
     * adapter, the comparators and loadVisibleQuotes all index the same rows; selfSelectedFunds
     * holds the matches from a filtered load before they are copied into fundsList.
     */
    private List<QuoteFundsBean> fundsList;
    private List<QuoteFundsBean> selfSelectedFunds;

    @BindView(R.id.layout_stock_empty_view)
    LinearLayout layout_stock_empty_view;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_last_price)
    TextView tv_last_price;
    @BindView(R.id.tv_float)
    TextView tv_float;
    @BindView(R.id.tv_funds)
    TextView tv_funds;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_funds_list)
    RecyclerView rv_funds_list;
    @BindView(R.id.tv_add_stock)
    TextView tv_add_stock;

    /**
     * It starts true and the first trackPageView sets it false, so the page view is reported at
     * most once per fragment instance.
     */
    private boolean trackingSent = true;

    private Drawable defaultArrow;
    private Drawable downArrow;
    private Drawable upArrow;

    private int sourceType = SOURCE_TYPE_1;   //标记来源

    /**
     * sortColumn and sortState describe the header currently driving the order; while sorted is
     * set, a SORT_ASC step reverses fundsList instead of sorting it again.
     */
    private int sortColumn;
    private int sortState;
    private boolean sorted = false;

    private QuoteFundsAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Each filtered load replaces this with the cache's list; a null or empty result leaves
     * nothing to match.
     */
    private List<SelfStockVo> selfStocks = Lists.newArrayList();

    @Override
    protected void initPresenter() {
        // Arguments are parsed before the presenter is built, so setTag receives the chosen source
        // rather than the SOURCE_TYPE_1 default.
        parseArguments();
        presenter = new FundsPresenter(getContext());
        presenter.setTag(sourceType);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initArrowDrawables must run before resetArrows, which places those drawables on the
        // three headers; initRecyclerView creates the adapter and layoutManager that showFunds and
        // loadVisibleQuotes use.
        subscribeEvents();
        initArrowDrawables();
        resetArrows();
        initRefresh();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        trackPageView();
        // fundsList must exist before autoRefresh, because the load result reaches onArrayEvent,
        // which clears this list.
        fundsList = new ArrayList<>();
        //首次加载
        smart_refresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quote_funds_detail_self_selected;
    }

    @Override
    public void onArrayEvent(Object... params) {
        // params[0] is the loaded rows and params[1] selects filtering against the self-stock
        // cache; the refresh indicator is finished and fundsList is cleared first, and a null or
        // empty list stops there.
        List<QuoteFundsBean> list = (List<QuoteFundsBean>) params[0];
        boolean firstLoad = (boolean) params[1];
        smart_refresh.finishRefresh();
        fundsList.clear();
        if (list != null && list.size() > 0) {
            if (firstLoad) {
                //按自选股过滤
                selfSelectedFunds = new ArrayList<>();
                selfSelectedFunds.clear();
                // Every row is checked against every cached stock and matches when its exchange
                // code and instrument code equal the stock's market and number; for example, 200
                // rows and 30 stocks make 6000 checks. A row is added once per matching cache
                // entry, so duplicate entries add duplicate rows.
                selfStocks = SelfStockCache.getInstance().getStocks();
                if (selfStocks != null && selfStocks.size() > 0) {
                    int sNum = list.size();
                    for (int i = 0; i < sNum; i++) {
                        int ssNum = selfStocks.size();
                        for (int ii = 0; ii < ssNum; ii++) {
                            if (list.get(i).getExchCode().equals(selfStocks.get(ii).getStock_market())
                                    && list.get(i).getInstCode().equals(selfStocks.get(ii).getStock_no())) {
                                selfSelectedFunds.add(list.get(i));
                            }
                        }
                    }
                }
                // showFunds runs even with no matches, so the header and list get hidden; the
                // empty view is toggled only on this filtered path.
                showFunds(selfSelectedFunds);
                if (selfSelectedFunds == null || selfSelectedFunds.size() == 0) {
                    layout_stock_empty_view.setVisibility(View.VISIBLE);
                } else {
                    layout_stock_empty_view.setVisibility(View.GONE);
                }
            } else {
                showFunds(list);
            }
        }
    }

    /**
     * With nothing to show, it hides the header row and list, clears the presenter's contracts and
     * calls subOff() before returning.
     */
    private void showFunds(List<QuoteFundsBean> list) {
        ll_title.setVisibility(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        rv_funds_list.setVisibility(!ListUtils.isEmpty(list) ? View.VISIBLE : View.GONE);

        //空数据情况
        if (ListUtils.isEmpty(list)) {
            presenter.setContracts(null);
            subOff();
            return;
        }

        //先重置箭头
        resetArrows();

        //默认按照资金流入降序显示
        setArrow(tv_funds, downArrow);
        // The initial state equals a first click on the inflow header: SORT_ASC with sorted true,
        // shown with downArrow as getArrow does for SORT_ASC. The rows themselves are not sorted
        // here and keep the order the load delivered.
        sortColumn = COLUMN_FUNDS;
        sortState = SORT_ASC;
        sorted = true;

        // Rows are appended to the list that onArrayEvent just cleared, and the adapter receives
        // fundsList itself.
        fundsList.addAll(list);
        if (adapter != null)
            adapter.setData(fundsList);

        // For sources other than 1 and 4, each row's contract market is rewritten to "AHZSECTOR"
        // and quotes are subscribed; posting to the list runs loadVisibleQuotes after the new rows
        // are laid out, so the visible positions it reads refer to them.
        if (!isDefaultSource()) {
            //其他样式需要对合约进行AHZSECTOR替换，并且激活订阅
            int size = fundsList.size();
            for (int i = 0; i < size; i++) {
                fundsList.get(i).getContractVo().setMarket("AHZSECTOR");
            }

            //集中订阅
            rv_funds_list.post(new Runnable() {
                @Override
                public void run() {
                    loadVisibleQuotes();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Each source has its own presenter load, and sources 1 and 4 share loadBigInFunds,
        // differing only by its flag, which is true for the self-selected source. A sourceType
        // outside 1 to 5 starts no load.
        switch (sourceType) {
            case SOURCE_TYPE_1:
                presenter.loadBigInFunds(false);
                break;
            case SOURCE_TYPE_2:
                presenter.loadAhSectorFunds();
                break;
            case SOURCE_TYPE_3:
                presenter.loadAgSectorFunds();
                break;
            case SOURCE_TYPE_4:
                //自选：加载资金流数据后过滤自选股
                presenter.loadBigInFunds(true);
                break;
            case SOURCE_TYPE_5:
                presenter.loadAdSectorFunds();
                break;
        }
    }

    @OnClick({R.id.fl_funds, R.id.fl_float, R.id.fl_last_price, R.id.tv_add_stock})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The three header frames call sortByColumn with their header text and column, and the
        // add-stock button opens a page by name through AppNavigator.
        switch (view.getId()) {
            case R.id.fl_funds:
            sortByColumn(tv_funds, COLUMN_FUNDS);
            break;
            case R.id.fl_float:
            sortByColumn(tv_float, COLUMN_FLOAT);
            break;
            case R.id.fl_last_price:
            sortByColumn(tv_last_price, COLUMN_LAST_PRICE);
            break;
            case R.id.tv_add_stock:
            AppNavigator.openSpecialPage(activity, "首页行情-自选");
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 初始化箭头图片资源
     */
    private void initArrowDrawables() {
        defaultArrow = getResources().getDrawable(R.drawable.icon_quote_funds_default_arrow);
        // setCompoundDrawables draws only drawables whose bounds are already set, so each arrow
        // gets bounds of its minimum size.
        defaultArrow.setBounds(0, 0, defaultArrow.getMinimumWidth(), defaultArrow.getMinimumHeight());

        downArrow = getResources().getDrawable(R.drawable.icon_quote_funds_down_arrow);
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());

        upArrow = getResources().getDrawable(R.drawable.icon_quote_funds_up_arrow);
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
    }

    private void initRefresh() {
        // Only pull-to-refresh is enabled; the load-more callback is empty, and the refresh
        // callback forwards to this fragment's onRefresh.
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableOverScrollDrag(false);
        smart_refresh.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                QuoteFundsDetailSelfSelectedFragment.this.onRefresh();
            }
        });
    }

    private void initRecyclerView() {
        rv_funds_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //监听滑动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisibleQuotes();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        adapter = new QuoteFundsAdapter(getContext());
        // The adapter receives sourceType; it is built once here and reused across refreshes
        // through setData.
        adapter.setTabType(sourceType);
        layoutManager = new LinearLayoutManager(getContext());

        rv_funds_list.setLayoutManager(layoutManager);
        rv_funds_list.setAdapter(adapter);
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(KEY_SOURCE_ARG)) {
            sourceType = bundle.getInt(KEY_SOURCE_ARG);
        }
        // sourceType is appended to the inherited tag so that each source gets a different tag;
        // this runs once from initPresenter, and a second call would append again.
        this.tag = this.tag + sourceType;
    }

    /**
     * Sources 1 and 4 compare prices from the funds data and skip quote subscription, while every
     * other source relies on subscribed quotes.
     */
    private boolean isDefaultSource() {
        return sourceType == SOURCE_TYPE_1 || sourceType == SOURCE_TYPE_4;
    }

    private boolean isIndustrySource() {
        return sourceType == SOURCE_TYPE_2;
    }

    private boolean isConceptSource() {
        return sourceType == SOURCE_TYPE_3;
    }

    /**
     * 重置所有箭头
     */
    private void resetArrows() {
        setArrow(tv_last_price, defaultArrow);
        setArrow(tv_float, defaultArrow);
        setArrow(tv_funds, defaultArrow);
    }

    /**
     * 设置TextView的箭头
     */
    private void setArrow(TextView textView, Drawable drawable) {
        //设置右边箭头图标
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 根据点击判定数据此时的排序状态（无序、升序、降序）
     */
    private void sortByColumn(TextView textView, int column) {
        // Trace for the up/down header: the first click switches column, resets the arrows and the
        // state to SORT_NONE, then steps to SORT_ASC and sorts with UpDownComparator (largest
        // first). A second click gives SORT_DESC and reverses the list. A third gives SORT_NONE
        // and restores inflow order through sortByBigIn. The arrow is updated even when fundsList
        // is empty.
        if (sortColumn != column) {
            //与上次点击的列不同就重置排序为默认顺序
            sortColumn = column;
            sortState = SORT_NONE;
            resetArrows();
            sorted = false;
        }

        if (sortState == SORT_NONE) {
            sortState = SORT_ASC;
        } else if (sortState == SORT_ASC) {
            sortState = SORT_DESC;
        } else {
            sortState = SORT_NONE;
        }

        setArrow(textView, getArrow(sortState));
        if (!ListUtils.isEmpty(fundsList)) {
            if (sortState == SORT_NONE) {
                sorted = false;
                sortByBigIn();
            } else if (sortState == SORT_ASC) {
                if (sorted) {
                    Collections.reverse(fundsList);
                } else {
                    // On the last-price column, SORT_ASC calls sortByLastPrice(true), which the
                    // comparator takes as descending, so the highest price comes first; SORT_DESC
                    // below gives the lowest first.
                    if (sortColumn == COLUMN_LAST_PRICE) {
                        sortByLastPrice(true);
                    } else if (sortColumn == COLUMN_FLOAT) {
                        sorted = true;
                        Collections.sort(fundsList, new UpDownComparator());
                    } else {
                        sorted = true;
                        sortByBigIn();
                    }
                }
            } else { //desc
                if (sortColumn == COLUMN_LAST_PRICE) {
                    sortByLastPrice(false);
                } else {
                    Collections.reverse(fundsList);
                }
            }
            // After any reorder the adapter gets the same list again. For quote-driven sources the
            // visible rows now hold different contracts, so they are resubscribed, except on the
            // last-price column.
            adapter.setData(fundsList);

            //非默认来源且不是最新价列时，重新订阅可见范围内的合约
            if (!isDefaultSource() && sortColumn != COLUMN_LAST_PRICE) {
                loadVisibleQuotes();
            }
        }
    }

    /**
     * 按照最新价排序
     */
    private void sortByLastPrice(boolean asc) {
        // sorted is set only for sources 1 and 4. asc is passed on as the comparator's descending
        // flag, and for other sources the comparator reads the live quote price.
        if (isDefaultSource()) {
            sorted = true;
        }
        if (!ListUtils.isEmpty(fundsList)) {
            Collections.sort(fundsList, new LastPriceComparator(isDefaultSource(), asc));
        }
    }

    /**
     * 默认情况下，按照资金流入量来排序
     */
    private void sortByBigIn() {
        if (!ListUtils.isEmpty(fundsList)) {
            Collections.sort(fundsList, new BigInComparator());
        }
    }

    /**
     * 根据状态获取箭头
     */
    private Drawable getArrow(int state) {
        // SORT_ASC maps to downArrow and SORT_DESC to upArrow, matching the highest-first order
        // that a first click produces.
        if (state == SORT_ASC) {
            return downArrow;
        } else if (state == SORT_DESC) {
            return upArrow;
        } else {
            return defaultArrow;
        }
    }

    /**
     * 加载可见范围内的合约
     */
    private void loadVisibleQuotes() {
        // It collects the contract of every visible row (positions 3 to 8 give six contracts) and
        // passes them to the presenter before subOn(). If either position is negative, as when no
        // row is laid out, or the list is empty, or the last position is past the end of
        // fundsList, it unsubscribes instead.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0 && !ListUtils.isEmpty(fundsList) && lastVisibleItemPosition < fundsList.size()) {
            List contracts = new ArrayList<>();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                contracts.add(fundsList.get(i).getContractVo());
            }
            presenter.setContracts(contracts);
            subOn();
        } else {
            presenter.unsubscribe();
        }
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        // The whole list is redrawn once, at the first row whose contract obj equals the update's
        // obj; with no match or an empty list, nothing is redrawn.
        String obj = staticCodeVo.getObj();
        if (!ListUtils.isEmpty(fundsList)) {
            int size = fundsList.size();
            for (int i = 0; i < size; i++) {
                QuoteFundsBean fundsBean = fundsList.get(i);
                if (fundsBean.getContractVo().getObj().equals(obj)) {
                    adapter.setData(fundsList);
                    break;
                }
            }
        }
    }

    /**
     * Same rule as updateStaticCode: one full redraw per matching update.
     */
    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        if (!ListUtils.isEmpty(fundsList)) {
            int size = fundsList.size();
            for (int i = 0; i < size; i++) {
                QuoteFundsBean fundsBean = fundsList.get(i);
                if (fundsBean.getContractVo().getObj().equals(obj)) {
                    adapter.setData(fundsList);
                    break;
                }
            }
        }
    }

    private void subscribeEvents() {
        // Bus events are observed on the main thread, and the subscription passes through
        // bindLifecycle with ON_DESTROY. Event types 1029, 4097 and 4098 trigger autoRefresh, and
        // other types are ignored.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<BaseEvent>bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        handleEvent(baseEvent);
                    }

                    public void handleEvent(BaseEvent baseEvent) {
                        switch (baseEvent.getType()) {
                            case 1029:
                            case 4097:
                            case 4098:
                                //刷新数据
                                smart_refresh.autoRefresh();
                                break;
                        }
                    }
                });
    }

    /**
     * 上涨下跌比较器
     */
    private static class UpDownComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareUpDown((QuoteFundsBean) o1, (QuoteFundsBean) o2);
        }

        public int compareUpDown(QuoteFundsBean fundsBean1, QuoteFundsBean fundsBean2) {
            // It orders by getUpDown, largest first: 2.5 against 1.0 gives a factor of 1.5 and
            // returns -1, so the 2.5 row comes first. A NaN difference is neither zero nor
            // positive and returns 1.
            double factor = fundsBean1.getUpDown() - fundsBean2.getUpDown();
            if (factor == 0.0D) {
                return 0;
            } else {
                return (factor > 0.0D) ? -1 : 1;
            }
        }
    }

    /**
     * 资金流入比较器
     */
    private static class BigInComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareBigIn((QuoteFundsBean) o1, (QuoteFundsBean) o2);
        }

        public int compareBigIn(QuoteFundsBean fundsBean1, QuoteFundsBean fundsBean2) {
            // The same largest-first rule applies on getBigIn: inflows of 5.0 and 3.0 give a
            // factor of 2.0 and return -1, putting 5.0 ahead. This is the order that sortByBigIn
            // restores.
            double factor = fundsBean1.getBigIn() - fundsBean2.getBigIn();
            if (factor == 0.0D) {
                return 0;
            } else {
                return (factor > 0.0D) ? -1 : 1;
            }
        }
    }

    /**
     * 最新价比较器
     */
    private static class LastPriceComparator implements Comparator {
        /**
         * useBasePrice picks the row's own last price over the quote's, and descending true puts
         * higher prices first.
         */
        private boolean useBasePrice;
        private boolean descending;

        @Override
        public int compare(Object o1, Object o2) {
            return compareLastPrice((QuoteFundsBean) o1, (QuoteFundsBean) o2);
        }

        /**
         * @param useBasePrice true：按照资金数据中的最新价比较，false：按照行情dyna中的最新价比较
         * @param descending   true：降序（最新价高的在前面），false：升序
         */
        public LastPriceComparator(boolean useBasePrice, boolean descending) {
            this.useBasePrice = useBasePrice;
            this.descending = descending;
        }

        public int compareLastPrice(QuoteFundsBean fundsBean1, QuoteFundsBean fundsBean2) {
            if (useBasePrice) {
                double factor = fundsBean1.getLastPrice() - fundsBean2.getLastPrice();
                if (factor == 0.0D) {
                    return 0;
                } else {
                    if (factor > 0.0D) {
                        return descending ? -1 : 1;
                    } else {
                        return descending ? 1 : -1;
                    }
                }
            } else {
                // On the quote path, a row whose contract has no dyna sorts after a row that has
                // one in either direction (it returns 1 against such a row), and two rows without
                // dyna compare equal.
                if (fundsBean1.getContractVo().getDyna() != null && fundsBean2.getContractVo().getDyna() != null) {
                    double priceFactor = fundsBean1.getContractVo().getDyna().getLastPrice() - fundsBean2.getContractVo().getDyna().getLastPrice();
                    if (priceFactor > 0.0D) {
                        return descending ? -1 : 1;
                    } else if (priceFactor == 0.0D) {
                        return 0;
                    } else {
                        return descending ? 1 : -1;
                    }
                } else if (fundsBean1.getContractVo().getDyna() == null && fundsBean2.getContractVo().getDyna() != null) {
                    return 1;
                } else if (fundsBean1.getContractVo().getDyna() != null && fundsBean2.getContractVo().getDyna() == null) {
                    return -1;
                }
                return 0;
            }
        }
    }

    private void trackPageView() {
        if (!trackingSent) {
            return;
        }
        trackingSent = false;
        EventTracker.create()
                .pageView().pageTitle("主力资金页面")
                .pageType(getPageName()).report();
    }

    private String getPageName() {
        // Maps sourceType to the page-type label sent with the page view; any value outside 1 to 5
        // gets the default label.
        switch (sourceType) {
            case 2:
                return "行业";
            case 3:
                return "概念";
            case 4:
                return "自选";
            case 1:
                return "沪深";
            case 5:
                return "地域";
            default:
                return "未知";
        }
    }

}
