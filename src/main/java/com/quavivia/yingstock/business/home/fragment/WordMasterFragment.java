/*
 * Hosts a two-page match screen: a tab strip over a pager whose pages are web fragments loaded
 * from the URLs in the WordMasterVo argument. onCreate reads that argument and closes the host
 * activity if it is missing. When it is present, initData builds the tabs first and then the
 * pages. Tab selection and page selection each drive the other, so the strip and the pager stay in
 * step, and tapping the back view closes the activity.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.alrevel.share.R;
import com.quavivia.yingstock.business.home.adapter.RefreshableFragmentStateAdapter;
import com.quavivia.yingstock.business.home.vo.WordMasterVo;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.webview.HomeWebFragment;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 文件描述:	"大师杯"赛主页fragment（webView）
 */
public class WordMasterFragment extends BaseRxFragment<StockPresenter> {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(com.quavivia.yingstock.R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Pages for the pager, in tab order; initViewPager empties and refills this list.
     */
    private List<Fragment> fragments = Lists.newArrayList();
    /**
     * Argument that holds both page URLs; while it is null, no tabs or pages are built.
     */
    private WordMasterVo wordMasterVo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wordMasterVo = getArguments().getParcelable("WordMasterVo");
        }
        // Without the argument there are no URLs to load, so the host activity is closed instead
        // of an empty screen being shown.
        if(wordMasterVo == null) {
            activity.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.quavivia.yingstock.R.layout.fragment_word_room;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Covers the case where onCreate already closed the activity because the argument was
        // missing.
        if (wordMasterVo == null) {
            return;
        }
        initTabs();
        initViewPager();
    }

    @Override
    protected void initListener() {

    }

    private void initTabs() {
        // Titles come from a string array, and tab i is paired with pager page i by position.
        List<String> titles = Arrays.asList(getResources().getStringArray(com.quavivia.yingstock.R.array.word_master));
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tabAt = mTabLayout.newTab();
            View view = createTabView(i, titles.get(i));
            tabAt.setCustomView(view);
            mTabLayout.addTab(tabAt);
        }
        // The listener is added after the tabs, so the first tab's selection during addTab fires
        // no callback here. A selected tab gets a 16sp bold red title and a visible indicator; an
        // unselected one goes back to 15sp regular text in the title color with the indicator
        // hidden.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(com.quavivia.yingstock.R.id.title_name);
                    TextView indicatorView = customView.findViewById(com.quavivia.yingstock.R.id.indicator_view);
                    textView.setTextColor(ContextCompat.getColor(activity, com.quavivia.yingstock.R.color.color_home_red2));
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextSize(16);
                    indicatorView.setVisibility(View.VISIBLE);
                }
                // The pager's onPageSelected then selects this same tab again, which counts as a
                // reselect and so ends the round trip.
                mViewPager.setCurrentItem(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(com.quavivia.yingstock.R.id.title_name);
                    textView.setTextColor(ContextCompat.getColor(activity, com.quavivia.yingstock.R.color.color_text_title));
                    textView.getPaint().setFakeBoldText(false);
                    textView.setTextSize(15);
                    View view = customView.findViewById(com.quavivia.yingstock.R.id.indicator_view);
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private void initViewPager() {
        // Clearing first keeps a repeated call from stacking duplicate pages.
        if (!fragments.isEmpty()) {
            fragments.clear();
        }
        // 比赛主页
        fragments.add(createWebFragment(wordMasterVo.getWord_master_url()));
        // 比赛规则
        fragments.add(createWebFragment(wordMasterVo.getMaster_intro_url()));

        RefreshableFragmentStateAdapter mViewPagerAdapter = new RefreshableFragmentStateAdapter(getChildFragmentManager(),
                fragments);
        mViewPager.setAdapter(mViewPagerAdapter);
        // The limit equals the page count (2 here), so both web pages stay alive when switching
        // and are not rebuilt.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Swiping selects the matching tab, which restyles it through the tab listener;
                // getTabAt returns null when no tab exists at that position.
                TabLayout.Tab tabAt = mTabLayout.getTabAt(position);
                if (tabAt != null) {
                    tabAt.select();
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private Fragment createWebFragment(String url) {
        Fragment fragment = new HomeWebFragment();
        // Each page gets its own URL wrapper and bridge object, passed in the fragment arguments
        // under the "web_vo" key, with the false flag passed as is.
        WebVo md5Key = new WebVo(url, new JSAppBridgeImpl(), false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("web_vo", md5Key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tab 0 is styled as selected here because it is already selected before the tab listener is
     * attached, so the listener never styles it.
     */
    private View createTabView(int index, String title) {
        // tabLayout 自定义view, 包含标题文字和指示器
        View view = View.inflate(activity, com.quavivia.yingstock.R.layout.item_home_tab_view, null);
        TextView textView = view.findViewById(com.quavivia.yingstock.R.id.title_name);
        TextView indicatorView = view.findViewById(com.quavivia.yingstock.R.id.indicator_view);
        textView.setText(title);
        if (index == 0) {
            textView.setTextColor(ContextCompat.getColor(activity, com.quavivia.yingstock.R.color.color_home_red2));
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(16);
            indicatorView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Tapping the back view closes the host activity; the handler body is bracketed by enter and
     * exit tracking calls.
     */
    @OnClick(R.id.back_tv)
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(view.getId() == R.id.back_tv) {
            activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
