/*
 * Binds the item_index_name_list2 layout to typed references for two TextViews, indexName and
 * indicatorView, under a FrameLayout root. Either inflate overload hands the new root to bind.
 * bind looks up index_name, then indicator_view, and throws naming the first id that is not
 * present.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemIndexNameList2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView indexName;

  @NonNull
  public final TextView indicatorView;

  /**
   * Called only from bind once both views were found; both parameters are TextViews, so their
   * order must match the call in bind.
   */
  private ItemIndexNameList2Binding(@NonNull FrameLayout rootView, @NonNull TextView indexName,
      @NonNull TextView indicatorView) {
    this.rootView = rootView;
    this.indexName = indexName;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNameList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNameList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent, if given, only shapes
    // its layout parameters, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_name_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNameList2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.index_name;
      TextView indexName = rootView.findViewById(id);
      if (indexName == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      TextView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      // Casting to FrameLayout happens after both lookups, so a root of another type throws
      // ClassCastException only when both children exist.
      return new ItemIndexNameList2Binding((FrameLayout) rootView, indexName, indicatorView);
    }
    // When indicator_view is missing but index_name is found, id equals R.id.indicator_view here,
    // and the message names that resource in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
