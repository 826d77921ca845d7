/*
 * Wires MasterHomeAttentionFragment to its layout: the constructor looks up the fragment's five
 * view fields by id in the source view and attaches click listeners to the two "more" links, and
 * unbind undoes all of it. Each lookup is required, so a missing or mistyped view fails at bind
 * time, not later in the fragment. The two clickable views are kept so unbind can detach their
 * listeners.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 大咖首页 关注
 */
public class MasterHomeAttentionFragment_ViewBinding implements Unbinder {
    private MasterHomeAttentionFragment target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View masterMoreView;
    private View recommendMasterMoreView;

    public MasterHomeAttentionFragment_ViewBinding(final MasterHomeAttentionFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the layout lacks the id or the view has
        // another type.
        target.refresh_news_master = Utils.findRequiredViewAsType(source, R.id.refresh_news_master,
                "field 'refresh_news_master'", SmartRefreshLayout.class);
        target.rv_master = Utils.findRequiredViewAsType(source, R.id.rv_master,
                "field 'rv_master'", RecyclerView.class);
        target.vp_dynamic_container = Utils.findRequiredViewAsType(source, R.id.vp_dynamic_container,
                "field 'vp_dynamic_container'", ViewPager.class);
        target.layout_master_view = Utils.findRequiredViewAsType(source, R.id.layout_master_view,
                "field 'layout_master_view'", ConstraintLayout.class);
        target.tv_master_dy = Utils.findRequiredViewAsType(source, R.id.tv_master_dy,
                "field 'tv_master_dy'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_master_more, "method 'onClick'");
        masterMoreView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);//埋点
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommend_master_more, "method 'onClick'");
        recommendMasterMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);//埋点
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        MasterHomeAttentionFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views from a destroyed layout.
        target.refresh_news_master = null;
        target.rv_master = null;
        target.vp_dynamic_container = null;
        target.layout_master_view = null;
        target.tv_master_dy = null;

        masterMoreView.setOnClickListener(null);
        masterMoreView = null;

        recommendMasterMoreView.setOnClickListener(null);
        recommendMasterMoreView = null;
    }
}
