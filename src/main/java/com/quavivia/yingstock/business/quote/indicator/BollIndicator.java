/*
 * Computes Bollinger-style bands over closing prices and draws them on the main price chart.
 * calculate must run first, because it stores a BOLL value (upper, mid, lower) on every bar, and
 * updateRange, drawIndicator and drawLegend read those stored values from the same list.
 * updateRange widens the main chart's price range held in KLineViewHandler so the visible bands
 * fit, and drawIndicator uses that range and the handler's ratio to turn values into pixels.
 * param[0] is the window length and param[1] the multiplier applied to the deviation.
 */
package com.quavivia.yingstock.business.quote.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.views.KLineViewHandler;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;

import java.util.List;

public class BollIndicator extends BaseKIndicator {

    public BollIndicator(KIndexVo param) {
        super(param);
        // drawIndicator uses entries 0, 1 and 2 of this palette for the upper, middle and lower
        // lines.
        this.colors = QuoteColorConfig.getInstance().ma10Colors;
    }

    @Override
    public void calculate(List<KLineDataVo> source) {
        // The band values start as NaN, so bars before the first full window store NaN
        // placeholders, and every later bar gets freshly computed values.
        double sumClose = 0, mid = Double.NaN, upper = Double.NaN, lower = Double.NaN, midStd = Double.NaN;
        for (int i = 0; i < source.size(); i++) {
            KLineDataVo curData = source.get(i);
            sumClose += curData.getClose();
            // From here sumClose holds exactly the current window. Example with param[0]=3,
            // param[1]=2 and closes 10, 11, 12: at i=2 mid=11, the squared deviations sum to 2,
            // divided by 2 and rooted give 1, so upper=13 and lower=9.
            if (i >= indexVo.param[0] - 1) {
                mid = sumClose / indexVo.param[0];
                midStd = this.standardDeviation(source.subList(i - indexVo.param[0] + 1, i + 1), mid);
                upper = mid + midStd * indexVo.param[1];
                lower = mid - midStd * indexVo.param[1];
                // Dropping the oldest close after use leaves param[0]-1 closes, so the next bar's
                // addition restores a full window; in the example sumClose becomes 23.
                sumClose -= source.get(i - indexVo.param[0] + 1).getClose();
            }
            curData.setBoll(new KLineDataVo.BOLL(upper, mid, lower));
        }
    }

    @Override
    public void updateRange(List<KLineDataVo> source, KLineViewHandler viewHandler) {
        // Both extremes are seeded from the bar at mPosition, which must be a valid index into
        // source.
        viewHandler.mMaxKLineData = source.get(viewHandler.mPosition);
        viewHandler.mMinKLineData = source.get(viewHandler.mPosition);
        viewHandler.mMainMaxData = (float) viewHandler.mMaxKLineData.getHighPrice();
        viewHandler.mMainMinData = (float) viewHandler.mMinKLineData.getLowPrice();
        viewHandler.mMaxDataPosition = viewHandler.mPosition;
        viewHandler.mMinDataPosition = viewHandler.mPosition;
        float maxHigh = (float) source.get(viewHandler.mPosition).getHighPrice();
        float minLow = (float) source.get(viewHandler.mPosition).getLowPrice();

        // Only the visible window is scanned: at most mCandleNum bars from mPosition, stopping at
        // the end of the list.
        for (int i = viewHandler.mPosition; i < source.size() && i < viewHandler.mPosition + viewHandler.mCandleNum; i++) {
            KLineDataVo data = source.get(i);
            viewHandler.mMainMaxData = (float) Math.max(viewHandler.mMainMaxData, data.getHighPrice());
            viewHandler.mMainMinData = (float) Math.min(viewHandler.mMainMinData, data.getLowPrice());

            float temp = (float) Math.max(maxHigh, data.getHighPrice());
            // The recorded highest bar, like the lowest bar below, changes only on a strict new
            // extreme, so ties keep the earliest bar and its index.
            if (temp == (float) data.getHighPrice() && maxHigh != temp) {
                viewHandler.mMaxKLineData = data;
                viewHandler.mMaxDataPosition = i;
            }
            maxHigh = temp;
            temp = (float) Math.min(minLow, data.getLowPrice());
            if (temp == (float) data.getLowPrice() && minLow != temp) {
                viewHandler.mMinKLineData = data;
                viewHandler.mMinDataPosition = i;
            }
            minLow = temp;

            // Bands join the range only once they exist; before that they are NaN, and Math.max or
            // Math.min with NaN would make the range NaN.
            if (i >= indexVo.param[0] - 1){
                viewHandler.mMainMaxData = Math.max(viewHandler.mMainMaxData, (float) data.getBoll().getUpper());
                viewHandler.mMainMinData = Math.min(viewHandler.mMainMinData, (float) data.getBoll().getLower());
            }
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> source, KLineViewHandler viewHandler) {
        float sX, sY, eX, eY;
        viewHandler.mPaint.setStyle(Paint.Style.FILL);
        viewHandler.mPaint.setStrokeWidth(2);
        viewHandler.mMainColors = this.colors;
        // j counts visible slots from 0 and drives the x offset, while i indexes source.
        for (int i = viewHandler.mPosition, j = 0; i < source.size() && i < viewHandler.mPosition + viewHandler.mCandleNum; i++, j++) {
            KLineDataVo data = source.get(i);
            // Each segment joins bar i to bar i+1, so neither the last visible bar nor the last
            // bar in the list starts one, and bars before the first full window are skipped
            // because their bands are NaN.
            if (i < source.size() - 1
                    && i < viewHandler.mPosition + viewHandler.mCandleNum - 1
                    && i >= indexVo.param[0] - 1) {
                // x is the centre of slot j, taking a candle body as 0.75 of mCandleSpacing; y
                // rises from mMainChartBottom by (value - mMainMinData) * mMainDataRatio.
                sX = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (j) +
                        (viewHandler.mCandleSpacing * 0.75f) / 2;
                sY = viewHandler.mMainChartBottom - ((float) data.getBoll().getUpper() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;
                eX = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (j + 1) +
                        (viewHandler.mCandleSpacing * 0.75f) / 2;
                eY = viewHandler.mMainChartBottom - ((float) source.get(i+1).getBoll().getUpper() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;

                viewHandler.mPaint.setColor(this.colors[0]);
                canvas.drawLine(sX, sY, eX, eY, viewHandler.mPaint);

                sX = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (j) +
                        (viewHandler.mCandleSpacing * 0.75f) / 2;
                sY = viewHandler.mMainChartBottom - ((float) data.getBoll().getmID() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;
                eX = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (j + 1) +
                        (viewHandler.mCandleSpacing * 0.75f) / 2;
                eY = viewHandler.mMainChartBottom - ((float) source.get(i+1).getBoll().getmID() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;

                viewHandler.mPaint.setColor(this.colors[1]);
                canvas.drawLine(sX , sY, eX, eY, viewHandler.mPaint);

                sX = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (j) +
                        (viewHandler.mCandleSpacing * 0.75f) / 2;
                sY = viewHandler.mMainChartBottom - ((float) data.getBoll().getLower() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;
                eX = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (j + 1) +
                        (viewHandler.mCandleSpacing * 0.75f) / 2;
                eY = viewHandler.mMainChartBottom - ((float) source.get(i+1).getBoll().getLower() - viewHandler.mMainMinData) * viewHandler.mMainDataRatio;
                viewHandler.mPaint.setColor(this.colors[2]);
                canvas.drawLine(sX, sY, eX, eY, viewHandler.mPaint);
            }
        }
    }

    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> source, KLineViewHandler viewHandler, int position, int priceDecimal) {
        // The legend shows "--" until position reaches param[0]-1.
        labels = new String[]{"MID:" + (position >= indexVo.param[0] - 1 ?
                FormatParser.round2String(source.get(position).getBoll().getmID(), priceDecimal) : "--") + "  ",
                "UPPER:" + (position >= indexVo.param[0] - 1 ?
                        FormatParser.round2String(source.get(position).getBoll().getUpper(), priceDecimal) : "--") + "  ",
                "LOWER:" + (position >= indexVo.param[0] - 1 ?
                        FormatParser.round2String(source.get(position).getBoll().getLower(), priceDecimal) : "--")};
        // labels is refreshed for this position, with prices formatted using priceDecimal, before
        // the base drawLegend runs with the same arguments.
        super.drawLegend(context, canvas, source, viewHandler, position, priceDecimal);
    }

    /**
     * Divides the summed squared deviations by param[0]-1, the sample form, not by datas.size();
     * calculate always passes exactly param[0] bars.
     */
    private double standardDeviation(List<KLineDataVo> datas, double average) {
        double sum = 0;
        for(int j = 0; j < datas.size(); j++){
            sum += Math.pow(datas.get(j).getClose() - average,2);
        }
        boolean isPositive = sum>0 ? true : false;
        sum = Math.sqrt(Math.abs(sum) / (indexVo.param[0]- 1));
        return isPositive? sum : sum * -1;
    }
}
