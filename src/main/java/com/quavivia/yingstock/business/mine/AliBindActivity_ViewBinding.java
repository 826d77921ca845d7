/*
 * Connects AliBindActivity's views and click handling. The constructor looks up each required view
 * in source and assigns the eight annotated fields. It gives each of the nine clickable views a
 * debouncing listener that calls target.onClick between tracing enter and exit calls. unbind
 * clears those fields and detaches every listener, and may be called only once.
 */
package com.quavivia.yingstock.business.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AliBindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private AliBindActivity target;

  /**
   * Kept only so unbind can remove listeners, including from views that have no field in the
   * activity.
   */
  private View viewServiceProto;

  private View viewAuthLogin;

  private View viewBack;

  private View viewSwitchMobile;

  private View viewPrivacy;

  private View viewUserProtocol;

  private View viewDisclaimer;

  private View viewAgree;

  private View viewOtherPhone;

  public AliBindActivity_ViewBinding(AliBindActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public AliBindActivity_ViewBinding(final AliBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field in that
    // error. The unqualified R is com.libs.core.R from the import; the other ids are qualified
    // with the app's own R.
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mMobileNumberLay = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.mobile_number_lay, "field 'mMobileNumberLay'");
    target.mMobileNumber = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.mobile_number_tv, "field 'mMobileNumber'", TextView.class);
    target.mInputMobileLay = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.input_mobile_lay, "field 'mInputMobileLay'");
    target.mMobileNumberEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.mobile_number_et, "field 'mMobileNumberEt'", EditText.class);
    target.mAgreeProtoBtn = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.agree_radio_btn, "field 'mAgreeProtoBtn'", ToggleButton.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.service_proto_tv, "field 'mServiceProtoTV' and method 'onClick'");
    target.mServiceProtoTV = view;
    viewServiceProto = view;
    // Rapid repeat clicks are suppressed by the debouncing base class before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's onClick makes its own enter and exit calls, so each click is reported
        // twice, once nested inside the other.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.auth_login_btn, "field 'auth_login_btn' and method 'onClick'");
    // castView checks the view is a Button and throws with the field name if it is not.
    target.auth_login_btn = Utils.castView(view, com.quavivia.yingstock.R.id.auth_login_btn, "field 'auth_login_btn'", Button.class);
    viewAuthLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // back_tv comes from com.alrevel.share.R and binds only the method. No field is assigned.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.switch_mobile_btn, "method 'onClick'");
    viewSwitchMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_user_protocol, "method 'onClick'");
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_disclaimer, "method 'onClick'");
    viewDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_agree, "method 'onClick'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.auth_login_other_phone_btn, "method 'onClick'");
    viewOtherPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    AliBindActivity target = this.target;
    // A second call fails here instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later callback that touches them
    // would throw a NullPointerException.
    target.mStatusBar = null;
    target.mMobileNumberLay = null;
    target.mMobileNumber = null;
    target.mInputMobileLay = null;
    target.mMobileNumberEt = null;
    target.mAgreeProtoBtn = null;
    target.mServiceProtoTV = null;
    target.auth_login_btn = null;

    // Removing the listeners drops their references to the cleared target.
    viewServiceProto.setOnClickListener(null);
    viewServiceProto = null;
    viewAuthLogin.setOnClickListener(null);
    viewAuthLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSwitchMobile.setOnClickListener(null);
    viewSwitchMobile = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewDisclaimer.setOnClickListener(null);
    viewDisclaimer = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewOtherPhone.setOnClickListener(null);
    viewOtherPhone = null;
  }
}
