/*
 * Contract for swapping a first and a second view in one parent slot, notifying listeners with
 * optional data and with loading changes.
 */
package com.lib.mvvm.state;

import android.view.View;

public abstract interface StateView<T>
{
    public abstract boolean dispatchHidden(T paramT);

    public abstract View getSecondView();

    public abstract void setListener(StateListener paramStateListener);

    public abstract void setLoading(boolean paramBoolean);

    public abstract boolean showFirstView();

    public abstract boolean showFirstView(T paramT);

    public abstract boolean showSecondView();

    public abstract boolean showSecondView(T paramT);
}
