/*
 * Wires the fragment's annotated fields and click handler to views in the inflated layout. The
 * constructor looks up eight views under source, assigns them to the target's fields and attaches
 * a debouncing listener to four clickable views, each forwarding to target.onClick. unbind
 * reverses all of this and may run only once.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuoteFundsDetailSelfSelectedFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null target marks the binding as already released.
     */
    private QuoteFundsDetailSelfSelectedFragment target;

    /**
     * Each of these fields keeps one clickable view so that unbind can remove its listener:
     * view2131296886 holds tv_add_stock, and the next three hold the fl_funds, fl_last_price and
     * fl_float frames in that order.
     */
    private View view2131296886;
    private View view2131296887;
    private View view2131296885;
    private View view2131298761;

    public QuoteFundsDetailSelfSelectedFragment_ViewBinding(final QuoteFundsDetailSelfSelectedFragment target, View source) {
        this.target = target;

        // Each required lookup finds the id under source and casts it to the field's type; the
        // quoted string names the field in the failure message when the view is missing or has the
        // wrong type.
        target.tv_last_price = Utils.findRequiredViewAsType(source, R.id.tv_last_price, "field 'tv_last_price'", TextView.class);
        target.tv_float = Utils.findRequiredViewAsType(source, R.id.tv_float, "field 'tv_float'", TextView.class);
        target.tv_funds = Utils.findRequiredViewAsType(source, R.id.tv_funds, "field 'tv_funds'", TextView.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rv_funds_list = Utils.findRequiredViewAsType(source, R.id.rv_funds_list, "field 'rv_funds_list'", RecyclerView.class);
        target.layout_stock_empty_view = Utils.findRequiredViewAsType(source, R.id.layout_stock_empty_view, "field 'layout_stock_empty_view'", LinearLayout.class);
        View view;
        // tv_add_stock is both a bound field and a click source, so it is looked up once, then
        // cast, and the same view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_add_stock, "field 'tv_add_stock' and method 'onClick'");
        target.tv_add_stock = Utils.castView(view, R.id.tv_add_stock, "field 'tv_add_stock'", TextView.class);
        view2131296886 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself
        // on the main thread; target.onClick opens its own instrumentation enter/exit pair, so
        // that pair nests inside the one here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_funds, "method 'onClick'");
        view2131296887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_last_price, "method 'onClick'");
        view2131296885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_float, "method 'onClick'");
        view2131298761 = view;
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
        QuoteFundsDetailSelfSelectedFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_last_price = null;
        target.tv_float = null;
        target.tv_funds = null;
        target.ll_title = null;
        target.smart_refresh = null;
        target.rv_funds_list = null;
        target.layout_stock_empty_view = null;
        target.tv_add_stock = null;

        // Listeners are removed so the views stop holding the anonymous listeners, which capture
        // the fragment.
        view2131296886.setOnClickListener(null);
        view2131296886 = null;
        view2131296887.setOnClickListener(null);
        view2131296887 = null;
        view2131296885.setOnClickListener(null);
        view2131296885 = null;
        view2131298761.setOnClickListener(null);
        view2131298761 = null;
    }
}
