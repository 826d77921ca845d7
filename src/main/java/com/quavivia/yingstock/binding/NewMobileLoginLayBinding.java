/*
 * Binds the new_mobile_login_lay screen. Its fields and lookups match MobileLoginLayBinding except
 * that there is no password-login text, so eight ids are checked instead of nine. inflate hands
 * the new tree to bind, which resolves each id in order, reuses the LinearLayout root as
 * rootLayout, and throws on the first id it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;

public final class NewMobileLoginLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton agreeRadioButton;

  @NonNull
  public final ClearEditText mobileEditText;

  /**
   * Points to the root LinearLayout itself, the same instance getRoot returns, not a child found
   * by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final LinearLayout serviceProtoLayout;

  @NonNull
  public final TextView agreeTextView;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TextView userProtocolTextView;

  private NewMobileLoginLayBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton agreeRadioButton, @NonNull ClearEditText mobileEditText,
      @NonNull LinearLayout rootLayout, @NonNull Button nextStepButton,
      @NonNull LinearLayout serviceProtoLayout, @NonNull TextView agreeTextView,
      @NonNull TextView disclaimerTextView, @NonNull TextView privacyTextView,
      @NonNull TextView userProtocolTextView) {
    this.rootView = rootView;
    this.agreeRadioButton = agreeRadioButton;
    this.mobileEditText = mobileEditText;
    this.rootLayout = rootLayout;
    this.nextStepButton = nextStepButton;
    this.serviceProtoLayout = serviceProtoLayout;
    this.agreeTextView = agreeTextView;
    this.disclaimerTextView = disclaimerTextView;
    this.privacyTextView = privacyTextView;
    this.userProtocolTextView = userProtocolTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMobileLoginLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so no layout params are derived from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMobileLoginLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false. When attachToParent is true, addView below attaches the root,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.new_mobile_login_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMobileLoginLayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.agree_radio_btn;
      // The assignment casts the found view. A view with this id of another type throws
      // ClassCastException before the null check.
      ToggleButton agreeRadioButton = rootView.findViewById(id);
      if (agreeRadioButton == null) {
        break missingId;
      }

      id = R.id.mobile_login_mobile_et;
      // The view under this id must be a ClearEditText from the core library, or the cast fails.
      ClearEditText mobileEditText = rootView.findViewById(id);
      if (mobileEditText == null) {
        break missingId;
      }

      // Casting here throws ClassCastException for a non-LinearLayout root. Because it precedes
      // the next_step_btn lookup, a wrong root type fails before any later id is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.next_step_btn;
      Button nextStepButton = rootView.findViewById(id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.service_proto_view;
      LinearLayout serviceProtoLayout = rootView.findViewById(id);
      if (serviceProtoLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeTextView = rootView.findViewById(id);
      if (agreeTextView == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView disclaimerTextView = rootView.findViewById(id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView privacyTextView = rootView.findViewById(id);
      if (privacyTextView == null) {
        break missingId;
      }

      // The last lookup. No tvPwdLogin check follows, so this layout can omit that view and still
      // bind.
      id = R.id.tv_user_protocol;
      TextView userProtocolTextView = rootView.findViewById(id);
      if (userProtocolTextView == null) {
        break missingId;
      }

      // Reached only when all eight ids resolved. The root goes in twice, as rootView and as
      // rootLayout.
      return new NewMobileLoginLayBinding((LinearLayout) rootView, agreeRadioButton, mobileEditText,
          rootLayout, nextStepButton, serviceProtoLayout, agreeTextView, disclaimerTextView,
          privacyTextView, userProtocolTextView);
    }
    // For example, if service_proto_view is absent, id still holds R.id.service_proto_view, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
