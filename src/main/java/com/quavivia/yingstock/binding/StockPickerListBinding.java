/*
 * Binds a list screen whose root is a SmartRefreshLayout into one holder: a top bar, a list and a
 * text view. The root itself also serves as the refresh layout. Callers reach bind through inflate
 * or with an existing root. bind looks up the three children, takes the refresh layout from the
 * root, and throws naming the first child id it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StockPickerListBinding implements ViewBinding {
  /**
   * Both this field and refreshLayout end up holding the root object passed to bind.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommonTopBarComponent topBarComponent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field is the same object that
   * getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private; bind is the only caller.
   */
  private StockPickerListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommonTopBarComponent topBarComponent, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.topBarComponent = topBarComponent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the new root, which bind needs as the refresh layout.
    View root = inflater.inflate(R.layout.factivity_stock_picker_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPickerListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a failed one can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the view that was missing; success returns
    // inside the block.
    missingId: {
      id = R.id.topBarComponent;
      CommonTopBarComponent topBarComponent = rootView.findViewById(id);
      if (topBarComponent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here instead of producing a missing-id message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The field is called textView, but the id it is looked up by is listTextView.
      id = R.id.listTextView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refreshLayout.
      return new StockPickerListBinding((SmartRefreshLayout) rootView, topBarComponent,
          recyclerView, refreshLayout, textView);
    }
    // Reports the missing child by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
