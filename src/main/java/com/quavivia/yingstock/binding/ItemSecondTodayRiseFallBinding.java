/*
 * Maps the item_second_today_rise_fall layout onto a ConstraintLayout root plus nine required
 * children: five TextViews named first through fifth and four ConstraintLayout containers. Callers
 * may inflate fresh views or bind an already inflated tree; each path reaches bind, which finds
 * every child by id and only then runs the private constructor. If any child is missing,
 * construction stops with a NullPointerException that names the first absent id in lookup order.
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

public final class ItemSecondTodayRiseFallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView fourth;

  @NonNull
  public final TextView fifth;

  /**
   * This and the three fields after it are ConstraintLayout containers, not TextViews, so
   * text-specific calls are not available on them directly.
   */
  @NonNull
  public final ConstraintLayout stockName;

  @NonNull
  public final ConstraintLayout lastPrice;

  @NonNull
  public final ConstraintLayout percent;

  @NonNull
  public final ConstraintLayout status;

  private ItemSecondTodayRiseFallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView first, @NonNull TextView second, @NonNull TextView third,
      @NonNull TextView fourth, @NonNull TextView fifth, @NonNull ConstraintLayout stockName,
      @NonNull ConstraintLayout lastPrice, @NonNull ConstraintLayout percent,
      @NonNull ConstraintLayout status) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.stockName = stockName;
    this.lastPrice = lastPrice;
    this.percent = percent;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondTodayRiseFallBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondTodayRiseFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container without attaching it; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_second_today_rise_fall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondTodayRiseFallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order: for instance, a layout lacking only the status container
      // passes eight lookups, then exits with id equal to R.id.layout_item_tv_title_status.
      id = R.id.first;
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }

      id = R.id.fourth;
      TextView fourth = rootView.findViewById(id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fifth;
      TextView fifth = rootView.findViewById(id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.layout_item_tv_stock_name;
      ConstraintLayout stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.layout_item_tv_title_lastPrice;
      ConstraintLayout lastPrice = rootView.findViewById(id);
      if (lastPrice == null) {
        break missingId;
      }

      id = R.id.layout_item_tv_title_percent;
      ConstraintLayout percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.layout_item_tv_title_status;
      ConstraintLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout; any other root type throws
      // ClassCastException even after all nine children were found.
      return new ItemSecondTodayRiseFallBinding((ConstraintLayout) rootView, first, second, third,
          fourth, fifth, stockName, lastPrice, percent, status);
    }
    // Reached only through a break, so id holds the failed lookup's id; getResourceName turns it
    // into the package:type/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
