/*
 * Binds a mobile number together with identifiers read from shared preferences: open id, union id,
 * nickname and head URL. The first step takes an 11-digit number. The second step shows the masked
 * number, sends a verification code and starts a 60-second resend countdown, and submitting the
 * code sends the bind request. Results come back through onShareEvent, which closes the screen,
 * reopens the code step, or shows a dialog for a number that is already bound or for an account
 * merge. mobileNumber is shared by these paths and is set only by the next-step button. The
 * top-right button instead logs in with the stored identifiers and no number.
 */
package com.quavivia.yingstock.business.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.ShareConstants;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.business.mine.newlogin.MergeActivity;
import com.quavivia.yingstock.business.mine.newlogin.MergeData;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.KeyboardUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MobileBindActivity extends BaseRxActivity<MinePresenter> implements ShareConstants.ShareListener {

    @BindView(com.libs.core.R.id.virtual_status_bar)
    View mStatusBar;
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleView;
    @BindView(R.id.version_code_mobile)
    TextView mVerifyMobileTv;
    @BindView(R.id.get_verify_code_view)
    TextView mGetVerifyCodeView;
    @BindView(R.id.mobile_bind_view)
    LinearLayout mBindMobileView;
    @BindView(R.id.bind_mobile_et)
    EditText mMobileEt;
    @BindView(R.id.verify_code_view)
    LinearLayout mVerifyCodeLoginView;
    @BindView(R.id.verify_code_et)
    EditText mVerifyCodeEt;

    /**
     * At most one timer runs, because a new countdown cancels the previous one. onDestroy cancels
     * the last timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only by the next-step button. The resend button and showVerifyCodeStep read it, so they
     * rely on that step having run.
     */
    private String mobileNumber;
    private String openId;
    private String unionId;
    private String nickName;
    private String headUrl;


    @Override
    protected void initPresenter() {
        mPresenter = new MinePresenter(mContext);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mobile_bind;

    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, mStatusBar, R.color.white, 0);
        mTitleView.setText("手机号绑定");
    }

    @OnClick(value = {com.alrevel.share.R.id.back_tv, R.id.next_step_btn, R.id.get_verify_code_view, R.id.bind_mobile_btn, R.id.right_tv})
    void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case com.alrevel.share.R.id.back_tv:
                finish();
                break;

            case R.id.next_step_btn:
                KeyboardUtils.hideKeyboard(mContext);
                // The number is trimmed and must then be non-empty and exactly 11 characters long;
                // the digits themselves are not checked. Each early return calls the exit hook
                // itself, because the call at the end is skipped.
                mobileNumber = mMobileEt.getText().toString().trim();
                if (TextUtils.isEmpty(mobileNumber)) {
                    showToast("请输入手机号码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (mobileNumber.length() != 11) {
                    showToast("手机号格式错误");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                showVerifyCodeStep();
                break;

            case R.id.get_verify_code_view:
                // Resends a code for the number stored at the next step and restarts the
                // countdown, which disables this view again.
                mPresenter.sendVerifyCode(mobileNumber, "0");
                startVerifyCountdown();
                break;

            case R.id.bind_mobile_btn:
                String vCode = mVerifyCodeEt.getText().toString().trim();
                if (TextUtils.isEmpty(vCode)) {
                    showToast("请输入验证码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The four stored identifiers are read between beforeBindMobile and
                // afterBindMobile. They are then sent with the entered number and code.
                UserManager.getInstance().beforeBindMobile();
                openId = SpManager.getString("wx_open_id", "");
                unionId = SpManager.getString("unionid", "");
                nickName = SpManager.getString("nickName", "");
                headUrl = SpManager.getString("headUrl", "");
                UserManager.getInstance().afterBindMobile();
                mPresenter.bindThirdParty(mContext, openId, unionId, "2", nickName, headUrl, mobileNumber, null, vCode);
                KeyboardUtils.hideKeyboard(mContext);
                break;

            case R.id.right_tv:
                // Logs in with the stored identifiers only; no number or code is passed.
                openId = SpManager.getString("wx_open_id", "");
                unionId = SpManager.getString("unionid", "");
                nickName = SpManager.getString("nickName", "");
                headUrl = SpManager.getString("headUrl", "");
                mPresenter.loginByOpenId(openId, unionId, "2", nickName, headUrl, null, null, null);
                KeyboardUtils.hideKeyboard(mContext);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    private void startVerifyCountdown() {
        // Runs on the UI thread because it changes views and creates the CountDownTimer, whose
        // callbacks arrive on the creating thread's looper.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mGetVerifyCodeView.setEnabled(false);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The countdown lasts 60 s with a tick each second, and onTick shows one second
                // less than remains. With 60000 ms left it shows 重发(59s). Once less than 2000 ms
                // remain, i is 0 or below, so the button is re-enabled before onFinish resets it
                // once more.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int i = (int) (millisUntilFinished / 1000) - 1;
                        if (i > 0) {
                            mGetVerifyCodeView.setText(String.valueOf("重发(" + i + "s)"));
                        } else {
                            mGetVerifyCodeView.setEnabled(true);
                            mGetVerifyCodeView.setText("获取验证码");
                        }
                    }

                    @Override
                    public void onFinish() {
                        mGetVerifyCodeView.setEnabled(true);
                        mGetVerifyCodeView.setText("获取验证码");
                    }
                };
                countDownTimer.start();
            }
        });


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes hide the keyboard as soon as they go down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(mContext);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onShareEvent(int i, Object... obj) {
        // Codes 1, 13 and 30 close the screen. Any code that is not listed is ignored.
        switch (i) {
            case 1:
                finish();
                break;

            case 13:
                finish();
                break;

            case 14:
                // Error code 0 reopens the code step, which sends a new code. -10 asks whether to
                // bind anyway, and -11 tells the user the number is already bound elsewhere. Any
                // other code does nothing.
                Integer errCode = (Integer) obj[0];
                if (errCode == 0) {
                    showVerifyCodeStep();
                } else if (errCode == -10) {
                    showRebindConfirmDialog();
                } else if (errCode == -11) {
                    showBoundToOtherWechatDialog();
                }

                break;

            case 30:
                finish();
                break;

            case 31:
                // obj[0] is a MergeData and obj[1] is the mobile string.
                if (obj != null && obj.length > 0) {
                    handleMergeConflict((MergeData) obj[0], (String) obj[1]);
                }
                break;

            default:
                break;
        }
    }

    private void handleMergeConflict(MergeData mergeData, String mobile) {
        showMergeConfirmDialog(mergeData, mobile);
    }

    private void showMergeConfirmDialog(MergeData mergeData, String mobile) {
        // A touch outside does not close this dialog. Cancel only runs the tracking calls. Confirm
        // opens MergeActivity with the merge data, the number and false, then closes this screen.
        new CommonDialog2.Builder(mContext)
                .setTitle("提示")
                .setMessage("检测到该手机已注册过账号 \n继续操作将合并账号\n是否继续？")
                .setCanceledOnTouchOutside(false)
                .setNegativeText("取消").setNegativeTextColor(ContextCompat.getColor(mContext, R.color.color_999999)).setNegativeListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setPositiveText("打开").setPositiveTextColor(ContextCompat.getColor(mContext, R.color.color_E03C34)).setPositiveListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        MergeActivity.start(mContext, mergeData, mobile,false);
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).setCancelable(true).build().show();
    }

    private void showVerifyCodeStep() {
        mBindMobileView.setVisibility(View.GONE);
        mVerifyCodeLoginView.setVisibility(View.VISIBLE);
        // For 13812345678 the label reads +86 138****5678; substring(7) depends on the 11
        // characters checked at the next step. Each time this step opens, a code is sent and the
        // countdown restarts.
        mVerifyMobileTv.setText(String.valueOf("+86 " + mobileNumber.substring(0, 3) + "****" + mobileNumber.substring(7)));
        mPresenter.sendVerifyCode(mobileNumber, "0");
        startVerifyCountdown();
    }


    private void showRebindConfirmDialog() {
        // A new dialog is built on each call. Continuing reopens the code step, so a fresh code is
        // sent.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitle("温馨提示").setMessage(getString(R.string.bind_prompt_msg)).setMessageGravity(Gravity.START).setPositiveButton("继续绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                showVerifyCodeStep();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setDialogCancelable(true).show();
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_dialog_cancel));
        dialog.getPositiveButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_home_red2));
    }

    private void showBoundToOtherWechatDialog() {
        // Informational only: its single button just closes the dialog.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitle("温馨提示").setMessage("您好，该手机号已绑定其它微信号，请更换手机号再次尝试。").setMessageGravity(Gravity.START).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setDialogCancelable(true).show();
        dialog.getPositiveButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_home_red2));
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no pending tick updates the button afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    public NBSTraceUnit _nbs_trace;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the superclass's
        // creation work is traced.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Resume is wrapped in begin and end tracing marks around the superclass call.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
