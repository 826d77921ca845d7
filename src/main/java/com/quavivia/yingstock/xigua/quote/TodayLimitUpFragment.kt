/*
 * Shows today's list of rising (limit-up) stocks with a rate column the user can sort, and keeps
 * quote subscriptions for the rows on screen. The presenter is asked for the "UP" list at start,
 * and payloads come back through onQuoteEvent as event 92. Each payload replaces riseFallDetails
 * and is re-sorted to match the current arrow state. Clicking the title header steps a three-state
 * cycle (none, down, up) in applySortMode, which reorders the same list in place and passes it to
 * the adapter. After every reorder, scroll stop or first layout, reportVisibleStocks subscribes
 * the presenter to the visible rows' contracts, and dyna or static updates just redraw the list.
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
import com.quavivia.yingstock.xigua.quote.adapter.TodayRiseFallAdapter
import com.libs.core.common.base.BaseRxFragment
import com.libs.core.common.utils.ListUtils
import quote.DynaOuterClass
import java.util.Collections

class TodayLimitUpFragment : BaseRxFragment<MasterPresenter>(), QuoteConstants.QuoteEventListener {

    /**
     * sortMode cycles through sortModeNone (0), SORT_MODE_DOWN (1) and SORT_MODE_UP (2), and the
     * arrow on the title follows it.
     */
    private var sortMode = 0
    /**
     * Holds the target state last passed to applySortMode; a different target restarts the cycle
     * from none.
     */
    private var clickState = 0
    private var sortModeNone = 0
    private val SORT_MODE_DOWN = 1
    private val SORT_MODE_UP = 2

    private var SORT_STATE_UNSET = 0
    private val SORT_STATE_ASC = 1
    private val SORT_STATE_DESC = 2

    /**
     * True once the list has been put into descending-rate order in the current cycle, so a later
     * down step can reverse it instead of sorting again.
     */
    private var sortedByRate: Boolean = false

    private var riseFallDetails: MutableList<TodayRiseFallData.DetailBean> = ArrayList()
    private val columnIndexes = HashMap<String, Int>()

    private var adapter: TodayRiseFallAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    private var arrowDefault: Drawable? = null
    private var arrowDown: Drawable? = null
    private var arrowUp: Drawable? = null

    override fun getLayoutId(): Int = R.layout.fragment_second_today_rise_fall

    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerView()
        // Must run before resetTitleArrow, which force-unwraps arrowDefault.
        loadArrowDrawables()
        resetTitleArrow()
        setupTitleClick()
    }

    override fun initView() {
        presenter = MasterPresenter(mContext)
    }

    override fun initListener() {
        // Requests the list of type "UP"; the result arrives later through onQuoteEvent.
        presenter.loadRiseFallUp("UP")
        // The first payload also passes SORT_STATE_DESC, so it does not reset the cycle and moves
        // it from none to down.
        clickState = SORT_STATE_DESC
        sortMode = sortModeNone
        setTitleDrawable(requireView().findViewById<TextView>(R.id.iv_title_percent), arrowDefault!!)
    }

    private fun setupTitleClick() {
        requireView().findViewById<View>(R.id.layout_tv_title_percent).setOnClickListener {
            applySortMode(requireView().findViewById<TextView>(R.id.iv_title_percent),SORT_STATE_DESC)
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            // The adapter is stored via also because a bare adapter inside apply refers to the
            // RecyclerView's property, not the fragment's field.
            adapter = TodayRiseFallAdapter().also { this@TodayLimitUpFragment.adapter = it }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Subscribes only once scrolling stops, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleStocks()
                }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                reportVisibleStocks()
                // Removed after the first call, so the visible rows are reported once after the
                // initial layout and not on each later layout pass.
                requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private var sortType = "UP"

    override fun onQuoteEvent(eventType: Int, vararg objects: Any?) {
        if (objects.isNotEmpty()){
            // event 92 carries the TodayRiseFallData payload
            if (eventType == 92) {
                try {
                    val data = objects[0] as TodayRiseFallData

                    val detail = data.detail
                    // A null or empty payload is ignored, leaving the previous list and order on
                    // screen.
                    if (detail.isNullOrEmpty()) return

                    sortType = data.type
                    riseFallDetails = detail
                    adapter?.updateData(detail, data.type)

                    // Posted so the visible positions are read after the RecyclerView has laid out
                    // the new data.
                    requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).post {
                        reportVisibleStocks()
                    }
                    // Example: after initListener, sortMode is none and clickState is
                    // SORT_STATE_DESC, so the first payload moves from none to down and shows the
                    // highest rate first. A list left in none after a full cycle is likewise moved
                    // to down by the next payload.
                    if (sortMode == sortModeNone) {
                        applySortMode(requireView().findViewById<TextView>(R.id.iv_title_percent), SORT_STATE_DESC)
                    } else {
                        // Keep the current down or up order for the new list without advancing the cycle.
                        sortedByRate = true
                        sortDetailList()
                        if (sortMode == SORT_MODE_UP) riseFallDetails.reverse()
                        adapter?.updateData(riseFallDetails, sortType)
                        reportVisibleStocks()
                    }
                } catch (e: Exception) {
                    // Any failure, including a payload of another type, is printed and the event
                    // is dropped.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun reportVisibleStocks() {
        try {
            if (view?.findViewById<RecyclerView>(R.id.rv_rise_fall_stock) == null || ListUtils.isEmpty(riseFallDetails)) return
            val currentList = riseFallDetails
            val layoutManager = requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).layoutManager as LinearLayoutManager
            var firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            // Positions are negative when no row has been laid out yet.
            if (firstVisiblePosition < 0 || lastVisiblePosition < 0) return

            val visibleIds = ArrayList<ContractVo>()
            // Also bounded by the list size, so positions beyond the current list are skipped; for
            // example, first 3 and last 7 with 5 items reports items 3 and 4.
            while (firstVisiblePosition <= lastVisiblePosition && firstVisiblePosition < currentList.size) {
                visibleIds.add(currentList[firstVisiblePosition].contractVo)
                firstVisiblePosition++
            }
            // setContracts comes before subscribe, so the subscription covers the rows now on
            // screen.
            presenter.setContracts(visibleIds)
            presenter.subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateDyna(code: String?, dyna: DynaOuterClass.Dyna?) {
        // Any quote update redraws every row, not only the row for the given code.
        adapter?.notifyDataSetChanged()
    }

    override fun updateStaticCode(staticVo: StaticCodeVo?) {
        adapter?.notifyDataSetChanged()
    }

    private fun applySortMode(view: TextView, targetState: Int) {
        // Only a target that differs from clickState resets the cycle; header clicks and payloads
        // both pass SORT_STATE_DESC.
        if (clickState != targetState) {
            clickState = targetState
            sortMode = sortModeNone
            resetTitleArrow()
            sortedByRate = false
        }

        // Example with rates 5, 9, 2: down shows 9, 5, 2; up reverses this to 2, 5, 9; none sorts
        // back to 9, 5, 2 but shows the default arrow.
        sortMode = when (sortMode) {
            sortModeNone -> SORT_MODE_DOWN
            SORT_MODE_DOWN -> SORT_MODE_UP
            else -> sortModeNone
        }

        val arrow = getArrowDrawable(sortMode)!!
        setTitleDrawable(view, arrow)

        if (!ListUtils.isEmpty(riseFallDetails)) {
            when (sortMode) {
                sortModeNone -> {
                    sortedByRate = false
                    // In the none state the list is still left in descending-rate order; only the
                    // flag and the arrow change.
                    sortDetailList()
                }

                SORT_MODE_DOWN -> {
                    if (sortedByRate) {
                        // The list is already in rate order from this cycle, so reversing it is
                        // enough.
                        riseFallDetails.reverse()
                    } else {
                        when (clickState) {
                            SORT_STATE_UNSET -> {
                                sortedByRate = true
                                SortUtils.sortByRate(riseFallDetails, true)
                            }

                            SORT_STATE_ASC -> {
                                // list order left unchanged
                            }

                            else -> {
                                sortedByRate = true
                                sortDetailList()
                            }
                        }
                    }
                }

                else -> {
                    // Up reverses the descending order that down left, giving the lowest rate
                    // first.
                    riseFallDetails.reverse()
                }
            }
        }
        // The adapter is refreshed even when the list is empty, so it always follows the new arrow
        // state.
        adapter?.updateData(riseFallDetails, sortType)
        reportVisibleStocks()
    }

    private fun resetTitleArrow() {
        val view: TextView = requireView().findViewById<TextView>(R.id.iv_title_percent)
        setTitleDrawable(view, arrowDefault!!)
    }

    private fun setTitleDrawable(view: TextView, drawable: Drawable?) {
        // The arrow goes in the right-hand slot, and the other three slots are cleared.
        view.setCompoundDrawables(null, null, drawable, null)
    }

    private fun loadArrowDrawables() {
        // setCompoundDrawables draws with each drawable's own bounds, so the bounds are set to its
        // minimum size here; without them the arrows would have zero size.
        arrowDefault = (resources.getDrawable(R.drawable.icon_quote_funds_default_arrow)).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        arrowDown = (resources.getDrawable(R.drawable.icon_quote_funds_down_arrow)).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        arrowUp = (resources.getDrawable(R.drawable.icon_quote_funds_up_arrow)).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    /**
     * sortModeNone and any unknown mode fall through to the default arrow.
     */
    private fun getArrowDrawable(mode: Int): Drawable? = when (mode) {
        SORT_MODE_DOWN -> arrowDown
        SORT_MODE_UP -> arrowUp
        else -> arrowDefault
    }

    private fun sortDetailList() {
        if (!ListUtils.isEmpty(riseFallDetails)) {
            Collections.sort(riseFallDetails, RateComparator())
        }
    }

    /**
     * Puts the higher rate first; for example, rates 3.2 and 1.5 give a diff of 1.7, so compare
     * returns -1 and 3.2 comes first. A null on either side returns 1, which places the first
     * argument after the second.
     */
    private class RateComparator : Comparator<TodayRiseFallData.DetailBean?> {
        override fun compare(
            valueA: TodayRiseFallData.DetailBean?,
            valueB: TodayRiseFallData.DetailBean?
        ): Int = compareRate(valueA, valueB)

        fun compareRate(
            valueA: TodayRiseFallData.DetailBean?,
            valueB: TodayRiseFallData.DetailBean?
        ): Int {
            if (valueA != null && valueB != null) {
                val diff = valueA.rate - valueB.rate
                return if (diff == 0.0) 0 else if (diff > 0) -1 else 1
            }
            return 1
        }
    }

    companion object {
        const val YI_ZI_ZHANG_TING: String = "yi_zi_zhang_ting"
        const val YI_ZI_DIE_TING: String = "yi_zi_die_ting"
        const val SHI_TI_ZHANG_TING: String = "shi_ti_zhang_ting"
        const val SHI_TI_DIE_TING: String = "shi_ti_die_ting"
        const val T_ZI_ZHANG_TING: String = "t_zi_zhang_ting"
        const val T_ZI_DIE_TING: String = "t_zi_die_ting"
        const val DAO_T_ZHANG_TING: String = "dao_t_zhang_ting"
        const val DAO_T_DIE_TING: String = "dao_t_die_ting"

        /**
         * Returns a new instance with no arguments bundle.
         */
        fun createFragment(): Fragment {
            return TodayLimitUpFragment()
        }
    }
}
