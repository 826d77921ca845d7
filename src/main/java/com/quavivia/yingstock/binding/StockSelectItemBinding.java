/*
 * Binds the item_stock_select layout, a ConstraintLayout root with seven TextViews and a plain
 * View under view_line. inflate makes the tree, optionally adds it to a parent and calls bind,
 * which resolves eight IDs in a fixed order. All eight must be present for the wrapper to be
 * built. The first missing one ends the checks and is named in the thrown NullPointerException.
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

public final class StockSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvFlowIntoNum;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvProportionNum;

  @NonNull
  public final View lineView;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private StockSelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvValue1,
      @NonNull TextView tvFlowIntoNum, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValue5, @NonNull TextView tvValue6,
      @NonNull TextView tvProportionNum, @NonNull View lineView) {
    this.rootView = rootView;
    this.tvValue1 = tvValue1;
    this.tvFlowIntoNum = tvFlowIntoNum;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvProportionNum = tvProportionNum;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes layout params; attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.item_stock_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockSelectItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Four of the eight IDs here are literal integers, and each must match the ID of its view in
      // the layout.
      id = 2131299281;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_stock_flow_into_num;
      TextView tvFlowIntoNum = rootView.findViewById(id);
      if (tvFlowIntoNum == null) {
        break missingId;
      }

      id = 2131299292;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = 2131299299;
      TextView tvValue4 = rootView.findViewById(id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = 2131299310;
      TextView tvValue5 = rootView.findViewById(id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = 2131299316;
      TextView tvValue6 = rootView.findViewById(id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tv_stock_proportion_num;
      TextView tvProportionNum = rootView.findViewById(id);
      if (tvProportionNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      // lineView is typed as View, so a view of any class under this ID passes the lookup.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new StockSelectItemBinding((ConstraintLayout) rootView, tvValue1, tvFlowIntoNum,
          tvValue3, tvValue4, tvValue5, tvValue6, tvProportionNum, lineView);
    }
    // If every text view is found but view_line is absent, id is R.id.view_line and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
