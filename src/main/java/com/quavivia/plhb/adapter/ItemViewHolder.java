/*
 * Caches child views by id in a SparseArray after the first findViewById. Each setter looks its
 * view up through getView, applies one change and returns the holder, so calls can be chained.
 */
package com.quavivia.plhb.adapter;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for RecyclerItemAdapter; views are looked up by id once and kept.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // An id missing from itemView caches null, which reads as absent, so the lookup repeats on
        // every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked here. A wrong target type throws ClassCastException at the
        // caller's assignment.
        return (V) view;
    }

    public ItemViewHolder setText(int viewId, CharSequence text) {
        // The id must refer to a TextView or a subclass of it. The same holds for setTextColor and
        // setTypeface.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ItemViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ItemViewHolder setTypeface(int viewId, Typeface typeface) {
        TextView view = getView(viewId);
        view.setTypeface(typeface);
        return this;
    }

    public ItemViewHolder setVisibility(int viewId, int visibility) {
        // An id not found under itemView gives a null view and a NullPointerException here.
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ItemViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
