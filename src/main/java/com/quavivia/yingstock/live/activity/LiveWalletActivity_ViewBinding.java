/*
 * Connects LiveWalletActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view and assigns the eight fields. It gives the eight
 * clickable views a debouncing listener that forwards to onViewClicked between NBS enter and exit
 * hooks. unbind reverses this once: it clears the fields and listeners and drops the activity
 * reference.
 */
package com.quavivia.yingstock.live.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @Description: 直播拆现金
 * 
 */
public class LiveWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LiveWalletActivity target;

  /**
   * Each clickable view is kept so unbind can later remove its listener.
   */
  private View viewGetCash;

  private View viewWechatTips;

  private View viewBack;

  private View viewHelp;

  private View viewCashDetail;

  private View viewShareInvite;

  private View viewTopList;

  private View viewRule;

  public LiveWalletActivity_ViewBinding(LiveWalletActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveWalletActivity_ViewBinding(final LiveWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type; the string
    // names the field in that error.
    target.tvLiveProfit = Utils.findRequiredViewAsType(source, R.id.tv_live_profit, "field 'tvLiveProfit'", TextView.class);
    target.tvLiveCashOut = Utils.findRequiredViewAsType(source, R.id.tv_live_cash_out, "field 'tvLiveCashOut'", TextView.class);
    target.civLiveAvatar = Utils.findRequiredViewAsType(source, R.id.civ_live_avatar, "field 'civLiveAvatar'", CircleImageView.class);
    target.tvLiveWechatUser = Utils.findRequiredViewAsType(source, R.id.tv_live_wechat_user, "field 'tvLiveWechatUser'", TextView.class);
    // qmbt_get_cash and ll_wechat_tips are both bound fields and click targets, so one lookup
    // serves both and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.qmbt_get_cash, "field 'qmbtGetCash' and method 'onViewClicked'");
    target.qmbtGetCash = Utils.castView(view, R.id.qmbt_get_cash, "field 'qmbtGetCash'", QMUIRoundButton.class);
    viewGetCash = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after a
    // handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit hooks bracket the handler so NBS can time the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvSurviveNum = Utils.findRequiredViewAsType(source, R.id.tv_survive_num, "field 'tvSurviveNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat_tips, "field 'llWeChatTips' and method 'onViewClicked'");
    target.llWeChatTips = Utils.castView(view, R.id.ll_wechat_tips, "field 'llWeChatTips'", LinearLayout.class);
    viewWechatTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llWeChatInfo = Utils.findRequiredViewAsType(source, R.id.ll_wechat_info, "field 'llWeChatInfo'", LinearLayout.class);
    // The remaining six clickable views have no field, so only the lookup and the listener are
    // needed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.qmbt_help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_cash_detail, "method 'onViewClicked'");
    viewCashDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.qmbt_share_invite, "method 'onViewClicked'");
    viewShareInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_top_list, "method 'onViewClicked'");
    viewTopList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_rule, "method 'onViewClicked'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    LiveWalletActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these fields, since they are null.
    target.tvLiveProfit = null;
    target.tvLiveCashOut = null;
    target.civLiveAvatar = null;
    target.tvLiveWechatUser = null;
    target.qmbtGetCash = null;
    target.tvSurviveNum = null;
    target.llWeChatTips = null;
    target.llWeChatInfo = null;

    // Removing the listeners drops their reference to the target activity.
    viewGetCash.setOnClickListener(null);
    viewGetCash = null;
    viewWechatTips.setOnClickListener(null);
    viewWechatTips = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewCashDetail.setOnClickListener(null);
    viewCashDetail = null;
    viewShareInvite.setOnClickListener(null);
    viewShareInvite = null;
    viewTopList.setOnClickListener(null);
    viewTopList = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
  }
}
