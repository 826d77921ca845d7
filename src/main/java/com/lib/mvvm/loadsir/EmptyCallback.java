/*
 * Callback subclass whose only work is returning the empty-data layout id from onCreateView.
 */
package com.lib.mvvm.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.libs.mvvm.R;

/**
 * LoadSir 状态页：layout_empty
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
