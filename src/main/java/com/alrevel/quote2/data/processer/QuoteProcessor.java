/*
 * Routes quote requests and replies between callers and the socket schedulers. Each subclass
 * registers itself under its response message ID. subscribe() turns a list of contracts into an
 * Observable, and replies come back through the static parse(byte[]) to the subclass and then on
 * to onResponse(). All subclasses share state through static maps: one request ID per key, the
 * contract last sent under each ID, and the emitters waiting on each key. Calls run in this order:
 * subscribe(), then subOn() or subOnHkUs() and send0() for each contract, then flush(); later
 * parse() decodes a reply and onResponse() hands it to the live emitters.
 */
package com.alrevel.quote2.data.processer;

import android.util.Log;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.SocketTaskScheduler;
import com.alrevel.quote2.ComexSocketTaskScheduler;
import com.alrevel.quote2.SocketState;
import com.alrevel.quote2.bridge.QuoteBridge;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.SocketUtils;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import quote.Service;

/**
 *
 * 函数调用流程：
 * 1. subscribe()
 * 2. subOn()
 * 3. onResponse()
 *
 */
public abstract class QuoteProcessor<Req, T, T2> implements QuoteCache<Req, T, T2> {

    /**
     * Maps a response message ID to its processor. The constructor fills it, so a processor built
     * later for the same response ID replaces the earlier one.
     */
    protected static Map<RaltarelMsgIDProto.EnumMsgID, QuoteProcessor> parserMap = new HashMap<>();
    /**
     * Counter behind getRequestId(). The first key ever seen gets 1001, because incrementAndGet()
     * runs before the value is used.
     */
    private static AtomicLong requestId = new AtomicLong(1000L);

    /**
     * Contract data keyed by vo.getObj() with no message ID added, so StaticProcessor and
     * StatisticsProcessor merge into the same StaticCodeVo.
     */
    protected static Map<String, StaticCodeVo> staticCodeMap = new ConcurrentHashMap<>(64 * 8);
    /**
     * Maps a key to the emitters subscribed on it. HashMultimap keeps only one copy of an emitter
     * per key, and every loop over a value view here holds the callbackMap lock.
     */
    protected static Multimap<String, ObservableEmitter> callbackMap = Multimaps.synchronizedMultimap(HashMultimap.create());
    /**
     * Maps a request ID to the contract most recently sent under it. send() writes it, and
     * subclasses read it back through getRequest(Long) when a reply arrives.
     */
    protected static Map<Long, ContractVo> reqMap = new ConcurrentHashMap<>(64 * 8);
    /**
     * This map and reqIdKeyMap hold one request ID per key in both directions, so a reply's ID
     * leads back to the key's emitters.
     */
    protected static Map<String, Long> keyReqIdMap = new ConcurrentHashMap<>(64 * 8);
    protected static Map<Long, String> reqIdKeyMap = new ConcurrentHashMap<>(64 * 8);

    protected String TAG = getClass().getSimpleName();

    /**
     * reqMsgID goes into outgoing heads and into getKey(); rspMsgID is the key under which
     * incoming replies find this processor.
     */
    protected RaltarelMsgIDProto.EnumMsgID reqMsgID;
    protected RaltarelMsgIDProto.EnumMsgID rspMsgID;

    protected abstract void parse(long reqId, RaltarelBaseProto.BaseBody baseBody) throws InvalidProtocolBufferException;

    public QuoteProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID rspMsgID) {
        this.reqMsgID = reqMsgID;
        this.rspMsgID = rspMsgID;
        parserMap.put(rspMsgID, this);
    }

    /**
     * Decodes the envelope, then passes the reply ID and body to the processor registered for its
     * message ID; unknown IDs are dropped. A malformed envelope throws to the caller, while a
     * failure inside a subclass parse is only logged.
     */
    public static void parse(byte[] respMsg) throws InvalidProtocolBufferException {
        RaltarelBaseProto.BaseMsg baseMsg = RaltarelBaseProto.BaseMsg.parseFrom(respMsg);
        RaltarelBaseProto.BaseHead baseHead = baseMsg.getHead();
        RaltarelMsgIDProto.EnumMsgID msgID = baseHead.getMsgID();

        try {

            QuoteProcessor quoteProcessor = parserMap.get(msgID);

            if (quoteProcessor != null) {
                quoteProcessor.parse(baseHead.getReqID(), baseMsg.getBody());
            }

        } catch (Exception e) {
            Log.e("QuoteProcesser", "parse protobuf error " + e.getMessage(), e);
        }
    }

    /**
     * Returns the ID already bound to the key, or binds a new one and records it in both maps, so
     * repeated subscriptions for one contract reuse one ID. For example, the first key takes 1001
     * and the next takes 1002; once the counter has gone negative it is set back to 1000.
     */
    protected static Long getRequestId(String key) {
        Long reqId = keyReqIdMap.get(key);
        if (reqId == null) {

            if (requestId.get() < 0) {
                reqId = requestId.getAndSet(1000L);
            } else {
                reqId = requestId.incrementAndGet();
            }

            keyReqIdMap.put(key, reqId);
            reqIdKeyMap.put(reqId, key);
        }

        return reqId;
    }

    /**
     * Builds a cold Observable, so nothing is sent until it is subscribed. The subscribe body runs
     * on Schedulers.single(), so subscription bodies from every processor run one after another on
     * that thread. The emitter never completes; values arrive only through send0() replays and
     * onResponse().
     */
    public Observable<T2> subscribe(final String tag, List<? extends ContractVo> list1) {


        if (QuoteConst.isDEBUG()) Log.d(TAG, "subscribe" + tag);

        final List list = Collections.unmodifiableList(list1);
        // One-slot holder that lets the dispose action reach the emitter created inside subscribe.
        // If disposal happens before subscribe has run, the slot stays null and no emitter is
        // removed.
        final ObservableEmitter[] emitterCache = new ObservableEmitter[1];
        // Observable 能保证这2个方法，依次调用，互不影响
        Observable<T2> onSubscribeObservable = Observable.create(new ObservableOnSubscribe<T2>() {
            @Override
            public void subscribe(ObservableEmitter<T2> emitter) throws Exception {

                if (list == null) {
                    return;
                }

                emitterCache[0] = emitter;
                List listIn = list;
                for (Iterator iterator = listIn.iterator(); iterator.hasNext(); ) {
                    ContractVo vo = (ContractVo) iterator.next();

                    // Contracts without a code and market are skipped both here and on dispose, so
                    // the two loops touch the same keys.
                    if (!ContractVo.hasCodeMarket(vo)) {
                        continue;
                        //将有效的code和market传过来
                    }

                    subOn(tag, vo, emitter);
                }


                // Pushes out, in one flush after the loop, the messages that send() handed to the
                // schedulers for every contract.
                flush();

                if (QuoteConst.isDEBUG())
                    Log.d(TAG, "subscribe tag:" + tag + "," + Thread.currentThread().getName());

            }
        });


        Scheduler io = Schedulers.single();
        Observable<T2> result = onSubscribeObservable.subscribeOn(io);
        // On dispose the emitter is only unhooked from each key; no unsubscribe message goes out
        // here. The server is told to stop later, when a reply finds no emitter and onResponse()
        // calls subOff().
        Observable<T2> doOnDispose = result.doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                if (QuoteConst.isDEBUG())
                    Log.d(TAG, "doOnDispose tag:" + tag + "," + Thread.currentThread().getName());
                if (list == null || list.isEmpty()) {
                    Log.e(TAG, "doOnDispose but list is Empty, 请确认");
                    return;
                }
                ObservableEmitter emitter = emitterCache[0];


                synchronized (callbackMap) {
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        ContractVo vo = (ContractVo) iterator.next();

                        if (!ContractVo.hasCodeMarket(vo)) {
                            //将有效的code和market传过来
                            continue;
                        }

                        String key = getKey(vo);
                        callbackMap.remove(key, emitter);


                    }
                }

            }
        });

        return doOnDispose;
    }

    /**
     * Same flow as subscribe(String, List), except that the caller's subType is passed to
     * getRequest() for each contract instead of SubOn.
     */
    public Observable<T2> subscribeHkUs(final String tag, List<? extends ContractVo> list1, final Service.SubType subType) {


        if (QuoteConst.isDEBUG()) Log.d(TAG, "subscribe" + tag);

        final List list = Collections.unmodifiableList(list1);
        final ObservableEmitter[] emitterCache = new ObservableEmitter[1];
        //1. 添加了数据 2. 添加了callback 3. 执行的现成
        Observable<T2> onSubscribeObservable = Observable.create(new ObservableOnSubscribe<T2>() {
            @Override
            public void subscribe(ObservableEmitter<T2> emitter) throws Exception {

                if (list == null) {
                    return;
                }

                emitterCache[0] = emitter;

                List listIn = list;
                for (Iterator iterator = listIn.iterator(); iterator.hasNext(); ) {
                    ContractVo vo = (ContractVo) iterator.next();

                    if (!ContractVo.hasCodeMarket(vo)) {
                        continue;
                        //将有效的code和market传过来
                    }

                    subOnHkUs(tag, vo, emitter, subType);
                }


                flush();

                if (QuoteConst.isDEBUG())
                    Log.d(TAG, "subscribe tag:" + tag + "," + Thread.currentThread().getName());

            }
        });


        Scheduler io = Schedulers.single();
        //1. 切换到single线程执行 2. emitter.onNext()
        Observable<T2> result = onSubscribeObservable.subscribeOn(io);
        //1. 在单线程依次执行：回传数据-添加监听 2.dispose()
        Observable<T2> doOnDispose = result.doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                if (QuoteConst.isDEBUG())
                    Log.d(TAG, "doOnDispose tag:" + tag + "," + Thread.currentThread().getName());
                if (list == null || list.isEmpty()) {
                    Log.e(TAG, "doOnDispose but list is Empty, 请确认");
                    return;
                }
                ObservableEmitter emitter = emitterCache[0];

                synchronized (callbackMap) {
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        ContractVo vo = (ContractVo) iterator.next();

                        if (!ContractVo.hasCodeMarket(vo)) {
                            //将有效的code和market传过来
                            continue;
                        }

                        String key = getKey(vo);
                        callbackMap.remove(key, emitter);


                    }
                }

            }
        });

        return doOnDispose;


    }

    /**
     * Wraps one contract in a one-element list and delegates, so dispose behaves as it does for
     * the list form.
     */
    public Observable<T2> subscribe(String tag, ContractVo vo) {
        List list = new ArrayList(1);
        list.add(vo);
        return subscribe(tag, list);
    }

    public Observable<T2> subscribeHkUs(String tag, ContractVo vo, Service.SubType subType) {
        List list = new ArrayList(1);
        list.add(vo);
        return subscribeHkUs(tag, list, subType);
    }


    /**
     * Joins code and market with a dot, so code "A" and market "B" give "A.B". Subclasses use it
     * to look up staticCodeMap from a request's fields.
     */
    public static String getCodeMarket(String code, String market) {
        return code + "." + market;
    }

    @Override
    public String getKey(ContractVo vo) {
        return vo.getObj() + reqMsgID;
    }

    private void subOn(String tag, ContractVo vo, ObservableEmitter observableEmitter) {
        String key = getKey(vo);
        Long reqId = getRequestId(key);


        Req req = getRequest(vo, Service.SubType.SubOn);
        send0(tag, key, observableEmitter, reqId, req, vo);

    }

    private void subOnHkUs(String tag, ContractVo vo, ObservableEmitter observableEmitter, Service.SubType subType) {
        String key = getKey(vo);
        Long reqId = getRequestId(key);

        Req req = getRequest(vo, subType);

        send0(tag, key, observableEmitter, reqId, req, vo);

    }

    /**
     * Runs entirely under the callbackMap lock, so adding an emitter and replaying the cache
     * cannot interleave with onResponse(). If the key already has emitters, a new emitter receives
     * the cached value and joins them, and a null emitter makes the cached value go out to every
     * existing one; either way the request is sent again. If the key is new, the emitter is
     * registered first, receives any cached value, and then the request is sent.
     */
    private void send0(String tag, String key, ObservableEmitter observableEmitter, Long reqId, Req req, ContractVo vo) {
        synchronized (callbackMap) {

            // Guava's get returns an empty view rather than null for an unknown key, so the
            // isEmpty() test is what picks the branch.
            Collection<ObservableEmitter> emitters = callbackMap.get(key);
            if (emitters != null && !emitters.isEmpty()) {

                T2 cached = this.getCache(req);

                if (observableEmitter != null) {
                    if (cached != null) {   //当历史数据不为空时，观察者在订阅时立即接收一次历史数据
                        observableEmitter.onNext(cached);
                    }

                    // 添加监听器
                    callbackMap.put(key, observableEmitter);

                    if (QuoteConst.isDEBUG()) Log.d(TAG, "has already subscribed, do not send data");
                } else {
                    if (cached != null) {  //推送功能
                        synchronized (emitters) {
                            for (Emitter emitter : emitters) {
                                emitter.onNext(cached);
                            }
                        }
                    }
                }

                send(reqId, req, vo);
            } else {
                if (observableEmitter != null) {

                    // 添加监听器
                    callbackMap.put(key, observableEmitter);

                    T2 cached = this.getCache(req);
                    if (cached != null) {   //历史缓存数据
                        observableEmitter.onNext(cached);
                    }

                }

                if (QuoteConst.isDEBUG())
                    Log.d(TAG, String.format(Locale.CHINESE, "send: reqId=%d, key=%s, tag=%s", reqId, key, tag));

                send(reqId, req, vo);
            }
        }
    }

    @Deprecated
    private void subOff(String tag, ContractVo vo, Emitter observableEmitter) {
        String key = getKey(vo);
        Collection<ObservableEmitter> observableEmitters = callbackMap.get(key);
        if (observableEmitters != null) {
            observableEmitters.remove(observableEmitter);
            if (observableEmitters.isEmpty()) {
                Long reqId = getRequestId(key);
                Req req = getRequest(vo, Service.SubType.SubOff);
                if (req == null) {
                    return;
                }
                if (QuoteConst.isDEBUG())
                    Log.d(TAG, String.format(Locale.CHINESE, "send: reqId=%d, key=%s, tag=%s", reqId, key, tag));
                send(reqId, req, vo);
            }
        }
    }

    /**
     * Sends the unsubscribe for one contract and flushes at once, because onResponse() calls it
     * outside any subscribe loop. A subclass whose getRequest() returns null for SubOff sends
     * nothing.
     */
    private void subOff(long reqId, ContractVo vo) {

        Req req = getRequest(vo, Service.SubType.SubOff);
        if (req == null) {
            return;
        }
        if (QuoteConst.isDEBUG())
            Log.d(TAG, String.format(Locale.CHINESE, "send: reqId=%d, code=%s, market=%s", reqId, vo.getCode(), vo.getMarket()));

        send(reqId, req, vo);
        flush();

    }

    /**
     * Returns the contract last sent under the ID, or null if nothing was sent under it; subclass
     * parse() methods stop on null.
     */
    protected static ContractVo getRequest(Long reqId) {
        return reqMap.get(reqId);
    }

    /**
     * Finds the key for the reply's ID and pushes the value to every live emitter on it. When no
     * emitters are left, it sends an unsubscribe so that pushes for a contract nobody watches
     * stop.
     */
    protected void onResponse(long reqId, T2 resp, ContractVo vo) {
        String key = reqIdKeyMap.get(reqId);
        synchronized (callbackMap) {
            Collection<ObservableEmitter> emitters = callbackMap.get(key);

            if(emitters == null || emitters.isEmpty()){
                if (QuoteConst.isDEBUG()){
                    Log.d(TAG, (String.format(Locale.CHINESE, "onResponse but no callback: reqId=%d, code=%s, market=%s", reqId, vo.getCode(), vo.getMarket())));
                }

                subOff(reqId, vo);
                return;
            }

            for (Iterator iterator = emitters.iterator(); iterator.hasNext(); ) {
                ObservableEmitter<T2> emitter = (ObservableEmitter<T2>) iterator.next();

                // 这里清理一次
                if(emitter.isDisposed()){
                    iterator.remove();
                    continue;
                }

                if (QuoteConst.isDEBUG())
                    Log.d(TAG, "onResponse succ reqId:" + reqId);

                emitter.onNext(resp);
            }

        }
    }

    /**
     * Flushes both schedulers, because send() may have routed messages to either one.
     */
    public static void flush() {

        SocketTaskScheduler.getInstance().flush();
        ComexSocketTaskScheduler.getInstance().flush();

    }


    /**
     * A null request sends nothing; this is how getRequest() declines a subscription type.
     * Otherwise the contract is recorded under the ID, the request is serialized into the body,
     * the head carries the ID and reqMsgID, and gold contracts go to the Comex scheduler. Callers
     * follow up with flush().
     */
    private void send(long reqId, Req req, ContractVo vo) {
        if (req == null) {
            return;
        }

        reqMap.put(reqId, vo);
        RaltarelBaseProto.BaseBody baseBody = RaltarelBaseProto.BaseBody.newBuilder()
                .setMsgData(((GeneratedMessageV3) req).toByteString())
                .build();
        RaltarelBaseProto.BaseHead baseHead = SocketUtils.buildBaseHead(reqId, reqMsgID);
        RaltarelBaseProto.BaseMsg baseMsg = SocketUtils.buildBaseMsg(baseHead, baseBody);

        if (vo.isGold()) {
            ComexSocketTaskScheduler.getInstance().addMsg(baseMsg);
        } else {
            SocketTaskScheduler.getInstance().addMsg(baseMsg);
        }

    }

    /**
     * Acts only on SocketState.OK: once connected, it sends authentication and client info and
     * then tells the state listeners. Any other type is ignored.
     */
    public static void updateSocketState(int type) {

        switch (type) {

            case SocketState.OK: // 连接成功

                Quote.sendAuth();
                QuoteBridge.getOnSendClientInfo().onSendClientInfo();
                Log.d("QuoteProcesser", "quote socket connet succ");
                SocketStateProcessor.notifyStateChange(SocketState.OK);
                Log.d("QuoteProcesser", "quote socket connet succ");
                break;

        }

    }

}
