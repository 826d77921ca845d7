/*
 * Small Rx helpers: null-checked unsubscription, a main-thread assertion, and clicks. The clicks
 * helper turns a View's clicks into an Observable<Void> by installing a listener on subscribe and
 * removing it on unsubscribe.
 */
package com.baijiahulian.livecore.utils;

import android.os.Looper;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;

public class RxUtils {

    /**
     * Skips null and already-unsubscribed subscriptions, so it can be called repeatedly in
     * teardown code.
     */
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static Observable<Void> clicks(View view) {
        //noinspection ConstantConditions
        checkNotNull(view, "view == null");
        return Observable.create(new ClickOnSubscribe(view));
    }

    public static <T> T checkNotNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }

    public static void assertMainThread() {
        // A thread without a Looper gets null from myLooper, which also fails this check.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(
                    "Must be called from the main thread. Was: " + Thread.currentThread());
        }
    }

    private static class ClickOnSubscribe implements Observable.OnSubscribe<Void> {

        final View view;

        ClickOnSubscribe(View view) {
            this.view = view;
        }

        @Override
        public void call(final Subscriber<? super Void> subscriber) {
            // Subscribing off the main thread throws here, before any listener is installed.
            assertMainThread();
            final View.OnClickListener listener = new View.OnClickListener() {
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (!subscriber.isUnsubscribed()) {
                        // Emits null because the element type is Void; the emission itself is the
                        // click signal.
                        subscriber.onNext(null);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            // A View holds a single click listener, so this replaces any listener set earlier, and
            // a second subscription on the same view takes over from the first.
            view.setOnClickListener(listener);
            subscriber.add(new MainThreadSubscription() {
                protected void onUnsubscribe() {
                    // Clears the listener outright, which also removes any listener installed
                    // after this subscription.
                    view.setOnClickListener(null);
                }
            });
        }
    }
}
