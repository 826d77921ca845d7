/*
 * Wires the fragment's refresh layout and list view from its inflated root view, and clears them
 * again on unbind.
 */
package com.quavivia.yingstock.business.master.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterSpecialPerformanceFragment_ViewBinding implements Unbinder {
  private MasterSpecialPerformanceFragment target;

  public MasterSpecialPerformanceFragment_ViewBinding(MasterSpecialPerformanceFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is missing or holds a
    // view of another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MasterSpecialPerformanceFragment target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
  }
}
