/*
 * Binds view_marker_gains, a LinearLayout holding the textGain, textRate and textTime TextViews.
 * inflate passes the inflated root to bind, which looks the three up in that order and throws a
 * NullPointerException with the resource name of the first one absent; the private constructor is
 * reached only after all three are found.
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

public final class ViewMarkerGainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textGain;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView textTime;

  private ViewMarkerGainsBinding(@NonNull LinearLayout rootView, @NonNull TextView textGain,
      @NonNull TextView textRate, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.textGain = textGain;
    this.textRate = textRate;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerGainsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerGainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a given parent only shapes layout params, and attachment is
    // done below so bind receives the inflated root.
    View root = inflater.inflate(R.layout.view_marker_gains, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerGainsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.text_gain;
      TextView textGain = rootView.findViewById(id);
      if (textGain == null) {
        break missingId;
      }

      id = R.id.text_rate;
      TextView textRate = rootView.findViewById(id);
      if (textRate == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      return new ViewMarkerGainsBinding((LinearLayout) rootView, textGain, textRate, textTime);
    }
    // Reached only by a break, so id is the first missing ID: if text_gain and text_rate exist but
    // text_time does not, the message names text_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
