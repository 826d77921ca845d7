package com.quavivia.plhb;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.plhb.activity.JPLLongHuBangActivity;
import com.quavivia.plhb.adapter.DailyLongHuBangAdapter;
import com.quavivia.plhb.bean.JPLBaseServiceBean.DailyLongHuBangBean;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The job: LongHuBang's home page shows the latest trading day's list from the API. */
@RunWith(RobolectricTestRunner.class)
public class LongHuBangDailyListTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Test
    public void homePageListsTheLatestDaysStocksSortedByChange() throws InterruptedException {
        JPLLongHuBangActivity activity = Robolectric.buildActivity(JPLLongHuBangActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.cpDailyLongHuBang)
                .findViewById(R.id.cpStockList).findViewById(R.id.rvStockList);

        // The rows arrive after the request answers, so this polls until the adapter holds items
        // before reading its data list.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (DailyLongHuBangBean b : ((DailyLongHuBangAdapter) rows.getAdapter()).getDataList()) names.add(b.getInstName());
        assertEquals(Arrays.asList("浦发银行", "五粮液", "贵州茅台", "宁德时代"), names);
        TextView day = activity.findViewById(R.id.cpDailyLongHuBang).findViewById(R.id.tvCreateTime);
        assertEquals("2024-06-14", day.getText().toString());
        assertTrue(api.server().requestedPaths().contains("/infoapi/v2/value/lhb/daily/info"));
    }
}
