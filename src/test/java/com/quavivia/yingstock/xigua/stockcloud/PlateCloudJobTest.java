package com.quavivia.yingstock.xigua.stockcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.libs.core.business.http.HttpConfig2;
import com.libs.core.common.utils.AppContext;
import com.quavivia.ptm.view.JPTMTreeMapLayoutView;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.fragment.PlateCloudFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;

/**
 * The plate cloud against the API stand-in: the industry page asks for the sectors and lays the
 * tree map out from them in the order the server ranks them (market value, high to low).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlateCloudJobTest {

    private static String serverUrl;

    @Before
    public void setUp() {
        if (serverUrl == null) {
            serverUrl = ApiServer.start(0);
        }
        HttpConfig2.setApiBase(serverUrl);
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        HttpConfig2.setApiBase(null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer from the API stand-in", done.getAsBoolean());
    }

    /** The adapter the tree map view draws from; the view keeps it to itself. */
    private static JPTMTreeMapLayoutView.JPTMTreeMapAdapter drawnFrom(JPTMTreeMapLayoutView view) {
        try {
            for (Field f : JPTMTreeMapLayoutView.class.getDeclaredFields()) {
                if (JPTMTreeMapLayoutView.JPTMTreeMapAdapter.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    return (JPTMTreeMapLayoutView.JPTMTreeMapAdapter) f.get(view);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("the tree map view keeps no adapter");
    }

    @Test
    public void theIndustryCloudLaysOutTheSectorsFromTheServer() throws InterruptedException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        Fragment cloud = PlateCloudFragment.Companion.newInstance(null, null, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cloud).commitNow();

        JPTMTreeMapLayoutView map = cloud.requireView().findViewById(R.id.plate_tree_map);
        await(() -> drawnFrom(map) != null);

        JPTMTreeMapLayoutView.JPTMTreeMapAdapter tiles = drawnFrom(map);
        assertEquals(4, tiles.getSize());
        assertEquals("银行", tiles.getName(0, 0));
        assertEquals(9.72e12, tiles.getCalculateAreaOfValue(0, 0), 1);
        assertEquals("白酒", tiles.getName(0, 1));
        assertTrue(ApiServer.at(serverUrl).requestedPaths().contains("/infoapi/v2/sectors/list"));
    }
}
