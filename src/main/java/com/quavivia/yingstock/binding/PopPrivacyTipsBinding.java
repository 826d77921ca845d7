/*
 * Binds the pop_privacy_tips layout, whose only required view is the tips image. inflate creates
 * the tree and hands the root to bind, which checks that one id and returns a binding holding the
 * root and the image, or throws.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PopPrivacyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView privacyTipsIcon;

  private PopPrivacyTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView privacyTipsIcon) {
    this.rootView = rootView;
    this.privacyTipsIcon = privacyTipsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPrivacyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPrivacyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_privacy_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPrivacyTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view not found, which the error below names.
    int id;
    missingId: {
      id = R.id.iv_privacy_tips;
      ImageView privacyTipsIcon = rootView.findViewById(id);
      if (privacyTipsIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here rather
      // than the missing-view error.
      return new PopPrivacyTipsBinding((LinearLayout) rootView, privacyTipsIcon);
    }
    // getResourceName gives the full package:id/name form, so the message ends with
    // id/iv_privacy_tips when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
