/*
 * Binds the item_diagnose_liangzi_layout layout, a FrameLayout root with five text views for one
 * combined stock entry: code, date, float, name and price. inflate builds the layout and passes
 * the root to bind. bind looks the five up in that order and returns them with the root. If an id
 * is missing, it throws and names the first missing one. Each field name matches its id, and the
 * order of lookups, constructor parameters and field declarations is the same throughout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemDiagnoseLiangziLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvCombineStockCode;
    @NonNull
    public final TextView tvCombineStockDate;
    @NonNull
    public final TextView tvCombineStockFloat;
    @NonNull
    public final TextView tvCombineStockName;
    @NonNull
    public final TextView tvCombineStockPrice;
    /**
     * Private; bind calls it only after all five lookups succeed, so every field is non-null.
     */
    private ItemDiagnoseLiangziLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvCombineStockCode, @NonNull TextView tvCombineStockDate,
            @NonNull TextView tvCombineStockFloat, @NonNull TextView tvCombineStockName,
            @NonNull TextView tvCombineStockPrice) {
        this.rootView = rootView;
        this.tvCombineStockCode = tvCombineStockCode;
        this.tvCombineStockDate = tvCombineStockDate;
        this.tvCombineStockFloat = tvCombineStockFloat;
        this.tvCombineStockName = tvCombineStockName;
        this.tvCombineStockPrice = tvCombineStockPrice;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemDiagnoseLiangziLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemDiagnoseLiangziLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so bind receives the layout root; the parent is used only to
        // build layout params.
        View root = inflater.inflate(R.layout.item_diagnose_liangzi_layout, parent, false);
        // attachToParent true with a null parent fails on the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemDiagnoseLiangziLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookup order decides which id the error names: with both date and price missing, the
        // exception reports tv_combine_stock_date.
        missingId: {
            id = R.id.tv_combine_stock_code;
            TextView tvCombineStockCode = rootView.findViewById(id);
            if (tvCombineStockCode == null) {
                break missingId;
            }
            id = R.id.tv_combine_stock_date;
            TextView tvCombineStockDate = rootView.findViewById(id);
            if (tvCombineStockDate == null) {
                break missingId;
            }
            // All five lookups infer TextView, so a view of another class under one of these ids
            // throws ClassCastException rather than taking the missing-id branch.
            id = R.id.tv_combine_stock_float;
            TextView tvCombineStockFloat = rootView.findViewById(id);
            if (tvCombineStockFloat == null) {
                break missingId;
            }
            id = R.id.tv_combine_stock_name;
            TextView tvCombineStockName = rootView.findViewById(id);
            if (tvCombineStockName == null) {
                break missingId;
            }
            id = R.id.tv_combine_stock_price;
            TextView tvCombineStockPrice = rootView.findViewById(id);
            if (tvCombineStockPrice == null) {
                break missingId;
            }
            // The root element must be a FrameLayout for this cast to succeed.
            return new ItemDiagnoseLiangziLayoutBinding((FrameLayout) rootView, tvCombineStockCode,
                    tvCombineStockDate, tvCombineStockFloat, tvCombineStockName,
                    tvCombineStockPrice);
        }
        // id holds the lookup that returned null; its package-qualified resource name is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
