/*
 * Contract for a minute chart view. The caller pushes latest price, change, volume, amount and
 * summary texts with their colors. Drawing is driven through resetChart, setDraw for single
 * points, or drawChart for a whole series. Period and tab selection, full screen, refresh and
 * chart clicks come back through ChartListener.
 */
package com.quavivia.yingstock.xigua.component;

import android.view.View;

import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;

import java.util.Map;
import java.util.Queue;

public interface MinChartView2 {

    interface ChartListener {

        void onPeriodSelected(String tab);

        void onFullScreen();

        void onRefresh();

        void onChartClick();

        void onTabSelected(String tab);
    }


    void setCallBack(ChartListener listener);

    void setChartLatestPrice(String latestPrice);

    void setChartLatestPriceColor(int color);

    void setChartUpDownNum(String upDownNum);

    void setChartUpDownPercent(String upDownPercent);

    void setChartUpDownNumColor(int color);

    void setChartUpDownPercentColor(int color);

    void setTextTime(String state);

    void setIndexVolume(String indexVolume);

    void setIndexAmount(String indexAmount);

    //重置画图
    void resetChart();

    // 添加一条点
    void setDraw(MinEvent event);

    /**
     * Draws a whole series from a queue of key-value point maps, using maxChange and precision as
     * given.
     */
    void drawChart(Queue<Map<String,Object>> chartList,double maxChange,int precision);

    void setStaticCodeVo(StaticCodeVo staticCodeVo);

    void setContractVo(ContractVo contractVo);

    void setRootView(View rootView);

    void showChart();

    void hideChart();

    void setSummaryTexts(String open, String close, String peak);


}
