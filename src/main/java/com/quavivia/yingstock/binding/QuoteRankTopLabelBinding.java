/*
 * Binds item_quote_rank_top_label, a LinearLayout root holding a single required TextView. bind
 * makes one lookup and throws with tv_market_title's resource name if it is absent; otherwise it
 * casts the root and builds the binding.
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

public final class QuoteRankTopLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView marketTitleView;

    private QuoteRankTopLabelBinding(@NonNull LinearLayout rootView,
            @NonNull TextView marketTitleView) {
        this.rootView = rootView;
        this.marketTitleView = marketTitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteRankTopLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteRankTopLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Manual attaching below requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_quote_rank_top_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteRankTopLabelBinding bind(@NonNull View rootView) {
        // With one child there is no labelled block; the message is built the same way, through
        // getResourceName on the fixed id.
        TextView marketTitleView = rootView.findViewById(R.id.tv_market_title);
        if (marketTitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_market_title));
        }

        // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
        return new QuoteRankTopLabelBinding((LinearLayout) rootView, marketTitleView);
    }
}
