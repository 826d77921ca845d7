/*
 * Inflates or wraps the flowlayout_funds_select_label layout and exposes its LinearLayout root and
 * the single ImageView with ID icon, throwing a NullPointerException that names the ID if that
 * view is absent.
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

@SuppressWarnings("unchecked")
public final class FlowlayoutFundsSelectLabelBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  private FlowlayoutFundsSelectLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowlayoutFundsSelectLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowlayoutFundsSelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and parent only shapes layout params. Pass a non-null parent if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.flowlayout_funds_select_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowlayoutFundsSelectLabelBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way out of this block without returning is a null icon, so the
    // error always names R.id.icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the icon is found, so a root of another type fails
      // here with ClassCastException.
      return new FlowlayoutFundsSelectLabelBinding((LinearLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
