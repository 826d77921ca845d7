/*
 * Keeps the watch-list state behind one process-wide instance: the group list, each group's stock
 * list cached by group name, the current group and an edit flag. Network calls for creating a
 * group, loading a group's stocks and adding stocks write their results into these caches, and the
 * refresh methods copy the current slice into the displayed lists that adapters read. The
 * group-change bottom sheet, the name-input dialog and the long-press popup read and change the
 * shared checked flags, then report the user's choice through listener callbacks. Quote fields are
 * turned into display strings and text colours by field key, with "--" when a value is absent.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.xigua.bean.SelfManagerGroupBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.config.QuoteConfig;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog;
import com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog;
import com.quavivia.yingstock.xigua.params.CommonParams;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.helper.ToastUtil;
import com.quavivia.yingstock.xigua.media.ClickThrottle;
import com.quavivia.yingstock.xigua.quote.adapter.SelfManagerGroupAdapter;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.ListUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

/**
 * 自选股分组管理器
 */
public class SelfStockGroupManager {
    /**
     * Name of the synthetic group that is always put first in allGroups; isAllGroup and
     * getVisibleGroups compare against it.
     */
    public static final String ALL_GROUP = "全部";
    /**
     * Created lazily by getInstance; every caller shares this one object and so the same caches
     * and flags.
     */
    private static SelfStockGroupManager instance;

    /**
     * Group whose stocks refreshDisplayedStocks shows; it is null until exitEditMode sets it, and
     * getStocks(null) then yields an empty list.
     */
    private String currentGroup;
    // 编辑状态
    private boolean editing;
    /**
     * Column headers for the stock list; createTabHeaders builds the two fixed columns.
     */
    private List<SelfStockListTabHeaderBean> tabHeaders = new ArrayList<>();
    private List<SelfStockListTabHeaderBean> tabHeaderCache = new ArrayList<>();

    /**
     * Groups as returned by the server, without the synthetic "全部" entry.
     */
    private List<SelfManagerGroupBean> groups = new ArrayList<>();
    /**
     * Same bean objects as groups with the "全部" entry prepended, so a checked flag set through one
     * list is seen through the other.
     */
    private List<SelfManagerGroupBean> allGroups = new ArrayList<>();
    /**
     * Stock lists cached per group name; getStocks returns the stored list object itself, so
     * changes made to it by callers land in the cache.
     */
    private Map<String, List<SelfStockVo>> stocksByGroup = new HashMap<>();

    /**
     * Displayed lists are cleared and refilled in place, never replaced, so adapters holding these
     * references see each refresh.
     */
    private List<SelfStockVo> displayedStocks = new ArrayList<>();
    private List<SelfManagerGroupBean> displayedGroups = new ArrayList<>();
    private List<SelfStockListTabHeaderBean> displayedTabHeaders = new ArrayList<>();

    private SelfStockGroupManager() {
        editing = false;
    }

    /**
     * Double-checked creation under the class monitor, so concurrent first calls still end up
     * sharing one instance.
     */
    public static SelfStockGroupManager getInstance() {
        if (instance == null) {
            synchronized (SelfStockGroupManager.class) {
                if (instance == null) {
                    instance = new SelfStockGroupManager();
                }
            }
        }
        return instance;
    }


    public String getCurrentGroup() {
        return currentGroup;
    }
    /**
     * @return 当前编辑状态：true 编辑中 false 非编辑中
     */
    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * 退出编辑模式
     *
     * @param currentGroup 当前分组名
     */
    public void exitEditMode(String currentGroup) {
        // Records the group chosen while editing before leaving edit mode; refreshDisplayedStocks
        // reads this value afterwards.
        this.currentGroup = currentGroup;
        setEditing(false);
    }


    /**
     * Builds the two fixed columns, stock code then stock name, each with a display title and a
     * field code.
     */
    private List<SelfStockListTabHeaderBean> createTabHeaders() {
        List<SelfStockListTabHeaderBean> selectTabHeader = new ArrayList<>();
        //代码
        SelfStockListTabHeaderBean tabHeaderBeanStockCode = new SelfStockListTabHeaderBean();
        tabHeaderBeanStockCode.setTitle("代码");
        tabHeaderBeanStockCode.setCode("stockCode");
        selectTabHeader.add(tabHeaderBeanStockCode);

        //股票名称
        SelfStockListTabHeaderBean tabHeaderBeanStockName = new SelfStockListTabHeaderBean();
        tabHeaderBeanStockName.setTitle("名称");
        tabHeaderBeanStockName.setCode("stockName");
        selectTabHeader.add(tabHeaderBeanStockName);

        return selectTabHeader;
    }

    /**
     * Replaces both group lists in place; allGroups always starts with a fresh "全部" bean even when
     * the server list is null or empty, so it never has fewer than one entry.
     */
    public void setGroupList(List<SelfManagerGroupBean> groups) {
        this.groups.clear();
        this.allGroups.clear();
        this.allGroups.add(createAllGroup());
        if (!ListUtils.isEmpty(groups)) {
            this.groups.addAll(groups);
            this.allGroups.addAll(groups);
        }
    }


    public List<SelfManagerGroupBean> getGroups() {
        return groups;
    }

    public List<SelfManagerGroupBean> getAllGroups() {
        return allGroups;
    }

    /**
     * The "全部" entry is offered only while the current group is "全部"; otherwise only the server
     * groups are shown.
     */
    public List<SelfManagerGroupBean> getVisibleGroups() {
        if (TextUtils.equals(currentGroup, ALL_GROUP)) {
            return allGroups;
        }
        return groups;
    }

    /**
     * Works like a radio selection over the visible list: every group whose name equals now gets
     * isCheck and every other one is unchecked, so with duplicate names all matches are marked.
     */
    public void setGroupChecked(String now, boolean isCheck) {
        int count = getVisibleGroups().size();
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(getVisibleGroups().get(i).getGroup(), now)) {
                getVisibleGroups().get(i).setChecked(isCheck);
            } else {
                getVisibleGroups().get(i).setChecked(false);
            }
        }
    }

    private SelfManagerGroupBean createAllGroup() {
        SelfManagerGroupBean groupBean = new SelfManagerGroupBean();
        groupBean.setGroup(ALL_GROUP);
        return groupBean;
    }

    /**
     * Searches allGroups, so "全部" counts as existing and the name-input dialog refuses it as a new
     * group name.
     */
    public boolean hasGroup(String groupName) {
        for (SelfManagerGroupBean groupBean : getAllGroups()) {
            if (TextUtils.equals(groupBean.getGroup(), groupName)) {
                return true;
            }
        }
        return false;
    }

    public boolean isAllGroup(String groupName) {
        return TextUtils.equals(groupName, ALL_GROUP);
    }

    /**
     * Stores the list reference as given, replacing any earlier list for that name; a null list is
     * stored too and read back as empty.
     */
    public void putStocks(String groupName, List<SelfStockVo> stocks) {
        stocksByGroup.put(groupName, stocks);
    }

    public List<SelfStockVo> getStocks(String groupName) {
        if (stocksByGroup.containsKey(groupName)) {
            // A missing key, a null list or an empty list gives a new empty list that is not
            // cached, so adding to it does not change stocksByGroup.
            return ListUtils.isEmpty(stocksByGroup.get(groupName)) ? new ArrayList<>() : stocksByGroup.get(groupName);
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * 修改股票的开关
     */
    public void updateMonitorStatus(String code,boolean monitor){
        // code may hold several stock codes separated by commas, e.g. "600000,000001" sets the
        // flag on both.
        if (TextUtils.isEmpty(code)) return;
        String[] split = code.split(",");
        for (String url : split) {
            Set<String> keySet = stocksByGroup.keySet();
            for (String key : keySet) {
                List<SelfStockVo> stocks = stocksByGroup.get(key);
                if (!ListUtils.isEmpty(stocks)) {
                    for (SelfStockVo stockVo : stocks) {
                        // Only stocks that already carry a monitor flag are changed, and every
                        // group list holding the code is updated, since one stock can sit in
                        // several groups.
                        if (stockVo.isHadLzMonitor()&&TextUtils.equals(url,stockVo.getStock_code())){
                            stockVo.setLz_monitor(monitor?1:0); //设置开关
                        }
                    }
                }
            }
            // Rebuilds the displayed list from the current group after each code, which also
            // clears every displayed stock's checked flag.
            refreshDisplayedStocks();
        }
    }


    public List<SelfStockVo> getDisplayedStocks() {
        return displayedStocks;
    }

    public List<SelfManagerGroupBean> getDisplayedGroups() {
        return displayedGroups;
    }

    public List<SelfStockListTabHeaderBean> getDisplayedTabHeaders() {
        return displayedTabHeaders;
    }

    /**
     * Copies the current group's cached stocks into displayedStocks and clears their checked
     * flags; the displayed entries are the cached objects, not copies.
     */
    public void refreshDisplayedStocks() {
        displayedStocks.clear();
        if (!ListUtils.isEmpty(getStocks(currentGroup))) {
            for (SelfStockVo groupBean : getStocks(currentGroup)) {
                groupBean.setChecked(false);
                displayedStocks.add(groupBean);
            }
        }
    }

    /**
     * Rebuilds displayedGroups from the server groups only, never from "全部", and unchecks each one
     * on the way.
     */
    public void refreshDisplayedGroups() {
        displayedGroups.clear();
        if (!ListUtils.isEmpty(getGroups())) {
            for (SelfManagerGroupBean groupBean : getGroups()) {
                groupBean.setChecked(false);
                displayedGroups.add(groupBean);
            }

        }
    }

    /**
     * deepcopy
     */
    public static <T> List<T> deepCopy(List<T> objects) throws IOException, ClassNotFoundException {
        // Copies by writing the whole list to an in-memory Java serialization stream and reading
        // it back, so every element and everything it references must be Serializable or
        // writeObject throws.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
        objectOutputStream.writeObject(objects);

        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
        // readObject returns Object, so the cast to List<T> is unchecked; the result holds new
        // objects, not the originals.
        return (List<T>) objectInputStream.readObject();
    }



    /**
     * Maps a quote field key to its display string from the contract's dynamic and static data;
     * name must not be null because switching on a null string throws. An unknown key gives "--",
     * and missing dyna or static data gives "".
     */
    public String formatQuoteValue(SelectStockVo selectStockVo, ContractVo model, String name) {
        DynaOuterClass.Dyna dyna = model.getDyna();
        StaticCodeVo staticCodeVo = model.getStaticCodeVo();

        if (dyna == null || staticCodeVo == null) return "";

        // Decimal places for high and low prices of non-stocks: 2 when the previous close is 0,
        // otherwise the contract's own price precision.
        int prication = staticCodeVo == null || staticCodeVo.getPreClosePrice() == 0 ? 2 : staticCodeVo.getPriceNum();

        switch (name) {
            case "LastPrice":
                // 最新价
                return model.isGold() ? FormatParser.round2StringNotZero(dyna.getLastPrice(), staticCodeVo.getPriceNum()) : FormatParser.round2StringNotZero(dyna.getLastPrice(), 2);
            case "Increment":
                // 涨跌 每日收盘后清算价替换前收
                if (model.isGold()) {
                    // For gold, the change is measured from the previous settlement price and
                    // falls back to the previous close only when settlement is 0.
                    double value = staticCodeVo.getPreSettlementPrice() == 0 ? dyna.getLastPrice() - staticCodeVo.getPreClosePrice() :
                            dyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();

                    double preClosePrice = staticCodeVo.getPreSettlementPrice() == 0 ? staticCodeVo.getPreClosePrice() :
                            staticCodeVo.getPreSettlementPrice();
                    // Percent change: with last 404 and settlement 400, (404 - 400) / 400 * 100 =
                    // 1, formatted to two decimals; a zero base gives "--" instead of dividing by
                    // zero.
                    return preClosePrice == 0 ? "--" : FormatParser.parse2StringWithPercent(value / preClosePrice * 100, 2, true);
                } else {
                    return staticCodeVo.getPreClosePrice() == 0 ? "--" : FormatParser.parse2StringWithPercent((dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) /
                            staticCodeVo.getPreClosePrice() * 100, 2, true);
                }
            case "IncrementAmount":
                // 涨跌 每日收盘后清算价替换前收
                if (model.isGold()) {
                    double value = staticCodeVo.getPreSettlementPrice() == 0 ? dyna.getLastPrice() - staticCodeVo.getPreClosePrice() :
                            dyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();

                    // Absolute change uses the same base as the percent case, at the contract's
                    // price precision for gold and two decimals otherwise.
                    return FormatParser.round2String(value,
                            staticCodeVo.getPriceNum(), true);
                } else {
                    return FormatParser.round2String(dyna.getLastPrice() - staticCodeVo.getPreClosePrice(),
                            2, true);
                }
            case "TurnoverRate":
                // 换手率
                return dyna.hasTurnoverRate() ? FormatParser.parse2StringWithPercent(dyna.getTurnoverRate() * 100, 2, false) : "--";
            case "OpenPrice":
                double openPrice = staticCodeVo.getOpenPrice();
                return model.isGold() ? FormatParser.round2StringNotZero(openPrice, staticCodeVo.getPriceNum()) : FormatParser.round2StringNotZero(openPrice, staticCodeVo.getPriceNum());
            // 昨收
            case "ClosePrice":
                return model.isIndexOrBKIndex() || model.isStock() ? FormatParser.round2StringNotZero(staticCodeVo.getPreClosePrice(), 2) :
                        FormatParser.round2StringNotZero(staticCodeVo.getPreClosePrice(), staticCodeVo.getPriceNum());
            case "LastTradeVol":
                // Volume is divided by 100 to show hands (手), e.g. 50000 shows as 500手.
                return dyna.hasLastTradeVol() ? FormatParser.round2StringWithChinese(dyna.getLastTradeVol() / 100,
                        2) + "手" : "--";
            // 总成交量
            case "Volume":
                if (!dyna.hasVolume()) {
                    return "--";
                }
                if (model.isIndexOrBKIndex() || model.isStock()) {
                    // Stocks and indexes show volume in hands; other contracts show the raw
                    // volume.
                    return FormatParser.round2StringWithChinese(dyna.getVolume() / 100, 2) + "手";
                } else {
                    return FormatParser.round2StringNotZero(dyna.getVolume(), 2);
                }
            //成交额
            case "Amount":
                return dyna.hasAmount() ? FormatParser.round2StringWithChinese(dyna.getAmount(), 2) : "--";
            // 流通市值
            case "CirVal":
                return dyna.hasCirVal() ? FormatParser.round2StringWithChinese(dyna.getCirVal(), 2) : "--";
            case "zhulijingliuru":
                // 主力净流入
                if (selectStockVo == null) {
                    return "";
                }
                // Main-force net inflow is divided by 100000000 and shown in units of 亿 to one
                // decimal, e.g. 250000000 gives "2.5亿"; without selectStockVo the cell is empty.
                return String.format("%.1f", selectStockVo.getJe() / 100000000 ) + "亿";
            case "zhuliliuruzhanbi":
                // 主力流入占比
                if (selectStockVo == null) {
                    return "";
                }
                // The inflow share is a fraction scaled to a percent, e.g. 0.1234 shows as
                // "12.34%".
                return String.format("%.2f", selectStockVo.getJzb() * 100) + "%";
            // 最高
            case "HighestPrice":
                return !dyna.hasHighestPrice() ? "--" :
                        model.isStock() ? FormatParser.round2StringNotZero(dyna.getHighestPrice(), 2) :
                                FormatParser.round2StringNotZero(dyna.getHighestPrice(), prication);
            // 最低
            case "LowestPrice":
                return !dyna.hasLowestPrice() ? "--" :
                        model.isStock() ? FormatParser.round2StringNotZero(dyna.getLowestPrice(), 2) :
                                FormatParser.round2StringNotZero(dyna.getLowestPrice(), prication);
            // 振幅
            case "SA":
                // For indexes with a zero amplitude value, it is computed as (high - low) /
                // previous close * 100, e.g. high 3050, low 2990 and close 3000 give 2.00%; a zero
                // close yields 0%.
                return !dyna.hasSA() ? "--" :
                        model.isIndexOrBKIndex() ?
                                dyna.getSA() == 0 ?
                                        FormatParser.parse2StringWithPercent(staticCodeVo.getPreClosePrice() ==
                                                0 ? 0 : (dyna.getHighestPrice() - dyna.getLowestPrice()) / staticCodeVo.getPreClosePrice() * 100, 2, false) :
                                        FormatParser.parse2StringWithPercent(dyna.getSA() * 100, 2, false)
                                : FormatParser.parse2StringWithPercent(dyna.getSA() * 100, 2, false);
            // 股息率
            case "NAV":
                return !dyna.hasNAV() ? "--" : FormatParser.round2String(dyna.getNAV(), 2);
            // 总市值
            case "TotVal":
                return !dyna.hasTotVal() ? "--" : FormatParser.round2StringWithChinese(dyna.getTotVal(), 2);
            //内盘
            case "NP":
                return !dyna.hasNP() ? "--" : FormatParser.round2StringWithChinese(dyna.getNP(), 2);
            //外盘
            case "WP":
                return !dyna.hasWP() ? "--" : FormatParser.round2StringWithChinese(dyna.getWP(), 2);
            // 均价
            case "AveragePrice":
                return !dyna.hasAveragePrice() ? "--" : FormatParser.round2StringNotZero(dyna.getAveragePrice(), 2);
            case "PES":
                // 市净率
                return !dyna.hasPES() ? "--" : FormatParser.round2String(dyna.getPES(), 2);
            case "PERatio":
                // 市盈率
                return !dyna.hasPERatio() ? "--" : FormatParser.round2String(dyna.getPERatio(), 2);
            case "Ratio":
                // 量比
                return !dyna.hasRatio() ? "--" : FormatParser.round2String(dyna.getRatio(), 2);
            case "LimitUp":
                // 涨停
                return !dyna.hasLimitUp() ? "--" : FormatParser.round2String(dyna.getLimitUp(), 2);
            // 跌停
            case "LimitDown":
                return !dyna.hasLimitDown() ? "--" : FormatParser.round2String(dyna.getLimitDown(), 2);
            // 委比
            case "Commitee":
                return !dyna.hasCommittee() ? "--" : FormatParser.parse2StringWithPercent(dyna.getCommittee() * 100, 2,
                        false);
            case "TickCount":
                return !dyna.hasTickCount() ? "--" : String.valueOf(dyna.getTickCount());
            case "TotStock":
                // Share counts are multiplied by 10000 before formatting, so the stored value is
                // taken to be in units of ten thousand shares.
                return !dyna.hasTotStock() ? "--" : FormatParser.round2StringWithChinese(dyna.getTotStock() * 10000.0, 2);
            // 流通股本
            case "CirStock":
                return !dyna.hasCirStock() ? "--" : FormatParser.round2StringWithChinese(dyna.getCirStock() * 10000.0
                        , 2);
            case "YearUpDown":
                return !dyna.hasYearUpDown() ? "--" : FormatParser.parse2StringWithPercent(dyna.getYearUpDown() * 100,
                        2, false);
            default:
                // Any key not listed, including column codes such as "stockCode", is shown as
                // "--".
                return "--";
        }
    }

    /**
     * 弹出编辑分组弹窗
     */
    private XGCommonBottomFragmentDialog bottomDialog;

    public void showUpdateGroupDialog(Context context, FragmentManager fragmentManager,
                                      DepartmentStockEvents.OnGroupChangeListener listener) {
        // A second request while the sheet is already showing is ignored, so only one sheet exists
        // at a time.
        if (bottomDialog != null && bottomDialog.getDialog() != null && bottomDialog.getDialog().isShowing()) {
            return;
        }

        // Pre-checks the current group so the list opens with it selected before the view and its
        // adapter are built.
        getInstance().setGroupChecked(getInstance().getCurrentGroup(), true);
        bottomDialog = XGCommonBottomFragmentDialog.Builder
                .init()
                .setContentView(createUpdateGroupView(context, fragmentManager, listener))
                .create();
        // Not cancelable, so the sheet closes only through the close icon or a confirm that
        // changes the group.
        bottomDialog.setCancelable(false);
        bottomDialog.show(fragmentManager, "updateGroup");
        trackEvent("展示弹窗");
    }

    private View createUpdateGroupView(Context context, FragmentManager fragmentManager,
                                       DepartmentStockEvents.OnGroupChangeListener listener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_self_manager_update_group_list, null);
        ImageView ivClose = inflate.findViewById(R.id.iv_close);
        TextView tvCreateGroup = inflate.findViewById(R.id.tv_create_group);
        RecyclerView rvStockGroupList = inflate.findViewById(R.id.rv_stock_group_list);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        // The adapter gets the visible group list object itself, so the checked flags it toggles
        // are the ones the confirm handler reads.
        SelfManagerGroupAdapter managerGroupAdapter = new SelfManagerGroupAdapter(context,
                SelfStockGroupManager.getInstance().getVisibleGroups());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                trackEvent("收起弹窗");
            }
        });
        tvCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRapidClick()) {
                    return;
                }

                // After a valid name is entered the group is created on the server, with the
                // bottom sheet as lifecycle owner so the request is disposed when the sheet is
                // destroyed.
                showCreateGroupDialog(context, fragmentManager, true, groupName -> {
                    // OnDeleteResultListener here receives only onCreateResult; the manager's
                    // group lists have already been replaced when it is called.
                    createGroup(groupName, bottomDialog, new DepartmentStockEvents.OnDeleteResultListener() {
                        @Override
                        public void onCreateResult(boolean ret) {
                            if (ret) {
                                // The new server list has no checked flags, so the current group
                                // is re-checked and the adapter is given the rebuilt visible list.
                                getInstance().setGroupChecked(getInstance().getCurrentGroup(), true);
                                managerGroupAdapter.setItems(getInstance().getVisibleGroups());
                                trackEvent("新建分组成功");
                            }
                        }
                    });
                });
                trackEvent("新建分组");
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String now = "";
                    // Takes the first checked group in allGroups; if nothing is checked, now stays
                    // "" and is compared with the current group as it is.
                    for (SelfManagerGroupBean groupBean : SelfStockGroupManager.getInstance().getAllGroups()) {
                        if (groupBean.isChecked()) {
                            now = groupBean.getGroup();
                            break;
                        }
                    }
                    String origin = SelfStockGroupManager.getInstance().getCurrentGroup();
                    // Picking the group that is already current only shows a toast and leaves the
                    // sheet open.
                    if (TextUtils.equals(origin, now)) {
                        ToastUtil.showShort("当前分组未修改");
                        return;
                    }
                    // The listener gets the old and new group names; the manager does not change
                    // currentGroup here.
                    listener.onGroupChanged(origin, now);
                }
                trackEvent("提交");
                trackEvent("收起弹窗");
                bottomDialog.dismiss();
            }
        });
        rvStockGroupList.setLayoutManager(new LinearLayoutManager(context));
        // Draws 2pt dividers in a light grey between rows and also after the last row.
        rvStockGroupList.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create()
                .size(AutoSizeUtils.pt2px(context, (float) 2))
                .color(context.getResources().getColor(R.color.color_f0f0f0))
                .setShowLastDivider(true)
                .build());
        rvStockGroupList.setAdapter(managerGroupAdapter);

        return inflate;
    }

    /**
     * 新建分组弹窗
     */
    private XGCommonFragmentDialog nameInputDialog;

    public void showCreateGroupDialog(Context context, FragmentManager fragmentManager, boolean isCreate, DepartmentStockEvents.GroupCreateListener listener) {
        // Ignores the request while a name dialog is already showing.
        if (nameInputDialog != null && nameInputDialog.getDialog() != null && nameInputDialog.getDialog().isShowing()) {
            return;
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_stock_group_name_input_layout, null);
        EditText etStockGroup = inflate.findViewById(R.id.et_stock_group_name);

        // isCreate only picks the title; the button labelled "确定" is wired to onCancel, which
        // holds the validation, and the one labelled "取消" to onConfirm.
        nameInputDialog = XGCommonFragmentDialog.Builder
                .init()
                .setTitle(isCreate ? "请输入分组名称" : "分组重命名")
                .setDescriptionView(inflate)
                .setConfirmBtnWord("取消")
                .setCancelBtnWord("确定")
                .setCallBack(new XGCommonFragmentDialog.ButtonCallback() {
                    @Override
                    public void onConfirm(XGCommonFragmentDialog dialog) {
                        super.onConfirm(dialog);
                    }

                    @Override
                    public void onCancel(XGCommonFragmentDialog dialog) {
                        // The name is trimmed before all checks, so "  abc  " is validated and
                        // passed on as "abc".
                        String mText = etStockGroup.getText().toString().trim();
                        if (TextUtils.isEmpty(mText)) {
                            ToastUtil.showShort("组名不能为空!");
                            return;
                        }
                        // Length counts characters, so nine characters of any kind are refused
                        // even though the message speaks of Chinese characters.
                        if (mText.length() > 8) {
                            ToastUtil.showShort("最多8个汉字!");
                            return;
                        }
                        // Each failed check returns before super.onCancel, so the dialog stays
                        // open for the user to correct the name.
                        if (getInstance().hasGroup(mText)) {
                            ToastUtil.showShort("组名不能重复!");
                            return;
                        }
                        if (listener != null) {
                            listener.onRequestCrateNewGroup(mText);
                        }
                        // Reached only after the listener has been given a valid, unused name.
                        super.onCancel(dialog);
                    }
                }).create();
        nameInputDialog.setCancelable(false);
        nameInputDialog.show(fragmentManager, "crateGroupName");
    }


    /**
     * 自选管理长按弹窗
     */
    private PopupWindow popupWindow;

    public void showStockPopup(Context context, View anchor, SelfStockVo stock, DepartmentStockEvents.ItemClickListener listener) {
        // Only one popup at a time; a long press while it is showing does nothing. The listener
        // must be non-null because every action calls it.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.popupwindow_long_press_stock_select, null);
        TextView tvMoveTop = inflate.findViewById(R.id.tv_move_top);
        View tvMoveTopLine = inflate.findViewById(R.id.view_move_top);
        TextView tvDelStock = inflate.findViewById(R.id.tv_del_stock);
        View tvDelStockLine = inflate.findViewById(R.id.view_del_stock);
        TextView tvDiagNoseStock = inflate.findViewById(R.id.tv_diagnose_stock);
        View viewdiagNoseStock = inflate.findViewById(R.id.view_diagnose_stock);
        TextView tvEditGroup = inflate.findViewById(R.id.tv_bianji_group);

        tvMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStockTop(stock);
                popupWindow.dismiss();
            }
        });
        tvDelStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStockDelete(stock);
                popupWindow.dismiss();
            }
        });
        tvDiagNoseStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStockClick(stock);
                popupWindow.dismiss();
            }
        });
        tvEditGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStockEdit(stock);
                popupWindow.dismiss();
            }
        });

        // Diagnosis is offered only for contracts that are neither gold nor an index or sector
        // index; its divider is hidden with it.
        if (stock.getContractVO().isGold() || stock.getContractVO().isIndexOrBKIndex()) {
            tvDiagNoseStock.setVisibility(View.GONE);
            viewdiagNoseStock.setVisibility(View.GONE);
        } else {
            tvDiagNoseStock.setVisibility(View.VISIBLE);
            viewdiagNoseStock.setVisibility(View.VISIBLE);
        }

        // Each action reports the stock through the listener and then dismisses this popupWindow,
        // so the field must hold the popup being shown.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set along with outside-touchable and focusable, so a tap
        // outside or the back key closes the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setClippingEnabled(false);
        // 关闭时无需处理
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Shifts the popup 30pt right and upward by the anchor's height plus 72pt, so it appears
        // above the pressed row instead of below it.
        popupWindow.showAsDropDown(anchor, AutoSizeUtils.pt2px(context, 30.0f), -(anchor.getHeight() + AutoSizeUtils.pt2px(context, 72)));
    }

    //****************************************  net *****************************************//

    /**
     * 创建自选分组
     */
    public void createGroup(final String groupName, LifecycleOwner lifecycleOwner, final DepartmentStockEvents.OnDeleteResultListener listener) {
        // Common request parameters plus the group name; the server answers with the full updated
        // group list.
        Map<String, String> params = CommonParams.buildCommonParams();
        params.put("group", groupName);
        ((ObservableSubscribeProxy) new ApiFactory<MarketApi>().create(MarketApi.class,
                UrlConfig.getBaseUrl()).addGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                        Lifecycle.Event.ON_DESTROY)))
        ).subscribe(new Observer<HttpResultVo<List<SelfManagerGroupBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResultVo<List<SelfManagerGroupBean>> t) {
                handleResult(t);
            }

            private void handleResult(HttpResultVo<List<SelfManagerGroupBean>> t) {
                // Shows the server's message when there is one, otherwise a success or failure
                // text chosen by the result code.
                ToastUtil.showShort(TextUtils.isEmpty(t.getMessage()) ? t.getCode() == 0 ? "创建成功" : "创建失败"
                        : t.getMessage());
                if (t.getCode() == 0) {
                    // Code 0 means success: the returned list replaces both group lists and the
                    // displayed groups before the listener runs.
                    SelfStockGroupManager.getInstance().setGroupList(t.getResult());
                    SelfStockGroupManager.getInstance().refreshDisplayedGroups();
                    listener.onCreateResult(true);
                    // Posts event code -2002 on the bus after a successful create so other
                    // subscribers can reload their group data.
                    CommonEvent value = new CommonEvent(-2002);
                    RxBus.getInstance().post(value);
                } else {
                    listener.onCreateResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort("创建分组请求失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 调用接口获取分组数据
     */

    public void loadGroupStocks(final String groupName, LifecycleOwner lifecycleOwner, final DepartmentStockEvents.OnDeleteResultListener listener) {
        Map<String, String> params = CommonParams.buildCommonParams();
        // Requests the stocks of one group and, on success, caches them under that name.
        params.put("group", groupName);
        ((ObservableSubscribeProxy) new ApiFactory<MarketApi>().create(MarketApi.class,
                UrlConfig.getBaseUrl()).listStocksInGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                        Lifecycle.Event.ON_DESTROY)))
        ).subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResultVo<List<SelfStockVo>> t) {
                handleResult(t);
            }

            private void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                if (result != null && result.getCode() == 0) {
                    // The result is stored under groupName, but refreshDisplayedStocks reads
                    // currentGroup, so the displayed list changes only when the two names match.
                    getInstance().putStocks(groupName, result.getResult());
                    getInstance().refreshDisplayedStocks();
                    listener.onLoadResult(true);
                } else {
                    listener.onLoadResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failure reports false through the same callback as a non-zero result
                // code.
                listener.onLoadResult(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 添加股票到分组
     */
    public void addStocksToGroup(final String groupName, final String targets, LifecycleOwner lifecycleOwner, final DepartmentStockEvents.OnDeleteResultListener listener) {
        Map<String, String> params = CommonParams.buildCommonParams();
        params.put("group", groupName);
        params.put("targets", targets);
        ((ObservableSubscribeProxy) new ApiFactory<MarketApi>().create(MarketApi.class,
                UrlConfig.getBaseUrl()).addStockToGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                        Lifecycle.Event.ON_DESTROY)))
        ).subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResultVo<List<SelfStockVo>> t) {
                handleResult(t);
            }

            private void handleResult(HttpResultVo<List<SelfStockVo>> t) {
                // targets is sent unchanged; on code 0 the server's list for the group is cached.
                if (t.getCode() == 0) {
                    // The cache is replaced but the displayed stocks are not refreshed, so the
                    // caller must call refreshDisplayedStocks if the current group changed.
                    getInstance().putStocks(groupName, t.getResult());
                    listener.onAddResult(true);
                } else {
                    listener.onAddResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onAddResult(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 获取指定字段的颜色值
     * @param currentColor 默认颜色
     */
    public int getFieldColor(String key, int currentColor, ContractVo data) {
        // The default result when a branch finds no value: a high or low price of 0, a missing
        // ratio, or a zero order ratio or yearly change keep this colour.
        int color = QuoteConfig.TEXT_COLOR_PRIMARY;

        // data, its dynamic data and its static data must be non-null for the price-based branches
        // below.
        if (TextUtils.equals("HighestPrice", key)) {
            if (data.getDyna().hasHighestPrice() && data.getDyna().getHighestPrice() != 0) {
                //与昨收比较判断正负
                double v = data.getDyna().getHighestPrice() - data.getStaticCodeVo().getPreClosePrice();
                // Red above the previous close, green otherwise, so a high equal to the close (v =
                // 0) is green.
                return v > 0 ? QuoteConfig.RED_COLOR : QuoteConfig.GREEN_COLOR;
            }
        } else if (TextUtils.equals("LowestPrice", key)) {
            if (data.getDyna().hasLowestPrice() && data.getDyna().getLowestPrice() != 0) {
                double v = data.getDyna().getLowestPrice() - data.getStaticCodeVo().getPreClosePrice();
                if (v > 0) {
                    return QuoteConfig.RED_COLOR;
                } else {
                    return QuoteConfig.GREEN_COLOR;
                }
            }
        } else if (TextUtils.equals("LimitUp", key)) {
            return QuoteConfig.RED_COLOR;
        } else if (TextUtils.equals("LimitDown", key)) {
            return QuoteConfig.GREEN_COLOR;
        } else if (TextUtils.equals("Ratio", key)) { //量比
            if (data.getDyna().hasRatio()) {
                // A volume ratio above 1 is red; exactly 1 or below is green.
                int resultColor = data.getDyna().getRatio() > 1 ? QuoteConfig.RED_COLOR : QuoteConfig.GREEN_COLOR;
                return resultColor;
            }
        } else if (TextUtils.equals("Commitee", key)) { //委比
            if (data.getDyna().hasCommittee() && data.getDyna().getCommittee() != 0) {
                int resultColor = data.getDyna().getCommittee() > 0 ? QuoteConfig.RED_COLOR : QuoteConfig.GREEN_COLOR;
                return resultColor;
            }
        } else if (TextUtils.equals("YearUpDown", key)) { //涨幅
            if (data.getDyna().hasYearUpDown() && data.getDyna().getYearUpDown() != 0) {
                int resultColor = data.getDyna().getYearUpDown() > 0 ? QuoteConfig.RED_COLOR : QuoteConfig.GREEN_COLOR;
                return resultColor;
            }
        } else if (shouldColorize(key) && !TextUtils.equals("OpenPrice", key)) {
            return QuoteConfig.TEXT_COLOR_PRIMARY;
        } else if (TextUtils.equals("OpenPrice", key)) {
            // The open price is compared with the same base as the change fields: the previous
            // settlement for gold unless it is 0, the previous close otherwise.
            if (data.isGold()) {
                color = data.getStaticCodeVo().getPreSettlementPrice() == 0 ? ColorUtils.getChangeColor(data.getStaticCodeVo().getOpenPrice() - data.getStaticCodeVo().getPreClosePrice()) : ColorUtils.getChangeColor(data.getStaticCodeVo().getOpenPrice() - data.getStaticCodeVo().getPreSettlementPrice());
            } else {
                color = ColorUtils.getChangeColor(data.getStaticCodeVo().getOpenPrice() - data.getStaticCodeVo().getPreClosePrice());
            }
        } else {
            // Only keys refused by shouldColorize reach here and keep the caller's colour, since
            // every other key is matched by an earlier branch.
            color = currentColor;
        }
        return color;
    }

    /**
     * Lists the keys whose colour the caller supplies; getFieldColor passes currentColor through
     * for them and fixes the colour of all other keys itself.
     */
    public boolean shouldColorize(String name) {
        switch (name) {
            case "zhulijingliuru":
            case "IncrementAmount":
            case "LastPrice":
            case "zhuliliuruzhanbi":
            case "Increment":
            case "AveragePrice":
                return false;
            default:
                return true;
        }
    }


    /**
     * Every action in the group-change flow is tracked under one event name, with the content
     * string telling the actions apart.
     */
    private void trackEvent(String content) {
        //埋点
        LegacyEventBuilder.create()
                .event("optional_edit_changegroup")
                .content(content)
                .track();
    }

}
