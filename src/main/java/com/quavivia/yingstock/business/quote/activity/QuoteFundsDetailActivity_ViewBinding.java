/*
 * Connects QuoteFundsDetailActivity's annotated view fields and back-button handler to the
 * inflated layout, and undoes that in unbind. The constructor looks up each view under the given
 * root. unbind nulls those fields and detaches the listener, and it throws if called a second
 * time.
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

public class QuoteFundsDetailActivity_ViewBinding implements Unbinder {
  private QuoteFundsDetailActivity target;

  private View flBackView;

  public QuoteFundsDetailActivity_ViewBinding(QuoteFundsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public QuoteFundsDetailActivity_ViewBinding(QuoteFundsDetailActivity target, View source) {
    this.target = target;

    // A missing view throws, and the quoted text names the field in the message.
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    target.tv_title = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab_quote_funds = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tab_quote_funds, "field 'tab_quote_funds'", TabLayout.class);
    target.vp_quote_funds = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.vp_quote_funds, "field 'vp_quote_funds'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.fl_back, "method 'onClick'");
    flBackView = view;
    // The debouncing listener ignores repeated clicks in quick succession and forwards the rest to
    // the activity's onClick, wrapped in the tracing hooks.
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
    QuoteFundsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.view_status_bar = null;
    target.tv_title = null;
    target.tab_quote_funds = null;
    target.vp_quote_funds = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
