/*
 * Forwards androidx lifecycle events from a LifecycleOwner to a ViewLifecycleCallbacks receiver,
 * one event per callMethods call, and passes the owner along.
 */
package com.lib.mvvm.base.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to ViewLifecycleCallbacks. ON_START, ON_STOP and ON_ANY are not forwarded.
 */
public class MyLifecycleObserver_LifecycleAdapter implements GeneratedAdapter
{
    final ViewLifecycleCallbacks mReceiver;

    MyLifecycleObserver_LifecycleAdapter(ViewLifecycleCallbacks paramMyLifecycleObserver)
    {
        this.mReceiver = paramMyLifecycleObserver;
    }

    @Override
    public void callMethods(LifecycleOwner paramOwner, Lifecycle.Event paramEvent, boolean paramBoolean, MethodCallsLogger paramLogger)
    {
        // i records whether a logger was supplied; without one, every matching event is forwarded
        // unconditionally.
        int i;
        if (paramLogger != null)
            i = 1;
        else
            i = 0;
        // When the boolean flag is set the method returns at once, so nothing is invoked on that
        // pass.
        if (paramBoolean)
            return;
        if (paramEvent == Lifecycle.Event.ON_CREATE)
        {
            // With a logger present, the receiver method runs only if approveCall returns true for
            // this method name.
            if ((i == 0) || (paramLogger.approveCall("onCreate", 2)))
                this.mReceiver.onCreate(paramOwner);
            return;
        }
        if (paramEvent == Lifecycle.Event.ON_PAUSE)
        {
            if ((i == 0) || (paramLogger.approveCall("onPause", 2)))
                this.mReceiver.onPause(paramOwner);
            return;
        }
        if (paramEvent == Lifecycle.Event.ON_RESUME)
        {
            if ((i == 0) || (paramLogger.approveCall("onResume", 2)))
                this.mReceiver.onResume(paramOwner);
            return;
        }
        if (paramEvent == Lifecycle.Event.ON_DESTROY)
            if ((i == 0) || (paramLogger.approveCall("onDestroy", 2)))
                this.mReceiver.onDestroy(paramOwner);
    }
}
