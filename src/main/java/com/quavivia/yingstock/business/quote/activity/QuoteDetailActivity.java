/*
 * Hosts one fragment chosen by the PAGE_TYPE intent extra: the stock detail container, the
 * landscape quote view, the stock list or the plate list. initPresenter reads the type, defaulting
 * to PAGE_TYPE_QUOTE, and initViewData passes the intent extras to the chosen fragment through
 * showFragment, which reuses a fragment already registered under its class name. The start helpers
 * build the intent for the detail page from a ContractVo, an optional contract list and the two
 * selection values. The activity also hides the keyboard on touch-down, rescales density when it
 * turns landscape, and wraps lifecycle calls in tracing hooks.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.quote.fragment.PlateListFragment;
import com.quavivia.yingstock.business.quote.fragment.StockLandFragment;
import com.quavivia.yingstock.business.quote.fragment.StockListFragment;
import com.quavivia.yingstock.business.quote.fragment.StockPortContainerFragment;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.R;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.utils.KeyboardUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.List;

import me.jessyan.autosize.AutoSize;

public class QuoteDetailActivity extends BaseRxActivity {
    public static final String PAGE_TYPE = "page_type";
    public static final String PAGE_EXTRA = "page_extra";
    public static final String SELECT_TAB_TEXT = "select_tab_text";
    public static final String NEXT_OPERATE_TYPE = "next_operate_type";
    public static final String SELECTED_TYPE = "selected_type";
    public static final String SELECTED_K_LINE_TYPE = "selected_k_line_type"; // 选择的K线类型
    public static final String PAGE_EXTRA_CONTRACT = "page_extra_contract";  // 区别于PAGE_EXTRA

    public static final int PAGE_TYPE_QUOTE = 12;//详情页面
    public static final int PAGE_TYPE_LAND = 14;//横屏行情页面
    public static final int PAGE_TYPE_STOCK_LIST = 15;//证券列表页面
    public static final int PAGE_TYPE_PLATE_LIST = 16;//板块列表页面
    public NBSTraceUnit traceUnit;
    @BindView(R.id.virtual_status_bar)
    View mStatusBar;
    /**
     * One of the PAGE_TYPE_ constants; any other value matches the default case, shows no fragment
     * and leaves the container empty.
     */
    private int pageType;

    @Override
    protected int initLayout() {
        return com.quavivia.yingstock.R.layout.activity_quote_detail;
    }

    @Override
    protected void initPresenter() {
        pageType = getIntent().getIntExtra(PAGE_TYPE, PAGE_TYPE_QUOTE);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // The status bar view is shown for every page type and then hidden again only for the
        // landscape page.
        StatusBarUtils.setStatusBar(this, mStatusBar, 0, 0);
        mStatusBar.setVisibility(View.VISIBLE);
        switch (pageType) {
            case PAGE_TYPE_QUOTE:
                //详情页面
                showFragment(StockPortContainerFragment.class.getName(), getIntent().getExtras());
                // After the fragment has taken the extras as its arguments, the intent's extras
                // are replaced by an empty bundle. Later reads of this intent then find no
                // PAGE_EXTRA, contract list or selections; the other page types leave their extras
                // in place.
                getIntent().replaceExtras(new Bundle());
                break;
            case PAGE_TYPE_LAND:
                //横屏行情页面
                mStatusBar.setVisibility(View.GONE);
                showFragment(StockLandFragment.class.getName(), getIntent().getExtras());

                break;
            case PAGE_TYPE_STOCK_LIST:
                //证券列表页面
                showFragment(StockListFragment.class.getName(), getIntent().getExtras());
                break;

            case PAGE_TYPE_PLATE_LIST:
                //板块列表页面
                showFragment(PlateListFragment.class.getName(), getIntent().getExtras());
                break;
            default:
                break;
        }
    }


    private void showFragment(String name) {
        showFragment(name, null);
    }

    /**
     * Looks up an existing fragment by its class-name tag and instantiates one, with args as its
     * arguments, only if none is found, so args are ignored for a reused fragment. An added
     * fragment is just shown; otherwise it is added to fragment_container and tagged with its
     * class name, which equals name for a fragment built here, so a later lookup finds it.
     */
    private void showFragment(String name, Bundle args) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
        if (fragment == null) {
            fragment = Fragment.instantiate(mContext, name, args);
        }
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(com.quavivia.yingstock.R.id.fragment_container, fragment, fragment.getClass().getName());
        }
        // Commits even after the state has been saved instead of throwing, and such a transaction
        // can be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here. A down event hides the soft
        // keyboard, and the event still goes on to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(mContext);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏时重新适配密度
            AutoSize.autoConvertDensityOfGlobal(this);
        }
    }

    public static void start(Context context, ContractVo contractVo, int selectedType, int selectedKLineType) {
        // Returns silently without a context or contract, so the caller gets no error and no
        // screen.
        if (null == context || null == contractVo) return;
        Intent intent = new Intent(context, QuoteDetailActivity.class);
        intent.putExtra(PAGE_TYPE, PAGE_TYPE_QUOTE);
        intent.putExtra(PAGE_EXTRA, contractVo);
        intent.putExtra(SELECTED_TYPE, selectedType);
        intent.putExtra(SELECTED_K_LINE_TYPE, selectedKLineType);
        context.startActivity(intent);
    }


    public static void startWithContracts(Context context, ContractVo contract, List<ContractVo> contracts, int selectedType, int selectedKLineType) {
        try {
            // A null contracts list throws inside the try and is printed, and so does a list that
            // cannot be cast to Serializable; an empty list returns before any intent is built.
            // The list goes under PAGE_EXTRA_CONTRACT, next to the single contract under
            // PAGE_EXTRA.
            if (null == context || null == contract || contracts.isEmpty()) return;
            Intent intent = new Intent(context, QuoteDetailActivity.class);
            intent.putExtra(PAGE_TYPE, PAGE_TYPE_QUOTE);
            intent.putExtra(PAGE_EXTRA, contract);
            intent.putExtra(PAGE_EXTRA_CONTRACT, (Serializable) contracts);
            intent.putExtra(SELECTED_TYPE, selectedType);
            intent.putExtra(SELECTED_K_LINE_TYPE, selectedKLineType);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override from here on wraps the superclass call in tracing hooks; keep
        // the super call between them.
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
