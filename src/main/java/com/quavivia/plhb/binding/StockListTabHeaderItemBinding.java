/*
 * Binds a header cell of an ImageView and a TextView under a LinearLayout root; bind resolves
 * iv_sort_status and then tv_header_name, and throws on the first one absent. It has the same
 * shape as DailyLonghubangTabHeaderItemBinding, but its layout uses underscore ids, so neither
 * binding can bind the other's layout.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;

public final class StockListTabHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sortStatusIcon;

  @NonNull
  public final TextView headerName;

  private StockListTabHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sortStatusIcon, @NonNull TextView headerName) {
    this.rootView = rootView;
    this.sortStatusIcon = sortStatusIcon;
    this.headerName = headerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockListTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent gives layout params and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jpl_component_stock_list_tab_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListTabHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_sort_status;
      ImageView sortStatusIcon = rootView.findViewById(id);
      if (sortStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView headerName = rootView.findViewById(id);
      if (headerName == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout.
      return new StockListTabHeaderItemBinding((LinearLayout) rootView, sortStatusIcon, headerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
