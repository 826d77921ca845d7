/*
 * Shows a refreshable list of stocks and keeps its rows updated with live quotes. initView gives
 * StockListAdapter the mStocks list and asks MasterPresenter for the stocks, and pull-to-refresh
 * asks again. The list comes back through onQuoteEvent with type 9. That call refills mStocks,
 * pushes it to the adapter, hands the same items to the presenter as contracts and then calls
 * subOn. Later updateDyna and updateStaticCode calls carry a code that the adapter uses to redraw
 * the matching row, and hideLoading ends the pull-to-refresh animation.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.google.common.collect.Lists;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.home.adapter.StockListAdapter;
import com.quavivia.yingstock.business.home.vo.StockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import quote.DynaOuterClass;

public class MelonGoldFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener, OnRefreshListener {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private StockListAdapter mAdapter;
    private List<StockVo> mStocks = Lists.newArrayList();
    private int mPage = 1;
    @Override
    protected void initPresenter() {
        presenter = new MasterPresenter(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_melon_gold;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter is given mStocks, the same list that onQuoteEvent later clears and refills
        // before calling replaceStocks.
        mAdapter = new StockListAdapter(activity, R.layout.item_select_stock_list, mStocks);
        mListView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // The first load is requested here, because lazyLoad is left empty.
        presenter.loadXiguaStocks();
    }

    @Override
    protected void lazyLoad() {
    }

    @OnItemClick(R.id.list_view)
    void OnItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StockVo vo = (StockVo) mAdapter.getItem(position);
        // StockVo is a ContractVo, as the addAll in submitStocks shows, so the second cast only
        // widens the type.
        AppNavigator.openContract((Context) activity, (ContractVo) vo);
    }

    private void submitStocks(List<StockVo> stocks) {
        List<ContractVo> quoteItems = Lists.newArrayList();
        // A null or empty list still reaches setContracts as an empty list, and subOn runs either
        // way.
        if(stocks != null && !stocks.isEmpty()) {
            quoteItems.addAll(stocks);
        }
        presenter.setContracts(quoteItems);
        subOn();
    }

    @Override
    public void onQuoteEvent(int type, Object... args) {
        if(type ==  9) {
            if(args != null && args.length > 0) {
                // args[0] must be a non-null List of StockVo, because the cast is unchecked and
                // the addAll below throws on null.
                List<StockVo> stocks = (List<StockVo>) args[0];
                // a reload delivers the whole list again
                mStocks.clear();
                mStocks.addAll(stocks);
                if(mAdapter != null) {
                    mAdapter.replaceStocks(mStocks);
                }
                // The presenter gets the event's own list, copied into a new ContractVo list,
                // rather than mStocks.
                submitStocks(stocks);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadXiguaStocks();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if(mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void updateStaticCode(StaticCodeVo data) {
        // getObj() supplies the first argument of refreshItem, the same slot that updateDyna fills
        // with its quote code.
        mAdapter.refreshItem(data.getObj(), mListView);
    }

    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna quote) {
        if(mAdapter != null) {
            mAdapter.refreshItem(code, mListView);
        }
    }
}
