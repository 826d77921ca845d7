/*
 * Binds the select-stock activity's views for ButterKnife: the constructor looks each view up by
 * id under a root view, casts it and stores it in the activity's fields, and routes clicks on the
 * goto-tool layout to the activity's onClick. unbind reverses this, nulling every bound field and
 * detaching the click listener, and it may run only once per binding.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SelectStockActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; nulling it there is what marks the binding as cleared.
   */
  private SelectStockActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View layoutGotoTool;

  public SelectStockActivity_ViewBinding(SelectStockActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectStockActivity_ViewBinding(final SelectStockActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar_common, "field 'topbar'", CommonTopBarComponent.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler_view_article = Utils.findRequiredViewAsType(source, R.id.recycler_view_article, "field 'recycler_view_article'", RecyclerView.class);
    target.layout_constraint = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'layout_constraint'", ConstraintLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.layout_scrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'layout_scrollview'", NestedScrollView.class);
    target.layout_view_two = Utils.findRequiredViewAsType(source, R.id.layout_view_two, "field 'layout_view_two'", LinearLayout.class);
    target.layout_view_one = Utils.findRequiredViewAsType(source, R.id.layout_view_one, "field 'layout_view_one'", FrameLayout.class);
    target.topbar_two = Utils.findRequiredViewAsType(source, R.id.topbar_two, "field 'topbar_two'", CommonTopBarComponent.class);
    view = Utils.findRequiredView(source, R.id.layout_goto_tool, "method 'onClick'");
    layoutGotoTool = view;
    // The debouncing listener drops extra taps that arrive before the previous one is handled; the
    // instrumentation enter and exit calls bracket the activity's handler.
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
    SelectStockActivity target = this.target;
    // A second unbind throws instead of running on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.app_bar_layout = null;
    target.toolbar = null;
    target.recycler_view_article = null;
    target.layout_constraint = null;
    target.iv_img = null;
    target.layout_scrollview = null;
    target.layout_view_two = null;
    target.layout_view_one = null;
    target.topbar_two = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    layoutGotoTool.setOnClickListener(null);
    layoutGotoTool = null;
  }
}
