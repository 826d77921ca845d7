/*
 * Shows a screening list of stocks, lets the user narrow it with three filter chips, and adds
 * stocks to the user's self-stock list. The StockPresenter answers through showHomeResult with an
 * action code: one code fills the full list, one returns the stocks matching a chip combination,
 * and one confirms a self-stock add. Chip taps only send the intended combination to the
 * presenter; the filter flags and chip styles change when the response arrives. The list component
 * reports its loaded contracts so the presenter can subscribe to quotes, which come back through
 * updateStaticCode and updateDyna.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.SelfManagerGroupBean;
import com.quavivia.yingstock.xigua.dialog.GuideFragmentDialog;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.lib.mvvm.cache.StatusBarHelper;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quote.DynaOuterClass;

public class SelectStockGroupFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {
  public static final String NEW_PEOPLE_GUIDE_KEY = "key_new_people_guide";
  private SelfManagerGroupBean selfManagerGroup;

  @BindView(R.id.cp_self_stock_list)
  SelectStockListComponent cp_self_stock_list;

  @BindView(R.id.layout_stock_empty_view)
  LinearLayout layout_stock_empty_view;
  @BindView(R.id.tv_add_stock)
  TextView tv_add_stock;

  @BindView(R.id.tv_multipoint_tendency)
  TextView tv_multipoint_tendency;
  @BindView(R.id.tv_fund_into)
  TextView tv_fund_into;
  @BindView(R.id.tv_warm_amount)
  TextView tv_warm_amount;

  private XGSelectStockFragmentDialog advancedDialog;

  private GuideFragmentDialog selectDialog;

  private boolean initialized;
  /**
   * 是否需要刷新
   */
  private boolean needRefresh;
  private boolean hidden = false;
  private boolean firstLoad = true;
  /**
   * Full list from the last non-empty load; its items' added-self flags are refreshed in place
   * after each load and after each single-stock add.
   */
  private List<SelectStockVo> selectStockList = Lists.newArrayList();
  /**
   * Once a load has arrived this is the same list object as selectStockList, not a copy, so
   * restoring it shows the full current list.
   */
  private List<SelectStockVo> filteredStockList = Lists.newArrayList();
  /**
   * Rebuilt on every filter response and cleared first, so it never mixes the results of two
   * responses.
   */
  private List<SelectStockVo> matchedStockList = Lists.newArrayList(); // 根据筛选动态修改列表
  private List<SelfStockVo> selfStockList = Lists.newArrayList();
  private Map<String, Integer> stockIndexMap = new HashMap<>();
  private List<SelectStockVo> currentStockList = new ArrayList<>();

  /**
   * Each flag is set from the select value of a filter response, or cleared locally when its chip
   * is the only active one and is tapped again.
   */
  private boolean warmAmountFilter = false;
  private boolean fundIntoFilter = false;
  private boolean multipointFilter = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    init();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_select_stock_group;
  }

  @Override
  protected void initView() {
    presenter = new StockPresenter(activity);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    //入参setDynaSubCallBack 设置行情回调
    cp_self_stock_list.setDynaSubCallBack(new SelectStockContract.SelectStockDataListener() {
      @Override
      public void onListLoaded(List<ContractVo> contractList) {
        // An empty contract list or a missing presenter skips the quote subscription entirely.
        if (presenter == null || ListUtils.isEmpty(contractList)) return;
        //获取行情数据
        presenter.setContracts(contractList);
        subOn();
      }

      @Override
      public void onSelect(SelectStockVo selectStockVo) {
        // Adding needs a logged-in user; the tracking event below is sent whether or not the add
        // request goes out.
        addSelfStock(selectStockVo);
        trackFilterEvent("添加自选","已开启权限");
      }
    });

    // The empty view starts hidden; showEmptyState later toggles it against the list.
    layout_stock_empty_view.setVisibility(View.GONE);
  }

  @Override
  protected void initListener() {
    // loadData only asks the presenter to validate; the list itself arrives later through
    // showHomeResult.
    loadData();
    subscribeEvents();
  }

  @OnClick({R.id.iv_advanced_select, R.id.tv_fund_into, R.id.tv_multipoint_tendency, R.id.tv_warm_amount,
          R.id.tv_advanced_select, R.id.tv_add_stock})
  void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    switch (v.getId()) {
      case R.id.iv_advanced_select:
      case R.id.tv_advanced_select:
        showAdvancedDialog();
        trackFilterEvent("名词解释","已开启权限");
        break;
      case R.id.tv_add_stock: //跳转自选
        AppNavigator.openSpecialPage(activity, "首页行情-自选");
        break;
      case R.id.tv_fund_into:
        // Only when fund-into is the sole active filter is the tap handled locally, restoring the
        // full list without a request. Otherwise the presenter receives all three flags with this
        // chip's flag inverted, e.g. warm on, fund off, multipoint off gives showPanel("2", "1",
        // "1", "0", "tv_fund_into", true); turning a chip off while another stays on also goes
        // through the presenter so the remaining filters are reapplied.
        if (!warmAmountFilter && fundIntoFilter && !multipointFilter) {
          cp_self_stock_list.clearIndex();
          cp_self_stock_list.setSelfStockList(filteredStockList);
          cp_self_stock_list.setData(filteredStockList);
          tv_fund_into.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
          tv_fund_into.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
          fundIntoFilter = false;
          updateEmptyState(filteredStockList);
        } else {
          //资金流入：0否1(是)
          presenter.showPanel("2", warmAmountFilter ? "1" : "0", fundIntoFilter ? "0" : "1", multipointFilter ? "1" : "0",
              "tv_fund_into", !fundIntoFilter);
        }
        // Tracked on every tap, whether the filter was cleared locally or requested.
        trackFilterEvent("筛选-资金流入","已开启权限");
        break;
      case R.id.tv_multipoint_tendency:
        // Same rule as fund-into: a request goes out unless multipoint is the only active filter,
        // e.g. all three off gives ("2", "0", "0", "1", "tv_multipoint_tendency", true).
        if (!warmAmountFilter && !fundIntoFilter && multipointFilter) {
          cp_self_stock_list.clearIndex();
          cp_self_stock_list.setSelfStockList(filteredStockList);
          cp_self_stock_list.setData(filteredStockList);
          tv_multipoint_tendency.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
          tv_multipoint_tendency.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
          multipointFilter = false;
          updateEmptyState(filteredStockList);
        } else {
          //多头趋势：0否1(是)
          presenter.showPanel("2", warmAmountFilter ? "1" : "0", fundIntoFilter ? "1" : "0", multipointFilter ? "0" : "1",
              "tv_multipoint_tendency", !multipointFilter);
        }
        trackFilterEvent("筛选-多头趋势","已开启权限");
        break;
      case R.id.tv_warm_amount:
        // Same rule for warm amount, whose flag is the second argument: with fund-into and
        // multipoint on, tapping it sends ("2", "1", "1", "1", "tv_warm_amount", true).
        if (warmAmountFilter && !fundIntoFilter && !multipointFilter) {
          cp_self_stock_list.clearIndex();
          cp_self_stock_list.setSelfStockList(filteredStockList);
          cp_self_stock_list.setData(filteredStockList);
          tv_warm_amount.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
          tv_warm_amount.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
          warmAmountFilter = false;
          updateEmptyState(filteredStockList);
        } else {
          //温和放量：0否1(是)
          presenter.showPanel("2", warmAmountFilter ? "0" : "1", fundIntoFilter ? "1" : "0", multipointFilter ? "1" : "0",
              "tv_warm_amount", !warmAmountFilter);
        }
        trackFilterEvent("筛选-温和放量","已开启权限");
        break;
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  /**
   * A null list and a list of size zero both count as empty.
   */
  private void updateEmptyState(List<SelectStockVo> list) {
    if (list == null || list.size() == 0) {
      showEmptyState(true);
    } else {
      showEmptyState(false);
    }
  }

  private void showAdvancedDialog() {
    // A tap while the dialog is showing is ignored; otherwise a new dialog replaces the old
    // reference.
    if (advancedDialog != null && advancedDialog.isDialogShowing()) return;
    advancedDialog = XGSelectStockFragmentDialog.Builder.init()
        .setCallBack(new XGSelectStockFragmentDialog.Callback() {
          @Override
          public void onConfirm(XGSelectStockFragmentDialog dialog) {
            super.onConfirm(dialog);
          }

          @Override
          public void onCancel(XGSelectStockFragmentDialog dialog) {
            super.onCancel(dialog);
          }
        })
        .create();
    // Back presses and outside taps do not dismiss it.
    advancedDialog.setCancelable(false);
    advancedDialog.show(getChildFragmentManager(), "SelectStockActivity");
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    this.hidden = hidden;

    // Deferred work runs only when the fragment becomes visible with needRefresh set; the flag is
    // cleared before fetching so a later show does not repeat it.
    if (!hidden && needRefresh) {
      needRefresh = false;
      StatusBarHelper.fetchHeight(activity, new StatusBarHelper.HeightListener() {
        @Override
        public void setHeight(int height) {
        }
      });
    }

  }

  private void showEmptyState(boolean isEmpty) {
    // The empty view and the list are shown alternately, never both at once.
    layout_stock_empty_view.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    cp_self_stock_list.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
  }

  private void loadData() {
    if (presenter == null) return;
    presenter.validate();
  }

  private void subscribeEvents() {
    // Every BaseEvent posted to the RxBus is processed on the main thread, with the subscription
    // bound to the fragment's ON_DESTROY event.
    RxBus.getDefault().toObservable(BaseEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
        .subscribe(new Consumer<BaseEvent>() {
          @Override
          public void accept(BaseEvent event) throws Exception {
            handle(event);
          }

          public void handle(BaseEvent event) {
            event.process();
          }
        });
  }


  @Override
  public void showHomeResult(int action, Object... result) {
    // The action code selects the branch; each branch checks that result is non-null and non-empty
    // before casting result[0].
    if (action == 22 && result != null && result.length >= 1) {
      String self = (String) result[0];

      // A self value containing a comma is ignored. For a single code, the added-self flag of
      // every loaded stock is refreshed from SelfStockCache, whose keys are market plus number
      // with no separator.
      if (!self.contains(",")) {
        for (SelectStockVo stockVo : selectStockList) {
          String mapKey = stockVo.getStockMarket() + stockVo.getStockNo();
          boolean isSelect = SelfStockCache.getInstance().containsKey(mapKey);
          if (isSelect) {
            stockVo.setAddedSelf(true);
          } else {
            stockVo.setAddedSelf(false);
          }
        }
        // Pushes the refreshed flags to the list component without resetting its index or data.
        cp_self_stock_list.setSelfStockList(selectStockList);

        //自选成功 提示
        showAddSelfDialog(self);
      }
    } else if (action == 46 && result != null && result.length > 0) {
      // result[0] holds the matched stocks, result[1] the chip id passed to showPanel, and
      // result[2] the select value passed with it.
      List<UrgooData> lists = (List<UrgooData>) result[0];
      String filter = (String) result[1];
      boolean select = (boolean) result[2];
      matchedStockList.clear();
      // Only the chip named in the response changes state; the other two flags keep their values.
      switch (filter) {
        case "tv_multipoint_tendency":
          // The filter flag is set from select when the response arrives, not on tap. The chip
          // style follows select.
          multipointFilter = select;
          if (select) {
            tv_multipoint_tendency.setBackgroundResource(R.drawable.shape_bg_10e03c34_r30);
            tv_multipoint_tendency.setTextColor(ContextCompat.getColor(activity, R.color.color_E03C34));
          } else {
            tv_multipoint_tendency.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
            tv_multipoint_tendency.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
          }
          break;
        case "tv_fund_into":
          fundIntoFilter = select;
          if (select) {
            tv_fund_into.setBackgroundResource(R.drawable.shape_bg_10e03c34_r30);
            tv_fund_into.setTextColor(ContextCompat.getColor(activity, R.color.color_E03C34));
          } else {
            tv_fund_into.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
            tv_fund_into.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
          }
          break;
        case "tv_warm_amount":
          warmAmountFilter = select;
          if (select) {
            tv_warm_amount.setBackgroundResource(R.drawable.shape_bg_10e03c34_r30);
            tv_warm_amount.setTextColor(ContextCompat.getColor(activity, R.color.color_E03C34));
          } else {
            tv_warm_amount.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
            tv_warm_amount.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
          }
          break;
      }
      // No matches clears the component's self-stock list and shows the empty view, leaving
      // matchedStockList empty.
      if (lists == null || lists.size() == 0) {
        cp_self_stock_list.setSelfStockList(null);
        showEmptyState(true);
      } else {
        //取出筛选出来的stockNo
        if (selectStockList != null && selectStockList.size() > 0 && lists != null && lists.size() > 0) {
          int stockSize = selectStockList.size();
          // Matching keeps the order of selectStockList: a stock with market "sz" and number
          // "000001" matches an item whose stockid is "sz000001". A stockid listed twice adds that
          // stock twice.
          for (int i = 0; i < stockSize; i++) {
            int listSize = lists.size();
            for (int j = 0; j < listSize; j++) {
              String m = selectStockList.get(i).getStockMarket() + selectStockList.get(i).getStockNo();
              String n = lists.get(j).getStockid();
              if (TextUtils.equals(m, n)) {
                matchedStockList.add(selectStockList.get(i));
              }
            }
          }
          // clearIndex, setSelfStockList and setData run in this order wherever the shown list
          // content is replaced.
          cp_self_stock_list.clearIndex();
          cp_self_stock_list.setSelfStockList(matchedStockList);
          cp_self_stock_list.setData(matchedStockList);

          if (matchedStockList == null || matchedStockList.size() == 0) {
            showEmptyState(true);
          } else {
            showEmptyState(false);
          }
        }
      }
    } else if (action == 20 && result != null && result.length != 0) {
      List<SelectStockVo> lists = (List<SelectStockVo>) result[0];
      // An empty load shows the empty view but keeps the previous contents of selectStockList.
      if (lists == null || lists.isEmpty()) {
        showEmptyState(true);
        return;
      }
      showEmptyState(false);
      selectStockList.clear();
      // Cleared and refilled in place, so other references to this list, such as
      // filteredStockList, see the new items.
      selectStockList.addAll(lists);

      for (SelectStockVo stockVo : selectStockList) {
        String mapKey = stockVo.getStockMarket() + stockVo.getStockNo();
        boolean isSelect = SelfStockCache.getInstance().containsKey(mapKey);
        if (isSelect) {
          stockVo.setAddedSelf(true);
        } else {
          stockVo.setAddedSelf(false);
        }
      }
      // Aliases rather than copies the list.
      filteredStockList = selectStockList;

      cp_self_stock_list.clearIndex();
      cp_self_stock_list.setSelfStockList(selectStockList);
      cp_self_stock_list.setData(selectStockList);
    }
  }



  private void updateStockList(List<SelectStockVo> stockList) {
    List<ContractVo> contractList = Lists.newArrayList();
    if (stockList != null && !stockList.isEmpty()) {
      for (int i = 0; i < stockList.size(); i++) {
        contractList.add(stockList.get(i).getContractVO());
        stockIndexMap.put(stockList.get(i).getContractVO().getObj(), i);
      }
    }
    presenter.setContracts(contractList);
    currentStockList = stockList;
    subOn();
  }


  @Override
  public void updateStaticCode(StaticCodeVo staticCodeVo) {
    cp_self_stock_list.updateStaticCode(staticCodeVo);
  }

  /**
   * Passed straight to the list component, which owns the rows.
   */
  @Override
  public void updateDyna(String symbol, DynaOuterClass.Dyna dyna) {
    cp_self_stock_list.updateDyna(symbol, dyna);
  }

  /**
   * 添加自选股
   */
  public void addSelfStock(SelectStockVo selectStockVo) {
    // When no user is logged in, login opens and no add request is made.
    if (UserManager.getInstance().isLoggedIn()) {
      //执行自选操作
      String contractStr = selectStockVo.getStockMarket() + "." + selectStockVo.getStockNo();
      presenter.addSelfStock(contractStr);
    } else {
      AppNavigator.login((Context) activity);
    }
  }

  /** 自选股加入成功提示
   * @param stockCode 市场.代码
   */
  private void showAddSelfDialog(String stockCode) {
    // An empty code shows no dialog.
    if (TextUtils.isEmpty(stockCode)) return;
    CommonDialog commonDialog = new CommonDialog(activity);
    commonDialog.setTitle("已加入自选股").setMessage("建议加上极智监控哦，为您监控股票的多空走势，不错过一次行情").setPositiveButton("一键设置", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Strips the dot, e.g. "sz.000001" becomes "sz000001", before asking the presenter; a code
        // without a dot only closes the dialog.
        if (stockCode.contains(".")) {
          String code = stockCode.replace(".", "");
          presenter.showName(code);
        }
        commonDialog.dismissDialog();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    }).setNegativeButton("取消", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        commonDialog.dismissDialog();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    }).setDialogCancelable(false).showDialog();
    commonDialog.getNegativeView().setTextColor(ContextCompat.getColor(activity, R.color.color_dialog_cancel));
    commonDialog.getPositiveView().setTextColor(ContextCompat.getColor(activity,R.color.color_home_red2));
  }

  private void init(){

  }

  /**
   * Sends one tracking event under a fixed event name, with the tapped element's name and the
   * given status.
   */
  private void trackFilterEvent(String name, String status) {
    LegacyEventBuilder.create()
        .eventName("quantum_chose_stock")
        .elementName(name)
        .status(status)
        .track();
  }

}
