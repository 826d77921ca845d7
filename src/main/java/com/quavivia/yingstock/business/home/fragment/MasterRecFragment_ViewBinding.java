/*
 * Connects MasterRecFragment's recycler field to R.id.rv_master_rec in an inflated layout, and
 * clears it on unbind.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;

public class MasterRecFragment_ViewBinding implements Unbinder {
  private MasterRecFragment target;

  public MasterRecFragment_ViewBinding(MasterRecFragment target, View source) {
    this.target = target;

    // Throws when the view is missing from the layout or is not a RecyclerView.
    target.rvMasterRec = Utils.findRequiredViewAsType(source, R.id.rv_master_rec, "field 'rvMasterRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterRecFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMasterRec = null;
  }
}
