/*
 * Butter Knife binding for ChatGroupListActivity. The constructor finds every annotated view under
 * the source view, writes it into the activity's fields and wires the back and collapse/expand
 * views to the activity's onClick. The one-argument form uses the window's decor view, so it needs
 * the layout to be set already. unbind nulls the fields and removes both listeners, and it may run
 * only once.
 */
package com.quavivia.yingstock.business.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.plhb.R;
import com.quavivia.yingstock.xigua.component.CustomerServiceEntranceComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ChatGroupListActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a second unbind finds it null and throws.
   */
  private ChatGroupListActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewBack;

  private View viewCollapseOrExpand;

  public ChatGroupListActivity_ViewBinding(ChatGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatGroupListActivity_ViewBinding(final ChatGroupListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field or method that needed it.
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    target.rv_chat_group_list = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.rv_chat_group_list, "field 'rv_chat_group_list'", RecyclerView.class);
    target.ll_recommend_chat_group = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.ll_recommend_chat_group, "field 'll_recommend_chat_group'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_collapse_or_expand, "field 'tv_collapse_or_expand' and method 'onClick'");
    target.tv_collapse_or_expand = Utils.castView(view, com.quavivia.yingstock.R.id.tv_collapse_or_expand, "field 'tv_collapse_or_expand'", TextView.class);
    viewCollapseOrExpand = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, then forwards to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
           target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rv_recommend_chat_group_list = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.rv_recommend_chat_group_list, "field 'rv_recommend_chat_group_list'", RecyclerView.class);
    target.mOperateListView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.headerView, "field 'mOperateListView'", ListView.class);
    target.cp_customer_service = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.cp_customer_service, "field 'cp_customer_service'", CustomerServiceEntranceComponent.class);
    // fl_back has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.fl_back, "method 'onClick'");
    viewBack = view;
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
    ChatGroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status_bar = null;
    target.rv_chat_group_list = null;
    target.ll_recommend_chat_group = null;
    target.tv_collapse_or_expand = null;
    target.rv_recommend_chat_group_list = null;
    target.mOperateListView = null;
    target.cp_customer_service = null;

    // Clearing the listeners stops the retained views from calling back into the activity after
    // unbinding.
    viewCollapseOrExpand.setOnClickListener(null);
    viewCollapseOrExpand = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
