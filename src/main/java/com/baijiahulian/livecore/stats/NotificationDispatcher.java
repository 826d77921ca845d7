/*
 * Queues notification items and shows at most one per tick of a three-second timer as a repeating
 * toast, cancelling the toast on a tick that finds the queue empty. enqueue drops duplicates and
 * collapses items of the same type; start begins the timer, and stop cancels it and clears the
 * queue.
 */
package com.baijiahulian.livecore.stats;

import android.content.Context;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.utils.RxUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NotificationDispatcher {
    Subscription timer;
    ToastHelper toast;
    private Context context;
    private BlockingQueue<NotificationItem> pending = new LinkedBlockingQueue<>();//延时

    public NotificationDispatcher(Context context) {
        this.context = context;
        toast = new ToastHelper(context);
    }

    public void enqueue(NotificationItem it) {
        // An item whose type is already queued is never added; a queued Start is removed when its
        // Finish arrives, so a start-then-finish pair shows nothing.
        if (pending.contains(it)) return;
        boolean contains = false;
        for (NotificationItem item : pending) {
            if (item.type == it.type) {
                if (item.status == LPConstants.LPNotificationStatusType.Start
                        && it.status == LPConstants.LPNotificationStatusType.Finish) {
                    pending.remove(item);
                }
                contains = true;
                break;
            }
        }
        if (!contains) pending.add(it);
    }

    public void start() {
        /* Timer */
        timer = Observable.interval(0, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        try {
                            // The short poll timeout keeps the main thread from blocking; duration
                            // -1 makes ToastHelper keep showing the message until the next empty
                            // tick cancels it.
                            NotificationItem item = pending.poll(10, TimeUnit.MILLISECONDS);
                            if (item != null) {
                                toast.show(item.message, -1);
                            } else {
                                toast.cancel();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void stop() {
        toast.cancel();
        RxUtils.unsubscribe(timer);
        if (pending != null) pending.clear();
    }
}
