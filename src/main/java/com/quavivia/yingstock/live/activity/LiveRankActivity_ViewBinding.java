/*
 * Binds LiveRankActivity's list view and its back-icon click, and releases both in unbind.
 */
package com.quavivia.yingstock.live.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LiveRankActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private LiveRankActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so both ids must be in the activity's
   * content.
   */
  public LiveRankActivity_ViewBinding(LiveRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveRankActivity_ViewBinding(final LiveRankActivity target, View source) {
    this.target = target;

    View view;
    target.rvLiveRank = Utils.findRequiredViewAsType(source, R.id.rv_live_rank, "field 'rvLiveRank'", RecyclerView.class);
    // The back view has no activity field; backView keeps it only so unbind can remove its
    // listener, and its clicks go to the no-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back_rank, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRankActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLiveRank = null;

    // Removing the listener releases the anonymous listener that captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
