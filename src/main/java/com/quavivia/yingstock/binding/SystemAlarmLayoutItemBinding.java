/*
 * Binds the item_system_alarm_layout layout, a LinearLayout root with four TextViews for the alarm
 * float, name, tag and time. inflate creates the tree and passes it to bind, which looks up each
 * ID in turn and returns the wrapper only if all four exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class SystemAlarmLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlarmFloat;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvAlarmTag;

  @NonNull
  public final TextView tvAlarmTime;

  /**
   * Private, so a binding exists only when every view has been found.
   */
  private SystemAlarmLayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlarmFloat, @NonNull TextView tvAlarmName, @NonNull TextView tvAlarmTag,
      @NonNull TextView tvAlarmTime) {
    this.rootView = rootView;
    this.tvAlarmFloat = tvAlarmFloat;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmTag = tvAlarmTag;
    this.tvAlarmTime = tvAlarmTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemAlarmLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemAlarmLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches the view when asked and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_system_alarm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemAlarmLayoutItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_alarm_float;
      TextView tvAlarmFloat = rootView.findViewById(id);
      if (tvAlarmFloat == null) {
        break missingId;
      }

      id = R.id.tv_alarm_name;
      TextView tvAlarmName = rootView.findViewById(id);
      if (tvAlarmName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_tag;
      TextView tvAlarmTag = rootView.findViewById(id);
      if (tvAlarmTag == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = rootView.findViewById(id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SystemAlarmLayoutItemBinding((LinearLayout) rootView, tvAlarmFloat, tvAlarmName,
          tvAlarmTag, tvAlarmTime);
    }
    // id comes from whichever lookup broke out; with only tv_alarm_time absent, the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
