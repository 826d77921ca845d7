/*
 * Gives typed access to the item_predicate_view layout: a RelativeLayout root holding five
 * TextViews and one LinearLayout. bind looks up six ids in a fixed order, throwing at the first
 * absent one with its resource name. When all are found, it wraps them with the root cast to
 * RelativeLayout. The fields are public and final, so callers write into the views directly but
 * cannot swap them.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PredicateViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView avgZdfView;
    /**
     * Bound from flag_tv1 as a LinearLayout; if the layout gives that id to another view type, the
     * assignment in bind throws ClassCastException rather than returning null.
     */
    @NonNull
    public final LinearLayout flagContainer;
    @NonNull
    public final TextView organNameView;
    @NonNull
    public final TextView rangeView;
    /**
     * stockNum1View and stockNum2View are filled from stock_num1 and stock_num2 respectively.
     */
    @NonNull
    public final TextView stockNum1View;
    @NonNull
    public final TextView stockNum2View;

    private PredicateViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgZdfView, @NonNull LinearLayout flagContainer, @NonNull TextView organNameView, @NonNull TextView rangeView, @NonNull TextView stockNum1View, @NonNull TextView stockNum2View) {
        this.rootView = rootView;
        this.avgZdfView = avgZdfView;
        this.flagContainer = flagContainer;
        this.organNameView = organNameView;
        this.rangeView = rangeView;
        this.stockNum1View = stockNum1View;
        this.stockNum2View = stockNum2View;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PredicateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PredicateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand here rather than by the inflater; a true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_predicate_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PredicateViewBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report the id last looked up.
        int id;
        missingId: {
            // The search stops at the first null, so if range_tv and stock_num2 are both absent
            // the message names range_tv.
            id = R.id.avg_zdf;
            TextView avgZdfView = rootView.findViewById(id);
            if (avgZdfView == null) {
                break missingId;
            }
            id = R.id.flag_tv1;
            LinearLayout flagContainer = rootView.findViewById(id);
            if (flagContainer == null) {
                break missingId;
            }
            id = R.id.organ_name;
            TextView organNameView = rootView.findViewById(id);
            if (organNameView == null) {
                break missingId;
            }
            id = R.id.range_tv;
            TextView rangeView = rootView.findViewById(id);
            if (rangeView == null) {
                break missingId;
            }
            id = R.id.stock_num1;
            TextView stockNum1View = rootView.findViewById(id);
            if (stockNum1View == null) {
                break missingId;
            }
            id = R.id.stock_num2;
            TextView stockNum2View = rootView.findViewById(id);
            if (stockNum2View == null) {
                break missingId;
            }

            // Reached only with all six views present; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new PredicateViewBinding((RelativeLayout) rootView, avgZdfView, flagContainer,
                    organNameView, rangeView, stockNum1View, stockNum2View);
        }
        // Reached only through a break, with id holding the failed lookup; getResourceName renders
        // it for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
