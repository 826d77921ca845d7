/*
 * Shows one category's articles in a pull-to-refresh list with load more, and redraws rows when
 * linked stocks get new quotes or the audio player changes state. The category id is read when the
 * layout id is requested, and the refresh settings are applied in initData. initListener starts an
 * automatic refresh, which reaches onRefresh and asks the presenter for page 1. Results arrive in
 * onEvent with request 18. The page replaces or extends masterList, updateStockIndex maps each
 * linked stock to its first article and passes the contracts on, and setupAdapter creates the
 * adapter on the first result or hands it the list afterwards.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.adapter.MasterArticleListAdapter;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.music.MusicPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

public class NewMasterArticleDetailListFragment extends BaseRxFragment<MasterListModel> implements MasterArticleContract.MasterView {
    /**
     * Also used as the audio key prefix, so player keys read this name followed by the article id.
     */
    private static final String TAG = "NewMasterArticleDetailListFragment";
    @BindView(R.id.rv_master_article_list)
    RecyclerView rv_master_article_list;
    @BindView(R.id.smart_master_article)
    SmartRefreshLayout smart_master_article;
    private List<MasterVo> masterList;
    private MasterArticleListAdapter adapter;
    private int pageIndex = 1;
    /**
     * The last page that came back with items; 0 until page 1 does.
     */
    private int loadedPage = 0;
    private String categoryId;//分类Id
    private HashMap<String, Integer> stockIndexMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        // loadCategoryId runs here as a side effect of asking for the layout id, and categoryId
        // stays null until it does.
        loadCategoryId();
        return R.layout.fragment_new_master_article_detail_list;
    }

    @Override
    protected void initView() {
        presenter = new MasterListModel(getContext());
        appendTag(categoryId);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        masterList = new ArrayList<>();
        initRefresh();
    }

    @Override
    protected void initListener() {
        // autoRefresh fires the refresh listener set in initRefresh, which calls onRefresh for
        // page 1.
        smart_master_article.autoRefresh();
        RxBus.getDefault().toObservable(BaseEvent.class).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY)).subscribe(new Consumer() {
            @Override
            public void accept(Object event) throws Exception {
                handleEvent((BaseEvent) event);
            }

            public void handleEvent(BaseEvent event) throws Exception {
                switch (event.getType()) {
                    case MusicPlayer.EVENT_STATE_CHANGED:
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onEvent(int request, Object... data) {
        if (request == 18) {
            // Both indicators are closed first, whether or not the result holds data.
            smart_master_article.finishRefresh();
            smart_master_article.finishLoadMore();
            if (data != null && data.length > 0) {
                List<MasterVo> masterVoList = (List<MasterVo>) data[0];
                if (pageIndex == 1) {
                    masterList.clear();
                    if (masterVoList != null && masterVoList.size() > 0) {
                        masterList.addAll(masterVoList);
                        loadedPage = pageIndex;
                    } else {
                        // An empty first page leaves the list empty and stops load more until the
                        // next refresh turns it back on.
                        smart_master_article.setEnableLoadMore(false);
                    }
                } else {
                    if (masterVoList != null && masterVoList.size() > 0) {
                        masterList.addAll(masterVoList);
                        loadedPage = pageIndex;
                    } else {
                        smart_master_article.setEnableLoadMore(false);
                    }
                }
                // The map is rebuilt over the whole list, so its values stay positions in
                // masterList. The adapter is created only here, so quote updates that arrive
                // before the first result find no adapter and are skipped.
                updateStockIndex(masterList);
                setupAdapter();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Load more is re-enabled on every refresh, which undoes a stop set by an earlier empty
        // page.
        pageIndex = 1;
        smart_master_article.setEnableLoadMore(true);
        presenter.requestMasters(pageIndex, categoryId,"");
    }

    private void loadCategoryId() {
        if (getArguments() == null) {
            return;
        }
        // A null or empty id becomes empty. With no arguments, the id stays null and tag is
        // unchanged.
        categoryId = getArguments().getString("category_id");
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "";
        }
        tag = tag + categoryId;
    }

    /**
     * Clears the map, then walks every article and each of its linked stocks, keeping the first
     * article position for each lower-cased key and collecting one contract per key. Example:
     * articles 0 and 1 both link abc, so abc maps to 0 and only one contract goes to the
     * presenter.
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
        presenter.setContracts(contracoVoList);
        subOn();
    }

    private void initRefresh() {
        smart_master_article.setEnableRefresh(true);
        smart_master_article.setEnableLoadMore(true);
        smart_master_article.setEnableOverScrollDrag(false);
        smart_master_article.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                NewMasterArticleDetailListFragment.this.onRefresh();
            }
        });
        smart_master_article.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one that returned data, so a page that did not
                // arrive is asked again; the first load-more after a refresh asks for page 2.
                pageIndex = loadedPage + 1;
                presenter.requestMasters(pageIndex, categoryId,"");
            }
        });
    }

    private void setupAdapter() {
        if (adapter == null) {
            // The adapter keeps masterList itself, so later results reach it through setMasterList
            // with the same list and a full redraw.
            adapter = new MasterArticleListAdapter(activity, R.layout.item_new_master_article_list, masterList);
            // With this prefix, an article whose id prints as 42 plays under the key
            // NewMasterArticleDetailListFragment42.
            adapter.setAudioKeyPrefix(TAG);
            rv_master_article_list.setLayoutManager(new LinearLayoutManager(activity));
            rv_master_article_list.setItemAnimator(new DefaultItemAnimator());
            rv_master_article_list.setAdapter(adapter);
        } else {
            adapter.setMasterList(masterList);
        }
    }

    @Override
    public void updateStaticCode(StaticCodeVo update) {
        // Only the first article linking the stock is redrawn, with masterVo as the payload. The key
        // is lower-cased to match the stored lower-case keys.
        String key = update.getObj() != null ? update.getObj().toLowerCase() : null;
        Integer index = stockIndexMap.get(key);
        if (index == null) {
            return;
        }
        if (adapter != null) {
            if (index < masterList.size()) {
                MasterVo masterVo = masterList.get(index);
                if (masterVo != null) {
                    adapter.notifyItemChanged(index, masterVo);
                }
            }
        }
    }

    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna dynaData) {
        if (adapter != null) {
            // Same key form as updateStockIndex. A code that no loaded article links is ignored,
            // and a hit redraws that one row with the article's stock list as the payload.
            Integer index = stockIndexMap.get(code.toLowerCase());
            if (index == null) {
                return;
            }
            MasterVo masterVo = masterList.get(index);
            if (masterVo != null) {
                List<StockMsgBean> stockMsgBeans = masterVo.getStock();
                adapter.notifyItemChanged(index, stockMsgBeans);
            }
        }
    }
}
