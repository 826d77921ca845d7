/*
 * Binds item_quote_funds_indicator: a LinearLayout root with a title TextView, a
 * StockPriceOrZdfTextView and a divider View. bind looks up funds_title_tv, funds_value_tv and
 * funds_last_divider in that order and throws with the first missing id's name. Otherwise it
 * stores them with the root cast to LinearLayout.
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
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

public final class QuoteFundsIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    /**
     * Bound from funds_value_tv as the app's own StockPriceOrZdfTextView; a different view type
     * under that id makes bind throw ClassCastException.
     */
    @NonNull
    public final StockPriceOrZdfTextView stockPriceView;

    /**
     * Kept as plain View, so any view class with the funds_last_divider id is accepted.
     */
    @NonNull
    public final View dividerView;

    private QuoteFundsIndicatorBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull StockPriceOrZdfTextView stockPriceView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.stockPriceView = stockPriceView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteFundsIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteFundsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attaching happens below, not in the inflater, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_quote_funds_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteFundsIndicatorBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report the id last looked up.
        int id;
        missingId:
        {
            // Searched in this order; if funds_title_tv is missing, the other two ids are never
            // looked up.
            id = R.id.funds_title_tv;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.funds_value_tv;
            StockPriceOrZdfTextView stockPriceView = rootView.findViewById(id);
            if (stockPriceView == null) {
                break missingId;
            }

            id = R.id.funds_last_divider;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            // Every child was found; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new QuoteFundsIndicatorBinding((LinearLayout) rootView, titleView,
                    stockPriceView, dividerView);
        }
        // A break is the only way here, with id holding the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
