/*
 * Shows one category's articles in a load-more list and redraws the rows when linked stocks get
 * new quotes or the audio player changes state. initData reads the category id from saved state or
 * the arguments, subscribes to bus events and sets up the adapter with load more off. initListener
 * then starts the first request through onRefresh. The presenter answers in showHomeResult with
 * request 18, which replaces or extends the list and switches load more. updateStockIndex then
 * maps each linked stock to its first article and hands the contracts to the presenter, and the
 * quote callbacks use that map to decide whether to redraw.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.MasterListAdapter;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.recycleradapter.RecyclerMultiType;
import com.libs.core.common.widget.recycler.listener.OnLoadMoreListener;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.view.LoadMoreRecyclerView;
import com.libs.core.common.music.MusicPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

public class NewHomeMasterArticleDetailListFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;

    private MasterListAdapter masterAdapter;
    private List<MasterVo> masterList = Lists.newArrayList();
    /**
     * The page last asked for; loadedPage is the last page that came back with items, and is 0
     * before any did.
     */
    private int pageIndex = 1;
    private int loadedPage = 0;
    private String categoryId;//分类Id

    /**
     * Maps each lower-cased stock key to the position in masterList of the first article that
     * links that stock; it is rebuilt from the whole list on each result.
     */
    private HashMap<String, Integer> stockIndexMap = new HashMap<>();

    @Override
    protected void initView() {
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Saved state takes priority over the arguments, and in this branch tag is not extended
        // with the category id the way loadCategoryId extends it.
        if (savedInstanceState != null && savedInstanceState.containsKey("category_id")) {
            categoryId = savedInstanceState.getString("category_id");
            if (null == categoryId) {
                categoryId = "";
            }
        } else {
            loadCategoryId();
        }
        subscribeEvents();

        masterAdapter = new MasterListAdapter(activity, masterList, new RecyclerMultiType<MasterVo>() {
            @Override
            public int getTypeCount() {
                return 20;
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_new_master_article_list;
            }

            @Override
            public int getViewType(int position, MasterVo data) {
                // Every row reports view type 0, so all rows use the one article layout.
                return 0;
            }
        });
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(activity);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //禁止默认加载更多
        masterAdapter.setLoadMoreEnabled(false);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(masterAdapter);

        //加载更多接口回调
        mRecyclerView.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The adapter flag is the only gate. It stays off until a first page with at least
                // 10 items arrives, so scrolling to the end does nothing before that.
                if (masterAdapter != null && masterAdapter.isLoadMoreEnabled()) {
                    loadNextPage();
                }
            }
        });
    }

    private void loadCategoryId() {
        try {
            // Any exception while reading the arguments is logged under tag and leaves categoryId
            // as it was; with no arguments it stays null.
            Bundle bundle = getArguments();
            if (null == bundle) {
                return;
            }
            categoryId = bundle.getString("category_id");
            if (null == categoryId) {
                categoryId = "";
            }
            // Appends the category id to tag, e.g. tag "X" and id "5" give "X5".
            tag = tag + categoryId;
        } catch (Exception e) {
            Logger.error(tag, "", e);
        }
    }

    /**
     * Clears the map, then walks every article and each of its linked stocks, keeping the first
     * article position for each lower-cased key and collecting one contract per key. Example:
     * article 0 links ABC and article 2 links abc and XYZ. The map becomes abc to 0 and xyz to 2,
     * and two contracts are sent, because the second abc is skipped.
     */
    private void updateStockIndex(List<MasterVo> masterVoList) {
        List<ContractVo> contracoVoList = new ArrayList<>();
        stockIndexMap.clear();
        for (int i = 0; i < masterVoList.size(); i++) {
            MasterVo vo = masterVoList.get(i);
            List<StockMsgBean> stockMsgs = vo.getStock();
            if (stockMsgs != null && stockMsgs.size() > 0) {
                //有关联股票
                for (int j = 0; j < stockMsgs.size(); j++) {
                    StockMsgBean stockMsg = stockMsgs.get(j);
                    ContractVo contracoVo = stockMsg.getContracoVo();
                    if (!stockIndexMap.containsKey(contracoVo.getObj().toLowerCase())) {
                        stockIndexMap.put(contracoVo.getObj().toLowerCase(), i);
                        contracoVoList.add(contracoVo);
                    }
                }
            }
        }
        // Runs on every result, even when no article links a stock; in that case an empty list is
        // passed.
        presenter.setContracts(contracoVoList);
        subOn();
    }

    private void subscribeEvents() {
        // Events are handled on the main thread, and the subscription ends at ON_DESTROY. Only the
        // audio player's state-change event is acted on, and it redraws every row.
        RxBus.getDefault().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object event) throws Exception {
                        handleEvent((BaseEvent) event);
                    }

                    public void handleEvent(BaseEvent event) {
                        switch (event.getType()) {
                            case MusicPlayer.EVENT_STATE_CHANGED:
                                if (masterAdapter != null) {
                                    masterAdapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        onRefresh();
    }

    @Override
    public void showHomeResult(int requestId, Object... data) {
        // Only request id 18 is handled. On page 1 a non-empty result replaces the list, and later
        // pages append. An empty first page clears the list; an empty later page keeps the rows. A
        // first page with fewer than 10 items leaves load more as it was.
        if (requestId == 18 && data != null && data.length > 0) {
            // Unchecked cast: for request 18, data[0] must be a list of MasterVo.
            List<MasterVo> masterVoList = (List<MasterVo>) data[0];
            if (null != masterVoList && !masterVoList.isEmpty()) {
                //分页自己处理
                if (pageIndex == 1) {
                    masterList.clear();
                }
                masterList.addAll(masterVoList);
                // Example: page 1 returns 10 items, so loadedPage becomes 1 and load more is
                // enabled. The next load more asks for page 2. If that page is empty, load more
                // turns off and loadedPage stays 1.
                loadedPage = pageIndex;
            } else if (pageIndex == 1) {
                masterList.clear();
            }
            //没有更多数据时关闭加载更多
            if (null == masterVoList || masterVoList.isEmpty()) {
                masterAdapter.setLoadMoreEnabled(false);
            } else if(pageIndex == 1 && masterVoList.size()>=10){
                //第一页可以启动加载更多
                masterAdapter.setLoadMoreEnabled(true);
            }
            // The index is rebuilt over the whole accumulated list, not just the new page, so its
            // values stay positions in masterList.
            updateStockIndex(masterList);
            masterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Load more is not switched back on here; only a later first page of 10 or more items does
        // that.
        if (presenter != null) {
            //重置分页
            pageIndex = 1;
            presenter.showDetail(pageIndex, categoryId,"");
        }
    }

    private void loadNextPage() {
        if (presenter != null) {
            // Follows the last page that returned data, so a page that did not arrive is asked again.
            pageIndex = loadedPage + 1;
            presenter.showDetail(pageIndex, categoryId,"");
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_master_article_detail_list;
    }

    @Override
    public void updateStaticCode(StaticCodeVo update) {
        // Keys are stored lower-cased, so the obj is lower-cased before the lookup. A hit
        // redraws the whole list, not just that row.
        String key = update.getObj().toLowerCase();
        Integer index = stockIndexMap.get(key);
        if (index == null) {
            return;
        }
        if (masterAdapter != null) {
            if (index < masterList.size()) {
                MasterVo masterVo = masterList.get(index);
                if (masterVo != null) {
                    masterAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna dynaData) {
        if (masterAdapter != null) {
            // Uses the same lower-cased key form as updateStockIndex. A code that no loaded
            // article links is ignored, and a hit redraws the whole list.
            Integer index = stockIndexMap.get(code.toLowerCase());
            if (index == null) {
                return;
            }
            MasterVo masterVo = masterList.get(index);
            if (masterVo != null) {
                masterAdapter.notifyDataSetChanged();
            }
        }
    }
}
