/*
 * Lists stocks from a StockPresenter in a pull-to-refresh ListView, switches to an empty view when
 * there are none, and opens a diagnosis screen for a tapped row. The presenter is built in
 * initView, then initListener and every swipe refresh call its hideData. A type-2 result reaching
 * showHomeResult is copied into selectStockList, and the adapter is created the first time and
 * refreshed after that. hideLoading stops the refresh spinner, and the query button calls
 * checkTotalTab on the parent SelectStockFragment.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.SelectStockAdapter;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.listadapter.scroll.SwipeRefreshScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class StockTodayFragment extends BaseRxFragment<StockPresenter> implements SwipeRefreshLayout.OnRefreshListener , HomeContract.HomeView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.today_select_stock_view)
    LinearLayout mTodaySelectStockView;
    @BindView(R.id.select_stock_empty_view)
    LinearLayout mSelectStockEmptyView;
    @BindView(R.id.today_select_stock_lv)
    ListView mTodaySelectStockLV;

    /**
     * Null until the first result with data. OnItemClick can rely on it because the list has no
     * rows to tap before the adapter is attached.
     */
    private SelectStockAdapter adapter;
    /**
     * Reused for every result: it is cleared and refilled rather than replaced, and the adapter is
     * handed this same list.
     */
    private List<SelectStockVo> selectStockList = Lists.newArrayList();

    @Override
    protected void initView() {
        // Must run before initListener and onRefresh, which both call into the presenter.
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTodaySelectStockLV.setOnScrollListener(new SwipeRefreshScrollListener(mSwipeRefreshLayout));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_today;
    }

    @Override
    protected void initListener() {
        // Makes the same presenter call as a pull-to-refresh, so the first load and later reloads
        // follow one path.
        presenter.hideData();
    }

    @OnClick(R.id.query_total_stock_btn)
    void onClick(View view){
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.query_total_stock_btn) {
            // The cast assumes the parent is a SelectStockFragment. With no parent fragment the
            // click does nothing.
            if (getParentFragment() != null){
                ((SelectStockFragment)getParentFragment()).checkTotalTab();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @OnItemClick(R.id.today_select_stock_lv)
    void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectStockVo data = (SelectStockVo) adapter.getItem(position);
        AppNavigator.openDiagnosis(activity, data.getStockCode());
    }

    @Override
    public void showHomeResult(int type, Object... data) {
        // Only result type 2 is handled. Any other type passed to this view is ignored.
        if (type == 2) {
            // With null or empty data the previous rows stay as they are, so a load that returns
            // nothing keeps the old list visible.
            if (data != null && data.length > 0) {
                mTodaySelectStockView.setVisibility(View.VISIBLE);
                mSelectStockEmptyView.setVisibility(View.GONE);
                List< SelectStockVo > stockVoList = (List<SelectStockVo>) data[0];
                selectStockList.clear();
                selectStockList.addAll(stockVoList);
                if (adapter == null) {
                    adapter = new SelectStockAdapter(activity, R.layout.item_select_stock_list, selectStockList);
                    mTodaySelectStockLV.setAdapter(adapter);
                } else {
                    adapter.setData(selectStockList);
                }
            }
            // Checked after the copy, so an empty list also shows the empty view. For example,
            // data = [emptyList] shows the list view, clears selectStockList, and then this branch
            // hides the list again.
            if (selectStockList.isEmpty()){
                mTodaySelectStockView.setVisibility(View.GONE);
                mSelectStockEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        presenter.hideData();
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends the spinner that a swipe on the refresh layout started.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
