/*
 * Shows a list of hot stocks with three toggle filter chips and a row action that adds a stock to
 * the user's self-selected list. Requests go out through the presenter, and answers come back in
 * showHomeResult by event id: 47 carries the full list, 46 a set of matching stocks plus which
 * chip it answers and whether that chip should be lit, and 22 an add result. A chip tap either
 * turns off the only lit chip locally and restores the full list, or sends the presenter all three
 * flags with the tapped one flipped. On a 46 answer the fragment sets that chip's flag and style,
 * then shows only the full-list entries whose id is in the answer.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class HotStockGroupFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {

    /**
     * Created once in initAdapter and reused by every answer that swaps its rows.
     */
    private HotStockAdapter adapter;
    @BindView(R.id.rv_self_stock_list)
    RecyclerView rv_self_stock_list;
    @BindView(R.id.layout_stock_empty_view)
    LinearLayout layout_stock_empty_view;

    @BindView(R.id.tv_warm_amount)
    TextView tv_warm_amount;
    @BindView(R.id.tv_fund_into)
    TextView tv_fund_into;
    @BindView(R.id.tv_multipoint_tendency)
    TextView tv_multipoint_tendency;

    @BindView(R.id.tv_add_stock)
    TextView tv_add_stock;

    /**
     * Restored to the adapter when the only lit chip is turned off; event 47 sets it to the same
     * list instance as allStocks.
     */
    private List<HotStockData> displayList = Lists.newArrayList();
    /**
     * Refilled on every 46 answer with the full-list entries that matched, then handed to the
     * adapter.
     */
    private List<HotStockData> matchedStocks = Lists.newArrayList();
    /**
     * Full list from the latest 47 answer; starts empty, and the filters match against it.
     */
    private List<HotStockData> allStocks = Lists.newArrayList();

    /**
     * A flag changes only in the local switch-off branch of onClick or when the presenter answers
     * for that panel, never when the request is sent.
     */
    private boolean warmAmountActive = false;
    private boolean fundIntoActive = false;
    private boolean multipointActive = false;

    /**
     * Kept so a tap while the dialog is showing does not open a second one.
     */
    private XGSelectStockFragmentDialog selectDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        prepareState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_stock_group;
    }

    @Override
    protected void initView() {
        // refreshData and every click path use this presenter; refreshData returns early while it
        // is null.
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Hidden until an answer shows there is nothing to list.
        layout_stock_empty_view.setVisibility(View.GONE);
        initAdapter();
    }

    @Override
    protected void initListener() {
        refreshData();
        subscribeEvents();
    }

    private void initAdapter() {

        rv_self_stock_list.setNestedScrollingEnabled(false);

        // The adapter starts on allStocks, which is empty until the first 47 answer.
        if (adapter == null) {
            adapter = new HotStockAdapter(activity, allStocks);
            rv_self_stock_list.setLayoutManager(new LinearLayoutManager(activity));
            rv_self_stock_list.setAdapter(adapter);
            adapter.setItems(allStocks);
        } else {
            adapter.setItems(allStocks);
        }
        adapter.setListener(new HotStockClickListener() {
            // A tap on a row's add action sends that row's contract to the presenter and logs an
            // analytics event; the listener is set again on every initAdapter call.
            @Override
            public void onStockClick(HotStockData data, ContractVo contractVo, int selfSelectStatus) {
                presenter.addSelfStock(contractVo);
                trackSelectClick("添加自选", "已开启权限");
            }
        });
    }

    private void updateEmptyState(List<HotStockData> list) {
        // A null list counts as empty.
        if (null == list || list.size() == 0) {
            setEmptyViewVisible(true);
        } else {
            setEmptyViewVisible(false);
        }
    }

    @OnClick(value = {R.id.tv_advanced_select, R.id.tv_multipoint_tendency, R.id.tv_fund_into, R.id.tv_warm_amount, R.id.tv_add_stock, R.id.iv_advanced_select})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        switch (id) {
            case R.id.iv_advanced_select:
            case R.id.tv_advanced_select:
                showSelectDialog();
                trackSelectClick("名词解释", "已开启权限");
                break;
            case R.id.tv_multipoint_tendency:
                // The chip is turned off locally only when it is the sole lit one: the full
                // displayList returns, the chip goes grey and no request is sent. In every other
                // case the presenter is asked, and the flag changes only when its answer arrives.
                if (!warmAmountActive && !fundIntoActive && multipointActive) {
                    if (adapter != null) {
                        adapter.setItems(displayList);
                    }
                    multipointActive = !multipointActive;
                    tv_multipoint_tendency.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
                    tv_multipoint_tendency.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    updateEmptyState(displayList);
                } else {
                    // Each flag is sent as "1" when on, except the tapped chip's own flag, which
                    // is sent flipped so the request describes the state after the tap. For
                    // example, with warm on, fund off and multipoint off, a tap here sends
                    // spanType "1", zhuliNum "0", trendType "1" and showLight true.
                    String spanType = warmAmountActive ? "1" : "0";
                    String zhuliNum = fundIntoActive ? "1" : "0";
                    String trendType = multipointActive ? "0" : "1";
                    // The panel id string must match a case label in event 46 of showHomeResult,
                    // or the answer filters the list without updating any chip.
                    presenter.showPanel("1", spanType, zhuliNum, trendType, "tv_multipoint_tendency", !multipointActive);
                }
                // Logged both for the local switch-off and for the request.
                trackSelectClick("筛选-多头趋势", "已开启权限");
                break;
            case R.id.tv_fund_into:
                // Same pattern as the multipoint chip, with zhuliNum as the flipped flag.
                if (!warmAmountActive && fundIntoActive && !multipointActive) {
                    if (adapter != null) {
                        adapter.setItems(displayList);
                    }
                    fundIntoActive = !fundIntoActive;
                    tv_fund_into.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
                    tv_fund_into.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    updateEmptyState(displayList);
                } else {
                    String spanType = warmAmountActive ? "1" : "0";
                    String zhuliNum = fundIntoActive ? "0" : "1";
                    String trendType = multipointActive ? "1" : "0";
                    presenter.showPanel("1", spanType, zhuliNum, trendType, "tv_fund_into", !fundIntoActive);
                }
                trackSelectClick("筛选-资金流入", "已开启权限");
                break;
            case R.id.tv_warm_amount:
                // Same pattern again, with spanType as the flipped flag.
                if (warmAmountActive && !fundIntoActive && !multipointActive) {
                    if (adapter != null) {
                        adapter.setItems(displayList);
                    }
                    tv_warm_amount.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
                    tv_warm_amount.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    warmAmountActive = !warmAmountActive;
                    updateEmptyState(displayList);
                } else {
                    String spanType = warmAmountActive ? "0" : "1";
                    String zhuliNum = fundIntoActive ? "1" : "0";
                    String trendType = multipointActive ? "1" : "0";
                    presenter.showPanel("1", spanType, zhuliNum, trendType, "tv_warm_amount", !warmAmountActive);
                }
                trackSelectClick("筛选-温和放量", "已开启权限");
                break;
            // Opens the self-selected page; unlike the chips, this tap is not logged.
            case R.id.tv_add_stock:
                AppNavigator.openSpecialPage(activity, "首页行情-自选");
                break;
        }
        // Skipped if a branch above throws.
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showSelectDialog() {
        // A dialog already on screen is left as it is.
        if (selectDialog != null && selectDialog.isDialogShowing()) {
            return;
        }

        selectDialog = XGSelectStockFragmentDialog.Builder.init()
                .setCallBack(new XGSelectStockFragmentDialog.Callback() {
                    // Both callbacks only defer to the base behaviour.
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
        // Back presses and taps outside will not close it; only the dialog's own controls can.
        selectDialog.setCancelable(false);
        selectDialog.show(getChildFragmentManager(), "SelectStockActivity");
    }

    private void setEmptyViewVisible(boolean isVisibility) {
        int visibility = isVisibility ? View.VISIBLE : View.GONE;
        layout_stock_empty_view.setVisibility(visibility);
    }

    private void refreshData() {
        if (presenter == null) {
            return;
        }
        presenter.onStop();
    }

    private void subscribeEvents() {
        // Events arrive on the main thread, and the subscription ends when the fragment reaches
        // ON_DESTROY.
        RxBus.getDefault().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        this.handleEvent(baseEvent);
                    }

                    public void handleEvent(BaseEvent baseEvent) {
                        baseEvent.getEventType();
                    }
                });
    }

    @Override
    public void showHomeResult(int eventId, Object... result) {
        // Ids not listed here are ignored.
        switch (eventId) {
            case 22:
                // Any non-empty result counts as a successful add; the whole list is redrawn so
                // rows can show their new state.
                if (result.length > 0) {
                    showToast("添加成功");
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 47:
                if (result != null && result.length > 0) {
                    // result[0] must be a HotStockVo, or the cast throws.
                    HotStockVo data = (HotStockVo) result[0];
                    if (data != null) {
                        List<HotStockData> list = data.getList();
                        // Both references point at the same list, so the filter and the local
                        // switch-off use the newest data. A null list here makes later 46 answers
                        // return before filtering.
                        allStocks = list;
                        displayList = list;
                        //设置数据GroupFragment
                        adapter.setItems(allStocks);
                    }
                }
                break;
            case 46:
                if (result != null && result.length > 0) {
                    // The answer carries three elements in order: the matching stock list, the
                    // panel id of the chip that asked, and whether that chip should be lit.
                    List<UrgooData> urgooDataList = (List<UrgooData>) result[0];
                    String panelId = (String) result[1];
                    boolean showLight = (boolean) result[2];
                    // Emptied first because the same list is refilled on every answer.
                    matchedStocks.clear();
                    int size;
                    int length;
                    // Only the chip named in the answer changes its flag and style; the other two
                    // keep theirs.
                    switch (panelId) {
                        case "tv_multipoint_tendency":
                            // Setting it here rather than on click keeps the flag tied to an answer
                            // that actually arrived.
                            multipointActive = showLight;
                            // A lit chip gets a red-tinted background and red text; an unlit one
                            // gets the grey background and dark text also used by the local
                            // switch-off.
                            if (showLight) {
                                tv_multipoint_tendency.setBackgroundResource(R.drawable.shape_bg_10e03c34_r30);
                                tv_multipoint_tendency.setTextColor(ContextCompat.getColor(activity, R.color.color_E03C34));
                            } else {
                                tv_multipoint_tendency.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
                                tv_multipoint_tendency.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                            }
                            break;
                        case "tv_fund_into":
                            fundIntoActive = showLight;
                            if (showLight) {
                                tv_fund_into.setBackgroundResource(R.drawable.shape_bg_10e03c34_r30);
                                tv_fund_into.setTextColor(ContextCompat.getColor(activity, R.color.color_E03C34));
                            } else {
                                tv_fund_into.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
                                tv_fund_into.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                            }
                            break;
                        case "tv_warm_amount":
                            warmAmountActive = showLight;
                            if (showLight) {
                                tv_warm_amount.setBackgroundResource(R.drawable.shape_bg_10e03c34_r30);
                                tv_warm_amount.setTextColor(ContextCompat.getColor(activity, R.color.color_E03C34));
                            } else {
                                tv_warm_amount.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r30);
                                tv_warm_amount.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                            }
                            break;
                    }
                    // An empty answer clears the rows and shows the empty view before any
                    // matching.
                    if (null == urgooDataList || urgooDataList.size() == 0) {
                        adapter.setItems((List<HotStockData>) null);
                        setEmptyViewVisible(true);
                        return;
                    }
                    //如果汇总的为空或者接口答应结果为空
                    if (allStocks == null || allStocks.size() <= 0 || urgooDataList == null || urgooDataList.size() <= 0) {
                        // With no full list to match against, the rows and the empty view stay as
                        // they were.
                        return;
                    }

                    // Keeps allStocks order and checks every answer id for each stock, so an id
                    // listed twice adds its stock twice; e.g. full ids A, B, C and answer C, A
                    // give A then C.
                    size = allStocks.size();
                    for (int i = 0; i < size; i++) {
                        length = urgooDataList.size();
                        for (int j = 0; j < length; j++) {
                            if (TextUtils.equals(allStocks.get(i).getStockid(), urgooDataList.get(j).getStockid())) {
                                matchedStocks.add(allStocks.get(i));
                            }
                        }
                    }
                    adapter.setItems(matchedStocks);
                    if (null == matchedStocks || matchedStocks.size() == 0) {
                        setEmptyViewVisible(true);
                    } else {
                        setEmptyViewVisible(false);
                    }
                }
                break;
        }
    }

    public void onSelectStock(SelectStockVo event) {
        // A user who is not logged in is sent to login, and nothing is added.
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login(activity);
            return;
        }
        // Market and number are joined with a dot, e.g. "XY" and "1234" give "XY.1234".
        String code = event.getStockMarket() + "." + event.getStockNo();
        presenter.addSelfStock(code);
    }

    private void showAddStockDialog(final String code) {
        // A null or empty code shows no dialog.
        if (TextUtils.isEmpty(code))
            return;
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("已加入自选股")
                .setMessage("建议加上极智监控哦，为您监控股票的多空走势，不错过一次行情")
                .setPositiveButton("一键设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // All dots are stripped before the lookup, e.g. "XY.1234" becomes
                        // "XY1234"; a code without a dot only closes the dialog.
                        if (code.contains(".")) {
                            String realCode = code.replace(".", "");
                            presenter.showName(realCode);
                        }
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setDialogCancelable(false).show();
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(activity, R.color.color_dialog_cancel));
        dialog.getPositiveButton().setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
    }

    /**
     * 点击跟踪
     */
    private void trackSelectClick(String blockName, String status) {
        // Every event uses the same event name. blockName tells which control was tapped, and
        // every call site here passes the same status string.
        LegacyEventBuilder.create()
                .setEventName("chose_from_blue_chip_stock")
                .setBlockName(blockName)
                .setStatus(status)
                .track();
    }

    private void prepareState() {
    }

}
