/*
 * Gives typed access to the fragment_second_program layout: a required RecyclerView under a root
 * that is itself the SmartRefreshLayout. The inflate overloads inflate the layout, attach it when
 * asked, and then call bind. bind throws if the list is absent, so a returned binding always has
 * both views.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * {@link ViewBinding} for {@link R.layout#fragment_second_program}.
 */
public final class FragmentSecondProgramBinding implements ViewBinding {
    /**
     * This is the same object as refreshLayout, because bind passes the root for both.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView articleList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentSecondProgramBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView articleList, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.articleList = articleList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecondProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecondProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot set to false only uses the parent for layout
        // params; the view is added below when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_second_program, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecondProgramBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so that a missing view can be named in the exception.
        int id;
        // On a break, id still holds R.id.rv_second_article_list, so the exception names that
        // resource.
        missingId: {
            id = R.id.rv_second_article_list;
            RecyclerView articleList = rootView.findViewById(id);
            if (articleList == null) {
                break missingId;
            }

            // The root view itself is the refresh layout.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new FragmentSecondProgramBinding(refreshLayout, articleList,
                    refreshLayout);
        }
        // The numeric id is converted to package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
