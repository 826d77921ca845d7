/*
 * Shows a ranked list of rising stocks in a RecyclerView and lets the percent header cycle the
 * list order by each row's day value. Data arrives through onQuoteEvent code 94, which stores it
 * in details, passes it to the adapter and applies one sort step. Each time the visible rows may
 * change (first layout, scroll stop, new data, re-sort), refreshVisibleStocks reads the visible
 * positions, looks them up in details and gives their contracts to the presenter to subscribe.
 * Quote updates only redraw the adapter. initData reads the view and must load the arrows before
 * resetArrow and initListener dereference defaultArrow.
 */
package com.quavivia.yingstock.xigua.quote

import android.view.View
import android.widget.ImageView

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.vo.TodayRiseFallData
import com.quavivia.yingstock.common.utils.SortUtils
import com.quavivia.yingstock.xigua.quote.adapter.TodayRiseOnAdapter
import com.libs.core.common.base.BaseRxFragment
import com.libs.core.common.utils.ListUtils
import quote.DynaOuterClass

/**
 *  行情-个股异动
 */
class ConsecutiveLimitUpFragment : BaseRxFragment<MasterPresenter>(), QuoteConstants.QuoteEventListener {

    private var defaultArrow: Drawable? = null
    private var upArrow: Drawable? = null
    private var downArrow: Drawable? = null
    /**
     * sortColumn and sortMode form the header state that sortByColumn advances, with sortMode
     * cycling through SORT_NONE, SORT_ASC and SORT_DESC.
     */
    private var sortColumn = 0
    private var sortMode = 0
    private val SORT_NONE = 0
    private val SORT_ASC = 1
    private val SORT_DESC = 2
    private val NO_COLUMN = 0
    private val PERCENT_COLUMN = 2
    private val OTHER_COLUMN = 1

    /**
     * Type string from the latest data set, passed back to the adapter on every re-sort.
     */
    private var sortType: String = "UP"
    /**
     * True while details holds the SORT_ASC order, so a later SORT_ASC step reverses the list
     * instead of sorting it again.
     */
    private var sorted: Boolean = false
    private var adapter: TodayRiseOnAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Shared by the sort logic and refreshVisibleStocks, which indexes it by adapter position and
     * so relies on it matching the adapter's row order.
     */
    private var details: MutableList<TodayRiseFallData.DetailBean> = ArrayList()


    override fun initView() {
        presenter = MasterPresenter(mActivity)

    }

    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerView()
        loadArrowDrawables()
        resetArrow()
        initClickListener()
    }

    private fun initClickListener() {
        requireView().findViewById<View>(R.id.layout_tv_title_percent).setOnClickListener {
            sortByColumn(requireView().findViewById<TextView>(R.id.iv_title_percent), PERCENT_COLUMN)
        }
    }

    override fun initListener() {
        presenter.loadRiseFallRank("UP")
        // Setting SORT_NONE here means the first data event's sortByColumn call moves the header
        // to SORT_ASC.
        sortColumn = PERCENT_COLUMN
        sortMode = SORT_NONE
        setArrowDrawable(requireView().findViewById<TextView>(R.id.iv_title_percent), defaultArrow!!)
    }

    private fun setupRecyclerView() {

        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        adapter = TodayRiseOnAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).adapter = adapter
        //添加滚动监听
        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE ->
                        /** 滚动停止 */
                        refreshVisibleStocks()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        //监听页面绘制完成事件
        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                refreshVisibleStocks()
                requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onQuoteEvent(what: Int, vararg args: Any?) {
        // Events without a payload are ignored, since args[0] is read below.
        if (args.size == 0) {
            return
        }
        when (what) {
            94 -> {
                try {
                    val vo = args[0] as TodayRiseFallData
                    // An empty or null list leaves the previous details and adapter contents
                    // unchanged.
                    if (vo.detail.isNullOrEmpty()) return
                    sortType = vo.type
                    details = vo.detail
                    adapter?.updateData(vo.detail, vo.type)
                    // Posted so the visible positions are read after the RecyclerView has handled
                    // the new data.
                    requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).post { refreshVisibleStocks() }
                    // Each data event advances the sort cycle by one step, the same as a header
                    // tap.
                    sortByColumn(requireView().findViewById<TextView>(R.id.iv_title_percent), PERCENT_COLUMN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun refreshVisibleStocks() {
        try {
            // view is null once the fragment's view is gone, so nothing is subscribed then.
            if (view?.findViewById<RecyclerView>(R.id.rv_rise_fall_stock) == null || ListUtils.isEmpty(details)) return
            val all: List<TodayRiseFallData.DetailBean> = details
            val manager = requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).layoutManager as LinearLayoutManager
            var firstVisibleItem = manager.findFirstVisibleItemPosition()
            val lastVisibleItem = manager.findLastVisibleItemPosition()
            // LinearLayoutManager reports -1 when no row is visible.
            if (firstVisibleItem < 0 || lastVisibleItem < 0) return
            val visible: MutableList<ContractVo> = ArrayList()
            // Bounded by all.size as well: with rows 3 to 7 visible but only 5 items, only items 3
            // and 4 are added.
            while (firstVisibleItem <= lastVisibleItem && firstVisibleItem < all.size) {
                visible.add(all[firstVisibleItem].contractVo)
                firstVisibleItem++
            }
            // 加载静态信息
            presenter.setContracts(visible)
            // 订阅动态行情
            presenter.subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Any dynamic quote update redraws every row; windCode is not used to target one row.
     */
    override fun updateDyna(windCode: String?, `val`: DynaOuterClass.Dyna?) {
        adapter?.notifyDataSetChanged()
    }

    override fun updateStaticCode(vo: StaticCodeVo?) {
        adapter?.notifyDataSetChanged()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_second_today_rise_on
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Tracing PERCENT_COLUMN from SORT_NONE: the first step gives SORT_ASC with day descending and
     * downArrow, the next gives SORT_DESC by sorting and reversing (day ascending) with upArrow,
     * and the third gives SORT_NONE, sorting day descending again with defaultArrow.
     */
    private fun sortByColumn(column: TextView, clickColumn: Int) {

        //DrawableRight
        if (sortColumn != clickColumn) { //clear header
            sortColumn = clickColumn
            sortMode = SORT_NONE
            resetArrow()
            sorted = false
        }

        //方向 无  降  升
        if (sortMode == SORT_NONE) {
            sortMode = SORT_ASC
        } else if (sortMode == SORT_ASC) {
            sortMode = SORT_DESC
        } else {
            sortMode = SORT_NONE
        }

        //设置指向，
        val drawable = getArrowDrawable(sortMode)
        setArrowDrawable(column, drawable!!)
        // With no data the arrow still changes and the adapter receives the empty list.
        if (!ListUtils.isEmpty(details)) {
            if (sortMode == SORT_NONE) {
                sorted = false
                sortDetails()
            } else if (sortMode == SORT_ASC) {
                if (sorted) {
                    details.reverse()
                } else {
                    if (sortColumn == NO_COLUMN) {
                        sorted = true
                        // Only this column index uses SortUtils.sortByRate; OTHER_COLUMN leaves
                        // the order unchanged.
                        SortUtils.sortByRate(details, true)
                    } else if (sortColumn != OTHER_COLUMN) {
                        sorted = true
                        sortDetails()
                    }
                }
            } else {
                // Sorting first makes the reverse always produce day ascending, whatever order the
                // list was in.
                if (sortColumn == PERCENT_COLUMN) {
                    sortDetails()
                }
                details.reverse()
            }
        }
        // The adapter and the subscriptions are refreshed after every step, because the rows in
        // view now hold different stocks.
        adapter?.updateData(details, sortType)
        refreshVisibleStocks()
    }

    private fun resetArrow() {
        setArrowDrawable(requireView().findViewById<TextView>(R.id.iv_title_percent), defaultArrow!!)
    }

    /**
     * setCompoundDrawables draws with the bounds already set on the drawable, which is why
     * loadArrowDrawables sets them.
     */
    private fun setArrowDrawable(view: TextView, drawable: Drawable) {
        view.setCompoundDrawables(null, null, drawable, null)
    }

    private fun loadArrowDrawables() {
        defaultArrow = resources.getDrawable(R.drawable.icon_quote_funds_default_arrow)
        defaultArrow!!.setBounds(0, 0,
                defaultArrow!!.minimumWidth, defaultArrow!!.minimumHeight)
        downArrow = resources.getDrawable(R.drawable.icon_quote_funds_down_arrow)
        downArrow!!.setBounds(0, 0,
                downArrow!!.minimumWidth, downArrow!!.minimumHeight)
        upArrow = resources.getDrawable(R.drawable.icon_quote_funds_up_arrow)
        upArrow!!.setBounds(0, 0,
                upArrow!!.minimumWidth, upArrow!!.minimumHeight)
    }

    /**
     * SORT_ASC shows downArrow because that step puts the largest day first.
     */
    private fun getArrowDrawable(mode: Int): Drawable? {
        if (mode == SORT_ASC) {
            return downArrow
        } else if (mode == SORT_DESC) {
            return upArrow
        } else {
            return defaultArrow
        }
    }

    /**
     * Orders details in place by day, largest first; a null or empty list is left untouched.
     */
    private fun sortDetails() {
        if (!ListUtils.isEmpty(details)) {
            details.sortWith(DayDescComparator())
        }
    }


    /**
     * Puts larger day values first: day 5 against day 3 gives diff 2, returns -1, so 5 sorts
     * ahead. A null element on either side returns 1, and equal days return 0, so the stable
     * sortWith keeps their prior order.
     */
    private class DayDescComparator : Comparator<TodayRiseFallData.DetailBean> {
        override fun compare(lhs: TodayRiseFallData.DetailBean?, rhs: TodayRiseFallData.DetailBean?): Int {
            return compareByDay(lhs, rhs)
        }

        private fun compareByDay(lhs: TodayRiseFallData.DetailBean?, rhs: TodayRiseFallData.DetailBean?): Int {
            if (lhs == null || rhs == null) {
                return 1
            }
            val diff = (lhs?.day ?: 0) - (rhs?.day ?: 0)
            if (diff == 0) {
                return 0
            } else if (diff > 0) {
                return -1
            } else {
                return 1
            }
        }
    }

    companion object {
        const val YI_ZI_ZHANG_TING = "yi_zi_zhang_ting"
        const val YI_ZI_DIE_TING = "yi_zi_die_ting"
        const val SHI_TI_ZHANG_TING = "shi_ti_zhang_ting"
        const val SHI_TI_DIE_TING = "shi_ti_die_ting"
        const val T_ZI_ZHANG_TING = "t_zi_zhang_ting"
        const val T_ZI_DIE_TING = "t_zi_die_ting"
        const val DAO_T_ZHANG_TING = "dao_t_zhang_ting"
        const val DAO_T_DIE_TING = "dao_t_die_ting"
        fun newInstance(): Fragment {
            return ConsecutiveLimitUpFragment()
        }


    }
}
