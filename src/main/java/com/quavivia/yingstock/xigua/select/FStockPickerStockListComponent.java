/*
 * Hosts a horizontally scrollable column header above a vertical RecyclerView of picked stocks and
 * keeps every row's horizontal offset equal to the header's. Touches on rows go through one
 * GestureDetector attached as an item touch listener. Horizontal drags and flings are applied to
 * the header's scroll view, and the header's scroll listener then copies the new offset onto each
 * holder the adapter reports. Taps on a row open that stock's detail through its holder, and
 * header sort clicks are relayed to the owner's TabClickListener. setTabHeaderList should come
 * before setStockList, because the headers reach the adapter only when stock data is set.
 */
package com.quavivia.yingstock.xigua.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.manger.ISubStockDynaManager;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.diagnose.SelectStockContract;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;

import java.util.List;

/**
 * 选股器
 */
public class FStockPickerStockListComponent extends FrameLayout implements  ISubStockDynaManager.OnDynaCallBack, TabHeaderView {
    private static final String TAG = "STOCK_PICKER";

    private Context context;
    private FStockPickerStockTabHeaderComponent tabHeader;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Null until the first setStockList. After that it is created once and reused, and later lists
     * replace its data.
     */
    private StockPickerStockListAdapter adapter;

    // 动态报价
    private SelectStockContract.SelectStockDataListener dynaSubCallBack;
    private TabClickListener tabClickCallBack;
    private SelectStockContract.SortChangeListener tabHeadClickCallBack;
    /**
     * Kept so the adapter gets the current headers each time setStockListAdapter runs. Changing
     * this field alone does not update an adapter that already exists.
     */
    private List<FStockPickerTabHeaderBean> tabHeaderList;
    /**
     * Platform minimum movement in pixels before a gesture counts as a drag. Horizontal scrolls
     * must exceed it, and so must flings before they move the header.
     */
    private int touchSlop;
    /**
     * Created in init before the layout is inflated, so it exists by the time onFinishInflate
     * installs the item touch listener that uses it.
     */
    private GestureDetector gestureDetector;

    public FStockPickerStockListComponent(Context context) {
        super(context);
        init(context);
    }


    public FStockPickerStockListComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public FStockPickerStockListComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public FStockPickerStockListComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The touch slop and gesture detector are prepared first. Child views are looked up only
     * later, in onFinishInflate.
     */
    private void init(Context context) {
        this.context = context;
        touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
        initGestureDetector();
        inflate(this.context, R.layout.f_component_pick_stock_list, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabHeader = (FStockPickerStockTabHeaderComponent) findViewById(R.id.fsp_tab_header);
        // Header sort clicks arrive with the header's already advanced sort status and are
        // forwarded unchanged.
        tabHeader.setCallBack((position, data, sortStatus) -> onHeaderTabClick(position, data, sortStatus));
        // Whenever the header scrolls, whether dragged directly or moved by scrollBy or fling from
        // the row gestures, the new left offset l is pushed to every holder the adapter reports.
        // This keeps all rows column-aligned with the header.
        tabHeader.getSyncHorizontalScrollView().addScrollListener(new OnSyncScrollChangedListener() {
            @Override
            public void onScrollChanged(SyncHScrollView who, int l, int t, int oldl, int oldt) {
                if (adapter != null) {
                    List<StockPickerStockListAdapter.StockViewHolder> holders = adapter.getHolders();
                    if (holders != null) {
                        for (int i = 0, size = holders.size(); i < size; i++) {
                            StockPickerStockListAdapter.StockViewHolder holder = holders.get(i);
                            holder.stockItem.getSyncHScrollView().scrollTo(l, 0);
                        }
                    }
                }
                // The gap line and indicator show only while the header is scrolled away from its
                // left edge. For example, l = 0 hides them and l = 40 shows them.
                tabHeader.setEditVisible(l > 0);
            }
        });
        // On down, touching the header stops any running scroll. Returning false leaves the scroll
        // view to handle the touch itself.
        tabHeader.getSyncHorizontalScrollView().setOnTouchListener((v, event) -> onHeaderTouch(v, event));

        recyclerView = (RecyclerView) findViewById(R.id.rv_sp_stock_list);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        // The detector sees every event through onInterceptTouchEvent. While it returns false
        // (down, vertical drags), the RecyclerView scrolls vertically as usual. Once it returns
        // true (a horizontal drag past touchSlop, a tap, a horizontal fling), the rest of the
        // gesture is routed to onTouchEvent below.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    onTouchEnd();
                }
                // Events after interception keep feeding the same detector, so the ongoing
                // horizontal scroll and fling are still tracked.
                gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Does nothing when no listener has been set through setOnTabClickCallBack.
     */
    private void onHeaderTabClick(int position, FStockPickerTabHeaderBean data, FSortStatus sortStatus) {
        if (tabClickCallBack != null) {
            tabClickCallBack.onTabClick(position, data, sortStatus);
        }
    }

    private boolean onHeaderTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopScrolling();
        } else if(event.getActionMasked() == MotionEvent.ACTION_UP) {
            onTouchEnd();
        }
        return false;
    }

    @Override
    public void setTabHeaderList(List<FStockPickerTabHeaderBean> headerList) {
        // The list is drawn into the header at once. A null or empty list hides the header's tab
        // row.
        this.tabHeaderList = headerList;
        tabHeader.setTabHeaderDataList(headerList);
    }

    @Override
    public void setOnTabClickCallBack(TabClickListener listener) {
        this.tabClickCallBack = listener;
    }

    /**
     * Full replacement. It builds the adapter on first use; otherwise it swaps the stocks and
     * reapplies the stored headers.
     */
    public void setStockList(List<FStockPickerFilterStockBean.InfoDetail> data) {
        setStockListAdapter(data);
    }

    public void updateStockData(List<FStockPickerFilterStockBean.InfoDetail> data){
        // Appends to the existing adapter. Data passed before the first setStockList is dropped,
        // because no adapter exists yet.
        if (adapter != null){
            adapter.appendStocks(data);
        }
    }

    /**
     * A single detector decides, for each gesture on the rows, whether to move the shared
     * horizontal offset, open a stock, or leave the touches to the RecyclerView's vertical
     * scrolling.
     */
    private void initGestureDetector() {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // 停止动画
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Each new touch first halts any fling still running on the header and rows.
                    stopScrolling();
                }
                // The base listener returns false here, so the down itself is not intercepted and
                // vertical scrolling can still begin.
                return super.onDown(event);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                // deltaX and deltaY are totals since the down event, while distanceX is only the
                // step since the previous callback.
                float deltaX = e1.getX() - e2.getX();
                float deltaY = e1.getY() - e2.getY();
                // Horizontal wins only if it dominates and exceeds the slop. With touchSlop 16, a
                // drag 40 px left and 10 px down scrolls the header by the latest step, and the
                // header's listener then moves every row. A drag of 12 px left stays below the
                // slop and falls through to super.
                if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > touchSlop) {
                    if (tabHeader != null) {
                        tabHeader.getSyncHorizontalScrollView().scrollBy((int) distanceX, 0);
                    }
                    return true;
                } else {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (recyclerView != null) {
                    // A StockViewHolder under the tap opens its stock detail. A tap that lands on
                    // no row is also consumed.
                    View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (itemView != null) {
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
                        if (holder != null && holder instanceof StockPickerStockListAdapter.StockViewHolder) {
                            StockPickerStockListAdapter.StockViewHolder stockViewHolder = (StockPickerStockListAdapter.StockViewHolder) holder;
                            stockViewHolder.openStockDetail();
                            return true;
                        }
                    } else {
                        return true;
                    }
                }
                // Reached when the row's holder is not a StockViewHolder, or when the list is not
                // yet set up.
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Without both events the direction cannot be judged, so the base listener
                // decides.
                if (e1 == null || e2 == null) {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
                float deltaX = e1.getX() - e2.getX();
                float deltaY = e1.getY() - e2.getY();
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    if (Math.abs(deltaX) > touchSlop && tabHeader != null) {
                        // Negated so the fling runs the same way as onScroll's
                        // scrollBy(distanceX). A leftward swipe gives a negative velocityX but a
                        // positive distanceX.
                        tabHeader.getSyncHorizontalScrollView().fling(-(int) velocityX );
                    }
                    // Any mainly horizontal fling is reported as handled, even one too short to
                    // pass the slop and move the header.
                    return true;
                } else {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
            }
        });
    }

    /**
     * Issues a zero-velocity fling to the header and to every holder the adapter reports. It is
     * called on each down, in the rows and in the header.
     */
    private void stopScrolling() {
        if (tabHeader != null) {
            tabHeader.getSyncHorizontalScrollView().fling(0);
        }
        if (adapter != null) {
            List<StockPickerStockListAdapter.StockViewHolder> holders = adapter.getHolders();
            if (holders != null) {
                for (int i = 0, size = holders.size(); i < size; i++) {
                    StockPickerStockListAdapter.StockViewHolder holder = holders.get(i);
                    holder.stockItem.getSyncHScrollView().fling(0);
                }
            }
        }
    }

    private void onTouchEnd() {

    }

    public void setDynaSubCallBack(SelectStockContract.SelectStockDataListener dynaSubCallBack) {
        this.dynaSubCallBack = dynaSubCallBack;
    }

    public void setTabHeadClickCallBack(SelectStockContract.SortChangeListener tabHeadClickCallBack) {
        this.tabHeadClickCallBack = tabHeadClickCallBack;
    }

    public View getTabHeaderView(){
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
     * 设置选股结果
     */
    private void setStockListAdapter(List<FStockPickerFilterStockBean.InfoDetail> dataList) {
        // On first data, the adapter is created with the stored headers and a provider exposing
        // the header's current scrollX (0 if the header or its scroll view is absent), then
        // attached. Later calls reuse it, reapplying the headers before replacing the stocks.
        if (adapter == null) {
            adapter = new StockPickerStockListAdapter(context, dataList);
            adapter.setTabHeaders(tabHeaderList);
            adapter.setHeaderScrollView(new DepartmentStockEvents.ScrollXProvider() {
                @Override
                public int getScrollX() {
                    if (tabHeader != null && tabHeader.getSyncHorizontalScrollView() != null) {
                        return tabHeader.getSyncHorizontalScrollView().getScrollX();
                    }
                    return 0;
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setTabHeaders(tabHeaderList);
            adapter.replaceStocks(dataList);
        }
    }

}
