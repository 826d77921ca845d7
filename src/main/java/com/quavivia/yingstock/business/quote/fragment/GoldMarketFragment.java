/*
 * Shows a grid of gold market contracts and opens a contract's detail when a cell is tapped, with
 * analytics events sent for each tap. The contract list is read from a bundled JSON asset and
 * given both to the grid adapter and to the presenter. The presenter then calls back through
 * updateStaticCode and updateDyna, and each callback redraws only the grid row keyed by the given
 * code. Three header links open the premium-ratio screen or web pages. The base fragment's setup
 * hooks must run in order: initView creates the presenter, initData creates the adapter, and
 * initListener uses both.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StockListContract;
import com.quavivia.yingstock.business.quote.presenter.QuoteDataPresenter;
import com.quavivia.yingstock.business.quote.activity.JinYinBiActivity;
import com.quavivia.yingstock.business.quote.adapter.QuoteGridAdapter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.FileUtils;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.utils.JsonUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import quote.DynaOuterClass;

public class GoldMarketFragment extends BaseRxFragment<QuoteDataPresenter> implements StockListContract.StockListView {

    @BindView(R.id.gridView)
    GridView mGridView;

    @BindView(R.id.refresh_comex_market)
    SmartRefreshLayout mRefreshLayout;

    private QuoteGridAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_market_layout;
    }

    @Override
    protected void initView() {
        // The presenter must exist before initListener, which hands it the tag and the contract
        // list.
        presenter = new QuoteDataPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventReporter.trackEvent("quote_home", "黄金");
        ArrayList<ContractVo> dataList = new ArrayList<>();
        // The adapter starts with an empty list; the rows are filled later in initListener through
        // setData.
        adapter = new QuoteGridAdapter(activity, R.layout.list_item_index, dataList);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this::onGridItemClick);
    }

    /**
     * Handles a tap on a grid cell. The item is read back from the adapter by position, so a null
     * item skips the event and the navigation, but the list-view tracking call still runs.
     */
    private void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContractVo contractVo = (ContractVo) parent.getItemAtPosition(position);
        // The event label is the instrument name, so it is only sent when the contract also
        // carries static code data.
        if (contractVo != null && contractVo.getStaticCodeVo() != null) {
            LegacyEventBuilder.create().setEventId("b_market_gold").setLabel(contractVo.getStaticCodeVo().getInstrumentName()).send();
        }
        if(contractVo != null) {
            AppNavigator.openContract((Context) activity, contractVo);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @OnClick({R.id.etf_tv, R.id.deferred_direction_tv, R.id.gold_silver_premium_tv})
    public void onClick(View view) {
        // Every branch falls through to the matching exit and click-tracking calls at the end, so
        // each tap is recorded whichever view was hit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Opens the in-app screen for the ratio and premium figures; the other two cases load
            // web pages instead.
            case R.id.gold_silver_premium_tv: {
                startActivity(new Intent(activity, JinYinBiActivity.class));
                LegacyEventBuilder.create().setEventId("b_market_gold").setLabel("金银比/金铂比/TD银溢价").send();
                break;
            }
            case R.id.etf_tv: {
                AppNavigator.openWeb((Context) activity, "http://cms.quotes.example/app/Page/metf.html");
                LegacyEventBuilder.create().setEventId("b_market_gold").setLabel("ETF持仓").send();
                break;
            }
            case R.id.deferred_direction_tv: {
                AppNavigator.openWeb((Context) activity, "http://cms.quotes.example/app/Page/mdeferred.html");
                LegacyEventBuilder.create().setEventId("b_market_gold").setLabel("递延方向").send();
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs after initData, because it needs the adapter created there.
     */
    @Override
    protected void initListener() {
        // The gold market contract list ships as a bundled asset.
        final String StaticJsonData = FileUtils.readAssetText(activity, "quote/td_market.json");
        // TypeToken keeps the generic element type, so Gson builds a List of ContractVo rather
        // than a list of raw maps.
        List<ContractVo> contractVoList = JsonUtils.fromJson(StaticJsonData, new TypeToken<List<ContractVo>>(){}.getType());
        adapter.setData(contractVoList);
        presenter.setTag(tag);
        // The same list goes to the adapter and to the presenter, so the codes the presenter
        // pushes updates for match rows the grid can find.
        presenter.setContracts(contractVoList);
    }

    @Override
    public void updateStaticCode(StaticCodeVo event) {
        ((QuoteGridAdapter) mGridView.getAdapter()).refreshItem(event.getObj(), mGridView);
    }

    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna event) {
        ((QuoteGridAdapter) mGridView.getAdapter()).refreshItem(obj, mGridView);
    }

    @Override
    public void showStockListResult(int type, Object... params) {

    }


}
