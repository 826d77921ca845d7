/*
 * Binds the component_quote_stock_min_view layout, whose ConstraintLayout root contains one
 * MinChartView. bind casts the root, finds the chart by an integer literal, and throws a
 * NullPointerException naming that id if the chart is absent. The root is stored twice, as
 * rootView and as rootContainer.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.MinChartView;

/**
 * 个股分时图
 */
public final class QuoteStockMinViewBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Assigned the root itself in bind, so this field and rootView are the same object.
     */
    public final ConstraintLayout rootContainer;

    public final MinChartView minChart;

    private QuoteStockMinViewBinding(ConstraintLayout rootView, ConstraintLayout rootContainer, MinChartView minChart) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.minChart = minChart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static QuoteStockMinViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuoteStockMinViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_quote_stock_min_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuoteStockMinViewBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException before the chart is searched for.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = 2131296673;
            MinChartView minChart = rootView.findViewById(id);
            if (minChart == null) {
                // Leaves the labelled block with id still holding the chart's id, which the
                // message after the block reports.
                break missingId;
            }

            return new QuoteStockMinViewBinding((ConstraintLayout) rootView, rootContainer, minChart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
