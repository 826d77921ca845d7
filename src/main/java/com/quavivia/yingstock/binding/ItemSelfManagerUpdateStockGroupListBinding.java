/*
 * Binds the item_self_manager_update_stock_group_list row, which holds a status icon, a
 * LinearLayout and the group-name text view. inflate builds the row and bind resolves the three
 * children by id. It returns the binding only when all are found and otherwise throws with the
 * missing view's resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

public final class ItemSelfManagerUpdateStockGroupListBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivSelectedStockGroupStatus;

  public final LinearLayout llSelectedStatus;

  public final TextView tvStockGroupName;

  private ItemSelfManagerUpdateStockGroupListBinding(LinearLayout rootView,
      ImageView ivSelectedStockGroupStatus, LinearLayout llSelectedStatus,
      TextView tvStockGroupName) {
    this.rootView = rootView;
    this.ivSelectedStockGroupStatus = ivSelectedStockGroupStatus;
    this.llSelectedStatus = llSelectedStatus;
    this.tvStockGroupName = tvStockGroupName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelfManagerUpdateStockGroupListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelfManagerUpdateStockGroupListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by hand below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_self_manager_update_stock_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelfManagerUpdateStockGroupListBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in constructor-argument order; a null result breaks out here, past the return,
    // to the throw.
    missingId: {
      id = R.id.iv_selected_stock_group_status;
      ImageView ivSelectedStockGroupStatus = rootView.findViewById(id);
      if (ivSelectedStockGroupStatus == null) {
        break missingId;
      }

      id = R.id.ll_selected_status;
      LinearLayout llSelectedStatus = rootView.findViewById(id);
      if (llSelectedStatus == null) {
        break missingId;
      }

      id = R.id.tv_stock_group_name;
      TextView tvStockGroupName = rootView.findViewById(id);
      if (tvStockGroupName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // three lookups have already succeeded.
      return new ItemSelfManagerUpdateStockGroupListBinding((LinearLayout) rootView,
          ivSelectedStockGroupStatus, llSelectedStatus, tvStockGroupName);
    }
    // If ll_selected_status is the only missing view, id was last set to it, so the message names
    // ll_selected_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
