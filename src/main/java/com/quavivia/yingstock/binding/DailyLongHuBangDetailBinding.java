/*
 * Binds the views of the activity_daily_longhubang_detail layout to typed fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up the calendar,
 * longhubang, top bar and title views by id and throws if any is absent. A binding is only created
 * once all four lookups succeed, so every public field is non-null, and getRoot returns the same
 * LinearLayout that was inflated or passed in.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonCalendarComponent;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangComponent;

public final class DailyLongHuBangDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonCalendarComponent calendarComponent;

  @NonNull
  public final DailyLongHuBangComponent longHuBangComponent;

  @NonNull
  public final CommonTopBarComponent topBarComponent;

  @NonNull
  public final TextView titleText;

  private DailyLongHuBangDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonCalendarComponent calendarComponent,
      @NonNull DailyLongHuBangComponent longHuBangComponent,
      @NonNull CommonTopBarComponent topBarComponent, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.calendarComponent = calendarComponent;
    this.longHuBangComponent = longHuBangComponent;
    this.topBarComponent = topBarComponent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyLongHuBangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyLongHuBangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daily_longhubang_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyLongHuBangDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.calendar_component;
      CommonCalendarComponent calendarComponent = rootView.findViewById(id);
      if (calendarComponent == null) {
        break missingId;
      }

      id = R.id.longhubang_component;
      DailyLongHuBangComponent longHuBangComponent = rootView.findViewById(id);
      if (longHuBangComponent == null) {
        break missingId;
      }

      id = R.id.topBarComponent;
      CommonTopBarComponent topBarComponent = rootView.findViewById(id);
      if (topBarComponent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DailyLongHuBangDetailBinding((LinearLayout) rootView, calendarComponent,
          longHuBangComponent, topBarComponent, titleText);
    }
    // Reached only by a break, with id still naming the first view that was not found; for
    // example, if only the title is absent, the message names title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
