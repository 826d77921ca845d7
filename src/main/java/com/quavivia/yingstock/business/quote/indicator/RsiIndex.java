/*
 * Computes three RSI lines per candle, one for each period in param[0], param[1] and param[2], and
 * draws them in the lower chart. calculate walks the close-to-close moves, seeds each period's
 * average gain and average absolute move from running totals, then smooths them. It stores an RSI
 * object on every candle. updateRange, drawIndicator and drawLegend read those stored values, so
 * calculate must run first, and drawing and the legend gate each line by its period.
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
 * RSI指标
 */

public class RsiIndex extends BaseKIndicator{

    public RsiIndex(KIndexVo indexVo) {
        super(indexVo);
        // drawIndicator uses colors[0] through colors[2], so this array needs at least three
        // entries.
        colors = QuoteColorConfig.getInstance().bollColors;
    }

    @Override
    public void calculate(List<KLineDataVo> klines) {
        // The list must hold at least one candle, because get(0) runs before the size check.
        // Candle 0 has no previous close and keeps zeros.
        klines.get(0).setRsi(new KLineDataVo.RSI(0, 0, 0));
        if(klines.size() < 2){
            return;
        }
        // sum_CU totals every gain and sum_CD every non-positive move from candle 1 on. They are
        // read only when i equals a period, to seed that period's averages from its first moves.
        double sum_CU = 0, sum_CD = 0;
        // smoothed averages of gains and of absolute moves per period
        double sum_CU6 = 0, sum_ABSCU6 = 0;
        double sum_CU12 = 0, sum_ABSCU12 = 0;
        double sum_CU24 = 0, sum_ABSCU24 = 0;
        double rsi6 = 0, rsi12 = 0, rsi24 = 0;
        for(int i = 1; i < klines.size(); i++){
            KLineDataVo obj = klines.get(i);
            double v = obj.getClose() - klines.get(i - 1).getClose();
            if(v > 0){
                sum_CU += v;
            }else{
                sum_CD += v;
            }
            double cu = v > 0 ? v : 0;
            double absCu = Math.abs(v);
            if(i>=indexVo.param[0]) {
                // Seed example with param[0] = 6 and moves +1, -1, +2, 0, -1, +1: gains of 4 and
                // absolute moves of 6 give averages 0.667 and 1, so RSI is 66.67.
                if (i == indexVo.param[0]) {
                    sum_CU6 = sum_CU / indexVo.param[0];
                    sum_ABSCU6 = (Math.abs(sum_CD) + sum_CU) / indexVo.param[0];
                } else {
                    // Each later move enters with weight 1/param[0]. A following +3 move gives (3
                    // + 5 × 0.667) / 6 = 1.056 and (3 + 5 × 1) / 6 = 1.333, so RSI is 79.17.
                    sum_CU6 = (cu + (indexVo.param[0] - 1) * sum_CU6) / indexVo.param[0];
                    sum_ABSCU6 = (absCu + (indexVo.param[0] - 1) * sum_ABSCU6) / indexVo.param[0];
                }
                // If every move in the average is zero, 0/0 yields NaN here.
                rsi6 = sum_CU6 / sum_ABSCU6 * 100;

                // The longer periods are tested only inside the param[0] branch. Each is therefore
                // updated only on candles that also pass the shorter thresholds.
                if(i >= indexVo.param[1]){
                    if (i == indexVo.param[1]) {
                        sum_CU12 = sum_CU / indexVo.param[1];
                        sum_ABSCU12 = (Math.abs(sum_CD) + sum_CU) / indexVo.param[1];
                    } else {
                        sum_CU12 = (cu + (indexVo.param[1] - 1) * sum_CU12) / indexVo.param[1];
                        sum_ABSCU12 = (absCu + (indexVo.param[1] - 1) * sum_ABSCU12) / indexVo.param[1];
                    }
                    rsi12 = sum_CU12 / sum_ABSCU12 * 100;

                    if(i >= indexVo.param[2]){
                        if (i == indexVo.param[2]) {
                            sum_CU24 = sum_CU / indexVo.param[2];
                            sum_ABSCU24 = (Math.abs(sum_CD) + sum_CU) / indexVo.param[2];
                        } else {
                            sum_CU24 = (cu + (indexVo.param[2] - 1) * sum_CU24) / indexVo.param[2];
                            sum_ABSCU24 = (absCu + (indexVo.param[2] - 1) * sum_ABSCU24) / indexVo.param[2];
                        }
                        rsi24 = sum_CU24 / sum_ABSCU24 * 100;
                    }
                }
            }

            // rsi6, rsi12 and rsi24 carry over between candles, so each stays 0 until its period
            // is reached.
            KLineDataVo.RSI rsi = new KLineDataVo.RSI(rsi6, rsi12, rsi24);
            obj.setRsi(rsi);
        }
    }

    @Override
    public void updateRange(List<KLineDataVo> klines, KLineViewHandler handler) {
        // Seeded from RSI6 of the first visible candle, then widened by each visible candle's
        // getMax and getMin.
        handler.mViceMaxData = (float)klines.get(handler.mPosition).getRsi().getRsi6();
        handler.mViceMinData = handler.mViceMaxData;
        for (int i = handler.mPosition; i < klines.size() && i < handler.mPosition + handler.mCandleNum; i++) {
            handler.mViceMaxData = (float)Math.max(handler.mViceMaxData, klines.get(i).getRsi().getMax());
            handler.mViceMinData = (float)Math.min(handler.mViceMinData, klines.get(i).getRsi().getMin());
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> klines, KLineViewHandler handler) {
        handler.mViceColors = colors;
        handler.mPaint.setStrokeWidth(2);
        // Segments run from candle i to i+1, so the loop stops before the list end and before the
        // last visible candle.
        for (int i = handler.mPosition, j = 0; i < klines.size() - 1 && i < handler.mPosition + handler.mCandleNum -
                1; i++, j++) {
            KLineDataVo obj = klines.get(i);

            float startX = handler.mBorderLeft + handler.mBorderWidth + handler.mCandleSpacing * j + handler
                    .mCandleSpacing * 0.75f / 2f;
            float stopX = handler.mBorderLeft + handler.mBorderWidth + handler.mCandleSpacing * (j + 1) + handler
                    .mCandleSpacing * 0.75f / 2f;
            if (i >= indexVo.param[0]) {
                float startY = (float) (handler.mViceChartBottom - (obj.getRsi().getRsi6() - handler.mViceMinData) *
                        handler.mViceDataRatio);
                float stopY = (float) (handler.mViceChartBottom - (klines.get(i + 1).getRsi().getRsi6() - handler
                        .mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[0]);
                canvas.drawLine(startX, startY, stopX, stopY, handler.mPaint);
                // The nested gates mirror calculate: a longer period's line is drawn only where
                // the shorter ones are drawn too.
                if (i >= indexVo.param[1]) {
                    float startY1 = (float) (handler.mViceChartBottom - (obj.getRsi().getRsi12() - handler.mViceMinData)
                            * handler.mViceDataRatio);
                    float stopY1 = (float) (handler.mViceChartBottom - (klines.get(i + 1).getRsi().getRsi12() - handler
                            .mViceMinData) * handler.mViceDataRatio);
                    handler.mPaint.setColor(colors[1]);
                    canvas.drawLine(startX, startY1, stopX, stopY1, handler.mPaint);
                    if (i >= indexVo.param[2]) {
                        float startY2 = (float) (handler.mViceChartBottom - (obj.getRsi().getRsi24() - handler
                                .mViceMinData) * handler.mViceDataRatio);
                        float stopY2 = (float) (handler.mViceChartBottom - (klines.get(i + 1).getRsi().getRsi24() -
                                handler.mViceMinData) * handler.mViceDataRatio);
                        handler.mPaint.setColor(colors[2]);
                        canvas.drawLine(startX, startY2, stopX, stopY2, handler.mPaint);
                    }
                }
            }
        }
    }

    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> klines, KLineViewHandler handler, int
            index, int count) {
        // Each value shows -- until its period is reached. Two spaces separate the labels before
        // the base drawLegend is called.
        labels = new String[]{
                "RSI1:" + (index >= indexVo.param[0] ? FormatParser.getNumberFormat().format
                        (klines.get(index).getRsi().getRsi6()) : "--") + "  ",

                "RSI2:" + (index >= indexVo.param[1] ? FormatParser.getNumberFormat().format
                        (klines.get(index).getRsi().getRsi12()) : "--") + "  ",

                "RSI3:" + (index >= indexVo.param[2] ? FormatParser.getNumberFormat().format
                        (klines.get(index).getRsi().getRsi24()) : "--")};

        super.drawLegend(context, canvas, klines, handler, index, count);
    }
}
