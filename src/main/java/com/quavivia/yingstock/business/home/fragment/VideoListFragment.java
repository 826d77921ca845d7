/*
 * Shows a paged list of videos for one category in a RecyclerView and opens a tapped video's link
 * in WebActivity. initListener reads category_id from the arguments and asks the presenter for
 * page 1 through setRange. A type-14 result reaching showHomeResult replaces the list on page 1
 * and is appended on later pages. A LoadMoreWrapper around the adapter requests the next page
 * while load-more is on, and showHomeResult turns it on only when a page brings at least 10 items.
 * onRefresh restarts from page 1.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.vo.HomeVideo;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;

import java.util.List;

public class VideoListFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private com.github.nukc.LoadMoreWrapper.LoadMoreWrapper loadMoreWrapper;

    private VideoListAdapter adapter;
    private List<HomeVideo> videoList = Lists.newArrayList();
    /**
     * Page of the latest request, starting at 1. Page-1 results replace the list and later pages
     * are appended.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 when the fragment has no arguments or no category_id entry.
     */
    private int categoryId;
    /**
     * 所在栏目 tab 的位置
     */
    private int tabIndex;

    public void setPageIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    protected void initView() {
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Adapter positions are expected to match videoList, which the click handler indexes
        // directly.
        adapter = new VideoListAdapter(activity, R.layout.item_video_list_view, videoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // 分页加载更多
        loadMoreWrapper = com.github.nukc.LoadMoreWrapper.LoadMoreWrapper.with(adapter);
        // Load-more starts off with the no-more view enabled, so nothing beyond page 1 is
        // requested until a full page arrives.
        loadMoreWrapper.setListener(new com.github.nukc.LoadMoreWrapper.LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.github.nukc.LoadMoreWrapper.LoadMoreAdapter.Enabled state) {
                // pageIndex advances only while the wrapper reports load-more on, so a disabled
                // wrapper never skips a page.
                if (state.getLoadMoreEnabled()) {
                    pageIndex++;
                    presenter.setRange(pageIndex, categoryId);
                }
            }
        }).setNoMoreView(R.layout.view_no_more_data).setLoadMoreEnabled(false).setShowNoMoreEnabled(true).into(mRecyclerView);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, int position) {
                // Opens the video's go_url in WebActivity, passing a JSAppBridgeImpl inside the
                // WebVo extra.
                WebVo webVo = new WebVo(videoList.get(position).getGo_url(), new JSAppBridgeImpl(), true);
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_vo", webVo);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initListener() {
        if (getArguments() != null){
            // getInt returns 0 when the key is absent.
            categoryId = getArguments().getInt("category_id");
        }

        // The first request always uses page 1, because pageIndex starts at 1.
        presenter.setRange(pageIndex, categoryId);
    }

    @Override
    public void showHomeResult(int type, Object... data) {
        if (type == 14){
            List<HomeVideo> dataList = (List<HomeVideo>) data[0];
            // A null or empty page leaves the list unchanged, even on page 1, so a refresh that
            // returns nothing keeps the old rows.
            if (dataList != null && !dataList.isEmpty()){
                // Page 1 comes from the first load or a refresh, so it replaces the rows instead
                // of adding to them.
                if (pageIndex == 1){
                    videoList.clear();
                }
                videoList.addAll(dataList);
                adapter.notifyDataSetChanged();
            }
            // A page of at least 10 items keeps loading open. For example, page 1 with 10 items
            // turns load-more on, scrolling to the end requests page 2, and page 2 with 4 items
            // appends them and turns load-more off.
            if (dataList != null && dataList.size() >= 10){
                loadMoreWrapper.setLoadMoreEnabled(true);
            }else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }
            // Notifies the position just past the last video, for example 14 after the two pages
            // above.
            adapter.notifyItemChanged(adapter.getDataList().size());
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next non-empty result replace the list instead of appending.
        pageIndex = 1;
        presenter.setRange(pageIndex, categoryId);
    }

    /**
     * Binds each HomeVideo's cover, title, category name and view count into a row. Covers are
     * centre-cropped with 12-pixel rounded corners and show the same placeholder while loading and
     * on error.
     */
    class VideoListAdapter extends BaseRecyclerAdapter<HomeVideo>{
        // 视频封面加载配置
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.placeholder_video01)
                .error(R.drawable.placeholder_video01)
                .priority(Priority.HIGH)
                .transform(new RoundedCorners(12));

        VideoListAdapter(Context context, int layoutId, List<HomeVideo> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(CommonViewHolder helper, int position, HomeVideo homeVideo) {
            // Glide loads the cover into the row's image view with the shared request options.
            Glide.with(context)
                    .load(homeVideo.getImg_url())
                    .apply(requestOptions)
                    .into((ImageView) helper.findView(R.id.video_img));
            helper.setText(R.id.video_title, homeVideo.getTitle());
            helper.setText(R.id.category_name, homeVideo.getCategory_name());
            helper.setText(R.id.play_count, homeVideo.getView_count());
        }
    }
}
