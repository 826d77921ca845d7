/*
 * Drives a stock search screen. Text typed into the input box goes to the presenter's searchStock,
 * and showHomeResult then swaps the normal page (star stocks plus search history) for the result
 * list. Clearing the input calls showNormalPage, which reloads the star stocks and the history
 * stored as JSON under "search_history" in SpManager. Tapping a result checks quote permission,
 * opens the diagnosis page, moves the item to the front of the history and posts a StockEvent,
 * which this fragment's own RxBus subscription answers by reloading home data. A risk disclaimer
 * is checked during setup, and the decision is stored in SpCache under the user id or under a
 * shared anonymous key.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.SearchAdapter;
import com.quavivia.yingstock.business.home.adapter.SuperStockListAdapter;
import com.quavivia.yingstock.business.home.vo.SearchVo;
import com.quavivia.yingstock.business.home.vo.SuperStockVo;
import com.quavivia.yingstock.business.mine.privacy.PrivacyDialogPresenter;
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.RiskData;
import com.quavivia.yingstock.xigua.helper.QuoteStateManager;
import com.lib.mvvm.cache.SpCache;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.business.events.StockEvent;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.view.simple.ClearEditText;
import com.libs.core.common.view.simple.FillListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import quote.DynaOuterClass;

public class SearchStockFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {

    @BindView(R.id.et_input)
    ClearEditText mEditText;
    @BindView(R.id.normal_page_view)
    LinearLayout mNormalPageView;
    @BindView(R.id.today_count_tv)
    TextView mTodayCountText;
    @BindView(R.id.history_count_tv)
    TextView mHistoryCountText;
    @BindView(R.id.free_count_tv)
    TextView mFreeCountText;
    @BindView(R.id.star_stock_view)
    LinearLayout mStarStockView;
    @BindView(R.id.star_stock_lv)
    FillListView mStarStockLV;
    @BindView(R.id.history_result_view)
    LinearLayout mHistoryResultView;
    @BindView(R.id.search_history_lv)
    FillListView mSearchHistoryLV;
    @BindView(R.id.search_result_view)
    LinearLayout mSearchResultView;
    @BindView(R.id.search_result_lv)
    FillListView mSearchResultLV;

    /**
     * These lists are handed to the adapters when they are built. loadSearchHistory later replaces
     * historyList with a newly parsed list and pushes it through historyAdapter.setData, so the
     * adapter does not follow this field by reference.
     */
    private List<SearchVo> historyList = Lists.newArrayList();
    private List<SearchVo> searchResults = Lists.newArrayList();
    private List<SuperStockVo> starStocks = Lists.newArrayList();

    private SuperStockListAdapter starStockAdapter;
    private SearchAdapter historyAdapter;
    private SearchAdapter searchResultAdapter;
    private String pageFrom;
    private HomePopManager pageStatHelper;
    private String keyword;
    private PrivacyDialogPresenter riskDialog;
    /**
     * This key stores the disclaimer decision for users who are not logged in; logged-in users are
     * keyed by their user id instead.
     */
    private static String UN_LOGIN_RISK_KEY = "un_login_is_show_risk_dialog";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_stock;
    }

    @Override
    protected void initView() {
        // initData, the text watcher and the adapters' flows all call presenter, so it has to
        // exist before any of them run.
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // page_from is optional and stays null when no arguments were supplied.
        if (getArguments() != null) {
            pageFrom = getArguments().getString("page_from");
        }
        // riskDialog must be set before checkRiskDisclaimer runs, because showRiskDisclaimer
        // silently does nothing while it is null.
        riskDialog = new PrivacyDialogPresenter(activity);
        checkRiskDisclaimer();
        observeStockEvents();
        mEditText.addTextChangedListener(searchTextWatcher);
        starStockAdapter = new SuperStockListAdapter(activity, R.layout.item_super_stock_list, starStocks);
        mStarStockLV.setAdapter(starStockAdapter);
        mStarStockLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SuperStockVo item = (SuperStockVo) starStockAdapter.getItem(position);
                EventReporter.onEvent("diagnostic_stock_star_poll", item.getStockName());
                EventReporter.onEvent("diagnostic_stock_star_poll_search", item.getStockName());
                // Logged-in users go straight to the diagnosis page. Anyone else gets a login
                // prompt carrying a web URL built from the stock code with empty token and uid
                // parts, which is opened after login.
                if (UserManager.getInstance().isLogin()) {
                    openStockPage(item.getStockCode());
                } else {
                    String url = UrlBuilder.buildUrl("/xigua/#/?stockid=%s&token=%s&uid=%s", item.getStockCode(), "", "");
                    showLoginDialog(url);
                }
            }
        });

        historyAdapter = new SearchAdapter(activity, R.layout.item_search_stock_list, historyList, 0);
        mSearchHistoryLV.setAdapter(historyAdapter);
        mSearchHistoryLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null quote index counts the same as having no permission. The tap then goes to
                // the permission flow, hides the keyboard and stops, so the history item is not
                // opened.
                QuoteIndexVo vo = QuoteStateManager.getInstance().getQuoteIndex();
                if (vo == null || !vo.hasPermission()) {
                    QuoteIndexVo.toGetPermission(vo, activity);
                    KeyboardUtils.hideKeyboard(activity);
                    return;
                }

                SearchVo item = (SearchVo) parent.getAdapter().getItem(position);
                if (item == null) {
                    return;
                }

                // The market code is lower-cased before opening, the same as for search results.
                openStockPage(item.getMarketCodeWord().toLowerCase());
                KeyboardUtils.hideKeyboard(activity);
            }
        });

        searchResultAdapter = new SearchAdapter(activity, R.layout.item_search_stock_list, searchResults, 1);
        mSearchResultLV.setAdapter(searchResultAdapter);
        mSearchResultLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchVo item = (SearchVo) parent.getAdapter().getItem(position);
                // The item is saved to history and the 8196 event is posted even when
                // openStockIfPermitted diverted to the permission flow. observeStockEvents
                // receives that event and calls presenter.loadHomeData().
                openStockIfPermitted(item.getMarketCodeWord().toLowerCase());
                KeyboardUtils.hideKeyboard(activity);
                saveSearchHistory(item);
                RxBus.getInstance().post(new StockEvent(8196));
            }
        });
        // Starting on the normal page also triggers the first star-stock load and the read of
        // stored history.
        showNormalPage();
        // The popup helper is created only once, and onDestroy dismisses its popup.
        if (pageStatHelper == null) {
            pageStatHelper = new HomePopManager((BaseRxActivity) getActivity(), 4, "诊股搜索页");
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both buttons dismiss the dialog and report the choice under the same event name. Only the
     * positive button starts login, passing the URL to open once login completes.
     */
    private void showLoginDialog(String url) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("提示").setMessage("登录后可查看明星股诊断详情")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        AppNavigator.loginAndOpenWeb((Context) activity, url);
                        EventReporter.onEvent("diagnostic_stock_star_poll_search", "登录");
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventReporter.onEvent("diagnostic_stock_star_poll_search", "取消");
            }
        }).setDialogCancelable(true).show();
        // The button colors are applied after show() has been called on the dialog.
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(activity, R.color.color_dialog_cancel));
        dialog.getPositiveButton().setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
    }

    private void observeStockEvents() {
        // Events are delivered on the main thread because both handlers touch the adapters and
        // views. bindLifecycle ends the subscription at ON_DESTROY.
        RxBus.getInstance().toObservable(StockEvent.class).observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<StockEvent>() {
                    @Override
                    public void accept(StockEvent stockEvent) throws Exception {
                        handleEvent(stockEvent);
                    }

                    public void handleEvent(StockEvent event) {
                        switch (event.getAction()) {
                            // 删除某条搜索历史
                            case 8193:
                                // The item to delete arrives as the serializable extra "stock_vo".
                                // removeSearchHistory matches it by contract object, not by
                                // reference.
                                SearchVo serializableExtra = (SearchVo) event.getSerializableExtra("stock_vo");
                                removeSearchHistory(serializableExtra);
                                break;
                            // 点击了搜索结果
                            case 8196:
                                presenter.loadHomeData();
                                break;
                            default:
                                break;
                        }
                    }
                });

    }

    /**
     * 监听编辑框输入变化
     */
    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The input is trimmed, so whitespace-only text returns to the normal page. Any other
            // edit starts a new search and stores the trimmed text as keyword, which is later
            // passed to the result adapter with the list.
            String inputText = s.toString().trim();
            if (!TextUtils.isEmpty(inputText)) {
                keyword = inputText;
                presenter.searchStock(inputText);
            } else {
                showNormalPage();
            }
        }
    };

    /**
     * 展示普通页
     */
    private void showNormalPage() {
        // The result view is hidden here, but the star stocks and history are reloaded on every
        // call, including each time the input becomes empty.
        mNormalPageView.setVisibility(View.VISIBLE);
        mSearchResultView.setVisibility(View.GONE);
        presenter.loadSuperStocks();
        loadSearchHistory();
    }

    /**
     * 有行情权限时打开个股，否则去获取权限
     */
    private void openStockIfPermitted(String code) {
        // toGetPermission is called with the quote index even when that index is null.
        QuoteIndexVo vo = QuoteStateManager.getInstance().getQuoteIndex();
        if (vo == null || !vo.hasPermission()) {
            QuoteIndexVo.toGetPermission(vo, activity);
            return;
        }
        openStockPage(code);
    }

    /**
     * 加载搜索历史记录
     */
    private void loadSearchHistory() {
        // An absent or empty preference hides the history section.
        String history = SpManager.getString("search_history", "");
        if (TextUtils.isEmpty(history)) {
            mHistoryResultView.setVisibility(View.GONE);
            return;
        }

        // The section is made visible before parsing, then hidden again if the parsed list is null
        // or empty.
        mHistoryResultView.setVisibility(View.VISIBLE);
        historyList = JsonUtils.fromJson(history, new TypeToken<List<SearchVo>>() {
        }.getType());
        if (historyList == null || historyList.isEmpty()) {
            mHistoryResultView.setVisibility(View.GONE);
        } else {
            mHistoryResultView.setVisibility(View.VISIBLE);
            historyAdapter.setData(historyList, null);
        }
    }

    /**
     * 保存搜索历史记录
     */
    private void saveSearchHistory(SearchVo searchVo) {
        // Removes any stored entry with the same contract object, puts the new item at index 0 and
        // keeps at most 5 entries. For example, stored [A,B,C,D,E] plus C gives [C,A,B,D,E], while
        // plus F gives [F,A,B,C,D]. Only the stored value changes; the visible list refreshes on
        // the next loadSearchHistory. A parse or comparison error is printed and the old value is
        // kept.
        try {
            List<SearchVo> list = Lists.newArrayList();
            String history = SpManager.getString("search_history", "");
            if (!TextUtils.isEmpty(history)) {
                List<SearchVo> historyList = JsonUtils.fromJson(history, new TypeToken<List<SearchVo>>() {
                }.getType());
                for (SearchVo item : historyList) {
                    if (!item.getContractVo().getObj().equals(searchVo.getContractVo().getObj())) {
                        list.add(item);
                    }
                }
                // 将当前搜索的个股添加到历史记录顶部
                list.add(0, searchVo);
                if (list.size() > 5) {
                    // 限制历史记录最多5只股
                    list = list.subList(0, 5);
                }
            } else {
                list.add(searchVo);
            }
            SpManager.putString("search_history", JsonUtils.toJson(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除搜索历史的某条记录
     */
    private void removeSearchHistory(SearchVo searchVo) {
        // Writes back every stored entry whose contract object differs from the removed one. It
        // also updates the adapter at once and hides the section when nothing remains.
        try {
            List<SearchVo> list = Lists.newArrayList();
            String history = SpManager.getString("search_history", "");
            if (!TextUtils.isEmpty(history)) {
                List<SearchVo> historyList = JsonUtils.fromJson(history, new TypeToken<List<SearchVo>>() {
                }.getType());
                for (SearchVo item : historyList) {
                    if (!item.getContractVo().getObj().equals(searchVo.getContractVo().getObj())) {
                        list.add(item);
                    }
                }
            }
            historyAdapter.setData(list, null);
            if (list.isEmpty()) {
                mHistoryResultView.setVisibility(View.GONE);
            }
            SpManager.putString("search_history", JsonUtils.toJson(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a serialized empty list instead of removing the key, so a later loadSearchHistory
     * reaches its empty-list check and keeps the section hidden.
     */
    private void clearSearchHistory() {
        try {
            List<SearchVo> list = Lists.newArrayList();
            historyAdapter.setData(list, null);
            mHistoryResultView.setVisibility(View.GONE);
            SpManager.putString("search_history", JsonUtils.toJson(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openStockPage(String code) {
        // Every diagnosis page opened from this screen passes the same source tag,
        // "SearchStockFragment".
        AppNavigator.openDiagnosis(activity, code, "SearchStockFragment");
    }

    @OnClick({R.id.cancel_tv, R.id.get_diagnose_view, R.id.clean_history, R.id.et_input})
    void onClick(View view) {
        // cancel_tv closes the whole hosting activity, not just this fragment, and clean_history
        // wipes the stored history and the visible list.
        switch (view.getId()) {
            case R.id.cancel_tv:
                activity.finish();
                break;
            case R.id.et_input:
                if (!TextUtils.isEmpty(pageFrom)) {

                } else {

                }
                break;
            case R.id.clean_history:
                clearSearchHistory();
                break;
        }
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {

    }

    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna dyna) {
        // A live quote push refreshes only the star-list row for that code. The null check covers
        // pushes that arrive before initData has created the adapter.
        if (starStockAdapter != null) {
            starStockAdapter.refreshItem(code, mStarStockLV);
        }
    }

    @Override
    public void showHomeResult(int what, Object... results) {
        switch (what) {
            // 搜索结果
            case 5:
                // Only the presence of results[0] is checked, so an empty list still switches to
                // the result view. A missing result hides both pages and shows a toast, which
                // leaves the body blank until the input changes.
                if (results != null && results.length > 0) {
                    List<SearchVo> list = (List<SearchVo>) results[0];
                    mNormalPageView.setVisibility(View.GONE);
                    mSearchResultView.setVisibility(View.VISIBLE);
                    searchResultAdapter.setData(list, keyword);
                } else {
                    mNormalPageView.setVisibility(View.GONE);
                    mSearchResultView.setVisibility(View.GONE);
                    showToast("没有匹配的搜索结果哦~");
                }
                break;
            // 明星股列表
            case 3:
                // At most the first three star stocks are shown and subscribed; for example, 5
                // returned gives rows 0 to 2. A null or empty list leaves the previous rows and
                // subscriptions untouched.
                List<SuperStockVo> list = (List<SuperStockVo>) results[0];
                if (list != null && !list.isEmpty()) {
                    if (list.size() > 3) {
                        list = list.subList(0, 3);
                    }
                    starStockAdapter.setData(list);
                    subscribeStarStocks(list);
                }
                break;
            // 风险提示
            case 41:
                if (results != null && results.length > 0) {
                    RiskData riskData = (RiskData) results[0];
                    // The dialog appears only when risk data is present and not accepted. Passing
                    // true means the user's choice is stored under the current user id.
                    if (riskData != null && !riskData.isAccepted()) {
                        showRiskDisclaimer(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Contract objects are collected in list order and handed to the presenter before subOn is
     * called, so the subscription uses the new set.
     */
    private void subscribeStarStocks(List<SuperStockVo> list) {
        List objectList = Lists.newArrayList();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                SuperStockVo superStockVo = list.get(i);
                objectList.add(superStockVo.getContractVO());
            }
        }
        presenter.setContracts(objectList);
        this.subOn();
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before the base class tears down the fragment.
        if (pageStatHelper != null) {
            pageStatHelper.dismissPopup();
        }
        super.onDestroy();
    }

    /**
     * 检查是否弹出风险提示
     */
    private void checkRiskDisclaimer() {
        // A logged-in user whose user-id flag is not true triggers presenter.onPause(). An
        // anonymous user without the shared flag gets the dialog directly. Because a rejection
        // writes false, these checks fire again the next time the screen opens.
        String userId = UserManager.getInstance().getUserId();
        if (UserManager.getInstance().isLogin()) {
            if (!SpCache.getInstance().getBoolean(userId)) {
                presenter.onPause();
            }
        } else {
            if (!SpCache.getInstance().getBoolean(UN_LOGIN_RISK_KEY)) {
                showRiskDisclaimer(false);
            }
        }
    }

    /**
     * 展示风险提示弹窗
     */
    private void showRiskDisclaimer(boolean isLogin) {
        // Accepting stores true and rejecting stores false, under the user id or the anonymous key
        // depending on isLogin. Dismissing the dialog stores nothing.
        if (riskDialog != null) {
            riskDialog.showRiskDialog(getChildFragmentManager());
            riskDialog.setCallback(new PrivacyDialogPresenter.PrivacyDialogCallback() {
                @Override
                public void onRiskRejected() {
                    if (isLogin) {
                        SpCache.getInstance().commitBoolean(UserManager.getInstance().getUserId(),false);
                    }else{
                        SpCache.getInstance().commitBoolean(UN_LOGIN_RISK_KEY,false);
                    }
                }

                @Override
                public void onRiskAccepted() {
                    if (isLogin) {
                        // Only a logged-in acceptance is also sent to the server (presenter.onStart).
                        SpCache.getInstance().commitBoolean(UserManager.getInstance().getUserId(),true);
                        presenter.onStart();
                    }else{
                        SpCache.getInstance().commitBoolean(UN_LOGIN_RISK_KEY,true);
                    }
                }

                @Override
                public void onPrivacyDismissed() {

                }
            });
        }
    }
}
