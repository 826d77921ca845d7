/*
 * Keeps live quote subscriptions for one contract and forwards every event, on the Android main
 * thread, to an OnDynaCallBack. Page lifecycle and visibility hooks call subOnBase or subOff,
 * which start or stop the base streams (trade status, dyna, static, statistics) and the minute,
 * K-line and individual-stock groups. Each group lives in its own CompositeDisposable so it can be
 * cleared and rebuilt without touching the others, and every stream also ends on the owner's
 * ON_PAUSE through AutoDispose. setContractVo must run before any subscribe call or getTitle, and
 * mMinEvent is shared by the statistics, today-minute and subscribe5DayMin consumers.
 */
package com.alrevel.quote2.manger;

import androidx.lifecycle.LifecycleOwner;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.DynaEvent;
import com.alrevel.quote2.events.KLineEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.MmpEvent;
import com.alrevel.quote2.events.TickEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.ListUtils;
import com.alrevel.quote2.utils.LogUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import quote.Service.PeriodType;
import quote.Service.SubType;

import static androidx.lifecycle.Lifecycle.Event.ON_PAUSE;
import static quote.Service.SubType.SubOff;
import static quote.Service.SubType.SubOn;

/**
 * <p>
 * Class: SubStockBaseDynaManager
 * Brief：stock
 * Function：个股行情的基类管理类
 */
public class SubStockBaseDynaManager implements ISubStockBaseDynaManager {
    /**
     * Per instance, so each manager keeps the tag its own constructor passed in.
     */
    private String mTag = "SubStockBaseDynaManager";
    /**
     * Target of the base, minute, tick and mmp streams; it stays null until setContractVo, so
     * subscribing or calling getTitle before then throws NullPointerException.
     */
    private ContractVo mContractVo;
    /**
     * Receives every event; the observeOn in each pipeline means its methods are always invoked on
     * the main thread.
     */
    private ISubStockBaseDynaManager.OnDynaCallBack mCallBack;

    /**
     * Base group holding trade status, dyna, static and statistics; subOnBase and subOff clear it,
     * onDestroy disposes it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Shared by subscribeTodayMin and subscribe5DayMin, and each clears it first, so only one of
     * the two minute setups is live at a time.
     */
    private CompositeDisposable disposableMin = new CompositeDisposable();
    /**
     * Kept apart from the history group so subscribeKLineHistoryFront can rebuild its request
     * without dropping the live K-line stream.
     */
    private CompositeDisposable disposableKline = new CompositeDisposable();
    private CompositeDisposable disposableKlineHistory = new CompositeDisposable();
    /**
     * Created lazily by the first non-empty subscribeIndividualStock call, which is why onDestroy
     * and subOff check it for null.
     */
    private CompositeDisposable disposableIndividual = null;
    /**
     * Period last passed to subscribeKLine; subscribeKLineHistoryFront reads it, so it is null
     * until subscribeKLine has run once.
     */
    private PeriodType mPeriodType;
    /**
     * Latest minute data from any minute stream, or an empty event after a trading-day change;
     * subscribe5DayMin inspects it to decide whether history must be fetched.
     */
    private MinEvent mMinEvent;

    /**
     * 生命周期管理者在调用之后的逻辑中会不停地检查它的状态是否是活跃的，这样就避免了页面已经销毁的情况下依然去更新ui引起的crash
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Fields are assigned before init() runs, so an overriding init can use the tag, owner and
     * callback, but mContractVo is still null at that point.
     */
    public SubStockBaseDynaManager(String pTag, LifecycleOwner owner, ISubStockBaseDynaManager.OnDynaCallBack callBack) {
        mTag = pTag;
        lifecycleOwner = owner;
        mCallBack = callBack;
        init();
    }

    /**
     * Empty hook called once from the constructor.
     */
    public void init() {
    }

    /**
     * 请在子类的onCreate()方法中调用setContractVo()
     */
    public void setContractVo(ContractVo contractVo) {
        // Only stores the reference; streams already subscribed keep their old contract until the
        // next subOnBase or subscribe call.
        mContractVo = contractVo;
    }

    /**
     * Market "AHZSECTOR" (any case), title "A", code "123" gives "A(BK123)"; a gold contract gives
     * "A 123"; market "SH", code "600000" gives "A(SH600000)".
     */
    public String getTitle() {
        if (mContractVo.getMarket().equalsIgnoreCase("AHZSECTOR")) {
            return mContractVo.getTitle() + "(" + "BK" + mContractVo.getCode() + ")";
        }
        if (mContractVo.isGold()) {
            return mContractVo.getTitle() + " " + mContractVo.getCode();
        }
        return mContractVo.getTitle() + "(" + mContractVo.getMarket() + mContractVo.getCode() + ")";
    }

    /**
     * Looks up the cached static data keyed by the contract's obj; the tick and mmp consumers
     * treat a null result as not yet available and skip the event.
     */
    public StaticCodeVo getStaticCode() {
        return Quote.getStaticCache(mContractVo.getObj());
    }

    /**
     * Hidden stops everything through subOff; shown restarts only the base streams, and the
     * minute, K-line and individual groups come back only if the callback resubscribes them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            subOff();
        } else {
            subOnBase();
        }
    }

    /**
     * Same mapping as onHiddenChanged with the flag inverted: visible subscribes, invisible
     * unsubscribes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            subOnBase();
        } else {
            subOff();
        }
    }

    @Override
    public void onResume() {
        subOnBase();
    }

    /**
     * AutoDispose already ends each stream on ON_PAUSE; clearing here also empties the containers
     * and sends SubOff to the callback.
     */
    @Override
    public void onPause() {
        subOff();
    }

    /**
     * dispose, unlike clear, leaves a CompositeDisposable that immediately disposes anything added
     * later, so subscribe calls after onDestroy start no lasting streams.
     */
    @Override
    public void onDestroy() {
        disposable.dispose();
        disposableMin.dispose();
        disposableKline.dispose();
        disposableKlineHistory.dispose();
        if (null != disposableIndividual) {
            disposableIndividual.dispose();
        }
    }

    @Override
    public void subOnBase() {
        // Clearing first keeps repeated resume or visibility calls from stacking duplicate base
        // subscriptions.
        disposable.clear();
        // Each pipeline follows the same pattern: subscribe with mTag, move to the main thread,
        // end on the owner's ON_PAUSE, then hand the event to mCallBack.
        disposable.add(Quote.subscribeTradeStatus(mTag, mContractVo)
                              .observeOn(AndroidSchedulers.mainThread())
                              .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, ON_PAUSE)))
                              .subscribe(new Consumer<TradeStatusEvent>() {
                                  @Override
                                  public void accept(TradeStatusEvent tradeStatusEvent) throws Exception {
                                      mCallBack.updateTradeStatus(tradeStatusEvent);
                                      LogUtils.e("aaaddd111+++", String.valueOf(tradeStatusEvent.toString()));
                                  }
                              }));
        disposable.add(Quote.subscribeDyna(mTag, mContractVo)
                              .observeOn(AndroidSchedulers.mainThread())
                              .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, ON_PAUSE)))
                              .subscribe(new Consumer<DynaEvent>() {
                                  @Override
                                  public void accept(DynaEvent dynaEvent) throws Exception {
                                      mCallBack.onDynaCallBack(dynaEvent.getObj(), dynaEvent.getDyna());
                                      LogUtils.e("aaaddd222+++", String.valueOf(dynaEvent.toString()));
                                  }
                              }));
        disposable.add(Quote.subscribeStatic(mTag, mContractVo)
                              .observeOn(AndroidSchedulers.mainThread())
                              .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, ON_PAUSE)))
                              .subscribe(new Consumer<StaticCodeVo>() {
                                  @Override
                                  public void accept(StaticCodeVo staticCodeVo) throws Exception {
                                      mCallBack.updateStaticCode(staticCodeVo);
                                      LogUtils.e("aaaddd333+++", String.valueOf(staticCodeVo.toString()));
                                  }
                              }));

        // 交易日变化时重置分时数据
        disposable.add(Quote.subscribeStatistics(mTag, mContractVo)
                              .observeOn(AndroidSchedulers.mainThread())
                              .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, ON_PAUSE)))
                              .subscribe(new Consumer<StaticCodeVo>() {
                                  // Previous statistics value for this subscription; a new
                                  // consumer is built on every subOnBase, so it restarts at null
                                  // and the first event after a resubscribe never triggers a
                                  // reset.
                                  StaticCodeVo aStatic;

                                  @Override
                                  public void accept(StaticCodeVo staticCodeVo) throws Exception {
                                      mCallBack.updateStaticCode(staticCodeVo);
                                      // With a previous trading day of 5 and a new one of 6 the
                                      // minute data is replaced by an empty MinEvent; equal or
                                      // smaller days, and the very first event, only update the
                                      // static code.
                                      if (aStatic != null && staticCodeVo.getTradingDay() > aStatic.getTradingDay()) {
                                          //重置
                                          mMinEvent = new MinEvent(mContractVo.getObj());
                                          // In the 5-day view the empty event is pushed and
                                          // subscribe5DayMin rebuilds the minute group, which
                                          // drops any today-minute, tick and mmp streams;
                                          // otherwise only the single-day chart is reset.
                                          if (mCallBack.isTimeChart5DayShow()) {
                                              mCallBack.updateTimeChart5Day(mMinEvent);
                                              subscribe5DayMin(SubOn);
                                          } else {
                                              mCallBack.updateTimeChart(mMinEvent);
                                          }
                                          LogUtils.e("aaaddd444+++", String.valueOf(mMinEvent.toString()));
                                      }
                                      // Stored after the comparison so the next event is compared
                                      // with this one.
                                      aStatic = staticCodeVo;
                                  }
                              }));

        // Sent after the base streams are added, telling the callback the page is now subscribed.
        mCallBack.updateSelectedTabChart(SubOn);
    }

    @Override
    public void subOff() {
        // clear, not dispose, so every group can be reused by the next subOnBase or subscribe
        // call.
        disposable.clear();
        disposableMin.clear();

        if (null != disposableIndividual) {
            disposableIndividual.clear();
        }

        // Drops both the live K-line and its history request; mPeriodType is kept.
        subOffKLine();

        mCallBack.updateSelectedTabChart(SubOff);
    }

    /**
     * 订阅当天分时
     */
    @Override
    public void subscribeTodayMin(SubType subType) {
        // Clearing before the SubOff check means SubOff simply leaves the minute group empty.
        disposableMin.clear();

        if (subType == SubOff) {
            return;
        }

        // Writes the limit onto the shared mContractVo, which subscribe5DayMin also passes to its
        // live subscribeMin call, so that call uses whatever limit was last set.
        mContractVo.setLimit(0);
        disposableMin.add(Quote.subscribeMin(mTag, mContractVo)
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                                         ON_PAUSE)))
                                 .subscribe(new Consumer<MinEvent>() {
                                     @Override
                                     public void accept(MinEvent minEvent) throws Exception {
                                         LogUtils.d(mTag, minEvent.toString());

                                         mMinEvent = minEvent;

                                         if (mCallBack.isTimeChart5DayShow()) {
                                             mCallBack.updateTimeChart5Day(mMinEvent);
                                         } else {
                                             mCallBack.updateTimeChart(mMinEvent);
                                         }
                                         LogUtils.e("aaaddd555+++", String.valueOf(mMinEvent.toString()));
                                     }
                                 }));

        /**更新行情 订阅行情 指数  AHSZ没有tick*/
        if (!mContractVo.isIndexOrBKIndex()) {
            // Reached only when isIndexOrBKIndex is false, so those contracts get the minute
            // stream alone; the tick data for this obj is cleared before the tick stream is
            // subscribed.
            Quote.clearTick(mContractVo.getObj());

            disposableMin.add(Quote.subscribeTick(mTag, mContractVo)
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                                             ON_PAUSE)))
                                     .subscribe(new Consumer<TickEvent>() {
                                         @Override
                                         public void accept(TickEvent tickDetailEvent) throws Exception {
                                             // Each tick event needs the previous price and the
                                             // price digit count from the static cache, so ticks
                                             // arriving before static data are dropped.
                                             StaticCodeVo staticCodeVo = getStaticCode();
                                             if (null != staticCodeVo) {
                                                 mCallBack.updateTickDetail(tickDetailEvent.getTickQueue(),
                                                         staticCodeVo.getPre(),
                                                         staticCodeVo.getPriceNum());
                                                 LogUtils.e("aaaddd666+++", String.valueOf(staticCodeVo.toString()));
                                             }
                                         }
                                     }));

            disposableMin.add(Quote.subscribeMmp(mTag, mContractVo)
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                                             ON_PAUSE)))
                                     .subscribe(new Consumer<MmpEvent>() {
                                         @Override
                                         public void accept(MmpEvent mmpEvent) throws Exception {
                                             // Same rule as the tick consumer: no cached static
                                             // data means the mmp event is ignored.
                                             StaticCodeVo staticCodeVo = getStaticCode();
                                             if (null != staticCodeVo) {
                                                 // Uses getPreClosePrice, while the tick consumer
                                                 // passes getPre.
                                                 mCallBack.updateMmp(mmpEvent.getMmp(), staticCodeVo.getPreClosePrice(),
                                                         staticCodeVo.getPriceNum());
                                                 LogUtils.e("aaaddd777+++", String.valueOf(staticCodeVo.toString()));
                                             }
                                         }
                                     }));
        }
    }

    @Override
    public void subscribe5DayMin(SubType subType) {
        disposableMin.clear();

        if (subType == SubOff) {
            return;
        }

        // A fresh ContractVo with only code and market keeps the limit below off the shared
        // mContractVo.
        ContractVo contractVo = new ContractVo(mContractVo.getCode(), mContractVo.getMarket());
        // Gold contracts get a limit of -1, every other contract -4.
        if (contractVo.isGold()) {
            contractVo.setLimit(-1);
        } else {
            contractVo.setLimit(-4);
        }

        // History is requested only when the current mMinEvent has no previous-day list, such as
        // after the trading-day reset replaced it with an empty event.
        if (MinEvent.getPreMinDataList(mMinEvent) == null) {
            disposableMin.add(Quote.subscribeMinHistory(mTag, contractVo)
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                                             ON_PAUSE)))
                                     .subscribe(new Consumer<MinEvent>() {
                                         @Override
                                         public void accept(MinEvent minEvent) throws Exception {
                                             // A null history event changes nothing, leaving the
                                             // previous mMinEvent in place.
                                             if (minEvent == null) {
                                                 return;
                                             }
                                             mMinEvent = minEvent;

                                             if (mCallBack.isTimeChart5DayShow()) {
                                                 mCallBack.updateTimeChart5Day(minEvent);
                                             } else {
                                                 mCallBack.updateTimeChart(minEvent);
                                             }
                                         }
                                     }));
        }

        // The live minute stream runs whether or not history was requested, and uses mContractVo,
        // not the local copy.
        disposableMin.add(Quote.subscribeMin(mTag, mContractVo)
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                                         ON_PAUSE)))
                                 .subscribe(new Consumer<MinEvent>() {
                                     @Override
                                     public void accept(MinEvent minEvent) throws Exception {
                                         mMinEvent = minEvent;

                                         // The 5-day chart gets the event only when it has a full
                                         // minute list; otherwise the single-day chart is updated,
                                         // even while the 5-day view is showing.
                                         if (mCallBack.isTimeChart5DayShow() && minEvent.getAllMinDataList() != null) {
                                             mCallBack.updateTimeChart5Day(minEvent);
                                         } else {
                                             mCallBack.updateTimeChart(mMinEvent);
                                         }
                                     }
                                 }));
    }

    @Override
    public void subscribeKLine(PeriodType periodType) {
        // Clearing ends the previous period's live stream before mPeriodType is replaced.
        disposableKline.clear();
        mPeriodType = periodType;

        // Copying code and market with the new period leaves mContractVo's own settings untouched.
        ContractVo contractVo = new ContractVo(mContractVo.getCode(), mContractVo.getMarket());
        contractVo.setPeriodType(mPeriodType);

        disposableKline.add(Quote.subscribeKline(mTag, contractVo)
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                                         ON_PAUSE)))
                                 .subscribe(new Consumer<KLineEvent>() {
                                     @Override
                                     public void accept(KLineEvent klineEvent) throws Exception {
                                         // false marks a live update; the cached and history paths
                                         // pass true.
                                         mCallBack.updateKlineChart(false,
                                                 klineEvent.getPeriodType(),
                                                 klineEvent.getKlineList());
                                     }
                                 }));

        // 缓存中有历史数据时直接使用，否则请求补充数据
        KLineEvent kLineEvent = Quote.getKlineCache(contractVo);
        // A cached event with a history list is drawn at once with true; a missing cache, or one
        // without history, starts a history request instead. The live stream is subscribed in both
        // cases.
        if (kLineEvent != null && kLineEvent.getHistoryList() != null) {
            mCallBack.updateKlineChart(true, kLineEvent.getPeriodType(), kLineEvent.getKlineList());
        }else {
            subscribeKLineHistoryFront();
        }
    }

    /**
     * 订阅 KLine 补充数据
     */
    @Override
    public void subscribeKLineHistoryFront() {
        // Only one history request is active at a time; calling again drops any earlier pending
        // one.
        disposableKlineHistory.clear();

        ContractVo contractVo = new ContractVo(mContractVo.getCode(), mContractVo.getMarket());
        // Uses the stored period, so calling this before any subscribeKLine passes a null period.
        contractVo.setPeriodType(mPeriodType);

        disposableKlineHistory.add(Quote.subscribeKlineHistoryFront(mTag, contractVo)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, ON_PAUSE)))
                .subscribe(new Consumer<KLineEvent>() {
                    @Override
                    public void accept(KLineEvent klineEvent) throws Exception {
                        // A null event is ignored without calling loadKLineFrontFinish.
                        if (klineEvent == null) {
                            return;
                        }
                        // Called before the list check, so the callback learns loading finished
                        // even when no candles came back.
                        mCallBack.loadKLineFrontFinish();

                        // Only a non-null list is drawn, again with the true flag.
                        if (klineEvent.getKlineList() != null){
                            mCallBack.updateKlineChart(true, klineEvent.getPeriodType(),
                                    klineEvent.getKlineList());
                        }
                    }
                }));
    }

    /**
     * Kline move out
     */
    @Override
    public void subOffKLine() {
        // Leaves mPeriodType set, so a later subscribeKLineHistoryFront still uses the last
        // period.
        disposableKline.clear();
        disposableKlineHistory.clear();
    }

    /**
     * 订阅个股
     *
     * @param individualStocks 个股列表
     */
    @Override
    public void subscribeIndividualStock(List<ContractVo> individualStocks) {
        // The previous list's streams end before the new list is checked, so an empty list acts as
        // an unsubscribe.
        if (null != disposableIndividual) {
            disposableIndividual.clear();
        }

        // Returns before creating the container, so it stays null until a list that ListUtils does
        // not report as empty arrives.
        if (ListUtils.isEmpty(individualStocks)) {
            return;
        }

        // Created once and then reused through clear on each later call.
        if (null == disposableIndividual) {
            disposableIndividual = new CompositeDisposable();
        }

        //订阅个股行情
        disposableIndividual.add(Quote.subscribeDyna(mTag, individualStocks)
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                                               ON_PAUSE)))
                                       .subscribe(new Consumer<DynaEvent>() {
                                           @Override
                                           public void accept(DynaEvent event) throws Exception {
                                               mCallBack.onUpdateIndividualDyna(event.getObj(), event.getDyna());
                                           }
                                       }));

        //订阅个股静态行情
        disposableIndividual.add(Quote.subscribeStatic(mTag, individualStocks)
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                                               ON_PAUSE)))
                                       .subscribe(new Consumer<StaticCodeVo>() {
                                           @Override
                                           public void accept(StaticCodeVo event) throws Exception {
                                               mCallBack.onUpdateIndividualStaticCode(event);
                                           }
                                       }));

        // Statistics events go to the same onUpdateIndividualStaticCode callback as static events,
        // so the callback cannot tell the two sources apart.
        disposableIndividual.add(Quote.subscribeStatistics(mTag, individualStocks)
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                                               ON_PAUSE)))
                                       .subscribe(new Consumer<StaticCodeVo>() {
                                           @Override
                                           public void accept(StaticCodeVo event) throws Exception {
                                               mCallBack.onUpdateIndividualStaticCode(event);
                                           }
                                       }));
    }
}
