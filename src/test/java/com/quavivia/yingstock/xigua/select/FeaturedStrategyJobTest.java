/*
 * Runs the featured-strategy flow against the server of the JobTestSupport rule.
 * FeaturedStrategyRepository's callbacks fill AtomicReferences, and await blocks until they are
 * set, so every assertion runs after the asynchronous answer has arrived. A bare ComponentActivity
 * built in setUp is both the lifecycle owner for the repository calls and the context for the
 * entrance component and flow layout. The strategies helper fetches the list that several tests
 * start from, and the detail screen is opened with an Intent carrying a strategy and its id.
 */
package com.quavivia.yingstock.xigua.select;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.business.http.HttpCallback;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The featured strategies against the API stand-in: the entrance lists them, and one of them opens
 * its detail with the stocks it picked, through FeaturedStrategyRepository (with an activity of
 * the test's own as the lifecycle owner) and on FFeaturedStrategyDetailActivity's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeaturedStrategyJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();
    private ComponentActivity owner;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it is already active
        // when passed as the lifecycle owner.
        owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    @Test
    public void aFeaturedStrategyOpensItsDetailWithItsStocks() throws InterruptedException {
        FFeaturedStrategyBean first = strategies().get(0);
        assertEquals("高ROE白马", first.getTitle());

        AtomicReference<FFeaturedStrategyBean> detail = new AtomicReference<>();
        // Asks for id "1" and expects the detail to match the first listed strategy's title, with
        // 600519.SH first among its stocks.
        FeaturedStrategyRepository.INSTANCE.fetchStrategyDetail("1", owner, new HttpCallback<FFeaturedStrategyBean>() {
            @Override
            public void onSuccess(FFeaturedStrategyBean strategy, String msg) {
                detail.set(strategy);
            }
        });
        await(() -> detail.get() != null);
        assertEquals(first.getTitle(), detail.get().getTitle());
        assertFalse(detail.get().getStocks().isEmpty());
        assertEquals("600519.SH", detail.get().getStocks().get(0).getInstCode());
        assertEquals("贵州茅台", detail.get().getStocks().get(0).getInstName());
    }

    @Test
    public void anUnknownStrategyIsReportedAsAFailureWithoutADetail() throws InterruptedException {
        AtomicReference<FFeaturedStrategyBean> detail = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        // An unknown id has to end in onFailure carrying the server's message. The null detail
        // afterwards shows that onSuccess was never called.
        FeaturedStrategyRepository.INSTANCE.fetchStrategyDetail("no-such-id", owner, new HttpCallback<FFeaturedStrategyBean>() {
            @Override
            public void onSuccess(FFeaturedStrategyBean strategy, String msg) {
                detail.set(strategy);
            }

            @Override
            public void onFailure(int code, String msg) {
                failure.set(msg);
            }
        });
        await(() -> failure.get() != null);
        assertEquals("策略不存在", failure.get());
        assertNull(detail.get());
    }

    @Test
    public void theDetailScreenShowsTheStrategyAndTheStocksItPicked() throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FFeaturedStrategyDetailActivity.class);
        open.putExtra("extra_key", strategies().get(0));
        open.putExtra("extra_key2", "1");
        FFeaturedStrategyDetailActivity detail = Robolectric.buildActivity(FFeaturedStrategyDetailActivity.class, open).setup().get();

        // The title is checked right after setup, so it must come from the strategy passed in the
        // extra. The stock list fills later and is awaited until it holds 3 rows.
        assertEquals("高ROE白马", ((TextView) detail.findViewById(R.id.tv_strategy_name)).getText().toString());
        RecyclerView stocks = detail.findViewById(R.id.rv_stock_list);
        await(() -> stocks.getAdapter() != null && stocks.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theEntranceShowsEachPickedStocksNameInItsNameView() throws InterruptedException {
        List<FFeaturedStrategyBean> strategies = strategies();
        FFeaturedStrategyEntranceComponent entrance = new FFeaturedStrategyEntranceComponent(owner);
        owner.setContentView(entrance);
        entrance.setData(strategies);
        // The wait ends once a stock row exists. findViewById then returns the first name view in
        // the tree, which is checked against the first strategy's first stock.
        await(() -> entrance.findViewById(R.id.tv_stock_name) != null);

        String name = strategies.get(0).getStocks().get(0).getInstName();
        assertEquals(name, ((TextView) entrance.findViewById(R.id.tv_stock_name)).getText().toString());
    }

    /** The featured strategies as the 选股 tab's card asks for them. */
    private List<FFeaturedStrategyBean> strategies() throws InterruptedException {
        // Blocks until onSuccess has stored the list, then returns that list as the callback
        // delivered it.
        AtomicReference<List<FFeaturedStrategyBean>> list = new AtomicReference<>();
        FeaturedStrategyRepository.INSTANCE.fetchFeaturedStrategies(owner, new HttpCallback<List<FFeaturedStrategyBean>>() {
            @Override
            public void onSuccess(List<FFeaturedStrategyBean> strategies, String msg) {
                list.set(strategies);
            }
        });
        await(() -> list.get() != null);
        return list.get();
    }

    @Test
    public void tagsThatFitTheWidthStayOnOneRow() {
        CFlowLayout tags = new CFlowLayout(owner);
        for (int i = 0; i < 3; i++) {
            // The children have no margins set, so any gap between them comes from CFlowLayout's
            // own spacing.
            tags.addView(new View(owner), new ViewGroup.MarginLayoutParams(100, 50));
        }
        // Three 100px tags with the 20px gaps between them take exactly 340px.
        tags.measure(View.MeasureSpec.makeMeasureSpec(340, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A height of 50 is exactly one row. Had any tag wrapped, the measured height would
        // include a second row.
        assertEquals(50, tags.getMeasuredHeight());
    }
}
