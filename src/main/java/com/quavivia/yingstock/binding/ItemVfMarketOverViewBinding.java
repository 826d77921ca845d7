/*
 * Wraps the item_vf_market_over_view layout under a ConstraintLayout root. inflate builds the view
 * tree, optionally adds it to a parent and hands it to bind. bind looks up the two required text
 * views, price and type, and throws at once if either is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavivia.yingstock.R;

public final class ItemVfMarketOverViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView type;


    private ItemVfMarketOverViewBinding(@NonNull ConstraintLayout root, @NonNull TextView price,
                                   @NonNull TextView type) {
        this.root = root;
        this.price = price;
        this.type = type;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemVfMarketOverViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVfMarketOverViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vf_market_over_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVfMarketOverViewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when one returns null and control falls out of
        // this labeled block, id still holds the missing ID. For example, if tv_price is found but
        // tv_type is not, the message names tv_type.
        missingId:
        {
            id = R.id.tv_price;
            TextView price = rootView.findViewById(id);
            if (price != null) {
                id = R.id.tv_type;
                TextView type = rootView.findViewById(id);
                if (type != null) {
                    return new ItemVfMarketOverViewBinding((ConstraintLayout) rootView, price, type);
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
