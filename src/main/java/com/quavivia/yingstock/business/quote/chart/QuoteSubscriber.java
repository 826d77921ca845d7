/*
 * Describes a quote subscriber that keeps contracts in separate groups (static, instrument pool,
 * trade status, instrument list, minute chart), opens or drops live subscriptions for those
 * groups, and reports arriving data through the nested Callback. Contracts must be added before
 * the matching subscribe call, since the implementation below returns early for an empty group.
 * Visibility, hidden state and pause/resume turn every group's subscriptions on or off together,
 * while dispose ends them for good. Every Callback method has an empty default body, so a listener
 * overrides only the events it needs.
 */
package com.quavivia.yingstock.business.quote.chart;

import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.model.StaticCodeVo;

import java.util.List;
import java.util.Map;
import java.util.Queue;

import quote.Customsector;
import quote.DynaOuterClass;

public interface QuoteSubscriber {

    interface Callback {
        default void onMinChart(String code ,MinEvent minEvent) {

        }

        default void onKLineData(String code , List<KLineDataVo> klineList){

        }

        /**
         * The implementation below calls this and onMinChart for the same minute event, so a
         * listener that overrides both handles each event twice.
         */
        @Deprecated
        default void updateTimeChart(MinEvent minEvent) {

        }
        default void updateMmp(DynaOuterClass.Mmp mmp, double stepDepth, int digits) {

        }

        default void onTradeStatus(TradeStatusEvent event) {

        }

        default void onInstPoolMembers(String obj, List<Customsector.SectorPoolMem> sectorPoolMems) {

        }

        default void updateTickDetail(Queue<Map<String, Object>> tickList, double stepAmount, int digits) {

        }

        default void onInstListContracts(String obj, List<ContractVo> contractVoList){

        }

        default void onDynaCallBack(String obj, DynaOuterClass.Dyna dyna){

        }

        default void onStaticCallBack(String obj ,StaticCodeVo staticCode){

        }

    }


    void addStaticContract(ContractVo contractVo);

    void addStaticContracts(List<ContractVo> staticContractVos);

    void setVisible(boolean visible);

    void resume();

    void addInstPoolContract(ContractVo instPoolContractVo);

    void addInstPoolContracts(List<ContractVo> instPoolContractVos);

    void setHidden(boolean hidden);

    void pause();

    void addTradeStatusContract(ContractVo tradeStatusContractVo);

    void addTradeStatusContracts(List<ContractVo> tradeStatusContractVos);

    void dispose();

    void addInstListContract(ContractVo instListContractVo);

    void addInstListContracts(List<ContractVo> instListContractVos);

    /**
     * Re-subscribes each group from the contracts already stored; groups without contracts are
     * skipped.
     */
    void subscribeAll();

    void addMinContract(ContractVo tickDetailContractVo);

    void addMinContracts(List<ContractVo> tickDetailContractVos);

    void unsubscribeAll();

    void subscribeStatic();

    void subscribeInstPool();

    void subscribeTradeStatus();

    void subscribeInstList();

    /**
     * In the implementation below only the static group is emptied; the other groups keep their
     * contracts.
     */
    void clearContracts();


}
