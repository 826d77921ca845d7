/*
 * Binds the activity_mobile_bind_test layout, whose root must be a LinearLayout, to its single
 * CommonTopBarComponent found under R.id.top_bar. Either inflate overload leads to bind. bind
 * returns a binding only when the top bar is present; otherwise it throws a NullPointerException
 * naming the id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

public final class MobileBindTestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonTopBarComponent topBar;

  private MobileBindTestBinding(LinearLayout rootView, CommonTopBarComponent topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MobileBindTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MobileBindTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so that LayoutInflater returns the inflated root instead of the parent. When
    // attachToParent is true, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mobile_bind_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MobileBindTestBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.top_bar;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when the top bar was found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new MobileBindTestBinding((LinearLayout) rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
