/*
 * Connects the stock pool fragment to its inflated layout. The constructor looks up six required
 * views by id, assigns them to the fragment's fields and routes clicks on layout_bar to the
 * fragment's onClick. unbind reverses this by nulling the fields and removing the click listener.
 * Because it clears its target, unbind can run only once; a second call throws.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.PrivacyTipsComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class StockPoolListFragment_ViewBinding implements Unbinder {
  private StockPoolListFragment target;

  private View layoutBarView;

  public StockPoolListFragment_ViewBinding(final StockPoolListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field description in the message, if the id is
    // missing or the view has another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_bar, "field 'mLayoutBar' and method 'onClick'");
    target.mLayoutBar = Utils.castView(view, R.id.layout_bar, "field 'mLayoutBar'", ViewGroup.class);
    // The bar view is kept so unbind can still remove its listener after the fragment's field is
    // cleared.
    layoutBarView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextJoin = Utils.findRequiredViewAsType(source, R.id.text_join, "field 'mTextJoin'", TextView.class);
    target.ll_jiesuo_container = Utils.findRequiredViewAsType(source, R.id.ll_jiesuo_container, "field 'll_jiesuo_container'", LinearLayout.class);
    target.cp_privacy_two = Utils.findRequiredViewAsType(source, R.id.cp_privacy_two, "field 'cp_privacy_two'", PrivacyTipsComponent.class);
  }

  @Override
  public void unbind() {
    StockPoolListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLayoutBar = null;
    target.mTextTitle = null;
    target.mTextJoin = null;
    target.ll_jiesuo_container = null;
    target.cp_privacy_two = null;

    layoutBarView.setOnClickListener(null);
    layoutBarView = null;
  }
}
