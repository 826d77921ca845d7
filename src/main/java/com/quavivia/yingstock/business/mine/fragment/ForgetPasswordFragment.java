/*
 * Runs a three-step password reset on the registration layout, with the field step recording which
 * step the action button acts on. Clicks go through onClick, which validates input locally and
 * calls the MinePresenter. Results come back through onShareEvent, which swaps the visible panels,
 * advances step and drives a 60-second resend countdown on the SMS code button. Step 1 checks the
 * phone and SMS code, step 2 resets the password, and step 3 posts a UserEvent with the phone and
 * password on RxBus and closes the activity. The timer is cancelled in onDestroy, and its
 * callbacks do nothing once the bound views are cleared.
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
import com.libs.core.business.events.UserEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.view.simple.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description ： 忘记密码页面
 */
public class ForgetPasswordFragment extends BaseRxFragment<MinePresenter> implements
    ShareListener {

  @BindView(com.alrevel.share.R.id.title_tv)
  TextView mTitleView;

  // 注册手机和验证码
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

  // 设置密码
  @BindView(R.id.setup_password_view)
  LinearLayout mSetPasswordView;
  @BindView(R.id.password_et)
  ClearEditText mPasswordEt;
  @BindView(R.id.repeat_password_et)
  ClearEditText mRepeatPwdEt;

  // 成功提示
  @BindView(R.id.success_prompt_view)
  LinearLayout mSuccessPromptView;
  @BindView(R.id.success_prompt_tv)
  TextView mSuccessText;

  // 底部
  @BindView(R.id.action_button)
  Button mActionButton;

  @BindView(R.id.register_proto_view)
  LinearLayout mRegisterProtoView;
  @BindView(R.id.agree_radio_btn)
  ToggleButton mAgreeProtoBtn;

  /**
   * Kept so that a new SMS request, entering step 2 and onDestroy can each cancel the running
   * countdown.
   */
  private CountDownTimer countDownTimer;

  /**
   * 1 means phone and SMS code entry, 2 means new password entry, and 3 means success is shown. It
   * changes only in onShareEvent, in cases 6 and 9.
   */
  private int step = 1;

  @Override
  protected void initView() {
    presenter = new MinePresenter(activity);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_user_register;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mTitleView.setText("忘记密码");
    // The agreement toggle in this layout is never read by this class, so its row is hidden.
    mRegisterProtoView.setVisibility(View.GONE);
  }

  @Override
  protected void initListener() {
    // The image code is requested up front because the SMS button requires a non-empty image code
    // (checkImageCode).
    presenter.loadImage();
  }

  @Override
  public void onShareEvent(int action, Object... data) {
    switch (action) {
      // 短信验证码请求结果，成功时开始倒计时
      case 17:
        // data[0] must be a Boolean. False re-enables the SMS button, which onClick disabled
        // before sending, so the user can try again. True starts the countdown instead.
        boolean isUserExist = (boolean) data[0];
        if (!isUserExist) {
          mSmsVerifyCodeView.setEnabled(true);
        } else {
          if (countDownTimer != null) {
            countDownTimer.cancel();
          }
          // Counts down 60 s with a tick every second. onTick shows one less than the whole
          // seconds left: for example, 59,400 ms gives 59 - 1 = 58 and the text "58秒后重试". When
          // that value reaches 0 (under 2,000 ms left), the button is re-enabled early. onFinish
          // repeats the reset in case no such tick fires.
          countDownTimer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
              // The timer can outlive the view binding, whose unbind nulls this field, so late
              // ticks return without touching views.
              if (mSmsVerifyCodeView == null) {
                return;
              }
              int seconds = (int) (millisUntilFinished / 1000) - 1;
              if (seconds > 0) {
                mSmsVerifyCodeView.setText(String.valueOf(seconds + "秒后重试"));
              } else {
                mSmsVerifyCodeView.setEnabled(true);
                mSmsVerifyCodeView.setText("获取验证码");
              }
            }

            @Override
            public void onFinish() {
              if (mSmsVerifyCodeView == null) {
                return;
              }
              mSmsVerifyCodeView.setEnabled(true);
              mSmsVerifyCodeView.setText("获取验证码");
            }
          }.start();
        }
        break;
      // 显示图片验证码
      case 5:
        try {
          // A non-Bitmap payload or an empty data array lands in the catch. The catch shows a
          // tap-to-refresh image, and tapping the image calls loadImage again.
          Bitmap bm = (Bitmap) data[0];
          mImageVerifyCodeView.setImageBitmap(bm);
        } catch (Exception e) {
          e.printStackTrace();
          mImageVerifyCodeView.setImageResource(R.drawable.ic_click_refresh);
        }
        break;
      // 进入设置密码
      case 6:
        // The countdown is stopped because the SMS code panel is hidden from here on.
        if (countDownTimer != null) {
          countDownTimer.cancel();
        }
        mVerifyCodeView.setVisibility(View.GONE);
        mSetPasswordView.setVisibility(View.VISIBLE);
        mActionButton.setText("下一步");
        step = 2;
        break;
      // 显示修改成功
      case 9:
        mVerifyCodeView.setVisibility(View.GONE);
        mSetPasswordView.setVisibility(View.GONE);
        mSuccessPromptView.setVisibility(View.VISIBLE);
        mRegisterProtoView.setVisibility(View.GONE);
        mSuccessText.setText("密码修改成功");
        mActionButton.setText("完成");
        // Final step: the next action button click posts the event and closes the activity.
        step = 3;
        break;
    }
  }


  @OnClick({R.id.sms_verify_code_tv, R.id.image_verify_code_iv, R.id.action_button, com.alrevel.share.R.id.back_tv})
  void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    switch (view.getId()) {
      case com.alrevel.share.R.id.back_tv: {
        activity.finish();
      }
      break;
      // 图片验证码
      case R.id.image_verify_code_iv:
        presenter.loadImage();
        break;
      // 发送短信
      case R.id.sms_verify_code_tv:
        if (checkPhoneNumber() && checkImageCode()) {
          // The button is disabled before the request so it cannot be resent while waiting. Action
          // 17 in onShareEvent later either re-enables it or leaves it to the countdown.
          mSmsVerifyCodeView.setEnabled(false);
          String mobile = mUserMobileEt.getText().toString().trim();
          String imgCode = mImageVerifyCodeEt.getText().toString().trim();
          presenter.loginWithVerifyCode(mobile, imgCode, "1");
        }
        break;
      // 点击确定按钮
      case R.id.action_button:
        // 检查第一步验证
        if (step == 1 && checkPhoneAndSmsCode()) {
          // Runs only at step 1 and only after local checks pass. step moves to 2 only when
          // onShareEvent receives action 6.
          String mobile = mUserMobileEt.getText().toString().trim();
          String smsCode = mSmsVerifyCodeEt.getText().toString().trim();
          presenter.checkVerifyCode(mobile, smsCode, "1");
        }
        // 检查第二步验证
        if (step == 2 && checkPasswordInput()) {
          String mobile = mUserMobileEt.getText().toString().trim();
          String smsCode = mSmsVerifyCodeEt.getText().toString().trim();
          // The step 1 SMS code is sent again with the new password. Its field is hidden by now
          // but still holds the value.
          String password = mPasswordEt.getText().toString().trim();
          // 重设密码
          presenter.resetPassword(mobile, smsCode, password);
        }
        // Unlike steps 1 and 2, the values put on the event here are not trimmed.
        if (step == 3) {
          UserEvent userEvent = new UserEvent(4104);
          userEvent.putExtra("mobile", mUserMobileEt.getText().toString());
          userEvent.putExtra("password", mPasswordEt.getText().toString());
          // Because the event goes out before finish, a subscriber on RxBus receives the mobile
          // and password extras even after this screen closes.
          RxBus.getInstance().post(userEvent);
          activity.finish();
        }

        break;
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  // 检查手机号
  private boolean checkPhoneNumber() {
    // Only emptiness and a trimmed length of exactly 11 are checked, so "12345678901" passes and a
    // 10-character entry shows the format toast.
    String mobile = mUserMobileEt.getText().toString().trim();
    if (TextUtils.isEmpty(mobile)) {
      showToast("请输入手机号");
      return false;
    }
    if (!TextUtils.isEmpty(mobile) && mobile.length() != 11) {
      showToast("手机号格式错误");
      return false;
    }
    return true;
  }

  // 忘记密码，检查图片验证码
  private boolean checkImageCode() {
    // Only a non-empty trimmed value is required, and the code's content is not checked here.
    String imgCode = mImageVerifyCodeEt.getText().toString().trim();
    if (TextUtils.isEmpty(imgCode)) {
      showToast("请输入图形验证码");
      return false;
    }
    return true;
  }

  // 忘记密码，检查验证码
  private boolean checkPhoneAndSmsCode() {
    // Applies the same phone rules as checkPhoneNumber, then requires a non-empty SMS code.
    String mobile = mUserMobileEt.getText().toString().trim();
    if (TextUtils.isEmpty(mobile)) {
      showToast("请输入手机号");
      return false;
    }
    if (!TextUtils.isEmpty(mobile) && mobile.length() != 11) {
      showToast("手机号格式错误");
      return false;
    }
    String smsCode = mSmsVerifyCodeEt.getText().toString().trim();
    if (TextUtils.isEmpty(smsCode)) {
      showToast("请输入短信验证码");
      return false;
    }
    return true;
  }

  // 重新设置密码
  private boolean checkPasswordInput() {
    String password = mPasswordEt.getText().toString().trim();
    if (TextUtils.isEmpty(password)) {
      showToast("密码不能为空");
      return false;
    }
    if (TextUtils.isEmpty(password)) {
      showToast("密码不能为空");
      return false;
    }
    // The 6–12 length is checked before the pattern, so failing the pattern can only mean a
    // non-alphanumeric character. For example, "abc123" passes, "abc12!" shows the
    // special-character toast, and "abc12" shows the length toast.
    if (password.length() < 6 || password.length() > 12) {
      showToast("密码长度6-12");
      return false;
    }
    String regrex = "^[0-9a-zA-Z]{6,12}$";// 6-12位字母或数字
    Pattern pattern = Pattern.compile(regrex);
    Matcher matcher = pattern.matcher(password);
    if (!matcher.matches()) {
      showToast("密码不能包含特殊字符");
      return false;
    }
    // The repeat field is trimmed as well, so trailing spaces in either field do not cause a
    // mismatch.
    String repeatPwd = mRepeatPwdEt.getText().toString().trim();
    if (!password.equals(repeatPwd)) {
      showToast("重复密码和密码不一致");
      return false;
    }
    return true;
  }

  @Override
  public void onDestroy() {
    // Cancelling here stops any further ticks once the fragment is destroyed.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }
}
