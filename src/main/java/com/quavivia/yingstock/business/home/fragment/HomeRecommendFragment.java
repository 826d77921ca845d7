/*
 * Shows the home recommendation list: one RecyclerView whose RecommendAdapter holds master rows,
 * stock school rows, a live entry and a live banner. initView creates the StockPresenter, initData
 * builds the list, and initListener subscribes to the event bus and then asks the presenter for
 * home data. Results come back through showHomeResult, keyed by an integer code. A code-1 home
 * payload also hands every master's stock contracts to the presenter. Quote updates arriving in
 * updateStaticCode and updateDyna then redraw the whole list, but only when they match a displayed
 * stock. openLiveRoom opens the live screen with the adapter's current live entry.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.activity.VideoLiveActivity;
import com.quavivia.yingstock.business.home.adapter.RecommendAdapter;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.HomeDataVo;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.music.MusicPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import quote.DynaOuterClass;

public class HomeRecommendFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {

    @BindView(R.id.rv_recommend_list)
    RecyclerView rv_recommend_list;
    /**
     * Null until initRecyclerView runs; callbacks that can arrive before that either check it for
     * null or call initRecyclerView first.
     */
    RecommendAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new_recommend;
    }

    @Override
    protected void initView() {
        // loadData and refreshData skip their work while presenter is null, so no request is made
        // until this has run.
        presenter = new StockPresenter(getContext());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    protected void initListener() {
        subscribeEvents();
        loadData();
    }

    /**
     * Each code reads only datas[0]; a null or empty varargs array becomes a null payload, and
     * codes not listed here are ignored.
     */
    @Override
    public void showHomeResult(int what, Object... datas) {
        switch (what) {
            case 1:
                showHomeData(datas != null && datas.length != 0 ? (HomeDataVo) datas[0] : (HomeDataVo) null);
                break;
            case 26:
                // Code 26 carries a LiveInfoVo that is converted with parseLiveVo, while code 27
                // carries a LiveVo as is; both end in showLive.
                showLive(datas != null && datas.length != 0 ? LiveInfoVo.parseLiveVo((LiveInfoVo) datas[0]) : null);
                break;
            case 27:
                showLive(datas != null && datas.length != 0 ? (LiveVo) datas[0] : null);
                break;
            case 28:
                // Unlike code 1, which creates the adapter, a banner that arrives before the
                // adapter exists is dropped.
                if (adapter != null) {
                    adapter.setLiveBanner(datas != null && datas.length != 0 ? ((BannerVo.LiveBean) datas[0]) : null);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void initRecyclerView() {
        // The guard makes repeated calls harmless: showHomeData calls this again, but the layout
        // manager and adapter are attached only once.
        if (adapter == null) {
            rv_recommend_list.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new RecommendAdapter(getContext());
            rv_recommend_list.setAdapter(adapter);
        }
    }

    private void loadData() {
        if (presenter != null) {
            presenter.loadHomeData();
        }
    }

    private void refreshData() {
        if (presenter != null) {
            presenter.onSelect();
            // Login state decides whether the recommend URL goes to showUrl or showCode; onSelect
            // is called first in both cases.
            if (UserManager.getInstance().isLoggedIn()) {
                presenter.showUrl(UrlConfig.getRecommendUrl());
            } else {
                presenter.showCode(UrlConfig.getRecommendUrl());
            }
        }
    }

    /**
     * A null payload clears both lists and redraws without touching the quote contracts. Otherwise
     * both lists are replaced and redrawn, and then the masters go to subscribeStocks.
     */
    private void showHomeData(HomeDataVo homeDataVo) {
        initRecyclerView();
        if (homeDataVo == null) {
            adapter.setMasterList(null);
            adapter.setStockSchoolList(null);
            adapter.notifyDataSetChanged();
            return;
        }
        adapter.setMasterList(homeDataVo.getMaster());
        adapter.setStockSchoolList(homeDataVo.getStock_school());
        adapter.notifyDataSetChanged();
        subscribeStocks(homeDataVo.getMaster());
    }

    private void showLive(LiveVo liveVo) {
        if (adapter != null) {
            adapter.setLiveVo(liveVo);
            adapter.notifyDataSetChanged();
        }
    }

    // Collects the contracts of all stocks shown by the masters and subscribes to their quotes
    private void subscribeStocks(List<MasterVo> master) {
        // Stays empty when there are no masters or none holds stocks; the empty list is still
        // handed to the presenter.
        List contracts = Lists.newArrayList();
        if (!ListUtils.isEmpty(master)) {
            for (int i = 0; i < master.size(); i++) {
                List<StockMsgBean> stockMsgBeans = master.get(i).getStock();
                if (!ListUtils.isEmpty(stockMsgBeans)) {
                    for (int k = 0; k < stockMsgBeans.size(); k++) {
                        // Order follows masters, then their stocks, and duplicates are kept. For
                        // example, masters holding [A, B] and [B] give A, B, B.
                        contracts.add(stockMsgBeans.get(k).getContracoVo());
                    }
                }
            }
        }
        // The contracts are handed over first, then subOn is called.
        presenter.setContracts(contracts);
        subOn();
    }

    /**
     * Changes no data; it only checks whether the updated code (getObj) belongs to a displayed
     * stock and, if so, redraws the whole list. The break leaves only the inner loop, so if two
     * masters hold the matching stock the list is notified twice.
     */
    @Override
    public void updateStaticCode(StaticCodeVo staticData) {
        // A null update, a missing adapter, no masters or an empty code means nothing to match, so
        // there is no redraw.
        if (staticData != null && adapter != null && !ListUtils.isEmpty(adapter.getMasterList()) && !TextUtils.isEmpty(staticData.getObj())) {
            int ms = adapter.getMasterList().size();
            for (int i = 0; i < ms; i++) {
                MasterVo masterVo = adapter.getMasterList().get(i);
                if (masterVo != null && !ListUtils.isEmpty(masterVo.getStock())) {
                    int ss = masterVo.getStock().size();
                    for (int j = 0; j < ss; j++) {
                        StockMsgBean stockMsgBean = masterVo.getStock().get(j);
                        // Matching is by exact text equality of the codes.
                        if (TextUtils.equals(staticData.getObj(), stockMsgBean.getContracoVo().getObj())) {
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna dyna) {
        if (dyna != null && adapter != null && !ListUtils.isEmpty(adapter.getMasterList()) && !TextUtils.isEmpty(code)) {
            int ms = adapter.getMasterList().size();
            for (int i = 0; i < ms; i++) {
                MasterVo masterVo = adapter.getMasterList().get(i);
                if (masterVo != null && !ListUtils.isEmpty(masterVo.getStock())) {
                    int ss = masterVo.getStock().size();
                    for (int j = 0; j < ss; j++) {
                        StockMsgBean stockMsgBean = masterVo.getStock().get(j);
                        if (TextUtils.equals(code, stockMsgBean.getContracoVo().getObj())) {
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    private void subscribeEvents() {
        // Listens for BaseEvent on the shared bus, delivered on the main thread and bound to the
        // ON_DESTROY lifecycle event.
        RxBus.getDefault().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onEvent(((BaseEvent) o));
                    }

                    public void onEvent(BaseEvent baseEvent) {
                        switch (baseEvent.getType()) {
                            case 12290:
                                // online viewer count of the live room
                                int userNum = baseEvent.getIntExtra("chat_peopel", 0);
                                // The count is written into the adapter's current live entry. If
                                // no live entry has arrived yet, the update is dropped.
                                if (adapter != null && adapter.getLiveVo() != null) {
                                    adapter.getLiveVo().setOnlineNum(userNum);
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            // Player state changes need no data change, only a redraw.
                            case MusicPlayer.EVENT_STATE_CHANGED:
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Does nothing until a live entry exists, and logged-out users are sent to login instead. The
     * entry travels under "live_vo", the key that InteractFragment's EXTRA_LIVE_VO reads from its
     * activity's intent.
     */
    public void openLiveRoom() {

        if (activity != null && adapter != null && adapter.getLiveVo() != null) {
            if (UserManager.getInstance().isLoggedIn()) {
                Intent intent = new Intent(activity, VideoLiveActivity.class);
                intent.putExtra("live_vo", adapter.getLiveVo());
                startActivity(intent);
            } else {
                AppNavigator.login((Context) activity);
            }
        }
    }

}
