/*
 * Exercises ExpressAdapter directly, with no server: item lists are built by hand and passed to
 * replaceItems and appendItems. The resulting sequence of view types is read back through types().
 * A bare Activity and a RecyclerView with a LinearLayoutManager serve as the parent for
 * onCreateViewHolder. This lets rows inflate and bind without being shown on screen.
 */
package com.quavivia.yingstock.business.home.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.ExpressVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The express feed's rows: day headers and express items keep their view types, a refreshed page
 * replaces the rows, a further page goes in above the load-more footer, and an item row shows its
 * time, brief and read count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressAdapterTest {

    /**
     * The view type the adapter reports for its trailing footer row; every expected sequence ends
     * with it.
     */
    private static final int FOOTER = 0xff;

    private Activity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
    }

    /** A day header as the presenter makes it. */
    private static ExpressVo day(String title) {
        ExpressVo vo = new ExpressVo();
        // Type 1 marks a day header and type 0 an express item. getItemViewType returns these same
        // values, as the expected lists show.
        vo.setType(1);
        vo.setTitle(title);
        return vo;
    }

    /** An express item as the presenter reads it from the express list's JSON. */
    private static ExpressVo express(int id, String ctime, String brief, String viewCount) {
        // The item is built from a JSON string so Gson fills its fields as it would from the
        // express list. view_count is left out when null, so the field is never set, rather than
        // holding the text "null".
        String json = "{\"id\":" + id + ",\"title\":\"t" + id + "\",\"content\":\"" + brief + "\",\"brief\":\"" + brief
                + "\",\"ctime\":\"" + ctime + "\",\"dtime\":\"2024-06-14 " + ctime + "\""
                + (viewCount == null ? "" : ",\"view_count\":\"" + viewCount + "\"") + "}";
        ExpressVo vo = new Gson().fromJson(json, ExpressVo.class);
        vo.setType(0);
        return vo;
    }

    private static List<Integer> types(ExpressAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        return types;
    }

    @Test
    public void aNewPageGoesAboveTheFooterAndARefreshReplacesTheRows() {
        ExpressAdapter adapter = new ExpressAdapter(activity, new ArrayList<>());

        adapter.replaceItems(Arrays.asList(day("2024-06-14 星期五"),
                express(2001, "15:00", "沪指收涨0.4%", "161"), express(2002, "15:05", "北向资金净买入", "162")));
        // Three items plus the footer give four entries.
        assertEquals(Arrays.asList(1, 0, 0, FOOTER), types(adapter));

        // The two appended rows go to positions 3 and 4, and the footer moves to position 5.
        adapter.appendItems(Arrays.asList(day("2024-06-13 星期四"), express(2008, "15:00", "沪指小幅收跌", "9")));
        assertEquals(Arrays.asList(1, 0, 0, 1, 0, FOOTER), types(adapter));

        // An empty page leaves all six entries as they were.
        adapter.appendItems(Collections.<ExpressVo>emptyList());
        assertEquals(6, adapter.getItemCount());

        // The replace drops all five earlier rows, leaving only the new item and the footer.
        adapter.replaceItems(Collections.singletonList(express(2013, "09:31", "两市高开", "1")));
        assertEquals(Arrays.asList(0, FOOTER), types(adapter));
    }

    @Test
    public void rowsShowTheDayTheTimeTheBriefAndTheReadCount() {
        ExpressAdapter adapter = new ExpressAdapter(activity, new ArrayList<>());
        adapter.replaceItems(Arrays.asList(day("2024-06-14 星期五"),
                express(2001, "15:00", "沪指收涨0.4%", "161"), express(2002, "15:05", "北向资金净买入", null)));

        // The holder is created with the view type of position 0 so that the header layout is
        // inflated.
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(header, 0);
        assertEquals("2024-06-14 星期五", ((TextView) header.itemView.findViewById(R.id.date)).getText().toString());

        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        assertEquals("15:00", ((TextView) row.itemView.findViewById(R.id.time)).getText().toString());
        assertEquals("沪指收涨0.4%", ((TextView) row.itemView.findViewById(R.id.express)).getText().toString());
        assertEquals("161 阅", ((TextView) row.itemView.findViewById(R.id.count)).getText().toString());

        // The same holder is rebound to the item without view_count, which must show "0 阅".
        // Reusing the holder also checks that the earlier "161 阅" is overwritten.
        adapter.onBindViewHolder(row, 2);
        assertEquals("0 阅", ((TextView) row.itemView.findViewById(R.id.count)).getText().toString());
    }
}
