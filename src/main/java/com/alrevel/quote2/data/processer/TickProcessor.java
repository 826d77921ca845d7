/*
 * Turns tick responses into a per-contract queue of at most 20 recent trades, each a map holding
 * an "HH:mm" time, a price and a volume. Queues live in a concurrent map keyed by the contract's
 * getObj() string. parse finds the ContractVo for the request id, appends the new ticks to that
 * contract's existing queue, trims the queue, stores it and hands a TickEvent to onResponse. Both
 * getCache methods read the same map. getRequest builds the outgoing tick request.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.events.TickEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.TimeUtils;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import quote.Service;
import quote.TickOuterClass;

/**
 * 分笔数据
 */

public class TickProcessor extends QuoteProcessor<Service.RequestTick, Queue<Map<String, Object>>, TickEvent> {

    /**
     * Holds one queue per contract key; parse is the only writer.
     */
    private Map<String, Queue<Map<String, Object>>> mMinDetailMap = new ConcurrentHashMap<>();//当前分钟成交map

    public TickProcessor(RaltarelMsgIDProto.EnumMsgID msgID, RaltarelMsgIDProto.EnumMsgID responseID) {
        super(msgID, responseID);
    }

    @Override
    protected void parse(long requestId, RaltarelBaseProto.BaseBody baseBody) throws InvalidProtocolBufferException {
        Service.ResponseTick rsp = Service.ResponseTick.parseFrom(baseBody.getMsgData());
        if (QuoteConst.isDEBUG())
            Log.e(TAG, requestId + rsp.getResult().toString());
        // An empty response leaves the cached queue unchanged and fires no event.
        if (rsp.getTickDataCount() <= 0)
            return;
        ContractVo contractVo = getRequest(requestId);
        if (contractVo == null)
            return;
        String key = contractVo.getObj();
        // Reusing the stored queue lets new ticks follow the ones already held, so the view spans
        // several responses.
        Queue<Map<String, Object>> sellBuyList = mMinDetailMap.get(key);
        if (sellBuyList == null)
            sellBuyList = new ConcurrentLinkedQueue<>();
        int count = rsp.getTickDataCount();
        // Only the last 20 ticks of a response are read; for example, count 35 gives start 15 and
        // reads indices 15 to 34.
        int start = count > 20 ? count - 20 : 0;
        for (int i = start; i < count; i++) {
            TickOuterClass.Tick tick = rsp.getTickData(i);
            Map<String, Object> map = new HashMap<>();
            // The tick time is multiplied by 1000, so it is taken as seconds and converted to
            // milliseconds for formatting.
            map.put("time", TimeUtils.date2String(tick.getTime() * 1000L, "HH:mm"));
            map.put("price", tick.getPrice());
            map.put("vol", tick.getVolume());
            sellBuyList.add(map);
        }
        // 只保留最近20条成交
        while (sellBuyList.size() > 20) {
            // poll takes from the head, so the oldest entries go first; for example, 15 held plus
            // 20 added gives 35, and 15 are dropped.
            sellBuyList.poll();
        }
        mMinDetailMap.put(key, sellBuyList);
        // The event carries the same queue instance that is stored in the map, so a later parse
        // for this key changes what earlier receivers hold.
        onResponse(requestId, new TickEvent(key, sellBuyList), contractVo);
    }

    @Override
    public TickEvent getCache(Service.RequestTick requestTick) {
        String key = getCodeMarket(requestTick.getInstrument(), requestTick.getMarket());
        Queue<Map<String, Object>> sellBuyList = mMinDetailMap.get(key);
        if (sellBuyList != null)
            return new TickEvent(key, sellBuyList);
        return null;
    }

    @Override
    public Queue<Map<String, Object>> getCache(String obj) {
        return mMinDetailMap.get(obj);
    }

    @Override
    public Service.RequestTick getRequest(ContractVo contract, Service.SubType subType) {
        return Service.RequestTick.newBuilder()
                .setInstrument(contract.getSubCode())
                .setMarket(contract.getMarket())
                .setSub(subType)
                .setLimits(-20)
                .build();
    }
}
