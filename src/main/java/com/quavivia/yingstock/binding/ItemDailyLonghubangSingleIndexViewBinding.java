/*
 * Binds the item_daily_longhubang_single_index_view layout: a ConstraintLayout root holding a
 * label and a price view. inflate produces the root and passes it to bind. bind exposes the root
 * twice, as rootView and as container, and adds the two children it finds by id. A missing child
 * makes bind throw with that child's resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

public final class ItemDailyLonghubangSingleIndexViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the same object as rootView; bind assigns both from the one root view.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final StockPriceOrZdfTextView priceView;
    private ItemDailyLonghubangSingleIndexViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView tvLabel,
            @NonNull StockPriceOrZdfTextView priceView) {
        this.rootView = rootView;
        this.container = container;
        this.tvLabel = tvLabel;
        this.priceView = priceView;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemDailyLonghubangSingleIndexViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemDailyLonghubangSingleIndexViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_longhubang_single_index_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemDailyLonghubangSingleIndexViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.tvLabel;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // findViewById infers StockPriceOrZdfTextView from the assignment; if the view with
            // this id has some other class, the implicit cast throws ClassCastException instead of
            // taking the missing-id branch.
            id = R.id.priceView;
            StockPriceOrZdfTextView priceView = rootView.findViewById(id);
            if (priceView == null) {
                break missingId;
            }

            return new ItemDailyLonghubangSingleIndexViewBinding((ConstraintLayout) rootView, container,
                    tvLabel, priceView);
        }
        // id still holds whichever lookup returned null. If tvLabel was found and priceView was
        // not, it is R.id.priceView, and the message reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
