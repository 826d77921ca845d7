/*
 * Links UserCenterActivity's fields to views found under a source view and sends clicks from seven
 * views to target.onClick. Each click goes through a debouncing listener wrapped in tracing hooks.
 * The one-argument constructor searches the window's decor view. unbind clears the fields, removes
 * every click listener and drops the stored views. It works once, and a second call throws.
 */
package com.quavivia.yingstock.business.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * The View fields keep each clickable view so unbind can remove its listener later.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  private View backView;

  private View userHeaderView;

  private View copyUidView;

  private View modifyPasswordView;

  private View nickNameView;

  private View userMobileView;

  private View logoutView;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Passing the decor view lets every id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once when the id is missing or the view has the wrong type,
    // and the quoted text names the field in the error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, com.libs.core.R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mTitleView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleView'", TextView.class);
    target.mUserHeader = Utils.findRequiredViewAsType(source, R.id.user_header_iv, "field 'mUserHeader'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'mNickName'", TextView.class);
    target.mUserMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile_tv, "field 'mUserMobile'", TextView.class);
    target.mUserIDTv = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'mUserIDTv'", TextView.class);
    // Views that are both a field and a click target are looked up once and then cast, so one
    // lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.iv_copy_uid, "field 'ivCopyUid' and method 'onClick'");
    target.ivCopyUid = Utils.castView(view, R.id.iv_copy_uid, "field 'ivCopyUid'", ImageView.class);
    copyUidView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_password_lay, "field 'mModifyPwdLay' and method 'onClick'");
    target.mModifyPwdLay = Utils.castView(view, R.id.modify_password_lay, "field 'mModifyPwdLay'", LinearLayout.class);
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvHeaderApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tvHeaderApprovalStatus, "field 'tvHeaderApprovalStatus'", TextView.class);
    target.tvNickNameApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tvNickNameApprovalStatus, "field 'tvNickNameApprovalStatus'", TextView.class);
    // These four views are click targets only, so they are kept here and not set on the activity.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_header_lay, "method 'onClick'");
    userHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_name_lay, "method 'onClick'");
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_mobile_lay, "method 'onClick'");
    userMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_logout_btn, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // The target is cleared first, so a repeated unbind reaches the guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mStatusBar = null;
    target.mTitleView = null;
    target.mUserHeader = null;
    target.mNickName = null;
    target.mUserMobile = null;
    target.mUserIDTv = null;
    target.ivCopyUid = null;
    target.mModifyPwdLay = null;
    target.tvHeaderApprovalStatus = null;
    target.tvNickNameApprovalStatus = null;

    // Removing the listeners drops their references to the target activity, along with the view
    // fields set to null here.
    copyUidView.setOnClickListener(null);
    copyUidView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    backView.setOnClickListener(null);
    backView = null;
    userHeaderView.setOnClickListener(null);
    userHeaderView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    userMobileView.setOnClickListener(null);
    userMobileView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
