/*
 * A lazily created singleton that owns one SocketClient for the COMEX quote address and a fixed
 * pool of two threads. The client's connect, close, write and read callbacks all go back into
 * addTask. addTask looks up the last future stored under that action name, drops the request while
 * that future is still running, and otherwise dispatches to a private method. That method submits
 * the client's reader, its writer or the client itself to the pool and records the new future. The
 * action-to-future map is touched only from inside the synchronized addTask.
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

/**
 * 类功能描述：COMEX行情的TaskScheduler
 */
public class ComexSocketTaskScheduler {

    private static final String TAG = ComexSocketTaskScheduler.class.getSimpleName();

    public static final String READ = "READ";
    public static final String WRITE = "WRITE";
    public static final String CONNECT = "CONNECT";
    public static final String CLOSE = "CLOSE";

    /**
     * volatile so that the double-checked lock in getInstance never hands out a reference to a
     * half-built instance.
     */
    private volatile static ComexSocketTaskScheduler mSocketTaskScheduler;

    /**
     * A plain HashMap with at most one future per action name. Every read and write happens under
     * addTask's lock, because read, write, close and connect are private and called only from
     * there.
     */
    private Map<String, Future<?>> mFutureTasks = new HashMap<>();
    /**
     * 线程池
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(2, new ThreadFactory() {

        // The counter appended to each new thread's name, starting at 0.
        int index = 0;

        @Override
        public Thread newThread(Runnable r) {
            // Uses the same name prefix as SocketTaskScheduler's threads, so thread names alone do
            // not tell the two pools apart.
            return new Thread(r, "quavivia-quote" + (index++));
        }
    });

    private SocketClient mSocketClient;

    private ComexSocketTaskScheduler() {
        // Callbacks route back into addTask, so this client's work reaches the pool only through
        // this scheduler.
        mSocketClient = new SocketClient(QuoteConst.getCOMEXQuoteIp(), QuoteConst.getCOMEXQuotePort(), new SocketClient.Action() {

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

    /**
     * Double-checked locking: the class lock is taken only while the instance is still null, and
     * the second check stops two racing callers from each building a client.
     */
    public static ComexSocketTaskScheduler getInstance() {
        if (mSocketTaskScheduler == null) {
            synchronized (ComexSocketTaskScheduler.class) {
                if (mSocketTaskScheduler == null) {
                    mSocketTaskScheduler = new ComexSocketTaskScheduler();
                }
            }
        }
        return mSocketTaskScheduler;
    }

    /**
     * Forwards to the client; this scheduler adds nothing to flush.
     */
    public void flush() {
        if (mSocketClient != null) {
            mSocketClient.flush();
        }
    }

    /**
     * Hands the message to the client. The client's write callback then comes back through
     * addTask(WRITE).
     */
    public void addMsg(RaltarelBaseProto.BaseMsg msg) {
        if (mSocketClient != null) {
            mSocketClient.addMsg(msg);
        }
    }

    /**
     * While the last future for an action has not finished, a repeat request is dropped instead of
     * queued. Other names are ignored.
     */
    public synchronized void addTask(String action) {
        // Example: onRead fires twice while the first reader future is still running. The second
        // call finds that future not done, logs "task is running:READ" and returns without
        // submitting.
        Future<?> future = mFutureTasks.get(action);
        if (future != null) {
            if (!future.isDone() && !future.isCancelled()) {
                Log.e(TAG, "task is running:" + action);
                return;
            } else {
                // A finished or cancelled future is only logged. The matching private method
                // overwrites it if it submits again.
                Log.e(TAG, "last task is done or canceled:" + action);
            }
        }

        // The cases compare strings by value, so callers must pass these constants' text exactly.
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
            // Only submitted when connected and a reader exists; otherwise the old future, if any,
            // stays recorded.
            mFutureTasks.put(READ, mExecutorService.submit(mSocketClient.getSocketReader()));
            Log.e(TAG, "submit task:" + READ);
        }
    }

    /**
     * Uses the same gate as read. When the client has no writer or is not in the OK state, no
     * write is submitted and any earlier WRITE future stays in the map.
     */
    private void write() {
        if (mSocketClient.getSocketWriter() != null && mSocketClient.getSocketState() == SocketState.OK) {
            mFutureTasks.put(WRITE, mExecutorService.submit(mSocketClient.getSocketWriter()));
            Log.e(TAG, "submit task:" + WRITE);
        }
    }

    /**
     * Besides the map check in addTask, this asks the client whether it is already closing. A
     * CONNECT future still running does not block CLOSE, because each action is keyed separately.
     */
    private void close() {
        if (mSocketClient.isClosing()) {
            Log.e(TAG, "task close already running");
            return;
        }
        // CLOSE and CONNECT both submit the client itself, each after its own in-progress check.
        mFutureTasks.put(CLOSE, mExecutorService.submit(mSocketClient));
        Log.e(TAG, "submit task:" + CLOSE);
    }

    /**
     * The same client object is submitted again here, guarded by the client's own isConnecting
     * flag.
     */
    private void connect() {
        if (mSocketClient.isConnecting()) {
            Log.e(TAG, "task connect already running");
            return;
        }
        mFutureTasks.put(CONNECT, mExecutorService.submit(mSocketClient));
        Log.e(TAG, "submit task:" + CONNECT);
    }
}
