/*
 * Connects StockListFragment's title, list and refresh views and its back button to the layout.
 * The back button gets a debounced listener that calls the fragment's onClick between
 * instrumentation enter and exit calls. unbind nulls the three fields, removes that listener and
 * throws if called a second time.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockListFragment_ViewBinding implements Unbinder {
  private StockListFragment target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View backView;

  public StockListFragment_ViewBinding(final StockListFragment target, View source) {
    this.target = target;

    // The title and back button ids come from com.alrevel.share.R, as imported. The list and refresh
    // ids are qualified with the app's own R because they belong to that class.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleView'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.list_self, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    backView = view;
    // The fragment's onClick checks the id for back_tv, which matches the id looked up here, and
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    StockListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws instead of touching the
    // fragment again.
    this.target = null;

    target.mTitleView = null;
    target.mListView = null;
    target.mRefreshLayout = null;

    // The listener captures target, so detaching it also drops that reference from the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
