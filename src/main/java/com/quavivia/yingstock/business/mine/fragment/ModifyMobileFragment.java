/*
 * Runs a two-step screen for changing the user's mobile number. It first shows the current number
 * masked. After a confirm click, it shows a form for the new number, an image captcha and an SMS
 * code. Clicks go to onClick, which validates the input and then calls the MinePresenter created
 * in initView. onShareEvent handles three numbered events: 5 shows a captcha bitmap, 17 with true
 * starts a 60-second resend countdown, and 10 closes the activity. The countdown timer is the only
 * state kept between calls, and onDestroy cancels it.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.ShareConstants;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.view.simple.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 修改手机号码
 */
public class ModifyMobileFragment extends BaseRxFragment<MinePresenter> implements ShareConstants.ShareListener {
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.mobile_confirm_lay)
    LinearLayout mMobileConfLay;
    @BindView(R.id.old_mobile_tv)
    TextView mOldMobile;
    @BindView(R.id.verify_code_lay)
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

    /**
     * Countdown for the SMS resend button; at most one runs because a new one cancels the
     * previous, and onDestroy cancels it so ticks stop updating the button after the fragment is
     * gone.
     */
    private CountDownTimer smsCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_mobile;
    }

    @Override
    protected void initView() {
        // The presenter must exist before any click reaches onClick or any captcha load is
        // started.
        presenter = new MinePresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("更换手机号");
    }

    @Override
    protected void initListener() {
        String oldMobile = UserManager.getInstance().getUser().getMobile();

        if(!TextUtils.isEmpty(oldMobile)){
            // Keeps the first three characters and everything from index 7, hiding the four in
            // between; for an 11-digit value such as 13812345678 the label shows 138****5678.
            oldMobile = oldMobile.substring(0, 3) +  "****" + oldMobile.substring(7);
            mOldMobile.setText(oldMobile);
        }
    }

    @Override
    public void onShareEvent(int event, Object... o) {
        // Event 10 closes the screen, 5 expects a Bitmap in o[0], and 17 expects a Boolean in
        // o[0]; other codes fall through the switch and are ignored.
        switch (event){
            case 10:
                activity.finish();
                break;
            case 5:
                // If o is empty or o[0] is not a Bitmap, the index or the cast throws and the
                // refresh image is shown instead; tapping that image calls loadImage again through
                // onClick.
                try {
                    Bitmap bitmap = (Bitmap) o[0];
                    mImageVerifyCodeView.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    mImageVerifyCodeView.setImageResource(R.drawable.ic_click_refresh);
                }
                break;
            case 17:
                boolean result = (boolean) o[0];
                // Only a true result starts the countdown; on false the button was never disabled,
                // so the user can ask again straight away.
                if(result){
                    mSmsVerifyCodeView.setEnabled(false);
                    if (smsCountDownTimer != null) {
                        smsCountDownTimer.cancel();
                    }
                    smsCountDownTimer = new CountDownTimer(60_000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Subtracts one, so the first tick at about 60,000 ms shows 59; once
                            // millisUntilFinished drops below 2,000, sec is 0 and the button is
                            // re-enabled before onFinish repeats the same reset.
                            int sec = (int)(millisUntilFinished / 1000) - 1;
                            if(sec > 0){
                                mSmsVerifyCodeView.setText(String.valueOf(sec + "秒后重试"));
                            }else{
                                mSmsVerifyCodeView.setEnabled(true);
                                mSmsVerifyCodeView.setText("获取验证码");
                            }
                        }

                        @Override
                        public void onFinish() {
                            mSmsVerifyCodeView.setEnabled(true);
                            mSmsVerifyCodeView.setText("获取验证码");
                        }
                    }.start();
                }
                break;
        }
    }

    @OnClick({com.alrevel.share.R.id.back_tv, R.id.modify_mobile_btn, R.id.image_verify_code_iv, R.id.sms_verify_code_tv, R.id.submit_btn})
    void onClick(View view){
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()){
            case com.alrevel.share.R.id.back_tv:
                activity.finish();
                break;
            case R.id.modify_mobile_btn:
                // Swaps the confirm panel for the verify form and loads the first captcha, since
                // the form needs one before an SMS code can be requested.
                mMobileConfLay.setVisibility(View.GONE);
                mVerifyCodeView.setVisibility(View.VISIBLE);
                presenter.loadImage();
                break;
            case R.id.image_verify_code_iv:
                presenter.loadImage();
                break;
            case R.id.sms_verify_code_tv:
                //获取手机验证码
                if(isNewMobileValid() && isImageCodeValid()){
                    String mobile = mUserMobileEt.getText().toString().trim();
                    String imgCode = mImageVerifyCodeEt.getText().toString().trim();
                    presenter.loginWithVerifyCode(mobile, imgCode, "2");
                }
                break;
            case R.id.submit_btn:
                // Submit checks only that the SMS code is present; the number sent is whatever is
                // in the new-number field at that moment.
                if(isSmsCodeValid()){
                    String mobile = mUserMobileEt.getText().toString().trim();
                    String smsCode = mSmsVerifyCodeEt.getText().toString().trim();
                    presenter.bindMobile(mobile, smsCode);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     *
     校验新手机号码是否有效
     */
    private boolean isNewMobileValid() {
        // Checks run in order and stop at the first failure with one toast: empty, length not
        // exactly 11 characters, then equal to the stored current number.
        String oldMobile = UserManager.getInstance().getMobile();
        String userMobile = mUserMobileEt.getText().toString().trim();
        int len = 11;

        if(TextUtils.isEmpty(userMobile)) {
            showToast("请输入新手机号");
            return false;
        } else if (userMobile.length() != len) {
            showToast("手机号格式错误");
            return false;
        } else if(userMobile.equals(oldMobile)){
            showToast("新手机号不能与原手机号相同");
            return false;
        }
        return true;
    }

    private boolean isImageCodeValid(){
        String verifyCode = mImageVerifyCodeEt.getText().toString().trim();
        if(TextUtils.isEmpty(verifyCode)) {
            showToast("请输入图形验证码");
            return false;
        }
        return true;
    }

    private boolean isSmsCodeValid() {
        // Only emptiness is checked here; no length or format check is made on the SMS code.
        if(TextUtils.isEmpty(mSmsVerifyCodeEt.getText())) {
            showToast("请输入短信验证码");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        //停止发送短信的计时器
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
