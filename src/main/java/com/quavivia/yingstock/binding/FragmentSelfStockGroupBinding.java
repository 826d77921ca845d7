/*
 * Binds the fragment_self_stock_group layout, a FrameLayout root with a SelfStockListComponent and
 * two included sub-layouts. inflate builds the tree, optionally attaches it, then calls bind. bind
 * finds the list component and each include root in order, wrapping each include in its own
 * binding class through that class's bind. Any missing top-level view makes it throw with the
 * first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.SelfStockListComponent;

public final class FragmentSelfStockGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelfStockListComponent cpSelfStockList;

  /**
   * A nested binding for an included layout rather than a plain view, so its children are reached
   * through this object.
   */
  @NonNull
  public final StockListEmptyBinding layoutStockEmptyView;

  @NonNull
  public final QuoteListEmptySelfListBinding layoutStockEmptyViewNew;

  private FragmentSelfStockGroupBinding(@NonNull FrameLayout rootView,
      @NonNull SelfStockListComponent cpSelfStockList,
      @NonNull StockListEmptyBinding layoutStockEmptyView,
      @NonNull QuoteListEmptySelfListBinding layoutStockEmptyViewNew) {
    this.rootView = rootView;
    this.cpSelfStockList = cpSelfStockList;
    this.layoutStockEmptyView = layoutStockEmptyView;
    this.layoutStockEmptyViewNew = layoutStockEmptyViewNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfStockGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfStockGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_self_stock_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfStockGroupBinding bind(@NonNull View rootView) {
    // Holds the id of the current top-level lookup; ids resolved inside the nested bind calls are
    // not tracked here.
    int id;
    missingId: {
      id = R.id.cp_self_stock_list;
      SelfStockListComponent cpSelfStockList = rootView.findViewById(id);
      if (cpSelfStockList == null) {
        break missingId;
      }

      id = R.id.layout_stock_empty_view;
      View layoutStockEmptyView = rootView.findViewById(id);
      if (layoutStockEmptyView == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding only after the null check, so a missing
      // include exits before the nested bind runs.
      StockListEmptyBinding binding_layoutStockEmptyView = StockListEmptyBinding.bind(layoutStockEmptyView);

      id = R.id.layout_stock_empty_view_new;
      View layoutStockEmptyViewNew = rootView.findViewById(id);
      if (layoutStockEmptyViewNew == null) {
        break missingId;
      }
      // Same pattern for the second include: find its root view, then wrap it through
      // QuoteListEmptySelfListBinding.bind.
      QuoteListEmptySelfListBinding binding_layoutStockEmptyViewNew = QuoteListEmptySelfListBinding.bind(layoutStockEmptyViewNew);

      return new FragmentSelfStockGroupBinding((FrameLayout) rootView, cpSelfStockList,
          binding_layoutStockEmptyView, binding_layoutStockEmptyViewNew);
    }
    // Example: if layout_stock_empty_view_new is absent, the first include has already been bound,
    // and the message names layout_stock_empty_view_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
