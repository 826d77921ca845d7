/*
 * Wraps the second diagnose tab item layout, a RelativeLayout root holding an indicator view and a
 * title text, both typed as TextView. inflate builds the tree and calls bind, which checks
 * indicator_view then title_name and throws a NullPointerException naming the first ID not found;
 * otherwise it returns a binding whose fields are fixed for its lifetime.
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

public final class DiagnoseTabView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indicatorView;

  @NonNull
  public final TextView titleNameText;

  private DiagnoseTabView2Binding(@NonNull RelativeLayout rootView,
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
  public static DiagnoseTabView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseTabView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the next step so the inflated
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_diagnose_tab_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseTabView2Binding bind(@NonNull View rootView) {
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

      // Reached only when both lookups returned views; the root must be a RelativeLayout or the
      // cast throws.
      return new DiagnoseTabView2Binding((RelativeLayout) rootView, indicatorView, titleNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
