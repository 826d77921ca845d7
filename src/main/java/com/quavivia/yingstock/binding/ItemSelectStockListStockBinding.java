/*
 * Binds the item_select_stock_list_stock row, whose LinearLayout root wraps a single
 * SelectStockListItemComponent. inflate builds the view and hands it to bind, which looks the
 * component up by id and returns a binding that exposes both the component and the root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.diagnose.SelectStockListItemComponent;

public final class ItemSelectStockListStockBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final SelectStockListItemComponent component;

  public final LinearLayout container;

  private ItemSelectStockListStockBinding(LinearLayout rootView,
      SelectStockListItemComponent component, LinearLayout container) {
    this.rootView = rootView;
    this.component = component;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelectStockListStockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectStockListStockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and then added manually, so a null parent is acceptable only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_select_stock_list_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectStockListStockBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cp_self_stock_list_item;
      SelectStockListItemComponent component = rootView.findViewById(id);
      if (component == null) {
        break missingId;
      }

      // container is not looked up; it is the root itself, so container and getRoot() return the
      // same object.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemSelectStockListStockBinding((LinearLayout) rootView, component, container);
    }
    // Reached only when the component lookup fails; the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
