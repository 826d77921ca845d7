/*
 * Requests statistics for a contract and merges the first entry of each reply into the
 * StaticCodeVo it shares with StaticProcessor through staticCodeMap. When a reply carries a later
 * trading day than the cached one, that contract's minute cache is cleared before the merge.
 * Updates reach listeners only once the record reports isHasStaticStatistics(), and getCache()
 * hides the record until then.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import quote.Service;
import quote.StatisticsOuterClass;

public class StatisticsProcessor extends QuoteProcessor<Service.RequestStatistics, StaticCodeVo, StaticCodeVo> {

    public StatisticsProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID rspMsgID) {
        super(reqMsgID, rspMsgID);
    }

    @Override
    protected void parse(long reqId, RaltarelBaseProto.BaseBody baseBody) throws InvalidProtocolBufferException {
        // 解析 Pb
        Service.ResponseStatistics responseStatistics = Service.ResponseStatistics.parseFrom(baseBody.getMsgData());

        if (QuoteConst.isDEBUG())
            Log.e(TAG, reqId + responseStatistics.getResult().toString());

        if (responseStatistics.getStatisticsDataCount() <= 0) {
            return;
        }

        ContractVo vo = getRequest(reqId);

        if(vo == null){
            return;
        }

        String key = vo.getObj();

        StatisticsOuterClass.Statistics statistics = responseStatistics.getStatisticsData(0);
        StaticCodeVo staticCodeVo = staticCodeMap.get(key);
        if (staticCodeVo == null) {
            staticCodeVo = new StaticCodeVo();
        } else if( statistics.getTradingDay() > staticCodeVo.getTradingDay()){
            Quote.clearMinCache(key); // 新交易日, 清缓存
        }
        staticCodeVo.pbToVo(staticCodeVo, statistics);

        staticCodeVo.setHasStatistics(true);
        // 缓存起来
        staticCodeMap.put(key, staticCodeVo);

        // Emits only when isHasStaticStatistics() is true, so the record can sit in the cache
        // before anyone is notified.
        if (staticCodeVo.isHasStaticStatistics()) onResponse(reqId, staticCodeVo, vo);

    }

    @Override
    public StaticCodeVo getCache(Service.RequestStatistics reqStatistics) {
        StaticCodeVo staticCodeVo = staticCodeMap.get(getCodeMarket(reqStatistics.getInstrument(), reqStatistics.getMarket()));

        if(staticCodeVo != null && !staticCodeVo.isHasStaticStatistics()) { // 缓存起来的前提是完成的
            staticCodeVo = null;
        }

        return staticCodeVo;
    }

    @Override
    public StaticCodeVo getCache(String key) {
        StaticCodeVo staticCodeVo = staticCodeMap.get(key);

        if(staticCodeVo != null && !staticCodeVo.isHasStaticStatistics()) { // 缓存起来的前提是完成的,这里的定义和缓存的定义保持一致,
            staticCodeVo = null;
        }

        return staticCodeVo;
    }

    /**
     * Unlike StaticProcessor, this passes the caller's subType through unchanged. As a result,
     * SubOff produces a real unsubscribe request when onResponse() finds no emitters.
     */
    @Override
    public Service.RequestStatistics getRequest(ContractVo vo, Service.SubType subType) {
        Service.RequestStatistics reqStatistic = Service.RequestStatistics.newBuilder()
                .setInstrument(vo.getSubCode())
                .setMarket(vo.getMarket())
                .setSub(subType)
                .build();
        return reqStatistic;
    }

}
