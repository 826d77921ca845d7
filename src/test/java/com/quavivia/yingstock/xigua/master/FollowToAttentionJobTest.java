/*
 * Runs the master follow flow end to end under Robolectric with a plain Application, against the
 * server that the JobTestSupport rule exposes. Each test signs in, hosts the fragment under test
 * in a bare FragmentActivity or through FragmentHost, and drives MasterListActivity's follow
 * button. It then polls row counts or view visibility until they reach the expected values. The
 * likes test fills the server's store directly and checks paging: a first page of 10 rows, 12
 * after a pull, and 10 again after a pause and resume. The last test checks adapter change
 * positions alone, with no server.
 */
package com.quavivia.yingstock.xigua.master;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static com.quavivia.yingstock.testing.JobTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.FragmentHost;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.master.activity.MasterListActivity;
import com.quavivia.yingstock.xigua.bean.AdBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.master.adapter.RMaster2DetailDynamicListAdapter;
import com.quavivia.yingstock.xigua.master.fragment.Master2DetailAttentionFragment;
import com.quavivia.yingstock.xigua.master.fragment.Master2DetailDynamicLikeFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeAttentionFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Following a master on the master list puts his articles, videos and radio into the signed-in
 * user's attention feed (the 关注 page's list), read from the API stand-in; the 关注 page offers its
 * recommended masters only to a user who follows none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowToAttentionJobTest {

    /**
     * Provides api.server(), whose requested paths and store the tests read and write.
     */
    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Before
    public void setUp() {
        // Every test starts signed in as user 601; a test may sign in again as someone else.
        signIn("601");
    }

    /**
     * Row count of the fragment's rv_container list, or -1 while it has no adapter, so a wait for
     * 0 tells an empty loaded list from one not yet set up.
     */
    private static int rows(androidx.fragment.app.Fragment feed) {
        RecyclerView list = feed.getView().findViewById(R.id.rv_container);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void aMasterFollowedOnTheListShowsHisPostsInTheAttentionFeed() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Master2DetailAttentionFragment feed = Master2DetailAttentionFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView is non-null when rows() runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // The feed must first load empty, so the later count of 3 comes from the follow alone.
        await(() -> rows(feed) == 0);

        MasterListActivity page = Robolectric.buildActivity(MasterListActivity.class).setup().get();
        RecyclerView masters = page.findViewById(R.id.rv_master_list);
        // Waits for four masters and for row 1 to be bound, because the click needs that row's
        // view holder.
        await(() -> masters.getAdapter() != null && masters.getAdapter().getItemCount() == 4
                && masters.findViewHolderForAdapterPosition(1) != null);
        // The second master (id 102 in the data file) has an article, a video and a radio item.
        masters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_attention).performClick();

        // On every try this calls onDismiss and idles the main looper before and after a 50 ms
        // sleep, so work posted from other threads gets run. It ends once the feed holds master
        // 102's three posts.
        await(() -> {
            feed.onDismiss();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            return rows(feed) == 3;
        });
    }

    @Test
    public void theAttentionPageRecommendsMastersUntilTheUserFollowsOne() throws Exception {
        // Replaces the 601 login from setUp.
        signIn("602");
        // layout_master_view is the recommended-masters block; it must be visible while user 602
        // follows nobody.
        View offered = FragmentHost.show(new MasterHomeAttentionFragment()).requireView().findViewById(R.id.layout_master_view);
        await(() -> offered.getVisibility() == View.VISIBLE);

        MasterListActivity page = Robolectric.buildActivity(MasterListActivity.class).setup().get();
        RecyclerView masters = page.findViewById(R.id.rv_master_list);
        await(() -> masters.findViewHolderForAdapterPosition(1) != null);
        masters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_attention).performClick();
        // The stand-in has stored the follow (master 102) once its list of followers names the user.
        await(() -> String.valueOf(api.server().store().list("master-followers:102")).contains("uk-602"));

        // A new fragment reads the follow state again; the block must now be GONE.
        View followed = FragmentHost.show(new MasterHomeAttentionFragment()).requireView().findViewById(R.id.layout_master_view);
        await(() -> followed.getVisibility() == View.GONE);
    }

    @Test
    public void theLikedFeedStartsAgainFromItsFirstPageWhenTheUserComesBack() throws Exception {
        // Twelve liked items with ids 1001 to 1012, more than the first page of 10.
        List<JsonObject> likes = new ArrayList<>();
        for (int id = 1001; id <= 1012; id++) {
            JsonObject like = new JsonObject();
            like.addProperty("id", String.valueOf(id));
            likes.add(like);
        }
        // Writes the likes straight into the server's store under user 601's key.
        api.server().store().putList("user-likes:uk-601", likes);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Master2DetailDynamicLikeFragment feed = Master2DetailDynamicLikeFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // First page: 10 of the 12 likes.
        await(50, () -> rows(feed) == 10);
        // A pull on smart_refresh with true brings in the remaining two.
        FragmentHost.pull(feed.requireView().findViewById(R.id.smart_refresh), true);
        await(50, () -> rows(feed) == 12);

        // Pausing and resuming the host must make the feed reload from its first page, back to 10
        // rows.
        host.pause().resume();
        await(50, () -> rows(feed) == 10);
    }

    @Test
    public void aFollowAfterAnAdRefreshesTheMastersRowNotTheAd() {
        RMaster2DetailDynamicListAdapter adapter = new RMaster2DetailDynamicListAdapter(
                Robolectric.buildActivity(FragmentActivity.class).setup().get());
        List<MasterDynamicBean> dynamics = new ArrayList<>();
        // Six dynamics with ids 0 to 5; only the last belongs to master 102, and the rest belong
        // to 101.
        for (int i = 0; i < 6; i++) {
            dynamics.add(new Gson().fromJson("{\"id\":\"" + i + "\",\"master\":{\"id\":" + (i == 5 ? 102 : 101) + "}}", MasterDynamicBean.class));
        }
        adapter.setDynamicList(dynamics);
        // One ad goes in among the dynamics; the expected positions place it at 5, which pushes
        // the sixth dynamic to 6.
        adapter.setAdList(Collections.singletonList(new AdBean()));
        List<Integer> changed = new ArrayList<>();
        // Records the start position of each change; a RecyclerView change notification reaches
        // this three-argument callback with or without a payload.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                changed.add(positionStart);
            }
        });

        // Status 1 for master 102 must notify only his dynamic's row at 6, not the ad at 5.
        adapter.updateSubscribeStatus("102", 1);
        // Rows 0-4, the ad at 5, then the sixth dynamic at 6.
        assertEquals(Collections.singletonList(6), changed);
    }
}
