/*
 * Shows one category's article list inside the headline pager, paging through
 * XiguaHomePresenter.updateCount(categoryId, page). Results return through onEvent with code
 * 10005: page 1 replaces the list, later pages append, and an empty page turns off load-more. Each
 * event also stops this fragment's spinners and the enclosing fragment's, so a load-more started
 * by the parent ends when the child's data arrives.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.bean.HArticleData;
import com.quavivia.yingstock.xigua.headline.adapter.RecommendArticleAdapter;
import com.quavivia.yingstock.xigua.presenter.XiguaHomePresenter;
import com.libs.core.common.base.BaseRxFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 二级频道
 *
 * */
public class SecondProgramFragment extends BaseRxFragment<XiguaHomePresenter> implements LiveCallbacks.LiveEventListener, Refreshable {
    public static final String TAG = "SecondProgramFragment";

    public static final String CATEGORY_ID_KEY = "category_id";

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.rv_second_article_list)
    RecyclerView rv_second_article_list;

    private List<HArticleData> articles;

    private String categoryId;

    private int page = 1;

    private RecommendArticleAdapter articleAdapter;

    /**
     * Reads the category id before returning the layout, so categoryId is set when initListener
     * makes the first request.
     */
    @Override
    protected int getLayoutId() {
        readArguments();

        return R.layout.fragment_second_program;
    }

    @Override
    protected void initView() {
        presenter = new XiguaHomePresenter(activity);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        articles = new ArrayList<>();

        initRefresh();
    }

    @Override
    protected void initListener() {
        presenter.updateCount(categoryId, page);
    }

    /**
     * Turns a missing or empty id into an empty string. Without arguments categoryId stays null.
     */
    @SuppressWarnings("ConstantConditions")
    private void readArguments() {
        Bundle bundle = getArguments();
        if(null == bundle) return;

        categoryId = bundle.getString(CATEGORY_ID_KEY);
        if (TextUtils.isEmpty(categoryId)) categoryId = "";

    }

    private void initRefresh() {
        smart_refresh.setEnableRefresh(true);
        // Load-more starts off. Further pages are requested through refresh(), which the parent
        // calls from its own load-more.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            SecondProgramFragment.this.onRefreshEvent(refreshLayout);
        });

        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                page++;
                presenter.updateCount(categoryId, page);
            }
        });

    }

    private void onRefreshEvent(RefreshLayout refreshLayout) {
        onRefresh();
    }

    /**
     * Moves to the next page: the first call takes page from 1 to 2, and onEvent appends the
     * result.
     */
    @Override
    public void refresh() {

        page++;
        presenter.updateCount(categoryId, page);
    }

    /**
     * The first call creates the adapter and a vertical layout manager over the shared articles
     * list, and later calls pass the same list to setArticles. The source name is set either way.
     */
    private void refreshList() {
        if (null == articleAdapter) {
            articleAdapter = new RecommendArticleAdapter(activity, articles);

            rv_second_article_list.setLayoutManager(new LinearLayoutManager(activity));
            rv_second_article_list.setAdapter(articleAdapter);
            articleAdapter.setSourceName(TAG);
        } else {
            articleAdapter.setArticles(articles);
            articleAdapter.setSourceName(TAG);
        }

    }


    @Override
    public void onRefresh() {
        // Page 1 makes onEvent replace the list instead of appending.
        page = 1;
        presenter.updateCount(categoryId, page);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(int what, Object... args) {

        // Spinners stop before the arguments are checked, so empty events still end them. The
        // parent is told too, through finishRefresh or finishRefreshing depending on its type.
        if (smart_refresh != null && smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }
        if (smart_refresh != null) {
            smart_refresh.finishLoadMore();

            if (null != getParentFragment() && getParentFragment() instanceof HRecommendFragment) {
                ((HRecommendFragment) getParentFragment()).finishRefresh();
            }

            if (null != getParentFragment() && getParentFragment() instanceof NewHRecommendFragment) {
                ((NewHRecommendFragment) getParentFragment()).finishRefreshing();
            }
        }

        if (args == null || args.length == 0) {
            return;
        }

        switch (what) {
            case 10005:
                // Null or empty data turns off load-more on any page, and the list is still
                // redrawn.
                List<HArticleData> data = (List<HArticleData>) args[0];

                if (page == 1) {
                    articles.clear();

                    if (null != data && data.size() > 0) {
                        articles.addAll(data);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                } else {
                    if (null != data && data.size() > 0) {
                        articles.addAll(data);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                }
                refreshList();
                break;
        }
    }
}
