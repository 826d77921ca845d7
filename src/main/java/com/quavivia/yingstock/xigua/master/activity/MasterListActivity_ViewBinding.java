/*
 * Butter Knife binding for the master list screen: the constructor resolves the top bar, refresh
 * layout and list by id and stores them in the activity, throwing if any is missing or of another
 * type. unbind nulls them and throws if it is called a second time.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterListActivity_ViewBinding implements Unbinder {
  private MasterListActivity target;

  public MasterListActivity_ViewBinding(MasterListActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MasterListActivity_ViewBinding(MasterListActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", CommonTopBarComponent.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_master_list = Utils.findRequiredViewAsType(source, R.id.rv_master_list, "field 'rv_master_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.smart_refresh = null;
    target.rv_master_list = null;
  }
}
