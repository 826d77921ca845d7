/*
 * Wraps the item_alarm_item_layout layout in an object with typed fields: a LinearLayout root
 * holding two TextViews. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id, then either builds the binding or throws an exception naming the first
 * id it could not find.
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

public final class ItemAlarmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmItemName;

  @NonNull
  public final TextView floatAlarmItem;

  private ItemAlarmItemBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmItemName,
      @NonNull TextView floatAlarmItem) {
    this.rootView = rootView;
    this.alarmItemName = alarmItemName;
    this.floatAlarmItem = floatAlarmItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it. attachToRoot false makes
    // the call return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_alarm_item_layout, parent, false);
    // If this flag is true and parent is null, this fails with a NullPointerException, because
    // addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below while skipping
    // the constructor call.
    missingId: {
      id = R.id.tv_alarm_item_name_item;
      TextView alarmItemName = rootView.findViewById(id);
      if (alarmItemName == null) {
        break missingId;
      }

      id = R.id.tv_float_alarm_item;
      TextView floatAlarmItem = rootView.findViewById(id);
      if (floatAlarmItem == null) {
        break missingId;
      }

      return new ItemAlarmItemBinding((LinearLayout) rootView, alarmItemName, floatAlarmItem);
    }
    // This is reached only through a break. id still holds the last id tried, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
