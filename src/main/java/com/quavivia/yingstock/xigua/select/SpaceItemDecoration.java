/*
 * Item decoration that adds a fixed gap to the right of each item in a linear list, except the
 * last item.
 */
package com.quavivia.yingstock.xigua.select;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends  RecyclerView.ItemDecoration {
    private int spacing = 0;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With spacing 10 and three items, positions 0 and 1 get a 10 px right offset, while
        // position 2 keeps the offsets set by super. Layout managers that are not
        // LinearLayoutManager or a subclass of it get no gap.
        int pos = parent.getChildLayoutPosition(view);
        int last = parent.getAdapter().getItemCount() - 1;
        if (parent.getLayoutManager() instanceof LinearLayoutManager && pos != last) {
            outRect.set(0, 0, spacing, 0);
        }
    }

}
