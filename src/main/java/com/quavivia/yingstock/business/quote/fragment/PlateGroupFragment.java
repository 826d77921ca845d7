/*
 * Shows one group of stock-market sectors, chosen by the source argument, and loads the sector
 * list through MasterPresenter. Quote values are filled in as presenter results arrive at
 * onQuoteEvent. On the first resume it builds the sort tab headers and requests the list, and
 * pull-to-refresh repeats that request. Event 84 delivers the sector list and starts quote lookups
 * in batches of 20, event 86 reorders the list by a returned code order, and event 87 copies quote
 * values into each entry. After 86 and 87 the shared plateDetailList is written to StockListCache
 * under source and the list component is redrawn.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.quote.adapter.ContractListAdapter;
import com.quavivia.yingstock.business.quote.vo.QuoteDataMapData;
import com.quavivia.yingstock.business.quote.vo.QuotePlateDetailBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.quote.cache.StockListCache;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.base.BaseRxFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import quote.DynaOuterClass;

public class PlateGroupFragment extends BaseRxFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    /**
     * Bundle key under which newInstance stores the source string that readSourceArgument reads
     * back in onAttach.
     */
    public static final String KEY_SOURCE = "key_source";

    @BindView(R.id.cp_self_stock_list)
    PlateStockListComponent cp_self_stock_list;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private boolean hasRequested = false;

    /**
     * Group source taken from the arguments; requestSortedData and getSectorCode map it to a
     * sector code, and any value that matches none of the SOURCE_ constants falls back to the
     * industry code.
     */
    private String source;

    /**
     * Recognised source values; each one maps to exactly one sector code in requestSortedData and
     * getSectorCode.
     */
    public static final String SOURCE_INDUSTRY = "hangye";
    public static final String SOURCE_CONCEPT = "gainian";
    public static final String SOURCE_REGION = "diyu";

    /**
     * Guards onResume so the tab setup and the first request run only on the first resume of this
     * instance.
     */
    private boolean firstResume = true;

    /**
     * Current sector list, shared by the events: event 84 replaces it, event 86 reorders it in
     * place and event 87 updates its entries in place.
     */
    private List<QuotePlateDetailBean> plateDetailList = new ArrayList<>();
    /**
     * Start index in plateDetailList of the next quote batch; only the pull-to-refresh listener
     * resets it to 0.
     */
    private int requestOffset = 0;
    private List<SelfStockListTabHeaderBean> tabHeaderList = new ArrayList<>();

    public PlateGroupFragment() {
        // Required empty public constructor
    }

    /**
     * Passes source through the arguments Bundle rather than a constructor, so the value stays
     * available if the framework recreates the fragment from its arguments.
     */
    public static PlateGroupFragment newInstance(String source) {
        Bundle args = new Bundle();
        args.putString(KEY_SOURCE, source);
        PlateGroupFragment fragment = new PlateGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // source must be set before initData and requestSortedData read it.
        readSourceArgument();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plate_group;
    }

    @Override
    protected void initView() {
        // Later callbacks use this presenter; requestSortedData returns early while it is still
        // null.
        presenter = new MasterPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRefresh();

        cp_self_stock_list.setCurrentGroupName(source);

        // Tab 点击回调
        cp_self_stock_list.setOnTabHeadCallBack((key, desc) -> {
            // A tab click requests the current sector's instruments ordered by the clicked key and
            // direction, and then logs the sort switch.
            presenter.loadPlateOrderInstruments(getSectorCode(), key, desc);
            trackEvent("切换排序");
        });

        // These callbacks only send analytics events: one when more is clicked and one when a
        // contract is clicked.
        cp_self_stock_list.setTrackCallback(new ContractListAdapter.OnItemClickListener() {
            @Override
            public void onAddMoreClick() {
                trackEvent("滑动模块");
            }

            @Override
            public void onContractClick(ContractVo item) {
                trackEvent("前往行情详情页");
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // firstResume is cleared first so later resumes do nothing; the cache and the component
        // both receive tabHeaderList.
        if (firstResume) {
            // 确保加载一次
            firstResume = false;
            initTabHeaders();
            StockListCache.getInstance().setTabHeaders(tabHeaderList);
            cp_self_stock_list.setTabHeaderList(tabHeaderList);

            requestSortedData();
        }
    }

    private void initRefresh() {
        // Only pull-to-refresh is enabled here; load-more stays off.
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(false);

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The offset is reset before the request so that the next event 84 batches from
                // the first entry. The component's sort state is reset too, since
                // requestSortedData always asks for upDown descending.
                requestOffset = 0;
                requestSortedData();
                cp_self_stock_list.resetSortStatus();
            }
        });
    }

    /**
     * Rebuilds tabHeaderList from scratch as twelve title and code pairs, in the order the
     * component receives them.
     */
    private void initTabHeaders(){
        String[] titleList = {"涨跌幅","领涨股","涨速","主力净流入","主力流出","上涨家数","下跌家数","涨股比","最新价","换手率","成交额","成交量"};
        tabHeaderList = new ArrayList<>();
        SelfStockListTabHeaderBean selfStockListTabHeaderBean = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean.setTitle("涨跌幅");
        selfStockListTabHeaderBean.setCode("Increment");
        tabHeaderList.add(selfStockListTabHeaderBean);

        SelfStockListTabHeaderBean selfStockListTabHeaderBean1 = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean1.setTitle("领涨股");
        selfStockListTabHeaderBean1.setCode("lingzhanggu");
        tabHeaderList.add(selfStockListTabHeaderBean1);

        SelfStockListTabHeaderBean selfStockListTabHeaderBean2 = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean2.setTitle("涨速");
        selfStockListTabHeaderBean2.setCode("zhangsu");
        tabHeaderList.add(selfStockListTabHeaderBean2);

        SelfStockListTabHeaderBean selfStockListTabHeaderBean3 = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean3.setTitle("主力净流入");
        selfStockListTabHeaderBean3.setCode("zhulijingliuru");
        tabHeaderList.add(selfStockListTabHeaderBean3);

        SelfStockListTabHeaderBean selfStockListTabHeaderBean4 = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean4.setTitle("主力流出");
        selfStockListTabHeaderBean4.setCode("zhuliliuchu");
        tabHeaderList.add(selfStockListTabHeaderBean4);

        SelfStockListTabHeaderBean selfStockListTabHeaderBean5 = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean5.setTitle("上涨家数");
        selfStockListTabHeaderBean5.setCode("shangzhangjiashu");
        tabHeaderList.add(selfStockListTabHeaderBean5);

        SelfStockListTabHeaderBean selfStockListTabHeaderBean6 = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean6.setTitle("下跌家数");
        selfStockListTabHeaderBean6.setCode("xiadiejiashu");
        tabHeaderList.add(selfStockListTabHeaderBean6);

        SelfStockListTabHeaderBean selfStockListTabHeaderBean7 = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean7.setTitle("涨股比");
        selfStockListTabHeaderBean7.setCode("zhanggubi");
        tabHeaderList.add(selfStockListTabHeaderBean7);

        SelfStockListTabHeaderBean selfStockListTabHeaderBean8 = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean8.setTitle("最新价");
        selfStockListTabHeaderBean8.setCode("LastPrice");
        tabHeaderList.add(selfStockListTabHeaderBean8);

        SelfStockListTabHeaderBean selfStockListTabHeaderBean9 = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean9.setTitle("换手率");
        selfStockListTabHeaderBean9.setCode("TurnoverRate");
        tabHeaderList.add(selfStockListTabHeaderBean9);

        SelfStockListTabHeaderBean selfStockListTabHeaderBean10 = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean10.setTitle("成交额");
        selfStockListTabHeaderBean10.setCode("Amount");
        tabHeaderList.add(selfStockListTabHeaderBean10);

        SelfStockListTabHeaderBean selfStockListTabHeaderBean11 = new SelfStockListTabHeaderBean();
        selfStockListTabHeaderBean11.setTitle("成交量");
        selfStockListTabHeaderBean11.setCode("Volume");
        tabHeaderList.add(selfStockListTabHeaderBean11);
    }

    @Override
    public void onQuoteEvent(int requestEvent, Object... args) {
        // The component is notified of every event first, before plateDetailList is changed and
        // refresh() is called.
        cp_self_stock_list.notifyChanged(requestEvent, args);
        switch (requestEvent){
            // Event 84 carries the new sector list, which replaces plateDetailList by reference.
            case 84:
                if (args != null && args.length > 0) {
                    List<QuotePlateDetailBean> beanList = (List<QuotePlateDetailBean>) args[0];
                    plateDetailList = beanList;
                    // Entries are split into quote requests of at most 20. For 45 entries from
                    // offset 0, the loop sends 0-19 and 20-39 and leaves the offset at 40, and the
                    // tail sends 40-44. For exactly 40 entries, the loop sends only 0-19 and the
                    // tail sends 20-39. The tail batch does not advance requestOffset.
                    if (beanList != null && beanList.size() > 0) {
                        // 每次最多请求20条
                        // 再请求1批前判断一下是否有 > 20条的剩余
                        while (requestOffset + 20 < plateDetailList.size()) {
                            StringBuilder builder = new StringBuilder();
                            List<String> instCodes = new ArrayList<>();
                            for (int i = requestOffset; i < requestOffset + 20; i++) {
                                instCodes.add(plateDetailList.get(i).getInstCode());
                            }
                            for (String code : instCodes) {
                                // Each code becomes "AHZSECTOR|code,", so a batch is a
                                // comma-terminated list; event 87 looks up its results with the
                                // same prefix.
                                builder.append("AHZSECTOR")
                                        .append("|")
                                        .append(code)
                                        .append(",");
                            }

                            // Batches are sent back to back, without waiting for earlier replies.
                            presenter.loadQuoteDataMap(builder.toString());

                            requestOffset += 20;
                        }

                        // 剩余的20条及以内
                        StringBuilder builder = new StringBuilder();
                        List<String> instCodes = new ArrayList<>();
                        for (int i = requestOffset; i < plateDetailList.size(); i++) {
                            instCodes.add(plateDetailList.get(i).getInstCode());
                        }
                        for (String code : instCodes) {
                            builder.append("AHZSECTOR")
                                    .append("|")
                                    .append(code)
                                    .append(",");
                        }

                        // The tail holds the last size minus requestOffset entries, which is at
                        // most 20.
                        presenter.loadQuoteDataMap(builder.toString());
                    }
                }
                break;
            // Event 86 carries instrument codes in the wanted order, and plateDetailList is sorted
            // in place to match it.
            case 86:
                if (args != null && args.length > 0) {
                    List<String> instCodes = (List<String>) args[0];
                    sortByInstCodes(instCodes, plateDetailList);
                    StockListCache.getInstance().putPlateDetails(plateDetailList, source);
                    cp_self_stock_list.refresh();
                }
                break;
            case 87:
                // Event 87 carries a map keyed by "AHZSECTOR|" plus the code. A running
                // pull-to-refresh is finished as soon as this event arrives, before the map is
                // read.
                if (smart_refresh != null && smart_refresh.isRefreshing()) {
                    smart_refresh.finishRefresh();
                }
                if (args != null && args.length > 0) {
                    try {
                        Map<String, QuoteDataMapData> map =(Map<String, QuoteDataMapData>) args[0];

                        // Entries whose key is missing, or whose first dyna item lacks sector sort
                        // data, are left unchanged, so successive replies each fill only the
                        // entries present in their own map.
                        for (QuotePlateDetailBean bean : plateDetailList) {
                            // 排序字段
                            if (map.containsKey("AHZSECTOR|" + bean.getInstCode()) &&
                                    map.get("AHZSECTOR|" + bean.getInstCode()) != null &&
                                    map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData() != null &&
                                    map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().size() > 0 &&
                                    map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().get(0) != null &&
                                    map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().get(0).getSectorSortData() != null) {
                                // Only getSectorSortData is null-checked; the other values read
                                // below are not. Any exception thrown here, or by the cast above,
                                // lands in the catch, which skips the cache write and refresh for
                                // this event, while entries already updated keep their new values.
                                bean.setMaxUpInstruName(
                                        map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().get(0).getSectorSortData().getMaxUpInstruName());
                                //增加3m涨跌数
                                bean.setThreeMinsUpdown(
                                        map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().get(0).getKindsUpdown().getThreeMinsUpdown());

                                // Z, D and P are narrowed to int, and volume to long, before they
                                // are stored.
                                bean.setZ(map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().get(0).getZ().intValue());
                                bean.setD(map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().get(0).getD().intValue());
                                bean.setP(map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().get(0).getP().intValue());

                                bean.setLastPrice(map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().get(0).getLastPrice());
                                bean.setTurnoverRate(map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().get(0).getTurnoverRate());
                                bean.setAmount(map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().get(0).getAmount());
                                bean.setVolume(map.get("AHZSECTOR|" + bean.getInstCode()).getDynaData().get(0).getVolume().longValue());
                            }
                        }
                        StockListCache.getInstance().putPlateDetails(plateDetailList, source);
                        cp_self_stock_list.refresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            default:
                break;
        }
    }

    // 根据 codes 进行排序
    private void sortByInstCodes(final List<String> instCodes, final List<QuotePlateDetailBean> list) {
        // Orders the list to follow instCodes. A listed code at position i gets weight size - i,
        // an unlisted code gets -1, and larger weights sort first. With list size 3 and instCodes
        // [B, A], B weighs 3, A weighs 2 and C weighs -1, giving B, A, C. Collections.sort is
        // stable, so unlisted entries keep their relative order, and indexOf makes each comparison
        // a linear scan.
        Collections.sort(list, (o1, o2) -> {
            int index1 = instCodes.indexOf(o1.getInstCode());
            int index2 = instCodes.indexOf(o2.getInstCode());
            if (index1 != -1) {
                index1 = list.size() - index1;
            }
            if (index2 != -1) {
                index2 = list.size() - index2;
            }
            return index2 - index1;
        });
    }

    /**
     * Left empty; this fragment updates its list only through onQuoteEvent.
     */
    @Override
    public void updateStaticCode(StaticCodeVo codeVo) {

    }

    @Override
    public void updateDyna(String instruCode, DynaOuterClass.Dyna dyna) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Leaves source unchanged when there are no arguments or no KEY_SOURCE entry.
     */
    private void readSourceArgument() {
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_SOURCE)) {
                source = getArguments().getString(KEY_SOURCE);
            }
        }
    }

    // 尝试请求板块下的股票
    private void requestSortedData() {
        // Does nothing until initView has created the presenter.
        if (presenter == null) {
            return;
        }
        // Every branch asks for the sector list sorted by upDown descending; only the sector code
        // differs, and it follows the same mapping as getSectorCode.
        if ( source.equals(SOURCE_INDUSTRY) ) {
            // 行业板块
            presenter.loadPlateDetails("SECTORAHY", "upDown", "desc");
        } else if (source.equals(SOURCE_CONCEPT)){
            // 概念板块
            presenter.loadPlateDetails("SECTORAGN", "upDown", "desc");
        } else if (source.equals(SOURCE_REGION)){
            // 地域板块
            presenter.loadPlateDetails("SECTORADY", "upDown", "desc");
        } else {
            // Unrecognised sources fall back to the industry sector.
            presenter.loadPlateDetails("SECTORAHY", "upDown", "desc");
        }
    }

    /**
     * Maps source to the sector code used by tab-sorted requests, with the industry code as the
     * fallback.
     */
    private String getSectorCode() {
        if ( source.equals(SOURCE_INDUSTRY) ) {
            // 行业板块
            return "SECTORAHY";
        } else if (source.equals(SOURCE_CONCEPT)){
            // 概念板块
            return "SECTORAGN";
        } else if (source.equals(SOURCE_REGION)){
            // 地域板块
            return "SECTORADY";
        } else {
            return "SECTORAHY";
        }
    }

    /**
     * Sends an analytics event named eventName under this fragment's fixed page name.
     */
    public void trackEvent(String eventName) {
        EventTracker.create()
                .builder()
                .page("板块列表页面")
                .event(eventName)
                .send();
    }

}
