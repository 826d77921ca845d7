/*
 * Full-screen host that shows one fragment chosen by the page type in its intent, defaulting to
 * 12, the quote detail container. All of the intent's extras are passed as that fragment's
 * arguments. initPresenter reads the page type, and initViewData then picks the fragment from it.
 * Two static start methods build the intents: one for the landscape stock page with a contract and
 * tab text, one for the detail page with a contract, a contract list and two selected types. The
 * activity also hides the soft keyboard on touch-down, finishes on back and reapplies global
 * density scaling when the device turns to landscape.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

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

public class LandQuoteDetailActivity extends BaseRxActivity {

    /******************* 请求参数
     */
    // 页面类型
    public final static String KEY_PAGE_TYPE = "page_type";

    /**
     * Carries the ContractVo that both start methods put into the intent.
     */
    public final static String KEY_PAGE_EXTRA = "page_extra";
    public final static String KEY_SELECT_TAB_TEXT = "select_tab_text";
    // 下一个要操作的类型
    public final static String KEY_NEXT_OPERATE_TYPE = "next_operate_type";

    // 上一个选中的类型
    public final static String KEY_SELECTED_TYPE = "selected_type";
    // 上一个选中的 K 线类型
    public final static String KEY_SELECTED_K_LINE_TYPE = "selected_k_line_type";
    // 所有的合约
    public final static String KEY_PAGE_EXTRA_CONTRACT = "page_extra_contract";


    // 股票详情
    public final static int TYPE_QUOTE_DETAIL = 12;
    // 横屏
    public final static int TYPE_LAND_STOCK = 14;
    // 股票列表
    public final static int TYPE_STOCK_LIST = 15;
    // 板块列表
    public final static int TYPE_PLATE_LIST = 16;


    @BindView(R.id.virtual_status_bar)
    View mStatusBar;

    /**
     * Read from the intent in initPresenter; a value not handled in initViewData leaves the
     * container empty.
     */
    private int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Full-screen is requested after the base onCreate has run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected int initLayout() {
        return com.quavivia.yingstock.R.layout.activity_quote_detail;
    }

    @Override
    protected void initPresenter() {
        // An intent without a page type is treated as the quote detail page, 12.
        pageType = getIntent().getIntExtra(KEY_PAGE_TYPE, TYPE_QUOTE_DETAIL);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this, mStatusBar, 0, 0);
        mStatusBar.setVisibility(View.VISIBLE);
        // For example, page type 13 matches no case, so no fragment is added and only the status
        // bar is shown.
        switch (pageType) {
            case TYPE_QUOTE_DETAIL:
                // 显示行情详情页面
                showFragment(StockPortContainerFragment.class.getName(),getIntent().getExtras());
                break;
            case TYPE_LAND_STOCK:
                // Only the landscape page hides the status bar, undoing the VISIBLE set just
                // above.
                mStatusBar.setVisibility(View.GONE);
                showFragment(StockLandFragment.class.getName(),getIntent().getExtras());
                break;
            case TYPE_STOCK_LIST:
                // 个股列表
                showFragment(StockListFragment.class.getName(),getIntent().getExtras());
                break;
            case TYPE_PLATE_LIST:
                // 板块列表
                showFragment(PlateListFragment.class.getName(),getIntent().getExtras());
                break;
            default:
                break;
        }
    }


    private void showFragment(String tag) {
        showFragment(tag, null);
    }

    // Shows the fragment with this tag, creating and adding it if needed
    private void showFragment(String tag, Bundle args) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The lookup uses the given tag, but the add below registers the fragment's class name as
        // its tag, so a later lookup finds the fragment only when the tag passed in is that class
        // name, as every caller here does.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            // args are used only for a newly created fragment; a fragment already in the manager
            // keeps its earlier arguments.
            fragment = Fragment.instantiate(mContext, tag, args);
        }

        // An existing fragment is shown rather than added a second time.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(com.quavivia.yingstock.R.id.fragment_container, fragment, fragment.getClass().getName());
        }
        // The commit is allowed even after the state has been saved, at the cost that this change
        // may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touch-down hides the keyboard; moves and lifts pass straight to the default
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(mContext);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Only key code 4 finishes the screen. Every other key reaches the default handling.
        if (keyCode == 4) {
            finish();
            // Returning true consumes the key, so the base class does not also handle it after
            // finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Density is reapplied only when moving to landscape; a change back to portrait gets only
        // the base handling.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensityOfGlobal(this);
        }
    }

    public static void start(Context context, ContractVo contractVo, String tabText) {
        // Nothing starts without a context and a contract; tabText may be null and is passed on as
        // is.
        if (context == null || contractVo == null) {
            return;
        }
        Intent intent = new Intent(context, LandQuoteDetailActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, TYPE_LAND_STOCK);
        intent.putExtra(KEY_PAGE_EXTRA, contractVo);
        intent.putExtra(KEY_SELECT_TAB_TEXT, tabText);
        context.startActivity(intent);
    }

    public static void start(Context context, ContractVo contractVo, List<ContractVo> decentList, int selectedType, int selectedKLineType) {
        // An empty contract list also starts nothing.
        if (context == null || contractVo == null || decentList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, LandQuoteDetailActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, TYPE_QUOTE_DETAIL);
        intent.putExtra(KEY_PAGE_EXTRA, contractVo);
        // The list's runtime type must be Serializable for this cast to succeed.
        intent.putExtra(KEY_PAGE_EXTRA_CONTRACT, (Serializable) decentList);
        intent.putExtra(KEY_SELECTED_TYPE, selectedType);
        intent.putExtra(KEY_SELECTED_K_LINE_TYPE, selectedKLineType);
        context.startActivity(intent);
    }
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onRestart() {
        // Each lifecycle override below brackets or precedes the base call with instrumentation
        // calls.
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
