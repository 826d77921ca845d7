/*
 * Looks up the views of TopicDetailActivity in a source view, stores them in the activity's
 * fields, and clears them on unbind. The one-argument constructor uses the window's decor view as
 * the source, so it must run after the activity has set its content layout. The two-argument
 * constructor does all the lookups. unbind drops the activity reference first, so a second call
 * throws instead of clearing twice.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** TopicDetailActivity Bind **/
public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private TopicDetailActivity target;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // The decor view spans the whole window, so each id below is searched across the full activity
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name goes into that error message.
    target.cp_topbar = Utils.findRequiredViewAsType(source, R.id.cp_topbar, "field 'cp_topbar'", CommonTopBarComponent.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.abl_container = Utils.findRequiredViewAsType(source, R.id.abl_container, "field 'abl_container'", AppBarLayout.class);
    target.ll_header_container = Utils.findRequiredViewAsType(source, R.id.ll_header_container, "field 'll_header_container'", LinearLayout.class);
    target.iv_bg_picture = Utils.findRequiredViewAsType(source, R.id.iv_bg_picture, "field 'iv_bg_picture'", ImageView.class);
    // tv_title and tv_description use ids from com.alrevel.share.R, not this module's R. The layout
    // must carry those ids.
    target.tv_title = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_description, "field 'tv_description'", TextView.class);
    target.cd_stock_container = Utils.findRequiredViewAsType(source, R.id.cd_stock_container, "field 'cd_stock_container'", CardView.class);
    target.rv_stock_list = Utils.findRequiredViewAsType(source, R.id.rv_stock_list, "field 'rv_stock_list'", RecyclerView.class);
    target.rv_dynamic_list = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_list, "field 'rv_dynamic_list'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A null target means unbind has already run, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // Nulling every view field drops the activity's references into the view tree.
    target.cp_topbar = null;
    target.smart_refresh = null;
    target.abl_container = null;
    target.ll_header_container = null;
    target.iv_bg_picture = null;
    target.tv_title = null;
    target.tv_description = null;
    target.cd_stock_container = null;
    target.rv_stock_list = null;
    target.rv_dynamic_list = null;
    target.tvMore = null;
  }
}
