/*
 * Binds the activity_msg_list layout, whose root must be a LinearLayout, to a ListView, a TextView
 * and a SmartRefreshLayout. Either inflate overload ends in bind, which resolves list_view,
 * msg_empty_view and refresh_layout in that order. bind returns a binding only when all three are
 * present. Otherwise it throws a NullPointerException naming the first absent id, and any ids
 * after it are left unchecked.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MsgListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView listView;

  public final TextView emptyView;

  public final SmartRefreshLayout refreshLayout;

  private MsgListBinding(LinearLayout rootView, ListView listView, TextView emptyView,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MsgListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MsgListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so that the inflated root, not the parent, comes back. The manual attach below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MsgListBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw while id still holds the id that failed. For example, if
    // msg_empty_view is missing, list_view is found first and the message reports msg_empty_view.
    missingId: {
      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.msg_empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new MsgListBinding((LinearLayout) rootView, listView, emptyView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
