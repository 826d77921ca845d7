/*
 * Callback subclass whose only work is returning the error layout id from onCreateView.
 */
package com.lib.mvvm.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.libs.mvvm.R;

/**
 * LoadSir 状态页：layout_error
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
