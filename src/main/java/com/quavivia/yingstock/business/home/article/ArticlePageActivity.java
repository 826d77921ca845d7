/*
 * Article screen with one tab and one ViewPager page per category, both built from the banner data
 * that `ArticlePresenter` loads on start. The pager and the tab strip keep each other in step: a
 * swipe selects the tab, and a tab selection restyles it and moves the pager. The category id from
 * the launch intent is read in `initLayout` and used once the categories arrive, to choose which
 * tab opens first. The lifecycle overrides only wrap the superclass calls with the
 * performance-tracing hooks.
 */
package com.quavivia.yingstock.business.home.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.adapter.MasterFragmentPagerAdapter;
import com.quavivia.yingstock.business.home.article.fragment.NewMasterListFragment;
import com.quavivia.yingstock.business.home.article.fragment.NewMelonExpressFragment;
import com.quavivia.yingstock.business.home.article.fragment.NewRecommendFragment;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ArticlePageActivity extends BaseRxActivity<ArticlePresenter> implements ArticleContract.ArticleContractView {

    @BindView(com.quavivia.plhb.R.id.view_status_bar)
    View view_status_bar;

    @BindView(R.id.tab_title)
    TabLayout tabTitle;

    @BindView(R.id.vp_content)
    ViewPager vpContent;


    private List<BannerVo.Category> categories;

    private MasterFragmentPagerAdapter pagerAdapter;

    public static final String masterListKey = "key_master_list";
    public static final String jumpToKey = "key_jump_to";

    /**
     * Category id to open on; -1 means open the first tab.
     */
    private int jumpToCategoryId = -1;

    @Override
    protected int initLayout() {
        if (getIntent() != null) {
            // Read before the layout is set up, so it is ready by the time `showCategories` runs.
            jumpToCategoryId = getIntent().getIntExtra(jumpToKey, -1);
        }
        return R.layout.activity_quote_pager;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ArticlePresenter(this);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {

        StatusBarUtils.setStatusBar(this, view_status_bar, R.color.white, 0);

        categories = new ArrayList<>();

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                NBSActionInstrumentation.onPageSelectedEnter(i, this);
                // A swipe selects the matching tab; selecting a tab that is already selected does
                // not call `onTabSelected` again, so the two listeners do not loop.
                tabTitle.getTabAt(i).select();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected style and the pager move both happen inside `updateTabStyle`.
                updateTabStyle(tab, true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Loads the categories; tabs and pages appear only when `onDataResult` receives them.
        mPresenter.loadData();
    }

    @OnClick({R.id.fl_back})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.fl_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showCategories(List<BannerVo.Category> categorylist_1218) {
        categories.clear();
        // The list passed in must not be null, since `size()` is called on it directly.
        if (categorylist_1218.size() > 0) {
            categories.addAll(categorylist_1218);
        }

        tabTitle.removeAllTabs();
        for (int i=0; i<categories.size(); i++) {
            TabLayout.Tab tab = tabTitle.newTab();
            View tabView = createTabView(categories.get(i).getName());
            tab.setCustomView(tabView);
            // Tabs are added unselected, so the first real selection below fires `onTabSelected`
            // and applies the selected style.
            tabTitle.addTab(tab, false);
        }

        setupPager(categories);

        int index = 0;
        // The stored value is compared with category ids, not tab indexes, so `startWithTab` must
        // be given a category id; if none matches, tab 0 opens.
        if (jumpToCategoryId != -1 && !ListUtils.isEmpty(categories)) {
            for (int i=0; i<categories.size(); i++) {
                BannerVo.Category category = categories.get(i);
                if (category != null && category.getCategory_id() == jumpToCategoryId) {
                    index = i;
                    break;
                }
            }
        }

        int finalIndex = index;
        // Posted so the selection runs after the new tabs and the pager adapter are in place.
        tabTitle.post(() -> {
            selectTab(finalIndex);
        });
    }

    private void selectTab(int index) {
        TabLayout.Tab tab = tabTitle.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Builds one page per category; the first tab is always the recommend page.
     */
    private void setupPager(List<BannerVo.Category> categories) {
        List<Fragment> fragments = Lists.newArrayList();

        // Builds its pages from the `categories` field, which holds the same items as the
        // parameter.
        for (int i=0; i<this.categories.size(); i++) {
            // Index 0 is the recommend page whatever category sits there; id 999999 gives the
            // express page and any other id gets a master list.
            if (i == 0) {
                fragments.add(new NewRecommendFragment());
            } else {
                BannerVo.Category category = this.categories.get(i);
                if (category.getCategory_id() == 999999) {
                    fragments.add(new NewMelonExpressFragment());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("category_id", category.getCategory_id() + "");
                    // The category's list must be Serializable, or this cast throws.
                    bundle.putSerializable(masterListKey, (Serializable) category.getList());
                    NewMasterListFragment newMasterListFragment = new NewMasterListFragment();
                    newMasterListFragment.setArguments(bundle);
                    fragments.add(newMasterListFragment);
                }
            }
        }

        vpContent.removeAllViews();
        pagerAdapter = new MasterFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(pagerAdapter);
        // The page limit equals the page count, so no page is destroyed when the user swipes away.
        vpContent.setOffscreenPageLimit(fragments.size());
    }

    private View createTabView(String tabText) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_article_tab_title, null);
        TextView tvTabTitle = tabView.findViewById(R.id.tv_tab_view_title);
        View view_tab_view_indicator = tabView.findViewById(R.id.view_tab_view_indicator);
        view_tab_view_indicator.setVisibility(View.GONE);
        tvTabTitle.setText(TextUtils.isEmpty(tabText) ? "" : tabText);
        return tabView;
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View view = tab.getCustomView();

        TextView textView = view.findViewById(R.id.tv_tab_view_title);
        View view_tab_view_indicator = view.findViewById(R.id.view_tab_view_indicator);

        float textSize;
        boolean isBorder;
        int indicatorVisibility;
        int color = ContextCompat.getColor(this, R.color.color_333333);

        if (isSelected) {
            // Selected titles are 32pt and unselected 28pt, converted to pixels with the autosize
            // helper.
            textSize = 32f;
            isBorder = true;
            color = ContextCompat.getColor(this, R.color.color_d93a32);
            indicatorVisibility = View.VISIBLE;
        } else {
            textSize = 28f;
            isBorder = false;
            indicatorVisibility = View.GONE;
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(this, textSize));
        textView.getPaint().setFakeBoldText(isBorder);
        textView.setTextColor(color);
        view_tab_view_indicator.setVisibility(indicatorVisibility);

        int position = tab.getPosition();
        if (isSelected) {
            // Moves the pager when the user taps a tab; after a swipe the pager is already on this
            // page.
            vpContent.setCurrentItem(position, true);
        }
    }

    @Override
    public void onDataResult(int key, Object... result) {
        // Empty results are ignored; `result[0]` is expected to be the `BannerVo`.
        if (result == null || result.length == 0) {
            return;
        }

        switch (key) {
            case ArticleContract.LOAD_BANNERS:
                BannerVo bannerVo = (BannerVo) result[0];
                if (bannerVo != null) {
                    showCategories(bannerVo.getCategorylist_1218());
                }
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ArticlePageActivity.class));
    }

    /**
     * Puts the value under `jumpToKey`; `showCategories` matches it against category ids.
     */
    public static void startWithTab(Context mContext, int position) {
        Intent intent = new Intent(mContext, ArticlePageActivity.class);
        intent.putExtra(jumpToKey, position);
        mContext.startActivity(intent);
    }

    public NBSTraceUnit _nbs_trace;
    /**
     * The tracing calls are placed around the superclass call so the measured span covers its
     * work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
