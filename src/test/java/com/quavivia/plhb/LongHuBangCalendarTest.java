package com.quavivia.plhb;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavivia.plhb.component.JPLCommonCalendarComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The day switcher the LongHuBang pages share: the newest day comes first, the arrows step one
 * trading day and stop (greyed, without a callback) at either end or when the day is not listed.
 */
@RunWith(RobolectricTestRunner.class)
public class LongHuBangCalendarTest {

    private static final long D12 = 1718164800L;
    private static final long D13 = 1718251200L;
    private static final long D14 = 1718337600L;

    private JPLCommonCalendarComponent calendar;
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

        assertEquals(Arrays.asList(D13 + "/-1", D12 + "/-1", D13 + "/1"), picks);
        assertEquals("2024-06-13", shown());
    }

    @Test
    public void aDayOutsideTheListLeavesBothArrowsWithoutEffect() {
        calendar.setDates(Arrays.asList(D14, D13), D12);
        click(R.id.v_click_pre);
        click(R.id.v_click_next);
        assertEquals(0, picks.size());
        assertEquals("2024-06-12", shown());
    }
}
