/*
 * Fetches the member list of a stock pool and caches it per pool. getRequest builds a
 * RequestSectorPoolMem from a ContractVo's market and sub code. When the reply arrives, parse
 * finds the ContractVo recorded under the request id and stores the whole member list in a
 * concurrent map keyed by getObj(). It then publishes an InstPoolEvent through onResponse. The
 * getCache overloads read that same map and give null for a pool not yet received.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.events.InstPoolEvent;
import com.alrevel.quote2.model.ContractVo;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import quote.Customsector;
import quote.Service;

/**
 * 股票池的处理
 */
public class InstPoolProcessor extends QuoteProcessor<Service.RequestSectorPoolMem, List<Customsector.SectorPoolMem>, InstPoolEvent> {
    private static final String SECTOR_TYPE = "SECTORPOOL";
    /**
     * This is the same market string that DynaProcessor checks, ignoring case, to keep dynamic
     * data that lacks a last price.
     */
    public static final String MARKET = "INSTPOOL";
    private Map<String, List<Customsector.SectorPoolMem>> poolMap = new ConcurrentHashMap<String, List<Customsector.SectorPoolMem>>();

    /**
     * @param reqMsgID  请求主题ID
     * @param respMsgID 回应主题ID
     */
    public InstPoolProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID respMsgID) {
        super(reqMsgID, respMsgID);
    }

    @Override
    protected void parse(long reqId, RaltarelBaseProto.BaseBody baseBody) throws InvalidProtocolBufferException {
        final Service.ResponseSectorPoolMem response = Service.ResponseSectorPoolMem.parseFrom(baseBody.getMsgData());
        if (QuoteConst.isDEBUG())
            Log.e(TAG, reqId + response.getResult().toString());
        // An empty member list leaves any earlier cached list in place, and a reply for an unknown
        // request id is dropped.
        if (response.getPoolMemDataCount() <= 0) return;
        ContractVo c = getRequest(reqId);
        if (c == null) return;
        String codeMarket = c.getObj();
        List<Customsector.SectorPoolMem> poolMemDataList = response.getPoolMemDataList();
        if (QuoteConst.isDEBUG())
            Log.d(TAG, " 行情获取到股池列表大小 ：" + poolMemDataList.size());
        // The list from the response is stored as is and replaces any earlier list under the same
        // key.
        poolMap.put(codeMarket, poolMemDataList);
        onResponse(reqId, new InstPoolEvent(codeMarket, poolMemDataList), c);
    }

    @Override
    public InstPoolEvent getCache(Service.RequestSectorPoolMem r) {
        // The key is rebuilt from the request's pool code and market. The result is null, not an
        // empty event, when nothing is cached.
        String codeMarket = getCodeMarket(r.getStockPoolCode(), r.getMarket());
        List<Customsector.SectorPoolMem> e = poolMap.get(codeMarket);
        return e != null ? new InstPoolEvent(codeMarket, e) : null;
    }

    @Override
    public List<Customsector.SectorPoolMem> getCache(String cm) {
        return poolMap.get(cm);
    }

    @Override
    public Service.RequestSectorPoolMem getRequest(ContractVo c, Service.SubType subType) {
        return Service.RequestSectorPoolMem.newBuilder()
                .setMarket(c.getMarket())
                .setStockPoolCode(c.getSubCode())
                .setSub(subType)
                .build();
    }
}
