/*
 * Hosts the watch-list screen. It has a tab strip with one tab per group from SelfStockManager, a
 * container that shows a SelfStockGroupFragment for the selected tab, and an edit button that
 * opens SelfManagerDialogFragment. Tabs are rebuilt from the manager's group list when quote event
 * 2000 or bus events -2010, -2004 or -2002 arrive, and selecting a tab swaps the child fragment by
 * position. Confirming the dialog sends up to three save requests through MasterPresenter. Three
 * ready flags collect the replies, and only when all three are set does finishIfAllSaved close the
 * dialog, reload and post event -2009.
 */
package com.quavivia.yingstock.xigua.quote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.SelfManagerGroupBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.helper.ToastUtil;
import com.quavivia.yingstock.xigua.media.ClickThrottle;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SelfContainerFragment extends BaseRxFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    @BindView(R.id.tb_self_stock_group_type)
    TabLayout tb_self_stock_group_type;

    @BindView(R.id.fl_bianji)
    FrameLayout fl_bianji;

    @BindView(R.id.fl_self_stock_group_container)
    FrameLayout fl_self_stock_group_container;

    private SelfManagerDialogFragment managerDialog;

    private String currentGroupName;

    private int selectedIndex;

    private Fragment currentFragment;

    /**
     * Completion flags for one save round. submitSelfStocks clears all three, and each becomes
     * true either at once when its list is empty or when the matching quote event arrives.
     * finishIfAllSaved acts only when all are true.
     */
    private boolean stocksReady;

    private boolean groupsReady;

    private boolean headersReady;

    public static SelfContainerFragment newInstance() {
        return new SelfContainerFragment();
    }

    @Override
    protected void initView() {
        // The load and submit methods return early while this presenter is still null.
        presenter = new MasterPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Selecting a tab restyles it and, through updateTabStyle, swaps the child fragment.
        // Unselecting only restyles. Reselecting does nothing, so tapping the current tab keeps
        // its fragment.
        tb_self_stock_group_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The edit button stays invisible, keeping its layout space, until rebuildTabs has built
        // the tabs.
        setAddButtonVisible(false);
    }

    @Override
    protected void initListener() {
        subscribeEvents();
        refreshData();
    }

    @OnClick({R.id.fl_bianji})
    void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Throttled clicks still call the exit hook, so each enter hook is paired with an exit.
        if(ClickThrottle.isRapidClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == R.id.fl_bianji) {//编辑按钮
            if (UserManager.getInstance().isLogin()) {
                showManagerDialog(SelfManagerDialogFragment.Type.TAB_STOCK);
            } else {
                // Logged-out users go to login first, and onLoginResult opens the dialog only on
                // success.
                AppNavigator.login(activity, this::onLoginResult);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onLoginResult(boolean result) {
        if (result) {
            showManagerDialog(SelfManagerDialogFragment.Type.TAB_STOCK);
        }
    }

    @Override
    public void onQuoteEvent(int eventType, Object... objects) {
        // 2005: groups saved, 2007/2012: stocks saved, 2011: tab headers saved
        switch (eventType) {
            case 2000:
                rebuildTabs();
                break;
            case 2005:
                groupsReady = true;
                finishIfAllSaved();
                break;
            case 2007:
            case 2012:
                stocksReady = true;
                finishIfAllSaved();
                break;
            case 2011:
                // When the first argument is true, the added-header list is rebuilt from the
                // displayed tabs. The fixed stockCode and stockName columns are skipped, and each
                // header's delete and added flags are cleared. For example, displayed codes
                // stockCode, stockName, a, b give added headers a, b. With no arguments or a false
                // one, headers are left as they are. In every case the header part counts as
                // finished.
                if (objects != null && objects.length > 0 && (Boolean) objects[0]) {
                    List<SelfStockListTabHeaderBean> rollbackHeaders = new ArrayList<>();
                    if (!ListUtils.isEmpty(SelfStockManager.getInstance().getDisplayedTabs())) {
                        for (SelfStockListTabHeaderBean header : SelfStockManager.getInstance().getDisplayedTabs()) {
                            if (!TextUtils.equals(header.getCode(), "stockCode") && !TextUtils.equals(header.getCode(), "stockName")) {
                                header.setShowDelBtn(false);
                                header.setHadAdd(false);
                                rollbackHeaders.add(header);
                            }
                        }
                        SelfStockManager.getInstance().setAddedTabHeaders(rollbackHeaders);
                    }
                }
                headersReady = true;
                finishIfAllSaved();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Child fragments placed with replace are not told when this parent is hidden or shown, so
        // the change is forwarded to the current group fragment.
        if (currentFragment != null) {
            currentFragment.onHiddenChanged(hidden);
        }
    }

    public void refreshData() {
        loadStockData();
        loadGroupData();
    }

    private void showManagerDialog(SelfManagerDialogFragment.Type type) {
        // A second dialog is not opened while one is already showing.
        if (managerDialog != null && managerDialog.isDialogShowing()) {
            return;
        }
        // The dialog opens for the group at the selected tab position. This matches getAllGroups
        // order because rebuildTabs adds one tab per group in that order.
        int index = tb_self_stock_group_type.getSelectedTabPosition();
        managerDialog = SelfManagerDialogFragment.Builder.init()
                .setCallBack(new SelfManagerDialogFragment.FinishCallBack() {
                    @Override
                    public void onConfirm(androidx.fragment.app.DialogFragment dialog) {
                        submitSelfStocks();
                    }
                })
                .setDefaultIndex(type)
                .create(SelfStockManager.getInstance().getAllGroups().get(index).getGroup());
        // Back press and outside touches cannot cancel it; finishIfAllSaved dismisses it after a
        // completed save.
        managerDialog.setCancelable(false);
        managerDialog.show(getChildFragmentManager(), SelfManagerDialogFragment.class.getName());
    }

    private void loadStockData() {
        if (presenter == null) {
            return;
        }
        presenter.loadGroups();
    }

    private void loadGroupData() {
        if (presenter == null) {
            return;
        }
        presenter.onDismiss();
    }

    private void rebuildTabs() {
        setAddButtonVisible(true);
        // Tabs are added unselected, so no selection callback fires mid-rebuild. The default
        // selection is posted to run after the strip has taken the new tabs, and that selection
        // shows the first fragment.
        tb_self_stock_group_type.removeAllTabs();
        for (SelfManagerGroupBean groupBean : SelfStockManager.getInstance().getAllGroups()) {
            TabLayout.Tab tab = tb_self_stock_group_type.newTab();
            tab.setCustomView(createTabView(groupBean.getGroup()));
            tb_self_stock_group_type.addTab(tab, false);
        }
        tb_self_stock_group_type.post(() -> selectDefaultTab());
    }

    private void selectDefaultTab() {
        // Position 1, the second tab, is the default after every rebuild, whatever was selected
        // before.
        int selectTabIndex = 1;
        tb_self_stock_group_type.getTabAt(selectTabIndex).select();
    }

    private View createTabView(String tabTitle) {
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_self_manager_navigation, null);
        TextView tv_tab_title = view.findViewById(R.id.tv_self_manager_tab_title);
        View view_indicator = view.findViewById(R.id.view_self_manager_tab_indicator);
        tv_tab_title.setText(tabTitle);
        // The indicator starts hidden; updateTabStyle shows it only for the selected tab.
        view_indicator.setVisibility(View.GONE);
        return view;
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        TextView tabText;
        View tabTxtBg;
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        int position = tab.getPosition();
        String tabTxt = "";
        if (tabView != null) {
            tabText = tabView.findViewById(R.id.tv_self_manager_tab_title);
            tabTxtBg = tabView.findViewById(R.id.view_self_manager_tab_indicator);
            // A selected tab gets the color_E03C34 text colour, fake-bold text and a visible
            // indicator. An unselected tab reverts to color_333333 with no indicator.
            int textColor = ContextCompat.getColor(activity, R.color.color_333333);
            textColor = isSelected ? ContextCompat.getColor(activity, R.color.color_E03C34) : textColor;
            tabText.setTextColor(textColor);
            tabText.getPaint().setFakeBoldText(isSelected);
            tabTxtBg.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            tabTxt = tabText.getText().toString();
        }
        // Work past this point runs only for the newly selected tab, so unselect events never swap
        // fragments.
        if (!isSelected) {
            return;
        }
        // The edit button shows only when logged in and the tab title is not "最近浏览". A tab without
        // a custom view leaves the title empty, so this check then depends on login alone.
        setAddButtonVisible(!TextUtils.equals(tabTxt, "最近浏览") && UserManager.getInstance().isLogin());
        showGroupFragment(tabTxt, position);
        trackTabClick();
    }

    private void showGroupFragment(String fragmentTag, int index) {
        // A new group fragment is built on every switch, from the group at the tab's position, and
        // the tab title becomes its fragment tag.
        currentFragment = SelfStockGroupFragment.newInstance(SelfStockManager.getInstance().getAllGroups().get(index));
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(
                R.id.fl_self_stock_group_container,
                currentFragment, fragmentTag);
        // The commit runs synchronously, so currentFragment is attached before this returns. It is
        // also allowed after state save, so a late tab selection does not throw.
        fragmentTransaction.commitNowAllowingStateLoss();
        currentGroupName = fragmentTag;
    }

    private void setAddButtonVisible(boolean isVisible) {
        fl_bianji.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void submitSelfStocks() {
        if (presenter == null) {
            return;
        }
        // The flags are cleared first so each save round starts incomplete.
        stocksReady = false;
        groupsReady = false;
        headersReady = false;
        String currentGroup = SelfStockManager.getInstance().getCurrentGroup();
        // Stock codes are joined with commas; for example, codes A and B give "A,B". For the "全部"
        // group they go to deleteStocks, and for any other group to unlinkStocksFromGroup with the
        // group name. An empty list sends nothing and marks stocks ready.
        if (!ListUtils.isEmpty(SelfStockManager.getInstance().getCurrentStocks())) {
            StringBuilder stringBuilder = new StringBuilder("");
            int i = 0;
            for (SelfStockVo stockVo : SelfStockManager.getInstance().getCurrentStocks()) {
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(stockVo.getStock_code());
                i++;
            }
            if (TextUtils.equals(currentGroup, "全部")) {
                presenter.deleteStocks(stringBuilder.toString());
            } else {
                presenter.unlinkStocksFromGroup(currentGroup, stringBuilder.toString());
            }
        } else {
            stocksReady = true;
        }
        // Group names are joined the same way and sent as the new group order.
        if (!ListUtils.isEmpty(SelfStockManager.getInstance().getCurrentGroups())) {
            StringBuilder stringBuilder = new StringBuilder("");
            int i = 0;
            for (SelfManagerGroupBean groupBean : SelfStockManager.getInstance().getCurrentGroups()) {
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(groupBean.getGroup());
                i++;
            }
            presenter.loadGroupOrder(stringBuilder.toString());
        } else {
            groupsReady = true;
        }
        // Header codes skip stockCode and stockName, and i counts only appended codes, so
        // stockCode, x, y yield "x,y" with no leading comma. Only this empty branch calls
        // finishIfAllSaved directly, so when all three lists are empty the round finishes here
        // with no request sent.
        if (!ListUtils.isEmpty(SelfStockManager.getInstance().getDisplayedTabs())) {
            StringBuilder stringBuilder = new StringBuilder("");
            int i = 0;
            for (SelfStockListTabHeaderBean header : SelfStockManager.getInstance().getDisplayedTabs()) {
                if (!TextUtils.equals(header.getCode(), "stockCode") && !TextUtils.equals(header.getCode(), "stockName")) {
                    if (i != 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(header.getCode());
                    i++;
                }
            }
            presenter.loadTabHeaders(stringBuilder.toString());
        } else {
            headersReady = true;
            finishIfAllSaved();
        }
    }

    private void finishIfAllSaved() {
        // Nothing happens until all three parts have reported; if any one is missing, the dialog
        // stays open.
        if (!stocksReady || !groupsReady || !headersReady) {
            return;
        }
        if (managerDialog != null && managerDialog.isDialogShowing()) {
            managerDialog.dismiss();
        }
        ToastUtil.showShort("保存完成");
        // After closing, stock data is reloaded and event -2009 is posted on RxBus for other
        // listeners.
        loadStockData();
        CommonEvent commonEvent = new CommonEvent(-2009);
        RxBus.getInstance().post(commonEvent);
    }

    private void subscribeEvents() {
        // Events are handled on the main thread because the handlers touch views, and the
        // subscription is tied to ON_DESTROY through bindLifecycle.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(event -> handleEvent(event));
    }

    private void handleEvent(BaseEvent event) throws Exception {
        int code = event.getCode();
        switch(code) {
            // Codes 4097 and 4098 reload data; -2010, -2004 and -2002 rebuild the tabs from the
            // manager; -2008 opens the dialog with Type.TAB_HEADER. Any other code is ignored.
            case 4097:
            case 4098:
                loadStockData();
                break;
            case -2010:
            case -2004:
            case -2002:
                rebuildTabs();
                break;
            case -2008:
                showManagerDialog(SelfManagerDialogFragment.Type.TAB_HEADER);
                break;
        }
    }

    private void trackTabClick() {
        // Sends a tracking event on each tab selection.
        EventTracker.create().builder().action("切换Tab").page("自选页面")
                .module("自选分组").send();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_container;
    }

}
