/*
 * Shows a paged vertical video list for the channel read from the fragment arguments. The first
 * load, refresh and load-more all call loadVideoArticles, with channelId as a string and the
 * shared page value. onQuoteEvent handles event 85: it replaces videoList on page 1 and appends on
 * later pages, then sets the no-more-data state.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.HVideoData;
import com.quavivia.yingstock.xigua.master.adapter.VerticalVideoAdapter;
import com.libs.core.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VideoVerticalFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    public static VideoVerticalFragment newInstance() {
        return new VideoVerticalFragment();
    }

    /**
     * Argument key for the category; the channel is read under the separate key channel_id as an
     * int.
     */
    public final static String CATEGORY_ID = "category_id";
    private String categoryId;
    private int channelId;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.rv_video_list)
    RecyclerView rv_video_list;

    private int page = 1;
    private List<HVideoData> videoList = new ArrayList<>();
    private VerticalVideoAdapter adapter;

    @Override
    protected int getLayoutId() {
        // The arguments are read each time the layout ID is requested, before it is returned.
        readArguments();
        return R.layout.fragment_vertical_video;
    }

    @Override
    protected void initPresenter() {
        presenter = new MasterPresenter(context);
    }

    @Override
    protected void initView(Bundle bundle) {
        initRefresh();
        initAdapter();
    }

    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        categoryId = getArguments().getString(CATEGORY_ID);
        // A missing channel_id gives 0, the Bundle default. A missing or empty category becomes an
        // empty string.
        channelId = getArguments().getInt("channel_id");
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "";
        }
    }

    private void initRefresh() {
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setOnRefreshListener(refreshLayout -> onRefreshEvent(refreshLayout));
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request so that the response handler sees the new
                // page number.
                page++;
                presenter.loadVideoArticles(channelId + "", page);
            }
        });
    }

    private void onRefreshEvent(RefreshLayout refreshLayout) {
        onRefresh();
    }

    private void initAdapter() {
        if (adapter == null) {
            // The adapter gets the channel as a string and the same videoList instance that later
            // goes through setVideos.
            adapter = new VerticalVideoAdapter(context, videoList, channelId + "");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            rv_video_list.setLayoutManager(mLayoutManager);
            rv_video_list.setAdapter(adapter);
        } else {
            adapter.setVideos(videoList);
        }
    }

    @Override
    protected void lazyLoad() {
        // The first load uses the current page, which starts at 1.
        presenter.loadVideoArticles(channelId + "", page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // page is reset and load-more enabled again before the first page is reloaded.
        smart_refresh.setEnableLoadMore(true);
        presenter.loadVideoArticles(channelId + "", page);
    }

    @Override
    public void onQuoteEvent(int eventType, Object... args) {
        // Both indicators stop for every event; an event without arguments then returns with no
        // other change.
        if (smart_refresh != null && smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }
        if (smart_refresh != null && smart_refresh.isLoading()) {
            smart_refresh.finishLoadMore();
        }
        if (args == null || args.length == 0) {
            return;
        }
        if (eventType == 85) {
            if (args != null && args.length > 0) {
                List<HVideoData> tempList = (List<HVideoData>) args[0];
                // Page 1 replaces the list and later pages append. For example, page 2 with 10
                // items grows a 20-item list to 30.
                if (page == 1) {
                    videoList.clear();
                }
                videoList.addAll(tempList);
                adapter.setVideos(videoList);
                // No-more-data is set only when a page after the first comes back empty.
                if (page != 1 && tempList.isEmpty()) {
                    smart_refresh.setNoMoreData(true);
                } else {
                    smart_refresh.setNoMoreData(false);
                }
            }
        }
    }

}
