/*
 * Holds a single value and pushes each setValue to registered listeners, synchronously on the
 * calling thread. observe wraps this as an Observable by adding one listener per subscription and
 * removing it on cancellation. setValueSilently changes the value without notifying anyone.
 * Subscribers receive only values set after they subscribe, never the current one.
 */
package com.baijiahulian.livecore.utils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;

/**
 * 数值观察者对象，可观察当前的数值变化，此类是非线程安全的
 *
 * @param <T> 任意数值
 */
public class ValueHolder<T> {

    /**
     * Created lazily by addListener, and null until the first registration, which notifyListeners
     * treats as having no listeners.
     */
    protected ConcurrentLinkedQueue<ValueListener<T>> listeners;
    protected T value;

    public ValueHolder() {
        this(null);
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    public void setValue(T value) {
        this.value = value;
        notifyListeners();
    }

    public void setValueSilently(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    /**
     * 不做过滤。每次数值变化时都收到
     *
     * @return 数值变化观察者
     */
    public Observable<T> observe() {
        // Each subscription registers its own listener; with LATEST, a subscriber that cannot keep
        // up sees only the newest value not yet delivered.
        return Observable.create(new ValueOnSubscribe(this), Emitter.BackpressureMode.LATEST);
    }

    protected void notifyListeners() {
        if (listeners != null && listeners.size() > 0) {
            // Observable.from with no scheduler delivers on the calling thread before setValue
            // returns. getValue is read per listener, so if a listener sets a new value, later
            // listeners in the same pass see that newer value.
            Observable.from(listeners).onBackpressureBuffer(1000L).subscribe(new ActionSubscriber(){
                @Override
                public void call(Object item) {
                    notifyListener((ValueListener<T>) item);
                }

                public void notifyListener(ValueHolder.ValueListener<T> listener) {
                    listener.onValue(getValue());
                }

                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                }
            });
        }
    }

    protected void addListener(ValueListener<T> listener) {
        // A null listener is ignored, but the queue is still created.
        if (listeners == null) {
            listeners = new ConcurrentLinkedQueue<>();
        }
        if (listener != null) {
            listeners.add(listener);
        }
    }

    protected void removeListener(ValueListener<T> listener) {
        if (listeners != null) {
            // Removal uses equals, which for the anonymous listeners built in ValueOnSubscribe
            // means identity.
            listeners.remove(listener);
        }
    }

    protected static class ValueOnSubscribe<T> implements Action1<Emitter<T>> {

        /**
         * Held weakly, so an observe() stream does not keep the holder reachable.
         */
        protected WeakReference<ValueHolder> holder;

        public ValueOnSubscribe(final ValueHolder holder) {
            assert holder != null;
            this.holder = new WeakReference<>(holder);
        }

        @Override
        public void call(final Emitter<T> subscriber) {
            // If the holder has already been collected, the subscription gets no listener, no
            // values and no completion.
            if (holder.get() == null) {
                return;
            }
            final ValueListener<T> listener = new ValueListener<T>() {
                @Override
                public void onValue(T val) {
                    subscriber.onNext(val);
                }
            };
            holder.get().addListener(listener);
            subscriber.setCancellation(new Cancellable() {
                @Override
                public void cancel() {
                    if (holder == null) {
                        return;
                    }
                    // Once the holder has been collected there is nothing to detach from, so
                    // cancel does nothing.
                    if (holder.get() != null) {
                        holder.get().removeListener(listener);
                    }
                }
            });
        }
    }

    protected interface ValueListener<T> {

        void onValue(T val);
    }

}
