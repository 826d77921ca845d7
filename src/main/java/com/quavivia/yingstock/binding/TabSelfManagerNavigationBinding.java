/*
 * Binds the title text and indicator view of the tab_self_manager_navigation layout behind a
 * RelativeLayout root. Both inflate overloads create the view tree and hand its root to bind. bind
 * resolves tv_self_manager_tab_title and then view_self_manager_tab_indicator, and throws a
 * NullPointerException naming the first id it does not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class TabSelfManagerNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSelfManagerTabTitle;

  @NonNull
  public final View viewSelfManagerTabIndicator;

  private TabSelfManagerNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSelfManagerTabTitle, @NonNull View viewSelfManagerTabIndicator) {
    this.rootView = rootView;
    this.tvSelfManagerTabTitle = tvSelfManagerTabTitle;
    this.viewSelfManagerTabIndicator = viewSelfManagerTabIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSelfManagerNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached and without container layout params, so the caller must attach
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSelfManagerNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; attaching waits for the
    // attachToParent check.
    View root = inflater.inflate(R.layout.tab_self_manager_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSelfManagerNavigationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // If the title is missing, the break happens before the indicator lookup, so the message
    // always names the title id first.
    missingId: {
      id = R.id.tv_self_manager_tab_title;
      TextView tvSelfManagerTabTitle = rootView.findViewById(id);
      if (tvSelfManagerTabTitle == null) {
        break missingId;
      }

      id = R.id.view_self_manager_tab_indicator;
      View viewSelfManagerTabIndicator = rootView.findViewById(id);
      if (viewSelfManagerTabIndicator == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast requires the layout's top element to be a
      // RelativeLayout.
      return new TabSelfManagerNavigationBinding((RelativeLayout) rootView,
          tvSelfManagerTabTitle, viewSelfManagerTabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
