/*
 * Connects ScienceDetailActivity's status-bar view, title text and back-button handler to the
 * inflated layout, and clears them in unbind, which throws if called twice.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.plhb.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ScienceDetailActivity_ViewBinding implements Unbinder {
  private ScienceDetailActivity target;

  private View flBackView;

  public ScienceDetailActivity_ViewBinding(ScienceDetailActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScienceDetailActivity_ViewBinding(ScienceDetailActivity target, View source) {
    this.target = target;

    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    target.tv_title = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // Repeated clicks in quick succession are ignored; the rest go to the activity's onClick,
    // wrapped in the tracing hooks.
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
    ScienceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status_bar = null;
    target.tv_title = null;

    // Detaching the listener removes the view's hold on the activity, which the listener captured.
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
