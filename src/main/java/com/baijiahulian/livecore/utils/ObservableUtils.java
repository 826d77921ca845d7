package com.baijiahulian.livecore.utils;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * description: Observable的创建
 */
public class ObservableUtils {

    public static <T> Observable<T> fromEmitter(Action1<Emitter<T>> action) {
        // With LATEST, a subscriber that falls behind receives only the newest pending item, and
        // older ones are dropped. Shared: the client keeps one handler per message type, so every
        // subscriber of the stream hears it through one registration.
        return Observable.create(action, Emitter.BackpressureMode.LATEST).share();
    }
}
