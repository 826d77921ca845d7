/*
 * Binds RiskWarningActivity's annotated views and click handlers. The constructor looks up each
 * required view in source, which is the decor view by default, and assigns it to the activity's
 * field. The back and search views get debouncing listeners that call onClick between tracing
 * enter and exit calls. unbind clears those fields and listeners and may run only once; a second
 * call throws IllegalStateException.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RiskWarningActivity_ViewBinding implements Unbinder {
  private RiskWarningActivity target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View backView;
  private View searchView;

  public RiskWarningActivity_ViewBinding(RiskWarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiskWarningActivity_ViewBinding(final RiskWarningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field being bound.
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mTextView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.list_empty_view, "field 'mEmptyView'", ConstraintLayout.class);
    target.tv_search_tips = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_search_tips, "field 'tv_search_tips'", TextView.class);
    target.tv_empty_tips = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_empty_tips, "field 'tv_empty_tips'", TextView.class);
    // The description names the method, so a missing view produces an error that points at
    // onClick.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // onClick makes its own enter and exit calls, so each click passes through both pairs.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.cl_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    RiskWarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any later unbind hits the exception above.
    this.target = null;

    target.mStatusBar = null;
    target.mTextView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.tv_search_tips = null;
    target.tv_empty_tips = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
