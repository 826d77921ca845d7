/*
 * Butter Knife binding that looks up the refresh layout and radio list by ID under the given root
 * view and stores them in the fragment's fields. unbind clears the same fields.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterHomeRadioFragment_ViewBinding implements Unbinder {
  private MasterHomeRadioFragment target;

  /**
   * findRequiredViewAsType throws if a view with the ID is missing or has another type, so
   * construction fails instead of leaving a null field.
   */
  public MasterHomeRadioFragment_ViewBinding(MasterHomeRadioFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_radio_list = Utils.findRequiredViewAsType(source, R.id.rv_radio_list, "field 'rv_radio_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterHomeRadioFragment target = this.target;
    // A second unbind call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_radio_list = null;
  }
}
