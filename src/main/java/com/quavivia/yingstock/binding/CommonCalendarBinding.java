/*
 * Binds the component_common_calendar layout: a ConstraintLayout root holding three
 * IconFontTextView views, three TextView views and four plain View views. inflate builds the tree
 * and hands its root to bind. bind checks each id in a fixed order and constructs the binding only
 * after every lookup returned a view, so every field of a returned instance is non-null and final.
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
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class CommonCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftvData;

  @NonNull
  public final IconFontTextView iftvLastData;

  @NonNull
  public final IconFontTextView iftvNextData;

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
   * Private, so instances come only from bind, which passes views already checked against null.
   */
  private CommonCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iftvData, @NonNull IconFontTextView iftvLastData,
      @NonNull IconFontTextView iftvNextData, @NonNull TextView tvData,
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
    // Same as inflate(inflater, null, false): the view is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_common_calendar, parent, false);
    // Adding after inflating with attachToRoot false keeps root pointing at the layout's
    // ConstraintLayout rather than at the parent. A null parent with attachToParent true throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if both iftv_data and v_data were absent, the
      // exception would name only iftv_data.
      id = R.id.iftv_data;
      IconFontTextView iftvData = rootView.findViewById(id);
      if (iftvData == null) {
        break missingId;
      }

      id = R.id.iftv_last_data;
      IconFontTextView iftvLastData = rootView.findViewById(id);
      if (iftvLastData == null) {
        break missingId;
      }

      id = R.id.iftv_next_data;
      IconFontTextView iftvNextData = rootView.findViewById(id);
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
      // Typed as plain View, so a view of any type with this id passes; only its presence is
      // checked.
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

      return new CommonCalendarBinding((ConstraintLayout) rootView, iftvData, iftvLastData,
          iftvNextData, tvData, tvLastData, tvNextData, vClickNext, vClickPre, vClickSelect, vData);
    }
    // getResourceName turns the int back into a package:type/entry name, such as one ending in
    // id/tv_data, for the message. An id with no resource name makes this call throw
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
