/*
 * Binds the views of the activity_new_ali_bind layout to typed final fields, so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up every required view under the root in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names its resource. When every lookup succeeds,
 * bind builds the holder through the private constructor, and the fields never change after that.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;

/**
 * Holds one reference per required view. Every field is non-null because bind refuses to construct
 * an instance while any lookup has failed.
 */
public final class AliBindBinding implements ViewBinding {
  /**
   * The inflated root. It stays private and is exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton agreeRadioBtn;

  @NonNull
  public final Button authLoginBtn;

  @NonNull
  public final Button authLoginOtherPhoneBtn;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final RelativeLayout inputMobileLay;

  /**
   * The layout element must really be a ClearEditText; if it is any other class, the assignment in
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ClearEditText mobileNumberEt;

  @NonNull
  public final RelativeLayout mobileNumberLay;

  @NonNull
  public final TextView mobileNumberTv;

  @NonNull
  public final TextView serviceProtoTv;

  @NonNull
  public final LinearLayout serviceProtoView;

  @NonNull
  public final ImageView switchMobileBtn;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Typed only as View, so any view class the layout places under this id will bind.
   */
  @NonNull
  public final View virtualStatusBar;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument.
   */
  private AliBindBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton agreeRadioBtn,
      @NonNull Button authLoginBtn, @NonNull Button authLoginOtherPhoneBtn,
      @NonNull TextView backTv, @NonNull RelativeLayout inputMobileLay,
      @NonNull ClearEditText mobileNumberEt, @NonNull RelativeLayout mobileNumberLay,
      @NonNull TextView mobileNumberTv, @NonNull TextView serviceProtoTv,
      @NonNull LinearLayout serviceProtoView, @NonNull ImageView switchMobileBtn,
      @NonNull TextView tvAgree, @NonNull TextView tvDisclaimer, @NonNull TextView tvPrivacy,
      @NonNull TextView tvUserProtocol, @NonNull View virtualStatusBar) {
    this.rootView = rootView;
    this.agreeRadioBtn = agreeRadioBtn;
    this.authLoginBtn = authLoginBtn;
    this.authLoginOtherPhoneBtn = authLoginOtherPhoneBtn;
    this.backTv = backTv;
    this.inputMobileLay = inputMobileLay;
    this.mobileNumberEt = mobileNumberEt;
    this.mobileNumberLay = mobileNumberLay;
    this.mobileNumberTv = mobileNumberTv;
    this.serviceProtoTv = serviceProtoTv;
    this.serviceProtoView = serviceProtoView;
    this.switchMobileBtn = switchMobileBtn;
    this.tvAgree = tvAgree;
    this.tvDisclaimer = tvDisclaimer;
    this.tvPrivacy = tvPrivacy;
    this.tvUserProtocol = tvUserProtocol;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout attributes are not resolved against any
   * container and the view comes back detached.
   */
  @NonNull
  public static AliBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params for
    // the root from parent, while the attach itself happens in the next step. parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_new_ali_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root; otherwise the cast before construction throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static AliBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed check jump straight to the error path with id still
    // holding the failing resource. For example, if tv_disclaimer is absent, the checks stop right
    // after tvAgree and leave the block with id equal to R.id.tv_disclaimer.
    missingId: {
      id = R.id.agree_radio_btn;
      ToggleButton agreeRadioBtn = rootView.findViewById(id);
      if (agreeRadioBtn == null) {
        break missingId;
      }

      id = R.id.auth_login_btn;
      Button authLoginBtn = rootView.findViewById(id);
      if (authLoginBtn == null) {
        break missingId;
      }

      id = R.id.auth_login_other_phone_btn;
      Button authLoginOtherPhoneBtn = rootView.findViewById(id);
      if (authLoginOtherPhoneBtn == null) {
        break missingId;
      }

      // back_tv resolves through com.alrevel.share's R class, not this module's, so that module
      // must keep declaring it.
      id = com.alrevel.share.R.id.back_tv;
      TextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.input_mobile_lay;
      RelativeLayout inputMobileLay = rootView.findViewById(id);
      if (inputMobileLay == null) {
        break missingId;
      }

      id = R.id.mobile_number_et;
      ClearEditText mobileNumberEt = rootView.findViewById(id);
      if (mobileNumberEt == null) {
        break missingId;
      }

      id = R.id.mobile_number_lay;
      RelativeLayout mobileNumberLay = rootView.findViewById(id);
      if (mobileNumberLay == null) {
        break missingId;
      }

      id = R.id.mobile_number_tv;
      TextView mobileNumberTv = rootView.findViewById(id);
      if (mobileNumberTv == null) {
        break missingId;
      }

      id = R.id.service_proto_tv;
      TextView serviceProtoTv = rootView.findViewById(id);
      if (serviceProtoTv == null) {
        break missingId;
      }

      id = R.id.service_proto_view;
      LinearLayout serviceProtoView = rootView.findViewById(id);
      if (serviceProtoView == null) {
        break missingId;
      }

      id = R.id.switch_mobile_btn;
      ImageView switchMobileBtn = rootView.findViewById(id);
      if (switchMobileBtn == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // virtual_status_bar resolves through com.libs.core's R class.
      id = com.libs.core.R.id.virtual_status_bar;
      View virtualStatusBar = rootView.findViewById(id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only after all sixteen child lookups have returned non-null views.
      return new AliBindBinding((LinearLayout) rootView, agreeRadioBtn, authLoginBtn,
          authLoginOtherPhoneBtn, backTv, inputMobileLay, mobileNumberEt, mobileNumberLay,
          mobileNumberTv, serviceProtoTv, serviceProtoView, switchMobileBtn, tvAgree, tvDisclaimer,
          tvPrivacy, tvUserProtocol, virtualStatusBar);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. If
    // these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
