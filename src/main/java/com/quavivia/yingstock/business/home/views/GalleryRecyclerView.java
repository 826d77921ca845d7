/*
 * Turns a RecyclerView into a single-axis gallery that keeps one child centered. A
 * LinearLayoutManager lays the items out. When scrolling goes idle, the scroll-state callbacks
 * snap the nearest child to the middle and report its adapter position to the selection listener.
 * Every scroll also rescales and fades the children by their distance from the middle. Touch
 * handling intercepts presses on side children, so a tap centers that child instead of reaching
 * its contents. All positions, distances and margins are measured along the axis held by the
 * current Orientation.
 */
package com.quavivia.yingstock.business.home.views;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 *
 * 对RecyclerView的封装
 *
 */

public class GalleryRecyclerView extends RecyclerView {

    /**
     * Rebuilt on each setOrientation call; setSelectPosition jumps through it directly.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private OnViewSelectedListener listener;
    private TouchDownListem listem;
    /**
     * Adapter position last reported by notifyListener; it starts at 0, so a first idle stop on
     * position 0 fires no callback.
     */
    private int selectedPosition;
    /**
     * True when the current scroll began as a user drag; an idle stop then re-centers, and a
     * release is then not treated as a tap on a side item.
     */
    private boolean userScrolling = false;
    /**
     * Set while the list is settling and cleared on idle; a drag that starts during settling is
     * not marked as a user scroll by the state callback.
     */
    private boolean mScrolling = false;
    private static final int MINIMUM_SCROLL_EVENT_OFFSET_MS = 20;
    /**
     * Last state seen by onScrollStateChanged, recorded only after that callback has acted on the
     * new state.
     */
    private int scrollState = 0;
    private long lastScrollTime = 0;
    /**
     * Down time of the press already reported to the touch-down listener; -1 means none has been
     * reported yet.
     */
    private long lastTouchDownTime = -1;
    private Handler mHandler = new Handler();

    /**
     * Set by the first attach-time centering; nothing in this class clears it, so that centering
     * runs at most once per instance.
     */
    private boolean scrolling;
    private boolean scaleViews = false;
    private boolean alphaViews = false;

    private Orientation orientation = Orientation.HORIZONTAL;
    /**
     * Holds 1 minus the value given to setBaseScale; the default means a child at a percentage
     * distance of 1 is scaled to 0.3.
     */
    private float baseScale = .7f;
    private float baseAlpha = .7f;

    private ChildViewMetrics childViewMetrics;

    /**
     * Maps each axis to the RecyclerView orientation constant passed to the layout manager.
     */
    public enum Orientation {
        HORIZONTAL(RecyclerView.HORIZONTAL), VERTICAL(RecyclerView.VERTICAL);
        int value;

        Orientation(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * setOrientation runs first because it creates the childViewMetrics that centering and the
     * scroll callbacks depend on.
     */
    private void init() {
        setHasFixedSize(true);
        setOrientation(orientation);
        enableSnapping();
    }

    public int getCurrentPosition() {
        return selectedPosition;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);

        // Center the view once, as soon as the first child is attached
        if (!scrolling && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // Besides the once-only flag, this also waits for an idle scroll state, so it never
            // interrupts a running scroll.
            scrolling = true;
            scrollToView(getCenterView());
            updateViews();
        }
    }

    private void enableSnapping() {
        // Removes itself after the first layout pass
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Update image scaling as the list scrolls
        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateViews();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A drag that starts while no settle is in progress counts as a user scroll.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (!mScrolling) {
                        userScrolling = true;
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (userScrolling) {
                        // The list has reached the target position
                        scrollToView(getCenterView());
                    }
                    // Even after a programmatic scroll, any nonzero offset of the nearest child
                    // starts another centering scroll, and the listener is then told the position
                    // the list stopped at.
                    userScrolling = false;
                    mScrolling = false;
                    if (getCenterView() != null) {
                        if (getPercentageFromCenter(getCenterView()) > 0) {
                            scrollToView(getCenterView());
                        }
                    }
                    notifyListener();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Settling covers both a fling after a drag and the smoothScrollBy calls made
                    // by this class.
                    mScrolling = true;
                }
                scrollState = newState;
            }

        });
    }

    /**
     * Looks up the adapter position of the child nearest the middle and calls the listener only
     * when it differs from the last one. The position is recorded whether or not a listener is
     * set.
     */
    private void notifyListener() {
        View centerView = getCenterView();
        int position = getChildAdapterPosition(centerView);
        if (listener != null && position != selectedPosition) {
            listener.onSelected(centerView, position);
        }
        selectedPosition = position;
    }

    /**
     * Replaces both the layout manager and the metrics helper, so the list is laid out again by a
     * fresh layout manager on the new axis.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        this.childViewMetrics = new ChildViewMetrics(orientation);
        mLinearLayoutManager = new LinearLayoutManager(getContext(), orientation.intValue(), false);
        setLayoutManager(mLinearLayoutManager);
    }

    /**
     * Jumps without animation, aligning the item to the leading edge with a zero offset rather
     * than centering it.
     */
    public void setSelectPosition(int position){
        mLinearLayoutManager.scrollToPositionWithOffset(position,0);
    }

    public void setOnViewSelectedListener(OnViewSelectedListener listener) {
        this.listener = listener;
    }

    public void setCanScale(boolean scaleViews) {
        this.scaleViews = scaleViews;
    }

    public void setCanAlpha(boolean alphaViews) {
        this.alphaViews = alphaViews;
    }

    /**
     * The value is the scale a child reaches at a percentage distance of 1; for example, 0.8
     * stores 0.2, which gives a scale of 1 - 0.2 * p.
     */
    public void setBaseScale(float scale) {
        baseScale = 1 - scale;
    }

    /**
     * Same inversion as setBaseScale, applied to alpha.
     */
    public void setBaseAlpha(float alpha) {
        baseAlpha = 1 - alpha;
    }

    /**
     * Runs on every scroll and on the first attach, and resets margins whether or not scaling or
     * fading is on. Example: in a 1000 px wide list, a 300 px child centered at 800 is at 300 /
     * (500 + 300) = 0.375, so with the default base its scale is 1 - 0.7 * 0.375 = 0.7375.
     */
    private void updateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 设置子Item的间距
            setMarginsForChild(child);
            //子控件距离中间控件的位置的百分比
            float percentageFromCenter = getPercentageFromCenter(child);
            //靠近中间的会逐渐变大,避免视觉上的不舒服
            float scaleFromCenter = 1 - (baseScale * percentageFromCenter);
            //靠近中间的会逐渐变得不透明,避免视觉上的不舒服
            float alphaFromCenter = 1 - (baseAlpha * percentageFromCenter);

            // 是否应用动画
            if (scaleViews) {
                child.setScaleX(scaleFromCenter);
                child.setScaleY(scaleFromCenter);
            }
            if (alphaViews) {
                child.setAlpha(alphaFromCenter);
            }
        }
    }

    /**
     * Gives the first adapter item a leading margin and the last a trailing margin, each half the
     * list's size, so both ends can be scrolled into the middle. With a single item both margins
     * apply to it, and every other child has its margins reset to zero.
     */
    private void setMarginsForChild(View child) {
        final int count = getLayoutManager().getItemCount() - 1;
        final int childPosition = getChildAdapterPosition(child);
        int start = 0, end = 0;
        int top = 0, bottom = 0;
        if (orientation == Orientation.VERTICAL) {
            if (childPosition == 0) {
                top = getCenterLocation();
            }
            if (childPosition == count) {
                bottom = getCenterLocation();
            }
        } else {
            if (childPosition == 0) {
                start = getCenterLocation();
            }
            if (childPosition == count) {
                end = getCenterLocation();
            }
        }

        // setMarginStart and setMarginEnd are API 17 calls; they are set for horizontal lists
        // before the absolute margins below.
        if (orientation == Orientation.HORIZONTAL && android.os.Build.VERSION.SDK_INT >= 17) {
            ((MarginLayoutParams) child.getLayoutParams()).setMarginStart(start);
            ((MarginLayoutParams) child.getLayoutParams()).setMarginEnd(end);
        }
        // In right-to-left layout, the start and end values are swapped into the left and right
        // slots.
        if (ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            ((MarginLayoutParams) child.getLayoutParams()).setMargins(end, top, start, bottom);
        } else {
            ((MarginLayoutParams) child.getLayoutParams()).setMargins(start, top, end, bottom);
        }
        // isInLayout is an API 18 call; a child that is already being laid out is not asked for
        // another layout.
        if (Build.VERSION.SDK_INT >= 18 && !child.isInLayout()) {
            child.requestLayout();
        }
    }

    /**
     * Every event passes through here before interception, so a tap released on a side child is
     * consumed here and never reaches any child.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        long eventTime = System.currentTimeMillis();
        // A drag during settling whose events arrive less than 20 ms apart is treated as a user
        // scroll, since the state callback did not mark it.
        if (mScrolling && scrollState == RecyclerView.SCROLL_STATE_DRAGGING && (eventTime - lastScrollTime) < MINIMUM_SCROLL_EVENT_OFFSET_MS) {
            userScrolling = true;
        }
        // Updated on every event, so the 20 ms gap is measured between consecutive touch events.
        lastScrollTime = eventTime;

        // Only the coordinate along the scroll axis is used to find the touched child.
        int position = (int) (orientation == Orientation.VERTICAL ? e.getY() : e.getX());
        View view = getChildClosestToLocation(position);

        if (!userScrolling && e.getAction() == MotionEvent.ACTION_UP &&
                view != getCenterView()) {
            // A tap on a side item scrolls it to the center
            scrollToView(view);
            return true;
        } else {
            return super.dispatchTouchEvent(e);
        }


    }

    /**
     * Intercepts every gesture that lands nearer a side child than the centered one, so only the
     * centered child's own contents receive touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        // When a down event is intercepted below, onTouchEvent gets it too; the down time keeps
        // onTouchDown to one call per press.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (listem != null && e.getDownTime() != lastTouchDownTime) {
                lastTouchDownTime = e.getDownTime();
                listem.onTouchDown();
            }
        }

        int position = (int) (orientation == Orientation.VERTICAL ? e.getY() : e.getX());
        View view = getChildClosestToLocation(position);
        if (view != getCenterView()) {
            return true;
        }

        return super.onInterceptTouchEvent(e);
    }

    /**
     * Repeats the touch-down report from onInterceptTouchEvent with the same down-time check, so a
     * press seen by both methods notifies only once.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (listem != null && e.getDownTime() != lastTouchDownTime) {
                lastTouchDownTime = e.getDownTime();
                listem.onTouchDown();
            }
        }

        return super.onTouchEvent(e);
    }

    public void setTouchDownlistem(TouchDownListem listem) {
        this.listem = listem;
    }

    /**
     * Example: with 300 px items, a centered child at position 2 whose center sits 20 px past the
     * middle, and target position 5, the scroll is 300 * 3 + 20 = 920 px. With no children it
     * falls back to RecyclerView's own jump.
     */
    @Override
    public void scrollToPosition(int position) {
        // Moves by the item distance from the centered child, using its size, so the target item
        // ends up centered. This assumes all items are the same size.
        View centerView = getCenterView();
        if (centerView == null) {
            super.scrollToPosition(position);
            return;
        }
        int maxScrollDistance = this.childViewMetrics.size(centerView);
        smoothScrollBy(maxScrollDistance * (position - getChildAdapterPosition(centerView))
                + getScrollDistance(centerView));
    }

    // 找到当前位置的未知最终可能落在那个View上
    private View getChildClosestToLocation(int location) {
        if (getChildCount() <= 0) {
            return null;
        }

        // A child whose center is 9999 px or more from location is never chosen. On equal
        // distances the first child in layout order wins, because the comparison is strict.
        int distance = 9999;
        View closestChild = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float centerViewPosition = this.childViewMetrics.center(child);
            int newDistance = (int) centerViewPosition - location;
            if (Math.abs(newDistance) < Math.abs(distance)) {
                distance = newDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    private boolean isChildCorrectlyCentered(View view) {
        int viewCenter = (int) this.childViewMetrics.center(view);
        return viewCenter > getCenterLocation() - 10 && viewCenter < getCenterLocation() + 10;
    }

    /**
     * Returns null when the list has no children.
     */
    public View getCenterView() {
        int centerLocation = getCenterLocation();
        View closestChild = getChildClosestToLocation(centerLocation);
        return closestChild;
    }

    // Stops any running scroll and smoothly moves the view to the center
    private void scrollToView(View view) {
        if (view == null) {
            return;
        }
        // Stopping first cancels any fling, so the smooth scroll starts from the current offset.
        stopScroll();
        int scrollDistance = getScrollDistance(view);
        if (scrollDistance != 0) {
            smoothScrollBy(scrollDistance);
        }
    }

    /**
     * Positive when the child's center lies past the middle along the axis, so scrolling by this
     * amount brings it to the center.
     */
    private int getScrollDistance(View view) {
        int viewCenter = (int) this.childViewMetrics.center(view);
        return viewCenter - getCenterLocation();
    }

    // 距离中心的百分比
    private float getPercentageFromCenter(View child) {
        // The distance is divided by half the list size plus the child's size, so a child at the
        // middle gives 0 and the value grows with distance.
        float centerLocation = getCenterLocation();
        float offset = this.childViewMetrics.center(child);
        float absOffset = Math.max(centerLocation, offset) - Math.min(centerLocation, offset);
        return absOffset / (centerLocation + this.childViewMetrics.size(child));
    }

    // 获取中心位置
    private int getCenterLocation() {
        // Uses the measured size, so it is 0 before the first measure pass.
        if (orientation == Orientation.VERTICAL) {
            return getMeasuredHeight() / 2;
        }
        return getMeasuredWidth() / 2;
    }

    /**
     * Single-axis overload; the other axis always gets 0.
     */
    public void smoothScrollBy(int distance) {
        if (orientation == Orientation.VERTICAL) {
            super.smoothScrollBy(0, distance);
        } else {
            super.smoothScrollBy(distance, 0);
        }
    }

    public void scrollBy(int distance) {
        if (orientation == Orientation.VERTICAL) {
            super.scrollBy(0, distance);
        } else {
            super.scrollBy(distance, 0);
        }
    }

    private void scrollTo(int destination) {
        int currentpos = getScrollOffset();
        int distance = destination - currentpos;
        scrollBy(distance);
    }

    /**
     * Returns RecyclerView's computed scroll offset along the current axis.
     */
    public int getScrollOffset() {
        int position = 0;
        if (orientation == Orientation.VERTICAL) {
            position = computeVerticalScrollOffset();
        } else {
            position = computeHorizontalScrollOffset();
        }
        return position;
    }

    /**
     * Reads a child's size and position along one axis, so the rest of the class can ignore
     * orientation; location uses getX and getY, which include translation.
     */
    private static class ChildViewMetrics {

        private Orientation orientation;

        public ChildViewMetrics(Orientation orientation) {
            this.orientation = orientation;
        }

        public int size(View child) {
            if (orientation == Orientation.VERTICAL) {
                return child.getHeight();
            }
            return child.getWidth();
        }

        public float location(View child) {
            if (orientation == Orientation.VERTICAL) {
                return child.getY();
            }
            return child.getX();
        }

        /**
         * The size is halved with integer division before it is added; for example, x 100 and
         * width 301 give 250.0.
         */
        public float center(View child) {
            return location(child) + (size(child) / 2);
        }
    }

    /**
     * Called from notifyListener with the centered child and its adapter position.
     */
    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }

    /**
     * Called once per press from the touch handlers.
     */
    public interface TouchDownListem {
        void onTouchDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any callbacks still pending on the handler when the view leaves the window.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
