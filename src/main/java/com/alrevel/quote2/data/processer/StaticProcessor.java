/*
 * Fetches static data for a contract with a one-shot request and merges the first entry of the
 * reply into the StaticCodeVo it shares with StatisticsProcessor in staticCodeMap. Listeners are
 * notified, and the cache answers, only once that record reports isHasStaticStatistics(); until
 * then the record is stored but hidden.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import quote.Service;
import quote.StaticOuterClass;

public class StaticProcessor extends QuoteProcessor<Service.RequestStatic, StaticCodeVo, StaticCodeVo> {

    public StaticProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID rspMsgID) {
        super(reqMsgID, rspMsgID);
    }

    @Override
    protected void parse(long reqId, RaltarelBaseProto.BaseBody baseBody) throws InvalidProtocolBufferException {
        // 解析 pb
        Service.ResponseStatic responseStatic = Service.ResponseStatic.parseFrom(baseBody.getMsgData());

        if (QuoteConst.isDEBUG())
            Log.e(TAG, reqId + responseStatic.getResult().toString());

        // A reply with no entries changes nothing; when there are several entries, only the first
        // is used.
        if (responseStatic.getStaticDataCount() <= 0) {
            return;
        }

        // The contract comes from what send() recorded for this ID, so a reply to an ID that was
        // never sent stops here.
        ContractVo vo = getRequest(reqId);

        if (vo == null) {
            return;
        }

        String key = vo.getObj();

        StaticOuterClass.Static aStatic = responseStatic.getStaticData(0);
        // An existing record is updated in place and keeps whatever StatisticsProcessor already
        // wrote into it.
        StaticCodeVo staticCodeVo = staticCodeMap.get(key);
        if (staticCodeVo == null) {
            staticCodeVo = new StaticCodeVo();
        }
        staticCodeVo.pbToVo(staticCodeVo, aStatic);

        staticCodeVo.setHasStatic(true);

        // 缓存起来
        staticCodeMap.put(key, staticCodeVo);

        if (staticCodeVo.isHasStaticStatistics()) onResponse(reqId, staticCodeVo, vo);
    }

    @Override
    public StaticCodeVo getCache(Service.RequestStatic reqStatic) {
        // Looks up the record by "instrument.market" built from the request's own fields.
        StaticCodeVo staticCodeVo = staticCodeMap.get(getCodeMarket(reqStatic.getInstrument(), reqStatic.getMarket()));

        if (staticCodeVo != null && !staticCodeVo.isHasStaticStatistics()) {
            staticCodeVo = null;
        }

        return staticCodeVo;
    }

    @Override
    public StaticCodeVo getCache(String key) {
        StaticCodeVo staticCodeVo = staticCodeMap.get(key);
        if (staticCodeVo != null && !staticCodeVo.isHasStaticStatistics()) {
            staticCodeVo = null;
        }

        return staticCodeVo;
    }

    @Override
    public Service.RequestStatic getRequest(ContractVo vo, Service.SubType subType) {

        // SubOn and SubNone both become a request with sub set to SubNone. SubOff yields null, so
        // send() skips it and unsubscribing sends nothing for static data.
        if (subType == Service.SubType.SubOn || subType == Service.SubType.SubNone) {
            Service.RequestStatic staticReq = Service.RequestStatic.newBuilder()
                    .setInstrument(vo.getSubCode())
                    .setMarket(vo.getMarket())
                    .setSub(Service.SubType.SubNone)
                    .build();
            return staticReq;
        }

        return null;
    }

}
