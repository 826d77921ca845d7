/*
 * Shows a paged list of news items for the one contract passed in the fragment arguments,
 * requesting pages through QuotePresenter.showTriple and receiving them in showStockListResult.
 * onCreate reads the contract and closes the host activity if there is none. initListener triggers
 * the first request with an empty time. Scrolling to the end requests the next page, using the
 * last item's update time. Results of type 7 either replace or extend newsList, depending on
 * whether the second result argument is empty, and the adapter gets a copy of the list. Tapping an
 * item reports an event and opens its URL in a web page.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StockListContract;
import com.quavivia.yingstock.business.quote.presenter.QuotePresenter;
import com.quavivia.yingstock.business.quote.adapter.StockNewsAdapter;
import com.quavivia.yingstock.business.quote.vo.StockNewsVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.recycleradapter.LoadMoreRecyclerAdapter;
import com.libs.core.common.view.LoadMoreRecyclerView;
import com.libs.core.common.widget.recycler.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StockNewsFragment extends BaseRxFragment<QuotePresenter> implements StockListContract.StockListView{


    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;

    /**
     * Read in onCreate from the "page_extra" argument; its lowercased market and its code go into
     * every news request.
     */
    private ContractVo contract;
    /**
     * Holds every loaded page in order. The last entry's update time is the cursor for the next
     * page.
     */
    private List<StockNewsVo> newsList = new ArrayList<>();
    private StockNewsAdapter adapter;

    private boolean isLoaded = false;



    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @param extra 扩展参数
     * @return fragment.
     */
    public static StockNewsFragment newInstance(ContractVo extra) {
        // The key "page_extra" must match the one onCreate reads, or the contract is lost and the
        // activity is finished.
        StockNewsFragment fragment = new StockNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable("page_extra", extra);
        fragment.setArguments(args);
        return fragment;
    }

    public StockNewsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contract = (ContractVo) getArguments().getSerializable("page_extra");
        }
        // No request can be built without a contract, so the host activity is closed instead.
        if (contract == null) {
            activity.finish();
        }
    }

    @Override
    protected void initView() {
        // The presenter exists only from here on; onRefresh checks it for null because it can be
        // called before this.
        presenter = new QuotePresenter(activity);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The adapter is created only on the first call; a recreated view gets it, the list setup
        // and the click listener again.
        if (adapter == null) {
            adapter = new StockNewsAdapter(activity, R.layout.list_item_stock_news, newsList);
        }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Paging needs a last item to take the cursor from, and an adapter that still
                    // allows loading more; after a short page (fewer than 20 items) this stays
                    // false.
                    if (newsList != null && !newsList.isEmpty() && adapter != null && adapter.isLoadMoreEnabled()) {
                        // The oldest loaded item's update time is passed as the third argument, so
                        // the request continues after what is already shown instead of starting
                        // over.
                        String time = newsList.get(newsList.size() - 1).getUpdate_time();
                        presenter.showTriple(contract.getMarket().toLowerCase(), contract.getCode(), time);
                    }
                }
            });
        // The listener is set again each time initData runs, so a recreated view keeps working
        // clicks.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, int position) {
                StockNewsVo news = (StockNewsVo) baseRecyclerAdapter.getItem(position);
                if (news != null) {
                    // The title is reported under "stock_news" before the URL, passed through
                    // UrlBuilder, is opened.
                    EventReporter.reportEvent("stock_news", news.getTitle());
                    AppNavigator.openWeb((Context) activity, UrlBuilder.build(news.getUrl()));
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // The first page is loaded here, through the same path as a manual refresh.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_news;
    }


    @Override
    public void onRefresh() {
        if (presenter != null && contract != null) {
            // An empty time asks for the first page; showStockListResult sees it come back empty
            // and clears the old list.
            presenter.showTriple(contract.getMarket().toLowerCase(), contract.getCode(), "");
        }
    }

    @Override
    public void showStockListResult(int type, Object... args) {
        // 7: result of the stock news request
        if (type == 7) {
            // When this fragment sits inside StockPortFragment, that parent's loading indicator is
            // hidden as soon as any news result arrives.
            if (getParentFragment() != null && getParentFragment() instanceof StockPortFragment) {
                ((StockPortFragment)getParentFragment()).hideLoading();
            }
            if (args != null && args.length > 0) {
                List<StockNewsVo> list = (List<StockNewsVo>) args[0];
                // A full page keeps paging on: 20 items enable it, while 13 disable it, so the
                // next scroll to the end sends no request.
                adapter.setLoadMoreEnabled(list.size() >= 20);
                // An empty second argument marks a refresh result, so old items are dropped before
                // the new page is added.
                if (TextUtils.isEmpty((String) args[1])) {
                    newsList.clear();
                }
                newsList.addAll(list);
                // A fresh copy is handed over, so the adapter's list and newsList stay separate
                // objects.
                adapter.setData(new ArrayList<>(newsList));
            }
        }
    }
}
