/*
 * Connects LiveHomeActivity's view fields and click handling to a view tree, and later releases
 * them. The constructor looks up each view by id and stores typed references in the activity's
 * fields. It attaches a debouncing click listener to twelve views, and every one forwards to the
 * single target.onViewClicked(View), wrapped in instrumentation enter and exit calls. The
 * clickable views are also held in this object's own fields so unbind can detach their listeners.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.quavivia.yingstock.live.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null and treats that null as the
   * sign that the bindings were already released.
   */
  private LiveHomeActivity target;

  /**
   * Each of these twelve View fields keeps a clickable view only so unbind can remove its
   * listener. Five of them also back an activity field, and the other seven are bound for clicks
   * only.
   */
  private View qmbtShareInviteView;

  private View copyInviteCodeView;

  private View inviteForSuriveView;

  private View inputInviteView;

  private View notifyView;

  private View resolveInfoView;

  private View inviteSurviveView;

  private View liveTopListView;

  private View liveRuleView;

  private View homeExitView;

  private View myWalletView;

  private View livingEnterView;

  /**
   * Binds against the window's decor view, so every id below is searched in the whole activity
   * window; the content view must already be set or the required lookups fail.
   */
  public LiveHomeActivity_ViewBinding(LiveHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveHomeActivity_ViewBinding(final LiveHomeActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is found once, cast into the
    // activity field where one exists, saved in this binding's own field, then given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing from source or the view is not of the given class. A layout change that drops or
    // retypes one of these ids therefore fails here at bind time, not at first use.
    target.tvLiveTimeYear = Utils.findRequiredViewAsType(source, R.id.tv_live_time_year, "field 'tvLiveTimeYear'", TextView.class);
    target.tvLiveTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_live_time_hour, "field 'tvLiveTimeHour'", TextView.class);
    target.tvLiveBonus = Utils.findRequiredViewAsType(source, R.id.tv_live_bonus, "field 'tvLiveBonus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qmbt_share_invite, "field 'qmbtShareInvite' and method 'onViewClicked'");
    target.qmbtShareInvite = Utils.castView(view, R.id.qmbt_share_invite, "field 'qmbtShareInvite'", QMUIRoundButton.class);
    qmbtShareInviteView = view;
    // Every listener in this constructor calls the same onViewClicked(View) and passes the clicked
    // view, so the activity can tell the twelve sources apart only by that view. The debouncing
    // base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The instrumentation enter and exit calls bracket the handler so the click is measured
        // around the activity's own work.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_copy_invite_code, "field 'llCopyInviteCode' and method 'onViewClicked'");
    target.llCopyInviteCode = Utils.castView(view, R.id.ll_copy_invite_code, "field 'llCopyInviteCode'", LinearLayout.class);
    copyInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.qmll_invite_for_survive, "field 'qmllInviteForSurvive' and method 'onViewClicked'");
    target.qmllInviteForSurvive = Utils.castView(view, R.id.qmll_invite_for_survive, "field 'qmllInviteForSurvive'", LinearLayout.class);
    inviteForSuriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.qmbt_input_invite, "field 'qmbtInputInvite' and method 'onViewClicked'");
    target.qmbtInputInvite = Utils.castView(view, R.id.qmbt_input_invite, "field 'qmbtInputInvite'", Button.class);
    inputInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.civAvator = Utils.findRequiredViewAsType(source, R.id.civ_my_avatar, "field 'civAvator'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qmbt_open_notification, "field 'qmbtNotify' and method 'onViewClicked'");
    target.qmbtNotify = Utils.castView(view, R.id.qmbt_open_notification, "field 'qmbtNotify'", QMUIRoundButton.class);
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // qmbtNotifyGray and the views bound after it up to qmrl_notification are only looked up; none
    // of them gets a click handler.
    target.qmbtNotifyGray = Utils.findRequiredViewAsType(source, R.id.qmbt_open_notification_gray, "field 'qmbtNotifyGray'", QMUIRoundButton.class);
    target.llStyle1 = Utils.findRequiredViewAsType(source, R.id.ll_live_home_style_1, "field 'llStyle1'", LinearLayout.class);
    target.tvCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_live_card_num, "field 'tvCardInfo'", TextView.class);
    target.ivLiveAuth = Utils.findRequiredViewAsType(source, R.id.iv_live_auth, "field 'ivLiveAuth'", ImageView.class);
    target.qmbtHasAuth = Utils.findRequiredViewAsType(source, R.id.qmbt_has_auth, "field 'qmbtHasAuth'", QMUIRoundButton.class);
    target.llStartLayout = Utils.findRequiredViewAsType(source, R.id.ll_live_start, "field 'llStartLayout'", LinearLayout.class);
    target.llLiveTime = Utils.findRequiredViewAsType(source, R.id.ll_live_time, "field 'llLiveTime'", LinearLayout.class);
    target.llAcInfo = Utils.findRequiredViewAsType(source, R.id.ll_ac_info, "field 'llAcInfo'", LinearLayout.class);
    target.tvEndTag = Utils.findRequiredViewAsType(source, R.id.tv_txt_end, "field 'tvEndTag'", TextView.class);
    target.qmrl_notification = Utils.findRequiredViewAsType(source, R.id.qmrl_notification, "field 'qmrl_notification'", QMUIRoundRelativeLayout.class);
    // From here on the views have no activity field. The description names only the method, and
    // the reference lives solely in this binding so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_resolve_info, "method 'onViewClicked'");
    resolveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_survive, "method 'onViewClicked'");
    inviteSurviveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_top_list, "method 'onViewClicked'");
    liveTopListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_rule, "method 'onViewClicked'");
    liveRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_home_exit, "method 'onViewClicked'");
    homeExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.qmrl_my_wallet, "method 'onViewClicked'");
    myWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.qmll_living_enter, "method 'onViewClicked'");
    livingEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Undoes everything the constructor set, first on the activity's fields and then on the click
   * listeners.
   */
  @Override
  public void unbind() {
    LiveHomeActivity target = this.target;
    // target is read into a local before the field is cleared so the activity's views can still be
    // reset through it; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the bound window.
    target.tvLiveTimeYear = null;
    target.tvLiveTimeHour = null;
    target.tvLiveBonus = null;
    target.qmbtShareInvite = null;
    target.tvInviteCode = null;
    target.llCopyInviteCode = null;
    target.qmllInviteForSurvive = null;
    target.qmbtInputInvite = null;
    target.civAvator = null;
    target.tvUserName = null;
    target.qmbtNotify = null;
    target.qmbtNotifyGray = null;
    target.llStyle1 = null;
    target.tvCardInfo = null;
    target.ivLiveAuth = null;
    target.qmbtHasAuth = null;
    target.llStartLayout = null;
    target.llLiveTime = null;
    target.llAcInfo = null;
    target.tvEndTag = null;
    target.qmrl_notification = null;

    // Removing each listener also drops the anonymous listener that captured target, so the view
    // tree no longer reaches the activity through it. These views ignore clicks until a new
    // binding is made.
    qmbtShareInviteView.setOnClickListener(null);
    qmbtShareInviteView = null;
    copyInviteCodeView.setOnClickListener(null);
    copyInviteCodeView = null;
    inviteForSuriveView.setOnClickListener(null);
    inviteForSuriveView = null;
    inputInviteView.setOnClickListener(null);
    inputInviteView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    resolveInfoView.setOnClickListener(null);
    resolveInfoView = null;
    inviteSurviveView.setOnClickListener(null);
    inviteSurviveView = null;
    liveTopListView.setOnClickListener(null);
    liveTopListView = null;
    liveRuleView.setOnClickListener(null);
    liveRuleView = null;
    homeExitView.setOnClickListener(null);
    homeExitView = null;
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    livingEnterView.setOnClickListener(null);
    livingEnterView = null;
  }
}
