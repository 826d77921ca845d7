/*
 * Drives a phone-number login screen with three panels, exactly one of them shown: number entry,
 * password login, and verification-code entry. On the number panel, a valid number plus a checked
 * agreement asks the presenter to send a code, switches to the code panel and starts a 60-second
 * resend countdown. Entering six digits then calls the presenter's code login. On the password
 * panel, the login button is enabled only while phone, password and agreement are all present.
 * Results come back as numbered events through onShareEvent, which may offer to add cached
 * self-selected stocks before closing. Every finish of this activity flushes the shared
 * PendingCallbackQueue.
 */
package com.quavivia.yingstock.business.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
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
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.business.contract.ShareConstants.ShareListener;
import com.quavivia.yingstock.business.mine.privacy.PrivacyDialogPresenter;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.ContractConverter;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.helper.PendingCallbackQueue;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.login.OneKeyLoginHelper;
import com.quavivia.yingstock.xigua.widget.verification.VerificationCodeView;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.StockEvent;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;

import java.util.List;

/**
 * Network work goes through MinePresenter. As a ShareListener, this activity receives the outcomes
 * as numbered events and decides whether to show a dialog or close.
 */
public class MobileLoginActivity extends BaseRxActivity<MinePresenter> implements ShareListener {

    /**
     * Intent extra key. A non-empty value makes initViewData open directly on the code panel with
     * that number.
     */
    public static final String USER_MOBILE_EXTRA = "user_mobile";

    @BindView(R.id.mobile_login_mobile_et)
    EditText mMobileEt;
    @BindView(R.id.get_verify_code_view)
    TextView mGetVerifyCodeView;
    @BindView(R.id.version_code_mobile)
    TextView mVerifyMobileTv;
    @BindView(R.id.agree_radio_btn)
    ToggleButton agree_radio_btn;
    @BindView(R.id.next_step_btn)
    Button next_step_btn;
    @BindView(R.id.mobile_login_view)
    LinearLayout mMobileLoginView;
    @BindView(R.id.password_login_view)
    LinearLayout mPasswordLoginView; // 密码登录view
    @BindView(R.id.mobile_login_mobile_et_password)
    EditText mobile_login_mobile_et_password;

    @BindView(R.id.user_password_et)
    EditText user_password_et;

    @BindView(R.id.tvShowOrHidePwd)
    TextView tvShowOrHidePwd;

    @BindView(R.id.llPwdLayout)
    LinearLayout llPwdLayout;

    @BindView(R.id.tb_pwd_login_agree_radio_btn)
    ToggleButton tb_pwd_login_agree_radio_btn;

    @BindView(R.id.pwd_login_btn)
    Button pwd_login_btn;
    @BindView(R.id.verify_code_login_view)
    LinearLayout mVerifyCodeLoginView;
    @BindView(R.id.verificationCodeInput)
    VerificationCodeView verificationCodeInput;
    @BindView(R.id.cp_top_bar)
    CommonTopBarComponent cp_top_bar;


    private boolean agreementAccepted = false;
    /**
     * Starts as an empty list and is replaced by the cache snapshot on event 1. After that it may
     * be null, which onShareEvent checks for.
     */
    private List<SelfStockVo> selfStocks = Lists.newArrayList();
    /**
     * Holds only the latest countdown. startCountDown cancels the previous one before replacing
     * it, and onDestroy cancels whatever is left.
     */
    private CountDownTimer countDownTimer;
    /**
     * Number used for sending and resending codes and for code login. It is filled from the intent
     * or from the next-step click, not read live from the input box.
     */
    private String mobile;
    /**
     * Switched to "code" once a verification code has been requested from the number panel.
     */
    private String loginType = "phone";

    /**
     * Shows a popup anchored to the agreement toggle when login is attempted without agreeing. It
     * is created in initViewData, before any click can reach it.
     */
    private PrivacyDialogPresenter tipHelper;

    @Override
    protected int initLayout() {
        return R.layout.activity_mobile_login;
    }

    public static MobileLoginActivity newInstance() {
        return new MobileLoginActivity();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MinePresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle bundle) {
        StatusBarUtils.setup(this);
        cp_top_bar.setOnTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        cp_top_bar.setRightViewVisible(false);
        // When a number arrives through the intent, only the panels switch. No code is sent and
        // the countdown is not started on this path.
        mobile = getIntent().getStringExtra(USER_MOBILE_EXTRA);
        if (!TextUtils.isEmpty(mobile)) {
            mMobileLoginView.setVisibility(View.GONE);
            mPasswordLoginView.setVisibility(View.GONE);
            mVerifyCodeLoginView.setVisibility(View.VISIBLE);
            mVerifyMobileTv.setText(String.valueOf("+86 " + mobile));
        }
        // The phone-panel agreement toggle changes only the next button's background. It does not
        // enable or disable that button.
        agree_radio_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateNextButton(isChecked);
            }
        });
        // Recomputes both buttons. The next button still follows the phone-panel toggle's state,
        // not this toggle's.
        tb_pwd_login_agree_radio_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateNextButton(agree_radio_btn.isChecked());
                updatePwdLoginButton();
            }
        });

        // Sets the initial grey background explicitly, since the checked-change listener fires
        // only on later changes.
        updateNextButton(false);

        tipHelper = new PrivacyDialogPresenter(this);
        setupCodeInput();
        setupTextWatchers();
        // Runs last, so the password button starts disabled while both fields are still empty.
        updatePwdLoginButton();
    }

    /**
     * Single handler for all bound views. Each panel switch sets all three visibilities, which
     * keeps exactly one panel visible.
     */
    @OnClick({R.id.verify_code_login_tv, R.id.get_verify_code_view, R.id.next_step_btn, R.id.tv_wx
            , R.id.tvPwdLogin
            , 2131298471
            , R.id.tv_disclaimer
            , R.id.tv_privacy
            , R.id.tv_user_protocol
            , R.id.tv_pwd_login_privacy
            , R.id.tv_pwd_login_disclaimer
            , R.id.tv_pwd_login_user_protocol
            , R.id.tv_pwd_login_agree
            , R.id.tv_agree
            , R.id.tvShowOrHidePwd
            , R.id.forget_password_tv
            , R.id.pwd_login_btn
    })
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowOrHidePwd:
                togglePasswordVisibility();
                break;
            case R.id.tvPwdLogin:
                mMobileLoginView.setVisibility(View.GONE);
                mPasswordLoginView.setVisibility(View.VISIBLE);
                mVerifyCodeLoginView.setVisibility(View.GONE);
                break;
            case R.id.tv_disclaimer:
            case R.id.tv_pwd_login_disclaimer:
                // 免责条款
                openWebPage(UrlBuilder.build("/xigua/xieyi/disclaimer.html", new Object[0]), "免责声明");
                break;
            case R.id.tv_privacy:
            case R.id.tv_pwd_login_privacy:
                // 隐私政策
                openWebPage(UrlBuilder.build("/xigua/xieyi/privacyStatement.html", new Object[0]), "隐私政策");
                break;
            case R.id.tv_user_protocol:
            case R.id.tv_pwd_login_user_protocol:
                // 用户协议
                openWebPage(UrlBuilder.build("/xigua/xieyi/userServiceProtocal.html", new Object[0]), "西瓜用户协议");
                break;
            // Tapping the label flips the toggle; the checked-change listener registered in
            // initViewData then updates the next button.
            case R.id.tv_agree:
                // 手机号登录同意条款
                agree_radio_btn.setChecked(!agree_radio_btn.isChecked());
                break;
            case R.id.tv_pwd_login_agree:
                // 密码登录同意条款
                tb_pwd_login_agree_radio_btn.setChecked(!tb_pwd_login_agree_radio_btn.isChecked());
                updatePwdLoginButton();
                break;
            case R.id.next_step_btn:
                KeyboardUtils.hideKeyboard(mContext);
                // The number is trimmed before checking, so "  12345678901 " is accepted as
                // "12345678901".
                mobile = mMobileEt.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                    return;
                }

                // Only the length and the leading character are checked. For example,
                // "12345678901" (11 characters, leading 1) passes, while a 10-character entry gets
                // the format toast.
                if (mobile.length() == 11 && mobile.startsWith("1")) {
                    // Agreement is checked after the format, so a malformed number shows the
                    // format toast even when the box is unchecked.
                    if (!agree_radio_btn.isChecked()) {
                        tipHelper.showPopup(agree_radio_btn, false);
                        return;
                    }
                    // Sends the request, then switches panels and starts the countdown at once,
                    // without waiting for the presenter's response.
                    mPresenter.sendVerifyCode(mobile, "0");
                    mMobileLoginView.setVisibility(View.GONE);
                    mPasswordLoginView.setVisibility(View.GONE);
                    mVerifyCodeLoginView.setVisibility(View.VISIBLE);
                    mVerifyMobileTv.setText(String.valueOf("+86 " + mobile));
                    // Records that the flow moved from number entry to code entry.
                    loginType = "code";
                    startCountDown();
                } else {
                    showToast("手机号格式错误");
                }
                break;
            case R.id.get_verify_code_view:
                // Resends to the stored mobile field, not to the current input box. The countdown
                // restarts and the resend view is disabled again.
                mPresenter.sendVerifyCode(mobile, "0");
                startCountDown();
                break;
            case R.id.verify_code_login_tv:
                // Returns to number entry. A running countdown is not cancelled, so the resend
                // view keeps counting if the code panel is reopened.
                mMobileLoginView.setVisibility(View.VISIBLE);
                mPasswordLoginView.setVisibility(View.GONE);
                mVerifyCodeLoginView.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(mContext);
                break;
            case R.id.tv_wx:
                showWeChatDialog();
                break;
            case R.id.forget_password_tv:
                // Opens CommonActivity with the page_type extra set to 6. This screen then
                // finishes, which also flushes the pending callbacks through the finish override.
                Intent intent = new Intent(mContext, CommonActivity.class);
                intent.putExtra("page_type", 6);
                startActivity(intent);
                finish();
                break;
            case R.id.pwd_login_btn:
                loginWithPassword();
                break;
            default:
                break;
        }
    }

    /**
     * Confirmation dialog before the WeChat login. The cancel listener has an empty body.
     */
    private void showWeChatDialog() {
        new CommonDialog2.Builder(mContext).setMessage("“西瓜智选股”想要打开“微信”").setShowTitle(false).setNegativeText("取消").setNegativeTextColor(ContextCompat.getColor(mContext, R.color.color_999999)).setNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        }).setPositiveText("打开").setPositiveTextColor(ContextCompat.getColor(mContext, R.color.color_E03C34)).setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result callback passed to the login helper is empty. The screen finishes
                // right after the call, without waiting for any result.
                OneKeyLoginHelper.loginWithWechat(mContext, accepted -> {
                });
                mContext.finish();
            }
        }).setCancelable(true).create().show();
    }


    /**
     * Every finish of this activity runs this override, so pending callbacks are notified after
     * the base finish in all exit paths that call it.
     */
    @Override
    public void finish() {
        super.finish();
        PendingCallbackQueue.getInstance().notifyCallbacks();
    }

    /**
     * Only touches not consumed by child views reach this method, so tapping empty screen space
     * hides the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//点击隐藏软键盘
            KeyboardUtils.hideKeyboard(mContext);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Event codes not listed below are ignored, and the screen stays open.
     */
    @Override
    public void onShareEvent(int eventType, Object... params) {
        switch (eventType) {
            case 1:
                // Reads a fresh snapshot from the shared cache. A null or empty list closes the
                // screen; otherwise the user is asked whether to add the cached stocks.
                List<SelfStockVo> list = SelfStockCache.getInstance().getStocks();
                selfStocks = list;
                if (selfStocks == null || selfStocks.size() <= 0) {
                    finish();
                    PendingCallbackQueue.getInstance().notifyCallbacks();

                } else {
                    showAddSelfStocksDialog();

                }
                break;

            case 23:
                // params[0] must be a Boolean, since it is cast and unboxed. The toast appears
                // only for true, and the screen closes in both cases.
                if (params.length > 0 && (boolean) params[0]) {
                    showToast("添加成功");
                }
                finish();


                break;

            case 16:
                // Posts a StockEvent on the shared RxBus before deciding on the dialog, so
                // subscribers are notified even when the screen just closes.
                StockEvent event = new StockEvent(8208);
                RxBus.getDefault().post(event);
                // A non-empty stock code in params[0] shows the follow-up dialog. Missing params
                // or an empty string closes the screen.
                if (params.length > 0) {
                    String str = (String) params[0];
                    if (!TextUtils.isEmpty(str)) {
                        showAddedDialog(str);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
        }
    }


    /**
     * Offers to set up monitoring for a stock that has been added. The dialog cannot be cancelled,
     * so the user must pick one of the two buttons.
     */
    private void showAddedDialog(String stockCode) {
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitle("已加入自选股")
                .setMessage("建议加上极智监控哦，为您监控股票的多空走势，不错过一次行情")
                .setPositiveButton("一键设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Codes without a dot are not subscribed. String.replace removes every
                        // dot, so for example "600000.SH" becomes "600000SH". This button
                        // dismisses the dialog but does not finish the screen.
                        if (stockCode.contains(".")) {
                            String codes = stockCode.replace(".", "");
                            mPresenter.subscribeTargets(codes);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        }).setDialogCancelable(false).show();

        // The text colours are set after show(), once the dialog's buttons exist.
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_dialog_cancel));
        dialog.getPositiveButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_home_red2));
    }

    @Override
    public void onDestroy() {
        // Cancels the timer before the base teardown, so no tick runs against views that are being
        // released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Asked only when the device cache holds stocks. Choosing to add leaves the screen open.
     * Cancelling closes it and notifies pending callbacks.
     */
    private void showAddSelfStocksDialog() {
        final CommonDialog dialog = new CommonDialog(mContext);

        dialog.setMessage("您的设备已有添加自选股票，是否加入自选?").setMessageGravity(Gravity.CENTER)
                .setPositiveButton("加入自选", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addSelfStocks();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
                PendingCallbackQueue.getInstance().notifyCallbacks();
            }
        }).setDialogCancelable(false).show();
    }

    private void addSelfStocks() {
        // Reads the cache again rather than the selfStocks field, then joins the stocks into one
        // code string for the presenter.
        String codes = ContractConverter.toCodeString(SelfStockCache.getInstance().getStocks());
        mPresenter.addSelfStock(codes);
    }

    private void updateNextButton(boolean checked) {
        next_step_btn.setBackgroundResource(checked ? R.drawable.bg_red02 : R.drawable.shape_login_next_btn_bg);
    }

    private void openWebPage(String url, String title) {
        // Opens the page in WebActivity with a JS bridge attached. The third constructor argument
        // is passed through unchanged.
        WebVo webVo = new WebVo(url, new JSAppBridgeImpl(), true);
        webVo.setTitle(title);
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("web_vo", webVo);
        startActivity(intent);
    }

    private void startCountDown() {
        // Posted to the UI thread, so both the view changes and the timer's creation happen there,
        // whichever thread calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mGetVerifyCodeView.setEnabled(false);
                // Counts 60 s in 1 s ticks. Each call cancels any earlier timer, creates a new one
                // and keeps only the latest reference.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each callback returns early when the view field is null, so ticks
                        // arriving after the views are gone are skipped.
                        if (mGetVerifyCodeView == null) {
                            return;
                        }
                        // The shown count is whole seconds left minus one. With 59,400 ms left,
                        // integer division gives 59 and the view shows "58s". Below 2,000 ms the
                        // value drops to 0 or less, so the button is re-enabled here, before
                        // onFinish.
                        int result = (int) (millisUntilFinished / 1000);
                        result = result - 1;
                        if (result > 0) {
                            mGetVerifyCodeView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                            mGetVerifyCodeView.setText(result + "s 后重新发送验证码");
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
                        mGetVerifyCodeView.setTextColor(ContextCompat.getColor(mContext, R.color.color_4785FF));
                        mGetVerifyCodeView.setEnabled(true);
                        mGetVerifyCodeView.setText("重新发送验证码");
                    }
                }.start();
            }
        });
    }

    /**
     * Login fires only when the code view reports exactly six characters, and it uses the stored
     * mobile field. Emptying the code view by deleting shows a prompt.
     */
    private void setupCodeInput() {
        verificationCodeInput.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String inputVerifyCode = verificationCodeInput.getInputContent();
                if (inputVerifyCode.length() == 6) {
                    mPresenter.loginByMobileCode(mobile, inputVerifyCode);
                }
            }

            @Override
            public void deleteComplete() {
                if (TextUtils.isEmpty(verificationCodeInput.getInputContent())) {
                    showToast("请输入验证码");
                }
            }
        });
    }


    /**
     * Each watcher resets its field's background to white after any edit. The password-panel
     * watchers also refresh the login button; the number-panel watcher does not touch the next
     * button.
     */
    private void setupTextWatchers() {
        // 手机号输入框监听
        mMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mMobileEt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
        });
        // 密码登录手机号输入框监听
        mobile_login_mobile_et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mobile_login_mobile_et_password.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                updatePwdLoginButton();
            }
        });
        // 密码输入框监听
        user_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                llPwdLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                updatePwdLoginButton();
            }
        });
    }


    /**
     * 更新登录按钮状态
     */
    private void updatePwdLoginButton() {
        String phone = mobile_login_mobile_et_password.getText().toString();
        String password = user_password_et.getText().toString();
        boolean agree = tb_pwd_login_agree_radio_btn.isChecked();

        // The trim checks make whitespace-only input count as empty. For example, a password of "
        // " keeps the button disabled.
        if (!TextUtils.isEmpty(phone) && phone.trim().length() > 0 &&
                !TextUtils.isEmpty(password) && password.trim().length() > 0 &&
                agree) {
            pwd_login_btn.setBackgroundResource(R.drawable.bg_red02);
            pwd_login_btn.setEnabled(true);
        } else {
            pwd_login_btn.setBackgroundResource(R.drawable.shape_login_next_btn_bg);
            pwd_login_btn.setEnabled(false);
        }
    }

    private void loginWithPassword() {
        // 隐藏软键盘
        KeyboardUtils.hideKeyboard(mContext);
        // Both values are trimmed before sending, so a password entered as " abc " is sent as
        // "abc".
        String phone = mobile_login_mobile_et_password.getText().toString().trim();
        String password = user_password_et.getText().toString().trim();
        // 验证输入
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Uses the same number rule as the next-step button: 11 characters with a leading 1.
        // Agreement is checked only after the format passes.
        if (phone.length() == 11 && phone.startsWith("1")) {
            if (!tb_pwd_login_agree_radio_btn.isChecked()) {
                tipHelper.showPopup(tb_pwd_login_agree_radio_btn, false);
                return;
            }
            mPresenter.loginByPassword(phone, password);
        } else {
            showToast("手机号格式错误");
        }
    }

    private void togglePasswordVisibility() {
        Drawable drawable;
        // Compares by identity with the shared PasswordTransformationMethod instance. Any other
        // method, including none, counts as visible, so the next tap switches to hidden.
        if (user_password_et.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            // 当前是隐藏状态，切换到显示
            user_password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            drawable = getResources().getDrawable(R.mipmap.icon_show_pwd);
        } else {
            // 当前是显示状态，切换到隐藏
            user_password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            drawable = getResources().getDrawable(R.mipmap.icon_pwd_hide);
        }
        // setCompoundDrawables uses the drawable's existing bounds, so they must be set here or
        // the icon would have no size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvShowOrHidePwd.setCompoundDrawables(null, null, drawable, null);

        // 确保光标始终位于文本末尾
        String currentText = user_password_et.getText().toString();
        // With empty text the length stays 0, and setSelection(0) is a valid position.
        int textLength = 0;
        if (!TextUtils.isEmpty(currentText)) {
            // Uses the full length, so the cursor lands after any trailing spaces.
            textLength = currentText.length();
        }
        user_password_et.setSelection(textLength);
    }
}
