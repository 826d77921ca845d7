/*
 * Gives typed access to the item_second_today_rise_on layout: a ConstraintLayout root, five
 * TextViews and four ConstraintLayout containers. The inflate overloads create the view tree and
 * pass it to bind, which is also public for trees inflated elsewhere. bind fetches the nine
 * children in declaration order, and the private constructor runs only when every lookup returned
 * non-null, so a returned instance never holds a null field.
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

public final class ItemSecondTodayRiseOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five TextViews first to fifth are bound by plain ids; a duplicate id in the layout
   * resolves to whichever view findViewById meets first.
   */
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

  @NonNull
  public final ConstraintLayout stockName;

  @NonNull
  public final ConstraintLayout lastPrice;

  @NonNull
  public final ConstraintLayout percent;

  @NonNull
  public final ConstraintLayout status;

  private ItemSecondTodayRiseOnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView first,
      @NonNull TextView second, @NonNull TextView third, @NonNull TextView fourth,
      @NonNull TextView fifth, @NonNull ConstraintLayout stockName,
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
  public static ItemSecondTodayRiseOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent informs the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondTodayRiseOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is split from inflation, so addView runs only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.item_second_today_rise_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondTodayRiseOnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Assigned to ConstraintLayout variables, so a non-ConstraintLayout view under one of these
      // four ids throws ClassCastException at the assignment instead of reaching the null check.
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

      // Last check: with, say, only layout_item_tv_title_status missing, the message reads the
      // fixed prefix followed by that id's full resource name.
      id = R.id.layout_item_tv_title_status;
      ConstraintLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new ItemSecondTodayRiseOnBinding((ConstraintLayout) rootView, first, second, third,
          fourth, fifth, stockName, lastPrice, percent, status);
    }
    // getResourceName gives the package:type/name form and throws Resources.NotFoundException for
    // an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
