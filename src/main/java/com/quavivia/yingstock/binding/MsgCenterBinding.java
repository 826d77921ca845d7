/*
 * Binds the activity_msg_center layout, whose root must be a LinearLayout, to a ListView, a
 * TextView and a SmartRefreshLayout. Both inflate overloads finish in bind, which looks up
 * list_view, then msg_empty_view, then refresh_layout. bind builds the binding only if all three
 * are found. Otherwise it throws a NullPointerException naming the first missing id, and the
 * lookups after that id do not run.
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

public final class MsgCenterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView listView;

  public final TextView emptyView;

  public final SmartRefreshLayout refreshLayout;

  private MsgCenterBinding(LinearLayout rootView, ListView listView, TextView emptyView,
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

  public static MsgCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MsgCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so that LayoutInflater returns the inflated root. Attaching is done below, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msg_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MsgCenterBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw, with id holding the failed value. For
    // example, if refresh_layout is absent, the first two lookups succeed and the message names
    // refresh_layout.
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

      // Runs only after all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MsgCenterBinding((LinearLayout) rootView, listView, emptyView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
