package com.quavivia.plhb;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import com.quavivia.http.http.JPRequestStatus;
import com.quavivia.http.http.JPResultData;
import com.quavivia.http.pnetwork.RequestCallback;
import com.quavivia.http.vo.JPHttpResultVo;
import com.quavivia.plhb.bean.JPLBaseServiceBean.DailyLongHuBangBean;
import com.quavivia.plhb.bean.JPLBaseServiceBean.TradingDayBean;
import com.quavivia.plhb.component.JPLDailyLongHuBangStockListComponent;
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock;
import com.quavivia.plhb.mvp.model.entity.JPContractVo;
import com.quavivia.plhb.mvp.presenter.JPBLongHuBangDepartmentPresenter;
import com.quavivia.plhb.mvp.presenter.JPLLongHuBangPresenter;
import com.quavivia.plhb.mvp.presenter.LongHuBangStockPresenter;
import com.quavivia.plhb.support.LongHuBangTabData;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import kotlin.Unit;

/** The presenters' branches against the API stand-in's data for 2024-06-12 (no list), 06-13 and 06-14. */
@RunWith(RobolectricTestRunner.class)
public class LongHuBangPresenterTest {

    /**
     * Three days 86400 apart; getDailyLongHuBangData returns an empty list for D12 below.
     */
    private static final long D12 = 1718164800L;
    private static final long D13 = 1718251200L;
    private static final long D14 = 1718337600L;

    @Rule
    public final JobTestSupport api = new JobTestSupport();
    private ComponentActivity activity;
    private LifecycleCoroutineScope scope;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Each test builds a fresh activity, so the presenters get a live lifecycle scope to run
        // their requests in.
        scope = LifecycleOwnerKt.getLifecycleScope(activity);
    }

    /** Collects the one answer a request gives its callback. */
    private static final class Answer<T> implements RequestCallback<T> {
        /**
         * Only onSuccess sets done, so an error or exception never satisfies the wait in await.
         */
        boolean done;
        T data;

        @Override public void onStart() {}
        @Override public void onSuccess(T data) {
            this.data = data;
            done = true;
        }
        @Override public void onException(String msg) {}
        @Override public void onError(int code, String message) {}
        @Override public void onComplete() {}

        /**
         * Starts the request with this object as its callback, then polls until onSuccess has run
         * and returns the data it stored; an instance serves one request.
         */
        T await(Consumer<RequestCallback<T>> call) {
            call.accept(this);
            JobTestSupport.await("answer", () -> done);
            return data;
        }
    }

    private static List<String> codes(List<DailyLongHuBangBean> list) {
        List<String> codes = new ArrayList<>();
        for (DailyLongHuBangBean b : list) codes.add(b.getInstrumentID());
        return codes;
    }

    @Test
    public void dailyListIsTheDaysStocksOfTheMarketAndAnEmptyDayShowsTheEmptyState() {
        JPLLongHuBangPresenter presenter = new JPLLongHuBangPresenter(activity, scope);
        // An empty market string gives all four stocks of D14; "sz" narrows them to two, in the
        // asserted order.
        List<DailyLongHuBangBean> all = new Answer<List<DailyLongHuBangBean>>().await(cb -> presenter.getDailyLongHuBangData(false, "", D14, cb));
        assertEquals(4, all.size());
        List<DailyLongHuBangBean> sz = new Answer<List<DailyLongHuBangBean>>().await(cb -> presenter.getDailyLongHuBangData(false, "sz", D14, cb));
        assertEquals(Arrays.asList("300750", "000858"), codes(sz));

        JPLDailyLongHuBangStockListComponent list = new JPLDailyLongHuBangStockListComponent(activity);
        list.setTabHeaderDataList(LongHuBangTabData.INSTANCE.getRankTabs());
        list.setStockList(sz);
        // With sz's two rows the empty view stays gone; the empty list below turns it visible and
        // makes hasStockData false.
        assertEquals(View.GONE, list.findViewById(R.id.cpEmptyView).getVisibility());

        List<DailyLongHuBangBean> empty = new Answer<List<DailyLongHuBangBean>>().await(cb -> presenter.getDailyLongHuBangData(false, "", D12, cb));
        assertTrue(empty.isEmpty());
        list.setStockList(empty);
        assertFalse(list.hasStockData());
        assertEquals(View.VISIBLE, list.findViewById(R.id.cpEmptyView).getVisibility());
    }

    @Test
    public void latestTradeDayIsKeptForTheOtherPagesAndTradingDaysAnswerOnCode200() {
        JPLLongHuBangPresenter presenter = new JPLLongHuBangPresenter(activity, scope);
        MutableLiveData<TradingDayBean> latest = new MutableLiveData<>();
        presenter.getLatestTradeDay(false, latest);
        // getLatestTradeDay posts into the given LiveData, so the test polls it; the presenter
        // also stores the day in LongHuBangTabData, where the assertion reads it.
        await("trade day", () -> latest.getValue() != null);
        assertEquals(D14, LongHuBangTabData.INSTANCE.getTradeDay());

        // The day list comes back newest first and includes D12, which has no stocks.
        List<Long> days = new Answer<List<Long>>().await(cb -> presenter.getTradingDayList(false, "sh", 600, false, cb));
        assertEquals(Arrays.asList(D14, D13, D12), days);
    }

    @Test
    public void departmentHistoryNeedsACodeAndStopsAtTheEndDay() {
        JPBLongHuBangDepartmentPresenter presenter = new JPBLongHuBangDepartmentPresenter(activity, scope);
        // An observer keeps the LiveData active; the blank code below must leave its value null
        // even after the main looper idles.
        presenter.getLiveResult().observeForever(result -> { });
        presenter.getDragonTigerDepartmentDetails(" ", D14);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(presenter.getLiveResult().getValue());

        // With code 80001 and D13 as the end day, every returned stock's trade day is on or before
        // D13.
        presenter.getDragonTigerDepartmentDetails("80001", D13);
        await("history", () -> {
            JPResultData<JPHttpResultVo<List<DragonTigerTopDepartmentStock>>> r = presenter.getLiveResult().getValue();
            return r != null && r.getJPRequestStatus() == JPRequestStatus.COMPLETE;
        });
        List<DragonTigerTopDepartmentStock> stocks = presenter.getLiveResult().getValue().getData().getResult();
        assertFalse(stocks.isEmpty());
        for (DragonTigerTopDepartmentStock s : stocks) assertTrue(s.getTradeDay() <= D13);
    }

    @Test
    public void selfStockStateComesFromTheHostAndIsReadAgainAfterTheHostToggles() {
        LongHuBangStockPresenter presenter = new LongHuBangStockPresenter(activity, scope);
        JPContractVo contract = new JPContractVo("600000", "sh", "浦发银行");
        // With no filter set, the flag reads false.
        LongHuBangConfig.stockFilter = null;
        presenter.checkAttention(contract);
        assertEquals(false, presenter.getAttentionFlag().getValue());

        Set<String> selfStocks = new HashSet<>();
        // The filter answers from a set, and the login hook adds to it and calls back true, so the
        // flag after addToAttention reflects the host's state; both hooks are static and are
        // cleared in finally so later tests start without them.
        LongHuBangConfig.stockFilter = vo -> selfStocks.contains(vo.getMarket() + vo.getCode());
        LongHuBangConfig.stockFilterWithLogin = (vo, owner, onFilter) -> {
            selfStocks.add(vo.getMarket() + vo.getCode());
            onFilter.invoke(true);
            return Unit.INSTANCE;
        };
        try {
            presenter.addToAttention(contract);
            assertEquals(true, presenter.getAttentionFlag().getValue());
        } finally {
            LongHuBangConfig.stockFilter = null;
            LongHuBangConfig.stockFilterWithLogin = null;
        }
    }
}
