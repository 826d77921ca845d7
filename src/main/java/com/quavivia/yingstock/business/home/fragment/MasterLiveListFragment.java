/*
 * Shows a pull-to-refresh, paged list of master items for one category and master, loaded through
 * StockPresenter. initListener reads the two ids and calls onRefresh, which asks the presenter for
 * page 1. The reply arrives in showHomeResult as type 18; it replaces the list on page 1 and
 * appends on later pages. A full page of 10 items turns load-more on, and the recycler's load-more
 * callback then calls loadNextPage for the next page. page is the shared cursor: onRefresh sets it
 * to 1, and loadNextPage increments it before each request.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.MasterLiveListAdapter;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.recycleradapter.RecyclerMultiType;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.view.LoadMoreRecyclerView;
import com.libs.core.common.music.MusicPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 直播资讯列表
 */
public class MasterLiveListFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView,
        OnRefreshListener {

    /**
     * Filled in by MasterLiveListFragment_ViewBinding from the inflated layout, and set back to
     * null by its unbind.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;
    private MasterLiveListAdapter liveListAdapter;

    /**
     * Filter ids sent with every page request. initListener turns a missing or empty argument into
     * an empty string, but both stay null when the fragment has no arguments at all.
     */
    private String categoryId, masterId;
    /**
     * Initial list handed to the adapter at construction; later pages reach the adapter through
     * setData and addData.
     */
    private List<MasterVo> masters = Lists.newArrayList();
    /**
     * 1-based page of the last request; showHomeResult reads it to choose between replacing and
     * appending.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_live_list;
    }

    @Override
    protected void initView() {
        // onRefresh and loadNextPage send no request while the presenter is null.
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        subscribeEvents();
        // Pull-to-refresh goes through this fragment's onRefresh. The layout's own load-more is
        // off because paging is driven by the recycler view's load-more listener instead.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);

        liveListAdapter = new MasterLiveListAdapter(activity, masters, new RecyclerMultiType<MasterVo>() {
            @Override
            public int getViewType(int position, MasterVo data) {
                // The server-supplied show type is used directly as the view type, so getLayoutId
                // receives that same number.
                return data.getShow_type();
            }

            @Override
            public int getTypeCount() {
                return 20;
            }

            @Override
            public int getLayoutId(int viewType) {
                // show type 2 is an audio item, every other type uses the article layout
                if (viewType == 2) {
                    return R.layout.item_master_audio_view2;
                }
                return R.layout.item_master_article_view2;
            }
        });

        // Load-more starts off and is enabled only after showHomeResult receives a full page.
        liveListAdapter.setLoadMoreEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(liveListAdapter);

        liveListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter mAdapter, int position) {
                // Only MasterVo items react to a tap, and their go_url is passed to
                // AppNavigator.openWeb.
                if (mAdapter.getItem(position) instanceof MasterVo) {
                    MasterVo vo = (MasterVo) mAdapter.getItem(position);
                    AppNavigator.openWeb((Context) activity, vo.getGo_url());
                }
            }
        });
        mRecyclerView.setLoadMoreListener(new com.libs.core.common.widget.recycler.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // This guard stops a scroll to the end from requesting another page after a short
                // or empty page has disabled load-more.
                if (liveListAdapter != null && liveListAdapter.isLoadMoreEnabled()){
                    loadNextPage();
                }
            }
        });
    }

    private void subscribeEvents() {
        // The subscription ends at ON_DESTROY. Each music player state change rebinds every row,
        // so the audio rows are redrawn against the current player state.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        handleEvent(baseEvent);
                    }

                    public void handleEvent(BaseEvent baseEvent) {
                        switch (baseEvent.getCode()) {
                            case MusicPlayer.EVENT_STATE_CHANGED:
                                if (liveListAdapter != null) {
                                    liveListAdapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        // Without arguments the ids stay null. Either way, the first page is requested at the end.
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            masterId = getArguments().getString("master_id");
            if (TextUtils.isEmpty(categoryId)) {
                categoryId = "";
            }
            if (TextUtils.isEmpty(masterId)) {
                masterId = "";
            }
        }
        onRefresh();
    }

    @Override
    public void showHomeResult(int type, Object... result) {
        switch (type) {
            // Type 18 carries the page of MasterVo items in result[0]. The refresh indicator is
            // stopped first, so it also ends for a null or empty result.
            case 18:
                mRefreshLayout.finishRefresh();
                if (result != null && result.length > 0) {
                    List<MasterVo> dataList = (List<MasterVo>) result[0];
                    if (dataList != null && !dataList.isEmpty()) {
                        if (page > 1) {
                            liveListAdapter.addData(dataList);
                        } else {
                            liveListAdapter.setData(dataList);
                        }
                        // Fewer than 10 items marks the last page. For example, a 7-item page
                        // turns load-more off, while a 10-item page keeps it on, so the next
                        // scroll to the end asks for page + 1.
                        if (dataList.size() < 10){
                            liveListAdapter.setLoadMoreEnabled(false);
                        }else {
                            liveListAdapter.setLoadMoreEnabled(true);
                        }
                    } else {
                        // An empty page also ends paging. page keeps its incremented value until
                        // the next refresh resets it.
                        liveListAdapter.setLoadMoreEnabled(false);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh from the layout takes the same path as the first load.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (presenter != null) {
            // Resetting page to 1 before the request makes the reply replace the list instead of
            // appending to it.
            page = 1;
            presenter.showDetail(page, categoryId, masterId);
        }
    }

    private void loadNextPage(){
        if (presenter != null){
            // page is incremented before the request, so showHomeResult sees page > 1 and appends.
            page++;
            presenter.showDetail(page, categoryId, masterId);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
