/*
 * Binds the fragment_market_list layout, whose root must be a ConstraintLayout, to its four
 * children. bind looks each id up in turn. The include2 view is wrapped in a nested
 * ListItemStockHeaderBinding, while the include view is kept as a plain View. The first missing id
 * ends in a NullPointerException carrying its resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so any view class under the id include satisfies the lookup.
   */
  @NonNull
  public final View includeView;

  /**
   * Nested binding built by ListItemStockHeaderBinding.bind from the view with id include2; the
   * header's own fields are reached through this object.
   */
  @NonNull
  public final ListItemStockHeaderBinding includeContainer;

  @NonNull
  public final ListView listSelf;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MarketListBinding(@NonNull ConstraintLayout rootLayout, @NonNull View includeView,
      @NonNull ListItemStockHeaderBinding includeContainer, @NonNull ListView listSelf,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.includeView = includeView;
    this.includeContainer = includeContainer;
    this.listSelf = listSelf;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.include;
      View includeView = rootView.findViewById(id);
      if (includeView == null) {
        break missingId;
      }

      id = R.id.include2;
      View includeContainer = rootView.findViewById(id);
      if (includeContainer == null) {
        break missingId;
      }
      // The nested binding is created as soon as include2 is found, before list_self and
      // refresh_list_self are checked, so it is built even when one of those is missing and bind
      // then throws.
      ListItemStockHeaderBinding binding_includeContainer = ListItemStockHeaderBinding.bind(includeContainer);

      id = R.id.list_self;
      ListView listSelf = rootView.findViewById(id);
      if (listSelf == null) {
        break missingId;
      }

      // The field is named refreshLayout, but the id searched is refresh_list_self.
      id = R.id.refresh_list_self;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new MarketListBinding((ConstraintLayout) rootView, includeView,
          binding_includeContainer, listSelf, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
