/*
 * Gives typed access to the root LinearLayout of a ranking row and six child views found in it,
 * three of them StockPriceOrZdfTextView instances. inflate creates the view tree from
 * item_shsz_rank_layout and hands it to bind. bind looks each child up by ID in a fixed order and
 * either builds the binding or throws. A constructed binding therefore never holds a null child.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

/**
 * 沪深排行榜选项
 */
public final class ItemShszRankLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.layout, so it is a separate child unless the layout gives its root that ID,
     * because findViewById also matches the view it is called on.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final StockPriceOrZdfTextView stockPriceView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView subTitleText;

    @NonNull
    public final StockPriceOrZdfTextView valueView;

    @NonNull
    public final StockPriceOrZdfTextView changeView;

    private ItemShszRankLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull StockPriceOrZdfTextView stockPriceView, @NonNull TextView titleText,
            @NonNull AppCompatTextView subTitleText, @NonNull StockPriceOrZdfTextView valueView,
            @NonNull StockPriceOrZdfTextView changeView) {
        this.rootView = rootView;
        this.layout = layout;
        this.stockPriceView = stockPriceView;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.valueView = valueView;
        this.changeView = changeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShszRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShszRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, which may be null, is used only to resolve layout params; the inflater is
        // told not to attach, so the view is never added twice.
        View root = inflater.inflate(R.layout.item_shsz_rank_layout, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShszRankLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below.
        int id;
        // Lookups run in field order, so the first absent ID decides the message. For example, if
        // both value_view and change_view are missing, the error names value_view, because the
        // block exits at the first null.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.stock_price_view;
            StockPriceOrZdfTextView stockPriceView = rootView.findViewById(id);
            if (stockPriceView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.sub_title_text;
            AppCompatTextView subTitleText = rootView.findViewById(id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.value_view;
            StockPriceOrZdfTextView valueView = rootView.findViewById(id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.change_view;
            StockPriceOrZdfTextView changeView = rootView.findViewById(id);
            if (changeView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new ItemShszRankLayoutBinding((LinearLayout) rootView, layout, stockPriceView,
                    titleText, subTitleText, valueView, changeView);
        }
        // id holds the ID of the lookup that returned null, because each break follows its own
        // assignment; getResourceName turns it into package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
