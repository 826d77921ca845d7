/*
 * Binds SmallClassFragment's refresh layout and list view fields from the inflated view, failing
 * if either id is absent. unbind sets both fields back to null, and a second unbind throws
 * IllegalStateException.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmallClassFragment_ViewBinding implements Unbinder {
  private SmallClassFragment target;

  public SmallClassFragment_ViewBinding(SmallClassFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    SmallClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because this field becomes null here, hideLoading checks it before use.
    target.mRefreshLayout = null;
    target.mListView = null;
  }
}
