/*
 * Connects a MelonGoldFragment to its inflated layout. The constructor looks up list_view and
 * refresh_layout in source, stores them in the fragment's fields and routes item clicks to
 * OnItemClick, and unbind undoes all of it. Each lookup is required, so a layout that lacks either
 * id fails in the constructor rather than later.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MelonGoldFragment_ViewBinding implements Unbinder {
  private MelonGoldFragment target;

  private View listView;

  public MelonGoldFragment_ViewBinding(final MelonGoldFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list_view, "field 'mListView' and method 'OnItemClick'");
    target.mListView = Utils.castView(view, R.id.list_view, "field 'mListView'", ListView.class);
    // The list view is kept here so unbind can still detach the listener after the fragment's
    // field has been nulled.
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(itemView, position, this);
        target.OnItemClick(parent, itemView, position, id);
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MelonGoldFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRefreshLayout = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
