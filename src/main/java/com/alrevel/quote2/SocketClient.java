/*
 * Keeps one TCP connection, driven as a Callable: each call connects when the state is not OK and
 * closes it otherwise, returning the state afterwards. A successful connect builds the reader and
 * writer on the socket's streams, then clears the writer, asks the Action to read, reports OK to
 * QuoteProcessor and flushes. addMsg queues only while connected; flush writes when connected and
 * otherwise calls the Action's onConnect. The state lives in an atomic integer, and two atomic
 * flags mark a connect or close in progress.
 */
package com.alrevel.quote2;

import android.util.Log;

import com.alrevel.quote2.data.processer.QuoteProcessor;
import com.raltarel.base.protobuf.RaltarelBaseProto;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SocketClient implements Callable<Integer> {

    private static final String TAG = "SocketClient";
    private Socket mSocket;
    private String mHost;
    private int mPort;

    private SocketReader mSocketReader;
    private SocketWriter mSocketWriter;
    private Action action;
    /**
     * Each flag is true only while call runs its connect or close step, which isConnecting and
     * isClosing report.
     */
    private AtomicBoolean mConnectTask = new AtomicBoolean(false);
    private AtomicBoolean mCloseTask = new AtomicBoolean(false);

    /**
     * Starts at NO_LINK, becomes OK only after a full connect, and CLOSE whenever close runs.
     */
    private AtomicInteger mSocketState = new AtomicInteger(SocketState.NO_LINK);

    public SocketClient(String host, int port, Action what) {
        mHost = host;
        mPort = port;
        action = what;
        mSocketState.set(SocketState.NO_LINK);
    }

    @Override
    public Integer call() throws Exception {
        Log.d(TAG, "start SocketClient thread");
        // A call on an OK client closes it; NO_LINK or CLOSE leads to a connect.
        if (mSocketState.get() != SocketState.OK) {
            mConnectTask.set(true);
            Log.d(TAG, "call()-->connect()");
            connect(mHost, mPort);
            mConnectTask.set(false);
        } else {
            mCloseTask.set(true);
            Log.d(TAG, "call()-->close()");
            close();
            mCloseTask.set(false);
        }
        Log.d(TAG, "end SocketClient thread");
        // After a failed connect this is CLOSE, because connect calls close first and never
        // reaches the OK step.
        return mSocketState.get();
    }

    public int getSocketState() {
        return mSocketState.get();
    }

    private void connect(String host, int port) {
        try {
            // Closing first drops any earlier socket and sets CLOSE, so a failed attempt is left
            // at CLOSE.
            this.close();
            mSocket = new Socket();
            mSocket.setTcpNoDelay(true);
            mSocket.setKeepAlive(true);
            //Socket超时
            mSocket.setSoTimeout(180 * 1000);
            mSocket.setTrafficClass(0x14);
            // Linger on with zero seconds makes close reset the connection at once, discarding
            // unsent data.
            mSocket.setSoLinger(true, 0);
            Log.d(TAG, "socket is connecting...[" + host + ":" + port + "]");
            // The connect wait is 5 seconds, separate from the 180-second read timeout above.
            mSocket.connect(new InetSocketAddress(host, port), 5000);
            Log.d(TAG, "socket is connected...[" + host + ":" + port + "]");
            mSocketReader = new SocketReader(mSocket.getInputStream(), this);
            mSocketWriter = new SocketWriter(mSocket.getOutputStream(), this);
            Log.d(TAG, "socket connect successful");
            // OK is set only after both reader and writer exist, so addMsg and flush never see OK
            // with writers missing for this attempt.
            mSocketState.set(SocketState.OK);
        } catch (Exception e1) {
            Log.e(TAG, "socket connect error", e1);
        } finally {
            try {
                // onSucc runs only on OK; its exceptions are printed and the state stays OK.
                if(mSocketState.get() == SocketState.OK){
                    onSucc();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    private void onSucc(){
        mSocketWriter.clear();
        action.onRead();
        QuoteProcessor.updateSocketState(SocketState.OK);
        flush();
    }

    public void close(){
        // CLOSE is set before the socket closes, so addMsg and flush stop using the writer at
        // once.
        mSocketState.set(SocketState.CLOSE);
        if (mSocket != null) {
            Log.d(TAG, "close socket connect!");
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SocketClient addMsg(RaltarelBaseProto.BaseMsg msg) {
        // Messages added while not OK or before a writer exists are not queued.
        if (mSocketWriter != null && mSocketState.get() == SocketState.OK) {
            mSocketWriter.add(msg);
        }
        return this;
    }

    public SocketClient flush() {
        if (mSocketWriter != null && mSocketState.get() == SocketState.OK)
            mSocketWriter.flush();
        else {
            // With no writer or a state other than OK, flush calls onConnect instead of writing.
            action.onConnect();
        }
        return this;
    }

    public SocketWriter getSocketWriter() {
        return mSocketWriter;
    }

    public SocketReader getSocketReader(){
        return mSocketReader;
    }

    public boolean isConnecting() {
        return mConnectTask.get();
    }

    public boolean isClosing() {
        return mCloseTask.get();
    }

    public interface Action {
        void onRead();

        void onWrite();

        void onClose();

        void onConnect();
    }

    public Action getAction() {
        return action;
    }
}
