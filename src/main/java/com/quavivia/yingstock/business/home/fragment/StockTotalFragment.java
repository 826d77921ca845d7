/*
 * Shows a stock list, a date, and day, month and total profit rates from a TotalStockVo, and opens
 * a diagnosis screen for a tapped row. The data arrives either through setTotalStockVo before the
 * views exist, and is then rendered in initListener, or later through showHomeResult with type 3.
 * Both paths go through updateView, which refreshes the list, fills the profit fields through
 * showProfit and posts a StockEvent with the list size on the RxBus. hideLoading stops the refresh
 * spinner.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.SelectStockAdapter;
import com.quavivia.yingstock.business.home.vo.ProfitVo;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.home.vo.TotalStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.business.events.StockEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.listadapter.scroll.SwipeRefreshScrollListener;
import java.util.List;

public class StockTotalFragment extends BaseRxFragment<StockPresenter> implements SwipeRefreshLayout.OnRefreshListener , HomeContract.HomeView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.total_select_stock_lv)
    ListView mTotalSelectStockLV;

    @BindView(R.id.date_tv)
    TextView mDateView;
    @BindView(R.id.day_profit_rate_tv)
    TextView mDayProfit;
    @BindView(R.id.month_profit_rate_tv)
    TextView mMonthProfit;
    @BindView(R.id.total_profit_rate_tv)
    TextView mTotalProfit;
    /**
     * May be set before the views are bound, which is why the setter only stores it and
     * initListener renders it.
     */
    private TotalStockVo totalStockVo;

    private SelectStockAdapter adapter;
    private List<SelectStockVo> selectStockList = Lists.newArrayList();

    public void setTotalStockVo(TotalStockVo totalStockVo){
        this.totalStockVo = totalStockVo;
    }

    @Override
    protected void initView() {
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTotalSelectStockLV.setOnScrollListener(new SwipeRefreshScrollListener(mSwipeRefreshLayout));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_total;
    }

    @Override
    protected void initListener() {
        // Renders data supplied through setTotalStockVo during setup. Without it the screen stays
        // empty until showHomeResult delivers a type-3 result.
        if (totalStockVo != null){
            updateView();
        }
    }

    @OnItemClick(R.id.total_select_stock_lv)
    void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position maps straight to an adapter item, because the list has no header rows.
        SelectStockVo data = (SelectStockVo) adapter.getItem(position);
        AppNavigator.openDiagnosis(activity, data.getStockCode());
    }

    @Override
    public void showHomeResult(int type, Object... data) {
        // Only type 3 is handled. Null or empty data keeps the previous totalStockVo on screen.
        if (type == 3) {
            if (data != null && data.length > 0) {
                totalStockVo = (TotalStockVo) data[0];
                updateView();
            }
        }
    }

    /**
     * Returns early on null, so callers need not check. Each part of the value object is applied
     * only when it is present.
     */
    private void updateView(){
        if (totalStockVo == null) {
            return;
        }
        // A null list keeps the previous rows, and the adapter is still created or refreshed with
        // them.
        if (totalStockVo.getList() != null){
            selectStockList.clear();
            selectStockList.addAll(totalStockVo.getList());
        }
        if (adapter == null) {
            adapter = new SelectStockAdapter(activity, R.layout.item_select_stock_list, selectStockList);
            mTotalSelectStockLV.setAdapter(adapter);
        } else {
            adapter.setData(selectStockList);
        }
        // A null profit leaves the date and rate views showing their previous text.
        if (totalStockVo.getProfit() != null){
            showProfit(totalStockVo.getProfit());
        }
        // The count comes from the incoming list, and is 0 when that list is null, even if the
        // rows on screen were kept from an earlier result. It is posted on the default RxBus under
        // the key stock_total.
        int size = 0;
        if (totalStockVo.getList() != null){
            size = totalStockVo.getList().size();
        }
        StockEvent stockEvent = new StockEvent(8195);
        stockEvent.putExtra("stock_total", size);
        RxBus.getDefault().send(stockEvent);
    }

    /**
     * Each rate is parsed from the text before its first "%". For example, "1.25%" gives 1.25 and
     * is shown as "+1.25%" in the up colour, "-0.50%" keeps its text in the down colour, and
     * "0.00%" uses the default colour. An exception, such as a null or non-numeric rate, is
     * printed and stops the later fields from updating. So after a bad month rate the total rate
     * keeps its old text, while the date set first is still updated.
     */
    private void showProfit(ProfitVo profit){
        try {
            mDateView.setText(profit.getDate());
            double rate = Double.parseDouble(profit.getDayProfit().split("%")[0]);
            if (rate > 0){
                // A sign is added only for positive rates, because negative strings already start
                // with a minus.
                mDayProfit.setText(String.valueOf("+" + profit.getDayProfit()));
                mDayProfit.setTextColor(getResources().getColor(R.color.color_price_upper));
            }else if (rate < 0){
                mDayProfit.setText(profit.getDayProfit());
                mDayProfit.setTextColor(getResources().getColor(R.color.color_price_lower));
            }else {
                mDayProfit.setText(profit.getDayProfit());
                mDayProfit.setTextColor(getResources().getColor(R.color.color_price_default));
            }
            rate = Double.parseDouble(profit.getMonthProfit().split("%")[0]);
            if (rate > 0){
                mMonthProfit.setText(String.valueOf("+" + profit.getMonthProfit()));
                mMonthProfit.setTextColor(getResources().getColor(R.color.color_price_upper));
            }else if (rate < 0){
                mMonthProfit.setText(profit.getMonthProfit());
                mMonthProfit.setTextColor(getResources().getColor(R.color.color_price_lower));
            }else {
                mMonthProfit.setText(profit.getMonthProfit());
                mMonthProfit.setTextColor(getResources().getColor(R.color.color_price_default));
            }
            rate = Double.parseDouble(profit.getAllProfit().split("%")[0]);
            if (rate > 0){
                mTotalProfit.setText(String.valueOf("+" + profit.getAllProfit()));
                mTotalProfit.setTextColor(getResources().getColor(R.color.color_price_upper));
            }else if (rate < 0){
                mTotalProfit.setText(profit.getAllProfit());
                mTotalProfit.setTextColor(getResources().getColor(R.color.color_price_lower));
            }else {
                mTotalProfit.setText(profit.getAllProfit());
                mTotalProfit.setTextColor(getResources().getColor(R.color.color_price_default));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the refresh spinner along with the base class's loading indicator.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
