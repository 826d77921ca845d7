/*
 * Shows one category's news as a paged list with pull-to-refresh and load-more. lazyLoad reads the
 * category id and requests page 1 through presenter.setSize(page, categoryId), refresh resets to
 * page 1, and load-more moves to the next page. Results arrive through showHomeResult with type
 * 16: page 1 replaces the list, later pages are appended, and an empty page marks the end.
 * hideLoading closes both the refresh and the load-more animations.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.NewsAdapter;
import com.quavivia.yingstock.business.home.vo.NewsVo;
import com.libs.core.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NewsListFragment extends BaseFragment<StockPresenter> implements HomeContract.HomeView, OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private int mCategoryId;
    private List<NewsVo> mItems = Lists.newArrayList();
    /**
     * mPage is the page of the latest request and starts at 1.
     */
    private int mPage = 1;
    private NewsAdapter mAdapter;

    @Override
    protected void initPresenter() {
        presenter = new StockPresenter(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsAdapter(getActivity(), R.layout.list_item_news, mItems);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoad() {
        if(getArguments() != null) {
            // Without arguments, or without this key, the id stays 0.
            mCategoryId = getArguments().getInt("category_id");
        }
        presenter.setSize(mPage, mCategoryId);
    }

    @Override
    public void showHomeResult(int type, Object... args) {
        switch (type) {
            case 16:
                List<NewsVo> newItems = (List<NewsVo>) args[0];
                if(newItems != null && !newItems.isEmpty()) {
                    // For example, after a load-more sets mPage to 2 the new items are appended,
                    // and after a refresh sets it back to 1 the list is cleared first.
                    if(mPage == 1) {
                        mItems.clear();
                    }
                    mItems.addAll(newItems);
                    mAdapter.replaceNews(mItems);
                }else{
                    // A null or empty result, even on page 1, stops further load-more until a
                    // refresh clears the flag.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        presenter.setSize(mPage, mCategoryId);
        // Clearing the no-more-data flag lets load-more work again after an earlier empty page.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so a load-more from page 1 asks for page 2.
        mPage++;
        presenter.setSize(mPage, mCategoryId);
    }
    @Override
    public void hideLoading() {
        super.hideLoading();
        if(mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
