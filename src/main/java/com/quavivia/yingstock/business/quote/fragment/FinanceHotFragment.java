/*
 * Shows a fund-flow bar chart for one data source chosen by an integer key. The source comes from
 * the arguments or the saved state. The presenter is created in initView, and initListener then
 * calls onRefresh, which loads data for sources one, two and three. Results arrive in
 * onArrayEvent, which trims long lists to their first and last three entries before charting them.
 * A bar tap opens that entry's contract, and openDetailPage hands the same source to a detail
 * screen.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.DataCallbacks;
import com.quavivia.yingstock.business.quote.presenter.FundsPresenter;
import com.quavivia.yingstock.business.quote.activity.QuoteFundsDetailActivity;
import com.quavivia.yingstock.business.quote.views.BarChartView;
import com.quavivia.yingstock.business.quote.vo.BarChartBean;
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.component.master.NewsOfStockListComponent;
import com.libs.core.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金头条
 */

public class FinanceHotFragment extends BaseFragment<FundsPresenter> implements DataCallbacks.ArrayCallback {

    public static final String KEY_SOURCE = "key_source";
    public static final int SOURCE_ZERO = 0;
    public static final int SOURCE_ONE = 1;
    public static final int SOURCE_TWO = 2;
    public static final int SOURCE_THREE = 3;
    public static final int SOURCE_FOUR = 4;
    /**
     * Defaults to SOURCE_TWO when neither the arguments nor the saved state provide one.
     */
    public int source = SOURCE_TWO;
    /**
     * The entries currently charted. Bar positions index into this list, not into the full result.
     */
    private List<QuoteFundsBean> fundsList;
    @BindView(R.id.barchart_finance)
    BarChartView barchartFinance;

    private NewsOfStockListComponent.OnItemCallback itemCallBack;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_hot_layout;
    }

    @Override
    protected void initView() {
        readSourceArgument();
        presenter = new FundsPresenter(getContext());
    }

    @Override
    protected void initData(Bundle arguments) {
        if (arguments != null && arguments.containsKey(KEY_SOURCE)) {
            source = arguments.getInt(KEY_SOURCE);
        }
        barchartFinance.setVisibility(View.GONE);
        // Any source other than SOURCE_ONE sets the entry's ContractVo market to "AHZSECTOR"
        // before opening it. The optional itemCallBack then runs.
        barchartFinance.setOnClickListener(new BarChartView.OnCharClickListener() {
            @Override
            public void onClick(int position) {
                if (position < fundsList.size()) {
                    ContractVo contractVo = fundsList.get(position).getContractVo();
                    if (source != SOURCE_ONE) {
                        contractVo.setMarket("AHZSECTOR");
                    }
                    AppNavigator.openContract(getContext(), contractVo);
                    if (itemCallBack != null) {
                        itemCallBack.onItemCallBack();
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        fundsList = new ArrayList<>();
        onRefresh();
    }

    /**
     * SOURCE_ZERO and SOURCE_FOUR match no loader, so nothing is requested for them and the chart
     * stays hidden.
     */
    @Override
    public void onRefresh() {
        if (presenter == null) {
            return;
        }
        switch (source) {
            case SOURCE_ZERO:
                break;
            case SOURCE_ONE:
                presenter.loadBigInFunds(false);
                break;
            case SOURCE_TWO:
                presenter.loadAhSectorFunds();
                break;
            case SOURCE_THREE:
                presenter.loadAgSectorFunds();
                break;
        }

    }


    /**
     * Saves the source under the same key that initData reads, so a recreated fragment can restore
     * it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SOURCE, source);
    }

    private void readSourceArgument() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(KEY_SOURCE)) {
            source = bundle.getInt(KEY_SOURCE);
        }
    }

    /**
     * A null list hides the chart. Any other list, empty included, shows it.
     */
    @Override
    public void onArrayEvent(Object... objects) {
        List<QuoteFundsBean> list = (List<QuoteFundsBean>) objects[0];
        if (list == null) {
            barchartFinance.setVisibility(View.GONE);
            return;
        } else {
            barchartFinance.setVisibility(View.VISIBLE);
        }
        fundsList.clear();
        // Worked example: 10 entries keep indices 0, 1, 2, 7, 8 and 9. A list of 6 or fewer is
        // kept whole.
        if (list.size() > 6) {
            fundsList.addAll(list.subList(0, 3));
            fundsList.addAll(list.subList(list.size() - 3, list.size()));
        } else {
            fundsList.addAll(list);
        }

        List<BarChartBean> items = new ArrayList<>();
        for (QuoteFundsBean bean : fundsList) {
            // Each bar takes the entry's name, bigIn value and funds value.
            items.add(new BarChartBean(bean.getName(), bean.getBigIn(), bean.getFunds()));
        }
        barchartFinance.setDataList(items);
    }

    /**
     * Returns silently when the fragment has no activity, since no screen can be started.
     */
    public void openDetailPage() {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, QuoteFundsDetailActivity.class);
        intent.putExtra(KEY_SOURCE, source);
        activity.startActivity(intent);
    }

    public void setItemCallBack(NewsOfStockListComponent.OnItemCallback itemCallBack) {
        this.itemCallBack = itemCallBack;
    }
}
