/*
 * Binds a layout whose root view is itself a SHSZRankStockListItemComponent, so no child lookup is
 * needed. rootView and component refer to that same object. inflate builds
 * item_shsz_rank_stock_list and passes the result to bind, which only checks for null and casts.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.quote.SHSZRankStockListItemComponent;

/**
 * 沪深排行榜股票列表项
 */
public final class ItemShszRankStockListBinding implements ViewBinding {
    @NonNull
    private final SHSZRankStockListItemComponent rootView;

    /**
     * The same reference as rootView, exposed as a public field while rootView stays private;
     * getRoot returns this same object.
     */
    @NonNull
    public final SHSZRankStockListItemComponent component;

    private ItemShszRankStockListBinding(@NonNull SHSZRankStockListItemComponent rootView,
            @NonNull SHSZRankStockListItemComponent component) {
        this.rootView = rootView;
        this.component = component;
    }

    @Override
    @NonNull
    public SHSZRankStockListItemComponent getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShszRankStockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShszRankStockListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shsz_rank_stock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShszRankStockListBinding bind(@NonNull View rootView) {
        // In Java a cast of null succeeds, so without this check a binding holding null fields
        // could be built; throwing here keeps both @NonNull fields true.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException at this cast.
        SHSZRankStockListItemComponent component = (SHSZRankStockListItemComponent) rootView;

        return new ItemShszRankStockListBinding((SHSZRankStockListItemComponent) rootView,
                component);
    }
}
