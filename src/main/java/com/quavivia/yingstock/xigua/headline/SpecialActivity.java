/*
 * Shows a topic page made of a header with an image, title and description, a horizontal row of
 * sub-category chips, and a paged article list. initViewData reads the topic id from the intent
 * and wires load-more, the event bus, the top bar and the scroll fading. loadData then asks the
 * presenter for both the header and page 1 of the articles. The answers return through onEvent,
 * keyed by event code: one fills the header and the chips, the other fills articleList. Tapping a
 * chip opens SecondProgramActivity for that sub-category, and start builds the intent carrying the
 * id extra that initViewData reads.
 */
package com.quavivia.yingstock.xigua.headline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.bean.SpecialDetailData;
import com.quavivia.yingstock.xigua.bean.SpecialListData;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.headline.adapter.CategoryAdapter;
import com.quavivia.yingstock.xigua.headline.adapter.CategoryClickListener;
import com.quavivia.yingstock.xigua.headline.adapter.SecondArticleAdapter;
import com.quavivia.yingstock.xigua.presenter.XiguaHomePresenter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.lib.mvvm.util.StatusBarUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题--一级
 */
public class SpecialActivity extends BaseRxActivity<XiguaHomePresenter> implements LiveCallbacks.LiveEventListener {

    /**
     * Given to the article adapter as its source name.
     */
    public static final String TAG = "SpecialActivity";

    public NBSTraceUnit traceUnit;

    @BindView(R.id.topbar)
    CommonTopBarComponent topbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler_view_second_column)
    RecyclerView recycler_view_second_column;
    @BindView(R.id.recycler_view_article)
    RecyclerView recycler_view_article;
    @BindView(R.id.layout_constraint)
    ConstraintLayout layout_constraint;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.layout_scrollview)
    NestedScrollView layout_scrollview;
    @BindView(com.alrevel.share.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * 专题id
     */
    private String specialId;

    /**
     * Null until the first header answer arrives; after that it holds the header title, or an
     * empty string. Used for the top bar and as the adapter's secondary tag.
     */
    private String specialTitle;

    /**
     * 一级专题文章adapter
     */
    private SecondArticleAdapter articleAdapter;

    /**
     * Single list instance owned by this screen; onEvent clears it or appends to it, and the
     * adapter receives this same instance.
     */
    private List<SpecialListData> articleList;

    /**
     * 二级栏目集合
     */
    private List<SpecialDetailData.CategoryBean> categories;

    /**
     * Created once in initColumnList; header answers replace its items.
     */
    private CategoryAdapter columnAdapter;

    /**
     * Page of the latest article request, shared by load-more, onRefresh and the bus reload.
     */
    private int page = 1;
    /**
     * Cleared on the first header answer, so the detail-view event is sent once per activity
     * instance.
     */
    private boolean firstReport = true;


    @Override
    protected void initPresenter() {
        mPresenter = new XiguaHomePresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // This is the extra that start puts in; if the activity is opened without it, specialId is
        // null.
        specialId = getIntent().getStringExtra("id");
        StatusBarUtils.setTranslucentStatus(this);

        // Created before any request is made, so onEvent has a list to fill.
        articleList = new ArrayList<>();

        // initTopBar creates columnAdapter, which onEvent writes into for the header answer, so it
        // runs before loadData.
        initSmartRefresh();
        subscribeEvents();
        initTopBar();
        loadData();
    }

    /**
     * 获取网络数据
     */
    private void loadData() {
        // When there is no presenter, both requests are skipped and the page stays empty.
        if (mPresenter != null) {
            //获取头部
            mPresenter.showMessage(specialId);

            //获取文章列表
            mPresenter.openPage(specialId, "", page);
        }
    }

    private void subscribeEvents() {
        // Bus events are delivered on the main thread and the subscription ends at ON_DESTROY, so
        // the handler can touch fields and views directly.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        handleEvent(baseEvent);
                    }

                    private void handleEvent(BaseEvent event) throws Exception {
                        // Only this event type reloads. It resets the page to 1 before loading.
                        if (event.getType() == 4097) {
                            page = 1;
                            loadData();
                        }
                    }
                });
    }


    private void initTopBar() {
        // The top bar starts fully transparent, with its right view hidden and disabled; the
        // scroll listener fades these in.
        topbar.setRightViewAlpha(0);
        topbar.getRightView().setEnabled(false);
        topbar.setBackgroundAlpha(0);
        topbar.setDividerVisible(false);
        topbar.setOnTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        // Posting defers the read of topbar's height until after this setup, when the bar has been
        // measured. The toolbar is then sized to the same height.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = topbar.getHeight();

                toolbar.setLayoutParams(layoutParams);
            }
        });

        // Scroll fading and the chip row are both set up as part of the top bar setup.
        initScrollListener();
        initColumnList();
    }

    /**
     * 初始化上拉加载组件
     */
    private void initSmartRefresh() {
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);

        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.openPage(specialId, "", page);
            }
        });
    }

    /**
     * 初始化滑动监听
     */
    private void initScrollListener() {
        layout_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Scrolls are ignored until both views have been measured with a positive height.
                if (iv_img == null || iv_img.getHeight() <= 0 || topbar == null || topbar.getHeight() <= 0)
                    return;

                // Fraction of the scroll range between the image and the top bar covered so far.
                // With an image 400 high and a top bar 100 high, scrollY 150 gives 150/300 = 0.5,
                // and scrollY 300 or more gives 1 or above.
                float ratio = Math.abs(scrollY) * 1.0F / Math.abs(iv_img.getHeight() - topbar.getHeight());

                topbar.setTitleAlpha(ratio);
                topbar.setRightViewAlpha(ratio);

                // The right view accepts taps only once the ratio reaches 1, that is, once the
                // header image has fully scrolled under the bar.
                if (ratio >= 1) {
                    topbar.getRightView().setEnabled(true);
                } else {
                    topbar.getRightView().setEnabled(false);
                }

                topbar.setBackgroundAlpha(ratio);
            }
        });
    }


    /**
     * 初始化二级栏目列表
     */
    private void initColumnList() {
        // The chips are laid out horizontally; their items arrive later through setItems in
        // onEvent.
        columnAdapter = new CategoryAdapter(mContext, categories);
        recycler_view_second_column.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recycler_view_second_column.setAdapter(columnAdapter);

        columnAdapter.setListener(new CategoryClickListener() {
            @Override
            public void onCategoryClick(SpecialDetailData.CategoryBean categoryBean) {
                //二级分类跳转
                Intent intent = new Intent(mContext, SecondProgramActivity.class);
                // The sub-category screen reads these three extras under the same keys in its
                // initViewData.
                intent.putExtra("category_id", categoryBean.getId());
                intent.putExtra("special_id", specialId);
                intent.putExtra("title", categoryBean.getTitle());
                startActivity(intent);
            }
        });
    }

    /**
     * 刷新文章列表
     */
    private void refreshArticleList() {
        // Nested scrolling is turned off so the list scrolls together with the surrounding
        // NestedScrollView.
        recycler_view_article.setNestedScrollingEnabled(false);

        // The adapter is built once, and later calls pass the same articleList back to it. The tab
        // name is the topic id and is set only at creation.
        if (articleAdapter == null) {
            articleAdapter = new SecondArticleAdapter(mContext, articleList);

            recycler_view_article.setLayoutManager(new LinearLayoutManager(mContext));
            recycler_view_article.setAdapter(articleAdapter);

            articleAdapter.setSourceName(TAG);
            articleAdapter.setItems(articleList);

            articleAdapter.setTabName(specialId);
        } else {
            articleAdapter.setItems(articleList);
            articleAdapter.setSourceName(TAG);
        }
        // The secondary tag is the header title, which is still null if the article answer arrives
        // before the header answer.
        articleAdapter.setSecondaryTag(specialTitle);
    }

    /**
     * 刷新页面
     */
    @Override
    public void onRefresh() {
        // Resets paging, re-enables load-more in case an empty page disabled it, and reloads both
        // the articles and the header.
        page = 1;

        smart_refresh.setEnableLoadMore(true);
        mPresenter.openPage(specialId, "", page);
        mPresenter.showMessage(specialId);
    }


    @Override
    public void onEvent(int event, Object... params) {
        // Both spinners stop on every event, before the params check.
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();

        // An event without params is dropped, and page keeps its value.
        if (params == null || params.length == 0) return;

        switch (event) {
            case 10004://专题头部信息
                SpecialDetailData detailData = (SpecialDetailData) params[0];
                if (detailData != null) {
                    //设置头部信息
                    bindDetail(detailData);

                    //设置二级栏目列表
                    List<SpecialDetailData.CategoryBean> categoryBeans = detailData.getCategory();
                    // An empty category list leaves the previous chips in place; returning here
                    // skips only the break.
                    if (categoryBeans == null || categoryBeans.size() == 0) return;
                    columnAdapter.setItems(categoryBeans);
                }
                break;
            case 10007://文章列表

                smart_refresh.finishLoadMore();

                // params[0] is expected to be the article list for this event code.
                List<SpecialListData> list = (List<SpecialListData>) params[0];

                // Page 1 replaces the list and later pages append, while an empty or null page
                // switches off load-more. For example, page 2 with 0 items keeps page 1's articles
                // and blocks load-more until onRefresh.
                if (page == 1) {
                    articleList.clear();

                    if (list != null && list.size() > 0) {
                        articleList.addAll(list);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        articleList.addAll(list);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                }


                refreshArticleList();
                break;
        }
    }

    /**
     * 设置头部信息
     *
     * @param data
     */
    private void bindDetail(SpecialDetailData data) {
        // A null or empty title becomes an empty string for the top bar and the adapter tag, while
        // the header TextView receives the raw value.
        specialTitle = TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle();

        tv_title.setText(data.getTitle());
        tv_des.setText(data.getDescribe());

        // One image covers the loading state, a null URL and a failed load; CenterCrop makes the
        // image fill the header view.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_default_error)
                .fallback(R.drawable.img_default_error)
                .error(R.drawable.img_default_error)
                .transform(new CenterCrop());
        Glide.with(mContext)
                .load(data.getBackground_img_url())
                .apply(requestOptions)
                .into(iv_img);

        topbar.setTitle(specialTitle);
        // The title starts invisible and appears as the scroll listener raises its alpha.
        topbar.setTitleAlpha(0);

        // Sent after the header is shown; reportDetailView limits sending to the first header
        // answer.
        reportDetailView(data);
    }


    /**
     * 跳转进入
     *
     * @param mContext
     * @param id
     */
    public static void start(Context mContext, String id) {
        // The id extra uses the key that initViewData reads.
        Intent intent = new Intent(mContext, SpecialActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_special;
    }

    /**
     * 上报专题详情页埋点，只上报一次
     *
     * @param data
     */
    private void reportDetailView(SpecialDetailData data) {
        if (data == null) return;

        // Later header answers, such as those after onRefresh or a bus reload, update the view but
        // send nothing.
        if (firstReport) {
            firstReport = false;

            EventTracker.create()
                    .newEvent()
                    .setPageName("\u4e13\u9898\u8be6\u60c5\u9875")//专题详情
                    .setItemId(data.getId() + "")//专题id
                    .setItemTitle(data.getTitle())//专题名称
                    .send();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each key and lifecycle override adds tracing calls around the superclass call and
        // otherwise keeps the default behaviour.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
