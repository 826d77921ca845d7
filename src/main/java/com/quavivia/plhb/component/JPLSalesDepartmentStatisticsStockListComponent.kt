/*
 * Shows a sales-department statistics table whose tab headers and row contents scroll sideways
 * together, with paged loading and sortable columns. configure builds the header views and has to
 * run before setData, because rows are only shown when headers exist and each row holder reads the
 * header list when it is created. A GestureDetector attached to the RecyclerView turns horizontal
 * drags and flings on the rows into scrolling of scrollTabHeader. That header's scroll listener
 * then pushes the same offset to every tracked row holder. Header clicks and load-more both go
 * back to the host through SortListener, and the host answers with setData.
 */
package com.quavivia.plhb.component

import android.annotation.SuppressLint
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
import com.quavivia.pbase.widget.JPBSyncHScrollView
import com.quavivia.plhb.CallBackHolder
import com.quavivia.plhb.JPLLongHuBangCallBack.JPLPageEvent
import com.quavivia.plhb.LongHuBangConfig
import com.quavivia.plhb.adapter.DailyLongHuBangAdapter
import com.quavivia.plhb.bean.JPLBaseServiceBean.DetailBean
import com.quavivia.plhb.bean.JPLBaseServiceBean.SalesDepartmentStatisticsBean
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean
import com.quavivia.plhb.binding.DailyLonghubangStockListBinding
import com.quavivia.plhb.binding.LongHuBangStockListItemBinding
import com.quavivia.plhb.component.JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.abs
import kotlin.math.min

class JPLSalesDepartmentStatisticsStockListComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding: DailyLonghubangStockListBinding
    private var gestureDetector: GestureDetector? = null
    /**
     * Readable from outside but only changed here, by configure and applySort; with sortType, it
     * names the column and direction that onLoadMore asks for.
     */
    var sortDirection: SortStatus = SortStatus.NORMAL
        private set
    var sortType: String = ""
        private set
    /**
     * System touch slop in pixels; sideways movement must exceed it before a drag or fling moves
     * the header.
     */
    private var touchSlop = 0
    private var headerList: List<JPLStockListTabHeaderBean>? = null
    /**
     * Zero or below means no cap; a positive value cuts the first page to that many rows.
     */
    private var displayLimit = 0

    private var sortListener: SortListener? = null

    /**
     * Header scroll offset past which the right arrow hides; worked out again on every measure.
     */
    private var maxScrollX = 0
    private var headerWidth = 0
    /**
     * Passed to onSortChanged; nothing in this class assigns it after this line, so it stays 1.
     */
    private var currentPage = 1
    /**
     * Rows the adapter gets on a first-page load, possibly capped by displayLimit; hasDetail,
     * applySort and the empty view all read this list, not statisticsBean.detail.
     */
    private var detailList: MutableList<DetailBean> = ArrayList()


    private var supportSort = true

    /**
     * Holds every page loaded so far, plus the latest pageNum and totalPage.
     */
    private var statisticsBean = SalesDepartmentStatisticsBean()

    private var pageType: String = ""

    private var pageEvent = JPLPageEvent.HOME


    init {
        // Width in pixels converted from points by AutoSizeUtils; onMeasure uses a quarter of it
        // as the slack in maxScrollX.
        headerWidth = AutoSizeUtils.pt2px(context, 90f + 120f)
        sortType = ""
        sortDirection = SortStatus.NORMAL
        pageType = ""
        pageEvent = JPLPageEvent.HOME
        // Inflating attaches the layout to this FrameLayout, so initViews can reach every binding
        // view right away.
        viewBinding = DailyLonghubangStockListBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: if AutoSizeUtils gives headerWidth 420, tabHeaderContainer measures 1500 and
        // headerContainer 300, then maxScrollX = 1500 - 300 - 105 = 1095, and the arrow hides once
        // the header scrolls past 1095.
        maxScrollX = viewBinding.tabHeaderContainer.measuredWidth - viewBinding.headerContainer.measuredWidth - headerWidth / 4
    }

    /**
     * 配置区
     */
    fun configure(pageEvent: JPLPageEvent, type: String, headerListJPL: List<JPLStockListTabHeaderBean>, supportSort: Boolean,
                  defaultSortTypeCode: String, defaultSortDirection: SortStatus,
                  displayLimit: Int, sortListener: SortListener?) {
        // Stores every setting before buildTabHeaders, because the header views read supportSort,
        // sortType and sortDirection while they are created.
        this.pageEvent = pageEvent
        pageType = type
        this.headerList = headerListJPL
        this.supportSort = supportSort
        sortType = defaultSortTypeCode
        sortDirection = defaultSortDirection
        this.displayLimit = displayLimit
        this.sortListener = sortListener
        buildTabHeaders()
    }

    /**
     * Turns a pageNum below 1 into 1; for example 0 gives 1.
     */
    val currentPageNum: Int
        get() = if (statisticsBean.pageNum >= 1) statisticsBean.pageNum else 1

    /**
     * 设置数据
     */
    fun setData(dataBeanJPL: SalesDepartmentStatisticsBean?) {
        // Ends a pending load-more animation first, so the footer stops even when the response is
        // null.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore()
        }
        if (dataBeanJPL != null) {
            statisticsBean.pageNum = dataBeanJPL.pageNum
            statisticsBean.totalPage = dataBeanJPL.totalPage
            // An empty list is also swapped for a new one, so the accumulated list is never null
            // from here on.
            if (statisticsBean.detail == null || statisticsBean.detail.isEmpty()) {
                statisticsBean.detail = ArrayList<DetailBean>()
            }
            // This stays the old size when the response has no rows, so the later append inserts
            // zero items.
            var lastPosition = statisticsBean.detail.size
            if (dataBeanJPL.detail != null && dataBeanJPL.detail.isNotEmpty()) {
                // Page 1 replaces what was loaded; any other page is appended. Example: 20 rows
                // loaded, page 2 brings 20 more, lastPosition becomes 20 and the list grows to 40.
                if (dataBeanJPL.pageNum == 1) {
                    statisticsBean.detail.clear()
                }
                lastPosition = statisticsBean.detail.size
                statisticsBean.detail.addAll(dataBeanJPL.detail)
            }
            // Load-more is turned off only when pageNum exactly equals totalPage.
            if (dataBeanJPL.pageNum == dataBeanJPL.totalPage) {
                viewBinding.refreshLayout.setNoMoreData(true)
            } else {
                viewBinding.refreshLayout.setNoMoreData(false)
            }
            // A first page rebuilds the visible list, with displayLimit applied. A later page
            // hands the whole accumulated list to the adapter and notifies only the new range.
            if (statisticsBean.pageNum == 1) {
                setSalesDepartmentStatisticsDataList(statisticsBean.detail)
            } else {
                if (viewBinding.stockList.adapter != null) {
                    (viewBinding.stockList.adapter as DataListAdapter).appendData(lastPosition, statisticsBean.detail)
                }
            }
        }
    }

    private fun setSalesDepartmentStatisticsDataList(dataList: List<DetailBean>?) {
        // With no headers configured, the rows are not shown, and only the empty view is updated.
        if (headerList != null && headerList!!.isNotEmpty()) {
            detailList.clear()
            if (dataList != null) {
                // Example: with displayLimit 5 and 20 rows only the first 5 are kept; with limit
                // 30 and 20 rows all 20 are kept. addAll copies out of the subList view.
                val data = if (displayLimit > 0) dataList.subList(0, min(displayLimit, dataList.size)) else dataList
                detailList.addAll(data)
            }
            setDataListAdapter(detailList)
        }
        updateEmptyView()
    }


    fun setGapLineVisible(show: Boolean) {
        viewBinding.gapLine.visibility = if (show) VISIBLE else INVISIBLE
        viewBinding.shadow.visibility = if (show) VISIBLE else INVISIBLE
    }

    /**
     * Every child of tabHeaderContainer is a header item, since only createTabHeaderItem adds
     * views to it, so the cast holds.
     */
    fun resetSortStatus() {
        val childCount = viewBinding.tabHeaderContainer.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                (viewBinding.tabHeaderContainer.getChildAt(i) as JPLDailyLongHuBangTabHeaderItemComponent).setSortStatus(SortStatus.NORMAL)
            }
        }
    }


    fun hasDetail(): Boolean {
        return detailList.isNotEmpty()
    }

    /**
     * 内部方法区
     */
    private fun buildTabHeaders() {
        // Rebuilding from scratch means repeated configure calls never leave duplicate header
        // views.
        viewBinding.tabHeaderContainer.removeAllViews()
        if (headerList == null || headerList!!.isEmpty()) {
            setShowTabHeaderContainerView(false)
            return
        }
        var i = 0
        val size = headerList!!.size
        while (i < size) {
            val header = createTabHeaderItem(headerList!![i])
            if (supportSort) {
                // Only the header whose code matches the default sort code shows a direction; the
                // rest keep their own initial status.
                if (TextUtils.equals(headerList!![i].code, sortType)) {
                    header.setSortStatus(sortDirection)
                }
            }
            i++
        }
        setShowTabHeaderContainerView(true)
    }

    private fun setShowTabHeaderContainerView(isShow: Boolean) {
        viewBinding.tabHeaderParent.visibility = if (isShow) VISIBLE else GONE
    }


    private fun initViews() {
        initTouchConfig()
        // Pull-to-refresh stays off for good; load-more stays off until the host calls
        // setRefreshEnable(true).
        setRefreshEnable(false)
        initScrollListeners()
        initRecyclerView()
    }

    private fun initTouchConfig() {
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
        initGestureDetector()
    }

    private fun initScrollListeners() {
        // The header acts as the master scroll: every change in its offset is copied to each row
        // holder ever bound, so all columns stay lined up.
        viewBinding.scrollTabHeader.addScrollListener(object : JPBSyncHScrollView.OnSyncScrollChangedListener {
            override fun onScrollChanged(view: JPBSyncHScrollView?, l: Int, t: Int, oldl: Int, oldt: Int) {
                if (viewBinding.stockList.adapter != null) {
                    val holders: MutableList<DataListAdapter.DataViewHolder> = (viewBinding.stockList.adapter as DataListAdapter).holders
                    for (holder in holders) {
                        holder.viewBinding.component.scrollContentTo(l)
                    }
                }
                // The gap line and shadow show only while the header is scrolled away from its
                // left edge.
                setGapLineVisible(l > 0)
                // Before the first measure, or when content fits, maxScrollX is zero or less, and
                // the arrow is left as it is.
                if (maxScrollX > 0) {
                    if (l > maxScrollX) {
                        viewBinding.rightMoreArrow.visibility = GONE
                    } else {
                        viewBinding.rightMoreArrow.visibility = VISIBLE
                    }
                }
            }
        })
        // A touch straight on the header also stops running flings. Returning false lets the
        // header handle the event itself.
        viewBinding.scrollTabHeader.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        resetScroll()
                    }
                }
                return false
            }
        })
        setGapLineVisible(false)
        setShowTabHeaderContainerView(false)
    }

    private fun initRecyclerView() {
        viewBinding.stockList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // its parents.
        viewBinding.stockList.isNestedScrollingEnabled = false
        viewBinding.stockList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Returns true once the detector reports a horizontal drag, fling or handled tap,
                // and from then on the RecyclerView sends the gesture to onTouchEvent below.
                return gestureDetector!!.onTouchEvent(e)
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // This method runs only after interception, as with a horizontal drag, so a
                // release here records a slide for the current page; other pages record nothing.
                if (e.actionMasked == MotionEvent.ACTION_UP) {
                    when (pageEvent) {
                        JPLPageEvent.HOME -> {
                            LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1004, "滑动模块"))
                        }
                        JPLPageEvent.DETAIL -> {
                            LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1401, "滑动模块"))
                        }
                        else -> {}
                    }
                }
                gestureDetector!!.onTouchEvent(e)
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    fun setRefreshEnable(isRefreshEnable: Boolean) {
        // Refresh is turned off whatever the argument is; only load-more follows isRefreshEnable,
        // and only the enabled case registers a listener.
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableLoadMore(isRefreshEnable)
        viewBinding.refreshLayout.setEnableAutoLoadMore(false)
        viewBinding.refreshLayout.setEnableOverScrollBounce(false)
        if (isRefreshEnable) {
            viewBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    if (headerList != null) {
                        var i = 0
                        val size = headerList!!.size
                        while (i < size) {
                            // Asks for the next page with the current sort, one request per header
                            // whose code equals sortType. If none match, nothing is sent and the
                            // footer keeps loading until setData is called.
                            if (headerList!![i].code == sortType) {
                                sortListener?.onSortRequested(statisticsBean.pageNum + 1, headerList!![i], sortDirection)
                            }
                            i++
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initGestureDetector() {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                // onDown is only called for ACTION_DOWN, so each new gesture on the rows first
                // stops the header and row flings.
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        resetScroll()
                    }
                }
                return super.onDown(e)
            }

            override fun onScroll(downEvent: MotionEvent, moveEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Deltas are measured from the down event, so direction and slop depend on the
                // whole gesture, while scrollBy below uses distanceX, the step since the last
                // event.
                val deltaX = downEvent.x - moveEvent.x
                val deltaY = downEvent.y - moveEvent.y
                // Example: with touchSlop 16, a drag of 40 px across and 10 px down is horizontal;
                // a drag of 10 across and 5 down is not yet.
                if (abs(deltaX) > abs(deltaY) && abs(deltaX) > touchSlop) {
                    // Called on this FrameLayout, it goes up to the ancestors, so a vertical
                    // parent cannot take the horizontal drag.
                    requestDisallowInterceptTouchEvent(true)
                    viewBinding.scrollTabHeader.scrollBy(distanceX.toInt(), 0)
                } else {
                    // Gives control back to the ancestors, so vertical moves scroll as usual.
                    requestDisallowInterceptTouchEvent(false)
                    return super.onScroll(downEvent, moveEvent, distanceX, distanceY)
                }
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Taps are handled here because the list intercepts touches; a tap on a data row
                // sends its click to the host.
                val view = viewBinding.stockList.findChildViewUnder(e.x, e.y)
                if (view != null) {
                    val holder = viewBinding.stockList.getChildViewHolder(view)
                    if (holder != null) {
                        if (holder is DataListAdapter.DataViewHolder) {
                            holder.onItemClick()
                            return true
                        }
                    }
                } else {
                    // A tap on empty space is consumed and does nothing else.
                    return true
                }
                return super.onSingleTapUp(e)
            }

            override fun onFling(downEvent: MotionEvent, moveEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val deltaX = downEvent.x - moveEvent.x
                val deltaY = downEvent.y - moveEvent.y
                // A mostly horizontal fling is always consumed, but the header moves only when the
                // movement passed touchSlop.
                if (abs(deltaX) > abs(deltaY)) {
                    if (abs(deltaX) > touchSlop) {
                        // Velocity is negated because a leftward swipe has negative velocityX but
                        // must raise the header's scrollX.
                        viewBinding.scrollTabHeader.fling(-velocityX.toInt())
                    }
                    return true
                }
                return super.onFling(downEvent, moveEvent, velocityX, velocityY)
            }
        })
    }

    private fun resetScroll() {
        // A zero-velocity fling on the header and on every tracked row, sent at each new touch
        // down.
        viewBinding.scrollTabHeader.fling(0)
        if (viewBinding.stockList.adapter != null) {
            val holders: MutableList<DataListAdapter.DataViewHolder> = (viewBinding.stockList.adapter as DataListAdapter).holders
            val holdersSize = holders.size
            for (i in 0 until holdersSize) {
                holders[i].viewBinding.component.flingContent(0)
            }
        }
    }

    private fun setDataListAdapter(dataList: List<DetailBean>?) {
        // The first call creates the adapter and links it to the header's scrollX; later calls
        // swap the list and redraw everything.
        if (viewBinding.stockList.adapter == null) {
            val listAdapter = DataListAdapter(context, dataList)
            listAdapter.scrollPositionProvide(object : DailyLongHuBangAdapter.PositionProvider {
                override fun getPosition(): Int {
                    return if (viewBinding.scrollTabHeader != null) viewBinding.scrollTabHeader.scrollX else 0
                }
            })
            viewBinding.stockList.adapter = listAdapter
        } else {
            (viewBinding.stockList.adapter as DataListAdapter).updateData(dataList)
        }
    }

    private fun indexOfHeader(bean: JPLStockListTabHeaderBean): Int {
        if (headerList != null) {
            var i = 0
            val size = headerList!!.size
            while (i < size) {
                if (TextUtils.equals(headerList!![i].code, bean.code)) {
                    return i
                }
                i++
            }
        }
        // Returns 0 when no header code matches, so an unknown header acts on the first column.
        return 0
    }

    private fun updateHeaderStatus(index: Int, sortStatus: SortStatus) {
        // Indexes past the last header view are ignored.
        if (index < viewBinding.tabHeaderContainer.childCount) {
            val childAt = viewBinding.tabHeaderContainer.getChildAt(index) as JPLDailyLongHuBangTabHeaderItemComponent
            childAt.setSortStatus(sortStatus)
        }
    }

    private fun applySort(bean: JPLStockListTabHeaderBean?, sortStatus: SortStatus?) {
        if (bean != null && sortStatus != null) {
            // Sorting is ignored while no rows are shown.
            if (detailList.isNotEmpty()) {
                // All headers go back to NORMAL first, so only the clicked column shows a
                // direction.
                resetSortStatus()
                val index = indexOfHeader(bean)
                // Cycles NORMAL -> DESC -> ASC -> NORMAL
                val nextSortDirection = if (sortStatus == SortStatus.NORMAL) SortStatus.DESC else if (sortStatus == SortStatus.DESC) SortStatus.ASC else SortStatus.NORMAL
                updateHeaderStatus(index, nextSortDirection)
                sortType = bean.code
                sortDirection = nextSortDirection
                // The host is expected to reload data for this sort; the stored sortType and
                // sortDirection then drive later load-more requests.
                sortListener?.onSortChanged(currentPage, index, bean, nextSortDirection)
            }
        }
    }

    private fun updateEmptyView() {
        // Shown whenever detailList is empty, including when no headers are set.
        viewBinding.emptyView.visibility = if (detailList.isNotEmpty()) GONE else VISIBLE
    }

    private fun createTabHeaderItem(bean: JPLStockListTabHeaderBean): JPLDailyLongHuBangTabHeaderItemComponent {
        val header = JPLDailyLongHuBangTabHeaderItemComponent(context)
        header.setOnCallBack(object : JPLDailyLongHuBangTabHeaderItemComponent.OnHeaderClickListener {
            override fun onHeaderClick(beanJPL: JPLStockListTabHeaderBean, sortStatus: SortStatus) {
                applySort(beanJPL, sortStatus)
            }
        })
        // Each header is created with the settings active at build time; a later configure call
        // rebuilds them.
        header.setSupportSort(supportSort)
        header.setTabHeaderData(bean)
        viewBinding.tabHeaderContainer.addView(header)
        return header
    }

    /**
     * Callbacks through which the host loads data for a new sort or for another page.
     */
    interface SortListener {
        /**
         * Sent after a header click has moved to nextSortDirection; index is the header's place in
         * headerList.
         */
        fun onSortChanged(currentPage: Int, index: Int, bean: JPLStockListTabHeaderBean, status: SortStatus)
        /**
         * Sent on load-more with requestPage = the last received pageNum + 1.
         */
        fun onSortRequested(requestPage: Int, bean: JPLStockListTabHeaderBean, status: SortStatus)
    }

    /**
     * The outer class reaches every bound row through holders, to keep their horizontal offset in
     * step with the header.
     */
    inner class DataListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
        var context: Context
        var dataList: List<DetailBean>? = null
        /**
         * Each holder is added the first time it is bound and never removed, so it also covers
         * holders that are being recycled.
         */
        val holders: MutableList<DataViewHolder> = ArrayList()
        private var scrollOffsetProvider: DailyLongHuBangAdapter.PositionProvider? = null
        var scrollPosition = 0

        constructor(mContext: Context, dataList: List<DetailBean>?) {
            context = mContext
            this.dataList = dataList
        }

        fun appendData(position: Int, dataList: List<DetailBean>?) {
            this.dataList = dataList
            if (dataList != null) {
                // position is the row count before the append. Example: 20 old rows and 40 in
                // total means 20 items are inserted starting at 20.
                notifyItemRangeInserted(position, dataList.size - position)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateData(dataList: List<DetailBean>?) {
            this.dataList = dataList
            notifyDataSetChanged()
        }

        fun scrollPositionProvide(provider: DailyLongHuBangAdapter.PositionProvider?) {
            scrollOffsetProvider = provider
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return DataViewHolder(LongHuBangStockListItemBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (!holders.contains(holder)) {
                holders.add(holder as DataViewHolder)
            }
            holder as DataViewHolder
            // Also stores the row and its position in the holder, so a later tap can report them.
            holder.bindItem(holder, dataList!![position], position)
        }

        override fun getItemCount(): Int {
            return if (dataList != null) dataList!!.size else 0
        }

        /**
         * At creation each holder gives its row component the current headers and a way to read
         * the header scroll offset.
         */
        inner class DataViewHolder(itemViewBinding: LongHuBangStockListItemBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
            var viewBinding: LongHuBangStockListItemBinding = itemViewBinding
            /**
             * Null until the first bind; onItemClick does nothing before that.
             */
            private var itemData: DetailBean? = null
            private var itemPosition = 0
            fun bindItem(holder: DataViewHolder, data: DetailBean, position: Int) {
                itemData = data
                this.itemPosition = position
                viewBinding.component.setSalesDepartmentStatisticsItemData(data)
            }

            // Forwards the clicked row to the registered callback
            fun onItemClick() {
                // Nothing happens if the holder was never bound or no callback is registered in
                // CallBackHolder. The outer view's context is passed, not the adapter field.
                val data = itemData
                if (data != null) {
                    val callBack = CallBackHolder.getCallBack()
                    if (callBack != null) {
                        callBack.onDepartmentItemClick(this@JPLSalesDepartmentStatisticsStockListComponent.context, pageEvent, pageType, data, itemPosition)
                    }
                }
            }

            init {
                // The header list is read when the holder is created, so holders made under an
                // older configure call keep the headers they got then.
                itemViewBinding.component.setStockHeaders(headerList).setCallBack(object : JPLDailyLongHuBangStockListItemComponent.ScrollOffsetProvider {
                    override fun getScrollOffset(): Int {
                        return if (scrollOffsetProvider != null) scrollOffsetProvider!!.getPosition() else 0
                    }
                })
            }


        }
    }
}
