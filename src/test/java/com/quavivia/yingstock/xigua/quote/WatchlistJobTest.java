package com.quavivia.yingstock.xigua.quote;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.QuoteTestServer;
import com.google.gson.Gson;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.xigua.component.search.StockSearchJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.api.ApiServer;

/**
 * The watchlist against the API stand-in: stocks added from the search page appear in the quote
 * tab's self-stock list, newest first; "置顶" moves one to the top and "删除自选股" drops it.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistJobTest {

    private static String serverUrl;

    @Before
    public void setUp() throws Exception {
        if (serverUrl == null) serverUrl = ApiServer.start(0);
        HttpConfig2.setApiBase(serverUrl);
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        QuoteTestServer.connected();
        UserManager.getInstance().saveUser(new Gson().fromJson("{\"id\":\"701\",\"token\":\"t701\",\"ukey\":\"uk-701\"}", UserVo.class));
    }

    @After
    public void tearDown() {
        HttpConfig2.setApiBase(null);
        UserManager.getInstance().clear();
    }

    @Test
    public void addedStocksAppearAndMoveToTopAndGoWhenRemoved() throws Exception {
        // Add two stocks from the search page.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.PAGE_TYPE, CommonActivity.PAGE_SEARCH_SELF_STOCK);
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, search).setup().get();
        EditText input = page.findViewById(R.id.stock_search_edit);
        for (String key : new String[]{"600519", "000858"}) {
            input.setText(key);
            MarketJobsTest.await(() -> StockSearchJobTest.rows(StockSearchJobTest.stockResults(page)).contains(key));
            int added = ApiServer.at(serverUrl).requests().size();
            StockSearchJobTest.row(StockSearchJobTest.stockResults(page), 0).itemView.findViewById(R.id.iftAddSelfBtn).performClick();
            MarketJobsTest.await(() -> ApiServer.at(serverUrl).requests().size() > added);
        }

        // The quote tab's watchlist shows both, the newest first.
        Intent quoteTab = new Intent(RuntimeEnvironment.getApplication(), MarketJobsTest.Host.class).putExtra("tab", 0);
        MarketJobsTest.Host host = Robolectric.buildActivity(MarketJobsTest.Host.class, quoteTab).setup().get();
        // The tab's page may not have its views yet: look the list up on each try.
        RecyclerView[] found = new RecyclerView[1];
        MarketJobsTest.await(() -> "[五粮液, 贵州茅台]".equals(
                names(found[0] = host.findViewById(R.id.component_self_stock_list_stock_list))));
        RecyclerView list = found[0];

        // 置顶 on 贵州茅台 moves it to the top.
        menu(list, 1).getContentView().findViewById(R.id.tv_move_top).performClick();
        MarketJobsTest.await(() -> "[贵州茅台, 五粮液]".equals(names(list)));

        // 删除自选股 on 五粮液 drops it.
        menu(list, 1).getContentView().findViewById(R.id.tv_del_stock).performClick();
        MarketJobsTest.await(() -> "[贵州茅台]".equals(names(list)));
    }

    /** Long-press menu of a row. */
    private static PopupWindow menu(RecyclerView list, int position) throws Exception {
        RecyclerView.ViewHolder holder = MarketJobsTest.row(list, position);
        // What a long press on the row does (SelfStockListComponent's gesture listener).
        java.lang.reflect.Method show = holder.getClass().getMethod("showActionMenu");
        show.setAccessible(true);
        show.invoke(holder);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The names of the list's stock rows (the last row of the whole list adds stocks). */
    private static String names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list == null || list.getAdapter() == null) return "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View name = MarketJobsTest.row(list, i).itemView.findViewById(R.id.tv_stock_name);
            if (name != null) names.add(((TextView) name).getText().toString());
        }
        return names.toString();
    }
}
