/*
 * Binds the activity_mobile_bind layout, whose root must be a LinearLayout, to 12 typed views:
 * five TextViews, two Buttons, two ClearEditText inputs, two inner LinearLayouts and one plain
 * View. Both inflate overloads end in bind, which resolves each id in a fixed order. bind returns
 * a binding only if every id is found; otherwise it throws a NullPointerException naming the first
 * id it did not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;

public final class MobileBindBinding implements ViewBinding {
  /**
   * bind casts the view it receives into this type, so the layout's top element must be a
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView backText;

  public final Button bindMobileButton;

  public final ClearEditText bindMobileInput;

  public final TextView getVerifyCodeText;

  public final LinearLayout mobileBindView;

  public final Button nextStepButton;

  public final TextView rightText;

  public final TextView titleText;

  public final ClearEditText verifyCodeInput;

  public final LinearLayout verifyCodeView;

  /**
   * Bound from R.id.version_code_mobile.
   */
  public final TextView versionCodeText;

  public final View statusBarView;

  /**
   * Called only from bind once all 12 views are non-null. Several arguments share a type (five
   * TextViews, two Buttons, two ClearEditTexts, two LinearLayouts), so swapping two of them would
   * still compile and bind the wrong views; keep the order aligned with the fields.
   */
  private MobileBindBinding(LinearLayout rootView, TextView backText, Button bindMobileButton,
      ClearEditText bindMobileInput, TextView getVerifyCodeText, LinearLayout mobileBindView,
      Button nextStepButton, TextView rightText, TextView titleText, ClearEditText verifyCodeInput,
      LinearLayout verifyCodeView, TextView versionCodeText, View statusBarView) {
    this.rootView = rootView;
    this.backText = backText;
    this.bindMobileButton = bindMobileButton;
    this.bindMobileInput = bindMobileInput;
    this.getVerifyCodeText = getVerifyCodeText;
    this.mobileBindView = mobileBindView;
    this.nextStepButton = nextStepButton;
    this.rightText = rightText;
    this.titleText = titleText;
    this.verifyCodeInput = verifyCodeInput;
    this.verifyCodeView = verifyCodeView;
    this.versionCodeText = versionCodeText;
    this.statusBarView = statusBarView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MobileBindBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and placing it in the
    // hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  public static MobileBindBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so that LayoutInflater returns the inflated root rather than the parent.
    // Attaching happens by hand below, and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_mobile_bind, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The root stays attached even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all 12 ids, because findViewById also checks the root
   * itself.
   */
  public static MobileBindBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The back and title ids come from com.alrevel.share.R and the status bar id from
      // com.libs.core.R, so the layout must hold views carrying those ids.
      id = com.alrevel.share.R.id.back_tv;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.bind_mobile_btn;
      Button bindMobileButton = rootView.findViewById(id);
      if (bindMobileButton == null) {
        break missingId;
      }

      id = R.id.bind_mobile_et;
      // A view under bind_mobile_et whose class is not a ClearEditText fails this assignment with
      // ClassCastException before the null check.
      ClearEditText bindMobileInput = rootView.findViewById(id);
      if (bindMobileInput == null) {
        break missingId;
      }

      id = R.id.get_verify_code_view;
      TextView getVerifyCodeText = rootView.findViewById(id);
      if (getVerifyCodeText == null) {
        break missingId;
      }

      id = R.id.mobile_bind_view;
      LinearLayout mobileBindView = rootView.findViewById(id);
      if (mobileBindView == null) {
        break missingId;
      }

      id = R.id.next_step_btn;
      Button nextStepButton = rootView.findViewById(id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verify_code_et;
      ClearEditText verifyCodeInput = rootView.findViewById(id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.verify_code_view;
      LinearLayout verifyCodeView = rootView.findViewById(id);
      if (verifyCodeView == null) {
        break missingId;
      }

      id = R.id.version_code_mobile;
      TextView versionCodeText = rootView.findViewById(id);
      if (versionCodeText == null) {
        break missingId;
      }

      id = com.libs.core.R.id.virtual_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MobileBindBinding((LinearLayout) rootView, backText, bindMobileButton,
          bindMobileInput, getVerifyCodeText, mobileBindView, nextStepButton, rightText, titleText,
          verifyCodeInput, verifyCodeView, versionCodeText, statusBarView);
    }
    // Reached only by a break, so id names the first view that was not found, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
