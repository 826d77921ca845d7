/*
 * Connects VideoCommentFragmentDialog's view fields and click handlers to a layout tree and later
 * releases them. The constructor looks up each required view in source by id and assigns it to the
 * dialog's package-private fields. Clicks on btn_sendmsg and tv_comment_close both go to
 * target.onClick through debouncing listeners wrapped in instrumentation calls. The two clickable
 * views are kept so unbind can remove their listeners; unbind works once and throws on a second
 * call.
 */
package com.quavivia.yingstock.xigua.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentFragmentDialog_ViewBinding implements Unbinder {
  private VideoCommentFragmentDialog target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewSendMsg;

  private View viewCommentClose;

  public VideoCommentFragmentDialog_ViewBinding(VideoCommentFragmentDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the id is missing from source, so the layout
    // must contain every one of these views.
    target.tv_video_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_video_comment_num, "field 'tv_video_comment_num'", TextView.class);
    target.iv_video_comment_close = Utils.findRequiredViewAsType(source, R.id.iv_video_comment_close, "field 'iv_video_comment_close'", ImageView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.live_input_text = Utils.findRequiredViewAsType(source, R.id.live_input_text, "field 'live_input_text'", EditText.class);
    // Fetched once as a plain View so the same reference can be cast to the TextView field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_sendmsg, "field 'btn_sendmsg' and method 'onClick'");
    target.btn_sendmsg = Utils.castView(view, R.id.btn_sendmsg, "field 'btn_sendmsg'", TextView.class);
    viewSendMsg = view;
    // The debouncing listener drops rapid repeat clicks, so one fast double tap on send posts only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            NBSActionInstrumentation.onClickEventEnter(clicked, this);
            target.onClick(clicked);
            NBSActionInstrumentation.onClickEventExit();
          }
        });
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.layout_rv = Utils.findRequiredViewAsType(source, R.id.layout_rv, "field 'layout_rv'", ConstraintLayout.class);
    // tv_comment_close gets only a click handler and no field, while iv_video_comment_close above
    // gets a field and no handler.
    view = Utils.findRequiredView(source, R.id.tv_comment_close, "method 'onClick'");
    viewCommentClose = view;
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
    VideoCommentFragmentDialog target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_video_comment_num = null;
    target.iv_video_comment_close = null;
    target.rv_comment = null;
    target.live_input_text = null;
    target.btn_sendmsg = null;
    target.smart_refresh = null;
    target.layout_rv = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listeners.
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewCommentClose.setOnClickListener(null);
    viewCommentClose = null;
  }
}
