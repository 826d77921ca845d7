/*
 * Parses server JSON with Gson into the feed beans and checks the values the screens derive from
 * them. HeadlineMessage.addGroupType flattens the day groups into one row list and labels each row
 * with its group's date and weekday. MasterDynamicBean derives its kind flags from the type string
 * and its subscription flag from subscribe_status. MasterVideoClassBean builds an episode label
 * from its video count.
 */
package com.quavivia.yingstock.xigua.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The server data behind the flash news list and the masters' feed, read the way the screens read it. */
@RunWith(RobolectricTestRunner.class)
public class FeedBeansTest {

    @Test
    public void flashNewsGroupsFlattenInOrderWithTheirDayAsHeader() {
        HeadlineMessage message = new Gson().fromJson("{\"last_id\":\"77\",\"list\":["
                + "{\"date\":\"03-02\",\"week\":\"星期二\",\"list\":[{\"id\":9,\"title\":\"a\"},{\"id\":8,\"title\":\"b\"}]},"
                + "{\"date\":\"03-01\",\"week\":\"星期一\",\"list\":[{\"id\":7,\"title\":\"c\",\"recommend\":\"1\"}]},"
                + "{\"date\":\"02-28\",\"week\":\"星期日\"}]}", HeadlineMessage.class);
        List<HeadlineMessage.ListBeanX.ListBean> rows = new ArrayList<>();
        // addGroupType appends to the caller's list. The third group has no inner list and adds no
        // row, so the three groups yield three rows: two from the first group and one from the
        // second.
        message.addGroupType(rows);

        assertEquals("77", message.getLast_id());
        assertEquals(3, rows.size());
        assertEquals(9, rows.get(0).getId());
        // The header joins date and weekday with two spaces, and every row of a group carries it,
        // not only the group's first row.
        assertEquals("03-02  星期二", rows.get(0).getTypeWord());
        assertEquals("03-02  星期二", rows.get(1).getTypeWord());
        assertEquals("03-01  星期一", rows.get(2).getTypeWord());
        assertEquals("1", rows.get(2).getRecommend());
    }

    @Test
    public void feedItemKindComesFromItsType() {
        Gson gson = new Gson();
        MasterDynamicBean point = gson.fromJson("{\"type\":\"point\",\"subscribe_status\":1}", MasterDynamicBean.class);
        assertTrue(point.isMicroview());
        assertFalse(point.isShowVideoView());
        // subscribe_status 1 makes isHasAttention true; the video below has no such field and
        // reads false.
        assertTrue(point.isHasAttention());

        MasterDynamicBean video = gson.fromJson("{\"type\":\"video\",\"video_type\":3,\"like_num\":4}", MasterDynamicBean.class);
        assertTrue(video.isVideoType());
        assertTrue(video.isShowVideoView());
        assertFalse(video.isHasAttention());
        assertEquals(3, video.getVideo_type());
        assertEquals(4, video.like_num);

        MasterDynamicBean unknown = gson.fromJson("{}", MasterDynamicBean.class);
        // With no type at all, none of the four kind checks holds.
        assertFalse(unknown.isArticleType() || unknown.isAudioType() || unknown.isVideoType() || unknown.isMicroview());
    }

    @Test
    public void albumEpisodeWordShowsOnlyACount() {
        MasterVideoClassBean album = new Gson().fromJson("{\"videos_counter\":12}", MasterVideoClassBean.class);
        assertEquals("12期", album.getQiShuWord());
        // A bean built directly, with no count parsed into it, gives an empty label rather than a
        // count.
        assertEquals("", new MasterVideoClassBean().getQiShuWord());
    }
}
