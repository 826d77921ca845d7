/*
 * Computes three BIAS series for every candle and stores them through setBias. Each series is the
 * percentage gap between the close and the mean close over its own window of param[0], param[1] or
 * param[2] bars. updateRange reads those values for the visible candles to set mViceMaxData and
 * mViceMinData on the shared KLineViewHandler. drawIndicator uses those bounds to draw three
 * polylines, so the call order is calculate, then updateRange, then drawing. drawLegend shows the
 * three values for one candle.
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

/**
 * @Desc: BIAS乖离率
 *
 */

public class BiasIndicator extends BaseKIndicator {

    public BiasIndicator(KIndexVo indexVo) {
        super(indexVo);
        // Uses the wrColors palette. Entries 0, 1 and 2 colour BIAS1, BIAS2 and BIAS3.
        this.colors = QuoteColorConfig.getInstance().wrColors;
    }

    /**
     * Keeps three independent running sums of the close, one per window length. For each series,
     * bias = (close - mean) / mean * 100. A close of 11 over a mean of 10 gives 10, and a close of
     * 9 gives -10.
     */
    @Override
    public void calculate(List<KLineDataVo> list) {
        double sumBias1 = 0;
        double sumBias2 = 0;
        double sumBias3 = 0;
        // The bias values live outside the loop and start at 0, so each series stays 0 until its
        // own window fills.
        double bias1 = 0;
        double bias2 = 0;
        double bias3 = 0;
        for (int i = 0; i < list.size(); i++) {
            KLineDataVo curData = list.get(i);
            sumBias1 += curData.getClose();
            sumBias2 += curData.getClose();
            sumBias3 += curData.getClose();
            // At i = param[0]-1 the sum holds exactly param[0] closes. The mean is taken before
            // the oldest close (index i-param[0]+1) is removed, which leaves param[0]-1 closes for
            // the next addition. For param[0] = 6, the first bias at i = 5 averages closes 0..5,
            // and then close 0 leaves.
            if (i >= indexVo.param[0] - 1) {
                double curDataBias1 = sumBias1 / indexVo.param[0];
                sumBias1 -= list.get(i - indexVo.param[0] + 1).getClose();
                bias1 = (curData.getClose() - curDataBias1) / curDataBias1 * 100;
            }

            if (i >= indexVo.param[1] - 1) {
                double curDataBias2 = sumBias2 / indexVo.param[1];
                sumBias2 -= list.get(i - indexVo.param[1] + 1).getClose();
                bias2 = (curData.getClose() - curDataBias2) / curDataBias2 * 100;
            }

            if (i >= indexVo.param[2] - 1) {
                double curDataBias3 = sumBias3 / indexVo.param[2];
                sumBias3 -= list.get(i - indexVo.param[2] + 1).getClose();
                bias3 = (curData.getClose() - curDataBias3) / curDataBias3 * 100;
            }
            curData.setBias(new KLineDataVo.BIAS(bias1, bias2, bias3));
        }
    }

    /**
     * Seeds both bounds with BIAS1 of the first visible candle, so unlike ARBR the range is not
     * forced to include 0. The seed reads datas.get(mPosition), so mPosition must be a valid
     * index. The scan covers mPosition up to mPosition + mCandleNum, clipped to the list end, and
     * uses each candle's getMax and getMin.
     */
    @Override
    public void updateRange(List<KLineDataVo> datas, KLineViewHandler viewHandler) {
        viewHandler.mViceMaxData = (float) datas.get(viewHandler.mPosition).getBias().getBias1();
        viewHandler.mViceMinData = viewHandler.mViceMaxData;
        for (int i = viewHandler.mPosition; i < datas.size() && i < viewHandler.mCandleNum + viewHandler.mPosition; i++) {
                viewHandler.mViceMaxData = (float) Math.max(viewHandler.mViceMaxData, datas.get(i).getBias().getMax());
                viewHandler.mViceMinData = (float) Math.min(viewHandler.mViceMinData, datas.get(i).getBias().getMin());
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> datas, KLineViewHandler viewHandler) {
        viewHandler.mViceColors = colors;
        viewHandler.mPaint.setStrokeWidth(2);
        // Draws segments from candle i to candle i+1, so the loop stops one before the list end
        // and one before the last visible column. x and y follow the same mapping as the other
        // vice-chart indicators.
        for (int i = viewHandler.mPosition, n = 0;
             i < datas.size() - 1 && i < viewHandler.mCandleNum + viewHandler.mPosition - 1;
             i++, n++) {
            KLineDataVo preBean = datas.get(i);

            float preX = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * n + viewHandler.mCandleSpacing * 0.75f / 2;
            float currentX = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (n + 1) + viewHandler.mCandleSpacing * 0.75f / 2;

            // Each series starts at its own first computed index, param[k]-1. Shorter windows
            // therefore begin drawing further left.
            if (i >= indexVo.param[0] - 1) {
                float preBias1 = (float) (viewHandler.mViceChartBottom - (preBean.getBias().getBias1() - viewHandler.mViceMinData) * viewHandler.mViceDataRatio);
                float currentBias1 = (float) (viewHandler.mViceChartBottom - (datas.get(i + 1).getBias().getBias1() - viewHandler.mViceMinData) * viewHandler.mViceDataRatio);
                viewHandler.mPaint.setColor(colors[0]);
                canvas.drawLine(preX, preBias1, currentX, currentBias1, viewHandler.mPaint);
            }
            if (i >= indexVo.param[1] - 1) {
                float preBias2 = (float) (viewHandler.mViceChartBottom - (preBean.getBias().getBias2() - viewHandler.mViceMinData) * viewHandler.mViceDataRatio);
                float currentBias2 = (float) (viewHandler.mViceChartBottom - (datas.get(i + 1).getBias().getBias2() - viewHandler.mViceMinData) * viewHandler.mViceDataRatio);
                viewHandler.mPaint.setColor(colors[1]);
                canvas.drawLine(preX, preBias2, currentX, currentBias2, viewHandler.mPaint);
            }
            if (i >= indexVo.param[2] - 1) {
                float preBias3 = (float) (viewHandler.mViceChartBottom - (preBean.getBias().getBias3() - viewHandler.mViceMinData) * viewHandler.mViceDataRatio);
                float currentBias3 = (float) (viewHandler.mViceChartBottom - (datas.get(i + 1).getBias().getBias3() - viewHandler.mViceMinData) * viewHandler.mViceDataRatio);
                viewHandler.mPaint.setColor(colors[2]);
                canvas.drawLine(preX, preBias3, currentX, currentBias3, viewHandler.mPaint);
            }
        }
    }

    /**
     * leftOffset is the list index of the described candle. Each label falls back to "--" until
     * that series' window has filled.
     */
    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> datas, KLineViewHandler viewHandler, int leftOffset, int translateXtoX) {
        //BIAS1: --  BIAS2: --  BIAS3: --
        this.labels = new String[]{
                "BIAS1:" + (leftOffset >= indexVo.param[0] - 1 ? FormatParser.getNumberFormat().format(datas.get(leftOffset).getBias().getBias1()) : "--") + "  ",
                "BIAS2:" + (leftOffset >= indexVo.param[1] - 1 ? FormatParser.getNumberFormat().format(datas.get(leftOffset).getBias().getBias2()) : "--") + "  ",
                "BIAS3:" + (leftOffset >= indexVo.param[2] - 1 ? FormatParser.getNumberFormat().format(datas.get(leftOffset).getBias().getBias3()) : "--"),
        };
        super.drawLegend(context, canvas, datas, viewHandler, leftOffset, translateXtoX);
    }
}
