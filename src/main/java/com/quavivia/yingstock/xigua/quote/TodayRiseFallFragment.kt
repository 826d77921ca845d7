/*
 * Shows today's list of rising or falling stocks and keeps quote subscriptions limited to the rows
 * on screen. A tappable rate header cycles through three sort states. initListener asks the
 * presenter for the list, and the result arrives in onQuoteEvent as code 92. That event replaces
 * detailList, hands it to TodayFallAdapter and fires one sort click, so the list starts ordered by
 * rate, highest first. Every data arrival, sort, scroll stop and the first layout call
 * reportVisibleItems, which subscribes the presenter to the visible rows' contracts; quote updates
 * then redraw the adapter. sortState, clickedSortType and sortedByRate are shared by these paths
 * and decide whether a click sorts or reverses detailList.
 */
package com.quavivia.yingstock.xigua.quote

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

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
import com.quavivia.yingstock.xigua.quote.adapter.TodayFallAdapter
import com.libs.core.common.base.BaseRxFragment
import com.libs.core.common.utils.ListUtils
import quote.DynaOuterClass
import java.util.Collections
import java.util.Comparator

class TodayRiseFallFragment : BaseRxFragment<MasterPresenter>(), QuoteConstants.QuoteEventListener {

    /**
     * Position in the cycle NONE -> UP -> DOWN -> NONE, advanced once per onSortClick call.
     */
    private var sortState: Int = 0
    /**
     * Sort type of the last click; a click with a different type restarts the cycle at SORT_NONE
     * and clears sortedByRate.
     */
    private var clickedSortType: Int = 0

    private var SORT_NONE = 0
    private val SORT_UP = 1
    private val SORT_DOWN = 2
    private var SORT_RATE_UNSET = 0
    private val SORT_TYPE_UP = 1
    private val SORT_TYPE_DOWN = 2

    /**
     * Set while detailList is in rate order from this fragment's own sort; the UP step reverses
     * the list instead of sorting it when this is set.
     */
    private var sortedByRate: Boolean = false

    private var listAdapter: TodayFallAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var arrowNormal: Drawable? = null
    private var arrowDown: Drawable? = null
    private var arrowUp: Drawable? = null
    /**
     * Rows on screen, sorted and reversed in place; reportVisibleItems indexes it by adapter
     * position, so it must stay in the order the adapter was last given.
     */
    private var detailList: MutableList<TodayRiseFallData.DetailBean> = mutableListOf()
    private val typeIndexMap = java.util.HashMap<String, Int>()
    /**
     * List type from the latest data, handed back to the adapter on every updateData so re-sorts
     * keep the same type.
     */
    private var sortType = "UP"

    companion object {
        const val TYPE_YI_ZI_ZHANG_TING = "yi_zi_zhang_ting"
        const val TYPE_YI_ZI_DIE_TING = "yi_zi_die_ting"
        const val TYPE_SHI_TI_ZHANG_TING = "shi_ti_zhang_ting"
        const val TYPE_SHI_TI_DIE_TING = "shi_ti_die_ting"
        const val TYPE_T_ZI_ZHANG_TING = "t_zi_zhang_ting"
        const val TYPE_T_ZI_DIE_TING = "t_zi_die_ting"
        const val TYPE_DAO_T_ZHANG_TING = "dao_t_zhang_ting"
        const val TYPE_DAO_T_DIE_TING = "dao_t_die_ting"

        fun createInstance(): Fragment {
            return TodayRiseFallFragment()
        }
    }

    override fun initView() {
        presenter = MasterPresenter(mContext)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_second_today_fall
    }

    /**
     * Order matters: loadArrowDrawables must run before resetSortIcon, which dereferences
     * arrowNormal with !!.
     */
    override fun initData(bundle: Bundle?) {
        setupRecyclerView()
        loadArrowDrawables()
        resetSortIcon()

        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The whole title layout is the tap target, but the arrow is drawn on iv_title_percent.
        // The fixed SORT_TYPE_DOWN matches clickedSortType, so a tap never restarts the cycle,
        // only advances it.
        requireView().findViewById<ConstraintLayout>(R.id.layout_tv_title_percent).setOnClickListener {
            onSortClick(requireView().findViewById<TextView>(R.id.iv_title_percent), SORT_TYPE_DOWN)
        }
    }

    override fun initListener() {
        // The list comes back asynchronously as event 92. The fields are reset here so the first
        // arrival starts from SORT_NONE with the neutral arrow; arrowNormal must already be
        // loaded.
        presenter.loadRiseFallUp("DOWN")
        clickedSortType = SORT_TYPE_DOWN
        sortState = SORT_NONE
        setArrowDrawable(requireView().findViewById<TextView>(R.id.iv_title_percent), arrowNormal!!)
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        listAdapter = TodayFallAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).setAdapter(listAdapter)

        // Subscriptions are refreshed only when scrolling stops, not on every onScrolled frame, so
        // a fling does not resubscribe for each passing row.
        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })


        // One-shot: the listener removes itself after the first layout, so the initial visible
        // rows are subscribed once, when their positions exist.
        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                reportVisibleItems()
                requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onQuoteEvent(code: Int, vararg objects: Any?) {
        // Events without a payload are dropped before objects[0] is read.
        if (objects.isEmpty()) return

        when (code) {
            // event carrying the TodayRiseFallData list
            92 -> {
                try {
                    // A payload of another type throws ClassCastException, which the catch below
                    // prints and swallows, leaving the previous list on screen.
                    val data = objects[0] as TodayRiseFallData

                    // A null or empty detail list is ignored, so the previous rows and sort state
                    // stay as they were.
                    if (data.detail.isNullOrEmpty()) return

                    sortType = data.type
                    detailList = data.detail
                    listAdapter?.updateData(detailList, data.type)
                    // Posted so it runs after the RecyclerView lays out the new rows; before that,
                    // the visible positions still describe the old list.
                    requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).post { reportVisibleItems() }

                    // Each new list restarts the sort cycle, so it lands in SORT_UP, sorted by
                    // rate descending.
                    clickedSortType = SORT_TYPE_DOWN
                    sortState = SORT_NONE
                    sortedByRate = false
                    onSortClick(requireView().findViewById<TextView>(R.id.iv_title_percent), SORT_TYPE_DOWN)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Subscribes the presenter to the rows on screen only. Example: with 30 rows and positions 5
     * to 12 visible, contracts 5 through 12 go to setContracts. The size check stops at the end of
     * detailList if a reported position runs past it. Returns early when there is no view, the
     * list is empty, or a position is -1 because nothing is laid out.
     */
    private fun reportVisibleItems() {
        try {
            if (view?.findViewById<RecyclerView>(R.id.rv_rise_fall_stock) == null || ListUtils.isEmpty(detailList)) return
            val manager = requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).layoutManager as LinearLayoutManager

            var first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            if (first < 0 || last < 0) return

            var position = first
            val visibleList = ArrayList<ContractVo>()
            while (position <= last && position < detailList.size) {
                visibleList.add(detailList[position].contractVo)
                position++
            }
            presenter.setContracts(visibleList)
            presenter.subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * These updates do not say which row changed, so the whole list is redrawn.
     */
    override fun updateStaticCode(staticVo: StaticCodeVo?) {
        listAdapter?.notifyDataSetChanged()
    }

    override fun updateDyna(key: String?, dyna: DynaOuterClass.Dyna?) {
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Advances the sort cycle and applies it to detailList in place. Traced from a fresh list with
     * SORT_TYPE_DOWN: NONE -> UP sorts by rate descending and sets sortedByRate; UP -> DOWN
     * reverses to ascending; DOWN -> NONE clears the flag and sorts descending; NONE -> UP sorts
     * descending again. So UP and NONE show the same order with different arrows.
     */
    private fun onSortClick(tvTitle: TextView, type: Int) {
        if (clickedSortType != type) {

            clickedSortType = type
            sortState = SORT_NONE
            resetSortIcon()

            sortedByRate = false
        }

        sortState = if (sortState == SORT_NONE) {
            SORT_UP
        } else if (sortState == SORT_UP) {
            SORT_DOWN
        } else {
            SORT_NONE
        }

        // The arrow is the opposite of the state name: SORT_UP shows arrowDown for the descending
        // order, and SORT_DOWN shows arrowUp.
        val drawable = getArrowDrawable(sortState)!!
        setArrowDrawable(tvTitle, drawable)

        // 数据排序
        if (!ListUtils.isEmpty(detailList)) {
            // SORT_NONE does not restore the received order; it re-sorts by rate, highest first.
            if (sortState == SORT_NONE) {
                sortedByRate = false
                sortByRate()
            } else if (sortState == SORT_UP) {

                if (sortedByRate) {
                    // Reversing gives the right order only when the list is already in rate order,
                    // which sortedByRate records.
                    detailList.reverse()
                } else if (clickedSortType == SORT_RATE_UNSET) {
                    sortedByRate = true
                    SortUtils.sortByRate(detailList, true)
                } else if (clickedSortType == SORT_TYPE_UP) {
                    // order is left unchanged
                } else {
                    sortedByRate = true
                    sortByRate()
                }

            } else { // 反序
                // DOWN always follows UP in the cycle, so reversing the descending list gives
                // ascending rate order.
                detailList.reverse()
            }

        }

        listAdapter?.updateData(detailList, sortType)

        // Reordering changes which contracts are on screen, so they are resubscribed.
        reportVisibleItems()
    }

    private fun resetSortIcon() {
        setArrowDrawable(requireView().findViewById<TextView>(R.id.iv_title_percent), arrowNormal!!)
    }

    private fun setArrowDrawable(tvTitle: TextView, drawable: Drawable) {
        tvTitle.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Each arrow gets bounds of its minimum size because setCompoundDrawables draws with the
     * drawable's own bounds; without them the arrows would have zero size.
     */
    private fun loadArrowDrawables() {
        arrowNormal = resources.getDrawable(R.drawable.icon_quote_funds_default_arrow)
        arrowNormal!!.setBounds(0, 0, arrowNormal!!.getMinimumWidth(), arrowNormal!!.getMinimumHeight())

        arrowDown = resources.getDrawable(R.drawable.icon_quote_funds_down_arrow)
        arrowDown!!.setBounds(0, 0, arrowDown!!.getMinimumWidth(), arrowDown!!.getMinimumHeight())

        arrowUp = resources.getDrawable(R.drawable.icon_quote_funds_up_arrow)
        arrowUp!!.setBounds(0, 0, arrowUp!!.getMinimumWidth(), arrowUp!!.getMinimumHeight())
    }

    private fun getArrowDrawable(sortState: Int): Drawable? {
        if (sortState == SORT_UP) {
            return arrowDown
        }

        return if (sortState == SORT_DOWN) {
            arrowUp
        } else arrowNormal

    }

    private fun sortByRate() {
        if (!ListUtils.isEmpty(detailList)) {
            Collections.sort(detailList, RateComparator())
        }
    }

    private class RateComparator : Comparator<TodayRiseFallData.DetailBean> {

        /**
         * Puts the higher rate first: for rates 5.2 and 3.1 the difference is positive, and -1
         * places o1 before o2. A null on either side returns 1.
         */
        override fun compare(o1: TodayRiseFallData.DetailBean?, o2: TodayRiseFallData.DetailBean?): Int {
            if (o1 == null || o2 == null) {
                return 1
            }
            val score = o1.rate - o2.rate
            return if (score == 0.0) {
                0
            } else if (score > 0) {
                -1
            } else {
                1
            }
        }
    }

}
