/*
 * Binds the fragment's recycler and its two sort-arrow images from the root view, and routes
 * clicks on the name and plate headers to the fragment's onClick. The header views are kept so
 * unbind can detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.LoadMoreRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CompositionStockFragment_ViewBinding implements Unbinder {

    private CompositionStockFragment target;

    private View nameStockView;
    private View namePlateView;

    public CompositionStockFragment_ViewBinding(final CompositionStockFragment target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has
        // another type, naming the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mArrowImage = Utils.findRequiredViewAsType(source, R.id.arrow_image, "field 'mArrowImage'", ImageView.class);
        target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.ivPriceSort, "field 'ivPriceSort'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.name_stock, "method 'onClick'");
        nameStockView = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession. The
        // instrumentation enter and exit calls bracket the fragment callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.name_plate, "method 'onClick'");
        namePlateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        CompositionStockFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mArrowImage = null;
        target.ivPriceSort = null;

        // Removing the listeners drops the views' references to the fragment through the anonymous
        // listeners.
        nameStockView.setOnClickListener(null);
        nameStockView = null;
        namePlateView.setOnClickListener(null);
        namePlateView = null;
    }
}
