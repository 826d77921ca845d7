/*
 * Binds the activity_test layout, a ConstraintLayout root holding one ViewPager. inflate creates
 * the tree and calls bind, which requires only that pager.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavivia.yingstock.R;

public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the id vp_test_container.
     */
    @NonNull
    public final ViewPager testViewPager;

    private ActivityTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager testViewPager) {
        this.rootView = rootView;
        this.testViewPager = testViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only on request. A true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        // Stops at the first view that is missing and reports its id.
        int id;
        // With one lookup, a break here always means vp_test_container was missing.
        missingId: {
            id = R.id.vp_test_container;
            ViewPager testViewPager = rootView.findViewById(id);
            if (testViewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityTestBinding((ConstraintLayout) rootView, testViewPager);
        }
        // Gives a name ending in ":id/vp_test_container" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
