/*
 * Shows a paged list of research reports for one contract, which newInstance passes through the
 * arguments bundle. initView reads the contract and creates the presenter, initData builds the
 * list, and initListener requests page 1. Results come back through showStockListResult. Page 1
 * replaces the list and re-enables load-more; a later page is appended, or it turns load-more off
 * if it is empty. Refresh and load-more both set page and call requestReports.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StockListContract;
import com.quavivia.yingstock.business.quote.presenter.QuotePresenter;
import com.quavivia.yingstock.business.quote.adapter.StockReportAdapter;
import com.quavivia.yingstock.business.quote.vo.StockReportBean;
import com.quavivia.yingstock.business.widget.EmptyView;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.view.LoadMoreRecyclerView;
import com.libs.core.common.widget.recycler.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 股票研报
 */
public class StockReportFragment extends BaseRxFragment<QuotePresenter> implements StockListContract.StockListView {
    /**
     * Bundle key under which newInstance stores the ContractVo and loadArguments reads it back.
     */
    public static final String KEY_DATA = "key_data";

    @BindView(R.id.rv_stock_report)
    LoadMoreRecyclerView rv_stock_report;

    @BindView(R.id.empty_view)
    EmptyView empty_view;

    private List<StockReportBean> reports;

    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more
     * increments it.
     */
    private int page = 1;

    private ContractVo contract;
    private StockReportAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_report;
    }

    @Override
    protected void initView() {
        loadArguments();

        reports = new ArrayList<>();
        presenter = new QuotePresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    protected void initListener() {
        // Without a contract no request is made, since requestReports reads contract.getCode();
        // the list stays empty and load-more stays off.
        if (contract == null) {
            return;
        }
        page = 1;
        requestReports();
    }

    @Override
    public void showStockListResult(int requestCode, Object... extObj) {
        // Only results tagged with request code 10 update this list; other codes are ignored.
        if (requestCode == 10) {
            // First page: clearing first makes a refresh replace stale reports, and load-more is
            // switched on only once a first page has arrived.
            if (page == 1) {
                reports.clear();
                if (extObj != null && extObj.length > 0) {
                    reports.addAll((List<StockReportBean>) extObj[0]);
                }
                rv_stock_report.loadMoreEnable(true);
            } else {
                // A later page with no items marks the end: load-more is turned off and page keeps
                // its incremented value. For example, if page 3 comes back empty, page stays 3 and
                // no further load is triggered.
                List<StockReportBean> moreList = (List<StockReportBean>) extObj[0];
                if (ListUtils.isEmpty(moreList)) {
                    rv_stock_report.loadMoreEnable(false);
                } else {
                    reports.addAll(moreList);
                }
            }
            // adapter is created in initRecyclerView, so results must not arrive before initData
            // has run.
            adapter.setReports(reports);
            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        if (ListUtils.isEmpty(reports)) {
            empty_view.onShow();
        } else {
            empty_view.onHide();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestReports();
    }

    private void initRecyclerView() {
        // Load-more starts disabled so no page-2 request can fire before page 1 has loaded.
        rv_stock_report.loadMoreEnable(false);
        rv_stock_report.setLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Increments page before requesting, so the presenter receives the next page
                // number.
                page++;
                requestReports();
            }
        });
        rv_stock_report.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StockReportAdapter(getContext());
        rv_stock_report.setAdapter(adapter);
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_DATA)) {
            this.contract = (ContractVo) arguments.getSerializable(KEY_DATA);
        }
    }

    private void requestReports() {
        presenter.showPaged(contract.getCode(), page, 0);
    }

    /**
     * Stores the contract as a Serializable argument so the fragment can read it back in initView.
     */
    public static StockReportFragment newInstance(ContractVo data) {
        StockReportFragment fragment = new StockReportFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }
}
