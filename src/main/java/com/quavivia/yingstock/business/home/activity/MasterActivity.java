/*
 * Builds a tabbed screen of categories: the presenter's reload result reaches showHomeResult,
 * which passes the list to bindCategories. That method makes one custom tab and one
 * MasterListFragment page per category, links tabs and pages both ways through listeners, and then
 * selects the category given in the launching intent. A StockEvent of the handled type can later
 * jump to another category through the same selectCategory path. The lifecycle overrides only wrap
 * the base calls with NBS instrumentation.
 */
package com.quavivia.yingstock.business.home.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.RefreshableFragmentStateAdapter;
import com.quavivia.yingstock.business.home.fragment.MasterListFragment;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.R;
import com.libs.core.business.events.StockEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MasterActivity extends BaseRxActivity<StockPresenter> implements HomeContract.HomeView {

    /**
     * Key for the category id in both the launching intent and StockEvent extras. Both readers
     * fall back to 0, which selectCategory treats as no selection.
     */
    public static final String CATE_ID = "cate_id";

    public NBSTraceUnit traceUnit;

    @BindView(R.id.virtual_status_bar)
    View mStatusBar;
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleView;
    @BindView(com.quavivia.yingstock.R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(com.alrevel.share.R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Filled by bindCategories. Tab index i shows entry i, and selectCategory turns an id into a
     * tab index by searching this list.
     */
    private List<CategoryVo> categoryList = Lists.newArrayList();
    private List<Fragment> fragments = Lists.newArrayList();

    /**
     * Category id from the intent, kept until bindCategories runs, because the tab it names does
     * not exist before the list arrives.
     */
    private int selectedCateId;

    @Override
    protected void initPresenter() {
        mPresenter = new StockPresenter(mContext);

        // A missing extra gives 0, so the first tab stays selected.
        selectedCateId = getIntent().getIntExtra(CATE_ID,0);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {

        StatusBarUtils.setStatusBarView(this, mStatusBar, com.quavivia.yingstock.R.color.white, 0);

        mTitleView.setText("大咖专区");


        observeStockEvents();

        // Starts the load whose result comes back through showHomeResult; until then categoryList
        // is empty.
        mPresenter.reload();
    }

    /**
     * Listens on RxBus for StockEvent objects and acts only on the category-switch type. Delivery
     * is moved to the main thread because selectCategory touches the TabLayout, and the
     * subscription is tied to the lifecycle returned by bindLifecycle.
     */
    private void observeStockEvents() {

        RxBus.getInstance().toObservable(StockEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle())
                .subscribe(new Consumer<StockEvent>() {
                    @Override
                    public void accept(StockEvent stockEvent) {
                        onStockEvent(stockEvent);
                    }

                    public void onStockEvent(StockEvent event) {
                        switch (event.getType()) {
                            // event that asks to switch to a given category
                            case 8198: {

                                // If the categories have not loaded yet, categoryList is empty and
                                // selectCategory finds nothing, so an early event has no effect.
                                int cate_id = event.getIntExtra(CATE_ID, 0);
                                selectCategory(cate_id);
                            }
                            break;
                        }
                    }
                });
    }

    /**
     * files must be non-null, since addAll is called on it directly. It is copied into
     * categoryList first because createTabView reads names from categoryList by index, and
     * existing tabs are removed before new ones are added.
     */
    private void bindCategories(List<CategoryVo> files) {
        categoryList.clear();
        categoryList.addAll(files);

        mTabLayout.removeAllTabs();

        for (int i = 0; i < categoryList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // createTabView styles position 0 as selected up front, which matches TabLayout
            // selecting the first tab added.
            View tabView = createTabView(i);
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }

        for (int i = 0; i < categoryList.size(); i++) {

            Bundle bundle = new Bundle();
            // Each page receives its category id as text under "master_id", converted from the id
            // by string concatenation.
            bundle.putString("master_id", categoryList.get(i).getId()+"");
            MasterListFragment nf = new MasterListFragment();
            nf.setArguments(bundle);

            fragments.add(nf);
        }

        RefreshableFragmentStateAdapter adapter = new
                RefreshableFragmentStateAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page's fragment alive off screen, so swiping
        // back does not rebuild it.
        mViewPager.setOffscreenPageLimit(fragments.size());

        // Pager-to-tab half of the link: a swipe selects the tab at the same position. Calling
        // select on a tab that is already selected goes to onTabReselected, which does nothing, so
        // the two listeners do not loop.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab-to-pager half of the link: a tab tap moves the pager, and the selected and
        // unselected tabs swap background and text colour.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (mViewPager != null) {
                    mViewPager.setCurrentItem(tab.getPosition());
                }

                View tabView = tab.getCustomView();
                // The styling applies only when the custom view is itself a TextView. Otherwise
                // the pager still moves but the colours stay as createTabView set them.
                if (tabView instanceof TextView) {
                    tabView.setBackgroundResource(com.quavivia.yingstock.R.drawable.video_tab_selected_bg);
                    ((TextView) tabView).setTextColor(ContextCompat.getColor(mContext, com.quavivia.yingstock.R.color.white));
                }

                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView instanceof TextView) {
                    tabView.setBackgroundResource(com.quavivia.yingstock.R.drawable.video_tab_default_bg);
                    ((TextView) tabView).setTextColor(ContextCompat.getColor(mContext, com.quavivia.yingstock.R.color.color_title));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Applies the intent's category now that the tabs exist.
        selectCategory(selectedCateId);
    }

    /**
     * Maps a category id to a tab index by linear search. Example: ids 5, 9, 12 with cate_id 9
     * give index 1, so tab 1 is selected. An id of 0 or less, an id not in the list, or the first
     * category's id all leave index 0, so nothing is posted and the current tab stays.
     */
    private void selectCategory(int cate_id) {

        if (cate_id > 0) {
            int index = 0;
            for (int i = 0; i < categoryList.size(); i++) {
                if (cate_id == categoryList.get(i).getId()) {
                    index = i;
                    break;
                }
            }

            if (index > 0) {
                TabLayout.Tab tab = mTabLayout.getTabAt(index);
                if (tab != null) {
                    // Selection is posted with a 50 ms delay, so it runs from the tab layout's
                    // message queue after the current call returns, not during it.
                    mTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tab.select();
                        }
                    }, 50);
                }
            }
        }
    }

    /**
     * Inflates one tab item and puts the category name in its tab_view TextView. position must be
     * a valid categoryList index.
     */
    private View createTabView(int position) {

        View tab = View.inflate(mContext, com.quavivia.yingstock.R.layout.item_tab_title_view, null);

        TextView textView = tab.findViewById(com.quavivia.yingstock.R.id.tab_view);
        textView.setText(categoryList.get(position).getMaster_name());

        if (position == 0) {
            textView.setTextColor(ContextCompat.getColor(mContext, com.quavivia.yingstock.R.color.white));
            textView.setBackgroundResource(com.quavivia.yingstock.R.drawable.video_tab_selected_bg);
        }

        return tab;
    }

    @Override
    protected int initLayout() {
        return com.quavivia.yingstock.R.layout.fragment_stock_master;
    }

    @OnClick({com.alrevel.share.R.id.back_tv})
    void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only back_tv is bound to this handler, and it closes the activity.
        if (v.getId() == com.alrevel.share.R.id.back_tv) {

            finish();

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showHomeResult(final int status, final Object... result) {

        // 17: master category list loaded
        if(status == 17){

            // Unchecked cast: result[0] must be a List of CategoryVo for this status. Other
            // statuses are ignored.
            bindCategories((List<CategoryVo>)result[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base activity's creation work falls inside
        // the trace, and the end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
