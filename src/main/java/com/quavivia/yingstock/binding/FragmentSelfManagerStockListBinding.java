/*
 * Binds the fragment_self_manager_stock_list layout, a LinearLayout root holding a select-all icon
 * and row, remove and update group rows, a RecyclerView, and three action text views. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. bind resolves eight ids
 * in a fixed order and builds the binding only when every view is present. Otherwise it throws
 * with the resource name of the first id that returned null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FragmentSelfManagerStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllSelectStatus;

  @NonNull
  public final LinearLayout llAllSelected;

  @NonNull
  public final LinearLayout llRemoveGroup;

  @NonNull
  public final LinearLayout llUpdateGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeleteSelf;

  @NonNull
  public final TextView tvRemoveGroup;

  @NonNull
  public final TextView tvUpdateGroup;

  private FragmentSelfManagerStockListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllSelectStatus, @NonNull LinearLayout llAllSelected,
      @NonNull LinearLayout llRemoveGroup, @NonNull LinearLayout llUpdateGroup,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDeleteSelf,
      @NonNull TextView tvRemoveGroup, @NonNull TextView tvUpdateGroup) {
    this.rootView = rootView;
    this.ivAllSelectStatus = ivAllSelectStatus;
    this.llAllSelected = llAllSelected;
    this.llRemoveGroup = llRemoveGroup;
    this.llUpdateGroup = llUpdateGroup;
    this.recyclerView = recyclerView;
    this.tvDeleteSelf = tvDeleteSelf;
    this.tvRemoveGroup = tvRemoveGroup;
    this.tvUpdateGroup = tvUpdateGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfManagerStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfManagerStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; addView below attaches it, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_manager_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfManagerStockListBinding bind(@NonNull View rootView) {
    // Each assignment to id precedes its lookup, so any break leaves the missing view's id here
    // for the error message.
    int id;
    missingId: {
      id = R.id.iv_all_select_status;
      ImageView ivAllSelectStatus = rootView.findViewById(id);
      if (ivAllSelectStatus == null) {
        break missingId;
      }

      id = R.id.ll_all_selected;
      LinearLayout llAllSelected = rootView.findViewById(id);
      if (llAllSelected == null) {
        break missingId;
      }

      id = R.id.ll_remove_group;
      LinearLayout llRemoveGroup = rootView.findViewById(id);
      if (llRemoveGroup == null) {
        break missingId;
      }

      id = R.id.ll_update_group;
      LinearLayout llUpdateGroup = rootView.findViewById(id);
      if (llUpdateGroup == null) {
        break missingId;
      }

      // This id is named recyclerView, unlike the underscore style of the others; the lookup uses
      // it exactly as declared in R.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_delete_self;
      TextView tvDeleteSelf = rootView.findViewById(id);
      if (tvDeleteSelf == null) {
        break missingId;
      }

      id = R.id.tv_remove_group;
      TextView tvRemoveGroup = rootView.findViewById(id);
      if (tvRemoveGroup == null) {
        break missingId;
      }

      id = R.id.tv_update_group;
      TextView tvUpdateGroup = rootView.findViewById(id);
      if (tvUpdateGroup == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast, so the layout root must be
      // a LinearLayout.
      return new FragmentSelfManagerStockListBinding((LinearLayout) rootView, ivAllSelectStatus,
          llAllSelected, llRemoveGroup, llUpdateGroup, recyclerView, tvDeleteSelf, tvRemoveGroup,
          tvUpdateGroup);
    }
    // Because lookups stop at the first null, a layout missing both ll_remove_group and
    // tv_update_group reports only ll_remove_group, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
