package com.quavivia.yingstock.business.chat;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static com.quavivia.yingstock.testing.JobTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.api.ApiServer;

/**
 * Group chat against the API stand-in: the list shows the user's groups with their latest
 * messages and the recommended groups, a group opens its chat page, joining a recommended group
 * adds it and takes it off the recommended ones, and a group's announcements load page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatJobTest {

    // Its waits here move the clock 50 ms a round: the pull-to-refresh animations need it.
    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /**
     * Returns zero until an adapter is set, so await conditions can poll before the first answer
     * arrives.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row the list's adapter makes for a position. */
    private static View row(RecyclerView list, int position) {
        // Creates and binds a fresh holder outside the list. The holder is not attached, but
        // clicks on it run the listeners that the adapter bound for that position.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Each row's name and latest message. */
    private static List<String> rows(RecyclerView list) {
        // Each entry reads "name | message", with nothing after the separator for a group that has
        // no message.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            rows.add(((TextView) row.findViewById(R.id.tv_chat_group_name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_chat_group_message)).getText());
        }
        return rows;
    }

    @Test
    public void theGroupListShowsEachGroupsLatestMessageAndOpensItsChat() throws Exception {
        signIn("7001");
        ChatGroupListActivity activity = Robolectric.buildActivity(ChatGroupListActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rv_chat_group_list);
        // The recommended groups come with a request of their own.
        await(50, () -> count(groups) == 2 && count(activity.findViewById(R.id.rv_recommend_chat_group_list)) == 1);

        // The whole list goes into the failure message, so a wrong order shows every row.
        List<String> shown = rows(groups);
        assertEquals(shown.toString(), "价值投资交流群 | 王老师: 今天关注消费板块的回调机会", shown.get(0));
        assertEquals("短线擒龙群 | 李老师: [图片]", shown.get(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_recommend_chat_group).getVisibility());
        assertEquals(1, count(activity.findViewById(R.id.rv_recommend_chat_group_list)));
        // Each group's picture, as the stand-in serves it, shows in its row; the recommended one's too.
        ImageView photo = row(groups, 0).findViewById(R.id.iv_chat_group_photo);
        ImageView offered = row(activity.findViewById(R.id.rv_recommend_chat_group_list), 0).findViewById(R.id.iv_chat_group_photo);
        // Images load after the rows are bound, so the drawables are polled on these same row
        // views.
        await(50, () -> photo.getDrawable() != null && offered.getDrawable() != null);

        row(groups, 0).performClick();
        // The tap records an Intent instead of starting the chat, and the group id travels as the
        // string "101".
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatGroupWebActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("101", chat.getStringExtra("groupId"));
    }

    @Test
    public void joiningARecommendedGroupMovesItFromTheRecommendedToTheList() throws Exception {
        api.signInAtStandIn("13900137002");
        ChatGroupListActivity activity = Robolectric.buildActivity(ChatGroupListActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rv_chat_group_list);
        RecyclerView recommended = activity.findViewById(R.id.rv_recommend_chat_group_list);
        // Waits for both first loads before joining, so the join's effect is measured from two
        // groups and one recommendation.
        await(50, () -> count(groups) == 2 && count(recommended) == 1);

        row(recommended, 0).findViewById(R.id.iv_join_chat_group).performClick();
        // The recommended groups are asked with the user's ukey, the join with the user's id.
        await(50, () -> count(groups) == 3 && activity.findViewById(R.id.ll_recommend_chat_group).getVisibility() == View.GONE);

        // The joined group comes third, with no latest message.
        assertEquals("新手入门群 | ", rows(groups).get(2));
    }

    /** Leaves the group from its chat page, as the user does. */
    private static void leave(String groupId) {
        // A plain host activity calls AppNavigator, and the Intent it records is then built into
        // the chat page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openChatGroup(host, groupId);
        ChatGroupWebActivity page = Robolectric.buildActivity(ChatGroupWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView title = page.findViewById(com.alrevel.share.R.id.title_tv);
        // The title appears once the group has loaded, and the exit is tapped only after that.
        await(50, () -> title.getText().length() > 0);
        page.findViewById(R.id.ll_exit_chat_group).performClick();
        await(50, page::isFinishing);
    }

    @Test
    public void aGroupWithoutMessagesIsListedAfterLeavingTheOthers() throws Exception {
        signIn("7003");
        ChatGroupListActivity activity = Robolectric.buildActivity(ChatGroupListActivity.class).setup().get();
        RecyclerView recommended = activity.findViewById(R.id.rv_recommend_chat_group_list);
        await(50, () -> count(recommended) == 1);
        // This user first joins the recommended group, which makes three groups, and then leaves
        // 101 and 102.
        row(recommended, 0).findViewById(R.id.iv_join_chat_group).performClick();
        await(50, () -> count(activity.findViewById(R.id.rv_chat_group_list)) == 3);
        leave("101");
        leave("102");

        // A new list activity is built after the leaves. Only the joined group must remain, with
        // an empty message.
        ChatGroupListActivity again = Robolectric.buildActivity(ChatGroupListActivity.class).setup().get();
        RecyclerView groups = again.findViewById(R.id.rv_chat_group_list);
        await(50, () -> count(groups) == 1);
        assertEquals("新手入门群 | ", rows(groups).get(0));
    }

    @Test
    public void theChatPageLoadsTheGroupAndItsSettingsMuteAndLeave() throws Exception {
        signIn("7005");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openChatGroup(host, "101");
        Intent open = shadowOf(host).getNextStartedActivity();
        ChatGroupWebActivity page = Robolectric.buildActivity(ChatGroupWebActivity.class, open).setup().get();
        // The title text shows that the group's details have arrived, and the asserts below wait
        // for it.
        TextView title = page.findViewById(com.alrevel.share.R.id.title_tv);
        await(50, () -> "价值投资交流群".contentEquals(title.getText()));

        assertEquals("价值投资交流群", title.getText().toString());
        // The web view must load this group's chat URL.
        assertEquals("https://chat.stockapp.example/group/101", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Tapping the message setting turns mute on: the icon becomes selected and the tips line
        // shows.
        page.findViewById(R.id.ll_message_setting).performClick();
        await(50, () -> page.findViewById(R.id.iv_message_setting).isSelected());
        assertTrue("muted", page.findViewById(R.id.iv_message_setting).isSelected());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_message_setting_tips).getVisibility());

        page.findViewById(R.id.ll_exit_chat_group).performClick();
        await(50, page::isFinishing);
        assertTrue("left the group", page.isFinishing());
    }

    @Test
    public void announcementsLoadNewestFirstAndPageOnLoadMore() throws Exception {
        signIn("7003");
        // The group id is put as an int here, unlike the string groupId that the list passes to
        // the chat page.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupAnnouncementActivity.class)
                .putExtra(GroupAnnouncementActivity.EXTRA_GROUP_ID, 101);
        GroupAnnouncementActivity activity = Robolectric.buildActivity(GroupAnnouncementActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_announcement_list);
        // The first page holds ten announcements.
        await(50, () -> count(list) == 10);
        assertEquals(10, count(list));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) activity.findViewById(R.id.smart_refresh)).autoLoadMore();
        // autoLoadMore asks for the next page, and its two announcements make twelve.
        await(50, () -> count(list) == 12);

        assertEquals(12, count(list));
        // The latest announcelist request is the load-more one, and it must have sent last_id 303.
        ApiServer.Request last = null;
        for (ApiServer.Request r : api.server().requests()) {
            if (r.path.equals("/api/xiguaChat/announcelist")) last = r;
        }
        assertEquals("303", last.param("last_id"));
        // With announcements shown, the empty view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void aGroupWithoutAnnouncementsShowsTheEmptyView() throws Exception {
        signIn("7004");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupAnnouncementActivity.class)
                .putExtra(GroupAnnouncementActivity.EXTRA_GROUP_ID, 999);
        // Group 999 yields no announcements, so the refresh layout is hidden and the empty view
        // shown, while the list request is still made.
        GroupAnnouncementActivity activity = Robolectric.buildActivity(GroupAnnouncementActivity.class, open).setup().get();
        await(50, () -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.smart_refresh).getVisibility());
        assertTrue(api.server().requestedPaths().contains("/api/xiguaChat/announcelist"));
    }
}
