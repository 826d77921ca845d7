/*
 * Binds a tab title layout: a title TextView and an indicator View under a LinearLayout root.
 * inflate delegates to bind, which requires both children by ID, title first and then indicator,
 * and throws naming the first one it cannot find.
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

public final class HeadTopTabTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any view class at this ID is accepted without a cast failure.
   */
  @NonNull
  public final View indicator;

  private HeadTopTabTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull View indicator) {
    this.rootView = rootView;
    this.title = title;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTopTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTopTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_head_top_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTopTabTitleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break reports the right missing view.
    missingId: {
      id = R.id.tv_tab_view_title;
      TextView title = rootView.findViewById(R.id.tv_tab_view_title);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_tab_view_indicator;
      View indicator = rootView.findViewById(R.id.view_tab_view_indicator);
      if (indicator == null) {
        break missingId;
      }

      // Returns only after both lookups succeed; a non-LinearLayout root throws ClassCastException
      // here.
      return new HeadTopTabTitleBinding((LinearLayout) rootView, title, indicator);
    }
    // Resolves the failed ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
