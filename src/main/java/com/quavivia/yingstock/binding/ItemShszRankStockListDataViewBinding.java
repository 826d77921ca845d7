/*
 * Wraps a ConstraintLayout-rooted data view and the StockPriceOrZdfTextView inside it. The root is
 * used directly as layout, so only the price view needs a lookup. bind either returns a binding
 * with both views set or throws a NullPointerException naming the missing ID.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

/**
 * 沪深排行榜 数据视图
 */
public final class ItemShszRankStockListDataViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, since bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final StockPriceOrZdfTextView stockPriceView;

    private ItemShszRankStockListDataViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull StockPriceOrZdfTextView stockPriceView) {
        this.rootView = rootView;
        this.layout = layout;
        this.stockPriceView = stockPriceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShszRankStockListDataViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShszRankStockListDataViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; the inflated root is not attached by the
        // inflater itself.
        View root = inflater.inflate(R.layout.item_shsz_rank_stock_list_data_view, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShszRankStockListDataViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below.
        int id;
        missingId: {
            // The root is cast instead of looked up, so this step cannot reach the missing-view
            // error; a root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The ID is camel case, stockPriceView, so the layout must declare exactly that name;
            // snake case stock_price_view would not match.
            id = R.id.stockPriceView;
            StockPriceOrZdfTextView stockPriceView = rootView.findViewById(id);
            if (stockPriceView == null) {
                break missingId;
            }

            return new ItemShszRankStockListDataViewBinding((ConstraintLayout) rootView, layout,
                    stockPriceView);
        }
        // Reached only when the price view is absent, so the message always names stockPriceView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
