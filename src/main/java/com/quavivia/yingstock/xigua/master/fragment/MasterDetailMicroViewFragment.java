/*
 * Shows a master's short posts as a paged list with manual load-more. The adapter is built in
 * initView over the shared items list. lazyLoad and onDismiss request page 1, and each load-more
 * pull requests the next page. Every reply reaches onQuoteEvent, where event 1007 replaces the
 * list for page 1 or appends to it for later pages and sets whether more data exists. Tapping a
 * row opens that post's own screen.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.master.activity.MasterHomeMicroViewActivity;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 微观点
 */
public class MasterDetailMicroViewFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener, DismissListener {

    public static final String EXTRA_MASTER_ID = "extra_master_id";

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout      smart_refresh;
    @BindView(R.id.rv_micro_view_list)
    RecyclerView            rv_micro_view_list;

    private List<MasterDynamicBean>                                items = new ArrayList<>();
    private BaseRecyclerAdapter<MasterDynamicBean, DefaultViewHolder> adapter;

    // 嘉宾id
    private String masterId = "0";

    /**
     * Tracking channel for the load-more event; it stays null when the arguments lack the master
     * id key, because it is read inside the same check.
     */
    public String commonKey;
    // 当前列表页码
    private int page = 1;
    // 正在等待请求结果
    private boolean waitingResult;

    public static MasterDetailMicroViewFragment newInstance(String masterId,String commonKey) {
        MasterDetailMicroViewFragment fragment = new MasterDetailMicroViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MasterDetailMicroViewFragment.EXTRA_MASTER_ID, masterId);
        bundle.putString("extra_common_key",commonKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_detail_microview;
    }

    @Override
    protected void initData() {
        if (getArguments() != null && getArguments().containsKey(EXTRA_MASTER_ID)) {
            // Falls back to "0", which is also the field's default when no arguments are given.
            masterId = getArguments().getString(EXTRA_MASTER_ID, "0");
            commonKey = getArguments().getString("extra_common_key","");
        }
        presenter = new MasterPresenter(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        smart_refresh.setEnableRefresh(false);
        // Auto load-more is off, so the next page loads only when the user pulls up.
        smart_refresh.setEnableAutoLoadMore(false);
        smart_refresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> onLoadMore(refreshLayout));
        rv_micro_view_list.setLayoutManager(new LinearLayoutManager(context));
        // Builds the adapter despite the method name, and must run before setAdapter, which would
        // otherwise receive null.
        loadSelfStocks();
        rv_micro_view_list.setAdapter(adapter);
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request and is not lowered when the page comes back empty;
        // an empty page 3 leaves page at 3.
        page++;
        loadPage(false);
        trackEvent("更多微观点");

    }


    @Override
    protected void lazyLoad() {
        // Reset to page 1 so that the reply replaces the list instead of appending to it.
        page = 1;
        loadPage(true);
    }

    private void loadSelfStocks() {
        adapter = new BaseRecyclerAdapter<MasterDynamicBean, DefaultViewHolder>(context, items) {
            @Override
            protected int getViewType(int position) {
                return 0;
            }

            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_master_detail_microview;
            }

            @Override
            protected void onBindItem(DefaultViewHolder holder, MasterDynamicBean item, int viewType, int position) {

                // INVISIBLE rather than GONE hides the first row's top line view while keeping its
                // space.
                holder.findView(R.id.view_top_line).setVisibility(position==0?View.INVISIBLE:View.VISIBLE);

                holder.setText(R.id.tv_create_time, item.getCurrentTimeWord());
                holder.setText(R.id.tv_microview_content, item.getDescribe());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen for this post's id; item is captured on each
                        // bind, so a recycled holder gets a listener for its new item.
                        MasterHomeMicroViewActivity.start(context,item.getId());
                    }
                });
            }
        };

    }

    private void loadPage(boolean isRefresh) {
        if (presenter != null) {
            presenter.loadDynamicFeed(masterId, page, isRefresh);
        }
    }

    @Override
    public void onDismiss() {
        // A reload after dismissal restarts from page 1, so event 1007 clears the list before
        // adding the fresh page.
        waitingResult = true;
        page = 1;
        loadPage(false);
    }

    @Override
    public void onQuoteEvent(int event, Object... obj) {
        if (waitingResult) {
            waitingResult = false;
            if(getActivity() instanceof LifecycleListener) {
                ((LifecycleListener) getActivity()).onStart2();
            }
        }
        // Ends the load-more spinner on any incoming event, not just 1007.
        if (smart_refresh != null && smart_refresh.isLoading()) {
            smart_refresh.finishLoadMore();
        }
        switch (event) {
            case 1007: { // 微观点列表
                // Page 1 clears the list even when the reply carries no data, so an empty first
                // reply shows an empty list.
                if (page == 1) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
                if (obj != null && obj.length > 0) {
                    // obj[0] must be a List; the cast checks only that, not the element type.
                    List<MasterDynamicBean> dynamicBeanList = (List<MasterDynamicBean>) obj[0];
                    if (!ListUtils.isEmpty(dynamicBeanList)) {
                        items.addAll(dynamicBeanList);
                        adapter.setItems(items);
                    }
                    // An empty page marks the end: page 2 with 0 items disables further loading,
                    // while any non-empty page enables it again.
                    if(ListUtils.isEmpty(dynamicBeanList)) {
                        smart_refresh.setNoMoreData(true);
                    } else {
                        smart_refresh.setNoMoreData(false);
                    }
                }
                break;
            }
        }
    }


    /**
     * Reports the load-more action with commonKey as the channel.
     */
    private void trackEvent(String pageName){
        LegacyEventBuilder.create()
                .event("b_kol_personal_blog")
                .title(pageName)
                .channel(commonKey)
                .track();
    }

}
