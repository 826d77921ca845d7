/*
 * Contract for a market-movement view. It takes a list of alarm beans, per-code content updates
 * and minute data, and reports alarm-list changes back through AlarmListCallBack.
 */
package com.quavivia.yingstock.business.quote.contract;

import com.alrevel.quote2.events.MinEvent;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;

import java.util.List;

public interface MarketDataView {

    void setCallBack(AlarmListCallBack callBack);

    void setMarketChangeList(List<AlarmBean> beanList);

    /**
     * Updates the content of the single item identified by code rather than resetting the whole
     * list.
     */
    void setMarketChangItemData(String code, String content);

    void setMinData(MinEvent draw);

    interface AlarmListCallBack {
        void onAlarmListChanged(List<AlarmBean> alarmList);
    }
}
