/*
 * Shows paged master recommendations, each with stocks whose quotes update live, and supports
 * tap-to-open links and audio playback. initListener asks MasterModePresenter for page 1, and the
 * results return through onModeEvent with mode 3. onLoadMore requests further pages, and bus event
 * 8216 requests a fresh page 1. For each page, collectContracts records in indexByCode which row
 * holds each lowercased stock code, then hands the combined contract list to the presenter before
 * calling subOn. The quote callbacks updateStaticCode and updateDyna use indexByCode to rebind
 * only the affected row.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.ModeConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterModePresenter;
import com.quavivia.yingstock.business.master.adapter.MasterRecAdapter;
import com.quavivia.yingstock.business.master.vo.MasterRecBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.bus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

public class MasterRecFragment extends BaseRxFragment<MasterModePresenter>
        implements com.chad.library.adapter.base.listener.OnLoadMoreListener, ModeConstants.ModeListener {


    public static final String TAG = "MasterRecFragment";

    @BindView(R.id.rv_master_rec)
    RecyclerView rvMasterRec;

    private MasterRecAdapter adapter;
    /**
     * Rows shared with the adapter: the list is passed in at construction and then changed in
     * place here, followed by notifyDataSetChanged.
     */
    List<MasterRecBean.ResultBean> results = new ArrayList<>();
    /**
     * 1-based page of the last request: page 1 replaces results, and higher pages append to it.
     */
    private int page = 1;

    //快速索引
    private HashMap<String, Integer> indexByCode = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_rec_layout;
    }

    @Override
    protected void initView() {
        presenter = new MasterModePresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        subscribeEvents();

        rvMasterRec.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new MasterRecAdapter(R.layout.item_master_rec_layout, results);

        // Audio is started with keys built from this same TAG; see onItemChildClick.
        adapter.setKeyPrefix(TAG);

        rvMasterRec.setAdapter(adapter);

        // Load-more from the adapter's load-more module calls onLoadMore below.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes results directly, because the adapter was built on this same list.
        String go_url = results.get(position).getGo_url();

        if (!TextUtils.isEmpty(go_url)) {
            AppNavigator.openWeb((Context) activity, go_url);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The player key is TAG plus the item id, using the same TAG the adapter received through
        // setKeyPrefix.
        final String audio_url = results.get(position).getAudio_url();
        String title = results.get(position).getTitle();
        int id = results.get(position).getId();
        MusicPlayer.getInstance()
                .play(activity, audio_url, title, TAG + id, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

    }

    private void subscribeEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        handleEvent(baseEvent);
                    }

                    public void handleEvent(BaseEvent baseEvent)
                            throws Exception {
                        switch (baseEvent.getCode()) {

                            // This bus event restarts paging from page 1, so the reply clears
                            // results and indexByCode.
                            case 8216: {

                                page = 1;
                                presenter.loadMasterRecommend(page);

                                break;
                            }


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
    protected void initListener() {

        // The first request uses page's initial value of 1.
        presenter.loadMasterRecommend(page);
    }

    @Override
    public void onModeEvent(int resultMode, Object... objects) {
        switch (resultMode) {

            // Mode 3 carries a page of recommendations in objects[0]. loadMoreComplete runs first,
            // so the load-more footer is released whatever the outcome.
            case 3:


                adapter.getLoadMoreModule().loadMoreComplete();
                // A missing or wrongly typed objects[0] throws, and the catch then ends paging
                // just as an empty page does.
                try {

                    List<MasterRecBean.ResultBean> list = (List<MasterRecBean.ResultBean>) objects[0];

                    if (list != null  && list.size() > 0 ) {



                        // Clearing happens before collectContracts, so its offset is 0 and no
                        // contracts from the old list are kept.
                        if (page == 1){
                            //覆盖
                            indexByCode.clear();
                            results.clear();
                        }



                        // collectContracts must run before addAll, because it takes results.size()
                        // as the index of the first new row.
                        collectContracts(list);

                        results.addAll(list);


                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                } catch (Exception e) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }


                break;
        }
    }

    private void collectContracts(List<MasterRecBean.ResultBean> list) {

        List<ContractVo> contracts = new ArrayList<>();

        // the new page is appended after the items already in results
        int offset = results.size();

        // An empty results list means a fresh start, so stale indexes are dropped and the contract
        // list starts empty.
        if (offset == 0) {
            indexByCode.clear();
        } else {
            // Earlier pages' stocks stay subscribed beside the new page's.
            contracts.addAll(presenter.getContracts());
        }
        for (int i = 0; i < list.size(); i++) {

            List<MasterRecBean.ResultBean.StockBean> stock = list.get(i).getStock();
            if (stock != null && stock.size() > 0) {

                for (int j=0;j<stock.size();j++){
                    ContractVo contractVO = stock.get(j).getContractVO();

                    // A code that is already indexed is skipped. A stock listed in several rows
                    // therefore maps only to the first of them and is added to contracts once.
                    if (!indexByCode.containsKey(contractVO.getObj().toLowerCase())) {

                        // For example, with 10 rows already shown, a stock in the third new row (i
                        // = 2) is recorded at index 12.
                        indexByCode.put(contractVO.getObj().toLowerCase(), offset + i);

                        contracts.add(contractVO);
                    }
                }

            }
        }


        //订阅行情

        presenter.setContracts(contracts);

        subOn();
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request, so the reply appends.
        page++;
        presenter.loadMasterRecommend(page);
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        String code = staticCodeVo.getObj();

        // Codes that are not on any shown row are ignored.
        final Integer index = indexByCode.get(code.toLowerCase());
        if (index == null) {
            return;
        }

        if (adapter != null){

            MasterRecBean.ResultBean resultBean = results.get(index);
            if (resultBean != null) {


                List<MasterRecBean.ResultBean.StockBean> stock = resultBean.getStock();

                // The stock list is passed as the change payload, so the adapter can rebind just
                // that row's quotes instead of the whole item.
                adapter.notifyItemChanged(index, stock);

            }
        }
    }

    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        if (adapter != null) {
            // Codes are indexed lowercased, so obj is lowercased for the lookup.
            final Integer index = indexByCode.get(obj.toLowerCase());
            if (index == null) {
                return;
            }
            MasterRecBean.ResultBean resultBean = results.get(index);
            if (resultBean != null) {


                List<MasterRecBean.ResultBean.StockBean> stock = resultBean.getStock();

                // Same partial rebind as in updateStaticCode, keyed by the dyna's code.
                adapter.notifyItemChanged(index, stock);

            }


        }
    }

}
