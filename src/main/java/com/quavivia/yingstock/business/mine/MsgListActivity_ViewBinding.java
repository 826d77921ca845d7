/*
 * Binds MsgListActivity's view fields and its back-button click handler when constructed, and
 * releases them in unbind. The one-argument constructor searches the activity's decor view, while
 * the two-argument one searches the given root. A required view that is missing makes the lookup
 * fail. unbind clears the fields and the click listener and may run only once.
 */
package com.quavivia.yingstock.business.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  /**
   * Kept so that unbind can detach the click listener set on this view.
   */
  private View viewBackTv;

  public MsgListActivity_ViewBinding(MsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.smart_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    viewBackTv = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // onClick, with instrumentation hooks around the call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    MsgListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleTv = null;
    target.mRefreshLayout = null;
    target.mListView = null;

    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
  }
}
