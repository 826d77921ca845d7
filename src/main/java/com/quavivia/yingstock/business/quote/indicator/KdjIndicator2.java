/*
 * Computes the KDJ stochastic oscillator for a list of K-line bars and draws it in the handler's
 * secondary chart area. calculate must run first: it writes a KDJ record onto every bar, reading
 * the previous bar's record as it goes, and the other methods read only those stored records.
 * updateRange writes mViceMaxData and mViceMinData into the KLineViewHandler, and drawIndicator
 * maps values to pixels with those bounds and the handler's mViceDataRatio, so the range must be
 * updated before drawing. param[0] is the RSV window length, param[1] and param[2] the smoothing
 * factors for K and D.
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

public class KdjIndicator2 extends BaseKIndicator {

    public KdjIndicator2(KIndexVo indexVo) {
        super(indexVo);
        colors = QuoteColorConfig.getInstance().kdjColors;
    }

    /**
     * Walks the bars in ascending order, because each bar's K and D are smoothed from the KDJ
     * already stored on the bar before it.
     */
    @Override
    public void calculate(List<KLineDataVo> listKData) {

        // Declared outside the loop and only assigned once the window is full, so every bar before
        // index param[0]-1 gets a KDJ of 0, 0, 0.
        double k = 0;
        double d = 0;
        double j = 0;

        for (int i = 0; i < listKData.size(); i++) {
            KLineDataVo kLineData = listKData.get(i);

            if (i >= this.indexVo.param[0] - 1) {

                double nClose = kLineData.getClose();// 第n日的收盘价
                // Both windows are the param[0] bars ending at and including bar i; with
                // param[0]=9 and i=10 that is bars 2 to 10.
                double minLow = minLow(listKData.subList(i - this.indexVo.param[0] + 1, i + 1));// n日内的最低价
                double maxHigh = maxHigh(listKData.subList(i - this.indexVo.param[0] + 1, i + 1));// n日内的最高价

                // RSV places the close within the window's low-high range on a 0-100 scale; when
                // high equals low the divisor becomes 1 instead of zero, so RSV is (close - low) *
                // 100.
                double rsv = ((nClose - minLow) / ((Double.compare(maxHigh, minLow) == 0) ? 1 : (maxHigh - minLow))) * 100;

                // The first full window seeds the previous K and D with 50. With params 9, 3, 3
                // and an RSV of 80 there: K = (2*50 + 80)/3 = 60, D = (2*50 + 60)/3 = 53.33, J =
                // 3*60 - 2*53.33 = 73.33.
                k = i == this.indexVo.param[0] - 1 ? 50 : listKData.get(i - 1).getKdj().getK();
                k = (((this.indexVo.param[1] - 1) * 1.0 * k) + 1.0 * rsv) / this.indexVo.param[1];

                d = i == this.indexVo.param[0] - 1 ? 50 : listKData.get(i - 1).getKdj().getD();
                // D is smoothed from the K just computed for this bar, so the K step must come
                // first.
                d = (((this.indexVo.param[2] - 1) * 1.0 * d) + 1.0 * k) / this.indexVo.param[2];

                j = 3 * k - 2 * d;

            }

            // Stored on every bar, warm-up bars included, because the next iteration reads it back
            // through getKdj().
            kLineData.setKdj(new KLineDataVo.KDJ(k, d, j));
        }
    }

    /**
     * 取区间内的最高价
     */
    private static double maxHigh(List<KLineDataVo> listKData) {
        // Returns 0 for a null or empty list; calculate passes a window of param[0] bars.
        double high = 0;
        if (null != listKData && !listKData.isEmpty()) {
            high = listKData.get(0).getHighPrice();// 取第一个最高值
            for (int i = 1; i < listKData.size(); i++) {
                high = Math.max(high, listKData.get(i).getHighPrice());
            }
        }
        return high;
    }

    /**
     * 取区间内的最低价
     */
    private static double minLow(List<KLineDataVo> listKData) {
        double low = 0;
        if (null != listKData && !listKData.isEmpty()) {
            low = listKData.get(0).getLowPrice();// 取第一个最低值
            for (int i = 1; i < listKData.size(); i++) {
                low = Math.min(low, listKData.get(i).getLowPrice());
            }
        }
        return low;
    }

    @Override
    public void updateRange(List<KLineDataVo> mListKData, KLineViewHandler handler) {
        // Seeds both bounds with the K of the first visible bar, then widens them over K, D and J
        // of up to mCandleNum bars from mPosition; warm-up bars contribute their stored zeros.
        handler.mViceMaxData = (float) mListKData.get(handler.mPosition).getKdj().getK();
        handler.mViceMinData = (float) mListKData.get(handler.mPosition).getKdj().getK();
        for (int i = handler.mPosition; i < mListKData.size() && i < handler.mCandleNum + handler.mPosition; i++) {
            KLineDataVo.KDJ data = mListKData.get(i).getKdj();
            handler.mViceMaxData = (float) Math.max(Math.max(handler.mViceMaxData, data.getK()), data.getD());
            handler.mViceMinData = (float) Math.min(Math.min(handler.mViceMinData, data.getK()), data.getD());
            handler.mViceMaxData = (float) Math.max(handler.mViceMaxData, data.getJ());
            handler.mViceMinData = (float) Math.min(handler.mViceMinData, data.getJ());
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> mListKData, KLineViewHandler handler) {
        handler.mViceColors = colors;
        handler.mPaint.setStrokeWidth(2f);
        int j = 0;
        // Stops one bar before the last visible or last available bar, since each segment joins
        // bar i to bar i+1.
        for (int i = handler.mPosition; i < mListKData.size() - 1 && i < handler.mCandleNum + handler.mPosition - 1; i++) {
            KLineDataVo KLineData = mListKData.get(i);
            // j counts drawn columns from the left edge; with border width 10, left 0 and spacing
            // 20, column 2 runs from x = 10 + 40 + 7.5 = 57.5 to 77.5.
            float startX = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * j + handler.mCandleSpacing * 0.75f / 2f;
            float stopX = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * (j + 1) + handler.mCandleSpacing * 0.75f / 2f;
            //绘制K
            if (i >= indexVo.param[0] - 1) {
                // Screen y grows downward, so the value's distance above mViceMinData, scaled by
                // mViceDataRatio, is subtracted from mViceChartBottom.
                float value1 = (float) (handler.mViceChartBottom - (KLineData.getKdj().getK() - handler.mViceMinData) * handler.mViceDataRatio);
                float value2 = (float) (handler.mViceChartBottom - (mListKData.get(i + 1).getKdj().getK() - handler.mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[0]);
                canvas.drawLine(startX, value1, stopX, value2, handler.mPaint);
            }

            //绘制D
            if (i >= indexVo.param[0] - 1) {
                float value1 = (float) (handler.mViceChartBottom - (KLineData.getKdj().getD() - handler.mViceMinData) * handler.mViceDataRatio);
                float value2 = (float) (handler.mViceChartBottom - (mListKData.get(i + 1).getKdj().getD() - handler.mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[1]);
                canvas.drawLine(startX, value1, stopX, value2, handler.mPaint);
            }

            if (i >= indexVo.param[0] - 1) {
                float value1 = (float) (handler.mViceChartBottom - (KLineData.getKdj().getJ() - handler.mViceMinData) * handler.mViceDataRatio);
                float value2 = (float) (handler.mViceChartBottom - (mListKData.get(i + 1).getKdj().getJ() - handler.mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[2]);
                canvas.drawLine(startX, value1, stopX, value2, handler.mPaint);
            }
            j++;
        }
    }

    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> mListKData, KLineViewHandler handler, int currentPosition, int numPrecision) {
        // Shows '--' for K, D and J until currentPosition reaches the first full window; the base
        // class then draws the labels set here.
        KLineDataVo.KDJ kdjData = mListKData.get(currentPosition).getKdj();
        labels = new String[]{
                "K:" + (currentPosition >= indexVo.param[0] - 1 ? FormatParser.getNumberFormat().format(kdjData.getK()) : "--") + "  ",
                "D:" + (currentPosition >= indexVo.param[0] - 1 ? FormatParser.getNumberFormat().format(kdjData.getD()) : "--") + "  ",
                "J:" + (currentPosition >= indexVo.param[0] - 1 ? FormatParser.getNumberFormat().format(kdjData.getJ()) : "--"),
        };
        super.drawLegend(context, canvas, mListKData, handler, currentPosition, numPrecision);
    }
}
