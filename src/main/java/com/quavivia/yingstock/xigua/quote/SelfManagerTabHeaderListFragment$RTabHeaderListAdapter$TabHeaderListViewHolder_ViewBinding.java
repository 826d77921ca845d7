/*
 * Connects one tab-header row to TabHeaderListViewHolder. The row's container, delete icon, title
 * and sort handle become holder fields. Clicks on the container, the delete icon and a separate
 * delete button all go to the holder's onClick(View), which tells them apart by view id. The three
 * View fields exist so unbind() can remove those listeners, and unbind() is allowed once per
 * binding.
 */
package com.quavivia.yingstock.xigua.quote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SelfManagerTabHeaderListFragment$RTabHeaderListAdapter$TabHeaderListViewHolder_ViewBinding implements Unbinder {
    private SelfManagerTabHeaderListFragment.RTabHeaderListAdapter.TabHeaderListViewHolder target;

    private View containerView;

    private View deleteIconView;

    private View deleteButtonView;

    /**
     * Field assignment order matters for the holder. Its constructor calls setOnLongClickListener
     * on iv_sort right after super(itemView), so iv_sort must already be filled by then.
     */
    public SelfManagerTabHeaderListFragment$RTabHeaderListAdapter$TabHeaderListViewHolder_ViewBinding(final SelfManagerTabHeaderListFragment.RTabHeaderListAdapter.TabHeaderListViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_container, "field 'll_container' and method 'onClick'");
        target.ll_container = Utils.castView(view, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        deleteIconView = view;
        // The same debounced route as the container, so a tap on the delete icon reaches the
        // holder's onClick with the icon as the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_tab_header_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_header_name, "field 'tv_tab_header_name'", TextView.class);
        target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
        // tv_del_btn is looked up only for its click handler, and the holder keeps no field for
        // it. The saved deleteButtonView is the only way unbind() can reach it.
        view = Utils.findRequiredView(source, R.id.tv_del_btn, "method 'onClick'");
        deleteButtonView = view;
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
        SelfManagerTabHeaderListFragment.RTabHeaderListAdapter.TabHeaderListViewHolder target = this.target;
        // target is cleared first, so a repeated unbind() throws rather than running the cleanup
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_container = null;
        target.iv_delete = null;
        target.tv_tab_header_name = null;
        target.iv_sort = null;

        // Listeners are removed through the saved views, since three of them (including
        // tv_del_btn) are reached that way even after the holder fields are null.
        containerView.setOnClickListener(null);
        containerView = null;
        deleteIconView.setOnClickListener(null);
        deleteIconView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
    }
}
