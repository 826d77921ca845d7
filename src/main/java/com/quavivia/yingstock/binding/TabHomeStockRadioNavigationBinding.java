/*
 * Inflates or wraps tab_home_stock_radio_navigation and binds its root RelativeLayout and one
 * title TextView. Both inflate overloads end in bind. bind makes a single lookup and either builds
 * the binding or throws a NullPointerException naming the missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;

public final class TabHomeStockRadioNavigationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required: a layout without it makes bind throw rather than leave this null.
   */
  @NonNull
  public final TextView title;

  private TabHomeStockRadioNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }


  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeStockRadioNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeStockRadioNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the RelativeLayout root. addView runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_home_stock_radio_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeStockRadioNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The id comes from com.alrevel.share.R, so that module's layout must define tv_title.
      id = com.alrevel.share.R.id.tv_title;
      // The typed lookup throws ClassCastException if the view under this id is not a TextView.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if tv_title
      // was found.
      return new TabHomeStockRadioNavigationBinding((RelativeLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
