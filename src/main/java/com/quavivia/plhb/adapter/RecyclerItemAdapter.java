/*
 * Adapter for rows that all share one layout. onCreateViewHolder inflates mLayoutId into an
 * ItemViewHolder, and onBindViewHolder passes the item at that position to the subclass's convert.
 * A null list becomes an empty one, so getItemCount is then 0.
 */
package com.quavivia.plhb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of one item layout; subclasses fill each row in convert.
 */
public abstract class RecyclerItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mData;

    public RecyclerItemAdapter(Context context, int layoutId, List<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        // The list is kept by reference, not copied. Caller edits show up on the next bind, but
        // RecyclerView learns of them only through a notify call.
        mData = data == null ? new ArrayList<>() : data;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        // Without a diff, every row is rebound and no item animations run.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params only. RecyclerView attaches the view itself, so
        // attachToRoot is false.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, so it is within mData.
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract void convert(ItemViewHolder holder, T item, int position);
}
