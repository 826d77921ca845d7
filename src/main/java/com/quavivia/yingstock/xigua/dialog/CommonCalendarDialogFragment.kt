/*
 * Shows a dialog of month-by-month day grids in which the days listed in a CalendarState are
 * marked as trading days and the state's timestamp day is highlighted. Tapping a marked day
 * reports it with neighbour flags and closes the dialog. A caller fills a CalendarState with
 * setDates, timestamp and listener, then calls createFragment, which attaches that state to a new
 * fragment. onCreateView binds the views and starts one load: either two default months, or every
 * month from the month of the final entry of dates up to the current month. The month list is
 * built on an io thread, put into the outer adapter on the main thread, and then scrolled to the
 * selected month or to the end.
 */
package com.quavivia.yingstock.xigua.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDate
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDateMonth
import com.quavivia.yingstock.common.utils.DateUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CommonCalendarDialogFragment : AppCompatDialogFragment() {

    @JvmField
    var traceUnit: NBSTraceUnit? = null
    /**
     * Set in onAttach, which runs before onCreateDialog and onCreateView read it for the dialog
     * and the day colours.
     */
    private lateinit var mContext: Context
    private lateinit var rootView: View
    private lateinit var rvDate: RecyclerView
    /**
     * Stays null unless createFragment attached one; with no state the default two months load and
     * buildDays flags no trading days.
     */
    private var state: CalendarState? = null
    private lateinit var adapter: BaseQuickAdapter<DragonTigerTopDateMonth, BaseViewHolder>
    /**
     * Kept so that scrollToSelected can scroll the month list with an offset.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Subscription of the current month load; it is disposed on dismiss and in onDestroyView.
     */
    private var disposable: Disposable? = null
    /**
     * Index of the month that holds state.timestamp, or -1 when none matched, in which case the
     * list scrolls to its last month.
     */
    private var selectedPosition = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name,
                "com.quavivia.yingstock.xigua.dialog.CommonCalendarDialogFragment", container)
        rootView = inflater.inflate(R.layout.dialog_fragment_common_calendar, container, false)
        bindViews(rootView)
        // Runs after bindViews because the load's result goes into the adapter that setupAdapter
        // creates.
        refreshDates()
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name,
                "com.quavivia.yingstock.xigua.dialog.CommonCalendarDialogFragment")
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CommonDialog(mContext, R.style.XG_Common_Dialog_Style)
    }

    // ----------HELPER----------
    private fun bindViews(rootView: View) {
        this.rvDate = rootView.findViewById(R.id.rv_date)
        setupAdapter()
        rootView.findViewById<View>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                dismiss()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    private fun refreshDates() {
        // A null state, null dates or empty dates all lead to the default two months.
        if (state?.dates.isNullOrEmpty()) {
            loadDefaultMonths()
        } else {
            loadMonthsAroundSelected()
        }
    }

    private fun loadMonthsAroundSelected() {
        val dates = state!!.dates
        if (dates.size == 0) {
            loadDefaultMonths()
            return
        }
        val last = dates[dates.lastIndex]
        var now = Date()
        val currentMonth = DateUtils.getStringByFormat(now.time, "yyyy年MM月")
        // Falls back to the default two months when the final entry's Date is not below now.time,
        // or when its year-month text equals the current month's.
        if (last.Date >= now.time || DateUtils.getStringByFormat(last.Date * 1000, "yyyy年MM月") == currentMonth) {
            loadDefaultMonths()
            return
        }
        val end = currentMonth
        // Builds one month per step, starting at the month of the final entry of dates; when that
        // entry is three months before the current month, four months are built and the current
        // month comes last.
        Observable.create<List<DragonTigerTopDateMonth>> {
            val list = ArrayList<DragonTigerTopDateMonth>()
            val calendar = Calendar.getInstance()
            // Anchoring on day 1 means that adding a month never overflows from a 29th–31st into
            // the month after.
            calendar.clear()
            calendar.timeInMillis = last.Date * 1000
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            var flag = false
            while (!flag) {
                // The end flag is raised before the current month is added, so that month is
                // included and the loop stops after it.
                if (end == DateUtils.getStringByFormat(calendar.timeInMillis, "yyyy年MM月")) {
                    flag = true
                }
                val month = DragonTigerTopDateMonth()
                month.title = DateUtils.getStringByFormat(calendar.timeInMillis, "yyyy年MM月")
                month.days = buildDays(month)
                list.add(month)
                // The month whose text matches state.timestamp, multiplied by 1000 before
                // formatting, becomes selectedPosition; without a match it keeps its previous
                // value.
                if (DateUtils.getStringByFormat(state?.timestamp?.times(1000) ?: 0L, "yyyy年MM月") == month.title) {
                    selectedPosition = list.lastIndex
                }
                // Calendar is lenient by default, so month 11 plus one rolls into January of the
                // next year.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1)
            }
            it.onNext(list)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onError(e: Throwable) {
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    // The cast restores the list type lost to Observer<Any>; the months then
                    // replace the adapter data and the list scrolls.
                    override fun onNext(t: Any) {
                        applyMonths(t as List<DragonTigerTopDateMonth>)
                    }

                    private fun applyMonths(t: List<DragonTigerTopDateMonth>) {
                        adapter.setNewData(t.toMutableList())
                        scrollToSelected()
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * Shows two months: the one DateUtils.getPreMonth gives for today, followed by the current
     * month. selectedPosition is not set here, so at -1 the list scrolls to the current month.
     */
    private fun loadDefaultMonths() {
        Observable.create<List<DragonTigerTopDateMonth>> {
            val current = DragonTigerTopDateMonth().apply {
                title = DateUtils.getCurrentDate("yyyy年MM月")
                this.days = buildDays(this)
            }
            val previous = DragonTigerTopDateMonth().apply {
                title = DateUtils.getPreMonth(Date(), "yyyy年MM月")
                this.days = buildDays(this)
            }
            it.onNext(listOf(previous, current))
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onNext(t: Any) {
                        applyMonths(t as List<DragonTigerTopDateMonth>)
                    }

                    private fun applyMonths(t: List<DragonTigerTopDateMonth>) {
                        adapter.setNewData(t.toMutableList())
                        scrollToSelected()
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onComplete() {
                    }

                })
    }

    private fun scrollToSelected() {
        if (selectedPosition == -1) {
            // 滑动到最后
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0)
        } else {
            // Offset 0 puts the chosen month's top at the list's top edge.
            layoutManager.scrollToPositionWithOffset(selectedPosition, 0)
        }
    }

    /**
     * Builds one month's grid cells: blank cells before the first weekday, then one cell per day,
     * marking the days found in state.dateMap.
     */
    private fun buildDays(month: DragonTigerTopDateMonth): MutableList<DragonTigerTopDate> {
        val list = ArrayList<DragonTigerTopDate>()
        // Parses with the default locale and time zone; titles must follow the yyyy年MM月 pattern
        // used throughout.
        val baseDate = SimpleDateFormat("yyyy年MM月").parse(month.title)
        val calendar = Calendar.getInstance()
        calendar.time = baseDate
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so a month starting on Wednesday (4) gets
        // three blank cells and day 1 lands in the fourth column.
        val start = calendar.get(Calendar.DAY_OF_WEEK) - 1
        for (i in 0 until start) {
            list.add(DragonTigerTopDate())
        }
        // getActualMaximum gives 28 to 31 for the parsed month, leap Februaries included.
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in 1..days) {
            val day = DragonTigerTopDate()
            day.title = i.toString()
            state?.let { state ->
                val key = "${month.title}${i.twoDigits()}日"
                if (state.dateMap.containsKey(key)) {
                    day.isTradingDay = true
                    // Copies the stored entry's Date so that clicks and the highlight compare
                    // against the state's own values.
                    day.Date = state.dateMap[key]!!.Date
                }
            }
            list.add(day)
        }
        return list
    }

    /**
     * Pads 1 to 9 with a leading zero; 10 and above are returned unchanged.
     */
    private fun Int.twoDigits(): String {
        return if (this < 10) {
            "0$this"
        } else {
            this.toString()
        }
    }

    /**
     * Each month row creates a fresh day adapter and GridLayoutManager on every bind, so recycled
     * rows never keep another month's days.
     */
    private fun setupAdapter() {
        val data = ArrayList<DragonTigerTopDateMonth>()
        adapter = object : BaseQuickAdapter<DragonTigerTopDateMonth, BaseViewHolder>(R.layout.item_rv_common_calendar, data) {

            override fun convert(h: BaseViewHolder, d: DragonTigerTopDateMonth) {
                h.setText(R.id.tv_month, d.title)
                val rvDateDay = h.getView<RecyclerView>(R.id.rv_date_day)
                val adapterDate = object : BaseQuickAdapter<DragonTigerTopDate, BaseViewHolder>(R.layout.item_rv_common_calendar_day, d.days) {
                    override fun convert(hh: BaseViewHolder, dd: DragonTigerTopDate) {
                        hh.setText(R.id.tv_day, dd.title)
                        // 遍历 如果有选中 则高亮选中日期
                        if (dd.isTradingDay) {
                            // Trading days are drawn dark; other cells, blanks included, are drawn
                            // light.
                            hh.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.color_333333))
                        } else {
                            hh.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.color_CCCCCC))
                        }
                        // Only the trading-day cell whose date falls on the same calendar day as
                        // state.timestamp gets the white text and the v_bg background.
                        if (dd.isTradingDay && DateUtils.getStringByFormat(state?.timestamp?.times(1000) ?: 0L, "yyyy年MM月dd日") == DateUtils.getStringByFormat(dd.Date * 1000, "yyyy年MM月dd日")) {
                            hh.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.white))
                            hh.setVisible(R.id.v_bg, true)
                        } else {
                            // Hiding the background in every other case clears a highlight left on
                            // a recycled cell.
                            hh.setVisible(R.id.v_bg, false)
                        }
                    }
                }.apply {
                    // Only trading-day cells react; other taps are ignored and the dialog stays
                    // open.
                    setOnItemClickListener { _, _, position ->
                        val item = getItem(position)
                        if (item is DragonTigerTopDate && item.isTradingDay) {
                            val arrayBoolean = booleanArrayOf(false, false)
                            val dateMap = state?.dateMap
                            if (!dateMap.isNullOrEmpty()) {
                                var currentIndex = -1
                                // Finds the first entry of state.dates with the tapped Date; the
                                // cell got that Date from dateMap, which setDates built from those
                                // entries.
                                state?.dates?.lastIndex?.let {
                                    for (i in 0 .. it) {
                                        if (item.Date == state!!.dates[i].Date) {
                                            currentIndex = i
                                            break
                                        }
                                    }
                                }
                                // An entry before the tapped one sets the second flag, passed as
                                // hasNextDay; an entry after it sets the first, passed as
                                // hasPreDay. With three dates, tapping index 0 gives hasPreDay
                                // true and hasNextDay false.
                                if (currentIndex > 0) {
                                    arrayBoolean[1] = true
                                }
                                if (currentIndex < (state?.dates?.lastIndex ?: 0)){
                                    arrayBoolean[0] = true
                                }
                            }
                            // The listener receives the choice before the dialog is dismissed.
                            state?.listener?.onDate(item, arrayBoolean[0], arrayBoolean[1])
                            dismiss()
                        }
                    }
                }
                rvDateDay.adapter = adapterDate
                // Seven columns match the Sunday-first count of blank cells that buildDays adds.
                rvDateDay.layoutManager = GridLayoutManager(mContext, 7)
            }
        }
        rvDate.adapter = adapter
        layoutManager = LinearLayoutManager(mContext)
        rvDate.layoutManager = layoutManager
    }

    /**
     * 有效性状态
     *
     * 要选中的日期
     * 有无前一天数据
     * 有无后一天数据
     */
    class CalendarState {
        /**
         * The month walk starts from the final entry of this list, and the tap flags compare
         * indices within it.
         */
        val dates: MutableList<DragonTigerTopDate> = ArrayList()
        /**
         * Day to highlight and month to scroll to; it is multiplied by 1000 before formatting and
         * is 0 when unset.
         */
        var timestamp: Long = 0L
        /**
         * Looks up dates by their yyyy年MM月dd日 text; if two entries fall on the same day, only the
         * later one is kept.
         */
        var dateMap = HashMap<String, DragonTigerTopDate>()
        var listener: OnDateSelectedListener? = null

        /**
         * Replaces dates and rebuilds dateMap from them, returning this so calls can be chained
         * into createFragment.
         */
        fun setDates(dates: List<DragonTigerTopDate>): CalendarState {
            this.dates.clear()
            this.dates.addAll(dates)
            if (dates.isNotEmpty()) {
                dateMap.clear()
                //构建dateMap
                dates.forEach {
                    dateMap[DateUtils.getStringByFormat(it.Date * 1000, "yyyy年MM月dd日")] = it
                }
            }
            return this
        }


        /**
         * Each call makes a new fragment that shares this same state object.
         */
        fun createFragment(): CommonCalendarDialogFragment {
            val fragment = CommonCalendarDialogFragment()
            return fragment.setState(this)
        }
    }

    /**
     * Private, so createFragment is the way a fragment receives its state.
     */
    private fun setState(state: CalendarState): CommonCalendarDialogFragment {
        this.state = state
        return this
    }

    interface OnDateSelectedListener {
        fun onDate(date: DragonTigerTopDate, hasPreDay: Boolean, hasNextDay: Boolean)
    }

    /**
     * Disposing after super.dismiss stops a load that is still running when the user cancels or
     * picks a day.
     */
    override fun dismiss() {
        super.dismiss()
        disposable?.dispose()
    }

    override fun onDestroyView() {
        // A back press, an outside touch or teardown ends the view without dismiss(); the load
        // started in onCreateView goes with it.
        disposable?.dispose()
        super.onDestroyView()
    }

    /**
     * This and the lifecycle overrides after it only wrap the super call with NBS session or
     * tracing calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name,
                "com.quavivia.yingstock.xigua.dialog.CommonCalendarDialogFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name,
                "com.quavivia.yingstock.xigua.dialog.CommonCalendarDialogFragment")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name,
                "com.quavivia.yingstock.xigua.dialog.CommonCalendarDialogFragment")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name,
                "com.quavivia.yingstock.xigua.dialog.CommonCalendarDialogFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

}
