/*
 * Binds the new_list_item_plate_list row: four AutofitTextView cells for plate name, stock name,
 * fund inflow and zdf under a ConstraintLayout root. inflate builds the row and passes it to bind,
 * which checks each id in order and either returns the binding or throws with the first missing
 * id's resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

public final class PlateListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutofitTextView namePlateView;

  @NonNull
  public final AutofitTextView nameStockView;

  @NonNull
  public final AutofitTextView fundIntoView;

  @NonNull
  public final AutofitTextView zdfView;

  private PlateListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutofitTextView namePlateView, @NonNull AutofitTextView nameStockView,
      @NonNull AutofitTextView fundIntoView, @NonNull AutofitTextView zdfView) {
    this.rootView = rootView;
    this.namePlateView = namePlateView;
    this.nameStockView = nameStockView;
    this.fundIntoView = fundIntoView;
    this.zdfView = zdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params be built for that container without
    // attaching it. Attaching then happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.new_list_item_plate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.name_plate;
      // Each cell must be an AutofitTextView. A plain TextView under this id throws
      // ClassCastException on assignment, not the missing-view exception.
      AutofitTextView namePlateView = rootView.findViewById(id);
      if (namePlateView == null) {
        break missingId;
      }

      id = R.id.name_stock;
      AutofitTextView nameStockView = rootView.findViewById(id);
      if (nameStockView == null) {
        break missingId;
      }

      id = R.id.tv_fund_into;
      AutofitTextView fundIntoView = rootView.findViewById(id);
      if (fundIntoView == null) {
        break missingId;
      }

      // Checked last. If only zdf is missing, the message names zdf even though the other three
      // views were found.
      id = R.id.zdf;
      AutofitTextView zdfView = rootView.findViewById(id);
      if (zdfView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the row root is a ConstraintLayout.
      return new PlateListItemBinding((ConstraintLayout) rootView, namePlateView, nameStockView,
          fundIntoView, zdfView);
    }
    // getResourceName turns the int id into a package:type/entry string, for instance one ending
    // in id/tv_fund_into.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
