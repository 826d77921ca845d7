// Stand-in for LoadSir (com.kingja.loadsir, not on Maven Central): switches one registered target between its status pages.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

/**
 * T is never used here: this stub lacks LoadSir's showWithConvertor, which maps a value of type T
 * to a page.
 */
public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout, LoadSir.Builder builder) {
        this.loadLayout = loadLayout;
        for (Callback callback : builder.getCallbacks()) {
            loadLayout.setupCallback(callback);
        }
        if (builder.getDefaultCallback() != null) {
            loadLayout.showCallback(builder.getDefaultCallback());
        }
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
