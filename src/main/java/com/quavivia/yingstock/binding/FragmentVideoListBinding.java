/*
 * Binds fragment_video_list, whose root is itself a RecyclerView, so the binding holds one view
 * under two fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import java.util.Objects;

public final class FragmentVideoListBinding implements ViewBinding {

    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private FragmentVideoListBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.recyclerView = recyclerView2;
    }

    public RecyclerView getRootView() {
        return rootView;
    }

    public static FragmentVideoListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attach set to false lets the inflater build the root's layout params
     * from the parent. The tree is added to viewGroup only when z is true.
     */
    public static FragmentVideoListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_video_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * No child lookup happens here. The root is null-checked with the message rootView and then
     * cast, so rootView and recyclerView refer to the same object. A root that is not a
     * RecyclerView fails with ClassCastException.
     */
    public static FragmentVideoListBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        RecyclerView recyclerView = (RecyclerView) view;
        return new FragmentVideoListBinding(recyclerView, recyclerView);
    }

    @Override
    public View getRoot() {
        return getRootView();
    }
}
