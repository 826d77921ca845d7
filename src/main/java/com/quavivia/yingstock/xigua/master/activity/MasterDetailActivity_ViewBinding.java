/*
 * Butter Knife binding for the master detail screen. The constructor looks up each view by id
 * under source, checks its type and stores it in the matching activity field.
 * Utils.findRequiredViewAsType throws if a view is absent or of another type, so the layout must
 * contain every id listed. fl_live_container also gets a click listener that forwards to the
 * activity's onClick; that view is kept in viewFlLiveContainer so unbind can detach the listener.
 * unbind nulls every field and may be called only once.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.MasterDetailHeaderComponent;
import com.quavivia.yingstock.xigua.component.MasterDetailIntroductionComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterDetailActivity_ViewBinding implements Unbinder {
  private MasterDetailActivity target;

  private View viewFlLiveContainer;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or every lookup fails.
   */
  public MasterDetailActivity_ViewBinding(MasterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MasterDetailActivity_ViewBinding(final MasterDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", CommonTopBarComponent.class);
    target.coordinator_layout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", CoordinatorLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.cp_info = Utils.findRequiredViewAsType(source, R.id.cp_info, "field 'cp_info'", MasterDetailHeaderComponent.class);
    target.cp_introduction = Utils.findRequiredViewAsType(source, R.id.cp_introduction, "field 'cp_introduction'", MasterDetailIntroductionComponent.class);
    target.tab_navigation = Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tab_navigation'", TabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    // The plain View is fetched first and cast separately because the same object is needed both
    // as the typed field and as the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.fl_live_container, "field 'fl_live_container' and method 'onClick'");
    target.fl_live_container = Utils.castView(view, R.id.fl_live_container, "field 'fl_live_container'", FrameLayout.class);
    // Kept only so unbind can remove the listener; the activity field itself is cleared there too.
    viewFlLiveContainer = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, so rapid taps reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        // The enter and exit calls bracket target.onClick so the instrumentation attributes the
        // handler's work to this click.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.qmiv_photo = Utils.findRequiredViewAsType(source, R.id.qmiv_photo, "field 'qmiv_photo'", QMUIRadiusImageView.class);
    target.iv_live_status = Utils.findRequiredViewAsType(source, R.id.iv_live_status, "field 'iv_live_status'", ImageView.class);
    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    target.tv_live_watching_count = Utils.findRequiredViewAsType(source, R.id.tv_live_watching_count, "field 'tv_live_watching_count'", TextView.class);
    target.tv_live_description = Utils.findRequiredViewAsType(source, R.id.tv_live_description, "field 'tv_live_description'", TextView.class);
    target.ctl_header = Utils.findRequiredViewAsType(source, R.id.ctl_header, "field 'ctl_header'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    MasterDetailActivity target = this.target;
    // A second unbind finds target already null and throws, which turns a double unbind into an
    // immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any re-entrant unbind during clearing also fails the
    // check above.
    this.target = null;

    target.topbar = null;
    target.coordinator_layout = null;
    target.app_bar_layout = null;
    target.toolbar = null;
    target.refresh_layout = null;
    target.cp_info = null;
    target.cp_introduction = null;
    target.tab_navigation = null;
    target.vp_container = null;
    target.fl_live_container = null;
    target.qmiv_photo = null;
    target.iv_live_status = null;
    target.tv_live_title = null;
    target.tv_live_watching_count = null;
    target.tv_live_description = null;
    target.ctl_header = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // activity, reachable after unbind.
    viewFlLiveContainer.setOnClickListener(null);
    viewFlLiveContainer = null;
  }
}
