/*
 * Connects PlateListFragment to its layout: it looks up the title, list and two sort headers in
 * the source view and assigns them to the fragment's fields. Clicks on both headers and the back
 * button go to the fragment's onClick through a DebouncingOnClickListener, wrapped in click
 * instrumentation. The clickable views are kept so that unbind can clear their listeners and the
 * fragment fields; a second unbind throws IllegalStateException.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PlateListFragment_ViewBinding implements Unbinder {
  private PlateListFragment target;

  /**
   * Each of these is held only so unbind can detach its click listener.
   */
  private View viewZdf;

  private View viewFundInto;

  private View viewBack;

  public PlateListFragment_ViewBinding(final PlateListFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent or the view has the wrong type, so
    // layout mismatches fail at bind time.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleView'", TextView.class);
    target.rv_plate_list = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.rv_plate_list, "field 'rv_plate_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.zdf, "field 'zdf' and method 'onClick'");
    target.zdf = Utils.castView(view, com.quavivia.yingstock.R.id.zdf, "field 'zdf'", TextView.class);
    viewZdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_fund_into, "field 'tv_fund_into' and method 'onClick'");
    target.tv_fund_into = Utils.castView(view, com.quavivia.yingstock.R.id.tv_fund_into, "field 'tv_fund_into'", TextView.class);
    viewFundInto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The back button gets a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    viewBack = view;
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
    PlateListFragment target = this.target;
    // Nulling target first makes any later unbind call fail rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.rv_plate_list = null;
    target.zdf = null;
    target.tv_fund_into = null;

    viewZdf.setOnClickListener(null);
    viewZdf = null;
    viewFundInto.setOnClickListener(null);
    viewFundInto = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
