/*
 * Binds the two children of component_self_stock_list_tab_header_item, an ImageView and a
 * TextView, under a LinearLayout root. The inflate overloads create the layout and pass its root
 * to bind. bind looks up ivIcon and then tvLabel, and throws a NullPointerException naming the
 * first one missing, or ClassCastException if the root is not a LinearLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class SelfStockListTabHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  private SelfStockListTabHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfStockListTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfStockListTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_self_stock_list_tab_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfStockListTabHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ids of the other list bindings, so a layout
      // must declare them exactly as ivIcon and tvLabel.
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new SelfStockListTabHeaderItemBinding((LinearLayout) rootView, ivIcon, tvLabel);
    }
    // id holds whichever of the two ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
