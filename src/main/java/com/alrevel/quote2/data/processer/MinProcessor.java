/*
 * Keeps one minute-line event per instrument, keyed by vo.getObj(). parse merges today's socket
 * data into it through MinLineMerger and refreshes the high, low and previous close from the dyna
 * and static caches. subscribeHistory fetches previous-day data over HTTP and merges it into the
 * same cached event. getRequest reads that cache to resume from the last minute already held. All
 * read-merge-put sequences lock the cache map.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.data.processer.merger.MinLineMerger;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.MinDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.HttpURLRequest;
import com.alrevel.quote2.utils.TimeUtils;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import quote.DynaOuterClass;
import quote.Service;

public class MinProcessor
		extends QuoteProcessor<Service.RequestMin, MinEvent, MinEvent> {
	public static final long MAX_END_TIME = 60 * 100 * 1000000L;
	private static final long MIN_START_TIME = 0;

	/**
	 * Package-visible; writes that depend on the current entry are made inside
	 * synchronized(cache).
	 */
	Map<String, MinEvent> cache;

	public MinProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID subMsgID) {
		super(reqMsgID, subMsgID);
		cache = new ConcurrentHashMap<>();
	}

	@Override
	protected void parse(long requestId, RaltarelBaseProto.BaseBody base) throws InvalidProtocolBufferException {
		Service.ResponseMin rmin = Service.ResponseMin.parseFrom(base.getMsgData());
		if (QuoteConst.isDEBUG()) {
			Log.e(TAG, requestId + rmin.getResult().toString());
		}
		// Responses with no minute data are dropped without notifying listeners.
		if (rmin.getMinDataCount() <= 0) {
			return;
		}
		ContractVo vo = getRequest(requestId);
		if (vo == null) {
			return;
		}
		String key = vo.getObj();
		MinEvent event;
		synchronized (cache) {
			event = cache.get(key);
			if (event == null) {
				event = new MinEvent(key);
			}
			DynaOuterClass.Dyna dyna = Quote.getDynaCache(key);
			// Without dyna data, the high and low stay as they were on the event.
			if (dyna != null) {
				event.setUpMaxData((float) dyna.getHighestPrice());
				event.setUpMinData((float) dyna.getLowestPrice());
			}
			StaticCodeVo staticCodeVo = Quote.getStaticCache(key);
			// Without static data nothing is merged, but the event is still cached and emitted.
			if (staticCodeVo != null) {
				event.setPreClose((float) staticCodeVo.getPreClosePrice());
				// 1.数据来源考虑
				MinLineMerger.mergeToday(rmin, staticCodeVo, event);
				// 2.补拉数据
				if (vo.getLimit() != 0) {
					// This second merge runs only for contracts with a non-zero limit, the same
					// value subscribeHistory sends as "limit".
					MinLineMerger.merge(staticCodeVo, event);
				}
			}
			// 更新缓存
			cache.put(key, event);
		}
		onResponse(requestId, event, vo);
	}

	/**
	 * Emits the cached event at once, with no request, when it already holds previous-day data.
	 * Otherwise it fetches once on an io thread, emits at most once, and always completes.
	 */
	public Observable<MinEvent> subscribeHistory(final String key, final ContractVo vo) {
		return Observable.create(new ObservableOnSubscribe<MinEvent>() {
			@Override
			public void subscribe(ObservableEmitter<MinEvent> observableEmitter) throws Exception {
				MinEvent minEvent = getCache(vo.getObj());
				if (MinEvent.getPreMinDataList(minEvent) != null) {
					observableEmitter.onNext(minEvent);
					observableEmitter.onComplete();
					return;
				}

				Date startCurDate = TimeUtils.string2Date(TimeUtils.date2String(new Date(), "yyyy-MM-dd") + " 00:00:00");
				// Local midnight of today in seconds; used as the end time unless static
				// statistics supply a trading day.
				long startCurTime = TimeUtils.date2Millis(startCurDate) / 1000;//时间
				long endTime = startCurTime;
				StaticCodeVo staticCodeVo = Quote.getStaticCache(Quote.getCodeMarket(vo.getCode(), vo.getMarket()));
				if (staticCodeVo != null && staticCodeVo.isHasStaticStatistics()) {
					endTime = staticCodeVo.getTradingDay();
				}
				try {
					Map<String, String> parmas = new HashMap<>();
					parmas.put("market", URLEncoder.encode(vo.getMarket(), "UTF-8"));
					parmas.put("inst", URLEncoder.encode(vo.getCode(), "UTF-8"));
					parmas.put("servicetype", "MIN");
					parmas.put("starttime", String.valueOf(MIN_START_TIME));
					parmas.put("endtime", String.valueOf(endTime));
					parmas.put("limit", URLEncoder.encode(String.valueOf(vo.getLimit()), "UTF-8"));
					String httpUrl = HttpURLRequest.getUrl(vo.isGold() ? QuoteConst.getTDQuoteHttpUrl() + "/v2/http" : QuoteConst.getQuoteHttpUrl() + "/v2/http", parmas);
					Log.d(TAG, "subscribeHistory() url:" + httpUrl + "&resptype=json");

					InputStream stream = new HttpURLRequest().get(httpUrl);
					Service.ResponseMin response;
					try {
						response = Service.ResponseMin.parseFrom(stream);
					} finally {
						if (stream != null) {
							try {
								stream.close();
							} catch (Exception ignored) {
							}
						}
					}
					// An empty response completes without emitting anything.
					if (response.getMinDataCount() > 0) {
						StaticCodeVo objStaticCodeVo = Quote.getStaticCache(vo.getObj());
						MinEvent event;
						synchronized (cache) {
							// The cached event is read again and reused, so previous-day data joins
							// the today data a push may have merged meanwhile.
							event = cache.get(vo.getObj());
							if (event == null) {
								event = new MinEvent(vo.getObj());
							}
							event.setDrawVol(true);
							MinLineMerger.mergePreday(response, objStaticCodeVo, event);
							MinLineMerger.merge(objStaticCodeVo, event);
							cache.put(vo.getObj(), event);
						}
						observableEmitter.onNext(event);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					observableEmitter.onComplete();
				}
			}
		}).subscribeOn(Schedulers.io());
	}

	@Override
	public MinEvent getCache(Service.RequestMin requestMin) {
		// Looks up by code and market, so it finds an entry only when that string equals the
		// vo.getObj() key parse used.
		return cache.get(getCodeMarket(requestMin.getInstrument(), requestMin.getMarket()));
	}

	@Override
	public MinEvent getCache(String key) {
		return cache.get(key);
	}

	@Override
	public Service.RequestMin getRequest(ContractVo vo, Service.SubType subType) {
		MinEvent minEvent = cache.get(vo.getObj());
		List<MinDataVo> datas = null;
		if (minEvent != null) {
			datas = minEvent.getTodayMinDataList();
		}
		Service.RequestMin request = null;
		if (datas != null && datas.size() > 0) {
			long maxTime = datas.get(datas.size() - 1).getTime();
			request = Service.RequestMin.newBuilder().setFrequency(Service.FrequencyType.OnceIn5Second).setInstrument(vo.getSubCode()).setBegintime(maxTime).setMarket(vo.getMarket()).setSub(subType).build();
		} else {
			request = Service.RequestMin.newBuilder().setFrequency(Service.FrequencyType.OnceIn5Second).setInstrument(vo.getSubCode()).setLimits(0).setMarket(vo.getMarket()).setSub(subType).build();
		}
		return request;
	}

	/**
	 * Removing the entry makes the next getRequest send the request without a begin time.
	 */
	public void remove(String codeMarket) {
		cache.remove(codeMarket);
	}
}
