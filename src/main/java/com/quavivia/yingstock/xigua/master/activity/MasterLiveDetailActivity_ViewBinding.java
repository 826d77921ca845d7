/*
 * Binds the views of the live-detail screen to fields of MasterLiveDetailActivity and routes
 * clicks on seven of them to that activity's single onClick method. The constructor looks up each
 * id under the given root view and stores the views that get listeners in this object's own
 * fields. unbind uses those fields to detach the listeners after it has cleared the activity's
 * view fields. Construction must come after the layout is in place, and unbind may run only once
 * per instance.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class MasterLiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, and the flag that marks this binding as live; unbind sets it to null, and
   * a second unbind call then throws.
   */
  private MasterLiveDetailActivity activity;

  /**
   * Kept apart from the activity's own field so that unbind can still reach the view to remove its
   * listener after it has nulled the activity fields.
   */
  private View llMasterInfoContainer;

  private View ivAddAttention;

  private View ibtnVideoFullscreen;

  private View tvSendComment;

  private View tvOfflineMore;

  private View ivLiveOffClose;

  private View ivShare;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public MasterLiveDetailActivity_ViewBinding(MasterLiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source, and the description string names
   * the field or method in that error; castView also fails when the view is not of the expected
   * class.
   */
  public MasterLiveDetailActivity_ViewBinding(final MasterLiveDetailActivity activity, View source) {
    this.activity = activity;

    View view;

    activity.ll_top_bar_container = Utils.findRequiredViewAsType(source, R.id.ll_top_bar_container, "field 'll_top_bar_container'", LinearLayout.class);

    // The description mentions both the field and onClick because this one view feeds both the
    // activity field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_master_info_container, "field 'll_master_info_container' and method 'onClick'");
    activity.ll_master_info_container = Utils.castView(view, R.id.ll_master_info_container, "field 'll_master_info_container'", LinearLayout.class);
    llMasterInfoContainer = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap does not call onClick
    // twice; the anonymous class captures the activity, and the view therefore holds it until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        // Every listener in this constructor calls the same onClick, so that method must tell the
        // views apart by the id of the View it receives.
        activity.onClick(p0);

        NBSActionInstrumentation.onClickEventExit();
      }
    });

    activity.qmiv_master_photo = Utils.findRequiredViewAsType(source, R.id.qmiv_master_photo, "field 'qmiv_master_photo'", QMUIRadiusImageView.class);

    view = Utils.findRequiredView(source, R.id.iv_add_attention, "field 'iv_add_attention' and method 'onClick'");
    activity.iv_add_attention = Utils.castView(view, R.id.iv_add_attention, "field 'iv_add_attention'", ImageView.class);
    ivAddAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        activity.onClick(p0);

        NBSActionInstrumentation.onClickEventExit();
      }
    });

    activity.tv_master_name = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tv_master_name'", TextView.class);
    activity.video_root_view = Utils.findRequiredViewAsType(source, R.id.video_root_view, "field 'video_root_view'", FrameLayout.class);

    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'onClick'");
    activity.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    ibtnVideoFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        activity.onClick(p0);

        NBSActionInstrumentation.onClickEventExit();
      }
    });

    activity.sl_comment_container = Utils.findRequiredViewAsType(source, R.id.sl_comment_container, "field 'sl_comment_container'", ScrollView.class);
    activity.ll_expand_send_comment_container = Utils.findRequiredViewAsType(source, R.id.ll_expand_send_comment_container, "field 'll_expand_send_comment_container'", LinearLayout.class);
    activity.et_expand_input = Utils.findRequiredViewAsType(source, R.id.et_expand_input, "field 'et_expand_input'", EditText.class);

    view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tv_send_comment' and method 'onClick'");
    activity.tv_send_comment = Utils.castView(view, R.id.tv_send_comment, "field 'tv_send_comment'", TextView.class);
    tvSendComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        activity.onClick(p0);

        NBSActionInstrumentation.onClickEventExit();
      }
    });

    activity.cl_comment_list_container = Utils.findRequiredViewAsType(source, R.id.cl_comment_list_container, "field 'cl_comment_list_container'", ConstraintLayout.class);
    activity.rv_comment_list = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rv_comment_list'", RecyclerView.class);
    // Bound as a plain View with no type cast, so any view class in the layout is accepted for
    // this id.
    activity.view_comment_float = Utils.findRequiredView(source, R.id.view_comment_float, "field 'view_comment_float'");
    activity.tx_video_player_view = Utils.findRequiredViewAsType(source, R.id.tx_video_player_view, "field 'tx_video_player_view'", TXCloudVideoView.class);
    activity.fl_live_container = Utils.findRequiredViewAsType(source, R.id.fl_live_container, "field 'fl_live_container'", FrameLayout.class);
    activity.iv_gif_live_loading = Utils.findRequiredViewAsType(source, R.id.iv_gif_live_loading, "field 'iv_gif_live_loading'", ImageView.class);
    activity.iv_live_off_line = Utils.findRequiredViewAsType(source, R.id.iv_live_off_line, "field 'iv_live_off_line'", ImageView.class);
    activity.tv_live_off_line = Utils.findRequiredViewAsType(source, R.id.tv_live_off_line, "field 'tv_live_off_line'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_live_off_line_more, "field 'tv_live_off_line_more' and method 'onClick'");
    activity.tv_live_off_line_more = Utils.castView(view, R.id.tv_live_off_line_more, "field 'tv_live_off_line_more'", TextView.class);
    tvOfflineMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        activity.onClick(p0);

        NBSActionInstrumentation.onClickEventExit();
      }
    });

    // iv_live_close is looked up only for its click and gets no field on the activity, so this
    // binding's own reference is the only way to detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onClick'");
    ivLiveOffClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        activity.onClick(p0);

        NBSActionInstrumentation.onClickEventExit();
      }
    });

    // iv_share, like iv_live_close, has no activity field and exists here only to forward clicks.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);

        activity.onClick(p0);

        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first, so that the null check and the clearing of this.activity happen
    // before any field is touched; a repeated call then fails fast instead of clearing the fields
    // a second time.
    MasterLiveDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls all twenty view fields the constructor set on the activity, so the activity no longer
    // refers to the detached layout.
    activity.ll_top_bar_container = null;
    activity.ll_master_info_container = null;
    activity.qmiv_master_photo = null;
    activity.iv_add_attention = null;
    activity.tv_master_name = null;
    activity.video_root_view = null;
    activity.iv_full_screen = null;
    activity.sl_comment_container = null;
    activity.ll_expand_send_comment_container = null;
    activity.et_expand_input = null;
    activity.tv_send_comment = null;
    activity.cl_comment_list_container = null;
    activity.rv_comment_list = null;
    activity.view_comment_float = null;
    activity.tx_video_player_view = null;
    activity.fl_live_container = null;
    activity.iv_gif_live_loading = null;
    activity.iv_live_off_line = null;
    activity.tv_live_off_line = null;
    activity.tv_live_off_line_more = null;

    // Removing each listener breaks the view-to-activity link that the anonymous listener held;
    // the binding's own reference is then dropped as well.
    llMasterInfoContainer.setOnClickListener(null);
    llMasterInfoContainer = null;
    ivAddAttention.setOnClickListener(null);
    ivAddAttention = null;
    ibtnVideoFullscreen.setOnClickListener(null);
    ibtnVideoFullscreen = null;
    tvSendComment.setOnClickListener(null);
    tvSendComment = null;
    tvOfflineMore.setOnClickListener(null);
    tvOfflineMore = null;
    ivLiveOffClose.setOnClickListener(null);
    ivLiveOffClose = null;
    ivShare.setOnClickListener(null);
    ivShare = null;
  }
}
