/*
 * Connects StarDiagnoseActivity's view fields to the views in its layout and sends clicks on three
 * views to the activity's onClick. The constructor looks up each id under the source root and
 * throws if a view is missing or has the wrong type. It keeps the three clickable views in fields
 * so unbind can detach their listeners. unbind clears the target reference first, then nulls every
 * bound field and each stored listener, so a second call throws IllegalStateException instead of
 * running again.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.widget.DiagnoseStockNumberView;
import com.quavivia.yingstock.xigua.widget.StockFractionProgressView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StarDiagnoseActivity_ViewBinding implements Unbinder {
  private StarDiagnoseActivity target;

  /**
   * Kept only so unbind can remove the click listener from tv_launch_to_detail; the activity's
   * field points at the same view object.
   */
  private View viewLaunchToDetail;

  /**
   * ll_diagnose_stock has no activity field, so this reference is the only way unbind can clear
   * its listener.
   */
  private View viewDiagnoseStockLayout;

  /**
   * Same role as viewDiagnoseStockLayout, for tv_diagnose_stock, which is also bound only for
   * clicks.
   */
  private View viewDiagnoseStock;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups throw.
   */
  public StarDiagnoseActivity_ViewBinding(StarDiagnoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarDiagnoseActivity_ViewBinding(final StarDiagnoseActivity target, View source) {
    this.target = target;

    View view;
    target.cp_diagnose_topbar = Utils.findRequiredViewAsType(source, R.id.cp_diagnose_topbar, "field 'cp_diagnose_topbar'", CommonTopBarComponent.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.abl_container = Utils.findRequiredViewAsType(source, R.id.abl_container, "field 'abl_container'", AppBarLayout.class);
    target.view_top_bg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'view_top_bg'");
    target.ll_diagnose_detail_container = Utils.findRequiredViewAsType(source, R.id.ll_diagnose_detail_container, "field 'll_diagnose_detail_container'", LinearLayout.class);
    target.cd_stock_container = Utils.findRequiredViewAsType(source, R.id.cd_stock_container, "field 'cd_stock_container'", CardView.class);
    target.rv_diagnose_list = Utils.findRequiredViewAsType(source, R.id.rv_diagnose_list, "field 'rv_diagnose_list'", RecyclerView.class);
    target.tv_stock_name_and_float = Utils.findRequiredViewAsType(source, R.id.tv_stock_name_and_float, "field 'tv_stock_name_and_float'", TextView.class);
    // This id comes from com.alrevel.share.R, not this module's R. Swapping the R class gives a
    // different id and the lookup fails.
    target.tv_description = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_description, "field 'tv_description'", TextView.class);
    // Looked up as a plain View first so the same object can take the click listener, then cast
    // for the field; the description names both uses so an error points at either.
    view = Utils.findRequiredView(source, R.id.tv_launch_to_detail, "field 'tv_launch_to_detail' and method 'onClick'");
    target.tv_launch_to_detail = Utils.castView(view, R.id.tv_launch_to_detail, "field 'tv_launch_to_detail'", TextView.class);
    viewLaunchToDetail = view;
    // Each listener drops repeat clicks that arrive in quick succession, then hands the view to
    // target.onClick between instrumentation enter and exit calls; all three click views share
    // that one handler, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      {NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
      }NBSActionInstrumentation.onClickEventExit();}
    });
    target.cp_fraction_progress = Utils.findRequiredViewAsType(source, R.id.cp_fraction_progress, "field 'cp_fraction_progress'", StockFractionProgressView.class);
    target.tv_detail_fraction = Utils.findRequiredViewAsType(source, R.id.tv_detail_fraction, "field 'tv_detail_fraction'", TextView.class);
    target.cp_number_view = Utils.findRequiredViewAsType(source, R.id.cp_number_view, "field 'cp_number_view'", DiagnoseStockNumberView.class);
    target.tv_today_diagnose_count = Utils.findRequiredViewAsType(source, R.id.tv_today_diagnose_count, "field 'tv_today_diagnose_count'", TextView.class);
    // Bound only for its click, yet still required: a layout without ll_diagnose_stock throws here
    // even though no field needs it.
    view = Utils.findRequiredView(source, R.id.ll_diagnose_stock, "method 'onClick'");
    viewDiagnoseStockLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      {NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
      }NBSActionInstrumentation.onClickEventExit();}
    });
    view = Utils.findRequiredView(source, R.id.tv_diagnose_stock, "method 'onClick'");
    viewDiagnoseStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      {NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
      }NBSActionInstrumentation.onClickEventExit();}
    });
  }

  @Override
  public void unbind() {
    StarDiagnoseActivity target = this.target;
    // Because target is nulled before anything else, a second unbind fails at this check rather
    // than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cp_diagnose_topbar = null;
    target.refresh_layout = null;
    target.abl_container = null;
    target.view_top_bg = null;
    target.ll_diagnose_detail_container = null;
    target.cd_stock_container = null;
    target.rv_diagnose_list = null;
    target.tv_stock_name_and_float = null;
    target.tv_description = null;
    target.tv_launch_to_detail = null;
    target.cp_fraction_progress = null;
    target.tv_detail_fraction = null;
    target.cp_number_view = null;
    target.tv_today_diagnose_count = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // from the view.
    viewLaunchToDetail.setOnClickListener(null);
    viewLaunchToDetail = null;
    viewDiagnoseStockLayout.setOnClickListener(null);
    viewDiagnoseStockLayout = null;
    viewDiagnoseStock.setOnClickListener(null);
    viewDiagnoseStock = null;
  }

}
