/*
 * Handler-like poster that wraps each posted runnable and forwards messages to a Handler.Callback
 * that the handler reaches only through a weak reference. Each post adds a RunnableNode to a
 * doubly linked list behind the head node queue. The node holds the runnable strongly, while the
 * handler's queue holds only a WeakRunnable with weak references. A node leaves the list when its
 * wrapper runs, when removeCallbacks finds it, or when removeCallbacksAndMessages(null) clears the
 * list. Messages bypass the list and go straight to the handler.
 */
package com.quavivia.yingstock.business.home.pager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MainThreadPoster {

    /**
     * One lock is shared by the head and every node. It must be reentrant, because takeByRunnable
     * and removeCallbacksAndMessages hold it while calling unlink, which locks again.
     */
    private Lock lock = new ReentrantLock();
    // head of the list of wrapped runnables still pending
    final RunnableNode queue = new RunnableNode(lock, null);

    private final WeakCallbackHandler handler;
    // strong reference; the handler itself only holds the callback weakly
    private final Handler.Callback callback;

    /**
     * Constructors without a looper use Handler's default constructor, which binds to the calling
     * thread's looper. Without a callback, handleMessage drops every message.
     */
    public MainThreadPoster() {
        this.callback = null;
        handler = new WeakCallbackHandler();
    }

    public MainThreadPoster(Handler.Callback callback) {
        this.callback = callback;
        handler = new WeakCallbackHandler(new WeakReference<>(callback));
    }

    public MainThreadPoster(Looper looper) {
        this.callback = null;
        handler = new WeakCallbackHandler(looper);
    }

    public MainThreadPoster(Looper looper, Handler.Callback callback) {
        this.callback = callback;
        handler = new WeakCallbackHandler(looper, new WeakReference<>(callback));
    }

    /**
     * Every post variant wraps the runnable first, so the handler only ever queues a WeakRunnable;
     * the return value is the handler's.
     */
    public final boolean post(Runnable r) {
        return handler.post(wrapRunnable(r));
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), uptimeMillis);
    }

    public final boolean postAtTimeWithToken(Runnable r, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrapRunnable(r));
    }

    /**
     * Finds the newest pending node for this exact instance (compared by identity, not equals) and
     * removes only that node's wrapper, so a runnable posted twice needs two calls. Nothing
     * happens if it already ran or was never posted here.
     */
    public final void removeCallbacks(Runnable r) {
        WeakRunnable wrapper = queue.takeByRunnable(r);
        if (wrapper != null) {
            handler.removeCallbacks(wrapper);
        }
    }

    public final void removeCallbacksWithToken(Runnable r, Object token) {
        WeakRunnable wrapper = queue.takeByRunnable(r);
        if (wrapper != null) {
            handler.removeCallbacks(wrapper, token);
        }
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void removeMessagesWithToken(int what, Object token) {
        handler.removeMessages(what, token);
    }

    public final void removeCallbacksAndMessages(Object token) {
        // Only a null token empties the list, matching Handler, where null removes everything;
        // with any other token the list is left as it is.
        if (token == null) {
            lock.lock();
            try {
                while (queue.next != null) {
                    // Each unlink moves queue.next on to the following node, so the loop ends when
                    // the list is empty.
                    queue.next.unlink();
                }
            } finally {
                lock.unlock();
            }
        }
        handler.removeCallbacksAndMessages(token);
    }

    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean hasMessagesWithToken(int what, Object token) {
        return handler.hasMessages(what, token);
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    private WeakRunnable wrapRunnable(Runnable r) {
        // A null runnable throws NullPointerException before anything is added to the list.
        Objects.requireNonNull(r, "Runnable can't be null");
        RunnableNode node = new RunnableNode(lock, r);
        // New nodes go right after the head, so the list runs newest first.
        queue.insertAfter(node);
        return node.wrapper;
    }

    /**
     * Node of the pending-runnable list. Its runnable field is the strong reference that keeps a
     * posted runnable alive while it waits; the head node's runnable is null.
     */
    static class RunnableNode {
        final Runnable runnable;
        RunnableNode next;
        RunnableNode prev;
        Lock lock;
        final WeakRunnable wrapper;

        public RunnableNode(Lock lock, Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The wrapper refers to the runnable and to this node only weakly, so the handler's
            // queue alone does not keep either of them reachable.
            this.wrapper = new WeakRunnable(new WeakReference<>(runnable),
                    new WeakReference<>(this));
        }

        /**
         * Splices the node out and clears its links. On a node that is already unlinked it changes
         * nothing and still returns the wrapper.
         */
        public WeakRunnable unlink() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return wrapper;
        }

        /**
         * Links candidate between this node and its old successor, so head→A becomes
         * head→candidate→A.
         */
        public void insertAfter(RunnableNode candidate) {
            lock.lock();
            try {
                if (next != null) {
                    next.prev = candidate;
                }
                candidate.next = next;
                next = candidate;
                candidate.prev = this;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Scans from the first real node, skipping the head, and returns null when nothing
         * matches.
         */
        public WeakRunnable takeByRunnable(Runnable r) {
            lock.lock();
            try {
                RunnableNode curr = next;
                while (curr != null) {
                    if (curr.runnable == r) {
                        return curr.unlink();
                    }
                    curr = curr.next;
                }
                return null;
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Runnable handed to the handler. The field nodeRef holds the posted runnable and runnableRef
     * holds its node.
     */
    static class WeakRunnable implements Runnable {

        private final WeakReference<Runnable> nodeRef;
        private final WeakReference<RunnableNode> runnableRef;

        WeakRunnable(WeakReference<Runnable> nodeRef,
                     WeakReference<RunnableNode> runnableRef) {
            this.nodeRef = nodeRef;
            this.runnableRef = runnableRef;
        }

        @Override
        public void run() {
            Runnable runnable = this.nodeRef.get();
            RunnableNode node = this.runnableRef.get();
            // Unlinking before running means a removeCallbacks call made from inside the runnable
            // no longer finds it, and a runnable that throws is already off the list.
            if (node != null) {
                node.unlink();
            }
            // If the runnable has already been collected, the call does nothing.
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    private static class WeakCallbackHandler extends Handler {

        private final WeakReference<Callback> callbackRef;

        WeakCallbackHandler() {
            this.callbackRef = null;
        }

        WeakCallbackHandler(WeakReference<Callback> ref) {
            this.callbackRef = ref;
        }

        WeakCallbackHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        WeakCallbackHandler(Looper looper, WeakReference<Callback> ref) {
            super(looper);
            this.callbackRef = ref;
        }

        @Override
        public void handleMessage(Message msg) {
            // The message is dropped when no callback was given or the callback has been
            // collected.
            if (this.callbackRef == null) {
                return;
            }
            Callback callback = this.callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);
        }
    }

}
