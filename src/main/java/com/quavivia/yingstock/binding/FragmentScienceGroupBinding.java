/*
 * Gives typed access to the views of the fragment_science_group layout, whose root is a
 * SmartRefreshLayout that also serves as the refresh layout. Both inflate overloads build the tree
 * and pass it to bind, and bind can also be called on a tree that is already inflated. bind throws
 * unless the stock list component is found, so a returned binding never holds a null view.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.ScienceStockListComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * {@link ViewBinding} for {@link R.layout#fragment_science_group}.
 */
public final class FragmentScienceGroupBinding implements ViewBinding {
    /**
     * This is the same object as refreshLayout, because bind passes the one root view for both.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final ScienceStockListComponent stockListComponent;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentScienceGroupBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull ScienceStockListComponent stockListComponent,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.stockListComponent = stockListComponent;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScienceGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScienceGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot set to false lets the inflater build layout params
        // from the parent without adding the view; attaching is done in the next step.
        View root = inflater.inflate(R.layout.fragment_science_group, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScienceGroupBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so that a missing view can be named in the exception.
        int id;
        // A break out of this block means the lookup just made returned null, and id still holds
        // that lookup's resource id.
        missingId: {
            id = R.id.cp_self_stock_list;
            ScienceStockListComponent stockListComponent = rootView.findViewById(id);
            if (stockListComponent == null) {
                break missingId;
            }

            // The root view itself is the refresh layout.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new FragmentScienceGroupBinding(refreshLayout, stockListComponent,
                    refreshLayout);
        }
        // For example, if cp_self_stock_list is absent from the tree, id still equals
        // R.id.cp_self_stock_list here, so the message names that resource; getResourceName gives
        // it in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
