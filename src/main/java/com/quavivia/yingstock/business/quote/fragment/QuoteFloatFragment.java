/*
 * Shows one stock ranking list: amplitude, turnover rate, gain or loss, picked by the
 * PAGE_FROM_KEY argument. It keeps the visible rows fed with live quotes. The presenter loads the
 * list for the rank type and returns it through showRankResult. That method refills rankList,
 * binds it to the nested adapter and, after the next layout pass, subscribes the contracts of the
 * rows on screen. The same subscription runs again whenever scrolling stops. Quote pushes arrive
 * in updateStaticCode and updateDyna; the adapter turns each symbol into a row position and
 * repaints only that row's price and percentage.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.RankContract;
import com.quavivia.yingstock.business.quote.presenter.RankListPresenter;
import com.quavivia.yingstock.business.quote.vo.QuoteRankBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.contract.OnItemActionListener;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.utils.ListUtils;
import com.lib.mvvm.util.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quote.DynaOuterClass;

public class QuoteFloatFragment extends BaseFragment<RankListPresenter> implements RankContract.RankView {


    /**
     * Bundle key holding the rank type, 1 to 4. A missing key means 1.
     */
    public static final String PAGE_FROM_KEY = "page_from";

    @BindView(R.id.rv_quote_float)
    RecyclerView rvQuoteFloat;
    @BindView(R.id.tv_market_title)
    TextView tv_market_title;

    private QuoteRankAdapter adapter;
    private List<QuoteRankBean> rankList;
    // 1 振幅, 2 换手率, 3 涨幅, 4 跌幅
    private int rankType = 1;


    @Override
    protected void initView() {
        // The presenter is created before initRankType, because initRankType calls setTag on it.
        presenter = new RankListPresenter(activity);
        initRankType();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Horizontal scrolling is switched off in the list's layout manager, leaving only vertical
        // movement.
        rvQuoteFloat.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvQuoteFloat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Resubscribes once scrolling settles, so the subscribed contracts follow what is
                // now on screen rather than changing on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeVisibleItems();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // rankList must exist before any result arrives, because showRankResult clears and refills
        // this same list instance.
        this.rankList = new ArrayList<>();
        onRefresh();
    }


    @Override
    public void onRefresh() {

        // setUserVisibleHint can call this before initView has created the presenter, and then
        // nothing is loaded. A rank type outside 1 to 4 also loads nothing.
        if (presenter == null) {
            return;
        }

        switch (rankType) {
            case 1:
                presenter.loadRankA();
                break;
            case 2:
                presenter.loadRankB();
                break;
            case 3:
                presenter.loadRankC();
                break;
            case 4:
                presenter.loadRankD();
                break;
        }
    }

    @Override
    public void showRankResult(int rankType, Object... data) {
        // This rankType is the parameter reported with the result, not the field. Results for
        // types outside 1 to 4 are ignored.
        switch (rankType) {
            case 1:
            case 2:
            case 3:
            case 4:
                // The list is cleared and refilled in place. The adapter, built on this same list,
                // and the symbol map rebuilt in setItems both see the new rows. A null or empty
                // data array leaves the list empty.
                this.rankList.clear();
                if (data != null && data.length > 0) {
                    this.rankList.addAll((List<QuoteRankBean>) data[0]);
                }
                setupAdapter();
                // The subscription is posted to the RecyclerView so it runs after the new rows are
                // laid out, when the visible positions are known.
                postScrollCheck();
                break;
        }
    }

    private void initRankType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.rankType = bundle.getInt(PAGE_FROM_KEY, 1);
            // The rank type is appended to the inherited tag, which Logger.error uses, and the
            // type is also given to the presenter.
            tag += rankType;
            presenter.setTag(rankType);
        }
        // Without arguments rankType stays 1. An unknown value leaves the title empty.
        String title = "";
        switch (rankType) {
            case 1:
                title = "振幅";
                break;
            case 2:
                title = "换手率";
                break;
            case 3:
                title = "涨幅";
                break;
            case 4:
                title = "跌幅";
                break;
            default:
                break;
        }
        tv_market_title.setText(title);

    }

    private String getRankTitlePrefix() {

        String title = "";
        switch (rankType) {
            case 1:
                title = "振幅榜-";
                break;
            case 2:
                title = "换手榜-";
                break;
            case 3:
                title = "涨幅榜-";
                break;
            case 4:
                title = "跌幅榜-";
                break;
            default:
                break;
        }

        return title;
    }


    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        if (adapter != null) {
            adapter.refreshItemByCode(staticCodeVo);
        }
    }

    @Override
    public void updateDyna(String symbol, DynaOuterClass.Dyna dyna) {
        if (adapter != null) {
            adapter.refreshItemByQuote(symbol, dyna);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quote_float_layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    private void subscribeVisibleItems() {
        try {
            if (rvQuoteFloat == null) {
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) rvQuoteFloat.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            int firstIndex = layoutManager.findFirstVisibleItemPosition();
            int lastIndex = layoutManager.findLastVisibleItemPosition();

            // When nothing is visible, there is no data, or a visible position lies beyond the
            // list, every subscription is dropped instead of subscribing a partial range.
            if (firstIndex < 0 || lastIndex < 0 || ListUtils.isEmpty(rankList) || lastIndex >= rankList.size()) {
                presenter.unsubscribe();
                return;
            }

            // Example: with rows 0 to 7 visible in a 20-row list, this collects the contracts at
            // those eight indexes and skips null rows. setContracts is called before subOn, so the
            // new set is in place first.
            List<ContractVo> needList = new ArrayList<>();
            for (int i = firstIndex; i <= lastIndex; i++) {
                QuoteRankBean item = rankList.get(i);
                if (item == null || item.getContractVo() == null) {
                    continue;
                }

                needList.add(item.getContractVo());
            }
            if (!ListUtils.isEmpty(needList)) {
                presenter.setContracts(needList);
                subOn();
            }

        } catch (Exception e) {
            //  do nothing
        }

    }

    private void setupAdapter() {
        // The first result builds and attaches the adapter. Later results reuse it and only swap
        // the items and the rank type.
        if (adapter == null) {
            adapter = new QuoteRankAdapter(activity, rankList);
            adapter.setItemClickListener(new OnItemActionListener<QuoteRankBean>() {
                @Override
                public void onItemClick(QuoteRankBean item, int position) {
                    try {
                        // The clicked row is looked up in rankList by position. Any exception is
                        // logged instead of thrown.
                        if (rankList == null || rankList.get(position) == null
                                || rankList.get(position).getContractVo() == null) {
                            return;
                        }
                        AppNavigator.openContract(getActivity(), rankList.get(position).getContractVo());
                        EventTracker.getInstance().builder().setAction("前往行情详情页")
                                .setPage("沪深页面").setModule("排行榜").send();
                    } catch (Exception e) {
                        Logger.error(tag, "", e);
                    }
                }
            });
            // The rank type is set before attaching, because the adapter defaults to 3 and chooses
            // its percentage column from it.
            adapter.setRankType(rankType);
            rvQuoteFloat.setAdapter(adapter);
            return;
        }
        adapter.setRankType(rankType);
        adapter.setItems(rankList);
    }

    private void postScrollCheck() {
        rvQuoteFloat.post(new Runnable() {
            @Override
            public void run() {
                subscribeVisibleItems();
            }
        });
    }


    static class QuoteRankAdapter extends BaseRecyclerAdapter<QuoteRankBean, DefaultViewHolder> {

        private OnItemActionListener<QuoteRankBean> itemClickListener;

        /**
         * Maps each row's contract getObj value to its index, so pushed quotes can find their row.
         * It is rebuilt on construction and in setItems. A symbol that appears twice keeps its
         * last index, and rows without a contract are left out.
         */
        private Map<String, Integer> symbolPositionMap = new HashMap<>();


        private int rankType = 3;

        public QuoteRankAdapter(Context context, List<QuoteRankBean> items) {
            super(context, items);

            buildSymbolPositionMap();
        }

        public void setItemClickListener(OnItemActionListener<QuoteRankBean> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void setRankType(int rankType) {
            this.rankType = rankType;
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_quote_rank;
        }

        @Override
        protected int getViewType(int position) {
            return 0;
        }

        public void refreshItemByCode(StaticCodeVo staticCodeVo) {
            if (staticCodeVo == null || ListUtils.isEmpty(items) || symbolPositionMap.size() == 0) {
                return;
            }

            Integer position = symbolPositionMap.get(staticCodeVo.getObj());
            // The found position is checked against the current item count before notifying.
            if (position != null && position >= 0 && position < items.size()) {
                // The non-null payload marks this as a partial change. RecyclerView then passes
                // the payload to a rebind of the existing holder, and onBindItemWithPayloads
                // repaints only the quote values.
                notifyItemChanged(position, true);
            }
        }

        public void refreshItemByQuote(String code, DynaOuterClass.Dyna dyna) {
            // dyna is only checked for null. The row is redrawn from its own ContractVo, not from
            // this argument.
            if (TextUtils.isEmpty(code) || dyna == null || ListUtils.isEmpty(items) || symbolPositionMap.size() == 0) {
                return;
            }

            Integer position = symbolPositionMap.get(code);
            if (position != null && position >= 0 && position < items.size()) {
                notifyItemChanged(position, true);
            }
        }

        private void buildSymbolPositionMap() {
            symbolPositionMap.clear();
            if (ListUtils.isEmpty(items)) {
                return;
            }

            int size = items.size();
            for (int i = 0; i < size; i++) {
                QuoteRankBean item = items.get(i);
                if (item == null || item.getContractVo() == null) {
                    continue;
                }
                symbolPositionMap.put(item.getContractVo().getObj(), i);
            }
        }

        @Override
        public void setItems(List<QuoteRankBean> items) {
            super.setItems(items);

            buildSymbolPositionMap();
        }

        @Override
        protected void onBindItem(DefaultViewHolder holder, QuoteRankBean item, int viewType, final int position) {
            // A null entry hides its recycled row instead of showing another stock's old values.
            if (item == null) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }

            holder.itemView.setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_stock_name, item.getStockName());
            holder.setText(R.id.tv_symbol, item.getStockCode());

            bindQuoteValues(holder, item.getContractVo());

            // The lambda captures the position at bind time. The fragment's listener reads
            // rankList at that index, and the view is also reported to Sensors Data click
            // tracking.
            holder.itemView.setOnClickListener(view -> onItemClick(item, position, view));
        }

        private void onItemClick(QuoteRankBean item, int position, View itemView) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(itemView);
        }

        @Override
        protected void onBindItemWithPayloads(DefaultViewHolder holder, QuoteRankBean item, int viewType, final int position, List<Object> payloads) {
            super.onBindItemWithPayloads(holder, item, viewType, position, payloads);

            if (item == null) {
                return;
            }

            // Payload binds refresh only price and percentage. Name and code stay as set by the
            // full bind.
            bindQuoteValues(holder, item.getContractVo());

        }

        private void bindQuoteValues(DefaultViewHolder holder, ContractVo contractVo) {
            // Both value fields are reset to dashes and the default color first. Holders are
            // recycled, so a row with no ContractVo or Dyna would otherwise keep another stock's
            // values.
            holder.setText(R.id.tv_last_price, "--");
            holder.setText(R.id.tv_stock_market, "--");
            int defaultColor = ContextCompat.getColor(context, R.color.color_333333);
            holder.setTextColor(R.id.tv_last_price, defaultColor);
            holder.setTextColor(R.id.tv_stock_market, defaultColor);

            if (contractVo == null) {
                return;
            }

            DynaOuterClass.Dyna dyna = contractVo.getDyna();
            StaticCodeVo st = contractVo.getStaticCodeVo();

            String format_percent = "--";
            if (dyna != null) {
                // The last price is shown as plain double-to-string text, with no fixed decimals.
                holder.setText(R.id.tv_last_price, dyna.getLastPrice() + "");

                // The percentage column follows rankType. 2 shows turnover rate and 1 shows getSA,
                // each scaled by 100. 3, 4 and any other value show the change from the previous
                // close, with the sign flag on. Example: a last price of 10.5 and a previous close
                // of 10 give (10.5 - 10) / 10 * 100 = 5.0 percent. Turnover stays "--" when the
                // Dyna has no turnover rate, and the change stays "--" without static data.
                if (rankType == 2) {
                    if (dyna.hasTurnoverRate()) {
                        format_percent = FormatParser.parse2StringWithPercent(dyna.getTurnoverRate() * 100.0, 2, false);
                    }
                } else if (rankType == 1) {
                    format_percent = FormatParser.parse2StringWithPercent(dyna.getSA() * 100.0, 2, false);
                } else if (st != null) {
                    format_percent = FormatParser.parse2StringWithPercent((dyna.getLastPrice() - st.getPreClosePrice()) / st.getPreClosePrice() * 100.0, 2, true);
                }
                holder.setText(R.id.tv_stock_market, format_percent);

                int colorResId = R.color.color_333333;
                if (st != null) {
                    // The color follows the change against the previous close, whatever the rank
                    // type. Above it gives color_d93a32, below gives color_1EA373, and equal or no
                    // static data keeps color_333333.
                    double random = (dyna.getLastPrice() - st.getPreClosePrice()) / st.getPreClosePrice();
                    if (random > 0) {
                        colorResId = R.color.color_d93a32;
                    } else if (random < 0) {
                        colorResId = R.color.color_1EA373;
                    }
                }

                int color = ContextCompat.getColor(context, colorResId);
                holder.setTextColor(R.id.tv_last_price, color);
                holder.setTextColor(R.id.tv_stock_market, color);

            }


        }
    }
}
