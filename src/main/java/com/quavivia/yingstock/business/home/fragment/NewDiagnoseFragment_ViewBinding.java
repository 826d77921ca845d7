/*
 * Connects a NewDiagnoseFragment to its layout. The constructor fills fifteen view fields on the
 * fragment and wires six clickable views to its single onViewClicked method, and unbind nulls
 * those fields and removes the six listeners. Every lookup is required, so a layout that misses
 * any of these ids fails while binding. Four of the clickable views, layout_customer,
 * attention_more_tv, risk_more_tv and organ_desc_btn, have no field on the fragment and are
 * reachable only through the references kept here. Each click runs the fragment's handler between
 * instrumentation enter and exit calls.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewDiagnoseFragment_ViewBinding implements Unbinder {
  private NewDiagnoseFragment target;

  /**
   * These six view references exist so unbind can clear the click listeners, and they match the
   * six views wired in the constructor, in order.
   */
  private View llDiagnoseLiangziView;

  private View llDiagnoseMingxingView;

  private View layoutCustomerView;

  private View attentionMoreView;

  private View riskMoreView;

  private View organDescView;

  /**
   * target is final so the anonymous listeners can call into it, and they hold the fragment until
   * unbind clears the listeners.
   */
  public NewDiagnoseFragment_ViewBinding(final NewDiagnoseFragment target, View source) {
    this.target = target;

    View view;
    // This id comes from the com.quavivia.plhb R class, not this module's R, so the layout must
    // contain a view under that id.
    target.view_status_bar = Utils.findRequiredView(source, com.quavivia.plhb.R.id.view_status_bar, "field 'view_status_bar'");
    // findRequiredViewAsType both finds and casts the view, so a view of the wrong type under this
    // id fails here just as a missing one does.
    target.mRedView = Utils.findRequiredViewAsType(source, R.id.red_point_view, "field 'mRedView'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_new_diagnose, "field 'mBanner'", Banner.class);
    target.nestScrollDiagnose = Utils.findRequiredViewAsType(source, R.id.nest_scroll_diagnose, "field 'nestScrollDiagnose'", NestedScrollView.class);
    target.refreshNewDiagnose = Utils.findRequiredViewAsType(source, R.id.refresh_new_diagnose, "field 'refreshNewDiagnose'", SmartRefreshLayout.class);
    target.ivLiangziMore = Utils.findRequiredViewAsType(source, R.id.iv_liangzi_more, "field 'ivLiangziMore'", ImageView.class);
    // The message names both the field and the method because this one view feeds both the
    // llDiagnoseLiangzi field and the click handler, so a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.ll_diagnose_liangzi, "field 'llDiagnoseLiangzi' and method 'onViewClicked'");
    target.llDiagnoseLiangzi = Utils.castView(view, R.id.ll_diagnose_liangzi, "field 'llDiagnoseLiangzi'", LinearLayout.class);
    llDiagnoseLiangziView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the next main-thread pass, and every such listener shares that gate, so a
    // fast second tap on any of the six views is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // All six listeners call the same onViewClicked and pass the clicked view, so the fragment
        // must tell them apart by that view.
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rvDiagnoseLiangzi = Utils.findRequiredViewAsType(source, R.id.rv_diagnose_liangzi, "field 'rvDiagnoseLiangzi'", RecyclerView.class);
    target.ivMingxingMore = Utils.findRequiredViewAsType(source, R.id.iv_mingxing_more, "field 'ivMingxingMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_diagnose_mingxing, "field 'llDiagnoseMingxing' and method 'onViewClicked'");
    target.llDiagnoseMingxing = Utils.castView(view, R.id.ll_diagnose_mingxing, "field 'llDiagnoseMingxing'", LinearLayout.class);
    llDiagnoseMingxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rvDiagnoseStar = Utils.findRequiredViewAsType(source, R.id.rv_diagnose_star, "field 'rvDiagnoseStar'", RecyclerView.class);
    target.mOrganAttentionRv = Utils.findRequiredViewAsType(source, R.id.organ_attention_rv, "field 'mOrganAttentionRv'", RecyclerView.class);
    target.ll_risk_warning_container = Utils.findRequiredViewAsType(source, R.id.ll_risk_warning_container, "field 'll_risk_warning_container'", LinearLayout.class);
    target.mRiskWarningRv = Utils.findRequiredViewAsType(source, R.id.risk_warning_rv, "field 'mRiskWarningRv'", RecyclerView.class);
    target.rv_scenes = Utils.findRequiredViewAsType(source, R.id.rv_scenes, "field 'rv_scenes'", RecyclerView.class);
    // This view is only a click target: the fragment has no field for layout_customer, so
    // layoutCustomerView is its sole reference.
    view = Utils.findRequiredView(source, R.id.layout_customer, "method 'onViewClicked'");
    layoutCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_more_tv, "method 'onViewClicked'");
    attentionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.risk_more_tv, "method 'onViewClicked'");
    riskMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.organ_desc_btn, "method 'onViewClicked'");
    organDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    NewDiagnoseFragment target = this.target;
    // This fails on a second call, since target is cleared first, and everything after it uses the
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status_bar = null;
    target.mRedView = null;
    target.mBanner = null;
    target.nestScrollDiagnose = null;
    target.refreshNewDiagnose = null;
    target.ivLiangziMore = null;
    target.llDiagnoseLiangzi = null;
    target.rvDiagnoseLiangzi = null;
    target.ivMingxingMore = null;
    target.llDiagnoseMingxing = null;
    target.rvDiagnoseStar = null;
    target.mOrganAttentionRv = null;
    target.ll_risk_warning_container = null;
    target.mRiskWarningRv = null;
    target.rv_scenes = null;

    // Listeners are removed through the views this class kept, not through the fragment's fields,
    // which are already null at this point.
    llDiagnoseLiangziView.setOnClickListener(null);
    llDiagnoseLiangziView = null;
    llDiagnoseMingxingView.setOnClickListener(null);
    llDiagnoseMingxingView = null;
    layoutCustomerView.setOnClickListener(null);
    layoutCustomerView = null;
    attentionMoreView.setOnClickListener(null);
    attentionMoreView = null;
    riskMoreView.setOnClickListener(null);
    riskMoreView = null;
    organDescView.setOnClickListener(null);
    organDescView = null;
  }
}
