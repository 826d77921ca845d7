/*
 * Binds the video row holder's dynamic component from its inflated row, requiring that view to
 * exist with the stated type. The unbind method clears the field and may run only once; a repeat
 * call throws.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;

public class RMasterDetailVideoListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private RMasterDetailVideoListAdapter.VideoViewHolder target;

  public RMasterDetailVideoListAdapter$VideoViewHolder_ViewBinding(
      RMasterDetailVideoListAdapter.VideoViewHolder target, View source) {
    this.target = target;

    target.cp_dynamic_container = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cp_dynamic_container, "field 'cp_dynamic_container'", CommonDynamicComponent.class);
  }

  @Override
  public void unbind() {
    RMasterDetailVideoListAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind hit the check above.
    this.target = null;

    target.cp_dynamic_container = null;
  }
}
