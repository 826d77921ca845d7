/*
 * Like ActionSubscriber without the call step: onNext hands each item straight to onEvent, which
 * does nothing unless overridden.
 */
package com.baijiahulian.livecore.utils;

import rx.Subscriber;

/**
 * 只关心数据的订阅者：数据交给 onEvent（或直接覆盖 onNext）；完成不处理，出错只打印
 */
public abstract class EventSubscriber<T> extends Subscriber<T> {

    public void onEvent(T t) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
        onEvent(t);
    }
}
