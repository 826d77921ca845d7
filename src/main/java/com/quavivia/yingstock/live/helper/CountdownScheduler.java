/*
 * Runs RxJava timers for the answer screen and reports them to a RankDialogListener on the main
 * thread. A 10-second ticker and a single delayed timer each keep one handle, and starting either
 * again cancels its previous run. Tracked delayed timers can overlap and stay on a synchronized
 * stack until they fire. Every timer is tied to the activity's lifecycle through AutoDispose and
 * stops at ON_DESTROY, and cancelAll disposes the ticker, the delayed timer and every tracked
 * timer still on the stack.
 */
package com.quavivia.yingstock.live.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class CountdownScheduler {

    private static CountdownScheduler instance;
    private Disposable tickerDisposable;
    private Disposable delayedDisposable;
    /**
     * Pending tracked timers; an entry is pushed on subscribe and removed when that timer fires.
     */
    private Stack<Disposable> disposables;

    public static CountdownScheduler getInstance() {
        if (instance == null) {
            synchronized (CountdownScheduler.class) {
                if (instance == null) {
                    instance = new CountdownScheduler();
                }
            }
        }
        return instance;
    }

    private CountdownScheduler(){
        disposables = new Stack<>();
    }

    /**
     * Both stack methods lock the instance, so pushes and removals from different threads do not
     * interleave.
     */
    private synchronized void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        disposables.push(disposable);
    }

    private synchronized void removeDisposable(Disposable disposable) {
        if (disposables.size() > 0 && disposable != null) {
            disposables.remove(disposable);
        }
    }

    /**
     * Ticks every 200 ms for 50 ticks, so a full run lasts 10 seconds; with a null listener the
     * ticks are simply dropped.
     */
    public void startTicker(AppCompatActivity activity, RankDialogListener listener) {

        // Only one ticker runs at a time: a still-running one is disposed first, so its listener
        // gets no further ticks.
        if (isTickerActive()) {
            cancelTicker();
        }

        // 每200毫秒发射一次，共50次
        Observable.interval(200, TimeUnit.MILLISECONDS)
                .take(50)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity.getLifecycle(),
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        tickerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // interval counts from 0, so incrementing turns it into the 1-based tick
                        // count, running 1 to 50.
                        aLong++;
                        if (null == listener) {
                            return;
                        }
                        listener.onTick();
                        // Every fifth tick is one full second: ticks 5, 10, ... 50.
                        if (aLong % 5 == 0) {
                            listener.onSecondElapsed();
                        }
                        // Tick 35 is 7 seconds in, leaving 3 of the 10 seconds.
                        if (aLong == 35) {
                            listener.onThreeSecondsLeft();
                        }
                        // Tick 47 is 9.4 seconds in, 600 ms before the end; tick 48 below leaves
                        // 400 ms.
                        if (aLong == 47) {
                            listener.onSixHundredMillisLeft();
                        }
                        if (aLong == 48) {
                            listener.onFourHundredMillisLeft();
                        }
                        // The last tick, at 10 seconds, also signals the end.
                        if (aLong == 50) {
                            listener.onFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public boolean isTickerActive(){
        return tickerDisposable != null && !tickerDisposable.isDisposed();
    }

    public void cancelTicker() {
        if (tickerDisposable != null && !tickerDisposable.isDisposed()) {
            tickerDisposable.dispose();
        }
        // Cleared even when already disposed, so isTickerActive reports false afterwards.
        tickerDisposable = null;
    }

    /**
     * Calls listener.onFinish once after the given number of seconds, replacing any delayed timer
     * already pending.
     */
    public void startDelayedTimer(AppCompatActivity activity, int seconds, RankDialogListener listener){

        if (isDelayedTimerActive()) {
            cancelDelayedTimer();
        }

        // interval waits one full period before its first item, and take(1) stops after it, so
        // this acts as a single delay of the given seconds.
        Observable.interval(seconds, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity.getLifecycle(),
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        delayedDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void cancelDelayedTimer() {
        if (delayedDisposable != null && !delayedDisposable.isDisposed()) {
            delayedDisposable.dispose();
        }
        delayedDisposable = null;
    }

    public boolean isDelayedTimerActive(){
        return delayedDisposable != null && !delayedDisposable.isDisposed();
    }

    /**
     * Same one-shot delay as startDelayedTimer, but several can be pending at once; they can be
     * cancelled only through cancelAll.
     */
    public void startTrackedDelayedTimer(AppCompatActivity activity, int seconds, RankDialogListener listener) {

        Observable.interval(seconds, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity.getLifecycle(),
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {

                    // Kept per observer so onNext removes exactly this timer's handle from the
                    // stack.
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Dropped from the stack before notifying, since a timer that has fired
                        // needs no cancelling.
                        removeDisposable(disposable);
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Disposes everything this scheduler started and empties the tracked stack; handles already
     * disposed are just discarded.
     */
    public void cancelAll() {
        cancelTicker();
        cancelDelayedTimer();

        if (disposables != null && disposables.size() > 0) {
            for (Disposable disposable : disposables) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
    }

}
