/*
 * Computes Williams %R for each bar from the highest high and lowest low of the last N =
 * indexVo.param[0] bars, then plots it in the sub-chart as a single line with a one-value legend.
 * calculate fills each bar's WR before updateRange reads its range and drawIndicator joins the
 * values of neighbouring bars. Bars without a full window are skipped when drawing and shown as
 * "--" in the legend. highest and lowest scan a bar sublist for the window's extremes.
 */
package com.quavivia.yingstock.business.quote.indicator;

import android.content.Context;
import android.graphics.Canvas;

import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.views.KLineViewHandler;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;

import java.util.List;

public class WrIndicator extends BaseKIndicator {


    public WrIndicator(KIndexVo indexVo) {
        super(indexVo);
        // 只使用第一个周期参数
        if (indexVo.param != null) {
            if (indexVo.param.length == 2) {
                // Keeps only the first period when exactly two are given. The new array replaces
                // the field on the passed KIndexVo itself, so any other holder of that object sees
                // one entry; other lengths are left unchanged.
                indexVo.param = new int[]{indexVo.param[0]};
            }
        }
        // Only colors[0] is used, for the single WR line.
        colors = QuoteColorConfig.getInstance().rsiColors;
    }


    /**
     * 　计算公式：
     * <p>
     * W%R=（H-C）/（H-L）×100
     * <p>
     * 　　式中：C---当日收盘价；<br>
     * 　　L---N日内最低价；<br>
     * 　　H---N日内最高价。<br>
     */
    @Override
    public void calculate(List<KLineDataVo> klineData) {

        // Despite their names, wr1 holds the window's lowest low and wr2 its highest high.
        double wr1 = 0.0, wr2 = 0.0;
        for (int position = 0; position < klineData.size(); position++) {

            KLineDataVo vo = klineData.get(position);

            // The window runs from position - N + 1 to position inclusive, so it covers N bars.
            // Example with N=14: at position 14 it spans bars 1..14. Earlier bars get 0.0.
            if (position >= indexVo.param[0]) {
                int startIndex = position - (indexVo.param[0]) + 1;
                int endIndex = position;
                // subList's end index is exclusive, hence endIndex + 1 to include the current bar.
                wr1 = lowest(klineData.subList(startIndex, endIndex + 1));
                // Example: high 12, low 8 and close 9 give (12 - 9) / (12 - 8) * 100 = 75; a close
                // at the high gives 0, and one at the low gives 100.
                wr2 = highest(klineData.subList(startIndex, endIndex + 1));
                // The first WR field is always 0.0 and the second holds W%R. If the window's high
                // equals its low, W%R is set to 0.0.
                vo.setWr(new KLineDataVo.WR(0.0, (wr2 == wr1) ? 0.0 : ((wr2 - vo.getClose()) / (wr2 - wr1) * 100)));
            } else {
                vo.setWr(new KLineDataVo.WR(0.0, 0.0));
            }
        }
    }


    /**
     * Returns the largest high price in the list, or 0 for a null or empty list; e.g. highs 10, 12
     * and 11 give 12.
     */
    public double highest(List<KLineDataVo> series) {
        if (series == null || series.isEmpty()) {
            return 0;
        }
        double max = series.get(0).getHighPrice();
        for (int index = 1; index < series.size(); index++) {
            max = Math.max(max, series.get(index).getHighPrice());
        }
        return max;
    }

    /**
     * Mirrors highest over low prices, with the same 0 for a null or empty list.
     */
    public double lowest(List<KLineDataVo> series) {
        if (series == null || series.isEmpty()) {
            return 0;
        }
        double min = series.get(0).getLowPrice();
        for (int index = 1; index < series.size(); index++) {
            min = Math.min(min, series.get(index).getLowPrice());
        }
        return min;
    }

    @Override
    public void updateRange(List<KLineDataVo> klineData, KLineViewHandler position) {
        // Seeds both ends from the first visible bar, so mPosition must index an existing bar; the
        // loop then widens the range to every visible bar's WR max and min.
        position.mViceMaxData = (float) klineData.get(position.mPosition).getWr().getWr1();
        position.mViceMinData = position.mViceMaxData;

        for (int n = position.mPosition; n < klineData.size() && n < position.mCandleNum + position.mPosition; n++) {
            position.mViceMaxData = (float) Math.max(position.mViceMaxData, klineData.get(n).getWr().getMax());
            position.mViceMinData = (float) Math.min(position.mViceMinData, klineData.get(n).getWr().getMin());
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> klineData, KLineViewHandler handler) {
        handler.mViceColors = colors;
        handler.mPaint.setStrokeWidth(2);

        // Segments join one bar's value to the next bar's, so the loop stops one bar before the
        // end of the list or of the visible window.
        for (int position = handler.mPosition, index = 0; position < klineData.size() - 1 && position < handler.mCandleNum + handler.mPosition - 1; position++, index++) {

            KLineDataVo vo = klineData.get(position);
            // x is the middle of the three-quarter-width candle body in each slot, matching the
            // volume bars' layout.
            float start = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * index + handler.mCandleSpacing * 0.75f / 2f;
            float end = (handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * (index + 1) + handler.mCandleSpacing * 0.75f / 2f);
            float startY1, stopY1;


            // Same threshold as calculate, so no segment starts or ends at a bar without a full
            // window.
            if (position >= indexVo.param[0]) {
                startY1 = (float) (handler.mViceChartBottom - (vo.getWr().getWr2() - handler.mViceMinData) * handler.mViceDataRatio);
                stopY1 = (float) (handler.mViceChartBottom - (klineData.get(position + 1).getWr().getWr2() - handler.mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[0]);
                canvas.drawLine(start, startY1, end, stopY1, handler.mPaint);
            }


        }

    }

    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> klineData, KLineViewHandler point, int position, int count) {
        labels = new String[1];
        // "--" appears for exactly the bars that calculate leaves without a full window.
        labels[0] = "WR:" + ((position >= indexVo.param[0]) ? FormatParser.getNumberFormat().format(klineData.get(position).getWr().getWr2()) : "--") + "  ";

        super.drawLegend(context, canvas, klineData, point, position, count);
    }
}
