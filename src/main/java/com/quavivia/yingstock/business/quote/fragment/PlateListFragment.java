/*
 * Shows the sector fund-flow list for the market passed in the fragment arguments, sorted by
 * whichever header the user picked. The presenter answers each loadQuoteSectors call through
 * showHomeResult with code 56, which refills the shared quoteFunds list, updates the adapter and
 * then, after layout, subscribes to live quotes for the rows on screen. Scroll-idle events and
 * updateContracts repeat that subscription for the new visible range. Pushes through
 * updateStaticCode and updateDyna redraw the list when they match a row's sector key. Taps on the
 * change and inflow headers cycle the sort state, swap the header arrows and request a newly
 * ordered list.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.share.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.quote.adapter.PlateFundsAdapter;
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import quote.DynaOuterClass;

public class PlateListFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {

    private PlateFundsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Market codes read from the page argument; only AHY and AGN choose a title, an adapter
     * category and a tracked page name.
     */
    private static String SECTOR_AHY_CODE = "SECTORAHY";
    private static String SECTOR_AGN_CODE = "SECTORAGN";
    private static String SECTOR_ADY_CODE = "SECTORADY";

    /**
     * Sort keys and orders passed as-is to presenter.loadQuoteSectors; a null pair requests the
     * unsorted list.
     */
    private static String BIG_IN_KEY = "bigIn";
    private static String TOTAL_IN_KEY = "totalIn";
    private static String UP_DOWN_KEY = "upDown";

    private static String DESC_ORDER = "desc";
    private static String ASC_ORDER = "asc";

    private String market;

    @BindView(R.id.title_tv)
    TextView mTitleView;
    @BindView(com.quavivia.yingstock.R.id.rv_plate_list)
    RecyclerView rv_plate_list;
    @BindView(com.quavivia.yingstock.R.id.zdf)
    TextView zdf;//涨跌幅
    @BindView(com.quavivia.yingstock.R.id.tv_fund_into)
    TextView tv_fund_into;//净流入

    /**
     * onSortClick cycles these states NONE → DESC → ASC → NONE, and getArrowDrawable maps them to
     * default, down and up arrows.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_DESC = 1;
    private static final int STATE_ASC = 2;


    /**
     * FIELD_UP_DOWN belongs to the zdf header and the upDown key; FIELD_BIG_IN belongs to
     * tv_fund_into and the bigIn key.
     */
    private static final int FIELD_UP_DOWN = 1;//涨跌幅
    private static final int FIELD_BIG_IN = 2;//特大单

    private Drawable upArrow;
    private Drawable downArrow;
    private Drawable defaultArrow;

    private int sortField;//排序字段
    private int sortState;//排序状态

    private List<ContractVo> contracts;
    private boolean sortEnabled = true;
    /**
     * Set true while a keyed sort request is in effect and false when the unsorted list is
     * requested.
     */
    private boolean sorting = false;
    /**
     * Rows currently shown. showHomeResult clears and refills this same instance, and
     * refreshVisibleQuotes indexes it by layout position.
     */
    private List<QuoteFundsBean> quoteFunds = new ArrayList<>();

    /**
     * True until the page view is sent; reportPageView sets it false so the event goes out once
     * per fragment instance.
     */
    private boolean reported = true;

    @Override
    protected int getLayoutId() {
        return com.quavivia.yingstock.R.layout.fragment_plate_list;
    }

    @Override
    protected void initView() {
        presenter = new StockPresenter(activity);
        // Tags the presenter with the value market holds at this point.
        presenter.setTag(market);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The market comes from the serializable ContractVo stored under "page_extra"; a missing
        // key or a null value leaves market unset.
        if (getArguments() != null && getArguments().containsKey("page_extra")) {
            ContractVo contractVo = (ContractVo) getArguments().getSerializable("page_extra");
            if (null != contractVo){
                market = contractVo.getMarket();
            }
        }
        // Without a market there is nothing to load, so the host activity is closed.
        if (TextUtils.isEmpty(market)) {
            activity.finish();
        }
        // Any other market keeps the layout's default title.
        if (TextUtils.equals(market, SECTOR_AHY_CODE)) {
            mTitleView.setText("行业板块");
        } else if (TextUtils.equals(market, SECTOR_AGN_CODE)) {
            mTitleView.setText("全部板块");
        }
        // 滚动停止后重新订阅可见项的行情
        rv_plate_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibleQuotes();
                }

            }
        });

        // refreshSortArrows needs loadArrowDrawables to have run first, and it resets both headers
        // to the neutral arrow before initListener marks the default sort.
        initAdapter();
        loadArrowDrawables();
        refreshSortArrows();
    }
    @Override
    protected void initListener() {
        // The first load is upDown descending, and sortField and sortState are set to match, so
        // the first tap on zdf moves it to ascending.
        presenter.loadQuoteSectors(market, UP_DOWN_KEY, DESC_ORDER);
        sortField = FIELD_UP_DOWN;
        sortState = STATE_DESC;
        setArrow(zdf, downArrow);
        reportPageView();
    }


    @OnClick({R.id.back_tv, com.quavivia.yingstock.R.id.tv_fund_into, com.quavivia.yingstock.R.id.zdf})
    void onClick(View view) {
        // The enter and exit calls bracket the whole switch so the instrumentation sees the
        // complete click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case com.quavivia.yingstock.R.id.tv_fund_into:
                onSortClick(tv_fund_into, FIELD_BIG_IN);
                break;
            case com.quavivia.yingstock.R.id.zdf:
                onSortClick(zdf, FIELD_UP_DOWN);
                break;
            case R.id.back_tv:
                activity.finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Builds the list of contracts for the rows on screen, hands it to the presenter and
     * resubscribes. When the list is empty or the views are missing, an empty list is still
     * subscribed. Example: rows 3 to 9 visible out of 20 gives 7 contracts.
     */
    private void refreshVisibleQuotes() {
        List<ContractVo> models = Lists.newArrayList();
        if (layoutManager != null && rv_plate_list != null && !ListUtils.isEmpty(quoteFunds)) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Positions are negative while no row is laid out; in that case the current
            // subscription is left unchanged.
            if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
                return;
            }
            // Guards against a layout that still reflects a longer list. For example, with a last
            // position of 12 and only 10 rows after a refresh, the method returns without
            // resubscribing.
            if (lastVisibleItemPosition >= quoteFunds.size()) {
                return;
            }
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {

                // Each visible contract is rewritten in place to the AHZSECTOR market, with obj
                // set to the same code/market key that updateStaticCode and updateDyna compare
                // against.
                ContractVo contract = quoteFunds.get(i).getContractVo();
                contract.setMarket("AHZSECTOR");
                contract.setObj(Quote.getCodeMarket(contract.getCode(), "AHZSECTOR"));
                models.add(contract);
            }
        }
        presenter.setContracts(models);
        presenter.subscribe();
    }

    private void initAdapter() {
        // Created only once; later data arrives through updateItems in showHomeResult.
        if (adapter == null) {
            adapter = new PlateFundsAdapter(activity);
            adapter.setItems(quoteFunds);
            layoutManager = new LinearLayoutManager(activity);
            // Stable ids let the RecyclerView keep row views tied to their items across the
            // frequent notifyDataSetChanged calls that quote pushes cause.
            adapter.setHasStableIds(true);
            rv_plate_list.setLayoutManager(layoutManager);
            rv_plate_list.setAdapter(adapter);
            // The AGN market gets the category "概念板块" here, while its title is "全部板块".
            if (TextUtils.equals(market, SECTOR_AHY_CODE)) {
                adapter.setCategory("行业板块");
            } else if (TextUtils.equals(market, SECTOR_AGN_CODE)) {
                adapter.setCategory("概念板块");
            }
        }
    }

    @Override
    public void updateContracts(String category, List<ContractVo> contractVos) {
        // Posting defers the lookup until pending layout has run, so the visible positions match
        // the current rows.
        rv_plate_list.post(new Runnable() {
            @Override
            public void run() {
                refreshVisibleQuotes();
            }
        });
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        // Compares the push's obj with each row's code keyed to the AHZSECTOR market, which is the
        // same key refreshVisibleQuotes writes, and redraws the whole list once on the first
        // match.
        if (!ListUtils.isEmpty(quoteFunds)) {
            int listSize = quoteFunds.size();
            for (int i = 0; i < listSize; i++) {
                if (Quote.getCodeMarket(quoteFunds.get(i).getContractVo().getCode(), "AHZSECTOR").equals(staticCodeVo.getObj())) {
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void updateDyna(String category, DynaOuterClass.Dyna dyna) {
        // Same matching as updateStaticCode, but against the category argument, which carries the
        // code/market key of the pushed dyna.
        if (!ListUtils.isEmpty(quoteFunds)) {
            int listSize = quoteFunds.size();
            for (int i = 0; i < listSize; i++) {
                if (Quote.getCodeMarket(quoteFunds.get(i).getContractVo().getCode(), "AHZSECTOR").equals(category)) {
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void loadArrowDrawables() {
        defaultArrow = getResources().getDrawable(com.quavivia.yingstock.R.drawable.icon_quote_funds_default_arrow);
        // setCompoundDrawables draws with the drawable's own bounds, so without these setBounds
        // calls the arrows would have zero size and not appear.
        defaultArrow.setBounds(0, 0, defaultArrow.getMinimumWidth(), defaultArrow.getMinimumHeight());

        downArrow = getResources().getDrawable(com.quavivia.yingstock.R.drawable.icon_quote_funds_down_arrow);
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());

        upArrow = getResources().getDrawable(com.quavivia.yingstock.R.drawable.icon_quote_funds_up_arrow);
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
    }

    private void refreshSortArrows() {
        setArrow(zdf, defaultArrow);
        setArrow(tv_fund_into, defaultArrow);
    }

    private void setArrow(TextView tv, Drawable drawable) {
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * @param clickField 点击字段
     */
    private void onSortClick(TextView tv, int clickField) {
        // Picking a different header resets its state to NONE and clears both arrows, so the new
        // field always starts at DESC. Example: zdf is DESC and the user taps inflow, so the field
        // becomes BIG_IN, NONE advances to DESC, and bigIn desc is loaded.
        if (sortField != clickField) {
            sortField = clickField;
            sortState = STATE_NONE;
            refreshSortArrows();
            sorting = false;
        }
        if (sortState == STATE_NONE) {
            sortState = STATE_DESC;
        } else if (sortState == STATE_DESC) {
            sortState = STATE_ASC;
        } else {
            sortState = STATE_NONE;
        }
        setArrow(tv, getArrowDrawable(sortState));
        // The arrow has already changed, but a reload is only requested when rows exist; on an
        // empty list the state advances without any request.
        if (!ListUtils.isEmpty(quoteFunds)) {
            if (sortState == STATE_NONE) {
                sorting = false;
                // The third tap drops the sort and asks for the list in the server's default
                // order.
                presenter.loadQuoteSectors(market, null, null);
            } else if (sortState == STATE_DESC) {
                if (sortField == FIELD_UP_DOWN) {
                    sorting = true;
                    presenter.loadQuoteSectors(market, UP_DOWN_KEY, DESC_ORDER);
                } else {
                    sorting = true;
                    presenter.loadQuoteSectors(market, BIG_IN_KEY, DESC_ORDER);
                }
            } else {
                if (sortField == FIELD_UP_DOWN) {
                    sorting = true;
                    presenter.loadQuoteSectors(market, UP_DOWN_KEY, ASC_ORDER);
                } else {
                    sorting = true;
                    presenter.loadQuoteSectors(market, BIG_IN_KEY, ASC_ORDER);
                }

            }
        }
    }

    private void sortByBigIn() {
        if (!ListUtils.isEmpty(quoteFunds)) {
            // BigInComparator puts the largest bigIn first.
            Collections.sort(quoteFunds, new BigInComparator());
        }
    }


    private Drawable getArrowDrawable(int sortState) {
        if (sortState == STATE_DESC) {
            return downArrow;
        } else if (sortState == STATE_ASC) {
            return upArrow;
        } else {
            return defaultArrow;
        }
    }


    private static class UpDownComparator implements Comparator<QuoteFundsBean> {
        @Override
        public int compare(QuoteFundsBean leftModel, QuoteFundsBean rightModel) {
            return compareUpDown(leftModel, rightModel);
        }

        /**
         * Orders by upDown from largest to smallest: left 0.05 and right 0.02 give a diff of 0.03
         * > 0, which returns -1, so 0.05 comes first. A NaN diff fails both tests and returns 1.
         */
        public int compareUpDown(QuoteFundsBean left, QuoteFundsBean right) {
            double diff = left.getUpDown() - right.getUpDown();
            if (diff == 0) {
                return 0;
            } else if (diff > 0) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    private static class BigInComparator implements Comparator<QuoteFundsBean> {
        @Override
        public int compare(QuoteFundsBean leftModel, QuoteFundsBean rightModel) {
            return compareBigIn(leftModel, rightModel);
        }

        /**
         * Same descending rule as compareUpDown, applied to getBigIn.
         */
        public int compareBigIn(QuoteFundsBean left, QuoteFundsBean right) {

            double diff = left.getBigIn() - right.getBigIn();
            if (diff == 0) {
                return 0;
            } else if (diff > 0) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    @Override
    public void showHomeResult(int what, Object... objects) {
        // 56: 板块资金列表返回
        if (what == 56) {
            // An empty result keeps the rows already shown.
            if (objects == null || objects.length <= 0) {
                return;
            }
            quoteFunds.clear();
            // objects[0] is cast without a check to a list of QuoteFundsBean; its elements are
            // copied into quoteFunds.
            List<QuoteFundsBean> tempList = (List<QuoteFundsBean>) objects[0];
            quoteFunds.addAll(tempList);
            // A non-empty list goes through updateItems; an empty one only notifies, so the
            // cleared rows disappear from the screen.
            if (quoteFunds != null && quoteFunds.size() > 0) {
                adapter.updateItems(quoteFunds);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Subscribes for the new rows only after the RecyclerView has laid them out.
            rv_plate_list.post(new Runnable() {
                @Override
                public void run() {
                    refreshVisibleQuotes();
                }
            });

        }
    }


    private void reportPageView() {
        if (!reported) {
            return;
        }
        reported = false;
        EventTracker.create()
                .newEvent()
                .setPageName(getPageName())
                .send();
    }
    private String getPageName(){
        // The page name falls back to "未知" for any market other than AHY or AGN.
        if (TextUtils.equals(market, SECTOR_AHY_CODE)) {
            return "行业板块";
        } else if (TextUtils.equals(market, SECTOR_AGN_CODE)) {
            return "热门概念页面";
        }
        return "未知";
    }
}
