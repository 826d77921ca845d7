/*
 * Shows a ranking list of up to 50 instruments for one market code taken from the fragment
 * arguments. initData reads the market from the "page_extra" ContractVo, sets the title, turns off
 * pull actions and opens a tapped contract. Each onResume subscribes to the instrument range 0 to
 * 50 until the next pause. Every emission is trimmed to 50, fed to the adapter and presenter, and
 * then the base subOn runs. The quote callbacks refresh the matching row once the adapter exists.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.MarketInstrumentEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteCallbacks;
import com.quavivia.yingstock.business.quote.presenter.QuoteDataPresenter;
import com.quavivia.yingstock.business.quote.adapter.SelfListAdapter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.base.BaseRxFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import quote.DynaOuterClass;

public class StockListFragment extends BaseRxFragment<QuoteDataPresenter> implements QuoteCallbacks.TradeStatusListener {
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleView;
    @BindView(R.id.list_self)
    ListView mListView;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private SelfListAdapter adapter;


    /**
     * Set only from the "page_extra" argument; it picks the title and forms both the subscription
     * key and the request.
     */
    private String marketCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_list;
    }

    @Override
    protected void initView() {
        presenter = new QuoteDataPresenter(this.getActivity());
        presenter.setMarketCode(marketCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().containsKey("page_extra")) {
            ContractVo mContractVo = (ContractVo) getArguments().getSerializable("page_extra");

            if (mContractVo != null) {
                marketCode = mContractVo.getMarket();
            }
        }

        // An empty or null market code closes the host activity.
        if (TextUtils.isEmpty(marketCode)) {
            this.activity.finish();
        }

        // Only exactly "SH" selects the first title; every other market code gets the second.
        if (TextUtils.equals(marketCode, "SH")) {
            mTitleView.setText("沪股排行榜");
        } else {
            mTitleView.setText("深股排行榜");
        }
        // Both pull actions are off, so the list changes only through the subscription.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        //item点击的具体方法
        mListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, i, this);
                // Rows hold ContractVo items from the adapter; a null item opens nothing.
                final ContractVo contractVo = (ContractVo) adapterView.getItemAtPosition(i);
                if (contractVo != null) {
                    AppNavigator.openContract((Context) StockListFragment.this.activity, contractVo);
                }
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription below ends at ON_PAUSE, so each resume must subscribe again.
        subOn();
    }

    @Override
    public void subOn() {

        // The range is start id 0 to end id 50, with an empty first argument and this market.
        ContractVo conVo = new ContractVo("", marketCode);
        conVo.setStartId(0);
        conVo.setEndId(50L);

        // The key joins the base class's tag with the market code.
        Quote.subscribeInstList(tag + marketCode,conVo).observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleInstruments((MarketInstrumentEvent) o);
                    }

                    public void handleInstruments(MarketInstrumentEvent event) throws Exception {

                        List<ContractVo> contractVos = event.getContractVoList();
                        // A list of 51 or more becomes a view of its first 50 elements; shorter
                        // lists pass through unchanged.
                        if (contractVos.size() > 50) {
                            contractVos = contractVos.subList(0, 50);
                        }
                        // The first emission creates and sets the adapter; later ones only replace
                        // its data.
                        if (adapter == null) {
                            adapter = new SelfListAdapter(activity, R.layout.list_item_stock,
                                    contractVos);
                            mListView.setAdapter(adapter);

                        } else {
                            adapter.setData(contractVos);
                        }
                        // The presenter gets the same trimmed list the adapter shows.
                        presenter.setContracts(contractVos);
                        // The base subOn subscribes the quotes of these contracts; this class's
                        // own subOn would subscribe the list again.
                        StockListFragment.super.subOn();
                    }

                });



    }


    @OnClick({com.alrevel.share.R.id.back_tv})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == com.alrevel.share.R.id.back_tv) {
            this.activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateStaticCode(StaticCodeVo obj) {
        if (adapter != null) {
            adapter.refreshItem(obj.getObj(), mListView);
        }
    }

    @Override
    public void updateDyna(String inst, DynaOuterClass.Dyna dyna) {
        if (adapter != null) {
            adapter.refreshItem(inst, mListView);
        }
    }
}
