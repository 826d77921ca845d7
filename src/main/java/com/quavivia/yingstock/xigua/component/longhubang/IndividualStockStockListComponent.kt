/*
 * Shows a stock list as a fixed column plus a horizontally scrolling set of sortable tab headers,
 * with rows that page in through a load-more footer. Callers first pass headers and the default
 * sort to bindHeaders, which also supplies the listener, and then feed pages to updatePageData.
 * Horizontal drags on the list go through a GestureDetector that scrolls the header
 * SyncHScrollView. The header's scroll listener then pushes the same offset to every cached row
 * component, so the header alone holds the shared horizontal position. Header clicks and load-more
 * never fetch data themselves; they report the page and sort to OnSortChangedListener and wait for
 * updatePageData.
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
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.activity.DragonTigerTopStockActivity
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.xigua.bean.BaseServiceBean.IndividualStockBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.common.BindableViewHolder
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangStockListItemComponent.ScrollOffsetProvider
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangTabHeaderItemComponent.OnHeaderClickListener
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangTabHeaderItemComponent.SortStatus
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents.ScrollXProvider
import com.libs.core.common.utils.ListUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.abs
import kotlin.math.min

/**
 * 个股龙虎榜更多股票组件
 */
class IndividualStockStockListComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    /**
     * Set from ViewConfiguration in initTouchSlop; a drag must move more than this many pixels
     * horizontally before the gesture code treats it as a horizontal scroll or fling.
     */
    private var touchSlop: Int = 0
    /**
     * Scroll offset past which the right arrow is hidden, recomputed on every measure; while it is
     * 0 or negative the arrow visibility is left untouched.
     */
    private var tabHeaderWidth = 0
    private var headerList: List<SelfStockListTabHeaderBean>? = null
    /**
     * Page 0 is trimmed to this many rows in refreshAdapter; 0 or below means no trimming.
     */
    private var displayLimit = 0
    private var sortListener: OnSortChangedListener? = null
    /**
     * The adapter is given this same list object, not a copy, so the adds and clears made here are
     * what the adapter reads once it is notified.
     */
    private var dataList: MutableList<IndividualStockBean> = ArrayList()
    private lateinit var gestureDetector: GestureDetector
    private var supportSort = true
    /**
     * Empty until bindHeaders; load-more only asks for a page when some header's code equals this
     * value.
     */
    private var sortType = ""
    private var sortDirection = SortStatus.NORMAL
    /**
     * Never reassigned in this class, so a header click always restarts paging at 0, which
     * updatePageData treats as a full reload.
     */
    private var firstPageNum = 0
    private var currentPageNum = 0

    /**
     * 210pt turned into pixels by AutoSize; onMeasure uses only a quarter of it as slack before
     * the arrow is hidden.
     */
    private var headerWidthPx: Int = AutoSizeUtils.pt2px(context, 210f)

    init {
        // Inflating with attachToRoot true must come before initViews, because every later
        // findViewById call looks up children of this layout.
        LayoutInflater.from(context).inflate(R.layout.component_daily_long_hu_bang_stock_list, this, true)
        initViews()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a tab container 1000px wide, a fixed header 300px wide and headerWidthPx of 420
        // give 1000 - 300 - 105 = 595, so the arrow disappears once the header scrolls past 595px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 横向滚动超过该距离后隐藏右侧箭头
        this.tabHeaderWidth = this.findViewById<View>(R.id.llTabHeaderContainer).measuredWidth - this.findViewById<View>(R.id.flHeaderContainer).measuredWidth - this.headerWidthPx / 4
    }

    /**
     * 绑定表头数据
     */
    fun bindHeaders(headerList: List<SelfStockListTabHeaderBean>, supportSort: Boolean, defaultSortTypeCode: String, defaultSortDirection: SortStatus, displayLimit: Int, listener: OnSortChangedListener?) {
        // Rows created after this call read headerList in the ItemViewHolder init, so headers must
        // be bound before the first page arrives; refreshAdapter also skips building the adapter
        // while headerList is null or empty.
        this.headerList = headerList
        this.supportSort = supportSort
        sortType = defaultSortTypeCode
        sortDirection = defaultSortDirection
        this.displayLimit = displayLimit
        sortListener = listener
        rebuildTabHeaders()
    }

    /**
     * 更新列表数据
     * @param pageNum 页码
     */
    fun updatePageData(pageNum: Int, list: List<IndividualStockBean>?) {
        // Ends any load-more spinner before the rows change, so a failed or empty page still stops
        // the footer animation.
        if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading()) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }

        var itemStart = dataList.size
        currentPageNum = pageNum
        // 如果是第一页就要重新加载
        if (pageNum == 0) {
            dataList.clear()
        }

        //没有数据，则不更新
        if (list == null || list.isEmpty()) {
            // An empty or null page marks no more data, so the load-more footer stops asking for
            // later pages until a non-empty page clears the flag.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
        } else {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
            // Records where the new rows begin. Example: 20 rows held and a page of 15 gives
            // itemStart 20, so insertDataFrom announces 15 rows inserted at 20.
            itemStart = dataList.size
            dataList.addAll(list)
        }

        // Only page 0 goes through refreshAdapter and its displayLimit trim; appended pages are
        // inserted in place without trimming.
        if (currentPageNum == 0) refreshAdapter()
        else {
            val adapter = findViewById<RecyclerView>(R.id.rvStockList).adapter
            if (adapter != null) (adapter as DataListAdapter).insertDataFrom(itemStart, dataList)
        }
    }

    private fun refreshAdapter() {
        // With no headers the adapter is neither created nor updated, and only the empty view
        // follows dataList.
        if (headerList == null || headerList!!.isEmpty()) {
        } else {
            val max = this.displayLimit
            if (max > 0) {
                // Clearing the tail subList removes those rows from dataList itself. Example:
                // limit 10 and 25 rows removes indices 10..24, and a limit above the size clears
                // an empty range.
                dataList.subList(min(max, dataList.size), dataList.size).clear()
            }

            setDataListAdapter(dataList)
        }

        updateEmptyView()
    }

    fun setGapLineVisible(visible: Boolean) {
        // Both views follow the header scroll and appear only while the header is scrolled away
        // from 0.
        this.findViewById<View>(R.id.view_gap_line).visibility = if (visible) VISIBLE else INVISIBLE
        this.findViewById<View>(R.id.view_shadow).visibility = if (visible) VISIBLE else INVISIBLE
    }


    fun resetHeaderSortStatus() {
        if (this.findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildCount() > 0) {
            val count = this.findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildCount()

            // Each child is cast without a check; the container only ever receives children from
            // createTabHeaderItem.
            for (i in 0 until count) {
                val child = this.findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildAt(i)
                (child as DailyLongHuBangTabHeaderItemComponent).setSortStatus(SortStatus.NORMAL)
            }
        }
    }

    fun hasData(): Boolean {
        return dataList.isNotEmpty()

    }

    private fun rebuildTabHeaders() {
        // Removes the old tabs first, so calling bindHeaders again never stacks a second set of
        // headers.
        this.findViewById<LinearLayout>(R.id.llTabHeaderContainer).removeAllViews()
        if (ListUtils.isEmpty(headerList)) {
            setShowTabHeaderContainerView(false)
        } else {

            if(headerList != null){
                for (bean in headerList!!) {
                    val item = createTabHeaderItem(bean)
                    // Only the header matching the default sort code shows the default direction,
                    // and only when sorting is enabled; every other header keeps its initial
                    // status.
                    if (supportSort && TextUtils.equals(bean.code, sortType)) {
                        item.setSortStatus(sortDirection)
                    }
                }
            }
            setShowTabHeaderContainerView(true)
        }
    }

    private fun setShowTabHeaderContainerView(isShow: Boolean) {
        this.findViewById<ConstraintLayout>(R.id.clTabHeaderParentContainer).visibility = if (isShow) VISIBLE else GONE
    }

    private fun initViews() {
        initTouchSlop()

        // Load-more starts disabled; callers turn it on through setRefreshEnable(true), which also
        // installs the load-more listener.
        setRefreshEnable(false)

        initHeaderScroll()

        initRecyclerView()
    }

    private fun initTouchSlop() {
        val configuration = ViewConfiguration.get(this.context)
        this.touchSlop = configuration.scaledTouchSlop

        this.initGestureDetector()
    }

    private fun initHeaderScroll() {
        this.findViewById<SyncHScrollView>(R.id.scrollTabHeader).addScrollListener(object : OnSyncScrollChangedListener {
            override fun onScrollChanged(who: SyncHScrollView?, l: Int, t: Int, oldl: Int, oldt: Int) {
                if (findViewById<RecyclerView>(R.id.rvStockList).adapter != null) {
                    // Rows in viewHolderCache are the ones bound at least once, including any now
                    // detached, so rows reused later already hold the current offset.
                    val holders = (findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter?)!!.viewHolderCache

                    for (h in holders) {
                        val view = h.itemView
                        val component = view.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer)
                        component.scrollToX(l)
                    }
                }

                // l is the header's new scrollX, so the gap line and shadow show only when the
                // header is not at its left edge.
                setGapLineVisible(l > 0)
                if (tabHeaderWidth > 0) {
                    val flCenterHeaderContainer = findViewById<IconFontTextView>(R.id.iftRightMoreArrow)

                    if (l > tabHeaderWidth) flCenterHeaderContainer.visibility = GONE
                    else flCenterHeaderContainer.visibility = VISIBLE
                }
            }
        })
        this.findViewById<SyncHScrollView>(R.id.scrollTabHeader).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    // A finger landing on the header gives every cached row and the header a fling
                    // with velocity 0 before the new gesture.
                    MotionEvent.ACTION_DOWN -> resetScrollState()
                    MotionEvent.ACTION_MOVE -> {}
                    MotionEvent.ACTION_CANCEL -> {}
                    MotionEvent.ACTION_UP -> {}
                    else -> {}
                }
                // Returning false leaves the event to the header's own touch handling, so it still
                // scrolls natively.
                return false
            }
        })
        this.setGapLineVisible(false)
        this.setShowTabHeaderContainerView(false)
    }

    private fun initRecyclerView() {
        this.findViewById<RecyclerView>(R.id.rvStockList).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Nested scrolling is off, so vertical scrolling is left to the RecyclerView and its
        // enclosing SmartRefreshLayout.
        this.findViewById<RecyclerView>(R.id.rvStockList).isNestedScrollingEnabled = false
        this.findViewById<RecyclerView>(R.id.rvStockList).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                // The RecyclerView takes over the gesture once the detector reports it as handled
                // (a horizontal scroll, a fling or a tap), so a horizontal drag goes to the header
                // instead of the row views.
                return gestureDetector.onTouchEvent(event)
            }

            override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {}
                    MotionEvent.ACTION_MOVE -> {}
                    MotionEvent.ACTION_CANCEL -> {}
                    MotionEvent.ACTION_UP -> {}
                    else -> {}
                }
                gestureDetector.onTouchEvent(event)
            }

            // Child requests to stop interception are ignored here, so the detector keeps seeing
            // every event.
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }


    fun setRefreshEnable(isRefreshEnable: Boolean) {
        // Pull-to-refresh is always off; the parameter only switches load-more, and auto load-more
        // and overscroll bounce are always off.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(isRefreshEnable)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableOverScrollBounce(false)
        if (isRefreshEnable) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    if (headerList != null) {
                        for (bean in headerList!!) {
                            if (bean.code == sortType) {
                                if (sortListener != null) {
                                    // Load-more asks for the page after currentPageNum with the
                                    // current sort; nothing is requested if no header code matches
                                    // sortType or no listener is set.
                                    sortListener!!.onSortRequested(currentPageNum + 1, bean, sortDirection)
                                }
                            }
                        }


                    }
                }
            })
        }
    }

    private fun initGestureDetector() {
        gestureDetector = GestureDetector(this.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> resetScrollState()
                    MotionEvent.ACTION_MOVE -> {}
                    MotionEvent.ACTION_CANCEL -> {}
                    MotionEvent.ACTION_UP -> {}
                    else -> {}
                }
                // SimpleOnGestureListener returns false here, so a bare touch down is not
                // intercepted and the row views still receive it.
                return super.onDown(e)
            }

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // dx and dy run from the gesture's first down event, not from the last move, so
                // the direction test uses the whole drag.
                val dx: Float = e1.getX() - e2.getX()
                val dy: Float = e1.getY() - e2.getY()

                if (abs(dx.toDouble()) > abs(dy.toDouble())) {
                    // The fling is sent to the header, and its scroll listener carries the offset
                    // on to the rows. A horizontal fling within touchSlop still returns true
                    // without moving anything.
                    if (abs(dx.toDouble()) > touchSlop) findViewById<SyncHScrollView>(R.id.scrollTabHeader).fling(-velocityX.toInt())

                    return true
                } else return super.onFling(e1, e2, velocityX, velocityY)
            }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                val dx: Float = e1.getX() - e2.getX()
                val dy: Float = e1.getY() - e2.getY()

                // Example: down at x=300 and now at x=250, with dy=10, gives dx=50; if that
                // exceeds touchSlop, parents may not intercept and the header scrolls by this
                // step's distanceX.
                if (abs(dx.toDouble()) > abs(dy.toDouble()) && abs(dx.toDouble()) > touchSlop) {
                    this@IndividualStockStockListComponent.requestDisallowInterceptTouchEvent(true)
                    findViewById<SyncHScrollView>(R.id.scrollTabHeader).scrollBy(distanceX.toInt(), 0)
                } else {
                    // A mostly vertical or short drag lets parents intercept again, so vertical
                    // scrolling stays with the list and the refresh layout.
                    this@IndividualStockStockListComponent.requestDisallowInterceptTouchEvent(false)
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }

                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Row clicks are worked out here from the tap position, not through click
                // listeners on the row views.
                val child = findViewById<RecyclerView>(R.id.rvStockList).findChildViewUnder(e.getX(), e.getY())

                if (child != null) {
                    val holder = findViewById<RecyclerView>(R.id.rvStockList).getChildViewHolder(child)

                    if (holder is DataListAdapter.ItemViewHolder) {
                        holder.onItemClicked()
                        return true
                    } else return super.onSingleTapUp(e)
                } else return true
            }
        })
    }

    private fun resetScrollState() {
        // Called on every down event from the header or the list, so the header and all cached
        // rows get a zero-velocity fling before a new gesture.
        this.findViewById<SyncHScrollView>(R.id.scrollTabHeader).fling(0)
        val adapter = findViewById<RecyclerView>(R.id.rvStockList).adapter

        if (adapter != null) {
            val holders = (adapter as DataListAdapter).viewHolderCache

            for (i in holders.indices) {
                val holder = holders[i]
                val view = holder.itemView
                val component = view.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer)
                component.flingScroll(0)
            }
        }
    }

    private fun setDataListAdapter(dataList: List<IndividualStockBean>?) {
        val adapter = findViewById<RecyclerView>(R.id.rvStockList).adapter

        if (adapter == null) {
            val tabHeaderAdapter = DataListAdapter(this.context, dataList)

            // Row components read the header's live scrollX through this provider, and 0 is
            // returned if the header view cannot be found.
            tabHeaderAdapter.scrollProvider = object : ScrollXProvider {
                override fun getScrollX(): Int {
                    // Reading scrollX at call time, instead of keeping a copy, keeps rows in line
                    // with the header.
                    return findViewById<SyncHScrollView?>(R.id.scrollTabHeader)?.scrollX ?: 0
                }
            }

            findViewById<RecyclerView>(R.id.rvStockList).setAdapter(tabHeaderAdapter)
        } else (adapter as DataListAdapter).setDataListAndNotify(dataList)
    }

    private fun indexOfHeader(bean: SelfStockListTabHeaderBean?): Int {
        if (headerList != null) {
            for ((i, tabHeaderBean) in headerList!!.withIndex()) {
                // Headers are matched by code, not by object identity.
                if (TextUtils.equals(tabHeaderBean.code, bean!!.code)) {
                    return i
                }
            }
        }

        // A header whose code is not found is reported as index 0.
        return 0
    }

    private fun updateHeaderItemStatus(position: Int, status: SortStatus) {
        // Positions beyond the tab count are ignored instead of failing.
        if (position < findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildCount()) {
            val child = findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildAt(position)
            (child as DailyLongHuBangTabHeaderItemComponent).setSortStatus(status)
        }
    }

    /**
     * Clicks are ignored while there is no data. The cycle is NORMAL -> DESC -> ASC -> NORMAL. All
     * tabs are reset first so only one shows a status. Paging restarts at firstPageNum (0, the first
     * page, which replaces the rows), which the listener receives.
     */
    private fun onHeaderSortClicked(headerBean: SelfStockListTabHeaderBean?, clickStatus: SortStatus) {
        if (headerBean == null || dataList.isEmpty()) return

        resetHeaderSortStatus()

        // This index is both the tab whose status changes and the selectedHeaderIndex given to the
        // listener.
        val headerClickIndex = indexOfHeader(headerBean)
        var nextSortStatus = SortStatus.NORMAL
        if (clickStatus == SortStatus.NORMAL) {
            nextSortStatus = SortStatus.DESC
        } else if (clickStatus == SortStatus.DESC) {
            nextSortStatus = SortStatus.ASC
        }

        updateHeaderItemStatus(headerClickIndex, nextSortStatus)

        this.sortType = headerBean.code
        sortDirection = nextSortStatus
        // onSortRequested on load-more will count on from this page once the listener's data
        // arrives.
        currentPageNum = firstPageNum

        val pageNum: Int = currentPageNum

        if (sortListener != null) {
            sortListener!!.onSortChangedWithPage(pageNum, headerClickIndex, headerBean, nextSortStatus)
        }
    }

    private fun updateEmptyView() {
        // Shown whenever dataList is empty, including when refreshAdapter skipped the adapter
        // because there are no headers.
        findViewById<EmptyViewComponent>(R.id.cpEmptyView).setVisibility(if (dataList.isNotEmpty()) GONE else VISIBLE)
    }

    private fun createTabHeaderItem(bean: SelfStockListTabHeaderBean?): DailyLongHuBangTabHeaderItemComponent {
        val root = DailyLongHuBangTabHeaderItemComponent(this.context)
        root.setOnCallBack(object : OnHeaderClickListener {
            override fun onHeaderClick(headerBean: SelfStockListTabHeaderBean, clickStatus: SortStatus) {
                onHeaderSortClicked(headerBean, clickStatus)
            }
        })

        root.setSupportSort(supportSort)
        root.setTabHeaderData(bean)

        // Tabs are added in the order of headerList, so a tab's child index equals its index in
        // headerList, which updateHeaderItemStatus depends on.
        this.findViewById<LinearLayout>(R.id.llTabHeaderContainer).addView(root)

        return root
    }

    fun getCurrentPageNum(): Int {
        return currentPageNum
    }

    fun getSortType(): String {
        return sortType
    }

    fun getSortDirection(): SortStatus {
        return sortDirection
    }

    inner class DataListAdapter(var context: Context, var dataList: List<IndividualStockBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var scrollProvider: ScrollXProvider? = null
        /**
         * Not read or written anywhere in this class.
         */
        var lastPosition = 0
        /**
         * Filled in onBindViewHolder and never cleared here, so it keeps every holder that has
         * been bound at least once.
         */
        val viewHolderCache: MutableList<ItemViewHolder> = ArrayList()

        fun setDataListAndNotify(dataList: List<IndividualStockBean>?) {
            this.dataList = dataList
            notifyDataSetChanged()
        }

        fun insertDataFrom(itemStart: Int, dataList: List<IndividualStockBean>?) {
            this.dataList = dataList
            // Counts inserted rows as the list size minus itemStart; with an empty page the count
            // is 0.
            if (dataList != null) notifyItemRangeInserted(itemStart, dataList.size - itemStart)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val root: View = LayoutInflater.from(context).inflate(R.layout.item_daily_longhubang_stock_list, parent, false)
            return ItemViewHolder(root)
        }

        override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
            val holder = h as ItemViewHolder

            // The contains check keeps each holder in the cache only once, even though
            // RecyclerView binds the same holder many times.
            if (!viewHolderCache.contains(holder)) {
                viewHolderCache.add(holder)
            }

            // The adapter reads dataList by position, so it relies on getItemCount matching the
            // current list size after each notify.
            holder.bindItem(holder, dataList!![position], position)
        }

        override fun getItemCount(): Int {
            return if ((dataList == null)) 0 else dataList!!.size
        }

        inner class ItemViewHolder(itemView: View) : BindableViewHolder<IndividualStockBean?>(itemView) {
            init {
                // Each row component gets the headerList as it is when the holder is created, and
                // a provider that reads the header's scroll offset through scrollProvider.
                itemView.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer)
                    .setTabHeaders(headerList)
                    .setCallBack(object : ScrollOffsetProvider {
                        override fun getScrollOffset(): Int {
                            return scrollProvider?.getScrollX() ?: 0
                        }
                    })
            }

            fun bindItem(holder: ItemViewHolder, itemData: IndividualStockBean, position: Int) {
                // Storing the item through bind is what gives onItemClicked its data.
                super.bind(itemData, position)
                itemView.findViewById<DailyLongHuBangStockListItemComponent>(R.id.cpItemContainer).setIndividualStockItemData(itemData)
            }

            fun onItemClicked() {
                // A holder that has not been bound yet has no data, and tapping it does nothing.
                val data = this.data
                if (data != null) {
                    val contractVo: ContractVo = data.contractVo
                    DragonTigerTopStockActivity.start(this@IndividualStockStockListComponent.context, contractVo)
                }
            }
        }
    }

    interface OnSortChangedListener {
        /**
         * Called from load-more with the next page number, the header matching the current sort
         * type and the current direction.
         */
        fun onSortRequested(page: Int, headerBean: SelfStockListTabHeaderBean?, nextSortStatus: SortStatus?)
        /**
         * Called after a header click with firstPageNum, the clicked tab's index and the new
         * status, which may be NORMAL on the third click.
         */
        fun onSortChangedWithPage(currentPageNumber: Int, selectedHeaderIndex: Int, headerBean: SelfStockListTabHeaderBean?, nextSortStatus: SortStatus)
    }

}
