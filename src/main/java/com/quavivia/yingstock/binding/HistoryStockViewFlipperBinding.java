/*
 * Binds the item_history_stock_view_flipper layout, which holds two parallel groups, each a
 * ConstraintLayout with a title and a value text. bind finds both layouts, then both titles, then
 * both values, and constructs the binding only when all six exist. The first id found missing is
 * named in a NullPointerException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class HistoryStockViewFlipperBinding implements ViewBinding {
    /**
     * The layout root, distinct from firstLayout and secondLayout, which are children found by id.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    /**
     * Titles are typed AppCompatTextView while values are plain TextView. The title ids must
     * therefore resolve to AppCompatTextView instances, or the assignment in bind throws
     * ClassCastException.
     */
    public final AppCompatTextView firstTitleText;

    public final AppCompatTextView secondTitleText;

    public final TextView firstValueText;

    public final TextView secondValueText;

    private HistoryStockViewFlipperBinding(final ConstraintLayout rootView,
                                           final ConstraintLayout firstLayout, final ConstraintLayout secondLayout,
                                           final AppCompatTextView firstTitleText, final AppCompatTextView secondTitleText,
                                           final TextView firstValueText, final TextView secondValueText) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstTitleText = firstTitleText;
        this.secondTitleText = secondTitleText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HistoryStockViewFlipperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryStockViewFlipperBinding inflate(final LayoutInflater inflater,
                                                         final ViewGroup parent, final boolean attachToParent) {
        // Inflating unattached and calling addView separately means parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.item_history_stock_view_flipper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HistoryStockViewFlipperBinding bind(final View rootView) {
        int id;
        // The order of the checks decides which id is reported when several are missing.
        missingId:
        {
            id = R.id.cl_first_layout;
            ConstraintLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.cl_second_layout;
            ConstraintLayout secondLayout = rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.tv_first_title;
            // The lookup's generic type comes from the variable, so a view with this id that is
            // not an AppCompatTextView fails here rather than returning null.
            AppCompatTextView firstTitleText = rootView.findViewById(id);
            if (firstTitleText == null) {
                break missingId;
            }

            id = R.id.tv_second_title;
            AppCompatTextView secondTitleText = rootView.findViewById(id);
            if (secondTitleText == null) {
                break missingId;
            }

            id = R.id.tv_first_value;
            TextView firstValueText = rootView.findViewById(id);
            if (firstValueText == null) {
                break missingId;
            }

            id = R.id.tv_second_value;
            TextView secondValueText = rootView.findViewById(id);
            if (secondValueText == null) {
                break missingId;
            }

            return new HistoryStockViewFlipperBinding((ConstraintLayout) rootView, firstLayout,
                    secondLayout, firstTitleText, secondTitleText, firstValueText, secondValueText);
        }
        // If both tv_second_title and tv_first_value are missing, for example, the second-title
        // check breaks first, so id is R.id.tv_second_title and only that name appears.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
