/*
 * Holds references to a stock list item layout. Its linear root wraps a custom stock item
 * component. inflate hands the inflated root to bind, which requires the component's id and reuses
 * the root itself as container. A missing component raises a NullPointerException naming its id.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;
import com.quavivia.plhb.component.JPLStockItemComponent;

public final class DepartmentStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JPLStockItemComponent cpSelfStockListItem;

  /**
   * This is always the root view itself, not a separate child, so getRoot() and container return
   * the same object.
   */
  @NonNull
  public final LinearLayout container;

  private DepartmentStockListBinding(@NonNull LinearLayout rootView,
      @NonNull JPLStockItemComponent cpSelfStockListItem, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.cpSelfStockListItem = cpSelfStockListItem;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params without attaching
    // it. Attachment is done below only when requested.
    View root = inflater.inflate(R.layout.jpl_item_department_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentStockListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cp_self_stock_list_item;
      // The assignment casts whatever view carries this id to JPLStockItemComponent. A view of
      // another class under that id throws ClassCastException rather than being reported as
      // missing.
      JPLStockItemComponent cpSelfStockListItem = rootView.findViewById(id);
      if (cpSelfStockListItem == null) {
        break missingId;
      }

      // container is the cast root and is never looked up, so it cannot trigger the missing-view
      // path. A non-LinearLayout root fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new DepartmentStockListBinding((LinearLayout) rootView, cpSelfStockListItem, container
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
