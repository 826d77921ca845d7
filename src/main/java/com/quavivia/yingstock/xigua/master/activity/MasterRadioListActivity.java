/*
 * Shows a master's radio programme screen: a header with the master's introduction, a collapsing
 * app bar and a single-page ViewPager that holds a MasterStockPoolFragment. The launch intent
 * gives the radio id and click source; initPresenter reads them, and initViewData builds the
 * listeners and fragment and then asks the presenter for the introduction. The presenter answers
 * through onQuoteEvent, which stops any refresh animation and, for event 1003, fills the header
 * and top bar and passes the master id on to the fragment. Pull-to-refresh is forwarded to the
 * current page's fragment through DismissListener. The remaining lifecycle overrides wrap the
 * superclass calls with monitoring hooks.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.home.fragment.MasterStockPoolFragment;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.MasterIntroductionBean;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.MasterDetailHeaderComponent;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.master.adapter.FragmentListStateAdapter;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MasterRadioListActivity extends BaseRxActivity<MasterPresenter> implements QuoteConstants.QuoteEventListener, LifecycleListener {

    /**
     * Public trace slot for the monitoring hooks; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.cp_topbar) CommonTopBarComponent cp_topbar;

    @BindView(R.id.app_bar_layout) AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.refresh_layout) SmartRefreshLayout refresh_layout;
    @BindView(R.id.cp_info) MasterDetailHeaderComponent cp_info;
    @BindView(R.id.tv_radio_count) TextView tv_radio_count;

    @BindView(R.id.vp_container) ViewPager vp_container;
    private FragmentListStateAdapter pagerAdapter;

    private MasterIntroductionBean introduction;

    /**
     * Intent keys that start() writes and initPresenter reads back.
     */
    public static final String EXTRA_RADIO_ID = "extra_radio_id";
    public static final String EXTRA_CLICK_SRC = "extra_click_src";

    /**
     * Falls back to 0 when the intent has no EXTRA_RADIO_ID; it is used both for the presenter
     * request and for the fragment's "id" argument.
     */
    private int radioId;
    private String clickSrc;
    private int pageNumber = 1;

    @Override
    protected int initLayout() {
        return R.layout.activity_master_radio_detail;
    }

    @Override
    protected void initPresenter() {
        // radioId and clickSrc are set here, and setupFragments later copies them into the
        // fragment bundle, so this must run before initViewData for the fragment to receive the
        // real values.
        if (null != getIntent()) {
            radioId = getIntent().getIntExtra(EXTRA_RADIO_ID, 0);
            clickSrc = getIntent().getStringExtra(EXTRA_CLICK_SRC);
        }

        mPresenter = new MasterPresenter(this);
    }

    @Override
    protected void initViewData(Bundle saveInstance) {
        StatusBarUtils.setStatusBarStyle(this);

        initListeners();
        requestIntroduction();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onQuoteEvent(int event, Object... data) {
        // Runs for every event, not only 1003, so any presenter reply ends a pending
        // pull-to-refresh.
        finishRefreshing();

        switch (event) {
            // master introduction loaded
            case 1003:
                // An empty or null payload leaves the old introduction and header untouched, and
                // the cast assumes that the first item is a MasterIntroductionBean.
                if (null != data && data.length > 0) {
                    introduction = (MasterIntroductionBean) data[0];
                    bindIntroduction();
                }
                break;
        }
    }

    private void finishRefreshing() {
        // Each call is guarded by its own state check, so finishing is skipped when no refresh or
        // load-more is running.
        if (refresh_layout.isRefreshing()) refresh_layout.finishRefresh();
        if (refresh_layout.isLoading()) refresh_layout.finishLoadMore();
    }

    private void initListeners() {
        cp_topbar.setTopBarAlpha(0f);
        cp_topbar.setBackgroundVisible(false);
        // Posted so that it runs after layout, when cp_topbar.getHeight() holds a measured value
        // instead of 0.
        cp_topbar.post(this::adjustToolbarHeight);
        cp_topbar.setTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override public void onBackClick() {
                finish();
            }
        });

        cp_info.setAttentionState(false);
        // The offset is negative while the bar collapses; onAppBarOffsetChanged turns it into a
        // 0-to-1 style ratio for the header and top bar.
        app_bar_layout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));

        refresh_layout.setEnableRefresh(true);
        // Only pull-down refresh is enabled; load-more is off, so the finishLoadMore branch in
        // finishRefreshing normally has nothing to finish.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setEnableOverScrollDrag(false);
        refresh_layout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            refreshCurrentPage(refreshLayout);
        });

        setupFragments();
        // Shows a count of 0 until the introduction arrives and bindIntroduction replaces it with
        // the real counter.
        updateRadioCount(0);
    }

    private void adjustToolbarHeight() {
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // Matches the toolbar height to the top bar, so the collapsed app bar stops exactly under
        // the overlaid top bar.
        layoutParams.height = cp_topbar.getHeight();
        toolbar.setLayoutParams(layoutParams);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Skips work until both views have been measured, which avoids dividing by a size taken
        // before layout.
        if (null == cp_info || cp_info.getHeight() <= 0) return;
        if (null == cp_topbar || cp_topbar.getHeight() <= 0) return;

        // The ratio is the scrolled distance over the travel between header and top-bar heights:
        // with a header of 600 and a top bar of 150, an offset of -225 gives 225/450 = 0.5, so the
        // header title is scaled by 0.5 and the top-bar title is at half alpha.
        float ratio = Math.abs(verticalOffset) * 1f / Math.abs(cp_info.getHeight() - cp_topbar.getHeight());
        cp_info.setTitleSize(1 - ratio);
        cp_topbar.setTitleAlpha(ratio);
    }

    private void refreshCurrentPage(RefreshLayout refreshLayout) {
        // Returns with nothing done when there are no pages; the refresh spinner then stays until
        // a quote event or onStart2 finishes it.
        if (null == pagerAdapter || pagerAdapter.getCount() <= 0) return;
        Fragment fragment = pagerAdapter.getFragment(vp_container.getCurrentItem());
        // Only fragments that implement DismissListener react to the pull; any other fragment is
        // left alone.
        if (null != fragment && fragment instanceof DismissListener) {
            ((DismissListener) fragment).onDismiss();
        }
    }

    private void setupFragments() {
        List<Fragment> fragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putInt("id", radioId);
        bundle.putString("source", clickSrc);
        bundle.putBoolean("isFromMasterRadioListActivity",true);
        // The flag isFromMasterRadioListActivity lets the shared MasterStockPoolFragment know that
        // it is hosted here.
        fragments.add(Fragment.instantiate(this, MasterStockPoolFragment.class.getName(), bundle));

        pagerAdapter = new FragmentListStateAdapter(getSupportFragmentManager(), fragments);
        vp_container.setAdapter(pagerAdapter);
    }

    private void updateRadioCount(int counter) {
        // Builds the same label for the header and the count row, for example counter 5 gives
        // "共5个节目".
        String content = "共" + counter + "个节目";
        cp_info.setChange(content);
        tv_radio_count.setText(content);
    }

    private void requestIntroduction() {
        // The presenter takes the id as a string, so radioId 0 (a missing extra) is sent as "0".
        if (null != mPresenter) mPresenter.loadMasterIntroduction(radioId + "");
    }

    private void bindIntroduction() {
        if (null == introduction) return;

        // Feeds the header's chained setters with background, img_url, title and describe in that
        // order, just as the bean supplies them.
        cp_info.setTitle(introduction.getBackground())
            .setCode(introduction.getImg_url())
            .setName(introduction.getTitle())
            .setPrice(introduction.getDescribe());

        updateRadioCount(introduction.getCounter());
        cp_topbar.setTitle(introduction.getTitle());
        // Looks up the fragment under the tag built from the ViewPager id and position 0, the
        // first and only page, and casts it to MasterStockPoolFragment.
        MasterStockPoolFragment fragment = (MasterStockPoolFragment) getSupportFragmentManager().findFragmentByTag(
            "android:switcher:" + R.id.vp_container + ":0");
        fragment.setAuthorId(introduction.getMaster_id());
    }

    @Override
    public void onStart2() {
        // Called through LifecycleListener; it ends a refresh that is still spinning when the
        // screen starts again.
        if (null != refresh_layout && refresh_layout.isRefreshing()) refresh_layout.finishRefresh();
    }

    @Override
    public void onStop2() {

    }

    /**
     * Launches this screen with the two extras that initPresenter later reads; context must be
     * able to start activities.
     */
    public static void start(Context context, int radioId, String clickSrc) {
        Intent intent = new Intent(context, MasterRadioListActivity.class);
        intent.putExtra(EXTRA_RADIO_ID, radioId);
        intent.putExtra(EXTRA_CLICK_SRC, clickSrc);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below brackets the superclass call with monitoring begin/end
        // hooks and leaves the screen's own behaviour to the superclass.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
