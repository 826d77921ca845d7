/*
 * Holds typed references to the calendar dialog layout: the date list, the cancel and title texts,
 * one text per weekday, and two plain views. inflate turns the layout into views and hands the
 * root to bind. bind resolves every child or throws a NullPointerException naming the first absent
 * id. The linear root is exposed through getRoot.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;

public final class CommonCalendarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class only keeps the list and sets no adapter or layout manager on it; callers must
   * configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  @NonNull
  public final View vHead;

  @NonNull
  public final View vPlace;

  private CommonCalendarDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDate,
      @NonNull TextView tvCancel, @NonNull TextView tvFriday, @NonNull TextView tvMonday,
      @NonNull TextView tvSaturday, @NonNull TextView tvSunday, @NonNull TextView tvThursday,
      @NonNull TextView tvTitle, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday,
      @NonNull View vHead, @NonNull View vPlace) {
    this.rootView = rootView;
    this.rvDate = rvDate;
    this.tvCancel = tvCancel;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTitle = tvTitle;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
    this.vHead = vHead;
    this.vPlace = vPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. The caller must
    // supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attachToRoot is false. When
    // attachToParent is true the view is added below, and a null parent would fail at addView.
    View root = inflater.inflate(R.layout.jpl_dialog_fragment_common_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCalendarDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id still holds the view that was
      // absent. Lookups run in this fixed order: if both tv_cancel and v_place are missing, only
      // tv_cancel is reported.
      id = R.id.rv_date;
      RecyclerView rvDate = rootView.findViewById(id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = rootView.findViewById(id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = rootView.findViewById(id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = rootView.findViewById(id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = rootView.findViewById(id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = rootView.findViewById(id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = rootView.findViewById(id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = rootView.findViewById(id);
      if (tvWednesday == null) {
        break missingId;
      }

      id = R.id.v_head;
      View vHead = rootView.findViewById(id);
      if (vHead == null) {
        break missingId;
      }

      id = R.id.v_place;
      View vPlace = rootView.findViewById(id);
      if (vPlace == null) {
        break missingId;
      }

      // The root is cast only after all twelve children were found. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new CommonCalendarDialogBinding((LinearLayout) rootView, rvDate, tvCancel, tvFriday,
          tvMonday, tvSaturday, tvSunday, tvThursday, tvTitle, tvTuesday, tvWednesday, vHead,
          vPlace);
    }
    // getResourceName turns the stored integer id into its full resource name for the message. For
    // example, a missing v_head gives a message ending in v_head's qualified name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
