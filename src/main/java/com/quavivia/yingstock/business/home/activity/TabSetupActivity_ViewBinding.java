/*
 * Connects TabSetupActivity's view fields and click handler to views found in a layout, and later
 * releases them. The constructor looks up each required view in the source hierarchy and fills the
 * status bar, title, right button and drag grid fields. It routes clicks on right_tv, back_tv and
 * save_btn through debouncing listeners to target.onClick. unbind reverses all of this once.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.business.home.views.DragGridView;
import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class TabSetupActivity_ViewBinding implements Unbinder {
  private TabSetupActivity target;

  private View rightView;

  private View backView;

  private View saveView;

  public TabSetupActivity_ViewBinding(TabSetupActivity target) {
    // The decor view is the lookup root, so the activity's views must already be in its window or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TabSetupActivity_ViewBinding(final TabSetupActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent, so a layout missing any
    // of these views stops binding here.
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mTitleView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleView'", TextView.class);
    // right_tv is both a field and a click target, so it is found once, cast for the field and
    // kept in rightView for unbind.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.right_tv, "field 'mRightView' and method 'onClick'");
    target.mRightView = Utils.castView(view, com.quavivia.yingstock.R.id.right_tv, "field 'mRightView'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These hooks wrap target.onClick, which reports its own enter and exit as well, so each
        // click is recorded at both levels.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mDragGridView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.drag_grid_view, "field 'mDragGridView'", DragGridView.class);
    // back_tv and save_btn are click-only and are kept solely so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.save_btn, "method 'onClick'");
    saveView = view;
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
    TabSetupActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleView = null;
    target.mRightView = null;
    target.mDragGridView = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // classes.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
