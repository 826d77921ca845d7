/*
 * Wraps a layout whose root is itself a RecyclerView: bind performs no id lookups and exposes that
 * one view both as the root and as list.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;

import java.util.Objects;

public final class SmartSearchResultBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    private SmartSearchResultBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.jpl_component_smart_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartSearchResultBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message rootView here, before the
        // cast.
        Objects.requireNonNull(rootView, "rootView");

        // list is the root itself, so list and getRoot return the same object. A root of another
        // type fails this cast with a ClassCastException.
        RecyclerView list = (RecyclerView) rootView;

        return new SmartSearchResultBinding((RecyclerView) rootView, list);
    }
}
