/*
 * Checks the item offsets two RecyclerView decorations hand out, by building a real, laid-out list
 * and calling getItemOffsets directly for chosen children instead of drawing anything. The list
 * helper gives a RecyclerView with blank items and a completed layout pass, so its children can be
 * fetched by index, and offsets reads one child's rect through a decoration. The divider test
 * covers the plain, show-last and show-edge cases across a vertical and a horizontal list. The
 * header test feeds a list of day names through a GroupNameProvider and checks that only items
 * that start a group reserve room.
 */
package com.quavivia.yingstock.xigua.decoration;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The gaps between list items and the group headers of the date-grouped lists. */
@RunWith(RobolectricTestRunner.class)
public class ListDecorationsTest {

    /**
     * Builds a list of count blank items with a linear layout manager in the given orientation;
     * the explicit measure and layout at 1000 by 1000 are what attach child views, since before a
     * layout pass getChildAt has no children to return.
     */
    private static RecyclerView list(int count, int orientation) {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication(), orientation, false));
        // The adapter only reports count and binds nothing, because the decorations look at
        // positions and group names, not at item content.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 1000);
        return recyclerView;
    }

    /**
     * The child index stands for the adapter position here only because the list is freshly laid
     * out from position 0 and never scrolled; the rect starts all zero, so any side the decoration
     * leaves alone reads 0.
     */
    private static Rect offsets(RecyclerView.ItemDecoration decoration, RecyclerView recyclerView, int position) {
        Rect rect = new Rect();
        decoration.getItemOffsets(rect, recyclerView.getChildAt(position), recyclerView, new RecyclerView.State());
        return rect;
    }

    /**
     * A vertical divider of size 10 goes below each item, and the last of three, position 2, gets
     * none until setShowLastDivider(true); in the horizontal list with setShowEdge(true) the first
     * item gets 12 on both left and right, a middle one only on the right.
     */
    @Test
    public void dividerGoesBetweenItemsAndAfterTheLastOnlyWhenAsked() {
        RecyclerView vertical = list(3, RecyclerView.VERTICAL);
        RecyclerDividerHelper divider = RecyclerDividerHelper.DividerBuilder.create().size(10).build();
        assertEquals(new Rect(0, 0, 0, 10), offsets(divider, vertical, 0));
        assertEquals(new Rect(0, 0, 0, 0), offsets(divider, vertical, 2));

        RecyclerDividerHelper withLast = RecyclerDividerHelper.DividerBuilder.create().size(10).setShowLastDivider(true).build();
        assertEquals(new Rect(0, 0, 0, 10), offsets(withLast, vertical, 2));

        RecyclerView horizontal = list(3, RecyclerView.HORIZONTAL);
        RecyclerDividerHelper edges = RecyclerDividerHelper.DividerBuilder.create().size(12).setShowEdge(true).build();
        assertEquals(new Rect(12, 0, 12, 0), offsets(edges, horizontal, 0));
        assertEquals(new Rect(0, 0, 12, 0), offsets(edges, horizontal, 1));
    }

    @Test
    public void onlyTheFirstItemOfEachGroupMakesRoomForAHeader() {
        // Positions 0 and 1 share a day, position 2 starts a new day, and position 3 has a null
        // group name.
        final List<String> days = Arrays.asList("03-01", "03-01", "03-02", null);
        RecyclerView recyclerView = list(days.size(), RecyclerView.VERTICAL);
        StickyHeaderDecoration decoration = StickyHeaderDecoration.StickyHeaderBuilder.init(new GroupNameProvider() {
            @Override
            public String getGroupName(int position) {
                return days.get(position);
            }
        }).setGroupHeight(40).build();

        // The 40 is the setGroupHeight value, taken as the top offset of a group's first item.
        assertEquals(40, offsets(decoration, recyclerView, 0).top);
        assertEquals(0, offsets(decoration, recyclerView, 1).top);
        assertEquals(40, offsets(decoration, recyclerView, 2).top);
        // An item without a group gets no header.
        assertEquals(0, offsets(decoration, recyclerView, 3).top);
    }
}
