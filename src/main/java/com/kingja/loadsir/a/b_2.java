package com.kingja.loadsir.a;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadLayout;

/**
 * Wraps a target in a LoadLayout; equals reports whether the target's type is handled.
 */
public interface b_2 {
    /**
     * Overridden to test the target's type, not to compare instances.
     */
    boolean equals(Object o);

    LoadLayout a(Object target, Callback.OnReloadListener listener);
}
