/*
 * Binds the expandable filter layout: a LinearLayout root holding a RecyclerView list, two filter
 * TextViews and a divider. The inflate overloads create the tree from
 * layout_stock_change_expand_filter_view and pass it to bind. bind checks the four children in
 * order and throws for the first one missing. The divider is typed as a plain View, so any widget
 * with that id satisfies it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class StockChangeExpandFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final TextView tvFilterOne;

  @NonNull
  public final TextView tvFilterTwo;

  @NonNull
  public final View filterDivider;

  private StockChangeExpandFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFilterList, @NonNull TextView tvFilterOne,
      @NonNull TextView tvFilterTwo, @NonNull View filterDivider) {
    this.rootView = rootView;
    this.rvFilterList = rvFilterList;
    this.tvFilterOne = tvFilterOne;
    this.tvFilterTwo = tvFilterTwo;
    this.filterDivider = filterDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockChangeExpandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockChangeExpandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is done below by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stock_change_expand_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockChangeExpandFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids are camelCase resource names, and they appear in that form in any missing-view
      // message.
      id = R.id.rvFilterList;
      RecyclerView rvFilterList = rootView.findViewById(id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.tvFilterOne;
      TextView tvFilterOne = rootView.findViewById(id);
      if (tvFilterOne == null) {
        break missingId;
      }

      id = R.id.tvFilterTwo;
      TextView tvFilterTwo = rootView.findViewById(id);
      if (tvFilterTwo == null) {
        break missingId;
      }

      id = R.id.filterDivider;
      // Looked up as a plain View, so the check only asks that some view with this id exists,
      // whatever its class.
      View filterDivider = rootView.findViewById(id);
      if (filterDivider == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new StockChangeExpandFilterBinding((LinearLayout) rootView, rvFilterList, tvFilterOne,
          tvFilterTwo, filterDivider);
    }
    // id still holds the value set just before the failing lookup, so the name matches the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
