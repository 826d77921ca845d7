/*
 * Shows a master's video page: video classes taken from the home data and a paged list of videos
 * feed one adapter that also plays videos. lazyLoad requests both the home data and page 1,
 * load-more requests the next page, and onDismiss restarts both. Replies arrive in onQuoteEvent,
 * where event 1000 refills the classes and event 1012 fills or appends the videos, and each then
 * updates the adapter through loadSelfStocks. Playback is cleared before each page request, on
 * pause, when the pager hides the page and when the playing row scrolls away.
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
import com.quavivia.yingstock.xigua.bean.MasterDetailHomeBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.bean.MasterVideoClassBean;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.master.adapter.RMasterDetailVideoListAdapter;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 大师详情视频列表.
 */
public class MasterDetailVideoFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener, DismissListener {

    @BindView(R.id.sl_refresh)
    SmartRefreshLayout      sl_refresh;
    @BindView(R.id.rv_video_list)
    RecyclerView            rv_video_list;

    // 嘉宾id
    private String         masterId;
    /**
     * Passed to the adapter as its source and used as the tracking channel; read from the second
     * argument key.
     */
    private String channelId;

    private int               page             = 1;
    private List<MasterVideoClassBean> videoClasses = new ArrayList<>();
    private List<MasterDynamicBean> videos       = new ArrayList<>();
    private LinearLayoutManager     layoutManager;
    private RMasterDetailVideoListAdapter adapter;

    // 正在等待请求结果
    private boolean waitingResult;

    /**
     * masterId goes under "extra_common_key" and channelId under "extra_common_key2";
     * initPresenter reads the same keys, so both places must change together.
     */
    public static MasterDetailVideoFragment newInstance(String masterId, String channelId) {
        MasterDetailVideoFragment fragment = new MasterDetailVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_common_key", masterId);
        bundle.putString("extra_common_key2", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_detail_video;
    }

    @Override
    protected void initPresenter() {
        // channelId is read only when the master id key is present; otherwise both fields stay
        // null.
        if (getArguments() != null && getArguments().containsKey("extra_common_key")) {
            masterId = getArguments().getString("extra_common_key");
            channelId = getArguments().getString("extra_common_key2");
        }
        presenter = new MasterPresenter(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sl_refresh.setEnableRefresh(false);
        sl_refresh.setEnableLoadMore(true);
        // Auto load-more is on, so reaching the end of the list requests the next page without a
        // pull.
        sl_refresh.setEnableAutoLoadMore(true);
        sl_refresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> onLoadMore(refreshLayout));
        layoutManager = new LinearLayoutManager(context);
        rv_video_list.setLayoutManager(layoutManager);
        // Adds a 40pt gap between rows, converted to pixels for the current screen.
        rv_video_list.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create().size(AutoSizeUtils.pt2px(context, 40f)).build());
        rv_video_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The same rule as the home list: a playing row that leaves the screen in the
                // scroll direction stops; with p = 2 and scrolling down, a first visible row of 2
                // clears it.
                if (Math.abs(dy) > 0 && adapter.getPlayingPosition() >= 0) {
                    int p = adapter.getPlayingPosition();

                    if (dy > 0) { // 下滑
                        if (layoutManager.findFirstVisibleItemPosition() >= p) {
                            adapter.clearPlayingPosition();
                        }
                    } else if (dy < 0) { // 上滑
                        if (p >= layoutManager.findLastVisibleItemPosition()) {
                            adapter.clearPlayingPosition();
                        }
                    }
                }

            }
        });

        // Creates the adapter with the still-empty lists so that the list is attached before any
        // reply.
        loadSelfStocks();
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, and an empty reply does not roll it back.
        page++;
        loadLongHuBangAdvisory(false);
        queryStockGroups("视频-更多内容");
    }

    @Override
    protected void lazyLoad() {
        // 请求全部数据
        loadMessageCenter();
        // Reset before the request so that the event 1012 reply clears the old videos.
        page = 1;
        loadLongHuBangAdvisory(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // checkUpdate here only clears the playing position.
        checkUpdate();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser) {
            if(adapter!=null) {
                adapter.clearPlayingPosition();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDismiss() {
        if(adapter!=null) {
            adapter.clearPlayingPosition();
        }
        waitingResult = true;
        // A dismiss reloads from page 1, but passes isLoadVideo false, while lazyLoad passes true.
        page = 1;
        loadMessageCenter();
        loadLongHuBangAdvisory(false);
    }

    @Override
    public void onQuoteEvent(int event, Object... obj) {
        if (waitingResult) {
            waitingResult = false;
            if(getActivity() instanceof LifecycleListener) {
                ((LifecycleListener) getActivity()).onStart2();
            }
        }
        // Any incoming event ends a pending load-more.
        if (sl_refresh != null && sl_refresh.isLoading()) {
            sl_refresh.finishLoadMore();
        }
        switch (event) {
            case 1000: { // 首页数据（视频分类）
                if(obj != null && obj.length > 0) {
                    // Classes are replaced, not merged; a home bean without videos leaves the
                    // class list empty.
                    videoClasses.clear();
                    MasterDetailHomeBean homeBean = ((MasterDetailHomeBean)obj[0]);
                    if(homeBean!=null && !ListUtils.isEmpty(homeBean.getVideos())) {
                        videoClasses.addAll(homeBean.getVideos());
                    }
                    loadSelfStocks();
                }
                break;
            }
            case 1012: { // 视频列表
                if (obj != null && obj.length > 0) {
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        videos.clear();
                    }
                    List<MasterDynamicBean> videoList = (List<MasterDynamicBean>) obj[0];
                    if (!ListUtils.isEmpty(videoList)) {
                        videos.addAll(videoList);
                    }

                    loadSelfStocks();

                    // Page 1 always keeps loading enabled, even when empty; a later page ends
                    // loading only when it is empty, so page 3 with 0 videos sets no more data.
                    if(page==1 || (page!=1 && !ListUtils.isEmpty(videoList))) {
                        sl_refresh.setNoMoreData(false);
                    } else {
                        sl_refresh.setNoMoreData(true);
                    }
                }
                break;
            }
        }
    }

    private void loadSelfStocks() {
        if (adapter == null) {
            // masterId is parsed to an int: null or empty gives 0, and a non-numeric id makes
            // Integer.valueOf throw NumberFormatException.
            adapter = new RMasterDetailVideoListAdapter(activity, TextUtils.isEmpty(masterId) ? 0 : Integer.valueOf(masterId));
            adapter.setAlbumClasses(videoClasses);
            adapter.setVideoList(videos);
            // The source is set only when the adapter is created, since channelId comes from the
            // arguments.
            adapter.setSource(channelId);
            rv_video_list.setAdapter(adapter);
        } else {
            // Later calls hand over the same list objects again and redraw every row.
            adapter.setAlbumClasses(videoClasses);
            adapter.setVideoList(videos);
            adapter.notifyDataSetChanged();
        }
    }

    private void checkUpdate() {
        if (adapter != null) {
            adapter.clearPlayingPosition();
        }
    }

    private void loadLongHuBangAdvisory(boolean isLoadVideo) {
        if (presenter != null) {
            // Playback is cleared before every page request, so the playing position is reset
            // before the rows change.
            checkUpdate();
            presenter.loadDynamicPage(masterId, page, isLoadVideo);
        }
    }

    private void loadMessageCenter() {
        if (presenter != null) {
            presenter.loadMasterDetail2(masterId);
        }
    }

    private void queryStockGroups(String pageName){
        // Reports the load-more action with channelId as the channel.
        LegacyEventBuilder.create()
                .event("b_kol_personal_video")
                .title(pageName)
                .channel(channelId)
                .track();
    }

}
