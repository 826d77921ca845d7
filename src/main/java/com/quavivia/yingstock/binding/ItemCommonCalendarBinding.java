/*
 * Binds the item_rv_common_calendar layout, a month label above a RecyclerView of days, to typed
 * fields. inflate creates the tree and bind finds both children, throwing with the missing id's
 * name if either is absent. Callers fill tvMonth and give rvDateDay its adapter through the
 * returned object.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("all")
public final class ItemCommonCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDateDay;

  @NonNull
  public final TextView tvMonth;

  private ItemCommonCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDateDay, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.rvDateDay = rvDateDay;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params. Attaching happens below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_common_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonCalendarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in order, rv_date_day before tv_month, and a null result breaks straight to the
    // error path.
    missingId: {
      id = R.id.rv_date_day;
      RecyclerView rvDateDay = rootView.findViewById(id);
      if (rvDateDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type throws
      // ClassCastException here.
      return new ItemCommonCalendarBinding((ConstraintLayout) rootView, rvDateDay, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failed id into its full name in package:id/name form for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
