/*
 * Shows a paged list of announcements for the one contract passed in the arguments, requesting
 * pages through QuotePresenter.showLabelTriple and receiving results of type 8. The first page is
 * requested with an empty date, from initListener and from onRefresh. Later pages send the last
 * shown notice's publish date, formatted as yyyy-MM-dd. Each incoming page goes through filterNew,
 * which keeps only ids below the running baseline lastNoticeId, so repeated notices are dropped. A
 * refresh result resets that baseline and replaces the adapter data; other results are appended.
 * noticeList is then re-read from the adapter.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StockListContract;
import com.quavivia.yingstock.business.quote.presenter.QuotePresenter;
import com.quavivia.yingstock.business.quote.adapter.StockNoticeAdapter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.recycleradapter.LoadMoreRecyclerAdapter;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.common.view.LoadMoreRecyclerView;
import com.libs.core.common.widget.recycler.listener.OnLoadMoreListener;
import com.libs.core.web.StockNoticeVo;

import java.util.ArrayList;
import java.util.List;

public class StockNoticeFragment extends BaseRxFragment<QuotePresenter> implements StockListContract.StockListView {


    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;

    private ContractVo contract;
    /**
     * Points at the adapter's own data list after each result, so onLoadMore reads the notice that
     * is actually shown last.
     */
    private List<StockNoticeVo> noticeList;
    private StockNoticeAdapter adapter;
    /**
     * Smallest announcement id accepted so far; 0 means no baseline, and the next notice is taken
     * unconditionally.
     */
    private long lastNoticeId;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @param extra 扩展参数
     * @return fragment.
     */
    public static StockNoticeFragment newInstance(ContractVo extra) {
        StockNoticeFragment fragment = new StockNoticeFragment();
        Bundle args = new Bundle();
        args.putSerializable("page_extra", extra);
        fragment.setArguments(args);
        return fragment;
    }

    public StockNoticeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contract = (ContractVo) getArguments().getSerializable("page_extra");
        }
        if (contract == null) {
            activity.finish();
        }
    }

    @Override
    protected void initView() {
        presenter = new QuotePresenter(activity);
    }

    @Override
    protected void initData(Bundle bundle) {
        if (adapter == null) {
            adapter = new StockNoticeAdapter(activity, R.layout.list_item_stock_news, noticeList);
        }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (noticeList != null && !noticeList.isEmpty() && adapter != null && adapter.isLoadMoreEnabled()) {
                        // The cursor is only a day, so the next page can repeat notices from that
                        // day; filterNew drops those whose ids are not below the baseline.
                        String time = TimeUtils.formatDate(noticeList.get(noticeList.size() - 1).getPUBLISHDATE(), "yyyy-MM-dd") ;
                        presenter.showLabelTriple(contract.getMarket().toLowerCase(), contract.getCode(), time);
                    }
                }
            });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, int position) {
                StockNoticeVo notice = (StockNoticeVo) baseRecyclerAdapter.getItem(position);
                if (notice != null) {
                    EventReporter.reportEvent("stock_notice", notice.getANNOUNMT2());
                    // The announcement id is turned into a string because openAnnouncement takes
                    // the id as text.
                    AppNavigator.openAnnouncement(activity, notice.getANNOUNMTID() + "");
                }
            }
        });

    }

    @Override
    protected void initListener() {
        // Loads the first page as soon as listeners are set up; unlike onRefresh, this call has no
        // null check on presenter or contract.
        presenter.showLabelTriple(contract.getMarket().toLowerCase(), contract.getCode(), "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_news;
    }


    @Override
    public void onRefresh() {
        if (presenter != null && contract != null) {
            presenter.showLabelTriple(contract.getMarket().toLowerCase(), contract.getCode(), "");
        }
    }

    @Override
    public void showStockListResult(int type, Object... args) {
        // 8: result of the stock notice request
        if (type == 8) {
            if (getParentFragment() != null && getParentFragment() instanceof StockPortFragment) {
                ((StockPortFragment)getParentFragment()).hideLoading();
            }
            if (args != null && args.length > 0) {
                // An empty cursor means refresh: the id baseline is cleared before filtering.
                if (TextUtils.isEmpty((String) args[1])) {
                    // The baseline must be cleared before filtering, or a refreshed page with ids
                    // at or above the old baseline would be filtered out entirely.
                    lastNoticeId = 0;
                }
                List<StockNoticeVo> list = filterNew((List<StockNoticeVo>) args[0]);
                // Paging stays on only if filtering left something: a page made entirely of
                // already-shown ids stops further requests.
                adapter.setLoadMoreEnabled(!list.isEmpty());
                // On refresh the list is replaced and paging is reopened, whatever the page size.
                if (TextUtils.isEmpty((String) args[1])) {
                    adapter.setData(list);
                    // A refresh always reopens paging, even if it returned nothing new, and resets
                    // the view's loading state when the view is bound.
                    adapter.setLoadMoreEnabled(true);
                    if (mRecyclerView != null) {
                        mRecyclerView.resetLoading(false);
                    }
                } else {
                    adapter.appendData(list);
                }
                noticeList = adapter.getDataList();
            }
        }
    }

    /**
     * 过滤出新值
     * @param list need filter
     * @return new list
     */
    private List<StockNoticeVo> filterNew(List<StockNoticeVo> list) {
        List<StockNoticeVo> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StockNoticeVo notice = list.get(i);
            if (lastNoticeId == 0) {
                lastNoticeId = list.get(i).getANNOUNMTID();
                result.add(notice);
            } else if (notice.getANNOUNMTID() < lastNoticeId){
                lastNoticeId = notice.getANNOUNMTID();
                result.add(notice);
            }
        }
        return result;
    }
}
