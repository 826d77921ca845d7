/*
 * Binds the item_self_stock_list row, a LinearLayout root with one SelfStockListItemComponent.
 * bind finds the component by id and returns a binding that exposes it together with the root,
 * which also appears as container.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.SelfStockListItemComponent;

public final class ItemSelfStockListBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final SelfStockListItemComponent component;

  public final LinearLayout container;

  private ItemSelfStockListBinding(LinearLayout rootView, SelfStockListItemComponent component,
      LinearLayout container) {
    this.rootView = rootView;
    this.component = component;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelfStockListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelfStockListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent contributes layout params only; attaching is a separate step that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_self_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelfStockListBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cp_self_stock_list_item;
      SelfStockListItemComponent component = rootView.findViewById(id);
      if (component == null) {
        break missingId;
      }

      // container aliases the root view, so it needs no lookup and no null check.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemSelfStockListBinding((LinearLayout) rootView, component, container);
    }
    // Only the component lookup can break out, so the message always names
    // cp_self_stock_list_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
