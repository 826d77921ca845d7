/*
 * Shows a plate list whose rows of quote columns scroll sideways in step with a scrollable tab
 * header. Touches on the RecyclerView go through a GestureDetector. Horizontal drags and flings
 * move the header's SyncHScrollView, and the header's scroll listener then moves every bound row
 * to the same x; taps call openSector on the tapped row. Clicking a header column moves it through
 * descending, ascending and unsorted, and sends the mapped server key to the TabHeadCallback. The
 * first sort click on a column saves a snapshot of the group's self-stock list so that cancelling
 * can put it back. Row data is read from StockListCache for the current group each time
 * refreshAdapter runs.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.adapter.ContractListAdapter;
import com.quavivia.yingstock.business.quote.adapter.PlateStockAdapter;
import com.quavivia.yingstock.business.quote.vo.QuotePlateDetailBean;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.ISelfStockListTabHeaderItemContract;
import com.quavivia.yingstock.xigua.component.selfstock.SelfStockListView;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.quavivia.yingstock.xigua.quote.cache.StockListCache;
import com.quavivia.yingstock.xigua.quote.cache.TabHeadCallbacks;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

/**
 * Within this class, rows are rebuilt only through refreshAdapter, which refresh, release and the
 * cancel-sort path call; the scroll state is shared through the header's SyncHScrollView, which
 * acts as the single source of the horizontal offset.
 */
public class PlateStockListComponent extends FrameLayout implements  SelfStockListView{
    private Context context;
    private PlateStockListTabHeaderComponent tabHeaderComponent;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PlateStockAdapter adapter;
    /**
     * Snapshot of the group's self-stock list, taken when a column leaves NORMAL and written back
     * by onRestoreUnSortList. It is held in its own ArrayList, so if the cache later edits or
     * replaces its list, the snapshot's order does not change.
     */
    private List<SelfStockVo> selfStockList = new ArrayList<>();
    /**
     * True from the first sort click on a column until a restore or resetSortStatus.
     * snapshotGroupName records which group the snapshot came from, so a restore after a group
     * switch writes nothing.
     */
    private boolean hasSnapshot;
    private String snapshotGroupName;
    private Map<String, Integer> stockIndexMap = new HashMap<>();
    private String groupName;
    /**
     * Receives the server sort key and direction code from onSortClick. It is called there without
     * a null check, so it has to be set before any header click arrives.
     */
    private TabHeadCallbacks.TabHeadCallback tabHeadCallBack;
    private GestureDetector gestureDetector;
    /**
     * Pixel distance that a horizontal drag or fling must exceed before the gesture listener moves
     * the header.
     */
    private int touchSlop;
    /**
     * Analytics hooks: onAddMoreClick fires when the header is released far enough to the right,
     * and onContractClick fires when a plate row is selected.
     */
    private ContractListAdapter.OnItemClickListener trackCallback;

    public PlateStockListComponent(Context context) {
        super(context);
        init(context);
    }

    public PlateStockListComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlateStockListComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PlateStockListComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends up here. touchSlop and the GestureDetector are prepared before the
     * layout is inflated into this view, so both exist before any touch can reach the listeners.
     */
    private void init(Context context) {
        this.context = context;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initGestureDetector();
        inflate(this.context, R.layout.component_plate_list, this);
    }

    public void setTrackCallback(ContractListAdapter.OnItemClickListener trackCallback) {
        this.trackCallback = trackCallback;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looks up children of the layout inflated in init. Every later use of tabHeaderComponent
        // or recyclerView depends on this having run, including setCurrentGroupName,
        // setTabHeaderList, release and resetSortStatus, which use the header without null checks.
        tabHeaderComponent = findViewById(R.id.tab_head_component);
        tabHeaderComponent.setCallBack(new ISelfStockListTabHeaderItemContract.OnItemActionListener() {
            @Override
            public void onShowBianJiPage() {
                // 编辑按钮
            }

            @Override
            public void onClick(SelfStockListTabHeaderBean item, ISelfStockListTabHeaderItemContract.SortStatus currentSortStatus) {
                onSortClick(item, currentSortStatus);
            }

            @Override
            public void onRestoreUnSortList() {
                // 取消排序：恢复排序前保存的列表
                if (hasSnapshot && TextUtils.equals(snapshotGroupName, groupName)) {
                    // The group check stops a snapshot taken in one group from being stored under
                    // another group's name after setCurrentGroupName has moved on. Clearing
                    // hasSnapshot means a second cancel does not write the old list back again.
                    StockListCache.getInstance().putSelfStocks(groupName, selfStockList);
                    hasSnapshot = false;
                }
                // When a snapshot of this group exists, the cache holds it again, so rebuilding
                // the rows shows the original order.
                refreshAdapter();
                // Sends the analytics event with the cancel-sort label after the rows have been
                // rebuilt.
                reportMarketClick("取消排序");
            }
        });
        // Header scroll changes are passed to all bound rows through onHeaderScroll. The touch
        // listener only stops flings and runs the tracking check, and it returns false so the
        // scroll view still handles the touch itself.
        tabHeaderComponent.getSyncHorizontalScrollView().addScrollListener((source, l, t, oldl, oldt) -> onHeaderScroll(source, l, t, oldl, oldt));
        tabHeaderComponent.getSyncHorizontalScrollView().setOnTouchListener((v, event) -> onHeaderTouch(v, event));

        recyclerView = findViewById(R.id.list_rv);
        layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(this.layoutManager);
        // With nested scrolling off, the list's vertical scrolling is not handed to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // When the detector reports a gesture as handled (a horizontal drag past
                // touchSlop, a mostly horizontal fling, or a single tap), returning true makes
                // this listener take over the rest of the gesture. The RecyclerView then stops its
                // own scrolling, and the rows stop receiving those events.
                return gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // ACTION_UP is checked here as well as in onHeaderTouch. After this listener has
                // intercepted, the rest of the gesture arrives only here, so the tracking check
                // runs when a horizontal drag on the list ends.
                if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    checkTrackScroll();
                }
                // The detector must keep seeing these events so that onScroll and onFling go on
                // moving the header for the rest of the drag.
                gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    private void onHeaderScroll(SyncHScrollView source, int l, int t, int oldl, int oldt) {
        // Each bound row's scroll view is set to the header's x so all columns line up. Rows bound
        // later get the offset through the ScrollXProvider given to the adapter in refreshAdapter.
        if (adapter != null) {
            List<PlateStockAdapter.PlateStockViewHolder> boundHolders = adapter.getBoundHolders();
            if (boundHolders != null) {
                for (int i = 0, count = boundHolders.size(); i < count; i++) {
                    PlateStockAdapter.PlateStockViewHolder holder = boundHolders.get(i);
                    holder.stockItem.getSyncHScrollView().scrollTo(l, 0);
                }
            }
        }
        // The mask is shown whenever the header is scrolled away from its left edge: hidden at l =
        // 0, shown at l = 1.
        tabHeaderComponent.setMaskVisible(l > 0);
    }

    private boolean onHeaderTouch(View source, MotionEvent event) {
        // 停止 header 滚动
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch on the header stops any fling still running on the header or the rows,
            // so the columns freeze where they are.
            stopAllFling();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            checkTrackScroll();
        }
        return false;
    }

    private void checkTrackScroll() {
        int currentX = tabHeaderComponent.getSyncHorizontalScrollView().getScrollX();
        // The threshold is twice 180 pt converted to pixels. On a screen where 1 pt is 2 px, the
        // callback fires once the header is scrolled at least 720 px. There is no flag, so it
        // fires again on every later release past that point.
        if (currentX >= AutoSizeUtils.pt2px(context, 180f) * 2) {
            // 埋点回调
            if(trackCallback != null){
                trackCallback.onAddMoreClick();
            }
        }
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch on a row stops every running fling. Returning the default false
                // keeps the list from intercepting at touch-down, so rows still receive the press.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopAllFling();
                }
                return super.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                // Direction is judged from total movement since touch-down, because e1 is the down
                // event. The header is moved by distanceX, which is the change since the previous
                // scroll callback. For example, a finger moving from x 300 to 250 gives moveX 50,
                // and a last step from 260 to 250 gives distanceX 10, raising the header's scroll
                // x by 10.
                float moveX = e1.getX() - e2.getX();
                float moveY = e1.getY() - e2.getY();
                // The gesture counts as horizontal only when horizontal travel beats both vertical
                // travel and the slop. Returning true is what makes the item touch listener
                // intercept. Otherwise the default false leaves vertical scrolling to the
                // RecyclerView.
                if (Math.abs(moveX) > Math.abs(moveY) && Math.abs(moveX) > PlateStockListComponent.this.touchSlop) {
                    if (tabHeaderComponent != null) {
                        tabHeaderComponent.getSyncHorizontalScrollView().scrollBy((int) distanceX, 0);
                    }
                    return true;
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on empty space below the rows still returns true and is consumed. A tap on
                // a plate row calls openSector on that row's holder.
                if (recyclerView != null) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView == null) {
                        return true;
                    }
                    RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                    if (vh != null) {
                        if (vh instanceof PlateStockAdapter.PlateStockViewHolder) {
                            ((PlateStockAdapter.PlateStockViewHolder) vh).openSector();
                            return true;
                        }
                    }
                }
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Without a start event the default result is returned, so the fling is left to
                // the RecyclerView.
                if (e1 == null || e2 == null) {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
                float moveX = e1.getX() - e2.getX();
                float moveY = e1.getY() - e2.getY();
                // Velocity is negated because a finger moving right (positive velocityX) should
                // lower the header's scroll x. Any fling that is mostly horizontal is consumed,
                // even one under touchSlop; such a fling does not move the header.
                if (Math.abs(moveX) > Math.abs(moveY)) {
                    if (Math.abs(moveX) > PlateStockListComponent.this.touchSlop) {
                        if (tabHeaderComponent != null) {
                            tabHeaderComponent.getSyncHorizontalScrollView().fling(-(int) velocityX);
                        }
                    }
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    /**
     * A zero-velocity fling halts motion on the header and on every bound row, so they stop
     * together and stay aligned.
     */
    private void stopAllFling() {
        if (tabHeaderComponent != null) {
            tabHeaderComponent.getSyncHorizontalScrollView().fling(0);
        }
        if (adapter != null) {
            List<PlateStockAdapter.PlateStockViewHolder> boundHolders = adapter.getBoundHolders();
            if (boundHolders != null) {
                for (int i = 0, n = boundHolders.size(); i < n; i++) {
                    PlateStockAdapter.PlateStockViewHolder holder = boundHolders.get(i);
                    holder.stockItem.getSyncHScrollView().fling(0);
                }
            }
        }
    }

    @Override
    public void updateStaticCode(StaticCodeVo codeVo) {

    }

    @Override
    public void updateDyna(String s, DynaOuterClass.Dyna dyna) {

    }

    @Override
    public void notifyChanged(int category, Object... args) {

    }

    @Override
    public void setCurrentGroupName(String name) {
        // groupName is read by refreshAdapter and onSortClick, so it should be set before refresh
        // runs or the header is clicked. The same name is also passed to the header.
        this.groupName = name;
        tabHeaderComponent.setGroupName(name);
    }

    @Override
    public void setTabHeaderList(List<SelfStockListTabHeaderBean> list) {
        // Only the header gets this list. Rows read tab headers from StockListCache on the next
        // refreshAdapter, so the two can differ until then.
        tabHeaderComponent.setData(list);
    }

    @Override
    public void refresh() {
        refreshAdapter();
    }

    @Override
    public void setOnTabHeadCallBack(TabHeadCallbacks.TabHeadCallback callBack) {
        this.tabHeadCallBack = callBack;
    }

    @Override
    public void release() {
        // Reloads the tab headers from StockListCache and rebuilds the rows, bringing the view
        // back to the cache's current state.
        tabHeaderComponent.setData(StockListCache.getInstance().getTabHeaders());
        refreshAdapter();
    }

    @Override
    public View getTabHeaderView() {
        return tabHeaderComponent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    private void refreshAdapter() {
        // The adapter and its listeners are created only on the first call. Each later call
        // reloads the current group's plate details and the cached tab headers and updates the tab
        // name, so a group change shows up on the next refresh.
        if (adapter == null) {
            adapter = new PlateStockAdapter(this.context);
            adapter.setTabName(groupName);
            adapter.setPlateSelectListener(new PlateStockAdapter.OnPlateSelectListener() {
                @Override
                public void onPlateSelect(ContractVo plateVo, List<QuotePlateDetailBean> list) {
                    // Each plate detail is reduced to its ContractVo, in list order, and the
                    // navigator receives the plate together with these contracts. The tracking
                    // callback fires after navigation has been requested.
                    List<ContractVo> contractList = new ArrayList<>();
                    for (QuotePlateDetailBean bean : list) {
                        contractList.add(bean.getContractVo());
                    }
                    AppNavigator.openContractList(PlateStockListComponent.this.context, plateVo, contractList);
                    if(trackCallback != null){
                        trackCallback.onContractClick(plateVo);
                    }
                }
            });
            // The scroll callback lets a row move the header to its x, and the header's scroll
            // listener then passes that x on to the other rows. The ScrollXProvider gives the
            // adapter the header's current x, or 0 when no header scroll view is present.
            adapter.setScrollCallback(x -> scrollHeaderTo(x));
            adapter.setHeaderScroll(new DepartmentStockEvents.ScrollXProvider() {
                @Override
                public int getScrollX() {
                    return tabHeaderComponent != null && tabHeaderComponent.getSyncHorizontalScrollView() != null ? tabHeaderComponent.getSyncHorizontalScrollView().getScrollX() : 0;
                }
            });
            adapter.setPlateDetails(StockListCache.getInstance().getPlateDetailsByKey(groupName));
            adapter.setTabHeaders(StockListCache.getInstance().getTabHeaders());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setPlateDetails(StockListCache.getInstance().getPlateDetailsByKey(groupName));
            adapter.setTabHeaders(StockListCache.getInstance().getTabHeaders());
            adapter.setTabName(groupName);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls only the header; the rows follow through onHeaderScroll.
     */
    private void scrollHeaderTo(int x) {
        if (tabHeaderComponent != null) {
            tabHeaderComponent.getSyncHorizontalScrollView().scrollTo(x, 0);
        }
    }

    /**
     * 将表头字段映射为服务端排序字段
     *
     * @param id 表头字段
     * @return 服务端排序字段
     */
    private String mapSortKey(String id) {
        // Maps a header code to the server sort field name. Ten codes are listed, and any other
        // code sorts by "UPDOWN". A null id throws at the string switch.
        String mapKey;
        switch (id) {
            case "LastPrice":
                mapKey = "LASTPRICE";
                break;
            case "zhangsu":
                mapKey = "UPDOWNSPEED";
                break;
            case "zhanggubi":
                mapKey = "ZRATIO";
                break;
            case "Volume":
                mapKey = "VOLUME";
                break;
            case "TurnoverRate":
                mapKey = "TURNRATE";
                break;
            case "shangzhangjiashu":
                mapKey = "Z";
                break;
            case "xiadiejiashu":
                mapKey = "D";
                break;
            case "zhulijingliuru":
                mapKey = "NETBIGIN";
                break;
            case "zhuliliuchu":
                mapKey = "TOTALOUT";
                break;
            case "Amount":
                mapKey = "AMOUNT";
                break;
            default:
                mapKey = "UPDOWN";
        }
        return mapKey;
    }

    /**
     * 重置排序状态标记
     */
    public void resetSortStatus(){
        // Clears the header's sort marks and drops any snapshot, so a later cancel-sort no longer
        // writes an old list back. It then marks column 0 as descending.
        tabHeaderComponent.onResetSortStatus();
        hasSnapshot = false;
        tabHeaderComponent.setCurrentSelectedSortStatus(0, ISelfStockListTabHeaderItemContract.SortStatus.DESC);
    }

    //region 排序操作处理

    private void onSortClick(SelfStockListTabHeaderBean headerBean, ISelfStockListTabHeaderItemContract.SortStatus currentSortStatus) {
        // A null header or a null status ends the click without changing anything.
        if (headerBean == null || currentSortStatus == null) {
            return;
        }
        // Sort marks on the other columns are cleared first, so only the clicked column shows a
        // direction.
        tabHeaderComponent.onResetSortStatus();
        int currentSelectIndex = indexOfBean(headerBean);
        ISelfStockListTabHeaderItemContract.SortStatus interfaceSt;
        int transStatus;
        // Each click moves the clicked column one step. NORMAL goes to DESC and sends 1, DESC goes
        // to ASC and sends 0, and anything else goes back to NORMAL and sends 3. Only the NORMAL
        // step takes a snapshot, so the saved list is the cache's order at the moment the column
        // leaves NORMAL.
        if (currentSortStatus == ISelfStockListTabHeaderItemContract.SortStatus.NORMAL) {
            selfStockList = new ArrayList<>();
            selfStockList.addAll(StockListCache.getInstance().getSelfStocks(groupName));
            hasSnapshot = true;
            snapshotGroupName = groupName;
            interfaceSt = ISelfStockListTabHeaderItemContract.SortStatus.DESC;
            transStatus = 1;
        } else if (currentSortStatus == ISelfStockListTabHeaderItemContract.SortStatus.DESC) {
            interfaceSt = ISelfStockListTabHeaderItemContract.SortStatus.ASC;
            transStatus = 0;
        } else {
            interfaceSt = ISelfStockListTabHeaderItemContract.SortStatus.NORMAL;
            transStatus = 3;
        }
        tabHeaderComponent.setCurrentSelectedSortStatus(currentSelectIndex, interfaceSt);
        // The header code goes through mapSortKey. For example, a "Volume" click starting from
        // NORMAL calls onTabSelected("VOLUME", 1).
        tabHeadCallBack.onTabSelected(mapSortKey(headerBean.getCode()), transStatus);
    }

    /**
     * Matches by header code against the cached headers. An empty cache or an unmatched code gives
     * 0, so in that case the first column gets the sort mark.
     */
    private int indexOfBean(SelfStockListTabHeaderBean bean) {
        List<SelfStockListTabHeaderBean> tabList = StockListCache.getInstance().getTabHeaders();
        if (ListUtils.isEmpty(tabList)) {
            return 0;
        }
        for (int i = 0, count = tabList.size(); i < count; i++) {
            SelfStockListTabHeaderBean m = tabList.get(i);
            if (TextUtils.equals(m.getCode(), bean.getCode())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 自选分组排序逻辑
     */
    static class StockSortComparator implements Comparator {

        /**
         * The column being sorted; its code chooses the field that compareStocks compares.
         * descending is fixed at construction: DESC sorts descending, and any other status sorts
         * ascending.
         */
        private SelfStockListTabHeaderBean sortBean;
        private ISelfStockListTabHeaderItemContract.SortStatus sortStatus;
        private boolean descending;

        public StockSortComparator(SelfStockListTabHeaderBean etBean, ISelfStockListTabHeaderItemContract.SortStatus status) {
            sortBean = etBean;
            sortStatus = status;
            descending = sortStatus == ISelfStockListTabHeaderItemContract.SortStatus.DESC;
        }

        /**
         * This is a raw Comparator, so any element that is not a SelfStockVo throws
         * ClassCastException.
         */
        @Override
        public int compare(Object o1, Object o2) {
            return compareStocks((SelfStockVo) o1, (SelfStockVo) o2);
        }

        public int compareStocks(SelfStockVo stock1, SelfStockVo stock2) {
            DynaOuterClass.Dyna o1Dyna = stock1.getContractVO().getDyna();
            com.alrevel.quote2.model.StaticCodeVo o1SCVO = stock1.getContractVO().getStaticCodeVo();
            DynaOuterClass.Dyna o2Dyna = stock2.getContractVO().getDyna();
            com.alrevel.quote2.model.StaticCodeVo o2SCVO = stock2.getContractVO().getStaticCodeVo();

            // The field switch runs only when both stocks have both a Dyna and a StaticCodeVo;
            // otherwise the checks after the switch decide the order.
            if (stock1.getContractVO().getDyna() != null
                    && stock1.getContractVO().getStaticCodeVo() != null
                    && stock2.getContractVO().getDyna() != null
                    && stock2.getContractVO().getStaticCodeVo() != null) {
                double double1, double2;
                long long1, long2;
                // For most fields, a stock that has the field sorts before one that lacks it, in
                // either direction. Values are compared only when both or neither have it, and the
                // operands are swapped for descending. Codes not listed fall out of the switch and
                // compare as equal.
                switch (sortBean.getCode()) {
                    case "NAV":
                        if (o1Dyna.hasNAV() && !o2Dyna.hasNAV()) return -1;
                        if (!o1Dyna.hasNAV() && o2Dyna.hasNAV()) return 1;
                        if (descending) {
                            double1 = o2Dyna.getNAV();
                            double2 = o1Dyna.getNAV();
                        } else {
                            double1 = o1Dyna.getNAV();
                            double2 = o2Dyna.getNAV();
                        }
                        return Double.compare(double1, double2);
                    case "NP":
                        if (o1Dyna.hasNP()
                                && !o2Dyna.hasNP()) {
                            return -1;
                        }
                        if (!o1Dyna.hasNP()
                                && o2Dyna.hasNP()) {
                            return 1;
                        }
                        return descending ? Double.compare(o2Dyna.getNP(), o1Dyna.getNP()) : Double.compare(o1Dyna.getNP(), o2Dyna.getNP());
                    case "HighestPrice":
                        if(o1Dyna.hasHighestPrice()
                        && !o2Dyna.hasHighestPrice()){
                            return -1;
                        }
                        if(!o1Dyna.hasHighestPrice()
                        && o2Dyna.hasHighestPrice()){
                            return 1;
                        }
                        return descending ? Double.compare(o2Dyna.getHighestPrice(), o1Dyna.getHighestPrice()) : Double.compare(o1Dyna.getHighestPrice(), o2Dyna.getHighestPrice());
                    case "LowestPrice":
                        if(o1Dyna.hasLowestPrice()
                                && !o2Dyna.hasLowestPrice()){
                            return -1;
                        }
                        if(!o1Dyna.hasLowestPrice()
                                && o2Dyna.hasLowestPrice()){
                            return 1;
                        }
                        return descending ? Double.compare(o2Dyna.getLowestPrice(), o1Dyna.getLowestPrice()) : Double.compare(o1Dyna.getLowestPrice(), o2Dyna.getLowestPrice());
                    case "Increment":
                        double double3, double4;
                        // The change is last price minus a base, divided by that base. For gold,
                        // the base is the pre-settlement price unless it is 0.0, in which case
                        // pre-close is used; other stocks always use pre-close. For example, last
                        // 10.5 over pre-close 10 gives 0.05. This case has no presence check.
                        if (stock1.getContractVO().isGold()) {
                            if (o1SCVO.getPreSettlementPrice() == 0.0) {
                                double1 = o1Dyna.getLastPrice() - o1SCVO.getPreClosePrice();
                                double3 = o1SCVO.getPreClosePrice();
                            } else {
                                double1 = o1Dyna.getLastPrice() - o1SCVO.getPreSettlementPrice();
                                double3 = o1SCVO.getPreSettlementPrice();
                            }
                        } else {
                            double1 = o1Dyna.getLastPrice() - o1SCVO.getPreClosePrice();
                            double3 = o1SCVO.getPreClosePrice();
                        }
                        // After stock1's ratio is stored in double2, double1 is reused for
                        // stock2's change, so double2 and double4 end up holding the two ratios.
                        double2 = double1 / double3;
                        if (stock2.getContractVO().isGold()) {
                            if (o2SCVO.getPreSettlementPrice() == 0.0) {
                                double1 = o2Dyna.getLastPrice() - o2SCVO.getPreClosePrice();
                                double4 = o2SCVO.getPreClosePrice();
                            } else {
                                double1 = o2Dyna.getLastPrice() - o2SCVO.getPreSettlementPrice();
                                double4 = o2SCVO.getPreSettlementPrice();
                            }
                        } else {
                            double1 = o2Dyna.getLastPrice() - o2SCVO.getPreClosePrice();
                            double4 = o2SCVO.getPreClosePrice();
                        }
                        double4 = double1 / double4;
                        return descending ? Double.compare(double4, double2) : Double.compare(double2, double4);
                    case "Ratio":
                        if (o1Dyna.hasRatio() && !o2Dyna.hasRatio()) return -1;
                        if (!o1Dyna.hasRatio() && o2Dyna.hasRatio()) return 1;
                        if (descending) {
                            double1 = o2Dyna.getRatio();
                            double2 = o1Dyna.getRatio();
                        } else {
                            double1 = o1Dyna.getRatio();
                            double2 = o2Dyna.getRatio();
                        }
                        return Double.compare(double1, double2);
                    case "IncrementAmount":
                        // Uses the same base rule as Increment but compares the absolute change:
                        // 10.5 over 10 gives 0.5. double2 holds stock1's change and double1 holds
                        // stock2's, so the descending branch compares stock2 against stock1.
                        if (stock1.getContractVO().isGold()) {
                            if (o1SCVO.getPreSettlementPrice() == 0.0) {
                                double2 = o1Dyna.getLastPrice() - o1SCVO.getPreClosePrice();
                            } else {
                                double2 = o1Dyna.getLastPrice() - o1SCVO.getPreSettlementPrice();
                            }
                        } else {
                            double2 = o1Dyna.getLastPrice() - o1SCVO.getPreClosePrice();
                        }

                        if (stock2.getContractVO().isGold()) {
                            if (o2SCVO.getPreSettlementPrice() == 0.0) {
                                double1 = o2Dyna.getLastPrice() - o2SCVO.getPreClosePrice();
                            } else {
                                double1 = o2Dyna.getLastPrice() - o2SCVO.getPreSettlementPrice();
                            }
                        } else {
                            double1 = o2Dyna.getLastPrice() - o2SCVO.getPreClosePrice();
                        }
                        return descending ? Double.compare(double1, double2) : Double.compare(double2, double1);
                    case "CirStock":
                        if (o1Dyna.hasCirStock() && !o2Dyna.hasCirStock()) return -1;
                        if (!o1Dyna.hasCirStock() && o2Dyna.hasCirStock()) return 1;
                        if (descending) {
                            double1 = o2Dyna.getCirStock();
                            double2 = o1Dyna.getCirStock();
                        } else {
                            double1 = o1Dyna.getCirStock();
                            double2 = o2Dyna.getCirStock();
                        }
                        return Double.compare(double1, double2);
                    case "TotStock":
                        if (o1Dyna.hasTotStock() && !o2Dyna.hasTotStock()) return -1;
                        if (!o1Dyna.hasTotStock() && o2Dyna.hasTotStock()) return 1;
                        if (descending) {
                            double1 = o2Dyna.getTotStock();
                            double2 = o1Dyna.getTotStock();
                        } else {
                            double1 = o1Dyna.getTotStock();
                            double2 = o2Dyna.getTotStock();
                        }
                        return Double.compare(double1, double2);
                    case "YearUpDown":
                        if (o1Dyna.hasYearUpDown() && !o2Dyna.hasYearUpDown()) return -1;
                        if (!o1Dyna.hasYearUpDown() && o2Dyna.hasYearUpDown()) return 1;
                        return descending ? Double.compare(o2Dyna.getYearUpDown(), o1Dyna.getYearUpDown()) : Double.compare(o1Dyna.getYearUpDown(), o2Dyna.getYearUpDown());
                    case "LimitUp":
                        if (o1Dyna.hasLimitUp() && !o2Dyna.hasLimitUp()) return -1;
                        if (!o1Dyna.hasLimitUp() && o2Dyna.hasLimitUp()) return 1;
                        if (descending) {
                            double1 = o2Dyna.getLimitUp();
                            double2 = o1Dyna.getLimitUp();
                        } else {
                            double1 = o1Dyna.getLimitUp();
                            double2 = o2Dyna.getLimitUp();
                        }
                        return Double.compare(double1, double2);
                    case "LimitDown":
                        if (o1Dyna.hasLimitDown() && !o2Dyna.hasLimitDown()) return -1;
                        if (!o1Dyna.hasLimitDown() && o2Dyna.hasLimitDown()) return 1;
                        if (descending) {
                            double1 = o2Dyna.getLimitDown();
                            double2 = o1Dyna.getLimitDown();
                        } else {
                            double1 = o1Dyna.getLimitDown();
                            double2 = o2Dyna.getLimitDown();
                        }
                        return Double.compare(double1, double2);
                    case "ClosePrice":
                        // Compares the static pre-close price, with no presence check because the
                        // value comes from StaticCodeVo.
                        return descending ? Double.compare(o2SCVO.getPreClosePrice(), o1SCVO.getPreClosePrice()) : Double.compare(o1SCVO.getPreClosePrice(), o2SCVO.getPreClosePrice());
                    case "LastTradeVol":
                        if (o1Dyna.hasLastTradeVol() && !o2Dyna.hasLastTradeVol()) return -1;
                        if (!o1Dyna.hasLastTradeVol() && o2Dyna.hasLastTradeVol()) return 1;
                        return descending ? Long.compare(o2Dyna.getLastTradeVol(), o1Dyna.getLastTradeVol()) : Long.compare(o1Dyna.getLastTradeVol(), o2Dyna.getLastTradeVol());
                    case "Volume":
                        if (o1Dyna.hasVolume() && !o2Dyna.hasVolume()) return -1;
                        if (!o1Dyna.hasVolume() && o2Dyna.hasVolume()) return 1;
                        // Volume is compared as longs, like LastTradeVol.
                        long1 = o1Dyna.getVolume();
                        long2 = o2Dyna.getVolume();
                        return descending ? Long.compare(long2, long1) : Long.compare(long1, long2);
                    case "TurnoverRate":
                        // The two presence checks are in reverse order here, but the outcome
                        // matches the other fields: the stock that has a turnover rate comes
                        // first.
                        if (!o1Dyna.hasTurnoverRate() && o2Dyna.hasTurnoverRate()) return 1;
                        if (o1Dyna.hasTurnoverRate() && !o2Dyna.hasTurnoverRate()) return -1;
                        return descending ? Double.compare(o2Dyna.getTurnoverRate(), o1Dyna.getTurnoverRate()) : Double.compare(o1Dyna.getTurnoverRate(), o2Dyna.getTurnoverRate());
                    case "AveragePrice":
                        if (o1Dyna.hasAveragePrice()
                        && !o2Dyna.hasAveragePrice()){
                            return -1;
                        }
                        if(!o1Dyna.hasAveragePrice()
                        && o2Dyna.hasAveragePrice()){
                            return 1;
                        }
                        return descending ? Double.compare(o2Dyna.getAveragePrice(), o1Dyna.getAveragePrice()) :Double.compare(o1Dyna.getAveragePrice(), o2Dyna.getAveragePrice()); //AveragePrice
                    case "LastPrice":
                        // LastPrice is compared directly, with no presence check.
                        return descending ? Double.compare(o2Dyna.getLastPrice(), o1Dyna.getLastPrice()) : Double.compare(o1Dyna.getLastPrice(), o2Dyna.getLastPrice());
                    case "SA":
                        if (o1Dyna.hasSA() && !o2Dyna.hasSA()) return -1;
                        if (!o1Dyna.hasSA() && o2Dyna.hasSA()) return 1;
                        // When isIndexOrBKIndex holds and SA is 0, a value is derived as (highest
                        // − lowest) / pre-close. For example, 11 and 10 over 10 gives 0.1. A zero
                        // pre-close gives 0 instead of dividing. All other stocks use SA as
                        // reported.
                        if (stock1.getContractVO().isIndexOrBKIndex() && o1Dyna.getSA() == 0){
                            if (o1SCVO.getPreClosePrice() != 0){
                                double1 = (o1Dyna.getHighestPrice() - o1Dyna.getLowestPrice()) / o1SCVO.getPreClosePrice();
                            }else {
                                double1 = 0;
                            }
                        }else {
                            double1 = o1Dyna.getSA();
                        }
                        if (stock2.getContractVO().isIndexOrBKIndex() && o2Dyna.getSA() == 0){
                            if (o2SCVO.getPreClosePrice() != 0){
                                double2 = (o2Dyna.getHighestPrice() - o2Dyna.getLowestPrice()) / o2SCVO.getPreClosePrice();
                            }else {
                                double2 = 0;
                            }
                        }else {
                            double2 = o2Dyna.getSA();
                        }
                        return descending ? Double.compare(double2, double1) : Double.compare(double1, double2);
                    case "PERatio":
                        if (o1Dyna.hasPERatio() && !o2Dyna.hasPERatio()) return -1;
                        if (!o1Dyna.hasPERatio() && o2Dyna.hasPERatio()) return 1;
                        return descending ? Double.compare(o2Dyna.getPERatio(), o1Dyna.getPERatio()) : Double.compare(o1Dyna.getPERatio(), o2Dyna.getPERatio());
                    case "TickCount":
                        if (o1Dyna.hasTickCount() && !o2Dyna.hasTickCount()) return -1;
                        if (!o1Dyna.hasTickCount() && o2Dyna.hasTickCount()) return 1;
                        return descending ? Double.compare(o2Dyna.getTickCount(), o1Dyna.getTickCount()) : Double.compare(o1Dyna.getTickCount(), o2Dyna.getTickCount());
                    case "Amount":
                        if (o1Dyna.hasAmount() && !o2Dyna.hasAmount()) return -1;
                        if (!o1Dyna.hasAmount() && o2Dyna.hasAmount()) return 1;
                        return descending ? Double.compare(o2Dyna.getAmount(), o1Dyna.getAmount()) : Double.compare(o1Dyna.getAmount(), o2Dyna.getAmount());
                    case "CirVal":
                        if (o1Dyna.hasCirVal() && !o2Dyna.hasCirVal()) return -1;
                        if (!o1Dyna.hasCirVal() && o2Dyna.hasCirVal()) return 1;
                        if (descending) {
                            double1 = o2Dyna.getCirVal();
                            double2 = o1Dyna.getCirVal();
                        } else {
                            double1 = o1Dyna.getCirVal();
                            double2 = o2Dyna.getCirVal();
                        }
                        return Double.compare(double1, double2);
                    case "TotVal":
                        if (o1Dyna.hasTotVal() && !o2Dyna.hasTotVal()) return -1;
                        if (!o1Dyna.hasTotVal() && o2Dyna.hasTotVal()) return 1;
                        return descending ? Double.compare(o2Dyna.getTotVal(), o1Dyna.getTotVal()) : Double.compare(o1Dyna.getTotVal(), o2Dyna.getTotVal());
                    case "Commitee":
                        if (o1Dyna.hasCommittee() && !o2Dyna.hasCommittee()) return -1;
                        if (!o1Dyna.hasCommittee() && o2Dyna.hasCommittee()) return 1;
                        return descending ? Double.compare(o2Dyna.getCommittee(), o1Dyna.getCommittee()) : Double.compare(o1Dyna.getCommittee(), o2Dyna.getCommittee());
                    case "WP":
                        if (o1Dyna.hasWP() && !o2Dyna.hasWP()) return -1;
                        if (!o1Dyna.hasWP() && o2Dyna.hasWP()) return 1;
                        return descending ? Double.compare(o2Dyna.getWP(), o1Dyna.getWP()) : Double.compare(o1Dyna.getWP(), o2Dyna.getWP());
                    case "PES":
                        if (o1Dyna.hasPES() && !o2Dyna.hasPES()) return -1;
                        if (!o1Dyna.hasPES() && o2Dyna.hasPES()) return 1;
                        return descending ? Double.compare(o2Dyna.getPES(), o1Dyna.getPES()) : Double.compare(o1Dyna.getPES(), o2Dyna.getPES());
                }
            } else if (o1Dyna == null && o2Dyna != null) {
                // This branch is reached when any of the four quote objects is missing. A stock
                // without a Dyna goes after one that has it. When both lack a Dyna, or only a
                // StaticCodeVo is missing, the pair compares as equal.
                return 1;
            } else if (o1Dyna != null && o2Dyna == null) {
                return -1;
            }
            return 0;
        }
    }
    //endregion

    private void reportMarketClick(String sub){
        // Sends a legacy analytics event under a fixed id, with sub as its label; the only caller
        // passes the cancel-sort label.
        LegacyEventBuilder.create()
                .setEventId("b_market_optional_list")
                .setLabel(sub)
                .send();
    }

}
