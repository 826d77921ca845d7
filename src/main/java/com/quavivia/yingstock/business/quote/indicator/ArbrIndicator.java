/*
 * Computes AR and BR for every candle over a sliding window of param[0] bars and stores them on
 * each KLineDataVo through setArbr. The other three methods only read those stored values, so
 * calculate must run first. updateRange writes the vice-chart bounds into mViceMaxData and
 * mViceMinData on the shared KLineViewHandler. drawIndicator then uses those bounds, together with
 * mViceDataRatio, to draw the AR and BR polylines for the visible candles. drawLegend prints the
 * AR and BR values of one candle and passes the labels to the base class.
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
 * @Desc: AR BR指标
 *
 */

public class ArbrIndicator extends BaseKIndicator {

    /**
     * Takes the dmaColors palette: drawing uses entry 0 for AR and entry 1 for BR, and the same
     * array is handed to the view handler as mViceColors.
     */
    public ArbrIndicator(KIndexVo indexVo) {
        super(indexVo);
        this.colors = QuoteColorConfig.getInstance().dmaColors;
    }

    @Override
    public void calculate(List<KLineDataVo> list) {
        double sumAR1 = 0.00;
        double sumAR2 = 0.00;
        double sumBR1 = 0.00;
        double sumBR2 = 0.00;
        // br and ar are declared outside the loop and start at 0, so every bar before its window
        // fills is stored with 0.
        double br = 0.00;
        double ar = 0.00;
        for (int i = 0; i < list.size(); i++) {
            KLineDataVo curData = list.get(i);
            // The AR sums take every bar, including bar 0, but the AR block below sits inside i >
            // 0. BR needs the previous close, so its terms start at bar 1.
            sumAR1 += (curData.getHighPrice() - curData.getOpen());
            sumAR2 += (curData.getOpen() - curData.getLowPrice());
            if (i > 0) {
                KLineDataVo prevData = list.get(i - 1);
                sumBR1 += Math.max(0, curData.getHighPrice() - prevData.getClose());
                sumBR2 += Math.max(0, prevData.getClose() - curData.getLowPrice());
                // With N = param[0], the AR sums hold bars i-N+1..i at this point. After the value
                // is taken, bar i-N+1 is subtracted, so the next addition again leaves exactly N
                // bars. For N = 26, AR first appears at i = 25 over bars 0..25, and then bar 0
                // leaves.
                if (i >= indexVo.param[0] - 1) {
                    // If sumAR2 is 0 and sumAR1 is positive, the result is Infinity rather than
                    // NaN. It is stored as is, and updateRange skips it.
                    ar = sumAR1 / sumAR2 * 100;
                    // A flat window gives 0/0; that NaN is stored as 0.
                    if (Double.isNaN(ar)) ar = 0;
                    KLineDataVo preDropData = list.get(i - indexVo.param[0] + 1);
                    sumAR1 -= (preDropData.getHighPrice() - preDropData.getOpen());
                    sumAR2 -= (preDropData.getOpen() - preDropData.getLowPrice());
                    // BR's first term comes from bar 1, so N terms are only present at i = N. The
                    // removed term pairs bar i-N+1 with the close of bar i-N, exactly as it was
                    // added when that bar was current. For N = 26, BR first appears at i = 26 and
                    // then drops the term of bar 1 against bar 0.
                    if (i >= indexVo.param[0]) {
                        br = sumBR1 / sumBR2 * 100;
                        if (Double.isNaN(br)) br = 0;
                        KLineDataVo preDropPrevData = list.get(i - indexVo.param[0]);
                        sumBR1 -= Math.max(0, preDropData.getHighPrice() - preDropPrevData.getClose());
                        sumBR2 -= Math.max(0, preDropPrevData.getClose() - preDropData.getLowPrice());
                    }
                }
            }
            // The ARBR constructor takes br first, then ar.
            curData.setArbr(new KLineDataVo.ARBR(br, ar));
        }
    }

    /**
     * Scans only the visible candles, mPosition up to mPosition + mCandleNum, clipped to the list
     * end. Both bounds start at 0, so the range always includes zero. Infinite max or min values
     * from a zero denominator are skipped so they cannot swamp the scale.
     */
    @Override
    public void updateRange(List<KLineDataVo> datas, KLineViewHandler viewHandler) {
        viewHandler.mViceMaxData = 0;
        viewHandler.mViceMinData = 0;
        for (int i = viewHandler.mPosition; i < datas.size() && i < viewHandler.mCandleNum + viewHandler.mPosition; i++) {
            if (!Double.isInfinite(datas.get(i).getArbr().getMax())) {
                viewHandler.mViceMaxData = (float) Math.max(viewHandler.mViceMaxData, datas.get(i).getArbr().getMax());
            }
            if (!Double.isInfinite(datas.get(i).getArbr().getMin())) {
                viewHandler.mViceMinData = (float) Math.min(viewHandler.mViceMinData, datas.get(i).getArbr().getMin());
            }

        }
    }

    /**
     * Each step draws a segment from candle i to candle i+1, so the loop stops one short of both
     * the list end and the visible end. n counts columns from mPosition. The y mapping needs
     * mViceMinData and mViceDataRatio to be current.
     */
    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> datas, KLineViewHandler viewHandler) {
        viewHandler.mViceColors = colors;
        viewHandler.mPaint.setStrokeWidth(2);
        for (int i = viewHandler.mPosition, n = 0;
             i < datas.size() - 1 && i < viewHandler.mCandleNum + viewHandler.mPosition - 1;
             i++, n++) {
            KLineDataVo preBean = datas.get(i);

            // x is the column start plus half of 0.75 of a spacing. With a spacing of 20, each
            // point lies 7.5 past its column's left edge.
            float preX = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * n + viewHandler.mCandleSpacing * 0.75f / 2;
            float currentX = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (n + 1) + viewHandler.mCandleSpacing * 0.75f / 2;

            // Segments begin at the first index with a computed AR (N-1). BR begins one later at
            // N, matching calculate.
            if (i >= indexVo.param[0] - 1) {
                // Screen y grows downward: a value equal to mViceMinData lands on
                // mViceChartBottom, and each unit above it moves up by mViceDataRatio pixels.
                float preAr = (float) (viewHandler.mViceChartBottom - (preBean.getArbr().getAr() - viewHandler.mViceMinData) * viewHandler.mViceDataRatio);
                float currentAr = (float) (viewHandler.mViceChartBottom - (datas.get(i + 1).getArbr().getAr() - viewHandler.mViceMinData) * viewHandler.mViceDataRatio);
                viewHandler.mPaint.setColor(colors[0]);
                canvas.drawLine(preX, preAr, currentX, currentAr, viewHandler.mPaint);
                if (i >= indexVo.param[0]) {
                    float preBr = (float) (viewHandler.mViceChartBottom - (preBean.getArbr().getBr() - viewHandler.mViceMinData) * viewHandler.mViceDataRatio);
                    float currentBr = (float) (viewHandler.mViceChartBottom - (datas.get(i + 1).getArbr().getBr() - viewHandler.mViceMinData) * viewHandler.mViceDataRatio);
                    viewHandler.mPaint.setColor(colors[1]);
                    canvas.drawLine(preX, preBr, currentX, currentBr, viewHandler.mPaint);
                }
            }
        }
    }

    /**
     * leftOffset is used as the list index of the candle being described. Before each window
     * fills, the label shows "--" instead of the stored 0.
     */
    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> datas, KLineViewHandler viewHandler, int leftOffset, int translateXtoX) {
        //AR:  --  BR: --
        this.labels = new String[]{
                "AR:" + (leftOffset >= indexVo.param[0] - 1 ? FormatParser.getNumberFormat().format(datas.get(leftOffset).getArbr().getAr()) : "--") + "  ",
                "BR:" + (leftOffset >= indexVo.param[0] ? FormatParser.getNumberFormat().format(datas.get(leftOffset).getArbr().getBr()) : "--"),
        };
        super.drawLegend(context, canvas, datas, viewHandler, leftOffset, translateXtoX);
    }
}
