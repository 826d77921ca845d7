/*
 * Gives typed access to the item_plate_cloud layout: three ConstraintLayout sections and three
 * TextViews. inflate builds the layout and passes its root to bind, which searches for all six ids
 * in order and throws on the first one missing, naming it. When all are present, bind wraps them
 * with the root cast to ConstraintLayout. The constructor is private, so bind is the only way an
 * instance is made.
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

public final class ItemPlateCloudBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    private ItemPlateCloudBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstLayout,
                               @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout, @NonNull TextView firstTextView,
                               @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPlateCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlateCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // False here means the inflater never attaches by itself; a true attachToParent with a
        // null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_plate_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlateCloudBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report the id last looked up.
        int id;
        missingId:
        {
            // The three layouts are searched before the three price views; if first_layout is
            // missing, nothing after it is looked up.
            id = R.id.first_layout;
            ConstraintLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.second_layout;
            ConstraintLayout secondLayout = rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.third_layout;
            ConstraintLayout thirdLayout = rootView.findViewById(id);
            if (thirdLayout == null) {
                break missingId;
            }

            // firstTextView, secondTextView and thirdTextView come from tvPrice1, tvPrice2 and
            // tvPrice3, so the ordinal in each field name matches the digit in its id.
            id = R.id.tvPrice1;
            TextView firstTextView = rootView.findViewById(id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.tvPrice2;
            TextView secondTextView = rootView.findViewById(id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.tvPrice3;
            TextView thirdTextView = rootView.findViewById(id);
            if (thirdTextView == null) {
                break missingId;
            }

            // Only reached with all six views found; a root that is not a ConstraintLayout still
            // throws ClassCastException here.
            return new ItemPlateCloudBinding((ConstraintLayout) rootView, firstLayout, secondLayout,
                    thirdLayout, firstTextView, secondTextView, thirdTextView);
        }
        // id is definitely assigned on every break path, so it names exactly the lookup that came
        // back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
