/*
 * Maps the views of the activity_new_login layout onto final typed fields, one per required view
 * id, plus the root. Both inflate overloads create the layout and hand it to bind, and bind can
 * also take a root that was inflated elsewhere. bind resolves the sixteen ids one after another
 * under the root. It builds the binding only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id. After construction, getRoot returns the
 * LinearLayout that every lookup searched.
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

/**
 * Immutable holder. An instance exists only if every listed view was found under the root passed
 * to bind.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton agreeRadioBtn;

  @NonNull
  public final TextView backTv;

  /**
   * Although named like a button, this field is a TextView, so the layout element under
   * mobile_login_btn must be a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView mobileLoginBtn;

  @NonNull
  public final RelativeLayout mobileNumberLay;

  @NonNull
  public final TextView mobileNumberTv;

  @NonNull
  public final LinearLayout orText;

  @NonNull
  public final LinearLayout otherLoginView;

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
   * Declared as plain View, so the layout can use any view class for virtual_status_bar.
   */
  @NonNull
  public final View virtualStatusBar;

  /**
   * Typed as Button, so the wx_login_btn element must be a Button or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Button wxLoginBtn;

  /**
   * Reachable only from bind, which passes arguments already known to be non-null.
   */
  private LoginBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton agreeRadioBtn,
      @NonNull TextView backTv, @NonNull TextView mobileLoginBtn,
      @NonNull RelativeLayout mobileNumberLay, @NonNull TextView mobileNumberTv,
      @NonNull LinearLayout orText, @NonNull LinearLayout otherLoginView,
      @NonNull TextView serviceProtoTv, @NonNull LinearLayout serviceProtoView,
      @NonNull ImageView switchMobileBtn, @NonNull TextView tvAgree, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvPrivacy, @NonNull TextView tvUserProtocol,
      @NonNull View virtualStatusBar, @NonNull Button wxLoginBtn) {
    this.rootView = rootView;
    this.agreeRadioBtn = agreeRadioBtn;
    this.backTv = backTv;
    this.mobileLoginBtn = mobileLoginBtn;
    this.mobileNumberLay = mobileNumberLay;
    this.mobileNumberTv = mobileNumberTv;
    this.orText = orText;
    this.otherLoginView = otherLoginView;
    this.serviceProtoTv = serviceProtoTv;
    this.serviceProtoView = serviceProtoView;
    this.switchMobileBtn = switchMobileBtn;
    this.tvAgree = tvAgree;
    this.tvDisclaimer = tvDisclaimer;
    this.tvPrivacy = tvPrivacy;
    this.tvUserProtocol = tvUserProtocol;
    this.virtualStatusBar = virtualStatusBar;
    this.wxLoginBtn = wxLoginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach passed as false, parent only supplies layout params here; the manual addView
    // below performs the attach when requested. A true attachToParent with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path serves freshly inflated roots and roots supplied by callers.
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing: the earliest failing
   * check wins.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from any check skips the constructor call and lands on the error lines after the
    // block, with id set to the view that was not found.
    missingId: {
      id = R.id.agree_radio_btn;
      ToggleButton agreeRadioBtn = rootView.findViewById(id);
      if (agreeRadioBtn == null) {
        break missingId;
      }

      // back_tv is declared in com.alrevel.share's R class and virtual_status_bar in com.libs.core's,
      // so those modules must keep these names.
      id = com.alrevel.share.R.id.back_tv;
      TextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.mobile_login_btn;
      TextView mobileLoginBtn = rootView.findViewById(id);
      if (mobileLoginBtn == null) {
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

      id = R.id.or_text;
      LinearLayout orText = rootView.findViewById(id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.other_login_view;
      LinearLayout otherLoginView = rootView.findViewById(id);
      if (otherLoginView == null) {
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

      id = com.libs.core.R.id.virtual_status_bar;
      View virtualStatusBar = rootView.findViewById(id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = R.id.wx_login_btn;
      Button wxLoginBtn = rootView.findViewById(id);
      if (wxLoginBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class fails with
      // ClassCastException even though all sixteen lookups succeeded.
      return new LoginBinding((LinearLayout) rootView, agreeRadioBtn, backTv, mobileLoginBtn,
          mobileNumberLay, mobileNumberTv, orText, otherLoginView, serviceProtoTv, serviceProtoView,
          switchMobileBtn, tvAgree, tvDisclaimer, tvPrivacy, tvUserProtocol, virtualStatusBar,
          wxLoginBtn);
    }
    // The message takes the full resource name of id, for example a string of the form
    // package:id/entry, and getResourceName throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
