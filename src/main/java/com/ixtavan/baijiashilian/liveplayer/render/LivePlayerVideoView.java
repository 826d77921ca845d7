/*
 * Places a SurfaceView inside a FrameLayout through its margins and size, and moves it in response
 * to gestures. A confirmed tap toggles between the whole region and a small window in a bottom
 * corner. A horizontal fling docks that window to the other corner or, when swipe is enabled,
 * slides it off that side. Region sizes come from the rectangles and scale given to setRegions, so
 * that call must come before showing or tapping. Slides run through TranslateAnimator, and the
 * shared animation listener reads visible and pendingAction to tell the VideoViewCallback whether
 * the window left the screen, and which way, or settled.
 */
package com.ixtavan.baijiashilian.liveplayer.render;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.ixtavan.baijiashilian.liveplayer.tools.Logger;

public class LivePlayerVideoView {
    private static final String TAG = "LivePlayerVideoView";
    /**
     * Minimum horizontal travel in pixels between a fling's down and up points; a drag from x=500
     * to x=400 (100 px) counts as a left fling.
     */
    private static final int FLING_DISTANCE_THRESHOLD = 80;
    private static final int SNAP_DISTANCE = 50;
    private static final int DEFAULT_OFFSET = 0;
    private static final int DEFAULT_TRANSLATION = 0;
    /**
     * Values for pendingAction: STATE_HIDDEN means a finished slide reports nothing, STATE_SHOWING
     * marks a slide out to the left (reported as direction 0) and STATE_SHOWN a slide out to the
     * right (direction 1).
     */
    private static final int STATE_HIDDEN = 0, STATE_SHOWING = 1, STATE_SHOWN = 2;
    /**
     * MODE_CONTAINER sizes the small window from containerRect; MODE_VIDEO sizes it from videoRect
     * with a 4:3 shape.
     */
    public static final int MODE_CONTAINER = 0;
    public static final int MODE_VIDEO = 1;
    private Rect videoRect, containerRect;

    public interface PositionListener {
        public void onPositionChanged(View view, int offsetX, int offsetY);
    }

    public interface VideoViewCallback {
        public void onSlideFinished(int direction);
        public void onFullscreenChanged(boolean fullscreen);
        public void onAnimationSettled();
    }


    /**
     * Slides the view by rewriting its FrameLayout margins on each frame, so the real layout
     * position moves and stays where it ends; width and height are left as they are.
     */
    private class TranslateAnimator extends Animation {
        private final int DURATION_MS = 300;
        private int startX;
        private int startY;
        private int targetX;
        private int targetY;
        private View view;
        private boolean fillAfterEnabled = true;

        public TranslateAnimator(View v, int x, int y, boolean fillAfter) {
            view = v;
            targetX = x;
            targetY = y;
            FrameLayout.LayoutParams lpT = (LayoutParams) view.getLayoutParams();
            // Start margins are read once here, so the slide begins from wherever the view sits
            // when the animator is built.
            startX = lpT.leftMargin;
            startY = lpT.topMargin;
            fillAfterEnabled = fillAfter;
            setInterpolator(new LinearInterpolator());
            setDuration(DURATION_MS);
            setFillEnabled(true);
            setFillAfter(true);

            Logger.debug("MyTranslateAnimation", "MyTranslateAnimation from [ " + startX + "," + startY + "," + lpT.width + "," + lpT.height + "]," +
                    "to[ " + x + "," + y + "," + lpT.width + "," + lpT.height + "]");
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            Logger.debug("MyTranslateAnimation", "applyTransformation interpolatedTime = " + interpolatedTime);

            LayoutParams lp = (LayoutParams) view.getLayoutParams();

            int newX;
            int newY;
            // The last frame lands exactly on the target, since the int cast of an interpolated
            // value can stop a pixel short.
            if (interpolatedTime == 1) {
                newX = targetX;
                newY = targetY;
            } else {
                newX = (int) (startX + (targetX - startX) * interpolatedTime);
                newY = (int) (startY + (targetY - startY) * interpolatedTime);
            }

            // setLayoutParams is skipped when the truncated margins did not change, avoiding a
            // layout pass on frames that move less than a pixel.
            if (newX != lp.leftMargin || newY != lp.topMargin) {
                Logger.debug("MyTranslateAnimation", "applyTransformation new [" + newX + "," + newY + "]");
                lp.leftMargin = newX;
                lp.topMargin = newY;
                view.setLayoutParams(lp);
            }

            if (interpolatedTime == 1 && !fillAfterEnabled) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean willChangeBounds() {
            return false;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }
    }

    /**
     * Last applied margins and size; videoWidth is also what a fling uses to compute off-screen
     * and docking targets.
     */
    private int offsetX = DEFAULT_OFFSET, offsetY = DEFAULT_OFFSET;
    private int videoWidth = DEFAULT_OFFSET, videoHeight = DEFAULT_OFFSET;
    private boolean visible = false;
    private boolean fullscreen = false;

    private SurfaceView surfaceView = null;
    private GestureDetector gestureDetector = null;

    private double videoScale = 0;
    private int displayMode = MODE_CONTAINER;
    private Context context = null;
    private VideoViewCallback callback = null;

    private Animation.AnimationListener animationListener;

    private int pendingAction = STATE_HIDDEN;
    private boolean touchDisabled = false;
    private boolean swipeEnabled = false;

    private static final int SIDE_NONE = 0;
    private static final int SIDE_LEFT = 1;
    private static final int SIDE_RIGHT = 2;
    private static final int SIDE_TOP = 3;
    private static final int SIDE_BOTTOM = 4;
    /**
     * Which corner the small window uses: SIDE_TOP puts it at the left edge and SIDE_BOTTOM at the
     * right edge, both flush with the bottom. Starts at SIDE_BOTTOM.
     */
    private int alignment;

    public LivePlayerVideoView(Context context, SurfaceView surfaceView, boolean swipeEnabled) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.swipeEnabled = swipeEnabled;
        this.alignment = SIDE_BOTTOM;

        if (surfaceView != null) {
            this.surfaceView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Logger.info(getClass().getName(), "onTouch-----" + actionName(event.getAction()));
                    // The gestureDetector field is read when each event arrives, after the
                    // constructor has assigned it.
                    LivePlayerVideoView.this.gestureDetector.onTouchEvent(event);
                    // Consuming every event, ACTION_DOWN included, lets the detector see whole
                    // gestures so it can recognise flings and taps.
                    return true;
                }
            });
        }

        this.gestureDetector = new GestureDetector(context, new GestureListener());

        animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logger.debug(TAG, "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.debug(TAG, "onAnimationEnd");

                if (LivePlayerVideoView.this.surfaceView != null) {
                    LivePlayerVideoView.this.surfaceView.clearAnimation();
                }

                // A slide-out clears visible before animating, so false here means the window left
                // the screen; pendingAction gives the direction unless hideVideoView reset it to
                // STATE_HIDDEN.
                if (LivePlayerVideoView.this.visible == false) { // slide out end
                    if (LivePlayerVideoView.this.pendingAction != STATE_HIDDEN && callback != null) {
                        callback.onSlideFinished(LivePlayerVideoView.this.pendingAction == STATE_SHOWN ? 1 : 0);
                    }
                } else { // slide in end
                    if (callback != null) {
                        callback.onAnimationSettled();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }

    public void setTouchDisabled(boolean disabled) {
        this.touchDisabled = disabled;
        // Removing the listener stops all gestures; passing false later only clears the flag and
        // does not reinstall the listener. While the flag is set, calcVideoDisplayRegion returns
        // containerRect.
        if (disabled) {
            this.surfaceView.setOnTouchListener(null);
        }
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void releaseSurfaceView(){
        // Drops the reference; resize, show, hide and the animation-end handler then skip the
        // view, while their stored fields still update.
        this.surfaceView = null;

    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        // When hidden, the new mode only takes effect at the next showVideoView, which computes
        // the region afresh.
        if (this.visible) {
            Rect videoDisplayRegion = calcVideoDisplayRegion();
            resizeVideoView(videoDisplayRegion.left, videoDisplayRegion.top, videoDisplayRegion.width(), videoDisplayRegion.height());
        }
    }

    public void resizeVideoView(int x, int y, int videoWidth, int videoHeight) {
        Logger.debug(TAG, "resizeVideoView, x=" + x + ",y=" + y + ",width=" + videoWidth + ",height=" + videoHeight);

        // Fields are stored even with no surfaceView, so later fling targets still use this width.
        this.offsetX = x;
        this.offsetY = y;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        if (surfaceView != null) {
            LayoutParams lp = (LayoutParams) surfaceView.getLayoutParams();
            lp.leftMargin = this.offsetX;
            lp.topMargin = this.offsetY;
            lp.width = videoWidth;
            lp.height = videoHeight;
            surfaceView.setLayoutParams(lp);
        }
    }

    public void showVideoView() {
        Logger.debug(TAG, "showVideoView, visibility = " + visible);

        // Returns early while visible, so it never re-lays a view that is already shown.
        if (this.visible) {
            return;
        }

        Rect videoDisplayRegion = calcVideoDisplayRegion();
        // Null comes from a display mode other than the two known ones, or, for the windowed case,
        // an alignment other than SIDE_TOP or SIDE_BOTTOM; the view then stays hidden.
        if (videoDisplayRegion == null) {
            Logger.error(getClass().getName(), "showViewView, calcVideoDisplayRegion got null");
            return;
        }

        Logger.debug(TAG, "showVideoView, videoDisplayRegion : "+"["+videoDisplayRegion.left+","+videoDisplayRegion.top+","+videoDisplayRegion.right+","+videoDisplayRegion.bottom+"]");
        resizeVideoView(videoDisplayRegion.left, videoDisplayRegion.top, videoDisplayRegion.width(), videoDisplayRegion.height());
        if (surfaceView != null) {
            surfaceView.setVisibility(View.VISIBLE);
        }
        this.visible = true;
    }

    public void hideVideoView() {
        // Cleared first, even when already hidden, so a slide-out still running ends without
        // calling onSlideFinished.
        this.pendingAction = STATE_HIDDEN;
        if (this.visible == false) {
            return;
        }
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }
        this.visible = false;
    }

    /**
     * The region calculation reads these rectangles and this scale, so they must be set before the
     * view is shown or tapped.
     */
    public void setRegions(Rect containerRegion, Rect videoRegion, double videoScale) {
        this.containerRect = containerRegion;
        this.videoRect = videoRegion;
        this.videoScale = videoScale;
    }

    private Rect calcVideoDisplayRegion() {
        Rect displayRect = null;

        // Order of precedence: disabled touch, then display mode, then fullscreen; fullscreen uses
        // the whole region and windowed mode a scaled corner of it.
        if (touchDisabled) {
            displayRect = this.containerRect;
        } else if (displayMode == MODE_CONTAINER) {
            if (fullscreen) {
                displayRect = containerRect;
            } else {
                // The scaled size is rounded to nearest and made even by clearing the low bit; a
                // 1000 px height at scale 0.333 gives 333, then 332.
                int videoWidth = (int) Math.rint(containerRect.width() * videoScale) & ~1;
                int videoHeight = (int) Math.rint(containerRect.height() * videoScale) & ~1;
                if (alignment == SIDE_TOP) {
                    // With a 0..1080 by 0..1920 container and a 324x576 window, SIDE_BOTTOM gives
                    // [756,1344,1080,1920] and SIDE_TOP gives [0,1344,324,1920].
                    displayRect = new Rect(containerRect.left, containerRect.bottom - videoHeight,
                            containerRect.left + videoWidth, containerRect.bottom);
                } else if (alignment == SIDE_BOTTOM) {
                    displayRect = new Rect(containerRect.right - videoWidth, containerRect.bottom - videoHeight,
                            containerRect.right, containerRect.bottom);
                }
            }
        } else if (displayMode == MODE_VIDEO) {
            if (context instanceof Activity) {
                Logger.debug("rtcplayer", "DecorView width = " + ((Activity) context).getWindow().getDecorView().getWidth() + ", height = " +
                        ((Activity) context).getWindow().getDecorView().getHeight());
            }

            if (fullscreen) {
                displayRect = videoRect;
            } else {
                // Height is truncated, not rounded or made even, and width follows from it; a 720
                // px videoRect height at scale 0.25 gives 180 high by 240 wide.
                int videoHeight = (int) (videoRect.height() * videoScale);
                // 4:3 aspect ratio, computed in float precision
                int videoWidth = (int) (videoHeight * (double) (4.0f / 3.0f));

                if (alignment == SIDE_TOP) {
                    displayRect = new Rect(videoRect.left, videoRect.bottom - videoHeight, videoRect.left + videoWidth, videoRect.bottom);
                } else if (alignment == SIDE_BOTTOM) {
                    displayRect = new Rect(videoRect.right - videoWidth, videoRect.bottom - videoHeight, videoRect.right, videoRect.bottom);
                }

                Logger.debug("rtcplayer", "calcVideoDisplayRegion videoWidth = " + videoWidth + ", videoHeight = " + videoHeight +
                        ", displayRegion = " + "[" + displayRect.left + "," + displayRect.top + "," + displayRect.right + "," + displayRect.bottom + "]");
            }
        }

        return displayRect;
    }

    private boolean isValidRect(Rect rect) {
        return rect.width() > 0 && rect.height() > 0;
    }

    /**
     * Re-lays the view at once, without animation, from the fullscreen field the caller has
     * already flipped, then reports.
     */
    private void notifyFullscreenChanged(boolean fullscreen) {
        Rect videoDisplayRegion = calcVideoDisplayRegion();
        resizeVideoView(videoDisplayRegion.left, videoDisplayRegion.top, videoDisplayRegion.width(), videoDisplayRegion.height());

        if (callback != null) {
            callback.onFullscreenChanged(fullscreen);
        }
    }

    /**
     * Moves horizontally only, keeping the current top margin; resumeVisibility false makes the
     * animator set the view to GONE on its last frame.
     */
    private void animateTo(int targetLeft, boolean resumeVisibility) {
        LayoutParams lpT = (LayoutParams) surfaceView.getLayoutParams();

        TranslateAnimator animation = new TranslateAnimator(surfaceView, targetLeft, lpT.topMargin, resumeVisibility);
        animation.setAnimationListener(animationListener);
        surfaceView.startAnimation(animation);
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Logger.info(getClass().getName(), "onFling-----" + actionName(e2.getAction()) + "," +
                    "(" + e1.getX() + "," + e1.getY() + ") ," + "(" + e2.getX() + "," + e2.getY() + ")");

            // Flings do nothing in fullscreen; every path of this handler returns false.
            if (fullscreen) {
                return false;
            }

            // Reset so that a fling that only docks the window is not reported as a slide-out when
            // its animation ends.
            pendingAction = STATE_HIDDEN;

            // Needs more than 80 px of leftward travel and any nonzero horizontal velocity. From
            // the left corner it slides the window off screen to x = -videoWidth if swipe is
            // enabled; from the right corner it docks at the region's left edge.
            if (e1.getX() - e2.getX() > FLING_DISTANCE_THRESHOLD && java.lang.Math.abs(velocityX) > 0) {
                Logger.debug(TAG, "Fling to left");

                if (alignment == SIDE_TOP) {
                    if (swipeEnabled) {
                        pendingAction = STATE_SHOWING;
                        // Cleared before animating so onAnimationEnd treats this end as a
                        // slide-out.
                        visible = false;
                        animateTo(-videoWidth, false); // offscreen
                    }
                } else {
                    Rect bounds = (displayMode == MODE_VIDEO) ? videoRect : containerRect;
                    int targetX = bounds.left;
                    animateTo(targetX, true);
                    alignment = SIDE_TOP;
                }
            }

            if (e2.getX() - e1.getX() > FLING_DISTANCE_THRESHOLD && java.lang.Math.abs(velocityX) > 0) {
                Logger.debug(getClass().getName(), "Fling to right");

                // Mirror of the left case: the slide-out target is the region's right edge plus
                // the window width, e.g. 1080 + 324 = 1404, fully past the edge; docking lands at
                // right minus width.
                if (alignment == SIDE_BOTTOM) {
                    if (swipeEnabled) {
                        pendingAction = STATE_SHOWN;
                        visible = false;

                        int targetX = containerRect.right + videoWidth;

                        if (displayMode == MODE_VIDEO) {
                            targetX = videoRect.right + videoWidth;
                        }

                        animateTo(targetX, false);
                    }
                } else {
                    Rect bounds = (displayMode == MODE_VIDEO) ? videoRect : containerRect;
                    int targetX = bounds.right - videoWidth;
                    animateTo(targetX, true);
                    alignment = SIDE_BOTTOM;
                }
            }

            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Logger.info(getClass().getName(), "onSingleTapConfirmed-----" + actionName(e.getAction()));

            // A confirmed single tap, one not followed by a second tap, toggles between the whole
            // region and the corner window.
            if (!fullscreen) {
                fullscreen = true;
                notifyFullscreenChanged(fullscreen);
            } else {
                fullscreen = false;
                notifyFullscreenChanged(fullscreen);
            }

            return false;
        }
    }

    /**
     * Names only down, up and move for logging; every other action gives an empty string.
     */
    private String actionName(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return "ACTION_DOWN";
            case MotionEvent.ACTION_UP:
                return "ACTION_UP";
            case MotionEvent.ACTION_MOVE:
                return "ACTION_MOVE";
        }

        return "";
    }
}
