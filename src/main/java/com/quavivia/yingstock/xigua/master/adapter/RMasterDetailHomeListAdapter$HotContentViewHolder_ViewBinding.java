/*
 * Fills the three view fields of a hot-content row holder from its item view and clears them again
 * on unbind. The constructor looks each id up in the source view and casts it to the field's type,
 * and unbind nulls its own target before the fields.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;

public class RMasterDetailHomeListAdapter$HotContentViewHolder_ViewBinding implements Unbinder {
    private RMasterDetailHomeListAdapter.HotContentViewHolder target;

    public RMasterDetailHomeListAdapter$HotContentViewHolder_ViewBinding(RMasterDetailHomeListAdapter.HotContentViewHolder target,
        View source) {
      this.target = target;

      target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
      target.cp_hot_dynamic = Utils.findRequiredViewAsType(source, R.id.cp_hot_dynamic, "field 'cp_hot_dynamic'", CommonDynamicComponent.class);
      // The title id comes from another package's R class, unlike the two ids above.
      target.tv_title = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
      RMasterDetailHomeListAdapter.HotContentViewHolder target = this.target;
      // A second unbind call finds target already null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.fl_container = null;
      target.cp_hot_dynamic = null;
      target.tv_title = null;
    }
  }
