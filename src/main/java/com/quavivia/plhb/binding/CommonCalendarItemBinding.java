/*
 * Holds typed references to the calendar month item layout: a nested list for the days and a month
 * label. inflate feeds the inflated root to bind. bind finds both children by id and either
 * returns the holder or throws, naming the missing id.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;

public final class CommonCalendarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class creates the nested day list but configures nothing on it. Adapter and layout
   * manager must be set by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvDateDay;

  @NonNull
  public final TextView tvMonth;

  private CommonCalendarItemBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only provides layout params. Attaching happens
    // separately when the flag is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.jpl_item_rv_common_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCalendarItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rv_date_day is checked before tv_month, so when both are absent the error names
      // rv_date_day. If the lookups were reordered, the reported id would change.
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

      // Casting happens after both lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CommonCalendarItemBinding((ConstraintLayout) rootView, rvDateDay, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
