/*
 * Groups the stored workout day history into week lists for the report screen, attaching each
 * day's step count when step history is available. buildWeeks walks the day map in key order,
 * turns each day number into UTC milliseconds, and starts a new week at each Sunday. isSunday
 * reads the calendar field that buildWeeks creates, so it must only run during buildWeeks. Each
 * finished week list is handed to ReportWeek, which takes its first element as the end date and
 * its last as the start date.
 */
package com.obbetix.bmi.exercise.home.report;

import android.os.Build;

import com.biz.adlibs.DayRecord;
import com.biz.adlibs.ReportItemBean;
import com.biz.adlibs.StepCounterManager;
import com.biz.adlibs.StepRecord;
import com.biz.adlibs.WorkoutProgressStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;

public class ReportLoader {

    /**
     * Day history keyed by day number since the epoch. It is reloaded on every buildWeeks call.
     */
    private SortedMap<Long, DayRecord> records;
    /**
     * Only assigned on KitKat and later; otherwise it stays null unless an earlier call set it,
     * and the null check below then skips step lookup.
     */
    private SortedMap<Long, StepRecord> stepsByDay;
    private Calendar calendar;

    /**
     * Returns weeks newest first, and each week holds its days newest first. A new week starts on
     * each Sunday.
     */
    public List<ReportWeek> buildWeeks() {
        records = WorkoutProgressStore.getInstance().getDayHistory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            stepsByDay = StepCounterManager.getInstance().getHistoryWithToday();
        }

        List<ReportWeek> weeks = new ArrayList<>();
        // isSunday reads this calendar, which uses UTC to match the UTC day numbers.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        List<ReportItemBean> currWeek = new ArrayList<>();
        Iterator<Map.Entry<Long, DayRecord>> iterator = records.entrySet().iterator();
        int i = 0;

        while (iterator.hasNext()) {
            Map.Entry<Long, DayRecord> current = iterator.next();
            // Day 0 of the epoch was a Thursday, so key 3 gives 259200000 ms, which isSunday
            // reports as a Sunday.
            long dayInMillis = current.getKey() * 86400000L;
            DayRecord workout = current.getValue();
            // on sunday and not first day
            boolean sunday = isSunday(dayInMillis);
            // The i != 0 guard stops an empty week from being emitted when the very first record
            // falls on a Sunday. Inserting at index 0 puts the newest week first.
            if (sunday && i != 0) {
                weeks.add(0, new ReportWeek(currWeek));
                currWeek = new ArrayList<>();
            }
            // add to week
            ReportItemBean bean = new ReportItemBean();
            bean.setDate(workout.getDay());
            bean.setWorkoutTime(workout.getDuration());
            // no step data below KitKat
            if (stepsByDay != null) {
                // This is a linear scan of all step records for every day, and the first record
                // whose date matches wins.
                for (StepRecord stepBean : stepsByDay.values()) {
                    if (stepBean.getDate() == bean.getDate()) {
                        bean.setSteps(stepBean.getSteps());
                        break;
                    }
                }
            }
            // Inserting at index 0 keeps each week's days newest first, which ReportWeek relies on
            // for its date range.
            currWeek.add(0, bean);
            i++;
        }

        // add final
        if (!currWeek.isEmpty()) weeks.add(0, new ReportWeek(currWeek));
        return weeks;
    }

    private boolean isSunday(long dayInMillis) {
        Date date = new Date(dayInMillis);
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SUNDAY;
    }

    /**
     * Expects a non-empty list ordered newest first. It keeps the given list reference rather than
     * a copy.
     */
    public static class ReportWeek {
        private List<ReportItemBean> items;
        private long dateFrom; // day
        private long dateTo;
        /**
         * Set to UTC in the initializer below, so a day number prints as the same calendar date
         * whatever the device time zone.
         */
        private final SimpleDateFormat formatter = new SimpleDateFormat("MM/dd", Locale.CHINA);

        {
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public ReportWeek(List<ReportItemBean> list) {
            this.items = list;
            // An empty list makes get(0) throw IndexOutOfBoundsException.
            int lastIndex = this.items.size() - 1;
            this.dateTo = this.items.get(0).getDate();
            this.dateFrom = this.items.get(lastIndex).getDate();
        }

        public String getDateRange() {
            // dateFrom is a long, so the multiplication runs in long arithmetic and does not
            // overflow. The result reads oldest day, then a dash, then newest day.
            Date dateFromDate = new Date(this.dateFrom * 24 * 60 * 60 * 1000);
            Date dateToDate = new Date(this.dateTo * 24 * 60 * 60 * 1000);
            return formatter.format(dateFromDate) + " - " + formatter.format(dateToDate);
        }

        public List<ReportItemBean> getItems() {
            return items;
        }

        @Override
        public String toString() {
            return "ReportWeekItemBean{" +
                    "mSimpleDateFormat=" + formatter +
                    ", dateFrom=" + dateFrom +
                    ", dateTo=" + dateTo +
                    ", mReportItemBeans=" + items.toString() +
                    '}';
        }
    }
}
