/*
 * Screen built around a TabLayout over a ViewPager of ReportListFragment pages, one page per entry
 * of the organ_tab_title array. Above the tabs sit a horizontal list of HotVo items and two
 * RecyclerViews, each showing at most three items. initViewData first creates the risk dialog
 * helper and checks the stored risk flag, then asks StockPresenter for predicate and attention
 * data, then wires the listeners and builds the tabs. Results come back through showHomeResult,
 * keyed by the integer types 31, 32, 34 and 41. Tab selection and page selection keep each other
 * in step. The lifecycle overrides wrap the superclass calls with NBS agent timing calls.
 */
package com.quavivia.yingstock.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.AttentionAdapter;
import com.quavivia.yingstock.business.home.adapter.OrganPredicateAdapter;
import com.quavivia.yingstock.business.home.adapter.RefreshableFragmentStateAdapter;
import com.quavivia.yingstock.business.home.article.bean.HotVo;
import com.quavivia.yingstock.business.home.fragment.ReportListFragment;
import com.quavivia.yingstock.business.home.views.HorizontalListView;
import com.quavivia.yingstock.business.home.vo.AttentionVo;
import com.quavivia.yingstock.business.home.vo.PredicateVo;
import com.quavivia.yingstock.business.mine.privacy.PrivacyDialogPresenter;
import com.quavivia.yingstock.xigua.bean.RiskData;
import com.lib.mvvm.cache.SpCache;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.adapter.recycler.decoration.DividerDecoration;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 机构观点
 */
public class OrganTrendActivity extends BaseRxActivity<StockPresenter> implements HomeContract.HomeView {

    @BindView(R.id.hot_search_lv)
    HorizontalListView mHotSearchLv;
    @BindView(R.id.trend_data_lv1)
    RecyclerView mPredicateLv;
    @BindView(R.id.trend_data_lv2)
    RecyclerView mAttentionLv;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    /**
     * This id comes from com.alrevel.share.R rather than this module's R, so the layout must
     * declare the view with that library's view_pager id.
     */
    @BindView(com.alrevel.share.R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Created in initViewData before loadRiskState runs, because the guest branch there can show
     * the dialog at once. showRiskDialog does nothing while this is null.
     */
    private PrivacyDialogPresenter riskDialog;
    /**
     * Replaced on each showDescPopup call. The cancel button dismisses whichever window is
     * current, and dismissPopup nulls the field on destroy.
     */
    private PopupWindow popupWindow;

    /**
     * SpCache key for the risk flag of users who are not logged in. Logged-in users have their
     * flag stored under their user id instead.
     */
    private static String unLoginRiskDialogKey = "un_login_is_show_risk_dialog";

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's setup is included. On
        // Lollipop and later, the layout-fullscreen flags plus a transparent status bar let
        // content draw behind the status bar.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StockPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // Must come before loadRiskState, since the not-logged-in path calls showRiskDialog, and
        // that call needs riskDialog to be set.
        riskDialog = new PrivacyDialogPresenter(mContext);
        loadRiskState();
        // showHomeResult handles the predicate and attention lists under types 31 and 32, and
        // trims each to three items.
        mPresenter.loadPredicates(0, 1);
        mPresenter.loadAttentions(0, 1);
        // The presenter's onResume is called directly here, once per creation, and not from the
        // activity's own onResume.
        mPresenter.onResume();
        setupListeners();
    }

    private void setupListeners() {
        // The casts assume the app bar is a direct child of a CoordinatorLayout. getBehavior can
        // return null, hence the check before the drag callback is installed.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            // Returning true always replaces the default drag rule, so the app bar can be dragged
            // by touches on the bar itself in every state.
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }

        // Tab and page listeners call each other, but the loop ends. tab.select() on a tab that is
        // already selected goes to the empty onTabReselected, and setCurrentItem on the current
        // page fires no page-selected event.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true);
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

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // getTabAt returns null for a position with no tab, so a pager with more pages
                // than tabs would simply not move the tab bar.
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

        // Runs after the tab listener is registered. Adding the first tab to an empty TabLayout
        // selects it, so onTabSelected styles tab 0 as selected. The setCurrentItem call it makes
        // comes before the pager has an adapter.
        setupTabsAndPager();
    }

    /**
     * 安装 Tab 与 ViewPager
     */
    private void setupTabsAndPager() {
        // Tabs and fragments are both built from this one array, so tab i and page i match. Each
        // fragment gets its index i as the "type" argument; for example, the third title produces
        // a fragment with type 2.
        List<String> tabTitles = Arrays.asList(getResources().getStringArray(R.array.organ_tab_title));

        // 1. 添加 TabLayout 的标签
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(createTabView(tabTitles.get(i)));
            mTabLayout.addTab(tab);
        }

        // 2. 创建并绑定 ViewPager 的适配器
        List<Fragment> mFragments = Lists.newArrayList();
        for (int i = 0; i < tabTitles.size(); i++) {
            Bundle bd = new Bundle();
            bd.putInt("type", i);
            ReportListFragment fg = new ReportListFragment();
            fg.setArguments(bd);
            mFragments.add(fg);
        }
        RefreshableFragmentStateAdapter adapter = new RefreshableFragmentStateAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps every page alive once created, so
        // swiping between tabs never recreates a fragment.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * 创建自定义的 Tab 视图
     */
    private View createTabView(String title) {
        View tabView = View.inflate(mContext, R.layout.layout_article_tab_title2, null);

        TextView mTvTitle = tabView.findViewById(R.id.tv_tab_view_title);
        View mViewIndicator = tabView.findViewById(R.id.view_tab_view_indicator);

        // The indicator starts hidden, and updateTabState shows it only for the selected tab.
        mViewIndicator.setVisibility(View.GONE);
        // TextUtils.isEmpty treats null as empty, so a null title is shown as an empty string.
        mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);

        return tabView;
    }

    /**
     * 更新选中/未选中状态的样式
     */
    private void updateTabState(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view are skipped, since there is nothing to restyle.
        View tabCustomView = tab.getCustomView();
        if (tabCustomView == null) {
            return;
        }

        TextView mTvTitle = tabCustomView.findViewById(R.id.tv_tab_view_title);
        View mViewIndicator = tabCustomView.findViewById(R.id.view_tab_view_indicator);

        int normalTextColor = ContextCompat.getColor(this, R.color.color_333333);
        int selectedTextColor = ContextCompat.getColor(this, R.color.color_d93a32);

        // Fake bold thickens the glyphs without changing the typeface, so the selected tab looks
        // bold in the same font.
        mTvTitle.getPaint().setFakeBoldText(isSelected);
        mTvTitle.setTextColor(isSelected ? selectedTextColor : normalTextColor);
        mViewIndicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        // 当点击 Tab 时，同步切换 ViewPager 当前显示的 Fragment
        if (isSelected) {
            // Only the selection event moves the pager, with a smooth scroll. Unselection only
            // restyles the tab.
            mViewPager.setCurrentItem(tab.getPosition(), true);
        }
    }

    @OnClick({R.id.back_tv, R.id.desc_btn, R.id.search_lay, R.id.find_all_tv1, R.id.find_all_tv2})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case com.alrevel.share.R.id.back_tv:
                this.finish();
                break;
            case R.id.desc_btn:
                showDescPopup();
                break;
            case R.id.search_lay:
                startActivity(new Intent(mContext, ReportSearchActivity.class));
                break;
            case R.id.find_all_tv1:
                startActivity(new Intent(mContext, PredicateActivity.class));
                break;
            case R.id.find_all_tv2:
                startActivity(new Intent(mContext, AttentionActivity.class));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 机构观点弹窗
     */
    private void showDescPopup() {
        try {
            // The cast assumes pop_desc_dialog's root is a LinearLayout. Any failure while
            // building or showing the popup is caught by the outer catch, and its stack trace is
            // printed.
            LinearLayout mPopLay = (LinearLayout) View.inflate(mContext, R.layout.pop_desc_dialog, null);
            mPopLay.findViewById(R.id.cancel_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    popupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // A focusable full-screen window, so touches outside its content do not reach the
            // activity while it is open.
            popupWindow = new PopupWindow(mPopLay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            try {
                // Reflection sets PopupWindow's private mLayoutInScreen so the popup is laid out
                // against the whole screen. If the field is missing or inaccessible, the popup is
                // still shown without it.
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // The popup is centred over the root_view, with no offset.
            popupWindow.showAtLocation((View) findViewById(R.id.root_view), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here avoids a window still attached to a destroyed activity. popupWindow ends
        // up null whether or not a popup was showing.
        dismissPopup();
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        popupWindow = null;
    }

    @Override
    public void showHomeResult(int type, Object... data) {
        // Types outside these four are ignored. Each branch reads only data[0] and skips a null
        // list.
        switch (type) {
            case 31: // 预测列表
                if (data.length > 0) {
                    List<PredicateVo> list = (List<PredicateVo>) data[0];
                    if (list != null) {
                        // Trims the list to three items: a list of 5 becomes subList(0, 3),
                        // holding items 0 to 2, while lists of three or fewer, including an empty
                        // one, pass through unchanged.
                        showPredicate(list.size() > 3 ? list.subList(0, 3) : list);
                    }
                }
                break;
            case 32: // 关注列表
                if (data.length > 0) {
                    List<AttentionVo> list = (List<AttentionVo>) data[0];
                    if (list != null) {
                        showAttention(list.size() > 3 ? list.subList(0, 3) : list);
                    }
                }
                break;
            case 34: // 热门搜索
                if (data.length > 0) {
                    List<HotVo> list = (List<HotVo>) data[0];
                    if (list != null) {
                        showHotSearch(list);
                    }
                }
                break;
            case 41://查看风险条款是否同意
                // Only a result marked not accepted shows the dialog. It is shown in logged-in
                // mode, so the user's answer is stored under their user id.
                if (data != null && data.length > 0) {
                    RiskData isAccepted = (RiskData) data[0];
                    if (isAccepted != null) {
                        if (!isAccepted.isAccepted()) {
                            showRiskDialog(true);
                        }
                    }
                }
                break;
        }
    }


    private void showHotSearch(final List<HotVo> hotSearches) {
        // Each result replaces the adapter and the click listener. The listener reads the
        // hotSearches list captured here, so a click position indexes the same list the adapter
        // shows.
        HotSearchAdapter hotSearchAdapter = new HotSearchAdapter(mContext, R.layout.item_hot_search_view, hotSearches);
        mHotSearchLv.setAdapter(hotSearchAdapter);
        mHotSearchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                Intent intent = new Intent(mContext, StockRateActivity.class);
                intent.putExtra("stock_id", hotSearches.get(position).getStock());
                intent.putExtra("stock_name", hotSearches.get(position).getStockname());
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void showPredicate(List<PredicateVo> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPredicateLv.setLayoutManager(linearLayoutManager);
        DividerDecoration dividerDecoration = new DividerDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawLastDivider(true);
        mPredicateLv.addItemDecoration(dividerDecoration);
        // The RecyclerView gets a vertical linear layout and a divider that is drawn after the
        // last row too.
        final OrganPredicateAdapter organPredicateAdapter = new OrganPredicateAdapter(mContext, R.layout.item_predicate_view, list);
        mPredicateLv.setAdapter(organPredicateAdapter);
        organPredicateAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, int pos) {

            }
        });

    }

    private void showAttention(List<AttentionVo> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAttentionLv.setLayoutManager(linearLayoutManager);
        DividerDecoration dividerDecoration = new DividerDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawLastDivider(true);
        mAttentionLv.addItemDecoration(dividerDecoration);
        AttentionAdapter attentionAdapter = new AttentionAdapter(mContext, R.layout.item_attention_view, list);
        mAttentionLv.setAdapter(attentionAdapter);
        // pos indexes the trimmed list given to the adapter. Unlike the hot-search path,
        // stock_period 0 is also passed to StockRateActivity.
        attentionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, int pos) {
                Intent intent = new Intent(mContext, StockRateActivity.class);
                intent.putExtra("stock_id", list.get(pos).getStockcode());
                intent.putExtra("stock_name", list.get(pos).getStockname());
                intent.putExtra("stock_period", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Inner list adapter for the hot-search row. convert casts each item to HotVo, and bindItem
     * writes the stock name into flag_name.
     */
    class HotSearchAdapter extends BaseListAdapter {

        HotSearchAdapter(Context context, int layoutRes, List<HotVo> datas) {
            super(context, layoutRes, datas);
        }

        @Override
        public void convert(CommonViewHolder holder, int position, Object t) {
            bindItem(holder, position, (HotVo) t);
        }

        public void bindItem(CommonViewHolder holder, final int position, HotVo item) {
            holder.setText(R.id.flag_name, item.getStockname());
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_organ_trend;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the NBS agent before normal key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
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
        // The NBS state monitor is told about the start before super.onStart, and about the stop
        // before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


    /**
     * 检查是否显示风险提示
     */
    private void loadRiskState() {
        // For a logged-in user, the flag stored under their user id is read, and if it is false
        // the presenter's onPause is called. For a guest, a false flag under unLoginRiskDialogKey
        // shows the dialog at once, in guest mode.
        String userId = UserManager.getInstance().getUserId();
        if (UserManager.getInstance().isLogin()) {
            boolean isShowRisk = SpCache.getInstance().getBoolean(userId);
            if (!isShowRisk) {
                //判断是否接受最新风险说明
                mPresenter.onPause();
            }
        } else {  //未登录展示
            boolean unIsShowRisk = SpCache.getInstance().getBoolean(unLoginRiskDialogKey);
            if (!unIsShowRisk) {
                showRiskDialog(false);
            }
        }
    }

    /**
     * 展示风险弹窗
     */
    private void showRiskDialog(boolean isLogin) {
        // The callback is set right after the dialog is shown. Rejecting stores false and
        // accepting stores true, under the user id when isLogin is set and under the guest key
        // otherwise. Only acceptance in logged-in mode also calls the presenter's onStart.
        if (riskDialog != null) {
            riskDialog.showRiskDialog(getSupportFragmentManager());
            riskDialog.setCallback(new PrivacyDialogPresenter.PrivacyDialogCallback() {
                @Override
                public void onRiskRejected() {
                    if (isLogin) {
                        SpCache.getInstance().commitBoolean(UserManager.getInstance().getUserId(), false);
                    } else {
                        SpCache.getInstance().commitBoolean(unLoginRiskDialogKey, false);
                    }
                }

                @Override
                public void onPrivacyDismissed() {

                }

                @Override
                public void onRiskAccepted() {
                    if (isLogin) {
                        SpCache.getInstance().commitBoolean(UserManager.getInstance().getUserId(), true);
                        mPresenter.onStart();
                    } else {
                        SpCache.getInstance().commitBoolean(unLoginRiskDialogKey, true);
                    }
                }
            });
        }
    }
}
