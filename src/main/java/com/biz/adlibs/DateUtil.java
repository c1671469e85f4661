/*
 * Converts, compares and lists calendar dates held as strings. Each method builds its own
 * SimpleDateFormat, and most parse with the yyyy-MM-dd DATE_PATTERN, though getToday, getYesterday
 * and getDatesBetween use yyyy.MM.dd. Parse failures are caught and printed, and the method then
 * returns a fallback such as an empty string, null, false or 0. List builders call per-day
 * helpers: getFollowingDates uses getDateOffset, getDatesFromToday uses getDateOffsetFromToday,
 * and getWeekStart takes the first entry from getWeekDates, which relies on getWeekdayIndex and
 * addDays.
 */
package com.biz.adlibs;

import com.obbetix.bmi.exercise.home.WorkoutApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Public and not final, so reassigning it changes the pattern every yyyy-MM-dd method parses
     * and formats with.
     */
    public static String DATE_PATTERN ="yyyy-MM-dd";


    /**
     * Offsets start at 0, so ymd itself comes first: ("2021-01-30", 3) gives 2021-01-30,
     * 2021-01-31, 2021-02-01; days of 0 or less gives an empty list.
     */
    public static ArrayList<String> getFollowingDates(String ymd, int days) {
        ArrayList<String> dates = new ArrayList<>();

        for (int i = 0; i < days; i++) {
            String date = getDateOffset(ymd, i);
            dates.add(date);
        }

        return dates;
    }

    public static String getTodayMonthDay() {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        String today = formatNow(DATE_PATTERN);
        try {
            Date formatDate = null;

            // Parsing the formatted date back drops the time of day; the result is the US short
            // month and two-digit day, such as Jan.05.
            formatDate = sdf.parse(today);
            String day = String.format(Locale.US, "%td", formatDate);
            String month = String.format(Locale.US, "%tb", formatDate);
            return month + "." + day;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when parsing the just-formatted date fails.
        return "";

    }

    /**
     * Strictly earlier: equal dates return false, and so does a parse failure.
     */
    public static boolean isBefore(String first, String second) {

        boolean isToday = false;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);


        try {
            Date firstDate = sdf.parse(first);
            Date secondDate = sdf.parse(second);
            isToday = firstDate.before(secondDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isToday;
    }

    /**
     * Formats the current time in the default locale and time zone.
     */
    public static String formatNow(String format) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(cal.getTime());
    }

    /**
     * Starts with today at offset 0, formatted in the caller's pattern.
     */
    public static ArrayList<String> getDatesFromToday(int days, String format) {
        ArrayList<String> dates = new ArrayList<>();

        for (int i = 0; i < days; i++) {
            String date = getDateOffsetFromToday(i, format);
            dates.add(date);
        }

        return dates;
    }

    /**
     * Uses the dotted yyyy.MM.dd pattern, not DATE_PATTERN, like getToday.
     */
    public static String getYesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyy.MM.dd").format(cal.getTime());
    }

    /**
     * Returns null, not an empty string, when date does not match DATE_PATTERN.
     */
    public static String convertDate(String date, String toPattern) {
        String res = null;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        try {
            Date formatDate = sdf.parse(date);
            res = new SimpleDateFormat(toPattern).format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Whole calendar days from fromDate to toDate, rounded to the nearest day and negative when
     * toDate is earlier; 0 on a parse failure. Example: "2021-01-01" to "2021-01-04" gives 3.
     */
    public static int daysBetween(String fromDate, String toDate) {
        int days = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);

        try {
            Date from = sdf.parse(fromDate);
            Date to = sdf.parse(toDate);
            long between = to.getTime() - from.getTime();
            // Rounding absorbs days that are not 24 hours long, as at a clock change: 23 hours is
            // 0.958 days and rounds to 1.
            days = (int) Math.round(between / (double) (1000 * 24 * 60 * 60));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return days;
    }

    public static String getWeekdayName(String ymd) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        final String dateString[];
        dateString = new String[]{"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
        Calendar cal = Calendar.getInstance();
        try {
            Date d = sdf.parse(ymd);
            cal.setTime(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting one indexes the array; the
        // clamp keeps the index at least 0.
        int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return dateString[day < 0 ? 0 : day];
    }

    public static String getToday() {
        Calendar cal = Calendar.getInstance();
        return new SimpleDateFormat("yyyy.MM.dd").format(cal.getTime());
    }

    /**
     * Returns the Sunday of that week; an unparseable date leaves the list empty, so get(0) throws
     * IndexOutOfBoundsException.
     */
    public static String getWeekStart(String weekDays) {
        return getWeekDates(weekDays).get(0);
    }

    /**
     * Get all the dates between the given date range.
     *
     * @param startDateString The start date
     * @param endDateString   The end date.
     * @return A list of dates between the given date range.
     */
    public static ArrayList<String> getDatesBetween(String startDateString, String endDateString) {
        // Expects yyyy.MM.dd input, unlike DATE_PATTERN.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy.MM.dd");
        ArrayList<String> dates = new ArrayList<>();
        try {
            Date startDate = dateFormatter.parse(startDateString);
            Date endDate = dateFormatter.parse(endDateString);
            Calendar cal = Calendar.getInstance();

            // Both ends are included; a start after the end adds nothing.
            while (startDate.getTime() <= endDate.getTime()) {
                dates.add(dateFormatter.format(startDate));
                cal.setTime(startDate);
                cal.add(Calendar.DATE, 1);
                startDate = cal.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Newest first: 2021.01.01 to 2021.01.03 gives 2021.01.03, 2021.01.02, 2021.01.01.
        Collections.reverse(dates);

        return dates;
    }

    public static int getWeekdayIndex(Date formatDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(formatDate);
        int day = cal.get(Calendar.DAY_OF_WEEK);

        /*
        1	Sunday
        2	Monday
        3	Tuesday
        4	Wednesday
        5	Thursday
        6	Friday
        7	Saturday
         */
        day = Math.max(day-1, 0);
        // Sunday is 0 and Saturday is 6.
        return day;
    }

    public static String getDateOffsetFromToday(int days, String format) {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_YEAR);
        // Calendar is lenient by default, so a day-of-year past the year's end rolls over: day 365
        // of a non-leap year plus 1 becomes January 1 of the next year.
        cal.set(Calendar.DAY_OF_YEAR, day+days);
        return new SimpleDateFormat(format).format(cal.getTime());
    }

    /**
     * Same rollover as getDateOffsetFromToday, applied to a parsed DATE_PATTERN date; returns ""
     * on a parse failure.
     */
    public static String getDateOffset(String ymd, int days) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
            Date formatDate = sdf.parse(ymd);
            Calendar cal = Calendar.getInstance();
            cal.setTime(formatDate);
            int day = cal.get(Calendar.DAY_OF_YEAR);

            cal.set(Calendar.DAY_OF_YEAR, day + days);

            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Like isBefore but parses both strings with the caller's pattern; false on failure.
     */
    public static boolean isBeforeWithPattern(String first, String second, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        try {
            Date firstDate = sdf.parse(first);
            Date secondDate = sdf.parse(second);
            return firstDate.before(secondDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the seven dates from Sunday to Saturday of the week containing date. For Wednesday
     * 2021-01-06 (index 3) the first loop adds offsets -3 to -1, giving 2021-01-03 to 2021-01-05,
     * and the second adds 0 to 3, giving 2021-01-06 to 2021-01-09.
     */
    public static ArrayList<String> getWeekDates(String date) {

        ArrayList<String> weekDays = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
            Date formatDate = null;

            formatDate = sdf.parse(date);

            int dayOfTheWeek = getWeekdayIndex(formatDate);
            int numberOfDays = 7 - dayOfTheWeek;

            for (int i = 1; i <= dayOfTheWeek; i++) {
                weekDays.add(sdf.format(addDays(formatDate, -dayOfTheWeek + (i - 1))));
            }
            for (int i = 0; i < numberOfDays; i++) {
                weekDays.add(sdf.format(addDays(formatDate, i)));
            }
        } catch (Exception e) {
            // Catches any exception, so a null or unparseable date returns an empty list.
            e.printStackTrace();
        }
        return weekDays;
    }

    /**
     * Adding to Calendar.DATE carries into month and year, and negative days go backward.
     */
    public static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    /**
     * Values 1 to 12 map to string resources from the application context; any other value comes
     * back as its own digits, such as "13".
     */
    public static String getMonthName(int monthValue) {


        String month = String.valueOf(monthValue);

        if("1".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131887103);
        } else if("2".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131886754);
        } else if("3".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131887139);
        } else if("4".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131886539);
        } else if("5".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131887160);
        } else if("6".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131887106);
        } else if("7".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131887105);
        } else if("8".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131886543);
        } else if("9".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131887391);
        } else if("10".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131887281);
        }  else if("11".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131887279);
        }  else if("12".equals(month)) {
            month = WorkoutApplication.getContext().getString(2131886687);
        }

        return month;
    }
}
