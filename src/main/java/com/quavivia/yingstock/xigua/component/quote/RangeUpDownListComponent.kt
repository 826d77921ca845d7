/*
 * Shows a ranked stock list as a vertical RecyclerView under a row of sortable column headers that
 * scroll sideways together. A caller sets the columns with setup or setTabHeaderList, then passes
 * rows to setData. The rows are trimmed to displayLimit, copied into rankList and handed to the
 * inner DataListAdapter. After each data load, and whenever scrolling stops, the visible rows are
 * subscribed through QuoteSubscriberImpl, and each quote callback repaints one row by contract
 * code. A GestureDetector turns sideways drags and flings on the list into scrolling of the header
 * view, and the header's scroll listener copies that x offset into every row it has bound.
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

import kotlin.math.abs
import kotlin.math.min


import me.jessyan.autosize.utils.AutoSizeUtils

import quote.DynaOuterClass

/**
 * 排行-涨幅、跌幅
 */
class RangeUpDownListComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), QuoteSubscriber.Callback {

    /**
     * Set from 210pt in init; onMeasure subtracts a quarter of it when it computes arrowThreshold.
     */
    private var gapPx: Int = 0
    /**
     * Created by initGestureDetector, which initialize runs before initRecyclerView; the list's
     * item-touch listener dereferences it with !!, so that order must be kept.
     */
    private var touchDetector : GestureDetector? = null
    /**
     * The system touch slop in pixels; a drag or fling counts as horizontal only when its sideways
     * distance from the down point is larger than this.
     */
    private var touchSlop = 0
    /**
     * Column definitions; setDataList ignores incoming rows while this is null or empty, so
     * headers must be set before data.
     */
    private var tabHeaders : List<SelfStockListTabHeaderBean>? = null


    /**
     * 最多列表展示数量（默认不限制）
     */
    private var displayLimit : Int = 0


    /**
     * Receives the visible-range and sort callbacks; while it is null those events are dropped.
     */
    private var rankListener : RankListener? = null
    /**
     * Header scroll x beyond which the right arrow is hidden; it stays 0 until the first measure,
     * and while it is 0 scrolling does not toggle the arrow.
     */
    private var arrowThreshold: Int = 0
    /**
     * Holds the trimmed rows; this same list object is passed to the adapter, so clearing or
     * filling it changes the adapter's data before updateData notifies it.
     */
    private val rankList : MutableList<InstrumentResultData.RankBean> = mutableListOf()

    /**
     * Subscribes quotes for the visible rows; this view is its callback, so quote updates arrive
     * in onDynaCallBack and onStaticCallBack.
     */
    private var mPresenter: QuoteSubscriberImpl?  = null

    /**
     * When false, header items are built without sort support and rebuildTabHeaders does not
     * restore the saved sort direction.
     */
    private var sortEnabled = true      // 是否支持
    /**
     * Direction of the column named by sortType; only setup and onHeaderSortClicked write it.
     */
    var sortDirection : SHSZRankHeaderItemComponent.SortStatus = SHSZRankHeaderItemComponent.SortStatus.NORMAL
        private set

    /**
     * Fixed group id, passed as the first argument of RankListener.onSortChanged.
     */
    private val sortGroup : Int = 1

    init {
        // Computed before inflation so that onMeasure can use it for the arrow threshold.
        gapPx = AutoSizeUtils.pt2px(context, 210f)
        // The cast requires the host context to be an AppCompatActivity; any other Context throws
        // ClassCastException during construction.
        mPresenter = QuoteSubscriberImpl("rank",  context as AppCompatActivity, this)
        LayoutInflater.from(context).inflate(R.layout.component_shsz_rank_stock_list, this, true)
        // Runs after inflation because every step looks up child views of the inflated layout.
        initialize()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The amount by which the header strip is wider than its frame, less a quarter of gapPx;
        // for example a 1000px strip, a 300px frame and a 420px gapPx give 1000 - 300 - 105 = 595.
        arrowThreshold = findViewById<LinearLayout>(R.id.llTabHeaderContainer).measuredWidth- findViewById<FrameLayout>(R.id.flHeaderContainer).measuredWidth - gapPx/4
    }

    /**
     * Public entry for rows; setDataList handles the trimming and the empty case.
     */
    fun setData(dataList: List<InstrumentResultData.RankBean>?) {
        setDataList(dataList)
    }

    override fun onDynaCallBack(code: String?, dyna: DynaOuterClass.Dyna?) {
        // Both quote callbacks only repaint the row whose contract code matches; the row component
        // reads the quote data itself.
        refreshItemByCode(code)
    }

    override fun onStaticCallBack(code: String?, staticCodeVo: StaticCodeVo?) {
        refreshItemByCode(code)
    }


    /**
     * Stores the whole configuration before rebuilding, because rebuildTabHeaders reads
     * sortEnabled, sortType and sortDirection to restore the selected column's direction.
     */
    fun setup(headerList: List<SelfStockListTabHeaderBean>, sortEnabled: Boolean, defaultSortTypeCode: String, defaultSortDirection: SHSZRankHeaderItemComponent.SortStatus, limit: Int, rankListener: RankListener?) {
        this@RangeUpDownListComponent.tabHeaders = headerList
        this@RangeUpDownListComponent.sortEnabled = sortEnabled
        this@RangeUpDownListComponent.sortType = defaultSortTypeCode
        this@RangeUpDownListComponent.sortDirection = defaultSortDirection
        this@RangeUpDownListComponent.displayLimit = limit
        this@RangeUpDownListComponent.rankListener = rankListener

        rebuildTabHeaders()
    }

    /**
     * 刷新该界面可视的item，
     */
    fun refreshVisibleItems() {
        // Does nothing until an adapter with data exists.
        val adapter: DataListAdapter? = findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter?
        if (adapter?.dataItems == null) {
            return
        }

        val layoutManager: LinearLayoutManager? = findViewById<RecyclerView>(R.id.rvStockList).layoutManager as LinearLayoutManager
        val visibleFrom: Int? = layoutManager?.findFirstVisibleItemPosition()
        val visibleTo: Int? = layoutManager?.findLastVisibleItemPosition()

        // The layout manager returns a negative position when nothing is laid out, so the refresh
        // is skipped.
        if (visibleFrom == null || visibleFrom < 0 || visibleTo == null|| visibleTo < 0) {
            return
        }
        // The count is inclusive: first 3 and last 9 give 7 rows, each rebound with the STOCK
        // payload so that only refreshItem runs.
        adapter?.notifyItemRangeChanged(visibleFrom, visibleTo - visibleFrom + 1, CommonAdapterRefreshItemType.STOCK)
    }

    /**
     * Rebuilds only the header views; row holders that already exist keep the header list they
     * received in their init.
     */
    fun setTabHeaderList(headerList : List<SelfStockListTabHeaderBean>) {
        tabHeaders = headerList
        rebuildTabHeaders()
    }

    /**
     * 更新该合约
     */
    private fun refreshItemByCode(code: String?) {
        // A code that is not in the adapter's index is ignored there.
        val adapter: DataListAdapter? = findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter?
        if (adapter != null) {
            adapter.notifyItemByCode(code)
        }

    }


    private fun setDataList(dataList: List<InstrumentResultData.RankBean>?) {
        if (!tabHeaders.isNullOrEmpty()) {
            rankList.clear()
            if (dataList != null) {
                // Only a positive displayLimit trims; for example, a limit of 20 keeps rows 0-19
                // out of 50, and keeps all 5 when only 5 arrive.
                val data = if (displayLimit > 0) {
                    dataList.subList(0, min(displayLimit, dataList.size))
                } else {
                    dataList
                }
                // addAll copies the elements, so neither the caller's list nor the subList view is
                // kept.
                rankList.addAll(data)
            }

            setDataListAdapter(rankList)

            // 回到顶部并更新当前可视区域的订阅
            findViewById<RecyclerView>(R.id.rvStockList).post {
                // Posted so that the scroll and the visible-range read run later on the UI thread,
                // not inside this data change.
                findViewById<RecyclerView>(R.id.rvStockList)?.scrollToPosition(0)
                updateVisibleStocks()
            }
        }
        // Runs even when headers are missing, so the empty view reflects whatever rankList still
        // holds.
        updateEmptyView()
    }

    fun setGapLineVisible(visible : Boolean) {
        // INVISIBLE keeps the views' space in the layout, so toggling them does not shift the
        // header.
        findViewById<View>(R.id.view_gap_line).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.view_shadow).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sets every column back to NORMAL; the cast relies on the container holding only the
     * SHSZRankHeaderItemComponent children that addTabHeader adds.
     */
    fun resetSortStatus() {
        if (findViewById<LinearLayout>(R.id.llTabHeaderContainer).childCount > 0) {
            for (i in 0 until findViewById<LinearLayout>(R.id.llTabHeaderContainer).childCount) {
                val child = findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildAt(i)
                (child  as SHSZRankHeaderItemComponent).setSortStatus(SHSZRankHeaderItemComponent.SortStatus.NORMAL)
            }
        }
    }


    fun scrollToStart() {
        findViewById<RecyclerView>(R.id.rvStockList)?.let {
            it.scrollToPosition(0)
        }
    }

    /**
     * 重置表头
     */
    private fun rebuildTabHeaders() {
        // 当表头项小于4个时，隐藏更多icon
        if (tabHeaders!!.size < 4) {
            // Fewer than 4 columns hides the arrow; tabHeaders must be non-null here, because the
            // !! above throws otherwise.
            findViewById<IconFontTextView>(R.id.iftRightMoreArrow).visibility = View.GONE
        } else {
            findViewById<IconFontTextView>(R.id.iftRightMoreArrow).visibility = View.VISIBLE
        }

        // The old header views are removed before the new set is added, so columns never repeat.
        findViewById<LinearLayout>(R.id.llTabHeaderContainer).removeAllViews()
        if (ListUtils.isEmpty(tabHeaders)) {
            setShowTabHeaderContainerView(false)
            return
        }

        tabHeaders?.forEach {
            // 加入自选header
            val tabItemComponent = addTabHeader(it)
            if (sortEnabled) {
                // Only the column whose code equals sortType gets the saved direction; the other
                // columns keep their default state.
                if (TextUtils.equals(it.code, sortType)) {
                    tabItemComponent.setSortStatus(sortDirection)
                }
            }
        }
        setShowTabHeaderContainerView(true)
    }



    private fun setShowTabHeaderContainerView(isShow: Boolean) {
        // 整个tab容器
        findViewById<ConstraintLayout>(R.id.clTabHeaderParentContainer).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun initialize() {
        // Subscriptions follow the viewport: each time scrolling settles, the rows then visible
        // are subscribed again.
        findViewById<RecyclerView>(R.id.rvStockList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateVisibleStocks()
                }
            }
        })
        // Must run before initRecyclerView because it creates touchDetector.
        initTouchSlop()
        setRefreshEnable(false)
        // Also hides the gap line and the whole header block until rebuildTabHeaders shows them.
        initTabHeaderScroll()
        initRecyclerView()
    }

    private fun updateVisibleStocks() {
        try {
        val adapter = findViewById<RecyclerView>(R.id.rvStockList).adapter
        val dataSource = (adapter as? DataListAdapter)?.dataItems ?: return
        val layoutManager = findViewById<RecyclerView>(R.id.rvStockList).layoutManager as? LinearLayoutManager ?: return
        val from = layoutManager.findFirstVisibleItemPosition()
        val to = layoutManager.findLastVisibleItemPosition()
        if (from < 0 || to < 0) return

        // Previous contracts are cleared so that only rows on screen stay in the subscription.
        mPresenter?.clearContracts()
        // The upper bound is clamped to the data; for example, visible positions 0..12 with 10
        // rows subscribe rows 0..9.
        for (index in from..min(to, dataSource.size - 1)) {
            val stockBean = dataSource[index]
            mPresenter?.addStaticContract(stockBean.contractVo)
        }
        // The listener gets the unclamped positions from the layout manager.
        rankListener?.onVisibleRangeChanged(from, to)
        mPresenter?.subscribeStatic()
        } catch (e: Exception) {

        }
    }

    private fun initTouchSlop() {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        initGestureDetector()
    }

    private fun initTabHeaderScroll() {
        // The header's scroll is the one source of the horizontal offset: every sideways move,
        // from the header or from the list's gestures, ends here and is copied to each row the
        // adapter has bound.
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).addScrollListener(object : OnSyncScrollChangedListener{
            override fun onScrollChanged(view: SyncHScrollView?, x: Int, y: Int, oldX: Int, oldY: Int) {
                if (findViewById<RecyclerView>(R.id.rvStockList).adapter != null) {
                    val viewHolders = (findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter).viewHolders
                    viewHolders.forEach { holder ->
                        holder.itemView.findViewById<SHSZRankStockListItemComponent>(R.id.cpItemContainer).scrollToOffset(x)
                    }
                }

                setGapLineVisible(x > 0)

                // The arrow is not updated until onMeasure has produced a positive threshold.
                if (arrowThreshold > 0) {
                    if (x > arrowThreshold) {
                        findViewById<IconFontTextView>(R.id.iftRightMoreArrow).visibility = View.GONE
                    } else {
                        findViewById<IconFontTextView>(R.id.iftRightMoreArrow).visibility = View.VISIBLE
                    }
                }
            }
        })
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // A new touch on the header first calls resetScrollPositions; returning
                        // false leaves the header's own touch handling in place.
                        resetScrollPositions()
                    }
                    MotionEvent.ACTION_MOVE -> {

                    }
                }
                return false
            }
        })
        setGapLineVisible(false)
        setShowTabHeaderContainerView(false)
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rvStockList).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvStockList).isNestedScrollingEnabled = true
        findViewById<RecyclerView>(R.id.rvStockList).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The detector sees every touch before the rows do; the list intercepts only when
                // a callback reports the event as handled, such as a horizontal scroll or a tap on
                // a row.
                return touchDetector!!.onTouchEvent(e)
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                    }
                }
                touchDetector!!.onTouchEvent(e)
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    // 设置rv内部子布局是否可以下拉刷新
    fun setRefreshEnable(isRefreshEnable: Boolean) {
        // Pull-down refresh is off whatever the argument; only load-more follows it, and auto
        // load-more and bounce stay off.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(isRefreshEnable)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableOverScrollBounce(false)
    }


    private fun initGestureDetector() {
        touchDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Every new gesture on the list starts with resetScrollPositions.
                        resetScrollPositions()
                    }
                }
                return super.onDown(e)
            }

            override fun onScroll(downEvent: MotionEvent, moveEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                var consume = true
                val offsetX = downEvent.x - moveEvent.x
                val offsetY = downEvent.y - moveEvent.y
                // A move is horizontal when its sideways offset from the down point is larger than
                // the vertical one and than touchSlop; for example dx 40, dy 10 and a slop of 24
                // scroll the header by distanceX, while dx 20 goes to the list.
                if (abs(offsetX) > abs(offsetY) && Math.abs(offsetX) > touchSlop) {
                    // Claims the sideways drag from the parents; a vertical move gives that claim
                    // back so the list and its parents can scroll.
                    requestDisallowInterceptTouchEvent(true)
                    findViewById<SyncHScrollView>(R.id.scrollTabHeader).scrollBy(distanceX.toInt(), 0)
                } else {
                    requestDisallowInterceptTouchEvent(false)
                    consume = super.onScroll(downEvent, moveEvent, distanceX, distanceY)
                }
                return consume
            }

            override fun onSingleTapUp(event: MotionEvent): Boolean {
                var consume = false
                val childView =
                    findViewById<RecyclerView>(R.id.rvStockList).findChildViewUnder(event!!.x, event!!.y)
                // A tap on empty space is consumed without any action.
                if (childView == null) {
                    consume = true
                } else {
                    val viewHolder =
                        findViewById<RecyclerView>(R.id.rvStockList).getChildViewHolder(childView)
                    if (viewHolder != null && viewHolder is DataListAdapter.DataItemViewHolder) {
                        // A tap on a data row opens the detail screen, and returning true makes
                        // the list intercept the tap.
                        viewHolder.openDetailWithList()
                        return true;
                    } else {
                        consume = super.onSingleTapUp(event!!)
                    }

                }
                return consume
            }

            override fun onFling(downEvent: MotionEvent, moveEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val offsetX = downEvent.x - moveEvent.x
                val offsetY = downEvent.y - moveEvent.y
                // Horizontal flings are always consumed, but they move the header only when longer
                // than touchSlop; the velocity is negated because a finger moving left should
                // raise scrollX.
                return if (abs(offsetX) > abs(offsetY)) {
                    if (Math.abs(offsetX) > touchSlop) {
                        findViewById<SyncHScrollView>(R.id.scrollTabHeader).fling(-velocityX.toInt())
                    }
                    true
                } else {
                    super.onFling(downEvent, moveEvent, velocityX, velocityY)
                }
            }
        })
    }

    /**
     * Calls fling(0) on the header and on every row the adapter has kept; it runs on each touch
     * down on the header or the list.
     */
    private fun resetScrollPositions() {
        findViewById<SyncHScrollView>(R.id.scrollTabHeader).fling(0)

        if (findViewById<RecyclerView>(R.id.rvStockList).adapter != null) {
            val viewHolders =
                (findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter).viewHolders
            for (holder in viewHolders) {
                holder.itemView.findViewById<SHSZRankStockListItemComponent>(R.id.cpItemContainer).flingScroll(0)
            }
        }
    }

    private fun setDataListAdapter(dataList: List<InstrumentResultData.RankBean>?) {
        // The adapter is created once; later loads reuse it through updateData.
        if (findViewById<RecyclerView>(R.id.rvStockList).adapter == null) {
            val adapter = DataListAdapter(context, dataList)
            // A row bound later reads the header's current scrollX through this provider, so it
            // lines up with the columns; it gets 0 if the header view is missing.
            adapter.scrollProvider = object : DepartmentStockEvents.ScrollXProvider {
                override fun getScrollX(): Int {
                    val p = findViewById<SyncHScrollView>(R.id.scrollTabHeader)
                    return if (p != null) findViewById<SyncHScrollView>(R.id.scrollTabHeader).getScrollX() else 0
                }
            }

            findViewById<RecyclerView>(R.id.rvStockList).adapter = adapter
        } else {
            (findViewById<RecyclerView>(R.id.rvStockList).adapter as DataListAdapter).updateData(dataList)
        }
    }

    /**
     * Matches by code; an unknown code falls back to index 0, the first column.
     */
    private fun indexOfTabHeader(it : SelfStockListTabHeaderBean) : Int{
        tabHeaders?.forEachIndexed { index, tabBean ->
            if (TextUtils.equals(tabBean.code, it.code)) {
                return index
            }
        }
        return 0
    }

    private fun applyTabSortStatus(index : Int, sortStatus: SHSZRankHeaderItemComponent.SortStatus) {
        // An out-of-range index is ignored.
        if (index < findViewById<LinearLayout>(R.id.llTabHeaderContainer).childCount) {
            val child = findViewById<LinearLayout>(R.id.llTabHeaderContainer).getChildAt(index)
            (child as SHSZRankHeaderItemComponent).setSortStatus(sortStatus)
        }
    }

    private fun onHeaderSortClicked(tabData: SelfStockListTabHeaderBean?, sortStatus: SHSZRankHeaderItemComponent.SortStatus?) {
        if (tabData == null || sortStatus == null) {
            return
        }

        // All columns are reset first, so only the clicked column shows a direction.
        resetSortStatus()

        val tabIndex = indexOfTabHeader(tabData)
        // Moves the received status one step through NORMAL to DESC to ASC and back to NORMAL; for
        // example, DESC becomes ASC.
        val sortNewStatus = when(sortStatus) {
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
        // 保存状态
        applyTabSortStatus(tabIndex, sortNewStatus)

        // Saved so that rebuildTabHeaders restores this column's direction when headers are
        // rebuilt.
        sortType = tabData.code
        this@RangeUpDownListComponent.sortDirection = sortNewStatus

        // This view does not reorder rankList itself; it only reports the column and the new
        // direction to the listener.
        rankListener?.onSortChanged(sortGroup, tabIndex, tabData, sortNewStatus)
    }



    /**
     * An inner class, so holders can read tabHeaders and the component's views; it holds the rows,
     * a code-to-position index and every holder it has bound.
     */
    inner class DataListAdapter(var context: Context, dataList: List<InstrumentResultData.RankBean>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var dataItems: List<InstrumentResultData.RankBean>? = dataList

        var scrollProvider: DepartmentStockEvents.ScrollXProvider? = null
        /**
         * Each holder bound at least once is kept, even after it scrolls off screen, so that
         * header scrolls and touch-down resets reach it.
         */
        val viewHolders: MutableList<DataItemViewHolder> = mutableListOf()

        /**
         * Maps contractVo.obj to row position; rows without a contractVo are left out, and when
         * two rows share a code the later position wins.
         */
        private val indexMap : MutableMap<String, Int> = mutableMapOf()

        init {
           // Built at creation so that quote callbacks can find rows before the first updateData.
           rebuildIndex()
        }

        private fun rebuildIndex() {
            indexMap.clear()
            dataItems?.forEachIndexed { index, itemData ->
                itemData.contractVo?.let {
                    indexMap[it.obj] = index
                }
            }
        }

        fun notifyItemByCode(code: String?) {
            if (code != null && indexMap.containsKey(code)) {
                val position: Int = indexMap[code]!!
                // The STOCK payload routes the bind to refreshItem instead of a full rebind.
                notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK)
            }
        }

        fun updateData(dataList: List<InstrumentResultData.RankBean>?) {
            dataItems = dataList
            rebuildIndex()
            // Uses a full refresh because the new rows may differ in count and order.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_shsz_rank_stock_list, parent, false)
            return DataItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // contains scans the kept holders linearly on every full bind.
            if (!viewHolders.contains(holder)) {
                viewHolders.add(holder as DataItemViewHolder)
            }
            val dataHolder = holder as DataItemViewHolder
            // dataItems is non-null here, because getItemCount returns 0 while it is null.
            dataHolder.bindItem(dataHolder, dataItems!![position], position)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            // Empty payloads fall back to the full bind; any payload, such as STOCK, only calls
            // refreshItem with the row's bound data.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                (holder as DataItemViewHolder).refreshItem()
            }
        }

        override fun getItemCount() = dataItems?.size ?: 0

        inner class DataItemViewHolder(itemView: View) :
            BindableViewHolder<InstrumentResultData.RankBean>(itemView) {
            fun bindItem(holder: DataItemViewHolder, itemData: InstrumentResultData.RankBean, position: Int) {
                super.bind(itemData, position)
                itemView.findViewById<SHSZRankStockListItemComponent>(R.id.cpItemContainer)
                        .setSHSZRankItemData(itemData)
            }

            init {
                // Reads the offset from the adapter's scrollProvider on each call, so a holder
                // created before the provider was set still gets the live offset later; otherwise
                // it returns 0.
                val offsetProvider: SHSZRankStockListItemComponent.ScrollOffsetProvider = object : SHSZRankStockListItemComponent.ScrollOffsetProvider {
                    override fun getOffset(): Int {
                        return if (scrollProvider != null) {
                            scrollProvider?.scrollX ?: 0
                        } else 0
                    }
                }
                // The header list is captured once, when the holder is created.
                itemView.findViewById<SHSZRankStockListItemComponent>(R.id.cpItemContainer)
                        .setHeaderBeans(tabHeaders)
                        .setOffsetProvider(offsetProvider)

            }

            fun refreshItem() {
                // data is the item that BindableViewHolder.bind stored for this holder.
                itemView.findViewById<SHSZRankStockListItemComponent>(R.id.cpItemContainer).refreshRankItem(data)
            }


            fun openDetailWithList() {
                data?.let {
                    val contractList : MutableList<ContractVo> = mutableListOf()

                    // 所有item
                    dataItems?.forEach { bean ->
                        contractList.add(bean.contractVo)
                    }

                    var mergeContractList = contractList
                    // Passes at most the first 30 contracts; for example, 45 rows give rows 0-29,
                    // and the tapped row's contract is passed separately.
                    if (!ListUtils.isEmpty(contractList) && contractList.size > 30) {
                        mergeContractList = contractList.subList(0, 30)
                    }

                    // 打开详情
                    AppNavigator.openContractList(this@RangeUpDownListComponent.context, it.contractVo, mergeContractList.toList())
                }
            }
        }
    }



    /**
     * Callbacks from this view to its host; setup supplies the instance.
     */
    interface RankListener {

        /**
         * first and last are the raw visible positions, before clamping to the data size.
         */
        fun onVisibleRangeChanged(first: Int, last: Int)

        /**
         * tabIndex comes from indexOfTabHeader, so it is 0 when the column's code is not found.
         */
        fun onSortChanged(sortGroup : Int, tabIndex : Int, tabData: SelfStockListTabHeaderBean?, sortStatus: SHSZRankHeaderItemComponent.SortStatus?)

        /**
         * 选择table项时回调
         */
        fun onTabSelected(tabIndex : Int, tabData: SelfStockListTabHeaderBean?, sortStatus: SHSZRankHeaderItemComponent.SortStatus?)
    }


    /**
     * Code of the sorted column; it is empty until setup or a header click sets it.
     */
    var sortType: String = ""
        private set


    /**
     * 根据列表数据显示或隐藏缺省页
     */
   private fun updateEmptyView() {
        // The empty view shows whenever rankList has no rows, including when rows arrived but no
        // headers were set.
        findViewById<EmptyViewComponent>(R.id.cpEmptyView).visibility = if (rankList.isNotEmpty()) View.GONE else View.VISIBLE
        findViewById<EmptyViewComponent>(R.id.cpEmptyView).setErrorTips("暂无数据")
    }


    /**
     * 增加一列表头
     */
    private fun addTabHeader(tabHeaderBean: SelfStockListTabHeaderBean) : SHSZRankHeaderItemComponent {
        // Each column is a new header item whose sort clicks are sent to onHeaderSortClicked.
        val tabItemComponent = SHSZRankHeaderItemComponent(context)

        tabItemComponent.setOnCallBack(object : SHSZRankHeaderItemComponent.OnSortClickListener {
            override fun onSortChanged(
                tabData: SelfStockListTabHeaderBean,
                sortStatus: SHSZRankHeaderItemComponent.SortStatus)
            {
                onHeaderSortClicked(tabData, sortStatus)
            }

        })

        // Support for sorting is set before the data, so the item starts in the correct mode.
        tabItemComponent.setSupportSort(sortEnabled)
        tabItemComponent.setTabHeaderData(tabHeaderBean)

        // 增加到一列表头中去

        findViewById<LinearLayout>(R.id.llTabHeaderContainer).addView(tabItemComponent, LinearLayout.LayoutParams(
                AutoSizeUtils.pt2px(context, 180F),
                ViewGroup.LayoutParams.MATCH_PARENT))
        // Returned so that rebuildTabHeaders can apply the saved direction to this column.
        return tabItemComponent
    }

}
