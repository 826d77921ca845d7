/*
 * Connects the comment screen's fragment to its layout. The constructor finds six views by id and
 * stores them in the fragment's fields. It also hooks the send and find-more views to the
 * fragment's single onClick handler, which tells them apart by view id. unbind() reverses both
 * steps and throws if it is called twice.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterDetailFeaturedQAFragment_ViewBinding implements Unbinder {
  private MasterDetailFeaturedQAFragment target;

  /**
   * Kept so unbind() can detach the click listener it set on the send view.
   */
  private View viewSendMsg;

  private View viewFindMore;

  public MasterDetailFeaturedQAFragment_ViewBinding(final MasterDetailFeaturedQAFragment target,
      View source) {
    this.target = target;

    View view;
    target.nsv_container = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'nsv_container'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMineCommView = Utils.findRequiredViewAsType(source, R.id.mine_comm_view, "field 'mMineCommView'", LinearLayout.class);
    target.mMineListView = Utils.findRequiredViewAsType(source, R.id.mine_list_view, "field 'mMineListView'", ListView.class);
    target.mOtherListView = Utils.findRequiredViewAsType(source, R.id.other_list_view, "field 'mOtherListView'", ListView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.input_edit_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_msg_tv, "method 'onClick'");
    viewSendMsg = view;
    // Each click passes through a debouncing listener and the instrumentation hooks before it
    // reaches target.onClick, so both views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_more_view, "method 'onClick'");
    viewFindMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    MasterDetailFeaturedQAFragment target = this.target;
    // target doubles as the bound flag: null means the bindings are gone, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsv_container = null;
    target.mRefreshLayout = null;
    target.mMineCommView = null;
    target.mMineListView = null;
    target.mOtherListView = null;
    target.mEditText = null;

    // Removing the listeners stops the views from calling into the fragment after its fields are
    // cleared.
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewFindMore.setOnClickListener(null);
    viewFindMore = null;
  }
}
