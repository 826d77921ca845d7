/*
 * Inflates or wraps the footer_rmfk layout and exposes its ConstraintLayout root with an
 * IconFontTextView, a TextView and a plain View found by ID. Both inflate overloads pass the new
 * root to bind. bind checks the three IDs in order and returns a holder only when all resolve, and
 * otherwise throws a NullPointerException naming the first missing one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

@SuppressWarnings("unchecked")
public final class FooterRmfkBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconText;

  @NonNull
  public final TextView message;

  @NonNull
  public final View background;

  private FooterRmfkBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconText, @NonNull TextView message, @NonNull View background) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.message = message;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRmfkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRmfkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind receives the inflated root itself. A true
    // attachToParent then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.footer_rmfk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRmfkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null result leaves this labeled block with id unchanged. For example, a missing
      // v_bg with the other two present reports R.id.v_bg.
      id = R.id.tv_img_left;
      // The result is cast to the app's own IconFontTextView, so a plain TextView under
      // tv_img_left throws ClassCastException rather than the missing-ID error.
      IconFontTextView iconText = rootView.findViewById(id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup has passed.
      return new FooterRmfkBinding((ConstraintLayout) rootView, iconText, message, background);
    }
    // id names the lookup that failed, and getResourceName gives its "package:id/name" text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
