/*
 * Shows a list of contracts under a fixed column header whose horizontal scroll position is
 * mirrored into every row, so the columns stay aligned as the user swipes. The header's sort
 * clicks cycle a column through its states and pass a field name and flag to the TabHeadCallback.
 * Row data is read from QuoteCache for the current group name, while the list given to setData
 * decides which contracts are subscribed. Subscription covers only the rows currently on screen
 * and runs after the first layout, after each scroll comes to rest and after setData. The code and
 * list index of each subscribed item are stored, so a later quote update for that code redraws
 * only that row. The header and list views are looked up in onFinishInflate, so methods that touch
 * cp_tab_header need that step to have run first.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.adapter.ContractListAdapter;
import com.quavivia.yingstock.business.quote.adapter.ScienceStockListAdapter;
import com.quavivia.yingstock.business.quote.contract.StockDetailView;
import com.quavivia.yingstock.business.quote.vo.ScienceContractVoData;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.ISelfStockListTabHeaderItemContract;
import com.quavivia.yingstock.xigua.diagnose.SelectStockContract;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.quavivia.yingstock.xigua.quote.cache.QuoteCache;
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
 * Acts as the StockDetailView, so the caller pushes header lists, group names, data and quote
 * updates through the overridden methods below.
 */
public class ScienceStockListComponent extends FrameLayout implements StockDetailView {
    private Context mContext;

    //  头部
    private ScienceStockListTabHeaderComponent cp_tab_header;
    //  列表
    private RecyclerView rv_self_stock_list;

    /**
     * Vertical manager whose first and last visible positions define the window that onSubscribe
     * sends for quotes.
     */
    private LinearLayoutManager mStockListManager;

    /**
     * Created on the first call to setPlateStockListAdapter and kept after that; later calls only
     * reload its data, so the listeners wired at creation stay in place.
     */
    private ScienceStockListAdapter mPlateStockListAdapter;
    /**
     * Optional listener that gets onContractClick when a row is tapped and onAddMoreClick when a
     * finger lifts with the header scrolled past the threshold in trackScrollEvent.
     */
    public ContractListAdapter.OnItemClickListener trackCallback;

    /**
     * Key used to read science data and self stocks from QuoteCache; it stays null until
     * setCurrentGroupName runs.
     */
    private String mCurrentGroupName;

    /**
     * Snapshot of the group's self stocks, taken when a column moves from NORMAL to DESC;
     * onRestoreUnSortList writes it back into QuoteCache.
     */
    private List<SelfStockVo> mDefaultUnSortList = new ArrayList<>();

    //  用于记录合约能直接定位position
    private Map<String, Integer> stockPositionMap = new HashMap<>();

    //  Tab头部定义的回调
    private TabHeadCallbacks.TabHeadCallback mCallBack;

    /**
     * Density-scaled distance in pixels that a horizontal move must exceed before it scrolls or
     * flings the header.
     */
    private int      mTouchSlop;
    /**
     * Built in init before the layout is inflated, so it already exists when onFinishInflate adds
     * the item touch listener that feeds it.
     */
    private GestureDetector mGestureDetector;

    // 订阅回调
    private SelectStockContract.SelectStockDataListener mDynaSubCallBack;

    /**
     * Filled by setData; its indexes are the positions that onSubscribe stores in
     * stockPositionMap.
     */
    private List<ScienceContractVoData> mCurrentList = new ArrayList<>();

    /**
     * Each constructor calls init, so the touch slop and gesture detector are set whichever
     * constructor creates the view.
     */
    public ScienceStockListComponent(Context context) {
        super(context);
        init(context);
    }

    public ScienceStockListComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScienceStockListComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ScienceStockListComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Child views are not looked up here; that happens in onFinishInflate once the inflated
     * children exist.
     */
    private void init(Context context) {
        this.mContext = context;
        mTouchSlop = ViewConfiguration.get(context)
                .getScaledTouchSlop();
        initGestureDetector();
        // Passing this as the root attaches the layout's views directly under this FrameLayout.
        inflate(mContext, R.layout.component_science_list, this);
    }

    public void setTrackCallback(ContractListAdapter.OnItemClickListener trackCallback) {
        this.trackCallback = trackCallback;
    }

    /**
     * Wires the header callbacks, the two-way scroll sync, the list, its touch handling and the
     * first subscription, in that order.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        //  固定头部
        cp_tab_header = (ScienceStockListTabHeaderComponent) findViewById(R.id.cp_tab_header);
        // Header actions: a column click goes to onTabHeaderClick, and a restore request puts the
        // saved unsorted snapshot back and rebuilds the rows.
        cp_tab_header.setCallBack(new ISelfStockListTabHeaderItemContract.OnItemActionListener() {
            @Override
            public void onShowBianJiPage() {

            }

            @Override
            public void onClick(SelfStockListTabHeaderBean data, ISelfStockListTabHeaderItemContract.SortStatus sortStatus) {
                onTabHeaderClick(data, sortStatus);
            }

            @Override
            public void onRestoreUnSortList() {
                QuoteCache.getInstance().putSelfStocks(mCurrentGroupName, mDefaultUnSortList);
                setPlateStockListAdapter();
                // Records a tracking event labelled with the cancel-sort text.
                track("取消排序");
            }
        });

        // Every header scroll is copied to each bound row's scroll view so the columns line up;
        // the shadow shows only when scrollX is above 0, so at scrollX 0 it is hidden.
        cp_tab_header.getSyncHorizontalScrollView().addScrollListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (mPlateStockListAdapter != null) {
                List<ScienceStockListAdapter.ScienceStockViewHolder> holders = mPlateStockListAdapter.getHolders();
                if (holders != null) {
                    for (int i = 0, size = holders.size(); i < size; i++) {
                        holders.get(i).listItem.getSyncHScrollView().scrollTo(scrollX, 0);
                    }
                }
            }
            cp_tab_header.showShadow(scrollX > 0);
        });
        // A finger down on the header halts any running fling in the header and rows, and a finger
        // up checks the scroll threshold; returning false lets the scroll view still handle the
        // event itself.
        cp_tab_header.getSyncHorizontalScrollView().setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                stopFling();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                trackScrollEvent();
            }
            return false;
        });

        rv_self_stock_list = (RecyclerView) findViewById(R.id.rv_self_stock_list);
        mStockListManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv_self_stock_list.setLayoutManager(mStockListManager);
        // With nested scrolling off, the list does not pass its scroll deltas to an enclosing
        // nested-scrolling parent.
        rv_self_stock_list.setNestedScrollingEnabled(false);
        // Needs rv_self_stock_list to be assigned first, because the new adapter is attached to
        // it.
        setPlateStockListAdapter();

        // Subscribing only when scrolling stops means rows that just fly past during a fling are
        // never sent for quotes.
        rv_self_stock_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onSubscribe();
                }
            }
        });

        // Lets the gesture detector claim touches over the rows; once onInterceptTouchEvent
        // returns true, the RecyclerView sends the rest of that gesture to onTouchEvent here
        // instead of scrolling vertically.
        rv_self_stock_list.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return mGestureDetector.onTouchEvent(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // A finger lifted over the rows runs the same threshold check as one lifted over
                // the header.
                if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    trackScrollEvent();
                }
                // Keeps feeding the detector after interception, so scroll and fling callbacks go
                // on for the rest of the gesture.
                mGestureDetector.onTouchEvent(e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // One-shot listener: it subscribes once the first layout has given the rows positions,
        // then removes itself so later layouts do not subscribe again; any exception is swallowed.
        try {
            rv_self_stock_list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    onSubscribe();
                    rv_self_stock_list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Calls onAddMoreClick when the header's scrollX is at least 180 pt converted to pixels times
     * firstStopY (1); for example, if 180 pt converts to 540 px, scrollX 600 fires it and 500 does
     * not.
     */
    private void trackScrollEvent() {
        int firstStopY = 1;
        int scrollX = cp_tab_header.getSyncHorizontalScrollView().getScrollX();
        if (scrollX >= AutoSizeUtils.pt2px(mContext, 180) * firstStopY) {
            if (trackCallback != null) {
                trackCallback.onAddMoreClick();
            }
        }
    }

    /**
     * Turns touches on the rows into row clicks and horizontal header movement; the header's
     * scroll listener then moves every row to match.
     */
    private void initGestureDetector() {
        mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The detector exists before onFinishInflate assigns the list, so an early event
                // finds it null and falls back to the default.
                if (rv_self_stock_list != null) {
                    View childView = rv_self_stock_list.findChildViewUnder(e.getX(), e.getY());
                    if (childView == null) {
                        // A tap over empty space below the rows is still reported as handled.
                        return true;
                    }
                    RecyclerView.ViewHolder vh = rv_self_stock_list.getChildViewHolder(childView);
                    // Only science row holders handle the tap; any other holder falls through to
                    // the default result.
                    if (vh != null && vh instanceof ScienceStockListAdapter.ScienceStockViewHolder) {
                        ((ScienceStockListAdapter.ScienceStockViewHolder) vh).onItemClick();
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Each new touch stops any fling still running in the header and rows, so the
                // content halts under the finger.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    stopFling();
                }
                return super.onDown(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The start event can be null, in which case no direction can be measured and the
                // default handling applies.
                if (e1 == null || e2 == null) {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
                float mDownX = e1.getX();
                float mDownY = e1.getY();
                float upX = e2.getX();
                float upY = e2.getY();
                float diffX = Math.abs(mDownX - upX);
                float diffY = Math.abs(mDownY - upY);
                // Compares total travel from the down point: a down at (100,200) and an up at
                // (300,230) gives diffX 200 and diffY 30, so the fling counts as horizontal and is
                // reported as handled even when 200 is within the slop and no header fling starts.
                if (diffX > diffY) {
                    if (diffX > mTouchSlop) {
                        if (cp_tab_header != null) {
                            // The velocity is negated so that a finger moving right, with positive
                            // velocity, lowers scrollX and reveals the columns to the left.
                            cp_tab_header.getSyncHorizontalScrollView().fling(-(int) velocityX);
                        }
                    }
                    return true;
                } else {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
            }
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float mDownX = e1.getX();
                float mDownY = e1.getY();
                float moveX = e2.getX();
                float moveY = e2.getY();
                float diffX = Math.abs(mDownX - moveX);
                float diffY = Math.abs(mDownY - moveY);
                if (diffX > diffY) {

                    if (diffX > mTouchSlop) {
                        if (cp_tab_header != null) {
                            // distanceX is the previous x minus the current x, so a finger moving
                            // 12 px left gives 12 and the header's scrollX grows by 12; the int
                            // cast drops fractions below one pixel.
                            cp_tab_header.getSyncHorizontalScrollView().scrollBy((int) distanceX, 0);
                        }
                    } else {
                        return super.onScroll(e1, e2, distanceX, distanceY);
                    }
                } else {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }
        });
    }

    /**
     * Calls fling(0) on the header and on each bound row's scroll view to halt motion in all of
     * them; either part is skipped while the header or the adapter is still null.
     */
    private void stopFling() {
        if (cp_tab_header != null) {
            cp_tab_header.getSyncHorizontalScrollView().fling(0);
        }
        if (mPlateStockListAdapter != null) {
            List<ScienceStockListAdapter.ScienceStockViewHolder> holders = mPlateStockListAdapter.getHolders();
            if (holders != null) {
                for (int i = 0, size = holders.size(); i < size; i++) {
                    holders.get(i).listItem.getSyncHScrollView().fling(0);
                }
            }
        }
    }

    /**
     * 设置合约基础行情
     * @param staticCodeVo  基础行情数据
     */
    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        // A null value is ignored; otherwise only its contract code is used, to redraw the
        // matching row.
        if (staticCodeVo == null) {
            return;
        }
        onRefreshDyna(staticCodeVo.getObj());
    }

    /**
     * 设置合约实时数据
     * @param obj       合约代码
     * @param dyna      实时数据
     */
    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        // The dyna argument is not read here; only the code decides which row is redrawn through
        // onRefreshDyna.
        onRefreshDyna(obj);
    }

    /**
     * 设置分组名称
     */
    @Override
    public void setCurrentGroupName(String name) {
        // The adapter receives the new name only on its next rebuild through
        // setPlateStockListAdapter, not at this point.
        this.mCurrentGroupName = name;
        cp_tab_header.setGroupName(name);
    }

    @Override
    public void setTabHeaderList(List<SelfStockListTabHeaderBean> list) {
        cp_tab_header.setData(list);
    }

    @Override
    public void onRefreshStockList() {
        // Reloads the rows and column headers from QuoteCache for the current group.
        setPlateStockListAdapter();
    }

    @Override
    public void setOnTabHeadCallBack(TabHeadCallbacks.TabHeadCallback headCallBack) {
        // onTabHeaderClick calls this callback on every column click, so it must be set before the
        // user can sort.
        this.mCallBack = headCallBack;
    }

    @Override
    public void onRefreshTabHeader() {
        // The header and the rows both take getOtherTabHeaders, so the row columns match the
        // header columns.
        cp_tab_header.setData(QuoteCache.getInstance().getOtherTabHeaders());
        setPlateStockListAdapter();
    }

    @Override
    public View getTabHeaderView() {
        return cp_tab_header;
    }

    @Override
    public void setData(List<ScienceContractVoData> data) {
        // Replaces the list's contents in place; the adapter rows are not changed here, because
        // they come from QuoteCache.
        mCurrentList.clear();
        mCurrentList.addAll(data);

        // Posting defers the subscription until after pending layout work, so the visible
        // positions reflect the new contents.
        rv_self_stock_list.post(new Runnable() {
            @Override
            public void run() {
                onSubscribe();
            }
        });
    }

    @Override
    public void setDynaSubCallBack(SelectStockContract.SelectStockDataListener subCallBack) {
        this.mDynaSubCallBack = subCallBack;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * On the first call it creates the adapter, wires click and scroll hooks and attaches it; on
     * later calls it reloads data, headers and the selected tab and redraws.
     */
    private void setPlateStockListAdapter() {
        if (mPlateStockListAdapter == null) {
            mPlateStockListAdapter = new ScienceStockListAdapter(mContext);
            mPlateStockListAdapter.setSelectedTab(mCurrentGroupName);
            // Unwraps each row's ContractVo into a new list, opens the contract list at the tapped
            // contract, then reports the tap to trackCallback if one is set.
            mPlateStockListAdapter.setItemClickListener((contract, dataList) -> {
                List<ContractVo> list = new ArrayList<>();
                for (ScienceContractVoData data : dataList) {
                    list.add(data.getContractVO());
                }
                AppNavigator.openContractList(mContext, contract, list);
                if (trackCallback != null) {
                    trackCallback.onContractClick(contract);
                }
            });
            // A row that scrolls itself reports its scrollX here; the header moves to it, and the
            // header's scroll listener then carries the same offset to every other row.
            mPlateStockListAdapter.setScrollCallback(scrollX -> {
                if (cp_tab_header != null) {
                    cp_tab_header.getSyncHorizontalScrollView().scrollTo(scrollX, 0);
                }
            });
            // Lets rows read the header's current offset, which is 0 while the header or its
            // scroll view is missing.
            mPlateStockListAdapter.setScrollState(new DepartmentStockEvents.ScrollXProvider() {
                @Override
                public int getScrollX() {
                    if (cp_tab_header != null && cp_tab_header.getSyncHorizontalScrollView() != null) {
                        return cp_tab_header.getSyncHorizontalScrollView().getScrollX();
                    }
                    return 0;
                }
            });


            // The first build sets the selected tab before loading data, whereas the reload branch
            // sets it after.
            mPlateStockListAdapter.setDataList(QuoteCache.getInstance().getScienceData(mCurrentGroupName));
            mPlateStockListAdapter.setTabHeaders(QuoteCache.getInstance().getOtherTabHeaders());
            rv_self_stock_list.setAdapter(mPlateStockListAdapter);
            mPlateStockListAdapter.notifyDataSetChanged();
        } else {
            mPlateStockListAdapter.setDataList(QuoteCache.getInstance().getScienceData(mCurrentGroupName));
            mPlateStockListAdapter.setTabHeaders(QuoteCache.getInstance().getOtherTabHeaders());
            mPlateStockListAdapter.setSelectedTab(mCurrentGroupName);
            mPlateStockListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a header code to the field name sent through onTabSelected; for example, "TurnoverRate"
     * gives "TURNRATE", and any unmatched code gives "UPDOWN". The code must not be null, because
     * a switch on a null String throws NullPointerException.
     */
    private String getSortField(String code) {
        switch (code) {
            case "LastPrice":
                return "LASTPRICE";
            case "PERatio":
                return "PERATIO";
            case "TurnoverRate":
                return "TURNRATE";
            case "zhanggubi":
                return "ZRATIO";
            case "Amount":
                return "AMOUNT";
            case "Volume":
                return "VOLUME";
            case "zhangsu":
                return "UPDOWNSPEED";
            case "zhulijingliuru":
                return "NETBIGIN";
            case "zhuliliuchu":
                return "TOTALOUT";
            case "shangzhangjiashu":
                return "Z";
            case "xiadiejiashu":
                return "D";
            case "SA":
                return "AMPLITUDE";
            default:
                return "UPDOWN";
        }
    }

    /**
     * 重置头部点击状态
     */
    public void onRefreshTabHead() {
        // Clears every column's state, then marks column 0 as descending.
        cp_tab_header.onResetSortStatus();
        cp_tab_header.setCurrentSelectedSortStatus(0, ISelfStockListTabHeaderItemContract.SortStatus.DESC);
    }

    public void onSetTabHeadType(int pos) {
        cp_tab_header.onResetSortStatus();
        // pos is an index into the header columns, marked descending after all columns are reset.
        cp_tab_header.setCurrentSelectedSortStatus(pos, ISelfStockListTabHeaderItemContract.SortStatus.DESC);
    }

    /**
     * The status passed in is the column's state before the click: DESC becomes ASC with flag 0,
     * ASC becomes NORMAL with flag 3, and NORMAL becomes DESC with flag 1. A null header or status
     * does nothing.
     */
    private void onTabHeaderClick(SelfStockListTabHeaderBean headerBean, ISelfStockListTabHeaderItemContract.SortStatus status) {
        if (headerBean == null || status == null) {
            return;
        }
        // Resetting every column first means only the clicked column shows a sort state.
        cp_tab_header.onResetSortStatus();
        int pos = getCurrentClickOfHeaderPosition(headerBean);
        ISelfStockListTabHeaderItemContract.SortStatus currentStatus = ISelfStockListTabHeaderItemContract.SortStatus.DESC;
        int sortFlag = 0;
        if (status == ISelfStockListTabHeaderItemContract.SortStatus.DESC) {
            currentStatus = ISelfStockListTabHeaderItemContract.SortStatus.ASC;
            sortFlag = 0;
        } else if (status == ISelfStockListTabHeaderItemContract.SortStatus.ASC) {
            currentStatus = ISelfStockListTabHeaderItemContract.SortStatus.NORMAL;
            sortFlag = 3;
        } else if (status == ISelfStockListTabHeaderItemContract.SortStatus.NORMAL) {
            // The snapshot is a new list, so later changes to the list held by QuoteCache do not
            // alter it.
            mDefaultUnSortList = new ArrayList<>();
            mDefaultUnSortList.addAll(QuoteCache.getInstance().getSelfStocks(mCurrentGroupName));
            currentStatus = ISelfStockListTabHeaderItemContract.SortStatus.DESC;
            sortFlag = 1;
        }
        cp_tab_header.setCurrentSelectedSortStatus(pos, currentStatus);
        String field = getSortField(headerBean.getCode());
        // The field comes from getSortField; for a "Volume" column that was NORMAL, this sends
        // ("VOLUME", 1).
        mCallBack.onTabSelected(field, sortFlag);

    }

    /**
     * Finds the clicked column by code in the cached header list; an empty list or no match gives
     * 0, which marks the first column.
     */
    private int getCurrentClickOfHeaderPosition(SelfStockListTabHeaderBean headerBean) {
        List<SelfStockListTabHeaderBean> list = QuoteCache.getInstance().getOtherTabHeaders();
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        for (int i = 0, size = list.size(); i < size; i++) {
            if (TextUtils.equals(list.get(i).getCode(), headerBean.getCode())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Sends the contracts in the visible window to the subscription listener and records each
     * code's index. For example, with first 3, last 9 and mCurrentList of size 7, it sends items 3
     * to 6. Exceptions are printed and swallowed.
     */
    private void onSubscribe() {
        try {
            if (rv_self_stock_list == null) {
                return;
            }
            List<ScienceContractVoData> mList = mCurrentList;
            if (ListUtils.isEmpty(mList)) {
                return;
            }
            // The cast relies on the LinearLayoutManager set in onFinishInflate.
            LinearLayoutManager layoutManager = ((LinearLayoutManager) rv_self_stock_list.getLayoutManager());
            if (layoutManager == null) {
                return;
            }
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // A negative position means there are no visible children yet, so nothing is
            // subscribed.
            if (firstPosition < 0 || lastPosition < 0) {
                return;
            }

            List<ContractVo> sublist = new ArrayList<>();
            // The upper bound is also clamped to mCurrentList's size, because the visible rows
            // come from the adapter's data, not from this list.
            while (firstPosition <= lastPosition && firstPosition < mList.size()) {
                ScienceContractVoData item = mList.get(firstPosition);
                sublist.add(item.getContractVO());
                // Entries build up across calls and are not removed when rows scroll away; a code
                // seen again is overwritten with its newer index, and only setStockPositionMapNull
                // empties the map.
                stockPositionMap.put(item.getContractVO().getObj(), firstPosition);
                firstPosition ++;
            }
            if (ListUtils.isEmpty(sublist)) {
                return;
            }
            if (mDynaSubCallBack != null) {
                // The listener receives only the visible slice, not the whole list.
                mDynaSubCallBack.onListLoaded(sublist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is a contract code; if it has a stored index, only that row is redrawn, and
     * codes never subscribed are ignored.
     */
    private void onRefreshDyna(String staticCodeVo) {
        if(stockPositionMap != null && stockPositionMap.size() > 0){
            if (stockPositionMap.containsKey(staticCodeVo)) {
                int position = stockPositionMap.get(staticCodeVo);
                if (mPlateStockListAdapter != null) {
                    mPlateStockListAdapter.refreshItem(position);
                }
            }
        }
    }

    public void setStockPositionMapNull(){
        // After clearing, no quote update redraws a row until the next onSubscribe records
        // positions again.
        stockPositionMap.clear();
    }

    @Override
    public void onResult(int resultCode, Object... objects) {

    }

    /**
     * Sends a legacy tracking event with a fixed event id and the given label.
     */
    private void track(String code) {
        LegacyEventBuilder.create()
                .eventId("b_market_optional_list")
                .label(code)
                .send();
    }

    /**
     * Orders SelfStockVo items by the column named in the header's code. Only DESC sorts
     * descending, so ASC and NORMAL both sort ascending. Within most columns, an item that has the
     * field comes before one that lacks it, whatever the direction.
     */
    static class SortComparator implements Comparator<SelfStockVo> {

        private ISelfStockListTabHeaderItemContract.SortStatus mSortStatus;
        private SelfStockListTabHeaderBean mHeaderBean;
        private boolean isDesc;

        public SortComparator(SelfStockListTabHeaderBean headerBean, ISelfStockListTabHeaderItemContract.SortStatus sortStatus) {
            this.mHeaderBean = headerBean;
            this.mSortStatus = sortStatus;
            this.isDesc = sortStatus == ISelfStockListTabHeaderItemContract.SortStatus.DESC;
        }

        @Override
        public int compare(SelfStockVo o1, SelfStockVo o2) {
            DynaOuterClass.Dyna dy1 = o1.getContractVO().getDyna();
            StaticCodeVo staticCodeVo1 = o1.getContractVO().getStaticCodeVo();

            DynaOuterClass.Dyna dy2 = o2.getContractVO().getDyna();
            StaticCodeVo staticCodeVo2 = o2.getContractVO().getStaticCodeVo();

            // If either item lacks quote or static data, the comparison falls back to this rule:
            // an item with dyna comes before one without, for example o1 without dyna and o2 with
            // it returns 1, and otherwise the two are equal.
            if (o1.getContractVO().getDyna() == null || o1.getContractVO().getStaticCodeVo() == null ||
                    o2.getContractVO().getDyna() == null || o2.getContractVO().getStaticCodeVo() == null
            ) {
                if (dy1 == null && dy2 != null) {
                    return 1;
                }
                if (dy1 != null && dy2 == null) {
                    return -1;
                }
                return 0;
            }

            // An unrecognised code reaches the default case and compares every pair as equal.
            String sortTitle = mHeaderBean.getCode();
            switch (sortTitle) {
                case "LastPrice":
                    // Unlike the other columns, this one has no presence check, so a missing price
                    // compares as the protobuf default value.
                    return isDesc ? Double.compare(dy2.getLastPrice(), dy1.getLastPrice()) : Double.compare(dy1.getLastPrice(), dy2.getLastPrice());
                case "Volume":
                    // A present field wins before direction is applied: if o1 has a volume and o2
                    // does not, o1 comes first in both ascending and descending order.
                    if (dy1.hasVolume() && !dy2.hasVolume()) {
                        return -1;
                    }
                    if (!dy1.hasVolume() && dy2.hasVolume()) {
                        return 1;
                    }
                    return isDesc ? Long.compare(dy2.getVolume(), dy1.getVolume()) : Long.compare(dy1.getVolume(), dy2.getVolume());
                case "Amount":
                    if (dy1.hasAmount() && !dy2.hasAmount()) {
                        return -1;
                    }
                    if (!dy1.hasAmount() && dy2.hasAmount()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getAmount(), dy1.getAmount()) : Double.compare(dy1.getAmount(), dy2.getAmount());
                case "PERatio":
                    if (dy1.hasPERatio() && !dy2.hasPERatio()) {
                        return -1;
                    }
                    if (!dy1.hasPERatio() && dy2.hasPERatio()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getPERatio(), dy1.getPERatio()) : Double.compare(dy1.getPERatio(), dy2.getPERatio());
                case "TurnoverRate":
                    if (!dy1.hasTurnoverRate() && dy2.hasTurnoverRate()) {
                        return 1;
                    }
                    if (dy1.hasTurnoverRate() && !dy2.hasTurnoverRate()) {
                        return -1;
                    }
                    return isDesc ? Double.compare(dy2.getTurnoverRate(), dy1.getTurnoverRate()) : Double.compare(dy1.getTurnoverRate(), dy2.getTurnoverRate());
                case "SA":
                    if (dy1.hasSA() && !dy2.hasSA()) {
                        return -1;
                    }
                    if (!dy1.hasSA() && dy2.hasSA()) {
                        return 1;
                    }
                    // For an index whose amplitude is 0, it is derived as (high - low) /
                    // pre-close; for example, high 105, low 95 and pre-close 100 give 0.1, and a
                    // pre-close of 0 gives 0.
                    double sa1;
                    double sa2;
                    // 指数振幅为0时由最高价、最低价和昨收价计算
                    if (o1.getContractVO().isIndexOrBKIndex() && dy1.getSA() == 0) {
                        if (staticCodeVo1.getPreClosePrice() != 0) {
                            sa1 = (dy1.getHighestPrice() - dy1.getLowestPrice()) / staticCodeVo1.getPreClosePrice();
                        } else {
                            sa1 = 0;
                        }
                    } else {
                        sa1 = dy1.getSA();
                    }
                    if (o2.getContractVO().isIndexOrBKIndex() && dy2.getSA() == 0) {
                        if (staticCodeVo2.getPreClosePrice() != 0) {
                            sa2 =  (dy2.getHighestPrice() - dy2.getLowestPrice()) / staticCodeVo2.getPreClosePrice();
                        } else {
                            sa2 = 0;
                        }
                    } else {
                        sa2 = dy2.getSA();
                    }
                    return isDesc ? Double.compare(sa2, sa1) : Double.compare(sa1, sa2);
                case "HighestPrice":
                    if (dy1.hasHighestPrice() && !dy2.hasHighestPrice()) {
                        return -1;
                    }
                    if (!dy1.hasHighestPrice() && dy2.hasHighestPrice()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getHighestPrice(), dy1.getHighestPrice()) : Double.compare(dy1.getHighestPrice(), dy2.getHighestPrice());
                case "AveragePrice":
                    if (dy1.hasAveragePrice() && !dy2.hasAveragePrice()) {
                        return -1;
                    }
                    if (!dy1.hasAveragePrice() && dy2.hasAveragePrice()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getAveragePrice(), dy1.getAveragePrice()) : Double.compare(dy1.getAveragePrice(), dy2.getAveragePrice());
                case "CirStock":
                    if (dy1.hasCirStock() && !dy2.hasCirStock()) {
                        return -1;
                    }
                    if (!dy1.hasCirStock() && dy2.hasCirStock()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getCirStock(), dy1.getCirStock()) : Double.compare(dy1.getCirStock(), dy2.getCirStock());
                case "CirVal":
                    if (dy1.hasCirVal() && !dy2.hasCirVal()) {
                        return -1;
                    }
                    if (!dy1.hasCirVal() && dy2.hasCirVal()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getCirVal(), dy1.getCirVal()) : Double.compare(dy1.getCirVal(), dy2.getCirVal());
                case "Commitee":
                    if (dy1.hasCommittee() && !dy2.hasCommittee()) {
                        return -1;
                    }
                    if (!dy1.hasCommittee() && dy2.hasCommittee()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getCommittee(), dy1.getCommittee()) : Double.compare(dy1.getCommittee(), dy2.getCommittee());
                case "LastTradeVol":
                    if (dy1.hasLastTradeVol() && !dy2.hasLastTradeVol()) {
                        return -1;
                    }
                    if (!dy1.hasLastTradeVol() && dy2.hasLastTradeVol()) {
                        return 1;
                    }
                    return isDesc ? Long.compare(dy2.getLastTradeVol(), dy1.getLastTradeVol()) : Long.compare(dy1.getLastTradeVol(), dy2.getLastTradeVol());
                case "LimitDown":
                    if (dy1.hasLimitDown() && !dy2.hasLimitDown()) {
                        return -1;
                    }
                    if (!dy1.hasLimitDown() && dy2.hasLimitDown()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getLimitDown(), dy1.getLimitDown()) : Double.compare(dy1.getLimitDown(), dy2.getLimitDown());
                case "LimitUp":
                    if (dy1.hasLimitUp() && !dy2.hasLimitUp()) {
                        return -1;
                    }
                    if (!dy1.hasLimitUp() && dy2.hasLimitUp()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getLimitUp(), dy1.getLimitUp()) : Double.compare(dy1.getLimitUp(), dy2.getLimitUp());
                case "LowestPrice":
                    if (dy1.hasLowestPrice() && !dy2.hasLowestPrice()) {
                        return -1;
                    }
                    if (!dy1.hasLowestPrice() && dy2.hasLowestPrice()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getLowestPrice(), dy1.getLowestPrice()) : Double.compare(dy1.getLowestPrice(), dy2.getLowestPrice());
                case "TotStock":
                    if (dy1.hasTotStock() && !dy2.hasTotStock()) {
                        return -1;
                    }
                    if (!dy1.hasTotStock() && dy2.hasTotStock()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getTotStock(), dy1.getTotStock()) : Double.compare(dy1.getTotStock(), dy2.getTotStock());
                case "TotVal":
                    if (dy1.hasTotVal() && !dy2.hasTotVal()) {
                        return -1;
                    }
                    if (!dy1.hasTotVal() && dy2.hasTotVal()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getTotVal(), dy1.getTotVal()) : Double.compare(dy1.getTotVal(), dy2.getTotVal());
                case "YearUpDown":
                    if (dy1.hasYearUpDown() && !dy2.hasYearUpDown()) {
                        return -1;
                    }
                    if (!dy1.hasYearUpDown() && dy2.hasYearUpDown()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getYearUpDown(), dy1.getYearUpDown()) : Double.compare(dy1.getYearUpDown(), dy2.getYearUpDown());
                case "PES":
                    if (dy1.hasPES() && !dy2.hasPES()) {
                        return -1;
                    }
                    if (!dy1.hasPES() && dy2.hasPES()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getPES(), dy1.getPES()) : Double.compare(dy1.getPES(), dy2.getPES());
                case "WP":
                    if (dy1.hasWP() && !dy2.hasWP()) {
                        return -1;
                    }
                    if (!dy1.hasWP() && dy2.hasWP()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getWP(), dy1.getWP()) : Double.compare(dy1.getWP(), dy2.getWP());
                case "NP":
                    if (dy1.hasNP() && !dy2.hasNP()) {
                        return -1;
                    }
                    if (!dy1.hasNP() && dy2.hasNP()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getNP(), dy1.getNP()) : Double.compare(dy1.getNP(), dy2.getNP());
                case "Ratio":
                    if (dy1.hasRatio() && !dy2.hasRatio()) {
                        return -1;
                    }
                    if (!dy1.hasRatio() && dy2.hasRatio()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getRatio(), dy1.getRatio()) : Double.compare(dy1.getRatio(), dy2.getRatio());
                case "TickCount":
                    if (dy1.hasTickCount() && !dy2.hasTickCount()) {
                        return -1;
                    }
                    if (!dy1.hasTickCount() && dy2.hasTickCount()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getTickCount(), dy1.getTickCount()) : Double.compare(dy1.getTickCount(), dy2.getTickCount());
                case "NAV":
                    if (dy1.hasNAV() && !dy2.hasNAV()) {
                        return -1;
                    }
                    if (!dy1.hasNAV() && dy2.hasNAV()) {
                        return 1;
                    }
                    return isDesc ? Double.compare(dy2.getNAV(), dy1.getNAV()) : Double.compare(dy1.getNAV(), dy2.getNAV());
                case "IncrementAmount":
                    double realIncrementAmount1;
                    double realIncrementAmount2;

                    // For gold the base is the pre-settlement price, or the pre-close price when
                    // that is 0; for example, last 410 with pre-settlement 400 gives 10, and every
                    // other contract uses last minus pre-close.
                    if (o1.getContractVO().isGold()) {
                        if (staticCodeVo1.getPreSettlementPrice() == 0) {
                            realIncrementAmount1 = dy1.getLastPrice() - staticCodeVo1.getPreClosePrice();
                        } else {
                            realIncrementAmount1 = dy1.getLastPrice() - staticCodeVo1.getPreSettlementPrice();
                        }
                    } else {
                        realIncrementAmount1 = dy1.getLastPrice() - staticCodeVo1.getPreClosePrice();
                    }

                    if (o2.getContractVO().isGold()) {
                        if (staticCodeVo2.getPreSettlementPrice() == 0) {
                            realIncrementAmount2 = dy2.getLastPrice() - staticCodeVo2.getPreClosePrice();
                        } else {
                            realIncrementAmount2 = dy2.getLastPrice() - staticCodeVo2.getPreSettlementPrice();
                        }
                    } else {
                        realIncrementAmount2 = dy2.getLastPrice() - staticCodeVo2.getPreClosePrice();
                    }

                    return isDesc ? Double.compare(realIncrementAmount2, realIncrementAmount1) : Double.compare(realIncrementAmount1, realIncrementAmount2);
                case "ClosePrice":
                    // Sorts on the static pre-close price only, with no presence check.
                    return isDesc ? Double.compare(staticCodeVo2.getPreClosePrice(), staticCodeVo1.getPreClosePrice()) : Double.compare(staticCodeVo1.getPreClosePrice(), staticCodeVo2.getPreClosePrice());
                case "Increment":
                    double realIncrement1;
                    double realIncrement2;
                    double d1;
                    double d2;

                    // 黄金以昨结算价为基准（昨结算价为0时用昨收价）
                    if (o1.getContractVO().isGold()) {
                        if (staticCodeVo1.getPreSettlementPrice() == 0) {
                            realIncrement1 = dy1.getLastPrice() - staticCodeVo1.getPreClosePrice();
                            d1 = realIncrement1 / staticCodeVo1.getPreClosePrice();
                        }else {
                            realIncrement1 = dy1.getLastPrice() - staticCodeVo1.getPreSettlementPrice();
                            d1 = realIncrement1 / staticCodeVo1.getPreSettlementPrice();
                        }
                    } else {
                        realIncrement1 = dy1.getLastPrice() - staticCodeVo1.getPreClosePrice();
                        d1 = realIncrement1 / staticCodeVo1.getPreClosePrice();
                    }


                    if (o2.getContractVO().isGold()) {
                        if (staticCodeVo2.getPreSettlementPrice() == 0) {
                            realIncrement2 = dy2.getLastPrice() - staticCodeVo2.getPreClosePrice();
                            d2 = realIncrement2 / staticCodeVo2.getPreClosePrice();
                        }else {
                            realIncrement2 = dy2.getLastPrice() - staticCodeVo2.getPreSettlementPrice();
                            d2 = realIncrement2 / staticCodeVo2.getPreSettlementPrice();
                        }
                    } else {
                        realIncrement2 = dy2.getLastPrice() - staticCodeVo2.getPreClosePrice();
                        d2 = realIncrement2 / staticCodeVo2.getPreClosePrice();
                    }

                    return isDesc ? Double.compare(d2, d1) : Double.compare(d1, d2);
                default:
                    // Codes with no case here leave each pair equal, so those items keep their
                    // relative order under a stable sort.
                    return 0;
            }
        }
    }
}
