/*
 * Runs one request-response exchange per call over a fresh TCP socket: sendBaseMsg writes a 4-byte
 * length prefix and the serialized BaseMsg, then readData reads a 4-byte length and that many
 * bytes and parses them as a BaseMsg. The socket is closed in finally however the exchange ends.
 * Host and port can be replaced between calls with setIpAndPort, and unset values are reported
 * through the two nested exception types.
 */
package com.alrevel.quote2;

import com.alrevel.quote2.utils.SocketUtils;
import com.raltarel.base.protobuf.RaltarelBaseProto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketClientShort {

    public static final String TAG = "SocketClientShort";
    /**
     * Ten seconds is used for both the connect wait and the read timeout.
     */
    private final int DEFAULT_TIMEOUT = 10 * 1000;

    private String ip = null;
    private int port = -1;
    private int timeOut = DEFAULT_TIMEOUT;

    public SocketClientShort(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public RaltarelBaseProto.BaseMsg sendBaseMsg(RaltarelBaseProto.BaseMsg msg)
            throws OutOfMemoryError, IOException, IpNullException,
            PortNullException {

        // A null ip or a port of -1 marks a value that was never set.
        if (ip == null) {
            throw new IpNullException("SocketClientShort -- IP -- Null");
        }
        if (port == -1) {
            throw new PortNullException("SocketClientShort -- PORT -- Null");
        }
        Socket socket = new Socket();
        try {
        socket.setReuseAddress(true);
        socket.setTcpNoDelay(true);
        socket.setSoTimeout(DEFAULT_TIMEOUT);
        // Linger on for 5 seconds lets close block up to that long while unsent data goes out.
        socket.setSoLinger(true, 5);
        socket.connect(new InetSocketAddress(ip, port), timeOut);

        OutputStream os = socket.getOutputStream();
        InputStream in = socket.getInputStream();

        // The prefix is the serialized size in 4 bytes from SocketUtils.intToByte; a 300-byte
        // message is preceded by 4 bytes encoding 300.
        os.write(SocketUtils.intToByte(msg.getSerializedSize(), 4));
        msg.writeTo(os);
        RaltarelBaseProto.BaseMsg result = null;
        // An OutOfMemoryError while reading is printed and the caller gets null.
        try {
            result = readData(in);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return result;
        } finally {
            socket.close();
        }
    }

    private RaltarelBaseProto.BaseMsg readData(InputStream in) throws IOException,
            OutOfMemoryError {

        System.currentTimeMillis();

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte temp0[] = new byte[4];
        int n0 = 0;
        // A read may return fewer bytes than asked, so this loops until 4 bytes arrive or the
        // stream ends.
        while (n0 < temp0.length) {
            int r0 = in.read(temp0, n0, temp0.length - n0);
            if (r0 < 0) {
                break;
            }
            n0 += r0;
        }
        int dataLength = SocketUtils.bytesToInt(temp0);

        // A zero or negative length returns null without reading a body.
        if (dataLength <= 0) {
            return null;
        }

        // The buffer is capped at 8192 bytes; a 20000-byte body is read in chunks of at most 8192,
        // for example 8192, 8192 and 3616.
        byte[] temp = new byte[Math.min(dataLength, 8192)];
        int ln = 0;
        int ln1;
        while (ln < dataLength) {
            ln1 = in.read(temp, 0, Math.min(temp.length, dataLength - ln));
            // End of stream stops the loop, and whatever was collected is still passed to
            // parseFrom.
            if (ln1 <= 0) {
                break;
            }
            ln += ln1;
            bos.write(temp, 0, ln1);
        }
        bos.flush();
        bos.close();
        byte[] data = bos.toByteArray();
        return RaltarelBaseProto.BaseMsg.parseFrom(data);
    }

    /**
     * Both exception classes are inner, not static, so creating one needs a SocketClientShort
     * instance.
     */
    public class IpNullException extends Exception {

        public IpNullException() {
            super();
        }

        public IpNullException(String message, Throwable cause) {
            super(message, cause);
        }

        public IpNullException(String detailMessage) {
            super(detailMessage);
        }

        public IpNullException(Throwable cause) {
            super(cause);
        }

    }

    public class PortNullException extends Exception {

        public PortNullException() {
            super();
        }

        public PortNullException(String message, Throwable cause) {
            super(message, cause);
        }

        public PortNullException(String detailMessage) {
            super(detailMessage);
        }

        public PortNullException(Throwable cause) {
            super(cause);
        }

    }

    /**
     * 更新ip和端口
     */
    public void setIpAndPort(String ip, int port) {
        // Takes effect on the next sendBaseMsg, which reads these fields when it opens its socket.
        this.ip = ip;
        this.port = port;
    }
}
