/*
 * Shows one category's videos as a paged list: a two-column grid when the direction argument is 2,
 * a single column otherwise. initView creates the presenter. initListener, pull-to-refresh and
 * load-more then call its updateBadge with the category id and the current page. onEvent handles
 * type 10006 results: page 1 replaces the shared videos list, later pages append to it, and an
 * empty page turns load-more off. updateAdapter then shows the list.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.bean.HVideoData;
import com.quavivia.yingstock.xigua.headline.adapter.VideoAdapter;
import com.quavivia.yingstock.xigua.master.adapter.FeedVideoAdapter;
import com.quavivia.yingstock.xigua.presenter.XiguaHomePresenter;
import com.libs.core.common.base.BaseRxFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 视频 二级 fragment
 */

public class VideoSecondFragment extends BaseRxFragment<XiguaHomePresenter> implements LiveCallbacks.LiveEventListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.rv_video_list)
    RecyclerView rv_video_list;
    /**
     * Backing list handed to the adapter; it is created in initData and refilled in onEvent.
     */
    private List<HVideoData> videos;
    public static final String ARG_CATEGORY_ID="category_id";
    public static final String ARG_DIRECTION="direction";
    private RecyclerView.Adapter adapter;

    /**
     * A value of 2 selects the grid and FeedVideoAdapter. Any other value, including 0 when the
     * argument is missing, selects VideoAdapter.
     */
    private int direction;

    private String categoryId;
    /**
     * One-based page sent with each request; onRefresh sets it back to 1 and load-more raises it
     * by one.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        // Arguments are read before the layout id is returned, so categoryId and direction are
        // ready when requests and the adapter use them.
        readArguments();
        return R.layout.fragment_second_video;
    }

    @Override
    protected void initView() {
        presenter = new XiguaHomePresenter(activity);
    }

    @Override
    protected void initData(Bundle args) {
        videos = new ArrayList<>();
        initRefresh();
    }

    private void readArguments() {
        // Without arguments, categoryId stays null and direction stays 0.
        if (getArguments() == null ) {
            return ;
        }
        categoryId = getArguments().getString(ARG_CATEGORY_ID);
        direction = getArguments().getInt(ARG_DIRECTION);
        // A null or empty id from the arguments becomes an empty string.
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "";
        }
    }

    /**
     *  刷新与加载
     */
    private void initRefresh() {
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            onRefreshRequested(refreshLayout);
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so after page 1 a load-more asks for page
                // 2.
                page++;
                presenter.updateBadge(categoryId, page);
            }
        });
    }


    private void onRefreshRequested(RefreshLayout refreshLayout) {
        onRefresh();
    }

    private void updateAdapter() {
        // The adapter and layout manager are created once, on the first result; direction then
        // fixes which adapter class the casts below expect.
        if (adapter == null) {
            if (direction == 2) {
                adapter = new FeedVideoAdapter(activity, videos, "");
                rv_video_list.setLayoutManager(new GridLayoutManager(activity, 2));
            } else {
                adapter = new VideoAdapter(activity, videos);
                rv_video_list.setLayoutManager(new LinearLayoutManager(activity));
            }
            rv_video_list.setAdapter(adapter);
        } else {
            if (direction == 2) {
                ((FeedVideoAdapter) adapter).setVideos(videos);
            } else {
                ((VideoAdapter) adapter).setVideos(videos);
            }
        }
    }

    @Override
    protected void initListener() {
        presenter.updateBadge(categoryId, page);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next result replace the list. Load-more is turned on
        // again in case an earlier empty page turned it off.
        page = 1;
       smart_refresh.setEnableLoadMore(true);
        presenter.updateBadge(categoryId, page);
    }

    @Override
    public void onEvent(int type, Object... response) {
        // Stopping the refresh before the empty check keeps the spinner from hanging when a
        // response carries no data.
        smart_refresh.finishRefresh();
        if(response == null || response.length ==0)
        {
            return ;
        }
        switch (type) {
            case 10006:   //二级视频接口推送
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                List<HVideoData> videoDataList = (List<HVideoData>)response[0];
                // Example: on page 1 an empty result clears the list and disables load-more; on
                // page 3 an empty result keeps the items already shown and only disables
                // load-more.
                if (page == 1) {
                    videos.clear();
                    if (videoDataList != null && videoDataList.size() > 0) {
                        videos.addAll(videoDataList);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                } else {
                    if (videoDataList != null && videoDataList.size() > 0) {
                        videos.addAll(videoDataList);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                }
                // Runs even when nothing was added, so a page-1 clear reaches the screen.
                updateAdapter();
                break;

        }
    }



}
