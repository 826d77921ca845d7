/*
 * Shows whether the user's WeChat account is bound and, on a tap while unbound, runs WeChat
 * authorization through WechatLoginHelper. The authorization values are saved to SpManager and
 * handed to MasterPresenter.bindThirdPartyAccount. Events reach the screen by two paths. Quote
 * events arrive at onQuoteEvent: event 71 with a MergeData opens a confirmation dialog that can
 * start MergeActivity, and event 10005 asks the presenter to verify the current token. BaseEvent
 * codes 4097 and 4099 from RxBus re-read the bound state into the label. The lifecycle overrides
 * only wrap each super call with NBS tracing calls.
 */
package com.quavivia.yingstock.xigua.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.mine.newlogin.MergeActivity;
import com.quavivia.yingstock.business.mine.newlogin.MergeData;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.contract.ShareCallback;
import com.quavivia.yingstock.xigua.helper.WechatLoginHelper;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 其他账号列表
 */
public class OtherAccountBindListActivity extends BaseRxActivity<MasterPresenter>
        implements QuoteConstants.QuoteEventListener {

    public NBSTraceUnit traceUnit;

    @BindView(R.id.cp_top_bar)
    CommonTopBarComponent cp_top_bar;

    @BindView(R.id.cl_bind_wx)
    ConstraintLayout cl_bind_wx;

    @BindView(R.id.tv_wx_bind_status)
    TextView tv_wx_bind_status;

    @BindView(R.id.cl_bind_weibo)
    ConstraintLayout cl_bind_weibo;

    @BindView(R.id.tv_weibo_bind_status)
    TextView tv_weibo_bind_status;

    private CommonDialog2 confirmDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_other_account_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MasterPresenter(this);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.init(this);
        // Subscribes before the first label refresh, so bus events that arrive later keep the
        // label current.
        subscribeEvents();

        cp_top_bar.setOnTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        // Sets the initial label from UserManager. Later changes come only through the RxBus
        // handler.
        refreshWxBindStatus();

    }

    /**
     * Both rows route here through the generated binding. Only the WeChat row has an action, and
     * only while WeChat is not yet bound.
     */
    @OnClick({R.id.cl_bind_wx, R.id.cl_bind_weibo})
    void onClick(View v) {
        // The enter and exit instrumentation calls bracket the handler body.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.cl_bind_wx) {
            if (!UserManager.getInstance().isWxBound()) {
                startWeixinLogin();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void startWeixinLogin() {
        // Repeats the bound check so that any other caller also stops when WeChat is already
        // bound.
        if (UserManager.getInstance().isWxBound()) {
            return;
        }
        WechatLoginHelper.loginWithWechat(this, SHARE_MEDIA.WEIXIN, new ShareCallback() {
            @Override
            public void onResult(SHARE_MEDIA platform, Map<String, String> values) {
                // Values are read by key from the platform's result map. A missing key yields
                // null, which is then stored and sent as is.
                String profile_image_url = values.get("profile_image_url");
                String screen_name = values.get("screen_name");
                String unionid = values.get("unionid");
                String gender = values.get("gender");
                String openid = values.get("openid");
                // When no user is logged in, the bind request is sent with an empty token instead
                // of null.
                String token = UserManager.getInstance().isLogin() ? UserManager.getInstance().getToken() : "";
                // The values are written to SpManager before the bind request is made, whatever
                // that request's outcome.
                SpManager.putString("wx_open_id", openid);
                SpManager.putString("unionid", unionid);
                SpManager.putString("nickName", screen_name);
                SpManager.putString("headUrl", profile_image_url);
                // Passes mContext from the base activity and null for the fifth argument.
                mPresenter.bindThirdPartyAccount(mContext, token, openid, unionid, null, screen_name, profile_image_url);
            }
        });
    }

    private void refreshWxBindStatus() {
        // The label shows "已绑定" when WeChat is bound and "未绑定" otherwise.
        tv_wx_bind_status.setText(UserManager.getInstance().isWxBound() ? "已绑定" : "未绑定");
    }

    /**
     * Starts this screen from any activity, with no extras.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, OtherAccountBindListActivity.class);
        activity.startActivity(starter);
    }

    @Override
    public void onQuoteEvent(int event, Object... args) {
        switch (event) {
            case 71:
                // 合併賬號
                if (args != null && args.length > 0 ) {
                    // The first argument is cast to MergeData, so an argument of another type
                    // throws ClassCastException.
                    MergeData mergeData = (MergeData) args[0];
                    handleMergeData(mergeData);
                }
                break;
            case 10005:
                // Re-checks the token currently held by UserManager through the presenter.
                mPresenter.verifyToken(UserManager.getInstance().getToken());
                break;
        }
    }

    // 订阅事件
    private void subscribeEvents() {
        // The stream is observed on the main thread because the handler updates a TextView. The
        // subscription goes through the base class's bindLifecycle converter.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<BaseEvent>bindLifecycle())
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent event) throws Exception {
                        handleEvent(event);
                    }

                    public void handleEvent(BaseEvent event) {
                        int what = event.getCode();
                        switch (what) {
                            // Codes 4097 and 4099 both re-read the bound state. All other codes
                            // are ignored.
                            case 4097:
                            case 4099:
                                refreshWxBindStatus();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 处理账号合并
     */
    private void handleMergeData(MergeData mergeData) {
        Context context = mContext;
        showMergeDialog(context, mergeData);
    }

    private void showMergeDialog(Context context, MergeData mergeData) {
        // The dialog cannot be cancelled, so the user must pick a button. setAutoDismiss(true) is
        // configured on the builder.
        new CommonDialog2.Builder(context)
                .setTitle("提示")
                .setMessage("检测到该手机已注册过账号 继续操作将合并账号\n是否继续？")
                .setCancelable(false)
                .setNegativeText("取消")
                .setNegativeTextColor(ContextCompat.getColor(context, R.color.color_999999))
                .setNegativeListener(new View.OnClickListener() {
                    // The negative button runs only tracking calls and adds no action of its own.
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setPositiveText("打开")
                .setPositiveTextColor(ContextCompat.getColor(context, R.color.color_E03C34))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Opens the merge screen with the received MergeData, then finishes this
                        // activity so it is not returned to.
                        MergeActivity.start(context, mergeData, null, true);
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setAutoDismiss(true)
                .build()
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the trace spans the base class's creation work.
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
