/*
 * Binds a JinYinBiActivity's fields to views found under a root view: one status-bar view, three
 * line charts, each with a text value, and the back container. Clicks on the back container reach
 * the activity's onClick through a listener that drops rapid repeats, with each call wrapped in
 * click-event enter and exit instrumentation. The one-argument constructor searches the window's
 * decor view. unbind clears the fields and the listener, and may run only once.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.quavivia.plhb.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class JinYinBiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private JinYinBiActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View backView;

  public JinYinBiActivity_ViewBinding(JinYinBiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JinYinBiActivity_ViewBinding(final JinYinBiActivity target, View source) {
    this.target = target;

    View view;
    // The status-bar id comes from a different R class than the other ids; a missing view fails
    // with an error naming the field.
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    target.mJYBChart = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.chart_jinyin, "field 'mJYBChart'", LineChart.class);
    target.jybValue = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_value_jyb, "field 'jybValue'", TextView.class);
    target.mJPBChart = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.chart_jinpa, "field 'mJPBChart'", LineChart.class);
    target.jpbValue = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_value_jpb, "field 'jpbValue'", TextView.class);
    target.mTDChart = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.chart_td, "field 'mTDChart'", LineChart.class);
    target.tdValue = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_value_td, "field 'tdValue'", TextView.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.fl_back, "method 'onClick'");
    backView = view;
    // The listener ignores a repeat click that arrives before the previous one has finished being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    JinYinBiActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so even a failure below leaves this
    // binding marked as cleared.
    this.target = null;

    target.view_status_bar = null;
    target.mJYBChart = null;
    target.jybValue = null;
    target.mJPBChart = null;
    target.jpbValue = null;
    target.mTDChart = null;
    target.tdValue = null;

    // Removing the listener stops a late click from calling onClick on an activity whose fields
    // are already null.
    backView.setOnClickListener(null);
    backView = null;
  }
}
