/*
 * Shows a watchlist as a header row of sortable columns above a vertical RecyclerView of stock
 * rows, with every row scrolling sideways in step with the header. Touches on the list go through
 * a GestureDetector. Horizontal drags and flings move the header's SyncHScrollView, and its scroll
 * listener copies the offset onto each bound row; taps open a row's quote detail and long presses
 * open its action menu. A header tap sorts the group's list held by SelfStockManager in place, or
 * restores an unsorted snapshot. refreshAdapter then rebuilds the rows, and notifyContractList
 * passes the contracts on to dynaSubCallBack and rebuilds codeIndexMap, which quote updates use to
 * refresh a single row. groupName keys every list read and write, so setCurrentGroupName must run
 * before any refresh.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.ComponentListenerHolder;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

public class SelfStockListComponent extends FrameLayout implements SelfStockDynaView {

    /**
     * Kept for building the adapter, creating the gesture detector, converting pt to px and
     * navigating.
     */
    private Context context;
    private LinearLayoutManager layoutManager;
    private SelfStockListAdapter adapter;
    private SelfStockListTabHeaderComponent tabHeader;
    /**
     * Key for every read and write of the group's stock list in SelfStockManager. It stays null
     * until setCurrentGroupName runs, and notifyContractList sends nothing while it is empty.
     */
    private String groupName;
    /**
     * Copy of the group's list in its unsorted order. onSortChanged and onRestoreUnSortList write
     * it back into SelfStockManager when sorting is cancelled.
     */
    private List<SelfStockVo> originalList = new ArrayList<>();
    /**
     * True while the manager's list for this group is held in a sorted order. onSortChanged uses
     * it to avoid overwriting the snapshot with an already sorted list, and a change of group
     * clears it.
     */
    private boolean isListSorted;

    private RecyclerView recyclerView;

    private GestureDetector gestureDetector;

    /**
     * Platform minimum distance in px that a drag or fling must cover horizontally before the
     * gesture listener treats it as a sideways scroll.
     */
    private int touchSlop;
    /**
     * Receiver for row menu actions forwarded by the adapter. It may be null, and each forward
     * checks for that first.
     */
    private DepartmentStockEvents.ItemClickListener floatClickCallBack;

    /**
     * Maps a contract's obj code to its row position in the group list as last sent by
     * notifyContractList. scrollToCode reads it to refresh one row when a quote update arrives.
     */
    private Map<String, Integer> codeIndexMap = new HashMap<>();

    /**
     * Receives the full contract list after every rebuild in notifyContractList, presumably to
     * subscribe to live quotes for those rows.
     */
    private DepartmentStockEvents.DynaSubCallBack dynaSubCallBack;

    /**
     * All four constructors funnel into initView, so the touch slop, the gesture detector and the
     * inflated layout exist whichever inflation path creates the view.
     */
    public SelfStockListComponent(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SelfStockListComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelfStockListComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SelfStockListComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The layout is inflated with this view as its root, so its children become direct children
     * here. tabHeader and recyclerView stay null until onFinishInflate looks them up.
     */
    private void initView(Context context) {
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initGestureDetector();
        View.inflate(this.context, R.layout.component_self_stock_list, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabHeader = findViewById(R.id.component_self_stock_list_header);
        tabHeader.setCallBack(new ISelfStockListTabHeaderItemContract.OnItemActionListener() {
            @Override
            public void onClick(SelfStockListTabHeaderBean bean, ISelfStockListTabHeaderItemContract.SortStatus status) {
                onSortChanged(bean, status);
            }

            @Override
            public void onShowBianJiPage() {
                // Opening the edit page is left to whoever handles this CommonEvent on the RxBus;
                // this view only posts it and records the click.
                CommonEvent commonEvent = new CommonEvent(-2008);
                RxBus.getDefault().post(commonEvent);
                // 展示编辑页面是在点击
                trackClick("表头编辑按钮");
            }

            @Override
            public void onRestoreUnSortList() {
                // Performs the same restore as onSortChanged's NORMAL step: the snapshot goes back
                // as the group's list and the sorted flag is cleared. Rows are rebuilt and the
                // contract list is resent, so codeIndexMap positions match the restored order.
                SelfStockManager.getInstance().putGroupStocks(groupName, originalList);
                isListSorted = false;
                refreshAdapter();
                notifyContractList();
                // 取消排序点击
                trackClick("取消排序");
            }
        });

        // The header is the single source of horizontal position: its scroll listener pushes each
        // offset to the rows. The touch listener returns false, so the header still scrolls under
        // its own touches.
        tabHeader.getSyncHorizontalScrollView().addScrollListener(this::onHeaderScrolled);
        tabHeader.getSyncHorizontalScrollView().setOnTouchListener(this::onHeaderTouch);

        recyclerView = findViewById(R.id.component_self_stock_list_stock_list);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Disabled so the RecyclerView does not pass its scrolls to a parent through nested
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // Intercept returns whatever the detector reports. Once it reports a handled gesture, such
        // as a sideways drag, a fling or a tap on a row, the list takes over the event stream from
        // its children and later events arrive in onTouchEvent below.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // The release is checked before the event reaches the detector, so the left-swipe
                // report reads the header offset at the moment of lift, before any fling started
                // by that release moves it.
                if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    reportSwipeLeft();
                }
                gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Copies the header's horizontal offset onto each row currently bound by the adapter and pins
     * their vertical offset at 0. Rows bound later are not touched here; the adapter reads the
     * offset through the ScrollXProvider set in refreshAdapter.
     */
    private void onHeaderScrolled(SyncHScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (adapter != null) {
            List<SelfStockListAdapter.SelfStockViewHolder> boundHolders = adapter.getBoundHolders();
            if (boundHolders != null) {
                int count = boundHolders.size();
                SelfStockListAdapter.SelfStockViewHolder holder;
                SyncHScrollView syncHScrollView;
                for (int index = 0; index < count; index++) {
                    holder = boundHolders.get(index);
                    syncHScrollView = holder.itemComponent.getSyncHScrollView();
                    syncHScrollView.scrollTo(scrollX, 0);
                }
            }
        }
        // The header shadow appears as soon as the columns are scrolled at all: it is hidden at
        // scrollX 0 and shown at 1 or more.
        tabHeader.setShadowVisible(scrollX > 0);
    }

    /**
     * A press on the header halts any fling in progress on the header and on every bound row, and
     * a release checks the swipe threshold. Returning false leaves the touch for the header's own
     * scrolling.
     */
    private boolean onHeaderTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopFling();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            reportSwipeLeft();
        }
        return false;
    }

    // Reports a left swipe once the list has been scrolled past three columns
    private void reportSwipeLeft() {
        // Worked example: if 180pt converts to 360px, the threshold is 1080px. A release at
        // scrollX 1100 reports and one at 1000 does not. Each qualifying release reports again.
        int scrollX = tabHeader.getSyncHorizontalScrollView().getScrollX();
        int itemWidth = AutoSizeUtils.pt2px(context, 180.0F);
        if (scrollX >= itemWidth * 3) {
            LegacyEventBuilder.create().setEventId("b_market_optional_list").setLabel("左滑").report();
        }
    }

    /**
     * Gestures are judged by the total movement from the down event (e1) to the current event
     * (e2), not by the step since the last event.
     */
    private void initGestureDetector() {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Any new press stops running flings. The super result is false, so on a down the
                // RecyclerView does not intercept and rows still receive the press.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopFling();
                }
                return super.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Without a start event the gesture's direction cannot be measured, so the scroll
                // is left unhandled.
                if (e1 == null || e2 == null) {
                    return false;
                }
                // Example: start x=300, y=500 and current x=250, y=510 give detX 50 and detY -10.
                // Horizontal wins, and if touchSlop is 24 the header scrolls by the step
                // distanceX. Returning true makes the list intercept, so the rows do not also
                // scroll vertically.
                float detX = e1.getX() - e2.getX();
                float detY = e1.getY() - e2.getY();
                if (Math.abs(detX) > Math.abs(detY) && Math.abs(detX) > touchSlop) {
                    if (tabHeader != null) {
                        tabHeader.getSyncHorizontalScrollView().scrollBy((int) distanceX, 0);
                    }
                    return true;
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Rows in the "最近浏览" group get no long-press menu. In any other group, the row
                // under the finger shows its action menu.
                if (TextUtils.equals(groupName, "最近浏览")) {
                    return;
                }
                if (recyclerView != null) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (view != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                        if (viewHolder != null && viewHolder instanceof SelfStockListAdapter.SelfStockViewHolder) {
                            ((SelfStockListAdapter.SelfStockViewHolder) viewHolder).showActionMenu();
                        }
                    }
                }
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on a stock row opens its quote detail. A tap on empty space under the list
                // also returns true, so nothing else handles it.
                if (recyclerView != null) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (view == null) {
                        return true;
                    }
                    RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
                    if (childViewHolder != null && childViewHolder instanceof SelfStockListAdapter.SelfStockViewHolder) {
                        ((SelfStockListAdapter.SelfStockViewHolder) childViewHolder).openQuoteDetail();
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Same direction test as onScroll. A horizontal fling is sent to the header with
                // negated velocity: a finger moving right gives positive velocityX, but the
                // content must move toward a smaller scrollX. A horizontal fling below touchSlop
                // is still consumed, without any scroll.
                if (e1 == null || e2 == null) {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
                float detX = e1.getX() - e2.getX();
                float detY = e1.getY() - e2.getY();
                boolean b = Math.abs(detX) > Math.abs(detY);
                if (b) {
                    if (Math.abs(detX) > touchSlop) {
                        if (tabHeader != null) {
                            tabHeader.getSyncHorizontalScrollView().fling(-(int) velocityX);
                        }
                    }
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    /**
     * A fling with zero velocity, on the header and on each bound row, is used to halt any scroll
     * already running, so a new press does not fight an old fling.
     */
    private void stopFling() {
        if (tabHeader != null) {
            tabHeader.getSyncHorizontalScrollView().fling(0);
        }
        if (adapter != null) {
            List<SelfStockListAdapter.SelfStockViewHolder> boundHolders = adapter.getBoundHolders();
            if (boundHolders != null) {
                int count = boundHolders.size();
                SelfStockListAdapter.SelfStockViewHolder holder;
                SyncHScrollView syncHScrollView;
                for (int index = 0; index < count; index++) {
                    holder = boundHolders.get(index);
                    syncHScrollView = holder.itemComponent.getSyncHScrollView();
                    syncHScrollView.fling(0);
                }
            }
        }
    }

    /**
     * Walks the group's list in its current order, which may be sorted. For each row it collects
     * the contract and records that contract's position in codeIndexMap. Example: rows [A, B, C]
     * sorted to [C, A, B] map C→0, A→1, B→2. Nothing is sent when recyclerView is null, groupName
     * is empty or the list is empty.
     */
    private void notifyContractList() {
        try {
            List<SelfStockVo> selfStockVos = SelfStockManager.getInstance().getGroupStocks(groupName);
            if (recyclerView != null && !TextUtils.isEmpty(groupName)) {
                if (!ListUtils.isEmpty(selfStockVos)) {
                    List<ContractVo> contractVoList = new ArrayList<>();
                    SelfStockVo vo;
                    for (int i = 0, count = selfStockVos.size(); i < count; i++) {
                        vo = selfStockVos.get(i);
                        contractVoList.add(vo.getContractVO());
                        codeIndexMap.put(vo.getContractVO().getObj(), i);
                    }
                    if (!ListUtils.isEmpty(contractVoList)) {
                        if (dynaSubCallBack != null) {
                            dynaSubCallBack.onDataLoaded(contractVoList);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Turns a quote update's code into a row position and refreshes only that item. A code not in
     * the map, or an empty map, does nothing.
     */
    private void scrollToCode(String code) {
        if (codeIndexMap == null || codeIndexMap.size() <= 0) {
            return;
        }
        if (codeIndexMap.containsKey(code)) {
            int i = codeIndexMap.get(code);
            if (adapter != null) {
                adapter.refreshStockItem(i);
            }
        }
    }

    /**
     * The first call builds the adapter, wires its listeners, loads the stock list and header
     * columns, and attaches it. Later calls reload the same data, including groupName, which may
     * have changed, and redraw every row. It needs recyclerView, so it must run after
     * onFinishInflate.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new SelfStockListAdapter(context);
            adapter.setGroupName(groupName);
            adapter.setContractClickListener(new SelfStockListAdapter.ContractClickListener() {
                @Override
                public void onContractClick(ContractVo contractVo) {
                    // Builds the full contract list of the group in its current displayed order
                    // and opens the contract list positioned on the tapped contract. An empty
                    // group opens nothing.
                    List<SelfStockVo> groupStocks = SelfStockManager.getInstance().getGroupStocks(groupName);
                    List<ContractVo> contractVoList = new ArrayList<>();
                    for (SelfStockVo selfStockVo : groupStocks) {
                        contractVoList.add(selfStockVo.getContractVO());
                    }
                    if (contractVoList.size() > 0) {
                        AppNavigator.openContractList(context, contractVo, contractVoList);
                    }
                }
            });
            // The adapter's four menu actions are passed straight to floatClickCallBack, which is
            // read at the moment of each action, so a callback set after the adapter exists still
            // receives them.
            adapter.setItemClickListener(new DepartmentStockEvents.ItemClickListener() {
                @Override
                public void onStockTop(SelfStockVo vo) {
                    if (floatClickCallBack != null) {
                        floatClickCallBack.onStockTop(vo);
                    }
                }

                @Override
                public void onStockDelete(SelfStockVo vo) {
                    if (floatClickCallBack != null) {
                        floatClickCallBack.onStockDelete(vo);
                    }
                }

                @Override
                public void onStockEdit(SelfStockVo vo) {
                    if (floatClickCallBack != null) {
                        floatClickCallBack.onStockEdit(vo);
                    }
                }

                @Override
                public void onStockClick(SelfStockVo vo) {
                    if (floatClickCallBack != null) {
                        floatClickCallBack.onStockClick(vo);
                    }
                }
            });
            // A row that scrolls sideways moves the header, and the header's scroll listener then
            // moves all the other bound rows. This keeps every row synchronised through the
            // header.
            adapter.setScrollXCallBack(x -> scrollHeaderTo(x));
            // Lets the adapter read the header's current horizontal offset, falling back to 0
            // before the header exists.
            adapter.setScrollXProvider(new DepartmentStockEvents.ScrollXProvider() {
                @Override
                public int getScrollX() {
                    if (tabHeader != null && tabHeader.getSyncHorizontalScrollView() != null) {
                        return tabHeader.getSyncHorizontalScrollView().getScrollX();
                    }
                    return 0;
                }
            });
            adapter.setStockList(SelfStockManager.getInstance().getGroupStocks(groupName));
            adapter.setTabHeaderList(SelfStockManager.getInstance().getAddedTabHeaders());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setStockList(SelfStockManager.getInstance().getGroupStocks(groupName));
            adapter.setTabHeaderList(SelfStockManager.getInstance().getAddedTabHeaders());
            adapter.setGroupName(groupName);
            adapter.notifyDataSetChanged();
        }
    }

    private void scrollHeaderTo(int x) {
        if (tabHeader != null) {
            SyncHScrollView sync = tabHeader.getSyncHorizontalScrollView();
            sync.scrollTo(x, 0);
        }
    }

    /**
     * status is the tapped column's status before the tap. Each tap moves it one step around
     * NORMAL → DESC → ASC → NORMAL, so three taps on the same column sort it descending, then
     * ascending, then restore the unsorted order.
     */
    private void onSortChanged(SelfStockListTabHeaderBean bean, ISelfStockListTabHeaderItemContract.SortStatus status) {
        if (bean == null || status == null) {
            return;
        }

        // All columns are reset before the tapped one is marked, so only one column ever shows a
        // sort arrow.
        tabHeader.onResetSortStatus();

        // 在点击的时候，先获取下标
        int webIndex = findBeanIndex(bean);
        // 先获取一下状态
        ISelfStockListTabHeaderItemContract.SortStatus nextSortStatus;
        if (status == ISelfStockListTabHeaderItemContract.SortStatus.NORMAL) {
            // 如果是正常状态，那么需要排降序了
            nextSortStatus = ISelfStockListTabHeaderItemContract.SortStatus.DESC;
            // 此时，正常状态下，保存一下数组
            // The unsorted order is captured only when no column is sorted yet. The DESC→ASC step
            // then re-sorts an already sorted list, and returning to NORMAL puts this snapshot back.
            if (!isListSorted) {
                originalList = new ArrayList<>();
                originalList.addAll(SelfStockManager.getInstance().getGroupStocks(groupName));
            }
        } else if (status == ISelfStockListTabHeaderItemContract.SortStatus.DESC) {
            // 如果是降序状态，下一步变成升序
            nextSortStatus = ISelfStockListTabHeaderItemContract.SortStatus.ASC;
        } else {
            // 其他状态，包含了升序，下一步是正常状态
            nextSortStatus = ISelfStockListTabHeaderItemContract.SortStatus.NORMAL;
        }

        // index comes from the manager's list of added headers, so the header must show columns in
        // that same order for the right column to be marked.
        tabHeader.setCurrentSelectedSortStatus(webIndex, nextSortStatus);
        SelfStockSortComparator sortComparator;
        if (nextSortStatus == ISelfStockListTabHeaderItemContract.SortStatus.DESC || nextSortStatus == ISelfStockListTabHeaderItemContract.SortStatus.ASC) {
            // 这里找到后，先排序
            sortComparator = new SelfStockSortComparator(bean, nextSortStatus);
            // Sorts the list object returned by the manager in place rather than a copy, so later
            // getGroupStocks calls return the sorted order. Collections.sort is stable, so rows
            // the comparator calls equal keep their relative order.
            Collections.sort(SelfStockManager.getInstance().getGroupStocks(groupName), sortComparator);
            isListSorted = true;
        } else {
            // 这里就是恢复了
            SelfStockManager.getInstance().putGroupStocks(groupName, originalList);
            isListSorted = false;
        }

        // Rows are rebuilt first, then the contract list is resent so codeIndexMap follows the new
        // row order.
        refreshAdapter();
        notifyContractList();

        // 此处点击打点上报
        String action;
        // Tracking label: a column titled T gives "升序-T" or "降序-T", and a return to the unsorted
        // state gives "取消排序".
        if (nextSortStatus == ISelfStockListTabHeaderItemContract.SortStatus.ASC) {
            action = "升序" + "-" + bean.getTitle();
        } else if (nextSortStatus == ISelfStockListTabHeaderItemContract.SortStatus.DESC) {
            action = "降序" + "-" + bean.getTitle();
        } else {
            action = "取消排序";
        }
        trackClick(action);
    }

    /**
     * Matches the tapped column by code against the manager's added headers. Both an empty header
     * list and a code with no match return 0, the first column.
     */
    private int findBeanIndex(SelfStockListTabHeaderBean bean) {
        List<SelfStockListTabHeaderBean> addedTabHeaders = SelfStockManager.getInstance().getAddedTabHeaders();
        if (ListUtils.isEmpty(addedTabHeaders)) {
            return 0;
        } else {
            int size = addedTabHeaders.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(addedTabHeaders.get(i).getCode(), bean.getCode())) {
                    return i;
                }
            }
            return 0;
        }
    }

    /**
     * Orders rows by the field named by the tapped column's code. The direction is fixed when the
     * comparator is built; only DESC counts as descending, and any other status sorts ascending.
     */
    static class SelfStockSortComparator implements Comparator<SelfStockVo> {

        private SelfStockListTabHeaderBean bean;

        private boolean descending;

        /**
         * Kept only to derive descending in the constructor; compareVo never reads it.
         */
        private ISelfStockListTabHeaderItemContract.SortStatus sortStatus;

        public SelfStockSortComparator(SelfStockListTabHeaderBean bean, ISelfStockListTabHeaderItemContract.SortStatus status) {
            this.bean = bean;
            this.sortStatus = status;
            descending = (sortStatus == ISelfStockListTabHeaderItemContract.SortStatus.DESC);
        }

        @Override
        public int compare(SelfStockVo o1, SelfStockVo o2) {
            return compareVo(o1, o2);
        }

        /**
         * Called once per pair by Collections.sort and reads the live quote data of each row. A
         * quote update that lands mid-sort can change a row's value between comparisons.
         */
        public int compareVo(SelfStockVo vo1, SelfStockVo vo2) {
            int result;
            DynaOuterClass.Dyna dyna1 = vo1.getContractVO().getDyna();
            StaticCodeVo staticCodeVo1 = vo1.getContractVO().getStaticCodeVo();
            DynaOuterClass.Dyna dyna2 = vo2.getContractVO().getDyna();
            StaticCodeVo staticCodeVo2 = vo2.getContractVO().getStaticCodeVo();
            // Column comparison runs only when both rows have both dyna and static data. If any of
            // the four is missing, the else branch orders by dyna and then by static data, ignoring
            // the column and the direction.
            if (vo1.getContractVO().getDyna() != null && vo1.getContractVO().getStaticCodeVo() != null && vo2.getContractVO().getDyna() != null && vo2.getContractVO().getStaticCodeVo() != null) {

                String code = bean.getCode();
                // Each case compares one field, and DESC simply swaps the operands. Codes with no
                // case fall to default, which returns 0, so a sort on such a column keeps the
                // current order.
                switch (code) {
                    case "LastPrice": {
                        //最新价
                        result = descending ? Double.compare(dyna2.getLastPrice(), dyna1.getLastPrice()) : Double.compare(dyna1.getLastPrice(), dyna2.getLastPrice());
                        break;
                    }
                    // Percentage change against a reference price. Gold contracts use
                    // pre-settlement unless it is exactly 0.0, and all others use pre-close.
                    // Example: last 105 with pre-close 100 gives 0.05. A gold contract with
                    // pre-settlement 0, pre-close 200 and last 190 gives -0.05.
                    case "Increment": {
                        double result1;
                        double result2;
                        //涨跌幅
                        if (vo1.getContractVO().isGold()) {
                            if (staticCodeVo1.getPreSettlementPrice() == 0.0) {
                                result1 = dyna1.getLastPrice() - staticCodeVo1.getPreClosePrice();
                                result1 = result1 / staticCodeVo1.getPreClosePrice();
                            } else {
                                result1 = dyna1.getLastPrice() - staticCodeVo1.getPreSettlementPrice();
                                result1 = result1 / staticCodeVo1.getPreSettlementPrice();
                            }

                        } else {
                            result1 = dyna1.getLastPrice() - staticCodeVo1.getPreClosePrice();
                            result1 = result1 / staticCodeVo1.getPreClosePrice();
                        }

                        if (vo2.getContractVO().isGold()) {
                            if (staticCodeVo2.getPreSettlementPrice() == 0.0) {
                                result2 = dyna2.getLastPrice() - staticCodeVo2.getPreClosePrice();
                                result2 = result2 / staticCodeVo2.getPreClosePrice();
                            } else {
                                result2 = dyna2.getLastPrice() - staticCodeVo2.getPreSettlementPrice();
                                result2 = result2 / staticCodeVo2.getPreSettlementPrice();
                            }

                        } else {
                            result2 = dyna2.getLastPrice() - staticCodeVo2.getPreClosePrice();
                            result2 = result2 / staticCodeVo2.getPreClosePrice();
                        }

                        result = descending ? Double.compare(result2, result1) : Double.compare(result1, result2);
                        break;
                    }
                    // Same reference price as Increment, but kept as the absolute difference: last
                    // 105 with pre-close 100 gives 5.
                    case "IncrementAmount": {
                        //涨跌额
                        double result1;
                        double result2;
                        if (vo1.getContractVO().isGold()) {
                            if (staticCodeVo1.getPreSettlementPrice() == 0.0) {
                                result1 = dyna1.getLastPrice() - staticCodeVo1.getPreClosePrice();
                            } else {
                                result1 = dyna1.getLastPrice() - staticCodeVo1.getPreSettlementPrice();
                            }

                        } else {
                            result1 = dyna1.getLastPrice() - staticCodeVo1.getPreClosePrice();
                        }

                        if (vo2.getContractVO().isGold()) {
                            if (staticCodeVo2.getPreSettlementPrice() == 0.0) {
                                result2 = dyna2.getLastPrice() - staticCodeVo2.getPreClosePrice();
                            } else {
                                result2 = dyna2.getLastPrice() - staticCodeVo2.getPreSettlementPrice();
                            }

                        } else {
                            result2 = dyna2.getLastPrice() - staticCodeVo2.getPreClosePrice();
                        }
                        result = descending ? Double.compare(result2, result1) : Double.compare(result1, result2);
                        break;
                    }
                    // The same presence rule is used in most cases below. A row that has the field
                    // sorts before one that lacks it, whatever the direction. Rows that both lack
                    // it compare their getter values, which for an unset protobuf field are the
                    // default, so they come out equal.
                    case "Volume": {
                        //成交量
                        Long data1;
                        Long data2;

                        if (dyna1.hasVolume() && !dyna2.hasVolume()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasVolume() && dyna2.hasVolume()) {
                            result = 1;
                            break;
                        }

                        data1 = dyna1.getVolume();
                        data2 = dyna2.getVolume();
                        result = descending ? Long.compare(data2, data1) : Long.compare(data1, data2);
                        break;
                    }
                    case "Amount": {
                        //成交额
                        Double data1;
                        Double data2;

                        if (dyna1.hasAmount() && !dyna2.hasAmount()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasAmount() && dyna2.hasAmount()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getAmount();
                        data2 = dyna2.getAmount();
                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "Commitee": {
                        //委比
                        Double data1;
                        Double data2;

                        if (dyna1.hasCommittee() && !dyna2.hasCommittee()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasCommittee() && dyna2.hasCommittee()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getCommittee();
                        data2 = dyna2.getCommittee();
                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    // Pre-close comes from static data, which the outer check already guarantees
                    // for both rows, so no presence test is made.
                    case "ClosePrice": {
                        //昨收价
                        double result1 = staticCodeVo1.getPreClosePrice();
                        double result2 = staticCodeVo2.getPreClosePrice();
                        result = descending ? Double.compare(result2, result1) : Double.compare(result1, result2);
                        break;
                    }
                    case "HighestPrice": {
                        //最高价
                        Double data1;
                        Double data2;

                        if (dyna1.hasHighestPrice() && !dyna2.hasHighestPrice()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasHighestPrice() && dyna2.hasHighestPrice()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getHighestPrice();
                        data2 = dyna2.getHighestPrice();
                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "LowestPrice": {
                        //最低价
                        Double data1;
                        Double data2;

                        if (dyna1.hasLowestPrice() && !dyna2.hasLowestPrice()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasLowestPrice() && dyna2.hasLowestPrice()) {
                            result = 1;
                            break;
                        }

                        data1 = dyna1.getLowestPrice();
                        data2 = dyna2.getLowestPrice();
                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "LimitUp": {
                        //涨停
                        Double data1;
                        Double data2;

                        if (dyna1.hasLimitUp() && !dyna2.hasLimitUp()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasLimitUp() && dyna2.hasLimitUp()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getLimitUp();
                        data2 = dyna2.getLimitUp();
                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "LimitDown": {
                        //跌停
                        Double data1;
                        Double data2;

                        if (dyna1.hasLimitDown() && !dyna2.hasLimitDown()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasLimitDown() && dyna2.hasLimitDown()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getLimitDown();
                        data2 = dyna2.getLimitDown();

                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "AveragePrice": {
                        //均价
                        Double data1;
                        Double data2;

                        if (dyna1.hasAveragePrice() && !dyna2.hasAveragePrice()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasAveragePrice() && dyna2.hasAveragePrice()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getAveragePrice();
                        data2 = dyna2.getAveragePrice();
                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "TurnoverRate": {
                        //换手率
                        Double data1;
                        Double data2;

                        // The checks run in the reverse order of the other cases, with the same
                        // outcome: the row with a turnover rate sorts first.
                        if (!dyna1.hasTurnoverRate() && dyna2.hasTurnoverRate()) {
                            result = 1;
                            break;
                        }

                        if (dyna1.hasTurnoverRate() && !dyna2.hasTurnoverRate()) {
                            result = -1;
                            break;
                        }

                        data1 = dyna1.getTurnoverRate();
                        data2 = dyna2.getTurnoverRate();

                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "Ratio": {
                        //量比
                        Double data1;
                        Double data2;

                        if (dyna1.hasRatio() && !dyna2.hasRatio()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasRatio() && dyna2.hasRatio()) {
                            result = 1;
                            break;
                        }

                        data1 = dyna1.getRatio();
                        data2 = dyna2.getRatio();

                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "TickCount": {
                        //成交笔数
                        Double data1;
                        Double data2;

                        if (dyna1.hasTickCount() && !dyna2.hasTickCount()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasTickCount() && dyna2.hasTickCount()) {
                            result = 1;
                            break;
                        }
                        // Tick counts are widened to double so the same Double.compare path as the
                        // other numeric columns applies.
                        data1 = (double) dyna1.getTickCount();
                        data2 = (double) dyna2.getTickCount();

                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "CirVal": {
                        //流通市值
                        Double data1;
                        Double data2;

                        if (dyna1.hasCirVal() && !dyna2.hasCirVal()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasCirVal() && dyna2.hasCirVal()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getCirVal();
                        data2 = dyna2.getCirVal();

                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "TotVal": {
                        //总市值
                        Double data1;
                        Double data2;

                        if (dyna1.hasTotVal() && !dyna2.hasTotVal()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasTotVal() && dyna2.hasTotVal()) {
                            result = 1;
                            break;
                        }

                        data1 = dyna1.getTotVal();
                        data2 = dyna2.getTotVal();
                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "TotStock": {
                        //总股本
                        Double data1;
                        Double data2;

                        if (dyna1.hasTotStock() && !dyna2.hasTotStock()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasTotStock() && dyna2.hasTotStock()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getTotStock();
                        data2 = dyna2.getTotStock();
                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "CirStock": {
                        //流通股本
                        Double data1;
                        Double data2;

                        if (dyna1.hasCirStock() && !dyna2.hasCirStock()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasCirStock() && dyna2.hasCirStock()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getCirStock();
                        data2 = dyna2.getCirStock();
                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "NAV": {
                        //每股净资产
                        Double data1;
                        Double data2;

                        if (dyna1.hasNAV() && !dyna2.hasNAV()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasNAV() && dyna2.hasNAV()) {
                            result = 1;
                            break;
                        }

                        data1 = dyna1.getNAV();
                        data2 = dyna2.getNAV();
                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "NP": {
                        //净利润
                        Double data1;
                        Double data2;

                        if (dyna1.hasNP() && !dyna2.hasNP()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasNP() && dyna2.hasNP()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getNP();
                        data2 = dyna2.getNP();

                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "WP": {
                        //每股未分配利润
                        Double data1;
                        Double data2;

                        if (dyna1.hasWP() && !dyna2.hasWP()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasWP() && dyna2.hasWP()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getWP();
                        data2 = dyna2.getWP();
                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "YearUpDown": {
                        //年初至今
                        Double data1;
                        Double data2;

                        if (dyna1.hasYearUpDown() && !dyna2.hasYearUpDown()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasYearUpDown() && dyna2.hasYearUpDown()) {
                            result = 1;
                            break;
                        }

                        data1 = dyna1.getYearUpDown();
                        data2 = dyna2.getYearUpDown();

                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    // Volume-style field compared as long, with no widening, under the same
                    // presence rule.
                    case "LastTradeVol": {
                        Long data1;
                        Long data2;

                        if (dyna1.hasLastTradeVol() && !dyna2.hasLastTradeVol()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasLastTradeVol() && dyna2.hasLastTradeVol()) {
                            result = 1;
                            break;
                        }

                        data1 = dyna1.getLastTradeVol();
                        data2 = dyna2.getLastTradeVol();
                        result = descending ? Long.compare(data2, data1) : Long.compare(data1, data2);
                        break;
                    }
                    case "PERatio": {
                        //市盈（静）
                        Double data1;
                        Double data2;

                        if (dyna1.hasPERatio() && !dyna2.hasPERatio()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasPERatio() && dyna2.hasPERatio()) {
                            result = 1;
                            break;
                        }
                        data1 = dyna1.getPERatio();
                        data2 = dyna2.getPERatio();

                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "PES": {
                        //市盈（TMT）
                        Double data1;
                        Double data2;

                        if (dyna1.hasPES() && !dyna2.hasPES()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasPES() && dyna2.hasPES()) {
                            result = 1;
                            break;
                        }

                        data1 = dyna1.getPES();
                        data2 = dyna2.getPES();

                        result = descending ? Double.compare(data2, data1) : Double.compare(data1, data2);
                        break;
                    }
                    case "SA": {
                        //振幅
                        double result1;
                        double result2;
                        double r1;
                        double r2;

                        if (dyna1.hasSA() && !dyna2.hasSA()) {
                            result = -1;
                            break;
                        }

                        if (!dyna1.hasSA() && dyna2.hasSA()) {
                            result = 1;
                            break;
                        }

                        // Index and BK-index rows whose stored SA is exactly 0 get an amplitude
                        // computed as (highest − lowest) / pre-close, or 0 when pre-close is 0.
                        // Example: high 110, low 100, pre-close 100 gives 0.1. All other rows use
                        // the stored SA value as is.
                        if (vo1.getContractVO().isIndexOrBKIndex() && dyna1.getSA() == 0) {
                            if (staticCodeVo1.getPreClosePrice() != 0) {
                                result1 = dyna1.getHighestPrice() - dyna1.getLowestPrice();
                                result1 = result1 / staticCodeVo1.getPreClosePrice();
                            } else {
                                result1 = 0;
                            }
                            r1 = result1;
                        } else {
                            r1 = dyna1.getSA();
                        }

                        if (vo2.getContractVO().isIndexOrBKIndex() && dyna2.getSA() == 0) {
                            if (staticCodeVo2.getPreClosePrice() != 0) {
                                result2 = dyna2.getHighestPrice() - dyna2.getLowestPrice();
                                result2 = result2 / staticCodeVo2.getPreClosePrice();
                            } else {
                                result2 = 0;
                            }
                            r2 = result2;
                        } else {
                            r2 = dyna2.getSA();
                        }

                        result = descending ? Double.compare(r2, r1) : Double.compare(r1, r2);
                        break;
                    }
                    // Unknown column codes compare every pair as equal.
                    default: {
                        result = 0;
                    }
                    break;
                }
            } else {
                // A row without dyna sorts after one with dyna. A row with dyna but no static data
                // sorts after one with both. Two rows that both have dyna but lack static data
                // compare as equal, so the stable sort leaves them where they are.
                if (dyna1 == null && dyna2 != null) {
                    return 1;
                } else if (dyna1 != null && dyna2 == null) {
                    return -1;
                } else if (dyna1 != null && staticCodeVo1 != null && staticCodeVo2 == null) {
                    return -1;
                } else if (dyna1 != null && staticCodeVo1 == null && staticCodeVo2 != null) {
                    return 1;
                } else {
                    return 0;
                }
            }
            return result;
        }
    }

    /**
     * Only whether arguments are present is checked; their contents are never read. Types 3 and
     * 2001 rebuild the rows and resend the contract list, and 2006 reloads the header columns from
     * the manager. Any other type is ignored.
     */
    @Override
    public void notifyChanged(int type, Object... obj) {
        if (type == 3 || type == 2001) {
            if (obj != null && obj.length > 0) {
                refreshAdapter();
                notifyContractList();
            }
        } else if (type == 2006) {
            if (obj != null && obj.length > 0) {
                tabHeader.setData(SelfStockManager.getInstance().getAddedTabHeaders()); //表头刷新
            }
        }
    }

    /**
     * Refreshes the row holding this code, then tells the registered refresh-stock listener, if
     * any, about the same code.
     */
    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        if (staticCodeVo == null) {
            return;
        }
        scrollToCode(staticCodeVo.getObj());
        // 同步更新浮窗代码
        if (ComponentListenerHolder.getInstance().getRefreshStockListener() != null) {
            ComponentListenerHolder.getInstance().getRefreshStockListener().onRefreshStock(staticCodeVo.getObj());
        }
    }

    /**
     * Only the code is used: the matching row is refreshed and the refresh-stock listener is told.
     * The dyna value itself is not passed on from here.
     */
    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        scrollToCode(obj);
        // 同步更新浮窗代码
        if (ComponentListenerHolder.getInstance().getRefreshStockListener() != null) {
            ComponentListenerHolder.getInstance().getRefreshStockListener().onRefreshStock(obj);
        }
    }

    /**
     * Switching to a different group clears isListSorted, so the first sort in the new group takes
     * a fresh snapshot. Setting the same name keeps the sorted state. Rows are not reloaded here,
     * so a refresh must follow, and tabHeader must already exist.
     */
    @Override
    public void setCurrentGroupName(String groupName) {
        if (!TextUtils.equals(this.groupName, groupName)) {
            isListSorted = false;
        }
        this.groupName = groupName;
        tabHeader.setGroupName(groupName);
    }

    @Override
    public void setTabHeaderList(List<SelfStockListTabHeaderBean> dataList) {
        tabHeader.setData(dataList);
    }

    /**
     * Reloads rows from the manager without resending contracts, so codeIndexMap keeps its last
     * positions until notifyContractList runs again.
     */
    @Override
    public void refresh() {
        refreshAdapter();
    }

    @Override
    public void setFloatClickCallBack(DepartmentStockEvents.ItemClickListener callBack) {
        this.floatClickCallBack = callBack;
    }

    /**
     * Reloads the header columns and rebuilds the rows; no listeners or subscriptions are detached
     * here.
     */
    @Override
    public void release() {
        tabHeader.setData(SelfStockManager.getInstance().getAddedTabHeaders());
        refreshAdapter();
    }

    @Override
    public void setDynaSubCallBack(DepartmentStockEvents.DynaSubCallBack callBack) {
        this.dynaSubCallBack = callBack;
    }

    /**
     * Resends the current contract list to dynaSubCallBack. The extra catch sits around a method
     * that already catches its own exceptions.
     */
    @Override
    public void pause() {
        try {
            notifyContractList();
        } catch (Exception e) {
        }
    }

    @Override
    public View getTabHeaderView() {
        return tabHeader;
    }

    /**
     * This override and the next only delegate to FrameLayout; gesture routing for the list lives
     * in the RecyclerView item touch listener.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Every header action and the left-swipe report share this single event id and are told apart
     * only by the label.
     */
    private void trackClick(String label) {
        LegacyEventBuilder.create().setEventId("b_market_optional_list").setLabel(label).report();
    }
}
