/*
 * Binds the item_vp2_home_fast_enter layout, whose root view is itself a RecyclerView, so the
 * public list field and getRoot expose the same object; inflate builds the view and bind wraps it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;

public final class FastEnterBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RecyclerView root;

    @NonNull
    public final RecyclerView list;


    private FastEnterBinding(@NonNull RecyclerView root, @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static FastEnterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. Attaching is
        // done separately below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vp2_home_fast_enter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FastEnterBinding bind(@NonNull View rootView) {
        // Checked explicitly because the @NonNull annotation does not stop a null argument at
        // runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // list and root are the same reference; a root of any other type fails this cast with
        // ClassCastException.
        RecyclerView list = (RecyclerView) rootView;

        return new FastEnterBinding((RecyclerView) rootView, list);
    }
}
