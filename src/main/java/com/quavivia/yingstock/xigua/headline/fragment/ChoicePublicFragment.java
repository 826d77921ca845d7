/*
 * Shows a paged, pull-to-refresh list of ReportVo articles requested from XiguaHomePresenter.
 * Replies arrive through onEvent, which fills the shared articles list and then creates the
 * adapter or updates it. The page field links the steps: load-more increments it before a request,
 * refresh resets it to 1, and onEvent reads it to choose between replacing and appending.
 * setupRefresh needs the bound views, and onEvent needs the list created in initData.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.ReportVo;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.headline.adapter.ChoicePublicAdapter;
import com.quavivia.yingstock.xigua.presenter.XiguaHomePresenter;
import com.libs.core.common.base.BaseRxFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChoicePublicFragment extends BaseRxFragment<XiguaHomePresenter> implements LiveCallbacks.LiveEventListener {
    public static final String TAG = "ChoicePublicFragment";
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_article_list)
    RecyclerView rv_article_list;
    private ChoicePublicAdapter articleAdapter;

    private BannerVo banner;

    private List<BannerVo.Category> categories;

    private List<ReportVo> articles;

    /**
     * The 1-based page of the latest request; onEvent treats page 1 as a fresh load and any later
     * page as an addition.
     */
    private int page = 1;


    @Override
    protected void initView() {
        this.presenter = new XiguaHomePresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.articles = new ArrayList<>();
        setupRefresh();
    }

    @Override
    protected void initListener() {
        presenter.loadChoiceArticles(page, "18", "");

    }


    private void setupRefresh() {
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setOnRefreshListener(refreshLayout -> handleRefresh(refreshLayout));
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that onEvent appends the reply instead of
                // replacing the list; after the first load, for example, page becomes 2.
                page++;
                presenter.loadChoiceArticles(page, "18", "");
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
     * The adapter is created on the first reply, so the RecyclerView has none until data arrives.
     * Later replies hand the same articles list back through setReports.
     */
    private void refreshAdapter() {
        if (articleAdapter == null) {
            articleAdapter = new ChoicePublicAdapter(activity, articles);
            rv_article_list.setLayoutManager(new LinearLayoutManager(activity));
            rv_article_list.setAdapter(articleAdapter);
            articleAdapter.setSource(TAG);
        } else {
            articleAdapter.setReports(articles);
            articleAdapter.setSource(TAG);
        }


    }

    @Override
    public void onRefresh() {
        page = 1;
        // Re-enables load-more, which onEvent switched off once a page came back empty.
        smart_refresh.setEnableLoadMore(true);
        presenter.loadChoiceArticles(page, "18", "");

    }


    @Override
    public void onEvent(int id, Object... objArr) {
        // Ends the refresh animation even when the event carries no payload.
        smart_refresh.finishRefresh();
        if (objArr == null || objArr.length == 0) {
            return;
        }
        switch (id) {
            case 10010:
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                // The first payload element is cast unchecked to a ReportVo list; a null list is
                // treated below like an empty one.
                List<ReportVo> article = (List<ReportVo>) objArr[0];
                // Page 1 clears the list and refills it, and an empty first page disables
                // load-more. A later page appends, and an empty one also disables load-more; if
                // page 3 returns nothing, for example, no page 4 is requested.
                if ((page == 1)) {
                    articles.clear();
                    if (article != null && article.size() > 0) {
                        articles.addAll(article);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                } else {

                    if (article != null && article.size() > 0) {
                        articles.addAll(article);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                }
                refreshAdapter();
                break;
        }
    }
}
