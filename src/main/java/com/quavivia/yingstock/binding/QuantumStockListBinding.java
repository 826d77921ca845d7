/*
 * Typed holder for item_quantum_stock_list: a LinearLayout root with an ImageView, a nested
 * LinearLayout, three TextViews and an AutofitTextView. bind looks up six ids in order and throws,
 * naming the first one missing. Otherwise it wraps them with the root cast to LinearLayout. Since
 * inflate always ends in bind, a layout lacking any of the six cannot be inflated through this
 * class.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

public final class QuantumStockListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by its own lookup from the root, so add_self_img is matched anywhere in the tree, not
     * only inside addSelfLayout.
     */
    @NonNull
    public final ImageView addSelfImage;

    @NonNull
    public final LinearLayout addSelfLayout;

    @NonNull
    public final TextView latestPriceView;

    @NonNull
    public final TextView changeView;

    @NonNull
    public final TextView changePercentView;

    /**
     * Typed as AutofitTextView from me.grantland.widget; if zdf_val is on a plain TextView, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AutofitTextView zdfView;

    private QuantumStockListBinding(@NonNull LinearLayout rootView, @NonNull ImageView addSelfImage,
            @NonNull LinearLayout addSelfLayout, @NonNull TextView latestPriceView,
            @NonNull TextView changeView, @NonNull TextView changePercentView,
            @NonNull AutofitTextView zdfView) {
        this.rootView = rootView;
        this.addSelfImage = addSelfImage;
        this.addSelfLayout = addSelfLayout;
        this.latestPriceView = latestPriceView;
        this.changeView = changeView;
        this.changePercentView = changePercentView;
        this.zdfView = zdfView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuantumStockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuantumStockListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater only borrows parent for layout params; attaching is manual and needs a
        // non-null parent when requested.
        View root = inflater.inflate(R.layout.item_quantum_stock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuantumStockListBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report the id last looked up.
        int id;
        missingId:
        {
            // Lookups stop at the first null: with change and zdf_val both absent, only change is
            // named in the message.
            id = R.id.add_self_img;
            ImageView addSelfImage = rootView.findViewById(id);
            if (addSelfImage == null) {
                break missingId;
            }

            id = R.id.add_self_lay;
            LinearLayout addSelfLayout = rootView.findViewById(id);
            if (addSelfLayout == null) {
                break missingId;
            }

            id = R.id.latest_price;
            TextView latestPriceView = rootView.findViewById(id);
            if (latestPriceView == null) {
                break missingId;
            }

            id = R.id.change;
            TextView changeView = rootView.findViewById(id);
            if (changeView == null) {
                break missingId;
            }

            id = R.id.change_percent;
            TextView changePercentView = rootView.findViewById(id);
            if (changePercentView == null) {
                break missingId;
            }

            id = R.id.zdf_val;
            AutofitTextView zdfView = rootView.findViewById(id);
            if (zdfView == null) {
                break missingId;
            }

            // Reached only with all six views found; a root of another type throws
            // ClassCastException here.
            return new QuantumStockListBinding((LinearLayout) rootView, addSelfImage, addSelfLayout,
                    latestPriceView, changeView, changePercentView, zdfView);
        }
        // id was assigned just before the failed lookup, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
