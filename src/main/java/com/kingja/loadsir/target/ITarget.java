package com.kingja.loadsir.target;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadLayout;

/**
 * Wraps a target in a LoadLayout; equals reports whether the target's type is handled.
 */
public interface ITarget {
    /**
     * Overridden to test the target's type, not to compare instances.
     */
    boolean equals(Object o);

    LoadLayout replaceView(Object target, Callback.OnReloadListener listener);
}
