/*
 * Declares a manager that subscribes to base quote data for a list of contracts used by smart
 * alerts and follows the hosting screen's lifecycle. Updates arrive through the nested
 * OnDynaCallBack, whose methods all have empty default bodies.
 */
package com.alrevel.quote2.manger;

import com.alrevel.quote2.data.AlarmBean;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;

import java.util.List;

import quote.DynaOuterClass;

public interface ISubStockSystemAlarmManager {

    /**
     * Takes the contract list as an argument, not contracts gathered by separate add calls.
     */
    void subOnBase(List<ContractVo> contractVoList);

    void subOff();

    void setUserVisibleHint(boolean isVisibleToUser);

    void onHiddenChanged(boolean hidden);

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * 智能提醒对外回调（与外部交互）
     */
    interface OnDynaCallBack {


        /**
         * logo，昨收，合约清单，接口版本号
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
         * 更新分时线
         *
         * @param event 分时线对象
         */
        @Deprecated
        default void updateTimeChart(MinEvent event) {
        }


        /**
         * 更新合约
         *
         * @param message 合约列表
         */
        default void updateInstList(String exchange, List<ContractVo> message) {
        }

        /**
         * 弹窗提醒
         */
        default void subOn() {
        }

        /**
         * 插入数据回调
         */
        default void notifyAlarmItem(Integer position, String code, String remark) {

        }


        /**
         * Hands over a whole list of alarm entries; notifyAlarmItem reports one entry by position.
         */
        default void upNotifyAlarmList(List<AlarmBean> list) {

        }


    }


}
