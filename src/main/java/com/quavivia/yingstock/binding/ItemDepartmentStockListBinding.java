/*
 * Binds the item_department_stock_list layout, a LinearLayout root around one department stock
 * item component. inflate builds the layout and passes the root to bind. bind looks up the
 * component by id, then stores the root as both rootView and contentLayout, so those two fields
 * always refer to the same view. A missing component makes bind throw with the component's
 * resource name.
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
import com.quavivia.yingstock.xigua.component.DepartmentStockItemComponent;

public final class ItemDepartmentStockListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same object as rootView, not a separate child layout; bind passes the root for both.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DepartmentStockItemComponent stockItem;
    private ItemDepartmentStockListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull DepartmentStockItemComponent stockItem) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.stockItem = stockItem;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemDepartmentStockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemDepartmentStockListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the value returned is the layout's root; otherwise it would be
        // the parent.
        View root = inflater.inflate(R.layout.item_department_stock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemDepartmentStockListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The component is found under cp_self_stock_list_item, an id whose name does not
            // match the stockItem field.
            id = R.id.cp_self_stock_list_item;
            DepartmentStockItemComponent stockItem = rootView.findViewById(id);
            if (stockItem == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a missing component is reported as a missing id
            // even when the root is not a LinearLayout; a present component with a
            // non-LinearLayout root throws ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;
            return new ItemDepartmentStockListBinding(contentLayout, contentLayout,
                stockItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
