/*
 * Swaps a content view with a second view, such as a placeholder, in the same position of the
 * content view's parent. The Builder captures the parent and the first view's child index when it
 * builds; the second view is either given or inflated lazily from a layout. The show methods
 * return true only when they actually remove one view and insert the other. Each show call
 * notifies both views that implement StateListener and then the external listener.
 */
package com.lib.mvvm.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class StateSwitcher<T> implements StateView<T>
{
    private Context context;
    private View firstView;
    private int firstIndex;
    private ViewGroup container;
    private View secondView;
    private StateListener listener;
    private int layoutId;
    /**
     * 0 means never switched, 1 means the first view is shown, and 2 means the second view is
     * shown.
     */
    private int state;

    private StateSwitcher()
    {
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public boolean showFirstView()
    {
        return this.showFirstView(null);
    }

    @Override
    public boolean showFirstView(T data)
    {
        // In states 0 and 1 the first view is already in place, so only the listeners are notified
        // and false is returned.
        if (state == 0 || state == 1)
        {
            this.state = 1;
            dispatchFirstShown(data);
            return false;
        }
        if (secondView == null)
        {
            this.state = 1;
            dispatchFirstShown(data);
            return false;
        }
        container.removeView(secondView);
        // The first view goes back at the index recorded at build time.
        container.addView(firstView, firstIndex);
        this.state = 1;
        dispatchFirstShown(data);
        return true;
    }

    /**
     * The first view hears onFirstShown and the second view hears onSecondShown, so each view
     * learns whether it is now the visible one; the external listener is told last.
     */
    private void dispatchFirstShown(T data)
    {
        if (firstView instanceof StateListener)
        {
            ((StateListener) firstView).onFirstShown(data);
        }
        if (secondView instanceof StateListener)
        {
            ((StateListener) secondView).onSecondShown(data);
        }
        if (listener != null)
            listener.onFirstShown(data);
    }

    @Override
    public boolean showSecondView()
    {
        return showSecondView(null);
    }

    @Override
    public boolean showSecondView(T data)
    {
        if (state == 2)
        {
            dispatchSecondShown(data);
            return false;
        }
        // Inflated without a parent, so the layout's root params are replaced on the next line.
        if (secondView == null)
            this.secondView = View.inflate(context, layoutId, null);
        // Copying the first view's LayoutParams gives the second view the same sizing rules in the
        // container.
        secondView.setLayoutParams(firstView.getLayoutParams());
        container.removeView(firstView);
        container.addView(secondView, firstIndex);
        state = 2;
        dispatchSecondShown(data);
        return true;
    }

    /**
     * Tells both views onSecondShown with the data, without moving any view or changing state, and
     * always returns false.
     */
    @Override
    public boolean dispatchHidden(T data)
    {
        if (firstView != null && firstView instanceof StateListener)
        {
            ((StateListener) firstView).onSecondShown(data);
        }
        if (secondView instanceof StateListener)
        {
            ((StateListener) secondView).onSecondShown(data);
        }
        return false;
    }

    /**
     * Mirrors dispatchFirstShown: the first view hears onSecondShown and the now-visible second
     * view hears onFirstShown.
     */
    private void dispatchSecondShown(T data)
    {
        if (firstView != null && firstView instanceof StateListener)
        {
            ((StateListener) firstView).onSecondShown(data);
        }
        if (secondView != null && secondView instanceof StateListener)
        {
            ((StateListener) secondView).onFirstShown(data);
        }
        if (listener != null)
            listener.onSecondShown(data);
    }

    @Override
    public void setListener(StateListener listener)
    {
        this.listener = listener;
    }

    @Override
    public View getSecondView()
    {
        // Inflates the second view on first request without attaching it; showSecondView later
        // reuses this instance.
        if (secondView == null)
            secondView = View.inflate(context, layoutId, null);
        return secondView;
    }

    @Override
    public void setLoading(boolean isLoading)
    {
        if (firstView != null && firstView instanceof StateListener)
        {
            ((StateListener) firstView).onLoadingChanged(isLoading);
        }
        if (secondView != null && secondView instanceof StateListener)
        {
            ((StateListener) secondView).onLoadingChanged(isLoading);
        }
        if (listener != null)
            listener.onLoadingChanged(isLoading);
    }

    public static class Builder
    {
        private View firstView;
        private View secondView;
        private int layoutId = -1;
        private Context context;
        private StateListener listener;

        public StateSwitcher build()
        {
            // At least one source for the second view is required; a layout id of -1 means none
            // was set.
            if (secondView == null && layoutId == -1)
                throw new RuntimeException("占位的View不能为空");
            //第一个View
            StateSwitcher switcher = new StateSwitcher();
            switcher.firstView = firstView;
            // The first view must already be attached to a parent, since the container and the
            // index both come from it.
            switcher.container = (ViewGroup) firstView.getParent();
            switcher.secondView = secondView;
            switcher.firstIndex = switcher.container.indexOfChild(firstView);
            //第二个View
            switcher.layoutId = layoutId;
            switcher.context = context;
            switcher.listener = listener;
            return switcher;
        }

        public Builder setFirstView(View view)
        {
            this.firstView = view;
            return this;
        }

        public Builder setLayout(Context context, int layoutId)
        {
            this.layoutId = layoutId;
            this.context = context;
            return this;
        }

        public Builder setListener(StateListener listener)
        {
            this.listener = listener;
            return this;
        }

        public Builder setSecondView(View view)
        {
            this.secondView = view;
            return this;
        }
    }
}
