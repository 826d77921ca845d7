/*
 * Binds the activity_stock_rate layout, whose root is a LinearLayout. inflate builds the tree and
 * passes the root to bind. bind finds the app bar, the coordinator layout, a result row, a list
 * and a refresh wrapper by id, one after another. Fields are set once by the private constructor
 * and never change, so the binding stays tied to the view tree it was made from.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockRateBinding implements ViewBinding {

    /**
     * Typed as LinearLayout because bind casts the root to that type. A different root type in the
     * layout makes bind throw ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout rateResultView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The refresh wrapper comes from the SmartRefreshLayout library and is found under the id
     * refresh_layout. Note the underscore form, unlike refreshLayout in other layouts of this
     * package.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityStockRateBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout rateResultView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.rateResultView = rateResultView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStockRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent; the caller attaches getRoot() afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is fixed here so the inflater returns the layout root, and attachment is done
        // below only when requested. That requires parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_stock_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockRateBinding bind(@NonNull View rootView) {
        // Stops at the first view that is missing and reports its id.
        int id;
        // Each step stores the id before searching, so breaking out leaves id naming the first
        // view that could not be found. No later lookups run.
        missingId: {
            // This is the app's R.id.appBar. The same field name in other layouts of this package
            // is bound to other ids, such as app_bar_layout.
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.rate_result_view;
            LinearLayout rateResultView = rootView.findViewById(id);
            if (rateResultView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, so every field of the new
            // binding is set.
            return new ActivityStockRateBinding((LinearLayout) rootView, appBar, coordinatorLayout,
                    rateResultView, recyclerView, refreshLayout);
        }
        // The name has the form package:id/entry, for example ending in ":id/recycler_view" when
        // the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
