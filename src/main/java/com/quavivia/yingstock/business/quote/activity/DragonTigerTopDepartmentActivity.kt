/*
 * Shows the stocks that one trading department put on the list, with a header row that can be
 * scrolled sideways and sorted. The start helper passes the department name, code and time as
 * extras, which are read before requestData asks StockPresenter for the rows. Rows come back
 * through showHomeResult into stockList and on to DepartmentStockAdapter. The header's horizontal
 * scroll view acts as the single scroll position: gestures on the list move it, and its scroll
 * listener copies the offset to every row. Tapping a header advances its sort status and shows a
 * sorted copy of stockList.
 */
package com.quavivia.yingstock.business.quote.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.HomeContract
import com.quavivia.yingstock.business.quote.presenter.StockPresenter
import com.quavivia.yingstock.business.quote.adapter.DepartmentStockAdapter
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDepartmentStock
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.component.DepartmentStockListTabHeaderComponent
import com.quavivia.yingstock.xigua.component.selfstock.ISelfStockListTabHeaderItemContract
import com.quavivia.yingstock.xigua.component.selfstock.SelfStockListAdapter
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents
import com.lib.mvvm.base.MvvmConfig
import com.lib.mvvm.cache.StatusBarHelper
import com.lib.mvvm.util.Logger
import com.libs.core.common.base.BaseRxActivity
import java.util.ArrayList
import kotlin.math.abs

/**
 * 龙虎榜-某交易营业部的上榜统计
 */
class DragonTigerTopDepartmentActivity : BaseRxActivity<StockPresenter>(),
    HomeContract.HomeView {

    private var departmentName: String = ""
    private var departmentCode: String = ""
    /**
     * Stays 0 when the extra is missing, because getLongExtra falls back to 0L.
     */
    private var departmentTime: Long = 0
    /**
     * The list exactly as the presenter delivered it. Sorting works on copies, so this keeps the
     * received order, and the NORMAL status depends on that order to restore the unsorted view.
     */
    private var stockList: MutableList<DragonTigerTopDepartmentStock>? = null
    /**
     * Stays -1 until setupViews reads the scaled touch slop. Every horizontal-gesture check in the
     * touch code compares against this value.
     */
    private var touchSlop = -1
    /**
     * The same list is given to the header component and the adapter. findHeaderIndex also
     * searches it, so the order of headers here sets the column indexes.
     */
    private val tabHeaders: MutableList<SelfStockListTabHeaderBean> = ArrayList()

    private lateinit var adapter: DepartmentStockAdapter
    private lateinit var gestureDetector: GestureDetector
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * The x of the last ACTION_DOWN seen by the RecyclerView's intercept hook. Later MOVE events
     * measure their horizontal distance from it.
     */
    private var startX: Float = 0F

    /**
     * Each access runs findViewById again, because these are getters and not cached fields.
     */
    private val back_tv get() = findViewById<View>(R.id.back_tv)
    private val cp_tab_header get() = findViewById<DepartmentStockListTabHeaderComponent>(R.id.cp_tab_header)
    private val rv_self_stock_list get() = findViewById<RecyclerView>(R.id.rv_self_stock_list)


    /**
     * This comparator and the eleven that follow cast both arguments to
     * DragonTigerTopDepartmentStock and order them with compareValues on a single field. Each Desc
     * variant only swaps a and b.
     */
    private class UpDownDescComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((b as DragonTigerTopDepartmentStock).UpDown, (a as DragonTigerTopDepartmentStock).UpDown)
        }
    }

    private class UpDownAscComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((a as DragonTigerTopDepartmentStock).UpDown, (b as DragonTigerTopDepartmentStock).UpDown)
        }
    }

    private class ClosePriceDescComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((b as DragonTigerTopDepartmentStock).ClosePrice, (a as DragonTigerTopDepartmentStock).ClosePrice)
        }
    }

    private class ClosePriceAscComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((a as DragonTigerTopDepartmentStock).ClosePrice, (b as DragonTigerTopDepartmentStock).ClosePrice)
        }
    }

    private class TradeDayDescComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((b as DragonTigerTopDepartmentStock).TradeDay, (a as DragonTigerTopDepartmentStock).TradeDay)
        }
    }

    private class TradeDayAscComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((a as DragonTigerTopDepartmentStock).TradeDay, (b as DragonTigerTopDepartmentStock).TradeDay)
        }
    }

    /**
     * Orders rows by net amount, BuySum minus SaleSum. For example, a row with BuySum 500 and
     * SaleSum 200 gives 300, and a row with 100 and 400 gives -300, so the descending order puts
     * the 300 row first.
     */
    private class NetBuySaleDescComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues(
                (b as DragonTigerTopDepartmentStock).BuySum - b.SaleSum,
                (a as DragonTigerTopDepartmentStock).BuySum - a.SaleSum
            )
        }
    }

    private class NetBuySaleAscComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues(
                (a as DragonTigerTopDepartmentStock).BuySum - a.SaleSum,
                (b as DragonTigerTopDepartmentStock).BuySum - b.SaleSum
            )
        }
    }

    private class BuySumDescComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((b as DragonTigerTopDepartmentStock).BuySum, (a as DragonTigerTopDepartmentStock).BuySum)
        }
    }

    private class BuySumAscComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((a as DragonTigerTopDepartmentStock).BuySum, (b as DragonTigerTopDepartmentStock).BuySum)
        }
    }

    private class SaleSumDescComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((b as DragonTigerTopDepartmentStock).SaleSum, (a as DragonTigerTopDepartmentStock).SaleSum)
        }
    }

    private class SaleSumAscComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((a as DragonTigerTopDepartmentStock).SaleSum, (b as DragonTigerTopDepartmentStock).SaleSum)
        }
    }


    companion object {

        /**
         * 跳转到当前页
         * @param context
         * @param departmentName 营业部名称
         * @param departmentCode 营业部code
         * @param departmentTime 时间
         */
        @JvmStatic
        fun start(context: Context, departmentName: String, departmentCode: String, departmentTime:Long) {
            // These extra keys must match the keys readIntentExtras reads; a mismatch leaves the
            // fields at their defaults.
            val intent = Intent(context, DragonTigerTopDepartmentActivity::class.java)
            intent.putExtra("departmentName", departmentName)
            intent.putExtra("departmentCode", departmentCode)
            intent.putExtra("departmentTime", departmentTime)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The decor flags and the transparent status bar are set before super.onCreate runs the
        // base activity's setup. setupVirtualStatusBar later fills the space under the bar with a
        // view of matching height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 内容延伸到状态栏下方，状态栏透明
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
    }

    override fun initLayout(): Int {
        return R.layout.activity_dragon_tiger_top_department
    }

    override fun initPresenter() {
        mPresenter = StockPresenter(this)
    }

    override fun initViewData(savedInstanceState: Bundle?) {

        // The order matters. setupViews creates the adapter that data callbacks write into, and
        // readIntentExtras must fill departmentCode and departmentTime before requestData sends
        // them.
        setupViews()

        readIntentExtras()

        requestData()
    }

    /**
     * Copies the three extras into fields and shows the department name in the title view.
     */
    private fun readIntentExtras() {
        departmentName = intent.getStringExtra("departmentName")
        departmentCode = intent.getStringExtra("departmentCode")
        departmentTime = intent.getLongExtra("departmentTime",0L)

        val stockName: TextView = findViewById(R.id.tv_department_name)
        stockName.text = departmentName

    }

    /**
     * Builds the header before the RecyclerView. The RecyclerView passes tabHeaders to the
     * adapter, so the list must already hold its entries.
     */
    private fun setupViews() {
        StatusBarHelper.setStatusBarMode(this, true)
        setupVirtualStatusBar()
        setupTabHeader()
        setupRecyclerView()
        setupBackButton()
        val viewConfiguration = ViewConfiguration.get(mContext)
        touchSlop = viewConfiguration.scaledTouchSlop
    }

    /**
     * Builds six columns, each with a display title and a code. sortStockList switches on these
     * codes, so a new column needs a matching branch there.
     */
    private fun setupTabHeader() {
        tabHeaders.clear()
        tabHeaders.add(SelfStockListTabHeaderBean().apply {
            title = "上榜日期"
            code = "sbrq"
        })
        tabHeaders.add(SelfStockListTabHeaderBean().apply {
            title = "涨跌幅"
            code = "zdf"
        })
        tabHeaders.add(SelfStockListTabHeaderBean().apply {
            title = "收盘价"
            code = "spj"
        })
        tabHeaders.add(SelfStockListTabHeaderBean().apply {
            title = "净买卖"
            code = "jmm"
        })
        tabHeaders.add(SelfStockListTabHeaderBean().apply {
            title = "买入额"
            code = "mre"
        })
        tabHeaders.add(SelfStockListTabHeaderBean().apply {
            title = "卖出额"
            code = "mce"
        })

        // Header taps are sent to handleHeaderSort. The other two callbacks are left empty, so
        // they do nothing on this page.
        cp_tab_header.setCallBack(object : ISelfStockListTabHeaderItemContract.OnItemActionListener {

            override fun onClick(
                tabData: SelfStockListTabHeaderBean,
                targetSortStatus: ISelfStockListTabHeaderItemContract.SortStatus
            ) {
                handleHeaderSort(tabData, targetSortStatus)
            }

            override fun onRestoreUnSortList() {

            }

            override fun onShowBianJiPage() {

            }

        })

        // Whenever the header scrolls, every row view held by the adapter is moved to the same x
        // offset. This keeps all columns lined up with the header.
        cp_tab_header.syncHorizontalScrollView.addScrollListener(object : OnSyncScrollChangedListener {
            override fun onScrollChanged(who: SyncHScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {
                adapter?.let {
                    adapter.viewHolders?.forEach {
                        val itemComponent = it.itemComponent
                        itemComponent.syncHScrollView.scrollTo(l, 0)
                    }
                }

                // The header icon shows only once the header has been scrolled away from its left
                // edge (l > 0).
                cp_tab_header.setHeaderIconVisible(l > 0)
            }

        })

        // Any touch-down on the header halts ongoing flings in the header and the rows. It returns
        // false, so the scroll view still handles the touch itself.
        cp_tab_header.syncHorizontalScrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        stopScrolling()
                    }
                    MotionEvent.ACTION_MOVE -> {
                    }
                    MotionEvent.ACTION_UP -> {
                    }
                }
                return false
            }
        })

        cp_tab_header.setTitleHead("上榜股票")
        cp_tab_header.setData(tabHeaders)

        // The first column (index 0) is shown as descending at start. This only changes the
        // header's display; the rows keep the order in which they arrive.
        cp_tab_header.setCurrentSelectedSortStatus(0, ISelfStockListTabHeaderItemContract.SortStatus.DESC)

    }

    private fun setupRecyclerView() {

        // Turns touches on the list into horizontal scrolls of the header, or into taps on rows.
        // Vertical motion is left to the RecyclerView.
        gestureDetector = GestureDetector(mContext,
            object : GestureDetector.SimpleOnGestureListener() {

                // A new touch stops any fling still running, the same as a touch-down on the
                // header.
                override fun onDown(e: MotionEvent?): Boolean {
                    when (e?.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            stopScrolling()
                        }
                        MotionEvent.ACTION_MOVE -> {
                        }
                        MotionEvent.ACTION_UP -> {
                        }
                    }
                    return super.onDown(e)
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    if (e1 != null && e2 != null) {
                        val deltaX = e1.x - e2.x
                        val deltaY = e1.y - e2.y
                        // A scroll counts as horizontal only if the total x travel since the down
                        // event is larger than both the y travel and touchSlop. For example, with
                        // touchSlop 16, a drag from (300,100) to (260,105) gives deltaX 40 and
                        // deltaY -5, so the header scrolls by distanceX. The header's scroll
                        // listener then moves the rows.
                        if (abs(deltaX) > abs(deltaY) && abs(deltaX) > touchSlop.toFloat()) {
                            if (cp_tab_header != null) cp_tab_header.syncHorizontalScrollView.scrollBy(
                                distanceX.toInt(),
                                0
                            )
                            return true
                        }
                        return super.onScroll(e1, e2, distanceX, distanceY)
                    }
                    return false
                }

                // Finds the row under the tap and opens its contract through showContract. A tap
                // on empty space returns true, so it is consumed. A null event is treated as a tap
                // at (0,0).
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    if (rv_self_stock_list != null) {
                        val view = rv_self_stock_list.findChildViewUnder(
                            e?.getX() ?: 0f,
                            e?.getY() ?: 0f
                        ) ?: return true

                        val vh = rv_self_stock_list.getChildViewHolder(view)
                        if (vh is DepartmentStockAdapter.DepartmentStockViewHolder) {
                            vh.showContract()
                            return true
                        }
                    }
                    return super.onSingleTapUp(e)
                }

                // A fling that is mostly horizontal is always consumed. It flings the header only
                // past touchSlop, with velocity negated: a leftward swipe has negative velocityX
                // but must raise scrollX.
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    if (e1 != null && e2 != null) {
                        val deltaX = e1.x - e2.x
                        val deltaY = e1.y - e2.y
                        if (abs(deltaX) > abs(deltaY)) {
                            if (abs(deltaX) > touchSlop.toFloat()) {
                                if (cp_tab_header != null) cp_tab_header.syncHorizontalScrollView.fling(
                                    -velocityX.toInt()
                                )
                            }
                            return true
                        }
                        return super.onFling(e1, e2, velocityX, velocityY)
                    }
                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            })


        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        rv_self_stock_list.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rv_self_stock_list.isNestedScrollingEnabled = false

        // Puts every RecyclerView touch through gestureDetector. Intercepting when the detector
        // consumes an event sends the rest of the gesture to onTouchEvent, away from the child
        // views.
        rv_self_stock_list.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                    }
                    MotionEvent.ACTION_MOVE -> {
                    }
                    MotionEvent.ACTION_UP -> {

                    }
                }
                gestureDetector.onTouchEvent(e)
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val offsetX = abs(e.x - startX)
                        Logger.debug("huadong", "endX=${e.x},startX=${startX}")
                        // Once the finger has moved more than touchSlop sideways, parents are
                        // asked not to take the gesture, so they cannot turn it into their own
                        // scroll.
                        if (offsetX > touchSlop) rv.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP -> {
                    }
                }
                return gestureDetector.onTouchEvent(e)
            }

        })

        // Clicking a contract opens DragonTigerTopStockActivity for it. When a row scrolls itself,
        // the header is moved to that offset, and the header's listener then brings the other rows
        // along.
        adapter = DepartmentStockAdapter(mContext)
        adapter.setFilterKey("上榜股票")
        adapter.setSelfStockCallback(object : SelfStockListAdapter.ContractClickListener {
            override fun onContractClick(v: ContractVo) {
                DragonTigerTopStockActivity.start(mContext,v)
            }
        })
        adapter.setScrollXCallBack(object : OnSyncScrollChangedListener.OnScrollXCallBack {
            override fun onScrollX(scrollX: Int) {
                if (cp_tab_header != null) cp_tab_header.syncHorizontalScrollView.scrollTo(
                    scrollX,
                    0
                )
            }
        })
        // Lets the adapter read the header's current offset, falling back to 0 when the header or
        // its scroll view is missing.
        adapter.setScrollSource(object : DepartmentStockEvents.ScrollXProvider {
            override fun getScrollX(): Int {
                return if (cp_tab_header != null && cp_tab_header.syncHorizontalScrollView != null) {
                    cp_tab_header.syncHorizontalScrollView.scrollX
                } else 0
            }
        })
        // Starts with an empty list, so the adapter holds data before the first presenter result
        // arrives.
        adapter.setDepartmentStocks(ArrayList())
        adapter.setTabHeaders(tabHeaders)
        rv_self_stock_list.adapter = adapter
    }

    /**
     * fling(0) stops any momentum scroll in the header and in every row view the adapter holds.
     */
    private fun stopScrolling() {
        if (cp_tab_header != null) cp_tab_header.syncHorizontalScrollView.fling(0)

        adapter?.viewHolders?.forEach {
            val itemComponent = it.itemComponent
            itemComponent.syncHScrollView.fling(0)
        }
    }


    private fun setupBackButton() {
        back_tv.setOnClickListener {
            finish()
        }
    }

    /**
     * Does nothing if either argument is null. Otherwise it clears every header's status and moves
     * the tapped column one step along the cycle NORMAL to DESC to ASC and back to NORMAL. The new
     * status is marked on that column and then applied to the rows.
     */
    private fun handleHeaderSort(
        tabData: SelfStockListTabHeaderBean?,
        targetSortStatus: ISelfStockListTabHeaderItemContract.SortStatus?
    ) {
            if (tabData == null || targetSortStatus == null) return

            cp_tab_header.onResetSortStatus()

            val index = findHeaderIndex(tabData)

            var sortStatus = when (targetSortStatus) {

                ISelfStockListTabHeaderItemContract.SortStatus.NORMAL -> {
                    ISelfStockListTabHeaderItemContract.SortStatus.DESC
                }
                ISelfStockListTabHeaderItemContract.SortStatus.DESC -> {
                    ISelfStockListTabHeaderItemContract.SortStatus.ASC
                }
                else -> {// ASC
                    ISelfStockListTabHeaderItemContract.SortStatus.NORMAL
                }
            }

            // If the tapped header's code is not found, findHeaderIndex returns 0 and the first
            // column gets the mark.
            cp_tab_header.setCurrentSelectedSortStatus(index, sortStatus)

            sortStockList(sortStatus, tabData)
    }

    /**
     * A null or empty stockList is passed to the adapter unchanged. Otherwise the rows are copied
     * and sorted by the column's field, and the copy is shown. NORMAL leaves the copy in the
     * received order, which restores the unsorted view.
     */
    private fun sortStockList(
        sortStatus: ISelfStockListTabHeaderItemContract.SortStatus,
        tabData: SelfStockListTabHeaderBean
    ) {
        if (stockList.isNullOrEmpty()) {
            adapter.setDepartmentStocks(stockList)
            adapter.notifyDataSetChanged()
            return
        }
        //复制一份列表再排序，原始数据保持不变
        val newStockList = ArrayList<DragonTigerTopDepartmentStock>(stockList)

        // The last branch catches every code not listed above, so "mce" and any unknown code sort
        // by SaleSum.
        when (tabData.code) {
            "sbrq" -> when (sortStatus) {
                ISelfStockListTabHeaderItemContract.SortStatus.DESC -> {
                    // The size > 1 checks skip sorting when there is a single row, since nothing
                    // can change.
                    if (newStockList.size > 1) newStockList.sortWith(TradeDayDescComparator())
                }
                ISelfStockListTabHeaderItemContract.SortStatus.ASC -> {
                    if (newStockList.size > 1) newStockList.sortWith(TradeDayAscComparator())
                }
                else -> {
                }
            }
            "zdf" -> when (sortStatus) {
                ISelfStockListTabHeaderItemContract.SortStatus.DESC -> {
                    if (newStockList.size > 1) newStockList.sortWith(UpDownDescComparator())
                }
                ISelfStockListTabHeaderItemContract.SortStatus.ASC -> {
                    if (newStockList.size > 1) newStockList.sortWith(UpDownAscComparator())
                }
                else -> {
                }
            }
            "spj" -> when (sortStatus) {
                ISelfStockListTabHeaderItemContract.SortStatus.DESC -> {
                    if (newStockList.size > 1) newStockList.sortWith(ClosePriceDescComparator())
                }
                ISelfStockListTabHeaderItemContract.SortStatus.ASC -> {
                    if (newStockList.size > 1) newStockList.sortWith(ClosePriceAscComparator())
                }
                else -> {
                }
            }
            "jmm" -> when (sortStatus) {
                ISelfStockListTabHeaderItemContract.SortStatus.DESC -> {
                    if (newStockList.size > 1) newStockList.sortWith(NetBuySaleDescComparator())
                }
                ISelfStockListTabHeaderItemContract.SortStatus.ASC -> {
                    if (newStockList.size > 1) newStockList.sortWith(NetBuySaleAscComparator())
                }
                else -> {
                }
            }
            "mre" -> when (sortStatus) {
                ISelfStockListTabHeaderItemContract.SortStatus.DESC -> {
                    if (newStockList.size > 1) newStockList.sortWith(BuySumDescComparator())
                }
                ISelfStockListTabHeaderItemContract.SortStatus.ASC -> {
                    if (newStockList.size > 1) newStockList.sortWith(BuySumAscComparator())
                }
                else -> {
                }
            }
            else -> when (sortStatus) {
                ISelfStockListTabHeaderItemContract.SortStatus.DESC -> {
                    if (newStockList.size > 1) newStockList.sortWith(SaleSumDescComparator())
                }
                ISelfStockListTabHeaderItemContract.SortStatus.ASC -> {
                    if (newStockList.size > 1) newStockList.sortWith(SaleSumAscComparator())
                }
                else -> {
                }
            }
        }

        adapter.setDepartmentStocks(newStockList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the position of the first header whose code equals tabData.code, or 0 when none
     * matches.
     */
    private fun findHeaderIndex(tabData: SelfStockListTabHeaderBean): Int {
        var index = 0
        for (i in 0 until tabHeaders.size) {
            val header = tabHeaders[i]
            if (TextUtils.equals(header.code, tabData.code)) {
                index = i
                break
            }
        }
        return index
    }


    /**
     * Sizes the placeholder view to the status-bar height reported by StatusBarHelper. The cast
     * means its parent must be a LinearLayout.
     */
    private fun setupVirtualStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.fetchStatusBarHeight(this, object : StatusBarHelper.HeightListener {
                override fun setHeight(height: Int) {
                    val statusView: View = findViewById(R.id.virtual_status_bar)
                    val linearParams = statusView.layoutParams as LinearLayout.LayoutParams
                    linearParams.height = height
                    statusView.layoutParams = linearParams
                }
            })
        }
    }

    //请求排行榜数据
    private fun requestData() {
        // Sends the department code and time read from the intent; the reply comes back through
        // showHomeResult.
        mPresenter.loadDragonTigerDepartmentStocks(MvvmConfig.getInstance().tag, departmentCode, departmentTime, 100)
    }

    /**
     * Only result code 104 is handled; every other code is ignored.
     */
    override fun showHomeResult(how: Int, vararg args: Any?) {
        when (how) {
            104 -> {
                handleDataUpdate(args)
            }
        }
    }

    /**
     * Ignores calls that have no first argument or a null one. The new rows are shown as received,
     * without the column sort currently marked in the header.
     */
    private fun handleDataUpdate(args: Array<out Any?>?) {
            if (args != null && args.isNotEmpty() && args[0] != null) {
                val data = args[0]
                // If the first argument is not a list, the safe cast gives null, and the adapter
                // is then given null.
                stockList = data as? MutableList<DragonTigerTopDepartmentStock>
                adapter.setDepartmentStocks(stockList)
                adapter.notifyDataSetChanged()
            }
    }

}
