/*
 * Binds the component_select_stock_list layout, a LinearLayout that holds a list tab header
 * component and a RecyclerView. inflate builds the tree and calls bind. bind finds the header
 * first and then the list, and it throws with the resource name of whichever is missing first. The
 * finished binding keeps final references to the root and both children.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.diagnose.SelectStockListTabHeaderComponent;

/**
 * FileName: com.quavivia.yingstock.binding.SelectStockListBinding
 * Des: 选股列表数据
 */
public final class SelectStockListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts the root to that type, so the layout's root element must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectStockListTabHeaderComponent stockListTabHeader;

  @NonNull
  public final RecyclerView recyclerView;

  private SelectStockListBinding(@NonNull LinearLayout rootView,
      @NonNull SelectStockListTabHeaderComponent stockListTabHeader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.stockListTabHeader = stockListTabHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below is what honors
    // attachToParent.
    View root = inflater.inflate(R.layout.component_select_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStockListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.stockListTabHeader;
      SelectStockListTabHeaderComponent stockListTabHeader = rootView.findViewById(id);
      if (stockListTabHeader == null) {
        break missingId;
      }

      // The field is named recyclerView, but the view is looked up under R.id.rv_stock_list, so
      // renaming that id in the layout breaks this lookup.
      id = R.id.rv_stock_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null views.
      return new SelectStockListBinding((LinearLayout) rootView, stockListTabHeader, recyclerView);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
