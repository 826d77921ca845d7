/*
 * Shows the constituent stocks of one contract and keeps live quotes subscribed only for the rows
 * on screen. The contract arrives through the fragment arguments. subOn asks the presenter for the
 * whole constituent list, and updateContracts loads it into the adapter, broadcasts it on RxBus
 * and subscribes the visible rows. A one-second timer re-sorts the list in place by the active
 * key, name or price, and re-subscribes only when the visible rows change. Tapping a column header
 * switches or flips the sort, and the visible arrow icon records which key is active.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteCallbacks;
import com.quavivia.yingstock.business.quote.presenter.QuoteDataPresenter;
import com.quavivia.yingstock.business.quote.adapter.SelfListRecyclerAdapter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.SortUtils;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.StockEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.view.LoadMoreRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import quote.DynaOuterClass;

/**
 * 成分股
 */

public class CompositionStockFragment extends BaseRxFragment<QuoteDataPresenter> implements QuoteCallbacks.TradeStatusListener {

    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.arrow_image)
    ImageView mArrowImage;


    @BindView(R.id.ivPriceSort)
    ImageView ivPriceSort;
    //列表
    private SelfListRecyclerAdapter adapter;

    /**
     * The manager actually attached to the recycler, so the visible-position queries in
     * reportVisibleStocks read the live layout.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The last visible list sent to the presenter. It is null until the first report, so the first
     * report always goes through.
     */
    private List<ContractVo> reportedStocks;

    /**
     * Sort directions. true shows bk_arrow_down and false shows bk_arrow_up. Leaving a key resets
     * that key's flag to false.
     */
    private boolean nameSortAscending = true;
    private boolean priceSortAscending = true;

    /**
     * Stores the contract under "page_extra", the key onCreate reads back.
     */
    public static CompositionStockFragment newInstance(ContractVo contractVo) {
        CompositionStockFragment fragment = new CompositionStockFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_extra", contractVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ContractVo contract;
    private String market;
    private String code;

    /**
     * Without a contract the host activity is finished and market and code stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contract = (ContractVo) getArguments().getSerializable("page_extra");
        }

        if (null == contract) {
            activity.finish();
            return;
        }
        market = contract.getMarket();
        code = contract.getCode();
    }

    /**
     * Only the presenter is created here; all list setup happens in initData.
     */
    @Override
    protected void initView() {
        presenter = new QuoteDataPresenter(getContext());
    }

    @Override
    protected void initData(Bundle arguments) {
        // The adapter starts empty and is filled by updateContracts.
        adapter = new SelfListRecyclerAdapter(activity, R.layout.list_item_stock, Lists.newArrayList());


        // This manager is replaced a few lines below by layoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // Opens the tapped contract and logs a navigation event for the constituent module.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter recyclerAdapter, int position) {
                ContractVo item = (ContractVo) recyclerAdapter.getItem(position);
                AppNavigator.openContract(activity, item);

                EventTracker.create().newEvent()
                        .setEventName( "前往行情详情页")
                        .setPageName( "行情详情页")
                        .setStockObj( item.getObj())
                        .setModuleName("成份股")
                        .report();
            }
        });


        //默认显示名称排序箭头
        mArrowImage.setVisibility(View.VISIBLE);

        // Replaces the earlier manager so the layoutManager field is the one the recycler uses.
        // Position lookups would be meaningless if it were detached.
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        // Subscribes the visible rows only once scrolling has stopped, not on every scroll frame.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleStocks();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Starts the one-second re-sort timer.
     */
    @Override
    protected void initListener() {
        startPriceRefresh();
    }


    /**
     * Worked example: the name arrow is visible and the user taps the price header.
     * updateSortIcons(true) hides the name arrow, shows the price arrow and sets nameSortAscending
     * to false. priceSortAscending then flips from true to false, so the icon shows bk_arrow_up
     * and the list sorts with ascending false.
     */
    @OnClick({R.id.name_stock, R.id.name_plate})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.name_stock: //股票
                // Runs before the flip, so switching back to name resets its flag to false, and
                // the flip then makes it true.
                updateSortIcons(false);
                nameSortAscending = !nameSortAscending;
                if (nameSortAscending) {
                    mArrowImage.setImageResource(R.drawable.bk_arrow_down);
                } else {
                    mArrowImage.setImageResource(R.drawable.bk_arrow_up);
                }
                if (null != adapter) {
                    SortUtils.sortByName(adapter.getDataList(), nameSortAscending);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.name_plate: //板块
                updateSortIcons(true);
                priceSortAscending = !priceSortAscending;
                if (priceSortAscending) {
                    ivPriceSort.setImageResource(R.drawable.bk_arrow_down);
                } else {
                    ivPriceSort.setImageResource(R.drawable.bk_arrow_up);
                }
                if (null != adapter) {
                    // Sorts the adapter's own list in place, then redraws.
                    SortUtils.sortByPrice(adapter.getDataList(), priceSortAscending);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_composition_stock;
    }

    /**
     * interval emits every second, observeOn moves the work to the main thread, and bindLifecycle
     * ties disposal of the timer to the fragment's lifecycle.
     */
    private void startPriceRefresh() {
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        if (adapter != null) {
                            // The visible arrow decides the key: the price icon means price sort,
                            // otherwise name sort.
                            if (ivPriceSort.getVisibility() == View.VISIBLE) {//按价格排序
                                SortUtils.sortByPrice(adapter.getDataList(), priceSortAscending);
                            } else {
                                SortUtils.sortByName(adapter.getDataList(), nameSortAscending);
                            }
                            adapter.notifyDataSetChanged();
                            // Re-sorting can bring other contracts into view; only then are they
                            // subscribed, and not while paused.
                            if (isResumed()) {
                                reportVisibleStocks(true);
                            }
                        }
                    }
                });
    }

    /**
     * Requests the full constituent range for this contract, from start id 0 up to
     * Integer.MAX_VALUE.
     */
    @Override
    public void subOn() {
        ContractVo sub = new ContractVo(code, market);
        sub.setStartId(0);
        sub.setEndId((long) Integer.MAX_VALUE);
        presenter.subscribeInstList(sub);
    }

    /**
     * Replaces the adapter data and broadcasts the same list on RxBus as StockEvent 8224 under
     * "bk_element_stock".
     */
    @Override
    public void updateContracts(String contract, List<ContractVo> list) {
        adapter.setData(list);
        StockEvent stockEvent = new StockEvent(8224);
        stockEvent.putExtra("bk_element_stock", (Serializable) list);
        RxBus.getInstance().post(stockEvent);
        // Posting delays the visible-row lookup until after the recycler has laid out the new
        // data; before layout the positions would be -1 or stale.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                reportVisibleStocks();
            }
        });
    }

    /**
     * The passed value is not read. The whole list is redrawn on each update, and the same holds
     * for updateDyna.
     */
    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateDyna(String contractId, DynaOuterClass.Dyna dyna) {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    //订阅可见股票的行情
    private void reportVisibleStocks() {
        // Resubscribes even if the visible rows have not changed.
        reportVisibleStocks(false);
    }

    /**
     * Worked example: first 3 and last 9 give rows 3 to 9, seven contracts. These are handed to
     * the presenter with setContracts and then subscribed.
     */
    private void reportVisibleStocks(boolean onlyIfChanged) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        List<ContractVo> stockList = adapter.getDataList();
        // Both positions are -1 when nothing is laid out. The last < size check skips a layout
        // left over from a longer list.
        if (first >= 0 && last >= 0 && !ListUtils.isEmpty(stockList) && last < stockList.size()) {
            List<ContractVo> visibleStocks = new ArrayList<>();
            for (int i = first; i <= last; ++i) {
                visibleStocks.add(stockList.get(i));
            }
            // List.equals compares element by element in order, so the same rows in a new order
            // count as a change.
            if (onlyIfChanged && visibleStocks.equals(reportedStocks)) {
                return;
            }
            reportedStocks = visibleStocks;
            presenter.setContracts(visibleStocks);
            presenter.subscribe();
        }
    }

    /**
     * Only swaps icons when switching keys. The key being left has its flag reset to false;
     * tapping the active key changes no visibility.
     */
    private void updateSortIcons(boolean isPriceSort) {
        if (isPriceSort && mArrowImage.getVisibility() == View.VISIBLE) {
            mArrowImage.setVisibility(View.GONE);
            ivPriceSort.setVisibility(View.VISIBLE);
            nameSortAscending = false;
        } else if (!isPriceSort && ivPriceSort.getVisibility() == View.VISIBLE) {
            ivPriceSort.setVisibility(View.GONE);
            mArrowImage.setVisibility(View.VISIBLE);
            priceSortAscending = false;
        }
    }
}
