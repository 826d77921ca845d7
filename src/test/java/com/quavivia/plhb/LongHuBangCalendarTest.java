/*
 * Drives JPLCommonCalendarComponent directly: setUp builds it on the Robolectric application and
 * records every date-selected callback in picks as "date/direction", and the helpers click views
 * by id and read the shown day and the arrows' text colours. Each test calls setDates before
 * clicking. The dialog test first gives the component a fragment manager from a hosted activity,
 * then waits for the dialog's month list to fill before it looks for a day cell.
 */
package com.quavivia.plhb;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.plhb.component.JPLCommonCalendarComponent;
import com.quavivia.yingstock.business.home.FragmentHost;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The day switcher the LongHuBang pages share: the newest day comes first, the arrows step one
 * trading day and stop (greyed, without a callback) at either end or when the day is not listed; a
 * day picked in the calendar dialog becomes the shown day.
 */
@RunWith(RobolectricTestRunner.class)
public class LongHuBangCalendarTest {

    /**
     * Three days 86400 apart, passed to setDates newest first; the assertions show D12 as
     * 2024-06-12 and D13 as 2024-06-13.
     */
    private static final long D12 = 1718164800L;
    private static final long D13 = 1718251200L;
    private static final long D14 = 1718337600L;

    private JPLCommonCalendarComponent calendar;
    /**
     * The listener appends one entry per callback; the assertions show direction -1 for the back
     * arrow, 1 for the forward arrow and 0 for a day picked in the dialog.
     */
    private final List<String> picks = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        calendar = new JPLCommonCalendarComponent(app);
        calendar.setOnDateSelectedListener((date, direction) -> picks.add(date + "/" + direction));
    }

    private void click(int id) {
        calendar.findViewById(id).performClick();
    }

    private int color(int id) {
        return ((TextView) calendar.findViewById(id)).getCurrentTextColor();
    }

    private String shown() {
        return ((TextView) calendar.findViewById(R.id.tv_data)).getText().toString();
    }

    @Test
    public void theArrowsStepThroughTheDaysAndStopAtBothEnds() {
        // D14 heads the list and is the shown day, so the forward arrow starts greyed.
        calendar.setDates(Arrays.asList(D14, D13, D12), D14);
        int grey = ContextCompat.getColor(calendar.getContext(), R.color.jpl_color_CCCCCC);
        assertEquals(grey, color(R.id.tv_next_data));

        click(R.id.v_click_next);  // nothing newer than the newest day
        click(R.id.v_click_pre);
        click(R.id.v_click_pre);
        assertEquals("2024-06-12", shown());
        assertEquals(grey, color(R.id.tv_last_data));
        click(R.id.v_click_pre);   // nothing older than the oldest day
        click(R.id.v_click_next);

        // Only the three moves that changed the day reached the listener (back to 13, back to 12,
        // forward to 13); the clicks at either end added nothing.
        assertEquals(Arrays.asList(D13 + "/-1", D12 + "/-1", D13 + "/1"), picks);
        assertEquals("2024-06-13", shown());
    }

    @Test
    public void aDayOutsideTheListLeavesBothArrowsWithoutEffect() {
        // D12 is missing from the list, so neither arrow finds a neighbour, yet the day still
        // shows as given.
        calendar.setDates(Arrays.asList(D14, D13), D12);
        click(R.id.v_click_pre);
        click(R.id.v_click_next);
        assertEquals(0, picks.size());
        assertEquals("2024-06-12", shown());
    }

    @Test
    public void aDayPickedInTheCalendarBecomesTheShownDay() {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        // The select click opens the dialog through this manager, under the tag that the wait
        // below looks it up by.
        calendar.setFragmentManager(host.getSupportFragmentManager());
        calendar.setDates(Arrays.asList(D14, D13, D12), D14);
        click(R.id.v_click_select);
        RecyclerView[] months = new RecyclerView[1];
        // The dialog's view and its adapter's items appear after the click returns, so this polls
        // for them; the one-element array lets the lambda hand the list out.
        JobTestSupport.await(() -> {
            DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("JPLCommonCalendarComponent");
            months[0] = dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.rv_date);
            return months[0] != null && months[0].getAdapter().getItemCount() > 0;
        });

        day(months[0], "2024年06月", "13").performClick();
        // A pick from the dialog reports direction 0 and replaces the shown day.
        assertEquals(Arrays.asList(D13 + "/0"), picks);
        assertEquals("2024-06-13", shown());
    }

    /** The cell of that day in that month of the dialog's list of months. */
    private static View day(RecyclerView months, String month, String day) {
        // Binds each month in turn, skips those whose title differs, then binds that month's days
        // until one's text matches; an AssertionError naming the pair ends the search when none
        // does.
        for (int m = 0; m < months.getAdapter().getItemCount(); m++) {
            View monthView = bound(months, m);
            if (!month.equals(((TextView) monthView.findViewById(R.id.tv_month)).getText().toString())) continue;
            RecyclerView days = monthView.findViewById(R.id.rv_date_day);
            for (int d = 0; d < days.getAdapter().getItemCount(); d++) {
                View cell = bound(days, d);
                if (day.equals(((TextView) cell.findViewById(R.id.tv_day)).getText().toString())) return cell;
            }
        }
        throw new AssertionError("no " + month + day);
    }

    @SuppressWarnings("unchecked")
    private static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound rather than read from the list's children, so a
        // position the list has not laid out still yields a filled view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
