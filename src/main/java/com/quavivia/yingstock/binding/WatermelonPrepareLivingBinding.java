/*
 * Binds the item_watermelon_prepare_living layout, a ConstraintLayout root with one required text
 * view, liveTitle; inflate creates the tree and bind looks that view up.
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

public final class WatermelonPrepareLivingBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView liveTitle;


    private WatermelonPrepareLivingBinding(@NonNull ConstraintLayout root, @NonNull TextView liveTitle) {
        this.root = root;
        this.liveTitle = liveTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WatermelonPrepareLivingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatermelonPrepareLivingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params since attach is false. The add below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_watermelon_prepare_living, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatermelonPrepareLivingBinding bind(@NonNull View rootView) {
        // With only one required view, a plain null check replaces the labeled block, and the ID
        // is repeated in the error path.
        TextView liveTitle = rootView.findViewById(R.id.tv_live_title);
        if (liveTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_live_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to ConstraintLayout and throws ClassCastException if it is another
        // type.
        return new WatermelonPrepareLivingBinding((ConstraintLayout) rootView, liveTitle);
    }
}
