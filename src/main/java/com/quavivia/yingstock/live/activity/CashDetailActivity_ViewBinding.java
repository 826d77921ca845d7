/*
 * Connects CashDetailActivity to its layout. The two-argument constructor finds the list, the
 * refresh layout and the back button in the source view, writes the first two into the activity's
 * fields and attaches the click handler. The one-argument constructor uses the window's decor view
 * as the source. unbind clears those fields and the listener, and it can run only once.
 */
package com.quavivia.yingstock.live.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashDetailActivity_ViewBinding implements Unbinder {
    private CashDetailActivity target;

    /**
     * Held so that unbind can detach the click listener.
     */
    private View backButton;

    public CashDetailActivity_ViewBinding(CashDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashDetailActivity_ViewBinding(final CashDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes this lookup throw, and the message names
        // the field.
        target.rvCashDetail = Utils.findRequiredViewAsType(source, R.id.rv_cash_detail, "field 'rvCashDetail'", RecyclerView.class);
        target.refreshCashDetail = Utils.findRequiredViewAsType(source, R.id.refresh_cash_detail, "field 'refreshCashDetail'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_cash_detail, "method 'onViewClicked'");
        backButton = view;
        // The debouncing listener drops quick repeat taps; each accepted tap is wrapped in
        // instrumentation enter and exit calls around onViewClicked, which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClicked();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        CashDetailActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCashDetail = null;
        target.refreshCashDetail = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
