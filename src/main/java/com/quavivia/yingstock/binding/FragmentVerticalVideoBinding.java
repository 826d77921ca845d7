package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout 'fragment_vertical_video'.
 */
public final class FragmentVerticalVideoBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the binding.
     */
    private final SmartRefreshLayout rootView;

    /**
     * recyclerView is the view with id rv_video_list. The field name does not follow that id.
     */
    public final RecyclerView recyclerView;

    /**
     * refreshLayout is the root view itself, so it and getRoot() refer to the same object.
     */
    public final SmartRefreshLayout refreshLayout;

    private FragmentVerticalVideoBinding(SmartRefreshLayout rootView, RecyclerView recyclerView,
                                         SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Get the root view for this binding. This will usually be the root view of the layout's XML
     * file.
     *
     * @return The root view.
     */
    @Override
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    /**
     * Create and initialize a binding instance for this layout.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @return The new binding instance.
     */
    public static FragmentVerticalVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Create and initialize a binding instance for this layout.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @param parent The parent that the binding should be attached to. This method does <i>not</i>
     *     automatically attach the inflated hierarchy to the parent. You can use
     *     <code>attachToParent</code> for that.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return The new binding instance.
     */
    public static FragmentVerticalVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false so that bind receives the SmartRefreshLayout root rather than the
        // parent.
        View root = inflater.inflate(com.quavivia.yingstock.R.layout.fragment_vertical_video, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a binding instance for this layout.
     *
     * @param rootView The root view of the layout file.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missed.
     */
    public static FragmentVerticalVideoBinding bind(View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so it is the only id that can be reported as missing.
            id = com.quavivia.yingstock.R.id.rv_video_list;
            RecyclerView recyclerView = ((RecyclerView) rootView.findViewById(id));
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup is done here. The root is used directly, so this field can never be
            // missing; a root of the wrong type fails this cast instead.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new FragmentVerticalVideoBinding((SmartRefreshLayout) rootView, recyclerView,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
