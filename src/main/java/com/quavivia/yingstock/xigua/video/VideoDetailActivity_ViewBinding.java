/*
 * Connects VideoDetailActivity's three view fields and three click targets to its layout, and
 * releases them on unbind. The lookups run against a root view, by default the window's decor
 * view. Each click target goes through a debouncing listener wrapped in instrumentation calls to
 * the same target.onClick, which must tell the views apart by id. The clickable views are kept so
 * unbind can remove their listeners.
 */
package com.quavivia.yingstock.xigua.video;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View viewLiveOffLineMore;

  private View viewVideoClose;

  private View viewKnowFirst;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the activity window's decor view as the root, so the lookups search the activity's
    // whole view tree; call it only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids fails here rather than later
    // with a null field.
    target.mVerticalViewpager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'mVerticalViewpager'", VerticalViewPager.class);
    target.layout_error = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layout_error'", ConstraintLayout.class);
    target.layout_first = Utils.findRequiredViewAsType(source, R.id.layout_first, "field 'layout_first'", ConstraintLayout.class);
    // tv_live_off_line_more, iv_video_close and tv_know_first get click handlers but no fields.
    view = Utils.findRequiredView(source, R.id.tv_live_off_line_more, "method 'onClick'");
    viewLiveOffLineMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            NBSActionInstrumentation.onClickEventEnter(clicked, this);
            target.onClick(clicked);
            NBSActionInstrumentation.onClickEventExit();
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_video_close, "method 'onClick'");
    viewVideoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            NBSActionInstrumentation.onClickEventEnter(clicked, this);
            target.onClick(clicked);
            NBSActionInstrumentation.onClickEventExit();
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_know_first, "method 'onClick'");
    viewKnowFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            NBSActionInstrumentation.onClickEventEnter(clicked, this);
            target.onClick(clicked);
            NBSActionInstrumentation.onClickEventExit();
          }
        });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewpager = null;
    target.layout_error = null;
    target.layout_first = null;

    // Listeners are removed from the kept views so they no longer reach the activity.
    viewLiveOffLineMore.setOnClickListener(null);
    viewLiveOffLineMore = null;
    viewVideoClose.setOnClickListener(null);
    viewVideoClose = null;
    viewKnowFirst.setOnClickListener(null);
    viewKnowFirst = null;
  }
}
