/*
 * Computes three simple moving averages of the close, with window lengths param[0], param[1] and
 * param[2], stores them on each bar, and draws them over the handler's main chart. calculate fills
 * the MA record of every bar; updateRange then sets the main chart's vertical bounds from the
 * visible bars' highs, lows and averages and records which bar holds the highest high and the
 * lowest low; drawIndicator and drawLegend read those stored values and bounds, so the calls must
 * run in that order. The averages go into the record's ma5, ma10 and ma20 slots whatever the
 * window lengths are.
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

/**
 * 均线
 */
public class MaIndicator extends BaseKIndicator {

    public MaIndicator(KIndexVo indexVo) {
        super(indexVo);
        colors = QuoteColorConfig.getInstance().ma5Colors;
    }

    /**
     * A null list is left alone; an empty list stores nothing.
     */
    @Override
    public void calculate(List<KLineDataVo> listKData) {
        if (listKData == null){
            return;
        }
        // Running sums, one per window, kept across the loop so each average costs one add and one
        // subtract instead of re-summing the window.
        double close1 = 0;
        double close2 = 0;
        double close3 = 0;
        for (int i = 0; i < listKData.size(); i++) {
            KLineDataVo kLineData = listKData.get(i);
            // Bars before a window fills keep NaN for that average.
            double ma5 = Double.NaN;
            double ma10 = Double.NaN;
            double ma20 = Double.NaN;

            close1 += kLineData.getClose();
            close2 += kLineData.getClose();
            close3 += kLineData.getClose();

            if (i >= indexVo.param[0]-1) {
                ma5 = close1 / indexVo.param[0];
                // After averaging, the oldest close of the window is taken out so the sum holds
                // the latest param[0]-1 closes, ready for the next bar's add. With param[0]=5, at
                // i=4 the sum of closes 0-4 is divided by 5, then close 0 is removed.
                close1 -= listKData.get(i - indexVo.param[0] + 1).getClose();
            }
            if (i >= indexVo.param[1]-1) {
                ma10 = close2 / indexVo.param[1];
                close2 -= listKData.get(i - indexVo.param[1] + 1).getClose();
            }
            if (i >= indexVo.param[2]-1) {
                ma20 = close3 / indexVo.param[2];
                close3 -= listKData.get(i - indexVo.param[2] + 1).getClose();
            }
            kLineData.setMa(new KLineDataVo.MA(ma5, ma10, ma20));

        }
    }

    @Override
    public void updateRange(List<KLineDataVo> mListKData, KLineViewHandler handler) {
        // Seeds the extremes and the marked high and low bars with the first visible bar,
        // mPosition.
        handler.mMaxKLineData = mListKData.get(handler.mPosition);
        handler.mMinKLineData = mListKData.get(handler.mPosition);
        handler.mMainMaxData = (float) handler.mMaxKLineData.getHighPrice();
        handler.mMainMinData = (float) handler.mMinKLineData.getLowPrice();
        handler.mMaxDataPosition = handler.mPosition;
        handler.mMinDataPosition = handler.mPosition;
        // Local trackers of price only, kept apart from mMainMaxData and mMainMinData, which also
        // take in the averages; the marked bars therefore follow highs and lows, never an MA
        // value.
        float maxData = handler.mMainMaxData;
        float minData = handler.mMainMinData;
        for (int i = handler.mPosition; i < mListKData.size() && i < handler.mPosition + handler.mCandleNum; i++) {
            KLineDataVo kLineData = mListKData.get(i);
            handler.mMainMaxData = (float) Math.max(handler.mMainMaxData, kLineData.getHighPrice());
            handler.mMainMinData = (float) Math.min(handler.mMainMinData, kLineData.getLowPrice());
            float tempMax = (float) Math.max(maxData, kLineData.getHighPrice());
            // A bar replaces the marked high only when its high is strictly above all before it,
            // compared as floats, so on ties the earliest bar stays marked; the first visible bar
            // equals the seed and never triggers this.
            if (tempMax == (float) kLineData.getHighPrice() && maxData != tempMax) {
                handler.mMaxKLineData = kLineData;
                handler.mMaxDataPosition = i;
            }
            maxData = tempMax;
            float tempMin = (float) Math.min(minData, kLineData.getLowPrice());
            if (tempMin == (float) kLineData.getLowPrice() && minData != tempMin) {
                handler.mMinKLineData = kLineData;
                handler.mMinDataPosition = i;
            }
            minData = tempMin;

            // Averages widen the bounds only once their window is full, so NaN warm-up values are
            // never passed to max or min.
            if (i >= indexVo.param[0]-1) {
                handler.mMainMaxData = Math.max(handler.mMainMaxData, (float) kLineData.getMa().getMa5());
                handler.mMainMinData = Math.min(handler.mMainMinData, (float) kLineData.getMa().getMa5());
            }
            if (i >= indexVo.param[1]-1) {
                handler.mMainMaxData = Math.max(handler.mMainMaxData, (float) kLineData.getMa().getMa10());
                handler.mMainMinData = Math.min(handler.mMainMinData, (float) kLineData.getMa().getMa10());
            }
            if (i >= indexVo.param[2]-1) {
                handler.mMainMaxData = Math.max(handler.mMainMaxData, (float) kLineData.getMa().getMa20());
                handler.mMainMinData = Math.min(handler.mMainMinData, (float) kLineData.getMa().getMa20());
            }
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> mListKData, KLineViewHandler handler) {
        handler.mPaint.setStyle(Paint.Style.FILL);
        handler.mPaint.setStrokeWidth(2f);
        handler.mMainColors = colors;
        int j = 0;
        // Walks the visible bars, but the inner test skips the last one because each segment joins
        // bar i to bar i+1; j counts columns from the left edge.
        for (int i = handler.mPosition; i < mListKData.size() && i < handler.mPosition + handler.mCandleNum; i++) {
            KLineDataVo kLineData = mListKData.get(i);
            if (i < mListKData.size() - 1 && i < handler.mPosition + handler.mCandleNum - 1) {
                float startX = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * j + handler.mCandleSpacing * 0.75f / 2f;
                float stopX = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * (j + 1) + handler.mCandleSpacing * 0.75f / 2f;
                //绘制ma5
                if (i >= indexVo.param[0]-1) {
                    // Screen y grows downward, so the value's distance above mMainMinData, scaled
                    // by mMainDataRatio, is subtracted from mMainChartBottom.
                    float value1 = handler.mMainChartBottom - ((float) kLineData.getMa().getMa5() - handler.mMainMinData) * handler.mMainDataRatio;
                    float value2 = handler.mMainChartBottom - ((float) mListKData.get(i + 1).getMa().getMa5() - handler.mMainMinData) * handler.mMainDataRatio;
                    handler.mPaint.setColor(colors[0]);
                    canvas.drawLine(startX, value1, stopX, value2, handler.mPaint);
                }

                //绘制ma10
                if (i >= indexVo.param[1]-1) {
                    float value1 = handler.mMainChartBottom - ((float) kLineData.getMa().getMa10() - handler.mMainMinData) * handler.mMainDataRatio;
                    float value2 = handler.mMainChartBottom - ((float) mListKData.get(i + 1).getMa().getMa10() - handler.mMainMinData) * handler.mMainDataRatio;
                    handler.mPaint.setColor(colors[1]);
                    canvas.drawLine(startX, value1, stopX, value2, handler.mPaint);
                }

                //绘制ma20
                if (i >= indexVo.param[2]-1) {
                    float value1 = handler.mMainChartBottom - ((float) kLineData.getMa().getMa20() - handler.mMainMinData) * handler.mMainDataRatio;
                    float value2 = handler.mMainChartBottom - ((float) mListKData.get(i + 1).getMa().getMa20() - handler.mMainMinData) * handler.mMainDataRatio;
                    handler.mPaint.setColor(colors[2]);
                    canvas.drawLine(startX, value1, stopX, value2, handler.mPaint);
                }
            }
            j++;
        }
    }

    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> mListKData, KLineViewHandler handler, int currentPosition, int numPrecision) {
        // Each label names its window length, such as MA10:, and shows the average formatted by
        // FormatParser.round2String with numPrecision, or '--' before that window fills; the base
        // class draws them.
        labels = new String[]{
                "MA" + indexVo.param[0] + ":" +
                        (currentPosition >= indexVo.param[0]-1 ? FormatParser.round2String(mListKData.get(currentPosition).getMa().getMa5(), numPrecision) : "--")
                        + "  ",
                "MA" + indexVo.param[1] + ":" +
                        (currentPosition >= indexVo.param[1]-1 ? FormatParser.round2String(mListKData.get(currentPosition).getMa().getMa10(), numPrecision) : "--")
                        + "  ",
                "MA" + indexVo.param[2] + ":" +
                        (currentPosition >= indexVo.param[2]-1 ? FormatParser.round2String(mListKData.get(currentPosition).getMa().getMa20(), numPrecision) : "--")
        };
        super.drawLegend(context, canvas, mListKData, handler, currentPosition, numPrecision);
    }
}
