/*
 * Declares a manager that subscribes to and unsubscribes from one stock's quote, minute-chart and
 * K-line streams, and that is told of screen lifecycle changes through visibility, resume, pause
 * and destroy hooks. Results return through the nested OnDynaCallBack. Every callback method has
 * an empty default body, so a listener overrides only the updates it uses.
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

import quote.DynaOuterClass;
import quote.Service;

public interface ISubStockBaseDynaManager {

  void subOff();

  void subOffKLine();

  void setUserVisibleHint(boolean isVisibleToUser);

  void onHiddenChanged(boolean hidden);

  void onResume();

  void onPause();

  void onDestroy();

  void subOnBase();

  /**
   * Takes several contracts at once, unlike the other subscribe methods, which take a sub type or
   * a period.
   */
  void subscribeIndividualStock(List<ContractVo> contractVoList);

  void subscribeTodayMin(Service.SubType subType);

  void subscribe5DayMin(Service.SubType subType);

  void subscribeKLine(Service.PeriodType periodType);

  void subscribeKLineHistoryFront();

  /**
   * 个股详情对外回调（与外部交互）
   */
  interface OnDynaCallBack {


    /**
     * logo，昨收
     *
     * @param contractVo 合约对象
     */
    default void updateStaticCode(StaticCodeVo contractVo) {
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
     * 更新五日分时线
     *
     * @param event 分时线对象
     */
    default void updateTimeChart5Day(MinEvent event) {
    }

    /**
     * 更新交易状态
     *
     * @param event 交易状态对象
     */
    default void updateTradeStatus(TradeStatusEvent event) {
    }

    /**
     * Per-contract quote update, keyed by contract id, separate from onDynaCallBack.
     */
    default void onUpdateIndividualDyna(String contractId, DynaOuterClass.Dyna dyna) {
    }

    default void onUpdateIndividualStaticCode(StaticCodeVo staticCodeVo) {
    }

    /**
     * 更新K线图
     *
     * @param isBackCall 是否是前复权回调
     * @param periodType 类型
     * @param kLineData  K线数据
     */
    default void updateKlineChart(boolean isBackCall, Service.PeriodType periodType, List<KLineDataVo> kLineData) {
    }

    /**
     * 订阅KLine 的
     */
    default void loadKLineFrontFinish() {

    }


    /**
     * Defaults to false, so a listener that does not override it reports the five-day chart as not
     * shown.
     */
    default boolean isTimeChart5DayShow() {
      return false;
    }

    /**
     * 更新歌数据类型
     *
     * @param subType
     */
    default void updateSelectedTabChart(Service.SubType subType) {

    }
  }


}
