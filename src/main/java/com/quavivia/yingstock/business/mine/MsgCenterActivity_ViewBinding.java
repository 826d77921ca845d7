/*
 * Binds MsgCenterActivity's status bar, title, refresh layout, list and empty view, and routes
 * back_tv clicks to its onClick. It follows ButterKnife's Unbinder contract: the constructor finds
 * each required view under a root and throws if one is missing, and unbind, allowed only once,
 * clears the fields and detaches the listener.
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

public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  private View viewBack;

  /**
   * Uses the window's decor view as the search root, so the layout must be inflated first.
   */
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.list_view, "field 'mListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.msg_empty_view, "field 'mEmptyView'", TextView.class);
    // back_tv is bound for clicks only, with no activity field. viewBack is the only handle unbind
    // has to remove its listener.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    viewBack = view;
    // The debounced listener forwards to target.onClick, which finishes the activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    MsgCenterActivity target = this.target;
    // target is nulled right after this check, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleTv = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.mEmptyView = null;

    // Removing the listener drops its captured reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
