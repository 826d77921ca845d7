/*
 * Shows a table of stocks: a row of sortable column headers over a vertical list whose rows scroll
 * sideways together with the header. setUp stores the columns, sort settings, row limit and
 * contract, and builds one header item per column. The host then passes in pages through
 * onDataLoaded: page 0 replaces the rows and later pages append to them. The header's scrollX is
 * the shared horizontal position: header scrolling is copied to every registered row holder, and
 * horizontal drags or flings on the list are turned into header scrolls by a GestureDetector.
 * Header clicks and load-more requests both go back to the host through
 * JPLIStockListTabHeaderContract, carrying the current sort code and direction.
 */
package com.quavivia.plhb.component

import android.content.Context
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
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean
import com.quavivia.plhb.binding.DailyLonghubangStockListBinding
import com.quavivia.plhb.binding.LongHuBangStockListItemBinding
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.abs
import kotlin.math.min

class JPLIndividualStockStockListComponent @JvmOverloads constructor(
    context: Context,
    mRoot: AttributeSet? = null,
    mDefStyle: Int = 0
) : FrameLayout(context, mRoot, mDefStyle) {

    /**
     * Inflated attached to this FrameLayout, and declared above the init block so the setup calls
     * made there can use it.
     */
    private val binding =
        DailyLonghubangStockListBinding.inflate(LayoutInflater.from(context), this, true)
    // 点击/滑动检测器
    private var gestureDetector: GestureDetector? = null

    // 滑动临界点
    private var touchSlop = 0
    /**
     * Column definitions from setUp. When null or empty the header stays hidden and the first page
     * never sets an adapter. Each row holder also receives this list when it is created.
     */
    private var headerBeans: List<JPLStockListTabHeaderBean>? = null

    // 显示数据上线/0即不限制
    private var displayLimit = 0
    /**
     * Receives sort changes and next-page requests. The calls use safe calls, so they are dropped
     * while it is null.
     */
    private var contractCallback: JPLIStockListTabHeaderContract? = null

    // 页码
    var currentPageNum = 0
        /**
         * Set by onDataLoaded and reset by header clicks; load-more asks for currentPageNum + 1.
         */
        private set
    /**
     * Header scrollX past which the right arrow is hidden, recomputed in onMeasure. Example: a
     * container of 1000px, a header of 400px and tabHeaderWidth 210 give 1000 - 400 - 52 = 548
     * (integer division).
     */
    private var scrollThreshold = 0
    /**
     * All loaded rows in order. The adapter is handed this same list object, so trimming or
     * appending here is what the adapter shows after it is notified.
     */
    private val dataList = mutableListOf<JPLBaseServiceBean.IndividualStockBean>()
    private var supportSort = true
    /**
     * Code of the column currently sorted. Load-more only sends a request for the header whose
     * code equals this value, so no request is sent when no column matches.
     */
    private var sortTypeCode = ""
    private var sortDirection = JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL
    private var initialPage = 0
    /**
     * Width of a header item in pixels; only a quarter of it enters the arrow threshold.
     */
    private var tabHeaderWidth = AutoSizeUtils.pt2px(context, 210f)
    private var pageType = ""
    /**
     * Passed to row click callbacks and used to pick the tracking entity sent on list touch-up.
     */
    private var pageEvent = JPLPageEvent.HOME

    /**
     * initTouchSlop has to run before setupRecyclerView, because the item touch listener
     * dereferences gestureDetector with !!. Load-more stays off until the host calls
     * setRefreshEnable(true).
     */
    init {
        initTouchSlop()
        setRefreshEnable(false)
        setupScrollListeners()
        setupRecyclerView()
    }

    /**
     * Runs after the children are measured, so the threshold follows their current widths on every
     * measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scrollThreshold = binding.tabHeaderContainer.measuredWidth -
                binding.headerContainer.measuredWidth -
                tabHeaderWidth / 4
    }

    /**
     * Call before any data arrives: applyFirstPage only sets the adapter when headers exist, and
     * each row holder reads headerBeans when it is created.
     */
    fun setUp(
        pageEvent: JPLPageEvent,
        type: String,
        headerListJPL: List<JPLStockListTabHeaderBean>,
        supportSort: Boolean,
        defaultSortTypeCode: String,
        defaultSortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus,
        limit: Int,
        contract: JPLIStockListTabHeaderContract?
    ) {
        this.pageEvent = pageEvent
        pageType = type
        headerBeans = headerListJPL
        this.supportSort = supportSort
        sortTypeCode = defaultSortTypeCode
        sortDirection = defaultSortDirection
        displayLimit = limit
        contractCallback = contract
        buildTabHeaders()
    }

    /**
     * Page 0 clears the rows first. A null or empty list marks that there is no more data. The
     * first page goes through applyFirstPage; later pages notify insertion from the old size to
     * the end. Example: with 20 rows, page 1 bringing 20 more inserts 20 items starting at
     * position 20.
     */
    fun onDataLoaded(page: Int, list: List<JPLBaseServiceBean.IndividualStockBean>?) {
        // Only ends the load-more indicator when a load is in progress.
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore()
        }
        currentPageNum = page
        if (page == 0) {
            dataList.clear()
        }
        // Captured before addAll so it points at the first new row. With an empty list nothing is
        // appended and the insert count is zero.
        var dataStartInsertPosition = dataList.size
        if (list.isNullOrEmpty()) {
            binding.refreshLayout.setNoMoreData(true)
        } else {
            binding.refreshLayout.setNoMoreData(false)
            dataStartInsertPosition = dataList.size
            dataList.addAll(list!!)
        }
        if (currentPageNum == 0) {
            applyFirstPage()
        } else {
            binding.stockList.adapter?.let {
                (it as DataListAdapter).appendItems(
                    dataStartInsertPosition,
                    dataList
                )
            }
        }
    }


    /**
     * Trims the rows to displayLimit, then sets or refreshes the adapter. Example: a limit of 10
     * with 25 rows keeps 10; a limit of 0 keeps all. min keeps the sublist range valid when there
     * are fewer rows than the limit. The empty view is updated even when there are no headers.
     */
    private fun applyFirstPage() {
        headerBeans?.let { beans ->
            if (beans.isNotEmpty()) {
                if (displayLimit > 0) {
                    dataList.subList(min(displayLimit, dataList.size), dataList.size).clear()
                }
                setDataListAdapter(dataList)
            }
        }
        updateEmptyView()
    }


    /**
     * The gap line and shadow change together. INVISIBLE keeps their layout space.
     */
    fun setGapLineVisible(visible: Boolean) {
        binding.gapLine.visibility = if (visible) VISIBLE else INVISIBLE
        binding.shadow.visibility = if (visible) VISIBLE else INVISIBLE
    }

    /**
     * Casts each child to a header item; the container only holds items added by
     * createTabHeaderItem.
     */
    fun resetTabHeaderSort() {
        if (binding.tabHeaderContainer.childCount > 0) {
            for (i in 0 until binding.tabHeaderContainer.childCount) {
                (binding.tabHeaderContainer.getChildAt(i) as JPLDailyLongHuBangTabHeaderItemComponent).setSortStatus(
                    JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL
                )
            }
        }
    }

    fun hasData(): Boolean {
        return dataList.isNotEmpty()
    }


    /**
     * Current sort state, updated by header clicks.
     */
    fun getSortType(): String {
        return sortTypeCode
    }

    fun getSortDirection(): JPLDailyLongHuBangTabHeaderItemComponent.SortStatus {
        return sortDirection
    }

    /**
     * 构建tab列表头
     */
    private fun buildTabHeaders() {
        // Cleared first so that calling setUp again does not stack duplicate headers.
        binding.tabHeaderContainer.removeAllViews()
        if (headerBeans.isNullOrEmpty()) {
            setShowTabHeaderContainerView(false)
        } else {
            headerBeans?.let { beans ->
                beans.forEach { tabHeaderBean ->
                    val itemView = createTabHeaderItem(tabHeaderBean)
                    //排序字段支持多种排序方式
                    if (supportSort) {
                        // Only the column whose code matches sortTypeCode shows the default
                        // direction; the other columns keep the status they were created with.
                        if (tabHeaderBean.code == sortTypeCode) itemView.setSortStatus(
                            sortDirection
                        )
                    }
                }
            }
            setShowTabHeaderContainerView(true)
        }
    }


    /**
     * 创建tab列表头项
     * [beanJPL]  内容项数据
     */
    private fun createTabHeaderItem(beanJPL: JPLStockListTabHeaderBean): JPLDailyLongHuBangTabHeaderItemComponent {
        // Adds the item to the header container itself, so the caller only sets its sort state.
        val componentItem = JPLDailyLongHuBangTabHeaderItemComponent(context)
        componentItem.setOnCallBack(object : JPLDailyLongHuBangTabHeaderItemComponent.OnHeaderClickListener {
                override fun onHeaderClick(
                    beanJPL: JPLStockListTabHeaderBean,
                    sortStatus: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
                ) {
                    // Passes the item's current status; onHeaderClicked works out the next one.
                    onHeaderClicked(beanJPL, sortStatus)
                }
            })
        componentItem.setSupportSort(supportSort)
        componentItem.setTabHeaderData(beanJPL)
        binding.tabHeaderContainer.addView(componentItem)
        return componentItem
    }

    private fun setShowTabHeaderContainerView(isShow: Boolean) {
        binding.tabHeaderParent.visibility = if (isShow) VISIBLE else GONE
    }

    private fun initTouchSlop() {
        // Read before the detector is built, because its scroll and fling checks compare against
        // touchSlop.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        initGestureDetector()
    }

    /**
     * 列表头和内容列表的滚动监听
     */
    private fun setupScrollListeners() {
        // The header is the source of horizontal position: each registered row content scrolls to
        // the same x. The gap line shows when the header is away from the left edge, and the arrow
        // is only toggled once a positive threshold has been measured.
        binding.scrollTabHeader.addScrollListener(object : JPBSyncHScrollView.OnSyncScrollChangedListener {
            override fun onScrollChanged(scrollView: JPBSyncHScrollView?, l: Int, t: Int, oldl: Int, oldt: Int) {
                    binding.stockList.adapter?.let { adapter ->
                        (adapter as DataListAdapter)
                            .holders.forEach { holders ->
                                holders.binding.component.scrollContentTo(l)
                            }
                    }
                    setGapLineVisible(l > 0)
                    if (scrollThreshold > 0) {
                        if (l > scrollThreshold) {
                            binding.rightMoreArrow.visibility = View.GONE
                        } else {
                            binding.rightMoreArrow.visibility = View.VISIBLE
                        }
                    }
                }
        })
        // Each touch down stops any running fling on the header and the rows. Returning false lets
        // the scroll view still handle the event.
        binding.scrollTabHeader.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                    when (motionEvent.actionMasked) {
                        MotionEvent.ACTION_DOWN ->
                            //重置位置
                            resetScroll()
                        MotionEvent.ACTION_MOVE -> {}
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {}
                        else -> {}
                    }
                    return false
                }
            })

        // Both the gap line and the header start hidden until buildTabHeaders shows the header.
        setGapLineVisible(false)

        setShowTabHeaderContainerView(false)

    }


    /**
     * 内容列表布局管理器设置/滑动事件监听
     */
    private fun setupRecyclerView() {
        // Nested scrolling is off, so the list does not pass its scrolls to a nested-scrolling
        // parent.
        binding.stockList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.stockList.isNestedScrollingEnabled = false
        // The list gesture is intercepted once the detector's listener returns true (a horizontal
        // scroll, a horizontal fling or a tap). From then on, onTouchEvent keeps feeding the
        // detector.
        binding.stockList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                    return gestureDetector!!.onTouchEvent(motionEvent)
                }

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
                // On finger lift during an intercepted gesture, a tracking entity is sent whose id
                // depends on pageEvent. Other page events send nothing.
                if (motionEvent.actionMasked == MotionEvent.ACTION_UP) {
                    when (pageEvent) {
                        JPLPageEvent.HOME -> {
                            LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1005, "滑动模块"))
                        }

                        JPLPageEvent.DETAIL -> {
                            LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1501, "滑动模块"))
                        }

                        else -> {}
                    }
                }
                gestureDetector!!.onTouchEvent(motionEvent)
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }


    /**
     * 刷新配置
     * [enable]  是否可刷新
     */
    fun setRefreshEnable(enable: Boolean) {
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(enable)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        if (enable) {
            binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        // Asks for the next page through onSortSelected, using the column that
                        // matches the current sort code and the current direction.
                        headerBeans?.let { beans ->
                            beans.forEach {
                                if (it.code == sortTypeCode) {
                                    contractCallback?.onSortSelected(currentPageNum + 1, it, sortDirection)
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * 点击/滑动事件监听
     */
    private fun initGestureDetector() {
        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDown(e: MotionEvent): Boolean {
                        // The detector calls onDown for ACTION_DOWN events, so each new touch on
                        // the list stops the flings.
                        when (e.actionMasked) {
                            MotionEvent.ACTION_DOWN ->
                                //重置位置
                                resetScroll()
                            else -> {}
                        }
                        return super.onDown(e)
                    }

                    // The direction is judged from the total displacement since the down event,
                    // while distanceX, the change since the last callback, moves the header.
                    // Example: diffX 30, diffY 10, touchSlop 24 counts as horizontal. The header's
                    // scroll listener then moves the rows, and
                    // requestDisallowInterceptTouchEvent(true) keeps ancestors from taking over
                    // the drag.
                    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                        val diffX = e1.x - e2.x
                        val diffY = e1.y - e2.y
                        // 横向滑动大于纵向，且位移大于临界点，认为是横向
                        return if (abs(diffX) > abs(diffY) && abs(diffX) > touchSlop) {
                            requestDisallowInterceptTouchEvent(true)
                            binding.scrollTabHeader.scrollBy(distanceX.toInt(), 0)
                            true
                        } else {
                            requestDisallowInterceptTouchEvent(false)
                            super.onScroll(e1, e2, distanceX, distanceY)
                        }
                    }

                    // Finds the row under the tap and forwards it to that holder's onItemClick. A
                    // tap on empty space is still reported as handled.
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        val child = binding.stockList.findChildViewUnder(e.x, e.y)
                        if (child != null) {
                            val viewHolder = binding.stockList.getChildViewHolder(child)
                            if (viewHolder != null && viewHolder is DataListAdapter.DataViewHolder) {
                                viewHolder.onItemClick()
                                return true
                            }
                            return super.onSingleTapUp(e)
                        }
                        return true
                    }

                    // A fling is horizontal when its displacement is mostly horizontal. The header
                    // gets the negated velocity, because a leftward swipe reports negative
                    // velocityX while the scroll view needs positive velocity to move toward a
                    // larger scrollX. A horizontal fling under the slop is still consumed without
                    // scrolling.
                    override fun onFling(
                        e1: MotionEvent,
                        e2: MotionEvent,
                        velocityX: Float,
                        velocityY: Float
                    ): Boolean {
                        val diffX = e1.x - e2.x
                        val diffY = e1.y - e2.y
                        return if (abs(diffX) > abs(diffY)) {
                            if (abs(diffX) > touchSlop) {
                                binding.scrollTabHeader.fling(-velocityX.toInt())
                            }
                            true
                        } else {
                            super.onFling(e1, e2, velocityX, velocityY)
                        }
                    }
                })
    }


    /**
     * 重置位置
     */
    private fun resetScroll() {
        // fling(0) stops a running fling on the header and on every registered row.
        binding.scrollTabHeader.fling(0)
        binding.stockList.adapter?.let { adapter ->
            (adapter as DataListAdapter)
                .holders.forEach { item ->
                    item.binding.component.flingContent(0)
                }
        }
    }


    /**
     * 初始化数据加载
     * [dataList]  数据list
     */
    private fun setDataListAdapter(dataList: List<JPLBaseServiceBean.IndividualStockBean>) {
        // The adapter is created once, and its position provider returns the header's scrollX so
        // that new rows start aligned with it. Later calls swap the list and refresh everything.
        if (binding.stockList.adapter == null) {
            var adapter: DataListAdapter? = null
            adapter = DataListAdapter(context, dataList)
            adapter.setPositionProvider(object : DailyLongHuBangAdapter.PositionProvider {
                    override fun getPosition(): Int {
                        return binding.scrollTabHeader.scrollX
                    }
                })
            binding.stockList.adapter = adapter
        } else {
            (binding.stockList.adapter as DataListAdapter).updateItems(dataList)
        }
    }


    //内容列表适配器
    inner class DataListAdapter(
        mContext: Context,
        dataList: List<JPLBaseServiceBean.IndividualStockBean>?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var positionProvider: DailyLongHuBangAdapter.PositionProvider? = null
        private var columnOffset = 0
        private var context: Context = mContext
        private var items = dataList
        /**
         * Each holder is added the first time it is bound and then kept. Header scrolling and
         * resetScroll walk this list.
         */
        val holders = mutableListOf<DataViewHolder>()

        inner class DataViewHolder(binding: LongHuBangStockListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            private var item: JPLBaseServiceBean.IndividualStockBean? = null
            private var itemPosition = 0
            lateinit var binding: LongHuBangStockListItemBinding

            // Every row gets the column list and a scroll offset read from the position provider,
            // or 0 when there is none.
            init {
                this.binding = binding
                binding.component.setStockHeaders(headerBeans)
                        .setCallBack(object : JPLDailyLongHuBangStockListItemComponent.ScrollOffsetProvider {
                                override fun getScrollOffset(): Int = positionProvider?.getPosition() ?: 0
                            })
            }

            // Stores the item and position so a later tap can report them.
            fun bind(holder: DataViewHolder, item: JPLBaseServiceBean.IndividualStockBean, position: Int) {
                this.item = item
                itemPosition = position
                this.binding.component.setIndividualStockItemData(item)
            }

            // Does nothing until the holder is bound or while no global callback is registered. It
            // reports the outer view's context, pageEvent, pageType, the item and its position.
            fun onItemClick() {
                val data = item
                data?.let { td ->
                    CallBackHolder.getCallBack()?.let {
                        it.onIndividualItemClick(this@JPLIndividualStockStockListComponent.context, pageEvent,pageType,td, itemPosition)
                    }
                }
            }
        }

        fun setPositionProvider(provider: DailyLongHuBangAdapter.PositionProvider?) {
            positionProvider = provider
        }

        fun setContext(context: Context) {
            this.context = context
        }

        fun getContext(): Context {
            return context
        }

        fun setItems(items: List<JPLBaseServiceBean.IndividualStockBean>?) {
            this.items = items
        }

        fun getItems(): List<JPLBaseServiceBean.IndividualStockBean>? {
            return items
        }

        fun setColumnOffset(columnOffset: Int) {
            this.columnOffset = columnOffset
        }

        fun updateItems(list: List<JPLBaseServiceBean.IndividualStockBean>?) {
            items = list
            notifyDataSetChanged()
        }

        /**
         * Expects the list to already hold the new rows after position, so the count is size minus
         * position.
         */
        fun appendItems(position: Int, list: List<JPLBaseServiceBean.IndividualStockBean>?) {
            items = list
            list?.let {
                notifyItemRangeInserted(
                    position,
                    it.size - position
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return DataViewHolder(
                LongHuBangStockListItemBinding.inflate(LayoutInflater.from(this@JPLIndividualStockStockListComponent.context), parent, false)
            )
        }

        /**
         * Registers the holder for horizontal sync and binds items[position]. items is non-null
         * whenever the count is above zero.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as DataViewHolder).run {
                if (!holders.contains(this)) {
                    holders.add(this)
                }
                bind(this, items!![position], position)
            }
        }

        override fun getItemCount(): Int {
            return if (items == null) 0 else items!!.size
        }
    }

    /**
     * Implemented by the host: onSortChanged reports a new column or direction, and onSortSelected
     * requests the next page for the current sort.
     */
    interface JPLIStockListTabHeaderContract {
        /**
         * 排序方式变更
         * [page]  页码
         * [indexOfHeader]  索引
         * [headerBean]   当前选中item
         * [sortStatus]  排序状态
         */
        fun onSortChanged(
            page: Int,
            indexOfHeader: Int,
            headerBean: JPLStockListTabHeaderBean,
            sortStatus: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
        )

        /**
         * 加载下一页数据
         * [page]  页码
         * [headerBean]   当前排序item
         * [sortStatus]  排序状态
         */
        fun onSortSelected(
            page: Int,
            headerBean: JPLStockListTabHeaderBean,
            sortStatus: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
        )
    }

    /**
     * 查找tab索引
     * [beanJPL]  选择项目
     */
    private fun indexOfHeader(beanJPL: JPLStockListTabHeaderBean): Int {
        // Returns the first column with the same code, or 0 when nothing matches or there are no
        // headers.
        headerBeans?.let { beans ->
            beans.forEachIndexed { index, item ->
                if (item.code == beanJPL.code) {
                    return index
                }
            }
        }
        return 0
    }

    /**
     * 变更tab
     * [index]  索引
     * [sortStatus]   排序状态
     */
    private fun updateTabHeaderSort(
        index: Int,
        sortStatus: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
    ) {
        // Skips the update when the index is past the built header items.
        if (index < binding.tabHeaderContainer.childCount) {
            (binding.tabHeaderContainer.getChildAt(index) as JPLDailyLongHuBangTabHeaderItemComponent).setSortStatus(
                sortStatus
            )
        }
    }

    /**
     * 点击事件/变更tab
     * [beanJPL]  选择项目
     * [sortStatus]   排序状态
     */
    private fun onHeaderClicked(
        beanJPL: JPLStockListTabHeaderBean?,
        sortStatus: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus?
    ) {
        // Ignored while there are no rows. Otherwise every header is reset, and the clicked one
        // cycles NORMAL to DESC to ASC and back to NORMAL. Example: clicking a DESC column sets
        // ASC, stores it as the current sort and notifies the contract.
        beanJPL?.let { bean ->
            sortStatus?.let { status ->
                if (dataList.isNotEmpty()) {
                    resetTabHeaderSort()
                    val index = indexOfHeader(bean)
                    var newStatus = JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL
                    if (status == JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL) {
                        newStatus = JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.DESC
                    } else if (status == JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.DESC) {
                        newStatus = JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.ASC
                    }
                    updateTabHeaderSort(index, newStatus)
                    sortTypeCode = bean.code
                    sortDirection = newStatus
                    // A sort change restarts paging at initialPage (0, the first page, which
                    // replaces the rows) before notifying the contract.
                    currentPageNum = initialPage
                    contractCallback?.onSortChanged(currentPageNum, index, bean, newStatus)
                }
            }
        }
    }

    private fun updateEmptyView() {
        // The empty view shows exactly when no rows are held.
        binding.emptyView.visibility = if (dataList.isNotEmpty()) GONE else VISIBLE
    }
}
