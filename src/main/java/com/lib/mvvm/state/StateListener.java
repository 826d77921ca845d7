/*
 * Receives notice of which of two views is shown and of loading changes; handling loading changes
 * is optional.
 */
package com.lib.mvvm.state;

public abstract interface StateListener<T>
{
    public abstract boolean onFirstShown(T paramT);

    public abstract boolean onSecondShown(T paramT);

    public default void onLoadingChanged(boolean paramBoolean)
    {
    }
}
