/*
 * Gives typed access to a LinearLayout root and its single ConstraintLayout child from the
 * other-phone-bind layout. inflate creates the tree and hands it to bind. bind checks the one
 * required child and only then calls the private constructor, so every instance holds both views.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ShanyanOtherPhoneBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llOtherPhoneBind;

  private ShanyanOtherPhoneBindBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llOtherPhoneBind) {
    this.rootView = rootView;
    this.llOtherPhoneBind = llOtherPhoneBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanyanOtherPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanyanOtherPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true the addView below attaches it,
    // so a parent must be supplied in that case.
    View root = inflater.inflate(R.layout.layout_shanyan_other_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanyanOtherPhoneBindBinding bind(@NonNull View rootView) {
    // With one required child, a direct null check replaces the labelled block used for several
    // children.
    ConstraintLayout llOtherPhoneBind = rootView.findViewById(R.id.ll_other_phone_bind);
    if (llOtherPhoneBind == null) {
      // The resource name is looked up only on the failure path, so a successful bind does no name
      // lookup.
      String missingId = rootView.getResources().getResourceName(R.id.ll_other_phone_bind);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ShanyanOtherPhoneBindBinding((LinearLayout) rootView, llOtherPhoneBind);
  }
}
