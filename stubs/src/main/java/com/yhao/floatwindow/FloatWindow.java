// Stand-in for FloatWindow (com.yhao.floatwindow, not on Maven Central): one floating view for the whole app, carried onto each screen as it comes to the front, until destroyed.
package com.yhao.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the library, which shows the view in a system overlay window, the view is added to the
 * content view of the activity resumed last, at its bottom end, and moves to each activity as it
 * resumes; there is one window, with no tags, size, position or dragging.
 */
public class FloatWindow {

    private static Window window;

    private FloatWindow() {
    }

    /**
     * The float window built last, or null when there is none.
     */
    public static IFloatWindow get() {
        return window;
    }

    public static B with(Context context) {
        return new B(context);
    }

    /**
     * Removes the default float window from the screen it is on.
     */
    public static void destroy() {
        if (window != null) {
            window.dismiss();
            window = null;
        }
    }

    public static class B {

        private final Context context;
        private View view;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Makes the float window, hidden until show(); there can be one at a time.
         */
        public void build() {
            if (window != null) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
            }
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            window = new Window(context, view);
        }
    }

    private static final class Window extends IFloatWindow implements Application.ActivityLifecycleCallbacks {

        private final Application application;
        private final View view;
        private Activity front;
        private boolean showing;

        Window(Context context, View view) {
            this.application = (Application) context.getApplicationContext();
            this.view = view;
            if (context instanceof Activity) {
                front = (Activity) context;
            }
            application.registerActivityLifecycleCallbacks(this);
        }

        @Override
        public void show() {
            showing = true;
            attach();
        }

        @Override
        public void hide() {
            showing = false;
            detach();
        }

        @Override
        public boolean isShowing() {
            return showing && view.getParent() != null;
        }

        @Override
        public View getView() {
            return view;
        }

        void dismiss() {
            hide();
            application.unregisterActivityLifecycleCallbacks(this);
        }

        private void attach() {
            // Built from a context that is not an activity, show() puts nothing on screen until
            // some activity resumes.
            if (!showing || front == null || front.isFinishing()) {
                return;
            }
            ViewGroup content = front.findViewById(android.R.id.content);
            if (content == null || view.getParent() == content) {
                return;
            }
            detach();
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }

        private void detach() {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            front = activity;
            attach();
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == front) {
                detach();
                front = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
