/*
 * Computes the PSY line for each candle, the percentage of the last param[0] close-to-close moves
 * that were rises, and draws it in the lower chart. calculate stores a PSY object on every candle.
 * updateRange, drawIndicator and drawLegend read those stored values, so calculate must run before
 * them.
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
 * PSY指标
 */

public class PsyIndex extends BaseKIndicator{

    public PsyIndex(KIndexVo indexVo) {
        super(indexVo);
        colors = QuoteColorConfig.getInstance().singleLineColors;
    }

    @Override
    public void calculate(List<KLineDataVo> klines) {
        // psy carries over between iterations, so candles before index param[0] keep the
        // placeholder 0.
        double psy = 0;
        int count = 0;
        for(int i = 0; i < klines.size(); i++){
            if(i > 0){
                if(klines.get(i).getClose() - klines.get(i - 1).getClose() > 0){
                    // count holds the rises among the newest param[0] moves ending at candle i.
                    count ++;
                }
                if(i >= indexVo.param[0]){
                    // With param[0] = 3 and closes 10, 11, 10, 12, rises at candles 1 and 3 give
                    // count 2, so candle 3 gets 66.67. The move from candle 0 to 1 then drops out,
                    // leaving count at 1 for the next candle.
                    psy = count * 1.0 / indexVo.param[0] * 100;
                    // drop the rise that leaves the window
                    if(klines.get(i - indexVo.param[0] + 1).getClose() - klines.get(i -
                            indexVo.param[0]).getClose() > 0){
                        count --;
                    }
                }
            }
            KLineDataVo.PSY obj = new KLineDataVo.PSY(psy);
            klines.get(i).setPsy(obj);
        }
    }

    @Override
    public void updateRange(List<KLineDataVo> klines, KLineViewHandler handler) {
        // The range is seeded from the first visible candle and spans at most mCandleNum candles.
        // Visible 0 placeholders before param[0] are included.
        handler.mViceMaxData = (float)klines.get(handler.mPosition).getPsy().getPsy();
        handler.mViceMinData = handler.mViceMaxData;
        for (int i = handler.mPosition; i < klines.size() && i < handler.mPosition + handler.mCandleNum; i++) {
            handler.mViceMaxData = (float)Math.max(handler.mViceMaxData, klines.get(i).getPsy().getPsy());
            handler.mViceMinData = (float)Math.min(handler.mViceMinData, klines.get(i).getPsy().getPsy());
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> klines, KLineViewHandler handler) {
        handler.mViceColors = colors;
        handler.mPaint.setStrokeWidth(2);
        // Each pass draws the segment from candle i to i+1. The loop therefore stops before the
        // list end and before the last visible candle.
        for (int i = handler.mPosition, j = 0; i < klines.size() - 1 && i < handler.mPosition + handler.mCandleNum -
                1; i++, j++) {
            KLineDataVo obj = klines.get(i);

            // Each point sits 0.375 of the spacing into its slot, and stopX is the same point in
            // slot j+1.
            float startX = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * j + handler
                    .mCandleSpacing * 0.75f / 2f;
            float stopX = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * (j + 1) + handler
                    .mCandleSpacing * 0.75f / 2f;
            // Only segments from candle param[0] on are drawn, because values before it are 0
            // placeholders.
            if (i >= indexVo.param[0]) {
                // Y maps mViceMinData to mViceChartBottom and rises by mViceDataRatio per unit of
                // PSY.
                float startY = (float) (handler.mViceChartBottom - (obj.getPsy().getPsy() - handler.mViceMinData) *
                        handler.mViceDataRatio);
                float stopY = (float) (handler.mViceChartBottom - (klines.get(i + 1).getPsy().getPsy() - handler
                        .mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[0]);
                canvas.drawLine(startX, startY, stopX, stopY, handler.mPaint);
            }
        }
    }

    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> klines, KLineViewHandler handler, int
            index, int count) {
        // Shows -- where the PSY value is still the placeholder. labels is filled before
        // delegating to the base drawLegend.
        labels = new String[]{
                "PSY:" + (index >= indexVo.param[0] ? FormatParser.getNumberFormat().format
                        (klines.get(index).getPsy().getPsy()) : "--")
        };

        super.drawLegend(context, canvas, klines, handler, index, count);
    }
}
