/*
 * Butter Knife binding that looks up the refresh layout, the album container and the two recycler
 * views by ID under the given root. It stores them in the fragment's fields and sets the same four
 * fields back to null on unbind.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterHomeTopicFragment_ViewBinding implements Unbinder {
  private MasterHomeTopicFragment target;

  public MasterHomeTopicFragment_ViewBinding(MasterHomeTopicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with the ID is missing or has another type, so a
    // layout without any of these four views fails here.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.ll_topic_album_container = Utils.findRequiredViewAsType(source, R.id.ll_topic_album_container, "field 'll_topic_album_container'", LinearLayout.class);
    target.rv_topic_picture_list = Utils.findRequiredViewAsType(source, R.id.rv_topic_picture_list, "field 'rv_topic_picture_list'", RecyclerView.class);
    target.rv_topic_list = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'rv_topic_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterHomeTopicFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.ll_topic_album_container = null;
    target.rv_topic_picture_list = null;
    target.rv_topic_list = null;
  }
}
