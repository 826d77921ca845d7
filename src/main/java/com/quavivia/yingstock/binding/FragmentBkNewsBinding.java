/*
 * Binds the fragment_bk_news layout, whose root is itself the SmartRefreshLayout. inflate builds
 * the tree, and bind finds the RecyclerView by id, then stores the root as both rootView and
 * refreshLayout. The refresh layout type comes from com.scwang.smart.refresh.layout, so the
 * layout's root must be that class.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBkNewsBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentBkNewsBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBkNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBkNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below, so a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_bk_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBkNewsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // There is no id lookup here: the root is the refresh layout, so getRoot() and
            // refreshLayout return the same object. A root of another type throws
            // ClassCastException instead of the missing-view error.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new FragmentBkNewsBinding((SmartRefreshLayout) rootView, recyclerView,
                    refreshLayout);
        }
        // Only recycler_view can be missing, so id is always R.id.recycler_view when this runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
