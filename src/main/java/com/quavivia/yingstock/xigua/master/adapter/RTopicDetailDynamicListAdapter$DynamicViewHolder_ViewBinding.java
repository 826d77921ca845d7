/*
 * Connects DynamicViewHolder's cp_dynamic field to the CommonDynamicComponent with id cp_dynamic
 * inside the given view, and detaches it again in unbind. This follows the ButterKnife Unbinder
 * contract.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;

public class RTopicDetailDynamicListAdapter$DynamicViewHolder_ViewBinding implements Unbinder {
  private RTopicDetailDynamicListAdapter.DynamicViewHolder target;

  public RTopicDetailDynamicListAdapter$DynamicViewHolder_ViewBinding(
      RTopicDetailDynamicListAdapter.DynamicViewHolder target, View source) {
    this.target = target;

    target.cp_dynamic = Utils.findRequiredViewAsType(source, R.id.cp_dynamic, "field 'cp_dynamic'", CommonDynamicComponent.class);
  }

  @Override
  public void unbind() {
    RTopicDetailDynamicListAdapter.DynamicViewHolder target = this.target;
    // unbind may run only once. The target is cleared first, so a second call throws instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cp_dynamic = null;
  }
}
