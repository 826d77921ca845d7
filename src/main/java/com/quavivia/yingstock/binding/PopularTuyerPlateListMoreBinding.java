/*
 * Holds the views of item_popular_tuyere_plate_list_more: the ConstraintLayout root, a TextView
 * and a plain View. bind first takes the root as moreContainer, then finds tvAllPlateEntrance and
 * viewGapLine in that order. It throws with the resource name of the first id that is missing, and
 * otherwise stores all four references.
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

public final class PopularTuyerPlateListMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child view: bind fills it with the root, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout moreContainer;

    @NonNull
    public final TextView allPlateEntranceView;

    /**
     * Typed as plain View, so any view class carrying the viewGapLine id satisfies the lookup.
     */
    @NonNull
    public final View gapLineView;

    private PopularTuyerPlateListMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout moreContainer, @NonNull TextView allPlateEntranceView,
            @NonNull View gapLineView) {
        this.rootView = rootView;
        this.moreContainer = moreContainer;
        this.allPlateEntranceView = allPlateEntranceView;
        this.gapLineView = gapLineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopularTuyerPlateListMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopularTuyerPlateListMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The root is attached by hand only on request, and parent must then be non-null for
        // addView.
        View root = inflater.inflate(R.layout.item_popular_tuyere_plate_list_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopularTuyerPlateListMoreBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report the id last looked up.
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException even when both children exist.
            ConstraintLayout moreContainer = (ConstraintLayout) rootView;

            id = R.id.tvAllPlateEntrance;
            TextView allPlateEntranceView = rootView.findViewById(id);
            if (allPlateEntranceView == null) {
                break missingId;
            }

            id = R.id.viewGapLine;
            View gapLineView = rootView.findViewById(id);
            if (gapLineView == null) {
                break missingId;
            }

            return new PopularTuyerPlateListMoreBinding((ConstraintLayout) rootView, moreContainer,
                    allPlateEntranceView, gapLineView);
        }
        // id is assigned before each possible break, so here it names the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
