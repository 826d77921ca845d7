/*
 * Binds the item_diagnose_stock_rank layout, a LinearLayout root with six text views for one
 * ranked stock row. inflate builds the layout and passes the root to bind. bind looks up the six
 * views by id, taking one id from the share module's resources and the rest from this module's. It
 * returns a holder when all six are found and otherwise throws, naming the first missing id. Some
 * fields are named for their place rather than their id: tvSecond is tv_fifth and tvLast is
 * tv_sixth.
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

public final class ItemDiagnoseStockRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Declared first but passed last to the constructor and looked up last in bind.
     */
    @NonNull
    public final TextView tvLast;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvStockFloat;
    @NonNull
    public final TextView tvStockFraction;
    @NonNull
    public final TextView tvStockLastPrice;
    /**
     * The parameter order matches bind's lookup order (description, fifth, float, fraction, last
     * price, sixth); all are TextViews, so a wrong order compiles and silently swaps fields.
     */
    private ItemDiagnoseStockRankBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDescription, @NonNull TextView tvSecond,
            @NonNull TextView tvStockFloat, @NonNull TextView tvStockFraction,
            @NonNull TextView tvStockLastPrice, @NonNull TextView tvLast) {
        this.rootView = rootView;
        this.tvLast = tvLast;
        this.tvDescription = tvDescription;
        this.tvSecond = tvSecond;
        this.tvStockFloat = tvStockFloat;
        this.tvStockFraction = tvStockFraction;
        this.tvStockLastPrice = tvStockLastPrice;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemDiagnoseStockRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemDiagnoseStockRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the view returned is the inflated root that
        // bind needs.
        View root = inflater.inflate(R.layout.item_diagnose_stock_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemDiagnoseStockRankBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // tv_description is read from com.alrevel.share's R, so the id must keep that name in the
            // share module.
            id = com.alrevel.share.R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }
            // tvSecond is bound to tv_fifth, so edits to tv_fifth in the layout show up through
            // tvSecond.
            id = R.id.tv_fifth;
            TextView tvSecond = rootView.findViewById(id);
            if (tvSecond == null) {
                break missingId;
            }
            id = R.id.tv_stock_float;
            TextView tvStockFloat = rootView.findViewById(id);
            if (tvStockFloat == null) {
                break missingId;
            }
            id = R.id.tv_stock_fraction;
            TextView tvStockFraction = rootView.findViewById(id);
            if (tvStockFraction == null) {
                break missingId;
            }
            id = R.id.tv_stock_last_price;
            TextView tvStockLastPrice = rootView.findViewById(id);
            if (tvStockLastPrice == null) {
                break missingId;
            }
            // tvLast comes from tv_sixth and is checked last, so its id is named in the error only
            // when the five views before it were all found.
            id = R.id.tv_sixth;
            TextView tvLast = rootView.findViewById(id);
            if (tvLast == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemDiagnoseStockRankBinding((LinearLayout) rootView, tvDescription, tvSecond,
                    tvStockFloat, tvStockFraction, tvStockLastPrice, tvLast);
        }
        // id holds the failing lookup, which may be a share-module id; getResourceName resolves
        // either kind to its qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
