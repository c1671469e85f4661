/*
 * Pads hour and minute to two digits each, using US-locale digits.
 */
package com.biz.adlibs;

import java.util.Locale;

public class TimeFormatter {

    /**
     * 8 and 5 give "08:05".
     */
    public static String format(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
