/*
 * Hosts one ScienceGroupFragment for a board's stock list and titles the screen by ranking type.
 * start packs the ranking key and the board key into the intent, and initPresenter reads them
 * back. initViewData passes both keys to the fragment as arguments and sets the title from the
 * ranking key. onResume sends a page event whose title depends on the board key, so both fields
 * must be read before the screen resumes.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrevel.share.R;
import com.quavivia.yingstock.business.contract.EmptyHolder;
import com.quavivia.yingstock.business.quote.fragment.ScienceGroupFragment;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.base.BaseRxActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.lib.mvvm.util.StatusBarUtils;

/**
 * 创业板 / 科创板
 */
public class ScienceDetailActivity extends BaseRxActivity implements EmptyHolder.EmptyCallback {

    @BindView(com.quavivia.plhb.R.id.view_status_bar)
    View view_status_bar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Used both as intent extra keys in start and as argument keys for the fragment.
     */
    public final static String KEY_SOURCE = "key_source";
    public final static String KEY_FRAGMENT = "key_fragment";

    public NBSTraceUnit traceUnit;

    private Fragment currentFragment;
    private String sourceType;
    private String fragmentType;
    /**
     * Board key for 科创板; any other board value, null included, counts as 创业板 in getPageTitle.
     */
    private String scienceKey = "key_science" ;

    @Override
    protected void initPresenter() {
        Intent intent = getIntent();
        if (null != intent){
            // Either value is null when its extra is missing; getPageTitle and setTitleByType both
            // allow for that.
            sourceType = intent.getStringExtra(KEY_SOURCE);
            fragmentType = intent.getStringExtra(KEY_FRAGMENT);
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Sent after super.onResume on every resume, not only the first.
        EventTracker.create().pageEvent().pageTitle(getPageTitle()).send();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected int initLayout() {
        return com.quavivia.yingstock.R.layout.activity_science_detail;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this, view_status_bar, com.quavivia.yingstock.R.color.white, 0);
        //科创板 / 创业板
        Bundle bundle = new Bundle();
        // Null values are stored as they are, so the fragment receives exactly what the intent
        // carried.
        bundle.putString(KEY_SOURCE, sourceType);
        bundle.putString(KEY_FRAGMENT, fragmentType) ;
        switchFragment(ScienceGroupFragment.class.getName(), bundle);
        setTitleByType();
    }

    @OnClick({com.quavivia.yingstock.R.id.fl_back})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case com.quavivia.yingstock.R.id.fl_back:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void switchFragment(String className, Bundle bundle) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments are tagged with their class name. A fragment the manager already holds under
        // that tag is reused instead of being added twice, and it keeps its old arguments; the new
        // bundle is then dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(className);
        if (null == fragment) {
            fragment = Fragment.instantiate(mContext, className, bundle);
        }
        //隐藏当前显示的其他页面
        if (null != currentFragment){
            // Hiding is skipped when the current fragment has the requested class, so a fragment
            // is not hidden and shown in the same transaction.
            if (!currentFragment.getClass().getName().equals(className)){
                transaction.hide(currentFragment);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tag is the instance's class name, which matches the lookup above because
            // instantiate creates an instance of className.
            transaction.add(com.quavivia.yingstock.R.id.fragment_container, fragment, fragment.getClass().getName());
        }
        // Unlike commit, this does not throw if the activity's state was already saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // Remembered so the next switch can hide it.
        currentFragment = fragment;
    }

    /**
     * 启动界面
     *
     * @param key      榜单类型
     * @param context
     * @param science  "key_science" 为科创板，其他为创业板
     */
    public static void start(String key , Context context, String science){
        // key becomes the ranking extra read by setTitleByType, and science becomes the board key
        // read by getPageTitle.
        Intent intent = new Intent(context, ScienceDetailActivity.class);
        intent.putExtra(KEY_SOURCE, key);
        intent.putExtra(KEY_FRAGMENT, science);
        context.startActivity(intent);
    }

    private String getPageTitle() {
        if (scienceKey.equals(fragmentType)) {
            return "科创板股票列表页面";
        } else {
            return "创业板股票列表页面";
        }
    }

    private void setTitleByType(){
        String result = "" ;
        // Switching on a null String throws NullPointerException, so a null key is mapped to the
        // empty string. Unknown keys, that empty string included, leave the title empty; for
        // example, "PERatio" gives 市盈率.
        switch (sourceType == null ? "" : sourceType){
            case "Amount" :
                result = "成交额" ;
            break;
            case "TurnoverRate" :
                result = "换手率" ;
            break;
            case "Increment" :
                result = "涨幅榜" ;
            break;
            case "diefu" :
                result = "跌幅榜" ;
            break;
            case "zhangsu" :
                result = "涨速榜" ;
            break;
            case "SA" :
                result = "振幅榜" ;
            break;
            case "PERatio" :
                result = "市盈率" ;
                break;
            case "zhulijingliuru" :
                result = "主力净流入" ;
                break;

        }
        tv_title.setText(result);
    }

    @Override
    public void onCreate(Bundle bundle) {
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
