/*
 * Wraps the stock diagnose flipper item: a ConstraintLayout root whose single required child is a
 * DiagnoseViewFlipperComponent found by the view_flipper_history_stock ID. bind returns a binding
 * when that child exists and otherwise throws a NullPointerException naming the ID.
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
import com.quavivia.yingstock.xigua.component.DiagnoseViewFlipperComponent;

public final class FlipperStockDiagnoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from view_flipper_history_stock; the element there must be a
   * DiagnoseViewFlipperComponent or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final DiagnoseViewFlipperComponent diagnoseFlipper;

  private FlipperStockDiagnoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiagnoseViewFlipperComponent diagnoseFlipper) {
    this.rootView = rootView;
    this.diagnoseFlipper = diagnoseFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperStockDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller receives an unparented root and is responsible for adding it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperStockDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flipper_stock_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperStockDiagnoseBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_flipper_history_stock;
      DiagnoseViewFlipperComponent diagnoseFlipper = rootView.findViewById(R.id.view_flipper_history_stock);
      if (diagnoseFlipper == null) {
        break missingId;
      }

      return new FlipperStockDiagnoseBinding((ConstraintLayout) rootView, diagnoseFlipper);
    }
    // Only one ID is checked, so when this line runs id is always R.id.view_flipper_history_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
