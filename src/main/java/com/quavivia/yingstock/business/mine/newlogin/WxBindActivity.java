/*
 * Runs the screen where a user must tick an agreement toggle before starting a WeChat login, then
 * saves the returned profile fields and passes them with the current token to
 * MinePresenter.bindThirdPartyUser. Results come back through onShareEvent, whose type code
 * decides whether to close, open MobileLoginActivity, post a StockEvent, or offer an account merge
 * through MergeActivity. Until the toggle is checked the bind button has a grey background and a
 * click only opens the privacy popup anchored to the toggle. A UserEvent of type 4099 from RxBus
 * closes the screen, and the lifecycle overrides report to tracing hooks around each superclass
 * call.
 */
package com.quavivia.yingstock.business.mine.newlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.share.SocialLoginProvider;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.business.contract.ShareConstants.ShareListener;
import com.quavivia.yingstock.business.mine.MobileLoginActivity;
import com.quavivia.yingstock.business.mine.privacy.PrivacyDialogPresenter;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.ContractConverter;
import com.quavivia.yingstock.common.utils.SelfStockManager;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.contract.ShareCallback;
import com.quavivia.yingstock.xigua.helper.WechatLoginHelper;
import com.libs.core.business.events.StockEvent;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.lib.mvvm.cache.SpCache;
import com.lib.mvvm.util.StatusBarUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

/**
 * Description: 微信绑定页面
 */
public class WxBindActivity extends BaseRxActivity<MinePresenter> implements ShareListener {

    /**
     * Key and value written to SpCache on every bind-button click, before the agreement check, so
     * the login type is recorded even when the popup blocks the login.
     */
    private static final String KEY_RECENT_LOGIN_TYPE = "recent_login_type";
    private static final String LOGIN_TYPE_WX = "wx";

    private static String tag;

    private SocialLoginProvider socialProvider;

    private SelfStockManager userInfo;
    private List<SelfStockVo> selfStockList = Lists.newArrayList();
    private boolean protocolChecked;
    /**
     * Popup presenter shown when binding is tried without agreement; created at the end of
     * initViewData and dismissed both when the toggle becomes checked and in onDestroy.
     */
    private PrivacyDialogPresenter loginHelper;

    /**
     * Read from the "master_id" intent extra and forwarded to MobileLoginActivity only when
     * non-empty.
     */
    private String masterId;
    private String diagnoseUrl;
    private String mobile;

    /**
     * These fields are assigned by WxBindActivity_ViewBinding and set back to null by its unbind,
     * so they hold views only between those two calls.
     */
    @BindView(com.libs.core.R.id.virtual_status_bar)
    View mStatusBar;
    @BindView(R.id.mobile_number_lay)
    View mMobileNumberLay;
    @BindView(R.id.mobile_number_tv)
    TextView mMobileNumber;
    @BindView(R.id.agree_radio_btn)
    ToggleButton mAgreeProtoBtn;
    @BindView(R.id.wx_bind_btn)
    TextView wx_bind_btn;

    @Override
    protected int initLayout() {
        return R.layout.activity_wx_bind;
    }

    @Override
    protected void initPresenter() {
        // masterId is taken from the launching intent here and may be null if the extra is absent.
        mPresenter = new MinePresenter(mContext);
        masterId = getIntent().getStringExtra("master_id");
    }

    @Override
    protected void initViewData(Bundle bundle) {
        StatusBarUtils.setStatusBar(this, mStatusBar, R.color.white, 0);
        socialProvider = new SocialLoginProvider(this);
        userInfo = SelfStockManager.getInstance();
        diagnoseUrl = getIntent().getStringExtra("diagnose_url");

        observeUserEvents();
        // Each check change recolours the bind button, and becoming checked also closes the
        // privacy popup a blocked bind click may have opened.
        mAgreeProtoBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateBindButton(isChecked);
                if(isChecked){
                    loginHelper.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // The button starts grey; only the check listener changes its background afterwards.
        updateBindButton(false);
        loginHelper = new PrivacyDialogPresenter(this);
    }

    private void updateBindButton(boolean enable) {
        // Only the look changes: the click handler re-checks mAgreeProtoBtn.isChecked() itself, so
        // a red background alone never starts a login.
        wx_bind_btn.setBackgroundResource(enable ? R.drawable.bg_red01:R.drawable.shape_login_btn_bg_gary);
    }

    private void observeUserEvents() {
        // Observed on the main thread because the handler finishes the activity, and bound to the
        // lifecycle so events stop arriving once the screen is gone.
        RxBus.getInstance().toObservable(UserEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(object -> handleUserEvent(object));
    }

    private void handleUserEvent(UserEvent event) {
        if (event.getType() == 4099) {
            mContext.finish();
        }
    }

    private void openMobileLogin(String mobile) {
        Intent intent = new Intent(mContext, MobileLoginActivity.class);
        intent.putExtra("user_mobile", mobile);
        if (!TextUtils.isEmpty(masterId))
            intent.putExtra("master_id", masterId);
        // This screen is finished after launching so that back does not return to it.
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.wx_bind_btn, com.alrevel.share.R.id.back_tv, R.id.tv_privacy, R.id.tv_user_protocol,
            R.id.tv_disclaimer, R.id.tv_agree})
    void onClick(View view) {
        // Every path must reach onClickEventExit to keep the enter/exit pair matched; the early
        // return below calls it itself for that reason.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.wx_bind_btn:
                SpCache.getInstance().commitString(KEY_RECENT_LOGIN_TYPE, LOGIN_TYPE_WX);
                if (!mAgreeProtoBtn.isChecked()) {
                    // Without agreement the popup is anchored to the toggle and no login starts.
                    loginHelper.showPopup(mAgreeProtoBtn,true);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    loginWithWechat();
                }
                break;
            case com.alrevel.share.R.id.back_tv:
                mContext.finish();
                break;
            case R.id.tv_agree:
                // Tapping the agreement text flips the toggle, which fires its check listener
                // exactly as a direct tap would.
                mAgreeProtoBtn.setChecked(!mAgreeProtoBtn.isChecked());
                break;
            case R.id.tv_privacy:
                openWebPage(UrlBuilder.build("/xigua/xieyi/privacyStatement.html"), "隐私政策");
                break;
            case R.id.tv_disclaimer:
                openWebPage(UrlBuilder.build("/xigua/xieyi/disclaimer.html"), "免责声明");
                break;
            case R.id.tv_user_protocol:
                openWebPage(UrlBuilder.build("/xigua/xieyi/userServiceProtocal.html"), "西瓜用户协议");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onShareEvent(int type, Object... objects) {
        switch (type) {
            case 1:
                finish();
                break;
            case 21:
                openMobileLogin(mobile);
                break;
            case 29:
                if (objects != null && objects.length > 0) {
                    handleMergeConflict((MergeData) objects[0]);
                }
                break;
            case 16:
                StockEvent event = new StockEvent(8208);
                RxBus.getInstance().post(event);
                finish();
                break;
            case 22:
                openMobileLogin(mobile);
                break;
        }
    }
    private void showAddStockDialog(){
        // The dialog is not cancelable, so the user must pick a button: the positive one sends the
        // legacy stocks to the server, the negative one closes this screen.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("您的设备已有添加自选股票，是否加入自选?")
                .setMessageGravity(Gravity.CENTER)
                .setPositiveButton("加入自选", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        bindDevice();
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                mContext.finish();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setDialogCancelable(false).show();
    }

    private void bindDevice(){
        // Legacy stocks held by SelfStockManager are joined into one code string by
        // ContractConverter and sent through addSelfStock.
        String result = ContractConverter.toCodeString(userInfo.getLegacyStocks());
        mPresenter.addSelfStock(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the popup does not outlive the activity window; the null check covers
        // a destroy that happens before initViewData assigned it.
        if(loginHelper != null){
            loginHelper.dismiss();
        }
    }

    private void openWebPage(String url, String title) {
        // The page opens in WebActivity with a JSAppBridgeImpl and the given title, passed as the
        // "web_vo" extra.
        WebVo vo = new WebVo(url, new JSAppBridgeImpl(), true);
        vo.setTitle(title);
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("web_vo", vo);
        startActivity(intent);
    }

    private void loginWithWechat() {
        // Returns early while a login is already in progress, so a second tap cannot start a
        // parallel WeChat authorisation.
        if (UserManager.getInstance().isLoggingIn()){
            return;
        }
        WechatLoginHelper.loginWithWechat(this, SHARE_MEDIA.WEIXIN, new ShareCallback() {
            @Override
            public void onResult(SHARE_MEDIA share_media, Map<String, String> map) {
                // A key missing from the result map gives null, which is passed unchanged to
                // SpManager and to the presenter.
                String iconUrl = map.get("profile_image_url");
                String nick = map.get("screen_name");
                String unionid = map.get("unionid");
                String sex = map.get("gender");
                String openid = map.get("openid");
                SpManager.putString("wx_open_id", openid);
                SpManager.putString("unionid", unionid);
                SpManager.putString("nickName", nick);
                SpManager.putString("headUrl", iconUrl);
                // An empty token is sent when no one is logged in.
                String token = UserManager.getInstance().isLogin() ? UserManager.getInstance().getToken() : "";
                mPresenter.bindThirdPartyUser(mContext, token, openid, unionid, null, nick, iconUrl);
            }
        });
    }

    private void handleMergeConflict(MergeData data){
        // Called for share event 29 with the MergeData from that event.
        showMergeConfirmDialog(mContext,data);
    }

    private void showMergeConfirmDialog(Context context, MergeData data){
        // The dialog cannot be cancelled; the negative listener only records the click, so the
        // user stays here, while the positive one opens MergeActivity with the conflict data and
        // closes this screen.
        new CommonDialog2.Builder(context)
                .setTitle("提示")
                .setMessage("检测到该手机已注册过账号 继续操作将合并账号\n是否继续？")
                .setCancelable(false)
                .setNegativeText("取消").setNegativeTextColor(ContextCompat.getColor(context, R.color.color_999999))
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .setPositiveText("打开").setPositiveTextColor(ContextCompat.getColor(context, R.color.color_E03C34))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        MergeActivity.start(context,data,null,true);
                        WxBindActivity.this.finish();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).setAutoDismiss(true).build().show();
    }

    public NBSTraceUnit traceUnit;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so it also covers the base class setup, and the end
        // marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only reports the key press; the return value is still decided by the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Like onResume and onStart below, begin is reported before the superclass call and end
        // after it.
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
        // The stop is reported before the superclass runs, and no end marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
