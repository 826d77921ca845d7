/*
 * Computes the DMI indicator (PDI, MDI, ADX and ADXR) for a list of K-line bars and draws it as up
 * to four lines in the secondary chart. calculate stores a DMI object on every bar, and
 * updateRange, drawIndicator and drawLegend read it back, so calculate must run first.
 * drawIndicator maps values with the min and max that updateRange sets. indexVo.param[0] is the
 * window for PDI and MDI, and param[1] is both the ADX window and the lag used for ADXR. Each line
 * starts only after its warm-up, and the same thresholds decide drawing and the legend's "--".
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
 * description: 动向指标
 */
public class DmiIndicator extends BaseKIndicator {

    /**
     * Uses the four-line palette: colors[0] to colors[3] paint PDI, MDI, ADX and ADXR.
     */
    public DmiIndicator(KIndexVo indexVo) {
        super(indexVo);
        this.colors = QuoteColorConfig.getInstance().fourLineColors;
    }

    /**
     * 计算 PDI、MDI、ADX、ADXR
     *
     * @param mDatas 原始数据
     */
    @Override
    public void calculate(List<KLineDataVo> mDatas) {

        // tr, dmp and dmm get one entry per bar from index 1 and are trimmed from the front, so
        // they act as sliding windows; dx and adx do the same for the smoothing steps.
        List<Double> tr = new ArrayList<>();
        List<Double> dmp = new ArrayList<>();
        List<Double> dmm = new ArrayList<>();
        List<Double> dx = new ArrayList<>();
        List<Double> adx = new ArrayList<>();

        // The outputs carry over between bars: each stays 0 until its window fills, and after that
        // each bar gets the value computed for it.
        double pdmv = 0;
        double mdmv = 0;
        double adxv = 0;
        double adxrv = 0;
        Double zeroValue = 0d;
        for (int index = 0; index < mDatas.size(); index++) {
            KLineDataVo data = mDatas.get(index);
            // Bar 0 has no previous bar, so it only receives DMI(0, 0, 0, 0).
            if (index > 0) {
                double lastClose = mDatas.get(index - 1).getClose();
                double upMove = data.getHighPrice() - mDatas.get(index - 1).getHighPrice();
                double downMove = mDatas.get(index - 1).getLowPrice() - data.getLowPrice();

                // True range is the largest of high minus low, the absolute gap between high and
                // previous close, and previous close less low; for example H 12, L 10 and previous
                // close 9 give max(2, 3, -1) = 3.
                double trv = Math.max((data.getHighPrice() - data.getLowPrice()),
                        Math.max(Math.abs(data.getHighPrice() - lastClose),
                                Math.abs(lastClose) - data.getLowPrice()));

                tr.add(trv);

                // Only the larger positive move counts; on a tie, or when neither move is
                // positive, both directional values are 0.
                if (upMove > 0 && upMove > downMove) {
                    dmp.add(upMove);
                } else {
                    dmp.add(zeroValue);
                }
                if (downMove > 0 && downMove > upMove) {
                    dmm.add(downMove);
                } else {
                    dmm.add(zeroValue);
                }

                // At index param[0] the lists hold exactly param[0] entries (bars 1..param[0]);
                // after summing, the oldest entry is removed so the next add restores a full
                // window.
                if (index >= indexVo.param[0]) {
                    double trcount = 0;
                    double pdmcount = 0;
                    double mdmcount = 0;

                    for (int j = 0; j < tr.size(); j++) {
                        trcount += tr.get(j);
                        pdmcount += dmp.get(j);
                        mdmcount += dmm.get(j);
                    }
                    tr.remove(0);
                    dmp.remove(0);
                    dmm.remove(0);

                    // PDI and MDI are the directional sums as a percentage of the summed true
                    // range; a zero range gives 0 instead of a division by zero.
                    pdmv = trcount == 0 ? 0 : (pdmcount * 100) / trcount;
                    mdmv = trcount == 0 ? 0 : (mdmcount * 100) / trcount;

                    // When PDI and MDI are both 0 this is 0/0, which yields NaN and is replaced by
                    // 0.
                    double dxvv = (Math.abs(mdmv - pdmv) / (mdmv + pdmv)) * 100;
                    if (Double.isNaN(dxvv)) {
                        dxvv = 0;
                    }
                    dx.add(dxvv);
                    // ADX is the plain average of the last param[1] DX values; with param {14, 6},
                    // DX starts at index 14 and the first ADX is at index 19, averaging the DX of
                    // bars 14..19.
                    if (index >= indexVo.param[0] + indexVo.param[1] - 1) {
                        double adxtotal = 0;
                        for (int k = 0; k < dx.size(); k++) {
                            adxtotal += dx.get(k);
                        }
                        adxv = adxtotal / indexVo.param[1];
                        dx.remove(0);

                        adx.add(adxv);
                        // Here adx holds param[1] + 1 values, so ADXR averages the current ADX
                        // with the one param[1] bars back; with {14, 6} the first ADXR is at index
                        // 25 and uses the ADX of bars 19 and 25. Removing the head keeps the lag
                        // fixed.
                        if (index >= indexVo.param[0] + indexVo.param[1] - 1 + indexVo.param[1]) {

                            adxrv = (adx.get(0) + 0 + adx.get(adx.size() - 1)) / 2;
                            adx.remove(0);
                        }
                    }
                }
            }

            // A new DMI object is stored on every bar, so every index has one once calculate
            // finishes.
            data.setDmi(new KLineDataVo.DMI(pdmv, mdmv, adxv, adxrv));
        }
    }

    /**
     * 根据当前屏K线数据更新坐标系最大值、最小值
     *
     * @param mDatas  k线数据
     * @param handler 坐标系数据
     */
    @Override
    public void updateRange(List<KLineDataVo> mDatas, KLineViewHandler handler) {
        // Seeds both bounds with the first visible bar's PDI, then widens them by each visible
        // bar's getMax and getMin, stopping after mCandleNum bars or at the end of the list.
        handler.mViceMaxData = (float) mDatas.get(handler.mPosition).getDmi().getPdi();
        handler.mViceMinData = handler.mViceMaxData;
        for (int i = handler.mPosition; i < mDatas.size()
                && i < handler.mPosition + handler.mCandleNum; i++) {
            handler.mViceMaxData = (float) Math.max(
                    handler.mViceMaxData, mDatas.get(i).getDmi().getMax());

            handler.mViceMinData = (float) Math.min(
                    handler.mViceMinData, mDatas.get(i).getDmi().getMin());
        }
    }

    /**
     * 绘制 PDI、MDI、ADX、ADXR 四条线
     */
    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> mDatas, KLineViewHandler handler) {
        handler.mViceColors = this.colors;
        handler.mPaint.setStrokeWidth(2);
        // Each pass draws segments from bar i to i + 1, so it stops one bar short of both the list
        // end and the visible window; n counts columns within the window.
        for (int i = handler.mPosition, n = 0;
             i < mDatas.size() - 1 && i < handler.mPosition + handler.mCandleNum - 1; i++) {
            KLineDataVo data = mDatas.get(i);
            // Start and end x are columns n and n + 1 of the window, each offset by 0.375 of a
            // candle spacing.
            float leftStartX = handler.mBorderLeft + handler.mBorderWidth
                    + handler.mCandleSpacing * (n++) + handler.mCandleSpacing * 0.75f / 2;
            float rightStopX = handler.mBorderLeft + handler.mBorderWidth
                    + handler.mCandleSpacing * (n) + handler.mCandleSpacing * 0.75f / 2;
            // PDI and MDI are drawn from index param[0], the first bar for which calculate gives
            // them real values.
            if (i >= indexVo.param[0]) {
                // A value equal to mViceMinData maps to mViceChartBottom, and larger values move
                // up by mViceDataRatio pixels per unit.
                float leftStartYPdi = (float) (handler.mViceChartBottom - (data.getDmi().getPdi()
                        - handler.mViceMinData) * handler.mViceDataRatio);
                float rightStopYPdi = (float) (handler.mViceChartBottom - (mDatas.get(i + 1).getDmi()
                        .getPdi() - handler.mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[0]);
                canvas.drawLine(leftStartX, leftStartYPdi, rightStopX, rightStopYPdi, handler.mPaint);
                float leftStartYMdi = (float) (handler.mViceChartBottom - (data.getDmi().getMdi()
                        - handler.mViceMinData) * handler.mViceDataRatio);
                float rightStopYMdi = (float) (handler.mViceChartBottom - (mDatas.get(i + 1).getDmi()
                        .getMdi() - handler.mViceMinData) * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[1]);
                canvas.drawLine(leftStartX, leftStartYMdi, rightStopX, rightStopYMdi, handler.mPaint);

                // ADX starts at param[0] + param[1] - 1 and ADXR starts param[1] bars later,
                // matching the thresholds in calculate.
                if (i >= indexVo.param[0] + indexVo.param[1] - 1) {
                    float leftStartYAdx = (float) (handler.mViceChartBottom - (data.getDmi().getAdx()
                            - handler.mViceMinData) * handler.mViceDataRatio);
                    float rightStopYAdx = (float) (handler.mViceChartBottom - (mDatas.get(i + 1).getDmi()
                            .getAdx() - handler.mViceMinData) * handler.mViceDataRatio);
                    handler.mPaint.setColor(colors[2]);
                    canvas.drawLine(leftStartX, leftStartYAdx, rightStopX, rightStopYAdx, handler.mPaint);
                    if (i >= indexVo.param[0] + indexVo.param[1] - 1 + indexVo.param[1]) {
                        float leftStartYAdxr = (float) (handler.mViceChartBottom - (data.getDmi().getAdxr()
                                - handler.mViceMinData) * handler.mViceDataRatio);
                        float rightStopYAdxr = (float) (handler.mViceChartBottom - (mDatas.get(i + 1).getDmi()
                                .getAdxr() - handler.mViceMinData) * handler.mViceDataRatio);
                        handler.mPaint.setColor(colors[3]);
                        canvas.drawLine(leftStartX, leftStartYAdxr, rightStopX, rightStopYAdxr, handler.mPaint);
                    }
                }
            }
        }
    }

    /**
     * 画图例部分说明
     */
    @Override
    public void drawLegend(Context context, Canvas canvas, List<KLineDataVo> mDatas,
                           KLineViewHandler handler, int selectedIndex, int padding) {

        // Each label shows "--" while its line is still warming up, using the same thresholds as
        // drawIndicator; the filled labels field is then drawn by the base class.
        labels = new String[4];
        labels[0] = "PDI:" + (selectedIndex >= indexVo.param[0] ?
                FormatParser.getNumberFormat().format(mDatas.get(selectedIndex).getDmi().getPdi()) : "--") + "  ";
        labels[1] = "MDI:" + (selectedIndex >= indexVo.param[0] ?
                FormatParser.getNumberFormat().format(mDatas.get(selectedIndex).getDmi().getMdi()) : "--") + "  ";
        labels[2] = "ADX:" + (selectedIndex >= indexVo.param[0] + indexVo.param[1] - 1 ?
                FormatParser.getNumberFormat().format(mDatas.get(selectedIndex).getDmi().getAdx()) : "--") + "  ";
        labels[3] = "ADXR:" + (selectedIndex >= indexVo.param[0] + indexVo.param[1] - 1 + indexVo.param[1] ?
                FormatParser.getNumberFormat().format(mDatas.get(selectedIndex).getDmi().getAdxr()) : "--");
        super.drawLegend(context, canvas, mDatas, handler, selectedIndex, padding);
    }

}
