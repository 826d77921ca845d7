/*
 * Finds the eleven views of the topic screen in a root view, assigns them to the activity's
 * fields, and clears those fields on unbind. Each lookup throws when the id is missing from the
 * layout or the view has another type. A layout that drops or retypes one of these views therefore
 * fails as soon as the binding is built.
 */
package com.quavivia.yingstock.xigua.headline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  public SpecialActivity_ViewBinding(SpecialActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, 2131298621, "field 'topbar'", CommonTopBarComponent.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, 2131296377, "field 'app_bar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131298615, "field 'toolbar'", Toolbar.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, 2131298357, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recycler_view_second_column = Utils.findRequiredViewAsType(source, R.id.recycler_view_second_column, "field 'recycler_view_second_column'", RecyclerView.class);
    target.recycler_view_article = Utils.findRequiredViewAsType(source, R.id.recycler_view_article, "field 'recycler_view_article'", RecyclerView.class);
    target.layout_constraint = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'layout_constraint'", ConstraintLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.layout_scrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'layout_scrollview'", NestedScrollView.class);
    // The title view's id comes from another module's R class, matching the field's annotation in
    // the activity.
    target.tv_title = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice. After unbind, the activity's
    // view fields are null; the scroll listener's null checks on iv_img and topbar cover that
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.app_bar_layout = null;
    target.toolbar = null;
    target.smart_refresh = null;
    target.recycler_view_second_column = null;
    target.recycler_view_article = null;
    target.layout_constraint = null;
    target.iv_img = null;
    target.layout_scrollview = null;
    target.tv_title = null;
    target.tv_des = null;
  }
}
