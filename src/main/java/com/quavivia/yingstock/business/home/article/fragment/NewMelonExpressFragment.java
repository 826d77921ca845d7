/*
 * Shows a list of express items that refreshes on pull and loads more when scrolled to the end.
 * Both paths call the presenter's showPair with a cursor pair: empty strings on refresh, and the
 * last returned id and time when paging. Results return through showHomeResult as type 11, which
 * ends the refresh, clears the loading flag, and either replaces or appends to the list depending
 * on whether a cursor id was held. The loading flag stops a second page request from starting
 * before the first one answers.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.ExpressAdapter;
import com.quavivia.yingstock.business.home.fragment.HomeFragment;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.base.BaseRxFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 快讯列表
 */
public class NewMelonExpressFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ExpressAdapter adapter;
    /**
     * Cursor id from the last response; empty means the next result is a first page and replaces
     * the list.
     */
    private String cursorId = "";
    /**
     * Cursor time sent alongside cursorId on the next page request.
     */
    private String cursorTime = "";
    /**
     * True while a page request is waiting for its result.
     */
    private boolean loading = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_melon_express;
    }

    @Override
    protected void initView() {
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end check runs only when scrolling stops, so one fling triggers at most one
                // request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisiblePosition = -1;
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    Logger.info(tag, "ChildCount: " + layoutManager.getChildCount()
                            + " lastvisiblePosition: " + lastVisiblePosition
                            + " ItemCount: " + layoutManager.getItemCount());
                    // Loads more when the last item is visible and the list is longer than the
                    // attached children. For example, 20 items with 8 attached and last visible
                    // index 19 triggers a load, but 6 items with all 6 attached do not, since 6 is
                    // not greater than 6.
                    if (layoutManager.getChildCount() > 0
                            && lastVisiblePosition >= layoutManager.getItemCount() - 1
                            && layoutManager.getItemCount() > layoutManager.getChildCount()) {
                        if (!loading) {
                            loading = true;
                            presenter.showPair(cursorId, cursorTime);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter = new ExpressAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // autoRefresh starts the refresh animation and fires the refresh listener, which loads the
        // first page.
        smart_refresh.autoRefresh();
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            // Cursors are reset before the request, so the result arrives with an empty cursorId
            // and replaces the list.
            loading = false;
            cursorId = "";
            cursorTime = "";
            presenter.showPair("", "");
        }
    }

    @Override
    public void showHomeResult(int homeParamType, Object... object) {
        if (homeParamType == 11) {
            smart_refresh.finishRefresh();
            loading = false;
            // When this list sits inside HomeFragment, the parent's loading indicator is hidden
            // too.
            if (getParentFragment()!=null && getParentFragment() instanceof HomeFragment){
                ((HomeFragment) getParentFragment()).hideLoading();
            }
            if (object != null && object.length > 0) {
                // The payload is laid out as [item list, next cursor id, next cursor time].
                List telegraphList = (List) object[0];
                // An empty cursorId means this answers a refresh, so the list is replaced;
                // otherwise the page is appended.
                if (TextUtils.isEmpty(cursorId)) {
                    adapter.replaceItems(telegraphList);
                } else {
                    adapter.appendItems(telegraphList);
                }
                String time = (String) object[2];
                // Cursors advance only on non-empty values; an empty id or time keeps the previous
                // one, so the next page request reuses it.
                if (!TextUtils.isEmpty(time)) {
                    cursorTime = (String) object[2];
                }
                String id = (String) object[1];
                if (!TextUtils.isEmpty(id)) {
                    cursorId = (String) object[1];
                }
            }
        }
    }

    private void initRefresh() {
        // The layout's own load-more is off because paging is driven by the scroll listener.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableOverScrollDrag(false);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                NewMelonExpressFragment.this.onRefresh();
            }
        });
    }
}
