/*
 * Looks up the four views of the sub-category screen in a root view, assigns them to the
 * activity's fields, and clears those fields again on unbind.
 */
package com.quavivia.yingstock.xigua.headline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondProgramActivity_ViewBinding implements Unbinder {
  private SecondProgramActivity target;

  public SecondProgramActivity_ViewBinding(SecondProgramActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SecondProgramActivity_ViewBinding(SecondProgramActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type, so a
    // layout change fails here immediately.
    target.smart_refresh = Utils.findRequiredViewAsType(source, 2131298357, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_article_list = Utils.findRequiredViewAsType(source, R.id.rv_article_list, "field 'rv_article_list'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondProgramActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_article_list = null;
    target.iv_back = null;
    target.tv_title_name = null;
  }
}
