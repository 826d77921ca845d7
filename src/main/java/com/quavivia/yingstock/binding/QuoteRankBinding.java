/*
 * Gives typed access to item_quote_rank: a LinearLayout root with four TextViews. bind looks up
 * tv_first, tv_stock_market, tv_third and tv_fourth in that order and throws with the resource
 * name of the first one missing. Otherwise it wraps the four views with the root cast to
 * LinearLayout.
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

public final class QuoteRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstTextView;

    /**
     * Filled from tv_stock_market, not a tv_second id, so renaming ids in the layout has to follow
     * this mapping.
     */
    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    private QuoteRankBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The inflater never attaches by itself; a true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.item_quote_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteRankBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report the id last looked up.
        int id;
        missingId:
        {
            // Lookups stop at the first null, so with tv_third and tv_fourth both missing the
            // message names tv_third.
            id = R.id.tv_first;
            TextView firstTextView = rootView.findViewById(id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.tv_stock_market;
            TextView secondTextView = rootView.findViewById(id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.tv_third;
            TextView thirdTextView = rootView.findViewById(id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.tv_fourth;
            TextView fourthTextView = rootView.findViewById(id);
            if (fourthTextView == null) {
                break missingId;
            }

            // All four views exist here; a root that is not a LinearLayout throws
            // ClassCastException.
            return new QuoteRankBinding((LinearLayout) rootView, firstTextView, secondTextView,
                    thirdTextView, fourthTextView);
        }
        // Only a break gets here, and id then holds the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
