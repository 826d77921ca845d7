/*
 * Shows a ranked stock list whose columns scroll sideways together with a row of sortable column
 * headers, and keeps the visible rows supplied with live quotes. setTabHeaders must be called
 * first: it stores the headers and sort state and builds one header tab per column, and setData
 * does nothing to the rows until headers exist. Rows go from setData into a capped list held by
 * the component, then into DataListAdapter, which maps each contract's obj to its row so that
 * quote callbacks redraw only that row. A GestureDetector on the list turns horizontal drags and
 * flings into scrolls of the header strip, and the header's scroll listener passes that offset to
 * every bound row. Tapping a header cycles its sort and reports it through SortChangeListener, and
 * tapping a row opens that contract along with up to 30 contracts from the list.
 */
package com.quavivia.yingstock.xigua.component.quote

import androidx.constraintlayout.widget.ConstraintLayout
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent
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
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.common.BindableViewHolder
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents
import com.libs.core.common.utils.ListUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass
import kotlin.math.abs
import kotlin.math.min

/**
 * Implements QuoteSubscriber.Callback so the quote subscriber created in init can send quote
 * updates back here.
 */
class SHSZRankStockListComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), QuoteSubscriber.Callback {
    private var gestureDetector: GestureDetector? = null
    /**
     * Scaled system touch slop in pixels. A drag or fling must move farther than this horizontally
     * before it is treated as a column scroll.
     */
    private var touchSlop: Int = 0
    private var headerList: List<SelfStockListTabHeaderBean>? = null
    /**
     * Cap on the number of rows kept from setData. A value of 0 or less keeps every row.
     */
    private var maxDataCount = 0

    private var sortListener: SortChangeListener? = null
    /**
     * Code of the column that is currently sorted. Callers can read it, but only setTabHeaders and
     * header taps change it.
     */
    var sortType = ""
        private set
    var sortDirection = SHSZRankHeaderItemComponent.SortStatus.NORMAL
        private set

    /**
     * Passed unchanged as the first argument of SortChangeListener.onSortChanged. Nothing shown
     * here changes it from 1.
     */
    private var rankType = 1

    /**
     * Header scroll offset past which the right-more arrow is hidden. It is computed in onMeasure,
     * and a value of 0 or less leaves the arrow alone while scrolling.
     */
    private var maxHeaderScrollX = 0

    /**
     * 210pt converted to pixels. A quarter of it is subtracted from the scroll limit, so the arrow
     * hides a little before the real end of the header row.
     */
    private var headerGapWidth = 0

    private var quoteManager: QuoteSubscriberImpl? = null

    /**
     * The rows held by the component. The adapter is given this same list object, so clearing it
     * here also clears what the adapter reads.
     */
    private val dataList: MutableList<InstrumentResultData.RankBean> = ArrayList()

    /**
     * When false, tabs are told not to sort, and no tab shows the stored sort direction.
     */
    private var supportSort = true

    init {
        headerGapWidth = AutoSizeUtils.pt2px(context, 210f)
        // The cast throws ClassCastException unless the view is created with an AppCompatActivity
        // context.
        quoteManager = QuoteSubscriberImpl("rank", context as AppCompatActivity, this)
        // The layout must be inflated before initComponent, because every later step looks up its
        // views by id.
        LayoutInflater.from(context).inflate(R.layout.component_shsz_rank_stock_list, this, true)
        initComponent()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Computed after super.onMeasure so the child widths are known. Example: a 900px header
        // row, a 500px visible frame and a 420px gap give 900 - 500 - 105 = 295.
        maxHeaderScrollX = findViewById<LinearLayout>(R.id.llTabHeaderContainer).measuredWidth - findViewById<FrameLayout>(R.id.flHeaderContainer).measuredWidth - headerGapWidth / 4
    }

    /**
     * Both quote callbacks only redraw the row whose contract obj matches. The dyna and static
     * payloads are not read here.
     */
    override fun onDynaCallBack(obj: String?, dyna: DynaOuterClass.Dyna?) {
        refreshQuoteItem(obj)
    }

    override fun onStaticCallBack(obj: String?, staticCodeVo: StaticCodeVo?) {
        refreshQuoteItem(obj)
    }

    /**
     * Stores the columns, the sort state, the row cap and the listener, then rebuilds the tabs. It
     * must run before setData, because rows are ignored while there are no headers.
     */
    fun setTabHeaders(
        headerList: List<SelfStockListTabHeaderBean>,
        supportSort: Boolean,
        defaultSortTypeCode: String,
        defaultSortDirection: SHSZRankHeaderItemComponent.SortStatus,
        maxCount: Int,
        listener: SortChangeListener?
    ) {
        this.headerList = headerList
        this.supportSort = supportSort
        this.sortType = defaultSortTypeCode
        this.sortDirection = defaultSortDirection
        this.maxDataCount = maxCount
        sortListener = listener
        // Fewer than four columns, for example 3, hide the arrow that hints at more columns to the
        // right. Four or more columns show it.
        if(headerList.size<4){
            findViewById<IconFontTextView>(R.id.iftRightMoreArrow).visibility = View.GONE
        }else{
            findViewById<IconFontTextView>(R.id.iftRightMoreArrow).visibility = View.VISIBLE
        }
        rebuildTabHeaders()
    }

    fun setData(dataList: List<InstrumentResultData.RankBean>?) {
        this.setDataList(dataList)
    }

    /**
     * Does nothing until an adapter exists. Otherwise it asks the adapter to send a STOCK payload
     * to the row for this obj.
     */
    private fun refreshQuoteItem(s: String?) {
        findViewById<RecyclerView>(R.id.rvStockList).adapter?.let {
            val adapter = findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter
            adapter.notifyItemByObj(s)
        }
    }

    /**
     * Replaces the rows only when headers are set. If headers are missing, the old rows are kept
     * and only the empty view is updated.
     */
    private fun setDataList(dataList: List<InstrumentResultData.RankBean>?) {
        if (!headerList.isNullOrEmpty()) {
            this.dataList.clear()
            if (dataList!=null) {
                // Example: with a cap of 20 and 50 incoming rows, the first 20 are kept. With a
                // cap of 0, all 50 are kept.
                val limitData = if(maxDataCount>0){ dataList.subList(0,min(maxDataCount,dataList.size))}else dataList
                this.dataList.addAll(limitData)
            }
            setDataListAdapter(this.dataList)

            // The list returns to the top, and the quote subscription is posted so it runs after
            // layout, when the visible range reflects the new rows.
            findViewById<RecyclerView>(R.id.rvStockList)?.scrollToPosition(0)
            findViewById<RecyclerView>(R.id.rvStockList).post {
                reportVisibleQuotes()
            }
        }
        // Runs whether or not headers exist, so the empty view always matches the rows currently
        // held.
        updateEmptyView()
    }

    fun setShadowVisible(visible: Boolean) {
        findViewById<View>(R.id.view_gap_line).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.view_shadow).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Puts every header tab back to NORMAL. Each child of the header container is cast to
     * SHSZRankHeaderItemComponent.
     */
    fun resetSortStatus() {
        if (findViewById<LinearLayout>(R.id.llTabHeaderContainer).childCount > 0) {
            for (count in 0 until findViewById<LinearLayout>(R.id.llTabHeaderContainer).childCount) {
                (findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildAt(count) as SHSZRankHeaderItemComponent).setSortStatus(SHSZRankHeaderItemComponent.SortStatus.NORMAL)
            }
        }
    }

    /**
     * 调用该方法前需要先调用 [setTabHeaders] 方法
     */
    private fun rebuildTabHeaders() {
        // Old tabs are removed first, so rebuilding does not add duplicate columns.
        findViewById<LinearLayout>(R.id.llTabHeaderContainer).removeAllViews()
        if (ListUtils.isEmpty(headerList)) {
            setShowTabHeaderContainerView(false)
            return
        }
        headerList?.let {
            var newHeader: SHSZRankHeaderItemComponent
            for (header in it) {
                newHeader = createTabHeader(header)
                // Only the tab whose code equals the stored sortType shows the stored direction.
                if (supportSort && TextUtils.equals(header.code, sortType)) {
                    newHeader.setSortStatus(sortDirection)
                }
            }
        }
        setShowTabHeaderContainerView(true)
    }

    private fun setShowTabHeaderContainerView(isShow: Boolean) {
        findViewById<ConstraintLayout>(R.id.clTabHeaderParentContainer).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun releaseResources() {

    }

    /**
     * The order matters here: initTouchSlop creates gestureDetector, and the touch listener added
     * in initRecyclerView dereferences it with !!.
     */
    private fun initComponent() {
        findViewById<RecyclerView>(R.id.rvStockList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so quotes are requested only once
                // scrolling stops, not on every frame.
                if (newState == 0) {
                    reportVisibleQuotes()
                }
            }
        })

        initTouchSlop()
        setRefreshEnable(false)
        initTabHeaderListeners()
        initRecyclerView()
    }

    /**
     * Adds the contract of every visible row to the quote subscriber, then subscribes once for the
     * whole batch. Any exception thrown during this pass is caught and dropped.
     */
    private fun reportVisibleQuotes() {
        try {
            if (findViewById<RecyclerView>(R.id.rvStockList).adapter != null) {
                val adapter = findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter
                val datas = adapter.dataList
                if (datas != null) {
                    val layoutManager = findViewById<RecyclerView>(R.id.rvStockList).layoutManager as LinearLayoutManager
                    var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0) {
                        // Stops at the end of the data as well as at the last visible position, so
                        // footer or stale positions cannot index past the list.
                        while (firstVisibleItemPosition<=lastVisibleItemPosition && firstVisibleItemPosition < datas.size) {
                            val bean = datas[firstVisibleItemPosition]
                            quoteManager?.addStaticContract(bean.contractVo)
                            firstVisibleItemPosition ++
                        }
                        quoteManager?.subscribeStatic()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun initTouchSlop() {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        initGestureDetector()
    }

    private fun initTabHeaderListeners() {
        // The header strip drives the horizontal offset. Each header scroll is copied to every
        // bound row, toggles the left shadow and updates the right arrow.
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).addScrollListener(object : OnSyncScrollChangedListener {
            override fun onScrollChanged(view: SyncHScrollView?, l: Int, t: Int, oldl: Int, oldt: Int) {
                if (findViewById<RecyclerView>(R.id.rvStockList).adapter != null) {
                    val stockListAdapter: DataListAdapter = findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter
                    val viewHolders: List<DataListAdapter.RankItemViewHolder> = stockListAdapter.getViewHolders()
                    var itemComponent: SHSZRankStockListItemComponent
                    for (holder in viewHolders) {
                        itemComponent = holder.itemView.findViewById(R.id.cpItemContainer)
                        itemComponent.scrollToOffset(l)
                    }
                }
                // The shadow shows only when the columns are scrolled away from their start, that
                // is, when the offset is greater than 0.
                setShadowVisible(l > 0)
                if (maxHeaderScrollX > 0) {
                    // 判断边界
                    if (l > maxHeaderScrollX) {
                        findViewById<IconFontTextView>(R.id.iftRightMoreArrow).visibility = View.GONE
                    } else {
                        findViewById<IconFontTextView>(R.id.iftRightMoreArrow).visibility = View.VISIBLE
                    }
                }
            }
        })

        // A new touch on the header stops any running fling of the header and the rows.
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        resetHeaderScroll()
                    }
                    MotionEvent.ACTION_UP -> {
                    }
                }
                // Returning false lets the scroll view still handle the touch itself.
                return false
            }
        })
        // The header container stays hidden until rebuildTabHeaders finds at least one header.
        setShadowVisible(false)
        setShowTabHeaderContainerView(false)
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rvStockList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvStockList).isNestedScrollingEnabled = true
        // The detector decides whether to intercept. When it reports a horizontal scroll, the
        // RecyclerView takes the gesture, and the later events pass through onTouchEvent back into
        // the same detector.
        findViewById<RecyclerView>(R.id.rvStockList).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // 拦截自身事件
                return gestureDetector!!.onTouchEvent(e)
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                    }
                    MotionEvent.ACTION_UP -> {
                    }
                }
                gestureDetector!!.onTouchEvent(e)
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    /**
     * Pull-to-refresh stays off whatever the argument is. The argument only switches load-more on
     * or off.
     */
    fun setRefreshEnable(isRefreshEnable: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(isRefreshEnable)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableOverScrollBounce(false)
    }

    private fun initGestureDetector() {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            // super.onDown returns false, so a down event is never intercepted. Its only effect is
            // to stop running column flings.
            override fun onDown(e: MotionEvent): Boolean {
                when (e.getActionMasked()) {
                    MotionEvent.ACTION_DOWN -> resetHeaderScroll()
                }
                return super.onDown(e)
            }

            //滑动操作
            override fun onScroll(downEvent: MotionEvent, moveEvent: MotionEvent,
                distanceX: Float, distanceY: Float): Boolean {
                // The differences are measured from the first touch of the gesture, not the last
                // move, so a drag is classified by its total direction. Example: moving 40px left
                // and 10px down with a slop of 16 is a column scroll.
                val diffX = downEvent.x - moveEvent.x
                val diffY = downEvent.y - moveEvent.y

                // 解决与列表滑动的冲突
                if (abs(diffX) > abs(diffY) && abs(diffX) > touchSlop) {
                    // Stops parents from taking the rest of the gesture. distanceX is the step
                    // since the last move, so the header follows the finger, and its scroll
                    // listener then moves each row.
                    requestDisallowInterceptTouchEvent(true)
                    findViewById<SyncHScrollView>(R.id.scrollTabHeader).scrollBy(distanceX.toInt(), 0)
                } else {
                    // Vertical or short drags are handed back to the list and its parents for
                    // normal scrolling.
                    requestDisallowInterceptTouchEvent(false)
                    return super.onScroll(downEvent, moveEvent, distanceX, distanceY)
                }
                return true
            }

            // Opens the row under the tap. A tap on empty space still returns true, so it is
            // consumed.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val view: View? = findViewById<RecyclerView>(R.id.rvStockList).findChildViewUnder(e.x, e.y)
                if (view != null) {
                    val viewHolder: RecyclerView.ViewHolder = findViewById<RecyclerView>(R.id.rvStockList).getChildViewHolder(view)
                    return if (viewHolder is DataListAdapter.RankItemViewHolder) {
                        viewHolder.shareTopStocks()
                        true
                    } else {
                        super.onSingleTapUp(e)
                    }
                }
                return true
            }


            //滑动操作
            override fun onFling(downEvent: MotionEvent, moveEvent: MotionEvent,
                velocityX: Float, velocityY: Float): Boolean {
                val diffX = downEvent.x - moveEvent.x
                val diffY = downEvent.y - moveEvent.y

                // 解决与列表滑动的冲突
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > touchSlop) {
                        findViewById<SyncHScrollView>(R.id.scrollTabHeader).fling(-velocityX.toInt())
                    }
                } else {
                    return super.onFling(downEvent, moveEvent, velocityX, velocityY)
                }
                return true
            }
        })
    }

    /**
     * fling(0) stops a running header fling, and each bound row is stopped the same way so the
     * columns stay aligned.
     */
    private fun resetHeaderScroll() {
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).fling(0)
        if (findViewById<RecyclerView>(R.id.rvStockList).adapter != null) {
            val stockListAdapter: DataListAdapter = findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter
            val viewHolders: List<DataListAdapter.RankItemViewHolder> = stockListAdapter.getViewHolders()
            var itemComponent: SHSZRankStockListItemComponent
            for (holder in viewHolders) {
                itemComponent = holder.itemView.findViewById(R.id.cpItemContainer)
                itemComponent.flingScroll(0)
            }
        }
    }

    /**
     * The first call creates the adapter. Later calls only swap its data, so the scroll provider
     * and the bound holders are kept.
     */
    private fun setDataListAdapter(dataList: List<InstrumentResultData.RankBean>?) {
        if (findViewById<RecyclerView>(R.id.rvStockList).adapter == null) {
            findViewById<RecyclerView>(R.id.rvStockList).adapter = DataListAdapter(context, dataList).apply {
                attachScrollProvider(object : DepartmentStockEvents.ScrollXProvider{
                    override fun getScrollX(): Int {
                        // New rows read the current header offset, so a row that scrolls into view
                        // lines up with columns that are already scrolled.
                        return findViewById<SyncHScrollView>(R.id.scrollTabHeader)?.scrollX ?: 0
                    }
                })
            }
        } else {
            (findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter).updateData(dataList)
        }
    }

    /**
     * Finds the header's position by matching code. It returns 0 when nothing matches or there are
     * no headers.
     */
    private fun indexOfTab(bean: SelfStockListTabHeaderBean): Int {
        headerList?.apply {
            for ((index,header) in this.withIndex()){
                if (TextUtils.equals(header.code, bean.code)) {
                    return index
                }
            }
        }
        return 0
    }

    /**
     * Indexes past the number of tabs are ignored. status must not be null, and handleSortChange
     * always passes a value.
     */
    private fun setTabSortStatus(index: Int, status: SHSZRankHeaderItemComponent.SortStatus?) {
        if (index < findViewById<LinearLayout>(R.id.llTabHeaderContainer).childCount) {
            val tab: SHSZRankHeaderItemComponent = findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildAt(index) as SHSZRankHeaderItemComponent
            tab.setSortStatus(status!!)

        }
    }


    /**
     * Null inputs are ignored. All tabs are reset first, so only the tapped tab shows a sort
     * direction.
     */
    private fun handleSortChange(bean: SelfStockListTabHeaderBean?, status: SHSZRankHeaderItemComponent.SortStatus?) {
        if (bean == null || status == null) {
            return
        }
        resetSortStatus()
        val index = indexOfTab(bean)
        val newStatus: SHSZRankHeaderItemComponent.SortStatus
        // The incoming status is the tab's current state, and it advances in the cycle NORMAL to
        // DESC to ASC and back to NORMAL.
        newStatus= when (status) {
            SHSZRankHeaderItemComponent.SortStatus.NORMAL -> {
                SHSZRankHeaderItemComponent.SortStatus.DESC
            }
            SHSZRankHeaderItemComponent.SortStatus.DESC -> {
                SHSZRankHeaderItemComponent.SortStatus.ASC
            }
            else -> {
                SHSZRankHeaderItemComponent.SortStatus.NORMAL
            }
        }


        setTabSortStatus(index, newStatus)
        sortType = bean.code
        sortDirection = newStatus
        if (sortListener != null) {
            sortListener!!.onSortChanged(rankType,index, bean, newStatus)
        }
    }

    /**
     * The empty view is shown exactly when the held rows are empty. Its tip text is set again on
     * every call.
     */
    private fun updateEmptyView() {
        findViewById<EmptyViewComponent>(R.id.cpEmptyView).setVisibility(if (dataList.isNullOrEmpty()) View.VISIBLE else View.GONE)
        findViewById<EmptyViewComponent>(R.id.cpEmptyView).setErrorTips("暂无数据")
    }

    /**
     * Tabs are appended in list order with a fixed width of 180pt, so a tab's child index equals
     * its position in headerList, which indexOfTab relies on.
     */
    private fun createTabHeader(headerBean: SelfStockListTabHeaderBean): SHSZRankHeaderItemComponent {
        val newTab = SHSZRankHeaderItemComponent(context)
        newTab.setOnCallBack(object : SHSZRankHeaderItemComponent.OnSortClickListener {
            override fun onSortChanged(bean: SelfStockListTabHeaderBean, sortStatus: SHSZRankHeaderItemComponent.SortStatus) {
                handleSortChange(bean, sortStatus)
            }

        })
        newTab.setSupportSort(supportSort)
        newTab.setTabHeaderData(headerBean)
        findViewById<LinearLayout>(R.id.llTabHeaderContainer).addView(newTab, LinearLayout.LayoutParams(AutoSizeUtils.pt2px(context, 180f), ViewGroup.LayoutParams.MATCH_PARENT))
        return newTab
    }

    /**
     * An inner class, so its holders can read headerList and open contracts with the outer
     * context.
     */
    inner class DataListAdapter(context: Context, dataList: List<InstrumentResultData.RankBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        var context:Context
        var dataList: List<InstrumentResultData.RankBean>? = null
        /**
         * Holders are recorded on their first bind. This list is what header scrolls and fling
         * resets iterate over.
         */
        private val viewHolders: MutableList<RankItemViewHolder> = ArrayList()
        /**
         * Maps a contract obj to its row position. If an obj appears more than once, the last
         * position wins.
         */
        private var stockIndex: MutableMap<String, Int> = mutableMapOf()
        private var scrollProvider: DepartmentStockEvents.ScrollXProvider? = null
        fun getViewHolders(): MutableList<RankItemViewHolder> {
            return viewHolders
        }


        /**
         * Unknown or null objs are ignored, so quotes for contracts that are no longer listed do
         * nothing.
         */
        fun notifyItemByObj(s: String?) {
            if (s != null && stockIndex.containsKey(s)) {
                val index = stockIndex.get(s)!!
                this.notifyItemChanged(index, CommonAdapterRefreshItemType.STOCK)
            }
        }

        /**
         * The index is rebuilt before the notify, so quote callbacks after a data change hit the
         * right rows.
         */
        fun updateData(f: List<InstrumentResultData.RankBean>?) {
            this.dataList = f
            rebuildStockIndex()
            notifyDataSetChanged()
        }

        fun attachScrollProvider(c:DepartmentStockEvents.ScrollXProvider?){
            this.scrollProvider = c
        }

        /**
         * Rows whose contractVo is null are left out of the index, so they never receive quote
         * refreshes.
         */
        private fun rebuildStockIndex() {
            stockIndex.clear();
            dataList?.apply {
                for ((index,stock) in this.withIndex()){
                    stock.contractVo?.let {
                        stockIndex[it.getObj()] = index
                    }
                }
            }
        }

        init {
            this.context = context
            this.dataList = dataList
            rebuildStockIndex()
        }

        /**
         * Each holder owns one row component, which draws the cells for all header columns.
         */
        inner class RankItemViewHolder(itemView: View) : BindableViewHolder<InstrumentResultData.RankBean?>(itemView) {
            fun bindItem(holder: RankItemViewHolder, itemData: InstrumentResultData.RankBean, position: Int) {
                super.bind(itemData, position)
                val itemComponent = itemView.findViewById<SHSZRankStockListItemComponent>(R.id.cpItemContainer)
                itemComponent.setSHSZRankItemData(itemData)
            }

            /**
             * Redraws from the data stored by the last bind. It is only reached through payload
             * binds of rows that are already bound.
             */
            fun refreshItem() {
                val itemComponent = itemView.findViewById<SHSZRankStockListItemComponent>(R.id.cpItemContainer)
                itemComponent.setSHSZRankItemData(data!!)
            }

            /**
             * The headers are read when the holder is created. The offset provider reads through
             * the adapter's scrollProvider at each call, so it follows later header scrolls.
             */
            init {
                val itemComponent = itemView.findViewById<SHSZRankStockListItemComponent>(R.id.cpItemContainer)
                itemComponent.setHeaderBeans(headerList)
                    .setOffsetProvider(object : SHSZRankStockListItemComponent.ScrollOffsetProvider{
                        override fun getOffset(): Int {
                            return scrollProvider?.getScrollX() ?: 0
                        }
                    })
            }

            // 打开点击的个股，并附带当前列表中的合约
            fun shareTopStocks() {
                // The loop below adds every row's contract, including null ones, in list order.
                val bean = data
                bean?.apply {
                    val shareList: MutableList<ContractVo> = ArrayList()
                    dataList?.apply {
                        for (data in this) {
                            shareList.add(data.contractVo)
                        }
                    }
                    // Example: with 45 rows, the first 30 contracts are sent. With 12 rows, all 12
                    // are sent.
                    val contracts = if (ListUtils.isEmpty(shareList) || shareList.size <= 30) shareList else shareList.subList(0, 30)
                    AppNavigator.openContractList(this@SHSZRankStockListComponent.context, this.contractVo, contracts.toList())
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_shsz_rank_stock_list, parent, false)
            return RankItemViewHolder(itemView)
        }

        /**
         * Registers the holder for horizontal sync before binding. dataList must not be null while
         * items are reported.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder1 = holder as RankItemViewHolder
            if (!viewHolders.contains(holder1)) {
                viewHolders.add(holder1)
            }
            holder1.bindItem(holder1, dataList!![position], position)
        }

        /**
         * Payload binds come from notifyItemByObj and only refresh the quote cells. Binds without
         * a payload go through the full bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                val rankItemViewHolder: RankItemViewHolder = holder as RankItemViewHolder
                rankItemViewHolder.refreshItem()
            }
        }

        /**
         * A null list counts as zero items.
         */
        override fun getItemCount(): Int {
            return dataList?.size ?: 0
        }
    }

    interface SortChangeListener {
        fun onTabSortSelected(position: Int, tab: SelfStockListTabHeaderBean, sortStatus: SHSZRankHeaderItemComponent.SortStatus)
        /**
         * Called after a header tap with the new status and the tab's position, for example DESC
         * when a NORMAL tab is tapped.
         */
        fun onSortChanged(rankType:Int,position: Int, tab: SelfStockListTabHeaderBean, sortStatus: SHSZRankHeaderItemComponent.SortStatus)
    }
}
