/*
 * Binds the component_select_stock_list_tab_header_item layout, whose LinearLayout root holds a
 * single TextView. inflate builds the tree and calls bind. bind finds the text view or throws with
 * its resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * Immutable holder of the root and one label.
 */
public final class SelectStockListTabHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Populated from R.id.tabTitle.
   */
  @NonNull
  public final TextView label;

  private SelectStockListTabHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStockListTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStockListTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the explicit addView below, never by the inflater.
    View root = inflater.inflate(R.layout.component_select_stock_list_tab_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStockListTabHeaderItemBinding bind(@NonNull View rootView) {
    // With only one required view, a plain null check replaces the labeled block the other
    // bindings use.
    int id = R.id.tabTitle;
    TextView label = rootView.findViewById(id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a LinearLayout root.
    return new SelectStockListTabHeaderItemBinding((LinearLayout) rootView, label);
  }
}
