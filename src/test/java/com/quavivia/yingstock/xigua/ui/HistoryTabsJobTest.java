/*
 * Opens the history page and clicks its tabs one by one, each time waiting until the pager shows
 * the tapped tab's page.
 */
package com.quavivia.yingstock.xigua.ui;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The history page (我的浏览, 我的点赞, 我的评论): tapping a tab shows its page. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabsJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Test
    public void tappingATabShowsItsPage() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        TabLayout tabs = history.findViewById(R.id.tab_layout);
        ViewPager pager = history.findViewById(R.id.view_pager);
        // Starts from a known state: the first tab is selected before any click.
        await(() -> tabs.getSelectedTabPosition() == 0);

        tabs.getTabAt(2).view.performClick();
        await(() -> pager.getCurrentItem() == 2);
        // Going from page 2 back to page 1 checks that a backward move also follows the tab.
        tabs.getTabAt(1).view.performClick();
        await(() -> pager.getCurrentItem() == 1);
    }
}
