/*
 * Keeps the latest dynamic quote (Dyna) for each contract and publishes each accepted update as a
 * DynaEvent. parse decodes a ResponseDyna and finds the ContractVo recorded for the request id. It
 * then stores the first Dyna in a concurrent map under the contract's getObj() key and calls
 * onResponse. Both getCache overloads read that map, so they only see data after a response has
 * been parsed.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.events.DynaEvent;
import com.alrevel.quote2.model.ContractVo;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import quote.DynaOuterClass;
import quote.Service;

/**
 * 动态信息处理器
 */
public class DynaProcessor extends QuoteProcessor<Service.RequestDyna, DynaOuterClass.Dyna, DynaEvent> {
    private Map<String, DynaOuterClass.Dyna> mDynaMap = new ConcurrentHashMap<String, DynaOuterClass.Dyna>();

    public DynaProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID respMsgID) {
        super(reqMsgID, respMsgID);
    }

    @Override
    protected void parse(long reqId, RaltarelBaseProto.BaseBody baseBody) throws InvalidProtocolBufferException {
        final Service.ResponseDyna response = Service.ResponseDyna.parseFrom(baseBody.getMsgData());
        if (QuoteConst.isDEBUG()) {
            Log.d(TAG, reqId + response.getResult().toString());
        }
        // Empty responses and responses for unknown request ids are dropped before the cache is
        // touched.
        if (response.getDynaDataCount() <= 0) return;
        ContractVo c = getRequest(reqId);
        if (c == null) return;

        /**
         * 没有最新价的数据在此处过滤，股池市场除外
         */
        String obj = c.getObj();
        // Only index 0 is used; any further Dyna entries in the same response are ignored.
        DynaOuterClass.Dyna dyna = response.getDynaData(0);
        if (dyna.hasLastPrice()) {
            mDynaMap.put(obj, dyna);
        } else {
            // Without a last price, the cached entry is removed and no event is sent, except in
            // the INSTPOOL market, where the Dyna is stored and published anyway. For example, a
            // Dyna without a last price for a contract in any other market clears that contract's
            // entry.
            if (!"INSTPOOL".equalsIgnoreCase(c.getMarket())) {
                mDynaMap.remove(obj);
                Log.e(TAG, "dyna clearing >>>" + obj);
                return;
            } else {
                mDynaMap.put(obj, dyna);
            }
        }
        onResponse(reqId, new DynaEvent(obj, dyna), c);
    }

    /**
     * This always returns an event, even when nothing is cached for the key; in that case the
     * event's Dyna is null.
     */
    @Override
    public DynaEvent getCache(Service.RequestDyna r) {
        String codeMarket = getCodeMarket(r.getInstrument(), r.getMarket());
        return new DynaEvent(codeMarket, mDynaMap.get(codeMarket));
    }

    @Override
    public DynaOuterClass.Dyna getCache(String cm) {
        return mDynaMap.get(cm);
    }

    /**
     * c must be non-null. Its sub code and market go into the request together with the caller's
     * subscription type.
     */
    @Override
    public Service.RequestDyna getRequest(ContractVo c, Service.SubType subType) {
        return Service.RequestDyna.newBuilder()
                .setInstrument(c.getSubCode())
                .setMarket(c.getMarket())
                .setSub(subType)
                .build();
    }
}
