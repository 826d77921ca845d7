/*
 * Gives typed access to the views of the fragment_science_test layout: eleven required child views
 * plus a FrameLayout root. Both inflate overloads inflate the layout resource and hand the result
 * to bind, and bind can also be called on a root that is already inflated. bind checks each
 * required id in a fixed order and stops at the first view it cannot find, throwing with that
 * view's resource name. A binding is therefore built only after all eleven views have been found.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.ScienceComponent;
import com.quavivia.yingstock.business.quote.views.ScienceTimeChartComponent;
import com.quavivia.yingstock.xigua.widget.UpDownBalProportionView;

/**
 * {@link ViewBinding} for {@link R.layout#fragment_science_test}.
 */
public final class FragmentScienceTestBinding implements ViewBinding {
    /**
     * This field is held privately and exposed only through getRoot, which narrows the return type
     * to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ScienceComponent scienceComponent;

    @NonNull
    public final ScienceTimeChartComponent timeChartComponent;

    @NonNull
    public final UpDownBalProportionView upDownBalProportionView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Only bind calls this private constructor, and only after every lookup has succeeded, so each
     * argument is non-null.
     */
    private FragmentScienceTestBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ScienceComponent scienceComponent,
            @NonNull ScienceTimeChartComponent timeChartComponent,
            @NonNull UpDownBalProportionView upDownBalProportionView,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull LinearLayout headerContainer, @NonNull RecyclerView recyclerView,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.scienceComponent = scienceComponent;
        this.timeChartComponent = timeChartComponent;
        this.upDownBalProportionView = upDownBalProportionView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.headerContainer = headerContainer;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScienceTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater generates no parent layout params for the root, and the
        // root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScienceTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A parent, when one is given, only supplies layout
        // params, and attaching is handled separately below.
        View root = inflater.inflate(R.layout.fragment_science_test, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws before bind is
            // reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScienceTestBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so that a missing view can be named in the exception.
        int id;
        // Each step stores the id before the lookup, so on a break the id still names the view
        // that was not found.
        missingId: {
            id = R.id.appbarLayout;
            // findViewById casts its result to the variable's type, so a view of a different class
            // at this id throws ClassCastException instead of breaking out.
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The lookups run in this order, so only the first absent view is reported. For
            // example, with both coordinator_layout and rvData missing, the message names
            // coordinator_layout.
            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.componentSience;
            ScienceComponent scienceComponent = rootView.findViewById(id);
            if (scienceComponent == null) {
                break missingId;
            }

            id = R.id.timeChartComponent;
            ScienceTimeChartComponent timeChartComponent = rootView.findViewById(id);
            if (timeChartComponent == null) {
                break missingId;
            }

            id = R.id.upDownBalProportionView;
            UpDownBalProportionView upDownBalProportionView = rootView.findViewById(id);
            if (upDownBalProportionView == null) {
                break missingId;
            }

            id = R.id.ctl_header;
            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.ll_header_container;
            LinearLayout headerContainer = rootView.findViewById(id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.rvData;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The three text views are looked up separately, and each must be present even if
            // another one is found.
            id = R.id.tvFirst;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.tvThird;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            // The root must be a FrameLayout. This cast is reached only after all eleven lookups
            // succeed, so a root of the wrong type fails with ClassCastException rather than with
            // the missing-view message.
            return new FragmentScienceTestBinding((FrameLayout) rootView, appBarLayout,
                    coordinatorLayout, scienceComponent, timeChartComponent, upDownBalProportionView,
                    collapsingToolbarLayout, headerContainer, recyclerView, firstText, secondText,
                    thirdText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
