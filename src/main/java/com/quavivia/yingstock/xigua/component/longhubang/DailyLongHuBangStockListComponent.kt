/*
 * Shows a daily stock table as a header row of sortable columns above a RecyclerView of rows,
 * where the header and every row scroll sideways together. Callers set the headers first with
 * setTabHeaderDataList, then the rows with setStockList, which does nothing to the lists while no
 * headers are set. Sideways drags and flings on the list go through a GestureDetector to the
 * header SyncHScrollView, and its scroll listener pushes the offset to each bound row holder. Rows
 * can also move the header through the adapter's scrollCallback. Header clicks step through
 * NORMAL, DESC and ASC, re-sorting stockList or showing originalStockList.
 */
package com.quavivia.yingstock.xigua.component.longhubang

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.xigua.bean.BaseServiceBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents
import com.libs.core.common.utils.ListUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.Collections

class DailyLongHuBangStockListComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Scaled touch slop from ViewConfiguration; a drag must move farther than this along x before
     * onScroll or onFling treats it as a sideways gesture.
     */
    private var touchSlop = 0
    /**
     * Created by initGestureDetector during init; the RecyclerView touch listener dereferences it
     * with !! on every event.
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * 210pt in pixels, set in init; a quarter of it is subtracted in onMeasure when
     * tabHeaderMaxScroll is worked out.
     */
    private val tabHeaderOffsetPx: Int
    /**
     * Header scroll offset past which the right arrow is hidden; recomputed on each measure, and
     * while it is 0 or less the arrow's visibility is never changed.
     */
    private var tabHeaderMaxScroll = 0
    /**
     * List handed to the adapter; header clicks sort it in place, so the adapter sees the new
     * order once it is notified.
     */
    private var stockList = mutableListOf<BaseServiceBean.DailyLongHuBangBean>()
    /**
     * Rows as setStockList delivered them (first column descending, trimmed), handed to the
     * adapter when a column returns to NORMAL.
     */
    private var originalStockList = mutableListOf<BaseServiceBean.DailyLongHuBangBean>()
    /**
     * Column definitions: entry 0 picks the default sort, the list goes to the adapter, and
     * setStockList ignores data while it is null or empty.
     */
    private var tabHeaderList: List<SelfStockListTabHeaderBean>? = null

    private var adapter: StockListAdapter? = null
    /**
     * 0 or less leaves the list untrimmed.
     */
    private var maxRowCount = 0 //限制的最大展示行数
    private var scrollReset = false // 是否已标记滚动重置,设置数据时清除
    /**
     * Read by addTabHeaderItem when header items are built, so setSupportSort must come before
     * setTabHeaderDataList to change existing items.
     */
    private var sortSupported = true // 是否支持排序

    init {
        // Inflation must come first, because initViews and every later step look views up with
        // findViewById.
        LayoutInflater.from(context).inflate(
            R.layout.component_daily_long_hu_bang_stock_list,
            this, true
        )
        initViews()
        this.stockList = mutableListOf()
        this.originalStockList = mutableListOf()
        this.sortSupported = true
        // Assigned in init because it is a val that needs the context to convert units.
        this.tabHeaderOffsetPx = AutoSizeUtils.pt2px(context, 210f)
    }

    /**
     * Runs after super measures the children, so both measuredWidth values are current.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val visibleWidth = findViewById<LinearLayout>(R.id.llTabHeaderContainer).measuredWidth
        val fixWidth = findViewById<FrameLayout>(R.id.flHeaderContainer).measuredWidth
        // Example: container 1200px, fixed header 300px, offset 420px: 1200 - 300 - 105 = 795, so
        // the arrow hides once the header scrollX passes 795.
        tabHeaderMaxScroll = visibleWidth - fixWidth - tabHeaderOffsetPx/4
    }


    /**
     * Sets a flag that only setStockList clears, so isScrollReset tells whether a reset was marked
     * since the last data arrived.
     */
    fun markScrollReset() {
        scrollReset = true
    }

    fun isScrollReset(): Boolean {
        return scrollReset
    }

    fun setSupportSort(isSupportSort: Boolean) {
        this.sortSupported = isSupportSort
    }

    /**
     * 设置表格头
     */
    fun setTabHeaderDataList(headerList: List<SelfStockListTabHeaderBean>?) {
        // Stored before the empty check, so a null or empty list also clears the headers and makes
        // later setStockList calls ignore their data.
        tabHeaderList = headerList

        if (ListUtils.isEmpty(headerList)) {
            setShowTabHeaderContainerView(false)
            return
        }

        // Drops the old header items so that repeated calls don't add the columns twice.
        findViewById<LinearLayout>(R.id.llTabHeaderContainer).removeAllViews()

        // One item per bean in list order, so child index equals list index, which
        // setHeaderSortStatus and resetSortStatus rely on.
        tabHeaderList?.forEachIndexed { index, bean ->
            addTabHeaderItem(bean)
        }

        setShowTabHeaderContainerView(true)
    }

    fun setStockList(stockList: List<BaseServiceBean.DailyLongHuBangBean>?) {
        // Cleared even when no headers are set and the data is ignored.
        scrollReset = false
        // With no headers, stockList keeps its old rows and only the empty view is refreshed.
        if (!tabHeaderList.isNullOrEmpty()) {
            this.stockList.clear()
            this.originalStockList.clear()

            if (stockList != null) {
                // Sorts by the first column descending before trimming, so the trim keeps the top
                // rows; with maxRowCount 10 and 30 rows, the 10 highest by that column remain.
                Collections.sort(
                    stockList, StockComparator(
                        tabHeaderList!![0],
                        DailyLongHuBangTabHeaderItemComponent.SortStatus.DESC
                    )
                )

                // 取最大展示行数
                val finalData = if (maxRowCount > 0) {
                    // Math.min keeps the bound inside the list; with maxRowCount 10 and 4 rows,
                    // all 4 are kept.
                    stockList.subList(0, Math.min(maxRowCount, stockList.size))
                } else {
                    stockList
                }

                // Both lists get the same rows; later header clicks reorder only stockList.
                this.stockList.addAll(finalData)
                this.originalStockList.addAll(finalData)
            }

            // Passes this.stockList itself, so in-place sorts by header clicks reorder what the
            // adapter holds.
            setStockListAdapter(this.stockList)
            // Clears every indicator, then marks column 0 DESC to match the sort above, but only
            // when sorting is supported and there are rows.
            resetSortStatus()
            if (this.sortSupported && this.stockList.isNotEmpty()) {
                // 默认按第一项倒序排列
                setHeaderSortStatus(0, DailyLongHuBangTabHeaderItemComponent.SortStatus.DESC)
            }
        }

        // Runs whether or not headers were set, so the empty view always matches stockList.
        updateEmptyView()
    }

    fun hasStockData(): Boolean {
        return stockList.isNotEmpty()
    }

    /**
     * 设置最大展示行数
     */
    fun setShowMaxRowCount(maxRowCount: Int) {
        this.maxRowCount = maxRowCount
    }

    /**
     * 设置分割线 显示/隐藏
     */
    fun setGapLineVisible(visible: Boolean) {
        // The header scroll listener calls this with scrollX > 0, so the line and shadow show only
        // once the header has left its start; INVISIBLE keeps their space.
        findViewById<View>(R.id.view_gap_line).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.view_shadow).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sets every header item to NORMAL; the cast holds because only addTabHeaderItem adds children
     * to this container.
     */
    fun resetSortStatus() {
        if (findViewById<LinearLayout>(R.id.llTabHeaderContainer).childCount > 0) {
            (0 until findViewById<LinearLayout>(R.id.llTabHeaderContainer).childCount).forEach {
                (findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildAt(it) as DailyLongHuBangTabHeaderItemComponent).setSortStatus(
                    DailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL
                )
            }
        }
    }

    /**
     * 设置表格头是否显示
     */
    private fun setShowTabHeaderContainerView(isShow: Boolean) {
        // GONE also frees the header's layout space.
        findViewById<ConstraintLayout>(R.id.clTabHeaderParentContainer).visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    private fun initViews() {
        // Sets touchSlop and creates gestureDetector, which the RecyclerView listener added later
        // uses.
        initTouchConfig()
        initTabHeaderListeners()
        // Refresh is always disabled inside setRefreshEnable; the argument only controls
        // load-more.
        setRefreshEnable(false)
        initStockRecyclerView()
        // stockList is already empty here, so the empty view starts out visible.
        updateEmptyView()
    }

    private fun initTouchConfig() {
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop

        initGestureDetector()
    }

    private fun initTabHeaderListeners() {
        // The header is where the shared offset lives: each header scroll is copied to every row
        // and drives the gap line and arrow.
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).addScrollListener(object : OnSyncScrollChangedListener {
            override fun onScrollChanged(
                scrollView: SyncHScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Only holders the adapter has collected receive the offset.
                adapter?.holders?.forEach {
                    it.itemView.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer)
                        .scrollToX(scrollX)
                }
                setGapLineVisible(scrollX > 0)
                //箭头
                if (tabHeaderMaxScroll > 0) {
                    if (scrollX > tabHeaderMaxScroll) {
                        findViewById<IconFontTextView>(R.id.iftRightMoreArrow).visibility = GONE
                    } else {
                        findViewById<IconFontTextView>(R.id.iftRightMoreArrow).visibility = VISIBLE
                    }
                }

            }
        })
        // A touch on the header stops any running fling and aligns the rows; returning false lets
        // the scroll view still handle the touch itself.
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        triggerResetItemScroll()
                    }
                }
                return false
            }
        })

        // The header area stays hidden until setTabHeaderDataList supplies columns.
        setGapLineVisible(false)
        setShowTabHeaderContainerView(false)
    }

    private fun setRefreshEnable(isRefreshEnable: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(isRefreshEnable)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableOverScrollBounce(false)
    }

    private fun initStockRecyclerView() {
        findViewById<RecyclerView>(R.id.rvStockList).layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.rvStockList).isNestedScrollingEnabled = false

        findViewById<RecyclerView>(R.id.rvStockList).addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {

            // When the detector returns true, as for a sideways scroll or a row tap, the
            // RecyclerView takes the gesture from its children and sends the rest to onTouchEvent.
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                return gestureDetector!!.onTouchEvent(event)
            }

            override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
                when (event.actionMasked) {

                }
                // Events after interception keep going to the detector so the sideways scroll and
                // fling go on.
                gestureDetector!!.onTouchEvent(event)
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    private fun initGestureDetector() {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onDown(e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Every new touch on the list first replaces any running header fling with
                        // a zero-velocity one and aligns each bound row with the header's offset.
                        triggerResetItemScroll()
                    }
                }
                return super.onDown(e)

            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Uses total travel from the down point, not the per-event distance, to classify
                // the gesture.
                val diffDeltaX = e1.x - e2.x
                val diffDeltaY = e1.y - e2.y
                // Example: dx 30, dy 10, slop 16 is sideways, so the header scrolls and parents
                // are told not to intercept; dx 10, dy 30 is left to vertical scrolling.
                return if (Math.abs(diffDeltaX) > Math.abs(diffDeltaY) && Math.abs(diffDeltaX) > touchSlop) {
                    this@DailyLongHuBangStockListComponent.requestDisallowInterceptTouchEvent(true)
                    // distanceX is previous minus current x, so a finger moving left gives a
                    // positive value and raises the header's scrollX.
                    findViewById<SyncHScrollView>(R.id.scrollTabHeader).scrollBy(distanceX.toInt(), 0)
                    true
                } else {
                    // Lets ancestors intercept again for a vertical drag.
                    this@DailyLongHuBangStockListComponent.requestDisallowInterceptTouchEvent(false)
                    super.onScroll(e1, e2, distanceX, distanceY)
                }
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val x = e.x
                val y = e.y

                // A tap on a row holder opens that row's detail; a tap on another child is left to
                // the default, and a tap on empty space is consumed.
                val child = findViewById<RecyclerView>(R.id.rvStockList).findChildViewUnder(x, y)
                if (child != null) {
                    val viewHolder = findViewById<RecyclerView>(R.id.rvStockList).getChildViewHolder(child)
                    if (viewHolder is StockListAdapter.StockListViewHolder) {
                        viewHolder.openContractDetail()
                        return true
                    }

                    return super.onSingleTapUp(e)
                }
                return true
            }

            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                val diffDeltaX = e1.x - e2.x
                val diffDeltaY = e1.y - e2.y
                return if (Math.abs(diffDeltaX) > Math.abs(diffDeltaY)) {
                    if (Math.abs(diffDeltaX) > touchSlop) {
                        // Negated because a rightward fling has positive velocity, which must
                        // lower scrollX.
                        findViewById<SyncHScrollView>(R.id.scrollTabHeader).fling(-velocityX.toInt())
                    }
                    // A sideways fling is consumed even when it stays under the slop and the
                    // header does not move.
                    true
                } else {
                    super.onFling(e1, e2, velocityX, velocityY)
                }
            }
        })
    }

    private fun triggerResetItemScroll() {
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).fling(0)
        // Read after fling(0) so rows get the offset where the header stopped.
        val headerScrollX = findViewById<SyncHScrollView>(R.id.scrollTabHeader).scrollX
        adapter?.holders?.forEach {
            it.itemView.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer).scrollToX(headerScrollX)
        }
    }

    /**
     * The first call builds the adapter with two links to the header: scrollCallback lets a row
     * scroll the header, which then moves all rows, and scrollListener lets rows read the current
     * offset. Later calls swap the lists and rebind.
     */
    private fun setStockListAdapter(dailyData: MutableList<BaseServiceBean.DailyLongHuBangBean>?) {
        if (adapter == null) {
            adapter = StockListAdapter(context).apply {
                this.scrollCallback = object : OnSyncScrollChangedListener.OnScrollXCallBack {
                    override fun onScrollX(scrollX: Int) {
                        findViewById<SyncHScrollView>(R.id.scrollTabHeader)?.scrollTo(scrollX, 0)
                    }
                }
                this.scrollListener = object : DepartmentStockEvents.ScrollXProvider {
                    override fun getScrollX(): Int {
                        return findViewById<SyncHScrollView>(R.id.scrollTabHeader)?.scrollX ?: 0
                    }
                }
                // Set only when the adapter is built; the else branch refreshes it on later calls.
                this.headerList = tabHeaderList
                this.dailyDataList = dailyData
            }

            findViewById<RecyclerView>(R.id.rvStockList).adapter = adapter
        } else {
            adapter?.dailyDataList = dailyData
            adapter?.headerList = tabHeaderList
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Matches by code with null-tolerant TextUtils.equals; an unknown code gives 0, so the
     * indicator would go on the first column.
     */
    private fun indexOfTabHeader(bean: SelfStockListTabHeaderBean): Int {
        tabHeaderList?.forEachIndexed { index, header ->
            if (TextUtils.equals(header.code, bean.code)) {
                return index
            }
        }
        return 0
    }

    private fun setHeaderSortStatus(
        index: Int,
        sortStatus: DailyLongHuBangTabHeaderItemComponent.SortStatus
    ) {
        // Ignores indexes with no header item.
        if (index < findViewById<LinearLayout>(R.id.llTabHeaderContainer).childCount) {
            (findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildAt(index) as DailyLongHuBangTabHeaderItemComponent).setSortStatus(
                sortStatus
            )
        }
    }

    /**
     * 添加 TabHeader item
     */
    private fun addTabHeaderItem(tabHeader: SelfStockListTabHeaderBean) {
        // Each item reports its current status on click; sortByTabHeader works out the next one.
        val tabHeaderItemView = DailyLongHuBangTabHeaderItemComponent(context)
        tabHeaderItemView.setOnCallBack(object :
            DailyLongHuBangTabHeaderItemComponent.OnHeaderClickListener {
            override fun onHeaderClick(
                bean: SelfStockListTabHeaderBean,
                sortStatus: DailyLongHuBangTabHeaderItemComponent.SortStatus
            ) {
                sortByTabHeader(bean, sortStatus)
            }
        })
        // Read once here, so later setSupportSort calls don't change existing items.
        tabHeaderItemView.setSupportSort(sortSupported)
        tabHeaderItemView.setTabHeaderData(tabHeader)
        findViewById<LinearLayout>(R.id.llTabHeaderContainer).addView(tabHeaderItemView)
    }

    private fun sortByTabHeader(bean: SelfStockListTabHeaderBean?, status: DailyLongHuBangTabHeaderItemComponent.SortStatus?) {
        // Column code "3" never sorts, and clicks do nothing while there are no rows.
        if (bean == null || status == null || "3" == bean.code || stockList.isEmpty()) {
            return
        }

        // Only the clicked column keeps an indicator.
        resetSortStatus()
        val position = indexOfTabHeader(bean)
        // Cycle example: clicking a column shown as DESC sorts it ascending; clicking it as ASC
        // returns the rows to NORMAL.
        val nextStatus = when (status) {
            DailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL -> {
                DailyLongHuBangTabHeaderItemComponent.SortStatus.DESC
            }
            DailyLongHuBangTabHeaderItemComponent.SortStatus.DESC -> {
                DailyLongHuBangTabHeaderItemComponent.SortStatus.ASC
            }
            DailyLongHuBangTabHeaderItemComponent.SortStatus.ASC -> {
                DailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL
            }
        }
        setHeaderSortStatus(position, nextStatus)
        if (nextStatus == DailyLongHuBangTabHeaderItemComponent.SortStatus.DESC || nextStatus == DailyLongHuBangTabHeaderItemComponent.SortStatus.ASC) {
            Collections.sort(
                stockList, StockComparator(
                    bean,
                    nextStatus
                )
            )
            setStockListAdapter(stockList)
        } else {
            // NORMAL shows the first-column descending order from setStockList; stockList keeps
            // its last sort until the next click re-sorts it.
            setStockListAdapter(originalStockList)
        }
    }

    private fun updateEmptyView() {
        findViewById<EmptyViewComponent>(R.id.cpEmptyView).visibility = if (stockList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Maps a header code to one numeric field of the bean; any code without a branch compares all
     * rows equal, so the stable Collections.sort keeps the order.
     */
    class StockComparator : Comparator<BaseServiceBean.DailyLongHuBangBean> {

        var headerBean: SelfStockListTabHeaderBean
        private var descending: Boolean
        var sortStatus: DailyLongHuBangTabHeaderItemComponent.SortStatus

        constructor(mHeaderBean: SelfStockListTabHeaderBean, mSortStatus: DailyLongHuBangTabHeaderItemComponent.SortStatus) {
            this.headerBean = mHeaderBean
            this.sortStatus = mSortStatus
            // Only DESC sorts descending; any other status, NORMAL included, sorts ascending.
            this.descending = mSortStatus == DailyLongHuBangTabHeaderItemComponent.SortStatus.DESC
        }

        override fun compare(o1: BaseServiceBean.DailyLongHuBangBean, o2: BaseServiceBean.DailyLongHuBangBean): Int {
            return when (headerBean.code) {
                "1" -> { // 涨跌幅
                    if (descending) {
                        // Swapping the operands reverses the order: with o1 = 5.2 and o2 = -1.0,
                        // the result is negative, so 5.2 comes first.
                        o2.upDown.compareTo(o1.upDown)
                    } else {
                        o1.upDown.compareTo(o2.upDown)
                    }
                }
                "2" -> { // 净买额
                    if (descending) {
                        o2.netBuy.compareTo(o1.netBuy)
                    } else {
                        o1.netBuy.compareTo(o2.netBuy)
                    }
                }
                "4" -> { // 买入
                    if (descending) {
                        o2.totalBuySum.compareTo(o1.totalBuySum)
                    } else {
                        o1.totalBuySum.compareTo(o2.totalBuySum)
                    }
                }
                "5" -> {
                    if (descending) {
                        o2.buyRatio.compareTo(o1.buyRatio)
                    } else {
                        o1.buyRatio.compareTo(o2.buyRatio)
                    }
                }
                "6" -> {
                    if (descending) {
                        o2.totalSaleSum.compareTo(o1.totalSaleSum)
                    } else {
                        o1.totalSaleSum.compareTo(o2.totalSaleSum)
                    }
                }
                "7" -> {
                    if (descending) {
                        o2.salRatio.compareTo(o1.salRatio)
                    } else {
                        o1.salRatio.compareTo(o2.salRatio)
                    }
                }
                else -> {
                    0
                }
            }
        }
    }
}
