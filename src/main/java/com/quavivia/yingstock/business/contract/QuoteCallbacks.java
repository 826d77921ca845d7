/*
 * Defines listener interfaces for quote data pushed to views, layered so that FullQuoteListener
 * inherits MinuteQuoteListener, which inherits TradeStatusListener. Almost every hook has an empty
 * default body, so an implementer overrides only the updates it wants and silently ignores the
 * rest. QuoteRequester goes the other way: a set of request and cancel calls, none with a default.
 */
package com.quavivia.yingstock.business.contract;

import com.alrevel.quote2.events.MarketInstrumentEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;
import com.quavivia.yingstock.business.quote.vo.BuyAndSellPointDetailsVo;
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData;
import com.quavivia.yingstock.business.quote.vo.LiangZiIndexVo;
import com.quavivia.yingstock.business.quote.vo.StockCompassChangeVo;
import com.quavivia.yingstock.business.quote.vo.StockCompassData;
import com.quavivia.yingstock.business.quote.vo.StockScoreData;
import com.quavivia.yingstock.business.quote.vo.StockSignNum;
import com.libs.core.common.base.BaseView;

import java.util.List;
import java.util.Map;
import java.util.Queue;

import okhttp3.RequestBody;

import quote.Customsector;
import quote.DynaOuterClass;
import quote.Service;

public interface QuoteCallbacks {

    /**
     * 交易状态及基础行情回调
     */
    interface TradeStatusListener extends BaseView {

        default void updateTradeStatus(TradeStatusEvent tse) {

        }

        default void updateStaticCode(StaticCodeVo staticCodeVo) {

        }

        default void updateDyna(String contract, DynaOuterClass.Dyna dyna) {

        }

        default void updateSectorPool(String contract, List<Customsector.SectorPoolMem> sector) {

        }

        default void updateContracts(String result, List<ContractVo> contracts) {

        }
    }

    /**
     * 分时、K线相关回调
     */
    interface MinuteQuoteListener extends TradeStatusListener, BaseView {

        default void updateTimeChart(MinEvent minEvent) {

        }

        default void updateMmp(DynaOuterClass.Mmp mmp, double maxQty, int recentMmpSize) {

        }

        default void updateTickDetail(Queue<Map<String, Object>> data, double maxQty, int maxMmpSize) {

        }

        default void updateKLines(boolean success, Service.PeriodType periodType, List<KLineDataVo> kLineDataVos) {

        }

        default void updateMinData(MinEvent minEvent) {

        }

        /**
         * Re-declares the inherited no-op. Because MinuteQuoteListener is more specific than
         * TradeStatusListener, this is the body FullQuoteListener inherits even though it names
         * both parents.
         */
        @Override
        default void updateTradeStatus(TradeStatusEvent tse) {

        }

        /**
         * Defaults to false, so an implementer that does not override this always reports not
         * ready.
         */
        default boolean isReady() {
            return false;
        }
    }

    /**
     * 个股完整行情回调
     */
    interface FullQuoteListener extends MinuteQuoteListener, TradeStatusListener, BaseView {

        /**
         * Among the methods FullQuoteListener and its parents declare in this file, this is the
         * only one without a body, so every implementer must supply it.
         */
        void updateIndividualStock(IndividualStockBean bean);

        default void updateInstrumentResult(InstrumentResultData data) {

        }

        default void refreshInstrumentResult(InstrumentResultData data) {

        }

        default void updateMarketInstrument(MarketInstrumentEvent insEvent) {

        }

        default void updateSubType(Service.SubType subType){

        }

        default void updateInfo(Integer marketStateIndex, String dynamicStateIndex, String content) {

        }

        default void updateState(boolean flag) {

        }

        default void updateDkList(List<KLineDataVo.DKVo> datas) {
        }

        default void updateBuySellPoints(BuyAndSellPointDetailsVo vo) {
        }

        default void refreshStaticCode(StaticCodeVo vo) {
        }

        default void refreshBuySellPoints(BuyAndSellPointDetailsVo vo) {
        }

        default void updateLiangZiIndex(LiangZiIndexVo vo) {

        }

        default void refreshLiangZiIndex(LiangZiIndexVo vo) {

        }

        default void updateCompassChange(StockCompassChangeVo vo) {

        }

        default void updateCompass(StockCompassData vo) {

        }

        default void updateScore(StockScoreData vo) {

        }

        default void updateSignNum(StockSignNum vo) {

        }

        default void refreshDyna(String contract, DynaOuterClass.Dyna data) {
        }

        default void updateAlarms(List<AlarmBean> data) {
        }

        default void updateScenes(List<BannerVo.Scenes> data) {
        }

        default void refresh() {

        }
    }

    /**
     * Unlike the listeners, no method here has a default, so an implementer must supply every
     * request and cancel call; requestContract and cancelContract take the same ContractVo type.
     */
    interface QuoteRequester {

        void requestQuote();

        void requestContract(ContractVo code);

        void requestCode(String code);

        void requestMinute(String kkey, String tm1, int tm2);

        void requestBody(RequestBody body);

        void cancelQuote();

        void cancelContract(ContractVo code);
    }

}
