/*
 * Gives typed access to the diagnose tab item layout: a RelativeLayout root with two TextView
 * children, indicatorView and titleNameText. It looks up the same two IDs in the same order as
 * DiagnoseTabView2Binding but inflates its own layout resource, so either class's bind works on
 * any tree that has both IDs under a RelativeLayout root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class DiagnoseTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indicatorView;

  @NonNull
  public final TextView titleNameText;

  private DiagnoseTabViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indicatorView, @NonNull TextView titleNameText) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.titleNameText = titleNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnoseTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout_ attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_diagnose_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseTabViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indicator_view;
      TextView indicatorView = rootView.findViewById(R.id.indicator_view);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleNameText = rootView.findViewById(R.id.title_name);
      if (titleNameText == null) {
        break missingId;
      }

      return new DiagnoseTabViewBinding((RelativeLayout) rootView, indicatorView, titleNameText);
    }
    // Only the first missing ID is reported; if indicator_view is absent, title_name is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
