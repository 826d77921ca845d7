package com.baijiahulian.livecore.utils;

import rx.functions.Action1;

/**
 * 以 Action1 订阅，把每个数据交给 onEvent
 */
public abstract class ActionSubscriber<T> implements Action1<T> {

    public abstract void onEvent(T t);

    @Override
    public void call(T t) {
        onEvent(t);
    }
}
