/*
 * RxJava subscriber base. Overriding call skips onEvent, and because onError only prints, an error
 * ends the subscription with nothing but the stack trace.
 */
package com.baijiahulian.livecore.utils;

import rx.Subscriber;

/**
 * 只关心数据的订阅者：每个数据经 onNext、call 交给 onEvent；完成不处理，出错只打印
 */
public abstract class ActionSubscriber<T> extends Subscriber<T> {

    public void onEvent(T t) {
    }

    public void call(T t) {
        onEvent(t);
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
        call(t);
    }
}
