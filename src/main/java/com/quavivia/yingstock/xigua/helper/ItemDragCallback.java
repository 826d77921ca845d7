/*
 * Lets a RecyclerView's items be dragged only up or down, with swiping turned off, and passes the
 * from and to adapter positions of each move to an ItemMoveCallback.
 */
package com.quavivia.yingstock.xigua.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 基于RecyclerView的拖放回调
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {
    /**
     * False by default, so ItemTouchHelper starts no drag on long press; a drag begins only
     * through startDrag until this is enabled.
     */
    private boolean longPressDragEnabled = false;

    private ItemMoveCallback moveCallback;

    public interface ItemMoveCallback {
        void onItemMoved(int position1, int position2);
    }

    public ItemDragCallback(ItemMoveCallback moveCallback) {
        setMoveCallback(moveCallback);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    public void setMoveCallback(ItemMoveCallback moveCallback) {
        this.moveCallback = moveCallback;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP| ItemTouchHelper.DOWN, 0);
    }

    /**
     * Returns true even when no callback is set, which tells ItemTouchHelper the move took place.
     * The callback must reorder the data and notify the adapter itself, because nothing here does.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        if(moveCallback != null) {
            moveCallback.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
