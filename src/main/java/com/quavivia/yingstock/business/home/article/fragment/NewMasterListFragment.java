/*
 * Shows master articles as one page per category in a ViewPager, with a matching custom tab for
 * each page. The category list and a fallback category id come from the fragment arguments and are
 * written back to saved state, so a restored fragment rebuilds the same pages. initListener turns
 * each category into a NewMasterArticleDetailListFragment whose arguments carry that category's
 * id, or builds one page for categoryId when there are no categories. Tab selection moves the
 * pager and page swipes select the tab, and each tab is restyled as its selection changes.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.adapter.MasterFragmentPagerAdapter;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.libs.core.common.base.BaseRxFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 大咖列表界面
 * </pre>
 */
public class NewMasterListFragment extends BaseRxFragment<MasterListModel> implements MasterArticleContract.MasterView {

    @BindView(R.id.tab_master_name)
    TabLayout tab_master_name;

    @BindView(R.id.vp_master_article_list)
    ViewPager vp_master_article_list;

    /**
     * Categories that each get one tab and one page; null or empty means a single page with no
     * tabs.
     */
    private List<BannerVo.Category> categories;
    /**
     * Category for the lone page when categories is empty; an empty or missing value is turned
     * into "".
     */
    private String categoryId;
    private MasterFragmentPagerAdapter pagerAdapter;
    /**
     * Pages handed to the pager adapter; the list is cleared before it is refilled, so calling
     * initListener again does not duplicate pages.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        readArguments();
        // fragments is created here, so initListener relies on getLayoutId having run before it.
        fragments = new ArrayList<>();
        return R.layout.fragment_new_master_list;
    }

    @Override
    protected void initView() {
        presenter = new MasterListModel(getContext());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // On restore, categories and categoryId come from saved state; a missing or empty id
        // becomes "".
        if (savedInstanceState != null) {
            categories = (List<BannerVo.Category>) savedInstanceState.getSerializable("key_master_list");
            categoryId = savedInstanceState.getString("category_id");
            if (TextUtils.isEmpty(categoryId)) {
                categoryId = "";
            }
        }
        // Selecting a tab restyles it and moves the pager to its position; unselecting restyles it
        // back; reselecting does nothing.
        tab_master_name.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true);
                // Reports the tab selection to the analytics library.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initListener() {
        fragments.clear();
        // For example, categories with ids 3 and 7 give two pages whose category_id arguments are
        // "3" and "7"; appending "" turns the id into a string.
        if (categories != null && categories.size() > 0) {
            for (BannerVo.Category category : categories) {
                NewMasterArticleDetailListFragment fragment = new NewMasterArticleDetailListFragment();
                Bundle arguments = new Bundle();
                arguments.putString("category_id", category.getCategory_id() + "");
                fragment.setArguments(arguments);
                fragments.add(fragment);
            }
        } else {
            // With no categories a single page is built for categoryId, which may be "".
            NewMasterArticleDetailListFragment fragment = new NewMasterArticleDetailListFragment();
            Bundle arguments = new Bundle();
            arguments.putString("category_id", categoryId);
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }

        // The pager is set up before the tabs because selecting tab 0 in setupTabs calls
        // setCurrentItem on the pager, which by then already has its adapter.
        setupViewPager();
        setupTabs();
    }

    @Override
    public void onEvent(int event, Object... obj) {

    }

    /**
     * Saves under the same keys readArguments uses, so initData can restore both values after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("category_id", categoryId);
        outState.putSerializable("key_master_list", (Serializable) categories);
    }

    /**
     * With no arguments bundle, categories and categoryId keep their current values.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        categories = (List<BannerVo.Category>) arguments.getSerializable("key_master_list");
        categoryId = getArguments().getString("category_id");
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "";
        }
    }

    //初始化VP
    private void setupViewPager() {
        // A swipe selects the matching tab, which restyles it and calls setCurrentItem for the
        // page that is already showing.
        vp_master_article_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Instrumentation enter and exit calls wrap the handler body.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                tab_master_name.getTabAt(position).select();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        pagerAdapter = new MasterFragmentPagerAdapter(getChildFragmentManager(), fragments);
        vp_master_article_list.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so pages stay alive once created; for
        // example, 5 categories keep all 5 pages instead of only neighbouring ones.
        vp_master_article_list.setOffscreenPageLimit(fragments.size());
    }

    //初始化Tabs
    private void setupTabs() {
        // Tabs start hidden and appear only when there are categories; the single fallback page
        // has no tab.
        tab_master_name.setVisibility(View.GONE);
        if (categories != null && categories.size() > 0) {
            tab_master_name.setVisibility(View.VISIBLE);
            tab_master_name.removeAllTabs();
            for (BannerVo.Category category : categories) {
                TabLayout.Tab newTab = tab_master_name.newTab();
                View view = createTabView(category.getName());
                newTab.setCustomView(view);
                // Tabs are added unselected, so onTabSelected does not fire during the loop; tab 0
                // is then selected once, which styles it and shows page 0.
                tab_master_name.addTab(newTab,false);
            }
            tab_master_name.getTabAt(0).select();
        }
    }

    private View createTabView(String categoryName) {
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_master_name, null);
        TextView tvMasterName = (TextView) view.findViewById(R.id.tv_master_name);
        tvMasterName.setText(categoryName);
        return view;
    }

    /**
     * Selected: white bold text on the selected background, and the pager moves to the tab's
     * position. Unselected: color_2d3033 text at normal weight on the unselected background. Both
     * branches overwrite the defaults set first.
     */
    private void updateTabState(TabLayout.Tab tab, boolean isSelected) {
        TextView tvMasterName = (TextView) tab.getCustomView().findViewById(R.id.tv_master_name);
        int colorResId = R.color.color_2d3033;
        boolean fontStyleBold = false;
        int backgroundResId = 0;
        if (isSelected) {
            colorResId = R.color.white;
            fontStyleBold = true;
            backgroundResId = R.drawable.shape_master_name_selected;
        } else {
            colorResId = R.color.color_2d3033;
            fontStyleBold = false;
            backgroundResId = R.drawable.shape_master_name_unselected;
        }
        tvMasterName.setTextColor(ContextCompat.getColor(activity, colorResId));
        // Fake bold thickens the drawn glyphs through the paint without changing the typeface.
        tvMasterName.getPaint().setFakeBoldText(fontStyleBold);
        tvMasterName.setBackgroundResource(backgroundResId);
        int position = tab.getPosition();
        if (isSelected) {
            vp_master_article_list.setCurrentItem(position);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hands the hidden state, together with the pager and its adapter, to the inherited
        // helper.
        notifyPagerHiddenChanged(hidden, vp_master_article_list, pagerAdapter);
    }

    @Override
    public void onRefresh() {
    }
}
