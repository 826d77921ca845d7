/*
 * Checks how the long/short K-line charts attach DKVo signals to KLineDataVo candles by trading
 * day, whether setKLineData or setDKVoData is called first and also after a reload with new candle
 * objects. Candles whose day has no signal keep a null DKVo. The last test pinches a
 * KLineChartView and reads its private viewHandler by reflection to check the candle-count limit.
 */
package com.quavivia.yingstock.business.quote.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.alrevel.quote2.model.KLineDataVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The long/short (多空) K-line chart merges the signal list into the candles by trading day, from
 * the newest match backwards, whichever of the two lists arrives first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DKKLineChartViewTest {

    private static List<KLineDataVo> candles(long... days) {
        List<KLineDataVo> list = new ArrayList<>();
        for (long day : days) {
            // Time and trading day are set to the same day number; setTradingDay returns the
            // candle, which allows the chained add.
            list.add(new KLineDataVo(day, 10, 11, 12, 9, 1000, 100).setTradingDay(day));
        }
        return list;
    }

    private static KLineDataVo.DKVo dk(long day, int value) {
        return new KLineDataVo.DKVo(day, value);
    }

    @Test
    public void signalsLandOnTheCandlesOfTheirTradingDayAndNewerCandlesStayWithout() {
        DKKLineChartView chart = new DKKLineChartView(RuntimeEnvironment.getApplication());
        List<KLineDataVo> kLines = candles(20261207, 20261208, 20261209, 20261210, 20261211);
        chart.setKLineData(kLines, false);

        // The signals cover the days of candles 1 to 3, while candle 4's day comes after all of
        // them.
        chart.setDKVoData(Arrays.asList(dk(20261208, 0), dk(20261209, 1), dk(20261210, 0)));

        assertEquals(20261210, kLines.get(3).getDkVo().getDt());
        assertEquals(0, kLines.get(3).getDkVo().getDk());
        assertEquals(20261209, kLines.get(2).getDkVo().getDt());
        assertEquals(1, kLines.get(2).getDkVo().getDk());
        // The newest candle is later than every signal.
        assertNull(kLines.get(4).getDkVo());
    }

    @Test
    public void signalsSetBeforeTheCandlesAreMergedIntoEachNewCandleList() {
        DKKLineChartView chart = new DKKLineChartView(RuntimeEnvironment.getApplication());
        // No candles exist yet, so the chart has to keep this list and merge it when candles
        // arrive.
        chart.setDKVoData(Arrays.asList(dk(20261209, 1), dk(20261210, 1), dk(20261211, 0)));

        List<KLineDataVo> first = candles(20261209, 20261210, 20261211);
        chart.setKLineData(first, false);
        // The newest candle gets the value of the signal for its own day (0), and the one before
        // it gets 1.
        assertEquals(0, first.get(2).getDkVo().getDk());
        assertEquals(1, first.get(1).getDkVo().getDk());

        // A reloaded period brings new candle objects; the kept signals are merged into them.
        List<KLineDataVo> reloaded = candles(20261208, 20261209, 20261210, 20261211);
        chart.setKLineData(reloaded, true);
        // The reloaded objects carry no DKVo of their own, so a non-null value here can only come
        // from the kept signals.
        assertNotNull(reloaded.get(3).getDkVo());
        assertEquals(20261211, reloaded.get(3).getDkVo().getDt());
        assertEquals(1, reloaded.get(2).getDkVo().getDk());
    }

    @Test
    public void signalsOfDaysTheChartDoesNotHoldAreNotAttached() {
        DKKLineChartView chart = new DKKLineChartView(RuntimeEnvironment.getApplication());
        List<KLineDataVo> kLines = candles(20261207, 20261208, 20261209);
        chart.setKLineData(kLines, false);

        // Every signal day lies after all three candles, and none is attached to the nearest
        // candle.
        chart.setDKVoData(Arrays.asList(dk(20261214, 1), dk(20261215, 0)));

        for (KLineDataVo kLine : kLines) {
            assertNull(kLine.getDkVo());
        }
    }

    @Test
    public void theSignalChartMarksTheCandleOfASingleSignal() {
        DKKLineSignalChartView chart = new DKKLineSignalChartView(RuntimeEnvironment.getApplication());
        List<KLineDataVo> kLines = candles(20261207, 20261208, 20261209);
        chart.setKLineData(kLines, false);

        chart.setDKVoData(Arrays.asList(dk(20261209, 1)));

        assertNotNull(kLines.get(2).getDkVo());
        assertEquals(1, kLines.get(2).getDkVo().getDk());
    }

    @Test
    public void aWidePinchKeepsTheKLineChartAtItsLeastCandleCount() {
        KLineChartView chart = new KLineChartView(RuntimeEnvironment.getApplication());
        // mCandleNum and mMinCandleNum are fields of this handler and not of the chart.
        KLineViewHandler window = ReflectionHelpers.getField(chart, "viewHandler");
        chart.savePreZoomPosition(new PointF(100, 100));

        // Two fingers spread from 10 px to 1000 px apart.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[1].x = 1000;
        // Two pointers: pointer 0 stays at the origin and pointer 1 moves to x = 1000 on the same
        // row.
        MotionEvent spread = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        // With a starting distance of 10, the spread is 100 times the start. The candle count is
        // expected to stop at mMinCandleNum rather than fall below it.
        chart.performZoom(spread, 10f);

        assertEquals(window.mMinCandleNum, window.mCandleNum);
    }
}
