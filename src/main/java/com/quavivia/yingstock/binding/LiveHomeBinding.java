/*
 * Holds typed references to the views of the activity_live_home layout, whose root is a
 * FrameLayout. Both inflate overloads funnel into bind, which walks a fixed sequence of id lookups
 * under the root. Only when every lookup returns a view does it pass them all to the private
 * constructor, so each public field is set once and never null. If a lookup fails, the remaining
 * lookups are skipped and a NullPointerException carrying that resource's name is thrown. Several
 * fields use QMUI rounded widgets and a CircleImageView, so the layout must declare those exact
 * classes for the typed lookups to succeed.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveHomeBinding implements ViewBinding {
  /**
   * The root handed to bind, exposed only through getRoot and typed as FrameLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A circular image view from the CircleImageView library; bind requires the layout's
   * civ_my_avatar view to be of this class.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView liveAuth;

  @NonNull
  public final ImageView liveHomeExit;

  @NonNull
  public final ImageView liveHomeLogo;

  @NonNull
  public final ImageView liveInviteSurvive;

  @NonNull
  public final ImageView liveUserInfo;

  @NonNull
  public final LinearLayout acInfo;

  @NonNull
  public final LinearLayout copyInviteCode;

  @NonNull
  public final LinearLayout liveHomeContent;

  @NonNull
  public final LinearLayout liveHomeStyle1;

  @NonNull
  public final LinearLayout liveStart;

  @NonNull
  public final LinearLayout liveTime;

  /**
   * QMUIRoundButton is a button with rounded-corner styling from the QMUI library; the lookup
   * fails with ClassCastException if the layout declares a plain Button under qmbt_has_auth.
   */
  @NonNull
  public final QMUIRoundButton hasAuthButton;

  /**
   * Declared as a plain Button, so any Button subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final Button inputInviteButton;

  @NonNull
  public final QMUIRoundButton openNotificationButton;

  @NonNull
  public final QMUIRoundButton openNotificationGrayButton;

  @NonNull
  public final QMUIRoundButton shareInviteButton;

  @NonNull
  public final LinearLayout inviteForSurvive;

  @NonNull
  public final QMUIRoundLinearLayout livingEnter;

  @NonNull
  public final QMUIRoundLinearLayout myWallet;

  @NonNull
  public final QMUIRoundRelativeLayout notification;

  @NonNull
  public final RelativeLayout inviteSurviveLayout;

  @NonNull
  public final RelativeLayout resolveInfo;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final TextView liveBonus;

  @NonNull
  public final TextView liveCardNum;

  @NonNull
  public final TextView liveRule;

  @NonNull
  public final TextView liveTimeHour;

  @NonNull
  public final TextView liveTimeYear;

  @NonNull
  public final TextView liveTopList;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView userName;

  /**
   * Private, so the only way to obtain an instance is through bind, which reaches this constructor
   * only after all lookups have returned non-null views.
   */
  private LiveHomeBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView liveAuth, @NonNull ImageView liveHomeExit, @NonNull ImageView liveHomeLogo,
      @NonNull ImageView liveInviteSurvive, @NonNull ImageView liveUserInfo,
      @NonNull LinearLayout acInfo, @NonNull LinearLayout copyInviteCode,
      @NonNull LinearLayout liveHomeContent, @NonNull LinearLayout liveHomeStyle1,
      @NonNull LinearLayout liveStart, @NonNull LinearLayout liveTime,
      @NonNull QMUIRoundButton hasAuthButton, @NonNull Button inputInviteButton,
      @NonNull QMUIRoundButton openNotificationButton,
      @NonNull QMUIRoundButton openNotificationGrayButton,
      @NonNull QMUIRoundButton shareInviteButton, @NonNull LinearLayout inviteForSurvive,
      @NonNull QMUIRoundLinearLayout livingEnter, @NonNull QMUIRoundLinearLayout myWallet,
      @NonNull QMUIRoundRelativeLayout notification, @NonNull RelativeLayout inviteSurviveLayout,
      @NonNull RelativeLayout resolveInfo, @NonNull TextView inviteCode,
      @NonNull TextView liveBonus, @NonNull TextView liveCardNum, @NonNull TextView liveRule,
      @NonNull TextView liveTimeHour, @NonNull TextView liveTimeYear,
      @NonNull TextView liveTopList, @NonNull TextView txtEnd, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.liveAuth = liveAuth;
    this.liveHomeExit = liveHomeExit;
    this.liveHomeLogo = liveHomeLogo;
    this.liveInviteSurvive = liveInviteSurvive;
    this.liveUserInfo = liveUserInfo;
    this.acInfo = acInfo;
    this.copyInviteCode = copyInviteCode;
    this.liveHomeContent = liveHomeContent;
    this.liveHomeStyle1 = liveHomeStyle1;
    this.liveStart = liveStart;
    this.liveTime = liveTime;
    this.hasAuthButton = hasAuthButton;
    this.inputInviteButton = inputInviteButton;
    this.openNotificationButton = openNotificationButton;
    this.openNotificationGrayButton = openNotificationGrayButton;
    this.shareInviteButton = shareInviteButton;
    this.inviteForSurvive = inviteForSurvive;
    this.livingEnter = livingEnter;
    this.myWallet = myWallet;
    this.notification = notification;
    this.inviteSurviveLayout = inviteSurviveLayout;
    this.resolveInfo = resolveInfo;
    this.inviteCode = inviteCode;
    this.liveBonus = liveBonus;
    this.liveCardNum = liveCardNum;
    this.liveRule = liveRule;
    this.liveTimeHour = liveTimeHour;
    this.liveTimeYear = liveTimeYear;
    this.liveTopList = liveTopList;
    this.txtEnd = txtEnd;
    this.userName = userName;
  }

  /**
   * Returns the same object passed to bind; callers pass it to setContentView or add it to a
   * container themselves unless inflate attached it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the XML root produce no layout params
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static LiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params for the root;
    // attachment is left to the explicit addView below. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_live_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHomeBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so that when a lookup fails the code after the
    // block knows which resource to name.
    int id;
    // Labeled block: the first null lookup breaks straight to the throw at the end, skipping every
    // later lookup, while full success returns from inside the block.
    missingId: {
      id = R.id.civ_my_avatar;
      // findViewById searches the whole tree under the root and yields null when the id is absent;
      // the returned view is cast to the variable's type at this assignment, so a view of a
      // different class throws ClassCastException instead of breaking out.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_live_auth;
      ImageView liveAuth = rootView.findViewById(id);
      if (liveAuth == null) {
        break missingId;
      }

      id = R.id.iv_live_home_exit;
      ImageView liveHomeExit = rootView.findViewById(id);
      if (liveHomeExit == null) {
        break missingId;
      }

      id = R.id.iv_live_home_logo;
      ImageView liveHomeLogo = rootView.findViewById(id);
      if (liveHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_live_invite_survive;
      ImageView liveInviteSurvive = rootView.findViewById(id);
      if (liveInviteSurvive == null) {
        break missingId;
      }

      id = R.id.iv_live_user_info;
      ImageView liveUserInfo = rootView.findViewById(id);
      if (liveUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_ac_info;
      LinearLayout acInfo = rootView.findViewById(id);
      if (acInfo == null) {
        break missingId;
      }

      id = R.id.ll_copy_invite_code;
      LinearLayout copyInviteCode = rootView.findViewById(id);
      if (copyInviteCode == null) {
        break missingId;
      }

      id = R.id.ll_live_home_content;
      LinearLayout liveHomeContent = rootView.findViewById(id);
      if (liveHomeContent == null) {
        break missingId;
      }

      id = R.id.ll_live_home_style_1;
      LinearLayout liveHomeStyle1 = rootView.findViewById(id);
      if (liveHomeStyle1 == null) {
        break missingId;
      }

      id = R.id.ll_live_start;
      LinearLayout liveStart = rootView.findViewById(id);
      if (liveStart == null) {
        break missingId;
      }

      id = R.id.ll_live_time;
      LinearLayout liveTime = rootView.findViewById(id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.qmbt_has_auth;
      QMUIRoundButton hasAuthButton = rootView.findViewById(id);
      if (hasAuthButton == null) {
        break missingId;
      }

      id = R.id.qmbt_input_invite;
      // Declared as a Button even though the neighbouring qmbt_ lookups expect QMUIRoundButton, so
      // this lookup accepts any Button in the layout.
      Button inputInviteButton = rootView.findViewById(id);
      if (inputInviteButton == null) {
        break missingId;
      }

      id = R.id.qmbt_open_notification;
      QMUIRoundButton openNotificationButton = rootView.findViewById(id);
      if (openNotificationButton == null) {
        break missingId;
      }

      id = R.id.qmbt_open_notification_gray;
      QMUIRoundButton openNotificationGrayButton = rootView.findViewById(id);
      if (openNotificationGrayButton == null) {
        break missingId;
      }

      id = R.id.qmbt_share_invite;
      QMUIRoundButton shareInviteButton = rootView.findViewById(id);
      if (shareInviteButton == null) {
        break missingId;
      }

      id = R.id.qmll_invite_for_survive;
      // Declared as a plain LinearLayout, so any LinearLayout subclass under
      // qmll_invite_for_survive passes this lookup.
      LinearLayout inviteForSurvive = rootView.findViewById(id);
      if (inviteForSurvive == null) {
        break missingId;
      }

      id = R.id.qmll_living_enter;
      QMUIRoundLinearLayout livingEnter = rootView.findViewById(id);
      if (livingEnter == null) {
        break missingId;
      }

      id = R.id.qmrl_my_wallet;
      QMUIRoundLinearLayout myWallet = rootView.findViewById(id);
      if (myWallet == null) {
        break missingId;
      }

      id = R.id.qmrl_notification;
      QMUIRoundRelativeLayout notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.rl_invite_survive;
      RelativeLayout inviteSurviveLayout = rootView.findViewById(id);
      if (inviteSurviveLayout == null) {
        break missingId;
      }

      id = R.id.rl_resolve_info;
      RelativeLayout resolveInfo = rootView.findViewById(id);
      if (resolveInfo == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView inviteCode = rootView.findViewById(id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.tv_live_bonus;
      TextView liveBonus = rootView.findViewById(id);
      if (liveBonus == null) {
        break missingId;
      }

      id = R.id.tv_live_card_num;
      TextView liveCardNum = rootView.findViewById(id);
      if (liveCardNum == null) {
        break missingId;
      }

      id = R.id.tv_live_rule;
      TextView liveRule = rootView.findViewById(id);
      if (liveRule == null) {
        break missingId;
      }

      id = R.id.tv_live_time_hour;
      TextView liveTimeHour = rootView.findViewById(id);
      if (liveTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_live_time_year;
      TextView liveTimeYear = rootView.findViewById(id);
      if (liveTimeYear == null) {
        break missingId;
      }

      id = R.id.tv_live_top_list;
      TextView liveTopList = rootView.findViewById(id);
      if (liveTopList == null) {
        break missingId;
      }

      id = R.id.tv_txt_end;
      TextView txtEnd = rootView.findViewById(id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the FrameLayout cast is checked here, after the
      // lookups, so a missing id is reported before a wrong root type.
      return new LiveHomeBinding((FrameLayout) rootView, avatar, liveAuth, liveHomeExit,
          liveHomeLogo, liveInviteSurvive, liveUserInfo, acInfo, copyInviteCode, liveHomeContent,
          liveHomeStyle1, liveStart, liveTime, hasAuthButton, inputInviteButton,
          openNotificationButton, openNotificationGrayButton, shareInviteButton, inviteForSurvive,
          livingEnter, myWallet, notification, inviteSurviveLayout, resolveInfo, inviteCode,
          liveBonus, liveCardNum, liveRule, liveTimeHour, liveTimeYear, liveTopList, txtEnd,
          userName);
    }
    // Converts the failing id into its package:id/entry resource name for the message; if
    // tv_user_name were the only missing view, the lookups would all pass until that last one and
    // the message would end in id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing any required view fails at
    // bind time rather than later when a field is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
