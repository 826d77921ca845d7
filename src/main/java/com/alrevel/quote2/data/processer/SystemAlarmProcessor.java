/*
 * Subscribes to system alarms for a market and forwards each non-empty reply, unchanged, to the
 * subscribers of the contract whose request ID it carries. Nothing is cached, so a new subscriber
 * sees only the replies that arrive after it joins.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.model.ContractVo;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import quote.Service;
import quote.Sysalarm;

public class SystemAlarmProcessor extends QuoteProcessor<Service.RequestSysAlarm, Void, Service.ResponseSysAlarm> {

    public SystemAlarmProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID rspMsgID) {
        super(reqMsgID, rspMsgID);
    }

    @Override
    protected void parse(long reqId, RaltarelBaseProto.BaseBody baseBody) throws InvalidProtocolBufferException {
        // 解析 pb
        Service.ResponseSysAlarm responseSysAlarm = Service.ResponseSysAlarm.parseFrom(baseBody.getMsgData());

        if (QuoteConst.isDEBUG()) Log.e(TAG, reqId + responseSysAlarm.getResult().toString());

        // Drops empty replies and IDs with no recorded contract before they reach onResponse().
        if (responseSysAlarm.getSysAlarmDataCount() <= 0) {
            return;
        }

        ContractVo vo = getRequest(reqId);

        if(vo == null){
            return;
        }

        onResponse(reqId, responseSysAlarm, vo );

    }

    @Override
    public Service.RequestSysAlarm getRequest(ContractVo vo, Service.SubType subType) {

        // Takes only the market from the contract; the rule type is fixed and sub is always
        // SubNone. SubOff returns null, so no unsubscribe message is sent.
        if (subType == Service.SubType.SubOn || subType == Service.SubType.SubNone) {
            Service.RequestSysAlarm staticReq = Service.RequestSysAlarm.newBuilder()
                    .setMarket(vo.getMarket())
                    .setSub(Service.SubType.SubNone)
                    .setRuleType(Sysalarm.EnumRuleType.FullMarketBlockXiGua)
                    .build();
            return staticReq;
        }

        return null;
    }

    /**
     * Both cache lookups return null, so send0() never replays a value to a new emitter.
     */
    @Override
    public Void getCache(String key) {
        return null;
    }

    @Override
    public Service.ResponseSysAlarm getCache(Service.RequestSysAlarm reqStatic) {
        return null;
    }
}
