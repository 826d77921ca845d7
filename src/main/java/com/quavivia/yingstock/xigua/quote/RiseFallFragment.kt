/*
 * Shows rise and fall detail rows in a RecyclerView and subscribes live quotes only for the rows
 * on screen. initListener asks the presenter for the "UP" list, and data arrives through
 * onQuoteEvent as event 93. That event replaces details, feeds the adapter and restarts a time
 * sort. toggleSort cycles the title arrow through down, up and default, reorders details in place
 * and resends it to the adapter. After each data change, sort, first layout or scroll stop,
 * notifyVisibleChanged hands the visible rows' contracts to the presenter and subscribes, and
 * quote updates just redraw the list.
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
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.vo.TodayRiseFallData
import com.quavivia.yingstock.business.quote.vo.TodayRiseFallData.DetailBean
import com.quavivia.yingstock.xigua.quote.adapter.RiseFallAdapter
import com.libs.core.common.base.BaseRxFragment
import com.libs.core.common.utils.ListUtils
import quote.DynaOuterClass
import java.util.Collections
import kotlin.math.min

class RiseFallFragment : BaseRxFragment<MasterPresenter>(),QuoteConstants.QuoteEventListener {

    /**
     * Current step of the three-state cycle in toggleSort: sortModeNone, then sortModeDown, then
     * sortModeUp, then back to sortModeNone.
     */
    private var sortMode = 0
    /**
     * Column the cycle belongs to; toggleSort restarts the cycle when it is called with a
     * different key.
     */
    private var sortKey = 0
    private val sortModeNone = 0
    private val sortModeDown  = 1
    private val sortModeUp = 2
    private val sortKeyNone   = 0
    private val sortKeyTime   = 1
    private val sortKeyRate   = 2
    /**
     * True once details has been put in time order for the current cycle; cleared when the cycle
     * returns to none, the key changes or new data arrives.
     */
    private var sortActive  = false
    private var adapter: RiseFallAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var defaultArrow: Drawable? = null
    private var downArrow: Drawable? = null
    private var upArrow: Drawable? = null

    /**
     * Rows currently shown, in display order; toggleSort reorders this list in place and
     * notifyVisibleChanged slices it by adapter position, so both rely on it matching what the
     * adapter holds.
     */
    private var details: MutableList<DetailBean> = ArrayList()
    private val typeIndexMap: MutableMap<String, Int> = java.util.HashMap()

    /**
     * Type string of the latest event-93 payload, handed to the adapter with every setData so a
     * re-sort keeps the same list type.
     */
    private var sortDirection: String = "UP"


    override fun initView() {
        //创建 presenter 实例  然后传 context  以便实现与 ui层 通信
        presenter = MasterPresenter(mContext)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_second_today_rise_open
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerView()
        // The arrows must be loaded before resetTitleDrawable, which dereferences defaultArrow
        // with !! and would throw otherwise.
        loadArrowDrawables()
        resetTitleDrawable()
        setupTitleClick()
    }

    private fun setupTitleClick() {
        // Tapping the whole title layout advances the time sort, while the arrow is drawn on the
        // iv_title_status text view.
        requireView().findViewById<View>(R.id.layout_tv_title_status).setOnClickListener {
            requireView().findViewById<TextView>(R.id.iv_title_status).let {
                toggleSort(it, sortKeyTime)
            }
        }
    }

    override fun initListener() {
        //拉取涨停跌停 初始化数据
        presenter.loadRiseFallDown("UP")
        // The key starts as rate, so the first toggleSort with the time key sees a different key,
        // resets the cycle and lands on Down.
        sortKey = sortKeyRate //默认按照 涨幅排序
        sortMode = sortModeNone
        // Relies on loadArrowDrawables having already set defaultArrow.
        setArrowDrawable(requireView().findViewById<TextView>(R.id.iv_title_status), defaultArrow!!)

    }

    private fun setupRecyclerView() {

        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = RiseFallAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).adapter = adapter

        // Visible rows are reported only when scrolling comes to rest, so one fling leads to one
        // subscribe rather than one per scroll frame.
        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyVisibleChanged()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }
        })

        // 首次进入该页面时，等待RecyclerView获取到布局宽高后触发manager订阅
        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Before the first layout the manager has no visible position to report, so this waits
            // for one layout pass and then removes itself so later layouts do not report again.
            override fun onGlobalLayout() {
                notifyVisibleChanged()
                requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     *  收到该事件表示该事件的异动数据已经拉取完毕
     */
    override fun onQuoteEvent(event: Int, vararg objects: Any?) {
        // Events with no payload are ignored, since the handler reads objects[0].
        if (objects.isNullOrEmpty()) {
            return
        }
        try {
            when (event) {
                93 -> {//异动事件处理
                    // A payload of another type throws here and is caught below, leaving the
                    // current list untouched.
                    val data = objects[0] as TodayRiseFallData
                    // A null or empty detail list is ignored too, so the previous rows stay on
                    // screen.
                    if (!data.detail.isNullOrEmpty()) {
                        sortDirection = data.type
                        details = data.detail
                        adapter?.setData(data.detail, data.type)
                        // Queued on the list's message queue so a report also runs after the
                        // adapter's new rows have been laid out.
                        requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).post {
                            notifyVisibleChanged()
                        }
                        // Every event-93 arrival restarts the sort cycle and lands on Down by
                        // time, so each new list starts newest first.
                        sortMode = sortModeNone
                        sortActive = false
                        toggleSort(requireView().findViewById<TextView>(R.id.iv_title_status),sortKeyTime)
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 汇报当前界面显示给presenter
     */
    private fun notifyVisibleChanged() {
        try {
            // Nothing is reported until the view exists and an event-93 list has arrived.
            if(view?.findViewById<RecyclerView>(R.id.rv_rise_fall_stock) == null || ListUtils.isEmpty(details)) return // view还未创建，或者entity还未拉取
            val showList = details
            val firstVisiblePosition = (requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisiblePosition = (requireView().findViewById<RecyclerView>(R.id.rv_rise_fall_stock).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // A negative position means no row is laid out yet.
            if (firstVisiblePosition < 0 || lastVisiblePosition < 0) return

            // The end is clamped to the last index of details; for example first 3, last 12 and 10
            // rows give the slice 3..9, seven contracts.
            val eventList = showList.slice(firstVisiblePosition..min(lastVisiblePosition, showList.size - 1)).map { it.contractVo }.toMutableList()
            // Only the contracts of the rows on screen are reported, and subscribe runs after the
            // report.
            presenter.setContracts(eventList)
            presenter.subscribe()
        }catch (e:Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Any quote or static update redraws every row, whatever code it concerns.
     */
    override fun updateDyna(code: String?, dyna: DynaOuterClass.Dyna?) {
        adapter?.notifyDataSetChanged()
    }

    override fun updateStaticCode(vo: StaticCodeVo?) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Advances the sort cycle for key, updates the arrow, reorders details in place, then resends
     * the list and re-reports visible rows. With the time key: None to Down sorts newest first
     * with TimeComparator; Down to Up reverses that to oldest first; Up to None sorts newest first
     * again but shows the default arrow. The arrow changes even when details is empty; only the
     * reordering is skipped.
     */
    private fun toggleSort(textView: TextView, key: Int) {
        if (sortKey != key) {
            sortKey = key
            sortMode = sortModeNone
            resetTitleDrawable()
            sortActive = false
        }
        sortMode = when(sortMode) {
            sortModeNone -> sortModeDown
            sortModeDown -> sortModeUp
            else -> sortModeNone
        }
        // getArrowDrawable returns one of the three loaded arrows, so the !! fails only if
        // loadArrowDrawables has not run.
        val drawable = getArrowDrawable(sortMode)!!
        setArrowDrawable(textView, drawable)
        if (!ListUtils.isEmpty(details)) {
            if (sortMode == sortModeNone) {
                sortActive = false
                sortDetailsDesc()
            } else if (sortMode == sortModeDown) {
                if (sortActive) {
                    details.reverse()
                } else {
                    when (sortKey) {
                        sortKeyNone -> {
                            sortActive = true
                        }
                        sortKeyTime -> {
                            sortActive = true
                            details.sortWith(TimeComparator())
                        }
                        else -> {
                            sortActive = true
                        }
                    }
                }
            } else {
                // Up reverses the current order rather than sorting again, so it depends on
                // details still being in Down order from the previous step.
                details.reverse()
            }
        }
        adapter?.setData(this.details, this.sortDirection)
        notifyVisibleChanged()
    }

    private fun resetTitleDrawable() {
        setArrowDrawable(requireView().findViewById<TextView>(R.id.iv_title_status), defaultArrow!!)
    }

    private fun setArrowDrawable(view: TextView, drawable: Drawable) {
        // Puts the arrow to the right of the text and clears the other three sides.
        view.setCompoundDrawables(null, null, drawable, null)
    }

    private fun loadArrowDrawables() {
        // setCompoundDrawables draws each drawable at its own bounds, so every arrow is given
        // bounds equal to its minimum size; without them it would draw at zero size.
        defaultArrow = resources.getDrawable(R.drawable.icon_quote_funds_default_arrow)
        defaultArrow!!.setBounds(0, 0, defaultArrow!!.minimumWidth,
            defaultArrow!!.minimumHeight)
        downArrow = resources.getDrawable(R.drawable.icon_quote_funds_down_arrow)
        downArrow!!.setBounds(0, 0, downArrow!!.minimumWidth,
            downArrow!!.minimumHeight)
        upArrow = resources.getDrawable(R.drawable.icon_quote_funds_up_arrow)
        upArrow!!.setBounds(0, 0, upArrow!!.minimumWidth,
            upArrow!!.minimumHeight)
    }

    /**
     * Any mode other than down or up, including sortModeNone, maps to the default arrow.
     */
    private fun getArrowDrawable(sortMode: Int): Drawable? {
        return if (sortMode == sortModeDown) {
            downArrow
        } else if (sortMode == sortModeUp) {
            upArrow
        } else defaultArrow
    }

    /**
     * Used by the None step; it orders newest first just as Down does, so only the arrow tells the
     * two states apart.
     */
    private fun sortDetailsDesc() {
        if (ListUtils.isEmpty(details)) return
        details.sortWith(TimeComparator())
    }

    /**
     * 对异动数组按时间进行排序，没有时间的排在最后
     * @param isLargeToSmall true 从大到小排列 false 从小到大排列
     */
    fun sortDetails(detailBeanList: List<DetailBean>,isLargeToSmall : Boolean) {
        if (detailBeanList.isEmpty()) return
        // Traced for times 10, null and 12: with isLargeToSmall true the result is 12, 10, null;
        // with false a null time compares as smaller, giving null, 10, 12.
        Collections.sort(detailBeanList, object : Comparator<DetailBean> {
            override fun compare(s1: DetailBean, s2: DetailBean): Int {
                return when {
                    s1.time != null && s2.time != null && s1.time > s2.time -> {
                        if (isLargeToSmall) {
                            -1
                        } else {
                            1
                        }
                    }
                    s1.time != null && s2.time != null && s1.time < s2.time -> {
                        if (isLargeToSmall) {
                            1
                        } else {
                            -1
                        }
                    }
                    s1.time == null && s2.time != null -> {
                        if (isLargeToSmall) {
                            1
                        } else {
                            -1
                        }
                    }
                    s1.time != null && s2.time == null -> {
                        if (isLargeToSmall) {
                            -1
                        } else {
                            1
                        }
                    }
                    else -> 0
                }
            }
        })
    }

    /**
     * Orders rows newest first: a larger time returns -1 and sorts earlier. For times 9.5 and 10.0
     * the difference is -0.5, so the call returns 1 and 10.0 comes first; a null row on either
     * side also yields 1.
     */
    private class TimeComparator : Comparator<DetailBean?> {
        override fun compare(o1: DetailBean?, o2: DetailBean?): Int {
            if (o1 != null && o2 != null) {
                val diff = o1.time - o2.time
                if (diff == 0.0) return 0
                if (diff > 0) {
                    return -1
                }
            }
            return 1
        }
    }

    private class RateComparator : Comparator<DetailBean?> {
        override fun compare(o1: DetailBean?, o2: DetailBean?): Int {
            if (o1 != null && o2 != null) {
                val diff = o1.rate - o2.rate
                if (diff == 0.0) return 0
                if (diff > 0) {
                    return -1
                }
            }
            return 1
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val ONE_WORD_LIMIT_UP = "yi_zi_zhang_ting"     // 一字涨停
        const val ONE_WORD_LIMIT_DOWN = "yi_zi_die_ting"     // 一字跌停
        const val REAL_BODY_LIMIT_UP = "shi_ti_zhang_ting"   // 实体涨停
        const val REAL_BODY_LIMIT_DOWN = "shi_ti_die_ting"   // 实体跌停
        const val T_WORD_LIMIT_UP = "t_zi_zhang_ting"        // T字涨停
        const val T_WORD_LIMIT_DOWN = "t_zi_die_ting"        // T字跌停
        const val LIMIT_UP_TO_T = "dao_t_zhang_ting"         // 倒T涨停
        const val LIMIT_DOWN_TO_T = "dao_t_die_ting"         // 倒T跌停

        /**
         * Builds a new instance with no arguments; its rows come only from the presenter load
         * started in initListener.
         */
        fun createFragment(): Fragment {
            return RiseFallFragment()
        }
    }
}
