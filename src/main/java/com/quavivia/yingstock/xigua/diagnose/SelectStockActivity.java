/*
 * Screen that first loads a quote index, then shows one of two layouts depending on the permission
 * it reports. Layout one has a fading top bar over a scroll view, a preview of at most three
 * stocks with live quotes, and a button that opens the permission flow. Layout two hosts the
 * FundsSelectStockActivity class as a fragment. Presenter results arrive through showHomeResult,
 * and quote callbacks redraw rows found through a lowercase code-to-position map. A risk dialog is
 * shown based on login state, and the user's choice is stored in SpCache.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.Lists;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.mine.privacy.PrivacyDialogPresenter;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.xigua.bean.RiskData;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.helper.AdCache;
import com.quavivia.yingstock.xigua.helper.HomeDataRequester;
import com.quavivia.yingstock.xigua.headline.SpecialActivity;
import com.quavivia.yingstock.xigua.quote.funds.FundsSelectStockActivity;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.cache.SpCache;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.bus.RxBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

/**
 * 资金选股页面
 */
@Deprecated
public class SelectStockActivity extends BaseRxActivity<StockPresenter> implements View.OnClickListener, HomeContract.HomeView {

    public NBSTraceUnit nbsTrace;
    private PrivacyDialogPresenter privacyPresenter;
    /**
     * SpCache key for a logged-out user's risk-dialog choice. Logged-in users' choices are stored
     * under their user id instead.
     */
    private static String unLoginRiskKey = "un_login_is_show_risk_dialog";
    @BindView(R.id.topbar)
    CommonTopBarComponent topbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.layout_view_one)
    FrameLayout layout_view_one;
    @BindView(R.id.layout_view_two)
    LinearLayout layout_view_two;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.recycler_view_article)
    RecyclerView recycler_view_article;
    @BindView(R.id.layout_scrollview)
    NestedScrollView layout_scrollview;
    @BindView(R.id.layout_constraint)
    ConstraintLayout layout_constraint;
    @BindView(R.id.topbar_two)
    CommonTopBarComponent topbar_two;

    /**
     * Last fragment shown by switchFragment. It is hidden when a fragment of another class is
     * shown.
     */
    private Fragment currentFragment;

    /**
     * The one list handed to the adapter. It is cleared and refilled in place, so adapter
     * positions and indexMap positions refer to the same list.
     */
    private List<SelectStockVo> stocks = Lists.newArrayList();
    private List<SelectStockVo> stockCache = Lists.newArrayList();
    private SelectStockAdapter stockAdapter;
    /**
     * Keys are lowercased getObj values, so every lookup lowercases the incoming code as well.
     */
    private HashMap<String, Integer> indexMap = new HashMap<>();
    /**
     * Last non-null quote index received. It is null until the first load returns and is passed as
     * is to the permission flow on click.
     */
    private QuoteIndexVo quoteIndex;

    public static void start(Context context, String param) {
        Intent intent = new Intent(context, SpecialActivity.class);
        intent.putExtra("id", param);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectStockActivity.class));
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StockPresenter(mContext);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_select_stock;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {

        StatusBarUtils.setTransparent(this);
        // Subscribing before the first load lets events that arrive later trigger a reload.
        subscribeEvents();
        refreshPermission();
        AdCache.getInstance().clearCachedId(4);
        // Must be created before checkLoginStatus, because showRiskDialog does nothing while this
        // is null.
        privacyPresenter = new PrivacyDialogPresenter(mContext);
        checkLoginStatus();
    }

    private void refreshPermission() {
        if (mPresenter != null) {

            loadQuoteIndex();
        }
    }

    private void subscribeEvents() {
        // The subscription ends at ON_DESTROY, and events are delivered on the main thread because
        // the reload they trigger ends in view changes.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        handleEvent(baseEvent);
                    }

                    public void handleEvent(BaseEvent event) throws Exception {
                        final int eventType = event.getType();
                        // Only these two event types trigger a reload; all others are ignored.
                        if (eventType == 4097
                                || eventType == 4098) {
                            refreshPermission();
                        }
                    }
                });
    }

    /**
     * Starts with the title content transparent and the right view disabled; the scroll listener
     * raises both as the page scrolls. This method runs each time showLayoutOne runs, and the
     * recycler setup it calls reuses an existing adapter.
     */
    private void initTopBar() {
        topbar.setTitle("资金选股");
        topbar.setBackgroundAlpha(1.0f);
        topbar.setIconAlpha(1.0f);
        topbar.getRightView().setEnabled(false);
        topbar.setContentAlpha(0.0f);
        topbar.setDividerVisible(false);
        topbar.setTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Posted so the top bar has been measured; before layout its height can still be 0.
        topbar.post(() -> adjustToolbarHeight());
        initScrollListener();
        initRecyclerView();
    }

    private void adjustToolbarHeight() {
        if (toolbar != null) {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = topbar.getHeight();
            toolbar.setLayoutParams(layoutParams);
        }
    }

    private void initScrollListener() {
        // The fade ratio is scrollY divided by (image height − top bar height). With an image of
        // 600 and a top bar of 150, t = 225 gives 0.5, which is half alpha with the right view
        // disabled. Any t of 450 or more gives 1 or more, which enables it. Values above 1 are
        // passed on unchanged.
        layout_scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, l, t, oldl, oldt) -> {
            // 可滚动视图发生滚动

            if (iv_img == null || iv_img.getHeight() <= 0 || topbar == null || topbar.getHeight() <= 0) {
                return;
            }

            // topBar颜色发生改变
            float diff = Math.abs(t) * 1.0f / Math.abs(iv_img.getHeight() - topbar.getHeight());

            topbar.setBackgroundAlpha(diff);

            if (diff >= 1.0f) {
                topbar.getRightView().setEnabled(true);
            } else {
                topbar.getRightView().setEnabled(false);
            }

            topbar.setContentAlpha(diff);
        });
    }

    private void initRecyclerView() {
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling.
        recycler_view_article.setNestedScrollingEnabled(false);
        // The adapter and layout manager are created once; later calls only hand the same stocks
        // list in again.
        if (stockAdapter == null) {
            stockAdapter = new SelectStockAdapter(mContext, stocks);
            recycler_view_article.setLayoutManager(new LinearLayoutManager(mContext));
            recycler_view_article.setAdapter(stockAdapter);
            stockAdapter.setStocks(stocks);
        } else {
            stockAdapter.setStocks(stocks);
        }
    }

    private void showLayoutOne() {
        layout_view_one.setVisibility(View.VISIBLE);
        layout_view_two.setVisibility(View.GONE);
        initTopBar();
        mPresenter.validate();
    }

    private void showLayoutTwo() {
        layout_view_one.setVisibility(View.GONE);
        layout_view_two.setVisibility(View.VISIBLE);
        initTopBarTwo();
        // The class name is the key used both for lookup and as the tag in switchFragment, so
        // repeated calls find the fragment already added.
        switchFragment(FundsSelectStockActivity.class.getName());
    }

    private void initTopBarTwo() {
        topbar_two.setTitle("资金选股");
        topbar_two.setBackgroundAlpha(1.0f);
        topbar_two.setIconAlpha(1.0f);
        topbar_two.getRightView().setEnabled(false);
        topbar_two.setContentAlpha(0.0f);
        topbar_two.setDividerVisible(false);
        topbar_two.setTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    private void switchFragment(String fragmentName) {
        this.switchFragment(fragmentName, null);
    }

    /**
     * Reuses a fragment found by tag, or else instantiates one by class name with the bundle. The
     * current fragment is hidden unless it is of the requested class. The fragment is shown if
     * already added and added under its class-name tag otherwise. commitAllowingStateLoss lets the
     * commit run after state is saved instead of throwing, at the cost of that transaction
     * possibly being lost.
     */
    private void switchFragment(String fragmentName, Bundle bundle) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fm = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (fm == null) {
            fm = Fragment.instantiate(mContext, fragmentName, bundle);
        }
        if (currentFragment != null) {
            if (!currentFragment.getClass().getName().equals(fragmentName)) {
                ft.hide(currentFragment);
            }
        }
        if (fm.isAdded()) {
            ft.show(fm);
        } else {
            ft.add(R.id.fragment_container, fm, fm.getClass().getName());
        }
        ft.commitAllowingStateLoss();
        currentFragment = fm;
    }


    @Override
    @OnClick({R.id.layout_goto_tool})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.layout_goto_tool) {
            // Opens the permission flow with whatever quote index is loaded, then records the
            // click.
            QuoteIndexVo.toGetPermission(quoteIndex, this);
            EventTracker.create()
                    .setEventName("NativeAppClick")
                    .setElementName("开通资金选股")
                    .setPageName("资金选股")
                    .track();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showHomeResult(int eventId, Object... args) {
        switch (eventId) {
            // args[0] is cast unchecked to a list of SelectStockVo. A null or empty list leaves
            // the previous rows and subscription untouched. At most the first three items are
            // kept: five items give items 0–2, and two items give both. Quotes are subscribed only
            // once the adapter exists.
            case 20:
                List<SelectStockVo> homeVos = (List<SelectStockVo>) args[0];
                if (homeVos != null && !homeVos.isEmpty()) {

                    stocks.clear();
                    indexMap.clear();
                    if (homeVos.size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            stocks.add(homeVos.get(i));
                        }
                    } else {
                        stocks.addAll(homeVos);
                    }
                    if (stockAdapter != null) {
                        stockAdapter.setStocks(stocks);
                        loadStocks();
                    }
                }
                break;
            case 41:
                // A risk result that is not accepted reopens the dialog in the logged-in mode,
                // which stores the choice under the user id.
                if (args != null && args.length > 0) {
                    RiskData riskData = (RiskData) args[0];
                    if (riskData != null && !riskData.isAccepted()) {
                        showRiskDialog(true);
                    }
                }
                break;
        }
    }

    /**
     * Expects every row to have a ContractVO with a non-null obj. Each key is lowercased to match
     * later lookups. setContracts and subOn run even when the list is empty.
     */
    private void loadStocks() {
        List<ContractVo> contracts = new ArrayList<>();
        indexMap.clear();
        if (stocks != null && !stocks.isEmpty()) {
            for (int i = 0; i < stocks.size(); i++) {
                contracts.add(stocks.get(i).getContractVO());
                indexMap.put(stocks.get(i).getContractVO().getObj().toLowerCase(), i);
            }
        }
        mPresenter.setContracts(contracts);
        subOn();
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        // Expects a non-null staticCodeVo and obj; the key is lowercased to match indexMap.
        String code = staticCodeVo.getObj();
        Integer index = indexMap.get(code.toLowerCase());
        if (index != null && stockAdapter != null) {
            stockAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna dyna) {
        if (stockAdapter != null) {
            // Only the code is used, lowercased like the stored keys; the dyna payload is not read
            // here.
            Integer index = indexMap.get(code.toLowerCase());
            if (index != null && stockAdapter != null) {
                stockAdapter.notifyItemChanged(index);
            }

        }
    }

    /**
     * Forwards the flag unchanged to the current fragment's onHiddenChanged.
     */
    public void onPageHiddenChanged(boolean isVisibleToUser, ViewPager viewPager, androidx.fragment.app.FragmentPagerAdapter adapter) {
        if (currentFragment != null) {
            currentFragment.onHiddenChanged(isVisibleToUser);
        }
    }

    /**
     * A logged-in user with no stored true under their user id has the presenter paused until a
     * later accept calls onStart. A logged-out user without a stored true under unLoginRiskKey
     * gets the dialog right away.
     */
    private void checkLoginStatus() {
        String userId = UserManager.getInstance().getUserId();
        if (UserManager.getInstance().isLogin()) {  //已登录
            if (!SpCache.getInstance().getBoolean(userId)) {
                mPresenter.onPause();
            }
        } else {
            if (!SpCache.getInstance().getBoolean(unLoginRiskKey)) {
                showRiskDialog(false);
            }

        }
    }

    /**
     * The flag only selects where the choice is stored: true uses the current user id and false
     * uses unLoginRiskKey. A rejection stores false, so the dialog's conditions hold again on the
     * next visit.
     */
    private void showRiskDialog(final boolean accepted) {
        if (privacyPresenter != null) {
            privacyPresenter.showRiskDialog(getSupportFragmentManager());
            privacyPresenter.setCallback(new PrivacyDialogPresenter.PrivacyDialogCallback() {
                @Override
                public void onPrivacyDismissed() {

                }

                @Override
                public void onRiskRejected() {
                    if (accepted) {
                        SpCache.getInstance().commitBoolean(UserManager.getInstance().getUserId(), false);
                    } else {
                        SpCache.getInstance().commitBoolean(unLoginRiskKey, false);
                    }
                }

                @Override
                public void onRiskAccepted() {
                    if (accepted) {
                        SpCache.getInstance().commitBoolean(UserManager.getInstance().getUserId(), true);
                        // Resumes the presenter that checkLoginStatus paused for a logged-in user.
                        mPresenter.onStart();
                    } else {
                        SpCache.getInstance().commitBoolean(unLoginRiskKey, true);
                    }
                }
            });
        }
    }

    /**
     * The login check comes first. A logged-out user whose index requires login gets layout one
     * even if hasPermission would be true. Every branch records the page view with a label for the
     * case taken.
     */
    private void handlePermission() {
        if (quoteIndex != null && quoteIndex.getJump_need_login() == 1 && !UserManager.getInstance().isLogin()) {
            showLayoutOne();
            this.trackPermission("未知（未登录）");
            return;
        }
        if (quoteIndex != null && quoteIndex.hasPermission()) {
            showLayoutTwo();
            this.trackPermission("有权限");
        } else {
            showLayoutOne();
            this.trackPermission("无权限");
        }
    }

    private void trackPermission(String permission) {
        EventTracker.create()
                .setEventName("AppPageView")
                .setPageName("资金选股")
                .addProperty("permission", permission)
                .track();
    }

    private void loadQuoteIndex() {
        // A null result is ignored, so the layout chosen earlier, if any, stays in place.
        HomeDataRequester.loadQuoteIndex("zijinxuangu", false, this, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                handleQuoteIndex((QuoteIndexVo) result);
            }

            public void handleQuoteIndex(QuoteIndexVo quoteIndexVo) {
                if (quoteIndexVo != null) {
                    quoteIndex = quoteIndexVo;
                    handlePermission();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's setup is included in the
        // measured creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
        // Each lifecycle override wraps the super call with the monitoring agent's begin and end
        // hooks, and otherwise keeps the default behavior.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

}
