/*
 * Binds the fragment_main_mine layout, whose root must be a RelativeLayout, to twenty-one typed
 * view fields. Both inflate overloads end in bind. bind resolves the fields by id in the order
 * they are declared and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find, so callers never receive a partly filled binding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class MainMineBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the object given to bind, and every other field was found by
   * searching from it.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView aboutAppTv;

  @NonNull
  public final TextView bindStatus;

  @NonNull
  public final TextView cacheSizeTv;

  @NonNull
  public final TextView clearCacheTv;

  /**
   * Typed TextView: the view with id iv_history must be a TextView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView ivHistory;

  /**
   * Filled from the id ll_mine_customer_container, which differs from the field name, so renaming
   * that id means editing bind rather than this field.
   */
  @NonNull
  public final LinearLayout mineCustomerContainer;

  /**
   * messageCenterRedPointView and redPointView come from two distinct ids,
   * message_center_red_point_view and red_point_view, so they are separate ImageViews.
   */
  @NonNull
  public final ImageView messageCenterRedPointView;

  @NonNull
  public final TextView mineCustomerTv;

  @NonNull
  public final TextView msgCenterTv;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView pushSetupTv;

  @NonNull
  public final ImageView redPointView;

  @NonNull
  public final TextView settingAppTv;

  @NonNull
  public final TextView shareAppTv;

  @NonNull
  public final TextView stockSchoolTv;

  @NonNull
  public final TextView appSettingTv;

  @NonNull
  public final TextView bindOtherAccountTv;

  @NonNull
  public final TextView uidTv;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final LinearLayout userInfoView;

  @NonNull
  public final TextView versionCodeTv;

  /**
   * Private, so instances come only from bind after every argument was checked non-null. Many
   * neighbouring parameters share the TextView type, so reordering the call at the end of bind
   * would still compile yet wire views to the wrong fields.
   */
  private MainMineBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView aboutAppTv,
      @NonNull TextView bindStatus, @NonNull TextView cacheSizeTv, @NonNull TextView clearCacheTv,
      @NonNull TextView ivHistory, @NonNull LinearLayout mineCustomerContainer,
      @NonNull ImageView messageCenterRedPointView, @NonNull TextView mineCustomerTv,
      @NonNull TextView msgCenterTv, @NonNull TextView nickName, @NonNull TextView pushSetupTv,
      @NonNull ImageView redPointView, @NonNull TextView settingAppTv, @NonNull TextView shareAppTv,
      @NonNull TextView stockSchoolTv, @NonNull TextView appSettingTv,
      @NonNull TextView bindOtherAccountTv, @NonNull TextView uidTv, @NonNull ImageView userHeader,
      @NonNull LinearLayout userInfoView, @NonNull TextView versionCodeTv) {
    this.rootLayout = rootLayout;
    this.aboutAppTv = aboutAppTv;
    this.bindStatus = bindStatus;
    this.cacheSizeTv = cacheSizeTv;
    this.clearCacheTv = clearCacheTv;
    this.ivHistory = ivHistory;
    this.mineCustomerContainer = mineCustomerContainer;
    this.messageCenterRedPointView = messageCenterRedPointView;
    this.mineCustomerTv = mineCustomerTv;
    this.msgCenterTv = msgCenterTv;
    this.nickName = nickName;
    this.pushSetupTv = pushSetupTv;
    this.redPointView = redPointView;
    this.settingAppTv = settingAppTv;
    this.shareAppTv = shareAppTv;
    this.stockSchoolTv = stockSchoolTv;
    this.appSettingTv = appSettingTv;
    this.bindOtherAccountTv = bindOtherAccountTv;
    this.uidTv = uidTv;
    this.userHeader = userHeader;
    this.userInfoView = userInfoView;
    this.versionCodeTv = versionCodeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MainMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: the parent only supplies layout params here, and addView below
    // attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static MainMineBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Each step overwrites id before its lookup. For example, if about_app_tv through
    // cache_size_tv are found but clear_cache_tv is not, id still holds clear_cache_tv when
    // control leaves the block, so the message names it and later ids are never searched.
    missingId: {
      id = R.id.about_app_tv;
      TextView aboutAppTv = rootView.findViewById(id);
      if (aboutAppTv == null) {
        break missingId;
      }

      id = R.id.bind_status;
      TextView bindStatus = rootView.findViewById(id);
      if (bindStatus == null) {
        break missingId;
      }

      id = R.id.cache_size_tv;
      TextView cacheSizeTv = rootView.findViewById(id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = R.id.clear_cache_tv;
      TextView clearCacheTv = rootView.findViewById(id);
      if (clearCacheTv == null) {
        break missingId;
      }

      id = R.id.iv_history;
      TextView ivHistory = rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ll_mine_customer_container;
      LinearLayout mineCustomerContainer = rootView.findViewById(id);
      if (mineCustomerContainer == null) {
        break missingId;
      }

      id = R.id.message_center_red_point_view;
      ImageView messageCenterRedPointView = rootView.findViewById(id);
      if (messageCenterRedPointView == null) {
        break missingId;
      }

      id = R.id.mine_customer_tv;
      TextView mineCustomerTv = rootView.findViewById(id);
      if (mineCustomerTv == null) {
        break missingId;
      }

      id = R.id.msg_center_tv;
      TextView msgCenterTv = rootView.findViewById(id);
      if (msgCenterTv == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.push_setup_tv;
      TextView pushSetupTv = rootView.findViewById(id);
      if (pushSetupTv == null) {
        break missingId;
      }

      id = R.id.red_point_view;
      ImageView redPointView = rootView.findViewById(id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.setting_app_tv;
      TextView settingAppTv = rootView.findViewById(id);
      if (settingAppTv == null) {
        break missingId;
      }

      id = R.id.share_app_tv;
      TextView shareAppTv = rootView.findViewById(id);
      if (shareAppTv == null) {
        break missingId;
      }

      id = R.id.stock_school_tv;
      TextView stockSchoolTv = rootView.findViewById(id);
      if (stockSchoolTv == null) {
        break missingId;
      }

      id = R.id.tv_app_setting;
      TextView appSettingTv = rootView.findViewById(id);
      if (appSettingTv == null) {
        break missingId;
      }

      id = R.id.tv_bind_other_account;
      TextView bindOtherAccountTv = rootView.findViewById(id);
      if (bindOtherAccountTv == null) {
        break missingId;
      }

      id = R.id.uid_tv;
      TextView uidTv = rootView.findViewById(id);
      if (uidTv == null) {
        break missingId;
      }

      id = R.id.user_header;
      ImageView userHeader = rootView.findViewById(id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      LinearLayout userInfoView = rootView.findViewById(id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.version_code_tv;
      TextView versionCodeTv = rootView.findViewById(id);
      if (versionCodeTv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast still throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new MainMineBinding((RelativeLayout) rootView, aboutAppTv, bindStatus, cacheSizeTv,
          clearCacheTv, ivHistory, mineCustomerContainer, messageCenterRedPointView, mineCustomerTv,
          msgCenterTv, nickName, pushSetupTv, redPointView, settingAppTv, shareAppTv,
          stockSchoolTv, appSettingTv, bindOtherAccountTv, uidTv, userHeader, userInfoView,
          versionCodeTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id that
    // rootView's resources cannot resolve raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
