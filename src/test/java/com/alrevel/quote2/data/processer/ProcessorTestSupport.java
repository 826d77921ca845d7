package com.alrevel.quote2.data.processer;

import com.alrevel.quote2.QuoteTestServer;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.SocketUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto.EnumMsgID;

import java.io.ByteArrayOutputStream;

/** Feeds the processors frames as the server would send them. */
public final class ProcessorTestSupport {

    private ProcessorTestSupport() {
    }

    /** The request id a subscription of vo was sent under, once it has been. */
    public static long requestIdOf(ContractVo vo, EnumMsgID reqMsgID) throws Exception {
        return requestIdOf(vo.getObj() + reqMsgID);
    }

    static long requestIdOf(String key) throws Exception {
        // The subscription makes the key's id on an io thread: asking first would make a second one.
        QuoteTestServer.await(() -> QuoteProcessor.keyReqIdMap.containsKey(key));
        long reqId = QuoteProcessor.getRequestId(key);
        QuoteTestServer.await(() -> QuoteProcessor.getRequest(reqId) != null);
        return reqId;
    }

    /** A whole frame: the length, then the BaseMsg. */
    public static byte[] frame(long reqId, EnumMsgID rspMsgID, MessageLite body) throws Exception {
        byte[] msg = SocketUtils.buildBaseMsg(reqId, rspMsgID, body.toByteString()).toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(SocketUtils.intToByte(msg.length, 4));
        out.write(msg);
        return out.toByteArray();
    }

    /** Hands a response to the processors as the socket reader does. */
    static void respond(long reqId, EnumMsgID rspMsgID, MessageLite body) throws Exception {
        QuoteProcessor.parse(SocketUtils.buildBaseMsg(reqId, rspMsgID, ByteString.copyFrom(body.toByteArray())).toByteArray());
    }
}
