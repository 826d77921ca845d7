/*
 * Shows a daily stock ranking as a vertical list whose columns scroll sideways under a shared tab
 * header: header beans build one header item per column, and stock beans are sorted by the first
 * column in descending order, cut to maxRowCount and handed to DailyLongHuBangAdapter. Scrolling
 * the header is copied to every row holder, and horizontal drags or flings on the list are caught
 * by a GestureDetector and applied to the header, so the header drives all rows. Tapping a header
 * cycles its sort state and re-sorts stockList, while fullStockList keeps the first order for the
 * unsorted state. setTabHeaderDataList has to run before setStockList, because stock data without
 * headers is dropped.
 */
package com.quavivia.plhb.component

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
import com.quavivia.plhb.JPLLongHuBangCallBack
import com.quavivia.plhb.JPLLongHuBangCallBack.JPLPageEvent
import com.quavivia.plhb.LongHuBangConfig
import com.quavivia.plhb.adapter.DailyLongHuBangAdapter
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean
import com.quavivia.plhb.binding.DailyLonghubangStockListBinding
import com.quavivia.plhb.callback.ItemBinder
import com.quavivia.plhb.component.JPLDailyLongHuBangTabHeaderItemComponent.OnHeaderClickListener
import com.quavivia.plhb.component.JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.Collections
import kotlin.math.min

/**
 *@Describe 每日龙虎榜股票列表组件
 */
class JPLDailyLongHuBangStockListComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 绑定视图  */
    private val binding = DailyLonghubangStockListBinding.inflate(
        LayoutInflater.from(context), this, true)

    /** Tab数据源 */
    private var tabHeaderList: List<JPLStockListTabHeaderBean>? = null

    /** 原数据排序后列表 */
    private val stockList: MutableList<JPLBaseServiceBean.DailyLongHuBangBean> = ArrayList()

    /** 原数据列表 */
    private val fullStockList: MutableList<JPLBaseServiceBean.DailyLongHuBangBean> = ArrayList()

    /** 当前数据是否已被标记 */
    private var dirty = false

    /** 是否支持排序 */
    private var supportSort: Boolean = true

    /** 最少需要滑动的宽度（单位 px) */
    private var minScrollWidth = AutoSizeUtils.pt2px(context, 210f)

    /** 最大展示条数 */
    private var maxRowCount = 0

    /** 滑动最大距离 */
    private var scrollThreshold = 0

    /** 适配器 */
    private var adapter: DailyLongHuBangAdapter? = null

    /** 手势对象 */
    private var gestureDetector: GestureDetector? = null

    /** 最小滑动距离 */
    private var touchSlop = 0

    /** 所属页面 */
    private var pageEvent = JPLLongHuBangCallBack.JPLPageEvent.HOME

    /** 类型 */
    private var type: String = ""

    fun setPageEvent(pageEvent: JPLPageEvent){
        this.pageEvent = pageEvent
    }

    fun setType(type: String){
        this.type = type
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Header scroll offset past which the right arrow is hidden. With example widths of 1000
        // px for tabHeaderContainer and 400 px for headerContainer, and a minScrollWidth of 420
        // px, the threshold is 1000 - 400 - 105 = 495. It stays 0 or below until a measure pass
        // has run.
        scrollThreshold = binding.tabHeaderContainer.measuredWidth -
                binding.headerContainer.measuredWidth -
                minScrollWidth / 4
    }

    fun markDirty() {
        dirty = true
    }

    /**
     * Overrides View.isDirty, so anyone asking this view gets the flag instead. markDirty sets it
     * to true, and the next setStockList sets it back to false.
     */
    override fun isDirty(): Boolean {
        return dirty
    }

    fun setSupportSort(isSupportSort: Boolean) {
        supportSort = isSupportSort
    }

    /**
     * Kotlin runs this block after the property initializers written above it, so binding and
     * minScrollWidth already exist when initViews reaches into the layout.
     */
    init {
        initViews()
    }

    /**
     * 设置顶部数据
     */
    fun setTabHeaderDataList(headerListJPL: List<JPLStockListTabHeaderBean>?) {
        // The list is stored even when it is null or empty. A later setStockList then only
        // refreshes the empty view.
        tabHeaderList = headerListJPL
        if (headerListJPL == null || headerListJPL.isEmpty()) {
            setShowTabHeaderContainerView(false)
            return
        }
        // Clearing first lets repeated calls replace the columns instead of adding more.
        binding.tabHeaderContainer.removeAllViews()
        for (dataJPL in tabHeaderList!!) {
            addTabHeader(dataJPL)
        }
        setShowTabHeaderContainerView(true)
    }

    /**
     * 设置股票数据
     */
    fun setStockList(stockList: List<JPLBaseServiceBean.DailyLongHuBangBean>?) {
        // The flag is cleared even when the data is rejected below.
        dirty = false
        if (tabHeaderList == null || tabHeaderList!!.isEmpty()) {
            // Nothing is cleared on this early return, so the previous rows stay in stockList and
            // in the adapter.
            updateEmptyView()
            return
        }
        this.stockList.clear()
        fullStockList.clear()
        if (stockList != null) {
            val tabHeaderBean = tabHeaderList!![0]
            val sortStatus = SortStatus.DESC
            // Collections.sort reorders the caller's list in place, using the first column in
            // descending order.
            Collections.sort(stockList, StockComparator(tabHeaderBean, sortStatus))
            // 截取前maxRowCount项
            val rowCount = if (maxRowCount > 0) min(maxRowCount, stockList.size) else min(maxRowCount, stockList.size)
            val limitList = if (maxRowCount > 0) stockList.subList(0, rowCount) else stockList

            // Both lists get the same beans. Only stockList is re-sorted later, so fullStockList
            // keeps this first-column order for restoring the NORMAL state.
            this.stockList.addAll(limitList)
            fullStockList.addAll(limitList)
        }
        setStockListAdapter(this.stockList)
        // Every header goes back to NORMAL first. Then, when sorting is enabled and there are
        // rows, the first header shows DESC to match the order made above.
        resetSortStatus()
        if (supportSort) {
            if (this.stockList.isNotEmpty()) {
                setTabSortStatus(0, SortStatus.DESC)
            }
        }
        updateEmptyView()
    }

    fun hasStockData(): Boolean{
        return stockList.isNotEmpty()
    }

    fun setShowMaxRowCount(maxRowCount: Int) {
        this.maxRowCount = maxRowCount
    }

    fun setGapLineVisible(visible: Boolean) {
        // The gap line and the shadow are always shown or hidden together. The scroll listener
        // passes x > 0, so both appear once the header has left its start position.
        binding.gapLine.visibility = if (visible) VISIBLE else INVISIBLE
        binding.shadow.visibility = if (!visible) INVISIBLE else VISIBLE
    }

    private fun setShowTabHeaderContainerView(isShow: Boolean) {
        binding.tabHeaderParent.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // 初始化点击判断阈值
        initTouchSlop()
        // 设置滚动监听器
        initScrollListeners()
        // 初始化 RefreshLayout
        setRefreshEnable(false)
        // 初始化 RecyclerView
        initRecyclerView()
        // 设置空布局
        updateEmptyView()
    }



    /**
     * 初始化点击判断阈值
     */
    private fun initTouchSlop() {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        initGestureDetector()
    }

    /**
     * 设置滚动监听器
     */
    private fun initScrollListeners() {
        binding.scrollTabHeader.addScrollListener(object : JPBSyncHScrollView.OnSyncScrollChangedListener {
            override fun onScrollChanged(view: JPBSyncHScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
                // Each row holder known to the adapter is moved to the header's new x, which keeps
                // all columns lined up with the header.
                adapter?.let {
                    if (it.itemHolders != null) {
                        for (holder in it.itemHolders) {
                            holder.binding.component.scrollContentTo(x)
                        }
                    }
                }
                setGapLineVisible(x > 0)
                // Before the first measure the threshold is not positive, so the arrow keeps
                // whatever visibility it already had.
                if (scrollThreshold > 0) {
                    if (x > scrollThreshold) {
                        binding.rightMoreArrow.visibility = GONE
                    } else {
                        binding.rightMoreArrow.visibility = VISIBLE
                    }
                }
            }
        })
        // Returning false lets the scroll view handle the touch itself. The listener only adds a
        // reset on each ACTION_DOWN.
        binding.scrollTabHeader.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> resetHeaderScroll()
                MotionEvent.ACTION_MOVE -> {
                }
            }
            false
        }
        // The divider and the header stay hidden until setTabHeaderDataList supplies columns.
        setGapLineVisible(false)
        setShowTabHeaderContainerView(false)
    }

    /**
     * 设置上拉下拉样式
     */
    private fun setRefreshEnable(isRefreshEnable: Boolean) {
        // Pull-to-refresh is always off whatever the argument is. Only load-more follows
        // isRefreshEnable.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(isRefreshEnable)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableOverScrollBounce(false)
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        binding.stockList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false)
        // Nested scrolling is turned off on the list.
        binding.stockList.isNestedScrollingEnabled = false
        binding.stockList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                // When the detector reports true (a horizontal scroll, a tap on a row or a
                // horizontal fling), the RecyclerView sends the rest of the gesture to
                // onTouchEvent below instead of scrolling vertically.
                return gestureDetector!!.onTouchEvent(event)
            }
            /**
             * RecyclerView 内发生的触摸事件交由手势对象处理
             */
            override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
                when(event.actionMasked) {
                    // Each finished gesture sends one tracking entity, with an id chosen by the
                    // page. Other pages send nothing.
                    MotionEvent.ACTION_UP -> {
                        when(pageEvent){
                            JPLPageEvent.HOME -> LongHuBangConfig.trackListener?.invoke(
                                JPLTrackEntity(1003, "滑动模块")
                            )
                            JPLPageEvent.DETAIL -> LongHuBangConfig.trackListener?.invoke(
                                    JPLTrackEntity(1301, "滑动模块")
                                )
                            else -> {}
                        }

                    }
                }
                gestureDetector!!.onTouchEvent(event)
            }
        })
    }

    /**
     * 初始化手势对象
     */
    private fun initGestureDetector() {
        gestureDetector = GestureDetector(context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(event: MotionEvent): Boolean {
                    // Any new touch on the list first calls resetHeaderScroll.
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        resetHeaderScroll()
                    }
                    return super.onDown(event)
                }

                override fun onScroll(
                        downEvent: MotionEvent, moveEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                    // The distances are measured from the down event, not from the last move. For
                    // example, a down at (100, 50) and a move at (60, 55) give 40 against 5, so if
                    // 40 is above touchSlop the header is scrolled by this step's distanceX.
                    val xDistance = downEvent.x - moveEvent.x
                    val yDistance = downEvent.y - moveEvent.y
                    return if (Math.abs(xDistance) > Math.abs(yDistance) && Math.abs(xDistance) > touchSlop) {
                        // Asks the parents of this view not to intercept while the drag is
                        // horizontal. A vertical drag gives that control back.
                        requestDisallowInterceptTouchEvent(true)
                        binding.scrollTabHeader.scrollBy(distanceX.toInt(), 0)
                        true
                    } else {
                        requestDisallowInterceptTouchEvent(false)
                        super.onScroll(downEvent, moveEvent, distanceX, distanceY)
                    }
                }

                override fun onSingleTapUp(event: MotionEvent): Boolean {
                    // 找到点击项
                    val childView = binding.stockList.findChildViewUnder(event.x, event.y) ?: return true
                    val holder = binding.stockList.getChildViewHolder(childView)
                    // 触发点击事件
                    return if (holder != null && holder is DailyLongHuBangAdapter.ItemViewHolder) {
                        holder.onItemClick()
                        true
                    } else {
                        super.onSingleTapUp(event)
                    }
                }

                override fun onFling(
                        downEvent: MotionEvent, moveEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    val xDistance = downEvent.x - moveEvent.x
                    val yDistance = downEvent.y - moveEvent.y
                    // A mostly horizontal fling is always consumed. It is passed to the header
                    // with the opposite sign only when it moved further than touchSlop.
                    if (Math.abs(xDistance) > Math.abs(yDistance)) {
                        if (Math.abs(xDistance) > touchSlop) {
                            binding.scrollTabHeader.fling(-velocityX.toInt())
                        }
                        return true
                    }
                    return super.onFling(downEvent, moveEvent, velocityX, velocityY)
                }
            })
    }

    /**
     * TabHeader 回到初始位置
     */
    private fun resetHeaderScroll() {
        // Passes 0 to the header and to the content of every current row holder, each time a touch
        // starts on the header or on the list.
        binding.scrollTabHeader.fling(0)
        adapter?.let {
            val holders = it.itemHolders
            for (i in holders.indices) {
                holders[i].binding.component.flingContent(0)
            }
        }
    }

    /**
     * 设置 StockList 的 Adapter
     */
    private fun setStockListAdapter(dataList: List<JPLBaseServiceBean.DailyLongHuBangBean>) {
        if (adapter == null) {
            // The binder runs on a row click. It reads pageEvent and type at click time, so values
            // set after the adapter was built still reach the callback.
            adapter = DailyLongHuBangAdapter(
                context,
                object : ItemBinder<JPLBaseServiceBean.DailyLongHuBangBean> {
                    override fun bind(itemData: JPLBaseServiceBean.DailyLongHuBangBean, position: Int) {
                        CallBackHolder.getCallBack()?.onDailyItemClick(context, pageEvent, type, itemData, position)
                    }
                })
            // Rows report their own horizontal scroll here, and the header follows. The header
            // listener above then moves every row again.
            adapter!!.scrollCallBack = object : JPBSyncHScrollView.OnSyncScrollChangedListener.OnScrollXCallBack {
                override fun onScrollX(x: Int) {
                    if (binding.scrollTabHeader != null) {
                        binding.scrollTabHeader.scrollTo(x, 0)
                    }
                }
            }
            // Lets the adapter read the header's current scrollX.
            adapter!!.positionProvider = object : DailyLongHuBangAdapter.PositionProvider {
                override fun getPosition(): Int {
                    return binding.scrollTabHeader.scrollX
                }
            }
            adapter!!.headers = tabHeaderList
            adapter!!.dataList = dataList
            binding.stockList.adapter = adapter
        } else {
            // The adapter keeps the list object it is given, so re-sorting stockList in place and
            // calling this again refreshes the rows.
            adapter!!.dataList = dataList
            adapter!!.headers = tabHeaderList
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 重置排序状态为默认值
     */
    fun resetSortStatus() {
        // Each child is cast to the header item type. addTabHeader is the only place in this class
        // that adds children.
        if (binding.tabHeaderContainer.childCount > 0) {
            val childCount = binding.tabHeaderContainer.childCount
            for (i in 0 until childCount) {
                val tabItem = binding.tabHeaderContainer.getChildAt(i) as JPLDailyLongHuBangTabHeaderItemComponent
                tabItem.setSortStatus(SortStatus.NORMAL)
            }
        }
    }

    private fun indexOfTab(bean: JPLStockListTabHeaderBean): Int {
        tabHeaderList?.let {
            val iterator = it.iterator()
            var index = 0
            while (iterator.hasNext()) {
                // TextUtils.equals treats two null codes as equal. When no code matches, or there
                // are no headers, index 0 is returned.
                if (TextUtils.equals(iterator.next().code, bean.code)) {
                    return index
                }
                ++index
            }
        }
        return 0
    }

    /**
     * 设置头部排序状态
     */
    private fun setTabSortStatus(positon: Int, sortStatus: SortStatus) {
        // Positions past the last header are ignored.
        if (positon < binding.tabHeaderContainer.childCount) {
            (binding.tabHeaderContainer.getChildAt(positon) as JPLDailyLongHuBangTabHeaderItemComponent).setSortStatus(sortStatus)
        }
    }

    class StockComparator //添加构造函数,便是对属性进行排序
    constructor(
            var headerBeanJPL: JPLStockListTabHeaderBean, var sortStatus: SortStatus) : Comparator<JPLBaseServiceBean.DailyLongHuBangBean> {
        // The direction is read once, when the comparator is built. Any status other than DESC
        // sorts ascending.
        private var descending = sortStatus === SortStatus.DESC
        override fun compare(o1: JPLBaseServiceBean.DailyLongHuBangBean, o2: JPLBaseServiceBean.DailyLongHuBangBean): Int {
            return compareBeans(o1, o2)
        }

        fun compareBeans(o1: JPLBaseServiceBean.DailyLongHuBangBean, o2: JPLBaseServiceBean.DailyLongHuBangBean): Int {
            // Each column code maps to one numeric field of the bean. DESC compares o2 to o1, so
            // larger values come first.
            when (headerBeanJPL.code) {
                "1" -> return if (descending) o2.upDown.compareTo(o1.upDown) else o1.upDown.compareTo(o2.upDown)
                "2" -> return if (descending) o2.netBuy.compareTo(o1.netBuy) else o1.netBuy.compareTo(o2.netBuy)
                "4" -> return if (descending) o2.totalBuySum.compareTo(o1.totalBuySum) else o1.totalBuySum.compareTo(o2.totalBuySum)
                "5" -> return if (descending) o2.buyRatio.compareTo(o1.buyRatio) else o1.buyRatio.compareTo(o2.buyRatio)
                "6" -> return if (descending) o2.totalSaleSum.compareTo(o1.totalSaleSum) else o1.totalSaleSum.compareTo(o2.totalSaleSum)
                "7" -> return if (descending) o2.salRatio.compareTo(o1.salRatio) else o1.salRatio.compareTo(o2.salRatio)
            }
            // Unknown codes rank every pair as equal. Collections.sort is stable, so the list
            // keeps its current order.
            return 0
        }

    }

    private fun addTabHeader(bean: JPLStockListTabHeaderBean) {
        val tabHeaderItem: JPLDailyLongHuBangTabHeaderItemComponent = JPLDailyLongHuBangTabHeaderItemComponent(context)
        // A header click reaches toggleSort, which sets the sort state of all headers.
        tabHeaderItem.setOnCallBack(object : OnHeaderClickListener {
            override fun onHeaderClick(beanJPL: JPLStockListTabHeaderBean, sortStatus: SortStatus) {
                toggleSort(beanJPL, sortStatus)
            }
        })
        tabHeaderItem.setSupportSort(supportSort)
        tabHeaderItem.setTabHeaderData(bean)
        binding.tabHeaderContainer.addView(tabHeaderItem)
    }

    /**
     * The status passed in is the one the header reports. NORMAL leads to DESC, DESC to ASC, and
     * ASC or anything else to NORMAL.
     */
    private fun toggleSort(bean: JPLStockListTabHeaderBean?, sortStatus: SortStatus?) {
        if(bean == null || sortStatus == null) return
        // Column code 3 never triggers sorting, so clicks on it change nothing.
        if (bean.code == "3") {
            return
        }
        // With no rows, clicks leave the header states and the list unchanged.
        if (stockList.isNotEmpty()) {
            resetSortStatus()
            val positon = indexOfTab(bean)
            var status = SortStatus.NORMAL
            if (sortStatus === SortStatus.NORMAL) {
                status = SortStatus.DESC
            } else if (sortStatus === SortStatus.DESC) {
                status = SortStatus.ASC
            }
            // Only the clicked header shows the new state, because resetSortStatus has set all the
            // others to NORMAL.
            setTabSortStatus(positon, status)
            // DESC and ASC re-sort stockList in place. NORMAL shows fullStockList, whose order is
            // still the one set in setStockList.
            if (status === SortStatus.DESC || status === SortStatus.ASC) {
                Collections.sort(stockList, StockComparator(bean, status))
                setStockListAdapter(stockList)
            } else {
                setStockListAdapter(fullStockList)
            }
            // A successful sort change sends a tracking entity whose id depends on the page, as in
            // the list touch handler.
            when(pageEvent){
                JPLPageEvent.HOME -> LongHuBangConfig.trackListener?.invoke(
                    JPLTrackEntity(1003,"切换排行")
                )
                JPLPageEvent.DETAIL -> LongHuBangConfig.trackListener?.invoke(
                    JPLTrackEntity(1301,"切换排行"))
                else -> {}
            }

        }
    }

    private fun updateEmptyView() {
        // The check reads stockList rather than the adapter, so when setStockList returns early it
        // uses whatever rows were kept.
        binding.emptyView.visibility = if (stockList.isNotEmpty()) GONE else VISIBLE
    }

}
