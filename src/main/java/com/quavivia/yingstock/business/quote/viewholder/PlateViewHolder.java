/*
 * Shows the first three plates of one sector category in a grid with a "more" button and keeps
 * their quotes live. The constructor picks the industry or concept grid by category and builds a
 * QuoteDataPresenter tagged with that category. loadPlates or subOn asks the presenter for the
 * category's instrument list; updateContracts trims it to three, fills the grid and then
 * subscribes to quotes for those plates, after which updateStaticCode and updateDyna refresh
 * single cells. subOff stops the quote subscription.
 */
package com.quavivia.yingstock.business.quote.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteCallbacks;
import com.quavivia.yingstock.business.quote.presenter.QuoteDataPresenter;
import com.quavivia.yingstock.business.quote.adapter.PlateGridAdapter;
import com.quavivia.yingstock.business.quote.fragment.NewMarketFragment;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import quote.DynaOuterClass;

/**
 * 描述：行业和概念viewholder
 */
public class PlateViewHolder implements QuoteCallbacks.TradeStatusListener {
    public static final String TAG = "PlateViewHolder";
    private GridView plateGrid;
    private PlateGridAdapter plateAdapter;
    private NewMarketFragment fragment;
    /**
     * Category key sent in the list request and used as the presenter's tag; "SECTORAHY" selects
     * the industry grid, any other value the concept grid.
     */
    private String category;
    private QuoteDataPresenter presenter;

    public PlateViewHolder(NewMarketFragment fragment, View mContainerView, String category) {
        this.fragment = fragment;
        this.category = category;

        ImageView typeText;
        if (TextUtils.equals(category, "SECTORAHY")) {
            plateGrid = mContainerView.findViewById(R.id.gridViewHY);
            typeText = mContainerView.findViewById(R.id.text_hy_more);
        } else {
            plateGrid = mContainerView.findViewById(R.id.gridViewGN);
            // The concept button is looked up from the grid's parent view rather than from the
            // container.
            typeText = ((View) plateGrid.getParent()).findViewById(R.id.text_gn_more);
        }
        plateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                             @Override
                                             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                 ContractVo item = (ContractVo) parent.getItemAtPosition(position);
                                                 if (item != null) {
                                                     AppNavigator.openContract(fragment.getActivity(), item);

                                                     // sa前往行情详情页
                                                     EventTracker.create().event().eventName("前往行情详情页")
                                                             .pageName("沪深页面").elementName("热门概念").send();
                                                 }
                                             }
                                         }
        );
        // The lambda passes the constructor arguments, so openMore reads no instance state.
        typeText.setOnClickListener(v -> openMore(category, fragment,v));

        presenter = new QuoteDataPresenter<>(fragment.getContext());
        presenter.setTag(category);
        presenter.setView(this);
    }

    /**
     * Opens the full list for the category by passing it as the market of an otherwise empty
     * ContractVo, then records the click both as a named event and through the Sensors auto-track
     * helper.
     */
    private static void openMore(String category, NewMarketFragment fragment, View v) {
        ContractVo params = new ContractVo();
        params.setMarket(category);
        AppNavigator.openQuoteDetail(fragment.getActivity(), params);

        // sa查看更多
        EventTracker.create().event().eventName("查看更多").pageName("沪深页面")
                .elementName("热门概念").send();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void loadPlates() {
        subOn();
    }

    @Override
    public void subOn() {
        // Builds the list request from the category and the fixed "AHZSECTOR" value.
        ContractVo params = new ContractVo(category, "AHZSECTOR");
        params.setStartId(0);
        // The id range runs from 0 to 4294967296 / 2 - 1 = 2147483647, which equals
        // Integer.MAX_VALUE.
        params.setEndId(4294967296L / 2 - 1);
        presenter.subscribeInstList(params);
    }

    @Override
    public void subOff() {
        // Only the presenter's subscription is cancelled here.
        presenter.unsubscribe();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle() {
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
    public void updateContracts(String contractsName, List<ContractVo> contracts) {
        // More than three plates are cut to the first three; a list of three or fewer, or null, is
        // passed on unchanged.
        if (contracts != null && contracts.size() > 3) {
            contracts = contracts.subList(0, 3);
        }
        // The adapter is created on the first list and reused afterwards, so later lists only
        // replace its data.
        if (null == plateAdapter) {
            plateAdapter = new PlateGridAdapter(fragment.getActivity(), R.layout.list_item_plate, contracts);
            plateGrid.setAdapter(plateAdapter);
        } else {
            plateAdapter.setDataList3(contracts);
        }
        // The presenter is handed the trimmed list before subscribe, so only the three shown
        // plates are passed on.
        presenter.setContracts(contracts);
        presenter.subscribe();
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        if (null != plateAdapter) {
            // Only the object key of the static data is used; it is wrapped in a ContractVo and
            // read back before the matching cell is refreshed.
            ContractVo contractVo = new ContractVo();
            contractVo.setObj(staticCodeVo.getObj());
            plateAdapter.refreshItem(contractVo.getObj(), plateGrid);
        }
    }

    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        if (null != plateAdapter) {
            // Same refresh path as updateStaticCode; the dyna values themselves are not passed to
            // the adapter.
            ContractVo contractVo = new ContractVo();
            contractVo.setObj(obj);
            plateAdapter.refreshItem(contractVo.getObj(), plateGrid);
        }
    }

    @Override
    public void showToast(String str) {

    }
}
