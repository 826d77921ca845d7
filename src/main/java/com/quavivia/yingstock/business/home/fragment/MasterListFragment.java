/*
 * Shows a paged, pull-to-refresh ListView of masters, filtered by a category id and a master id
 * taken from the fragment arguments. Refresh and load-more both call presenter.showDetail with a
 * page number. Replies return through showHomeResult with code 18, where the page number decides
 * between replacing and appending rows, and hideLoading ends both refresh indicators. Each row's
 * layout is picked from its show_type, and music player state changes redraw the list.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.MasterListViewAdapter;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.listadapter.ListMultiType;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.music.MusicPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * @ClassName MasterListFragment
 * @Description 大咖列表
 */
public class MasterListFragment extends BaseFragment<StockPresenter> implements HomeContract.HomeView,
        OnLoadMoreListener, OnRefreshListener {

    private MasterListViewAdapter adapter;
    private List<MasterVo> masterList = Lists.newArrayList();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_view)
    ListView mListView;
    /**
     * page is the page last requested; loadedPage is the last page that returned rows, 0 until the
     * first non-empty reply.
     */
    private int page = 1;
    private int loadedPage = 0;
    private String categoryId;
    private String masterId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_list;
    }

    @Override
    protected void initView() {
        presenter = new StockPresenter(context);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        subscribeEvents();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        adapter = new MasterListViewAdapter(context, masterList, new ListMultiType<MasterVo>() {
            @Override
            public int getLayoutId(int position, MasterVo item) {
                return layoutIdOf(position, item);
            }

            @Override
            public int getTypeCount() {
                // The view type is the raw show_type, so show_type values must fit within the 20
                // types declared here.
                return 20;
            }

            @Override
            public int getViewType(int position, MasterVo item) {
                return viewTypeOf(position, item);
            }

            public int layoutIdOf(int position, MasterVo item) {
                // Show type 2 uses the audio row; every other value, including unknown ones, uses
                // the article row.
                if (item.getShow_type() != 2) {
                    return R.layout.item_master_article_view2;
                } else {
                    return R.layout.item_master_audio_view2;
                }
            }

            public int viewTypeOf(int position, MasterVo item) {
                return item.getShow_type();
            }

        });
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Missing or empty arguments become empty strings; with no arguments Bundle at all, both
        // stay null.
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
        // The first load reuses the pull-to-refresh path; the null layout is never read by
        // onRefresh.
        onRefresh(null);
    }

    @Override
    public void showHomeResult(int code, Object... datas) {
        switch (code) {
            // Code 18 carries one page of masters. The first page replaces the rows, even when it
            // is empty; null or empty later pages are ignored, and the others are appended.
            case 18:
                if (datas != null && datas.length > 0) {
                    List<MasterVo> data = (List<MasterVo>) datas[0];
                    if (data != null && !data.isEmpty()) {
                        if (page == 1) {
                            masterList.clear();
                        }
                        adapter.addData(data);
                        // For example, load-more with loadedPage 2 requests page 3, and loadedPage
                        // becomes 3 only if that reply held rows.
                        loadedPage = page;
                    } else if (page == 1) {
                        masterList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    private void subscribeEvents() {
        RxBus.getDefault().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onEvent(((BaseEvent) o));
                    }

                    public void onEvent(BaseEvent baseEvent) {
                        switch (baseEvent.getType()) {
                            // Only player state changes matter here; other bus events are ignored.
                            case MusicPlayer.EVENT_STATE_CHANGED:
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting page to 1 makes the next code-18 reply replace the rows, and clearing the
        // no-more-data flag lets load-more work again.
        page = 1;
        presenter.showDetail(page, categoryId, masterId);
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The next page follows the last page that returned data, so a page that did not arrive
        // is requested again.
        page = loadedPage + 1;
        // For example, with loadedPage 3 this asks for page 4; if page 4 comes back empty, the
        // next load-more asks for page 4 again.
        presenter.showDetail(page, categoryId, masterId);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both indicators are finished, whichever one was running.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
