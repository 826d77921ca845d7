/*
 * Lays out a list of names as a grid of four columns and, once setHasDrag(true) is set, lets the
 * user reorder them by long-pressing a cell and dragging it. setItemViews must run first; it
 * builds one TextView per name and keeps items and itemViews as parallel lists. Each cell's slot
 * comes only from its index, so the grid moves cells by reordering both lists and asking for a
 * layout. Drag state lives in dragView, dragIndex, downX/downY and longPressed; a DOWN event sets
 * it, MOVE events use it and UP or CANCEL clears it. getSortItems2 returns the order as it stands
 * at the time of the call.
 */
package com.quavivia.yingstock.business.home.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目排序：名称排成网格，长按后可拖到别的位置，getSortItems2 给出拖动后的顺序
 */
public class DragGridView<T extends ItemTitle> extends ViewGroup {

    /**
     * Shared by onMeasure, onLayout and moveItem, so changing it changes the row count, the slot
     * positions and the hit areas together.
     */
    private static final int COLUMNS = 4;

    /**
     * Index i here always matches index i in itemViews; moveItem reorders both lists in the same
     * way to keep the names in step with their cells.
     */
    private final List<String> items = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();
    /**
     * When false, onInterceptTouchEvent lets children have touches and onTouchEvent falls back to
     * the ViewGroup default.
     */
    private boolean hasDrag;
    private final int itemHeight;
    private final int spacing;
    private final int touchSlop;

    /**
     * Non-null only between a DOWN on a cell and either the end of the gesture or a move past
     * touch slop before the long press fires.
     */
    private TextView dragView;
    private int dragIndex = -1;
    /**
     * Finger reference for the drag translation; moveItem shifts it so the translation stays
     * measured from the cell's new slot.
     */
    private float downX;
    private float downY;
    private boolean longPressed;
    /**
     * Posted on DOWN and cancelled on an early move or on UP/CANCEL. If it fires, the cell is
     * lifted and the parent is told not to intercept, so a scrolling container cannot take over
     * the drag.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            if (dragView != null) {
                longPressed = true;
                dragView.setScaleX(1.1f);
                dragView.setScaleY(1.1f);
                dragView.bringToFront();
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    };

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Row height is 36dp and the gap between cells and rows is 10dp, both converted to whole
        // pixels once.
        itemHeight = dp(36);
        spacing = dp(10);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The int cast truncates, so 36dp at a density of 2.75 gives 99 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setHasDrag(boolean hasDrag) {
        this.hasDrag = hasDrag;
    }

    /**
     * 按给出的顺序重新排列所有栏目
     */
    public void setItemViews(List<String> names) {
        // A null list leaves the grid empty. Every view is rebuilt from scratch, so earlier cells
        // and their order are discarded.
        items.clear();
        if (names != null) {
            items.addAll(names);
        }
        removeAllViews();
        itemViews.clear();
        for (String name : items) {
            TextView view = new TextView(getContext());
            view.setText(name);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(Color.parseColor("#333333"));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F5F5F5"));
            background.setCornerRadius(dp(4));
            view.setBackground(background);
            itemViews.add(view);
            addView(view);
        }
        // The row count and therefore the height can change, so a new measure is needed.
        requestLayout();
    }

    /**
     * 当前排列的栏目名称
     */
    public List<String> getSortItems2() {
        // A copy, so the caller can edit it without disturbing the grid.
        return new ArrayList<>(items);
    }

    private int cellWidth() {
        // Reads the measured width, so it is only meaningful after setMeasuredDimension. For
        // example, 1080 px of content with 30 px spacing gives (1080 - 90) / 4 = 247 px per cell.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, (width - spacing * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Ceiling division: 9 items give (9 + 3) / 4 = 3 rows, and 0 items give 0 rows, so the
        // height is padding only.
        int rows = (items.size() + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom() + rows * itemHeight + Math.max(0, rows - 1) * spacing;
        // The width is taken from the spec size whatever the mode. This must come before
        // cellWidth, which reads the measured width.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        int cell = cellWidth();
        for (TextView view : itemViews) {
            view.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellWidth();
        for (int i = 0; i < itemViews.size(); i++) {
            TextView view = itemViews.get(i);
            // Column is i % 4 and row is i / 4, so index 5 lands in column 1, row 1. A drag
            // translation is applied on top of this slot and layout does not change it.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (itemHeight + spacing);
            view.layout(left, top, left + cell, top + itemHeight);
        }
    }

    /**
     * Tests the laid-out bounds and ignores translation, so the dragged cell counts as being in
     * its own slot. Bounds are half-open and points in the gaps return -1.
     */
    private int indexAt(float x, float y) {
        for (int i = 0; i < itemViews.size(); i++) {
            TextView view = itemViews.get(i);
            if (x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With drag enabled, every touch is taken from the children from DOWN onward.
        return hasDrag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!hasDrag) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                longPressed = false;
                dragIndex = indexAt(downX, downY);
                dragView = dragIndex < 0 ? null : itemViews.get(dragIndex);
                if (dragView != null) {
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                // Returns true even when no cell was hit, so this view keeps receiving the rest of
                // the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragView == null) {
                    return true;
                }
                if (!longPressed) {
                    // Moving beyond touch slop before the long-press timeout ends counts as a
                    // plain swipe. The lift is cancelled and the gesture is then ignored.
                    if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                        removeCallbacks(longPress);
                        dragView = null;
                    }
                    return true;
                }
                // Translation is the finger's offset from downX/downY, so the lifted cell follows
                // the finger.
                dragView.setTranslationX(ev.getX() - downX);
                dragView.setTranslationY(ev.getY() - downY);
                int target = indexAt(ev.getX(), ev.getY());
                // Hovering over the dragged cell's own slot or over a gap does nothing.
                if (target >= 0 && target != dragIndex) {
                    moveItem(dragIndex, target, ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                // Undo the lift. requestLayout below then places the cell in its final slot.
                if (dragView != null) {
                    dragView.setTranslationX(0);
                    dragView.setTranslationY(0);
                    dragView.setScaleX(1f);
                    dragView.setScaleY(1f);
                }
                dragView = null;
                dragIndex = -1;
                longPressed = false;
                requestLayout();
                return true;
            default:
                return true;
        }
    }

    /**
     * 把拖动的栏目移到 to，其余依次顺移；拖动的视图仍跟着手指
     */
    private void moveItem(int from, int to, MotionEvent ev) {
        items.add(to, items.remove(from));
        itemViews.add(to, itemViews.remove(from));
        dragIndex = to;
        TextView view = itemViews.get(to);
        int cell = cellWidth();
        int left = getPaddingLeft() + (to % COLUMNS) * (cell + spacing);
        int top = getPaddingTop() + (to / COLUMNS) * (itemHeight + spacing);
        downX += left - view.getLeft();
        downY += top - view.getTop();
        view.setTranslationX(ev.getX() - downX);
        view.setTranslationY(ev.getY() - downY);
        requestLayout();
    }
}
