/*
 * Wraps the item_plate_stock_list layout, whose LinearLayout root holds a
 * PlateStockListItemComponent. Because only one child is required, bind uses a single check
 * instead of a labelled block, throwing with that child's resource name when it is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.fragment.PlateStockListItemComponent;

public final class ItemPlateStockListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PlateStockListItemComponent stockListItem;
    /**
     * Not a separate child: bind fills it with the root, so listContainer and getRoot() return the
     * same object.
     */
    @NonNull
    public final LinearLayout listContainer;

    private ItemPlateStockListBinding(@NonNull LinearLayout rootView, @NonNull PlateStockListItemComponent stockListItem, @NonNull LinearLayout listContainer) {
        this.rootView = rootView;
        this.stockListItem = stockListItem;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPlateStockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlateStockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added by hand only when asked; parent must then be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.item_plate_stock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlateStockListBinding bind(@NonNull View rootView) {
        PlateStockListItemComponent stockListItem = rootView.findViewById(R.id.cp_self_stock_list_item);
        if (stockListItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.cp_self_stock_list_item));
        }

        // This cast throws ClassCastException for a root that is not a LinearLayout, after the
        // component check and before the constructor runs.
        LinearLayout listContainer = (LinearLayout) rootView;

        return new ItemPlateStockListBinding((LinearLayout) rootView, stockListItem, listContainer);
    }
}
