/*
 * Wraps the science stock list item, whose LinearLayout root contains a
 * ScienceStockListItemComponent. inflate expands the layout unattached, adds it to the parent if
 * requested, and passes the root to bind. bind looks up only the component and reuses the root as
 * fgContainer. If the component is missing, it throws a NullPointerException with that id's
 * resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.ScienceStockListItemComponent;

public final class ItemScienceStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScienceStockListItemComponent cpSelfStockListItem;

  /**
   * Same view as rootView; callers reach it both under this name and through getRoot().
   */
  @NonNull
  public final LinearLayout fgContainer;

  private ItemScienceStockListBinding(@NonNull LinearLayout rootView,
      @NonNull ScienceStockListItemComponent cpSelfStockListItem,
      @NonNull LinearLayout fgContainer) {
    this.rootView = rootView;
    this.cpSelfStockListItem = cpSelfStockListItem;
    this.fgContainer = fgContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScienceStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScienceStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_science_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScienceStockListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cp_self_stock_list_item;
      // findViewById is generic, so the result is cast to the component type at this assignment; a
      // view of another class under this id throws ClassCastException here instead of returning
      // null.
      ScienceStockListItemComponent cpSelfStockListItem = rootView.findViewById(id);
      if (cpSelfStockListItem == null) {
        break missingId;
      }

      LinearLayout fgContainer = (LinearLayout) rootView;

      return new ItemScienceStockListBinding((LinearLayout) rootView, cpSelfStockListItem,
          fgContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
