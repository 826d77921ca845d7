/*
 * Connects a fragment to its inflated layout. The constructor looks up the refresh container and
 * the audio list by id, casts each one and stores it in the fragment's fields. unbind() then
 * clears both fields and drops the fragment.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterDetailAudioFragment_ViewBinding implements Unbinder {
  private MasterDetailAudioFragment target;

  public MasterDetailAudioFragment_ViewBinding(MasterDetailAudioFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_audio_list = Utils.findRequiredViewAsType(source, R.id.rv_audio_list, "field 'rv_audio_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterDetailAudioFragment target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_audio_list = null;
  }
}
