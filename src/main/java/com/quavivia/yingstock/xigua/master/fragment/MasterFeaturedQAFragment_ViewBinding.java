/*
 * Binds the fragment's @BindView fields and its @OnClick handler to views in the inflated layout,
 * and undoes both in unbind. The constructor looks up each id in source, checks its type, stores
 * it into the target's fields, then wires send_msg_tv and find_more_view to target.onClick. unbind
 * may run only once per binding: it nulls every bound field and detaches both click listeners. The
 * fragment's hideLoading and setInfoAlpha guard against those cleared fields.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.MasterDetailIntroductionComponent;
import com.quavivia.yingstock.xigua.component.PrivacyTipsComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterFeaturedQAFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call detect that it already ran.
   */
  private MasterFeaturedQAFragment target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View viewFindMore;

  /**
   * Kept for the same reason, for the send button.
   */
  private View viewSendMsg;

  public MasterFeaturedQAFragment_ViewBinding(final MasterFeaturedQAFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong type, so a layout change breaks binding at once rather than
    // leaving a null field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMineCommView = Utils.findRequiredViewAsType(source, R.id.mine_comm_view, "field 'mMineCommView'", LinearLayout.class);
    target.mMineListView = Utils.findRequiredViewAsType(source, R.id.mine_list_view, "field 'mMineListView'", ListView.class);
    target.mOtherListView = Utils.findRequiredViewAsType(source, R.id.other_list_view, "field 'mOtherListView'", ListView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.input_edit_text, "field 'mEditText'", EditText.class);
    target.cp_topbar = Utils.findRequiredViewAsType(source, R.id.cp_topbar, "field 'cp_topbar'", CommonTopBarComponent.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.ctl_introduction_container = Utils.findRequiredViewAsType(source, R.id.ctl_introduction_container, "field 'ctl_introduction_container'", ConstraintLayout.class);
    target.ll_info_container = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'll_info_container'", LinearLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    // Uses the com.alrevel.share R class, matching the id in the fragment's @BindView.
    target.tv_title = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cp_introduction = Utils.findRequiredViewAsType(source, R.id.cp_introduction, "field 'cp_introduction'", MasterDetailIntroductionComponent.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cp_privacy = Utils.findRequiredViewAsType(source, R.id.cp_privacy, "field 'cp_privacy'", PrivacyTipsComponent.class);
    // The description string only appears in the error thrown when the send button is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.send_msg_tv, "method 'onClick'");
    viewSendMsg = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable runs,
    // so a quick double tap sends one comment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_more_view, "method 'onClick'");
    viewFindMore = view;
    // Both buttons route to the same target.onClick, which tells them apart by view id.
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
    MasterFeaturedQAFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views past their lifetime; later
    // callbacks must null-check them.
    target.mRefreshLayout = null;
    target.mMineCommView = null;
    target.mMineListView = null;
    target.mOtherListView = null;
    target.mEditText = null;
    target.cp_topbar = null;
    target.iv_bg = null;
    target.ctl_introduction_container = null;
    target.ll_info_container = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.cp_introduction = null;
    target.app_bar_layout = null;
    target.toolbar = null;
    target.cp_privacy = null;

    // Detaching the listeners ends the views' references to target through the anonymous listener
    // classes.
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewFindMore.setOnClickListener(null);
    viewFindMore = null;
  }
}
