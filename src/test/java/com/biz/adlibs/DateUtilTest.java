/*
 * Plain JUnit tests of DateUtil's string-based date helpers. They cover week bounds counted from
 * Sunday, offsets and day counts across a year end, and a day count over a daylight-saving change
 * in the default time zone. They also cover the strict before check, which returns false on a
 * parse failure.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void aWeekRunsFromSundayToSaturday() {
        // 2024-01-03 is a Wednesday
        assertEquals(Arrays.asList("2023-12-31", "2024-01-01", "2024-01-02", "2024-01-03", "2024-01-04",
                "2024-01-05", "2024-01-06"), DateUtil.getWeekDates("2024-01-03"));
        // 2024-01-07 is a Sunday, so it is its own week start.
        assertEquals("2024-01-07", DateUtil.getWeekStart("2024-01-07"));
    }

    @Test
    public void offsetsAndDayCountsCrossTheYearEnd() {
        assertEquals("2025-01-02", DateUtil.getDateOffset("2024-12-30", 3));
        assertEquals(3, DateUtil.daysBetween("2024-12-30", "2025-01-02"));
        // With the dotted pattern, getDatesBetween lists the newest date first and includes both
        // ends.
        assertEquals(Arrays.asList("2025.01.01", "2024.12.31"), DateUtil.getDatesBetween("2024.12.31", "2025.01.01"));
    }

    @Test
    public void aDayCountAcrossASpringClockChangeCountsWholeDays() {
        TimeZone saved = TimeZone.getDefault();
        // The default zone is changed only for this check and restored in finally, so other tests
        // keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // the clocks went forward on 2024-03-10, so that day lasted 23 hours
            assertEquals(2, DateUtil.daysBetween("2024-03-09", "2024-03-11"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void beforeIsStrictAndFalseOnAnUnreadableDate() {
        assertTrue(DateUtil.isBeforeWithPattern("2024.01.01", "2024.01.02", "yyyy.MM.dd"));
        assertFalse(DateUtil.isBeforeWithPattern("2024.01.02", "2024.01.02", "yyyy.MM.dd"));
        // An unparsable first date gives false rather than an exception.
        assertFalse(DateUtil.isBeforeWithPattern("someday", "2024.01.02", "yyyy.MM.dd"));
    }
}
