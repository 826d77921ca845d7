/*
 * Builds group headers over a list from the names a GroupNameProvider gives. getItemOffsets
 * reserves groupHeight above each item that starts a group. onDrawOver then paints the names over
 * the items: the topmost child always gets its group's header, pinned at the top, and other
 * children starting a group get one in their gap. Tap handling is added lazily, from the first
 * draw.
 */
package com.quavivia.yingstock.xigua.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组吸顶: 每组第一项上方画组名, 当前顶部那组的组名一直停在列表顶上, 被下一组顶上去
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final GroupNameProvider provider;
    private final int groupHeight;
    private final int textSideMargin;
    private final HeaderClickListener clickListener;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView attachedTo;

    private StickyHeaderDecoration(StickyHeaderBuilder builder) {
        this.provider = builder.provider;
        this.groupHeight = builder.groupHeight;
        this.textSideMargin = builder.textSideMargin;
        this.clickListener = builder.clickListener;
        backgroundPaint.setColor(builder.groupBackground);
        textPaint.setColor(builder.groupTextColor);
        textPaint.setTextSize(builder.groupTextSize);
    }

    private String nameAt(int position) {
        // Negative positions, including NO_POSITION, give null without asking the provider. Upper
        // positions are not checked, so the provider must accept one past the last item, which
        // onDrawOver asks for.
        return position < 0 ? null : provider.getGroupName(position);
    }

    /**
     * True when the item opens a group: it has a name and the item before has another one.
     */
    private boolean isGroupStart(int position) {
        String name = nameAt(position);
        // Names A, A, B, null, B give group starts at 0, 2 and 4; items named null never start a
        // group.
        return name != null && (position == 0 || !TextUtils.equals(name, nameAt(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isGroupStart(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This runs on every draw, but the guard inside adds the touch listener only once per
        // list.
        attachClickListener(parent);
        // Headers span the list's inner width, so padding is respected.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = nameAt(position);
            if (name == null) continue;
            // The topmost laid-out child is always treated as the pinned group, even when it also
            // starts a group.
            if (i == 0) {
                // The top header sticks; the last item of its group pushes it up as it leaves.
                int bottom = Math.max(groupHeight, child.getTop());
                // A child is the last of its group when the next name differs. With height 30 and
                // bottom 18, the header is drawn from -12 to 18 and slides off as the next group
                // arrives.
                if (!TextUtils.equals(name, nameAt(position + 1)) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
                drawHeader(c, name, left, right, bottom);
            } else if (isGroupStart(position)) {
                // This header fills the gap reserved above the child by getItemOffsets.
                drawHeader(c, name, left, right, child.getTop());
            }
        }
    }

    private void drawHeader(Canvas c, String name, int left, int right, int bottom) {
        int top = bottom - groupHeight;
        c.drawRect(left, top, right, bottom, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // FontMetrics.top is negative, so this centres the text vertically. With height 60, top
        // -30 and bottom 8, the baseline lands 41 px down, leaving 11 px above and below.
        float baseline = top + (groupHeight - metrics.bottom - metrics.top) / 2f;
        c.drawText(name, left + textSideMargin, baseline, textPaint);
    }

    /**
     * Taps on the sticky header at the top reach the listener.
     */
    private void attachClickListener(final RecyclerView parent) {
        // attachedTo keeps the listener from being added twice to the same list; a different list
        // gets its own. Without a click listener nothing is attached.
        if (clickListener == null || attachedTo == parent) return;
        attachedTo = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only taps within the top groupHeight pixels of the list count, which is where
                // the pinned header sits.
                if (e.getY() > groupHeight || parent.getChildCount() == 0) return false;
                int first = parent.getChildAdapterPosition(parent.getChildAt(0));
                if (first == RecyclerView.NO_POSITION || nameAt(first) == null) return false;
                int groupStart = first;
                while (groupStart > 0 && !isGroupStart(groupStart)) groupStart--;
                clickListener.onHeaderClick(groupStart, first);
                return true;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // A recognised tap returns true, so the list takes the touch and the item under
                // the header does not get the click.
                return detector.onTouchEvent(e);
            }
        });
    }

    public static class StickyHeaderBuilder {
        private final GroupNameProvider provider;
        /**
         * Height, text size and margin start at 0, so a height of 0 reserves no space and leaves
         * the headers flat.
         */
        private int groupBackground = Color.WHITE;
        private int groupHeight;
        private int groupTextColor = Color.BLACK;
        private int groupTextSize;
        private int textSideMargin;
        private HeaderClickListener clickListener;

        private StickyHeaderBuilder(GroupNameProvider provider) {
            this.provider = provider;
        }

        /**
         * The provider is used without a null check in nameAt, so it must not be null.
         */
        public static StickyHeaderBuilder init(GroupNameProvider provider) {
            return new StickyHeaderBuilder(provider);
        }

        public StickyHeaderBuilder setGroupBackground(int color) {
            this.groupBackground = color;
            return this;
        }

        /**
         * Header height in pixels.
         */
        public StickyHeaderBuilder setGroupHeight(int height) {
            this.groupHeight = height;
            return this;
        }

        public StickyHeaderBuilder setGroupTextColor(int color) {
            this.groupTextColor = color;
            return this;
        }

        /**
         * Text size in pixels.
         */
        public StickyHeaderBuilder setGroupTextSize(int size) {
            this.groupTextSize = size;
            return this;
        }

        /**
         * Gap in pixels between the list's left edge and the group name.
         */
        public StickyHeaderBuilder setTextSideMargin(int margin) {
            this.textSideMargin = margin;
            return this;
        }

        public StickyHeaderBuilder setHeaderClickListener(HeaderClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public StickyHeaderDecoration build() {
            return new StickyHeaderDecoration(this);
        }
    }
}
