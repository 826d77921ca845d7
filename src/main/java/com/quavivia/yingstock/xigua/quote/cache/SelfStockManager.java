/*
 * Keeps one shared in-memory cache of a user's watchlist data and builds the dialogs and popups
 * that edit it. The cache holds the group list, the stock list of each group, the quote column
 * headers and a recently viewed list that is saved to a key-value store. Setters and network
 * callbacks write to the source lists. The refresh methods then rebuild the current stocks, groups
 * and tabs lists in place, so any view holding those list objects sees the new contents. Dialog
 * callbacks and the create, load and add requests post their results back through the same
 * singleton before notifying the caller's listener.
 */
package com.quavivia.yingstock.xigua.quote.cache;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.xigua.bean.SelfManagerGroupBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.helper.ToastUtil;
import com.quavivia.yingstock.xigua.helper.KvStore;
import com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog;
import com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.params.CommonParams;
import com.quavivia.yingstock.xigua.media.ClickThrottle;
import com.quavivia.yingstock.xigua.quote.adapter.SelfManagerGroupAdapter;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

/**
 * description : // 自选股缓存管理类，单例模式
 */
public class SelfStockManager {

    /**
     * Cap on the recent list. addRecentStock trims the list to 49 before inserting, so with 50
     * entries and a new code the list goes 50 → 49 → 50.
     */
    public static final int MAX_RECENT_STOCKS = 50;

    /**
     * Key name of the built-in group that holds every stock. When it is the current group,
     * getVisibleGroups also returns the two built-in entries.
     */
    public static final String ALL_GROUP_NAME = "全部";
    /**
     * Key under which recentStocks is stored in groupStocksMap, and the name of the first built-in
     * entry in allGroups.
     */
    public static final String RECENT_GROUP_NAME = "最近浏览";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile SelfStockManager instance;

    /**
     * Every available quote column. Those with isHadAdd set are copied into addedTabHeaders by
     * refreshAddedTabs.
     */
    private List<SelfStockListTabHeaderBean> allTabHeaders = new ArrayList<>();
    /**
     * The user-chosen columns that refreshTabs appends after the two fixed columns.
     */
    private List<SelfStockListTabHeaderBean> addedTabHeaders = new ArrayList<>();

    /**
     * Non-null only between show and dismiss. The dismiss listener resets it, which is how
     * showStockPopup refuses to open a second popup.
     */
    private PopupWindow stockPopup;

    /**
     * Always starts with the recent entry, then the all entry, then the custom groups. It is
     * rebuilt only by setGroups.
     */
    private List<SelfManagerGroupBean> allGroups = new ArrayList<>();
    /**
     * Server-provided groups only. The same bean objects also sit in allGroups, so a checked flag
     * set through one list shows in the other.
     */
    private List<SelfManagerGroupBean> customGroups = new ArrayList<>();
    /**
     * Group name to stock list. putGroupStocks stores the given list object itself, so later edits
     * to that object change the cache.
     */
    private Map<String, List<SelfStockVo>> groupStocksMap = new HashMap<>();

    /**
     * View-facing snapshot of the current group's stocks. It is cleared and refilled in place,
     * never replaced, so held references stay valid.
     */
    private List<SelfStockVo> currentStocks = new ArrayList<>();
    /**
     * Snapshot of the custom groups only, rebuilt in place by refreshGroups.
     */
    private List<SelfManagerGroupBean> currentGroups = new ArrayList<>();
    /**
     * Snapshot of the fixed columns plus the added columns, rebuilt in place by refreshTabs.
     */
    private List<SelfStockListTabHeaderBean> displayedTabs = new ArrayList<>();

    /**
     * Null until a group is selected. While it is null, getGroupStocks finds no entry and
     * refreshStocks yields an empty list.
     */
    private String currentGroup;
    /**
     * Only selectGroup resets this internally. Any other change comes from callers through
     * setDirty.
     */
    private boolean dirty = false;
    /**
     * Newest first. It may be replaced by a truncated copy, which is why addRecentStock stores it
     * in the map again afterwards.
     */
    private List<SelfStockVo> recentStocks = new ArrayList<>();

    private SelfStockManager() {
        // Restoring here means the recent group's stocks are in groupStocksMap before any caller
        // can ask for them.
        loadRecentStocks(); // 👈 初始化时恢复缓存
    }

    public static SelfStockManager getInstance() {
        // The lock is taken only while the instance is still null. The second check inside stops
        // two racing threads from each creating one.
        if (instance == null) {
            synchronized (SelfStockManager.class) {
                if (instance == null) {
                    instance = new SelfStockManager();
                }
            }
        }
        return instance;
    }

    public void selectGroup(String group) {
        // Order matters: the flag is cleared and the group set before refreshAll, so the rebuilt
        // lists belong to the new group.
        setDirty(false);
        setCurrentGroup(group);
        refreshAll();
    }

    // 设置当前组名
    public void setCurrentGroup(String group) {
        // Only records the name. currentStocks keeps the old group's stocks until refreshStocks or
        // refreshAll runs.
        currentGroup = group;
    }

    public String getCurrentGroup() {
        return currentGroup;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public List<SelfStockListTabHeaderBean> getAllTabHeaders() {
        return allTabHeaders;
    }

    public void setAllTabHeaders(List<SelfStockListTabHeaderBean> tabs) {
        // Copies into the existing list object. A null or empty argument leaves the list empty.
        allTabHeaders.clear();
        if (!ListUtils.isEmpty(tabs)) {
            allTabHeaders.addAll(tabs);
        }
    }

    public void refreshAddedTabs() {
        // Example: with columns A (added), B (not added) and C (added), added becomes [A, C] and
        // displayedTabs becomes [代码, 名称, A, C].
        List<SelfStockListTabHeaderBean> added = new ArrayList<>();
        for (SelfStockListTabHeaderBean tab : getAllTabHeaders()) {
            if (tab.isHadAdd()) {
                added.add(tab);
            }
        }
        setAddedTabHeaders(added);
        refreshTabs();
    }

    public void setAddedTabHeaders(List<SelfStockListTabHeaderBean> tabs) {
        // Same in-place copy rule as setAllTabHeaders: null or empty clears the list.
        addedTabHeaders.clear();
        if (!ListUtils.isEmpty(tabs)) {
            addedTabHeaders.addAll(tabs);
        }
    }

    public List<SelfStockListTabHeaderBean> getAddedTabHeaders() {
        return addedTabHeaders;
    }

    private List<SelfStockListTabHeaderBean> buildDefaultTabs() {
        // New beans are created on every call, so the two fixed columns are never the added-tab
        // objects and are never flagged for deletion.
        List<SelfStockListTabHeaderBean> defaults = new ArrayList<>();
        SelfStockListTabHeaderBean codeTab = new SelfStockListTabHeaderBean();
        codeTab.setTitle("代码");
        codeTab.setCode("stockCode");
        defaults.add(codeTab);

        SelfStockListTabHeaderBean nameTab = new SelfStockListTabHeaderBean();
        nameTab.setTitle("名称");
        nameTab.setCode("stockName");
        defaults.add(nameTab);
        return defaults;
    }

    // 分组
    public void setGroups(List<SelfManagerGroupBean> groups) {
        // Both lists are cleared in place. The built-in entries are new objects each time, so any
        // checked state they had is lost.
        customGroups.clear();
        allGroups.clear();
        allGroups.add(buildRecentGroup());
        allGroups.add(buildAllGroup());

        if (!ListUtils.isEmpty(groups)) {
            customGroups.addAll(groups);
            allGroups.addAll(groups);
        }
    }

    public List<SelfManagerGroupBean> getCustomGroups() {
        return customGroups;
    }

    public List<SelfManagerGroupBean> getAllGroups() {
        return allGroups;
    }

    public List<SelfManagerGroupBean> getVisibleGroups() {
        // The returned list backs the group dialog's adapter. Outside the all group, the built-in
        // entries cannot be picked.
        if (TextUtils.equals(currentGroup, ALL_GROUP_NAME)) {
            return allGroups;
        } else {
            return customGroups;
        }
    }

    public void setGroupChecked(String group, boolean checked) {
        // Works like a radio group. Example: visible [A, B, C] with group "B" and true gives A
        // false, B true, C false. Passing false, or a name not in the list, clears every entry.
        int size = getVisibleGroups().size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(getVisibleGroups().get(i).getGroup(), group)) {
                getVisibleGroups().get(i).setChecked(checked);
            } else {
                getVisibleGroups().get(i).setChecked(false);
            }

        }
    }

    private SelfManagerGroupBean buildAllGroup() {
        // Created fresh by setGroups each time it rebuilds the list.
        SelfManagerGroupBean allGroup = new SelfManagerGroupBean();
        allGroup.setGroup(ALL_GROUP_NAME);
        return allGroup;
    }

    public boolean hasGroup(String group) {
        // Checks allGroups, so the two built-in names also count as taken. The name dialog uses
        // this to reject, for example, a new group named 全部.
        for (SelfManagerGroupBean g : getAllGroups()) {
            if (TextUtils.equals(g.getGroup(), group)) return true;
        }
        return false;
    }

    public boolean isAllGroup(String group) {
        return TextUtils.equals(group, ALL_GROUP_NAME);
    }

    // 分组股票数据
    public void putGroupStocks(String group, List<SelfStockVo> stocks) {
        // A null list may be stored. getGroupStocks turns it into an empty list when read.
        groupStocksMap.put(group, stocks);
    }

    public List<SelfStockVo> getGroupStocks(String group) {
        // A non-empty cached list comes back as the stored object itself. Otherwise a new empty
        // list is returned and not stored, so adding to it does not change the cache.
        if (groupStocksMap.containsKey(group)) {
            return ListUtils.isEmpty(groupStocksMap.get(group)) ? new ArrayList<>() : groupStocksMap.get(group);
        }
        return new ArrayList<>();
    }

    public void setMonitorForCodes(String objs, boolean isMonitor) {
        // objs is a comma-separated list of stock codes, for example "600000,000001". An empty or
        // null string does nothing.
        if (TextUtils.isEmpty(objs)) return;

        String[] objList = objs.split(",");

        for (String obj : objList) {
            // Each code is looked for in every cached group, so a stock listed in several groups
            // gets its flag changed in all of them.
            for (List<SelfStockVo> list : groupStocksMap.values()) {
                if (ListUtils.isEmpty(list)) continue;

                for (SelfStockVo vo : list) {
                    // Only stocks that already carry a monitor flag are changed. true writes 1 and
                    // false writes 0.
                    if (vo.isHadLzMonitor() && TextUtils.equals(obj, vo.getStock_code())) {
                        vo.setLz_monitor(isMonitor ? 1 : 0);
                    }
                }
            }
            // Rebuilds the current view list so it shows the changed flags.
            refreshStocks();
        }
    }

    public void refreshAll() {
        // The three rebuilds read separate sources, so their order does not affect the result.
        refreshStocks();
        refreshGroups();
        refreshTabs();
    }

    public List<SelfStockVo> getCurrentStocks() {
        return currentStocks;
    }

    public List<SelfManagerGroupBean> getCurrentGroups() {
        return currentGroups;
    }

    public List<SelfStockListTabHeaderBean> getDisplayedTabs() {
        return displayedTabs;
    }

    public void refreshStocks() {
        // Cleared first, so an unknown or empty group leaves an empty view list rather than stale
        // entries.
        currentStocks.clear();
        if (!ListUtils.isEmpty(getGroupStocks(currentGroup))) {
            for (SelfStockVo code : getGroupStocks(currentGroup)) {
                // These are the cached objects, not copies, so this also clears the checked flag
                // inside groupStocksMap.
                code.setChecked(false);
                currentStocks.add(code);
            }
        }
    }

    public void refreshGroups() {
        // Built only from custom groups. Unchecking here also unchecks the shared beans in
        // allGroups.
        currentGroups.clear();
        if (!ListUtils.isEmpty(getCustomGroups())) {
            for (SelfManagerGroupBean code : getCustomGroups()) {
                code.setChecked(false);
                currentGroups.add(code);
            }
        }
    }
    public void refreshTabs() {
        // The two fixed columns always come first. Each added tab has its delete button hidden,
        // and the flag is set on the shared tab object.
        displayedTabs.clear();
        displayedTabs.addAll(buildDefaultTabs());
        if (!ListUtils.isEmpty(getAddedTabHeaders())) {
            for (SelfStockListTabHeaderBean code : getAddedTabHeaders()) {
                code.setShowDelBtn(false);
                displayedTabs.add(code);
            }
        }
    }

    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        // Copies by Java serialization, so every element must be Serializable. Otherwise
        // writeObject throws NotSerializableException, which is an IOException.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        // The cast is unchecked. The elements come back as newly deserialized objects, not the
        // originals.
        return (List<T>) in.readObject();
    }

    public String formatField(ContractVo contract, String columnCode) {
        // Turns one quote column code into display text. A field the snapshot lacks, or a code not
        // listed, gives "--".
        DynaOuterClass.Dyna d = contract.getDyna();
        StaticCodeVo staticData = contract.getStaticCodeVo();
        // The instrument's own decimal count is used only when a previous close exists. Example: a
        // previous close of 0 falls back to 2 decimals.
        int priceNum = staticData.getPreClosePrice() != 0 ? staticData.getPriceNum() : 2;
        switch (columnCode) {
            case "LastPrice":
                // Gold prices keep the instrument's decimal count. Every other contract is shown
                // with 2 decimals.
                if (contract.isGold()) {
                    return FormatParser.round2StringNotZero(d.getLastPrice(), staticData.getPriceNum());
                } else {
                    return FormatParser.round2StringNotZero(d.getLastPrice(), 2);
                }
            case "ClosePrice":
                // Indexes, sector indexes and stocks show the previous close with 2 decimals.
                // Other contracts use the instrument's decimal count.
                return contract.isIndexOrBKIndex() || contract.isStock() ? FormatParser.round2StringNotZero(staticData.getPreClosePrice(), 2) : FormatParser.round2StringNotZero(staticData.getPreClosePrice(), staticData.getPriceNum());
            case "Increment":
                // For gold, the base is the previous settlement price when it is non-zero,
                // otherwise the previous close. Example: last 10.5 over base 10 gives (0.5 / 10) ×
                // 100 = 5, formatted with 2 decimals.
                if (contract.isGold()) {
                    if (staticData.getPreSettlementPrice() == 0) {
                        return FormatParser.parse2StringWithPercent((d.getLastPrice() - staticData.getPreClosePrice()) / staticData.getPreClosePrice() * 100, 2, true);
                    } else {
                        return FormatParser.parse2StringWithPercent((d.getLastPrice() - staticData.getPreSettlementPrice()) / staticData.getPreSettlementPrice() * 100, 2, true);
                    }
                } else {
                    // For non-gold contracts, a zero previous close gives 0 instead of a division.
                    return FormatParser.parse2StringWithPercent(staticData.getPreClosePrice() == 0 ? 0 : (d.getLastPrice() - staticData.getPreClosePrice()) / staticData.getPreClosePrice() * 100, 2, true);
                }
            case "IncrementAmount":
                // Absolute change, using the same base choice as the percentage above. Gold keeps
                // the instrument's decimals; other contracts use 2.
                if (contract.isGold()) {
                    if (staticData.getPreSettlementPrice() == 0) {
                        return FormatParser.round2String(d.getLastPrice() - staticData.getPreClosePrice(), staticData.getPriceNum(), true);
                    } else {
                        return FormatParser.round2String(d.getLastPrice() - staticData.getPreSettlementPrice(), staticData.getPriceNum(), true);
                    }
                } else {
                    return FormatParser.round2String((d.getLastPrice() - staticData.getPreClosePrice()), 2, true);
                }
            case "HighestPrice":
                // Stocks use 2 decimals. Other contracts use priceNum, which falls back to 2 when
                // there is no previous close.
                return d.hasHighestPrice() ? (contract.isStock() ? FormatParser.round2StringNotZero(d.getHighestPrice(), 2) : FormatParser.round2StringNotZero(d.getHighestPrice(), priceNum)) : "--";
            case "AveragePrice":
                return d.hasAveragePrice() ? FormatParser.round2StringNotZero(d.getAveragePrice(), 2) : "--";
            case "LowestPrice":
                return d.hasLowestPrice() ? (contract.isStock() ? FormatParser.round2StringNotZero(d.getLowestPrice(), 2) : FormatParser.round2StringNotZero(d.getLowestPrice(), priceNum)) : "--";
            case "Volume":
                // For indexes and stocks, the volume is divided by 100 and shown with the 手 unit.
                // Example: 250000 becomes 2500 before formatting. Other contracts show the raw
                // volume.
                return d.hasVolume() ? ((contract.isIndexOrBKIndex() || contract.isStock()) ? FormatParser.round2StringWithChinese(d.getVolume() / 100, 2) + "手" : FormatParser.round2StringNotZero(d.getVolume(), 2)) : "--";
            case "TickCount":
                return d.hasTickCount() ? d.getTickCount() + "" : "--";
            case "Amount":
                return d.hasAmount() ? FormatParser.round2StringWithChinese(d.getAmount(), 2) : "--";
            case "TurnoverRate":
                // The rate is stored as a fraction. Example: 0.0345 × 100 shows as 3.45 with a
                // percent sign.
                return d.hasTurnoverRate() ? FormatParser.parse2StringWithPercent(d.getTurnoverRate() * 100, 2, false) : "--";
            case "Commitee":
                return d.hasCommittee() ? FormatParser.parse2StringWithPercent(d.getCommittee() * 100, 2, false) : "--";
            case "Ratio":
                return d.hasRatio() ? FormatParser.round2String(d.getRatio(), 2) : "--";
            case "LastTradeVol":
                // Unlike Volume, this is divided by 100 and suffixed with 手 for every contract
                // type.
                return d.hasLastTradeVol() ? FormatParser.round2StringWithChinese(d.getLastTradeVol() / 100, 2) + "手" : "--";
            case "TotVal":
                return d.hasTotVal() ? FormatParser.round2StringWithChinese(d.getTotVal(), 2) : "--";
            case "CirVal":
                return d.hasCirVal() ? FormatParser.round2StringWithChinese(d.getCirVal(), 2) : "--";
            case "PERatio":
                return d.hasPERatio() ? FormatParser.round2String(d.getPERatio(), 2) : "--";
            case "LimitUp":
                return d.hasLimitUp() ? FormatParser.round2String(d.getLimitUp(), 2) : "--";
            case "LimitDown":
                return d.hasLimitDown() ? FormatParser.round2String(d.getLimitDown(), 2) : "--";
            case "PES":
                return d.hasPES() ? FormatParser.round2String(d.getPES(), 2) : "--";
            case "WP":
                return d.hasWP() ? FormatParser.round2StringWithChinese(d.getWP(), 2) : "--";
            case "SA":
                if (d.hasSA()) {
                    if (contract.isIndexOrBKIndex()) {
                        // For indexes that report 0, the amplitude is computed as (high − low) /
                        // previous close × 100. Example: high 3050, low 2990 and close 3000 give
                        // 60 / 3000 × 100 = 2.
                        if (d.getSA() == 0) {
                            return FormatParser.parse2StringWithPercent(staticData.getPreClosePrice() == 0 ? 0 : (d.getHighestPrice() - d.getLowestPrice()) / staticData.getPreClosePrice() * 100, 2, false);
                        } else {
                            return FormatParser.parse2StringWithPercent(d.getSA() * 100, 2, false);
                        }
                    } else {
                        return FormatParser.parse2StringWithPercent(d.getSA() * 100, 2, false);
                    }
                } else {
                    return "--";
                }

            case "NAV":
                return d.hasNAV() ? FormatParser.round2String(d.getNAV(), 2) : "--";
            case "YearUpDown":
                return d.hasYearUpDown() ? FormatParser.parse2StringWithPercent(d.getYearUpDown() * 100, 2, false) : "--";
            case "NP":
                return d.hasNP() ? FormatParser.round2StringWithChinese(d.getNP(), 2) : "--";
            case "CirStock":
                // The stored share count is multiplied by 10000 before Chinese-unit formatting.
                // Example: 1.5 becomes 15000.
                return d.hasCirStock() ? FormatParser.round2StringWithChinese(d.getCirStock() * 10000, 2) : "--";
            case "TotStock":
                return d.hasTotStock() ? FormatParser.round2StringWithChinese(d.getTotStock() * 10000, 2) : "--";

        }
        // Reached only by column codes not listed in the switch.
        return "--";
    }

    public void showUpdateGroupDialog(Context context, FragmentManager supportFragmentManager, DepartmentStockEvents.OnGroupChangeListener listener) {
        // Returns early while the dialog is showing, so repeated taps do not stack dialogs.
        if (groupDialog != null && groupDialog.getDialog() != null && groupDialog.getDialog().isShowing()) {
            return;
        }
        // Pre-checks the current group so the list opens with it selected. The confirm handler
        // later reads this checked state.
        SelfStockManager.getInstance().setGroupChecked(SelfStockManager.getInstance().getCurrentGroup(),true);
        groupDialog = XGCommonBottomFragmentDialog.Builder.init()
                .setContentView(buildUpdateGroupView(context, supportFragmentManager, listener))
                .create();
        // Not cancelable, so only the close icon or the confirm button dismisses it. Both paths
        // clear groupDialog.
        groupDialog.setCancelable(false);
        groupDialog.show(supportFragmentManager, "updateGroup");
        trackEvent("展示弹窗");
    }

    // 底层布局
    private View buildUpdateGroupView(Context context, FragmentManager fm, DepartmentStockEvents.OnGroupChangeListener listener) {
        // Inflated with no parent because the bottom dialog supplies the container.
        View view_update_group = LayoutInflater.from(context).inflate(R.layout.layout_self_manager_update_group_list, null);
        ImageView iv_close = view_update_group.findViewById(R.id.iv_close);
        TextView tv_create_group = view_update_group.findViewById(R.id.tv_create_group);
        RecyclerView rv_group_list = view_update_group.findViewById(R.id.rv_stock_group_list);
        TextView tv_confirm = view_update_group.findViewById(R.id.tv_confirm);
        // The adapter gets the visible list object itself, so in-place rebuilds of that list
        // change what it holds.
        SelfManagerGroupAdapter adapter = new SelfManagerGroupAdapter(context, getVisibleGroups());
        iv_close.setOnClickListener(v -> {
            // The field is nulled after dismissing, so the next showUpdateGroupDialog call is not
            // blocked by its guard.
            groupDialog.dismiss();
            groupDialog = null;
            trackEvent("收起弹窗");
        });
        //添加新分组
        tv_create_group.setOnClickListener(v -> {
            // Drops taps that come too quickly after the previous one, so the name dialog and its
            // request are not started twice.
            if (ClickThrottle.isRapidClick()) return;
            showCreateGroupDialog(context, fm, true, groupName -> {
                // 处理新建组逻辑
                createGroup(groupName, groupDialog, new DepartmentStockEvents.OnDeleteResultListener() {
                    @Override
                    public void onCreateResult(boolean isSuccess) {
                        if (isSuccess) {
                            // A successful create rebuilds the lists and unchecks the custom
                            // groups, so the current group is checked again before the adapter is
                            // reloaded.
                            getInstance().setGroupChecked(SelfStockManager.getInstance().getCurrentGroup(),true);
                            adapter.setItems(getInstance().getVisibleGroups());
                            trackEvent("新建分组成功");
                        }
                    }
                });
            });
            trackEvent("新建分组");
        });

        // 提交修改（完成弹窗）
        tv_confirm.setOnClickListener(v -> {
            // 处理提交逻辑
            if (listener != null) {
                String oldGroup = "";
                // Takes the first checked entry in allGroups. If nothing is checked, it stays an
                // empty string.
                for (SelfManagerGroupBean groupBean : getInstance().getAllGroups()) {
                   if (groupBean.isChecked()) {
                       oldGroup = groupBean.getGroup();
                       break;
                   }
                }
                String newGroup = getInstance().getCurrentGroup();
                // When the checked group and the current group match, a toast is shown and the
                // dialog stays open. The listener gets the current group first and the checked
                // group second.
                if (TextUtils.equals(newGroup,oldGroup)){
                    ToastUtil.showShort("当前分组未修改");
                    return;
                }
                listener.onGroupChanged(newGroup, oldGroup);
            }
            // With no listener the comparison is skipped and the dialog just closes.
            trackEvent("提交");

            trackEvent("收起弹窗");
            groupDialog.dismiss();
            groupDialog = null;
        });
        // 设置 RecyclerView 显示
        rv_group_list.setLayoutManager(new LinearLayoutManager(context));
        // Draws a 2pt divider after every row, including the last.
        rv_group_list.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create()
                .size(AutoSizeUtils.pt2px(context,2))
                .color(context.getResources().getColor(R.color.color_f0f0f0))
                .setShowLastDivider(true)
                .build());
        rv_group_list.setAdapter(adapter);

        return view_update_group;
    }

    public void showCreateGroupDialog(Context context, FragmentManager fm, boolean isTitleCreate, DepartmentStockEvents.GroupCreateListener listener) {
        // Same guard as the group dialog: a second call while the name dialog is showing does
        // nothing.
        if (groupNameDialog != null && groupNameDialog.getDialog() != null && groupNameDialog.getDialog().isShowing()) {
            return;
        }

        View candidateView2 = LayoutInflater.from(context).inflate(R.layout.dialog_stock_group_name_input_layout, null);
        EditText et_stock_group_name = candidateView2.findViewById(R.id.et_stock_group_name);

        // The callback names are the reverse of the button labels. onConfirm runs for the 取消
        // button and only closes. onCancel runs for the 确定 button and holds the validation.
        groupNameDialog = XGCommonFragmentDialog.Builder.init()
                .setTitle(isTitleCreate ? "请输入分组名称" : "分组重命名")
                .setDescriptionView(candidateView2)
                .setConfirmBtnWord("取消")
                .setCancelBtnWord("确定")
                .setCallBack(new XGCommonFragmentDialog.ButtonCallback() {
                    @Override
                    public void onConfirm(XGCommonFragmentDialog dialog) {
                        super.onConfirm(dialog);
                        // Clears the field so a later call is not blocked by the guard.
                        groupNameDialog = null;
                    }

                    @Override
                    public void onCancel(XGCommonFragmentDialog dialog) {
                        // Checks run in this order on the trimmed text: not empty, at most 8
                        // characters, and not an existing name. Each failure returns before
                        // super.onCancel, so the dialog stays open for correction.
                        String str_group_name = et_stock_group_name.getText().toString().trim();
                        if (TextUtils.isEmpty(str_group_name)) {
                            ToastUtil.showShort("组名不能为空!");
                            return;
                        }
                        // length counts UTF-16 units. Eight Chinese characters pass and a ninth is
                        // rejected.
                        if (str_group_name.length() > 8) {
                            ToastUtil.showShort("最多8个汉字!");
                            return;
                        }
                        if (getInstance().hasGroup(str_group_name)) {
                            ToastUtil.showShort("组名不能重复!");
                            return;
                        }
                        if (listener != null) {
                            // Only a name that passed every check reaches the listener.
                            listener.onRequestCrateNewGroup(str_group_name);
                        }
                        super.onCancel(dialog);
                        groupNameDialog = null;
                    }
                })
                .create();
        // Not cancelable, so the dialog closes only through its two buttons.
        groupNameDialog.setCancelable(false);
        groupNameDialog.show(fm, "crateGroupName");
    }

    // 弹窗对象
    private XGCommonBottomFragmentDialog groupDialog;
    /**
     * Like groupDialog above, this is set when shown and cleared on each dismiss path, and the
     * show method's guard checks it.
     */
    private XGCommonFragmentDialog groupNameDialog;

    // 股票长按弹窗：置顶、删除自选股、诊股、编辑分组
    public void showStockPopup(Context context, View anchor, SelfStockVo stock, DepartmentStockEvents.ItemClickListener listener) {
        // Returns early while the popup is open, because the field is reset only by the dismiss
        // listener.
        if (stockPopup != null && stockPopup.isShowing()) return;

        View popupView = LayoutInflater.from(context).inflate(R.layout.popupwindow_long_press_stock_select, null);

        TextView tv_move_top = popupView.findViewById(R.id.tv_move_top);
        View view_move_top = popupView.findViewById(R.id.view_move_top);
        TextView tv_del_stock = popupView.findViewById(R.id.tv_del_stock);
        View view_del_stock = popupView.findViewById(R.id.view_del_stock);
        TextView tv_diagnose_stock = popupView.findViewById(R.id.tv_diagnose_stock);
        View view_diagnose_stock = popupView.findViewById(R.id.view_diagnose_stock);
        TextView tv_bianji_group = popupView.findViewById(R.id.tv_bianji_group);

        tv_move_top.setOnClickListener(v -> {
            // Each action hands the long-pressed stock to the listener, then dismisses. Dismissing
            // also clears stockPopup.
            listener.onStockTop(stock);
            stockPopup.dismiss();
        });

        tv_del_stock.setOnClickListener(v -> {
            listener.onStockDelete(stock);
            stockPopup.dismiss();
        });

        tv_diagnose_stock.setOnClickListener(v -> {
            listener.onStockClick(stock);
            stockPopup.dismiss();
        });

        tv_bianji_group.setOnClickListener(v -> {
            listener.onStockEdit(stock);
            stockPopup.dismiss();
        });

        // 可根据条件隐藏按钮
        if (stock.getContractVO().isGold() || stock.getContractVO().isIndexOrBKIndex()) {
            tv_diagnose_stock.setVisibility(View.GONE);
            view_diagnose_stock.setVisibility(View.GONE);
        } else {
            tv_diagnose_stock.setVisibility(View.VISIBLE);
            view_diagnose_stock.setVisibility(View.VISIBLE);
        }

        stockPopup = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        stockPopup.setOutsideTouchable(true);
        stockPopup.setFocusable(true);
        // A background drawable is set so the outside-touch and back-key dismissal work on the
        // platform's PopupWindow.
        stockPopup.setBackgroundDrawable(new ColorDrawable());
        // Clipping is off, so the popup may be drawn partly outside the screen bounds.
        stockPopup.setClippingEnabled(false);
        stockPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stockPopup = null;
            }
        });
        // Places the popup above the anchor rather than below it. Example: if 72pt converts to
        // 144px and the anchor is 100px tall, the y offset is −244, which puts the popup's top
        // 144px above the anchor's top. It is also shifted 30pt to the right.
        stockPopup.showAsDropDown(anchor, AutoSizeUtils.pt2px(context, 30), -(anchor.getHeight() + AutoSizeUtils.pt2px(context, 72)));
    }

    // 新建分组请求接口
    public void createGroup(String groupName, LifecycleOwner owner, DepartmentStockEvents.OnDeleteResultListener listener) {
        // Shared request parameters plus the new group name. The request runs on the io scheduler
        // and delivers results on the main thread.
        Map<String, String> paramsMap = CommonParams.buildCommonParams();
        paramsMap.put("group", groupName);

        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getBaseUrl())
                .addGroup(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<HttpResultVo<List<SelfManagerGroupBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfManagerGroupBean>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request error only a toast is shown, and the listener is not
                        // called.
                        ToastUtil.showShort("创建分组请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResult(HttpResultVo<List<SelfManagerGroupBean>> result) {
                        // Shows the server's message when there is one. Otherwise it shows a
                        // default text chosen by the result code, where 0 means success.
                        String msg = TextUtils.isEmpty(result.getMessage()) ? (result.getCode() == 0 ? "创建成功" : "创建失败") : result.getMessage();
                        ToastUtil.showShort(msg);
                        if (result.getCode() == 0) {
                            // The server's full group list replaces the cache, the custom-group
                            // snapshot is rebuilt, and then the listener and bus event -2002 fire
                            // in that order.
                            SelfStockManager.getInstance().setGroups(result.getResult());
                            SelfStockManager.getInstance().refreshGroups();
                            listener.onCreateResult(true); // 成功回调
                            CommonEvent event = new CommonEvent(-2002);
                            RxBus.getInstance().post(event);
                        } else {
                            listener.onCreateResult(false); // 失败回调
                        }
                    }
                });
    }

    /**
     * Fetches one group's stocks. Success, error or a non-zero code each report back through
     * onLoadResult.
     */
    public void loadGroupStocks(
            String groupName,
            LifecycleOwner owner,
            DepartmentStockEvents.OnDeleteResultListener listener) {

        Map<String, String> paramsMap = CommonParams.buildCommonParams();
        paramsMap.put("group", groupName);

        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getBaseUrl())
                .listStocksInGroup(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onLoadResult(false);
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                        // A null result or a non-zero code reports failure and leaves the cache as
                        // it was.
                        if (result == null || result.getCode() != 0) {
                            listener.onLoadResult(false);
                            return;
                        }
                        SelfStockManager.getInstance().putGroupStocks(groupName, result.getResult());
                        // Rebuilds the view list, which only changes what is shown when groupName
                        // is the current group.
                        SelfStockManager.getInstance().refreshStocks();
                        listener.onLoadResult(true);
                    }
                });
    }

    /**
     * Sends the codes in codesOfAdded as the targets parameter to be added to groupName. The
     * group's updated stock list comes back in the result.
     */
    public void addStocksToGroup(
            String groupName,
            String codesOfAdded,
            LifecycleOwner owner,
            DepartmentStockEvents.OnDeleteResultListener listener) {

        Map<String, String> paramsMap = CommonParams.buildCommonParams();
        paramsMap.put("group", groupName);
        paramsMap.put("targets", codesOfAdded);

        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getBaseUrl())
                .addStockToGroup(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onAddResult(false);
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                        // On success, the server's list replaces the group's cached stocks, but
                        // currentStocks is not rebuilt. Request errors report a failure.
                        if (result.getCode() == 0) {
                            SelfStockManager.getInstance().putGroupStocks(groupName, result.getResult());
                            listener.onAddResult(true); // 添加成功后回调通知
                        } else {
                            listener.onAddResult(false);
                        }
                    }
                });
    }

    private void trackEvent(String eventLabel) {
        // Every step of the group-change flow shares this event name. Only the label tells the
        // steps apart.
        LegacyEventBuilder.create()
                .setEventName("optional_edit_changegroup")
                .setEventLabel(eventLabel)
                .track();
    }

    private SelfManagerGroupBean buildRecentGroup() {
        // Created fresh by setGroups and kept at index 0 of allGroups.
        SelfManagerGroupBean recentGroup = new SelfManagerGroupBean();
        recentGroup.setGroup(RECENT_GROUP_NAME);
        return recentGroup;
    }

    // 添加新记录：头部插入 + 去重 + 截断
    public void addRecentStock(ContractVo vo) {
        // A null contract changes nothing and posts no event.
        if (vo == null) {
            return;
        }

        // 从 recentStocks 中移除相同 obj 的对象（避免重复）
        if (!recentStocks.isEmpty()) {
            // Iterator.remove is used so entries can be dropped during the loop without a
            // ConcurrentModificationException. Every entry with the same code is removed.
            Iterator<SelfStockVo> iterator = recentStocks.iterator();
            while (iterator.hasNext()) {
                SelfStockVo item = iterator.next();
                if (TextUtils.equals(item.getContractVO().getObj(), vo.getObj())) {
                    iterator.remove();
                }
            }
        }

        // 截断列表保留最大数量
        if (recentStocks.size() > MAX_RECENT_STOCKS - 1) {
            // Keeps the 49 newest entries, so the insert below brings the list to at most 50. The
            // copy makes it a list of its own rather than a view of the old one.
            recentStocks = new ArrayList<>(recentStocks.subList(0, MAX_RECENT_STOCKS - 1));
        }

        // 插入到表头
        recentStocks.add(0, SelfStockVo.getSelfStockVo(vo));

        // Stored again because truncation may have swapped in a new list object.
        putGroupStocks(RECENT_GROUP_NAME, recentStocks);
        // 保存缓存
        saveRecentStocks();

        // Event -3001 is posted only after the cache has been saved.
        CommonEvent event = new CommonEvent(-3001);
        RxBus.getInstance().post(event);
    }

    // 保存数据
    private void saveRecentStocks() {
        // The whole list is written as JSON under the single key, replacing the previous value.
        String json = JsonUtils.toJson(recentStocks);
        KvStore.putString(getCacheKey(), json);
    }

    // 从缓存中加载
    private void loadRecentStocks() {
        String json = KvStore.getString(getCacheKey());
        // A missing value or a parse failure leaves the list empty. Loading does not apply
        // MAX_RECENT_STOCKS.
        if (!TextUtils.isEmpty(json)) {
            try {
                Type type = new TypeToken<List<SelfStockVo>>() {
                }.getType();
                List<SelfStockVo> list = JsonUtils.fromJson(json, type);
                if (!ListUtils.isEmpty(list)) {
                    recentStocks.addAll(list);
                    putGroupStocks(RECENT_GROUP_NAME, recentStocks);

                }
            } catch (Exception ignored) {
            }
        }
    }


    private String getCacheKey() {
        // Fixed key shared by the save and load methods.
        return "recently_viewed_cache";
    }
}
