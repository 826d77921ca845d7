/*
 * Drives a stock search screen. While the input is empty it shows saved search history and a
 * three-page recommendation pager; once text is typed, it runs a debounced search into a two-page
 * stock and plate result pager. Keystrokes pass through searchTextWatcher into searchSubject,
 * which calls requestSearch after 500 ms of quiet. The presenter answers through
 * showStockListResult, and the market code it echoes back tells updateSearchResults which result
 * page to fill. Add or remove taps in the results are posted as bus events 8200 and 8201 and come
 * back through subscribeStockEvents to toggleSelfStock, which also records history under
 * "self_history".
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.contract.StockListContract;
import com.quavivia.yingstock.business.quote.presenter.QuotePresenter;
import com.quavivia.yingstock.business.home.vo.SearchVo;
import com.quavivia.yingstock.business.home.vo.SuperStockVo;
import com.quavivia.yingstock.business.quote.adapter.SelfHistoryAdapter;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl;
import com.quavivia.yingstock.business.quote.vo.QuantumStockData;
import com.quavivia.yingstock.business.quote.vo.SelfSearchVo;
import com.quavivia.yingstock.business.manager.SelfStockManager;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.SearchPageBean;
import com.quavivia.yingstock.xigua.component.PopularTuyereEntranceIndicatorComponent;
import com.quavivia.yingstock.xigua.component.search.SearchPageHotStockComponent;
import com.quavivia.yingstock.xigua.component.search.SearchPageLiangZiComponent;
import com.quavivia.yingstock.xigua.component.search.SearchPageSmartDiagnoseComponent;
import com.quavivia.yingstock.xigua.component.search.SmartSearchResultComponent;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.events.StockEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.view.simple.ClearEditText;
import com.libs.core.common.view.simple.FillListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import quote.DynaOuterClass;

/**
 * Implements StockListView so that the presenter created in initView can send its answers to
 * showStockListResult. The Rx streams here deliver on the main thread, so search answers and bus
 * events touch the views directly.
 */
public class SearchSelfStockFragment extends BaseRxFragment<QuotePresenter> implements StockListContract.StockListView {

    @BindView(R.id.search_history_lv)
    FillListView mSearchHistoryLV;


    /**
     * Holds the history list and the recommendation pager. setSearchResultVisible always shows it
     * exactly when the result container is hidden, and the other way round.
     */
    @BindView(R.id.normal_page_view)
    LinearLayout normal_page_view;

    @BindView(R.id.history_result_view)
    LinearLayout history_result_view;
    @BindView(R.id.mEditText)
    ClearEditText mEditText;
    
    /**
     * Page dots for vpContainer. They are sized to 3 when that pager's adapter is first built, and
     * the page-change callback registered in initViewPagers keeps them in step.
     */
    @BindView(R.id.cpIndicator)
    PopularTuyereEntranceIndicatorComponent cpIndicator;
    @BindView(R.id.vpContainer)
    ViewPager2 vpContainer;
    
    // 搜索结果容器
    @BindView(R.id.llSearchResultContainer)
    LinearLayout llSearchResultContainer;
    @BindView(R.id.vpSearchResultContainer)
    ViewPager2 vpSearchResultContainer;
    @BindView(R.id.stTabLayout)
    CommonTabLayout stTabLayout;
    /**
     * Market codes passed to presenter.showPair. Page 0 of the result pager searches with
     * SH_SZ_MARKET_CODE and page 1 with AHZ_SECTOR_CODE. The same constant, echoed back in the
     * answer, decides which page updateSearchResults fills.
     */
    private static final String SH_SZ_MARKET_CODE = "SH,SZ";
    private static final String AHZ_SECTOR_CODE = "AHZSECTOR";

    // 行情快照
    private QuoteSubscriberImpl quoteStockManager;
    
    private SelfHistoryAdapter historyAdapter; // 历史记录adapter

    /**
     * Replaced by loadSelfHistory with the list parsed from storage. The adapter built in initData
     * holds the list it was built with and gets the replacement through setData, not through this
     * field.
     */
    private List<SearchVo> historyList = Lists.newArrayList(); // 历史记录
    private List<SearchVo> searchResultList = Lists.newArrayList(); // 搜索结果
    private List<SelfSearchVo> selfSearchList = Lists.newArrayList();

    /**
     * Carries keywords from the text watcher and from tab and page switches into the debounced
     * pipeline. An empty string is also emitted, so that it can supersede a keyword still waiting
     * in the debounce.
     */
    private PublishSubject<String> searchSubject = PublishSubject.create();

    /**
     * Value of the "extra_common_key" argument. It is sent as the source of every automatic-search
     * tracking event and stays empty when the argument is missing.
     */
    private String sourcePage = "";
    /**
     * Null when "extra_search_flag" is absent. Otherwise it decides in openStockDetail which
     * screen a picked stock opens, and it is handed to the hot-stock component on every bind.
     */
    private CommonActivity.SearchPageFlag searchPageFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_self_stock;
    }

    @Override
    protected void initView() {
        
        // Both arguments are optional. Each key is read only when present, so the defaults in the
        // field initializers survive a launch without them.
        if (getArguments() != null && getArguments().containsKey("extra_common_key")) {
            sourcePage = getArguments().getString("extra_common_key");
                 
        }

        if (getArguments() != null && getArguments().containsKey("extra_search_flag")) {
            searchPageFlag = (CommonActivity.SearchPageFlag) getArguments().getSerializable("extra_search_flag");

        }

        // 初始化Presenter
        presenter = new QuotePresenter(activity);
        
        // 初始化行情快照管理器
        quoteStockManager = new QuoteSubscriberImpl(getClass().getSimpleName(), this, new QuoteSubscriber.Callback() {
            // Static and dynamic snapshots both end in scrollToStockPage, which looks only at the
            // contract code. So either kind of update for a subscribed stock refreshes that
            // stock's row on the quantum page.
            @Override
            public void onStaticCallBack(String obj, StaticCodeVo hqStatic) {
                scrollToStockPage(obj);
            }

            @Override
            public void onDynaCallBack(String obj, DynaOuterClass.Dyna hqDyna) {
                scrollToStockPage(obj);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // setupSearchDebounce has to subscribe before the watcher and the pager callbacks can
        // emit, because a PublishSubject drops items sent while it has no subscriber.
        subscribeStockEvents();
        setupSearchDebounce();
        mEditText.addTextChangedListener(searchTextWatcher);
        initViewPagers();


        // Built over historyList while it is still the empty initial list. Stored entries reach
        // the adapter later through setData in loadSelfHistory.
        historyAdapter = new SelfHistoryAdapter(activity, R.layout.item_self_search_history_list, historyList, 0);
        mSearchHistoryLV.setAdapter(historyAdapter);
        // A history tap opens the stock through the same openStockDetail as a search result. It
        // does not move the entry within the stored history.
        mSearchHistoryLV.setOnItemClickListener((parent, view, position, id) -> {
            SearchVo searchVo = (SearchVo) parent.getAdapter().getItem(position);
            openStockDetail(searchVo.getContractVo());
            KeyboardUtils.hideKeyboard(activity);
            trackHistoryClick("前往行情详情页");
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        EventTracker.create().setEvent("AppPageView").setPageName("搜索页").track();
    }

    @Override
    protected void initListener() {
        refreshSelfStocks();
        // 加载数据
        requestSelfStockData(true);
        //获取历史搜索
        loadSelfHistory();

        // 显示键盘
        KeyboardUtils.showKeyboard(activity);

    }

    /**
     * The presenter call is made only for a logged-in user. For a guest nothing is requested here.
     */
    private void refreshSelfStocks() {
        // 仅在已登录时请求
        if (UserManager.getInstance().isLogin()) {
            presenter.loadNews();
        }
    }

    // ===== 事件订阅 =====

    private void subscribeStockEvents() {
        //订阅事件
        RxBus.getInstance().toObservable(BaseEvent.class)
            .observeOn(AndroidSchedulers.mainThread())
            .as(this.bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe(baseEvent -> {
                // The subscription is bound to ON_DESTROY, so bus events stop reaching
                // handleStockEvent once the fragment is destroyed.
                handleStockEvent(baseEvent);
            });
    }

    private void handleStockEvent(BaseEvent baseEvent) throws Exception {
        // Only the four codes below are handled; any other code falls through the switch and is
        // ignored.
        switch (baseEvent.getCode()) {
            // Both codes only redraw the adapters from the data they already hold; no new request
            // is made.
            case 1028:
            case 1029:
                //刷新列表
                refreshAllAdapters();
                break;

            // These two codes are the events this fragment posts itself from onAddSelf in
            // SearchResultViewHolder. The SearchVo travels under the "stock_vo" extra.
            case 8200:
                //点击回调 来自搜索界面添加自选的
                SearchVo searchVo = (SearchVo) baseEvent.getSerializableExtra("stock_vo");
                toggleSelfStock(searchVo, true);

                break;
            case 8201:
                //点击回调 来自搜索界面移除自选的
                SearchVo removeVo = (SearchVo) baseEvent.getSerializableExtra("stock_vo");
                toggleSelfStock(removeVo, false);
                break;

        }
    }


    // 搜索防抖
    public void setupSearchDebounce() {
        // debounce passes a keyword on only after 500 ms with no newer one. Fast typing, or the
        // two emissions caused by one tab tap (onTabSelect plus the resulting onPageSelected),
        // therefore end in a single search. Example: typing "6", "60" and "600" within 300 ms
        // searches "600" once.
        searchSubject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String keyword) throws Exception {
                        handleSearch(keyword);
                    }

                    private void handleSearch(String keyword) throws Exception {
                        // An empty keyword, emitted when the input is cleared, displaces any
                        // pending keyword in the debounce and is then dropped here. Clearing the
                        // box therefore cancels a search that had not fired yet. searchKeyword
                        // keeps its last non-empty value.
                        if (TextUtils.isEmpty(keyword)) return;
                        searchKeyword = keyword;
                        requestSearch(keyword);
                    }
                });
    }

    /**
     * The last keyword actually searched. It is null until the first search, which the page-change
     * callback checks before re-emitting it. It is also passed to each result page in bindResults.
     */
    private String searchKeyword;

    // 加载搜索历史
    private void loadSelfHistory() {
        // History is stored as one JSON list under "self_history". An absent value and a list that
        // parses empty both hide the history section.
        String result = SpManager.getString("self_history", "");
        if (!TextUtils.isEmpty(result)) {
            Type type = new TypeToken<List<SearchVo>>() {
            }.getType();
            // The field is replaced with the parsed list, and the adapter receives it through
            // setData. loadSelfHistory needs historyAdapter to already exist.
            historyList = (List<SearchVo>) JsonUtils.fromJson(result, type);
            if (!ListUtils.isEmpty(historyList)) {
                setHistoryVisible(true);
                historyAdapter.setData(historyList, null);
            } else {
                setHistoryVisible(false);
            }

        } else {
            setHistoryVisible(false);
        }

    }

    // 添加到自选历史
    private void addToSelfHistory(SearchVo stockVo) {
        if (stockVo == null) return;
        try {
            // Entries are matched case-insensitively on the contract obj. A matching entry is
            // dropped, and the new one is put first. Example: the stored list [X, y] plus a new Y
            // gives [Y, X]. With nothing stored, the new entry becomes the only item.
            List<SearchVo> dataList = Lists.newArrayList();
            String result = SpManager.getString("self_history", "");
            if (!TextUtils.isEmpty(result)) {
                Type type = new TypeToken<List<SearchVo>>() {
                }.getType();
                dataList = (List<SearchVo>) JsonUtils.fromJson(result, type);
                Iterator<SearchVo> iterator = dataList.iterator();
                List<SearchVo> newDataList = Lists.newArrayList();
                while (iterator.hasNext()) {
                    SearchVo vo = iterator.next();
                    if (!TextUtils.equals(vo.getContractVo().getObj().toLowerCase(), stockVo.getContractVo().getObj().toLowerCase())) {
                        newDataList.add(vo);
                    }
                }

                newDataList.add(0, stockVo);
                dataList = newDataList;
            } else {
                dataList.add(stockVo);
            }

            // Only storage changes here. historyList and the adapter are not reloaded, so
            // refreshAllAdapters redraws the old rows. The new order appears after loadSelfHistory
            // runs, for example when the input is cleared.
            SpManager.putString("self_history", JsonUtils.toJson(dataList));
            refreshAllAdapters();
        } catch (Exception e) {
            // Any failure while reading, parsing or writing is printed and swallowed. The caller's
            // flow, such as opening details or showing the dialog, carries on.
            e.printStackTrace();
        }
    }

    // 清除自选历史
    private void clearSelfHistory() {
        try {
            trackHistoryClick("清空历史记录");
            // An empty list is both shown and saved, so the next loadSelfHistory also hides the
            // section, whichever of its empty branches it takes.
            List<SearchVo> dataList = Lists.newArrayList();
            // 更新历史记录列表
            historyAdapter.setData(dataList, null);
            setHistoryVisible(false);
            SpManager.putString("self_history", JsonUtils.toJson(dataList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.cancel_tv, R.id.iftDeleteHistorySearch, R.id.llSelfSearch})
    void onClick(View view) {
        // The NBS enter and exit calls wrap every branch of the switch and stay paired. cancel_tv
        // finishes the host activity rather than only this fragment.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iftDeleteHistorySearch:
                // 清除自选搜索历史
                clearSelfHistory();
                break;
            case R.id.cancel_tv:
                activity.finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void showStockListResult(int eventCode, Object... params) {

        // Codes from the presenter: 18 carries the recommendation bean, 1 a search answer, and 4 a
        // code that can open the added dialog. Other codes are ignored.
        switch (eventCode) {

            case 18:
                if (params != null && params.length > 0) {
                    SearchPageBean pageBean = (SearchPageBean) params[0];
                    showSearchPage(pageBean);
                }
                break;
            case 1: {
                try {
                    // params[0] is the market code that was searched, and params[1], when present,
                    // is the list of matches. A reply carrying only the code shows a no-match
                    // toast and fills the page with an empty list. Exceptions, such as a failed
                    // cast, are swallowed.
                    String code = (String) params[0];
                    List<SearchVo> data = Lists.newArrayList();
                    if (params.length > 1) {
                        data = (List<SearchVo>) params[1];
                    } else {
                        showToast("没有匹配的搜索结果哦~");
                    }
                    // The result view is shown even when empty, so in the no-match case history
                    // and recommendations are still hidden.
                    setSearchResultVisible(true);
                    // 更新UI
                    updateSearchResults(code, data);
                } catch (Exception e) {
                }
                break;
            }
            case 4: {
                if (params.length > 0) {
                    String code = (String) params[0];
                    // A comma-joined list of codes is skipped, so the dialog appears only for a
                    // single code.
                    if (!code.contains(",")) {
                        showAddSelfSuccessDialog(code);
                    }
                }
                break;
            }
        }
    }

    // 加入自选后弹窗引导设置监控
    private void showAddSelfSuccessDialog(String code) {
        if (TextUtils.isEmpty(code)) return;
        // The dialog cannot be cancelled, so the user has to pick one of its two buttons, and each
        // button dismisses it.
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("已加入自选股")
                .setMessage("建议加上极智监控哦，为您监控股票的多空走势，不错过一次行情")
                .setConfirmButton("一键设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Only a code containing a dot is sent on, with every dot removed. For
                        // example, "AB.123" becomes "AB123". A code without a dot just closes the
                        // dialog.
                        if (code.contains(".")) {
                            String finalCode = code.replace(".", "");
                            presenter.showHint(finalCode);
                        }
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setDialogCancelable(false)
                .show();
        dialog.getCancelButton().setTextColor(ContextCompat.getColor(activity, R.color.color_dialog_cancel));
        dialog.getConfirmButton().setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));

    }


    private void openStockDetail(ContractVo contractVo) {
        // Because && binds tighter than ||, the test is true for either change variant of the
        // flag. A null flag fails both comparisons and opens the default contract screen.
        if (searchPageFlag != null && searchPageFlag == CommonActivity.SearchPageFlag.FLAG_STOCK_CHANGE
                || searchPageFlag == CommonActivity.SearchPageFlag.FLAG_SINGLE_STOCK_CHANGE) {

            ActivityLauncher.launchSingleStockTransactionDetail(activity, contractVo);

            return;
        }

        AppNavigator.openContract(activity, contractVo);


    }


    private void trackAutoSearch(String keyword) {
        // Sent from afterTextChanged on every non-empty edit, before debouncing. It therefore
        // counts typed keywords, not searches actually run.
        LegacyEventBuilder.create()
                .setEvent("search_page")
                .setSource(sourcePage)
                .setContent("自动搜索-" + keyword)
                .send();
    }

    private void trackHistoryClick(String eventName) {
        EventTracker.create().click().setElementName(eventName).setPageName("搜索页").setModuleName("历史搜索").track();
    }

    // 输入框监听器
    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed, so input made only of spaces counts as empty and returns to the
            // history view.
            String keyword = s.toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                searchSubject.onNext(keyword);
                trackAutoSearch(keyword);
            } else {
                // 清空搜索结果，显示历史记录
                searchSubject.onNext("");
                setSearchResultVisible(false);
                // Reloading from storage brings in entries written by addToSelfHistory since the
                // last load.
                loadSelfHistory();

            }
        }
    };

    // ===== 自选操作 =====

    private void toggleSelfStock(SearchVo searchVo, boolean isAdd) {
        // For a guest, the login screen opens first. On success, the same call runs again with the
        // same arguments and takes the logged-in branch; on failure, nothing more happens.
        if (UserManager.getInstance().isLogin()) {
            if (isAdd) {
                SelfStockManager.addSelfStock(searchVo.getContractVo(), this, new SelfStockManager.SelfStockCallback() {
                    @Override
                    public void onAddResult(boolean success, String code) {
                        // Adapters are refreshed either way; history and the dialog only on success.
                        if (success) addToSelfHistory(searchVo);
                        refreshAllAdapters();
                        if (success) showAddSelfSuccessDialog(code);
                    }
                });
            } else {
                // Removal writes nothing to history. Whatever the result, only the adapters are
                // redrawn.
                SelfStockManager.removeSelfStock(searchVo.getContractVo(), this, new SelfStockManager.SelfStockCallback() {
                    @Override
                    public void onRemoveResult(boolean success, String code) {
                        refreshAllAdapters();
                    }
                });
            }
        } else {
            // 未登录时先登录，登录成功后再执行
            AppNavigator.login(activity, isLogin -> {
                if (isLogin) {
                    toggleSelfStock(searchVo, isAdd);
                }
            });
        }
    }

    // ===== ViewPager 相关方法 =====
    
    private Map<String, Integer> stockPositionMap = new HashMap<>();
    
    /**
     * All three sections start hidden. History appears through loadSelfHistory, the recommendation
     * pager through showSearchPage on code 18, and the result container when a search answer
     * arrives.
     */
    private void initViewPagers() {
        // 初始化主页面 ViewPager
        vpContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                cpIndicator.setSelectedIndex(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });




        // 默认显示主页面
        setSearchResultVisible(false);
        setSearchPageVisible(false);
        setHistoryVisible(false);


        // The result adapter is created here with empty data, so every later call to
        // updateSearchResults takes its update branch.
        initSearchResultPager();

    }
    
    private void setSearchPageVisible(boolean visible) {
        vpContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    
    private void updateSearchPageAdapter(SearchPageBean pageBean) {
        // The adapter is built once and then reused. Later beans only replace its data, so the
        // indicator is sized and reset to page 0 only for the first bean.
        if (vpContainer.getAdapter() == null) {
            SearchPageAdapter adapter = new SearchPageAdapter(activity, pageBean);
            vpContainer.setAdapter(adapter);
            cpIndicator.setDataSize(3);
            cpIndicator.setSelectedIndex(0);
        } else {
            SearchPageAdapter adapter = (SearchPageAdapter) vpContainer.getAdapter();
            adapter.setPageBean(pageBean);
        }
    }
    
    private void requestSelfStockData(boolean isShowLoad) {

        presenter.setFlag(isShowLoad);
    }
    
    private void showSearchPage(SearchPageBean pageBean) {
        // && binds tighter than ||, so the pager hides when the bean is null or has none of its
        // three sections. One section present is enough to show all three pages.
        if (pageBean == null || !pageBean.isHasRMGP() && !pageBean.isHasLZXG() && !pageBean.isHasZNZG()) {
            setSearchPageVisible(false);
            return;
        }
        setSearchPageVisible(true);
        updateSearchPageAdapter(pageBean);
        // The quote subscription starts only after the adapter is set, because scrollToStockPage
        // ignores callbacks while vpContainer has no adapter.
        fillLiangZiStocks(pageBean);
    }
    
    private void fillLiangZiStocks(SearchPageBean pageBean) {
        // 使用行情管理器获取实时行情数据
        stockPositionMap.clear();
        // The map is cleared first, so codes from an earlier bean no longer match. Only the first
        // three quantum picks are subscribed, and each contract obj is mapped to its row. Example:
        // picks [A, B, C, D] subscribe A, B and C at rows 0, 1 and 2, and D never refreshes.
        // Contracts added to quoteStockManager earlier are not removed here.
        if (pageBean != null && !ListUtils.isEmpty(pageBean.getLZXG())) {
            int size = pageBean.getLZXG().size();
            int maxSize = Math.min(3, size); // 最多订阅3个
            
            for (int i = 0; i < maxSize; i++) {
                ContractVo contractVo = pageBean.getLZXG().get(i).getContractVO();
                quoteStockManager.addStaticContract(contractVo);
                // 记录股票在列表中的位置
                stockPositionMap.put(contractVo.getObj(), i);
            }
            quoteStockManager.subscribeStatic();
        }
    }

    private void scrollToStockPage(String code) {

        if (vpContainer.getAdapter() == null) {

            return;
        }

        // A code outside stockPositionMap is ignored. A match travels as refreshLiangZiItem(row),
        // then notifyItemChanged(1, row), then the payload onBindViewHolder, then
        // highlightItem(row), so only that row of the quantum page redraws.
        if (stockPositionMap.containsKey(code)) {
            SearchPageAdapter adapter = (SearchPageAdapter) vpContainer.getAdapter();
            int posi = stockPositionMap.get(code);
            adapter.refreshLiangZiItem(posi);
        }
    }



    private void setHistoryVisible(boolean visible) {
        history_result_view.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    private void refreshAllAdapters() {

        // Each adapter is redrawn from its current data, without reloading anything. An adapter
        // that is not set yet is skipped, so early calls touch only what exists.
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }

        if (vpContainer.getAdapter() != null) {
            SearchPageAdapter adapter = (SearchPageAdapter) vpContainer.getAdapter();
            adapter.notifyDataSetChanged();
        }

        if (vpSearchResultContainer != null && vpSearchResultContainer.getAdapter() != null) {
            vpSearchResultContainer.getAdapter().notifyDataSetChanged();
        }
    }

    // ===== 页面适配器内部类 =====
    
    private class SearchPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Backs the recommendation pager with three fixed pages: position 0 hot stocks, 1 quantum
         * picks and 2 smart diagnosis. Each page's item view is the component itself.
         */
        private static final int VIEW_TYPE_HOT_STOCK = 1;
        private static final int VIEW_TYPE_LIANGZI = 2;
        private static final int VIEW_TYPE_DIAGNOSE = 3;
        
        private Context context;
        private LayoutInflater inflater;
        private SearchPageBean pageBean;
        
        public SearchPageAdapter(Context context, SearchPageBean pageBean) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.pageBean = pageBean;
        }

        public void refreshLiangZiItem(int position) {

            // Always targets item 1, the quantum page. The argument is the row inside that page
            // and travels as the payload.
            notifyItemChanged(1, position);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_HOT_STOCK) {
                View view = inflater.inflate(R.layout.item_search_page_hot_stock_component, parent, false);
                return new HotStockViewHolder(view);
            } else if (viewType == VIEW_TYPE_LIANGZI) {
                View view = inflater.inflate(R.layout.item_search_page_liangzi_component, parent, false);
                return new LiangZiViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.item_search_page_diagnose_component, parent, false);
                return new DiagnoseViewHolder(view);
            }
        }
        
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HotStockViewHolder) {
                ((HotStockViewHolder) holder).bindHotStock(pageBean.getRMGP());
            } else if (holder instanceof LiangZiViewHolder) {
                ((LiangZiViewHolder) holder).bindLiangZi(pageBean.getLZXG());
            } else if (holder instanceof DiagnoseViewHolder) {
                ((DiagnoseViewHolder) holder).bindDiagnose(pageBean.getZNZG());
            }
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // With no payload, the call falls through to the full bind. With payloads, only the
            // quantum holder acts: it reads each payload as an int row, so refreshes that were
            // queued together are all applied.
            if (payloads.isEmpty()) {

                super.onBindViewHolder(holder, position, payloads);
            } else {
               if (holder instanceof LiangZiViewHolder){
                   for (Object o : payloads) {
                       int egin = (int) o;
                       ((LiangZiViewHolder) holder).highlightItem(egin);
                   }


               }
            }
        }

        @Override
        public int getItemCount() {
            // Three pages whenever a bean is set, even if it lacks some sections. showSearchPage
            // has already hidden the pager when all three are absent.
            return pageBean == null ? 0 : 3;
        }
        
        public void setPageBean(SearchPageBean pageBean) {
            this.pageBean = pageBean;
            notifyDataSetChanged();
        }
        
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return VIEW_TYPE_HOT_STOCK;
            } else if (position == 1) {
                return VIEW_TYPE_LIANGZI;
            } else {
                return VIEW_TYPE_DIAGNOSE;
            }
        }

        private class HotStockViewHolder extends RecyclerView.ViewHolder {
            private SearchPageHotStockComponent hotStockComponent;
            
            public HotStockViewHolder(View view) {
                super(view);
                // The cast requires the root of the inflated layout to be the component itself;
                // the other two holders have the same rule.
                hotStockComponent = (SearchPageHotStockComponent) view;
            }
            
            public void bindHotStock(List<SelfSearchVo> hotStockList) {
                // The flag is pushed on every bind, so the component always gets the value read
                // from the fragment's arguments.
                hotStockComponent.setSearchSource(searchPageFlag);
                hotStockComponent.setData(hotStockList);
            }
        }
        
        private class LiangZiViewHolder extends RecyclerView.ViewHolder {
            private SearchPageLiangZiComponent liangZiComponent;
            public LiangZiViewHolder(View view) {
                super(view);
                liangZiComponent = (SearchPageLiangZiComponent) view;
            }
            
            public void bindLiangZi(List<QuantumStockData.QuantumStockDataList> liangZiList) {
                liangZiComponent.setData(liangZiList);
            }

            public void highlightItem(int pos) {
                liangZiComponent.refreshStockItem(pos);

            }


        }

        private class DiagnoseViewHolder extends RecyclerView.ViewHolder {
            private SearchPageSmartDiagnoseComponent diagnoseComponent;
            
            public DiagnoseViewHolder(View view) {
                super(view);
                diagnoseComponent = (SearchPageSmartDiagnoseComponent) view;
            }
            
            public void bindDiagnose(List<SuperStockVo> diagnoseList) {
                diagnoseComponent.setData(diagnoseList);
            }
        }
    }


    private void initSearchResultPager() {
        // The two result pages are created before any search, so the tabs have pages to switch to
        // right away.
        updateSearchResults(SH_SZ_MARKET_CODE, null);
        
        vpSearchResultContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                super.onPageSelected(position);
                stTabLayout.setCurrentTab(position);
                // Re-emitting the stored keyword reruns the search for the newly selected page.
                // requestSearch picks the market code from the current item. ViewPager2 also
                // selects page 0 on its first layout, before any search has stored a keyword.
                if (searchKeyword != null) searchSubject.onNext(searchKeyword);
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        
        // 设置TabLayout
        stTabLayout.setTabData(buildTabs());
        stTabLayout.setCurrentTab(0);
        stTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // setCurrentItem also fires onPageSelected when the page actually changes, and
                // that re-emits the keyword as well. The debounce folds both emissions into one
                // search.
                vpSearchResultContainer.setCurrentItem(position);
                searchSubject.onNext(searchKeyword);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }
    
    private void setSearchResultVisible(boolean visible) {
        // The result container and the normal page are always toggled opposite to each other.
        llSearchResultContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        normal_page_view.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    class SearchResultAdapter extends RecyclerView.Adapter {

        /**
         * Each list is null until updateSearchResults first sets it. Both are replaced by
         * reference, never merged.
         */
        private List<SearchVo> stockList;
        private List<SearchVo> plateList;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createResultHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindResultHolder((SearchResultViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // Fixed at two to match the tabs from buildTabs, even while both data lists are still
            // null.
            return 2;
        }

        public void setStockData(List<SearchVo> b1) {
            this.stockList = b1;
        }



        public void setPlateData(List<SearchVo> c1) {
           this.plateList = c1;
        }

        public SearchResultViewHolder createResultHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vp_search_result, parent, false);
            return new SearchResultViewHolder(view);

        }


        public void bindResultHolder(SearchResultViewHolder holder, int position) {

            // Page 0 binds the stock list and page 1 the plate list; any other position binds
            // nothing.
            if (position == 0) {
                holder.bindResults(stockList, position);
                
            } else if (position == 1) {
                holder.bindResults(plateList, position);

            }


        }

        class SearchResultViewHolder extends RecyclerView.ViewHolder {

            private SmartSearchResultComponent resultComponent;

            public SearchResultViewHolder(@NonNull View itemView) {
                super(itemView);

                resultComponent = itemView.findViewById(R.id.cpSearchResult);
            }

            public static final String EXTRA_STOCK_VO = "stock_vo";

            public void bindResults(List<SearchVo> results, int position) {
                // Position decides the page type: 0 is stock and anything else is plate, matching
                // the lists chosen in bindResultHolder.
                SmartSearchResultComponent.SearchType searchType = position == 0 ? SmartSearchResultComponent.SearchType.STOCK : SmartSearchResultComponent.SearchType.PLATE;
                resultComponent.setType(searchType);
                resultComponent.setSearchKeyWord(searchKeyword);

                resultComponent.setCallBack(new SmartSearchResultComponent.SearchResultListener() {
                    @Override
                    public void onAddSelf(SearchVo vo) {
                        // Whether to add or remove is decided from SelfStockCache at tap time. The
                        // request is not sent here; it is posted on RxBus as 8201 or 8200, and
                        // handleStockEvent turns that into toggleSelfStock.
                        if (SelfStockCache.getInstance().containsContract(vo.getContractVo())) {
                            StockEvent removeEvent = new StockEvent(8201);
                            removeEvent.putExtra(EXTRA_STOCK_VO, vo);
                            RxBus.getInstance().post(removeEvent);
                            trackResultClick("删除自选");
                        } else {
                            StockEvent addEvent = new StockEvent(8200);
                            addEvent.putExtra(EXTRA_STOCK_VO, vo);
                            RxBus.getInstance().post(addEvent);
                            trackResultClick("添加自选");
                        }
                    }

                    @Override
                    public void onItemClick(SearchVo vo) {
                        // Every tap both opens details and saves the entry to history, including
                        // when searchPageFlag sends the user to the transaction screen instead of
                        // the contract screen.
                        openStockDetail(vo.getContractVo());
                        KeyboardUtils.hideKeyboard(activity);
                        //添加到自选历史中
                        addToSelfHistory(vo);
                        EventTracker.create().setEvent("NativeAppClick").setPageName("搜索页")
                                .setElementName("前往行情详情页").setModuleName("搜索结果").track();
                    }
                });
                resultComponent.setData(results);

            }

            private void trackResultClick(String eventName) {
                EventTracker.create().setEvent("NativeAppClick").setPageName("搜索页")
                        .setElementName(eventName).setModuleName("搜索结果").track();
            }
        }
    }

    /**
     * The market code decides the page: AHZ_SECTOR_CODE fills the plate page (item 1), and any
     * other code, including SH_SZ_MARKET_CODE, fills the stock page (item 0). On the first call
     * the adapter is created holding only that one list; later calls rebind only the page they
     * touched.
     */
    private void updateSearchResults(String keyword, List<SearchVo> results) {

        if (vpSearchResultContainer.getAdapter() == null) {
            //构建
            SearchResultAdapter adapter = new SearchResultAdapter();
            if (TextUtils.equals(keyword, AHZ_SECTOR_CODE)) {
                adapter.setPlateData(results);
            } else {
                adapter.setStockData(results);
            }

            vpSearchResultContainer.setAdapter(adapter);
        } else {

            SearchResultAdapter adapter = (SearchResultAdapter) vpSearchResultContainer.getAdapter();
            if (TextUtils.equals(keyword, AHZ_SECTOR_CODE)) {

                adapter.setPlateData(results);
                adapter.notifyItemChanged(1);
            } else {
                adapter.setStockData(results);
                adapter.notifyItemChanged(0);
            }

        }

    }

    /**
     * Tab order has to match the SearchResultAdapter positions: the stock tab at index 0 and the
     * plate tab at index 1.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> buildTabs() {
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(createTab("股票"));
        tabs.add(createTab("板块"));
        return tabs;
    }

    private com.flyco.tablayout.listener.CustomTabEntity createTab(String title) {
        // Both icon ids are 0; only the title differs between the tabs.
        return new com.flyco.tablayout.listener.CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return title;
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
    }

    private void requestSearch(String keyword) {
        // Page 0 searches with "SH,SZ" and page 1 with "AHZSECTOR". The code echoed back in
        // showStockListResult case 1 decides which page updateSearchResults fills.
        String currentCode = vpSearchResultContainer.getCurrentItem() == 0 ? SH_SZ_MARKET_CODE : AHZ_SECTOR_CODE;
        //搜索通讯
        presenter.showPair(currentCode, keyword);
    }


}
