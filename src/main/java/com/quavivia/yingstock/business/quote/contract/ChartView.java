/*
 * Contract for a chart component. Callers push data into it as a ContractVo, a StaticCodeVo or a
 * MinEvent to draw, push preformatted strings and ints for its labels, toggle it with onShow and
 * onHide, and receive taps through ChartCallBack.
 */
package com.quavivia.yingstock.business.quote.contract;

import android.view.View;

import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;

import java.util.Map;
import java.util.Queue;

public interface ChartView {

    void setContractVo(ContractVo contractVo);

    void setStaticCodeVo(StaticCodeVo staticCodeVo);

    void setDraw(MinEvent minEvent);

    void setIndexVolume(String indexVolume);

    void setIndexAmount(String indexAmount);

    void setTextTime(String index);

    void setTextZjs(String index, String indexA, String indexB);

    void onShow();

    void onHide();

    void setRootView(View rootView);

    /**
     * The price, change and percent labels take finished strings, and their colors are set
     * separately through the matching *Color methods.
     */
    void setChartLatestPrice(String latestPrice);

    void setChartUpDownNum(String upDownNum);

    void setChartUpDownPercent(String upDownPercent);

    void setChartLatestPriceColor(int color);

    void setChartUpDownNumColor(int color);

    void setChartUpDownPercentColor(int color);

    void setCallBack(ChartCallBack callBack);

    /**
     * Passes tick rows as a queue of string-keyed maps, together with a double and a decimal count
     * that the implementation uses for formatting.
     */
    void setUpdateTickDetail(Queue<Map<String, Object>> data, double before, int decimal);

    void setLongitudeTheme();

    /**
     * Carries three plain tap hooks, plus two variants that also pass the tip text shown at the
     * tapped point.
     */
    public interface ChartCallBack {

        void onChartClickA();

        void onChartClickB();

        void onChartClickC();

        void onChartClickAWithValue(String tipVal);

        void onChartClickBWithValue(String tipVal);
    }
}
