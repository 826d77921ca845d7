/*
 * Loads the instrument list of a market or industry and caches it as ContractVo objects.
 * getRequest builds a request only for SubOn or SubNone, taking the ID range from the contract and
 * sorting by the updown field. parse turns each returned code string into a ContractVo and caches
 * the list under the request contract's getObj() key. It then publishes a MarketInstrumentEvent.
 * The getCache overloads look the list up again, the request form by industry and market.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.events.MarketInstrumentEvent;
import com.alrevel.quote2.model.ContractVo;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import quote.Service;

public class InstrumentListProcessor extends QuoteProcessor<Service.RequestInstrumentList, List<ContractVo>, MarketInstrumentEvent> {
    private Map<String, List<ContractVo>> cache = new ConcurrentHashMap<String, List<ContractVo>>();

    public InstrumentListProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID respMsgID) {
        super(reqMsgID, respMsgID);
    }

    @Override
    protected void parse(long reqId, RaltarelBaseProto.BaseBody baseBody) throws InvalidProtocolBufferException {
        final Service.ResponseInstrumentList response = Service.ResponseInstrumentList.parseFrom(baseBody.getMsgData());
        if (QuoteConst.isDEBUG())
            Log.e(TAG, reqId + response.getResult().toString());
        // Empty lists and unknown request ids leave the cache untouched and send no event.
        if (response.getInstrumentDataCount() <= 0) {
            return;
        }
        ContractVo c = getRequest(reqId);
        if (c == null) return;
        String market = c.getMarket();
        String industry = c.getCode();
        List<String> instrumentDataList = response.getInstrumentDataList();
        //  数据解析，如果code中包含 .分隔符，则进行拆解
        List<ContractVo> list = new ArrayList<ContractVo>(instrumentDataList.size());
        for (String op : instrumentDataList) {
            // split takes a regex, so the dot is escaped. A code with exactly two parts, such as
            // "ABC.XY", becomes code ABC in market XY. Anything else, such as "ABC" or "A.B.C",
            // keeps the whole string and uses the requested market. A trailing dot, as in "ABC.",
            // splits into one part only.
            String[] code = op.split("\\.");
            if (code != null && code.length == 2) {
                list.add(new ContractVo(null, code[0], code[1]));
            } else {
                list.add(new ContractVo(null, op, market));
            }
        }
        // The new list replaces any earlier one cached under the same key.
        cache.put(c.getObj(), list);
        onResponse(reqId, new MarketInstrumentEvent(c.getObj(), list, null), c);
    }

    @Override
    public MarketInstrumentEvent getCache(Service.RequestInstrumentList r) {
        // The same key is built again for the returned event; the result is null when nothing is
        // cached for it.
        List<ContractVo> e = cache.get(getCodeMarket(r.getIndustry(), r.getMarket()));
        return e != null ? new MarketInstrumentEvent(getCodeMarket(r.getIndustry(), r.getMarket()), e, null) : null;
    }


    @Override
    public List<ContractVo> getCache(String cm) {
        return cache.get(cm);
    }

    @Override
    public Service.RequestInstrumentList getRequest(ContractVo c, Service.SubType subType) {
        // Other subscription types yield null. Even SubOn is sent as SubNone, so the request never
        // asks for a subscription.
        if (subType != Service.SubType.SubOn && subType != Service.SubType.SubNone)
            return null;
        return Service.RequestInstrumentList.newBuilder()
                .setMarket(c.getMarket())
                .setIndustry(c.getSubCode())
                .setStartID(c.getStartId())
                .setEndID(c.getEndId())
                .setSub(Service.SubType.SubNone)
                .setSortField("updown")
                .setOrderBy(1)
                .build();
    }
}
