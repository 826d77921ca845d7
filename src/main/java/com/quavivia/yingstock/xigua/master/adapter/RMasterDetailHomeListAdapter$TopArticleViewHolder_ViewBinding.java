/*
 * Stores the single dynamic-content component of a pinned-article row in its holder and releases
 * it on unbind, which throws if the bindings were already cleared.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;

public class RMasterDetailHomeListAdapter$TopArticleViewHolder_ViewBinding implements Unbinder {
    private RMasterDetailHomeListAdapter.TopArticleViewHolder target;

    public RMasterDetailHomeListAdapter$TopArticleViewHolder_ViewBinding(RMasterDetailHomeListAdapter.TopArticleViewHolder target,
        View source) {
      this.target = target;

      // If the id is not found in the source view, the lookup fails with a message naming the
      // field.
      target.cp_hot_dynamic = Utils.findRequiredViewAsType(source, R.id.cp_hot_dynamic, "field 'cp_hot_dynamic'", CommonDynamicComponent.class);
    }

    @Override
    public void unbind() {
      RMasterDetailHomeListAdapter.TopArticleViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.cp_hot_dynamic = null;
    }
  }
