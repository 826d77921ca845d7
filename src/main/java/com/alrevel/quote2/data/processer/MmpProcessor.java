/*
 * Keeps only the latest Mmp snapshot per instrument in a concurrent map. parse stores the first
 * Mmp of each non-empty response and passes a new MmpEvent to listeners. getCache for a request
 * builds a fresh event from the stored snapshot. getRequest always builds the same three-field
 * request, with no dependence on the cache.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.events.MmpEvent;
import com.alrevel.quote2.model.ContractVo;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import quote.DynaOuterClass;
import quote.Service;

public class MmpProcessor
		extends QuoteProcessor<Service.RequestMmp, DynaOuterClass.Mmp, MmpEvent> {

	private Map<String, DynaOuterClass.Mmp> mMmpMap;

	public MmpProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID subMsgID) {
		super(reqMsgID, subMsgID);
		mMmpMap = new ConcurrentHashMap<>();
	}

	@Override
	protected void parse(long requestId, RaltarelBaseProto.BaseBody base) throws InvalidProtocolBufferException {
		Service.ResponseMmp response = Service.ResponseMmp.parseFrom(base.getMsgData());
		if (QuoteConst.isDEBUG()) {
			Log.e(TAG, requestId + response.getResult().toString());
		}
		if (response.getMmpDataCount() <= 0) {
			return;
		}
		ContractVo vo = getRequest(requestId);
		if (vo == null) {
			return;
		}
		String key = vo.getObj();
		// Only the first Mmp in the response is used; any others are ignored.
		DynaOuterClass.Mmp mmp = response.getMmpData(0);
		MmpEvent event = new MmpEvent(key, mmp);
		// A single put replaces the snapshot, so no lock is taken here.
		mMmpMap.put(key, mmp);

		onResponse(requestId, event, vo);
	}

	@Override
	public MmpEvent getCache(Service.RequestMmp requestKline) {
		String key = getCodeMarket(requestKline.getInstrument(), requestKline.getMarket());
		DynaOuterClass.Mmp mmp = mMmpMap.get(key);
		if (mmp != null) {
			return new MmpEvent(key, mmp);
		}
		return null;
	}

	@Override
	public DynaOuterClass.Mmp getCache(String s) {
		return mMmpMap.get(s);
	}

	@Override
	public Service.RequestMmp getRequest(ContractVo vo, Service.SubType subType) {
		return Service.RequestMmp.newBuilder().setInstrument(vo.getSubCode()).setMarket(vo.getMarket()).setSub(subType).build();
	}
}
