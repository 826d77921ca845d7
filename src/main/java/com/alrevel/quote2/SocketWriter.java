/*
 * Queues protobuf messages and, when run as a task, writes each one to the stream as a 4-byte size
 * from SocketUtils.intToByte followed by the serialized message. Callers add messages, then call
 * flush. flush asks the client's action to schedule a write when the state is OK; otherwise it
 * clears the queue and asks for a connect. call drains the queue once and returns the socket
 * state, and any exception while writing triggers the close action.
 */
package com.alrevel.quote2;

import android.util.Log;

import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.utils.SocketUtils;
import com.raltarel.base.protobuf.RaltarelBaseProto;

import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 类功能描述：write work thread
 */
public class SocketWriter implements Callable<Integer> {

    private static final String TAG = SocketWriter.class.getSimpleName();
    private OutputStream mOutputStream;
    private SocketClient mSocketClient;
    /**
     * A thread-safe queue, because add and flush run on caller threads while call drains it on a
     * pool thread.
     */
    private LinkedBlockingQueue<RaltarelBaseProto.BaseMsg> mMessageQueue = new LinkedBlockingQueue<>();
    /**
     * Persists across calls, so a batch of 3 and then a batch of 2 reach 5 and trigger a flush.
     */
    private int mSendCount;

    public SocketWriter(OutputStream out, SocketClient socketClient) {
        this.mOutputStream = out;
        this.mSocketClient = socketClient;
    }

    @Override
    public Integer call() throws Exception {
        if (QuoteConst.isDEBUG()) {
            Log.d(TAG, "start SocketWriter thread");
        }
        try {
            write();
        } catch (Exception e) {
            e.printStackTrace();
            mSocketClient.getAction().onClose();
        }
        if (QuoteConst.isDEBUG()) {
            Log.d(TAG, "end SocketWriter thread");
        }
        return mSocketClient.getSocketState();
    }

    public void add(RaltarelBaseProto.BaseMsg msg) {
        if (QuoteConst.isDEBUG()) {
            Log.d(TAG, "addMsg()");
        }
        mMessageQueue.add(msg);
    }

    private void write() throws Exception {
        int size = mMessageQueue.size();
        if (size > 1) {
            Log.e(TAG + "MessageQueue", "当前请求队列大小 = " + size);
        }
        RaltarelBaseProto.BaseMsg msg;
        // poll returns null only once the queue is empty, so messages added during the loop are
        // sent in this same pass.
        while ((msg = mMessageQueue.poll()) != null) {
            int sendSize = msg.getSerializedSize();
            byte byteSendSize[] = SocketUtils.intToByte(sendSize, 4);
            mOutputStream.write(byteSendSize);

            msg.writeTo(mOutputStream);
            mSendCount += 1;

            //每发5次刷新并休眠一次
            if (mSendCount >= 5) {
                try {
                    mSendCount = 0;
                    mOutputStream.flush();
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void flush() {
        int state = mSocketClient.getSocketState();
        Log.e(TAG, "flush() state[" + state + "]");
        // 16: connected
        if (state != SocketState.OK) {
            Log.e(TAG, "socket not connected. curr connect state[" + state + "]");
            // Messages queued while disconnected are discarded, not held for after the reconnect.
            mMessageQueue.clear();
            mSocketClient.getAction().onConnect();
            return;
        }
        if (mMessageQueue.size() > 1000) {
            Log.e(TAG, "message queue has too many data[" + mMessageQueue.size() + "], clear it");
        }
        mSocketClient.getAction().onWrite();
    }

    public void clear() {
        mMessageQueue.clear();
    }
}
