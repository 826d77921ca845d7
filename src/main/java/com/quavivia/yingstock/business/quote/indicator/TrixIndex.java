/*
 * Computes a TRIX line, the percent change of a triple exponential average of closes over
 * param[0], plus a simple average of that line over param[1] values, and draws both in the lower
 * chart. calculate stores a TRIX object on every candle. updateRange, drawIndicator and drawLegend
 * read those values, so calculate must run first. The raw line is drawn from candle param[0] - 1
 * and its average from param[0] - 1 + param[1], and the legend uses the same thresholds.
 */
package com.quavivia.yingstock.business.quote.indicator;

import android.content.Context;
import android.graphics.Canvas;

import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.views.KLineViewHandler;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;

import java.util.ArrayList;
import java.util.List;

/**
 * TRIX指标
 */

public class TrixIndex extends BaseKIndicator{

    public TrixIndex(KIndexVo obj) {
        super(obj);
        // drawIndicator uses colors[0] for TRIX and colors[1] for its average.
        colors = QuoteColorConfig.getInstance().twoLineAltColors;
    }

    @Override
    public void calculate(List<KLineDataVo> klines) {
        // listTrix gets one value per candle from index param[0] on, so candle i's value sits at i
        // - param[0].
        List<Double> listTrix = new ArrayList<>();
        double sumEma1 = 0;
        double preEma3 = 0;
        double ema1 = 0, ema2 = 0, ema3 = 0;
        double sum = 0, mA = 0, trix = 0, tmpRef = 0;
        for(int i = 0; i < klines.size(); i++){
            KLineDataVo obj = klines.get(i);
            sumEma1 += obj.getClose();
            // All three averages are seeded with the simple mean of the first param[0] closes.
            // sumEma1 is read only here.
            if(i == indexVo.param[0] - 1){
                ema1 = sumEma1 / indexVo.param[0];
                ema2 = ema1;
                ema3 = ema2;
                preEma3 = ema3;
            }else if(i > indexVo.param[0] - 1){
                // Each average weights its new input by 2 / (param[0] + 1). With param[0] = 12,
                // that is 2/13 of the new value plus 11/13 of the old one.
                ema1 = (obj.getClose() * 2.0 + (indexVo.param[0] - 1) * ema1) / (indexVo.param[0] +
                        1);
                ema2 = (ema1 * 2.0 + (indexVo.param[0] - 1) * ema2) / (indexVo.param[0] + 1);
                ema3 = (ema2 * 2.0 + (indexVo.param[0] - 1) * ema3) / (indexVo.param[0] + 1);
                // TRIX is the percent change of ema3 from the previous candle's ema3. Candle
                // param[0] - 1 keeps the initial 0.
                trix = (ema3 - preEma3) / preEma3 * 100;
                listTrix.add(trix);
                sum += trix;
                // sum keeps the newest param[1] TRIX values by removing the entry param[1] places
                // back. With param[1] = 3, at i - param[0] = 3 entry 0 leaves and sum covers
                // entries 1 to 3.
                if(i - indexVo.param[0] >= indexVo.param[1]){
                    tmpRef = listTrix.get(i - indexVo.param[0] - indexVo.param[1]);
                    sum = sum - tmpRef;
                    mA = indexVo.param[1] > 0?sum / indexVo.param[1]:0;
                    preEma3 = ema3;
                }else if(i - indexVo.param[0] == indexVo.param[1] - 1){
                    mA = sum / indexVo.param[1];
                    preEma3 = ema3;
                }else{
                    // Before a full window the average is 0. preEma3 is updated in every branch,
                    // so the next TRIX compares consecutive candles.
                    mA = 0;
                    preEma3 = ema3;
                }
            }
            KLineDataVo.TRIX trixObj = new KLineDataVo.TRIX(trix, mA);
            obj.setTrix(trixObj);
        }
    }

    @Override
    public void updateRange(List<KLineDataVo> klines, KLineViewHandler handler) {
        // Seeded from the first visible candle's TRIX, then widened by each visible candle's
        // getMax and getMin.
        handler.mViceMaxData = (float)klines.get(handler.mPosition).getTrix().getTrix();
        handler.mViceMinData = handler.mViceMaxData;
        for (int i = handler.mPosition; i < klines.size() && i < handler.mPosition + handler.mCandleNum; i++) {
            handler.mViceMaxData = (float)Math.max(handler.mViceMaxData, klines.get(i).getTrix().getMax());
            handler.mViceMinData = (float)Math.min(handler.mViceMinData, klines.get(i).getTrix().getMin());
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> klines, KLineViewHandler handler) {
        handler.mViceColors = colors;
        handler.mPaint.setStrokeWidth(2);
        for (int i = handler.mPosition, j = 0; i < klines.size() - 1 && i < handler.mPosition + handler.mCandleNum -
                1; i++, j++) {
            KLineDataVo obj = klines.get(i);

            float startX = handler.mBorderLeft + handler.mBorderWidth + handler.mCandleSpacing * j + handler
                    .mCandleSpacing * 0.75f / 2f;
            float stopX = handler.mBorderLeft + handler.mBorderWidth + handler.mCandleSpacing * (j + 1) + handler
                    .mCandleSpacing * 0.75f / 2f;
            // The first raw segment starts at candle param[0] - 1, whose TRIX is still the initial
            // 0.
            if(i >= indexVo.param[0] - 1){
                float startY = (float)(handler.mViceChartBottom - (obj.getTrix().getTrix() - handler.mViceMinData) *
                        handler.mViceDataRatio);
                float stopY = (float)(handler.mViceChartBottom - (klines.get(i + 1).getTrix().getTrix() - handler
                        .mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[0]);
                canvas.drawLine(startX, startY, stopX, stopY, handler.mPaint);
            }
            // The average line begins at the first candle whose average covers a full window.
            if(i >= indexVo.param[0] - 1 + indexVo.param[1]){
                float startY = (float)(handler.mViceChartBottom - (obj.getTrix().getMaTrix() - handler.mViceMinData) *
                        handler.mViceDataRatio);
                float stopY = (float)(handler.mViceChartBottom - (klines.get(i + 1).getTrix().getMaTrix() - handler
                        .mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[1]);
                canvas.drawLine(startX, startY, stopX, stopY, handler.mPaint);
            }
        }
    }

    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> klines, KLineViewHandler handler, int
            index, int count) {
        // Each value shows -- below the same threshold its line uses in drawIndicator.
        labels = new String[]{
                "TRIX:" + (index >= indexVo.param[0] - 1 ? FormatParser.getNumberFormat().format
                        (klines.get(index).getTrix().getTrix()) : "--") + "  ",
                "TRMA:" + (index >= indexVo.param[0] - 1 + indexVo.param[1] ? FormatParser
                        .getNumberFormat().format(klines.get(index).getTrix().getMaTrix()) : "--")
        };

        super.drawLegend(context, canvas, klines, handler, index, count);
    }
}
