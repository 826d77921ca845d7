/*
 * Binds the login screen's views into the fields of a MobileLoginActivity and routes their clicks
 * to that activity through ButterKnife's Unbinder contract. The constructor finds each view by id
 * under a root view, casts it into the matching activity field, and gives the clickable ones a
 * debouncing listener that calls the activity's single onClick(View). References to the clickable
 * views are kept in this object's own fields, because some of them have no matching activity
 * field. unbind undoes the work: it clears the activity's fields, then detaches and forgets every
 * listener. It may be called only once.
 */
package com.quavivia.yingstock.business.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.widget.verification.VerificationCodeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MobileLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and the clicks. unbind sets it to null, and that null is how
   * a second unbind call is detected.
   */
  private MobileLoginActivity target;

  /**
   * Each view that gets a click listener is remembered in one of these fields, whether or not the
   * activity also has a field for it, so that unbind can detach the listener later.
   */
  private View viewGetVerifyCode;

  private View viewPwdLoginAgreeRadio;

  private View viewNextStep;

  private View viewPwdLoginBtn;

  private View viewShowOrHidePwd;

  private View viewVerifyCodeLogin;

  private View viewForgetPassword;

  private View viewPrivacy;

  private View viewUserProtocol;

  private View viewDisclaimer;

  private View viewAgree;

  private View viewWx;

  private View viewPwdLogin;

  private View viewPwdLoginDisclaimer;

  private View viewPwdLoginUserProtocol;

  private View viewPwdLoginPrivacy;

  private View viewPwdLoginAgree;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated.
   * Otherwise every required lookup below fails.
   */
  public MobileLoginActivity_ViewBinding(MobileLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException, naming the description string, when an id is
   * missing under source. castView throws when the view has another type. A layout change that
   * drops or retypes any of these views therefore fails here, at bind time, and not later at first
   * use.
   */
  public MobileLoginActivity_ViewBinding(final MobileLoginActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found once, cast into its
    // activity field if there is one, stored in its view field, and then given its listener.
    View view;
    target.cp_top_bar = Utils.findRequiredViewAsType(source, R.id.cp_top_bar, "field 'cp_top_bar'", CommonTopBarComponent.class);
    target.mMobileLoginView = Utils.findRequiredViewAsType(source, R.id.mobile_login_view, "field 'mMobileLoginView'", LinearLayout.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_login_mobile_et, "field 'mMobileEt'", EditText.class);
    target.mobile_login_mobile_et_password = Utils.findRequiredViewAsType(source, R.id.mobile_login_mobile_et_password, "field 'mobile_login_mobile_et_password'", EditText.class);
    target.mVerifyCodeLoginView = Utils.findRequiredViewAsType(source, R.id.verify_code_login_view, "field 'mVerifyCodeLoginView'", LinearLayout.class);
    target.mVerifyMobileTv = Utils.findRequiredViewAsType(source, R.id.version_code_mobile, "field 'mVerifyMobileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_verify_code_view, "field 'mGetVerifyCodeView' and method 'onClick'");
    target.mGetVerifyCodeView = Utils.castView(view, R.id.get_verify_code_view, "field 'mGetVerifyCodeView'", TextView.class);
    viewGetVerifyCode = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous click's reset has
    // run on the main thread, so a quick double tap reaches onClick only once. The instrumentation
    // enter and exit calls bracket the forwarded click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          // Every listener in this constructor forwards to the same target.onClick, so the
          // activity has to tell the sources apart by the view it receives.
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mPasswordLoginView = Utils.findRequiredViewAsType(source, R.id.password_login_view, "field 'mPasswordLoginView'", LinearLayout.class);
    target.llPwdLayout = Utils.findRequiredViewAsType(source, R.id.llPwdLayout, "field 'llPwdLayout'", LinearLayout.class);
    target.user_password_et = Utils.findRequiredViewAsType(source, R.id.user_password_et, "field 'user_password_et'", EditText.class);
    // Bound as a field only, with no listener. Its clicks never reach onClick, unlike the
    // password-login toggle just below.
    target.agree_radio_btn = Utils.findRequiredViewAsType(source, R.id.agree_radio_btn, "field 'agree_radio_btn'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tb_pwd_login_agree_radio_btn, "field 'tb_pwd_login_agree_radio_btn' and method 'onClick'");
    target.tb_pwd_login_agree_radio_btn = Utils.castView(view, R.id.tb_pwd_login_agree_radio_btn, "field 'tb_pwd_login_agree_radio_btn'", ToggleButton.class);
    viewPwdLoginAgreeRadio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'next_step_btn' and method 'onClick'");
    target.next_step_btn = Utils.castView(view, R.id.next_step_btn, "field 'next_step_btn'", Button.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The verification code input is also bound as a field only. Any input handling must be set up
    // by the activity itself.
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'verificationCodeInput'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.pwd_login_btn, "field 'pwd_login_btn' and method 'onClick'");
    target.pwd_login_btn = Utils.castView(view, R.id.pwd_login_btn, "field 'pwd_login_btn'", Button.class);
    viewPwdLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowOrHidePwd, "field 'tvShowOrHidePwd' and method 'onClick'");
    target.tvShowOrHidePwd = Utils.castView(view, R.id.tvShowOrHidePwd, "field 'tvShowOrHidePwd'", TextView.class);
    viewShowOrHidePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // From here on the views are bound for clicks only. The activity gets no field for them, so
    // the view field set here is the only reference unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.verify_code_login_tv, "method 'onClick'");
    viewVerifyCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_tv, "method 'onClick'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disclaimer, "method 'onClick'");
    viewDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same pattern as the surrounding text views: a missing id throws with the message "method
    // 'onClick'", since there is no field to name.
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPwdLogin, "method 'onClick'");
    viewPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login_disclaimer, "method 'onClick'");
    viewPwdLoginDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login_user_protocol, "method 'onClick'");
    viewPwdLoginUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login_privacy, "method 'onClick'");
    viewPwdLoginPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login_agree, "method 'onClick'");
    viewPwdLoginAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Copies target into a local and nulls the field before anything else. A second call then finds
   * null and throws IllegalStateException instead of clearing fields twice.
   */
  @Override
  public void unbind() {
    MobileLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls only the views the activity holds as fields. Click-only views were never assigned to
    // the activity, so they have nothing to clear here.
    target.cp_top_bar = null;
    target.mMobileLoginView = null;
    target.mMobileEt = null;
    target.mobile_login_mobile_et_password = null;
    target.mVerifyCodeLoginView = null;
    target.mVerifyMobileTv = null;
    target.mGetVerifyCodeView = null;
    target.mPasswordLoginView = null;
    target.llPwdLayout = null;
    target.user_password_et = null;
    target.agree_radio_btn = null;
    target.tb_pwd_login_agree_radio_btn = null;
    target.next_step_btn = null;
    target.verificationCodeInput = null;
    target.pwd_login_btn = null;
    target.tvShowOrHidePwd = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable. Clearing each view field afterwards releases the binder's
    // own hold on the views.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewPwdLoginAgreeRadio.setOnClickListener(null);
    viewPwdLoginAgreeRadio = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewPwdLoginBtn.setOnClickListener(null);
    viewPwdLoginBtn = null;
    viewShowOrHidePwd.setOnClickListener(null);
    viewShowOrHidePwd = null;
    viewVerifyCodeLogin.setOnClickListener(null);
    viewVerifyCodeLogin = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewDisclaimer.setOnClickListener(null);
    viewDisclaimer = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewPwdLogin.setOnClickListener(null);
    viewPwdLogin = null;
    viewPwdLoginDisclaimer.setOnClickListener(null);
    viewPwdLoginDisclaimer = null;
    viewPwdLoginUserProtocol.setOnClickListener(null);
    viewPwdLoginUserProtocol = null;
    viewPwdLoginPrivacy.setOnClickListener(null);
    viewPwdLoginPrivacy = null;
    viewPwdLoginAgree.setOnClickListener(null);
    viewPwdLoginAgree = null;
  }
}
