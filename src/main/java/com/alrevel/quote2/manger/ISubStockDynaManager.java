/*
 * Declares a manager that gathers contracts into separate groups and subscribes each group: plate,
 * stock pool, minute chart, trade status, and static code with quotes. Each group has an add
 * method taking one contract, an add method taking a list, and a subscribe method. Results arrive
 * through the nested OnDynaCallBack, whose methods all have empty defaults, so a listener
 * overrides only the results it needs. Lifecycle hooks let the manager follow the hosting screen's
 * visibility.
 */
package com.alrevel.quote2.manger;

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

public interface ISubStockDynaManager {

    void subOn();

    void subOff();

    void setUserVisibleHint(boolean isVisibleToUser);

    void onHiddenChanged(boolean hidden);

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * Clears the contracts gathered for the static code and quote group.
     */
    void onClearStaticCodeAndDynaList();

    void addPlateContract(ContractVo contractVo);

    void addPlateContract(List<ContractVo> list);

    void addStockPoolContract(ContractVo contractVo);
    void addStockPoolContract(List<ContractVo> list);

    void addMinChartContract(ContractVo contractVo);
    void addMinChartContract(List<ContractVo> list);

    void addTradeContract(ContractVo contractVo);
    void addTradeContract(List<ContractVo> list);

    void addStaticAndDynaContract(ContractVo contractVo);
    void addStaticAndDynaContract( List<ContractVo> list);

    /**
     * The onSub methods act on the groups built by the matching add methods, so the add calls come
     * first.
     */
    void onSubPlate();
    void onSubStockPool();
    void onSubTrade();
    void onSubStaticCodeAndDyna();


    /**
     * 个股详情对外回调（与外部交互）
     */
    interface OnDynaCallBack {

        /**
         * 静态码表回调
         *
         * @param key
         * @param contractVo 合约对象
         */
        default void onStaticCallBack(String key, StaticCodeVo contractVo) {
        }

        /**
         * 行情数
         *
         * @param code
         * @param dyna 行情数据
         */
        default void onDynaCallBack(String code, DynaOuterClass.Dyna dyna) {
        }

        /**
         * 买卖档信息回调
         *
         * @param mmp
         */
        default void updateMmp(DynaOuterClass.Mmp mmp, double prePrice, int status) {
        }

        /**
         * 日成交明细
         *
         * @param list
         * @param prePrice
         * @param status
         */
        default void updateTickDetail(Queue<Map<String, Object>> list, double prePrice, int status) {
        }

        /**
         * 更新分时线
         *
         * @param event 分时线对象
         */
        @Deprecated
        default void updateTimeChart(MinEvent event) {
        }

        /**
         * 分时线回调
         * @param code 合约代码
         * @param event
         */
        default void onMinChartCallBack(String code, MinEvent event) {
        }

        /**
         * 板块回调
         * @param key
         */
        default void onPlateCallBack(String key, List<ContractVo> list) {
        }

        /**
         * 个股在板块的分组
         * @param key
         * @param list
         */
        default void onStockPoolCallBack(String key, List<Customsector.SectorPoolMem> list) {
        }

        /**
         * 交易状态回调
         * @param event
         */
        default void onTradeCallBack(TradeStatusEvent event) {
        }

        /**
         * Delivers history K-line bars for one code; like the other callbacks it does nothing
         * unless overridden.
         */
        default void onHistoryKLineDataCallBack(String code,List<KLineDataVo> kLineDataList){}


    }



}
