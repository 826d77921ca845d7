/*
 * Binds the activity_user_action layout, a LinearLayout root with a fragment container and a plain
 * status bar view. inflate creates the tree and calls bind. bind finds the container by this app's
 * id and the status bar by an id from the shared core library, and throws on the first one
 * missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ActivityUserActionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under fragment_container and typed as FrameLayout.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Kept as a plain View, so any view class under this id satisfies the lookup.
     */
    @NonNull
    public final View statusBarView;

    private ActivityUserActionBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull View statusBarView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserActionBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned tree is detached; the caller attaches getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does so only on request, and a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserActionBinding bind(@NonNull View rootView) {
        // Stops at the first view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The id comes from the com.libs.core module's R class. Renaming virtual_status_bar in
            // that module breaks this lookup.
            id = com.libs.core.R.id.virtual_status_bar;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityUserActionBinding((LinearLayout) rootView, fragmentContainer,
                    statusBarView);
        }
        // Reports the missing id as package:id/entry, for example ending in
        // ":id/fragment_container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
