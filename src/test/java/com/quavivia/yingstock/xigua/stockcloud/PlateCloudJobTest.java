package com.quavivia.yingstock.xigua.stockcloud;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quavivia.ptm.view.JPTMTreeMapLayoutView;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.fragment.NewPlateFragment;
import com.quavivia.yingstock.business.quote.fragment.PlateCloudFragment;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The plate cloud against the API stand-in: the industry page asks for the sectors and lays the
 * tree map out from them in the order the server ranks them (market value, high to low); so do the
 * 板块 page's three heat maps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlateCloudJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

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
        assertEquals("酿酒行业", tiles.getName(0, 1));
        assertTrue(api.server().requestedPaths().contains("/infoapi/v2/sectors/list"));
    }

    @Test
    public void theSectorPageHeatMapsLayOutTheSectors() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        Fragment page = new NewPlateFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // The industry, concept and region maps of the 板块 page, each from its own request and
        // each with the plates of its own SelectorType.
        int[] ids = {R.id.tree_map_1, R.id.tree_map_2, R.id.tree_map_3};
        int[] sizes = {4, 3, 3};
        String[] first = {"银行", "新能源车", "广东板块"};
        for (int i = 0; i < ids.length; i++) {
            JPTMTreeMapLayoutView map = page.requireView().findViewById(ids[i]);
            await(() -> drawnFrom(map) != null);
            assertEquals(sizes[i], drawnFrom(map).getSize());
            assertEquals(first[i], drawnFrom(map).getName(0, 0));
        }
    }
}
