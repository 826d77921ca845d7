/*
 * Binds the activity's six annotated view fields to the views with the matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * while the two-argument form searches any given root view. The target is kept so that unbind can
 * null each field and then drop its own reference.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.MasterDetailHeaderComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterVideoListActivity_ViewBinding implements Unbinder {
  private MasterVideoListActivity target;

  public MasterVideoListActivity_ViewBinding(MasterVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MasterVideoListActivity_ViewBinding(MasterVideoListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout must contain all six views.
    target.cp_topbar = Utils.findRequiredViewAsType(source, R.id.cp_topbar, "field 'cp_topbar'", CommonTopBarComponent.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.cp_info = Utils.findRequiredViewAsType(source, R.id.cp_info, "field 'cp_info'", MasterDetailHeaderComponent.class);
    target.rv_video_list = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterVideoListActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cp_topbar = null;
    target.app_bar_layout = null;
    target.toolbar = null;
    target.refresh_layout = null;
    target.cp_info = null;
    target.rv_video_list = null;
  }
}
