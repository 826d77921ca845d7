package com.baijiahulian.livecore.utils;

import rx.Subscriber;

/**
 * 只关心数据的订阅者：完成和出错都不处理
 */
public abstract class EventSubscriber<T> extends Subscriber<T> {

    public abstract void onEvent(T t);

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
