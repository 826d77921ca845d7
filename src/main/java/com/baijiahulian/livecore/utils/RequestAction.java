/*
 * Bridges a SignalingClient handler registered under key into an Emitter-based stream, for use
 * with Observable.create or ObservableUtils.fromEmitter. Each incoming message of type T becomes
 * onNext, and a handler error becomes onError.
 */
package com.baijiahulian.livecore.utils;

import rx.Emitter;
import rx.functions.Action1;
import rx.functions.Cancellable;

import com.baijiahulian.livecore.network.SignalingClient;

public class RequestAction<T> implements Action1<Emitter<T>> {

    private SignalingClient api;
    private Class<T> type;
    private String key;

    public RequestAction(SignalingClient api, Class<T> type, String key) {
        this.api = api;
        this.key = key;
        this.type = type;
    }

    @Override
    public void call(Emitter<T> subscriber) {
        SignalingClient.MessageCallback<T> callback = new SignalingClient.MessageCallback<T>() {
            @Override
            public void onSuccess(T msg) {
                subscriber.onNext(msg);
            }

            @Override
            public void onError(Exception err) {
                subscriber.onError(err);
            }
        };
        api.registerHandler(type, callback, key);
        // On cancellation the stream is completed first, and only then is the handler for key
        // unregistered.
        subscriber.setCancellation(new Cancellable() {
            @Override
            public void cancel() {
                subscriber.onCompleted();
                api.unregisterHandler(key);
            }
        });
    }
}
