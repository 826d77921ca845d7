/*
 * Drives a three-step phone registration screen. Step 1 collects the mobile number, a graphical
 * code, an SMS code and agreement consent. Step 2 collects a password and its confirmation, and
 * step 3 shows a success prompt. Button clicks check the visible fields locally and pass them to
 * the presenter, but moving between steps happens only in onShareEvent, which swaps the visible
 * panels, relabels the action button and updates the shared step field. A CountDownTimer throttles
 * SMS requests by disabling the send label for a minute, and it is cancelled when step 2 appears
 * and when the fragment is destroyed.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.ShareConstants.ShareListener;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.webview.AgreementFragmentDialog;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.view.simple.ClearEditText;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.regex.Pattern;

/**
 * Description: 注册账号
 */
public class UserRegisterFragment extends BaseRxFragment<MinePresenter> implements ShareListener {

    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.verify_code_view)
    LinearLayout mVerifyCodeView;
    @BindView(R.id.user_mobile_et)
    ClearEditText mUserMobileEt;
    @BindView(R.id.image_verify_code_et)
    ClearEditText mImageVerifyCodeEt;
    @BindView(R.id.image_verify_code_iv)
    ImageView mImageVerifyCodeView;
    @BindView(R.id.sms_verify_code_et)
    ClearEditText mSmsVerifyCodeEt;
    @BindView(R.id.sms_verify_code_tv)
    TextView mSmsVerifyCodeView;
    @BindView(R.id.setup_password_view)
    LinearLayout mSetPasswordView;
    @BindView(R.id.password_et)
    ClearEditText mPasswordEt;
    @BindView(R.id.repeat_password_et)
    ClearEditText mRepeatPwdEt;
    @BindView(R.id.success_prompt_view)
    LinearLayout mSuccessPromptView;
    @BindView(R.id.success_prompt_tv)
    TextView mSuccessText;
    @BindView(R.id.action_button)
    Button mActionButton;
    @BindView(R.id.register_proto_view)
    LinearLayout mRegisterProtoView;
    @BindView(R.id.agree_radio_btn)
    ToggleButton mAgreeProtoBtn;

    /**
     * Current registration step, 1 to 3. The action button branch of onClick picks what to submit
     * from this value, and only onShareEvent changes it (case 6 sets 2, case 7 sets 3).
     */
    private int step = 1;  // 步骤
    /**
     * Timer for the SMS resend cooldown. It stays null until the first SMS request, is replaced on
     * each new request, and is cancelled in onShareEvent case 6 and in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_register;
    }

    @Override
    protected void initView() {
        // The presenter is created here, with the hosting activity, because initListener and every
        // click path call into it.
        presenter = new MinePresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("注册账号");

        mUserMobileEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {}
        });

        mSmsVerifyCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {}
        });

        mPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String mobile = mUserMobileEt.getText().toString().trim();
                }
            }
        });

        mRepeatPwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String mobile = mUserMobileEt.getText().toString().trim();
                }
            }
        });
    }


    @Override
    protected void initListener() {
        // Requests the first graphical code when the screen opens; the image arrives later through
        // onShareEvent case 5.
        presenter.loadImage();
    }


    @Override
    public void onShareEvent(int eventCode, Object... objects) {
        // Each case rewrites panel visibility and the button label together, so one step's fields
        // are shown at a time. Codes other than 5, 6 and 7 fall through the switch and are
        // ignored.
        switch (eventCode) {
            case 6: // 校验成功，显示注册步骤二
                // Stops the resend countdown because the SMS panel is hidden from now on; the send
                // label keeps whatever text the last tick set.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                mVerifyCodeView.setVisibility(View.GONE);
                mRegisterProtoView.setVisibility(View.GONE);
                mSetPasswordView.setVisibility(View.VISIBLE);
                mActionButton.setText("下一步");

                // From here the action button submits the password branch instead of the SMS
                // check.
                step = 2;
                break;
            case 7:  // 显示注册成功步骤三
                mVerifyCodeView.setVisibility(View.GONE);
                mSetPasswordView.setVisibility(View.GONE);

                mSuccessPromptView.setVisibility(View.VISIBLE);
                mRegisterProtoView.setVisibility(View.GONE);
                mActionButton.setText("完成");

                // With step 3 set, the next action button click posts the user event and closes
                // the activity.
                step = 3;
                break;

            case 5:  // 刷新验证码
                    try{
                        // Expects a Bitmap as the first extra. An empty array or another type
                        // throws, and the catch shows the tap-to-refresh drawable so the user can
                        // request a new code.
                        Bitmap bitmap = (Bitmap) objects[0];
                        mImageVerifyCodeView.setImageBitmap(bitmap);

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        mImageVerifyCodeView.setImageResource(R.drawable.ic_click_refresh);
                    }

                break;
        }
    }

    @OnClick({com.alrevel.share.R.id.back_tv, R.id.image_verify_code_iv, R.id.sms_verify_code_tv, R.id.action_button, R.id.register_proto_view})
    void onClick(final View view) {
        // The instrumentation enter and exit hooks bracket the whole switch, so every branch runs
        // between them, including the one that finishes the activity.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case com.alrevel.share.R.id.back_tv:
                activity.finish();
                break;
            case R.id.image_verify_code_iv: // 获取图形验证码
                presenter.loadImage();
                break;

            case R.id.sms_verify_code_tv:   // 获取短信验证码

                // Because of short-circuit order, the image code is checked only after the mobile
                // number passes, so at most one toast appears per tap.
                if (validateMobile() && validateImageCode()) {
                    // The label stays disabled until the countdown re-enables it, which blocks
                    // repeated SMS requests during the cooldown.
                    mSmsVerifyCodeView.setEnabled(false);

                    // Cancelling any earlier timer keeps two countdowns from writing to the same
                    // label.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // 60 seconds in total, with one tick per second.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Logger.info(tag, "onTick millisUntilFinished = " + millisUntilFinished);
                            // Ticks can outlive the host activity, so the label is left alone once
                            // the fragment is detached.
                            if (getActivity() == null) {
                                return;
                            }
                            // Whole seconds left minus one. A tick reporting 45000 ms shows
                            // 44秒后重试. Once fewer than 2000 ms remain, the quotient is 1 and resend
                            // is 0, so the label is re-enabled before onFinish runs.
                            int resend = (int) (millisUntilFinished / 1000) - 1;
                            if (resend > 0) {
                                mSmsVerifyCodeView.setText(String.valueOf(resend + "秒后重试"));
                            } else {
                                mSmsVerifyCodeView.setEnabled(true);
                                mSmsVerifyCodeView.setText("获取验证码");
                            }
                        }

                        @Override
                        public void onFinish() {
                            Logger.info(tag, "onFinish");
                            if (getActivity() == null) {
                                return;
                            }
                            mSmsVerifyCodeView.setEnabled(true);
                            mSmsVerifyCodeView.setText("获取验证码");
                        }
                    };
                    countDownTimer.start();
                    String mobile = mUserMobileEt.getText().toString().trim();
                    String imgCode = mImageVerifyCodeEt.getText().toString().trim();
                    // The countdown is already running when this request is sent; only
                    // onShareEvent case 6 or onDestroy stops it early.
                    presenter.loginWithVerifyCode(mobile,imgCode,"0");
                }
                break;

            case R.id.action_button:   // 按当前步骤提交
                // Read once for the step 1 and step 2 branches; the step 3 branch reads the fields
                // again without trimming.
                String mobile = mUserMobileEt.getText().toString().trim();

                // The three step checks are separate ifs, not a chain. Each submits only when its
                // own validator passes, and none of them advances step, which waits for
                // onShareEvent.
                if (step == 1 && validateRegisterStep()) {

                    String smsCode = mSmsVerifyCodeEt.getText().toString().trim();
                    presenter.checkVerifyCode(mobile,smsCode,"0");
                }

                if (step == 2 && validatePassword()) {

                    // The SMS code is read from the hidden step 1 field, which still holds what
                    // the user typed.
                    String verifyCode = mSmsVerifyCodeEt.getText().toString().trim();
                    String setPwd = mPasswordEt.getText().toString().trim();
                    presenter.register(mobile,verifyCode,setPwd);

                }

                if(step == 3)
                {
                    // Sends the untrimmed mobile number and password to RxBus subscribers in a
                    // UserEvent with code 4104, then closes the activity.
                    UserEvent event = new UserEvent(4104);
                    event.putExtra("mobile",mUserMobileEt.getText().toString());
                    event.putExtra("password",mPasswordEt.getText().toString());
                    RxBus.getInstance().post(event);
                    activity.finish();
                }


                break;

            case R.id.register_proto_view:
                // The agreement page URL is built from a relative path and shown in a dialog; the
                // WebVo travels in the dialog arguments under the key web_vo.
                WebVo webVo = new WebVo(UrlBuilder.build("/xigua/xieyi/regAgreement.html"), new JSAppBridgeImpl());
                webVo.setTitle("注册协议");
                Bundle bundle = new Bundle();
                bundle.putSerializable("web_vo", webVo);
                AgreementFragmentDialog agreementFragmentDialog = new AgreementFragmentDialog();
                agreementFragmentDialog.setArguments(bundle);
                agreementFragmentDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Confirming the dialog ticks the agreement toggle, which
                        // validateRegisterStep requires before step 1 can be submitted.
                        mAgreeProtoBtn.setChecked(true);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Both dialog options are set before show, so they apply from the first display.
                agreementFragmentDialog.setSkipScrollCheck(true);
                agreementFragmentDialog.setEnableConfirmOnLoad(true);
                agreementFragmentDialog.show(getChildFragmentManager(),AgreementFragmentDialog.class.getName());

                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private boolean validateMobile()
    {
        String userMobile = mUserMobileEt.getText().toString().trim();

        // Empty input and any length other than 11 are rejected with different toasts; for
        // example, 10 digits gives the format error. Only the length is checked, not which
        // characters are used.
        if (TextUtils.isEmpty(userMobile)) {
            showToast("请输入手机号");
            return false;
        } else if (!TextUtils.isEmpty(userMobile) && userMobile.length() != 11) {
            showToast("手机号格式错误");
            return false;

        }

        return true;
    }
    private boolean validateImageCode() {

        String imgCode = mImageVerifyCodeEt.getText().toString().trim();

        if(TextUtils.isEmpty(imgCode))
        {
            showToast("请输入图形验证码");
            return false;
        }
        return true;
    }

    /**
     * Step 1 gate. It checks the mobile number by the same rules as validateMobile, then the SMS
     * code, then the agreement toggle, and stops at the first failure with that failure's toast.
     */
    private boolean validateRegisterStep() {

        String userMobile = mUserMobileEt.getText().toString().trim();

        if (TextUtils.isEmpty(userMobile)) {
            showToast("请输入手机号");
            return false;
        } else if (!TextUtils.isEmpty(userMobile) && userMobile.length() != 11) {
            showToast("手机号格式错误");
            return false;

        }

        String smsCode = mSmsVerifyCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {

            showToast("请输入短信验证码");
            return false;
        }

        if(!mAgreeProtoBtn.isChecked())
        {
            showToast("请同意注册协议");
            return false;
        }

        return true;
    }


    /**
     * Checks run in order: not empty, length 6 to 12, letters and digits only, then equal to the
     * trimmed repeat field. For example, abc12 fails on length, abc12! passes length but fails the
     * pattern, and abc123 passes if the repeat field also reads abc123.
     */
    private boolean validatePassword() {

        String password = mPasswordEt.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {

            showToast("密码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(password)) {

            showToast("密码不能为空");
            return false;
        }


        if (password.length() < 6 || password.length() > 12) {
            showToast("密码长度6-12");
            return false;
        }


        // Once the length is in range, the pattern only adds the character rule, because its
        // {6,12} bound matches the previous check.
        if (!Pattern.compile("^[0-9a-zA-Z]{6,12}$").matcher(password).matches()) {
            showToast("密码不能包含特殊字符");
            return false;
        }

        if (!password.equals(mRepeatPwdEt.getText().toString().trim())) {
            showToast("重复密码和密码不一致");
            return false;
        }

        return true;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops ticks after destruction; ticks that fire before this are covered by the
        // getActivity checks inside the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
