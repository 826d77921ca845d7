/*
 * Binds the item_rv_ai_diagnose_chip_history layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id and returns one object
 * holding them all. Callers fill the row through the public fields and show getRoot. Each field is
 * set once in the private constructor, so an instance stays tied to the one tree it was bound
 * from.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * <p> AI诊断
 */

@SuppressWarnings("all")
public final class ItemAiDiagnoseChipHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvInTime;

  /**
   * Filled from id tv_stock_cb_price_value, and tvInTimeUnit from id tv_stock_price, so renaming
   * those ids in the layout breaks bind.
   */
  @NonNull
  public final TextView tvInTimeValue;

  @NonNull
  public final TextView tvInTimeUnit;

  @NonNull
  public final TextView tvZdf;

  @NonNull
  public final TextView tvZdfDesc;

  @NonNull
  public final View vContentTab;

  private ItemAiDiagnoseChipHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvInTime,
      @NonNull TextView tvInTimeValue, @NonNull TextView tvInTimeUnit, @NonNull TextView tvZdf,
      @NonNull TextView tvZdfDesc, @NonNull View vContentTab) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvInTime = tvInTime;
    this.tvInTimeValue = tvInTimeValue;
    this.tvInTimeUnit = tvInTimeUnit;
    this.tvZdf = tvZdf;
    this.tvZdfDesc = tvZdfDesc;
    this.vContentTab = vContentTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDiagnoseChipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the container it is
    // later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDiagnoseChipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_ai_diagnose_chip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDiagnoseChipHistoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return, so the code
    // after the block runs only when a view is missing.
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_in_time;
      TextView tvInTime = rootView.findViewById(id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tv_stock_cb_price_value;
      TextView tvInTimeValue = rootView.findViewById(id);
      if (tvInTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView tvInTimeUnit = rootView.findViewById(id);
      if (tvInTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_zdf;
      TextView tvZdf = rootView.findViewById(id);
      if (tvZdf == null) {
        break missingId;
      }

      id = R.id.tv_zdf_desc;
      TextView tvZdfDesc = rootView.findViewById(id);
      if (tvZdfDesc == null) {
        break missingId;
      }

      id = R.id.v_content_tab;
      View vContentTab = rootView.findViewById(id);
      if (vContentTab == null) {
        break missingId;
      }

      return new ItemAiDiagnoseChipHistoryBinding((ConstraintLayout) rootView, rootLayout, tvInTime,
          tvInTimeValue, tvInTimeUnit, tvZdf, tvZdfDesc, vContentTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_zdf is absent, for example, the loop stops there and the message ends with that id's
    // full name in package:id/tv_zdf form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
