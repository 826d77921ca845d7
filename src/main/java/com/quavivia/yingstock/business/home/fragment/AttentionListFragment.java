/*
 * Shows a paged, refreshable list of AttentionVo entries for one period taken from the fragment
 * arguments. StockPresenter loads each page, and the results come back through showHomeResult with
 * type 32, which either replaces the list on page 1 or appends later pages. Refresh restarts at
 * page 1, and load-more asks for the page after the last one that returned data. Tapping a row
 * opens StockRateActivity with that row's code, name and the period. hideLoading closes both the
 * refresh and load-more indicators.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.content.Intent;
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
import com.quavivia.yingstock.business.home.activity.StockRateActivity;
import com.quavivia.yingstock.business.home.adapter.AttentionAdapter;
import com.quavivia.yingstock.business.home.vo.AttentionVo;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.adapter.recycler.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AttentionListFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView,
        OnLoadMoreListener, OnRefreshListener {
    
    @BindView(R.id.recycler_view)           RecyclerView           mRecyclerView;
    @BindView(R.id.refreshLayout)           SmartRefreshLayout     mRefreshLayout;
    @BindView(R.id.list_empty_view)         ConstraintLayout       mEmptyView;
    
    /**
     * The same list instance is given to the adapter and used for click lookups, so positions in
     * both refer to the same entries.
     */
    private   List<AttentionVo>    attentionList = Lists.newArrayList();
    /**
     * The page currently requested; loadedPage is the last page whose data arrived.
     */
    private   int        page = 1;
    private   int        loadedPage = 0;
    
    private AttentionAdapter adapter;
    private int     period = 1;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention_list;
    }
    
    @Override
    protected void initView() {
        // The presenter is created here, before initListener uses it for the first load.
        presenter = new StockPresenter(activity);
    }
    
    @Override
    protected void initData(Bundle savedInstanceState) {
        mRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until the first page arrives, so an empty screen cannot trigger
        // paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(AttentionListFragment.this); // 刷新监听
        mRefreshLayout.setOnLoadMoreListener(AttentionListFragment.this); // 加载监听
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerDecoration(activity, 1));
        adapter = new AttentionAdapter(getActivity(),R.layout.item_attention_view,attentionList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, int position) {
                //事件统计
                EventReporter.onEvent("wind_channel","机构关注详情页-"+attentionList.get(position).getStockname());

                //收益率详情
                Intent intent = new Intent(activity, StockRateActivity.class);
                intent.putExtra("stock_id",attentionList.get(position).getStockcode());
                intent.putExtra("stock_name",attentionList.get(position).getStockname());
                intent.putExtra("stock_period",period);
                startActivity(intent);
            }
        });
    }
    
    @Override
    protected void initListener() {
        if (getArguments() != null) {
            // If arguments exist but lack "period", Bundle.getInt returns 0, which replaces the
            // default of 1.
            period = getArguments().getInt("period");
        }
        // The first load requests page 1, and it runs only after the period has been read.
        presenter.loadAttentions(period,page);
    }
    
    @Override
    public void showHomeResult(int type, Object... args) {
        switch (type) {
            case 32:
                // A result that carries args counts as a page: page 1 clears the list first, while
                // page 3, for example, appends and sets loadedPage to 3.
                if(args.length > 0){
                    List<AttentionVo> vos = (List<AttentionVo>) args[0];
                    if (page == 1) {
                        attentionList.clear();
                    }
                    attentionList.addAll(vos);
                    loadedPage = page;
                    adapter.setDataList(attentionList);
                    mEmptyView.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(true);
                }else{
                    // A result without args on page 1 shows the empty view and turns load-more
                    // off. On later pages it marks the list as having no more data.
                    if (page == 1) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout finishRefresh) {
        page =1;
        presenter.loadAttentions(period,page);
        // Clears the no-more-data state left by an earlier last page, so load-more works again
        // after a refresh.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout finishLoadMore) {
        // The next page follows the last page that returned data, so a page that did not arrive
        // is requested again.
        page = loadedPage + 1;
        // For example, after page 2 has loaded, this requests page 3.
        presenter.loadAttentions(period,page);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The field is null after the binding's unbind, so the finish calls are skipped once the
        // views are released.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
