/*
 * Screen that finishes binding a third-party account by attaching a mobile number. The login click
 * checks the typed number when the input layout is showing, then requires the agreement toggle to
 * be checked. It then stores the number and has the presenter log in with the openId, unionid,
 * channel, nickName and headUrl intent extras. Results arrive as UserEvent posts on the RxBus,
 * observed on the main thread, and as onShareEvent callbacks; either can send the user to
 * MobileLoginActivity with the current phoneNumber. A successful login opens diagnoseUrl, closes
 * the screen, or first offers to add stocks already held on the device to the account. Lifecycle
 * overrides wrap super calls with tracing hooks and forward saved state and activity results to
 * UMShareAPI.
 */
package com.quavivia.yingstock.business.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.share.SocialLoginProvider;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.ShareConstants;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.business.mine.privacy.PrivacyDialogPresenter;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.ContractConverter;
import com.quavivia.yingstock.common.utils.SelfStockManager;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.lib.mvvm.util.Logger;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.StockEvent;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.SpManager;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AliBindActivity extends BaseRxActivity<MinePresenter> implements ShareConstants.ShareListener {
    public NBSTraceUnit traceUnit;

    @BindView(com.libs.core.R.id.virtual_status_bar)
    View mStatusBar;
    @BindView(R.id.mobile_number_lay)
    View mMobileNumberLay;
    @BindView(R.id.mobile_number_tv)
    TextView mMobileNumber;
    @BindView(R.id.input_mobile_lay)
    View mInputMobileLay;
    @BindView(R.id.mobile_number_et)
    EditText mMobileNumberEt;
    @BindView(R.id.agree_radio_btn)
    ToggleButton mAgreeProtoBtn;
    @BindView(R.id.service_proto_tv)
    View mServiceProtoTV;
    @BindView(R.id.auth_login_btn)
    Button auth_login_btn;
    /**
     * Read by goToMobileLogin, which forwards it as master_id, and by onShareEvent, where a
     * non-empty value makes a successful login simply close the screen.
     */
    private String masterId;
    /**
     * Taken from the diagnose_url extra; when non-empty it overrides every other success outcome
     * in onShareEvent.
     */
    private String diagnoseUrl;

    /**
     * These five identity values are copied from intent extras in initPresenter and passed
     * unchanged to loginByOpenId or to the other-phone bind screen.
     */
    private String openId;
    private String unionId;
    private String channel;
    private String nickName;
    private String headUrl;


    private SocialLoginProvider socialLoginProvider;
    private SelfStockManager selfStockManager;
    private PrivacyDialogPresenter agreementChecker;
    /**
     * Filled from getLegacyStocks on a successful login; a non-empty list is what makes the
     * add-stock dialog appear.
     */
    private List<SelfStockVo> selfStockList = Lists.newArrayList();
    /**
     * Static, so one value is shared by every instance of this screen; when non-empty, UserEvent
     * 4115 calls aliAuthLogin instead of going to mobile login.
     */
    private static String bindTicket;
    private boolean agreeRequired;
    private HashMap<String, String> paramMap = new HashMap<>();
    /**
     * Assigned only from the input field when the login button is clicked with the input layout
     * visible; until then it is null, and that is what goToMobileLogin, loginByOpenId and the
     * switch button receive.
     */
    private String phoneNumber;

    @Override
    protected int initLayout() {
        return R.layout.activity_new_ali_bind;
    }

    @Override
    protected void initPresenter() {
        // The extra keys, including the lowercase unionid, match the keys the other-phone button
        // writes, so the bind screen and this one can hand these values back and forth.
        mPresenter = new MinePresenter(mContext);
        openId = getIntent().getStringExtra("openId");
        unionId = getIntent().getStringExtra("unionid");
        channel = getIntent().getStringExtra("channel");
        nickName = getIntent().getStringExtra("nickName");
        headUrl = getIntent().getStringExtra("headUrl");
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, mStatusBar, R.color.white, 0);
        socialLoginProvider = new SocialLoginProvider(this);
        selfStockManager = SelfStockManager.getInstance();
        diagnoseUrl = getIntent().getStringExtra("diagnose_url");
        observeUserEvents();
        initExtras();
        // Checking the toggle dismisses the popup that the login click shows when it is unchecked;
        // tv_agree flips the toggle too, which also fires this listener.
        mAgreeProtoBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateLoginButton(true);
                if (isChecked) {
                    agreementChecker.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        updateLoginButton(true);
        // Both the toggle listener and the login click use this popup presenter, and onDestroy
        // dismisses it.
        agreementChecker = new PrivacyDialogPresenter(this);
    }

    private void updateLoginButton(boolean isChecked) {
        auth_login_btn.setBackgroundResource(isChecked ? R.drawable.bg_red01 : R.drawable.shape_login_btn_bg_gary);
    }

    private void observeUserEvents() {
        // Only types 4115 and 4116 are handled; any other UserEvent type is ignored.
        RxBus.getInstance().toObservable(UserEvent.class)
             .observeOn(AndroidSchedulers.mainThread())
             .as(bindLifecycle())
             .subscribe(new Consumer<UserEvent>() {
                 @Override
                 public void accept(UserEvent event) throws Exception {
                     switch (event.getType()) {
                         case 4115:
                             // With a ticket, the presenter's aliAuthLogin receives the current
                             // number, 1 and the ticket behind a loading indicator; without one,
                             // the flow falls back to mobile login.
                             if (!TextUtils.isEmpty(bindTicket)) {
                                 showLoading("");
                                 mPresenter.aliAuthLogin(phoneNumber, 1, bindTicket, "");
                             } else {
                                 goToMobileLogin(phoneNumber);
                             }
                             break;
                         case 4116:
                             goToMobileLogin(phoneNumber);
                             break;
                     }
                 }
             });

    }

    /**
     * The number may be null here; master_id is added only when set, and finish() removes this
     * screen so Back does not return to it.
     */
    private void goToMobileLogin(String phoneNumber) {
        Intent intent = new Intent(mContext, MobileLoginActivity.class);
        intent.putExtra("user_mobile", phoneNumber);
        if (!TextUtils.isEmpty(masterId)) {
            intent.putExtra("master_id", masterId);
        }
        startActivity(intent);
        finish();
    }

    private void initExtras() {
    }

    /**
     * Every path pairs the tracing enter call with exactly one onClickEventExit; each early return
     * makes the exit call itself, and any new early return must do the same.
     */
    @OnClick(value = {com.alrevel.share.R.id.back_tv, R.id.service_proto_tv, R.id.auth_login_btn, R.id.switch_mobile_btn, R.id.tv_privacy, R.id.tv_user_protocol, R.id.tv_disclaimer, R.id.tv_agree, R.id.auth_login_other_phone_btn})
    void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case com.alrevel.share.R.id.back_tv:
                this.mContext.finish();
                break;
            case R.id.switch_mobile_btn:
                // Swaps the number display for the input layout and prefills it with the current
                // number, so the next login click validates the typed value.
                mMobileNumberLay.setVisibility(View.GONE);
                mInputMobileLay.setVisibility(View.VISIBLE);
                mMobileNumberEt.setText(phoneNumber);
                break;
            case R.id.auth_login_btn:
                // Only the input layout is validated: empty input, or any length other than 11
                // after trimming, stops with a toast. For example, "1380013800" has 10 characters
                // and is rejected. With the display layout shown, phoneNumber is sent as it
                // stands.
                if (mInputMobileLay.getVisibility()==View.VISIBLE) {
                    phoneNumber = mMobileNumberEt.getText().toString().trim();
                    if (TextUtils.isEmpty(phoneNumber)) {
                        showToast("请输入手机号码");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (phoneNumber.length() != 11) {
                        showToast("手机号格式错误");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }
                // An unchecked agreement shows the popup anchored to the toggle and stops; no
                // login request is sent.
                if (!mAgreeProtoBtn.isChecked()) {
                    agreementChecker.showPopup(mAgreeProtoBtn, true);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (agreeRequired) {
                    if (!mAgreeProtoBtn.isChecked()) {
                        showToast("请阅读服务协议");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // The number is saved under auth_mobile before the login request starts; the
                    // last two arguments are passed as null.
                    SpManager.putString("auth_mobile", phoneNumber);
                    mPresenter.loginByOpenId(openId, unionId, channel, nickName, headUrl, phoneNumber, null, null);
                } else {
                    SpManager.putString("auth_mobile", phoneNumber);
                    mPresenter.loginByOpenId(openId, unionId, channel, nickName, headUrl, phoneNumber, null, null);
                }
                break;
            case R.id.service_proto_tv:
                openWebPage(UrlBuilder.buildUrl("/xigua/xieyi/serve.html"), "通讯能力技术服务协议");
                break;
            case R.id.tv_agree:
                // setChecked fires the toggle's change listener, so tapping the text behaves like
                // tapping the toggle.
                mAgreeProtoBtn.setChecked(!mAgreeProtoBtn.isChecked());
                break;
            case R.id.tv_privacy:
                openWebPage(UrlBuilder.buildUrl("/xigua/xieyi/privacyStatement.html"), "隐私政策");
                break;
            case R.id.tv_user_protocol:
                openWebPage(UrlBuilder.buildUrl("/xigua/xieyi/userServiceProtocal.html"), "西瓜用户协议");
                break;
            case R.id.tv_disclaimer:
                openWebPage(UrlBuilder.buildUrl("/xigua/xieyi/disclaimer.html"), "免责声明");
                break;
            case R.id.auth_login_other_phone_btn:
                // Hands the five identity values to the mobile-bind screen under the keys
                // initPresenter reads, then closes this screen.
                HashMap<String, String> paramMap = new HashMap<>();
                paramMap.put("openId", openId);
                paramMap.put("unionid", unionId);
                paramMap.put("channel", channel);
                paramMap.put("nickName", nickName);
                paramMap.put("headUrl", headUrl);
                AppNavigator.openMobileBind(mContext, paramMap);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onShareEvent(int eventId, Object... data) {
        switch (eventId) {
            case 1:
                // Set before any finish() so the caller sees RESULT_OK whichever branch follows.
                mContext.setResult(Activity.RESULT_OK);
                if (!TextUtils.isEmpty(diagnoseUrl)) {
                    AppNavigator.openWeb((Context) mContext, diagnoseUrl);
                    finish();
                } else if (!TextUtils.isEmpty(masterId)) {
                    finish();
                } else {
                    selfStockList = selfStockManager.getLegacyStocks();
                    if (null != selfStockList && selfStockList.size() > 0) {
                        showAddStockDialog();
                    } else {
                        finish();
                    }
                }
                break;
            case 21:
            case 22:
                goToMobileLogin(phoneNumber);
                break;
            case 16:
                StockEvent stockEvent = new StockEvent(8208);
                RxBus.getInstance().post(stockEvent);
                finish();
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK keep its own authorization state across recreation of this activity.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the platform's authorization screen to the share SDK, which then
        // invokes the OnVerifyOauthListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    // 第三方登录授权
    private void authorizeThirdParty(SHARE_MEDIA platform) {
        // If the platform is already authorized, deleteOauth is called first; verifyOauth then
        // starts right away, without waiting for the delete callbacks.
        Logger.debug(TAG, "APP第三方登录开始--->");

        if (socialLoginProvider.isAuthorize(platform)) {
            Logger.debug(TAG, "APP已授权，正在删除第三方登录授权.....");
            socialLoginProvider.deleteOauth(platform, new SocialLoginProvider.OnVerifyOauthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {

                }

                @Override
                public void onSuccess(SHARE_MEDIA platform, String[] userVos) {
                    Logger.debug(TAG, platform + "-删除登录授权成功");
                }

                @Override
                public void onError(SHARE_MEDIA platform, String error) {
                    Logger.debug(TAG, platform + "-删除登录授权失败");
                }
            });
        }

        Logger.debug(TAG, "APP登录授权开始...");
        socialLoginProvider.verifyOauth(platform, new SocialLoginProvider.OnVerifyOauthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                // The loading indicator shown here is hidden on cancel or error; the success path
                // leaves it to the login request.
                showLoading("");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Logger.debug(TAG, platform + " onShareCancel");
                showToast("第三方登录取消");
                hideLoading();
            }

            @Override
            public void onError(SHARE_MEDIA platform, String error) {
                Logger.error(TAG, platform + " error:" + error);
                showToast("第三方登录失败");
                hideLoading();
            }

            @Override
            public void onSuccess(SHARE_MEDIA platform, String[] userInfos) {
                Logger.debug(TAG, platform + " onSuccess:" + Arrays.toString(userInfos));
                // Index 6 of userInfos is overwritten with the channel code: QQ 1, WEIXIN 2, SINA
                // 3; other platforms keep whatever index 6 held. The array must have at least
                // seven entries.
                switch (platform) {
                    case QQ:
                        userInfos[6] = "1";
                        break;
                    case WEIXIN:
                        userInfos[6] = "2";
                        break;
                    case SINA:
                        userInfos[6] = "3";
                        break;
                }
                // Indexes 1, 2, 6, 3 and 4 fill the openId, unionId, channel, nickName and headUrl
                // parameters. The openId is saved under wx_open_id for every platform, after the
                // request is issued.
                mPresenter.loginByOpenId(userInfos[1], userInfos[2],
                        userInfos[6], userInfos[3], userInfos[4], "", "", "");
                SpManager.putString("wx_open_id", userInfos[1]);
            }
        });
    }

    private void showAddStockDialog() {
        // The dialog cannot be cancelled, so the user must choose a button. Adding syncs the
        // stocks and keeps the screen open; cancelling dismisses the dialog and finishes the
        // screen.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("您的设备已有添加自选股票，是否加入自选?")
              .setMessageGravity(Gravity.CENTER)
              .setPositiveButton("加入自选", new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      NBSActionInstrumentation.onClickEventEnter(v, this);
                      syncSelfStocks();
                      dialog.dismiss();
                      NBSActionInstrumentation.onClickEventExit();
                      SensorsDataAutoTrackHelper.trackViewOnClick(v);
                  }
              })
              .setNegativeButton("取消", new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      NBSActionInstrumentation.onClickEventEnter(v, this);
                      dialog.dismiss();
                      mContext.finish();
                      NBSActionInstrumentation.onClickEventExit();
                      SensorsDataAutoTrackHelper.trackViewOnClick(v);
                  }
              })
              .setDialogCancelable(false)
              .show();
    }


    private void syncSelfStocks() {
        // Reads the device's stocks again instead of reusing selfStockList, then sends them to the
        // presenter as a single code string built by ContractConverter.
        String codes = ContractConverter.toCodeString(selfStockManager.getLegacyStocks());
        mPresenter.addSelfStock(codes);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because agreementChecker is only assigned at the end of initViewData.
        if (null != agreementChecker) {
            agreementChecker.dismiss();
        }
    }


    private void openWebPage(String url, String title) {
        // A new JS bridge is built for each page; WebVo travels as the web_vo extra, so it must be
        // Parcelable or Serializable for putExtra to accept it.
        WebVo webVo = new WebVo(url, new JSAppBridgeImpl(), true);
        webVo.setTitle(title);
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("web_vo", webVo);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's layout and init hooks fall
        // inside the traced span.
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
        // Restart, resume and start are each bracketed by tracing calls before and after the super
        // call; stop only reports before it.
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
