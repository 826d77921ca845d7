/*
 * Binds the views of a MineFragment layout to the fragment's fields and sends clicks on twelve
 * views to the fragment's single onClick method; unbind undoes both. The constructor looks up each
 * view by id under the given source view. Each lookup fails at once if a view is missing or has
 * the wrong type. Every clickable view is kept in a private field so unbind can later remove its
 * listener. unbind may run only once after construction, because it clears target and a second
 * call throws.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; it is non-null from construction until unbind, and
   * clearing it is what makes a second unbind call throw.
   */
  private MineFragment target;

  /**
   * Each View field in this group holds one view that got a click listener, kept only so unbind
   * can remove that listener; views bound only as fields are not kept here.
   */
  private View versionCodeView;

  private View settingAppView;

  private View historyView;

  private View customerContainerView;

  private View clearCacheView;

  private View pushSetupView;

  private View shareAppView;

  private View aboutAppView;

  private View msgCenterView;

  private View stockSchoolView;

  private View bindOtherAccountView;

  private View appSettingView;

  /**
   * source is the root view searched by id; the quoted description strings are used only in the
   * exception that findRequiredView or castView throws when an id is absent or the view is not the
   * requested class.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mUserHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'mUserHeader'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    target.mBindStatus = Utils.findRequiredViewAsType(source, R.id.bind_status, "field 'mBindStatus'", TextView.class);
    target.mUIDView = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'mUIDView'", TextView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'mCacheSize'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field, so the same instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.version_code_tv, "field 'mVersionCode' and method 'onClick'");
    target.mVersionCode = Utils.castView(view, R.id.version_code_tv, "field 'mVersionCode'", TextView.class);
    versionCodeView = view;
    // Each listener is debouncing, so repeat clicks arriving before it re-enables are dropped; the
    // rest go to target.onClick with the clicked view, so the fragment tells the sources apart by
    // view id, with the instrumentation enter and exit calls around the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These two are bound as plain View with no cast, so any view class under these ids is
    // accepted.
    target.mRedView = Utils.findRequiredView(source, R.id.red_point_view, "field 'mRedView'");
    target.mMessageCenterRedView = Utils.findRequiredView(source, R.id.message_center_red_point_view, "field 'mMessageCenterRedView'");
    view = Utils.findRequiredView(source, R.id.setting_app_tv, "field 'mSettingView' and method 'onClick'");
    target.mSettingView = Utils.castView(view, R.id.setting_app_tv, "field 'mSettingView'", TextView.class);
    settingAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'iv_history' and method 'onClick'");
    target.iv_history = Utils.castView(view, R.id.iv_history, "field 'iv_history'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.user_info_view = Utils.findRequiredViewAsType(source, R.id.user_info_view, "field 'user_info_view'", LinearLayout.class);
    // From here on the views only take clicks, so nothing is assigned on target and the private
    // field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_mine_customer_container, "method 'onClick'");
    customerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_tv, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.push_setup_tv, "method 'onClick'");
    pushSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_app_tv, "method 'onClick'");
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_app_tv, "method 'onClick'");
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_center_tv, "method 'onClick'");
    msgCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.stock_school_tv, "method 'onClick'");
    stockSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_other_account, "method 'onClick'");
    bindOtherAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_setting, "method 'onClick'");
    appSettingView = view;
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
    // Copies target to a local and clears the field before anything else, so a repeated call hits
    // the null check and throws instead of touching views that were already released.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the layout, and fragment code that
    // reads them after unbind sees null.
    target.mUserHeader = null;
    target.mNickName = null;
    target.mBindStatus = null;
    target.mUIDView = null;
    target.mCacheSize = null;
    target.mVersionCode = null;
    target.mRedView = null;
    target.mMessageCenterRedView = null;
    target.mSettingView = null;
    target.iv_history = null;
    target.user_info_view = null;

    // Each anonymous listener captures target, so removing the listener before dropping the view
    // reference stops the view from keeping the fragment reachable.
    versionCodeView.setOnClickListener(null);
    versionCodeView = null;
    settingAppView.setOnClickListener(null);
    settingAppView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    customerContainerView.setOnClickListener(null);
    customerContainerView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    pushSetupView.setOnClickListener(null);
    pushSetupView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    msgCenterView.setOnClickListener(null);
    msgCenterView = null;
    stockSchoolView.setOnClickListener(null);
    stockSchoolView = null;
    bindOtherAccountView.setOnClickListener(null);
    bindOtherAccountView = null;
    appSettingView.setOnClickListener(null);
    appSettingView = null;
  }
}
