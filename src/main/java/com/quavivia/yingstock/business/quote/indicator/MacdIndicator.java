/*
 * Computes MACD from the close: two exponential averages of lengths param[0] and param[1], their
 * difference DIFF, its smoothed signal DEA of length param[2], and a bar value of 2 × (DIFF −
 * DEA), stored on each bar. calculate must run before the rest, and updateRange sets the handler's
 * secondary-chart bounds that drawIndicator then uses to map values to pixels. drawIndicator draws
 * the histogram bars in one pass and the DIFF and DEA lines in a second, and drawLegend labels the
 * bar at currentPosition.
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

public class MacdIndicator extends BaseKIndicator {

    public MacdIndicator(KIndexVo indexVo) {
        super(indexVo);
        colors = QuoteColorConfig.getInstance().macdColors;
    }

    @Override
    public void calculate(List<KLineDataVo> listKData) {
        //计算MACD指标

        double diffSum = 0;

        // macdYd only carries the freshly computed EMA into ema12 or ema26; the running state
        // lives in ema12, ema26, dea and diffSum.
        double ema12 = 0;
        double macdYd = 0;
        double ema26 = 0;

        double close = 0;

        double dif = 0;
        double dea = 0;
        double macd = 0;

        for (int i = 0; i < listKData.size(); i++) {
            KLineDataVo kLineData = listKData.get(i);

            // Cumulative sum of all closes, never reduced; it is only read on the bar where each
            // EMA is seeded.
            close += kLineData.getClose();

            if (i == indexVo.param[0] - 1) {
                // The first EMA value is the plain average of the first param[0] closes.
                ema12 = close / indexVo.param[0];
                macdYd = ema12;
            } else if (i > indexVo.param[0] - 1) {
                // Example with param[0]=12: a previous EMA of 10 and a close of 13 give (11*10 +
                // 2*13)/13 = 136/13 ≈ 10.46.
                macdYd = (((indexVo.param[0] - 1) * ema12) + 2.0 * kLineData.getClose()) / (indexVo.param[0] + 1); // 今日EMA（12） = 上一个交易日EMA（12）x 11 / 13 + 今日收盘价x 2 / 13；
                ema12 = macdYd;
            }

            if (i == indexVo.param[1] - 1) {
                ema26 = close / indexVo.param[1];
                macdYd = ema26;
            } else if (i > indexVo.param[1] - 1) {
                macdYd = (((indexVo.param[1] - 1) * ema26) + 2.0 * kLineData.getClose()) / (indexVo.param[1] + 1);// 今日EMA（26） = 上一个交易日EMA（26）x 25 / 27 + 今日收盘价x 2 / 27；
                ema26 = macdYd;
            }

            if (i >= indexVo.param[1] - 1) {
                // DIFF starts at the bar where the longer EMA is seeded; before that dif keeps 0.
                dif = ema12 - ema26;// 今日DIF = 今日EMA（12） - 今日EMA（26）；
                diffSum += dif;

                // On this bar diffSum holds exactly param[2] DIFF values, from index param[1]-1 to
                // here, so DEA is seeded with their average; with params 12, 26, 9 that is bar 33
                // averaging bars 25 to 33.
                if (i == indexVo.param[1] - 1 + indexVo.param[2] - 1) {
                    //当天DEA是前面区间的均值
                    dea = diffSum / indexVo.param[2];
                    macd = (dif - dea) * 2.0;// BAR = 2 × (DIFF - DEA)
                } else if (i > indexVo.param[1] - 1 + indexVo.param[2] - 1) {
                    dea = (((indexVo.param[2] - 1) * dea) + 2 * dif) / (indexVo.param[2] + 1);// 今日DEA = （上一个交易日DEA x 8 + 今日DIF x 2）/ 10；
                    macd = (dif - dea) * 2.0;// BAR = 2 × (DIFF - DEA)
                }
            }

            // Stored on every bar; DEA and the bar value stay 0 until bar param[1]+param[2]-2.
            kLineData.setMacd(new KLineDataVo.MACD(dif, dea, macd));
        }
    }

    @Override
    public void updateRange(List<KLineDataVo> mListKData, KLineViewHandler handler) {
        // Seeds the bounds with the first visible DIFF, then widens them with each visible bar's
        // MACD getMax and getMin.
        handler.mViceMaxData = (float) mListKData.get(handler.mPosition).getMacd().getDiff();
        handler.mViceMinData = (float) mListKData.get(handler.mPosition).getMacd().getDiff();
        for (int i = handler.mPosition; i < mListKData.size() && i < handler.mPosition + handler.mCandleNum; i++) {
            handler.mViceMaxData = (float) Math.max(handler.mViceMaxData, mListKData.get(i).getMacd().getMax());
            handler.mViceMinData = (float) Math.min(handler.mViceMinData, mListKData.get(i).getMacd().getMin());
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> mListKData, KLineViewHandler handler) {
        int[] upDownBarColors = QuoteColorConfig.getInstance().upDownBarColors;
        handler.mViceColors = colors;
        handler.mPaint.setStyle(Paint.Style.FILL);
        handler.mPaint.setStrokeWidth(2f);
        int j = 0;
        // Histogram pass: covers every visible bar including the last, since a bar needs no
        // neighbour; each is a vertical line at the column's x from the zero level to the bar
        // value.
        for (int i = handler.mPosition; i < mListKData.size() && i < handler.mPosition + handler.mCandleNum; i++) {
            KLineDataVo KLineData = mListKData.get(i);
            float startX = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * j + handler.mCandleSpacing * 0.75f / 2f;
            if (i >= indexVo.param[1] - 1 + indexVo.param[2] - 1) {
                float value = (float) (handler.mViceChartBottom - (KLineData.getMacd().getMacd() - handler.mViceMinData) * handler.mViceDataRatio);
                float value2 = handler.mViceChartBottom - (0 - handler.mViceMinData) * handler.mViceDataRatio;
                // A smaller y is higher on screen, so a bar above the zero line takes
                // upDownBarColors[0] and one at or below it upDownBarColors[1].
                if (value < value2) {
                    handler.mPaint.setColor(upDownBarColors[0]);
                } else {
                    handler.mPaint.setColor(upDownBarColors[1]);
                }
                canvas.drawLine(startX, value2, startX, value, handler.mPaint);
            }
            j++;
        }

        //绘制指标线
        j = 0;
        // Line pass stops one bar early, as each segment joins bar i to i+1; DIFF starts at
        // param[1]-1 and DEA later, at param[1]+param[2]-2.
        for (int i = handler.mPosition; i < mListKData.size() - 1 && i < handler.mPosition + handler.mCandleNum - 1; i++) {
            KLineDataVo KLineData = mListKData.get(i);
            float startX = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * j + handler.mCandleSpacing * 0.75f / 2f;
            float stopX = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * (j + 1) + handler.mCandleSpacing * 0.75f / 2f;

            //绘制diff
            if (i >= indexVo.param[1] - 1) {
                float value1 = (float) (handler.mViceChartBottom - (KLineData.getMacd().getDiff() - handler.mViceMinData) * handler.mViceDataRatio);
                float value2 = (float) (handler.mViceChartBottom - (mListKData.get(i + 1).getMacd().getDiff() - handler.mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[0]);
                canvas.drawLine(startX, value1, stopX, value2, handler.mPaint);
            }

            //绘制dea
            if (i >= indexVo.param[1] - 1 + indexVo.param[2] - 1) {
                float value1 = (float) (handler.mViceChartBottom - (KLineData.getMacd().getDea() - handler.mViceMinData) * handler.mViceDataRatio);
                float value2 = (float) (handler.mViceChartBottom - (mListKData.get(i + 1).getMacd().getDea() - handler.mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[1]);
                canvas.drawLine(startX, value1, stopX, value2, handler.mPaint);
            }

            j++;
        }
    }

    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> mListKData, KLineViewHandler handler, int currentPosition, int numPrecision) {
        // Thresholds match calculate: DIFF is shown from param[1]-1, DEA and MACD from
        // param[1]+param[2]-2, otherwise '--'.
        labels = new String[]{
                "DIFF:" + (currentPosition >= indexVo.param[1] - 1 ? FormatParser.getNumberFormat().format(mListKData.get(currentPosition).getMacd().getDiff()) : "--")+"  ",
                "DEA:" + (currentPosition >= indexVo.param[1] - 1 + indexVo.param[2] - 1 ? FormatParser.getNumberFormat().format(mListKData.get(currentPosition).getMacd().getDea()) : "--")+"  ",
                "MACD:" + (currentPosition >= indexVo.param[1] - 1 + indexVo.param[2] - 1 ? FormatParser.getNumberFormat().format(mListKData.get(currentPosition).getMacd().getMacd()) : "--")};
        super.drawLegend(context, canvas, mListKData, handler, currentPosition, numPrecision);
    }
}
