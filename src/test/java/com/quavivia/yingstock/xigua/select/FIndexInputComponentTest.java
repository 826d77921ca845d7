/*
 * Builds a FIndexInputComponent on the application context, types into its two EditText boxes and
 * records every bound it reports through its ValueRangeListener, so each test can check both the
 * box text and the last reported value. JUnit makes a new test instance per test, so the lower and
 * upper lists start empty each time.
 */
package com.quavivia.yingstock.xigua.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.quavivia.yingstock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom range input of the stock picker: which typed values it takes, how it rolls back a
 * refused one, what an emptied box reports, and when the range counts as valid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FIndexInputComponentTest {

    private FIndexInputComponent input;
    private EditText min;
    private EditText max;
    private final List<Double> lower = new ArrayList<>();
    private final List<Double> upper = new ArrayList<>();

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        input = new FIndexInputComponent(RuntimeEnvironment.getApplication());
        input.setCallBack(new ValueRangeListener() {
            @Override
            public void onUpperBoundChanged(double upperValue) {
                upper.add(upperValue);
            }

            @Override
            public void onLowerBoundChanged(double lowerValue) {
                lower.add(lowerValue);
            }
        });
        min = input.findViewById(R.id.et_min_value);
        max = input.findViewById(R.id.et_max_value);
    }

    /**
     * Returns the most recent callback value. It throws IndexOutOfBoundsException, and so fails
     * the test, if nothing has been reported yet.
     */
    private static double last(List<Double> values) {
        return values.get(values.size() - 1);
    }

    @Test
    public void aValueOfAtMostSixDigitsAndTwoDecimalsIsTaken() {
        min.setText("123456.78");
        assertEquals(123456.78, last(lower), 0);
        // A trailing decimal point with no digits after it is accepted and reported as 12.0.
        max.setText("12.");
        assertEquals(12.0, last(upper), 0);
    }

    @Test
    public void aRefusedValueIsRolledBackToTheLastTakenOne() {
        min.setText("12");
        // Seven integer digits are one more than the six allowed, so the box reverts to "12" and
        // no new lower bound replaces 12.0.
        min.setText("1234567");
        assertEquals("12", min.getText().toString());
        assertEquals(12.0, last(lower), 0);

        // A value with no leading digit (".5") and one with three decimals ("1.234") are both
        // refused and rolled back the same way.
        min.setText(".5");
        assertEquals("12", min.getText().toString());
        min.setText("1.234");
        assertEquals("12", min.getText().toString());
        assertEquals(12.0, last(lower), 0);
    }

    @Test
    public void anEmptiedBoxReportsNoBoundAndTheRangeStaysValid() {
        min.setText("20");
        max.setText("10");
        max.setText("");
        // Clearing the box reports -1.0 as the marker for "no bound" rather than a number.
        assertEquals(-1.0, last(upper), 0);
        // With the upper bound empty, a lower bound alone is a valid range.
        assertTrue(input.validate());

        max.setText("20");
        // Equal bounds are a valid range.
        assertTrue(input.validate());
    }
}
