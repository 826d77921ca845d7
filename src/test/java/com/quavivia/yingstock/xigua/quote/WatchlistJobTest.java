package com.quavivia.yingstock.xigua.quote;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static com.quavivia.yingstock.testing.JobTestSupport.signIn;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.QuoteTestServer;
import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.business.mine.MobileLoginActivity;
import com.quavivia.yingstock.business.quote.fragment.QuoteFragment;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.component.search.StockSearchJobTest;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.quote.QuoteServer;

/**
 * The watchlist against the API stand-in: stocks added from the search page appear in the quote
 * tab's self-stock list, newest first; "置顶" moves one to the top and "删除自选股" drops it; a row's
 * price is the quote engine's and follows its pushes, also when 自选 was opened signed out and the
 * user signed in from the search page meanwhile; the index header above shows the chosen index's price.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Before
    public void setUp() throws Exception {
        QuoteTestServer.connected();
    }

    @Test
    public void addedStocksAppearAndMoveToTopAndGoWhenRemoved() throws Exception {
        signIn("701");
        // The market as the data file has it: 贵州茅台 last at 1729.38, its next trade at 1729.42.
        QuoteServer server = QuoteTestServer.get();
        server.rewind();
        // Add two stocks from the search page.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.PAGE_TYPE, CommonActivity.PAGE_SEARCH_SELF_STOCK);
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, search).setup().get();
        EditText input = page.findViewById(R.id.stock_search_edit);
        for (String key : new String[]{"600519", "000858"}) {
            input.setText(key);
            await(() -> StockSearchJobTest.rows(StockSearchJobTest.stockResults(page)).contains(key));
            int added = api.server().requests().size();
            StockSearchJobTest.row(StockSearchJobTest.stockResults(page), 0).itemView.findViewById(R.id.iftAddSelfBtn).performClick();
            await(() -> api.server().requests().size() > added);
        }

        // The quote tab's watchlist shows both, the newest first.
        Intent quoteTab = new Intent(RuntimeEnvironment.getApplication(), MarketJobsTest.Host.class).putExtra("tab", 0);
        MarketJobsTest.Host host = Robolectric.buildActivity(MarketJobsTest.Host.class, quoteTab).setup().get();
        // The tab's page may not have its views yet: look the list up on each try.
        RecyclerView[] found = new RecyclerView[1];
        await(() -> "[五粮液, 贵州茅台]".equals(
                names(found[0] = host.findViewById(R.id.component_self_stock_list_stock_list))));
        RecyclerView list = found[0];

        // A row's first column is its stock's last price, and follows the price the engine pushes.
        await(() -> "1729.38".equals(price(list, 1)));
        server.playNext();
        await(() -> "1729.42".equals(price(list, 1)));

        // 置顶 on 贵州茅台 moves it to the top.
        menu(list, 1).getContentView().findViewById(R.id.tv_move_top).performClick();
        await(() -> "[贵州茅台, 五粮液]".equals(names(list)));

        // 删除自选股 on 五粮液 drops it.
        menu(list, 1).getContentView().findViewById(R.id.tv_del_stock).performClick();
        await(() -> "[贵州茅台]".equals(names(list)));
    }

    @Test
    public void afterSigningInFromSearchTheRowsFollowPushes() throws Exception {
        // A device with no watchlist: signed out, 自选 shows its empty page; the user then goes home.
        SelfStockCache.getInstance().clearAll();
        QuoteServer server = QuoteTestServer.get();
        server.rewind();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_quote).performClick();
        Fragment[] quote = new Fragment[1];
        await(() -> (quote[0] = main.getSupportFragmentManager().findFragmentByTag(QuoteFragment.class.getName())) != null && quote[0].getView() != null);
        ((TabLayout) quote[0].getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        await(() -> main.findViewById(R.id.another_batch_btn) != null && main.findViewById(R.id.another_batch_btn).isShown());
        main.findViewById(R.id.tab_home).performClick();

        // + on 600519 in the search page asks for a sign-in; the SMS code signs in and adds it.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.PAGE_TYPE, CommonActivity.PAGE_SEARCH_SELF_STOCK);
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, search).setup().get();
        EditText input = page.findViewById(R.id.stock_search_edit);
        input.setText("600519");
        await(() -> StockSearchJobTest.rows(StockSearchJobTest.stockResults(page)).contains("600519"));
        StockSearchJobTest.row(StockSearchJobTest.stockResults(page), 0).itemView.findViewById(R.id.iftAddSelfBtn).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null
                && MobileLoginActivity.class.getName().equals(started[0].getComponent().getClassName()));
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class, started[0]).setup().get();
        String mobile = "13700137000";
        ((EditText) login.findViewById(R.id.mobile_login_mobile_et)).setText(mobile);
        ((ToggleButton) login.findViewById(R.id.agree_radio_btn)).setChecked(true);
        login.findViewById(R.id.next_step_btn).performClick();
        await(() -> api.server().store().codeFor(mobile) != null);
        ((EditText) login.findViewById(R.id.verificationCodeInput).findViewById(R.id.et)).setText(api.server().store().codeFor(mobile));
        await(() -> SelfStockCache.getInstance().getStocks().size() == 1);
        // Then + on 000858.
        input.setText("000858");
        await(() -> StockSearchJobTest.rows(StockSearchJobTest.stockResults(page)).contains("000858"));
        StockSearchJobTest.row(StockSearchJobTest.stockResults(page), 0).itemView.findViewById(R.id.iftAddSelfBtn).performClick();
        await(() -> SelfStockCache.getInstance().getStocks().size() == 2);

        // Back on 行情's 自选: both rows, and 贵州茅台's follows the engine's pushes.
        main.findViewById(R.id.tab_quote).performClick();
        RecyclerView list = main.findViewById(R.id.component_self_stock_list_stock_list);
        await(() -> "[五粮液, 贵州茅台]".equals(names(list)) && "1729.38".equals(price(list, 1)));
        server.playNext();
        await(() -> "1729.42".equals(price(list, 1)));
        // Each column the list's headers name shows a figure.
        ViewGroup columns = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_stock_data_container);
        for (int i = 0; i < columns.getChildCount(); i++) {
            assertNotEquals("--", ((TextView) columns.getChildAt(i)).getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "w375dp-h667dp-xhdpi") // a phone of the app's 750 x 1334 design
    public void signedOutSuggestionsShowAndOneKeyAddAddsThemAfterSignIn() throws Exception {
        // Signed out, 自选 suggests the stocks the API answers under 换一批, each ticked.
        SelfStockCache.getInstance().clearAll();
        QuoteServer server = QuoteTestServer.get();
        server.rewind();
        Intent quoteTab = new Intent(RuntimeEnvironment.getApplication(), MarketJobsTest.Host.class).putExtra("tab", 0);
        MarketJobsTest.Host host = Robolectric.buildActivity(MarketJobsTest.Host.class, quoteTab).setup().get();
        View empty = host.findViewById(R.id.layout_stock_empty_view_new);
        await(() -> empty != null && empty.isShown() && "[贵州茅台, 五粮液, 浦发银行]".equals(suggested(empty.findViewById(R.id.recyclerView))));

        // 一键添加 asks for a sign-in; once signed in, the three are the user's watchlist.
        empty.findViewById(R.id.one_key_add_btn).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null
                && MobileLoginActivity.class.getName().equals(started[0].getComponent().getClassName()));
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class, started[0]).setup().get();
        String mobile = "13700137001";
        ((EditText) login.findViewById(R.id.mobile_login_mobile_et)).setText(mobile);
        ((ToggleButton) login.findViewById(R.id.agree_radio_btn)).setChecked(true);
        login.findViewById(R.id.next_step_btn).performClick();
        await(() -> api.server().store().codeFor(mobile) != null);
        ((EditText) login.findViewById(R.id.verificationCodeInput).findViewById(R.id.et)).setText(api.server().store().codeFor(mobile));
        await(() -> SelfStockCache.getInstance().getStocks().size() == 3);
        RecyclerView[] list = new RecyclerView[1];
        await(() -> "[浦发银行, 五粮液, 贵州茅台]".equals(names(list[0] = host.findViewById(R.id.component_self_stock_list_stock_list))));
        // The rows follow the engine's pushes: 浦发银行's fifth trade takes it from 7.15 to 7.16.
        await(() -> "7.15".equals(price(list[0], 0)));
        for (int i = 0; i < 5; i++) server.playNext();
        await(() -> "7.16".equals(price(list[0], 0)));

        // On the main screen's 自选, under its 自选情报 strip, the three rows stand whole on the page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_quote).performClick();
        Fragment[] quote = new Fragment[1];
        await(() -> (quote[0] = main.getSupportFragmentManager().findFragmentByTag(QuoteFragment.class.getName())) != null && quote[0].getView() != null);
        TabLayout tabs = quote[0].getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(0).select();
        RecyclerView[] rows = new RecyclerView[1];
        await(() -> main.findViewById(R.id.sls_component).isShown() && rowsSeen(rows[0] = main.findViewById(R.id.component_self_stock_list_stock_list), 3));
        // After 行情 and back to 自选 the rows still follow the pushes: the sixth trade takes 浦发银行 to 7.17.
        tabs.getTabAt(1).select();
        await(() -> !rows[0].isShown());
        tabs.getTabAt(0).select();
        await(rows[0]::isShown);
        server.playNext();
        await(() -> "7.17".equals(price(rows[0], 0)));
    }

    @Test
    public void theIndexHeaderShowsTheChosenIndexsPrice() throws Exception {
        // 自选's index header: 上证指数's last price from the engine, then 深证成指's once its tab is tapped.
        QuoteTestServer.get().rewind();
        Intent quoteTab = new Intent(RuntimeEnvironment.getApplication(), MarketJobsTest.Host.class).putExtra("tab", 0);
        MarketJobsTest.Host host = Robolectric.buildActivity(MarketJobsTest.Host.class, quoteTab).setup().get();
        View[] header = new View[1];
        await(() -> (header[0] = host.findViewById(R.id.cp_self_index)) != null && "3046.83".equals(((TextView) header[0]).getText().toString()));
        host.findViewById(R.id.tv_index_sz).performClick();
        await(() -> "9431.20".equals(((TextView) header[0]).getText().toString()));
    }

    /** Whether the list's first count rows, as laid out on the screen, are each seen whole. */
    private static boolean rowsSeen(RecyclerView list, int count) {
        Rect seen = new Rect();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(i);
            if (row == null || row.itemView.getHeight() == 0 || !row.itemView.getGlobalVisibleRect(seen)
                    || seen.height() < row.itemView.getHeight()) return false;
        }
        return true;
    }

    /** The names in the 换一批 grid, as it shows them. */
    private static String suggested(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        if (grid == null || grid.getAdapter() == null || !grid.isShown()) return "";
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) MarketJobsTest.row(grid, i).itemView.findViewById(R.id.smart_stock_title)).getText().toString());
        }
        return names.toString();
    }

    /** The first column of a row as the list shows it (the holder on screen, not a fresh bind). */
    private static String price(RecyclerView list, int position) {
        // The test's host gives the tab's page no height: lay the list out as a screen would.
        list.measure(View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1334, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 750, 1334);
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        ViewGroup columns = shown == null ? null : shown.itemView.findViewById(R.id.ll_stock_data_container);
        return columns == null || columns.getChildCount() == 0 ? null : ((TextView) columns.getChildAt(0)).getText().toString();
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
