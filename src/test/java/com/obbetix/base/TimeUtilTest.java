/*
 * Plain JUnit tests of TimeUtil. Day numbers since 1970 follow the JVM's default time zone, and a
 * duration of one hour or more is shown with an hour field.
 */
package com.obbetix.base;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class TimeUtilTest {
    /**
     * The default zone is captured when the test class is built and restored after each test,
     * because the first test changes it for the whole JVM.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void dayChangesAtLocalMidnight() {
        // Tokyo is UTC+9, so 23:59 local on 1 Jan is 14:59 UTC. The day number must still be 1
        // Jan, and 00:01 on 2 Jan (15:01 UTC on 1 Jan) must give 2 Jan.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        ZoneId tokyo = ZoneId.of("Asia/Tokyo");
        long beforeMidnight = ZonedDateTime.of(2024, 1, 1, 23, 59, 0, 0, tokyo).toInstant().toEpochMilli();
        long afterMidnight = ZonedDateTime.of(2024, 1, 2, 0, 1, 0, 0, tokyo).toInstant().toEpochMilli();
        assertEquals(LocalDate.of(2024, 1, 1).toEpochDay(), TimeUtil.dayFrom1970(beforeMidnight));
        assertEquals(LocalDate.of(2024, 1, 2).toEpochDay(), TimeUtil.dayFrom1970(afterMidnight));
    }

    @Test
    public void durationsFromAnHourOnShowHours() {
        // 3 599 000 ms is 59 min 59 s and stays in m:ss form. 3 605 000 ms is 1 h 0 min 5 s and
        // shows as h:mm:ss.
        assertEquals("59:59", TimeUtil.getMillisToTimeStr(3_599_000));
        assertEquals("1:00:05", TimeUtil.getMillisToTimeStr(3_605_000));
    }
}
