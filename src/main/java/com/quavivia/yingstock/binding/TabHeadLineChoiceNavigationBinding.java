/*
 * Inflates or wraps tab_head_line_choice_navigation and binds its root RelativeLayout and a single
 * title TextView. bind does one lookup. A missing title produces a NullPointerException with the
 * resource name. A root that is not a RelativeLayout produces a ClassCastException.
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

public final class TabHeadLineChoiceNavigationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required: bind throws rather than leave this field null.
   */
  @NonNull
  public final TextView title;

  private TabHeadLineChoiceNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }


  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHeadLineChoiceNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHeadLineChoiceNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root and not parent. Attaching with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.tab_head_line_choice_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHeadLineChoiceNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The title id is taken from com.alrevel.share.R. A missing-view error names the resource from
      // that id.
      id = com.alrevel.share.R.id.tv_title;
      // The typed lookup throws ClassCastException if the view under this id is not a TextView.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here. There is no layout field in this binding, so getRoot is the only
      // way to reach the root.
      return new TabHeadLineChoiceNavigationBinding((RelativeLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
