/*
 * Shows a paged list of reports of one type and keeps quotes for the stocks they mention up to
 * date. Each non-empty page under result code 33 replaces the list on page 1 or is appended
 * otherwise. subscribeStocks then rebuilds stockIndex over all reports, passes the distinct
 * contracts to the presenter and calls subOn. Static-code and dyna updates look up the stock code
 * in stockIndex and redraw only the rows that mention it. Load-more asks for the page after the
 * last one that returned data, and no refresh listener is set.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.ReportAdapter;
import com.quavivia.yingstock.business.home.article.bean.ReportVo;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.adapter.recycler.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import quote.DynaOuterClass;

public class ReportListFragment extends BaseFragment<StockPresenter>
        implements HomeContract.HomeView, OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.list_empty_view)
    ConstraintLayout mEmptyView;

    private ReportAdapter adapter;

    // lower-cased stock code -> positions of the reports that mention it
    private Multimap<String, Integer> stockIndex = ArrayListMultimap.create();

    /**
     * Adapter data; the positions stored in stockIndex are indexes into this list.
     */
    private List<ReportVo> reports = Lists.newArrayList();

    private int type = 0;
    private int page = 1;
    /**
     * Last page that returned data, 0 before any; onLoadMore derives the next page from it.
     */
    private int loadedPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_list;
    }

    @Override
    protected void initView() {
        mPresenter = new StockPresenter(mContext);
        presenter = mPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Load-more stays off until the first page has arrived.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerDecoration(mContext, 1));
        adapter = new ReportAdapter(mContext, R.layout.item_report_list_view2, reports);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter recyclerAdapter, int position) {
                AppNavigator.openWeb(mContext, reports.get(position).getGoUrl());
            }
        });
    }

    @Override
    protected void initListener() {
        // Without arguments, type keeps its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        mPresenter.loadReports(type, page);
    }

    @Override
    public void showHomeResult(int what, Object... objs) {
        // Only result code 33 is handled.
        if (what == 33) {
            if (objs.length > 0) {
                List<ReportVo> origins = (List<ReportVo>) objs[0];

                // A null or empty list returns with no change: loadedPage stays put and the empty
                // view is not shown, which happens only when objs itself is empty.
                if (origins == null || origins.isEmpty()) {
                    return;
                }

                if (page == 1) {
                    reports.clear();
                }
                reports.addAll(origins);
                // Example: loadedPage 2 makes the next pull request page 3; if page 3 comes back
                // empty, loadedPage stays 2 and page 3 is asked for again.
                loadedPage = page;
                // The index is rebuilt over the whole list, because a page-1 clear restarts the
                // positions at 0.
                subscribeStocks(reports);
                adapter.setData(reports);
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                if (page == 1) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    private void subscribeStocks(List<ReportVo> reports) {
        List<ContractVo> rets = new ArrayList<>();
        // Cleared first so that positions from a replaced list do not linger.
        stockIndex.clear();
        for (int i = 0; i < reports.size(); i++) {

            List<StockMsgBean> stockMsgBeans = reports.get(i).getStockList();
            if (stockMsgBeans == null || stockMsgBeans.size() <= 0) {
                continue;
            }
            for (int j = 0; j < stockMsgBeans.size(); j++) {

                // Each stock entry must carry a contract with a non-null code, or the toLowerCase
                // calls below throw.
                ContractVo contractVo = stockMsgBeans.get(j).getContracoVo();

                // A contract is collected only the first time its lower-cased code appears. A
                // stock named in reports 0 and 4 is subscribed once but indexed as [0, 4].
                if (!stockIndex.containsKey(contractVo.getObj().toLowerCase())) {
                    rets.add(contractVo);
                }
                stockIndex.put(contractVo.getObj().toLowerCase(), i);
            }
        }

        // The contracts are handed to the presenter before subOn is called.
        mPresenter.setContracts(rets);

        subOn();
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        String code = staticCodeVo.getObj();
        if (adapter == null) {
            return;
        }
        // Keys are lower-cased on both sides, so codes match regardless of case.
        Collection<Integer> indexs = stockIndex.get(code == null ? null : code.toLowerCase());
        if (indexs == null || indexs.isEmpty()) {
            return;
        }

        for (Integer index: indexs) {
            ReportVo hotItem = reports.get(index);
            if (hotItem == null){
                continue;
            }
            // Passing the report as the payload asks the adapter for a partial rebind of that row
            // only.
            adapter.notifyItemChanged(index, hotItem);

        }
    }

    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        if (adapter == null) {
            return;
        }
        // Same lookup as updateStaticCode: every report that mentions this code is redrawn.
        Collection<Integer> indexs = stockIndex.get(obj == null ? null : obj.toLowerCase());
        if (indexs == null || indexs.isEmpty()) {
            return;
        }

        for (Integer index: indexs) {
            ReportVo hotItem = reports.get(index);
            if (hotItem == null){
                continue;
            }
            adapter.notifyItemChanged(index, hotItem);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Follows the last page that returned data, so a page that did not arrive is asked again.
        page = loadedPage + 1;
        mPresenter.loadReports(type, page);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // The binding's unbind nulls mRefreshLayout, so this guard covers calls made after the
        // views are released.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
