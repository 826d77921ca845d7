/*
 * Shows a dialog of month calendars in which days from a supplied trading-day list are drawn dark
 * and the selected day is drawn white over a visible background. Tapping a trading day reports it
 * through a callback and closes the dialog. Builder stores the trading days, indexes them by a
 * formatted year-month-day string in sourceDays, and holds the callback and the selected date in
 * seconds; build() hands it to a new fragment. On view creation the adapters are set up, then
 * setData picks either the previous and current month or every month from the last trading-day
 * entry up to the current month. Month lists are built on the IO dispatcher, bound on the main
 * thread and scrolled into place, and dismiss cancels the coroutine scope.
 */
package com.quavivia.plhb.widget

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
import com.quavivia.pbase.dialog.StyledDialog
import com.quavivia.plhb.R
import com.quavivia.plhb.adapter.ItemViewHolder
import com.quavivia.plhb.adapter.RecyclerItemAdapter
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDate
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDateMonth
import com.quavivia.pbase.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JPLCommonCalendarDialogFragment : AppCompatDialogFragment() {

    private lateinit var rootView: View
    /**
     * Set in onAttach, which runs before onCreateDialog and onCreateView, so both can use it.
     */
    private lateinit var mContext: Context
    private lateinit var rv_date: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: RecyclerItemAdapter<DragonTigerTopDateMonth>

    /**
     * Index of the month containing mSelectedDate; stays -1 when no generated month matches, and
     * only getAllData sets it.
     */
    private var selectedPosition = -1

    /**
     * Main dispatcher so adapter updates after withContext run on the UI thread; SupervisorJob
     * keeps one failed child from cancelling the others.
     */
    private val coroutineScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * Null when the fragment is created without build(); the code reads it with safe calls and
     * then shows only the two-month view.
     */
    private var builder: Builder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.jpl_dialog_fragment_common_calendar, container, false)
        // Must run before setData, because the coroutines started there use adapter and
        // layoutManager, which initAdapter creates.
        initViews(rootView)
        setData()
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses mContext, which onAttach has already set by the time the dialog is created.
        return StyledDialog(mContext, R.style.jpb_XG_Common_Dialog_Style)
    }

    private fun initViews(rootView: View) {
        rv_date = rootView.findViewById(R.id.rv_date)
        initAdapter()
        rootView.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    private fun setData() {
        // Treats a null builder the same as an empty list.
        if (builder?.tradingDays.isNullOrEmpty()) {
            getTowMonth()
        } else {
            getAllDays()
        }
    }

    private fun getAllDays() {
        val list = builder!!.tradingDays
        if (list.size == 0) {
            getTowMonth()
            return
        }
        // The last entry of the list is the earliest month shown; months run from its month
        // forward to the current one.
        val first = list[list.lastIndex]
        val current = Date()
        val currentStringMonth = DateUtils.formatMillis(current.time, "yyyy年MM月")
        // Falls back to the two-month view when the start entry lies in the current month, so
        // getAllData is only reached for a start month other than the current one.
        if (!(first.date < current.time) || DateUtils.formatMillis(first.date * 1000, "yyyy年MM月") == currentStringMonth) {
            getTowMonth()
            return
        }
        coroutineScope.launch {
            try {
                val data = getAllData(first, currentStringMonth)
                // Any exception from building the months is swallowed, and the list then stays
                // empty.
                adapter.setNewData(data)
                moveToSelected()
            }catch (e: Exception){
            }
        }
    }

    private suspend fun getAllData(first: DragonTigerTopDate, currentStringMonth: String): List<DragonTigerTopDateMonth>{
        return withContext(Dispatchers.IO){
            val list = mutableListOf<DragonTigerTopDateMonth>()
            val firstCalendar = Calendar.getInstance()
            firstCalendar.clear()
            firstCalendar.timeInMillis = first.date * 1000

            // 从当月第一天开始逐月循环
            firstCalendar.set(Calendar.DAY_OF_MONTH, 1)
            // The current month is added before the loop stops, so it is always the last entry. A
            // start month three months earlier yields four entries.
            var end = false
            var position = 0
            while (!end) {
                if (DateUtils.formatMillis(firstCalendar.timeInMillis, "yyyy年MM月") == currentStringMonth) {
                    end = true
                }
                val month = DragonTigerTopDateMonth()
                month.title = DateUtils.formatMillis(firstCalendar.timeInMillis, "yyyy年MM月")
                month.days = getDaysOfMonth(month)
                list.add(month)

                if (DateUtils.formatMillis(
                        (builder?.mSelectedDate ?: 0L) * 1000,
                        "yyyy年MM月"
                    ) == month.title
                ) {
                    // Written on the IO dispatcher and read later by moveToSelected on the main
                    // thread, after withContext returns.
                    selectedPosition = position
                }

                // 月份加1
                firstCalendar.set(Calendar.MONTH, firstCalendar.get(Calendar.MONTH) + 1)

                // Position matches the index that list.add just used.
                position++

            }
            list
        }
    }

    /**
     * Builds a two-entry list, previous month first, so with no selection the scroll lands on the
     * current month.
     */
    private fun getTowMonth() {
        coroutineScope.launch {
            try {
            val data = withContext(Dispatchers.IO){
                val month2 = DragonTigerTopDateMonth()
                month2.title = DateUtils.formatNow("yyyy年MM月")
                month2.days = getDaysOfMonth(month2)

                val month1 = DragonTigerTopDateMonth()
                month1.title = DateUtils.shiftDateString(Date(), "yyyy年MM月", Calendar.MONTH, -1)
                month1.days = getDaysOfMonth(month1)

                listOf(month1, month2)
            }
                adapter.setNewData(data)
                moveToSelected()
            }catch (e:Exception){

            }
        }
    }

    private fun moveToSelected() {
        if (selectedPosition == -1) {
            // With no selected month, shows the last entry, which is the current month in both
            // list builders.
            layoutManager.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
        } else {
            layoutManager.scrollToPositionWithOffset(selectedPosition, 0)
        }
    }

    private fun getDaysOfMonth(month: DragonTigerTopDateMonth): MutableList<DragonTigerTopDate> {
        val list = mutableListOf<DragonTigerTopDate>()
        val date = SimpleDateFormat("yyyy年MM月")
            .parse(month.title)
        val firstCalendar = Calendar.getInstance()
        firstCalendar.time = date
        firstCalendar.set(Calendar.DAY_OF_MONTH, 1)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        val weekDay = firstCalendar.get(Calendar.DAY_OF_WEEK)
        // Blank leading cells push day 1 into its weekday column of the seven-column grid; a month
        // starting on Wednesday (4) gets three blanks.
        for (i in 0 until weekDay - 1) {
            list.add(DragonTigerTopDate())
        }

        for (i in 1..firstCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            val singleDay = DragonTigerTopDate()
            singleDay.title = i.toString()

            // The key is month title plus two-digit day plus 日, matching the keys that
            // setTradingDays builds with the yyyy年MM月dd日 pattern.
            if (builder != null && builder!!.sourceDays != null && builder!!.sourceDays.containsKey(
                    month.title + getDayString(i) + "日"
                )
            ) {
                singleDay.isTradingDay = true
                singleDay.date = builder!!.sourceDays[month.title + getDayString(i) + "日"]!!.date
            }

            list.add(singleDay)
        }

        return list
    }

    private fun getDayString(i: Int): String {
        // Zero-pads to two digits so the keys match the dd part of the pattern; 7 becomes "07", 12
        // stays "12".
        return if (i < 10) "0$i" else "$i"
    }

    private fun initAdapter() {
        adapter = object : RecyclerItemAdapter<DragonTigerTopDateMonth>(
            mContext,
            R.layout.jpl_item_rv_common_calendar,
            mutableListOf()
        ) {
            // Each month row holds its own nested day grid with a fresh inner adapter.
            override fun convert(holder: ItemViewHolder?, t: DragonTigerTopDateMonth?, position: Int) {
                holder?.setText(R.id.tv_month, t?.title)
                val rv = holder?.getView<RecyclerView>(R.id.rv_date_day)
                rv?.let { mRecyclerView ->
                    mRecyclerView.adapter = object : RecyclerItemAdapter<DragonTigerTopDate>(
                        this@JPLCommonCalendarDialogFragment.mContext,
                        R.layout.jpl_item_rv_common_calendar_day,
                        t?.days
                    ) {
                        override fun convert(holder: ItemViewHolder?, item: DragonTigerTopDate?, position: Int) {
                            holder?.setText(R.id.tv_day, item?.title)
                            if (item != null && item.isTradingDay) {
                                holder?.setTextColor(
                                    R.id.tv_day,
                                    ContextCompat.getColor(this@JPLCommonCalendarDialogFragment.mContext, R.color.jpl_color_333333)
                                )
                            } else {
                                holder?.setTextColor(
                                    R.id.tv_day,
                                    ContextCompat.getColor(this@JPLCommonCalendarDialogFragment.mContext, R.color.jpl_color_CCCCCC)
                                )
                            }

                            // A trading day is highlighted when its formatted day string equals the
                            // selected date's, both converted from seconds.
                            if (item != null && item.isTradingDay && DateUtils.formatMillis((builder?.mSelectedDate ?: 0L) * 1000, "yyyy年MM月dd日") == DateUtils.formatMillis(item.date * 1000, "yyyy年MM月dd日")) {
                                holder?.setTextColor(
                                    R.id.tv_day,
                                    ContextCompat.getColor(this@JPLCommonCalendarDialogFragment.mContext, R.color.jpl_white)
                                )
                                holder?.setVisibility(R.id.v_bg,View.VISIBLE)
                            }else{
                                holder?.setVisibility(R.id.v_bg,View.GONE)

                            }

                            holder?.setOnClickListener(R.id.cl_date_day,
                                View.OnClickListener {
                                    // Blank padding cells and non-trading days ignore taps.
                                    if (item != null && item.isTradingDay) {
                                        // Slot 0 is passed as hasPreDay and slot 1 as hasNextDay.
                                        val result = booleanArrayOf(false, false)
                                        if(!builder?.sourceDays.isNullOrEmpty()) {
                                            // If the tapped date is not found, index stays -1,
                                            // which leaves slot 1 false and sets slot 0 for a
                                            // non-empty list.
                                            var index = -1
                                            // 查找所选日期在交易日列表中的位置
                                            for (i in 0..builder?.tradingDays!!.lastIndex) {
                                                if (item.date == builder?.tradingDays!![i].date) {
                                                    index = i
                                                    break
                                                }
                                            }

                                            // An entry after the head of tradingDays sets
                                            // hasNextDay.
                                            if (index > 0) {
                                                result[1] = true
                                            }

                                            // An entry before the end of tradingDays sets
                                            // hasPreDay.
                                            if (index < builder?.tradingDays!!.lastIndex) {
                                                result[0] = true
                                            }
                                        }

                                        builder?.callback?.onDate(item, result[0], result[1])
                                        dismiss()
                                    }
                                })
                        }
                    }
                    // Seven columns, one per weekday, matching the padding added in
                    // getDaysOfMonth.
                    mRecyclerView.layoutManager = GridLayoutManager(this@JPLCommonCalendarDialogFragment.mContext, 7)
                }
            }
        }
        rv_date.adapter = adapter
        layoutManager = LinearLayoutManager(mContext)
        rv_date.layoutManager = layoutManager
    }

    /**
     * Private, yet Builder.build can call it because a nested class may reach the outer class's
     * private members.
     */
    private fun setBuilder(builder: Builder): JPLCommonCalendarDialogFragment {
        this.builder = builder
        return this
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling the scope stops pending month-building coroutines from touching the adapter
        // after the dialog is gone.
        coroutineScope.cancel()
    }

    class Builder {
        private val tradingDaysList = mutableListOf<DragonTigerTopDate>()
        /**
         * Keys are formatted day strings, so two entries on the same day keep only the later one.
         */
        var sourceDays:HashMap<String, DragonTigerTopDate> = hashMapOf()
        var callback: OnSelectedDateCallback? = null
        /**
         * Stored in seconds; every use multiplies it by 1000. The default 0 is still formatted and
         * compared.
         */
        var mSelectedDate: Long = 0

        val tradingDays: List<DragonTigerTopDate>
            get() = tradingDaysList

        fun setTradingDays(dates: List<DragonTigerTopDate>): Builder {
            tradingDaysList.clear()
            tradingDaysList.addAll(dates)

            // An empty list leaves the earlier sourceDays in place, while tradingDaysList is still
            // cleared.
            if (dates.isNotEmpty()) {
                sourceDays.clear()
                for (date in dates) {
                    val dateStr = DateUtils.formatMillis(date.date * 1000, "yyyy年MM月dd日")
                    sourceDays[dateStr] = date
                }
            }

            return this
        }

        fun build(): JPLCommonCalendarDialogFragment {
            return JPLCommonCalendarDialogFragment().setBuilder(this)
        }
    }

    /**
     * hasPreDay and hasNextDay tell whether the tapped day has a neighbour on either side of it in
     * the trading-day list.
     */
    fun interface OnSelectedDateCallback {
        fun onDate(date: DragonTigerTopDate, hasPreDay: Boolean, hasNextDay: Boolean)
    }
}
