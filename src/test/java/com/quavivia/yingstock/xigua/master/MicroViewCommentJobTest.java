/*
 * Checks that actions on a micro point page are kept between visits. The test opens
 * MasterHomeMicroViewActivity with a microId extra and polls its views with await until the
 * asynchronous loads land. It then opens the page again and reads what the server now returns. The
 * rule's server records every request, and orders() reads the sort parameter of comment requests
 * from that record. All tests share these helpers, which look views up on the page and bind list
 * rows by hand.
 */
package com.quavivia.yingstock.xigua.master;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.master.activity.MasterHomeMicroViewActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
 * A micro point's page: a comment sent, a like given and its master followed are there when the
 * page is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroViewCommentJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    private static MasterHomeMicroViewActivity open() {
        // Point 3001 is used by the comment, like and follow tests.
        return open("3001");
    }

    private static MasterHomeMicroViewActivity open(String microId) {
        // The point id is passed as a String extra under "microId".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterHomeMicroViewActivity.class).putExtra("microId", microId);
        return Robolectric.buildActivity(MasterHomeMicroViewActivity.class, intent).setup().get();
    }

    private static int rows(MasterHomeMicroViewActivity page) {
        RecyclerView list = page.findViewById(R.id.rv_article_list);
        // The adapter may not exist before the first load, and that case counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The page's own like count, beside its like mark (the comment rows have views of the same id). */
    private static String likes(MasterHomeMicroViewActivity page) {
        // The lookup is scoped to the like layout, because a page-wide lookup could return a
        // comment row's view with the same id.
        return ((TextView) page.findViewById(R.id.layout_like).findViewById(R.id.tv_like_num)).getText().toString();
    }

    /** The text of row i as the list's adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String row(MasterHomeMicroViewActivity page, int i) {
        RecyclerView list = page.findViewById(R.id.rv_article_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding by hand reads row i even if the list has not laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return ((TextView) holder.itemView.findViewById(R.id.tv_comment)).getText().toString();
    }

    @Test
    public void sentCommentAndLikeAreShownOnTheNextOpen() {
        JobTestSupport.signIn("78");
        MasterHomeMicroViewActivity page = open();
        // The page starts with two comments and 36 likes for this point.
        await("the comments and the detail", () -> rows(page) == 2 && "36".equals(likes(page)));

        EditText input = page.findViewById(R.id.live_input_text);
        input.setText("白酒批价稳了，准备分批买入");
        page.findViewById(R.id.btn_sendmsg).performClick();
        // The input is cleared once the comment is accepted, so an empty box is the signal to go
        // on.
        await("the comment accepted", () -> input.getText().length() == 0);
        page.findViewById(R.id.layout_like).performClick();
        // One like takes the count from 36 to 37.
        await("the like counted", () -> "37".equals(likes(page)));

        MasterHomeMicroViewActivity again = open();
        // The reopened page shows three comments and 37 likes.
        await("the page again", () -> rows(again) == 3 && "37".equals(likes(again)));
        // The new comment is at position 0, ahead of the two older ones.
        assertEquals("白酒批价稳了，准备分批买入", row(again, 0));
    }

    @Test
    public void eachPointShowsItsOwnComments() {
        JobTestSupport.signIn("77");
        // Point 3002 has its own single comment, not the comments of 3001.
        MasterHomeMicroViewActivity page = open("3002");
        await("the comments", () -> rows(page) > 0);
        assertEquals(1, rows(page));
        assertEquals("餐饮和出行链条里，老师更看好哪一块？", row(page, 0));
    }

    /** The "order" of each comment page request for point microId, oldest first. */
    private List<String> orders(String microId) {
        List<String> orders = new ArrayList<>();
        for (ApiServer.Request r : api.server().requests()) {
            // Only comment-page requests for this point count; they are appended in the order the
            // server recorded them.
            if (r.path.equals("/api/comment/index") && microId.equals(r.param("article_id"))) orders.add(r.param("order"));
        }
        return orders;
    }

    @Test
    public void aRefreshAfterSortingByHotAsksForHotComments() {
        // A baseline is taken because the recorded requests may already include calls for 3004
        // from before this test.
        int before = orders("3004").size();
        MasterHomeMicroViewActivity page = open("3004");
        await("the first page", () -> orders("3004").size() == before + 1);
        // Sorting by hot sends a second comment request.
        page.findViewById(R.id.tv_hot_text).performClick();
        await("the hot page", () -> orders("3004").size() == before + 2);

        // A pull that a late answer's finishRefresh() cuts short is pulled again, as a user would.
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh);
        await(50, () -> {
            // The refresh is retried only while no third request exists and the layout is idle, so
            // a refresh cut short by a late answer is pulled again.
            if (orders("3004").size() == before + 2 && refresh.getState() == RefreshState.None) refresh.autoRefresh();
            return orders("3004").size() > before + 2;
        });
        // The request after the sort must ask for hot, so the refresh keeps the chosen order.
        assertEquals("hot", orders("3004").get(before + 2));
    }

    private static String follow(MasterHomeMicroViewActivity page) {
        return ((TextView) page.findViewById(R.id.tv_up_label)).getText().toString();
    }

    @Test
    public void aFollowedMasterReadsFollowedOnTheNextOpen() {
        JobTestSupport.signIn("79");
        MasterHomeMicroViewActivity page = open();
        // A numeric like count means the detail has loaded, and the follow label is only read
        // after that.
        await("the detail", () -> likes(page).matches("\\d+"));
        assertEquals("关注", follow(page));

        page.findViewById(R.id.tv_up_label).performClick();
        // The label changes only after the server has answered the follow request.
        await("the follow answered", () -> "已关注".equals(follow(page)));

        MasterHomeMicroViewActivity again = open();
        await("the page again", () -> likes(again).matches("\\d+"));
        // The new page reads the follow state from the server, not from the first page.
        assertEquals("已关注", follow(again));
    }
}
