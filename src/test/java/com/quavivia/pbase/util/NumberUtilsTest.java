/*
 * Checks NumberUtils' amount formatting under Robolectric: formatWithUnits turns integers into
 * text with no unit, 万, 亿 or 万亿 at the given number of decimals, and formatWanYiRounded turns a
 * numeric string into a whole count of its unit while passing "--" through.
 */
package com.quavivia.pbase.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unit rules that the quote lists' amounts rest on. */
@RunWith(RobolectricTestRunner.class)
public class NumberUtilsTest {

    @Test
    public void formatWithUnitsPicksTheUnitFromTheIntegerDigits() {
        assertEquals("1234", NumberUtils.formatWithUnits(1234, 2));
        assertEquals("12.35万", NumberUtils.formatWithUnits(123456, 2));
        assertEquals("1.23亿", NumberUtils.formatWithUnits(123456789, 2));
        assertEquals("1.23万亿", NumberUtils.formatWithUnits(1234567890123L, 2));
        assertEquals("1.23万", NumberUtils.formatWithUnits(1234567, 2, true));
    }

    @Test
    public void formatWanYiRoundedRoundsOnTheFirstDroppedDigit() {
        assertEquals("--", NumberUtils.formatWanYiRounded("--"));
        assertEquals("1234", NumberUtils.formatWanYiRounded("1234"));
        assertEquals("12万", NumberUtils.formatWanYiRounded("123456"));
        // 125678 is 12.5678万, and its first dropped digit 5 rounds it up to 13万, while the 3 in
        // 123456 leaves 12万; 156789012 likewise rounds up to 2亿.
        assertEquals("13万", NumberUtils.formatWanYiRounded("125678"));
        assertEquals("2亿", NumberUtils.formatWanYiRounded("156789012"));
    }
}
