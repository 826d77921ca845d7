/*
 * Computes the DMA indicator for a list of K-line bars and draws it as two lines in the secondary
 * chart. calculate must run first, because it stores a DIF/DIFMA pair on every bar that
 * updateRange, drawIndicator and drawLegend read back. updateRange fills the handler's min and max
 * for the visible bars. drawIndicator maps values to y positions with those bounds and the
 * handler's data ratio, so it should follow updateRange. The window lengths come from
 * indexVo.param: [0] is the short window, [1] the long window and [2] the averaging window for
 * DIF.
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
 * description: 平均线差指标（DMA）
 */
public class DmaIndicator extends BaseKIndicator {

    /**
     * Picks the two-line palette: colors[0] paints DIF and colors[1] paints DIFMA in
     * drawIndicator.
     */
    public DmaIndicator(KIndexVo indexVo) {
        super(indexVo);
        this.colors = QuoteColorConfig.getInstance().twoLineColors;
    }

    /**
     * 计算指标
     *
     * @param mDatas 原始数据
     */
    @Override
    public void calculate(List<KLineDataVo> mDatas) {

        // Each running sum has the current close added before its average is taken, and its oldest
        // close is dropped only afterwards, so the sum covers exactly its window when it is used.
        double shortTotal = 0;
        double longTotal = 0;
        double diffTotal = 0;
        // mDif and mMa keep their last value between iterations and stay 0 until their windows
        // fill, so early bars are stored with zeros.
        double mDif = 0;
        double mMa = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            KLineDataVo dom = mDatas.get(i);
            shortTotal = shortTotal + dom.getClose();
            longTotal = longTotal + dom.getClose();

            // DIF exists once the long window is full; with param {10, 50, 10} the first DIF is at
            // index 49: the mean of closes 40..49 minus the mean of closes 0..49.
            if (i >= indexVo.param[1] - 1) {
                mDif = shortTotal / indexVo.param[0] - longTotal / indexVo.param[1];
                diffTotal += mDif;

                // DIFMA needs param[2] DIF values; with {10, 50, 10} it first appears at index 58
                // and averages the DIFs of bars 49..58.
                if (i >= indexVo.param[2] - 1 + indexVo.param[1] - 1) {
                    mMa = diffTotal / indexVo.param[2];
                    KLineDataVo domout = mDatas.get(i - indexVo.param[2] + 1);
                    // Reads the DIF stored on an earlier bar by the setDma call of a previous
                    // iteration, so that the next bar's diffTotal again holds only the latest
                    // param[2] values.
                    diffTotal = diffTotal - domout.getDma().getDif();
                }

                // Dropping the oldest close after DIF is computed leaves longTotal holding
                // param[1] - 1 closes, ready for the next bar's close.
                KLineDataVo clong = mDatas.get(i - indexVo.param[1] + 1);
                longTotal = longTotal - clong.getClose();
            }

            // The short sum is trimmed the same way once it holds param[0] closes.
            if (i >= indexVo.param[0] - 1) {
                KLineDataVo cshort = mDatas.get(i - indexVo.param[0] + 1);
                shortTotal = shortTotal - cshort.getClose();
            }

            // Every bar gets a new DMA object, warm-up bars included, so later readers find a
            // value at each index.
            dom.setDma(new KLineDataVo.DMA(mDif, mMa));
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
        // Seeds both bounds with the first visible bar's DIF, then widens them with each visible
        // bar's getMax and getMin; the loop stops after mCandleNum bars or at the end of the list.
        handler.mViceMaxData = (float) mDatas.get(handler.mPosition).getDma().getDif();
        handler.mViceMinData = handler.mViceMaxData;
        for (int i = handler.mPosition; i < mDatas.size()
                && i < handler.mPosition + handler.mCandleNum; i++) {
            handler.mViceMaxData = (float) Math.max(
                    handler.mViceMaxData, mDatas.get(i).getDma().getMax());
            handler.mViceMinData = (float) Math.min(
                    handler.mViceMinData, mDatas.get(i).getDma().getMin());
        }
    }

    /**
     * 绘制 DIF 与 DIFMA 两条线
     */
    @Override
    public void drawIndicator(Canvas canvas, List<KLineDataVo> mDatas, KLineViewHandler handler) {
        handler.mViceColors = this.colors;
        handler.mPaint.setStrokeWidth(2);
        // Each pass draws one segment from bar i to bar i + 1, so the loop ends one bar short of
        // both the list end and the visible window; n counts columns from the window's left edge.
        for (int i = handler.mPosition, n = 0;
             i < mDatas.size() - 1 && i < handler.mPosition + handler.mCandleNum - 1; i++) {
            KLineDataVo data = mDatas.get(i);
            // x is the column's left edge plus 0.375 of a candle spacing; with spacing 20 and n =
            // 2 that gives 40 + 7.5 = 47.5 past the border.
            float leftStartX = handler.mBorderLeft + handler.mBorderWidth
                    + handler.mCandleSpacing * (n++) + handler.mCandleSpacing * 0.75f / 2;
            float rightStopX = handler.mBorderLeft + handler.mBorderWidth
                    + handler.mCandleSpacing * (n) + handler.mCandleSpacing * 0.75f / 2;
            // Segments start only at bars with a real DIF; the thresholds here match those in
            // calculate.
            if (i >= indexVo.param[1] - 1) {
                // A value equal to mViceMinData lands on mViceChartBottom, and larger values move
                // up by mViceDataRatio pixels per unit.
                float leftStartYDif = (float) (handler.mViceChartBottom
                        - (data.getDma().getDif() - handler.mViceMinData)
                        * handler.mViceDataRatio);
                float rightStopYDif = (float) (handler.mViceChartBottom
                        - (mDatas.get(i + 1).getDma().getDif() - handler.mViceMinData)
                        * handler.mViceDataRatio);
                handler.mPaint.setColor(colors[0]);
                canvas.drawLine(leftStartX, leftStartYDif, rightStopX, rightStopYDif, handler.mPaint);
                if (i >= indexVo.param[2] - 1 + indexVo.param[1] - 1) {
                    float leftStartYAma = (float) (handler.mViceChartBottom
                            - (data.getDma().getAma() - handler.mViceMinData)
                            * handler.mViceDataRatio);
                    float rightStopYAma = (float) (handler.mViceChartBottom
                            - (mDatas.get(i + 1).getDma().getAma() - handler.mViceMinData)
                            * handler.mViceDataRatio);
                    handler.mPaint.setColor(colors[1]);
                    canvas.drawLine(leftStartX, leftStartYAma, rightStopX, rightStopYAma, handler.mPaint);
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
        // Warm-up bars show "--" instead of their stored zero; the labels field is filled before
        // the base class draws the legend.
        labels = new String[2];
        labels[0] = "DIF:" + (selectedIndex >= indexVo.param[1] - 1 ?
                FormatParser.getNumberFormat().format(mDatas.get(selectedIndex).getDma().getDif()) : "--") + "  ";
        labels[1] = "DIFMA:" + (selectedIndex >= indexVo.param[2] - 1 + indexVo.param[1] - 1 ?
                FormatParser.getNumberFormat().format(mDatas.get(selectedIndex).getDma().getAma()) : "--");
        super.drawLegend(context, canvas, mDatas, handler, selectedIndex, padding);
    }


}
