/*
 * A single process-wide event bus built on one PublishSubject. post pushes an event to current
 * subscribers only, and toObservable and toFlowable filter the stream by type.
 */
package com.libs.core.common.bus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post 的事件发给此时已订阅该类型（含子类）的所有订阅者，订阅之前的事件收不到
 */
public class RxBus {

    private static final RxBus instance = new RxBus();

    /**
     * toSerialized lets post be called from several threads while the subject still delivers
     * events one at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return instance;
    }

    public static RxBus getDefault() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void send(Object event) {
        post(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return toObservable(eventType);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        // BUFFER keeps every pending event, without a limit, for a slow subscriber.
        return bus.toFlowable(BackpressureStrategy.BUFFER).ofType(eventType);
    }
}
