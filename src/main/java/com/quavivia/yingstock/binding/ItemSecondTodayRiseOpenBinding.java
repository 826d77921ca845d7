/*
 * Binds the item_second_today_rise_open layout to a ConstraintLayout root, five TextViews and four
 * ConstraintLayout containers held in public final fields. Each inflate overload inflates the
 * layout and delegates to bind, so lookups and error reporting happen in one place. bind walks the
 * nine ids in order, leaving the labeled block at the first null result and throwing a
 * NullPointerException whose message names that id.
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

public final class ItemSecondTodayRiseOpenBinding implements ViewBinding {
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
   * Held as ConstraintLayout, not TextView, matching the type bind assigns from findViewById.
   */
  @NonNull
  public final ConstraintLayout stockName;

  @NonNull
  public final ConstraintLayout lastPrice;

  @NonNull
  public final ConstraintLayout percent;

  @NonNull
  public final ConstraintLayout status;

  private ItemSecondTodayRiseOpenBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSecondTodayRiseOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondTodayRiseOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only to derive layout params keeps attaching under the caller's control; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_second_today_rise_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondTodayRiseOpenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the message only: a layout missing second and fifth fails on second,
      // since the block is left before fifth is looked up.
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

      // The remaining four lookups fetch containers; a view of another type under these ids fails
      // the implicit cast at assignment with ClassCastException.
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

      // Every local here is non-null, since each lookup above exits the block on null; the root
      // cast still requires a ConstraintLayout.
      return new ItemSecondTodayRiseOpenBinding((ConstraintLayout) rootView, first, second, third,
          fourth, fifth, stockName, lastPrice, percent, status);
    }
    // id still holds the value of the lookup that broke out, which getResourceName expands to
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
