/*
 * Binds the activity_mobile_login_new layout, whose root must be a LinearLayout, to the single
 * CommonTopBarComponent under R.id.top_bar. Each inflate overload ends in bind. bind returns a
 * binding when the top bar is present and otherwise throws a NullPointerException naming that id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

public final class MobileLoginNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonTopBarComponent topBar;

  private MobileLoginNewBinding(LinearLayout rootView, CommonTopBarComponent topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MobileLoginNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MobileLoginNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so that the returned view is the inflated root and not the parent. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_mobile_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MobileLoginNewBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.top_bar;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after the top bar lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MobileLoginNewBinding((LinearLayout) rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
