/*
 * Shows a table of stocks for department statistics: a horizontally scrollable row of header cells
 * above a RecyclerView whose rows scroll sideways in step with it. Horizontal drags and flings
 * over the list are caught by a GestureDetector and applied to the header's SyncHScrollView. The
 * header's scroll listener then moves every bound row to the same scrollX. Callers must call setup
 * before setData, because the list is only built when headers exist; setData merges each page into
 * statisticsBean and then either rebuilds the list (page 1) or inserts the new rows. Header clicks
 * and load-more only report requests through PageRequestListener; fetching the data is left to the
 * caller.
 */
package com.quavivia.yingstock.xigua.component.longhubang

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.activity.DragonTigerTopDepartmentActivity
import com.quavivia.yingstock.xigua.bean.BaseServiceBean.DetailBean
import com.quavivia.yingstock.xigua.bean.BaseServiceBean.SalesDepartmentStatisticsBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.common.BindableViewHolder
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangTabHeaderItemComponent.SortStatus
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView
import com.quavivia.yingstock.xigua.helper.QuoteRequests
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents
import com.libs.core.common.utils.ListUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener


import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 交易营业部统计个股表
 */
class SalesDepartmentStatisticsStockListComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null, defStyleAttr: Int =0):FrameLayout(context, attrs,defStyleAttr) {

    /**
     * Column definitions; while null or empty the header row stays hidden and setData binds no
     * rows.
     */
    private var headerList: List<SelfStockListTabHeaderBean> ?= null
    /**
     * 列表最多显示的条数，不大于 0 时不限制
     */
    private var maxItemCount: Int = 0
    /**
     * Receives sort and load-more requests; when null, clicks still update the sort state here but
     * request nothing.
     */
    private var listener: PageRequestListener?= null
    /**
     * 页面请求监听
     */
    interface PageRequestListener {
        /**
         * Raised by a header click, with the clicked header bean and the direction after it has
         * been cycled.
         */
        fun onSortedPageRequest(pageNum: Int, pageSize: Int,
                                bean: SelfStockListTabHeaderBean,
                                sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus?)
        /**
         * Raised by load-more with one past the page number of the last merged response, for the
         * header whose code equals sortType.
         */
        fun onPageRequest(pageNum: Int,
                          bean: SelfStockListTabHeaderBean,
                          sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus?)
    }

    /**
     * Recomputed in every onMeasure; while it is 0 or less the scroll listener leaves the arrow's
     * visibility alone.
     */
    private var scrollLimit: Int = 0
    /**
     * Accumulates every merged page, plus the pageNum and totalPage of the latest response; after
     * page 1 the adapter reads its detail list directly.
     */
    private var statisticsBean :  SalesDepartmentStatisticsBean = SalesDepartmentStatisticsBean()
    /** 预留宽度  */
    private var reservedWidth: Int = 0

    /**
     * Created in initTouchConfig, before the RecyclerView listener that dereferences it with !! is
     * installed.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * System drag threshold in px; sideways movement must exceed it before the list takes over a
     * drag.
     */
    private var touchSlop: Int = 0


    init {
        // Set before inflation because onMeasure subtracts a quarter of it from the arrow limit.
        reservedWidth = AutoSizeUtils.pt2px(context, 210f)
        LayoutInflater.from(context).inflate(R.layout.component_daily_long_hu_bang_stock_list, this, true)
        // Must follow inflation, since every init step looks up children of the inflated layout.
        initViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The limit uses measured widths, so it is computed after super.onMeasure. Example: header
        // content 1200px, visible container 800px and reservedWidth 600px give 1200 − 800 − 150 =
        // 250. When the columns fit, the result is 0 or less and the arrow is never toggled.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 表头滚动超过该距离后隐藏右侧箭头
        scrollLimit = findViewById<LinearLayout>(R.id.llTabHeaderContainer).measuredWidth - findViewById<FrameLayout>(R.id.flHeaderContainer).measuredWidth - reservedWidth / 4
    }

    private fun initViews() {
        // Order matters: the gesture detector must exist before initRecyclerView adds the listener
        // that uses it.
        initTouchConfig()
        // Starts with load-more off; pull-down refresh is off in every case.
        setRefreshEnable(false)
        initTabHeaderScroll()
        initRecyclerView()
    }

    private fun initTouchConfig() {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        initGestureDetector()
    }

    private fun initTabHeaderScroll() {
        // The header holds the single horizontal position: its changes, whether from the user or
        // from scrollBy and fling below, are pushed into each row.
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).addScrollListener(object : OnSyncScrollChangedListener {
            override fun onScrollChanged(view: SyncHScrollView?, scrollX: Int, scrollY: Int, oldlX: Int, oldlY: Int) {
                // 滚动相应的列表
                if (findViewById<RecyclerView>(R.id.rvStockList).adapter != null) {
                    val adapter = findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter
                    // viewHolders keeps every holder ever bound, including off-screen ones, so
                    // recycled rows already carry the header's offset.
                    for (holder in adapter.viewHolders) {
                        val itemView = holder.itemView
                        val itemContainer = itemView.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer)
                        itemContainer.scrollToX(scrollX)
                    }
                }
                // 滚动时的阴影
                setGapAndShadowVisible(scrollX > 0)
                // 滚动时的箭头
                if (scrollLimit > 0) {
                    // Hidden once scrollX passes the limit and shown again when scrolling back.
                    val v = findViewById<IconFontTextView>(R.id.iftRightMoreArrow)
                    if (scrollX > scrollLimit) {
                        v.visibility = GONE
                    } else {
                        v.visibility = VISIBLE
                    }
                }
            }
        })
        // Each touch on the header first calls resetScrollPositions on the header and all rows.
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.actionMasked) {
                (MotionEvent.ACTION_DOWN) -> {
                    resetScrollPositions()
                }
                (MotionEvent.ACTION_MOVE) -> {
                }
                else -> {
                }
            }// false 不拦截，有惯性滚动
            // Returning false leaves the touch to the SyncHScrollView itself, so its own fling
            // still runs.
            false
        })
        // Headers start hidden until setup supplies a non-empty list.
        setGapAndShadowVisible(false)
        setShowTabHeaderContainerView(false)
    }

    /**
     * Must run before setData: it fixes headers, sort mode and row limit, and rebuilds the header
     * cells.
     */
    fun setup(headerList: List<SelfStockListTabHeaderBean>,
              supportSort: Boolean,
              defaultSortTypeCode: String,
              defaultSortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus,
              maxItemCount: Int,
              listener: PageRequestListener?) {
        this.headerList = headerList//创建头部数据
        this.supportSort = supportSort
        this.sortType = defaultSortTypeCode
        this.sortDirection = defaultSortDirection
        this.maxItemCount = maxItemCount
        this.listener = listener
        buildTabHeaders()
    }

    /**
     * 根据表头构建表头的UI
     */
    private fun buildTabHeaders(){
        // Clearing first makes a repeated setup replace the cells rather than add to them; child
        // order then matches headerList order, which updateTabHeaderStatus relies on.
        findViewById<LinearLayout>(R.id.llTabHeaderContainer).removeAllViews()
        if(ListUtils.isEmpty(headerList)) {
            //空表头
            setShowTabHeaderContainerView(false)
            return
        }
        if(headerList != null) {
            for(item in headerList!!){
                val tabHeaderItem = createTabHeaderItem(item)
                // Only the cell whose code equals the default sort code is given the default
                // direction.
                if(supportSort && TextUtils.equals(item.getCode(), sortType)) {
                    tabHeaderItem.setSortStatus(sortDirection)
                }
            }
        }
        setShowTabHeaderContainerView(true)
    }

    /**
     * Assigned in setup before buildTabHeaders passes it to each new cell.
     */
    private var supportSort: Boolean = true

    /**
     * 是否显示表头UI
     * @param isShow
     */
    private fun setShowTabHeaderContainerView(isShow: Boolean) {
        findViewById<ConstraintLayout>(R.id.clTabHeaderParentContainer).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setRefreshEnable(isRefreshEnable: Boolean) {
        // Pull-down refresh is turned off whatever the argument; only load-more follows it, with
        // auto load-more and overscroll bounce off.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(isRefreshEnable)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableOverScrollBounce(false)
        // The listener is only set when enabling; disabling leaves any earlier listener attached
        // but load-more itself off.
        if(isRefreshEnable) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    if(headerList == null) {
                        return
                    }
                    // Looks up the active sort column by code; if sortType matches none, no
                    // request is made. Example: after page 2 is merged, pageNum is 2 and page 3 is
                    // requested.
                    for(item in headerList!!){
                        if(TextUtils.equals(item.getCode(), sortType)) {
                            val curPageNum = statisticsBean.pageNum
                            listener?.onPageRequest(curPageNum + 1,
                                    item, sortDirection)
                        }
                    }
                }
            })
        }
    }

    /**
     * 当前已加载的页码
     */
    fun getCurrentPageNum():Int {
        // Before any response, or whenever pageNum is below 1, reports 1.
        return if(statisticsBean.pageNum >= 1) statisticsBean.pageNum else 1
    }

    /**
     * Code of the active sort column; written by setup and header clicks, read by load-more.
     */
    var sortType: String = ""
        private set

    /**
     * Direction sent along with load-more requests; written by setup and header clicks.
     */
    var sortDirection: DailyLongHuBangTabHeaderItemComponent.SortStatus = DailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL
        private set
    /**
     * Rows shown for page 1, capped by maxItemCount; this same instance is handed to the adapter,
     * and hasData and the empty view read it.
     */
    private val dataList: MutableList<DetailBean> = ArrayList()

    public fun setData(dataBean: SalesDepartmentStatisticsBean?) {
        // Any response ends a running load-more, even a null one.
        if(findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading()) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
        // Position where newly added rows begin, used for the adapter's insert notification.
        var appendPageNumStart = 0
        if(dataBean != null) {
            statisticsBean.pageNum = dataBean.pageNum
            statisticsBean.totalPage = dataBean.totalPage
            // An empty list is replaced as well, so page rows always land in a list this object
            // owns.
            if(statisticsBean.detail == null || statisticsBean.detail!!.isEmpty()) {
                statisticsBean.detail = ArrayList<DetailBean>()
            }
            appendPageNumStart = statisticsBean.detail!!.size
            if(dataBean.detail != null && !dataBean.detail!!.isEmpty()) {
                // Page 1 drops all earlier rows, so a sort or reload starts from scratch.
                if(dataBean.pageNum == 1){
                    statisticsBean.detail!!.clear()
                }
                // Taken after the clear. Example: 20 rows held and page 2 brings 20 more, so start
                // is 20 and rows 20..39 are inserted; on page 1 the start is 0.
                appendPageNumStart = statisticsBean.detail!!.size
                statisticsBean.detail!!.addAll(dataBean.detail!!)
            }
            // Only an exact match of pageNum and totalPage ends paging; any other response enables
            // load-more again.
            if(dataBean.pageNum == dataBean.totalPage) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            } else {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
            }

            // Page 1 rebuilds the list through the row limit; later pages give the adapter the
            // whole merged list, so maxItemCount and the empty view are not applied to them.
            if(statisticsBean.pageNum == 1){
                setSalesDepartmentStatisticsDataList(statisticsBean.detail)
            }else{
                // Without an adapter nothing is shown for later pages; the merged rows stay in
                // statisticsBean.
                if(findViewById<RecyclerView>(R.id.rvStockList).adapter != null) {
                    (findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter).appendData(appendPageNumStart ,statisticsBean.detail!!)
                }
            }
        }
    }

    private fun setSalesDepartmentStatisticsDataList(dataList: List<DetailBean>?) {
        // Rows are laid out from headerList, so nothing is bound without headers, but the empty
        // view is still updated.
        if (!headerList.isNullOrEmpty()) {
            this.dataList.clear()
            if (dataList != null) {
                // Example: maxItemCount 5 with 20 rows keeps rows 0..4, with 3 rows keeps all 3; 0
                // or less keeps every row.
                var list = if (maxItemCount > 0) {
                    dataList.subList(0, if (maxItemCount > dataList!!.size) dataList!!.size else maxItemCount)
                } else {
                    dataList
                }
                // Copies the rows, so later changes to the source list do not reach dataList.
                this.dataList.addAll(list)
            }
            setDataListAdapter(this.dataList)
        }
        // Shown whenever dataList is empty, including when headers are missing.
        updateEmptyView()
    }


    /**
     * INVISIBLE rather than GONE keeps their layout space, so toggling them while scrolling does
     * not shift the header.
     */
    public fun setGapAndShadowVisible(visible: Boolean) {
        //Gap
        val gap = findViewById<View>(R.id.view_gap_line)
        gap.visibility = if (visible) View.VISIBLE else View.INVISIBLE

        //Shadow
        val shadow = findViewById<View>(R.id.view_shadow)
        shadow.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }


    /**
     * Each cell is appended in call order and forwards its clicks, with its bean and current
     * status, to handleHeaderSort.
     */
    private fun createTabHeaderItem(headerData: SelfStockListTabHeaderBean): DailyLongHuBangTabHeaderItemComponent {
        val item = DailyLongHuBangTabHeaderItemComponent(context)
        item.setOnCallBack(object : DailyLongHuBangTabHeaderItemComponent.OnHeaderClickListener {
            override fun onHeaderClick(bean: SelfStockListTabHeaderBean, sortStatus: SortStatus) {
                handleHeaderSort(bean, sortStatus)
            }
        })
        item.setSupportSort(supportSort)
        item.setTabHeaderData(headerData)
        findViewById<LinearLayout>(R.id.llTabHeaderContainer).addView(item)
        return item
    }



    /**
     * Binds DetailBean rows into one shared row layout and remembers every bound holder so
     * horizontal scroll can reach all of them.
     */
    inner class DataListAdapter(mContext: Context, dataList: List<DetailBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Replaced by reference in updateData and appendData; the outer class may keep changing
         * the list it passed.
         */
        var dataList: List<DetailBean>? = null
        var context: Context
        var scrollOffset: Int = 0

        public val viewHolders: MutableList<StockViewHolder> = ArrayList()

        /**
         * [DepartmentStockEvents.ScrollXProvider]
         */
        public var scrollXProvider: DepartmentStockEvents.ScrollXProvider? = null

        /**
         * Full rebind, used each time page 1 is shown.
         */
        fun updateData(dataList: List<DetailBean>?) {
            this.dataList = dataList
            notifyDataSetChanged()
        }

        /**
         * Expects the new list to start with the old rows. Example: start 20 with 40 rows notifies
         * 20 items inserted at position 20.
         */
        fun appendData(startIndex:Int,dataList: List<DetailBean>?){
            this.dataList = dataList
            if (dataList != null) {
                notifyItemRangeInserted(startIndex,dataList.size - startIndex)
            }
        }

        init {
            this.dataList = dataList
            context = mContext
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return StockViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_longhubang_stock_list, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // contains keeps each holder listed once; holders are only added, never removed.
            if (!viewHolders.contains(holder)) {
                viewHolders.add(holder as StockViewHolder)
            }
            (holder as StockViewHolder).bindItem(holder, dataList!![position] , position)
        }

        override fun getItemCount(): Int {
            return if (dataList == null) 0 else dataList!!.size
        }

        inner class StockViewHolder(itemView: View) : BindableViewHolder<DetailBean>(itemView) {

            init {
                // Set once per row: the headers define its columns, and the provider returns the
                // header's current scrollX, or 0 without a provider, so a newly created row can
                // match the header.
                val itemContainer = itemView.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer)
                itemContainer.setTabHeaders(headerList)
                        .setCallBack(object : DailyLongHuBangStockListItemComponent.ScrollOffsetProvider {
                            override fun getScrollOffset(): Int = scrollXProvider?.getScrollX() ?: 0
                        })
            }

            fun bindItem(holder: StockViewHolder,itemData: DetailBean, position: Int) {
                // Stores the item in the base holder, where openDetail reads it back.
                super.bind(itemData, position)
                val itemContainer = itemView.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer)
                itemContainer.setSalesDepartmentStatisticsItemData(itemData)
            }

            fun openDetail() {
                // Does nothing if no item has been bound yet.
                val itemData = data ?: return
                // Passes the security name, the BOCode as text and the trade day from
                // QuoteRequests.
                DragonTigerTopDepartmentActivity.start(this@SalesDepartmentStatisticsStockListComponent.context,itemData.getSecName(), itemData.getBOCode().toString(),QuoteRequests.getTradeDay())
            }
        }
    }

    private fun initRecyclerView() {
        // Nested scrolling is off, so the list does not dispatch its scroll deltas to
        // nested-scrolling parents.
        findViewById<RecyclerView>(R.id.rvStockList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvStockList).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rvStockList).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Intercepts only when the detector reports a handled gesture: a sideways drag
                // past touchSlop, a sideways fling, or a tap on a row or on empty space.
                return gestureDetector!!.onTouchEvent(e)
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                when (e.actionMasked) {
                    (MotionEvent.ACTION_DOWN) -> {
                    }
                    (MotionEvent.ACTION_MOVE) -> {
                    }
                    (MotionEvent.ACTION_UP) -> {
                    }
                    (MotionEvent.ACTION_CANCEL) -> {
                    }
                }
                // After interception the rest of the gesture still feeds the detector, so scrollBy
                // and fling keep driving the header.
                gestureDetector!!.onTouchEvent(e)
            }

            // Disallow requests are ignored; only the detector decides interception.
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    private fun initGestureDetector() {
        gestureDetector = GestureDetector(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    /**
                     * @return 是否已如实解析了事件 [.dispatchTouchEvent]
                     */
                    override fun onDown(e: MotionEvent): Boolean {
                        // onDown only receives ACTION_DOWN, so each new touch calls
                        // resetScrollPositions on the header and all rows.
                        when (e.actionMasked) {
                            (MotionEvent.ACTION_DOWN) -> {
                                resetScrollPositions()
                            }
                            (MotionEvent.ACTION_MOVE) -> {
                            }
                            (MotionEvent.ACTION_UP) -> {
                            }
                            else -> {
                            }
                        }
                        // The base returns false, so a plain down is not intercepted and rows
                        // still receive it.
                        return super.onDown(e)
                    }

                    /**
                     * @return 是否已如实解析了事件 [.dispatchTouchEvent]
                     */
                    override fun onScroll(
                            e1: MotionEvent,
                            e2: MotionEvent,
                            distanceX: Float,
                            distanceY: Float
                    ): Boolean {
                        // Uses the total distance since the down event, not the last step.
                        // Example: 30px sideways and 10px down with touchSlop 8 counts as a
                        // horizontal drag.
                        val xGap = e1.x - e2.x
                        val yGap = e1.y - e2.y
                        when {
                            Math.abs(xGap) > Math.abs(yGap) -> when {
                                Math.abs(xGap) > touchSlop -> {
                                    // Keeps ancestors from claiming the gesture as a vertical
                                    // scroll while dragging sideways.
                                    requestDisallowInterceptTouchEvent(true)
                                    //这里是interceptTouchEvent，如果disallow了，父层不会传onTouchEvent，所以MotionEvent.ACTION_UP时不会走下面的代码
                                    //判断已经移动超过touchSlop,直接外层消费事件
                                    findViewById<SyncHScrollView>(R.id.scrollTabHeader).scrollBy(distanceX.toInt(), 0)
                                    // Returning true makes the list intercept, so later moves
                                    // arrive through onTouchEvent and keep scrolling the header.
                                    return true
                                }
                                else -> {
                                }
                            }
                            else -> {
                            }
                        }
                        // For vertical or short moves, ancestors may intercept again and the list
                        // scrolls normally.
                        requestDisallowInterceptTouchEvent(false)
                        return super.onScroll(e1, e2, distanceX, distanceY)
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        // Coordinates are relative to the list because events come from its item
                        // touch listener; a tap on empty space is still consumed.
                        val tapView = findViewById<RecyclerView>(R.id.rvStockList).findChildViewUnder(e.x, e.y)
                                ?: return true
                        val viewHolder = findViewById<RecyclerView>(R.id.rvStockList).getChildViewHolder(tapView)
                        if (viewHolder != null && viewHolder is DataListAdapter.StockViewHolder) {
                            // A tap on a row opens its detail and consumes the event.
                            viewHolder.openDetail()
                            return true
                        }
                        return super.onSingleTapUp(e)
                    }

                    override fun onFling(
                            e1: MotionEvent,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float
                    ): Boolean {
                        // Same direction test as onScroll, over the whole gesture.
                        val xGap = e1.x - e2.x
                        val yGap = e1.y - e2.y
                        when {
                            Math.abs(xGap) > Math.abs(yGap) -> {
                                when {
                                    // Velocity is negated so the header keeps moving the way the
                                    // finger went.
                                    Math.abs(xGap) > touchSlop -> {
                                        //判断已经移动超过touchSlop，外层消费事件
                                        findViewById<SyncHScrollView>(R.id.scrollTabHeader).fling(-velocityX.toInt())
                                    }
                                    else -> {
                                    }
                                }
                                // Every sideways-dominant fling is consumed, even one under
                                // touchSlop that did not move the header.
                                return true
                            }
                            else -> {
                            }
                        }
                        return super.onFling(e1, e2, velocityX, velocityY)
                    }
                })
    }

    private fun resetScrollPositions() {
        // Flings with zero velocity, first on the header and then on every row; called on each new
        // touch.
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).fling(0)
        if (findViewById<RecyclerView>(R.id.rvStockList).adapter != null) {
            val adapter = findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter
            // Walks every holder ever bound, not only visible ones.
            val viewHolders = adapter.viewHolders
            val size = viewHolders.size
            for (i in 0 until size) {
                val viewHolder = viewHolders[i]
                val itemView = viewHolder.itemView
                val itemContainer = itemView.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer)
                itemContainer.flingScroll(0)
            }
        }
    }

    private fun setDataListAdapter(dataList: List<DetailBean>){
        // The adapter is created once; its provider reads the header's scrollX on demand so rows
        // created later line up with it.
        if (findViewById<RecyclerView>(R.id.rvStockList).adapter == null) {
            val adapter = DataListAdapter(context, dataList)
            adapter.scrollXProvider = object : DepartmentStockEvents.ScrollXProvider {
                override fun getScrollX(): Int {
                    return findViewById<SyncHScrollView>(R.id.scrollTabHeader)?.scrollX ?:0
                }
            }
            findViewById<RecyclerView>(R.id.rvStockList).adapter = adapter
        } else {
            val adapter = findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter
            // Later calls rebind the whole list.
            adapter.updateData(dataList)
        }
    }

    /**
     * Matches by code and falls back to 0, so an unknown bean updates the first header cell.
     */
    private fun indexOfHeader(bean: SelfStockListTabHeaderBean): Int {
        headerList?.forEachIndexed { index, obj ->
            if (TextUtils.equals(obj.getCode(), bean.getCode())) {
                return index
            }
        }
        return 0
    }


    private fun updateTabHeaderStatus(index: Int, direction: DailyLongHuBangTabHeaderItemComponent.SortStatus) {
        // Out-of-range indexes are ignored; the cast expects every child to be a cell made by
        // createTabHeaderItem.
        if (index < findViewById<LinearLayout>(R.id.llTabHeaderContainer).childCount) {
            (findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildAt(index) as DailyLongHuBangTabHeaderItemComponent)
                    .setSortStatus(direction)
        }
    }

    /**
     * Only the cells are reset; sortType and sortDirection keep their values.
     */
    fun resetSortStatus() {
        if (findViewById<LinearLayout>(R.id.llTabHeaderContainer).childCount > 0) {
            findViewById<LinearLayout>(R.id.llTabHeaderContainer).apply {
                for (index in 0 until childCount) {
                    (getChildAt(index) as DailyLongHuBangTabHeaderItemComponent)
                            .setSortStatus(SortStatus.NORMAL)
                }
            }
        }
    }

    private fun handleHeaderSort(bean: SelfStockListTabHeaderBean?,
                                 direction: DailyLongHuBangTabHeaderItemComponent.SortStatus?) {
        if (bean == null || direction == null) {
            return
        }

        // Clicks before the first page arrives are ignored, leaving cells and sort state
        // unchanged.
        if (dataList.isNullOrEmpty()) {
            return
        }
        resetSortStatus()
        var index = indexOfHeader(bean)

        // Cycles the clicked column: NORMAL becomes DESC, DESC becomes ASC, and ASC returns to
        // NORMAL.
        var newDirection = SortStatus.NORMAL
        if (direction == SortStatus.NORMAL) {
            newDirection = SortStatus.DESC
        }
        else if (direction == SortStatus.DESC) {
            newDirection = SortStatus.ASC
        }
        // All cells were reset above, so only the clicked one shows a direction.
        updateTabHeaderStatus(index, newDirection)
        sortType = bean.getCode()
        sortDirection = newDirection
        // pageNum is never reassigned in this class and stays 1, so a sort requests the first
        // page, whose reply replaces the rows in setData.
        listener?.onSortedPageRequest(pageNum, index, bean, newDirection)
    }

    private var pageNum = 1
    /**
     * Reflects the rows shown from page 1, not all merged pages.
     */
    fun hasData() = dataList.isNotEmpty()


    private fun updateEmptyView() {
        // Based on dataList, so it changes only when page 1 is shown.
        findViewById<EmptyViewComponent>(R.id.cpEmptyView).visibility =
                if (dataList.isNullOrEmpty()) VISIBLE else GONE
    }

}
