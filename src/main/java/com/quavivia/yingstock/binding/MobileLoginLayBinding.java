/*
 * Binds the mobile_login_lay screen, a LinearLayout root holding the agreement toggle, a
 * ClearEditText for the number, the next-step button, the service-agreement row and several text
 * links. inflate loads the layout and defers to bind, which checks nine ids in a fixed order and
 * stops at the first one absent. The root itself is kept twice, as the private rootView returned
 * by getRoot and as the public rootLayout.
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

public final class MobileLoginLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton agreeRadioButton;

  @NonNull
  public final ClearEditText mobileEditText;

  /**
   * Not looked up by id. It is the layout root, so it refers to the same object getRoot returns.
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
  public final TextView pwdLoginTextView;

  @NonNull
  public final TextView userProtocolTextView;

  private MobileLoginLayBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton agreeRadioButton, @NonNull ClearEditText mobileEditText,
      @NonNull LinearLayout rootLayout, @NonNull Button nextStepButton,
      @NonNull LinearLayout serviceProtoLayout, @NonNull TextView agreeTextView,
      @NonNull TextView disclaimerTextView, @NonNull TextView privacyTextView,
      @NonNull TextView pwdLoginTextView, @NonNull TextView userProtocolTextView) {
    this.rootView = rootView;
    this.agreeRadioButton = agreeRadioButton;
    this.mobileEditText = mobileEditText;
    this.rootLayout = rootLayout;
    this.nextStepButton = nextStepButton;
    this.serviceProtoLayout = serviceProtoLayout;
    this.agreeTextView = agreeTextView;
    this.disclaimerTextView = disclaimerTextView;
    this.privacyTextView = privacyTextView;
    this.pwdLoginTextView = pwdLoginTextView;
    this.userProtocolTextView = userProtocolTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileLoginLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout params. The caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileLoginLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params while inflating. Attaching happens through
    // addView, so true with a null parent throws there.
    View root = inflater.inflate(R.layout.mobile_login_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileLoginLayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.agree_radio_btn;
      // Lookups run in field order, and each assignment casts. A view with this id that is not a
      // ToggleButton throws ClassCastException instead of the missing-view NullPointerException.
      ToggleButton agreeRadioButton = rootView.findViewById(id);
      if (agreeRadioButton == null) {
        break missingId;
      }

      id = R.id.mobile_login_mobile_et;
      // Needs the ClearEditText type from the core library; a plain EditText under this id fails
      // the cast.
      ClearEditText mobileEditText = rootView.findViewById(id);
      if (mobileEditText == null) {
        break missingId;
      }

      // No lookup and no break here. A root that is not a LinearLayout throws ClassCastException
      // at this point, before the remaining ids are checked.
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

      // This id is in camel case, unlike the snake-case ids around it, and this lookup is the one
      // NewMobileLoginLayBinding does not make.
      id = R.id.tvPwdLogin;
      TextView pwdLoginTextView = rootView.findViewById(id);
      if (pwdLoginTextView == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView userProtocolTextView = rootView.findViewById(id);
      if (userProtocolTextView == null) {
        break missingId;
      }

      // By now all nine lookups have succeeded. The same cast root is passed as both rootView and
      // rootLayout.
      return new MobileLoginLayBinding((LinearLayout) rootView, agreeRadioButton, mobileEditText,
          rootLayout, nextStepButton, serviceProtoLayout, agreeTextView, disclaimerTextView,
          privacyTextView, pwdLoginTextView, userProtocolTextView);
    }
    // For example, if tv_privacy is absent, the last id set is R.id.tv_privacy, so the message
    // ends with its resource name, id/tv_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
