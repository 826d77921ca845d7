/*
 * Shows six fixed market indices as two swipeable pages of three-column grids and keeps their
 * quotes live. The constructor parses the fixed index list, builds both grids and the pager with
 * its page indicator, then hands the same contract list to a QuoteDataPresenter that reports back
 * through the TradeStatusListener callbacks. loadQuotes or subOn starts the subscription and
 * subOff stops it. Incoming static or dynamic data goes to both grid adapters, and tapping a cell
 * opens that contract's detail screen and sends a tracking event.
 */
package com.quavivia.yingstock.business.quote.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteCallbacks;
import com.quavivia.yingstock.business.quote.presenter.QuoteDataPresenter;
import com.quavivia.yingstock.business.quote.adapter.FinanceIndicatorAdapter;
import com.quavivia.yingstock.business.quote.adapter.IndexQuoteAdapter;
import com.quavivia.yingstock.business.quote.fragment.NewMarketFragment;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.utils.JsonUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import quote.DynaOuterClass;

/**
 * 描述：沪深指数viewholder
 */
public class MarketIndexViewHolder implements QuoteCallbacks.TradeStatusListener {
    public static final String TAG = "MarketIndexViewHolder";
    private ViewPager viewPager;
    private RecyclerView indicatorRecycler;
    /**
     * Holds one empty title per pager page, added in initData alongside each grid so the indicator
     * and the pager have the same number of entries.
     */
    private List<String> indicatorTitles = new ArrayList<>();
    private FinanceIndicatorAdapter indicatorAdapter;
    private Activity activity;
    private List<GridView> gridViews = new ArrayList<>();
    /**
     * Parsed index contracts in JSON order; the first three fill page 0 and the next three fill
     * page 1.
     */
    private List<ContractVo> contracts;
    private NewMarketFragment fragment;

    public MarketIndexViewHolder(NewMarketFragment fragment, View itemView) {
        this.fragment = fragment;
        activity = fragment.getActivity();
        viewPager = itemView.findViewById(R.id.viewPager);
        indicatorRecycler = itemView.findViewById(R.id.magic_indicator);

        // initData must run before the presenter is built because setContracts below reads the
        // list it parses, and it needs viewPager and indicatorRecycler already found because it
        // also wires them.
        initData();
        presenter = new QuoteDataPresenter<>(activity);
        presenter.setTag(TAG);
        presenter.setView(this);
        presenter.setContracts(contracts);
    }

    /**
     * Starts the quote subscription for the six indices, like subOn, but without the null check,
     * so it relies on the constructor having set the presenter.
     */
    public void loadQuotes() {
        presenter.subscribe();
    }

    private void initData() {
        String marketIndex = "[\n" +
                "  {\n" +
                "    \"title\": \"上证指数\",\n" +
                "    \"code\": \"000001\",\n" +
                "    \"market\": \"sh\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"title\": \"深圳成指\",\n" +
                "    \"code\": \"399001\",\n" +
                "    \"market\": \"sz\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"title\": \"创业版指\",\n" +
                "    \"code\": \"399006\",\n" +
                "    \"market\": \"sz\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"title\": \"沪深300\",\n" +
                "    \"code\": \"000300\",\n" +
                "    \"market\": \"sh\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"title\": \"中小版指\",\n" +
                "    \"code\": \"399005\",\n" +
                "    \"market\": \"sz\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"title\": \"上证50\",\n" +
                "    \"code\": \"000016\",\n" +
                "    \"market\": \"sh\"\n" +
                "  }\n" +
                "]";

        // The TypeToken keeps the List<ContractVo> element type for Gson; the result must hold at
        // least six entries or subList(3, 6) in createIndexGrid throws IndexOutOfBoundsException.
        contracts = JsonUtils.fromJson(marketIndex, new TypeToken<List<ContractVo>>() {
        }.getType());

        // Page 0 takes entries 0..2 and page 1 takes 3..5, so with the list above page 0 shows
        // 000001, 399001 and 399006, and page 1 shows 000300, 399005 and 000016.
        gridViews.add(createIndexGrid(contracts, 0));
        gridViews.add(createIndexGrid(contracts, 1));
        indicatorTitles.add("");
        indicatorTitles.add("");

        setupViews();
    }

    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        indicatorRecycler.setLayoutManager(layoutManager);
        indicatorAdapter = new FinanceIndicatorAdapter(R.layout.item_indicator_layout, indicatorTitles);
        indicatorRecycler.setAdapter(indicatorAdapter);

        // The pager inflates nothing: both grids already exist, so pages are only attached and
        // detached and keep their adapters across swipes.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return gridViews.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(gridViews.get(position));
                return gridViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(gridViews.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // instantiateItem returns the grid itself as the page key, so an identity
                // comparison is enough to match a page to its view.
                return view == o;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator's highlighted entry in step with the page the user swiped
                // to.
                indicatorAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    private GridView createIndexGrid(List<ContractVo> contracts, int number) {
        GridView gridView = new GridView(activity);
        gridView.setNumColumns(3);
        // Any number other than 0 selects the second slice; subList is a view over contracts, not
        // a copy.
        List<ContractVo> contractVos = (number == 0) ? contracts.subList(0, 3) : contracts.subList(3, 6);
        gridView.setAdapter(new IndexQuoteAdapter(activity, R.layout.list_item_index, contractVos));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // getItemAtPosition reads from the IndexQuoteAdapter
                                                // set above, so each cell maps to its own index
                                                // contract.
                                                ContractVo item = (ContractVo) parent.getItemAtPosition(position);
                                                if (item != null) {
                                                    AppNavigator.openContract(activity, item);

                                                    // sa前往行情详情页
                                                    EventTracker.create().event().eventName("前往行情详情页")
                                                            .pageName("沪深页面").elementName("沪深指数").elementContent(item.getTitle()).send();
                                                }
                                            }
                                        }
        );
        return gridView;
    }

    /**
     * Package-private and declared after the methods that use it; the constructor assigns it right
     * after initData returns.
     */
    QuoteDataPresenter presenter;

    @Override
    public void subOn() {
        if (null != presenter) {
            presenter.subscribe();
        }
    }

    @Override
    public void subOff() {
        if (null != presenter) {
            presenter.unsubscribe();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Subscriptions bound this way are disposed when the fragment reaches ON_PAUSE.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_PAUSE));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, event));
    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        // Every update goes to both pages: the holder does not work out which grid holds the
        // contract, and passes the object key and the grid to each adapter's refreshItem.
        if (null != gridViews) {
            for (int i = 0; i < gridViews.size(); i++) {
                ((IndexQuoteAdapter) gridViews.get(i).getAdapter()).refreshItem(staticCodeVo.getObj(), gridViews.get(i));
            }
        }
    }

    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        if (null != gridViews) {
            // Only the object key reaches the adapters; the dyna payload itself is not forwarded
            // here.
            for (int i = 0; i < gridViews.size(); i++) {
                ((IndexQuoteAdapter) gridViews.get(i).getAdapter()).refreshItem(obj, gridViews.get(i));
            }
        }
    }

    @Override
    public void showToast(String str) {

    }
}
