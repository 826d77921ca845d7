/*
 * Binds the item_rv_common_calendar_day layout, a day label over a background view, to typed
 * fields. inflate creates the tree and bind finds both children or throws naming the missing id,
 * then returns an object with fixed references.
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

@SuppressWarnings("all")
public final class ItemCommonCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDay;

  /**
   * Typed only as View, so any view class with id v_bg satisfies bind.
   */
  @NonNull
  public final View vBg;

  private ItemCommonCalendarDayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDay,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets layout params only when a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only layout params. It is attached by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_common_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonCalendarDayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // tv_day is checked before v_bg, so when both are missing the error names tv_day.
    missingId: {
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

      // The root is cast after both lookups, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemCommonCalendarDayBinding((ConstraintLayout) rootView, tvDay, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
