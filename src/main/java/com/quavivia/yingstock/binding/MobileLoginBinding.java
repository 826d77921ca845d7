/*
 * Binds the activity_mobile_login layout, whose root must be a LinearLayout, to one
 * CommonTopBarComponent under R.id.top_bar. Both inflate overloads finish in bind. bind either
 * returns a binding holding the root and the top bar, or throws a NullPointerException naming
 * R.id.top_bar.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

public final class MobileLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonTopBarComponent topBar;

  private MobileLoginBinding(LinearLayout rootView, CommonTopBarComponent topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MobileLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MobileLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false because attaching here would make LayoutInflater return the parent instead of
    // the inflated root. The branch below attaches by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MobileLoginBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.top_bar;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new MobileLoginBinding((LinearLayout) rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
