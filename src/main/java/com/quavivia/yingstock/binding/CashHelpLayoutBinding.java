/*
 * Binds the cash help dialog layout, whose only required child is the close image. inflate builds
 * the view from dialog_cash_help_layout and delegates to bind, which finds iv_help_close under the
 * root and throws a NullPointerException naming that id if it is absent.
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

public final class CashHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private CashHelpLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView) {
    this.rootView = rootView;
    this.closeView = closeView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CashHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater so that bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.dialog_cash_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashHelpLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_help_close;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new CashHelpLayoutBinding((LinearLayout) rootView, closeView);
    }
    // id can only be iv_help_close here, the one id this block can break on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
