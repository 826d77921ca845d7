/*
 * Shows a login screen that offers WeChat login and phone login, with the WeChat path gated on a
 * terms-agreement toggle. Pressing the WeChat button while the toggle is off shows a privacy popup
 * anchored to the toggle instead of logging in. Checking the toggle recolors the button and
 * dismisses that popup. Results arrive through onShareEvent as integer codes: code 1 sets
 * RESULT_OK and then opens a pending web page, finishes, or offers to add the device's stored
 * stocks. Other codes hand off to phone login, post a stock event, or open a binding screen. The
 * lifecycle overrides only wrap the base calls with performance tracing hooks.
 */
package com.quavivia.yingstock.business.mine.newlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.share.SocialLoginProvider;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.ShareConstants.ShareListener;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.business.mine.AliBindActivity;
import com.quavivia.yingstock.business.mine.MobileLoginActivity;
import com.quavivia.yingstock.business.mine.privacy.PrivacyDialogPresenter;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.ContractConverter;
import com.quavivia.yingstock.common.utils.SelfStockManager;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.contract.BooleanCallback;
import com.quavivia.yingstock.xigua.login.OneKeyLoginHelper;
import com.lib.mvvm.cache.SpCache;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.StockEvent;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class WxLoginActivity extends BaseRxActivity<MinePresenter> implements ShareListener {

    @BindView(com.libs.core.R.id.virtual_status_bar)
    View mStatusBar;
    @BindView(R.id.mobile_number_lay)
    View mMobileNumberLay;
    @BindView(R.id.mobile_number_tv)
    TextView mMobileNumber;
    @BindView(R.id.agree_radio_btn)
    ToggleButton mAgreeProtoBtn;
    @BindView(R.id.wx_login_btn)
    TextView wx_login_btn;

    public NBSTraceUnit traceUnit;
    private boolean  agreeChecked;
    private PrivacyDialogPresenter protocolChecker;
    private SocialLoginProvider socialLoginProvider;
    private SelfStockManager selfStockManager;
    /**
     * Replaced by getLegacyStocks() when code 1 arrives, which may yield null; the check in
     * onShareEvent covers both null and empty.
     */
    private List<SelfStockVo> selfStockList = Lists.newArrayList();
    private String pendingMobile;
    private String diagnoseUrl;
    private String masterId;
    private static String lastTag;

    @Override
    protected void initPresenter() {
        mPresenter = new MinePresenter(mContext);
        // Read from the launching intent. When it is non-empty, code 1 finishes without the stock
        // prompt, and phone login passes it on as master_id.
        masterId = getIntent().getStringExtra("master_id");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this, mStatusBar,  R.color.white, 0);

        socialLoginProvider = new SocialLoginProvider(WxLoginActivity.this);
        selfStockManager = SelfStockManager.getInstance();
        // When non-empty, code 1 opens this URL in a web page instead of finishing plainly or
        // prompting for stocks.
        diagnoseUrl = getIntent().getStringExtra("diagnose_url");
        subscribeUserEvents();
        // Each check change, whether from a tap on the toggle or from the tv_agree text, recolors
        // the WeChat button, and checking also closes any agreement popup opened by an early
        // WeChat tap. protocolChecker is created a few lines below, which works because nothing
        // changes the check state in between.
        mAgreeProtoBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateWxButton(isChecked);
            if (isChecked) {
                protocolChecker.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // Starts the button grey. Only the background changes, so the button still takes clicks
        // and onClick re-checks the toggle itself.
        updateWxButton(false);

        protocolChecker = new PrivacyDialogPresenter(this);
    }

    /**
     * Swaps only the background drawable, red when enabled and grey otherwise; clickability is
     * left as it is.
     */
    private void updateWxButton(boolean enabled) {
        wx_login_btn.setBackgroundResource(enabled ? R.drawable.bg_red01 : R.drawable.shape_login_btn_bg_gary);
    }

    private void subscribeUserEvents() {
        // Listens for user events on the main thread, and bindLifecycle ties the subscription to
        // this activity so it ends with the screen.
        RxBus.getInstance().toObservable(UserEvent.class).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle())
                .subscribe(new Consumer<UserEvent>() {
                    @Override
                    public void accept(UserEvent event) {
                        event.getType();
                    }
                });
    }

    @OnClick({R.id.back_tv, R.id.mobile_login_btn, R.id.wx_login_btn, R.id.tv_agree,
    R.id.tv_user_protocol, R.id.tv_privacy, R.id.tv_disclaimer
    })
    void onClick(View view) {
        // Every path must reach onClickEventExit after this enter call, which is why the early
        // return in the WeChat branch calls it before returning.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_tv:
                mContext.finish();
                break;
            case R.id.mobile_login_btn:
                // Starts one-key login and keeps this screen open until finishActivity closes it
                // on the helper's callback. The recent-login type is stored after the helper is
                // started.
                OneKeyLoginHelper.startLogin(mContext, this::finishActivity);
                SpCache.getInstance().commitString("recent_login_type", "phone");
                break;
            case R.id.wx_login_btn:
                // The type is recorded before the agreement check, so a tap that only brings up
                // the popup still stores wx.
                SpCache.getInstance().commitString("recent_login_type", "wx");
                if (!mAgreeProtoBtn.isChecked()) {
                    // Shows the agreement popup anchored to the toggle and stops. Nothing else
                    // happens until the user checks the toggle and taps again.
                    protocolChecker.showPopup(mAgreeProtoBtn, true);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The result is discarded by noopResult and the screen closes straight away, so
                // this screen does not wait for the WeChat outcome.
                OneKeyLoginHelper.loginWithWechat(mContext, WxLoginActivity::noopResult);
                KeyboardUtils.hideSoftInput(mContext);
                mContext.finish();
                break;
            case R.id.tv_user_protocol:
                // Each document link opens a web page over this screen without finishing it, so
                // back returns here.
                openWebPage(UrlBuilder.build("/xigua/xieyi/userServiceProtocal.html"), "西瓜用户协议");
                break;
            case R.id.tv_privacy:
                openWebPage(UrlBuilder.build("/xigua/xieyi/privacyStatement.html"), "隐私政策");
                break;
            case R.id.tv_disclaimer:
                openWebPage(UrlBuilder.build("/xigua/xieyi/disclaimer.html"), "免责声明");
                break;
            case R.id.tv_agree:
                // Flips the toggle in code, which fires the same checked-change listener as a
                // direct tap and so recolors the button.
                mAgreeProtoBtn.setChecked(!mAgreeProtoBtn.isChecked());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private static void noopResult(boolean result) {

    }

    /**
     * Closes this screen whatever the boolean is, so a failed phone login also leaves it.
     */
    private void finishActivity(boolean result) {
        finish();
    }

    @Override
    public void onShareEvent(int code, Object... objects) {
        switch (code) {
            case 1:
                mContext.setResult(RESULT_OK);
                // Code 1 picks its follow-up in priority order: a non-empty diagnoseUrl opens that
                // page, else a non-empty masterId just finishes, else the stock prompt runs. For
                // example, with both extras set, only the web page opens.
                if (!TextUtils.isEmpty(diagnoseUrl)) {
                    AppNavigator.openWeb((Context) mContext, diagnoseUrl);
                    finish();
                } else if (!TextUtils.isEmpty(masterId)) {
                    finish();
                } else {
                    selfStockList = selfStockManager.getLegacyStocks();
                    // With a null or empty list there is nothing to offer, so the screen closes;
                    // otherwise it stays open behind the dialog, which decides what happens next.
                    if (null != selfStockList && selfStockList.size() > 0) {
                        showAddStockDialog();
                    } else {
                        finish();
                    }
                }
                break;
            case 21:
                // Codes 21 and 22 both hand off to phone login with the same arguments.
                openMobileLogin(pendingMobile);
                break;
            case 22:
                openMobileLogin(pendingMobile);
                break;
            case 16:
                // Broadcasts a StockEvent on the bus before closing, so any subscriber can react.
                StockEvent event = new StockEvent(8208);
                RxBus.getInstance().post(event);
                finish();
                break;
            case 24:
                if (objects != null && objects.length > 0) {
                    // The first extra argument is cast unchecked to a HashMap, and any other type
                    // there fails with ClassCastException. A null map skips the binding screen and
                    // leaves this activity open.
                    HashMap<String, Object> params = (HashMap<String, Object>) objects[0];
                    if (params != null) {
                        Intent intent = new Intent(this, AliBindActivity.class);
                        // A missing key becomes an empty-string extra, so AliBindActivity receives
                        // all five keys, but a key present with a null value still passes null.
                        intent.putExtra("openId", params.containsKey("openId") ? (String)params.get("openId"):"");
                        intent.putExtra("unionid", params.containsKey("unionid") ? (String)params.get("unionid"):"");
                        intent.putExtra("channel", params.containsKey("channel") ? (String)params.get("channel"):"");
                        intent.putExtra("nickName", params.containsKey("nickName") ? (String)params.get("nickName"):"");
                        intent.putExtra("headUrl", params.containsKey("headUrl") ? (String)params.get("headUrl"):"");
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Opens phone login with the given number, null included, and adds master_id only when it is
     * non-empty. This screen then finishes so back does not return to it.
     */
    private void openMobileLogin(String mobile) {
        Intent intent = new Intent(mContext, MobileLoginActivity.class);
        intent.putExtra("user_mobile", mobile);
        if (!TextUtils.isEmpty(masterId)) {
            intent.putExtra("master_id", masterId);
        }
        startActivity(intent);
        finish();
    }

    /**
     * The dialog is made non-cancelable, so the user is expected to pick a button. Cancel
     * dismisses and closes the screen. Accept sends the stocks and dismisses but leaves the screen
     * open.
     */
    private void showAddStockDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("您的设备已有添加自选股票，是否加入自选?").setMessageGravity(Gravity.CENTER)
                .setPositiveButton("加入自选", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        addSelfStocks();
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        dialog.dismiss();
                        mContext.finish();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).setDialogCancelable(false).show();
    }

    private void addSelfStocks() {
        // Reads the legacy list again instead of using selfStockList, converts it to one code
        // string and hands it to the presenter's addSelfStock request.
        String stocks = ContractConverter.toCodeString(selfStockManager.getLegacyStocks());
        mPresenter.addSelfStock(stocks);
    }


    @Override
    protected void onDestroy() {
        // Dismisses the agreement popup as the screen goes away, so a popup still showing is not
        // left attached to a destroyed window.
        super.onDestroy();
        if (protocolChecker != null) {
            protocolChecker.dismiss();
        }
    }

    private void openWebPage(String url, String title) {
        // Bundles the URL, a new JSAppBridgeImpl and a true flag into one WebVo. The title is set
        // before the object is put into the intent.
        WebVo webVo = new WebVo(url, new JSAppBridgeImpl(), true);
        webVo.setTitle(title);
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("web_vo", webVo);
        startActivity(intent);
    }


    /**
     * Starts this screen with a plain explicit intent and no extras. As a result, diagnose_url and
     * master_id are empty, and code 1 goes on to the stock prompt.
     */
    public static void start(Context context, BooleanCallback callback) {
        context.startActivity(new Intent(context, WxLoginActivity.class));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's creation work falls within
        // the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the performance agent, then keeps the normal key handling and
        // its return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle hooks from here down report to the performance agent around the super call and
     * otherwise leave the base behaviour unchanged.
     */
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
