/*
 * Shows a paged list of prediction entries for one period. StockPresenter loads the data and
 * OrganPredicateAdapter draws it from the shared predicates list. initListener reads the period
 * argument and requests page 1. Pull-to-refresh resets page to 1, and load-more increments it.
 * Every answer arrives in showHomeResult under code 31: page 1 replaces the list and later pages
 * append to it. An answer with no payload shows the empty view on page 1, or marks the end of data
 * on later pages. hideLoading closes any open spinner.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.OrganPredicateAdapter;
import com.quavivia.yingstock.business.home.vo.PredicateVo;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.adapter.recycler.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PredicateListFragment extends BaseRxFragment<StockPresenter>
        implements HomeContract.HomeView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.list_empty_view)
    ConstraintLayout mEmptyView;

    private OrganPredicateAdapter adapter;

    /**
     * Handed to the adapter and read by position in the click handler; page 1 clears it and later
     * pages append to it.
     */
    private List<PredicateVo> predicates = Lists.newArrayList();

    /**
     * 1-based page of the latest request; showHomeResult compares it with 1 to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Stays 1 when the fragment has no arguments.
     */
    private int period = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_predicate_list;
    }

    @Override
    protected void initView() {
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mRefreshLayout.setEnableRefresh(true);
        // Load-more starts off and is switched on only after a non-empty answer, so paging cannot
        // begin before the first page is shown.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerDecoration(activity, 1));
        adapter = new OrganPredicateAdapter(getActivity(), R.layout.item_predicate_view, predicates);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter recyclerAdapter, int position) {
                // The analytics label joins a fixed prefix with getInstName() of the clicked
                // entry.
                EventReporter.trackEvent("wind_channel","预测排行详情页-"+predicates.get(position).getInstName());
            }
        });
    }

    @Override
    protected void initListener() {

        if (getArguments() != null) {
            period = getArguments().getInt("period");
        }

        presenter.loadPredicates(period, page);
    }

    @Override
    public void showHomeResult(int what, Object... objs) {
        // Only result code 31 is handled; every other code is ignored.
        if (what == 31) {
            if (objs.length > 0) {
                // Unchecked cast: objs[0] must be a List<PredicateVo>, or a ClassCastException is
                // thrown here.
                List<PredicateVo> origins = (List<PredicateVo>) objs[0];
                if (page == 1) {
                    predicates.clear();
                }
                predicates.addAll(origins);
                adapter.replacePredicates(predicates);
                mEmptyView.setVisibility(View.GONE);
                // Re-enabled after every non-empty page, so a page-1 answer with entries lets the
                // next swipe request page 2.
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                // "No data" is signalled by an empty objs array, not by an empty list inside it.
                if (page == 1) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadPredicates(period, page);
        // Clears the flag set by finishLoadMoreWithNoMoreData, so load-more works again after a
        // refresh that follows the last page.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        presenter.loadPredicates(period, page);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // The binding's unbind sets mRefreshLayout to null, so this guard covers calls that arrive
        // after the views are released.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
