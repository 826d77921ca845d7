/*
 * Shows a table of stocks: a fixed header row sits above a vertical RecyclerView, and every row
 * has its own horizontal scroller that is kept in step with the header's. Header scrolls are
 * copied to every row holder the adapter tracks, and row scrolls are passed back through the
 * adapter's callback to the header, so any scroller moves them all. A GestureDetector on the list
 * turns mostly-horizontal drags and flings into header movement, and turns taps into either an add
 * or an open action on the tapped row. When the list settles, the rows on screen are sent to
 * dynaSubCallBack as a contract list, and their positions are recorded by code in indexByCode.
 * Later updateDyna and updateStaticCode calls use that map to refresh just the affected row.
 * SortComparator orders SelfStockVo items by one header column code, ascending or descending.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.libs.core.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

/**
 * Fills the SelectStockView role: the caller pushes the list through setData and setSelfStockList,
 * pushes quote updates through updateDyna and updateStaticCode, and registers for visible-row and
 * selection events with setDynaSubCallBack.
 */
public class SelectStockListComponent extends FrameLayout implements SelectStockView {


    /**
     * Kept for inflation, for building the gesture detector and the adapter, and for converting pt
     * to px in trackLeftSwipe.
     */
    private Context context;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SelectStockTableAdapter adapter;

    private List<SelfStockVo> selfStocks = new ArrayList<>();
    private String keyword;
    private SelectStockListTabHeaderComponent tabHeader;
    /**
     * Minimum horizontal travel, in pixels and scaled for screen density, before the gesture
     * detector treats a drag or fling as horizontal.
     */
    private int touchSlop;
    private GestureDetector gestureDetector;
    /**
     * Receives onListLoaded with the visible contracts and onSelect with a chosen row; it stays
     * null until setDynaSubCallBack is called.
     */
    private SelectStockContract.SelectStockDataListener dynaSubCallBack;

    /**
     * Maps a contract's obj code to its row position. It is filled only by reportVisibleStocks and
     * emptied only by clearIndex, so entries from earlier scrolls remain; after the list is
     * reordered, a code can still point at its old position until the map is cleared.
     */
    private Map<String, Integer> indexByCode = new HashMap<>();
    private SelectStockContract.SelfStockListener selfStockListener;
    /**
     * Holds a copy of the list last passed to setData; reportVisibleStocks reads rows and codes
     * from here, not from the adapter.
     */
    private List<SelectStockVo> selectStocks = new ArrayList<>();


    /**
     * Every constructor ends in init, so touchSlop, the detector and the inflated children are set
     * up the same way however the view is created.
     */
    public SelectStockListComponent(Context context) {

        super(context);
        init(context);
    }


    public SelectStockListComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectStockListComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public SelectStockListComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Order matters here: touchSlop and gestureDetector must exist before onFinishInflate installs
     * the item touch listener that calls into them.
     */
    private void init(Context context) {
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setupGestureDetector();
        // Passing this as the root attaches the layout's views as children of this FrameLayout,
        // which lets the findViewById calls in onFinishInflate find the header and the list.
        inflate(this.context, R.layout.component_select_stock_list, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabHeader = findViewById(R.id.select_stock_list_header);
        // Header to rows: each header scroll moves every tracked row holder to the same x, with y
        // pinned to 0, so all columns stay lined up with the header.
        tabHeader.getSyncHorizontalScrollView().addScrollListener(new OnSyncScrollChangedListener() {
            @Override
            public void onScrollChanged(SyncHScrollView view, int x, int y, int oldX, int oldY) {
                if(null != adapter) {
                    List<SelectStockTableAdapter.StockItemViewHolder> holders = adapter.getHolders();
                    if(null != holders) {
                        for(int i = 0, len = holders.size(); i < len; i++) {
                            holders.get(i).itemComponent.getSyncHScrollView().scrollTo(x, 0);
                        }
                    }
                }
                // The gap line shows whenever the header has moved off its left edge: x = 1 shows
                // it and x = 0 hides it.
                tabHeader.setGapLineVisible(x > 0);
            }
        });

        // Only watches for the finger lifting on the header; returning false leaves the scroll
        // view's own touch handling untouched.
        tabHeader.getSyncHorizontalScrollView().setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                trackLeftSwipe();
            }
            return false;
        });

        recyclerView = findViewById(R.id.list_select_stocks);
        // Vertical and not reversed, so the positions from findFirst/LastVisibleItemPosition count
        // from the top.
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps the list out of nested scrolling with any scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Reports only when scrolling comes to rest (IDLE), so subscriptions are not sent for
        // every row that passes by during a fling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState== RecyclerView.SCROLL_STATE_IDLE){
                    reportVisibleStocks();
                }
            }
        });
        // Must run after recyclerView is assigned, because setupAdapter calls setAdapter on it.
        setupAdapter();
        try {
            // Reports the rows visible after the first layout pass, before the user has scrolled;
            // any exception from this registration is swallowed.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    reportVisibleStocks();
                    // 为了防止重复调用两次 所以这里监听一次之后需要把listener去掉
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } catch (Exception ignore) {
        }

        recyclerView.setNestedScrollingEnabled(false);
        // Whatever the detector returns from onInterceptTouchEvent decides who gets the touch:
        // once it returns true (a horizontal scroll or fling, or a handled tap), the list takes
        // over the stream and the row children stop receiving it.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                return gestureDetector.onTouchEvent(motionEvent);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                // After interception, the rest of the gesture arrives here; on release the header
                // position is checked against the swipe-tracking threshold.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    trackLeftSwipe();
                }
                // Keeps feeding the detector so that onScroll and onFling keep firing for the rest
                // of the captured gesture.
                gestureDetector.onTouchEvent(motionEvent);
            }

            // Requests from children to stop interception are ignored, so the detector can still
            // take over a gesture that a child started.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

            }
        });
    }

    /**
     * The threshold is three times 180 pt converted to pixels. For example, if 180 pt came to 360
     * px, the header would need scrollX >= 1080 before the event is reported; each release past
     * that point reports it again.
     */
    private void trackLeftSwipe() {
        int scrollTo = tabHeader.getSyncHorizontalScrollView().getScrollX();
        int tableOffsetX = AutoSizeUtils.pt2px(context, 180);
        if (scrollTo >= tableOffsetX * 3) {
            trackEvent("左滑");
        }
    }

    /**
     * Each callback compares the whole movement since the down event (e1 to e2) and moves only the
     * header; the header's scroll listener then carries the movement on to every row.
     */
    private void setupGestureDetector() {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if(e1 != null && e2 != null) {
                    float disX = e1.getX() - e2.getX();
                    float disY = e1.getY() - e2.getY();
                    if(Math.abs(disX) > Math.abs(disY)) {
                        if(Math.abs(disX) > touchSlop) {
                            if(null!= tabHeader) {
                                tabHeader.getSyncHorizontalScrollView().fling(-(int)velocityX);
                            }
                        }
                        // A mostly-horizontal fling is consumed even when it is under the slop, so
                        // the list never turns it into a vertical fling.
                        return true;
                    }
                    // Mostly-vertical flings fall through to SimpleOnGestureListener, which
                    // returns false, so the RecyclerView performs its own vertical fling.
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                if(e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    flingToStart();
                }
                return super.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 != null && e2 != null) {
                    float disX = e1.getX() - e2.getX();
                    float disY = e1.getY() - e2.getY();
                    if (Math.abs(disX) > Math.abs(disY) && Math.abs(disX) > touchSlop) {
                        if(null!= tabHeader) {
                            tabHeader.getSyncHorizontalScrollView().scrollBy((int)distanceX, 0);
                        }
                        return true;
                    }
                    return super.onScroll(e1, e2, distanceX, distanceY);
                } else {
                    // A missing down event (e1 null) means the movement is never treated as
                    // horizontal.
                    return false;
                }
            }


            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent event) {
                if (recyclerView != null) {
                    final View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    if (child == null) {
                        return true;
                    }
                    RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(child);
                    if (childViewHolder == null || !(childViewHolder instanceof SelectStockTableAdapter.StockItemViewHolder)) {
                        return super.onSingleTapUp(event);
                    }
                    // Requires the row's root view to be a LinearLayout that contains
                    // ll_stock_data_container_new; the last child of that container marks where
                    // the add area begins.
                    LinearLayout rootLayout = (LinearLayout) child;
                    LinearLayout dataLayout = rootLayout.findViewById(R.id.ll_stock_data_container_new);
                    int count = dataLayout.getChildCount();
                    View childAt = dataLayout.getChildAt(count - 1);
                    int[] local = new int[2];
                    childAt.getLocationInWindow(local);
                    int x = local[0];
                    // A tap at or to the right of the last data column's left edge (as given by
                    // getLocationInWindow) adds the stock to the self list; a tap anywhere to its
                    // left opens the contract.
                    if (event.getX() >= x) {
                        ((SelectStockTableAdapter.StockItemViewHolder) childViewHolder).addSelfStock();
                    } else {
                        ((SelectStockTableAdapter.StockItemViewHolder) childViewHolder).openContract();
                    }
                    // Returning true makes the interceptor claim the up event, so the row's own
                    // click handling does not also run.
                    return true;
                }
                return super.onSingleTapUp(event);
            }

        });
    }

    /**
     * Gives the header and each row holder a fling of 0 so that any running fling is replaced on a
     * new touch; rows the adapter does not track are not touched.
     */
    private void flingToStart() {
        if(null != tabHeader) {
            tabHeader.getSyncHorizontalScrollView().fling(0);
        }
        if(null != adapter) {
            List<SelectStockTableAdapter.StockItemViewHolder> holders = adapter.getHolders();
            if(null != holders) {
                for(int i = 0, len = holders.size(); i < len; i++) {
                    SelectStockTableAdapter.StockItemViewHolder holder = holders.get(i);
                    holder.itemComponent.getSyncHScrollView().fling(0);
                }
            }
        }
    }

    /**
     * A null value is ignored. Otherwise only the row already recorded for this code is refreshed.
     */
    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        if(null == staticCodeVo) {
            return;
        }
        notifyStockChanged(staticCodeVo.getObj());
    }

    /**
     * Hands the list straight to the adapter without updating selectStocks, so visible-row
     * reporting depends on setData being given rows in the same order. The adapter exists only
     * after onFinishInflate.
     */
    public void setSelfStockList(List<SelectStockVo> stocks) {
        adapter.setStocks(stocks);
    }

    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        notifyStockChanged(obj);
    }

    @Override
    public void setDynaSubCallBack(SelectStockContract.SelectStockDataListener listener) {
        this.dynaSubCallBack = listener;
    }

    @Override
    public View getTabHeaderView() {
        return tabHeader;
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
     * Codes that have never been reported as visible are skipped. The stored position is passed to
     * the adapter as a row index, so it is only correct while selectStocks and the adapter's rows
     * share the same order.
     */
    private void notifyStockChanged(String obj) {
        if(null != indexByCode && indexByCode.size() > 0 && indexByCode.containsKey(obj)) {
            int index = indexByCode.get(obj);
            if(null != adapter) {
                adapter.notifyStockChanged(index);
            }
        }
    }

    @Override
    public void setData(List<SelectStockVo> selectStockList) {
        selectStocks.clear();
        selectStocks.addAll(selectStockList);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                reportVisibleStocks();
            }
        });
    }

    /**
     * Sends every row from the first to the last visible position (partly visible rows included),
     * limited to the size of selectStocks. Example: first = 3, last = 7 and size = 6 send rows 3,
     * 4 and 5, and record those positions. Any exception is swallowed, so a failed report sends
     * nothing.
     */
    private void reportVisibleStocks() {
        try {
            if(null == recyclerView || ListUtils.isEmpty(this.selectStocks)) {
                return;
            }
            List<SelectStockVo> stocks = this.selectStocks;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if(layoutManager == null) {
                return;
            }
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // NO_POSITION (-1) comes back when no rows are laid out, for example before the
            // adapter has items.
            if (firstVisibleItem < 0 || lastVisibleItem < 0) {
                return;
            }
            List<ContractVo> contractList = new ArrayList<>();
            for (; firstVisibleItem <= lastVisibleItem && firstVisibleItem < stocks.size(); firstVisibleItem++) {
                SelectStockVo stock = stocks.get(firstVisibleItem);
                contractList.add(stock.getContractVO());
                // If two visible rows share a code, the later position overwrites the earlier one.
                indexByCode.put(stock.getContractVO().getObj(), firstVisibleItem);
            }
            // Nothing is sent when no rows were collected or no listener has been registered.
            if(!ListUtils.isEmpty(contractList) && null != dynaSubCallBack) {
                dynaSubCallBack.onListLoaded(contractList);
            }
        }catch(Exception ignore) {
        }
    }

    /**
     * Drops every recorded position; until the next report, notifyStockChanged ignores all codes.
     */
    public void clearIndex() {
        indexByCode.clear();
    }

    /**
     * The first call builds the adapter and wires its callbacks; any later call only refreshes the
     * rows of the existing adapter.
     */
    private void setupAdapter() {
        if (null == adapter) {
            adapter = new SelectStockTableAdapter(context);
            adapter.setSelectListener(new SelectStockListener() {
                @Override
                public void onSelect(SelectStockVo selectStockVo) {
                    // Forwards a row selection to the registered listener, which must be set
                    // before a row can be selected.
                    dynaSubCallBack.onSelect(selectStockVo);
                }
            });
            // Rows to header: a row's scroll moves the header, and the header's listener then
            // moves every other row, so dragging one row keeps the whole table aligned.
            adapter.setScrollCallBack((OnSyncScrollChangedListener.OnScrollXCallBack) x -> scrollHeaderTo(x));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves the header to an absolute x with y kept at 0; a null header is skipped.
     */
    private void scrollHeaderTo(int scrollTo) {
        if(null != tabHeader) {
            tabHeader.getSyncHorizontalScrollView().scrollTo(scrollTo, 0);
        }
    }

    /**
     * Every tracked action uses the same event id and differs only by button name.
     */
    private void trackEvent(String btnName) {
        LegacyEventBuilder.create().eventId("b_market_optional_list").buttonName(btnName).report();
    }


    /**
     * A raw Comparator that casts both arguments to SelfStockVo, so it must only be used on lists
     * of that type. desc is computed once from the status, and any status other than DESC sorts
     * ascending.
     */
    static class SortComparator implements Comparator {
        private SelfStockListTabHeaderBean header;
        private SelectStockListTabHeaderItemContract.SortStatus sortStatus;
        private boolean desc;

        public SortComparator(SelfStockListTabHeaderBean sortHeader, SelectStockListTabHeaderItemContract.SortStatus sortStatus) {
            this.header = sortHeader;
            this.sortStatus = sortStatus;
            this.desc = sortStatus == SelectStockListTabHeaderItemContract.SortStatus.DESC;
        }

        @Override
        public int compare(Object o1, Object o2) {
            SelfStockVo s1 = (SelfStockVo) o1;
            SelfStockVo s2 = (SelfStockVo) o2;
            return compareStocks(s1, s2);
        }

        /**
         * When both items have both dyna and static data, the header code picks the column to
         * compare. Otherwise only dyna presence counts: an item with dyna sorts before one
         * without, whatever the direction.
         */
        public int compareStocks(SelfStockVo s1, SelfStockVo s2) {
            DynaOuterClass.Dyna dyna1 = s1.getContractVO().getDyna();
            StaticCodeVo staticCodeVo1 = s1.getContractVO().getStaticCodeVo();
            DynaOuterClass.Dyna dyna2 = s2.getContractVO().getDyna();
            StaticCodeVo staticCodeVo2 = s2.getContractVO().getStaticCodeVo();
            if ((null != s1.getContractVO().getDyna() && null != s1.getContractVO().getStaticCodeVo()) &&
                    (null != s2.getContractVO().getDyna() && null != s2.getContractVO().getStaticCodeVo())) {
                // The code is matched exactly and case-sensitively; a null code throws in the
                // string switch.
                String sortItemId = header.getCode();
                switch (sortItemId) {
                    case "LastPrice":
                        //最新
                        if (desc) {
                            return Double.compare(dyna2.getLastPrice(), dyna1.getLastPrice());
                        } else {
                            return Double.compare(dyna1.getLastPrice(), dyna2.getLastPrice());
                        }
                    // Compares the fractional change from the reference price. Gold uses the
                    // pre-settlement price unless it is 0, in which case it uses pre-close.
                    // Example: last 105 and pre-close 100 give 0.05; gold with pre-settlement 104
                    // gives 1/104, about 0.0096. A zero pre-close gives infinity or NaN, and
                    // Double.compare puts NaN above every number.
                    case "Increment":
                        //涨跌幅 升序降序
                        double incSort1;
                        double incSort2;
                        if (s1.getContractVO().isGold()) {
                            if (staticCodeVo1.getPreSettlementPrice() == 0) {
                                incSort1 = (dyna1.getLastPrice() - staticCodeVo1.getPreClosePrice()) / staticCodeVo1.getPreClosePrice();
                            } else {
                                incSort1 = (dyna1.getLastPrice() - staticCodeVo1.getPreSettlementPrice()) / staticCodeVo1.getPreSettlementPrice();
                            }
                        } else {
                            incSort1 = (dyna1.getLastPrice() - staticCodeVo1.getPreClosePrice()) / staticCodeVo1.getPreClosePrice();
                        }
                        if (s2.getContractVO().isGold()) {
                            if (staticCodeVo2.getPreSettlementPrice() == 0) {
                                incSort2 = (dyna2.getLastPrice() - staticCodeVo2.getPreClosePrice()) / staticCodeVo2.getPreClosePrice();
                            } else {
                                incSort2 = (dyna2.getLastPrice() - staticCodeVo2.getPreSettlementPrice()) / staticCodeVo2.getPreSettlementPrice();
                            }
                        } else {
                            incSort2 = (dyna2.getLastPrice() - staticCodeVo2.getPreClosePrice()) / staticCodeVo2.getPreClosePrice();
                        }
                        if (desc) {
                            return Double.compare(incSort2, incSort1);
                        } else {
                            return Double.compare(incSort1, incSort2);
                        }
                    // Same reference-price choice as Increment but without dividing. Example: last
                    // 105 and pre-close 100 give 5.0, and gold with pre-settlement 104 gives 1.0.
                    case "IncrementAmount":
                        //涨跌 升序降序
                        double incAmountSort1;
                        double incAmountSort2;
                        if (s1.getContractVO().isGold()) {
                            if (staticCodeVo1.getPreSettlementPrice() == 0) {
                                incAmountSort1 = dyna1.getLastPrice() - staticCodeVo1.getPreClosePrice();
                            } else {
                                incAmountSort1 = dyna1.getLastPrice() - staticCodeVo1.getPreSettlementPrice();
                            }
                        } else {
                            incAmountSort1 = dyna1.getLastPrice() - staticCodeVo1.getPreClosePrice();
                        }
                        if (s2.getContractVO().isGold()) {
                            if (staticCodeVo2.getPreSettlementPrice() == 0) {
                                incAmountSort2 = dyna2.getLastPrice() - staticCodeVo2.getPreClosePrice();
                            } else {
                                incAmountSort2 = dyna2.getLastPrice() - staticCodeVo2.getPreSettlementPrice();
                            }
                        } else {
                            incAmountSort2 = dyna2.getLastPrice() - staticCodeVo2.getPreClosePrice();
                        }
                        if (desc) {
                            return Double.compare(incAmountSort2, incAmountSort1);
                        } else {
                            return Double.compare(incAmountSort1, incAmountSort2);
                        }
                    // Same pattern as the columns below: an item that has the field comes before
                    // one that lacks it in both directions, and only when both have it (or both
                    // lack it) are the values compared in the chosen direction.
                    case "TotVal":
                        //总市值 升序降序
                        if (dyna1.hasTotVal() && !dyna2.hasTotVal()) {
                            return -1;
                        } else if (!dyna1.hasTotVal() && dyna2.hasTotVal()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getTotVal(), dyna1.getTotVal());
                        } else {
                            return Double.compare(dyna1.getTotVal(), dyna2.getTotVal());
                        }
                    case "CirVal":
                        //流通市值 升序降序
                        if (dyna1.hasCirVal() && !dyna2.hasCirVal()) {
                            return -1;
                        } else if (!dyna1.hasCirVal() && dyna2.hasCirVal()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getCirVal(), dyna1.getCirVal());
                        } else {
                            return Double.compare(dyna1.getCirVal(), dyna2.getCirVal());
                        }
                    case "NP":
                        //净利润 升序降序
                        if (dyna1.hasNP() && !dyna2.hasNP()) {
                            return -1;
                        } else if (!dyna1.hasNP() && dyna2.hasNP()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getNP(), dyna1.getNP());
                        } else {
                            return Double.compare(dyna1.getNP(), dyna2.getNP());
                        }
                    // Volumes are longs and are compared with Long.compare, so very large counts
                    // are not rounded through double.
                    case "Volume":
                        //数量 升序降序
                        if (dyna1.hasVolume() && !dyna2.hasVolume()) {
                            return -1;
                        } else if (!dyna1.hasVolume() && dyna2.hasVolume()) {
                            return 1;
                        }
                        long sortVolume1 = dyna1.getVolume();
                        long sortVolume2 = dyna2.getVolume();
                        if (desc) {
                            return Long.compare(sortVolume2, sortVolume1);
                        } else {
                            return Long.compare(sortVolume1, sortVolume2);
                        }
                    case "HighestPrice":
                        //最高 升序降序
                        if (dyna1.hasHighestPrice() && !dyna2.hasHighestPrice()) {
                            return -1;
                        } else if (!dyna1.hasHighestPrice() && dyna2.hasHighestPrice()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getHighestPrice(), dyna1.getHighestPrice());
                        } else {
                            return Double.compare(dyna1.getHighestPrice(), dyna2.getHighestPrice());
                        }
                    case "LowestPrice":
                        //最低 升序降序
                        if (dyna1.hasLowestPrice() && !dyna2.hasLowestPrice()) {
                            return -1;
                        } else if (!dyna1.hasLowestPrice() && dyna2.hasLowestPrice()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getLowestPrice(), dyna1.getLowestPrice());
                        } else {
                            return Double.compare(dyna1.getLowestPrice(), dyna2.getLowestPrice());
                        }
                    // Uses the pre-close price from the static data instead of a dyna field, and
                    // does no presence check.
                    case "ClosePrice":
                        // 收盘 升序降序
                        if (desc) {
                            return Double.compare(staticCodeVo2.getPreClosePrice(), staticCodeVo1.getPreClosePrice());
                        } else {
                            return Double.compare(staticCodeVo1.getPreClosePrice(), staticCodeVo2.getPreClosePrice());
                        }
                    // Compared as longs, like Volume.
                    case "LastTradeVol":
                        // 现手 升序降序
                        if (dyna1.hasLastTradeVol() && !dyna2.hasLastTradeVol()) {
                            return -1;
                        } else if (!dyna1.hasLastTradeVol() && dyna2.hasLastTradeVol()) {
                            return 1;
                        }
                        if (desc) {
                            return Long.compare(dyna2.getLastTradeVol(), dyna1.getLastTradeVol());
                        } else {
                            return Long.compare(dyna1.getLastTradeVol(), dyna2.getLastTradeVol());
                        }
                    case "AveragePrice":
                        // 均价 升序降序
                        if (dyna1.hasAveragePrice() && !dyna2.hasAveragePrice()) {
                            return -1;
                        } else if (!dyna1.hasAveragePrice() && dyna2.hasAveragePrice()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getAveragePrice(), dyna1.getAveragePrice());
                        } else {
                            return Double.compare(dyna1.getAveragePrice(), dyna2.getAveragePrice());
                        }
                    case "WP":
                        // 委比 升序降序
                        if (dyna1.hasWP() && !dyna2.hasWP()) {
                            return -1;
                        } else if (!dyna1.hasWP() && dyna2.hasWP()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getWP(), dyna1.getWP());
                        } else {
                            return Double.compare(dyna1.getWP(), dyna2.getWP());
                        }
                    case "LimitUp":
                        // 涨停 升序降序
                        if (dyna1.hasLimitUp() && !dyna2.hasLimitUp()) {
                            return -1;
                        } else if (!dyna1.hasLimitUp() && dyna2.hasLimitUp()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getLimitUp(), dyna1.getLimitUp());
                        } else {
                            return Double.compare(dyna1.getLimitUp(), dyna2.getLimitUp());
                        }
                    case "LimitDown":
                        // 跌停 升序降序

                        if (dyna1.hasLimitDown() && !dyna2.hasLimitDown()) {
                            return -1;
                        } else if (!dyna1.hasLimitDown() && dyna2.hasLimitDown()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getLimitDown(), dyna1.getLimitDown());
                        } else {
                            return Double.compare(dyna1.getLimitDown(), dyna2.getLimitDown());
                        }
                    case "TurnoverRate":
                        // 换手 升序降序
                        if (dyna1.hasTurnoverRate() && !dyna2.hasTurnoverRate()) {
                            return -1;
                        } else if (!dyna1.hasTurnoverRate() && dyna2.hasTurnoverRate()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getTurnoverRate(), dyna1.getTurnoverRate());
                        } else {
                            return Double.compare(dyna1.getTurnoverRate(), dyna2.getTurnoverRate());
                        }
                    // Same presence-first rule as the other dyna fields.
                    case "PES":
                        if (dyna1.hasPES() && !dyna2.hasPES()) {
                            return -1;
                        } else if (!dyna1.hasPES() && dyna2.hasPES()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getPES(), dyna1.getPES());
                        } else {
                            return Double.compare(dyna1.getPES(), dyna2.getPES());
                        }

                    // The case label matches the header code exactly as spelled here, while the
                    // fields read are the Committee ones.
                    case "Commitee":
                        // 委差 升序降序
                        if (dyna1.hasCommittee() && !dyna2.hasCommittee()) {
                            return -1;
                        } else if (!dyna1.hasCommittee() && dyna2.hasCommittee()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getCommittee(), dyna1.getCommittee());
                        } else {
                            return Double.compare(dyna1.getCommittee(), dyna2.getCommittee());
                        }
                    case "PERatio":
                        // 市盈率 升序降序
                        if (dyna1.hasPERatio() && !dyna2.hasPERatio()) {
                            return -1;
                        } else if (!dyna1.hasPERatio() && dyna2.hasPERatio()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getPERatio(), dyna1.getPERatio());
                        } else {
                            return Double.compare(dyna1.getPERatio(), dyna2.getPERatio());
                        }
                    // The counts are compared through Double.compare, not Long.compare.
                    case "TickCount":
                        // 成交笔数 升序降序
                        if (dyna1.hasTickCount() && !dyna2.hasTickCount()) {
                            return -1;
                        } else if (!dyna1.hasTickCount() && dyna2.hasTickCount()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getTickCount(), dyna1.getTickCount());
                        } else {
                            return Double.compare(dyna1.getTickCount(), dyna2.getTickCount());
                        }
                    case "YearUpDown":
                        // 年内涨跌 升序降序
                        if (dyna1.hasYearUpDown() && !dyna2.hasYearUpDown()) {
                            return -1;
                        } else if (!dyna1.hasYearUpDown() && dyna2.hasYearUpDown()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getYearUpDown(), dyna1.getYearUpDown());
                        } else {
                            return Double.compare(dyna1.getYearUpDown(), dyna2.getYearUpDown());
                        }
                    case "Amount":
                        // 成交金额 升序降序
                        if (dyna1.hasAmount() && !dyna2.hasAmount()) {
                            return -1;
                        } else if (!dyna1.hasAmount() && dyna2.hasAmount()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getAmount(), dyna1.getAmount());
                        } else {
                            return Double.compare(dyna1.getAmount(), dyna2.getAmount());
                        }
                    case "CirStock":
                        // 流通股 升序降序
                        if (dyna1.hasCirStock() && !dyna2.hasCirStock()) {
                            return -1;
                        } else if (!dyna1.hasCirStock() && dyna2.hasCirStock()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getCirStock(), dyna1.getCirStock());
                        } else {
                            return Double.compare(dyna1.getCirStock(), dyna2.getCirStock());
                        }
                    case "TotStock":
                        // 总股本 升序降序
                        if (dyna1.hasTotStock() && !dyna2.hasTotStock()) {
                            return -1;
                        } else if (!dyna1.hasTotStock() && dyna2.hasTotStock()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getTotStock(), dyna1.getTotStock());
                        } else {
                            return Double.compare(dyna1.getTotStock(), dyna2.getTotStock());
                        }

                    case "NAV":
                        // 净值 升序降序
                        if (dyna1.hasNAV() && !dyna2.hasNAV()) {
                            return -1;
                        } else if (!dyna1.hasNAV() && dyna2.hasNAV()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getNAV(), dyna1.getNAV());
                        } else {
                            return Double.compare(dyna1.getNAV(), dyna2.getNAV());
                        }
                    case "Ratio":
                        if (dyna1.hasRatio() && !dyna2.hasRatio()) {
                            return -1;
                        } else if (!dyna1.hasRatio() && dyna2.hasRatio()) {
                            return 1;
                        }
                        if (desc) {
                            return Double.compare(dyna2.getRatio(), dyna1.getRatio());
                        } else {
                            return Double.compare(dyna1.getRatio(), dyna2.getRatio());
                        }
                    // Presence is checked first, so an item without SA sorts last even when a
                    // range could be computed for it. For an index or BK index whose SA is exactly
                    // 0, the value falls back to (high - low) / pre-close. Example: 110, 100 and
                    // 100 give 0.1, and a zero pre-close leaves it at 0.
                    case "SA":
                        // 振幅 升序降序
                        if (dyna1.hasSA() && !dyna2.hasSA()) {
                            return -1;
                        } else if (!dyna1.hasSA() && dyna2.hasSA()) {
                            return 1;
                        }
                        double saSort1 = 0;
                        if (s1.getContractVO().isIndexOrBKIndex() && dyna1.getSA() == 0.0) {
                            if (staticCodeVo1.getPreClosePrice() != 0) {
                                saSort1 = (dyna1.getHighestPrice() - dyna1.getLowestPrice()) / staticCodeVo1.getPreClosePrice();
                            }
                        } else {
                            saSort1 = dyna1.getSA();
                        }
                        double saSort2 = 0;
                        if (s2.getContractVO().isIndexOrBKIndex() && dyna2.getSA() == 0.0) {
                            if (staticCodeVo2.getPreClosePrice() != 0) {
                                saSort2 = (dyna2.getHighestPrice() - dyna2.getLowestPrice()) / staticCodeVo2.getPreClosePrice();
                            }
                        } else {
                            saSort2 = dyna2.getSA();
                        }
                        if (desc) {
                            return Double.compare(saSort2, saSort1);
                        } else {
                            return Double.compare(saSort1, saSort2);
                        }
                    // Unknown column codes treat every pair as equal, so the comparator does not
                    // reorder anything.
                    default:
                        return 0;
                }
            } else {
                // Also reached when dyna is present but static data is missing; if both items have
                // dyna they compare as equal here.
                if (null == dyna1 && null != dyna2) {
                    return 1;
                } else if (null != dyna1 && null == dyna2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    }
}
