/*
 * Shows the recommended home feed of masters and live content, refreshed by pull or by bus events,
 * and keeps master rows current with live quotes. onRefresh asks the presenter to load home data.
 * Results arrive in showHomeResult by type: type 1 stores the home data and registers every stock
 * the masters hold with the presenter, and types 26 to 28 update live state. masterIndexMap links
 * each lowercased stock code to its master's position, so quote callbacks can redraw just that
 * row. Each handled result gives the stored home data to the adapter again.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.article.adapter.MasterArticleRecyclerAdapter;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.HomeDataVo;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.music.MusicPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

public class NewRecommendFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {

    /**
     * Also passed to the adapter as its key prefix.
     */
    private static final String TAG = "NewRecommendFragment";
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_article_list)
    RecyclerView rv_article_list;

    /**
     * Last home payload; the order of its master list gives the row indexes stored in
     * masterIndexMap.
     */
    private HomeDataVo homeData;
    /**
     * Latest live banner and live data; an update that carries no argument sets its field to null
     * and leaves the other field as it was.
     */
    private BannerVo.LiveBean liveBean;
    private LiveVo liveVo;
    private MasterArticleRecyclerAdapter adapter;

    /**
     * 码值对应大咖在大咖集合中的顺序
     */
    private HashMap<String, Integer> masterIndexMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_recommend;
    }

    @Override
    protected void initView() {
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        subscribeEvents();
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(false);
        // Both the pull gesture and autoRefresh reach onRefresh through this listener.
        smart_refresh.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        rv_article_list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MasterArticleRecyclerAdapter(getContext());
        adapter.setKeyPrefix(TAG);
        rv_article_list.setAdapter(adapter);
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    protected void initListener() {
        smart_refresh.autoRefresh();
    }

    @Override
    public void showHomeResult(int homeParamType, Object... object) {
        // The refresh animation is finished for every result type, including types the switch
        // ignores.
        smart_refresh.finishRefresh();
        switch (homeParamType) {
            case 1:            //首页所有数据
                if (object != null && object.length > 0) {
                    homeData = (HomeDataVo) object[0];
                    // Quotes are registered only when there is at least one master; otherwise the
                    // previous contracts and masterIndexMap are left unchanged.
                    if (homeData != null && homeData.getMaster() != null && !homeData.getMaster().isEmpty()) {
                        subscribeStocks(homeData.getMaster());
                    }
                }
                // This also runs when no argument came, so the adapter is given the previously
                // stored home data again.
                refreshAdapter();
                break;
            case 28:      //直播Banner数据
                if (object != null && object.length > 0) {
                    liveBean = (BannerVo.LiveBean) object[0];
                    updateLive(liveBean, liveVo);
                } else {
                    liveBean = null;
                    updateLive(null, liveVo);
                }
                break;
            case 26:      //直播信息数据
                if (object != null && object.length > 0) {
                    // Type 26 carries a LiveInfoVo that is converted to a LiveVo; type 27 carries
                    // a LiveVo directly.
                    liveVo = LiveInfoVo.parseLiveVo((LiveInfoVo) object[0]);
                    updateLive(liveBean, liveVo);
                } else {
                    liveVo = null;
                    updateLive(liveBean, null);
                }
                break;
            case 27:      //直播数据
                if (object != null && object.length > 0) {
                    liveVo = (LiveVo) object[0];
                    updateLive(liveBean, liveVo);
                } else {
                    liveVo = null;
                    updateLive(liveBean, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadHomeData();
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.setHomeData(homeData);
            adapter.notifyDataSetChanged();
        }
    }

    //订阅通知大咖代码集合的行情
    private void subscribeStocks(List<MasterVo> masters) {
        List<ContractVo> list = new ArrayList<>();
        // The map is cleared first, so stocks missing from the new data no longer point to a row.
        masterIndexMap.clear();
        for (int i = 0; i < masters.size(); i++) {
            List<StockMsgBean> stocks = masters.get(i).getStock();
            if (stocks != null && stocks.size() > 0) {
                for (int j = 0; j < stocks.size(); j++) {
                    ContractVo contracoVo = stocks.get(j).getContracoVo();
                    // Codes are compared in lowercase, and only the first master holding a code is
                    // kept, so each contract is added once. For example, if masters 0 and 2 both
                    // hold code ab, ab maps to 0 and only row 0 is redrawn for its quotes.
                    if (!masterIndexMap.containsKey(contracoVo.getObj().toLowerCase())) {
                        masterIndexMap.put(contracoVo.getObj().toLowerCase(), i);
                        list.add(contracoVo);
                    }
                }
            }
        }
        presenter.setContracts(list);
        subOn();
    }

    private void updateLive(BannerVo.LiveBean liveBean, LiveVo liveVo) {
        refreshAdapter();
    }

    private void subscribeEvents() {
        // Listens on the shared bus on the main thread until the fragment reaches ON_DESTROY.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        onEventReceived(baseEvent);
                    }

                    public void onEventReceived(BaseEvent event) {
                        switch (event.getType()) {
                            // Event types 4097 and 4098 both reload the home data.
                            case 4097:
                            case 4098: {
                                onRefresh();
                                break;
                            }
                            // A music player state change redraws every row.
                            case MusicPlayer.EVENT_STATE_CHANGED: {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            }
                        }
                    }
                });
    }

    @Override
    public void updateStaticCode(StaticCodeVo vo) {
        // The code is lowercased to match the map keys; a code held by no master is ignored.
        Integer index = masterIndexMap.get(vo.getObj().toLowerCase());
        if (index == null) {
            return;
        }
        // The index is checked against the current master list because homeData can be replaced
        // without the map being rebuilt, as when the new data has no masters.
        if (adapter != null && homeData != null && homeData.getMaster() != null && index < homeData.getMaster().size()) {
            MasterVo masterVo = homeData.getMaster().get(index);
            if (masterVo != null) {
                // Passing the MasterVo as a payload asks RecyclerView to rebind only that position
                // with the payload attached.
                adapter.notifyItemChanged(index, masterVo);
            }
        }
    }

    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna quote) {
        // Quote ticks that arrive before any home data or adapter exist are dropped.
        if (adapter == null || homeData == null || homeData.getMaster() == null) {
            return;
        }
        Integer index = masterIndexMap.get(code.toLowerCase());
        if (index != null && index < homeData.getMaster().size()) {
            MasterVo masterVo = homeData.getMaster().get(index);
            if (masterVo != null) {
                adapter.notifyItemChanged(index, masterVo);
            }
        }
    }

}
