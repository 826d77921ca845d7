/*
 * Binds the item_program layout, a ConstraintLayout root holding four TextViews found by the
 * tv_live_ ids. bind looks them up in order, stops at the first missing one and throws with its
 * resource name. Otherwise it builds the binding with the root cast to ConstraintLayout. Instances
 * come only from bind, since the constructor is private.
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

public final class ProgramBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each of the four fields is filled from the tv_live_ id with the matching suffix:
     * master_name, program_name, status and time.
     */
    @NonNull
    public final TextView masterNameView;

    @NonNull
    public final TextView programNameView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView timeView;

    private ProgramBinding(@NonNull ConstraintLayout rootView, @NonNull TextView masterNameView,
            @NonNull TextView programNameView, @NonNull TextView statusView, @NonNull TextView timeView) {
        this.rootView = rootView;
        this.masterNameView = masterNameView;
        this.programNameView = programNameView;
        this.statusView = statusView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params from a container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The inflater is told not to attach; attaching happens below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report the id last looked up.
        int id;
        missingId:
        {
            // The four lookups run in this order, so the first missing one is the one reported.
            id = R.id.tv_live_master_name;
            TextView masterNameView = rootView.findViewById(id);
            if (masterNameView == null) {
                break missingId;
            }

            id = R.id.tv_live_program_name;
            TextView programNameView = rootView.findViewById(id);
            if (programNameView == null) {
                break missingId;
            }

            id = R.id.tv_live_status;
            TextView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tv_live_time;
            TextView timeView = rootView.findViewById(id);
            if (timeView == null) {
                break missingId;
            }

            // All four children exist here; the cast throws ClassCastException if the top view is
            // not a ConstraintLayout.
            return new ProgramBinding((ConstraintLayout) rootView, masterNameView, programNameView,
                    statusView, timeView);
        }
        // Only a break gets here, so id holds the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
