/*
 * Shows the stocks of one watch-list group and, when the group is empty, a grid of recommended
 * stocks the user can add in one step. The group arrives as a serialized argument that is read in
 * onAttach. initData wires the list component's callbacks and requests recommendations, and
 * initListener then either loads tab headers or refreshes the list before it subscribes to bus
 * events. Presenter results come back through onQuoteEvent, which forwards every event to the list
 * component before it toggles empty views, fills the grid or reloads. Quote pushes reach
 * updateStaticCode and updateDyna, which repaint the grid only for codes that refreshQuotes
 * recorded in codeIndexMap.
 */
package com.quavivia.yingstock.xigua.quote;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.quote.adapter.SelfSearchAdapter;
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.business.quote.vo.SelfSearchVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.contract.BooleanCallback;
import com.quavivia.yingstock.common.utils.ContractConverter;
import com.quavivia.yingstock.xigua.bean.SelfManagerGroupBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.SelfStockListComponent;
import com.quavivia.yingstock.xigua.helper.QuoteStateManager;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListSampler;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

/**
 * Acts as the presenter's QuoteEventListener, so the presenter's load results and quote pushes are
 * delivered to the overrides below.
 */
public class SelfStockGroupFragment extends BaseRxFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {
    private boolean needReload;
    private boolean hasLoaded;
    @BindView(R.id.cp_self_stock_list)
    SelfStockListComponent cp_self_stock_list;
    @BindView(R.id.layout_stock_empty_view)
    LinearLayout layout_stock_empty_view;
    @BindView(R.id.layout_stock_empty_view_new)
    ConstraintLayout layout_stock_empty_view_new;

    @BindView(R.id.tv_add_stock)
    TextView tv_add_stock;

    @BindView(R.id.recyclerView)
    RecyclerView rv_stock_list;

    @BindView(R.id.another_batch_btn)
    TextView another_batch_btn;

    @BindView(R.id.one_key_add_btn)
    Button one_key_add_btn;

    // 自选组
    private SelfManagerGroupBean groupBean;
    // 自选诊股
    private HomePopManager diagnoseHeaderHolder;

    // 首次进入采集数据
    private boolean firstLoad = true;

    //引导无数据添加自选
    private SelfSearchAdapter stockAdapter;
    private boolean pendingAdd = false;

    /**
     * Holds the full recommendation list from event 73; it is replaced on every such event, even
     * with an empty or null list.
     */
    private List<SelfSearchVo> searchList = Lists.newArrayList();
    /**
     * Maps each displayed contract's getObj() key to its index in displayedList. It is read only
     * through containsKey, to decide whether a quote push concerns the grid.
     */
    private HashMap<String, Integer> codeIndexMap = new HashMap<>();
    /**
     * Holds at most six items: a subList view of searchList after event 73, or a random sample
     * after "another batch". Either way its elements are the same objects as in searchList, so
     * setAdd changes are seen through both lists.
     */
    private List<SelfSearchVo> displayedList = Lists.newArrayList();

    /**
     * The group is stored under "extra_common_key", the same key readArguments reads, so it comes
     * back from the arguments when the fragment is recreated.
     */
    public static SelfStockGroupFragment newInstance(SelfManagerGroupBean groupBean) {
        Bundle args = new Bundle();
        args.putSerializable("extra_common_key", groupBean);
        SelfStockGroupFragment fragment = new SelfStockGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reading here sets groupBean before initData and initListener, which both depend on it.
        readArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_stock_group;
    }

    @Override
    protected void initView() {
        presenter = new MasterPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no group, the component receives an empty name.
        cp_self_stock_list.setCurrentGroupName(groupBean == null ? "" : groupBean.getGroup());
        cp_self_stock_list.setFloatClickCallBack(new DepartmentStockEvents.ItemClickListener() {
            @Override
            public void onStockTop(SelfStockVo selfStockVo) { //重仓自选点击
                // The "全部" group names no single target group, so the presenter queries which
                // groups hold the stock; any other group gets the stock added directly under its
                // name.
                if (presenter != null && groupBean != null) {
                    if (TextUtils.equals(groupBean.getGroup(), "全部")) {
                        presenter.queryStockGroups(selfStockVo.getStock_code());
                    } else {
                        presenter.addStockToGroup(groupBean.getGroup(), selfStockVo.getStock_code());
                    }
                }
            }

            @Override
            public void onStockDelete(SelfStockVo stockVo) {
                presenter.deleteSelfStock(stockVo.getStock_code());
            }

            @Override
            public void onStockClick(SelfStockVo stockVo) {
                QuoteIndexVo quoteIndex = QuoteStateManager.getInstance().getQuoteIndex();
                // A missing quote index, a missing permission or a null stock all lead to the
                // permission flow, so diagnosis opens only when permission is held.
                if (quoteIndex == null || !quoteIndex.hasPermission() || stockVo == null) {
                    QuoteIndexVo.toGetPermission(quoteIndex,activity);
                    return;
                }
                // The diagnosis key is the lower-cased market followed by the code; for example,
                // market "SH" with code "600000" gives "sh600000".
                AppNavigator.openDiagnosis(activity, stockVo.getContractVO().getMarket().toLowerCase()+stockVo.getContractVO().getCode());
            }

            @Override
            public void onStockEdit(SelfStockVo stockVo) {
                showGroupPicker(stockVo);
            }
        });

        // Contracts loaded by the list component are handed to the presenter and subscribed; a
        // null or empty list starts no subscription.
        cp_self_stock_list.setDynaSubCallBack(new DepartmentStockEvents.DynaSubCallBack() {
            @Override
            public void onDataLoaded(List<ContractVo> contractVoList) {
                if (presenter != null && !ListUtils.isEmpty(contractVoList)) {
                    presenter.setContracts(contractVoList);
                    subOn();
                }
            }
        });
        // Both empty views stay hidden until updateListVisibility runs after a load event.
        layout_stock_empty_view.setVisibility(View.GONE);
        layout_stock_empty_view_new.setVisibility(View.GONE);
        // The recommendations come back as event 73 in onQuoteEvent.
        presenter.loadSelfSearchList();

        //引导无数据添加自选 ,初始化适配器
        stockAdapter = new SelfSearchAdapter();
        // Lays the recommendations out in two columns.
        rv_stock_list.setLayoutManager(new GridLayoutManager(activity, 2));
        rv_stock_list.setAdapter(stockAdapter);
        stockAdapter.setListener(new SelfSearchAdapter.SelfSearchListener() {
            @Override
            public void onStockChanged() {
                // Runs when the user toggles an item. The whole displayedList is rebound, and the
                // button gets the full background if at least one item is still selected, or the
                // half background if none is.
                if (stockAdapter == null)
                    return;
                stockAdapter.setItems(displayedList);
                stockAdapter.notifyDataSetChanged();

                boolean hasAdded = false;
                for (SelfSearchVo selfStockVo : displayedList) {
                    if (selfStockVo.isAdd()) {
                        hasAdded = true;
                        break;
                    }
                }
                if (hasAdded) {
                    one_key_add_btn.setBackgroundResource(R.drawable.bg_onekey_add_new);
                } else {
                    one_key_add_btn.setBackgroundResource(R.drawable.bg_onekey_add_new_half);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // The host activity must be a BaseRxActivity, because this cast is unconditional.
        diagnoseHeaderHolder = new HomePopManager((BaseRxActivity) activity, 4, "自选列表-诊股");
        // 首次直接加载标签
        List<SelfStockListTabHeaderBean> headers = SelfStockManager.getInstance().getAddedTabHeaders();
        // Cached tab headers skip the header request and go straight to loading this group's
        // stocks; with no cache, the headers are requested first.
        if (ListUtils.isEmpty(headers)) {
            loadGroups();
        } else {
            cp_self_stock_list.setTabHeaderList(SelfStockManager.getInstance().getAddedTabHeaders());
            refreshStockList();
        }
        // Subscribes after the first load, so bus events only add refreshes on top of it.
        subscribeEvents();
    }

    /**
     * Four views share this handler; the binding class attaches the same click routing.
     */
    @OnClick(value = {R.id.tv_add_stock, R.id.another_batch_btn_view, R.id.one_key_add_btn, R.id.immediately_add_btn})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_add_stock:
                AppNavigator.openSpecialPage(activity, "首页行情-自选");
                LegacyEventBuilder.create().track("b_market_optional")
                        .label("无自选-立即添加")
                        .send();

                break;
            case R.id.another_batch_btn_view:
                // 换一批--空自选
                // 推荐列表为空则重新请求
                List<SelfSearchVo> items = searchList;
                if (items == null || items.isEmpty()) {
                    presenter.loadSelfSearchList();
                } else {
                    //否则随机展示6条数据
                    displayedList = ListSampler.pickRandom(searchList, 6);
                    // Every freshly sampled item starts selected, which matches the full
                    // background set on the button below.
                    for (SelfSearchVo vo : displayedList) {
                        vo.setAdd(true);
                    }
                    stockAdapter.setItems(displayedList);
                    stockAdapter.notifyDataSetChanged();
                    one_key_add_btn.setBackgroundResource(R.drawable.bg_onekey_add_new);
                    // Resubscribes quotes so that the new batch, rather than the previous one,
                    // receives live updates.
                    refreshQuotes();
                }
                break;
            case R.id.one_key_add_btn:
                // 一键添加
                List<SelfSearchVo> submits = new ArrayList<>();
                // Only items the user left selected are submitted.
                if (displayedList != null && displayedList.size() > 0) {
                    for (SelfSearchVo vo : displayedList) {
                        if (vo.isAdd()) {
                            submits.add(vo);
                        }
                    }
                }

                // A logged-in user with nothing selected gets no request. Otherwise the codes are
                // joined by ContractConverter and sent in a single moveStocks call. A logged-out
                // user goes through login first, and the callback submits the selection captured
                // at click time.
                if (UserManager.getInstance().isLoggedIn()) {
                    if (submits.size() == 0) {
                        break;
                    }
                    String stockCodeList = ContractConverter.toCodeString(submits);
                    presenter.moveStocks(stockCodeList);
                } else {
                    AppNavigator.login(activity, new BooleanCallback() {
                        @Override
                        public void onCallBack(boolean b) {
                            submitAddStocks(submits, b);
                        }
                    });
                }
                break;

            case R.id.immediately_add_btn:
                AppNavigator.openSpecialPage(activity, "首页行情-自选");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //引导无数据添加自选，一键添加
    private void submitAddStocks(List<SelfSearchVo> submits, boolean isLanding) {
        // A false login result drops the submission, and so does an empty selection.
        if (!isLanding)
            return;
        else if (submits == null || submits.size() == 0) {
            return;
        }
        String stockCodeList;
        stockCodeList = ContractConverter.toCodeString(submits);
        presenter.moveStocks(stockCodeList);

    }

    @Override
    public void onQuoteEvent(int event, Object... args) {
        // 通知组件
        cp_self_stock_list.notifyChanged(event, args);
        switch (event) {
            // Events 2001 and 3 both recompute which of the list and the empty views is shown.
            case 2001:
                updateListVisibility();
                break;
            case 73:
                // 推荐股票列表
                if (args != null && args.length > 0) {
                    // args[0] must be a List of SelfSearchVo; the cast is unchecked, so a wrong
                    // element type would only fail while iterating.
                    searchList = (List<SelfSearchVo>) args[0];
                    // An empty response still replaces searchList, so the next "another batch"
                    // click requests the list again instead of sampling.
                    if (searchList == null || searchList.isEmpty()) {
                        break;
                    }
                    for (SelfSearchVo vo : searchList) {
                        vo.setAdd(true);
                    }
                    // Takes the first six items, or all of them when there are fewer; for example,
                    // 10 items show indices 0 to 5, while 4 items show all 4.
                    if (searchList.size() >= 6) {
                        displayedList = searchList.subList(0, 6);
                    } else {
                        displayedList = searchList.subList(0, searchList.size());
                    }
                    stockAdapter.setItems(displayedList);
                    stockAdapter.notifyDataSetChanged();
                    one_key_add_btn.setBackgroundResource(R.drawable.bg_onekey_add_new);

                    // Subscribes quotes for the items now in the grid.
                    refreshQuotes();
                }
                break;
            case 3:
                updateListVisibility();
                break;

            case 2006:
                // Reloads this group's stocks through refreshStockList.
                refreshStockList();
                break;

            case 2013:
            case 2014:
                if (cp_self_stock_list != null) {
                    cp_self_stock_list.refresh();
                }
                break;
        }

        // Sends the load-complete tracking event only on the first event 3; firstLoad is cleared
        // so later ones are not tracked.
        if (event == 3) {
            if (firstLoad) {
                firstLoad = false;
                LegacyEventBuilder.create().track("b_market_optional")
                        .label("加载完成")
                        .send();
            }
        }

    }

    /**
     * Rebuilds codeIndexMap from the current displayedList positions and subscribes those
     * contracts. An empty displayedList leaves the map empty and starts no subscription.
     */
    private void refreshQuotes() {
        codeIndexMap.clear();
        List<ContractVo> subcodes = new ArrayList<>();
        for (int i = 0; i < displayedList.size(); i++) {
            codeIndexMap.put(displayedList.get(i).getContracoVo().getObj(), i);
            subcodes.add(displayedList.get(i).getContracoVo());
        }
        if (!ListUtils.isEmpty(subcodes)) {
            presenter.setContracts(subcodes);
            subOn();
        }
    }

    @Override
    public void updateStaticCode(StaticCodeVo codeVo) {
        // 通知组件
        cp_self_stock_list.updateStaticCode(codeVo);

        //首页换一批监听
        if (codeVo != null && codeIndexMap != null && codeIndexMap.containsKey(codeVo.getObj())) {
            // A push for any displayed code redraws the whole grid, not only the matching
            // position.
            stockAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        // 通知组件
        cp_self_stock_list.updateDyna(obj, dyna);

        // Same rule as for static data: only keys present in codeIndexMap trigger a grid redraw.
        if (obj != null && codeIndexMap != null && codeIndexMap.containsKey(obj)) {
            stockAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void readArguments() {
        // Missing arguments or a missing key leave groupBean null.
        if (getArguments() == null || !getArguments().containsKey("extra_common_key")) {
            return;
        }
        groupBean = (SelfManagerGroupBean) getArguments().getSerializable("extra_common_key");
    }

    private void updateListVisibility() {
        // The flag is true when the list must be hidden: no group, no cached stocks for the group,
        // or a logged-out user on any group other than "最近浏览". For example, a logged-out user on
        // "最近浏览" with cached stocks gets false, so the list is shown.
        boolean visible = (groupBean == null || ListUtils.isEmpty(SelfStockManager.getInstance().getGroupStocks(groupBean.getGroup()))
                || !(UserManager.getInstance().isLoggedIn() || TextUtils.equals(groupBean.getGroup(), "最近浏览"))) ;
        cp_self_stock_list.setVisibility(visible ? View.GONE : View.VISIBLE);

        // The same flag decides whether an empty view appears.
        updateEmptyView(visible);
    }

    private void updateEmptyView(boolean emptyVisible) {
        // The add link appears only on the "全部" group. When the group is empty, "全部" shows the new
        // empty layout and every other group shows the older one.
        boolean isAll = groupBean != null && TextUtils.equals(groupBean.getGroup(), "全部");
        tv_add_stock.setVisibility(isAll ? View.VISIBLE : View.GONE);
        if (emptyVisible) {
            layout_stock_empty_view.setVisibility(isAll ? View.GONE : View.VISIBLE);
            layout_stock_empty_view_new.setVisibility(isAll ? View.VISIBLE : View.GONE);
        } else {
            layout_stock_empty_view.setVisibility(View.GONE);
            layout_stock_empty_view_new.setVisibility(View.GONE);
        }
    }

    /**
     * groupBean must be non-null here. The source group decides the presenter call: when the
     * manager reports it as the all group, the stock is only added to the target; otherwise it is
     * moved from source to target.
     */
    private void showGroupPicker(final SelfStockVo stockVo) {
        SelfStockManager.getInstance().setCurrentGroup(groupBean.getGroup());
        SelfStockManager.getInstance().showUpdateGroupDialog(activity, getChildFragmentManager(), new DepartmentStockEvents.OnGroupChangeListener() {
            @Override
            public void onGroupChanged(String sourceGroup, String targetGroup) {
                if (SelfStockManager.getInstance().isAllGroup(sourceGroup)) {
                    removeStockFromGroup(targetGroup, stockVo.getStock_code());
                } else {
                    moveStockToGroup(sourceGroup, targetGroup, stockVo.getStock_code());
                }
            }
        });
    }

    /**
     * Only adds the code to the target group through addStocksToGroup; the source group is not
     * passed on.
     */
    private void removeStockFromGroup(String targetGroup, String code) {
        if (presenter != null) {
            presenter.addStocksToGroup(targetGroup, code);
        }
    }

    private void moveStockToGroup(String sourceGroup, String targetGroup, String code) {
        if (presenter != null) {
            presenter.moveStocksToGroup(sourceGroup, targetGroup, code);
        }
    }

    private void loadGroups() {
        if (presenter != null) {
            presenter.loadTabHeaders();
        }
    }

    /**
     * "最近浏览" is refreshed and paused locally with no presenter request. "全部" loads every
     * self-selected stock, and any other group loads by its name. Presenter results return through
     * onQuoteEvent.
     */
    private void refreshStockList() {
        if (presenter == null) {
            return;
        }
        // groupBean is dereferenced without a null check, so a group argument is required on this
        // path.
        if (TextUtils.equals(groupBean.getGroup(), "最近浏览")) {
            updateListVisibility();
            cp_self_stock_list.refresh();
            cp_self_stock_list.pause();
        } else if (TextUtils.equals(groupBean.getGroup(), "全部")) {
            presenter.loadSelfStocks();
        } else {
            presenter.loadGroupStocks(groupBean.getGroup());
        }
    }

    private void subscribeEvents() {

        // Events are handled on the main thread and disposed at ON_DESTROY, so the handlers can
        // touch views while the fragment exists.
        RxBus.getDefault().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent event) throws Exception {
                        switch (event.getEventType()) {
                            // Both event types release the list component.
                            case -2009:
                            case -2006:
                                    if (cp_self_stock_list != null){
                                        cp_self_stock_list.release();
                                    }
                                break;
                            case 8212:
                                // Reloads only for a logged-in user.
                                if (UserManager.getInstance().isLoggedIn()) {
                                    refreshStockList();
                                }
                                break;

                            case 8208:
                            case 8215:
                            case 1029:
                                // The "全部" group refreshes its component locally and recomputes
                                // visibility, while other groups reload from the presenter.
                                if (groupBean != null && TextUtils.equals("全部", groupBean.getGroup())) {
                                    cp_self_stock_list.refresh();
                                    cp_self_stock_list.pause();
                                    updateListVisibility();
                                } else {
                                    refreshStockList();
                                }
                                break;

                            case -2000:
                                String fromGroup = event.getStringExtra("extra_result");
                                String targetGroup = event.getStringExtra("extra_result2");
                                // Reloads when this group is the move target, or when it is the
                                // source and is not "全部". For example, a move from "A" to "B"
                                // reloads the fragments for A and B.
                                if (groupBean != null && ((!TextUtils.equals("全部", groupBean.getGroup()) && TextUtils.equals(fromGroup, groupBean.getGroup()))
                                        || TextUtils.equals(targetGroup, groupBean.getGroup()))) {
                                    refreshStockList();
                                }
                                break;

                            case -2001:
                                String group = event.getStringExtra("extra_result");
                                // Reloads only when the event names this group; an empty name
                                // matches no group.
                                if (!TextUtils.isEmpty(group) && groupBean != null && TextUtils.equals(groupBean.getGroup(), group)) {
                                    refreshStockList();
                                }
                                break;

                            case 1028:
                                // Only the "全部" group reacts to this event.
                                if (groupBean != null && TextUtils.equals("全部", groupBean.getGroup())) {
                                    cp_self_stock_list.refresh();
                                    cp_self_stock_list.pause();
                                    updateListVisibility();
                                }
                                break;

                            case 4098:
                                updateListVisibility();
                                break;

                            case -2007:
                                String deleteGroup = event.getStringExtra("extra_result");
                                // Refreshes only when the deleted group's name equals this
                                // fragment's group.
                                if (!TextUtils.isEmpty(deleteGroup) && TextUtils.equals(deleteGroup, groupBean.getGroup())) {
                                    if (cp_self_stock_list != null) {
                                        cp_self_stock_list.refresh();
                                        updateListVisibility();
                                    }
                                }
                                break;

                            case 4097:
                                // Reloads the tab headers.
                                loadGroups();
                                break;

                            case -3001:
                                // Only the "最近浏览" group reacts to this event.
                                if (groupBean != null && TextUtils.equals("最近浏览", groupBean.getGroup())) {
                                    if (cp_self_stock_list != null) {
                                        cp_self_stock_list.refresh();
                                        cp_self_stock_list.pause();
                                    }
                                }
                                break;

                        }
                    }
                });
    }
}
