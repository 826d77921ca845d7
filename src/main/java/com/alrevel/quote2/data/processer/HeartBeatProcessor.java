/*
 * Answers each heartbeat response by sending a prebuilt heartbeat message on both the
 * SocketTaskScheduler and ComexSocketTaskScheduler singletons. The message has only a head and no
 * body. There is no request payload or cache, so getRequest and both getCache overloads return
 * null.
 */
package com.alrevel.quote2.data.processer;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.SocketTaskScheduler;
import com.alrevel.quote2.ComexSocketTaskScheduler;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.SocketUtils;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import quote.Service;

public class HeartBeatProcessor extends QuoteProcessor {

    private RaltarelBaseProto.BaseMsg heartBeatMsg;

    public HeartBeatProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID respMsgID) {
        super(reqMsgID, respMsgID);
        // Built once with head id 12 and the request message ID, and this same instance is reused
        // for every heartbeat.
        heartBeatMsg = RaltarelBaseProto.BaseMsg.newBuilder()
                .setHead(SocketUtils.buildBaseHead(12L, this.reqMsgID))
                .build();
    }

    @Override
    protected void parse(long reqStartId, RaltarelBaseProto.BaseBody baseBody) throws InvalidProtocolBufferException {
        // The response body is never read; any heartbeat response that arrives triggers a send.
        SocketTaskScheduler.getInstance().addMsg(heartBeatMsg);
        SocketTaskScheduler.getInstance().flush();

        // Sent on ComexSocketTaskScheduler as well, so both schedulers get a heartbeat on each
        // response.
        ComexSocketTaskScheduler.getInstance().addMsg(heartBeatMsg);
        ComexSocketTaskScheduler.getInstance().flush();
    }

    private int count = 0;


    @Override
    public Object getRequest(ContractVo contractVo, Service.SubType type) {

        return null;
    }

    @Override
    public Object getCache(Object o) {
        return null;
    }

    @Override
    public Object getCache(String s) {
        return null;
    }
}
