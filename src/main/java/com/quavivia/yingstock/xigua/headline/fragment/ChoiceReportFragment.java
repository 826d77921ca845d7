/*
 * Shows a paged, pull-to-refresh list of ChoiceReportData items requested through
 * XiguaHomePresenter.selectTab with the current page. Refresh sets the page to 1, and load-more
 * increments it before requesting. Each reply comes back through onEvent, which reads the same
 * page counter to rebuild the list on page 1 or append on later pages, then creates or updates the
 * adapter. An empty reply turns off load-more until the next refresh.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.bean.ChoiceReportData;
import com.quavivia.yingstock.xigua.headline.adapter.ChoiceReportAdapter;
import com.quavivia.yingstock.xigua.presenter.XiguaHomePresenter;
import com.libs.core.common.base.BaseRxFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChoiceReportFragment extends BaseRxFragment<XiguaHomePresenter> implements LiveCallbacks.LiveEventListener {
    /**
     * The source label handed to the adapter through setSource each time the list is updated.
     */
    public static final String TAG = "ChoicePublicFragment";
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_article_list)
    RecyclerView rv_article_list;
    private ChoiceReportAdapter reportAdapter;

    private BannerVo banner;

    private List<BannerVo.Category> categories;

    private List<ChoiceReportData> reports;

    /**
     * The 1-based page of the latest selectTab call, read by onEvent to decide whether to clear
     * the list.
     */
    private int page = 1;


    @Override
    protected void initView() {
        this.presenter = new XiguaHomePresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.reports = new ArrayList<>();
        setupRefresh();
    }

    @Override
    protected void initListener() {
        presenter.selectTab(page);
    }


    private void setupRefresh() {
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setOnRefreshListener(refreshLayout -> handleRefresh(refreshLayout));
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call so that the reply, e.g. for page 2, is added after the
                // items already shown.
                page++;
                presenter.selectTab(page
                );
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choice_public;
    }

    private void handleRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    /**
     * The adapter is created on the first reply together with its layout manager; later replies
     * pass the same reports list through setReports.
     */
    private void refreshAdapter() {
        if (reportAdapter == null) {
            reportAdapter = new ChoiceReportAdapter(activity, reports);
            rv_article_list.setLayoutManager(new LinearLayoutManager(activity));
            rv_article_list.setAdapter(reportAdapter);
            reportAdapter.setSource(TAG);
        } else {
            reportAdapter.setReports(reports);
            reportAdapter.setSource(TAG);
        }


    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is turned back on here because an earlier empty page may have turned it off.
        smart_refresh.setEnableLoadMore(true);
        presenter.selectTab(page);

    }


    @Override
    public void onEvent(int id, Object... objArr) {
        // Stops the refresh indicator before the payload check, so an empty event still ends it.
        smart_refresh.finishRefresh();
        if (objArr == null || objArr.length == 0) {
            return;
        }
        switch (id) {
            case 10010:
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                // An unchecked cast of the first payload element; null falls into the same
                // branches as an empty list.
                List<ChoiceReportData> article = (List<ChoiceReportData>) objArr[0];
                // Page 1 replaces the content, and later pages append. In either case an empty
                // result disables load-more, so page 4 is never requested once page 3 returns
                // nothing.
                if ((page == 1)) {
                    reports.clear();
                    if (article != null && article.size() > 0) {
                        reports.addAll(article);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                } else {

                    if (article != null && article.size() > 0) {
                        reports.addAll(article);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                }
                refreshAdapter();
                break;
        }
    }
}
