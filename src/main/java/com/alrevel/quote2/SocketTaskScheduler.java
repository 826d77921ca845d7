/*
 * Runs socket work for one lazily created client on a two-thread pool, turning the client's
 * connect, close, write and read callbacks into submitted tasks. Each callback calls addTask with
 * an action key. addTask holds the scheduler lock, checks the last Future stored under that key,
 * and drops the request while that Future is still pending. Otherwise it dispatches to a helper
 * that submits work and records the new Future. Read and write submit the client's reader or
 * writer only when the state equals SocketState.OK; connect and close both submit the client
 * object itself.
 */
package com.alrevel.quote2;

import android.util.Log;

import com.alrevel.quote2.consts.QuoteConst;
import com.raltarel.base.protobuf.RaltarelBaseProto;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class SocketTaskScheduler {
    private static final String TAG = SocketTaskScheduler.class.getSimpleName();

    public static final String READ = "READ";
    public static final String WRITE = "WRITE";
    public static final String CONNECT = "CONNECT";
    public static final String CLOSE = "CLOSE";

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed scheduler.
     */
    private volatile static SocketTaskScheduler mSocketTaskScheduler;

    /**
     * Holds the last Future per action key and is touched only from synchronized addTask and the
     * private helpers it calls, so the scheduler lock guards this plain HashMap.
     */
    private Map<String, Future<?>> mFutureTasks = new HashMap<>();
    /**
     * With two threads, at most two tasks run at once, for example a reader and a writer; further
     * submissions wait in the pool's queue.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(2, new ThreadFactory() {
        int index = 0;

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "quavivia-quote" + (index++));
        }
    });

    private SocketClient mSocketClient;

    private SocketTaskScheduler() {
        // Every client event routes back into addTask, so all of them pass the same duplicate
        // check.
        mSocketClient = new SocketClient(QuoteConst.getQuoteIp(), QuoteConst.getQuotePort(), new SocketClient.Action() {

            @Override
            public void onConnect() {
                addTask(CONNECT);
            }

            @Override
            public void onClose() {
                addTask(CLOSE);
            }

            @Override
            public void onWrite() {
                addTask(WRITE);
            }

            @Override
            public void onRead() {
                addTask(READ);
            }

        });
    }

    public static SocketTaskScheduler getInstance() {
        if (mSocketTaskScheduler == null) {
            synchronized (SocketTaskScheduler.class) {
                if (mSocketTaskScheduler == null) {
                    mSocketTaskScheduler = new SocketTaskScheduler();
                }
            }
        }
        return mSocketTaskScheduler;
    }

    public void flush() {
        if (mSocketClient != null) {
            mSocketClient.flush();
        }
    }

    public void addMsg(RaltarelBaseProto.BaseMsg msg) {
        if (mSocketClient != null) {
            mSocketClient.addMsg(msg);
        }
    }

    /**
     * Example: if WRITE's stored Future is still running, a second onWrite is logged and dropped;
     * once it is done or cancelled, a new writer task is submitted. An unknown action string falls
     * to default and does nothing.
     */
    public synchronized void addTask(String action) {
        Future<?> future = mFutureTasks.get(action);
        if (future != null) {
            if (!future.isDone() && !future.isCancelled()) {
                Log.e(TAG, "task is running:" + action);
                return;
            } else {
                Log.e(TAG, "last task is done or canceled:" + action);
            }
        }
        switch (action) {
            case READ:
                read();
                break;
            case WRITE:
                write();
                break;
            case CLOSE:
                close();
                break;
            case CONNECT:
                connect();
                break;
            default:
                break;
        }
    }

    private void read() {
        // 16: connected
        if (mSocketClient.getSocketReader() != null && mSocketClient.getSocketState() == SocketState.OK) {
            // Replaces the previous READ entry, so the map keeps only the newest Future per
            // action.
            mFutureTasks.put(READ, mExecutorService.submit(mSocketClient.getSocketReader()));
            Log.e(TAG, "submit task:" + READ);
        }
    }

    private void write() {
        if (mSocketClient.getSocketWriter() != null && mSocketClient.getSocketState() == SocketState.OK) {
            mFutureTasks.put(WRITE, mExecutorService.submit(mSocketClient.getSocketWriter()));
            Log.e(TAG, "submit task:" + WRITE);
        }
    }

    private void close() {
        if (mSocketClient.isClosing()) {
            Log.e(TAG, "task close already running");
            return;
        }
        // CLOSE and CONNECT submit the same client object under separate keys, so each is
        // de-duplicated on its own, with isClosing as an extra guard.
        mFutureTasks.put(CLOSE, mExecutorService.submit(mSocketClient));
        Log.e(TAG, "submit task:" + CLOSE);
    }

    private void connect() {
        if (mSocketClient.isConnecting()) {
            Log.e(TAG, "task connect already running");
            return;
        }
        mFutureTasks.put(CONNECT, mExecutorService.submit(mSocketClient));
        Log.e(TAG, "submit task:" + CONNECT);
    }
}
