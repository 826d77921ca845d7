/*
 * Shows a rating screen for one stock, with a summary of score, rank and target prices on top and
 * a paged list of reports below. On create it reads the stock id, name and period from the intent
 * and fires two requests that are zipped into one RateResultVo, which handleRateResult uses to
 * fill the summary and the first page. Later pages start from onLoadMore, which raises pageIndex
 * and asks the presenter; showHomeResult clears or appends by that same pageIndex. Each time the
 * list changes, subscribeContracts indexes the contracts named in the reports so that
 * updateStaticCode and updateDyna redraw only the rows that list a given code.
 */
package com.quavivia.yingstock.business.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.adapter.ReportAdapter;
import com.quavivia.yingstock.business.home.article.bean.RateResultVo;
import com.quavivia.yingstock.business.home.article.bean.RepResultVo;
import com.quavivia.yingstock.business.home.article.bean.ReportVo;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.adapter.recycler.decoration.DividerDecoration;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.List;

import quote.DynaOuterClass;

public class StockRateActivity extends BaseRxActivity<StockPresenter> implements HomeContract.HomeView,
        OnLoadMoreListener {

  /**
   * Intent extra keys read in initViewData; STOCK_PERIOD is read with getIntExtra, so callers must
   * put it as an int or the -1 default is used.
   */
  public static final String STOCK_ID = "stock_id";
  public static final String STOCK_NAME = "stock_name";
  public static final String STOCK_PERIOD = "stock_period";

  @BindView(com.libs.core.R.id.virtual_status_bar)
  View mStatusBar;
  @BindView(com.alrevel.share.R.id.title_tv)
  TextView mTextView;
  @BindView(R.id.score_tv)
  TextView mScoreTv;
  @BindView(R.id.stock_name)
  TextView mStockName;
  @BindView(R.id.stock_code)
  TextView mStockCode;
  @BindView(R.id.avg_price)
  TextView mAvgPrice;
  @BindView(R.id.lowest_price)
  TextView mLowestPrice;
  @BindView(R.id.highest_price)
  TextView mHighestPrice;
  @BindView(R.id.range_result)
  TextView mRangeResult;
  @BindView(R.id.rate_result)
  TextView mRateResult;

  @BindView(R.id.coordinator_layout)
  CoordinatorLayout mCoordinatorLayout;
  @BindView(R.id.page_empty_view)
  ConstraintLayout mPageEmptyView;
  @BindView(R.id.rate_result_view)
  LinearLayout mRateResultView;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.list_empty_view)
  ConstraintLayout mListEmptyView;
  @BindView(R.id.app_bar_layout)
  AppBarLayout mAppBarLayout;

  private ReportAdapter adapter;
  private String stockId;
  /**
   * Maps a lowercased contract code to the reportList index of each report that lists it; one code
   * can appear in several reports, hence a multimap.
   */
  private Multimap<String, Integer> contractIndexMap = ArrayListMultimap.create();
  /**
   * Backing list handed to the adapter and indexed by contractIndexMap, so positions in it must
   * stay the ones the map recorded.
   */
  private List<ReportVo> reportList = Lists.newArrayList();
  /**
   * Page number of the report list, starting at 1; onLoadMore raises it before requesting, and
   * showHomeResult treats 1 as a first page that replaces the list.
   */
  private int pageIndex = 1;


  @Override
  protected int initLayout() {
    return R.layout.activity_stock_rate;
  }

  @Override
  protected void initPresenter() {
    mPresenter = new StockPresenter(mContext);
  }

  @Override
  protected void initViewData(Bundle savedInstanceState) {
    StatusBarUtils.setStatusBarColor(this, mStatusBar, R.color.white, 0);
    TextView textView = mPageEmptyView.findViewById(R.id.message_text);
    textView.setText("暂无诊断结果");
    // Pull-to-refresh is never turned back on in this class; load-more is enabled later, only once
    // handleRateResult or showHomeResult gets a non-empty list.
    mRefreshLayout.setEnableRefresh(false);
    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setOnLoadMoreListener(this);
    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
    if (behavior != null) {
      // Returning true lets the user drag the app bar by touch; the callback is set only when the
      // layout params carry an AppBarLayout.Behavior.
      behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
        @Override
        public boolean canDrag(AppBarLayout appBarLayout) {
          return true;
        }
      });
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    DividerDecoration decoration = new DividerDecoration(mContext, 1);
    decoration.setShowDivider(true);
    mRecyclerView.addItemDecoration(decoration);
    adapter = new ReportAdapter(mContext, R.layout.item_report_list_view2, reportList);
    mRecyclerView.setAdapter(adapter);
    // position indexes reportList directly; a click logs an analytics event with the report title,
    // then opens the report's URL in a web page.
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

      @Override
      public void onItemClick(BaseRecyclerAdapter adapter, int position) {
        EventReporter.onEvent("wind_channel", "研报详情页-" + reportList.get(position).getTitle());
        AppNavigator.openWeb((Context) mContext, reportList.get(position).getGoUrl());
      }
    });
    stockId = getIntent().getStringExtra(STOCK_ID);
    String name = getIntent().getStringExtra(STOCK_NAME);
    if (!TextUtils.isEmpty(name)) {
      mTextView.setText(name);
    }
    // A missing period falls back to -1, and any negative value becomes null so the summary
    // request goes out without a period; for example 0 or 5 pass through unchanged.
    int period = getIntent().getIntExtra(STOCK_PERIOD, -1);
    Integer repPeriod = period < 0 ? null : period;

    loadRateData(stockId, repPeriod, pageIndex);
  }

  /**
   * zip emits only after both requests answer. If either fails, onError shows the full-page empty
   * view.
   */
  private void loadRateData(String stockCode, Integer repPeriod, int pageIndex) {

    // Both requests go to the same service: one for the rating summary of the stock, one for
    // report page pageIndex.
    Observable<HttpResultVo<RepResultVo>> stringFlowable = new ApiFactory<YingStockApi>()
            .create(YingStockApi.class, UrlConfig.getServiceUrl())
            .getStockReport(stockCode, repPeriod);
    Observable<HttpResultVo<List<ReportVo>>> listFlowable = new ApiFactory<YingStockApi>()
            .create(YingStockApi.class, UrlConfig.getServiceUrl())
            .getStockReports(stockCode, pageIndex);

    // The combiner only unwraps each HttpResultVo; either result may be null, and handleRateResult
    // checks each one separately.
    Observable<RateResultVo> observable = Observable.zip(stringFlowable, listFlowable,
            new BiFunction<HttpResultVo<RepResultVo>,
                    HttpResultVo<List<ReportVo>>, RateResultVo>() {

              @Override
              public RateResultVo apply(HttpResultVo<RepResultVo> repResultVo,
                                        HttpResultVo<List<ReportVo>> listHttpResultVo) throws Exception {
                RateResultVo rateResultVo = new RateResultVo();
                rateResultVo.setRepResultVo(repResultVo.getResult());
                rateResultVo.setReportList(listHttpResultVo.getResult());
                return rateResultVo;
              }
            });

    // The requests run on the io scheduler and the result is delivered on the main thread, where
    // handleRateResult touches the views.
    observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(bindLifecycle())
            .subscribe(new DisposableObserver() {
              @Override
              public void onNext(Object o) {
                handleRateResult((RateResultVo) o);
              }

              @Override
              public void onError(Throwable e) {
                mPageEmptyView.setVisibility(View.VISIBLE);
                mCoordinatorLayout.setVisibility(View.GONE);
              }

              @Override
              public void onComplete() {

              }
            });
  }


  @OnClick(R.id.back_tv)
  void onClick(View v) {
    // back_tv is the only view bound to this handler, so the id check always leads to finish for
    // clicks it receives.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // The id is checked against com.alrevel.share.R, the same R class used by the binding.
    if (v.getId() == com.alrevel.share.R.id.back_tv) {
      finish();
    }
    NBSActionInstrumentation.onClickEventExit();
  }


  @Override
  public void showHomeResult(int action, Object... args) {
    // Only action 33 is handled. With data, page 1 replaces the list and later pages append. The
    // else branches run when args is empty or the list is null or empty.
    if (action == 33) {
      if (args.length > 0 && args[0] != null && !((List<ReportVo>) args[0]).isEmpty()) {
        List<ReportVo> reportVos = (List<ReportVo>) args[0];
        if (reportVos != null && !reportVos.isEmpty()) {
          if (pageIndex==1) {
            reportList.clear();
          }
          this.reportList.addAll(reportVos);
          // The whole list is reindexed after appending, so new rows get indices continuing from
          // the old size; for example 10 rows plus a page of 10 gives the new rows indices 10 to
          // 19.
          subscribeContracts(reportList);
          adapter.setData(reportList);
          mListEmptyView.setVisibility(View.GONE);
          mRefreshLayout.setEnableLoadMore(true);
        }
      } else if (this.pageIndex == 1) {
        mListEmptyView.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnableLoadMore(false);
      } else {
        // A later page with no data puts the load-more footer into its no-more-data state.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }


  @Override
  public void hideLoading() {
    super.hideLoading();
    // The view field is checked for null because unbind sets it to null.
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
    }
  }

  private void handleRateResult(RateResultVo resultVo) {
    RepResultVo repResultVo = resultVo.getRepResultVo();
    List<ReportVo> reportVos = resultVo.getReportList();
    // The full-page empty view appears only when both parts are missing; either part alone is
    // enough to show the content area.
    if (repResultVo == null && (reportVos == null || reportVos.isEmpty())) {
      mPageEmptyView.setVisibility(View.VISIBLE);
      mCoordinatorLayout.setVisibility(View.GONE);
      return;
    }

    mPageEmptyView.setVisibility(View.GONE);
    mCoordinatorLayout.setVisibility(View.VISIBLE);
    // The summary and the list are shown independently: a null summary hides only the summary
    // block, and an empty list shows only the list's empty view.
    if (repResultVo != null) {
      mRateResultView.setVisibility(View.VISIBLE);
      showRepResult(repResultVo);
    } else {
      mRateResultView.setVisibility(View.GONE);
    }
    if (reportVos != null && !reportVos.isEmpty()) {
      // Appends to reportList and reindexes it, the same steps showHomeResult takes for later
      // pages.
      reportList.addAll(reportVos);
      subscribeContracts(reportList);
      adapter.setData(reportList);
      mListEmptyView.setVisibility(View.GONE);
      mRefreshLayout.setEnableLoadMore(true);
    } else {
      mListEmptyView.setVisibility(View.VISIBLE);
    }
  }

  private void showRepResult(RepResultVo repResultVo) {
    if (repResultVo == null) {
      return;
    }
    // The title is overwritten with the name from the response, replacing any name that came with
    // the intent.
    mTextView.setText(repResultVo.getStockname());
    mScoreTv.setText(repResultVo.getTotal_score() + "");
    mStockName.setText(repResultVo.getStockname());
    mStockCode.setText("(" + repResultVo.getStockcode() + ")");
    mRangeResult.setText(repResultVo.getInst_pct_rank() + "");
    mRateResult.setText(repResultVo.getSummary_word());
    try {
      // Prices get thousands separators and two decimals, for example 12345.6 becomes "12,345.60"
      // and 0.5 becomes "0.50"; a price of 0 or below leaves that text as the layout set it.
      DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
      if (repResultVo.getAverage_target_price() > 0) {
        mAvgPrice.setText(decimalFormat.format(repResultVo.getAverage_target_price()));
      }
      if (repResultVo.getLowest_target_price() > 0) {
        mLowestPrice.setText(decimalFormat.format(repResultVo.getLowest_target_price()));
      }
      if (repResultVo.getHighest_target_price() > 0) {
        mHighestPrice.setText(decimalFormat.format(repResultVo.getHighest_target_price()));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void subscribeContracts(List<ReportVo> reportList) {
    List<ContractVo> allContracts = Lists.newArrayList();
    // i is the report's position in reportList, and it is recorded for every contract that report
    // lists.
    for (int i = 0; i < reportList.size(); i++) {
      ReportVo reportVo = reportList.get(i);
      List<StockMsgBean> stockMsgBeans = reportVo.getStockList();
      if (stockMsgBeans != null && stockMsgBeans.size() > 0) {
        for (int m = 0; m < stockMsgBeans.size(); m++) {
          StockMsgBean stockMsgBean = stockMsgBeans.get(m);
          ContractVo contract = stockMsgBean.getContracoVo();
          // A contract goes into the list for the presenter only the first time its lowercased
          // code appears in the map, which persists across calls, but its row index is recorded
          // every time; for example "ABC" in row 0 and "abc" in row 2 yield one contract and key
          // "abc" mapped to rows 0 and 2.
          if (!contractIndexMap.containsKey(contract.getObj().toLowerCase())) {
            allContracts.add(contract);
          }
          contractIndexMap.put(contract.getObj().toLowerCase(), i);
        }
      }
    }

    // If every code is already in the map, an empty list is passed; subOn then runs after the
    // presenter has the list.
    mPresenter.setContracts(allContracts);
    subOn();
  }


  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // showHomeResult reads the raised value to decide whether to clear the list or append to it.
    ++pageIndex;
    mPresenter.showItem(stockId,pageIndex);
  }

  @Override
  public void updateStaticCode(StaticCodeVo codeVo) {
    if (adapter == null) {
      return;
    }
    // Keys are lowercased, so codeVo.getObj is lowercased before the lookup.
    Collection<Integer> integers = contractIndexMap.get(codeVo.getObj().toLowerCase());
    if (integers != null && !integers.isEmpty()) {
      for (Integer integer : integers) {
        // Each index is a reportList position, and notifyItemChanged passes the report as the
        // payload for that row.
        ReportVo reportVo = reportList.get(integer);
        if (reportVo != null) {
          adapter.notifyItemChanged(integer, reportVo);
        }
      }
    }
  }

  @Override
  public void updateDyna(String contractCode, DynaOuterClass.Dyna dyna) {
    if (adapter == null) {
      return;
    }
    // contractCode is lowercased the same way to match the keys.
    Collection<Integer> integers = contractIndexMap.get(contractCode.toLowerCase());
    if (integers != null && !integers.isEmpty()) {
      for (Integer integer : integers) {
        ReportVo reportVo = reportList.get(integer);
        if (reportVo != null) {
          adapter.notifyItemChanged(integer, reportVo);
        }
      }
    }
  }

  public NBSTraceUnit traceUnit;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate so the base class's onCreate work falls inside the
    // trace.
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  /**
   * This and the lifecycle overrides below only wrap the super call with instrumentation hooks and
   * leave the activity's behaviour unchanged.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }
}
