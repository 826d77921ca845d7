/*
 * Holds typed references to the views of the calendar day item layout, so callers can reach the
 * day text and background view without repeated lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required child by id and then either builds the
 * holder or throws, naming the first id it could not find.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;

public final class CommonCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root: bind casts the root itself rather than looking up a
   * child, so layout and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View vBg;

  private CommonCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView tvDay, @NonNull View vBg) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvDay = tvDay;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching the view. Attaching is done below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.jpl_item_rv_common_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCalendarDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before the missing-view check can report anything.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new CommonCalendarDayBinding((ConstraintLayout) rootView, layout, tvDay, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
