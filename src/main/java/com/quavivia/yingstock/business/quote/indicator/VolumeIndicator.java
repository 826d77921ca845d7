/*
 * Computes, for each bar, its volume and three simple moving averages of volume over the periods
 * in indexVo.param[0..2], then renders them in the sub-chart. updateRange sets the vertical data
 * range from the visible bars, drawIndicator paints one volume bar per visible candle coloured by
 * its rise or fall, and drawMaLines then joins the averages of neighbouring bars. calculate must
 * run on the list before the other methods, since they read each bar's VOL through getVol(). All
 * drawing goes through the shared handler's paint and geometry fields, so each step sets the paint
 * style and colour it needs before drawing.
 */
package com.quavivia.yingstock.business.quote.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.business.quote.views.KLineViewHandler;
import com.quavivia.yingstock.business.quote.vo.KChartConfigVo;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;

import java.util.List;

/**
 * <p>Title: VolumeIndicator</p>
 * <p>Description: K线 成交量 指标
 */
public class VolumeIndicator extends BaseKIndicator {


    public VolumeIndicator(KIndexVo indexVo) {
        super(indexVo);
        // These three colours are indexed 0..2 by drawMaLines, one per moving-average line.
        colors = QuoteColorConfig.getInstance().volumeColors;
    }

    @Override
    public void calculate(List<KLineDataVo> klineData) {

        // 三个周期的滑动窗口成交量之和
        double param1 = 0.0D;
        double param2 = 0.0D;
        double param3 = 0.0D;

        // Each running sum gains the current volume on every bar. Once it holds exactly N bars
        // (position >= N-1), its mean is taken and the oldest bar is subtracted, so after the next
        // addition it again spans N bars. Example with N=5: at position 4 the sum covers bars 0..4
        // and MA = sum/5; bar 0 is then removed, and at position 5 the sum covers bars 1..5.
        for (int position = 0; position < klineData.size(); position++) {

            KLineDataVo vo = klineData.get(position);

            param1 += vo.getVolume();
            param2 += vo.getVolume();
            param3 += vo.getVolume();

            // Bars before a period's first full window keep an average of 0.0; drawMaLines and
            // drawLegend skip them with the same position >= N-1 test.
            double param11 = 0.0D;
            double param22 = 0.0D;
            double param33 = 0.0D;

            if (position >= indexVo.param[0] - 1) {
                param11 = param1 / indexVo.param[0];
                param1 -= klineData.get(position - indexVo.param[0] + 1).getVolume();
            }

            if (position >= indexVo.param[1] - 1) {
                param22 = param2 / indexVo.param[1];
                param2 -= klineData.get(position - indexVo.param[1] + 1).getVolume();

            }
            if (position >= indexVo.param[2] - 1) {
                param33 = param3 / indexVo.param[2];
                param3 -= klineData.get(position - indexVo.param[2] + 1).getVolume();
            }

            // The averages are passed in param order; drawing reads them back through getMa5,
            // getMa10 and getMa20, paired with param[0], param[1] and param[2].
            vo.setVol(new KLineDataVo.VOL(klineData.get(position).getVolume(), param11, param22, param33));
        }


    }

    @Override
    public void updateRange(List<KLineDataVo> klineData, KLineViewHandler position) {
        // Needs mPosition to index an existing bar, because this first read is unguarded; the
        // floor is pinned at 0 so volume bars rise from the sub-chart bottom.
        position.mViceMaxData = (float) klineData.get(position.mPosition).getVol().getVolume();
        position.mViceMinData = 0;

        // Scans only the visible window, mPosition up to mPosition + mCandleNum - 1 and clipped at
        // the list end, raising the ceiling to each bar's VOL maximum.
        for (int n = position.mPosition; n < klineData.size() && n < position.mPosition + position.mCandleNum; n++) {
            position.mViceMaxData = (float) Math.max(klineData.get(n).getVol().getMax(), position.mViceMaxData);
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> klineData, KLineViewHandler handler) {

        // 根据收盘价柱子颜色
        int[] klineColors = QuoteColorConfig.getInstance().klineBarColors;
        // A null list or a start position past the last bar draws nothing, not even the average
        // lines.
        if (klineData == null) {
            return;
        }
        if (handler.mPosition >= klineData.size()) {
            return;
        }

        // NaN marks that no visible bar has been drawn yet; comparison starts from the first
        // visible bar, not from the bar before it.
        double lastClosePrice = Double.NaN; // 前一收盘价，用于比较涨跌情况

        KChartConfigVo cartConfig = KLineManager.getInstance().getChartConfig();
        for (int i = handler.mPosition, j = 0;
             i < klineData.size() && i < handler.mPosition + handler.mCandleNum;
             ++i, ++j) {
            KLineDataVo vo = klineData.get(i);
            double openPrice = vo.getOpen();
            double closePrice = vo.getClose();

            // Rising bars use colour 0, hollow when the yang style setting is 0 and filled
            // otherwise; falling bars are always filled with colour 1.
            if (closePrice > openPrice) {
                if (cartConfig.getKlineYangStyle() == 0) {
                    handler.mPaint.setStyle(Paint.Style.STROKE);//设置为空心
                } else {
                    handler.mPaint.setStyle(Paint.Style.FILL);//设置为实心
                }
                handler.mPaint.setColor(klineColors[0]);
            } else if (closePrice < openPrice) {
                handler.mPaint.setStyle(Paint.Style.FILL);
                handler.mPaint.setColor(klineColors[1]);
            } else { // 相等时
                // closePrice == openPrice 时, 和上一个对比
                if (Double.isNaN(lastClosePrice)) {
                    // The first visible bar has no earlier close, so its own close is used
                    // instead, which makes the test below succeed and treats a flat first bar as
                    // rising.
                    if (cartConfig.getKlineYangStyle() == 0) {
                        handler.mPaint.setStyle(Paint.Style.STROKE);//设置为空心
                    } else {
                        handler.mPaint.setStyle(Paint.Style.FILL);//设置为实心
                    }
                    handler.mPaint.setColor(klineColors[0]);
                    lastClosePrice = closePrice;
                }

                // A flat bar takes its direction from the previous visible close. For example, a
                // previous close of 10.2 and open = close = 10.0 gives 10.0 < 10.2, so the bar is
                // filled in colour 1; a close at 10.2 or above is drawn as rising.
                if (closePrice >= lastClosePrice) {
                    if (cartConfig.getKlineYangStyle() == 0) {
                        handler.mPaint.setStyle(Paint.Style.STROKE);//设置为空心
                    } else {
                        handler.mPaint.setStyle(Paint.Style.FILL);//设置为实心
                    }
                    handler.mPaint.setColor(klineColors[0]);
                } else {
                    handler.mPaint.setStyle(Paint.Style.FILL);
                    handler.mPaint.setColor(klineColors[1]);
                }
            }


            // Each candle slot is mCandleSpacing wide, and the bar fills its first three quarters.
            // With spacing 8 and j = 2, the bar runs from 16 to 22 past the left border, leaving a
            // gap of 2.
            float left = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * j;
            float right = handler.mBorderWidth + handler.mBorderLeft + (handler.mCandleSpacing * (j + 1) - handler.mCandleSpacing * 0.25f);
            // Height is the volume above mViceMinData scaled by mViceDataRatio, measured up from
            // mViceChartBottom because screen y grows downward.
            float top = (handler.mViceChartBottom - ((float) vo.getVol().getVolume() - handler.mViceMinData) * handler.mViceDataRatio);
            float bottom = handler.mViceChartBottom;
            canvas.drawRect(left, top, right, bottom, handler.mPaint);

            // Recorded after every bar so the next flat bar compares against this one.
            lastClosePrice = closePrice;
        }

        //绘制MA曲线
        drawMaLines(canvas, klineData, handler);
    }

    /**
     * Draws each average as segments from one bar's centre to the next bar's centre; the loop
     * stops one bar early because each segment reads position + 1.
     */
    private void drawMaLines(Canvas canvas, List<KLineDataVo> klineData, KLineViewHandler handler) {
        handler.mViceColors = colors;
        handler.mPaint.setStyle(Paint.Style.FILL);
        handler.mPaint.setStrokeWidth(2);

        for (int position = handler.mPosition, index = 0; position < klineData.size() - 1 && position < handler.mCandleNum + handler.mPosition - 1; position++, index++) {

            KLineDataVo vo = klineData.get(position);
            // Adding 0.75 * spacing / 2 puts x at the middle of the bar drawn by drawIndicator,
            // e.g. 3 past the slot start for spacing 8.
            float start = handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * index + handler.mCandleSpacing * 0.75f / 2f;
            float end = (handler.mBorderWidth + handler.mBorderLeft + handler.mCandleSpacing * (index + 1) + handler.mCandleSpacing * 0.75f / 2f);
            float startY1, stopY1;

            // A segment is drawn only from a bar with a full window (position >= N-1); the next
            // bar then also has one, so neither end uses the 0.0 placeholder.
            if (position >= indexVo.param[0] - 1) {
                startY1 = (float) (handler.mViceChartBottom - (vo.getVol().getMa5() - handler.mViceMinData) * handler.mViceDataRatio);
                stopY1 = (float) (handler.mViceChartBottom - (klineData.get(position + 1).getVol().getMa5() - handler.mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[0]);
                canvas.drawLine(start, startY1, end, stopY1, handler.mPaint);
            }

            if (position >= indexVo.param[1] - 1) {
                startY1 = (float) (handler.mViceChartBottom - (vo.getVol().getMa10() - handler.mViceMinData) * handler.mViceDataRatio);
                stopY1 = (float) (handler.mViceChartBottom - (klineData.get(position + 1).getVol().getMa10() - handler.mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[1]);
                canvas.drawLine(start, startY1, end, stopY1, handler.mPaint);
            }

            if (position >= indexVo.param[2] - 1) {
                startY1 = (float) (handler.mViceChartBottom - (vo.getVol().getMa20() - handler.mViceMinData) * handler.mViceDataRatio);
                stopY1 = (float) (handler.mViceChartBottom - (klineData.get(position + 1).getVol().getMa20() - handler.mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[2]);
                canvas.drawLine(start, startY1, end, stopY1, handler.mPaint);
            }
        }
    }

    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> klineData, KLineViewHandler point, int position, int count) {
        // Each label shows the average at the given position, or "--" when fewer than N bars end
        // there; the first two labels end with two spaces and the last with none.
        labels = new String[3];
        labels[0] = "MA" + indexVo.param[0] + ":" + (position >= indexVo.param[0] - 1 ? FormatParser.round2StringWithWan(klineData.get(position).getVol().getMa5(), 2, false) : "--") + "  ";
        labels[1] = "MA" + indexVo.param[1] + ":" + (position >= indexVo.param[1] - 1 ? FormatParser.round2StringWithWan(klineData.get(position).getVol().getMa10(), 2, false) : "--") + "  ";
        labels[2] = "MA" + indexVo.param[2] + ":" + (position >= indexVo.param[2] - 1 ? FormatParser.round2StringWithWan(klineData.get(position).getVol().getMa20(), 2, false) : "--");

        // The base class draws the labels set above.
        super.drawLegend(context, canvas, klineData, point, position, count);
    }
}
