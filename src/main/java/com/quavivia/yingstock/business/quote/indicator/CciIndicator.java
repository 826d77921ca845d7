/*
 * Computes the commodity channel index from each bar's typical price (the mean of high, low and
 * close) and draws it as one line on the secondary chart. calculate stores a CCI value on every
 * bar, and updateRange, drawIndicator and drawLegend read those stored values, so it runs first.
 * param[0] is the window length.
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

public class CciIndicator extends BaseKIndicator {

    public CciIndicator(KIndexVo param) {
        super(param);
        this.colors = QuoteColorConfig.getInstance().brColors;
    }

    @Override
    public void calculate(List<KLineDataVo> source) {

        double sumTypePrice = 0;
        double tp = 0;
        double ma = 0;
        double mad = 0;
        // cci starts at 0 and is overwritten only once a full window exists, so the first
        // param[0]-1 bars store 0, not NaN, and updateRange includes them in its bounds.
        double cci = 0;
        for (int i = 0; i < source.size(); i++) {
            KLineDataVo lineData = source.get(i);
            tp = (lineData.getHighPrice() + lineData.getLowPrice() + lineData.getClose()) / 3;
            sumTypePrice += tp;
            if (i >= indexVo.param[0] - 1) {
                ma = sumTypePrice / indexVo.param[0];
                // The oldest typical price is removed right after ma is taken, leaving param[0]-1
                // entries for the next bar; the deviation loop below recomputes typical prices and
                // does not use this sum.
                sumTypePrice -= (source.get(i - indexVo.param[0] + 1).getHighPrice() + source.get(i - indexVo.param[0] + 1).getLowPrice() + source.get(i - indexVo.param[0] + 1).getClose()) / 3;
                double sum = 0;
                for (int j = i - indexVo.param[0] + 1; j < i + 1; j++) {
                    sum += Math.abs((source.get(j).getHighPrice() + source.get(j).getLowPrice() + source.get(j).getClose()) / 3 - ma);
                }
                mad = sum / indexVo.param[0];
                // A zero mean deviation means every typical price in the window equals ma, so 0 is
                // stored instead of dividing by zero. Multiplying by 200/3 is dividing by 0.015.
                // Example with param[0]=3 and typical prices 9, 10, 14: ma=11, mad=(2+1+3)/3=2,
                // cci=3*200/3/2=100.
                if (Double.compare(mad, 0) == 0) {
                    cci = 0;
                } else {
                    // CCI = (TP - MA) / (0.015 * MD)
                    cci = (tp - ma) * 200 / 3 / mad;
                }
            }
            lineData.setCci(new KLineDataVo.CCI(cci));
        }
    }

    @Override
    public void updateRange(List<KLineDataVo> source, KLineViewHandler viewHandler) {
        // The secondary range starts from the first visible bar's value and expands over the
        // visible window.
        viewHandler.mViceMaxData = (float) (source.get(viewHandler.mPosition).getCci().getCci());
        viewHandler.mViceMinData = viewHandler.mViceMaxData;

        for (int i = viewHandler.mPosition; i < source.size()
                && i < viewHandler.mCandleNum+viewHandler.mPosition; i++) {
            KLineDataVo.CCI cci = source.get(i).getCci();
            viewHandler.mViceMaxData = (float) Math.max(viewHandler.mViceMaxData, cci.getCci());
            viewHandler.mViceMinData = (float) Math.min(viewHandler.mViceMinData, cci.getCci());
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> source, KLineViewHandler viewHandler) {
        float x0 = 0, x1 = 0;
        viewHandler.mViceColors = this.colors;
        viewHandler.mPaint.setStrokeWidth(2);
        // Both limits stop one bar early because each segment also reads bar i+1.
        for (int i = viewHandler.mPosition, j = 0; i < source.size()-1 && i < viewHandler.mPosition+ viewHandler.mCandleNum-1; i++, j++) {
            KLineDataVo data = source.get(i);

            x0 = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (j) +
                    (viewHandler.mCandleSpacing * 0.75f) / 2;
            x1 = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (j + 1) +
                    (viewHandler.mCandleSpacing * 0.75f) / 2;

            if (i >= indexVo.param[0] - 1) {
                float x0Y0 = (float) (viewHandler.mViceChartBottom - (data.getCci().getCci() - viewHandler.mViceMinData) *
                        viewHandler.mViceDataRatio);
                float x1Y0 = (float) (viewHandler.mViceChartBottom - (source.get(i + 1).getCci().getCci() - viewHandler.mViceMinData) *
                        viewHandler.mViceDataRatio);
                viewHandler.mPaint.setColor(this.colors[0]);
                canvas.drawLine(x0, x0Y0, x1, x1Y0, viewHandler.mPaint);
            }
        }
    }

    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> source, KLineViewHandler viewHandler, int position, int priceDecimal) {
        // CCI uses the shared number format rather than priceDecimal, and shows "--" before the
        // first full window.
        labels = new String[]{"CCI:" + (position >= indexVo.param[0] - 1 ? FormatParser.getNumberFormat().format(source.get(position).getCci().getCci()) : "--")};
        super.drawLegend(context, canvas, source, viewHandler, position, priceDecimal);
    }
}
