/*
 * Broadcasts socket state changes to any number of Observable subscribers. subscribeState() adds
 * each emitter to a shared set and removes it on dispose, and notifyStateChange() pushes a new
 * SocketStateEvent to every emitter in the set.
 */
package com.alrevel.quote2.data.processer;

import com.alrevel.quote2.events.SocketStateEvent;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SocketStateProcessor {

    /**
     * Copy-on-write set, so notifyStateChange() can iterate while subscribers are added or removed
     * on other threads.
     */
    private static Set<Emitter<SocketStateEvent>> hashSet = new CopyOnWriteArraySet<>();
    public static void notifyStateChange(int state) {

        for (Iterator<Emitter<SocketStateEvent>> iterator = hashSet.iterator(); iterator.hasNext(); ) {
            Emitter<SocketStateEvent> emitter = iterator.next();
            emitter.onNext(new SocketStateEvent(state));
        }

    }

    /**
     * Each subscription's emitter removes exactly itself on dispose, also when disposed before
     * subscribe runs.
     */
    public static Observable<SocketStateEvent> subscribeState(String tag) {


        Observable<SocketStateEvent> observableOnSub = Observable.create(new ObservableOnSubscribe<SocketStateEvent>() {
            @Override
            public void subscribe(final ObservableEmitter<SocketStateEvent> emitter) throws Exception {
                hashSet.add(emitter);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        hashSet.remove(emitter);
                    }
                });
            }
        });

        // Registration happens on an io thread. The stream never completes and ends only when it
        // is disposed.
        return observableOnSub.subscribeOn(Schedulers.io());
    }


}
