/*
 * Runs a stock search screen that switches between stored search history and live search results.
 * Non-empty typed text goes to the presenter, and matches come back through showHomeResult kind 5
 * into the result list; clearing the text shows the history again. History is a JSON list of
 * SearchVo kept in preferences under "search_history", newest first and capped at five. Entries
 * are added when a result is tapped, removed when a matching StockEvent arrives on the bus, and
 * wiped by the clear button. A tap on any row opens a screen chosen by the source extra that
 * initPresenter reads.
 */
package com.quavivia.yingstock.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.SearchAdapter;
import com.quavivia.yingstock.business.home.vo.SearchVo;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.business.events.StockEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.view.simple.ClearEditText;
import com.libs.core.common.view.simple.FillListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ReportSearchActivity extends BaseRxActivity<StockPresenter> implements HomeContract.HomeView {

  public static final String EXTRA_SOURCE = "extra_source";
  @BindView(com.libs.core.R.id.virtual_status_bar) View mStatusBar;
  @BindView(R.id.visual_lottie) ClearEditText mEditText;
  @BindView(R.id.history_result_view)
  LinearLayout mHistoryResultView;
  @BindView(R.id.search_history_lv)
  FillListView mSearchHistoryLV;
  @BindView(R.id.search_result_view)
  LinearLayout mSearchResultView;
  @BindView(R.id.search_result_lv)
  FillListView mSearchResultLV;

  /**
   * Comes from EXTRA_SOURCE and is 0 when the extra is missing; only 1 changes where openStock
   * navigates.
   */
  private int source;

  private SearchAdapter historyAdapter;
  private SearchAdapter resultAdapter;

  /**
   * The adapter is built over this initial list, but loadHistory later reassigns the field and
   * hands the new list to the adapter through setData.
   */
  private List<SearchVo> historyList = Lists.newArrayList();
  private List<SearchVo> resultList = Lists.newArrayList();

  /**
   * Holds the last non-blank trimmed query, which showHomeResult passes to the result adapter
   * together with the matches.
   */
  private String keyword;

  @Override
  protected void initPresenter() {
    // The source must be read here, before initViewData wires up the row clicks that depend on it.
    if (getIntent() != null) {
      source = getIntent().getIntExtra(EXTRA_SOURCE, 0);
    }
    mPresenter = new StockPresenter(mContext);
  }

  @Override
  protected void initViewData(Bundle savedInstanceState) {
    StatusBarUtils.setStatusBar(this, mStatusBar, R.color.white,0);
    registerStockEvent();
    mEditText.addTextChangedListener(textWatcher);
    mEditText.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch still reach the edit text, so focus and the cursor behave
        // as usual while the tap is reported.
        EventReporter.onEvent("stock_search","搜索框");
        return false;
      }
    });

    // The trailing 0 and 1 passed to the two SearchAdapters are the only thing that differs
    // between the history and result lists.
    historyAdapter = new SearchAdapter(mContext, com.quavivia.yingstock.R.layout.item_search_stock_list, historyList, 0);
    mSearchHistoryLV.setAdapter(historyAdapter);
    mSearchHistoryLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        KeyboardUtils.hideKeyboard(mContext);
        SearchVo item = (SearchVo)parent.getAdapter().getItem(position);
        openStock(item);
        EventReporter.onEvent("stock_search","历史记录-"+item.getName() );
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
      }
    });
    resultAdapter = new SearchAdapter(mContext, com.quavivia.yingstock.R.layout.item_search_stock_list, resultList, 1);
    mSearchResultLV.setAdapter(resultAdapter);
    mSearchResultLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        KeyboardUtils.hideKeyboard(mContext);
        SearchVo item = (SearchVo)parent.getAdapter().getItem(position);
        // Only result taps are saved, so reopening a history row never reorders the history.
        saveHistory(item);
        openStock(item);
        EventReporter.onEvent("stock_search","搜索结果条目-"+item.getName());
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
      }
    });

    // Starts the screen on the history view, with results hidden, until the user types.
    showHistory();
  }

    /**
     * 打开个股报价
     * @param id
     * @param stockName
     */
    private void openStockRate(String id, String stockName) {
        Intent intent = new Intent(mContext, StockRateActivity.class);
        intent.putExtra("stock_id", id);
        intent.putExtra("stock_name", stockName);
        startActivity(intent);
    }

    private void openStock(SearchVo vo) {
      // With source 1 the risk screen gets code and market joined by a dot, so code "600000" and
      // market "SH" become "600000.SH"; any other source opens the rate screen with the code and
      // name.
      if (source == 1) {//预警信号
          RiskWarningActivity.start(ReportSearchActivity.this, vo.getCode()+"."+vo.getMarket());
      } else {
        openStockRate(vo.getCode(), vo.getName());
      }
    }

  private void registerStockEvent() {
    // Events are moved to the main thread because removeHistory touches the adapter and views, and
    // the subscription is disposed at ON_DESTROY so it cannot outlive the activity.
    RxBus.getInstance().toObservable(StockEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
        .subscribe(new Consumer<StockEvent>() {
          @Override
          public void accept(StockEvent stockEvent) throws Exception {
            // Events of type 8193 are the only ones handled; their "stock_vo" extra is dropped
            // from history.
            if (stockEvent.getType() == 8193) {
              SearchVo vo = (SearchVo) stockEvent.getSerializableExtra("stock_vo");
              removeHistory(vo);
            }
          }
        });
  }

  private void showHistory() {
    mSearchResultView.setVisibility(View.GONE);
    loadHistory();
  }

  @OnClick({R.id.cancel_tv, R.id.clean_history})
  void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    int i = view.getId();
    if (i == R.id.cancel_tv) {
      EventReporter.onEvent("stock_search","取消");
      mContext.finish();

    } else if (i == R.id.clean_history) {
      clearHistory();

      EventReporter.onEvent("stock_search","清除记录");

    }
    NBSActionInstrumentation.onClickEventExit();
  }

  TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Input is trimmed, so whitespace-only text counts as empty and falls back to history, while
      // " ab " is searched as "ab".
      String key = s.toString().trim();
      if (!TextUtils.isEmpty(key)) {
        keyword = key;
        // The presenter answers through showHomeResult, not through a return value here.
        mPresenter.showIcon(key); //调接口获取搜索内容

        trackAutoSearch(keyword);

      } else {
        showHistory();
      }
    }
  };

  private void trackAutoSearch(String name) {
    LegacyEventBuilder.create()
              .setPage("search_page")
              .setModule("机构追踪")
              .setEvent("自动搜索-" + name)
              .send();
  }

  private void loadHistory() {
    // An empty or missing preference hides the history block. A stored list that parses to null or
    // to no entries does the same.
    String json = SpManager.getString("search_history", "");
    if (!TextUtils.isEmpty(json)) {
      mHistoryResultView.setVisibility(View.VISIBLE);
      historyList = (List<SearchVo>) JsonUtils.fromJson(json, new TypeToken<List<SearchVo>>() {}.getType());
      if (null != historyList && !historyList.isEmpty()) {
        mHistoryResultView.setVisibility(View.VISIBLE);
        historyAdapter.setData(historyList, null);
      } else {
        mHistoryResultView.setVisibility(View.GONE);
      }
    } else {
      mHistoryResultView.setVisibility(View.GONE);
    }
  }

  /**
   * Rewrites only the stored JSON, not the visible history, which catches up the next time
   * loadHistory runs. Trace: stored [A,B,C,D,E] and tapping C filters out C, prepends it, and
   * saves [C,A,B,D,E]. Tapping a new F instead gives [F,A,B,C,D,E], which is cut to [F,A,B,C,D].
   * Any parse or lookup failure is caught before putString, so storage is left unchanged.
   */
  private void saveHistory(SearchVo vo) {
    try {
      List<SearchVo> list = Lists.newArrayList();
      String json = SpManager.getString("search_history", "");
      if (!TextUtils.isEmpty(json)) {
        List<SearchVo> oldList = (List<SearchVo>) JsonUtils.fromJson(json, new TypeToken<List<SearchVo>>() {
        }.getType());
        for (SearchVo s : oldList) {
          // Duplicates are matched on the contract's obj rather than on SearchVo equality, so a
          // re-added stock moves to the front instead of appearing twice.
          if (!s.getContractVo().getObj().equals(vo.getContractVo().getObj())) {
            list.add(s);
          }
        }

        list.add(0,vo);
        if (list.size() > 5) {
          list = list.subList(0, 5);
        }
      } else {
        list.add(vo);
      }
      SpManager.putString("search_history", JsonUtils.toJson(list));
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Filters by the same contract obj key as saveHistory, then updates the adapter and storage
   * together. With no stored JSON the list is empty, so the history block is hidden and an empty
   * list is written.
   */
  private void removeHistory(SearchVo vo) {
    try {
      List<SearchVo> list = Lists.newArrayList();
      String json = SpManager.getString("search_history", "");
      if (!TextUtils.isEmpty(json)) {
        List<SearchVo> oldList = (List<SearchVo>) JsonUtils.fromJson(json, new TypeToken<List<SearchVo>>() {
        }.getType());
        for (SearchVo s : oldList) {
          if (!s.getContractVo().getObj().equals(vo.getContractVo().getObj())) {
            list.add(s);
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
   * Clears the adapter, the view and the preference in one step, so an empty history is also shown
   * empty after the next loadHistory.
   */
  private void clearHistory() {
    try {
      List<SearchVo> list = Lists.newArrayList();
      historyAdapter.setData(list, null);
      mHistoryResultView.setVisibility(View.GONE);
      SpManager.putString("search_history", JsonUtils.toJson(list));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected int initLayout() {
    return com.quavivia.yingstock.R.layout.activity_search_organ;
  }

  /**
   * Always passes source 1, so screens opened here send row taps to the risk warning screen.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, ReportSearchActivity.class);
    intent.putExtra(EXTRA_SOURCE, 1);
    context.startActivity(intent);
  }

  @Override
  public void showHomeResult(int kind, Object... args) {
    // Only kind 5 is handled; every other kind is ignored.
    switch (kind) {
      case 5:
        if (args.length > 0) {
          // The first argument is cast unchecked to a SearchVo list; showing results also hides
          // the history block.
          List<SearchVo> items = (List<SearchVo>) args[0];
          mSearchResultView.setVisibility(View.VISIBLE);
          mHistoryResultView.setVisibility(View.GONE);
          resultAdapter.setData(items,keyword);
        } else {
          // When no argument arrives, results are hidden and a toast is shown, but history is not
          // brought back.
          mSearchResultView.setVisibility(View.GONE);

          showToast("没有匹配的搜索结果哦~");
        }
        break;

      default:
        break;
    }
  }

  public NBSTraceUnit _nbsTraceUnit;

  /**
   * Each lifecycle override below wraps the super call in tracing begin and end calls and
   * otherwise leaves the default behaviour unchanged.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(this.getClass().getName());
    super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    super.onStop();
  }
}
