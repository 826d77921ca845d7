package com.quavivia.yingstock.xigua.master;

import static com.quavivia.yingstock.testing.JobTestSupport.await;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.FragmentHost;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeAttentionFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The masters' 关注 page, signed out, lists its recommended masters (推荐大咖) from the API stand-in's
 * master list, the first three of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MasterRecommendJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Test
    public void theAttentionPageListsTheRecommendedMasters() throws Exception {
        RecyclerView masters = FragmentHost.show(new MasterHomeAttentionFragment()).requireView().findViewById(R.id.rv_master);
        await(() -> FragmentHost.count(masters) == 3);
    }
}
