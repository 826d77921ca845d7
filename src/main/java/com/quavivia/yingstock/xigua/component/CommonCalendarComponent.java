/*
 * Lets the user step through a list of trading days and pick one, then reports the choice to a
 * DateSelectListener. setDates fills tradingDays from Long timestamps or DragonTigerTopDate
 * objects, stores the selected date and works out which arrows are usable. onClick then either
 * moves one step through the list or opens CommonCalendarDialogFragment. Both paths end in select,
 * which updates selectedDate, arrowEnabled, the arrow colours and the date label before notifying
 * the listener. The dialog opens only after init or setFragmentManager has supplied a
 * FragmentManager.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDate;
import com.quavivia.yingstock.common.utils.DateUtils;
import com.quavivia.yingstock.xigua.dialog.CommonCalendarDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易日选择条: 左箭头前一个交易日, 右箭头后一个交易日, 点中间弹出日历. 交易日列表按新到旧排,
 * 下标 0 是最近的一天, 日期以秒计.
 */
public class CommonCalendarComponent extends FrameLayout implements View.OnClickListener {

    private FragmentManager fragmentManager;
    private DateSelectListener listener;
    private final TextView lastDateIcon;
    private final TextView lastDateText;
    private final TextView dateText;
    private final TextView nextDateIcon;
    private final TextView nextDateText;
    /**
     * Replaced on every setDates call with a non-null list; moveBy, findSelectedIndex and the
     * dialog all read it.
     */
    private final List<DragonTigerTopDate> tradingDays = new ArrayList<>();
    /**
     * Kept in seconds. The value -1 matches no day, so findSelectedIndex returns -1 until setDates
     * stores a date that is in the list.
     */
    private long selectedDate = -1L;
    /**
     * [往前一天可用, 往后一天可用]
     */
    private final boolean[] arrowEnabled = {false, false};

    public CommonCalendarComponent(Context context) {
        this(context, null);
    }

    public CommonCalendarComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCalendarComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout, so the findViewById calls
        // below can find its views.
        LayoutInflater.from(context).inflate(R.layout.component_common_calendar, this);
        lastDateIcon = findViewById(R.id.iftv_last_data);
        nextDateIcon = findViewById(R.id.iftv_next_data);
        lastDateText = findViewById(R.id.tv_last_data);
        dateText = findViewById(R.id.tv_data);
        nextDateText = findViewById(R.id.tv_next_data);
        findViewById(R.id.v_click_pre).setOnClickListener(this);
        findViewById(R.id.v_click_select).setOnClickListener(this);
        findViewById(R.id.v_click_next).setOnClickListener(this);
        // Hidden until a non-empty list of days arrives.
        setVisibility(GONE);
    }

    /**
     * Must be called before a tap on the middle can open the dialog; without it showCalendarDialog
     * returns and nothing happens.
     */
    public CommonCalendarComponent init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * Has the same effect as init and also returns this for chaining.
     */
    public CommonCalendarComponent setFragmentManager(FragmentManager fragmentManager) {
        return init(fragmentManager);
    }

    public CommonCalendarComponent setDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Has the same effect as setDateSelectListener.
     */
    public CommonCalendarComponent setOnDateSelectListener(DateSelectListener listener) {
        return setDateSelectListener(listener);
    }

    /**
     * The days, newest first, as second timestamps (Long) or DragonTigerTopDate, and the selected
     * one. A null list is ignored.
     */
    public void setDates(List<?> dates, long selectedDate) {
        // A null list leaves the previous days, selection and arrows untouched.
        if (dates == null) {
            return;
        }
        tradingDays.clear();
        // Entries of any other type, including Integer seconds, are skipped.
        for (Object date : dates) {
            if (date instanceof DragonTigerTopDate) {
                tradingDays.add((DragonTigerTopDate) date);
            } else if (date instanceof Long) {
                DragonTigerTopDate day = new DragonTigerTopDate();
                day.setDate((Long) date);
                // Long entries are always marked as trading days.
                day.setTradingDay(true);
                tradingDays.add(day);
            }
        }
        // An empty result does not hide the view again; it keeps whatever visibility it had.
        if (!tradingDays.isEmpty()) {
            setVisibility(VISIBLE);
        }
        this.selectedDate = selectedDate;
        // If selectedDate is not in the list, index is -1. The previous arrow is then enabled for
        // any non-empty list, since -1 < size-1, and the next arrow is disabled.
        int index = findSelectedIndex();
        // For example, with 5 days and index 2 both arrows are on; index 4, the oldest day, leaves
        // only next on; index 0 leaves only previous on.
        arrowEnabled[0] = index < tradingDays.size() - 1;
        arrowEnabled[1] = index > 0;
        updateArrows();
        // setDates never calls the listener; only select does.
        showSelectedDate();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.v_click_pre) {
            // Previous moves to a higher index, that is an older day, because the list is newest
            // first.
            moveBy(1);
        } else if (id == R.id.v_click_next) {
            moveBy(-1);
        } else if (id == R.id.v_click_select) {
            showCalendarDialog();
        }
    }

    /**
     * step 1 goes to the day before (later in the list), -1 to the day after.
     */
    private void moveBy(int step) {
        // A tap on a disabled arrow does nothing.
        if (!arrowEnabled[step > 0 ? 0 : 1]) {
            return;
        }
        int index = findSelectedIndex();
        int newIndex = index + step;
        // Handles a selection that is missing from the list, or a step past either end, by turning
        // the arrow off instead of moving. For example, with index -1 and step 1, newIndex is 0,
        // but index < 0 still blocks the move.
        if (index < 0 || newIndex < 0 || newIndex >= tradingDays.size()) {
            arrowEnabled[step > 0 ? 0 : 1] = false;
            updateArrows();
            return;
        }
        // Sets the arrow flags for the new day by the same rule as setDates, so newIndex 0
        // disables next.
        select(tradingDays.get(newIndex).getDate(), newIndex < tradingDays.size() - 1, newIndex > 0);
    }

    private void showCalendarDialog() {
        // Nothing opens without a FragmentManager or when there are no days.
        if (fragmentManager == null || tradingDays.isEmpty()) {
            return;
        }
        CommonCalendarDialogFragment.CalendarState state = new CommonCalendarDialogFragment.CalendarState()
                .setDates(tradingDays);
        // Passes the current selection, in seconds, to the dialog state.
        state.setTimestamp(selectedDate);
        state.setListener(new CommonCalendarDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDate(DragonTigerTopDate date, boolean hasPreDay, boolean hasNextDay) {
                // Takes the arrow flags the dialog reports instead of recomputing them from
                // tradingDays.
                select(date.getDate(), hasPreDay, hasNextDay);
            }
        });
        // Uses the simple class name as the fragment tag.
        state.createFragment().show(fragmentManager, CommonCalendarComponent.class.getSimpleName());
    }

    /**
     * The only method that changes the selection after setDates, which keeps the arrows, the label
     * and the listener in step.
     */
    private void select(long date, boolean hasPreDay, boolean hasNextDay) {
        selectedDate = date;
        arrowEnabled[0] = hasPreDay;
        arrowEnabled[1] = hasNextDay;
        updateArrows();
        showSelectedDate();
        // Fires even when the chosen date equals the previous one.
        if (listener != null) {
            listener.onDateSelected(selectedDate);
        }
    }

    private int findSelectedIndex() {
        for (int i = 0; i < tradingDays.size(); i++) {
            // Requires an exact match in seconds, and the first match wins when dates repeat.
            if (tradingDays.get(i).getDate() == selectedDate) {
                return i;
            }
        }
        return -1;
    }

    private void showSelectedDate() {
        // Converts seconds to milliseconds before formatting; for example, 86400 becomes 86400000.
        dateText.setText(DateUtils.getStringByFormat(selectedDate * 1000L, "yyyy-MM-dd"));
    }

    /**
     * Usable arrows are 666666, unusable ones CCCCCC.
     */
    private void updateArrows() {
        // Looks up the colours on every call, so a resource change shows on the next update.
        int enabled = ContextCompat.getColor(getContext(), R.color.color_666666);
        int disabled = ContextCompat.getColor(getContext(), R.color.color_CCCCCC);
        lastDateText.setTextColor(arrowEnabled[0] ? enabled : disabled);
        lastDateIcon.setTextColor(arrowEnabled[0] ? enabled : disabled);
        nextDateText.setTextColor(arrowEnabled[1] ? enabled : disabled);
        nextDateIcon.setTextColor(arrowEnabled[1] ? enabled : disabled);
    }

    public interface DateSelectListener {
        /**
         * Receives the chosen day in seconds, as stored in tradingDays.
         */
        void onDateSelected(long date);
    }
}
