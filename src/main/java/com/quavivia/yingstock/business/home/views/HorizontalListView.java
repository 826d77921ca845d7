/*
 * Shows every item of a ListAdapter in a single row that the user can drag sideways. It creates a
 * child for each position whenever the adapter is set or reports a change; there is no recycling.
 * Scrolling is done by laying the children out shifted left by scrollOffset, which is clamped
 * between 0 and the content width minus the view width. A horizontal move past touch slop is taken
 * over as a drag. A release without a drag is hit-tested and passed to performItemClick.
 */
package com.quavivia.yingstock.business.home.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：子项从左到右排成一行，可左右拖动，点击子项回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Pixels the row is shifted left; 0 shows the first child at the left edge.
     */
    private int scrollOffset;
    /**
     * Sum of the children's measured widths, set in onMeasure and read by clamp.
     */
    private int contentWidth;
    private float downX;
    /**
     * Last x used for scrolling; each MOVE scrolls by the difference from it.
     */
    private float lastX;
    private boolean dragging;
    private final int touchSlop;

    /**
     * Both a change and an invalidation rebuild every child from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregister first, so the old adapter can no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts at the left edge.
        scrollOffset = 0;
        fillChildren();
    }

    /**
     * There is no selection, so there is never a selected view and setSelection does nothing.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fillChildren() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // A null convertView is passed, so the adapter builds a fresh view for each
                // position.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                // Adding in layout skips the per-child layout request; a single requestLayout
                // follows below.
                addViewInLayout(child, i, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Children may be as tall as this view allows, or any height when the parent leaves it
        // unspecified.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The width is unspecified, so each child takes its own natural width.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            contentWidth += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With 1500 px of content and an exact 1080 px width, the view is 1080 px wide and can
        // scroll up to 420 px.
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Clamping again here covers content that has shrunk since the last scroll.
        scrollOffset = clamp(scrollOffset);
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed from top 0 and left -scrollOffset, and padding is ignored; at an
            // offset of 200 the first child starts at -200.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int clamp(int offset) {
        // For example, 1500 px of content in a 1080 px view gives a maximum of 420, so 500 becomes
        // 420 and -30 becomes 0. Content narrower than the view gives a maximum of 0.
        int max = Math.max(0, contentWidth - getWidth());
        return Math.max(0, Math.min(offset, max));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only records the start point on DOWN, so children still receive taps.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal movement is checked. lastX is reset to the current x so
                // scrolling starts without a jump.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // lastX - x means a finger moving 30 px left raises the offset by 30 and the
                    // content scrolls left.
                    scrollOffset = clamp(scrollOffset + (int) (lastX - ev.getX()));
                    lastX = ev.getX();
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Only a gesture that never passed slop counts as a click.
                if (!dragging) {
                    clickChildAt(ev.getX(), ev.getY());
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * The laid-out bounds already include the scroll offset, so screen coordinates can be compared
     * directly. The id comes from the adapter, or is the position when there is no adapter.
     */
    private void clickChildAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                performItemClick(child, i, adapter == null ? i : adapter.getItemId(i));
                return;
            }
        }
    }
}
