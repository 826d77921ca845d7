/*
 * Checks the K-line indicator arithmetic and IndicatorFactory on small hand-built bar lists whose
 * expected values can be worked out by hand. The helpers index and bars build a configured
 * KIndexVo and a list of bars with known closes. Each test runs an indicator's calculate over the
 * list, which writes results into every bar's per-indicator object, and then compares chosen bars
 * with numbers traced in comments or rebuilt by the local ema reference. The factory tests show
 * that the same KIndexVo yields the same indicator instance, and that the instance reads its
 * parameters again on each calculate.
 */
package com.quavivia.yingstock.business.quote.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alrevel.quote2.model.KLineDataVo;
import com.quavivia.yingstock.business.quote.kline.IndicatorFactory;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The indicator rules the K-line charts draw from: each indicator's calculate fills its values into
 * the bars, IndicatorFactory hands out one indicator per configured KIndexVo.
 */
@RunWith(RobolectricTestRunner.class)
public class IndicatorCalculationTest {

    /**
     * Tolerance for double comparisons; the expected values are short sums and quotients, so the
     * indicator and the reference should agree to far below this.
     */
    private static final double EPS = 1e-9;

    /**
     * The varargs array is stored as param itself, while defParam gets a clone. A later write to
     * vo.param therefore changes what the indicator reads but leaves defParam at the starting
     * values.
     */
    private static KIndexVo index(int type, int... param) {
        KIndexVo vo = new KIndexVo();
        vo.type = type;
        vo.name = "T" + type;
        vo.param = param;
        vo.defParam = param.clone();
        return vo;
    }

    /** Bars whose closes are given; high and low are one above and below the close. */
    private static List<KLineDataVo> bars(double... closes) {
        List<KLineDataVo> list = new ArrayList<>();
        for (int i = 0; i < closes.length; i++) {
            // The constructor order is time, open, close, high, low and then two further values.
            // Here time is the list index, open equals close, the high is close + 1 and the low is
            // close - 1, so tests can trace high and low windows from the closes alone.
            list.add(new KLineDataVo(i, closes[i], closes[i], closes[i] + 1, closes[i] - 1, 0, 100));
        }
        return list;
    }

    @Test
    public void movingAveragesCoverTheLastNClosesAndStayEmptyUntilTheWindowFills() {
        List<KLineDataVo> data = bars(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        // The MA lengths 3, 5 and 7 land in the fields read by getMa5, getMa10 and getMa20, so
        // those getters hold whatever the parameters say and not the lengths in their names. For
        // example, bar 2's getMa5 is (1 + 2 + 3) / 3 = 2.
        new MaIndicator(index(1, 3, 5, 7)).calculate(data);

        // Bar 1 has only two closes, which is short of the 3-bar window, so the value is NaN
        // rather than 0 or a partial average.
        assertTrue(Double.isNaN(data.get(1).getMa().getMa5()));
        assertEquals(2.0, data.get(2).getMa().getMa5(), EPS);
        assertTrue(Double.isNaN(data.get(3).getMa().getMa10()));
        assertEquals(3.0, data.get(4).getMa().getMa10(), EPS);
        // Only six bars exist up to index 5, one short of the 7-bar window.
        assertTrue(Double.isNaN(data.get(5).getMa().getMa20()));
        // The windows slide: the last bar averages 8..10, 6..10 and 4..10.
        assertEquals(9.0, data.get(9).getMa().getMa5(), EPS);
        assertEquals(8.0, data.get(9).getMa().getMa10(), EPS);
        assertEquals(7.0, data.get(9).getMa().getMa20(), EPS);
    }

    @Test
    public void changedParametersChangeTheLinesOfTheSameIndicator() {
        IndicatorFactory factory = new IndicatorFactory();
        KIndexVo ma = index(1, 3, 5, 7);
        BaseKIndicator indicator = factory.getIndicator(ma);
        List<KLineDataVo> data = bars(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        indicator.calculate(data);
        assertEquals(9.0, data.get(9).getMa().getMa5(), EPS);

        // The setup page writes new values into the stored KIndexVo; the chart's next calculate
        // with the same indicator uses them.
        ma.param[0] = 2;
        // The factory hands back the instance it made before for this KIndexVo, so the change to
        // param[0] must be picked up at calculate time and not at construction.
        assertSame(indicator, factory.getIndicator(ma));
        factory.getIndicator(ma).calculate(data);
        // With length 2, the last bar averages 9 and 10, which gives 9.5. Bar 1, which was NaN
        // under length 3, now averages 1 and 2 into 1.5, so a recalculation rewrites the earlier
        // bars as well.
        assertEquals(9.5, data.get(9).getMa().getMa5(), EPS);
        assertEquals(1.5, data.get(1).getMa().getMa5(), EPS);
    }

    @Test
    public void factoryMapsTypesToIndicatorsAndUnknownTypesToNull() {
        IndicatorFactory factory = new IndicatorFactory();
        assertTrue(factory.getIndicator(index(1, 5, 10, 20)) instanceof MaIndicator);
        assertTrue(factory.getIndicator(index(2, 20, 2)) instanceof BollIndicator);
        assertTrue(factory.getIndicator(index(21, 5, 10, 20)) instanceof VolumeIndicator);
        assertTrue(factory.getIndicator(index(22, 12, 26, 9)) instanceof MacdIndicator);
        assertTrue(factory.getIndicator(index(24, 9, 3, 3)) instanceof KdjIndicator2);
        assertTrue(factory.getIndicator(index(26, 6, 12, 24)) instanceof RsiIndex);
        assertTrue(factory.getIndicator(index(30, 14, 6)) instanceof DmiIndicator);
        assertTrue(factory.getIndicator(index(35, 11, 10, 9)) instanceof EneIndicator);
        // Types without a mapping give null rather than an exception, so callers of getIndicator
        // must check for null.
        assertNull(factory.getIndicator(index(3, 1)));
        assertNull(factory.getIndicator(index(23, 1)));
    }

    @Test
    public void macdSeedsEachAverageWithTheMeanOfItsFirstWindow() {
        double[] closes = {10, 11, 12, 11, 13, 14, 13, 15};
        List<KLineDataVo> data = bars(closes);
        int shortN = 3, longN = 5, deaN = 2;
        // Short EMA of 3 bars, long EMA of 5 and DEA of 2, all over eight closes, so DIF starts at
        // bar 4 and DEA at bar 5.
        new MacdIndicator(index(22, shortN, longN, deaN)).calculate(data);

        // Reference: EMA(n) seeded at bar n-1 with the simple mean, then prev*(n-1)/(n+1) +
        // close*2/(n+1); DIF = EMA(short) - EMA(long) from bar long-1; DEA seeded with the mean of
        // the first deaN DIFs, then smoothed the same way; BAR = 2 * (DIF - DEA).
        double[] emaShort = ema(closes, shortN);
        double[] emaLong = ema(closes, longN);
        double[] dif = new double[closes.length];
        // Bars before longN - 1 keep 0 in the reference, matching the indicator's zeros asserted
        // below.
        for (int i = longN - 1; i < closes.length; i++) dif[i] = emaShort[i] - emaLong[i];
        // deaStart is 4 + 2 - 1 = 5, the first bar at which deaN DIF values (bars 4 and 5) exist.
        int deaStart = longN - 1 + deaN - 1;
        double dea = 0;
        for (int i = longN - 1; i <= deaStart; i++) dea += dif[i];
        dea /= deaN;

        for (int i = 0; i < longN - 1; i++) {
            // Unlike MA and BOLL, the MACD bars before the first full window hold 0 and not NaN.
            assertEquals(0.0, data.get(i).getMacd().getDiff(), EPS);
        }
        assertEquals(dif[longN - 1], data.get(longN - 1).getMacd().getDiff(), EPS);
        // At bar 4 only one DIF exists, so the DEA window of 2 is not full and DEA stays 0.
        assertEquals(0.0, data.get(longN - 1).getMacd().getDea(), EPS);
        assertEquals(dea, data.get(deaStart).getMacd().getDea(), EPS);
        assertEquals(2 * (dif[deaStart] - dea), data.get(deaStart).getMacd().getMacd(), EPS);
        for (int i = deaStart + 1; i < closes.length; i++) {
            // This is the same smoothing as ema, with n = deaN: for deaN 2 it is (dea + 2 * dif) /
            // 3.
            dea = ((deaN - 1) * dea + 2 * dif[i]) / (deaN + 1);
            assertEquals(dif[i], data.get(i).getMacd().getDiff(), EPS);
            assertEquals(dea, data.get(i).getMacd().getDea(), EPS);
            assertEquals(2 * (dif[i] - dea), data.get(i).getMacd().getMacd(), EPS);
        }
    }

    /**
     * Returns 0 before bar n - 1, the plain mean of the first n closes at n - 1, and the weighted
     * update after that. For closes 10, 11, 12, 11, 13 with n = 3, the seed at bar 2 is 11, bar 3
     * gives (2 * 11 + 2 * 11) / 4 = 11, and bar 4 gives (2 * 11 + 2 * 13) / 4 = 12.
     */
    private static double[] ema(double[] closes, int n) {
        double[] out = new double[closes.length];
        double sum = 0;
        for (int i = 0; i < closes.length; i++) {
            sum += closes[i];
            if (i == n - 1) {
                out[i] = sum / n;
            } else if (i > n - 1) {
                out[i] = ((n - 1) * out[i - 1] + 2 * closes[i]) / (n + 1);
            }
        }
        return out;
    }

    @Test
    public void kdjStartsFromFiftyAndSmoothsTheRawStochasticValue() {
        List<KLineDataVo> data = new ArrayList<>();
        // time, open, close, high, low
        data.add(new KLineDataVo(0, 10, 10, 12, 9, 0, 0));
        data.add(new KLineDataVo(1, 10, 11, 13, 10, 0, 0));
        data.add(new KLineDataVo(2, 11, 12, 12.5, 10.5, 0, 0));
        data.add(new KLineDataVo(3, 12, 9, 12, 8, 0, 0));
        new KdjIndicator2(index(24, 3, 3, 3)).calculate(data);

        // Bar 1 closes a window of only two bars, so K is left at 0.
        assertEquals(0.0, data.get(1).getKdj().getK(), EPS);
        // First full window, bars 0..2: low 9, high 13, close 12 -> RSV 75.
        double k2 = (2 * 50 + 75.0) / 3;
        double d2 = (2 * 50 + k2) / 3;
        assertEquals(k2, data.get(2).getKdj().getK(), EPS);
        assertEquals(d2, data.get(2).getKdj().getD(), EPS);
        // J is 3K - 2D. With K = 175 / 3 ≈ 58.33 and D ≈ 52.78, J ≈ 69.44, which shows that J may
        // lie outside K and D.
        assertEquals(3 * k2 - 2 * d2, data.get(2).getKdj().getJ(), EPS);
        // Next window, bars 1..3: low 8, high 13, close 9 -> RSV 20, smoothed from the previous bar.
        double k3 = (2 * k2 + 20.0) / 3;
        double d3 = (2 * d2 + k3) / 3;
        assertEquals(k3, data.get(3).getKdj().getK(), EPS);
        assertEquals(d3, data.get(3).getKdj().getD(), EPS);
    }

    @Test
    public void kdjOfAFlatWindowDividesByOne() {
        List<KLineDataVo> data = new ArrayList<>();
        // Open, close, high and low are all 5, so the highest high minus the lowest low over the
        // 3-bar window is zero.
        for (int i = 0; i < 3; i++) data.add(new KLineDataVo(i, 5, 5, 5, 5, 0, 0));
        new KdjIndicator2(index(24, 3, 3, 3)).calculate(data);
        // RSV is (5 - 5) / 1 * 100 = 0, so K = 100 / 3.
        assertEquals(100.0 / 3, data.get(2).getKdj().getK(), EPS);
    }

    @Test
    public void bollingerBandsUseTheSampleDeviationTimesTheMultiplier() {
        List<KLineDataVo> data = bars(2, 4, 6, 8);
        // BOLL with length 3 and multiplier 2.
        new BollIndicator(index(2, 3, 2)).calculate(data);

        assertTrue(Double.isNaN(data.get(1).getBoll().getmID()));
        // Bars 1..3: mean 6, sample deviation sqrt((4 + 0 + 4) / 2) = 2.
        assertEquals(6.0, data.get(3).getBoll().getmID(), EPS);
        // The upper band is 6 + 2 * 2 = 10 and the lower band is 6 - 2 * 2 = 2. A population
        // deviation, sqrt(8 / 3) ≈ 1.63, would give an upper band of about 9.27 instead.
        assertEquals(10.0, data.get(3).getBoll().getUpper(), EPS);
        assertEquals(2.0, data.get(3).getBoll().getLower(), EPS);
    }

    @Test
    public void rsiIsTheShareOfRisesInTheMovesOfItsPeriod() {
        // Moves: +1, +1, -1, +1, then +2.
        List<KLineDataVo> data = bars(10, 11, 12, 11, 12, 14);
        // All three RSI lengths are 4; the first one is read back through getRsi6.
        new RsiIndex(index(26, 4, 4, 4)).calculate(data);

        // Bar 3 follows only three moves, one short of the period, so the value is 0.
        assertEquals(0.0, data.get(3).getRsi().getRsi6(), EPS);
        // Seed at move 4: gains 3 of 4 absolute moves.
        assertEquals(75.0, data.get(4).getRsi().getRsi6(), EPS);
        // Then smoothed: gains (2 + 3 * 0.75) / 4, moves (2 + 3 * 1) / 4.
        double up = (2 + 3 * 0.75) / 4;
        double all = (2 + 3 * 1.0) / 4;
        // up = 4.25 / 4 = 1.0625 and all = 5 / 4 = 1.25, so the expected RSI is 85.
        assertEquals(up / all * 100, data.get(5).getRsi().getRsi6(), EPS);
    }

    @Test
    public void williamsRTakesHighAndLowOverTheLastNBars() {
        // Highs 11, 21, 12, 13 and lows 9, 19, 10, 11.
        List<KLineDataVo> data = bars(10, 20, 11, 12);
        // WR with length 3, read back through getWr2. The expected value is 9 / 11 * 100 ≈ 81.82,
        // taken as the distance of the close below the window high over the window's range.
        new WrIndicator(index(25, 3)).calculate(data);
        // Bars 1..3: high 21, low 10, close 12.
        assertEquals((21.0 - 12) / (21 - 10) * 100, data.get(3).getWr().getWr2(), EPS);
    }

    @Test
    public void crAveragesGoOnAfterAFlatWindow() {
        List<KLineDataVo> data = bars(10, 11, 12);
        // Four bars at 12 with no spread between high and low, so a window of them has no rise or
        // fall to measure.
        for (int i = 0; i < 4; i++) data.add(new KLineDataVo(3 + i, 12, 12, 12, 12, 0, 100));
        data.addAll(bars(13, 14, 13, 15));
        new CrIndicator(index(31, 2, 1, 1, 1)).calculate(data);

        // Bar 5 sits inside the flat run, and its CR is 0 rather than NaN.
        assertEquals(0.0, data.get(5).getCr().getCr(), EPS);
        // With MA length 1 the average is the CR of the bar before.
        KLineDataVo last = data.get(data.size() - 1);
        assertEquals(data.get(data.size() - 2).getCr().getCr(), last.getCr().getMa1(), EPS);
    }

    @Test
    public void trixAverageStartsWithTheMeanOfItsFirstWindow() {
        List<KLineDataVo> data = bars(10, 11, 12, 11, 13, 14);
        new TrixIndex(index(34, 3, 2)).calculate(data);
        // TRIX starts at bar 3, so the first TRMA, at bar 4, averages bars 3 and 4.
        double expected = (data.get(3).getTrix().getTrix() + data.get(4).getTrix().getTrix()) / 2;
        // The first TRMA is the plain mean of the first two TRIX values and does not count the
        // bars before TRIX began.
        assertEquals(expected, data.get(4).getTrix().getMaTrix(), EPS);
    }
}
