/*
 * Lists the stocks of one board sorted by a chosen field, with pull-to-refresh and sortable column
 * headers. The arguments give a sort type and a fragment key. The key picks the board code, market
 * prefix and tracking page name. The sort type picks the request's sort field and order, the
 * header columns and the initially selected header. The reply arrives as quote event 88, becomes
 * ScienceContractVoData rows merged with two cached results, is cached under "science_data" and
 * goes to the list component.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.quote.adapter.ContractListAdapter;
import com.quavivia.yingstock.business.quote.views.ScienceStockListComponent;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData;
import com.quavivia.yingstock.business.quote.vo.ScienceContractVoData;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.diagnose.SelectStockContract;
import com.quavivia.yingstock.xigua.quote.cache.QuoteCache;
import com.quavivia.yingstock.xigua.quote.cache.TabHeadCallbacks;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.utils.ListUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import quote.DynaOuterClass;

public class ScienceGroupFragment extends BaseRxFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    @BindView(R.id.cp_self_stock_list)
    ScienceStockListComponent cp_self_stock_list;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * Read from KEY_SOURCE and switched on by toSortField, getTabIndex and buildTabHeaders, so it
     * must be non-null when they run, since switching on a null String throws
     * NullPointerException.
     */
    private String sortType;

    private static final String KEY_SCIENCE = "key_science";

    /**
     * Compared with KEY_SCIENCE to choose the board code, market prefix and page name; any other
     * value takes the second branch of all three.
     */
    private String fragmentKey;

    public static final String KEY_SOURCE = "key_source";
    public static final String KEY_FRAGMENT = "key_fragment";

    /**
     * Headers for the current sort type; initListener hands this same list to both QuoteCache and
     * the list component.
     */
    private List<SelfStockListTabHeaderBean> tabHeaders = new ArrayList<>();

    /**
     * Both values travel in the argument Bundle, and readArguments reads them back in onAttach.
     */
    public static ScienceGroupFragment newInstance(String sortType, String fragmentKey) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SOURCE, sortType);
        bundle.putString(KEY_FRAGMENT, fragmentKey);

        ScienceGroupFragment fragment = new ScienceGroupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_science_group;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        readArguments();
    }

    @Override
    protected void initView() {
        // requestData returns without a request while presenter is null, so no request goes out
        // before this assignment.
        presenter = new MasterPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setupRefresh();

        // The same key under which onQuoteEvent stores the converted rows in QuoteCache.
        cp_self_stock_list.setCurrentGroupName("science_data");

        //表头回调
        cp_self_stock_list.setOnTabHeadCallBack(new TabHeadCallbacks.TabHeadCallback() {
            @Override
            public void onTabSelected(String type, int order) {

                // The header's type and order go to the presenter as given, bypassing toSortField
                // and getSortOrder; the reply comes back through the same event 88 path.
                presenter.loadOwnSortInstruments(getBoardCode(),type,order);
                trackClick("切换排行");
            }
        });

        cp_self_stock_list.setDynaSubCallBack(new SelectStockContract.SelectStockDataListener() {
            @Override
            public void onSelect(SelectStockVo selectStockVo) {
            }

            @Override
            public void onListLoaded(List<ContractVo> contractVoList) {
                // setContracts and subOn run only with a presenter and a non-empty list.
                if(presenter !=null &&!ListUtils.isEmpty(contractVoList))
                {
                    presenter.setContracts(contractVoList);
                    subOn();
                }
            }
        });
        cp_self_stock_list.setTrackCallback(new ContractListAdapter.OnItemClickListener() {
            @Override
            public void onContractClick(ContractVo contractVo) {
                trackClick("前往行情详情页");
            }

            @Override
            public void onAddMoreClick() {
                trackClick("滑动模块");
            }
        });
    }

    @Override
    protected void initListener() {

        buildTabHeaders();

        QuoteCache.getInstance().setOtherTabHeaders(tabHeaders);

        cp_self_stock_list.setTabHeaderList(tabHeaders);

        // The first request uses the argument's sort field and order; getTabIndex then marks the
        // matching header, e.g. "Amount" gives index 2, the amount column that buildTabHeaders put
        // third.
        requestData();

        //默认排行
        cp_self_stock_list.onSetTabHeadType(getTabIndex(sortType));
    }

    private void setupRefresh() {
        smart_refresh.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; the spinner stops in onQuoteEvent when event 88
        // arrives.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Repeats the request with the argument's sort, not with the header last picked by
                // the user, then calls onRefreshTabHead.
                requestData();
                cp_self_stock_list.onRefreshTabHead();
            }
        });
    }

    private void buildTabHeaders() {
        String[] title = {
                "最新价",
                "涨跌幅",
                "换手率",
                "成交额",
                "振幅",
                "市盈率",
                "主力净流入",
                "涨速"};
        // A new list on each call; for a sort type outside the switch below, such as "LastPrice",
        // it stays empty.
        tabHeaders = new ArrayList<>();
        SelfStockListTabHeaderBean l = new SelfStockListTabHeaderBean();
        l.setTitle("最新价");
        l.setCode("LastPrice");
        SelfStockListTabHeaderBean updown = new SelfStockListTabHeaderBean();
        updown.setTitle("涨跌幅");
        updown.setCode("Increment");

        SelfStockListTabHeaderBean rate = new SelfStockListTabHeaderBean();
        rate.setTitle("换手率");
        rate.setCode("TurnoverRate");

        SelfStockListTabHeaderBean amount = new SelfStockListTabHeaderBean();
        amount.setTitle("成交额");
        amount.setCode("Amount");

        SelfStockListTabHeaderBean amplitude = new SelfStockListTabHeaderBean();
        amplitude.setTitle("振幅");
        amplitude.setCode("SA");

        SelfStockListTabHeaderBean pe = new SelfStockListTabHeaderBean();
        pe.setTitle("市盈率");
        pe.setCode("PERatio");

        SelfStockListTabHeaderBean in = new SelfStockListTabHeaderBean();
        in.setTitle("主力净流入");
        in.setCode("zhulijingliuru");

        SelfStockListTabHeaderBean upspeed = new SelfStockListTabHeaderBean();
        upspeed.setTitle("涨速");
        upspeed.setCode("zhangsu");

        // Every branch starts with latest price and change, then places the sort column; the
        // net-inflow and speed columns are added only when they are the sort type. The change
        // types and "TurnoverRate" share one order, with turnover third.
        switch (sortType){
            case "diefu":
            case "Increment":
                tabHeaders.add(l);
                tabHeaders.add(updown);
                tabHeaders.add(rate);
                tabHeaders.add(amount);
                tabHeaders.add(amplitude);
                tabHeaders.add(pe);
                break;
            case "zhulijingliuru":
                tabHeaders.add(l);
                tabHeaders.add(updown);
                tabHeaders.add(in);
                tabHeaders.add(rate);
                tabHeaders.add(amount);
                tabHeaders.add(amplitude);
                tabHeaders.add(pe);
                break;
            case "zhangsu":
                tabHeaders.add(l);
                tabHeaders.add(updown);
                tabHeaders.add(upspeed);
                tabHeaders.add(rate);
                tabHeaders.add(amount);
                tabHeaders.add(amplitude);
                tabHeaders.add(pe);
                break;
            case "TurnoverRate":
                tabHeaders.add(l);
                tabHeaders.add(updown);
                tabHeaders.add(rate);
                tabHeaders.add(amount);
                tabHeaders.add(amplitude);
                tabHeaders.add(pe);
                break;
            case "Amount":
                tabHeaders.add(l);
                tabHeaders.add(updown);
                tabHeaders.add(amount);
                tabHeaders.add(rate);
                tabHeaders.add(amplitude);
                tabHeaders.add(pe);
                break;
            case "SA":
                tabHeaders.add(l);
                tabHeaders.add(updown);
                tabHeaders.add(amplitude);
                tabHeaders.add(rate);
                tabHeaders.add(amount);
                tabHeaders.add(pe);
                break;
            case "PERatio":
                tabHeaders.add(l);
                tabHeaders.add(updown);
                tabHeaders.add(pe);
                tabHeaders.add(rate);
                tabHeaders.add(amount);
                tabHeaders.add(amplitude);
                break;
        }
    }

    @Override
    public void onQuoteEvent(int eventCode, Object... data) {
        // Every event goes to the component first, event 88 included, before any rows are built
        // below.
        cp_self_stock_list.onResult(eventCode, data);
        if (eventCode == 88) {
            // Stopping the spinner before parsing means it stops even if the conversion throws.
            if (smart_refresh != null && smart_refresh.isRefreshing())
                smart_refresh.finishRefresh();
            try {
                if (data != null && data.length > 0) {
                    List<ScienceContractVoData> list = new ArrayList<>();
                    // Another payload type throws ClassCastException, which the catch below
                    // absorbs.
                    InstrumentResultData resultData = (InstrumentResultData) data[0];
                    // Rows are built only when both the code list and the sort value list are
                    // non-empty; otherwise an empty list is still cached and shown.
                    if (resultData != null && !ListUtils.isEmpty(resultData.getInstrumentData()) && resultData.getInstSortFieldValueData() != null && !ListUtils.isEmpty(resultData.getInstSortFieldValueData().getValue())) {
                        for (String code : resultData.getInstrumentData()) {
                            ScienceContractVoData voData = new ScienceContractVoData();
                            // A code longer than six characters keeps its first six, e.g. a
                            // nine-character code gives its six-character prefix, and gets the
                            // board's market prefix; shorter codes leave both unset.
                            if (code.length() > 6) {
                                voData.setStockCode(code.substring(0, 6));
                                voData.setStockMarket(getMarketPrefix());
                            }
                            //主力净流入
                            InstrumentResultData zhulijingliuru = QuoteCache.getInstance().getInstrument("science_zhu_li_jing_liu_ru_data");
                            // Finds this row's contract object in the cached instrument list and
                            // reads the value at the same index, e.g. instruments [A, B, C] with
                            // values ["5", "7", "9"] give B "7"; an index past the value list is
                            // skipped.
                            if (zhulijingliuru != null && !ListUtils.isEmpty(zhulijingliuru.getInstrumentData()) && zhulijingliuru.getInstSortFieldValueData() != null && !ListUtils.isEmpty(zhulijingliuru.getInstSortFieldValueData().getValue())) {
                                if (zhulijingliuru.getInstrumentData().contains(voData.getContractVO().getObj())) {
                                    if (zhulijingliuru.getInstrumentData().indexOf(voData.getContractVO().getObj()) < zhulijingliuru.getInstSortFieldValueData().getValue().size()) {
                                        String value = zhulijingliuru.getInstSortFieldValueData().getValue().get(zhulijingliuru.getInstrumentData().indexOf(voData.getContractVO().getObj())).trim();
                                        voData.setStockIn(FormatParser.round2StringWithChinese(value, 2));
                                    }
                                }
                            }
                            //涨速
                            InstrumentResultData zhangsu = QuoteCache.getInstance().getInstrument("science_zhang_su_data");
                            if (zhangsu != null && !ListUtils.isEmpty(zhangsu.getInstrumentData()) && zhangsu.getInstSortFieldValueData() != null && !ListUtils.isEmpty(zhangsu.getInstSortFieldValueData().getValue())) {
                                if (zhangsu.getInstrumentData().contains(voData.getContractVO().getObj())) {
                                    if (zhangsu.getInstrumentData().indexOf(voData.getContractVO().getObj()) < zhangsu.getInstSortFieldValueData().getValue().size()) {
                                        String value = zhangsu.getInstSortFieldValueData().getValue().get(zhangsu.getInstrumentData().indexOf(voData.getContractVO().getObj())).trim();
                                        // The cached value is scaled by 100 before percent
                                        // formatting, e.g. "0.0123" becomes 1.23 with two
                                        // decimals; a non-numeric value throws
                                        // NumberFormatException and abandons the whole update.
                                        voData.setUpSpeed(FormatParser.parse2StringWithPercent(Double.parseDouble(value) * 100d, 2,true));
                                    }
                                }
                            }

                            list.add(voData);
                        }

                    }

                    cp_self_stock_list.setStockPositionMapNull();

                    // Stored under the group name set in initData, so the cache entry and the
                    // component's group match.
                    QuoteCache.getInstance().putScienceData(list,"science_data");

                    cp_self_stock_list.onRefreshStockList();
                    cp_self_stock_list.setData(list);

                }
            } catch (Exception e) {
                // A failure while building rows skips the caching and setData steps; the stack
                // trace is only printed.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void updateStaticCode(StaticCodeVo c) {
        cp_self_stock_list.updateStaticCode(c);
    }

    @Override
    public void updateDyna(String market, DynaOuterClass.Dyna dynaVo) {
        cp_self_stock_list.updateDyna(market, dynaVo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * If KEY_SOURCE is absent, both fields stay unset; a null one reads as "", which matches no
     * sort type. If KEY_FRAGMENT is absent, fragmentKey falls back to KEY_SCIENCE.
     */
    private void readArguments(){
        if(getArguments() != null && getArguments().containsKey(KEY_SOURCE)){
            sortType = getArguments().getString(KEY_SOURCE, "");
            fragmentKey = getArguments().getString(KEY_FRAGMENT,KEY_SCIENCE);
        }
    }

    private void requestData(){
        // Covers calls made before initView has created the presenter.
        if(presenter == null) return;
        presenter.loadOwnSortInstruments(getBoardCode(),toSortField(sortType),getSortOrder());
    }

    /**
     * "diefu" and "Increment" share UPDOWN and differ only in getSortOrder; any unlisted type,
     * such as "LastPrice", falls back to LASTPRICE.
     */
    private String toSortField(String sortType){

        switch (sortType){
            case "diefu":
            case "Increment":
                return "UPDOWN";
            case "zhangsu":
                return "UPDOWNSPEED";
            case "TurnoverRate":
                return "TURNRATE";
            case "Amount":
                return "AMOUNT";
            case "SA":
                return "AMPLITUDE";
            case "PERatio":
                return "PERATIO";
            case "zhulijingliuru":
                return "NETBIGIN";
        }

        return "LASTPRICE";
    }

    /**
     * 0 only for "diefu"; every other sort type gets 1.
     */
    private int getSortOrder(){
        if(sortType.equals("diefu"))
            return 0;
        return 1;
    }

    /**
     * Position of the sort column in the buildTabHeaders list: 1 for the change types, 0 for
     * "LastPrice", 2 for every other type, whose column sits third.
     */
    private int getTabIndex(String sortType) {
        switch (sortType) {
            case "diefu":
            case "Increment":
                return 1;
            case "LastPrice":
                return 0;
        }
        return 2;
    }

    /**
     * getMarketPrefix and getPageName repeat this test, so the board code, prefix and page name
     * always agree.
     */
    private String getBoardCode(){
        if(fragmentKey.equals(KEY_SCIENCE)){
            return "SHSZKCB";
        }
        return "SHSZCYB";
    }

    private String getMarketPrefix(){
        if(fragmentKey.equals(KEY_SCIENCE)){
            return "sh";
        }
        return "sz";
    }

    private String getPageName() {
        if (fragmentKey.equals(KEY_SCIENCE)) {
            return "科创板股票列表页面";
        }
        return "创业板股票列表页面";
    }

    /**
     * Reports a named event under the page name chosen by fragmentKey.
     */
    private void trackClick(String name){
        EventTracker.getInstance().newEvent().setPageName(getPageName()).setEventName(name).report();
    }


}
