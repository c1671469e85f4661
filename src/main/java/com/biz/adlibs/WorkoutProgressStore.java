/*
 * Keeps the user's place in a 30-day workout plan in the global SharedPreferences: the current day
 * index, the action index within that day, a rest start time and per-day ids, each written with
 * apply. Callers step through a day with nextAction and then advanceDay or resetDay. startRest
 * stamps the time, and updateAfterRest moves on once more than 24 hours have passed and the next
 * day is in the rest-day list. Daily progress goes to a DayHistory keyed by day numbers from
 * TimeUtil.dayFrom1970, and is read back as ranges that end at the device day.
 */
package com.biz.adlibs;

import android.content.SharedPreferences;

import com.obbetix.base.TimeUtil;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.Day;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class WorkoutProgressStore {
    private static final String KEY_CURR_DAY_INDEX = "curr_day_index";
    private static final String KEY_CURR_ACTION_INDEX = "curr_action_index";
    private static final String KEY_REST_START_MILLIS = "rest_start_millis";
    private static final String KEY_DAY_ID_PREFIX = "day_id_";

    private final SharedPreferences prefs;
    private final DayHistory dayHistory = new DayHistory();

    public WorkoutProgressStore() {
        prefs = PreferencesHelper.getGlobalPreferences();
    }

    /**
     * The holder class is initialised on the first call, so the shared instance is created lazily
     * and only once under the JVM's class-initialisation rules.
     */
    public static WorkoutProgressStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public int getCurrentDayIndex() {
        // 若无，就返回 0
        return prefs.getInt(KEY_CURR_DAY_INDEX, 0);
    }

    public int getCurrentActionIndex() {
        return prefs.getInt(KEY_CURR_ACTION_INDEX, 0);
    }

    /**
     * Example: index 4 of 5 actions gives 5 >= 5, which is true. With totalActions of 0, any index
     * of -1 or more counts as the last one.
     */
    public boolean isLastAction(int actionIndex, int totalActions) {
        return actionIndex + 1 >= totalActions;
    }

    public boolean isLastDay(int dayIndex, int actionIndex, int dayStartActionIndex) {
        // The plan has 30 days, so day index 29 or higher qualifies. When dayStartActionIndex is
        // 0, as in updateAfterRest, the action condition holds for any index of -1 or more.
        return dayIndex + 1 >= 30 && actionIndex + 1 >= dayStartActionIndex;
    }

    public void advanceDay() {
        int currDay = getCurrentDayIndex();

        // 清除行为索引
        setActionIndex(0);
        // 保存天数索引
        setDayIndex(currDay + 1);
    }

    public void startRest() {
        prefs.edit().putLong(KEY_REST_START_MILLIS, System.currentTimeMillis()).apply();
    }

    /**
     * Nothing advances unless the day after the current index is a rest day. In every other case
     * the stored rest time is discarded.
     */
    public void updateAfterRest() {
        // 休息日
        List<Integer> daysWithoutActions = DayCatalog.getDaysWithoutActions();

        int currentDayIndex = getCurrentDayIndex();
        if (!daysWithoutActions.contains(currentDayIndex + 1)) {
            clearRest();
            return;
        }
        if (isRestExpired()) {
            int currentActionIndex = getCurrentActionIndex();

            // 今天是最后一天
            if (isLastDay(currentDayIndex, currentActionIndex, 0)) {
                resetDay();
                // 本小节结束，清除休息时间
                clearRest();
            } else if (isLastAction(currentActionIndex, 0)) {
                advanceDay();
                // 本小节结束，清除休息时间
                clearRest();
            }
        }
    }

    public void clearRest() {
        // 0 is the "no rest running" marker that isRestExpired checks for.
        prefs.edit().putLong(KEY_REST_START_MILLIS, 0L).apply();
    }

    public void resetDay() {
        setDayIndex(0);
        setActionIndex(0);
    }

    /**
     * Runs on a background thread and files the progress under the device-clock day.
     */
    public void recordDayProgress(long currentProgress) {
        // The day number is read when the task runs, not when it is queued. A call made just
        // before midnight can therefore be filed under the next day.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                long today = systemDay();
                DayRecord rec = dayHistory.getOrCreate(today, true);
                rec.recordProgress(currentProgress);
                ProgressBroadcaster.broadcast(rec);
            }
        });
    }

    public void setDayIndex(int dayIndex) {
        prefs.edit().putInt(KEY_CURR_DAY_INDEX, dayIndex).apply();
    }

    /**
     * Covers every day from the day of the first start up to the device day.
     */
    public SortedMap<Long, DayRecord> getDayHistory() {
        long currentDay = currentDay();
        long systemDay = systemDay();

        return dayHistory.range(currentDay, systemDay, true);
    }

    public void nextAction() {
        int currAction = getCurrentActionIndex();
        setActionIndex(currAction + 1);
    }

    public boolean isRestExpired() {
        long restStart = prefs.getLong(KEY_REST_START_MILLIS, 0);
        if (restStart == 0) return false;

        // 86400000 ms is 24 hours. Because the comparison is strict, a rest of exactly 24 hours is
        // not yet expired.
        return System.currentTimeMillis() - restStart > 86400000L;
    }

    public int getDayId(int dayIndex) {
        // Returns 0 for any day index that has no stored id.
        return prefs.getInt(KEY_DAY_ID_PREFIX + dayIndex, 0);
    }

    public void setActionIndex(int actionIndex) {
        prefs.edit().putInt(KEY_CURR_ACTION_INDEX, actionIndex).apply();
    }

    private long currentDay() {
        // Converts the start time from FloatRounder into a day number so that it can be compared
        // with systemDay.
        long first = FloatRounder.getStartTime();
        return TimeUtil.dayFrom1970(first);
    }

    private long systemDay() {
        return TimeUtil.dayFrom1970(System.currentTimeMillis());
    }

    public SortedMap<Long, DayRecord> getRecentHistory() {
        long currentDay = currentDay();
        long systemDay = systemDay();
        // 逻辑异常。这里可能发生时间回退，导致这个不成立
        if (currentDay > systemDay) return new TreeMap<>();

        // 前后6天，共七天
        long from = Math.max(systemDay - 6, currentDay);
        return dayHistory.range(from, systemDay, true);
    }

    public int getCompletionPercent() {
        float currentDayIndex = getCurrentDayIndex();
        // Rounds to a tenth of a percent and then truncates. Example: day index 7 gives 7/30*1000
        // = 233.3, which rounds to 233, becomes 23.3 and ends as 23. Day index 30 gives 100.
        float progress = currentDayIndex * 1.f / 30 * 10 * 100;
        return (int) (Math.round(progress) / 10f);
    }

    public void setDayId(int dayIndex, int dayId) {
        prefs.edit().putInt(KEY_DAY_ID_PREFIX + dayIndex, dayId).apply();
    }

    public int getActionProgress() {
        int currDayIndex = getCurrentDayIndex();
        int nextActionIndex = getCurrentActionIndex();
        // Progress is measured against the catalog entry for index + 1, and a day without an
        // action array reports 0.
        Day nextDay = DayCatalog.getDay(currDayIndex + 1);
        Action[] nextDayActions = nextDay.getActions();

        if (nextDayActions != null) {
            // Example: action index 3 of 8 gives 375, and the integer division then returns 37.
            float progress = nextActionIndex * 1.0f / nextDayActions.length * 1000;
            int rounded = Math.round(progress);
            return rounded / 10;
        } else {
            return 0;
        }
    }

    private static final class InstanceHolder {
        private static WorkoutProgressStore INSTANCE = new WorkoutProgressStore();
    }
}
