/*
 * Connects SelfManagerStockListFragment to its inflated layout. The constructor looks up the list
 * RecyclerView, the select-all status icon and four clickable views, and stores them in the
 * fragment's fields. Clicks on the four clickable views all go to the fragment's single
 * onClick(View), between click-instrumentation enter and exit calls. The four View fields hold
 * those clickable views only so that unbind() can detach their listeners later. unbind() may run
 * once, and it leaves the fragment's bound fields null again.
 */
package com.quavivia.yingstock.xigua.quote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SelfManagerStockListFragment_ViewBinding implements Unbinder {
    private SelfManagerStockListFragment target;

    private View allSelectedView;

    private View updateGroupView;

    private View removeGroupView;

    private View deleteSelfView;

    /**
     * Each required lookup throws if source lacks the id or the view has another type. A layout
     * that drops or retypes one of these ids therefore fails here, at bind time, rather than on
     * first use of the field.
     */
    public SelfManagerStockListFragment_ViewBinding(final SelfManagerStockListFragment target, View source) {
        this.target = target;

        View view;
        target.rv_self_stock_list = Utils.findRequiredViewAsType(source, R.id.rv_self_stock_list, "field 'rv_self_stock_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_all_selected, "field 'll_all_selected' and method 'onClick'");
        target.ll_all_selected = Utils.castView(view, R.id.ll_all_selected, "field 'll_all_selected'", LinearLayout.class);
        allSelectedView = view;
        // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before doClick
        // runs. The enter and exit calls bracket the fragment's handler so the instrumentation
        // sees one complete click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The status icon is bound as a field only, with no click handler, so unbind() has no
        // listener of its own to remove for it.
        target.iv_all_select_status = Utils.findRequiredViewAsType(source, R.id.iv_all_select_status, "field 'iv_all_select_status'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_update_group, "field 'll_update_group' and method 'onClick'");
        target.ll_update_group = Utils.castView(view, R.id.ll_update_group, "field 'll_update_group'", LinearLayout.class);
        updateGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_remove_group, "field 'll_remove_group' and method 'onClick'");
        target.ll_remove_group = Utils.castView(view, R.id.ll_remove_group, "field 'll_remove_group'", LinearLayout.class);
        removeGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_self, "field 'tv_delete_self' and method 'onClick'");
        target.tv_delete_self = Utils.castView(view, R.id.tv_delete_self, "field 'tv_delete_self'", TextView.class);
        deleteSelfView = view;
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
        // target is cleared before anything else, so a second call hits the IllegalStateException
        // instead of quietly nulling fields again.
        SelfManagerStockListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_self_stock_list = null;
        target.ll_all_selected = null;
        target.iv_all_select_status = null;
        target.ll_update_group = null;
        target.ll_remove_group = null;
        target.tv_delete_self = null;

        // Listeners are removed through the saved views, because the fragment fields were nulled
        // just above. This leaves the views no longer holding anonymous listeners that capture the
        // fragment.
        allSelectedView.setOnClickListener(null);
        allSelectedView = null;
        updateGroupView.setOnClickListener(null);
        updateGroupView = null;
        removeGroupView.setOnClickListener(null);
        removeGroupView = null;
        deleteSelfView.setOnClickListener(null);
        deleteSelfView = null;
    }
}
