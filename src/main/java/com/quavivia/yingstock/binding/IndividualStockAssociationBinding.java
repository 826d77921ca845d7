/*
 * Binds the fragment_individual_stock_association layout, whose LinearLayout root is exposed
 * twice: as the private root and as the public container field. inflate builds the tree and calls
 * bind, which casts the root, then looks up a RecyclerView and a title TextView by id. If either
 * is missing, bind throws with that id's resource name.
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

@SuppressWarnings("ALL")
public final class IndividualStockAssociationBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child found by id; the same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView associationList;

  @NonNull
  public final TextView titleTv;

  private IndividualStockAssociationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView associationList,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.associationList = associationList;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividualStockAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividualStockAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attach is false so bind gets the inflated root; root must be non-null when attachToRoot is
    // true.
    View view = inflater.inflate(R.layout.fragment_individual_stock_association, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IndividualStockAssociationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a wrong root type throws ClassCastException at once
      // rather than a missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_individual_stock_association_list;
      RecyclerView associationList = rootView.findViewById(id);
      if (associationList == null) {
        break missingId;
      }

      id = R.id.tv_individual_stock_association_title;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new IndividualStockAssociationBinding((LinearLayout) rootView, container,
          associationList, titleTv);
    }
    // Only the two lookups below the cast can break out, so id always holds one of their ids when
    // this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
