/*
 * Wraps the root of the component_self_index_time_chart_progress layout and exposes no child
 * views. The inflate overloads create the layout and delegate to bind, which only checks the root
 * for null and casts it to ConstraintLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class SelfIndexTimeChartProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SelfIndexTimeChartProgressBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfIndexTimeChartProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfIndexTimeChartProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root; attaching, when asked, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_self_index_time_chart_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfIndexTimeChartProgressBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null argument would produce a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root element is not a ConstraintLayout.
    return new SelfIndexTimeChartProgressBinding((ConstraintLayout) rootView);
  }
}
