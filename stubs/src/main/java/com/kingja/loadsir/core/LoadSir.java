// Stand-in for LoadSir (com.kingja.loadsir, not on Maven Central): the registry of status pages; wraps activities and views through the project's own targets (com.kingja.loadsir.target).
package com.kingja.loadsir.core;

import com.kingja.loadsir.target.ActivityTarget;
import com.kingja.loadsir.target.ITarget;
import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the two-argument register exists here; LoadSir also offers register(target) without a
 * listener and an overload that takes a Convertor.
 */
public class LoadSir {
    private static volatile LoadSir loadSir;
    private Builder builder;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    private LoadSir() {
        this.builder = new Builder();
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        for (ITarget t : builder.targets) {
            if (t.equals(target)) {
                return new LoadService(t.replaceView(target, onReloadListener), builder);
            }
        }
        throw new IllegalArgumentException("LoadSir cannot wrap a " + target.getClass().getName());
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private final List<ITarget> targets = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder() {
            targets.add(new ActivityTarget());
            targets.add(new com.kingja.loadsir.target.ViewTarget());
        }

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        List<Callback> getCallbacks() {
            return callbacks;
        }

        Class<? extends Callback> getDefaultCallback() {
            return defaultCallback;
        }

        public void commit() {
            getDefault().setBuilder(this);
        }

        public LoadSir build() {
            LoadSir sir = new LoadSir();
            sir.setBuilder(this);
            return sir;
        }
    }
}
