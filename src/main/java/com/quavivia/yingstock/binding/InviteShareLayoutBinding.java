/*
 * Binds the invite share dialog: a LinearLayout root with a close icon, two share option rows, a
 * rounded box holding the invite code, and title, description and code texts. inflate loads
 * dialog_invite_share_layout and passes the root to bind. bind looks up seven children in order
 * and builds the binding only when all are present. Any absent child stops the lookups and
 * produces a NullPointerException naming its id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class InviteShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Found at ll_share_circle; circleShareLayout and wechatShareLayout are separate LinearLayouts,
   * and each is required.
   */
  @NonNull
  public final LinearLayout circleShareLayout;

  @NonNull
  public final LinearLayout wechatShareLayout;

  @NonNull
  public final QMUIRoundLinearLayout inviteCodeLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView inviteCodeView;

  @NonNull
  public final TextView titleView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private InviteShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull LinearLayout circleShareLayout, @NonNull LinearLayout wechatShareLayout,
      @NonNull QMUIRoundLinearLayout inviteCodeLayout, @NonNull TextView descriptionView,
      @NonNull TextView inviteCodeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.circleShareLayout = circleShareLayout;
    this.wechatShareLayout = wechatShareLayout;
    this.inviteCodeLayout = inviteCodeLayout;
    this.descriptionView = descriptionView;
    this.inviteCodeView = inviteCodeView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static InviteShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always sees the inflated root; addView attaches it
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.dialog_invite_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteShareLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it is the id that findViewById could not
    // resolve.
    int id;
    missingId:
    {
      id = R.id.iv_share_close;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.ll_share_circle;
      LinearLayout circleShareLayout = rootView.findViewById(id);
      if (circleShareLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout wechatShareLayout = rootView.findViewById(id);
      if (wechatShareLayout == null) {
        break missingId;
      }

      // The field type fixes the class, so the view under qmrl_invite_code must be a
      // QMUIRoundLinearLayout.
      id = R.id.qmrl_invite_code;
      QMUIRoundLinearLayout inviteCodeLayout = rootView.findViewById(id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      // Description and title here use the app's R ids tv_dialog_share_desc and tv_share_title,
      // not com.alrevel.share.R's tv_description and tv_title.
      id = R.id.tv_dialog_share_desc;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      // inviteCodeView is a TextView separate from inviteCodeLayout, and both must be found.
      id = R.id.tv_share_invite_code;
      TextView inviteCodeView = rootView.findViewById(id);
      if (inviteCodeView == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new InviteShareLayoutBinding((LinearLayout) rootView, closeView, circleShareLayout,
          wechatShareLayout, inviteCodeLayout, descriptionView, inviteCodeView, titleView);
    }
    // If, say, ll_share_wechat is missing, closeView and circleShareLayout were already found but
    // are dropped, and the message carries the ll_share_wechat resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
