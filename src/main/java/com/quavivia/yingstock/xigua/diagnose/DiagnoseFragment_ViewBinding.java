/*
 * Wires eight views of a DiagnoseFragment layout so that a click on any of them reaches the
 * fragment's one onClick method, and removes that wiring again in unbind. The constructor looks up
 * each view by id in the given source view, stores it in a field and gives it a debouncing
 * listener wrapped in click instrumentation. unbind must run exactly once, after which the stored
 * views and the target are dropped. The fragment tells the clicks apart by the id of the view
 * passed in.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class DiagnoseFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null here is how unbind knows the bindings
     * were already released.
     */
    private DiagnoseFragment target;

    /**
     * Each view field is kept only so unbind can reach the view again and detach its listener;
     * none of them is read anywhere else in this class.
     */
    private View viewSearch;

    private View viewAttentionNext;

    private View viewMasterPoolNext;

    private View viewQuantumStockNext;

    private View viewActionOne;

    private View viewActionSecond;

    private View viewClosePopWindows;

    private View viewNext;

    public DiagnoseFragment_ViewBinding(final DiagnoseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // binding in that failure message; the eight lookups run in order, so a missing id stops
        // binding at that point.
        view = Utils.findRequiredView(source, R.id.layout_view_search, "method 'onClick'");
        viewSearch = view;
        // The debouncing base class drops a click that comes in before the previous click's reset
        // has run, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the dispatch so the instrumentation can time
                // the click; the same three lines repeat for every view below.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_attention_next, "method 'onClick'");
        viewAttentionNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_master_pool_next, "method 'onClick'");
        viewMasterPoolNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_quantum_stock_next, "method 'onClick'");
        viewQuantumStockNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_one, "method 'onClick'");
        viewActionOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_second, "method 'onClick'");
        viewActionSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_view_close_pop_windows, "method 'onClick'");
        viewClosePopWindows = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        viewNext = view;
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
        // A second call throws here instead of going on to the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind hit the check above.
        target = null;

        // Dropping each listener breaks the listener-to-fragment reference, so views that outlive
        // the fragment stop calling into it; each field is then nulled so this object holds no
        // views.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewAttentionNext.setOnClickListener(null);
        viewAttentionNext = null;
        viewMasterPoolNext.setOnClickListener(null);
        viewMasterPoolNext = null;
        viewQuantumStockNext.setOnClickListener(null);
        viewQuantumStockNext = null;
        viewActionOne.setOnClickListener(null);
        viewActionOne = null;
        viewActionSecond.setOnClickListener(null);
        viewActionSecond = null;
        viewClosePopWindows.setOnClickListener(null);
        viewClosePopWindows = null;
        viewNext.setOnClickListener(null);
        viewNext = null;


    }
}
