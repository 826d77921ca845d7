/*
 * Same bridge as RequestAction, but as an OnSubscribe for Observable.create without a backpressure
 * mode. Messages and errors from the handler under key are forwarded only while the subscriber is
 * still subscribed.
 */
package com.baijiahulian.livecore.utils;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

import com.baijiahulian.livecore.network.SignalingClient;

public class RequestObservable<T> implements Observable.OnSubscribe<T> {

    private SignalingClient api;
    private Class<T> type;
    private String key;

    public RequestObservable(SignalingClient api, Class<T> type, String key) {
        this.api = api;
        this.type = type;
        this.key = key;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        SignalingClient.MessageCallback<T> callback = new SignalingClient.MessageCallback<T>() {
            @Override
            public void onSuccess(T msg) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(msg);
                }
            }

            @Override
            public void onError(Exception err) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(err);
                }
            }
        };
        api.registerHandler(type, callback, key);
        // MainThreadSubscription runs onUnsubscribe on the main thread and posts it there when
        // unsubscription happens elsewhere, so handler removal can lag. Messages that arrive in
        // between are dropped by the isUnsubscribed checks.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                api.unregisterHandler(key);
            }
        });
    }
}
