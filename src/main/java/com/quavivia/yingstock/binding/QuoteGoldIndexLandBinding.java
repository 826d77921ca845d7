/*
 * Binds quote_gold_index_land_view, a LinearLayout root, through the same six child IDs as
 * QuoteGoldIndexBinding but from a different layout file. bind checks the IDs in the same fixed
 * order and builds the binding only when all six are found; otherwise it throws a
 * NullPointerException naming the first missing ID. Here the pre-settle and volume views are read
 * as AutofitTextView, so this layout must declare that class at gold_pre_settle and
 * gold_volume_tv.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

public final class QuoteGoldIndexLandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AutofitTextView highestPriceText;
    /**
     * The same object as rootView.
     */
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final AutofitTextView lowestPriceText;
    @NonNull
    public final AutofitTextView openPriceText;
    @NonNull
    public final TextView preClosePriceText;
    /**
     * Typed AutofitTextView, unlike the TextView field of the same name in QuoteGoldIndexBinding,
     * so code handling both bindings can rely only on the TextView type they share.
     */
    @NonNull
    public final AutofitTextView preSettleText;
    @NonNull
    public final AutofitTextView volumeText;

    /**
     * Called only by bind, with non-null views. Arguments match by position, and the five
     * AutofitTextView parameters can be swapped among themselves without a compile error.
     */
    private QuoteGoldIndexLandBinding(@NonNull LinearLayout rootView,
            @NonNull AutofitTextView highestPrice, @NonNull LinearLayout container,
            @NonNull AutofitTextView lowestPrice, @NonNull AutofitTextView openPrice,
            @NonNull TextView preClosePrice, @NonNull AutofitTextView preSettle,
            @NonNull AutofitTextView volume) {
        this.rootView = rootView;
        this.highestPriceText = highestPrice;
        this.containerLayout = container;
        this.lowestPriceText = lowestPrice;
        this.openPriceText = openPrice;
        this.preClosePriceText = preClosePrice;
        this.preSettleText = preSettle;
        this.volumeText = volume;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteGoldIndexLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteGoldIndexLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root rather than the parent.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.quote_gold_index_land_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteGoldIndexLandBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gold_highest_price_tv;
            AutofitTextView highestPrice = rootView.findViewById(id);
            if (highestPrice != null) {
                // Cast after the first lookup, so a missing gold_highest_price_tv is reported by
                // name whatever the root's class. Later failures can only occur after this cast.
                LinearLayout container = (LinearLayout) rootView;

                id = R.id.gold_lowest_price_tv;
                AutofitTextView lowestPrice = rootView.findViewById(id);
                if (lowestPrice != null) {
                    id = R.id.gold_open_price_tv;
                    AutofitTextView openPrice = rootView.findViewById(id);
                    if (openPrice != null) {
                        id = R.id.gold_pre_close_price_tv;
                        TextView preClosePrice = rootView.findViewById(id);
                        if (preClosePrice != null) {
                            id = R.id.gold_pre_settle;
                            // A view at gold_pre_settle that is not an AutofitTextView throws
                            // ClassCastException here rather than the missing-view message; the
                            // same holds for gold_volume_tv below.
                            AutofitTextView preSettle = rootView.findViewById(id);
                            if (preSettle != null) {
                                id = R.id.gold_volume_tv;
                                AutofitTextView volume = rootView.findViewById(id);
                                if (volume != null) {
                                    // Reached only when all six children are found. The root is
                                    // cast again and passed for both rootView and container.
                                    return new QuoteGoldIndexLandBinding((LinearLayout) rootView, highestPrice, container,
                                            lowestPrice, openPrice, preClosePrice, preSettle, volume);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first ID whose lookup returned null. For example, a layout missing only
        // gold_volume_tv passes five lookups and reports gold_volume_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
