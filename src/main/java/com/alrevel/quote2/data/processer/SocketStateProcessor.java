package com.alrevel.quote2.data.processer;

import com.alrevel.quote2.events.SocketStateEvent;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Passes socket state changes to current subscribers. Nothing is replayed, so a subscriber added
 * after a change misses it.
 */
public class SocketStateProcessor {

    /**
     * Emitters are added when subscription runs on an io() thread and removed on dispose.
     */
    private static Set<Emitter<SocketStateEvent>> hashSet = new HashSet<>();
    public static void notifyStateChange(int state) {

        for (Iterator<Emitter<SocketStateEvent>> iterator = hashSet.iterator(); iterator.hasNext(); ) {
            Emitter<SocketStateEvent> emitter = iterator.next();
            emitter.onNext(new SocketStateEvent(state));
        }

    }

    /**
     * temp holds this subscription's emitter so dispose removes exactly that one. It stays null if
     * disposed before subscribe runs.
     */
    public static Observable<SocketStateEvent> subscribeState(String tag) {


        final Emitter[] temp = new Emitter[1];

        Observable<SocketStateEvent> observableOnSub = Observable.create(new ObservableOnSubscribe<SocketStateEvent>() {
            @Override
            public void subscribe(ObservableEmitter<SocketStateEvent> emitter) throws Exception {
                temp[0] = emitter;
                hashSet.add(emitter);
            }
        });

        return observableOnSub.subscribeOn(Schedulers.io())
                .doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                hashSet.remove(temp[0]);
            }
        });
    }


}
