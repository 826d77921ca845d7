/*
 * Wraps the item_daily_longhubang_stock_list layout, whose root is itself the stock list item
 * component. Unlike most bindings, bind does no id lookups: it checks the root for null, casts it,
 * and stores that same object as both rootView and listItem. Code that changes listItem therefore
 * changes the root view as well.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangStockListItemComponent;

public final class ItemDailyLonghubangStockListBinding implements ViewBinding {
    @NonNull
    private final DailyLongHuBangStockListItemComponent rootView;
    @NonNull
    public final DailyLongHuBangStockListItemComponent listItem;
    private ItemDailyLonghubangStockListBinding(
            @NonNull DailyLongHuBangStockListItemComponent rootView,
            @NonNull DailyLongHuBangStockListItemComponent listItem) {
        this.rootView = rootView;
        this.listItem = listItem;
    }
    @Override
    @NonNull
    public DailyLongHuBangStockListItemComponent getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemDailyLonghubangStockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemDailyLonghubangStockListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_longhubang_stock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemDailyLonghubangStockListBinding bind(@NonNull View rootView) {
        // Explicit guard for a null root; it throws with the message rootView before the cast
        // below can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root element must be a DailyLongHuBangStockListItemComponent; any other
        // root fails here with ClassCastException.
        DailyLongHuBangStockListItemComponent listItem = (DailyLongHuBangStockListItemComponent) rootView;

        // Both arguments are the same object, so getRoot() and listItem always return the same
        // component.
        return new ItemDailyLonghubangStockListBinding((DailyLongHuBangStockListItemComponent) rootView,
            listItem);
    }
}
