/*
 * Looks up the ten views of the jpl_component_common_calendar layout once and holds them in typed,
 * non-null fields so callers avoid repeated findViewById calls. An instance comes from one of the
 * inflate methods, which inflate the layout and pass its root to bind, or from bind directly on a
 * root inflated elsewhere. bind searches for each id in a fixed order and either throws a
 * NullPointerException naming the first id it cannot find, or casts the root to ConstraintLayout
 * and hands every view to the private constructor.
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
import com.quavivia.plhb.widget.JPLIconFontTextView;

public final class CommonCalendarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type matches the cast in bind, so the layout's root element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JPLIconFontTextView iftvData;

  @NonNull
  public final JPLIconFontTextView iftvLastData;

  @NonNull
  public final JPLIconFontTextView iftvNextData;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvLastData;

  @NonNull
  public final TextView tvNextData;

  @NonNull
  public final View vClickNext;

  @NonNull
  public final View vClickPre;

  @NonNull
  public final View vClickSelect;

  @NonNull
  public final View vData;

  /**
   * Only bind calls this constructor, and it calls it only after every lookup has returned a view,
   * so no field of an instance is ever null.
   */
  private CommonCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull JPLIconFontTextView iftvData, @NonNull JPLIconFontTextView iftvLastData,
      @NonNull JPLIconFontTextView iftvNextData, @NonNull TextView tvData,
      @NonNull TextView tvLastData, @NonNull TextView tvNextData, @NonNull View vClickNext,
      @NonNull View vClickPre, @NonNull View vClickSelect, @NonNull View vData) {
    this.rootView = rootView;
    this.iftvData = iftvData;
    this.iftvLastData = iftvLastData;
    this.iftvNextData = iftvNextData;
    this.tvData = tvData;
    this.tvLastData = tvLastData;
    this.tvNextData = tvNextData;
    this.vClickNext = vClickNext;
    this.vClickPre = vClickPre;
    this.vClickSelect = vClickSelect;
    this.vData = vData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater supplies no parent layout params for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root can come back from this call itself;
    // a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.jpl_component_common_calendar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      // The root is added before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out of this block with id still holding the failed lookup's id, which
    // skips the return. For example, if iftv_data and iftv_last_data are found but iftv_next_data
    // is not, control jumps past the block with id set to iftv_next_data.
    missingId: {
      id = R.id.iftv_data;
      JPLIconFontTextView iftvData = rootView.findViewById(id);
      if (iftvData == null) {
        break missingId;
      }

      id = R.id.iftv_last_data;
      JPLIconFontTextView iftvLastData = rootView.findViewById(id);
      if (iftvLastData == null) {
        break missingId;
      }

      id = R.id.iftv_next_data;
      JPLIconFontTextView iftvNextData = rootView.findViewById(id);
      if (iftvNextData == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_last_data;
      TextView tvLastData = rootView.findViewById(id);
      if (tvLastData == null) {
        break missingId;
      }

      id = R.id.tv_next_data;
      TextView tvNextData = rootView.findViewById(id);
      if (tvNextData == null) {
        break missingId;
      }

      id = R.id.v_click_next;
      View vClickNext = rootView.findViewById(id);
      if (vClickNext == null) {
        break missingId;
      }

      id = R.id.v_click_pre;
      View vClickPre = rootView.findViewById(id);
      if (vClickPre == null) {
        break missingId;
      }

      id = R.id.v_click_select;
      View vClickSelect = rootView.findViewById(id);
      if (vClickSelect == null) {
        break missingId;
      }

      id = R.id.v_data;
      View vData = rootView.findViewById(id);
      if (vData == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root of any other view type makes this cast
      // throw ClassCastException.
      return new CommonCalendarBinding((ConstraintLayout) rootView, iftvData, iftvLastData,
          iftvNextData, tvData, tvLastData, tvNextData, vClickNext, vClickPre, vClickSelect,
          vData);
    }
    // getResourceName gives the full package:type/entry name, so a missing v_data yields a message
    // ending in ":id/v_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
