/*
 * Computes a CR momentum line and three delayed moving averages of it, then draws them on the
 * secondary chart. Each bar's CR compares how far highs rose and lows fell against the previous
 * bar's typical price, summed over param[0] bars; param[1] to param[3] set the three averages.
 * calculate stores a CR value on every bar and reads CR values it stored earlier in the same pass.
 * updateRange, drawIndicator and drawLegend read the stored values, so calculate runs first, and
 * computePeriods must run before the period fields are used.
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

public class CrIndicator extends BaseKIndicator {

    /**
     * Look-back lengths derived from param[1] to param[3] by computePeriods; each average first
     * appears at bar param[0] + its period.
     */
    private int ma1Period;
    private int ma2Period;
    private int ma3Period;

    public CrIndicator(KIndexVo param) {
        super(param);
        this.colors = QuoteColorConfig.getInstance().fiveLineColors;
        this.computePeriods();
    }

    // MA delay period: X / 2.5 + 1 + X - 1, truncated to int
    public void computePeriods(){
        // This equals X * 1.4 before truncation; X=10 gives 10/2.5 + 10 = 14, and X=5 gives 7.
        ma1Period = (int) ((indexVo.param[1] / 2.5d) + 1 + indexVo.param[1] - 1);
        ma2Period = (int) ((indexVo.param[2] / 2.5d) + 1 + indexVo.param[2] - 1);
        ma3Period = (int) ((indexVo.param[3] / 2.5d) + 1 + indexVo.param[3] - 1);

    }

    @Override
    public void calculate(List<KLineDataVo> source) {
        // Recomputed so the periods match the current param values before the loop uses them.
        this.computePeriods();

        // The values start as NaN, so bars before each line's first full window store NaN
        // placeholders.
        double curCr = Double.NaN;
        double curMa1 = Double.NaN;
        double curMa2 = Double.NaN;
        double curMa3 = Double.NaN;

        double ma = 0;

        double sma1 = 0;
        double sma2 = 0;
        double sma3 = 0;

        double preTp;
        double h = 0;
        double l = 0;

        for (int i = 0; i < source.size(); i++) {
            KLineDataVo data = source.get(i);
            // Bar 0 has no previous bar, so h and l collect only bars 1 onward: each bar adds how
            // far its high rose above, and its low fell below, the previous typical price.
            if (i > 0) {
                preTp = (source.get(i - 1).getHighPrice() +
                        source.get(i - 1).getLowPrice() +
                        source.get(i - 1).getClose()) / 3;
                h += Math.max(0, data.getHighPrice() - preTp);
                l += Math.max(0, preTp - data.getLowPrice());

                if (i >= indexVo.param[0]) {
                    // Infinity (l = 0, h > 0) and a 0/0 result are both reset to 0.
                    curCr = (h / l) * 100;
                    if(Double.isInfinite(curCr) || Double.isNaN(curCr)){
                        curCr = 0;
                    }
                    sma1 += curCr;
                    sma2 += curCr;
                    sma3 += curCr;
                    ma =(source.get(i - indexVo.param[0]).getHighPrice() +
                            source.get(i - indexVo.param[0]).getLowPrice() +
                            source.get(i - indexVo.param[0]).getClose()) / 3;

                    // This removes bar i-param[0]+1's contribution, which was measured against bar
                    // i-param[0]'s typical price, so h and l hold exactly param[0] contributions
                    // once the next bar is added. With param[0]=3, at i=3 they hold bars 1 to 3,
                    // the CR is taken, and then bar 1 is removed.
                    h -= Math.max(0, source.get(i - indexVo.param[0] + 1).getHighPrice() - ma);
                    l -= Math.max(0, ma - source.get(i - indexVo.param[0] + 1).getLowPrice());
                    // Here sma1 holds the last ma1Period+1 CR values. Subtracting the newest
                    // ma1Period-param[1]+1 of them leaves param[1] values, so curMa1 is a
                    // param[1]-bar average shifted back; with param[1]=10 and ma1Period=14 it
                    // averages bars i-14 to i-5. sumCr reads bars up to i-1, whose CR is already
                    // stored, and curCr covers bar i, which is stored only at the end of this
                    // iteration.
                    if(i >= indexVo.param[0] + ma1Period){
                        curMa1 = (sma1 - (sumCr(source.subList(i - (ma1Period - indexVo.param[1]), i)) + curCr)) / indexVo.param[1];
                        // Dropping the oldest value leaves ma1Period values until the next bar's
                        // CR is added.
                        sma1 -= source.get(i - ma1Period).getCr().getCr();
                    }

                    // Same scheme as the first average, using param[2] and ma2Period.
                    if(i >= indexVo.param[0] + ma2Period){
                        curMa2 = (sma2 - (sumCr(source.subList(i - (ma2Period - indexVo.param[2]), i)) + curCr)) / indexVo.param[2];
                        sma2 -= source.get(i - ma2Period).getCr().getCr();
                    }

                    if(i >= indexVo.param[0] + ma3Period){
                        curMa3 = (sma3 - (sumCr(source.subList(i - (ma3Period - indexVo.param[3]), i))+ curCr)) / indexVo.param[3];
                        sma3 -= source.get(i - ma3Period).getCr().getCr();
                    }

                }
            }
            data.setCr(new KLineDataVo.CR(curCr, curMa1, curMa2, curMa3));
        }
    }

    /**
     * Sums the stored CR of the given bars. A null or empty list gives 0, which calculate hits
     * when a period equals its parameter, as with param[1]=2, where ma1Period is also 2.
     */
    public double sumCr(List<KLineDataVo> datas){
        double sum = 0;
        if(datas != null && !datas.isEmpty()){
            for (int i = 0; i < datas.size(); i++) {
                sum += datas.get(i).getCr().getCr();
            }
        }
        return sum;
    }

    @Override
    public void updateRange(List<KLineDataVo> source, KLineViewHandler viewHandler) {
        // The start value is NaN when mPosition is below param[0], since those bars store NaN.
        viewHandler.mViceMaxData = (float) (source.get(viewHandler.mPosition).getCr().getCr());
        viewHandler.mViceMinData = viewHandler.mViceMaxData;
        for (int i = viewHandler.mPosition; i < source.size() &&
                i < viewHandler.mCandleNum+viewHandler.mPosition; i++) {
            viewHandler.mViceMaxData = (float) KLineDataVo.CR.max(viewHandler.mViceMaxData, source.get(i).getCr().getMax());
            viewHandler.mViceMinData = (float) KLineDataVo.CR.min(viewHandler.mViceMinData, source.get(i).getCr().getMin());
        }

        // Either bound that is still NaN after the loop falls back to 0.
        if(Double.isNaN(viewHandler.mViceMaxData)){
            viewHandler.mViceMaxData = 0;
        }

        if(Double.isNaN(viewHandler.mViceMinData)){
            viewHandler.mViceMinData = 0;
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> source, KLineViewHandler viewHandler) {
        float x0 = 0, x1 = 0;
        viewHandler.mViceColors = this.colors;
        viewHandler.mPaint.setStrokeWidth(2);

        // Segments read bar i+1, so the loop ends one bar before both the last visible bar and the
        // end of the list.
        for (int i = viewHandler.mPosition, j = 0; i < source.size()-1 && i < viewHandler.mCandleNum+viewHandler.mPosition -1; i++, j++) {
            KLineDataVo data = source.get(i);

            x0 = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (j) +
                    (viewHandler.mCandleSpacing * 0.75f) / 2;
            x1 = viewHandler.mBorderWidth + viewHandler.mBorderLeft + viewHandler.mCandleSpacing * (j + 1) +
                    (viewHandler.mCandleSpacing * 0.75f) / 2;
            // Each line starts at the bar where calculate first stores a real value for it, using
            // the same thresholds.
            if (i >= indexVo.param[0]) {
                float x0Y0 = (float) (viewHandler.mViceChartBottom - (data.getCr().getCr() - viewHandler.mViceMinData) *
                        viewHandler.mViceDataRatio);
                float x1Y0 = (float) (viewHandler.mViceChartBottom - (source.get(i + 1).getCr().getCr() - viewHandler.mViceMinData) *
                        viewHandler.mViceDataRatio);

                viewHandler.mPaint.setColor(this.colors[0]);
                canvas.drawLine(x0, x0Y0, x1, x1Y0, viewHandler.mPaint);
            }

            if (i >= indexVo.param[0] + ma1Period) {
                float x0Y0 = (float) (viewHandler.mViceChartBottom - (data.getCr().getMa1() - viewHandler.mViceMinData) *
                        viewHandler.mViceDataRatio);
                float x1Y0 = (float) (viewHandler.mViceChartBottom - (source.get(i + 1).getCr().getMa1() - viewHandler.mViceMinData) *
                        viewHandler.mViceDataRatio);

                viewHandler.mPaint.setColor(this.colors[1]);
                canvas.drawLine(x0, x0Y0, x1, x1Y0, viewHandler.mPaint);
            }

            if (i >= indexVo.param[0] + ma2Period) {
                float x0Y0 = (float) (viewHandler.mViceChartBottom - (data.getCr().getMa2() - viewHandler.mViceMinData) *
                        viewHandler.mViceDataRatio);
                float x1Y0 = (float) (viewHandler.mViceChartBottom - (source.get(i + 1).getCr().getMa2() - viewHandler.mViceMinData) *
                        viewHandler.mViceDataRatio);

                viewHandler.mPaint.setColor(this.colors[2]);
                canvas.drawLine(x0, x0Y0, x1, x1Y0, viewHandler.mPaint);
            }

            if (i >= indexVo.param[0] + ma3Period) {
                float x0Y0 = (float) (viewHandler.mViceChartBottom - (data.getCr().getMa3() - viewHandler.mViceMinData) *
                        viewHandler.mViceDataRatio);
                float x1Y0 = (float) (viewHandler.mViceChartBottom - (source.get(i + 1).getCr().getMa3() - viewHandler.mViceMinData) *
                        viewHandler.mViceDataRatio);

                viewHandler.mPaint.setColor(this.colors[3]);
                canvas.drawLine(x0, x0Y0, x1, x1Y0, viewHandler.mPaint);
            }
        }
    }

    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> source, KLineViewHandler viewHandler, int position, int priceDecimal) {
        // These thresholds decide between a value and "--"; values use the shared number format,
        // not priceDecimal.
        labels = new String[]{"CR:" + (position >= indexVo.param[0] ? FormatParser.getNumberFormat().format(source.get(position).getCr().getCr()) : "--") + "  ",
                "MA1:" + (position >= indexVo.param[0] + ma1Period ? FormatParser.getNumberFormat().format(source.get(position).getCr().getMa1()) : "--") + "  ",
                "MA2:" + (position >= indexVo.param[0] + ma2Period ? FormatParser.getNumberFormat().format(source.get(position).getCr().getMa2()) : "--") + "  ",
                "MA3:" + (position >= indexVo.param[0] + ma3Period ? FormatParser.getNumberFormat().format(source.get(position).getCr().getMa3()) : "--")
        };
        super.drawLegend(context, canvas, source, viewHandler, position, priceDecimal);
    }
}
