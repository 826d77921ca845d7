/*
 * Shows one of two row lists, IN or OUT, taken from a HotStockInOutData in a vertical
 * RecyclerView, and keeps those rows live by subscribing their contracts through a StockPresenter.
 * newInstance stores the holder and the list type as arguments, and onAttach reads them back.
 * initView creates the presenter, initData builds the adapter on the chosen list, and initListener
 * posts a subscription over every row. That subscription fills indexMap with contract key to row
 * position. Quote callbacks use that map to redraw only the matching row, and updateData swaps the
 * list and subscribes again.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quote.DynaOuterClass;

public class HotStockInOutFragment extends BaseRxFragment<StockPresenter> implements View.OnClickListener, HomeContract.HomeView {

    /**
     * Selects which of the holder's two lists is shown; stays IN when the arguments lack either
     * key.
     */
    private RadioType radioType = RadioType.IN;
    private HotStockInOutData data = new HotStockInOutData();
    private InOutAdapter adapter;
    /**
     * Maps a contract's getObj key to its adapter position. It is filled only by
     * subscribeAllContracts, so quote callbacks that arrive before then are ignored by
     * refreshItem.
     */
    private Map<String, Integer> indexMap = new HashMap<>();
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private List<InOutData> inCache, outCache;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both keys must be present, or both defaults are kept together, so a lone type is never
        // paired with the empty default holder.
        if (getArguments() != null && getArguments().containsKey("extra_common_key2") && getArguments().containsKey("extra_common_key")) {
            data = (HotStockInOutData) getArguments().getSerializable("extra_common_key");
            radioType = (RadioType) getArguments().getSerializable("extra_common_key2");
        }
    }

    @Override
    protected void initView() {
        // The presenter has to exist before the subscription posted from initListener runs.
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecycler();
    }

    @Override
    protected void initListener() {
        scheduleSubscribe();
    }

    private void initRecycler() {
        LinearLayoutManager tBar = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(tBar);
        // The adapter is built on the list getCurrentData returns, which is the holder's own IN or
        // OUT list, or a fresh empty list when the holder is null.
        adapter = new InOutAdapter(getContext(), getCurrentData());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new InOutClickListener() {
            @Override
            public void onItemClick(InOutData data) {
                // getContracoVo returns null for rows whose code is null or two characters or
                // shorter, so tapping such a row does nothing.
                if (data != null && data.getContracoVo() != null) {
                    AppNavigator.openContract((Context) activity, data.getContracoVo());
                }
            }
        });
    }

    @Override
    public void updateDyna(String contract, DynaOuterClass.Dyna dyna) {
        // Only the contract key is used. The row is re-bound through notifyItemChanged, and the
        // dyna payload is not read here.
        refreshItem(contract);
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        if (staticCodeVo == null) return;
        // Static-code updates are matched by getObj, the same key subscribeAllContracts writes
        // into indexMap.
        refreshItem(staticCodeVo.getObj());
    }

    private void refreshItem(String code) {
        if (adapter == null || indexMap.size() == 0) return;

        Integer position = indexMap.get(code);
        if (position == null) return;

        // Guards against a stored position beyond the adapter's current item count, such as one
        // left over from a longer list.
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);
        }

    }

    @Override
    public void showHomeResult(int event, Object... args) {

    }

    private void scheduleSubscribe() {
        // Deferring to the view's message queue lets the subscription run after the current setup
        // pass rather than inside initListener.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                subscribeAllContracts();
            }
        });
    }

    private List<InOutData> getCurrentData() {
        if (data != null) {
            switch (radioType) {
                case IN:
                    return data.getInData();
                case OUT:
                    return data.getOutData();
            }
        }
        // Fallback when the holder is null, for example when a null holder was passed to
        // newInstance.
        return new ArrayList<>();
    }

    /**
     * The list becomes the data holder's list of radioType. Before initRecycler has run both are
     * only stored; getCurrentData picks them up when the adapter is built.
     */
    public void updateData(List<InOutData> inOutData, RadioType radioType) {
        this.radioType = radioType;
        if (radioType == RadioType.OUT) {
            data.setOutData(inOutData);
        } else {
            data.setInData(inOutData);
        }
        // Only once initRecycler has built the adapter. indexMap is cleared before resubscribing
        // so keys from the previous list cannot point at wrong rows.
        if (adapter != null && mRecyclerView != null) {
            adapter.setData(getCurrentData());
            indexMap.clear();
            subscribeAllContracts();
        }
    }

    public enum RadioType implements Serializable {
        IN, OUT
    }

    /**
     * Writes the same two argument keys that onAttach checks for.
     */
    public static HotStockInOutFragment newInstance(HotStockInOutData data, RadioType type) {
        HotStockInOutFragment fragment = new HotStockInOutFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_common_key", data);
        args.putSerializable("extra_common_key2", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void subscribeVisibleContracts() {
        try {
            if (mRecyclerView == null) return;
            LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (lm == null) {
                return;
            }

            int firstItem = lm.findFirstVisibleItemPosition();
            int lastItem = lm.findLastVisibleItemPosition();

            if (firstItem < 0 || lastItem < 0 || ListUtils.isEmpty(getCurrentData()) ||
                    lastItem >= getCurrentData().size()) {
                presenter.unsubscribe();
                return;
            }
            List<ContractVo> contractVos = new ArrayList<>();

            for (int i = firstItem; i <= lastItem; i++) {
                if (getCurrentData() == null || getCurrentData().size() <= 0) {
                    break;
                }

                ContractVo contractVo = getCurrentData().get(i).getContracoVo();
                if (contractVo != null) {
                    contractVos.add(contractVo);
                    indexMap.put(contractVo.getObj(), i);
                }
            }

            if (ListUtils.isEmpty(contractVos)) return;
            presenter.setContracts(contractVos);
            // 订阅行情等
            subOn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects a contract for each row that has one and records that row's real position. For
     * example, rows [A, no code, B] give contracts [A, B] and the map A→0, B→2. A key that appears
     * twice keeps only its later position. When no row has a contract, the method returns before
     * setContracts, so the presenter keeps whatever it had.
     */
    private void subscribeAllContracts() {
        List<ContractVo> contractVos = new ArrayList<>();

        if (getCurrentData() != null) {
            for (int i = 0; i < getCurrentData().size(); i++) {
                ContractVo contractVo = getCurrentData().get(i).getContracoVo();
                if (contractVo != null) {
                    contractVos.add(contractVo);
                    indexMap.put(contractVo.getObj(), i);
                }
            }
        }

        if (ListUtils.isEmpty(contractVos)) return;
        presenter.setContracts(contractVos);
        // 订阅行情等
        subOn();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_stock_in_out;
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
