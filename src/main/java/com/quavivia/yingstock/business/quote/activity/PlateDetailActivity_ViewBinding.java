/*
 * Connects PlateDetailActivity's annotated fields and click handler to views found under a root
 * view, and releases them in unbind. The one-argument constructor uses the window's decor view as
 * that root, so the activity's layout must already be set. Each lookup throws if its id is
 * missing, naming the field or method in the message. The space view and the back frame both get
 * debouncing listeners that forward to the activity's onClick, and both views are kept so unbind
 * can detach those listeners.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.plhb.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PlateDetailActivity_ViewBinding implements Unbinder {
  private PlateDetailActivity target;

  private View viewSpace;

  private View viewBack;

  public PlateDetailActivity_ViewBinding(PlateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlateDetailActivity_ViewBinding(final PlateDetailActivity target, View source) {
    this.target = target;

    View view;
    // Ids come from several R classes, and each must still resolve to a view in this same layout.
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    target.tv_title = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab_quote_funds = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tab_quote_funds, "field 'tab_quote_funds'", TabLayout.class);
    target.vp_quote_funds = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.vp_quote_funds, "field 'vp_quote_funds'", ViewPager.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.space, "field 'space' and method 'onClick'");
    target.space = Utils.castView(view, com.quavivia.yingstock.R.id.space, "field 'space'", TextView.class);
    viewSpace = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards to the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.fl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    PlateDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status_bar = null;
    target.tv_title = null;
    target.tab_quote_funds = null;
    target.vp_quote_funds = null;
    target.space = null;

    // Clearing the listeners stops these views from holding the activity through them after
    // unbinding.
    viewSpace.setOnClickListener(null);
    viewSpace = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
