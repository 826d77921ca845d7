/*
 * Shows article lists for a set of categories as pages of a ViewPager, with a row of custom
 * TabLayout tabs kept in step with the pages. initData reads categoryId and the category list from
 * saved state or, on a first start, from the arguments, and hooks up the tab and page listeners.
 * initListener then builds one child list fragment per category, or a single one for categoryId
 * when the list is null or empty, and installs the adapter and tabs. initListener needs the list
 * created in getLayoutId and the values read in initData. Visibility changes of this fragment are
 * passed on to the pager.
 */
package com.quavivia.yingstock.business.home.fragment;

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
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.RefreshableFragmentStateAdapter;
import com.quavivia.yingstock.business.home.article.fragment.NewHomeMasterArticleDetailListFragment;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.libs.core.common.base.BaseRxFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大师列表，按分类分页展示文章
 */

public class HomeMasterListFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {

    /**
     * Child pages in tab order: index i matches tab i and category i.
     */
    private List<Fragment> fragments;

    public static final String PAGE_SOURCE_TAG_KEY = "key_page_source_tag";
    /**
     * Key under which the category list travels both in the arguments and in the saved state.
     */
    public static final String MASTER_NAME_LIST_KEY = "key_master_name_list";
    private RefreshableFragmentStateAdapter pagerAdapter;

    /**
     * Category for the single-page case, normalised so it is never null once read.
     */
    private String categoryId;
    private List<BannerVo.Category> categories;
    private boolean isLoaded = false;


    @BindView(R.id.tab_master_name)
    TabLayout tab_master_name;
    @BindView(R.id.vp_master)
    ViewPager vp_master;


    @Override
    protected int getLayoutId() {
        // initListener clears and fills this list, so it has to exist before initListener runs.
        fragments = new ArrayList<>();
        return R.layout.fragment_home_master_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Saved state takes precedence over the arguments, so a recreated fragment rebuilds its
        // pages from what onSaveInstanceState stored.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("category_id");
            if (TextUtils.isEmpty(categoryId)) {
                categoryId = "";
            }
            // The list may come back null, which later selects the single-page path.
            categories = (List<BannerVo.Category>) savedInstanceState.getSerializable(MASTER_NAME_LIST_KEY);
        } else {
            readArguments();
        }
        //选择按钮监听器
        tab_master_name.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Styling a selected tab also moves the pager to that tab's position; see
                // updateTabStyle.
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
        vp_master.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Swiping selects the matching tab. That tab's listener then calls setCurrentItem
                // for the page already shown, which ViewPager ignores, so the two listeners do not
                // loop.
                tab_master_name.getTabAt(position).select();
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
    }


    @Override
    protected void initView() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("category_id", categoryId);
        // The cast assumes the list implementation is Serializable.
        outState.putSerializable(MASTER_NAME_LIST_KEY, (Serializable) categories);

    }


    /**
     * 读取传递过来的参数
     */
    private void readArguments() {
        // A failing cast is printed and swallowed; fields read before the failure keep their new
        // values, and categories keeps its previous value.
        try {
            Bundle bundle = getArguments();
            if (bundle == null) return;
            categoryId = bundle.getString("category_id");
            if (TextUtils.isEmpty(categoryId)) {
                categoryId = "";
            }
            categories = (List<BannerVo.Category>) bundle.getSerializable(MASTER_NAME_LIST_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        fragments.clear();
        // With categories, for example three of them, three pages and three tabs are built and the
        // first tab is selected. Otherwise the tab row is hidden and one page shows categoryId.
        if (categories != null && categories.size() > 0) {
            for (BannerVo.Category category : categories) {
                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation, so whatever type getCategory_id
                // returns reaches the child as text.
                bundle.putString("category_id", category.getCategory_id() + "");
                NewHomeMasterArticleDetailListFragment fragment = new NewHomeMasterArticleDetailListFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            //设置适配器
            setupAdapter();
            tab_master_name.setVisibility(View.VISIBLE);
            setupTabs();
        } else {
            tab_master_name.setVisibility(View.GONE);

            Bundle bundle = new Bundle();
            bundle.putString("category_id", categoryId);
            NewHomeMasterArticleDetailListFragment fragment = new NewHomeMasterArticleDetailListFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            setupAdapter();
        }
    }


    private View createTabView(String tabName) {
        // The view is inflated without a parent, so layout parameters on its root are not applied
        // until TabLayout adds it.
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_master_name, null);
        TextView textView = view.findViewById(R.id.tv_master_name);
        textView.setText(tabName);
        return view;
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        // Relies on the custom view set in setupTabs. Only tabs passing through select or unselect
        // are restyled, so untouched tabs keep the look of the inflated layout.
        TextView textView = customView.findViewById(R.id.tv_master_name);
        int textColor;
        int bgResource;
        boolean isBold;

        if (isSelected) {
            textColor = ContextCompat.getColor(activity, R.color.white);
            bgResource = R.drawable.shape_master_name_selected;
            isBold = true;
        } else {
            textColor = ContextCompat.getColor(activity, R.color.color_2d3033);
            bgResource = R.drawable.shape_master_name_unselected;
            isBold = false;
        }

        textView.setTextColor(textColor);
        textView.getPaint().setFakeBoldText(isBold);
        textView.setBackgroundResource(bgResource);

        if (isSelected) {
            int position = tab.getPosition();
            vp_master.setCurrentItem(position);
        }
    }

    /**
     * 设置适配器
     */
    private void setupAdapter() {
        // The first call creates the adapter and sets the offscreen limit to the page count, so
        // for example five categories keep all five pages alive. Later calls only hand the new
        // list to the existing adapter and leave the limit unchanged.
        if (pagerAdapter == null) {
            vp_master.removeAllViews();
            pagerAdapter = new RefreshableFragmentStateAdapter(getChildFragmentManager(), fragments);
            vp_master.setOffscreenPageLimit(fragments.size());
            vp_master.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setFragments(fragments);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }


    private void setupTabs() {
        tab_master_name.removeAllTabs();
        int size = categories.size();
        for (int i = 0; i < size; i++) {
            String name = categories.get(i).getName();
            TabLayout.Tab tab = tab_master_name.newTab();
            View tabView = createTabView(name);
            tab.setCustomView(tabView);
            // Adding with false selects nothing, so the explicit select below is what fires
            // onTabSelected for tab 0, styling it and moving the pager to page 0.
            tab_master_name.addTab(tab, false);
        }

        //设置首个按钮被选中
        tab_master_name.getTabAt(0).select();
    }

    @Override
    public void showHomeResult(int type, Object... params) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Being invisible to the user is reported as hidden, so both visibility paths give
        // notifyPagerHiddenChanged the same meaning.
        notifyPagerHiddenChanged(!isVisibleToUser, vp_master, pagerAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        notifyPagerHiddenChanged(hidden, vp_master, pagerAdapter);
    }

}
