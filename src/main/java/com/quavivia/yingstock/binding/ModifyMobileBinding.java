/*
 * Binds fragment_modify_mobile, a LinearLayout root with two LinearLayout sections, a TextView and
 * two Buttons. bind looks them up in a fixed order, from mobile_confirm_lay to verify_code_lay. It
 * builds the binding only when every view is present; otherwise it throws with the name of the
 * first one absent. The binding holds view references only; nothing here shows or hides the two
 * sections.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ModifyMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mobileConfirmLay;

  @NonNull
  public final Button modifyMobileBtn;

  @NonNull
  public final TextView oldMobileTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final LinearLayout verifyCodeLay;

  private ModifyMobileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mobileConfirmLay, @NonNull Button modifyMobileBtn,
      @NonNull TextView oldMobileTv, @NonNull Button submitBtn,
      @NonNull LinearLayout verifyCodeLay) {
    this.rootView = rootView;
    this.mobileConfirmLay = mobileConfirmLay;
    this.modifyMobileBtn = modifyMobileBtn;
    this.oldMobileTv = oldMobileTv;
    this.submitBtn = submitBtn;
    this.verifyCodeLay = verifyCodeLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload passes a null parent with attachToParent false. Calling this
   * overload with attachToParent true needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_modify_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyMobileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mobile_confirm_lay;
      LinearLayout mobileConfirmLay = rootView.findViewById(R.id.mobile_confirm_lay);
      if (mobileConfirmLay == null) {
        break missingId;
      }

      id = R.id.modify_mobile_btn;
      Button modifyMobileBtn = rootView.findViewById(R.id.modify_mobile_btn);
      if (modifyMobileBtn == null) {
        break missingId;
      }

      id = R.id.old_mobile_tv;
      TextView oldMobileTv = rootView.findViewById(R.id.old_mobile_tv);
      if (oldMobileTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(R.id.submit_btn);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.verify_code_lay;
      LinearLayout verifyCodeLay = rootView.findViewById(R.id.verify_code_lay);
      if (verifyCodeLay == null) {
        break missingId;
      }

      return new ModifyMobileBinding((LinearLayout) rootView, mobileConfirmLay, modifyMobileBtn,
          oldMobileTv, submitBtn, verifyCodeLay);
    }
    // Example: if only submit_btn is missing, the three earlier lookups succeed, id becomes
    // R.id.submit_btn, and the message ends in ":id/submit_btn". verify_code_lay is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
