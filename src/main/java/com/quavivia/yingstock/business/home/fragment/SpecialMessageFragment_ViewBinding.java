/*
 * Fills SpecialMessageFragment's seven view fields from the inflated view, and each lookup fails
 * with the field's name in its message if the id is absent. It wires the send view to the
 * fragment's onClick through a debouncing listener. unbind nulls every field and removes the send
 * listener. A second call throws IllegalStateException because target is cleared first.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.PrivacyTipsComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialMessageFragment_ViewBinding implements Unbinder {
  private SpecialMessageFragment target;

  /**
   * Kept only so that unbind can remove the click listener; the fragment has no field for the send
   * view.
   */
  private View sendMsgView;

  public SpecialMessageFragment_ViewBinding(final SpecialMessageFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMineCommView = Utils.findRequiredViewAsType(source, R.id.mine_comm_view, "field 'mMineCommView'", LinearLayout.class);
    target.mMineListView = Utils.findRequiredViewAsType(source, R.id.mine_list_view, "field 'mMineListView'", ListView.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.find_more_view, "field 'mMoreView'", TextView.class);
    target.mOtherListView = Utils.findRequiredViewAsType(source, R.id.other_list_view, "field 'mOtherListView'", ListView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.input_edit_text, "field 'mEditText'", EditText.class);
    target.cp_privacy = Utils.findRequiredViewAsType(source, R.id.cp_privacy, "field 'cp_privacy'", PrivacyTipsComponent.class);
    View view = Utils.findRequiredView(source, R.id.send_msg_tv, "method 'onClick'");
    sendMsgView = view;
    // ButterKnife's debouncing listener drops a second click in the same frame, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared.
    SpecialMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mMineCommView = null;
    target.mMineListView = null;
    target.mMoreView = null;
    target.mOtherListView = null;
    target.mEditText = null;
    target.cp_privacy = null;

    // Removing the listener drops its reference to the fragment held by the view.
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
  }
}
