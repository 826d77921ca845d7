/*
 * Shows a list of risk-warning items, either paged for all stocks with pull-to-refresh and
 * load-more, or loaded once for the single stock code passed in the launching Intent. loadData
 * chooses the StockPresenter request by mode. Results come back through showHomeResult, which
 * fills riskList in place, the same list the adapter shows. It then hands the items' contracts to
 * the presenter and calls subOn, after which updateStaticCode and updateDyna redraw matching rows.
 * During setup, checkRiskDialog may pause the presenter or show a risk dialog whose answer is
 * stored in SpCache. Lifecycle overrides wrap the super calls with NBS tracing calls.
 */
package com.quavivia.yingstock.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.RiskWarningAdapter;
import com.quavivia.yingstock.business.home.vo.RiskWarningVo;
import com.quavivia.yingstock.business.mine.privacy.PrivacyDialogPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.RiskData;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.cache.SpCache;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import quote.DynaOuterClass;

/**
 * 风险早知道页
 */
public class RiskWarningActivity extends BaseRxActivity<StockPresenter> implements HomeContract.HomeView, OnLoadMoreListener, OnRefreshListener {
    @BindView(com.libs.core.R.id.virtual_status_bar)
    View mStatusBar;
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTextView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_empty_view)
    ConstraintLayout mEmptyView;
    @BindView(R.id.tv_search_tips)
    TextView tv_search_tips;
    @BindView(R.id.tv_empty_tips)
    TextView tv_empty_tips;

    /**
     * Intent extra written by start() and read in initPresenter; a non-empty value switches the
     * page into single-stock mode with no paging.
     */
    public static final String EXTRA_STOCK_CODE = "extra_stockcode";
    /**
     * SpCache key used only when no user is logged in; a logged-in user's answer is stored under
     * their user id instead.
     */
    private static String UN_LOGIN_RISK_DIALOG_KEY = "un_login_is_show_risk_dialog";

    public NBSTraceUnit nbsTraceUnit;

    private RiskWarningAdapter adapter;
    /**
     * The same list instance is given to the adapter and cleared and refilled in place;
     * updateStaticCode and updateDyna treat its indexes as adapter positions.
     */
    private List<RiskWarningVo> riskList = Lists.newArrayList();
    /**
     * 1-based page number passed to setPage: reset to 1 on refresh, incremented on load-more, and
     * checked by event 31 to choose replace or append.
     */
    private int pageIndex = 1;
    /**
     * getStringExtra can leave this null, so every check goes through TextUtils.isEmpty, which
     * treats null and "" alike.
     */
    private String stockCode = "";
    private PrivacyDialogPresenter riskDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_risk_warning;
    }

    @Override
    protected void initPresenter() {
        if (getIntent() != null) {
            stockCode = getIntent().getStringExtra(EXTRA_STOCK_CODE);
        }
        mPresenter = new StockPresenter(this.mContext);
    }

    @Override
    protected void initViewData(Bundle saveInstanceState) {
        riskDialog = new PrivacyDialogPresenter(mContext);
        // checkRiskDialog uses mPresenter, so it relies on initPresenter having created it.
        checkRiskDialog();

        mTextView.setText("风险早知道");
        StatusBarUtils.setStatusBar(this, mStatusBar, R.color.white, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RiskWarningAdapter(this, R.layout.item_risk_warning_view1, riskList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, int position) {

            }
        });
        // A row click opens the contract page only when the item and its stock are non-null.
        adapter.setOnItemClickListener(new RiskWarningAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RiskWarningVo vo) {
                if (vo != null && vo.getStock() != null) {
                    AppNavigator.openContract(mContext, vo.getStock());
                }
            }
        });

        // Single-stock mode turns both gestures off. List mode allows refresh, and load-more stays
        // off until event 31 delivers a first page.
        if (!TextUtils.isEmpty(stockCode)) {
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
            mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        }
        mRefreshLayout.setEnableOverScrollDrag(false);
        tv_search_tips.setVisibility(View.GONE);
        // pageIndex is still 1 here, so list mode requests the first page.
        loadData();
    }

    @OnClick({com.alrevel.share.R.id.back_tv, R.id.cl_search})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();

        if (id == com.alrevel.share.R.id.back_tv) {
            finish();
        } else if (id == R.id.cl_search) {
            ReportSearchActivity.start(this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showHomeResult(int eventId, Object... object) {
        // object[0] is read as a different type per event: RiskData for 41, and a List of
        // RiskWarningVo for 40 and 31.
        switch (eventId) {
            case 41:
                if (object == null || object.length <= 0) {
                    break;
                }
                RiskData riskData = (RiskData) object[0];
                // The dialog is shown only when the returned RiskData is not accepted;
                // loggedIn=true makes the answer be stored under the user id.
                if (riskData != null && !riskData.isAccepted()) {
                    showRiskDialog(true);
                }
                break;
            case 40:
                // The list is cleared before the payload is checked, so a missing payload leaves
                // it empty and updateEmptyState shows the empty view.
                riskList.clear();
                if (object == null || object.length <= 0) {
                    // do nothing
                } else {
                    List<RiskWarningVo> newRiskList = (List<RiskWarningVo>) object[0];
                    riskList.addAll(newRiskList);
                    bindRiskStocks(riskList);
                    adapter.setData(riskList);
                }
                updateEmptyState();
                reportFirstShow();
                break;
            case 31:
                // Example: page 1 with 10 items replaces the list (10). Page 2 with 5 items
                // appends (15). A later call with no payload ends load-more with no-more-data and
                // keeps all 15.
                if (object.length > 0) {
                    List<RiskWarningVo> list = (List<RiskWarningVo>) object[0];
                    if (pageIndex == 1) {
                        riskList.clear();
                    }
                    riskList.addAll(list);
                    // The whole accumulated list is re-subscribed each time, not only the newly
                    // added page.
                    bindRiskStocks(riskList);
                    adapter.setData(riskList);
                    mEmptyView.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    if (pageIndex == 1) {
                        riskList.clear();
                        adapter.setData(riskList);
                        mEmptyView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                reportFirstShow();
            default:
                break;
        }
    }

    /**
     * Collects each item's ContractVo in list order, passes them to setContracts, then calls
     * subOn, so quote updates follow the rows being shown.
     */
    private void bindRiskStocks(List<RiskWarningVo> list) {
        List<ContractVo> stocks = new ArrayList<>();
        for (RiskWarningVo item : list) {
            stocks.add(item.getStock());
        }
        mPresenter.setContracts(stocks);
        subOn();
    }

    /**
     * count stays 0 for an empty list, so the tip reads "共查询到0条相关风险信息". The tip is visible only in
     * single-stock mode.
     */
    private void updateEmptyState() {
        int count = 0;
        if (ListUtils.isEmpty(riskList)) {
            mEmptyView.setVisibility(View.VISIBLE);
            tv_empty_tips.setText("此股票暂无相关风险信息");
            mRecyclerView.setVisibility(View.GONE);
        } else {
            count = riskList.size();
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        tv_search_tips.setText("共查询到" + count + "条相关风险信息");
        tv_search_tips.setVisibility(hasStockFilter() ? View.VISIBLE : View.GONE);
    }

    private boolean hasStockFilter() {
        return !TextUtils.isEmpty(stockCode);
    }

    /**
     * Every row whose stock code matches case-insensitively is redrawn, so duplicates all update.
     * The adapter check covers calls that arrive before initViewData creates it.
     */
    @Override
    public void updateStaticCode(StaticCodeVo vo) {
        if (adapter == null) {
            return;
        }
        String code = vo.getObj();
        for (int i = 0; i < riskList.size(); i++) {
            if (code.equalsIgnoreCase(riskList.get(i).getStock().getObj())) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * The dyna argument is not read here; matching rows are only redrawn, in the same way as
     * updateStaticCode.
     */
    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna dyna) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < riskList.size(); i++) {
            if (code.equalsIgnoreCase(riskList.get(i).getStock().getObj())) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * setNoMoreData(false) lifts the no-more-data state left by an earlier
     * finishLoadMoreWithNoMoreData, so load-more works again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData();
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so the event 31 result appends instead of replacing.
        pageIndex++;
        loadData();
    }

    /**
     * Ends whichever refresh or load-more animation is running. mRefreshLayout is null before
     * binding and after unbind.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Single-stock mode ignores pageIndex; list mode passes it to setPage.
     */
    public void loadData() {
        if (mPresenter != null) {
            if (!TextUtils.isEmpty(stockCode)) {
                mPresenter.loadStockRiskWarnings(stockCode);
            } else {
                mPresenter.setPage(pageIndex);
            }
        }
    }

    public static void start(Context context, String stockCode) {
        Intent intent = new Intent(context, RiskWarningActivity.class);
        intent.putExtra(RiskWarningActivity.EXTRA_STOCK_CODE, stockCode);
        context.startActivity(intent);
    }

    /**
     * Makes reportFirstShow send its tracking event only once per activity instance.
     */
    private boolean firstShow = true;

    /**
     * Logged in: if the flag stored under the user id is not true, the presenter is paused until
     * onRiskAccepted calls onStart. Not logged in: the dialog is shown at once with
     * loggedIn=false.
     */
    private void checkRiskDialog() {
        String userId = UserManager.getInstance().getUserId();
        boolean isLogin = UserManager.getInstance().isLogin();
        if (isLogin) {
            if (!SpCache.getInstance().getBoolean(userId)) {
                mPresenter.onPause();
            }
        } else {
            if (!SpCache.getInstance().getBoolean(UN_LOGIN_RISK_DIALOG_KEY)) {
                showRiskDialog(false);
            }
        }
    }


    /**
     * Accept stores true and reject stores false, under the same key that checkRiskDialog reads.
     * The callback is set after the dialog is shown.
     */
    private void showRiskDialog(final boolean loggedIn) {
        // riskDialog is null until initViewData creates it; in that case nothing is shown.
        if (riskDialog != null) {
            riskDialog.showRiskDialog(getSupportFragmentManager());
            riskDialog.setCallback(new PrivacyDialogPresenter.PrivacyDialogCallback() {
                @Override
                public void onRiskRejected() {
                    if (loggedIn) {
                        SpCache.getInstance().commitBoolean(UserManager.getInstance().getUserId(), false);
                    } else {
                        SpCache.getInstance().commitBoolean(UN_LOGIN_RISK_DIALOG_KEY, false);
                    }
                }

                @Override
                public void onRiskAccepted() {
                    if (loggedIn) {
                        SpCache.getInstance().commitBoolean(UserManager.getInstance().getUserId(), true);
                        // Resumes the presenter that checkRiskDialog paused for a logged-in user.
                        mPresenter.onStart();
                    } else {
                        SpCache.getInstance().commitBoolean(UN_LOGIN_RISK_DIALOG_KEY, true);
                    }
                }

                @Override
                public void onPrivacyDismissed() {

                }
            });
        }
    }

    private void reportFirstShow() {
        if (!firstShow) {
            return;
        }
        firstShow = false;
        // 埋点 - 风险早知道
        EventTracker.create().newEvent()
                .setName("风险早知道").send();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that creation of the page is inside the traced
        // span.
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
