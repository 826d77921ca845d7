/*
 * Tests KLineManager, the singleton that holds the bundled indicator lists, the chosen main and
 * sub-chart indicators and the candle style. setUp initialises AppContext and then the manager
 * with the test application, and tearDown clears the singleton field. Each setter test subscribes
 * to QuoteEvent on RxBus before making the change, then checks the manager's current value, the
 * posted event and the JSON stored through SpManager.
 */
package com.quavivia.yingstock.business.quote.kline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.libs.core.business.events.QuoteEvent;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.business.quote.vo.KChartConfigVo;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import io.reactivex.observers.TestObserver;

/**
 * The K-line and indicator settings the setup pages write and the charts read: the bundled
 * default indicator list, the chosen main and sub-chart indicators and the candle style, each
 * change announced to the open charts and kept for the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KLineSettingsTest {

    private KLineManager manager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app);
        manager = KLineManager.getInstance();
        manager.init(app);
    }

    /** The chosen indicators stay in the singleton; later tests start from the defaults. */
    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(KLineManager.class, "INSTANCE", null);
    }

    /**
     * Returns the first position whose type matches and throws AssertionError otherwise. The
     * result is used as a list position for the setters, and it is also called with the result
     * ignored (as with 22 and 24 below) just to require that an entry exists.
     */
    private static int positionOf(List<KIndexVo> list, int type) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type == type) return i;
        }
        throw new AssertionError("no indicator of type " + type);
    }

    @Test
    public void indicatorListsComeFromTheBundledDefaults() {
        KIndexVo ma = manager.getMainIndexList().get(positionOf(manager.getMainIndexList(), 1));
        assertArrayEquals(new int[]{5, 10, 20}, ma.defParam);
        // Every listed indicator has a drawing indicator behind it.
        IndicatorFactory factory = new IndicatorFactory();
        // The message is the indicator's name, so a failing entry names itself.
        for (KIndexVo vo : manager.getMainIndexList()) assertTrue(vo.name, factory.getIndicator(vo) != null);
        for (KIndexVo vo : manager.getViceIndexList()) assertTrue(vo.name, factory.getIndicator(vo) != null);
        positionOf(manager.getViceIndexList(), 22);
        positionOf(manager.getViceIndexList(), 24);
    }

    @Test
    public void choosingAnIndicatorIsAnnouncedAndKept() {
        TestObserver<QuoteEvent> events = RxBus.getInstance().toObservable(QuoteEvent.class).test();
        int macd = positionOf(manager.getViceIndexList(), 22);
        int boll = positionOf(manager.getMainIndexList(), 2);

        // The setters take positions in the lists and not indicator types. The stored JSON records
        // those positions under viceIndex and mainIndex.
        manager.setViceIndex(macd);
        manager.setMainIndex(boll);

        assertEquals(22, manager.getCurrentViceIndex().type);
        assertEquals(2, manager.getCurrentMainIndex().type);
        // Exactly one event per setter call; the observer was subscribed before either call, so
        // both are counted.
        events.assertValueCount(2);
        assertEquals(20481, events.values().get(0).getType());
        String saved = SpManager.getString("cache_k_index_config_new", "");
        assertTrue(saved, saved.contains("\"viceIndex\":" + macd));
        assertTrue(saved, saved.contains("\"mainIndex\":" + boll));
    }

    @Test
    public void candleStyleChangeIsAnnouncedAndKept() {
        TestObserver<QuoteEvent> events = RxBus.getInstance().toObservable(QuoteEvent.class).test();
        KChartConfigVo config = new KChartConfigVo();
        config.setKlineYangStyle(KChartConfigVo.FILL);
        config.setHighLowShow(false);

        manager.setChartConfig(config);

        assertEquals(KChartConfigVo.FILL, manager.getChartConfig().getKlineYangStyle());
        assertEquals(20482, events.values().get(0).getType());
        // The stored chart config is expected to hold 1 for the FILL candle style.
        assertTrue(SpManager.getString("cache_k_chart_config", "").contains("\"klineYangStyle\":1"));
    }
}
