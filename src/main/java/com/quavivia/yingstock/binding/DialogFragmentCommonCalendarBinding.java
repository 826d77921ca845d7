/*
 * Binds the calendar dialog fragment layout: a RecyclerView for dates, seven weekday label
 * TextViews, a title, a cancel text and two plain Views. inflate loads
 * dialog_fragment_common_calendar and passes the root to bind. bind looks up twelve children and
 * constructs the binding only if each one is present. The lookups follow the id names rather than
 * the weekday sequence, so tv_friday is checked before tv_monday, and the first absent id is the
 * one reported.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class DialogFragmentCommonCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the RecyclerView found at rv_date; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView fridayView;

  @NonNull
  public final TextView mondayView;

  @NonNull
  public final TextView saturdayView;

  @NonNull
  public final TextView sundayView;

  @NonNull
  public final TextView thursdayView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tuesdayView;

  @NonNull
  public final TextView wednesdayView;

  /**
   * Resolved from a literal int id rather than a named R constant.
   */
  @NonNull
  public final View extraView;

  @NonNull
  public final View placeView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private DialogFragmentCommonCalendarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dateList,
      @NonNull TextView cancelView, @NonNull TextView fridayView, @NonNull TextView mondayView,
      @NonNull TextView saturdayView, @NonNull TextView sundayView,
      @NonNull TextView thursdayView, @NonNull TextView titleView, @NonNull TextView tuesdayView,
      @NonNull TextView wednesdayView, @NonNull View extraView, @NonNull View placeView) {
    this.rootView = rootView;
    this.dateList = dateList;
    this.cancelView = cancelView;
    this.fridayView = fridayView;
    this.mondayView = mondayView;
    this.saturdayView = saturdayView;
    this.sundayView = sundayView;
    this.thursdayView = thursdayView;
    this.titleView = titleView;
    this.tuesdayView = tuesdayView;
    this.wednesdayView = wednesdayView;
    this.extraView = extraView;
    this.placeView = placeView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommonCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommonCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind gets the layout root; addView attaches it
    // only when requested.
    View root = inflater.inflate(R.layout.dialog_fragment_common_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommonCalendarBinding bind(@NonNull View rootView) {
    // Records the current lookup's id so the error path can name whichever view was missing.
    int id;
    missingId:
    {
      id = R.id.rv_date;
      RecyclerView dateList = rootView.findViewById(id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView fridayView = rootView.findViewById(id);
      if (fridayView == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView mondayView = rootView.findViewById(id);
      if (mondayView == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView saturdayView = rootView.findViewById(id);
      if (saturdayView == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView sundayView = rootView.findViewById(id);
      if (sundayView == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView thursdayView = rootView.findViewById(id);
      if (thursdayView == null) {
        break missingId;
      }

      // Only tv_title comes from com.alrevel.share.R. The weekday labels and the other ids use the
      // app's R.
      id = com.alrevel.share.R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tuesdayView = rootView.findViewById(id);
      if (tuesdayView == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView wednesdayView = rootView.findViewById(id);
      if (wednesdayView == null) {
        break missingId;
      }

      // Unlike the other steps, this id is a raw integer. It is still assigned to id before the
      // lookup, so a failure is reported through getResourceName like the named ids.
      id = 2131299541;
      View extraView = rootView.findViewById(id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.v_place;
      View placeView = rootView.findViewById(id);
      if (placeView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the twelve found children follow it in the
      // constructor's parameter order.
      return new DialogFragmentCommonCalendarBinding((LinearLayout) rootView, dateList, cancelView, fridayView,
          mondayView, saturdayView, sundayView, thursdayView, titleView, tuesdayView,
          wednesdayView, extraView, placeView);
    }
    // For instance, if tv_sunday is absent the checks stop there, and tv_thursday through v_place
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
