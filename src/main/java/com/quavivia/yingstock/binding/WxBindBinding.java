/*
 * Keeps typed references to the twelve required children of a LinearLayout-rooted layout that
 * shows a mobile number, agreement texts and a bind button. inflate builds the tree from the
 * layout resource and passes it to bind. bind finds each child by ID in a set order and fails on
 * the first absent one with a NullPointerException carrying its resource name. Only a fully
 * resolved tree reaches the private constructor, which fills final fields that stay fixed.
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

public final class WxBindBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class. getRoot returns this
   * reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton agreeRadioButton;

  @NonNull
  public final TextView backText;

  @NonNull
  public final RelativeLayout mobileNumberLayout;

  @NonNull
  public final TextView mobileNumberText;

  @NonNull
  public final LinearLayout serviceProtoLayout;

  /**
   * Although its ID is switch_mobile_btn, this is bound as an ImageView, so any ImageView under
   * that ID satisfies it.
   */
  @NonNull
  public final ImageView switchMobileImage;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView userProtocolText;

  /**
   * Declared as a plain View, so any widget under virtual_status_bar is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final Button wxBindButton;

  /**
   * Several adjacent parameters share a type, such as the four TextViews from agreeText to
   * userProtocolText. A reordered call would still compile, so keep this order matched with bind.
   */
  private WxBindBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton agreeRadioButton,
      @NonNull TextView backText, @NonNull RelativeLayout mobileNumberLayout,
      @NonNull TextView mobileNumberText, @NonNull LinearLayout serviceProtoLayout,
      @NonNull ImageView switchMobileImage, @NonNull TextView agreeText,
      @NonNull TextView disclaimerText, @NonNull TextView privacyText,
      @NonNull TextView userProtocolText, @NonNull View statusBarView,
      @NonNull Button wxBindButton) {
    this.rootView = rootView;
    this.agreeRadioButton = agreeRadioButton;
    this.backText = backText;
    this.mobileNumberLayout = mobileNumberLayout;
    this.mobileNumberText = mobileNumberText;
    this.serviceProtoLayout = serviceProtoLayout;
    this.switchMobileImage = switchMobileImage;
    this.agreeText = agreeText;
    this.disclaimerText = disclaimerText;
    this.privacyText = privacyText;
    this.userProtocolText = userProtocolText;
    this.statusBarView = statusBarView;
    this.wxBindButton = wxBindButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, which bind then casts. A
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_wx_bind, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxBindBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first ID whose view was
    // absent. If every lookup passes, it is never read.
    missingId: {
      id = R.id.agree_radio_btn;
      ToggleButton agreeRadioButton = rootView.findViewById(R.id.agree_radio_btn);
      if (agreeRadioButton == null) {
        break missingId;
      }

      // back_tv comes from another module's R class but must still exist inside this tree.
      id = com.alrevel.share.R.id.back_tv;
      TextView backText = rootView.findViewById(com.alrevel.share.R.id.back_tv);
      if (backText == null) {
        break missingId;
      }

      id = R.id.mobile_number_lay;
      RelativeLayout mobileNumberLayout = rootView.findViewById(R.id.mobile_number_lay);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number_tv;
      TextView mobileNumberText = rootView.findViewById(R.id.mobile_number_tv);
      if (mobileNumberText == null) {
        break missingId;
      }

      id = R.id.service_proto_view;
      LinearLayout serviceProtoLayout = rootView.findViewById(R.id.service_proto_view);
      if (serviceProtoLayout == null) {
        break missingId;
      }

      id = R.id.switch_mobile_btn;
      ImageView switchMobileImage = rootView.findViewById(R.id.switch_mobile_btn);
      if (switchMobileImage == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = rootView.findViewById(R.id.tv_agree);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView disclaimerText = rootView.findViewById(R.id.tv_disclaimer);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView privacyText = rootView.findViewById(R.id.tv_privacy);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView userProtocolText = rootView.findViewById(R.id.tv_user_protocol);
      if (userProtocolText == null) {
        break missingId;
      }

      // This ID is taken from the com.libs.core R class. Without a matching view in the layout,
      // binding stops here.
      id = com.libs.core.R.id.virtual_status_bar;
      View statusBarView = rootView.findViewById(com.libs.core.R.id.virtual_status_bar);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.wx_bind_btn;
      Button wxBindButton = rootView.findViewById(R.id.wx_bind_btn);
      if (wxBindButton == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. A root that is not a LinearLayout
      // still fails on the cast.
      return new WxBindBinding((LinearLayout) rootView, agreeRadioButton, backText,
          mobileNumberLayout, mobileNumberText, serviceProtoLayout, switchMobileImage, agreeText,
          disclaimerText, privacyText, userProtocolText, statusBarView, wxBindButton);
    }
    // The full resource name, in package:type/entry form, makes the message point to the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
