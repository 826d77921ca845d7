/*
 * Binds the activity_wx_login layout: a LinearLayout root holding an agreement ToggleButton, a
 * Button, several text views, layouts, an image and a status bar view. The inflate methods create
 * the tree and pass its root to bind. bind checks each id in a fixed order, using ids from this
 * module and from two other modules. It constructs the binding only when all fifteen lookups
 * succeed; otherwise it throws naming the first id it could not find.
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

public final class WxLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton agreeRadioBtn;

  @NonNull
  public final TextView backTv;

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

  @NonNull
  public final View virtualStatusBar;

  @NonNull
  public final Button wxLoginBtn;

  /**
   * Private, so bind is the only way to get an instance, and every field it passes has already
   * been checked against null.
   */
  private WxLoginBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton agreeRadioBtn,
      @NonNull TextView backTv, @NonNull TextView mobileLoginBtn,
      @NonNull RelativeLayout mobileNumberLay, @NonNull TextView mobileNumberTv,
      @NonNull LinearLayout orText, @NonNull LinearLayout otherLoginView,
      @NonNull LinearLayout serviceProtoView, @NonNull ImageView switchMobileBtn,
      @NonNull TextView tvAgree, @NonNull TextView tvDisclaimer, @NonNull TextView tvPrivacy,
      @NonNull TextView tvUserProtocol, @NonNull View virtualStatusBar,
      @NonNull Button wxLoginBtn) {
    this.rootView = rootView;
    this.agreeRadioBtn = agreeRadioBtn;
    this.backTv = backTv;
    this.mobileLoginBtn = mobileLoginBtn;
    this.mobileNumberLay = mobileNumberLay;
    this.mobileNumberTv = mobileNumberTv;
    this.orText = orText;
    this.otherLoginView = otherLoginView;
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

  @NonNull
  public static WxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the layout's LinearLayout and not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The view with agree_radio_btn must be a ToggleButton or a subclass of it, even though the
      // field name suggests a radio button; another type throws ClassCastException on assignment.
      id = R.id.agree_radio_btn;
      ToggleButton agreeRadioBtn = rootView.findViewById(id);
      if (agreeRadioBtn == null) {
        break missingId;
      }

      // This id comes from the com.alrevel.share R class, not this module's. The layout still has to
      // contain a view carrying it.
      id = com.alrevel.share.R.id.back_tv;
      TextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.mobile_login_btn;
      // Held as a TextView, so a Button at this id would also pass, since Button extends TextView.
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
      // or_text must be a LinearLayout or a subclass, not a TextView; a text view with this id
      // fails the cast.
      LinearLayout orText = rootView.findViewById(id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.other_login_view;
      LinearLayout otherLoginView = rootView.findViewById(id);
      if (otherLoginView == null) {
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

      // This id comes from the com.libs.core module, so the layout has to contain a view carrying
      // that module's id, while the other ids here come from this module or the share module.
      id = com.libs.core.R.id.virtual_status_bar;
      View virtualStatusBar = rootView.findViewById(id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = R.id.wx_login_btn;
      // Must be a Button or a subclass; a plain TextView with this id would throw
      // ClassCastException.
      Button wxLoginBtn = rootView.findViewById(id);
      if (wxLoginBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WxLoginBinding((LinearLayout) rootView, agreeRadioBtn, backTv, mobileLoginBtn,
          mobileNumberLay, mobileNumberTv, orText, otherLoginView, serviceProtoView, switchMobileBtn,
          tvAgree, tvDisclaimer, tvPrivacy, tvUserProtocol, virtualStatusBar, wxLoginBtn);
    }
    // Lookups break out at the first null, so if both tv_agree and wx_login_btn were absent, only
    // tv_agree would be named here. A lookup that fails from the share or core module is also
    // reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
