/*
 * Binds the activity's three view fields by id from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root. Each lookup fails, naming
 * the quoted field, when the view is missing or has the wrong type. unbind may run once, and a
 * second call throws.
 */
package com.quavivia.yingstock.xigua.live;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WatermelonLiveActivity_ViewBinding implements Unbinder {
  private WatermelonLiveActivity target;

  public WatermelonLiveActivity_ViewBinding(WatermelonLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatermelonLiveActivity_ViewBinding(WatermelonLiveActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WatermelonLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.recycler_view = null;
    target.iv_back = null;
    target.mRefreshLayout = null;
  }
}
