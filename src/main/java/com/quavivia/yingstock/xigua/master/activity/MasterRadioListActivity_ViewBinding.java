/*
 * Binds the seven views of the radio list screen's layout into the package-visible fields of
 * MasterRadioListActivity, and unbind clears them again; no click listeners are set here.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.MasterDetailHeaderComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterRadioListActivity_ViewBinding implements Unbinder {
  private MasterRadioListActivity activity;

  public MasterRadioListActivity_ViewBinding(MasterRadioListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when its id is missing or the view is not of the requested class, so a
   * layout change that drops one of these ids fails at bind time.
   */
  public MasterRadioListActivity_ViewBinding(MasterRadioListActivity target, View source) {
    this.activity = target;

    target.cp_topbar = Utils.findRequiredViewAsType(source, R.id.cp_topbar, "field 'cp_topbar'", CommonTopBarComponent.class);

    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.cp_info = Utils.findRequiredViewAsType(source, R.id.cp_info, "field 'cp_info'", MasterDetailHeaderComponent.class);
    target.tv_radio_count = Utils.findRequiredViewAsType(source, R.id.tv_radio_count, "field 'tv_radio_count'", TextView.class);

    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Clearing activity before touching the fields means a second unbind call throws instead of
    // running again.
    MasterRadioListActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.cp_topbar = null;

    target.app_bar_layout = null;
    target.toolbar = null;

    target.refresh_layout = null;
    target.cp_info = null;
    target.tv_radio_count = null;

    target.vp_container = null;
  }
}
