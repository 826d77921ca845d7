package com.quavivia.yingstock.xigua.master;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static com.quavivia.yingstock.testing.JobTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.libs.core.business.analytics.AnalyticsBridge;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterDetailIntroductionBean;
import com.quavivia.yingstock.xigua.master.activity.FeaturedQAActivity;
import com.quavivia.yingstock.xigua.master.activity.MasterDetailActivity;
import com.quavivia.yingstock.xigua.master.activity.MasterVideoListActivity;
import com.quavivia.yingstock.xigua.master.fragment.MasterDetailFeaturedQAFragment;
import com.quavivia.yingstock.business.home.FragmentHost;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.master.activity.MasterListActivity;
import com.tencent.liteav.demo.play.SuperPlayerPortraitView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A master opened from the master list: his detail page shows his article, video course and radio
 * station on the home tab, and his videos on the 视频 tab (his radios: RadioFloatJobTest), where a
 * video's play icon plays it in the list; its header follows him, and its Q&A box and video courses
 * open his.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MasterDetailJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /** True when a shown TextView under root reads text. */
    public static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Opens the second master of the list (林晓峰, id 102) as a user taps him. */
    public static MasterDetailActivity openSecondMaster() throws Exception {
        MasterListActivity page = Robolectric.buildActivity(MasterListActivity.class).setup().get();
        RecyclerView masters = page.findViewById(R.id.rv_master_list);
        await(() -> masters.findViewHolderForAdapterPosition(1) != null);
        masters.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        return Robolectric.buildActivity(MasterDetailActivity.class, started).setup().get();
    }

    /** Selects the tab titled title and waits until the list with listId has rows. */
    public static RecyclerView openTab(MasterDetailActivity detail, String title, int listId) throws Exception {
        TabLayout tabs = detail.findViewById(R.id.tab_navigation);
        // The tabs come with the master's detail answer, and the page then selects its first tab
        // itself: tap ours on each try once that is done. The tab's page may not have its views
        // yet: look the list up on each try too.
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            for (int i = 0; i < tabs.getTabCount() && tabs.getSelectedTabPosition() >= 0; i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                if (shows(tab.getCustomView(), title) && !tab.isSelected()) tab.select();
            }
            return (list[0] = detail.findViewById(listId)) != null
                    && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    @Test
    public void aMastersDetailShowsHisArticleVideosAndRadio() throws Exception {
        MasterDetailActivity detail = openSecondMaster();
        View page = detail.getWindow().getDecorView();
        await(() -> shows(page, "林晓峰电台"));
        assertTrue(shows(page, "执业编号 A0100002"));

        RecyclerView home = detail.findViewById(R.id.rv_container);
        RecyclerView.Adapter<?> rows = home.getAdapter();
        // The radio station, the video courses, then his hot article.
        assertEquals(4, rows.getItemCount());
        assertEquals(4, rows.getItemViewType(1));
        assertEquals(5, rows.getItemViewType(2));
        assertEquals(6, rows.getItemViewType(3));
        RecyclerView courses = detail.findViewById(R.id.rv_video_class);
        assertEquals(1, courses.getAdapter().getItemCount());
        // The course card counts its column's two videos.
        await(() -> shows(courses, "2期"));
        home.scrollToPosition(3);
        await(() -> home.findViewHolderForAdapterPosition(3) != null);
        assertTrue(shows(home.findViewHolderForAdapterPosition(3).itemView, "缩量回调的应对"));

        RecyclerView videos = openTab(detail, "视频", R.id.rv_video_list);
        await(() -> shows(videos, "情绪周期走到哪了"));
    }

    @Test
    public void theHeaderOffersToFollowAnUnfollowedMasterAndFollowsHim() throws Exception {
        signIn("701");
        MasterDetailActivity detail = openSecondMaster();
        TextView follow = detail.findViewById(R.id.cp_info).findViewById(R.id.tv_attention);
        // The button reads 立即关注 before the answer too: wait for the master's name in the header.
        await(() -> shows(detail.findViewById(R.id.cp_info), "林晓峰") && shows(follow, "立即关注"));

        follow.performClick();
        await(() -> shows(follow, "已关注"));
    }

    @Test
    public void theHomeTabsQAndCoursesOpenThisMastersPages() throws Exception {
        signIn("702");
        MasterDetailActivity detail = openSecondMaster();
        await(() -> {
            RecyclerView home = detail.findViewById(R.id.rv_container);
            return home != null && home.getAdapter() != null && home.getAdapter().getItemCount() == 4
                    && detail.findViewById(R.id.ll_qa_container) != null;
        });

        detail.findViewById(R.id.ll_qa_container).performClick();
        Intent qa = shadowOf(detail).getNextStartedActivity();
        assertEquals(FeaturedQAActivity.class.getName(), qa.getComponent().getClassName());
        assertEquals(102, ((MasterDetailIntroductionBean) qa.getSerializableExtra(FeaturedQAActivity.EXTRA_MASTER_INFO)).getId());

        RecyclerView courses = detail.findViewById(R.id.rv_video_class);
        await(() -> courses.findViewHolderForAdapterPosition(0) != null);
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent videos = shadowOf(detail).getNextStartedActivity();
        assertEquals(MasterVideoListActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(102, videos.getIntExtra(MasterVideoListActivity.EXTRA_MASTER_ID, 0));
    }

    @Test
    public void theQAPagesHideTheOwnSectionOfAUserWithoutComments() throws Exception {
        signIn("703");
        MasterDetailActivity detail = openSecondMaster();
        await(() -> {
            RecyclerView home = detail.findViewById(R.id.rv_container);
            return home != null && home.getAdapter() != null && home.getAdapter().getItemCount() == 4
                    && detail.findViewById(R.id.ll_qa_container) != null;
        });
        detail.findViewById(R.id.ll_qa_container).performClick();
        Intent qa = shadowOf(detail).getNextStartedActivity();
        FeaturedQAActivity page = Robolectric.buildActivity(FeaturedQAActivity.class, qa).setup().get();
        await(() -> page.findViewById(R.id.mine_comm_view).getVisibility() == View.GONE);

        MasterDetailIntroductionBean master = (MasterDetailIntroductionBean) qa.getSerializableExtra(FeaturedQAActivity.EXTRA_MASTER_INFO);
        View tab = FragmentHost.show(MasterDetailFeaturedQAFragment.newInstance(master)).requireView();
        await(() -> tab.findViewById(R.id.mine_comm_view).getVisibility() == View.GONE);
    }

    @Test
    public void aVideosPlayIconPlaysItInTheListAndReportsItStillPlaying() throws Exception {
        AnalyticsBridge.getInstance().init(RuntimeEnvironment.getApplication(), true, false);
        try {
            MasterDetailActivity detail = openSecondMaster();
            RecyclerView videos = openTab(detail, "视频", R.id.rv_video_list);
            await(() -> shows(videos, "情绪周期走到哪了"));
            View row = null;
            for (int i = 0; i < videos.getChildCount(); i++) {
                if (shows(videos.getChildAt(i), "情绪周期走到哪了")) row = videos.getChildAt(i);
            }
            row.findViewById(R.id.iv_play_icon).performClick();
            assertNull(shadowOf(detail).getNextStartedActivity());
            assertEquals(1, ((SuperPlayerPortraitView) row.findViewById(R.id.tx_super_player)).getPlayState());
            // Every 5 s of play.
            await(() -> ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.contains("视频持续播放")));
            // The timer lives until the page's ON_DESTROY; it is ended here so no tick reaches a later test.
            ((LifecycleRegistry) detail.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        } finally {
            AnalyticsBridge.getInstance().init(null, false, false);
        }
    }
}
