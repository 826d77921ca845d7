/*
 * Routes clicks on RecyclerView rows to one listener. Each child view gets a shared click listener
 * when it is attached to the window, and on a click the view's holder supplies the adapter
 * position and item id. The listener is read at click time, so setOnItemClickListener may be
 * called after addTo.
 */
package com.libs.core.common.adapter.recycler.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 给 RecyclerView 的每一项加点击监听
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView parent, View itemView, int position, long id);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while adapter changes
                // are pending, so the listener may receive -1.
                listener.onItemClicked(recyclerView, v, holder.getAdapterPosition(), holder.getItemId());
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
