/*
 * Static helpers for length-prefixed protobuf framing: they convert ints to and from big-endian
 * byte arrays, assemble a BaseMsg from a request ID, message ID and payload, write a 4-byte size
 * before the serialized message, and snap second counts to minute boundaries.
 */
package com.alrevel.quote2.utils;

import com.google.protobuf.ByteString;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.raltarel.base.protobuf.RaltarelBaseProto.BaseBody;
import com.raltarel.base.protobuf.RaltarelBaseProto.BaseHead;
import com.raltarel.base.protobuf.RaltarelBaseProto.BaseMsg;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto.EnumMsgID;

import java.io.IOException;
import java.io.OutputStream;

public class SocketUtils {

    /**
     * Length 1 keeps only the low byte. Any other length fills the first four slots big-endian, so
     * it needs length 1 or at least 4. Example: 258 becomes {0,0,1,2}.
     */
    public static byte[] intToByte(int s, int length) {
        byte[] b = new byte[length];
        if(length == 1) {
            b[0] = (byte)(s & 0xFF);
        } else {
            b[0] = (byte)(s >>> 24 & 0xff);
            b[1] = (byte)(s >>> 16 & 0xff);
            b[2] = (byte)(s >>> 8 & 0xff);
            b[3] = (byte)(s & 0xFF);
        }

        return b;
    }

    /**
     * This is the inverse of intToByte. It reads one unsigned byte, or else the first four bytes
     * as big-endian, so {0,0,1,2} gives 258.
     */
    public static int bytesToInt(byte[] s) {
        int n;
        if(s.length == 1) {
            n = s[0] & 255;
        } else {
            n = s[0] & 255;
            n <<= 8;
            n |= s[1] & 255;
            n <<= 8;
            n |= s[2] & 255;
            n <<= 8;
            n |= s[3] & 255;
        }
        return n;
    }

    public static BaseHead buildBaseHead(long ReqId, EnumMsgID enumMsg) {
        return RaltarelBaseProto.BaseHead.newBuilder().setReqID(ReqId).setMsgID(enumMsg).build();
    }

    public static BaseBody buildBaseBody(ByteString MsgData) {
        return RaltarelBaseProto.BaseBody.newBuilder().setMsgData(MsgData).build();
    }

    public static BaseMsg buildBaseMsg(BaseHead head, BaseBody body) {
        return RaltarelBaseProto.BaseMsg.newBuilder().setHead(head).setBody(body).build();
    }

    public static BaseMsg buildBaseMsg(long ReqId, EnumMsgID enumMsg, ByteString MsgData) {
        BaseHead head = buildBaseHead(ReqId, enumMsg);
        BaseBody body = buildBaseBody(MsgData);
        return RaltarelBaseProto.BaseMsg.newBuilder().setHead(head).setBody(body).build();
    }

    private static void writeTo(OutputStream out, BaseMsg msg) throws IOException {
        // The prefix counts only the message bytes, not the four prefix bytes themselves.
        out.write(intToByte(msg.getSerializedSize(), 4));
        msg.writeTo(out);
    }

    /***
     * 根据交易时间端时间秒数取左区间
     */
    public static long getLeftTime(long time) {
        // This rounds down to the minute, so 125 gives 120. A negative input has a negative
        // remainder and moves toward zero instead.
        long left = time % 60;
        if (left == 0) {
            return time;
        } else {
            return time - left;
        }
    }

    /***
     * 根据交易时间端时间秒数取右区间
     */
    public static long getRightTime(long time) {
        long right = time % 60;
        if (right == 0) {
            return time;
        } else {
            // This rounds up to the next minute, so 125 gives 180. Exact multiples such as 120 are
            // returned unchanged.
            return time - right + 60;
        }
    }

}
