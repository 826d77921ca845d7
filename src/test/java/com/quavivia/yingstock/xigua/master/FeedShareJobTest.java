package com.quavivia.yingstock.xigua.master;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.master.activity.MasterDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A feed row's 分享, in the app as its Application starts it: the tap reports the share and opens
 * the share panel on the page the row is on.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedShareJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Test
    public void aFeedRowsShareReportsItAndOpensTheSharePanel() throws Exception {
        MasterDetailActivity detail = MasterDetailJobTest.openSecondMaster();
        RecyclerView home = detail.findViewById(R.id.rv_container);
        await(() -> home.getAdapter() != null && home.getAdapter().getItemCount() == 4);
        // His hot article, a feed row.
        home.scrollToPosition(3);
        await(() -> home.findViewHolderForAdapterPosition(3) != null);

        home.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.v_share).performClick();

        await(() -> api.server().requestedPaths().contains("/api/feed/share"));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        assertNotNull(panel.findViewById(R.id.share_panel_grid_view));
    }
}
