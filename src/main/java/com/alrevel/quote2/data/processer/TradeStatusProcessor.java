/*
 * Turns instrument-status responses into a TradeStatusEvent per contract. Only the first status
 * entry is used, and it is stored in a concurrent map keyed by the contract's getObj() string
 * before being passed to onResponse. Each new response for a key overwrites the earlier event.
 * Both getCache methods read that map. getRequest builds the subscription request from the
 * contract's sub code and market.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import quote.Inststatus;
import quote.Service;

/**
 *交易状态
 */

public class TradeStatusProcessor extends QuoteProcessor<Service.RequestInstStatus, TradeStatusEvent, TradeStatusEvent> {

    /**
     * The latest status event per contract key; parse is the only writer.
     */
    private Map<String, TradeStatusEvent> cache = new ConcurrentHashMap<>();

    public TradeStatusProcessor(RaltarelMsgIDProto.EnumMsgID msgID, RaltarelMsgIDProto.EnumMsgID responseID) {
        super(msgID, responseID);
    }

    @Override
    protected void parse(long requestId, RaltarelBaseProto.BaseBody baseBody) throws InvalidProtocolBufferException {
        Service.ResponseInstStatus rsp = Service.ResponseInstStatus.parseFrom(baseBody.getMsgData());
        if (QuoteConst.isDEBUG())
            Log.e(TAG, requestId + rsp.getResult().toString());
        // An empty response keeps the previous cached status and fires no event.
        if (rsp.getInstStatusDataCount() <= 0)
            return;
        ContractVo contractVo = getRequest(requestId);
        // A response whose request id has no recorded contract is dropped without caching.
        if (contractVo == null)
            return;
        String key = contractVo.getObj();
        // Any entries after index 0 are ignored.
        Inststatus.InstStatus instStatus = rsp.getInstStatusData(0);
        TradeStatusEvent data = new TradeStatusEvent(key, instStatus);
        cache.put(key, data);
        onResponse(requestId, data, contractVo);
    }

    @Override
    public TradeStatusEvent getCache(Service.RequestInstStatus requestInstStatus) {
        // This key comes from getCodeMarket, not from ContractVo.getObj(), so it finds an entry
        // only when both produce the same string.
        String key = getCodeMarket(requestInstStatus.getInstrument(), requestInstStatus.getMarket());
        return cache.get(key);
    }

    @Override
    public TradeStatusEvent getCache(String obj) {
        return cache.get(obj);
    }

    @Override
    public Service.RequestInstStatus getRequest(ContractVo contract, Service.SubType subType) {
        return Service.RequestInstStatus.newBuilder()
                .setInstrument(contract.getSubCode())
                .setMarket(contract.getMarket())
                .setSub(subType)
                .build();
    }
}
