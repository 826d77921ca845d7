/*
 * Keeps one K-line series per instrument and period in a concurrent map, and answers lookups from
 * that map. Socket responses come in through parse and are merged into the event's today list.
 * Older pages come over HTTP through subscribeFront and are merged into the front of its history
 * list. Both merge paths then rebuild the combined kLineList as history followed by today.
 * Restoration settings decide which today list is combined and which service type the HTTP query
 * uses. getRequest reads the same cache so that a new subscription can start from the last bar
 * already held.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.KLineEvent;
import com.alrevel.quote2.helper.RestorationParamsConfigHelper;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.HttpURLRequest;
import com.alrevel.quote2.utils.SocketUtils;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import quote.KlineOuterClass;
import quote.Service;

/**
 * Requests are RequestKline, and both getCache overloads return the whole KLineEvent, not a single
 * bar.
 */
public class KLineProcessor
		extends QuoteProcessor<Service.RequestKline, KLineEvent, KLineEvent> {

	/**
	 * Passed as the HTTP "limit" parameter when subscribeFront loads an older page.
	 */
	private static final int HISTORY_PAGE_NUM = -200;
	/**
	 * Passed to setLimits on every socket request that getRequest builds.
	 */
	private static final int TODAY_PAGE_NUM = -1500;

	/**
	 * Fallback end trading day for subscribeFront when the instrument has neither cached bars nor
	 * static data.
	 */
	private static final long MAX_END_TIME = 60 * 100 * 1000000L;
	private static final long MIN_START_TIME = 0;
	/**
	 * Keyed by getKey, so each period has its own entry; every read-merge-put sequence runs inside
	 * synchronized(cache).
	 */
	private Map<String, KLineEvent> cache;

	public KLineProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID subMsgID) {
		super(reqMsgID, subMsgID);
		cache = new ConcurrentHashMap<>();
	}

	@Override
	protected void parse(long requestId, RaltarelBaseProto.BaseBody base) throws InvalidProtocolBufferException {
		Service.ResponseKline rkline = Service.ResponseKline.parseFrom(base.getMsgData());
		if (QuoteConst.isDEBUG()) {
			Log.e(TAG, requestId + rkline.getResult().toString());
		}
		// A response with no bars is dropped, and listeners are not called.
		if (rkline.getKlineDataCount() <= 0) {
			return;
		}
		ContractVo vo = getRequest(requestId);
		// With no contract on record for this request id the data cannot be keyed, so it is
		// discarded.
		if (vo == null) {
			return;
		}
		String key = getKey(vo);
		Service.PeriodType periodType = vo.getPeriodType();
		KLineEvent event;
		// The lock keeps this get-merge-put from interleaving with the same sequence in
		// subscribeFront, which runs on an io thread; ConcurrentHashMap only makes single calls
		// atomic.
		synchronized (cache) {
			event = cache.get(key);
			if (event == null) {
				event = new KLineEvent(vo.getObj(), periodType);
			}
			// 合并到缓存
			mergeKLineData(rkline.getKlineDataList(), event, periodType);
			cache.put(key, event);
		}
		// The event is put in the cache before it reaches listeners.
		onResponse(requestId, event, vo);
	}

	/**
	 * Merges pushed bars into the today list, then rebuilds the combined list. Each incoming bar
	 * is compared with the last today bar held before the loop: older bars are skipped, an equal
	 * one replaces it, and newer ones are appended. Example: last held time 1000 with incoming
	 * 990, 1000, 1060 skips 990, replaces with 1000 and appends 1060.
	 */
	private void mergeKLineData(List<KlineOuterClass.Kline> pbKLineList, KLineEvent collectEvent, Service.PeriodType periodType) {
		List<KLineDataVo> todayMinList = collectEvent.getTodayList();
		List<KLineDataVo> mHistoryList = collectEvent.getHistoryList();
		// Built fresh on every merge, so the event's combined list is replaced rather than edited.
		List<KLineDataVo> kLineList = new ArrayList<>(800);
		try {
			if (todayMinList == null) {
				todayMinList = new ArrayList<>(240);
			}
			if (todayMinList.isEmpty()) {
				for (int i = 0; i < pbKLineList.size(); i++) {
					todayMinList.add(new KLineDataVo().pbToVo(pbKLineList.get(i)));
				}
			} else {
				int pos = todayMinList.size() - 1;
				// Day, Week and Month bars are matched by trading day, and all other periods by
				// bar time.
				if (periodType == Service.PeriodType.Day || periodType == Service.PeriodType.Week || periodType == Service.PeriodType.Month) {
					long tardingDay = todayMinList.get(pos).getTradingDay();
					for (int i = 0; i < pbKLineList.size(); i++) {
						KlineOuterClass.Kline pbKline = pbKLineList.get(i);
						if (pbKline.getTradingDay() >= tardingDay) {
							KLineDataVo data = new KLineDataVo().pbToVo(pbKline);
							if (pbKline.getTradingDay() > tardingDay) {
								todayMinList.add(data);
							} else {
								todayMinList.set(pos, data);
							}
						}
					}
				} else {
					long preTime = todayMinList.get(pos).getTime();
					for (int i = 0; i < pbKLineList.size(); i++) {
						KlineOuterClass.Kline pbKline = pbKLineList.get(i);
						if (pbKline.getTime() >= preTime) {
							KLineDataVo data = new KLineDataVo().pbToVo(pbKline);
							if (pbKline.getTime() > preTime) {
								todayMinList.add(data);
							} else {
								todayMinList.set(pos, data);
							}
						}
					}
				}
			}
			// History goes in first, so mergeToday can attach today's bars after the last history
			// bar.
			if (mHistoryList != null) {
				kLineList.addAll(mHistoryList);
			}

			// The restored today list is computed and stored on each merge even when raw bars are
			// combined, so either list is ready when the mode changes.
			List<KLineDataVo> afterToday = RestorationParamsConfigHelper.getInstance().onCalculationTodayAfterRestorationKLineData(collectEvent.getObj(), todayMinList);
			List<KLineDataVo> todayDataNeedUsed = RestorationParamsConfigHelper.getInstance().isAfterRestoration() ? afterToday : todayMinList;
			mergeToday(kLineList, todayDataNeedUsed, periodType);
			collectEvent.setAfterRestorationTodayList(afterToday);
			collectEvent.setTodayList(todayMinList);
			collectEvent.setKLineList(kLineList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prepends an older page to the history list. It walks the page from newest to oldest against
	 * the first history bar: older bars are inserted at index 0 and an equal one replaces it.
	 * Example: history starting at 500 with a page of 300, 400, 500 replaces with 500, inserts
	 * 400, then inserts 300, which gives 300, 400, 500.
	 */
	private void mergeKLineDataFront(List<KlineOuterClass.Kline> pbKLineList, KLineEvent collectEvent, Service.PeriodType periodType) {
		List<KLineDataVo> mHistoryList = collectEvent.getHistoryList();
		List<KLineDataVo> kLineList = new ArrayList<>(800);
		try {
			if (mHistoryList == null) {
				mHistoryList = new ArrayList<>(240);
			}
			if (mHistoryList.isEmpty()) {
				for (int i = 0; i < pbKLineList.size(); i++) {
					mHistoryList.add(new KLineDataVo().pbToVo(pbKLineList.get(i)));
				}
			} else {
				if (periodType == Service.PeriodType.Day || periodType == Service.PeriodType.Week || periodType == Service.PeriodType.Month) {
					long time = mHistoryList.get(0).getTradingDay();
					for (int i = pbKLineList.size() - 1; i >= 0; i--) {
						KlineOuterClass.Kline pbKline = pbKLineList.get(i);
						if (pbKline.getTradingDay() <= time) {
							KLineDataVo data = new KLineDataVo().pbToVo(pbKline);
							if (pbKline.getTradingDay() < time) {
								mHistoryList.add(0, data);
							} else {
								mHistoryList.set(0, data);
							}
						}
					}
				} else {
					long time = mHistoryList.get(0).getTime();
					for (int i = pbKLineList.size() - 1; i >= 0; i--) {
						KlineOuterClass.Kline pbKline = pbKLineList.get(i);
						if (pbKline.getTime() <= time) {
							KLineDataVo data = new KLineDataVo().pbToVo(pbKline);
							if (pbKline.getTime() < time) {
								mHistoryList.add(0, data);
							} else {
								mHistoryList.set(0, data);
							}
						}
					}
				}

			}
			if (mHistoryList != null) {
				kLineList.addAll(mHistoryList);
			}
			// The today list already stored on the event is reused as it is, with no new
			// restoration calculation; if the chosen list is null, the combined list holds history
			// only.
			if (RestorationParamsConfigHelper.getInstance().isAfterRestoration()) {
				if (collectEvent.getAfterRestorationTodayList() != null) {
					mergeToday(kLineList, collectEvent.getAfterRestorationTodayList(), periodType);
				}
			} else {
				if (collectEvent.getTodayList() != null) {
					mergeToday(kLineList, collectEvent.getTodayList(), periodType);
				}
			}
			collectEvent.setHistoryList(mHistoryList);
			collectEvent.setKLineList(kLineList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends today's bars after the combined list. For Day, Week and Month, a bar with a later
	 * trading day than the last combined bar is appended and an equal one replaces it. For other
	 * periods, the first bar with a later time adds the rest of todayList without further checks.
	 * Example: last combined time 900 with today 840, 900, 960, 1020 skips 840, replaces with 900,
	 * then adds 960 and 1020.
	 */
	private void mergeToday(List<KLineDataVo> klineList, List<KLineDataVo> todayList, Service.PeriodType periodType) {
		if (klineList.isEmpty()) {
			klineList.addAll(todayList);
		} else {
			if (!todayList.isEmpty()) {
				int pos = klineList.size() - 1;
				if (periodType == Service.PeriodType.Day || periodType == Service.PeriodType.Week || periodType == Service.PeriodType.Month) {
					long time = klineList.get(pos).getTradingDay();
					for (int i = 0; i < todayList.size(); i++) {
						KLineDataVo data = todayList.get(i);
						if (data.getTradingDay() >= time) {
							if (data.getTradingDay() > time) {
								klineList.add(data);
							} else {
								klineList.set(pos, data);
							}
						}
					}
				} else {
					long contractRight = klineList.get(pos).getTime();
					for (int i = 0; i < todayList.size(); i++) {
						KLineDataVo data = todayList.get(i);
						if (data.getTime() >= contractRight) {
							// 当前的klinedata > 服务器端补偿数据
							if (data.getTime() > contractRight) {
								// addAll copies the sublist's elements, so later changes to
								// todayList's size do not reach klineList.
								klineList.addAll(todayList.subList(i, todayList.size()));
								break;
							} else {
								klineList.set(pos, data);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Each subscription makes one HTTP request on an io thread and emits the merged event at most
	 * once before completing. Failures are printed and end in onComplete, never onError.
	 */
	public Observable<KLineEvent> subscribeFront(final String key, final ContractVo vo) {
		return Observable.create(new ObservableOnSubscribe<KLineEvent>() {
			@Override
			public void subscribe(ObservableEmitter<KLineEvent> observableEmitter) throws Exception {
				String cacheKey = getKey(vo);
				KLineEvent cacheEvent = cache.get(cacheKey);
				StaticCodeVo staticCodeVo = Quote.getStaticCache(vo.getObj());
				long preTradingDay = MAX_END_TIME;
				if (staticCodeVo != null) {
					preTradingDay = staticCodeVo.getTradingDay();
				}
				long endTime = 0;
				if (cacheEvent != null && cacheEvent.getKlineList() != null && !cacheEvent.getKlineList().isEmpty()) {
					// The page ends at the earliest bar held, so each call reaches further back.
					endTime = SocketUtils.getRightTime(cacheEvent.getKlineList().get(0).getTime());
				} else {
					Log.d(TAG, "subscribeHistoryKline have no history");
					endTime = SocketUtils.getRightTime(preTradingDay);
				}
				try {
					Map<String, String> parmas = new HashMap<>();
					parmas.put("market", URLEncoder.encode(vo.getMarket(), "UTF-8"));
					parmas.put("inst", URLEncoder.encode(vo.getCode(), "UTF-8"));
					parmas.put("servicetype", getServiceType());
					parmas.put("period", vo.getPeriodType().name());
					parmas.put("starttime", String.valueOf(MIN_START_TIME));
					parmas.put("endtime", String.valueOf(endTime));
					parmas.put("limit", URLEncoder.encode(String.valueOf(HISTORY_PAGE_NUM), "UTF-8"));
					parmas.put("tradingDay", String.valueOf(0));
					// Gold contracts query the TD quote host, and all others the regular quote
					// host.
					String httpUrl = HttpURLRequest.getUrl(vo.isGold() ? QuoteConst.getTDQuoteHttpUrl() + "/v2/http" : QuoteConst.getQuoteHttpUrl() + "/v2/http", parmas);
					Log.d(TAG, "subscribeFront() url:" + httpUrl + "&resptype=json");
					InputStream stream = new HttpURLRequest().get(httpUrl);
					// A null stream completes without emitting anything.
					if (stream != null) {
						Service.ResponseKline response;
						try {
							response = Service.ResponseKline.parseFrom(stream);
						} finally {
							stream.close();
						}
						List<KlineOuterClass.Kline> kLineList = response.getKlineDataList();
						if (kLineList != null && !kLineList.isEmpty()) {
							KLineEvent kLineEvent;
							synchronized (cache) {
								// The entry is read again under the lock because a socket merge
								// may have stored a new event since the read at the top.
								kLineEvent = cache.get(cacheKey);
								if (kLineEvent == null) {
									kLineEvent = new KLineEvent(vo.getObj(), vo.getPeriodType());
								}
								mergeKLineDataFront(kLineList, kLineEvent, vo.getPeriodType());
								cache.put(cacheKey, kLineEvent);
								kLineEvent.setFrontPage(true);
							}
							observableEmitter.onNext(kLineEvent);
						}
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
	public String getKey(ContractVo vo) {
		// Appends the period number, so the same instrument's different periods never share an
		// entry.
		return super.getKey(vo) + vo.getPeriodType().getNumber();
	}

	@Override
	public KLineEvent getCache(Service.RequestKline requestKline) {
		// Rebuilds the key from the request's fields; it finds an entry only if it yields the same
		// string as getKey for that contract.
		return cache.get(getCodeMarket(requestKline.getInstrument(), requestKline.getMarket()) + reqMsgID.name() + requestKline.getPeriod().getNumber());
	}

	@Override
	public KLineEvent getCache(String key) {
		return cache.get(key);
	}

	@Override
	public Service.RequestKline getRequest(ContractVo vo, Service.SubType subType) {
		Service.PeriodType periodType = vo.getPeriodType();
		Service.RequestKline request = null;
		if (subType == Service.SubType.SubOn || subType == Service.SubType.SubNone) {
			KLineEvent cacheEvnet = cache.get(getKey(vo));
			List<KLineDataVo> klineDatas = null;
			if (cacheEvnet != null) {
				klineDatas = cacheEvnet.getKlineList();
			}
			StaticCodeVo staticCodeVo = Quote.getStaticCache(vo.getObj());
			long contractStartTime = 0;
			if (staticCodeVo != null) {
				contractStartTime = staticCodeVo.getTradingDay();
			}
			if (klineDatas != null && !klineDatas.isEmpty()) {
				long maxTime = klineDatas.get(klineDatas.size() - 1).getTime();
				long maxTradingDay = klineDatas.get(klineDatas.size() - 1).getTradingDay();
				// A zero contractStartTime means no static data, which always leads to the full
				// request.
				if (contractStartTime != 0 && (maxTime >= contractStartTime || maxTradingDay >= contractStartTime)) {
					long startTime = maxTime;
					// Only Month and Week resume from the trading day; Day and intraday periods
					// resume from the bar time.
					if (periodType == Service.PeriodType.Month || periodType == Service.PeriodType.Week) {
						startTime = maxTradingDay;
					}
					request = Service.RequestKline.newBuilder().setBegintime(startTime).clearEndtime().setLimits(TODAY_PAGE_NUM).setPeriod(periodType).setMarket(vo.getMarket()).setInstrument(vo.getSubCode()).setSub(subType).setFrequency(Service.FrequencyType.OnceIn5Second).build();
				}
			}
		}
		if (request == null) {
			request = Service.RequestKline.newBuilder().setBegintime(MIN_START_TIME).clearEndtime().setLimits(TODAY_PAGE_NUM).setPeriod(periodType).setMarket(vo.getMarket()).setInstrument(vo.getSubCode()).setSub(subType).setFrequency(Service.FrequencyType.OnceIn5Second).build();
		}
		return request;
	}

	private String getServiceType() {
		// The before-restoration flag is checked first, so it wins if both flags are set.
		if (RestorationParamsConfigHelper.getInstance().isBeforeRestoration()) {
			return "KLINEB";
		}
		if (RestorationParamsConfigHelper.getInstance().isAfterRestoration()) {
			return "KLINEA";
		}
		return "KLINE";
	}

}
