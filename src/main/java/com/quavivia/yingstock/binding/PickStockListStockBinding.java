/*
 * Binds the f_item_pick_stock_list_stock layout, a LinearLayout root wrapping one
 * FPickStockListItemComponent. inflate builds the tree and passes the root to bind. bind looks up
 * the component under cp_self_stock_list_item, then builds the holder from that component and the
 * root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.select.FPickStockListItemComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PickStockListStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under cp_self_stock_list_item, which differs from the field name.
   */
  @NonNull
  public final FPickStockListItemComponent listItemComponent;

  @NonNull
  public final LinearLayout layout;

  private PickStockListStockBinding(@NonNull LinearLayout rootView,
      @NonNull FPickStockListItemComponent listItemComponent, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.listItemComponent = listItemComponent;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickStockListStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickStockListStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_item_pick_stock_list_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickStockListStockBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as the layout field.
    int id;
    missingId: {
      FPickStockListItemComponent listItemComponent = rootView.findViewById(R.id.cp_self_stock_list_item);
      if (listItemComponent == null) {
        id = R.id.cp_self_stock_list_item;
        break missingId;
      }

      // No lookup happens here, so this step cannot hit the missing-view path. Only the cast can
      // fail, with ClassCastException if the root isn't a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      // rootView and layout are the same object, so padding, visibility or children changed
      // through either show on both.
      return new PickStockListStockBinding(layout, listItemComponent, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
