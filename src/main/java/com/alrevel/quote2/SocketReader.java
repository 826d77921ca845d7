package com.alrevel.quote2;

import android.util.Log;

import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.data.processer.QuoteProcessor;
import com.alrevel.quote2.utils.SocketUtils;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * 类功能描述：read work thread. Reads the frames SocketWriter's peer sends, a 4-byte big-endian
 * length and then that many bytes of BaseMsg, and hands each body to QuoteProcessor.
 */
public class SocketReader implements Callable<Integer> {

    private static final String TAG = SocketReader.class.getSimpleName();
    private DataInputStream mInputStream;
    private SocketClient mSocketClient;

    public SocketReader(InputStream in, SocketClient socketClient) {
        this.mInputStream = new DataInputStream(in);
        this.mSocketClient = socketClient;
    }

    @Override
    public Integer call() throws Exception {
        if (QuoteConst.isDEBUG()) {
            Log.d(TAG, "start SocketReader thread");
        }
        // A read failure is reported as a close through the client's action, as SocketWriter does.
        // A reader the client has already replaced reports nothing, so a reconnect is not undone.
        try {
            read();
        } catch (Exception e) {
            Log.e(TAG, "socket read error", e);
            if (mSocketClient.getSocketReader() == this && mSocketClient.getSocketState() == SocketState.OK) {
                mSocketClient.getAction().onClose();
            }
        }
        if (QuoteConst.isDEBUG()) {
            Log.d(TAG, "end SocketReader thread");
        }
        return mSocketClient.getSocketState();
    }

    private void read() throws IOException {
        while (mSocketClient.getSocketState() == SocketState.OK) {
            byte[] head = new byte[4];
            mInputStream.readFully(head);
            int length = SocketUtils.bytesToInt(head);
            if (length < 0) {
                throw new IOException("bad frame length " + length);
            }
            byte[] body = new byte[length];
            mInputStream.readFully(body);
            QuoteProcessor.parse(body);
        }
        throw new EOFException("socket closed");
    }
}
