/*
 * Shows a screen of three tabs, each paging to a PlateGroupFragment whose KEY_SOURCE argument is
 * HANGYE, GAINIAN or DIYU by position. The KEY_SOURCE intent extra picks the tab opened first:
 * initPresenter turns it into tabIndex, and initViewData builds the tabs and pages and then
 * selects that tab. Two listeners keep tabs and pages in step: selecting a tab restyles it, moves
 * the pager, logs a click and rewrites source, while a page change selects the matching tab.
 * Because source follows the selected tab, the space view passes that tab's constant on to
 * PlateCloudActivity. Lifecycle overrides wrap the superclass calls with tracing hooks and send a
 * page-view event on resume.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.EmptyHolder;
import com.quavivia.yingstock.business.quote.adapter.FragmentBehaviorAdapter;
import com.quavivia.yingstock.business.quote.fragment.PlateGroupFragment;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

//板块详情
public class PlateDetailActivity extends BaseRxActivity implements EmptyHolder.EmptyCallback {

    public NBSTraceUnit traceUnit;

    @BindView(com.quavivia.plhb.R.id.view_status_bar)
    View view_status_bar;


    @BindView(R.id.vp_quote_funds)
    ViewPager vp_quote_funds;

    @BindView(R.id.tab_quote_funds)
    TabLayout tab_quote_funds;

    /**
     * Page fragments in tab order, where index i serves tab i, so this list and tabTitles must
     * keep the same length and order.
     */
    private List<Fragment> fragments;
    private FragmentBehaviorAdapter adapter;
    /**
     * Tab labels whose count drives both populateTabs and initFragments; a fourth title would add
     * a tab and a page, and that page would get HANGYE because the switch in initFragments
     * defaults there.
     */
    private String[] tabTitles;

    @BindView(com.alrevel.share.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.space)
    TextView space;

    /**
     * Holds the intent extra at start and is then overwritten with the selected tab's constant on
     * every tab selection. It is passed to PlateCloudActivity when space is clicked, and it stays
     * null if no extra was given and no selection has run.
     */
    private String source;
    public static final String KEY_SOURCE = "key_source";

    public static final String HANGYE = "hangye";
    public static final String GAINIAN = "gainian";
    public static final String DIYU = "diyu";

    /**
     * Tab to select once the views are built: 0, 1 or 2 for HANGYE, GAINIAN or DIYU. It stays 0
     * for a null or unrecognised source.
     */
    private int tabIndex = 0;


    @Override
    protected void initPresenter() {

        Intent intent = getIntent();
        if (intent != null){
            source = intent.getStringExtra(KEY_SOURCE);

            // Null maps to the empty string because switching on a null String throws
            // NullPointerException. Empty or unknown values match no case and leave tabIndex at 0.
            switch (source == null ? "" : source){
                case HANGYE:
                    tabIndex = 0;
                    break;
                case GAINIAN:
                    tabIndex = 1;
                    break;
                case DIYU:
                    tabIndex = 2;
                    break;
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_plate_detail;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this, view_status_bar, R.color.white,0);

        tabTitles = new String[]{"行业","概念","地域"};

        // Order matters here. Listeners are attached first, tabs are added unselected so no event
        // fires yet, and the pager gets its adapter before any tab is selected, so the later
        // select() moves the pager to a real page.
        bindTabListeners();
        populateTabs();
        initFragments();

        // Keeps the index within the pages built; with three titles, the values 0 to 2 already
        // fit.
        if (tabIndex >= fragments.size()){
            tabIndex = 0;
        }

        // A tab added with selected=false is not yet selected, so select() fires onTabSelected,
        // which styles the tab, moves the pager and sets source. For example, a GAINIAN extra
        // gives tabIndex 1, shows the second page and leaves source as GAINIAN. Any exception is
        // swallowed, leaving no tab selected.
        try {
            if (tab_quote_funds!=null && tab_quote_funds.getTabAt(tabIndex) !=null){
                tab_quote_funds.getTabAt(tabIndex).select();
            }
        }catch (Exception e){

        }
    }
    
    /**
     * One handler serves both the back frame and the space view and tells them apart by view id.
     */
    @OnClick({R.id.fl_back,R.id.space})
    void onClick(View view){
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            default:
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.space:
                //板块云图
                PlateCloudActivity.Companion.launch(mContext, source);
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void bindTabListeners() {
        // Selection and unselection carry all the styling. Reselection does nothing, and that
        // empty handler is what ends the round trip when onPageSelected reselects the already
        // selected tab.
        tab_quote_funds.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        vp_quote_funds.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                NBSActionInstrumentation.onPageSelectedEnter(i, this);
                // Keeps the tab strip in step with swipes. When the page change came from a tab
                // selection, that tab is already selected, so this only reaches onTabReselected
                // and does not recurse.
                tab_quote_funds.getTabAt(i).select();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void populateTabs() {
        // Clears existing tabs so a repeated call does not duplicate them. Tabs are added with
        // selected=false so no listener fires while building.
        tab_quote_funds.removeAllTabs();
        for (String title : tabTitles) {
            TabLayout.Tab tab = tab_quote_funds.newTab();
            tab.setCustomView(createTabView(title));
            tab_quote_funds.addTab(tab, false);
        }
    }

    private View createTabView(String tabTitle) {
        // Inflated without a parent view. The indicator starts hidden and is shown only by
        // updateTabState on selection, and a null or empty title shows as empty text.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_quote_funds, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        View view_indicator = view.findViewById(R.id.view_indicator);
        view_indicator.setVisibility(View.GONE);
        tv_content.setText(TextUtils.isEmpty(tabTitle) ? "" : tabTitle);
        return view;
    }

    /**
     * Restyles one tab's custom view, and on selection also drives the pager, sends a tab-switch
     * click event and sets source from the tab position. A tab without a custom view is ignored,
     * and any exception is printed and dropped.
     */
    private void updateTabState(TabLayout.Tab tab, boolean isSelected) {
        try {
            if (tab != null && tab.getCustomView() != null) {
                View tabView = tab.getCustomView();

                TextView tv_content = (TextView) tabView.findViewById(R.id.tv_content);
                View view_indicator = tabView.findViewById(R.id.view_indicator);
                int color = ContextCompat.getColor(this, R.color.color_333333);
                if (isSelected) {
                    tv_content.setTextColor(ContextCompat.getColor(this, R.color.color_d93a32));
                    tv_content.getPaint().setFakeBoldText(isSelected);
                    view_indicator.setVisibility(View.VISIBLE);
                    // Moving the pager here fires onPageSelected, which selects this same tab
                    // again and only reaches the empty onTabReselected.
                    vp_quote_funds.setCurrentItem(tab.getPosition());
                    trackTabSwitch("切换Tab");
                    // Position 1 gives GAINIAN, position 2 gives DIYU, and 0 or any other position
                    // falls to the default HANGYE. This matches the argument each page received in
                    // initFragments.
                    switch (tab.getPosition()) {
                        default:
                            source = HANGYE;
                            break;

                        case 1:
                            source = GAINIAN;
                            break;

                        case 2:
                            source = DIYU;
                            break;

                    }

                } else {
                    tv_content.setTextColor(color);
                    tv_content.getPaint().setFakeBoldText(isSelected);
                    view_indicator.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one PlateGroupFragment per title and passes its KEY_SOURCE by index with the same
     * mapping as updateTabState, so page 2 gets DIYU.
     */
    private void initFragments() {
        fragments = new ArrayList<>();

        for (int i = 0; i < tabTitles.length; i++) {
            PlateGroupFragment plateFragment = new PlateGroupFragment();
            Bundle bundle = new Bundle();
            switch (i){
                default:
                    bundle.putString(KEY_SOURCE,HANGYE);
                    break;
                case 1:
                    //概念
                    bundle.putString(KEY_SOURCE,GAINIAN);
                    break;
                case 2:
                    //地域
                    bundle.putString(KEY_SOURCE,DIYU);
                    break;
            }
            plateFragment.setArguments(bundle);
            fragments.add(plateFragment);

        }

        adapter = new FragmentBehaviorAdapter(getSupportFragmentManager(), 1, fragments);
        vp_quote_funds.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps all pages alive, so switching tabs does
        // not rebuild them.
        vp_quote_funds.setOffscreenPageLimit(fragments.size());

    }

    /**
     * 跳转至PlateDetailActivity
     *
     * @param source  板块来源
     * @param context context
     */
    public static void start(String source, Context context) {
        Intent intent = new Intent(context, PlateDetailActivity.class);
        // Pass HANGYE, GAINIAN or DIYU to preselect that tab; any other value, or null, opens the
        // first tab.
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The page-view event is sent on every resume, so it also fires on returning from other
        // screens, not only on first display.
        EventTracker.create()
                .pageView()
                .page("板块列表页面")
                .send();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Sends a click event on the same page name as onResume, with tabName as the element.
     * updateTabState always passes the same fixed label rather than the tab's own title.
     */
    public void trackTabSwitch(String tabName){
        EventTracker.create()
                .click()
                .page("板块列表页面")
                .element(tabName)
                .send();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From here on, each lifecycle override wraps the superclass call between tracing begin
        // and end hooks; keep the super call between them.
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
