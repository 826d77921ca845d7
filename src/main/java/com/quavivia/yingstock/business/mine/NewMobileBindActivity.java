/*
 * Runs a screen that binds a phone number to third-party account identifiers kept in SpManager.
 * The user enters an 11-digit number and accepts the agreement toggle; the presenter is asked to
 * send a bind code, the verify-code view is shown, and a 60-second resend countdown starts. When
 * six code digits are entered, the stored identifiers are re-read and passed with the number and
 * code to bindThirdParty. Presenter results come back through onShareEvent as integer codes, which
 * finish the screen, show dialogs or open the merge flow. Every finish() also notifies
 * PendingCallbackQueue.
 */
package com.quavivia.yingstock.business.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.mine.newlogin.MergeActivity;
import com.quavivia.yingstock.business.mine.newlogin.MergeData;
import com.quavivia.yingstock.business.mine.privacy.PrivacyDialogPresenter;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.business.contract.ShareConstants.ShareListener;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.ContractConverter;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.helper.PendingCallbackQueue;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.widget.verification.VerificationCodeView;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.StockEvent;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Presenter calls report back through the ShareListener method onShareEvent, so this activity
 * handles both user input and presenter results.
 */
public class NewMobileBindActivity extends BaseRxActivity<MinePresenter> implements ShareListener {

    /**
     * Intent extra key for a phone number; when it is present, the screen opens straight on the
     * verify-code view for that number.
     */
    public static final String USER_MOBILE = "user_mobile";

    public NBSTraceUnit traceUnit;

    @BindView(R.id.cp_top_bar)
    CommonTopBarComponent cp_top_bar;
    @BindView(R.id.mobile_login_view)
    LinearLayout mMobileLoginView;                   // 手机号登录
    @BindView(R.id.mobile_login_mobile_et)
    EditText mMobileEt;
    @BindView(R.id.next_step_btn)
    Button next_step_btn;
    @BindView(R.id.password_login_view)
    LinearLayout mPasswordLoginView;                // 密码登录
    @BindView(R.id.pwd_login_mobile_tv)
    TextView mPwdMobileTv;
    @BindView(R.id.user_password_et)
    EditText mUserPwdEt;

    @BindView(R.id.verify_code_login_view)
    LinearLayout mVerifyCodeLoginView;                 // 验证码登录
    @BindView(R.id.version_code_mobile)
    TextView mVerifyMobileTv;

    @BindView(R.id.verificationCodeInput)
    VerificationCodeView verificationCodeInput;


    @BindView(R.id.get_verify_code_view)
    TextView mGetVerifyCodeView;
    /**
     * Resend countdown. Only one runs at a time, because startCountDown cancels the previous timer
     * before making a new one. onDestroy also cancels it.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.agree_radio_btn)
    ToggleButton agree_radio_btn;
    private PrivacyDialogPresenter agreeTipHelper;

    /**
     * Number used by every request. It comes from the USER_MOBILE extra or from the "next step"
     * input, and the password login and resend paths reuse whatever value it last held.
     */
    private String mobile;

    private List<SelfStockVo> selfStocks = Lists.newArrayList();

    /**
     * Identifiers read from SpManager, each defaulting to "". The bind, resend and open-id login
     * paths re-read them before use, so values stored after this screen opened are still picked
     * up.
     */
    private String wxOpenId;
    private String unionId;
    private String loginType;
    private String nickName;
    private String headUrl;

    @Override
    protected void initPresenter() {
        // loginType is fixed to "2" and passed unchanged to every presenter call that takes it.
        mPresenter = new MinePresenter(mContext);
        wxOpenId = SpManager.getString("wx_open_id","");
        unionId = SpManager.getString("unionid","");
        loginType = "2";
        nickName = SpManager.getString("nickName","");
        headUrl = SpManager.getString("headUrl","");
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);

        cp_top_bar.setCallbacks(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        cp_top_bar.setVisible(false);

        // A non-empty extra skips phone entry. An absent or empty extra leaves the default layout
        // visibility unchanged.
        mobile = getIntent().getStringExtra(USER_MOBILE);
        if (!TextUtils.isEmpty(mobile)) {
            mMobileLoginView.setVisibility(View.GONE);
            mPasswordLoginView.setVisibility(View.GONE);
            mVerifyCodeLoginView.setVisibility(View.VISIBLE);

            // The number is shown with a "+86 " prefix. String.valueOf only turns the concatenated
            // string into itself.
            mVerifyMobileTv.setText(String.valueOf("+86 " + mobile));
        }

        mMobileEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        agree_radio_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateNextButton(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // The button style starts in the "not agreed" state, and the toggle listener keeps it in
        // step afterwards.
        updateNextButton(false);

        agreeTipHelper = new PrivacyDialogPresenter(this);

        // onOtherClick re-reads the four stored identifiers before logging in, so values saved
        // after initPresenter are used. The three trailing arguments are always null here.
        cp_top_bar.setCallbacks(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onOtherClick() {
                wxOpenId = SpManager.getString("wx_open_id","");
                unionId = SpManager.getString("unionid","");
                nickName = SpManager.getString("nickName","");
                headUrl = SpManager.getString("headUrl","");
                mPresenter.loginByOpenId(wxOpenId,unionId,loginType,nickName,headUrl,null,null,null);
                KeyboardUtils.hideKeyboard(mContext);
            }
        });

        setupVerifyCodeInput();
    }

    private void setupVerifyCodeInput() {
        // Binding is triggered by the code view itself rather than by a button, so it runs as soon
        // as input is complete.
        verificationCodeInput.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String verifyCode = verificationCodeInput.getInputContent();
                // Only a six-character code triggers binding. Any other length reported as
                // complete is ignored without a message.
                if (verifyCode.length() == 6) {
                    // The four identifier reads sit between pauseSync and resumeSync on
                    // UserManager. The bind request is sent only after syncing has resumed.
                    UserManager.getInstance().pauseSync();
                    wxOpenId = SpManager.getString("wx_open_id","");
                    unionId = SpManager.getString("unionid","");
                    nickName = SpManager.getString("nickName","");
                    headUrl = SpManager.getString("headUrl","");
                    UserManager.getInstance().resumeSync();
                    mPresenter.bindThirdParty(mContext,wxOpenId,unionId,loginType,nickName,headUrl,mobile,null,verifyCode);
                    KeyboardUtils.hideKeyboard(mContext);
                }
            }

            @Override
            public void deleteComplete() {
                // Fires after a deletion. The prompt appears only once the whole code has been
                // cleared.
                String verifyCode = verificationCodeInput.getInputContent();
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入验证码");
                }
            }
        });
    }

    private void startCountDown() {
        // The timer is created on the UI thread, so its callbacks can update mGetVerifyCodeView
        // even when this is called from elsewhere.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Disabling the view blocks repeat resend clicks until the countdown re-enables
                // it.
                mGetVerifyCodeView.setEnabled(false);
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Ticks can arrive after the view is gone, so they return early instead of
                        // touching a null view.
                        if (mGetVerifyCodeView == null) {
                            return;
                        }
                        // One is subtracted from the whole seconds left. With 59,800 ms left the
                        // text reads "58s"; with 1,500 ms left the result is 0, so the else branch
                        // re-enables resend about a second before onFinish.
                        int second = (int) (millisUntilFinished / 1000) - 1;
                        if (second > 0) {
                            mGetVerifyCodeView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                            StringBuffer sb = new StringBuffer();
                            sb.append(second);
                            sb.append("s 后重新发送验证码");
                            mGetVerifyCodeView.setText(sb.toString());
                        } else {
                            mGetVerifyCodeView.setTextColor(ContextCompat.getColor(mContext, R.color.color_4785FF));
                            mGetVerifyCodeView.setEnabled(true);
                            mGetVerifyCodeView.setText("重新发送验证码");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (mGetVerifyCodeView == null) {
                            return;
                        }
                        // onFinish repeats the end state in case the last tick did not reach the
                        // zero branch.
                        mGetVerifyCodeView.setTextColor(ContextCompat.getColor(mContext, R.color.color_4785FF));
                        mGetVerifyCodeView.setEnabled(true);
                        mGetVerifyCodeView.setText("重新发送验证码");
                    }
                };
                countDownTimer.start();
            }
        });
    }

    @Override
    protected void onResume() {
        // The begin and end instrumentation calls bracket super.onResume so the resume work is
        // measured. The same pattern is used in onRestart, onStart and onCreate.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mobile_login_new;
    }

    @OnClick({R.id.next_step_btn, R.id.verify_code_login_tv, R.id.pwd_login_btn
            , R.id.forget_password_tv, R.id.get_verify_code_view, R.id.tv_agree, R.id.tv_disclaimer, R.id.tv_privacy, R.id.tv_user_protocol})
    void onClick(View view) {
        // Every exit from this handler, including each early return, calls onClickEventExit so it
        // pairs with this enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.next_step_btn:                    // 下一步
                KeyboardUtils.hideKeyboard(mContext);
                // This overwrites the shared mobile field even when validation then fails, so
                // later password logins or resends use the trimmed input.
                mobile = mMobileEt.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Only length is checked. For example, "1380013800" (10 characters) is rejected,
                // but the characters themselves are not checked here.
                if (mobile.length() != 11) {
                    showToast("手机号格式错误");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // 判断是否勾选协议
                boolean isChecked = agree_radio_btn.isChecked();
                // Without agreement, nothing is sent: a tip popup is anchored to the toggle
                // instead.
                if (!isChecked) {
                    agreeTipHelper.showPopup(agree_radio_btn, false);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The code is requested and the verify view shown right away, without waiting for
                // the presenter's result.
                mPresenter.sendThirdPartyBindCode(mobile,wxOpenId,unionId,loginType,null);

                mMobileLoginView.setVisibility(View.GONE);
                mPasswordLoginView.setVisibility(View.GONE);
                mVerifyCodeLoginView.setVisibility(View.VISIBLE);

                mVerifyMobileTv.setText(String.valueOf("+86 " + mobile));

                // The countdown starts together with the first send, so the resend view stays
                // disabled for about a minute.
                startCountDown();
                break;
            case R.id.verify_code_login_tv:             // 验证码登陆
                mMobileLoginView.setVisibility(View.GONE);
                mPasswordLoginView.setVisibility(View.GONE);
                mVerifyCodeLoginView.setVisibility(View.VISIBLE);

                // Switches views without validating anything, so the shown number is whatever
                // mobile already holds.
                mVerifyMobileTv.setText(String.valueOf("+86 " + mobile));
                KeyboardUtils.hideKeyboard(mContext);
                break;
            case R.id.pwd_login_btn:                    // 密码登录
                String password = mUserPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Uses the stored mobile field, not a value read from the password view.
                mPresenter.loginByPassword(mobile, password);
                break;
            case R.id.forget_password_tv:               // 忘记密码
                Intent intent = new Intent(mContext, CommonActivity.class);
                // The page_type value is passed as-is for CommonActivity to read. This screen then
                // finishes, which also notifies the pending callbacks.
                intent.putExtra("page_type", 6);
                startActivity(intent);
                finish();
                break;
            case R.id.get_verify_code_view:             // 发送验证码
                // Resend reuses the stored number and identifiers as they are, without re-reading
                // SpManager.
                mPresenter.sendThirdPartyBindCode(mobile,wxOpenId,unionId,loginType,null);
                startCountDown();
                break;
            case R.id.tv_user_protocol:                 // 用户协议
                openWebPage(UrlBuilder.build("/xigua/xieyi/userServiceProtocal.html"), "西瓜用户协议");
                break;
            case R.id.tv_privacy:                       // 隐私政策
                openWebPage(UrlBuilder.build("/xigua/xieyi/privacyStatement.html"), "隐私政策");
                break;
            case R.id.tv_disclaimer:                    // 免责声明
                openWebPage(UrlBuilder.build("/xigua/xieyi/disclaimer.html"), "免责声明");
                break;
            case R.id.tv_agree:
                // Flipping the toggle fires its checked listener, so the "next step" style updates
                // as if the toggle itself were tapped.
                agree_radio_btn.setChecked(!agree_radio_btn.isChecked());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void finish() {
        // Callbacks are notified after super.finish(), so every finish path, including the
        // presenter result codes, releases the queued callbacks.
        super.finish();
        PendingCallbackQueue.getInstance().notifyCallbacks();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down that no child view handled hides the keyboard; the event still goes on to
        // the default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                KeyboardUtils.hideKeyboard(mContext);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onShareEvent(int i, Object... objects) {
        // Result codes not listed here are ignored, and the screen stays open.
        switch (i) {
            case 1:
                finish();
                break;
            case 16: {
                // The event is posted before the payload is checked, so it goes out even when the
                // screen then just finishes.
                StockEvent event = new StockEvent(8208);
                RxBus.getInstance().post(event);


                // A non-empty first argument is used as a stock code for the follow-up dialog. A
                // missing or empty one finishes the screen.
                if (objects.length > 0) {
                    final String code = (String) objects[0];
                    if (TextUtils.isEmpty(code)) {
                        finish();
                    } else {
                        showWatchlistDialog(code);
                    }
                } else {
                    finish();
                }
                break;
            }
            case 23: {
                // The first argument must be a Boolean when present. The screen finishes whether
                // or not the toast is shown.
                if (objects.length > 0 && (Boolean) objects[0]) {
                    showToast("添加成功");
                }
                finish();
                break;
            }
            case 31: {
                // Expects a MergeData at index 0 and an open-id String at index 1, which are
                // handed to the merge confirmation dialog.
                if (objects != null && objects.length > 0) {
                    MergeData data = (MergeData) objects[0];
                    String openId = (String) objects[1];
                    handleMergeAccount(data, openId);
                }
                break;
            }
            case 26: {
                // Opens the account screen without finishing this one.
                startActivity(new Intent(this, LogoutAccountActivity.class));
                break;
            }
            case 30: {
                finish();
                break;
            }
        }
    }

    private void showWatchlistDialog(String code) {
        final CommonDialog dialog = new CommonDialog(mContext);
        // The dialog cannot be cancelled, so only its two buttons close it.
        dialog.setTitle("已加入自选股")
                .setMessage( "建议加上极智监控哦，为您监控股票的多空走势，不错过一次行情")
                .setPositiveButton("一键设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // Dots are removed before subscribing, so "600000.SH" becomes "600000SH".
                        // A code without a dot subscribes nothing. The positive button dismisses
                        // the dialog but leaves this screen open.
                        if(code.contains(".")){
                            String subCode = code.replace(".","");
                            mPresenter.subscribeTargets(subCode);
                        }
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        dialog.dismiss();
                        // Cancelling both dismisses the dialog and finishes this screen, which
                        // notifies the pending callbacks.
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .setDialogCancelable(false)
                .show();

        // Button colours are set after show() on the dialog's own button views.
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_dialog_cancel));
        dialog.getPositiveButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_home_red2));
    }

    @Override
    public void onDestroy() {
        // Stops further ticks once the activity is being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void showAddToWatchlistDialog() {
        final CommonDialog dialog = new CommonDialog(mContext);
        // Offers to push locally cached watchlist stocks to the account. Declining dismisses the
        // dialog, finishes mContext and notifies the pending callbacks.
        dialog.setMessage("您的设备已有添加自选股票，是否加入自选?")
                .setMessageGravity(Gravity.CENTER)
                .setPositiveButton("加入自选", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        addToWatchlist();
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog.dismiss();
                        mContext.finish();
                        PendingCallbackQueue.getInstance().notifyCallbacks();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setDialogCancelable(false)
                .show();
    }

    private void addToWatchlist() {
        // The cached stocks are turned into one code string by ContractConverter and sent in a
        // single addSelfStock call.
        String codes = ContractConverter.toCodeString(SelfStockCache.getInstance().getStocks());
        mPresenter.addSelfStock(codes);
    }

    /**
     * 更新下一步的按钮样式
     */
    private void updateNextButton(boolean isChecked) {
        // Swaps the button background between the agreed and not-agreed drawables. Only the style
        // changes; the click handler checks the toggle on its own.
        next_step_btn.setBackgroundResource(isChecked ? R.drawable.bg_red02 : R.drawable.shape_login_next_btn_bg);
    }

    private void openWebPage(String url, String title) {
        // The page is passed to WebActivity as a WebVo carrying the URL, a JSAppBridgeImpl and the
        // flag true, under the "web_vo" extra.
        WebVo webVo = new WebVo(url, new JSAppBridgeImpl(), true);
        webVo.setTitle(title);
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("web_vo", webVo);
        startActivity(intent);
    }

    private void handleMergeAccount(final MergeData data, final String openId) {
        showMergeDialog(data, openId);
    }

    private void showMergeDialog(final MergeData data, final String openId) {
        // Asks before merging. Declining only records the click and leaves this screen open;
        // confirming opens MergeActivity and finishes this screen.
        new CommonDialog2.Builder(mContext)
                .setTitle("提示")
                .setMessage("检测到该手机已注册过账号 \n继续操作将合并账号\n是否继续？")
                .setCancelable(false)
                .setNegativeText("取消").setNegativeTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                .setNegativeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).setPositiveText("打开").setPositiveTextColor(ContextCompat.getColor(mContext, R.color.color_E03C34))
                .setOnPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // The merge screen gets the presenter's MergeData and open id, along with
                        // the flag false.
                        MergeActivity.start(mContext, data, openId,false);
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).setAutoDismiss(true)
                .build()
                .show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base activity's creation work falls inside
        // the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key press is recorded before normal key handling, and super's return value is
        // passed back unchanged.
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
        // The application state monitor is told about start and stop before the matching super
        // call runs.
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
