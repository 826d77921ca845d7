/*
 * Wraps fragment_trend, a FrameLayout root with a ListView and a SmartRefreshLayout. Either
 * inflate overload builds the tree and calls bind, which requires list_view and
 * smart_refresh_layout, in that order, and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for layout file {@code R.layout.fragment_trend}.
 */
public final class FragmentTrendBinding implements ViewBinding {
  private final FrameLayout root;

  public final ListView listView;

  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentTrendBinding(FrameLayout root, ListView listView,
      SmartRefreshLayout smartRefreshLayout) {
    this.root = root;
    this.listView = listView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using parent only for layout params. The addView below
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves the failing id for getResourceName to name, for
    // example a missing smart_refresh_layout after a found list_view.
    missingId: {
      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = com.quavivia.yingstock.R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast needs the layout's top view to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new FragmentTrendBinding((FrameLayout) rootView, listView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
