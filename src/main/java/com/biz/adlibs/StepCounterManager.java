/*
 * Turns the cumulative count of a step sensor into daily step and distance records. Counts arrive
 * as StepChangedEvent on the main thread. Each save adds the rise since a baseline kept in
 * SharedPreferences to that day's StepRecord in DateRangeCache, then moves the baseline to the
 * current count. Saves are delayed by 30 seconds and merged, can be forced with flush, and at
 * midnight or a clock change the unsaved steps go to the previous day first. init must run before
 * anything else. The class also offers history ranges, distance and calorie estimates, goal and
 * notification settings.
 */
package com.biz.adlibs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;

import com.obbetix.base.Logger;
import com.obbetix.base.TimeUtil;
import com.obbetix.base.receiver.event.TimeSetEvent;
import com.obbetix.bmi.exercise.home.util.unit.Length;

import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresApi(value = Build.VERSION_CODES.KITKAT)
public class StepCounterManager {

    private SensorHelper sensorHelper;
    private GoalHelper goalHelper;
    private DateRangeCache periodRepository;
    private SharedPreferences prefs;
    private SpeedSampler speedSampler;
    private NotificationSender notificationSender;
    private NotificationSender firstNotificationSender;


    /**
     * The latest cumulative count from the sensor, not a daily count.
     */
    private int currentSteps;

    private int lastSavedSteps;
    private StepRecord lastSavedPeriod;
    /**
     * The day the steps are currently being counted for, so refreshSteps can credit unsaved steps
     * to the day they were taken.
     */
    private long lastDay;

    private boolean savePending;

    private Handler handler = new Handler();


    @SuppressLint("StaticFieldLeak")
    private AsyncTask<Void, Void, Void> loadTask = new AsyncTask<Void, Void, Void>() {


        @Override
        protected Void doInBackground(Void... voids) {
            getTodayPeriod();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Before any sensor event, currentSteps is 0. Setting it to the stored baseline makes
            // the save add nothing and keep the baseline. Saving with 0 would set the baseline to
            // 0, so a later count of 5000 would be added in full.
            if (currentSteps == 0) {
                currentSteps = prefs.getInt("step_count_system_init", 0);
            }
            saveCurrentPeriod();
            EventBus.getDefault().post(StepCacheLoadedEvent.INSTANCE);
            notifyIfEnabled();
        }
    };

    private StepCounterManager() {

    }

    /**
     * Runs at midnight or on a clock change. It cancels any pending save, credits the steps since
     * the baseline to lastDay, then saves today with zero new steps so today's record exists, and
     * only then moves lastDay to today. Updating lastDay first would credit yesterday's steps to
     * the new day.
     */
    private void refreshSteps() {
        if (savePending) {
            savePending = false;
            handler.removeCallbacksAndMessages(null);
        }
        savePeriod(lastDay);
        saveCurrentPeriod();
        sendNotificationIfEnabled();
        lastDay = getTodayDay();

        EventBus.getDefault().post(StepResetEvent.INSTANCE);
    }

    private static final class SingletonHolder {
        private static StepCounterManager instance = new StepCounterManager();
    }

    private void saveCurrentPeriod() {
        savePeriod(getTodayDay());
    }

    public static StepCounterManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Sensor steps since the baseline. A count below the baseline means the sensor started again
     * after a reboot, so the whole count is new.
     */
    private int stepsSince(int baseline) {
        return currentSteps >= baseline ? currentSteps - baseline : currentSteps;
    }

    /**
     * Example: with a baseline of 1000, a count of 1250 and a stored record of 300, the day is
     * saved as 550 and the baseline becomes 1250.
     */
    private void savePeriod(long dayFrom1970) {
        StepRecord oldPeriod = periodRepository.getDay(dayFrom1970);
        int oldSteps = oldPeriod != null ? oldPeriod.getSteps() : 0;
        int systemInit = prefs.getInt("step_count_system_init", 0);
        // The baseline is then reset to the current count, so counting resumes from it.
        int periodSteps = stepsSince(systemInit);
        int newSteps = oldSteps + periodSteps;
        long oldDistance = oldPeriod != null ? oldPeriod.getDistance() : 0;
        long newDistance = oldDistance + estimateSteps(periodSteps, speedSampler.getIntervalMillis());


        StepRecord newPeriod = new StepRecord(dayFrom1970, newSteps, newDistance);
        periodRepository.putAndPersist(newPeriod);
        prefs.edit().putInt("step_count_system_init", currentSteps).apply();

        lastSavedPeriod = newPeriod;
        lastSavedSteps = currentSteps;
        Logger.d("savePeriod " + newPeriod);
    }


    /**
     * Returns the distance to add. Above 4 steps per second it is the steps times 500; otherwise
     * it is the interval itself. With a 10000 ms interval, 50 steps (5 per second) add 25000 and
     * 20 steps add 10000. Zero steps still add the interval.
     */
    private long estimateSteps(int steps, long intervalMillis) {

        float stepsPerSec = steps / (intervalMillis / 1000f);
        Logger.d("stepsPerSec " + stepsPerSec);

        if (stepsPerSec > 4) {

            return steps * 500;
        }

        return intervalMillis;

    }


    /**
     * Merges step events: the first posts a save 30 seconds later, and events that arrive before
     * it runs post nothing more.
     */
    private void scheduleDelayedSave() {
        if (!savePending) {
            savePending = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveCurrentPeriod();
                    savePending = false;
                }
            }, 30 * 1000);
        }

    }


    /**
     * Must run once before any other use, since it creates the helpers every method reads and the
     * single loadTask can be executed only once. restoreLastSavedSteps runs at once, while today's
     * load finishes later on the main thread.
     */
    public void init(Context context) {
        EventBus.getDefault().register(this);
//        周期性时间:每隔一定时间把当前步数保存到SharedPreference中

//当前周期步数:当前步数-周期性初始步数+上一个周期步数

        goalHelper = new GoalHelper();
        sensorHelper = new SensorHelper();
        sensorHelper.start();//当保存完当前步数，需要重置传感器吗？

        periodRepository = new DateRangeCache();

        prefs = PreferencesHelper.getGlobalPreferences();

        speedSampler = new SpeedSampler();
        notificationSender = new NotificationSender(true);
        firstNotificationSender = new NotificationSender(false);

        lastDay = getTodayDay();

        startLoadTask();

        restoreLastSavedSteps();

    }


    private long getTodayDay() {
        return TimeUtil.dayFrom1970(System.currentTimeMillis());
    }

    private void startLoadTask() {
        loadTask.execute();
    }

    private long getStartDay() {
        return TimeUtil.dayFrom1970(FloatRounder.getStartTime());
    }


    /**
     * Saves the steps counted so far now instead of waiting for the delayed save.
     */
    public void flush() {
        if (savePending) {
            savePending = false;
            handler.removeCallbacksAndMessages(null);
        }
        saveCurrentPeriod();
    }

    public void resetSensors() {
        sensorHelper.stop();
        sensorHelper.start();
    }


    /**
     * Step length in centimetres from height: a negative (unset) height gives 65, and 170 gives 70
     * after truncating 70.21.
     */
    public int getStepLength() {
        float height = WeightPrefs.getInstance().getHeight();
        if (height < 0) {
            return 65;
        } else {
            return (int) (height * 0.413f);
        }
    }


    public void restoreLastSavedSteps() {
        if (goalHelper.isValid()) {
            SortedMap<Long, StepRecord> history = getHistoryBeforeToday();
            if (history != null && !history.isEmpty()) {
                StepRecord lastDayRecord = history.get(history.lastKey());
                int steps = lastDayRecord.getSteps();
                goalHelper.setSteps(steps);
            }
        }
    }


    public SortedMap<Long, StepRecord> getLast7Days() {

        long todayDayFrom1970 = getTodayDay();


        // Today and the six days before it, without clipping to the start day.
        return periodRepository.getRange(todayDayFrom1970 - 6, todayDayFrom1970);
    }

    public SortedMap<Long, StepRecord> getHistoryWithToday() {
        return periodRepository.getRange(getStartDay(), getTodayDay());
    }


    public SortedMap<Long, StepRecord> getHistoryBeforeToday() {
        long startDay = getStartDay();
        long todayDay = getTodayDay();
        // Empty when tracking starts today or later; otherwise runs from the start day through
        // yesterday.
        if (startDay >= todayDay) {
            return new TreeMap<>();
        }
        return periodRepository.getRange(startDay, todayDay - 1);
    }


    public SortedMap<Long, StepRecord> getRecentHistory() {
        long startDay = getStartDay();
        long todayDay = getTodayDay();
        if (startDay > todayDay) {
            return new TreeMap<>();
        }
        // At most 7 days ending today: with today at 100, a start day of 97 gives 97 to 100, and a
        // start day of 80 gives 94 to 100.
        startDay = Math.max(todayDay - 6, startDay);
        return periodRepository.getRange(startDay, todayDay);
    }


    /********************步数目标*******************************/


    public int getStepTarget() {
        return prefs.getInt("step_target", 10000);
    }

    public void setStepTarget(int stepTarget) {

        prefs.edit().putInt("step_target", stepTarget).apply();

    }

    public int calculateDistance(int steps) {

        return steps * getStepLength();
    }

    /**
     * With weight defaulting to 55, 10000 steps at the default step length is 650000 cm, or 6.5
     * km, and 55 × 6.5 × 0.8214 ≈ 293.65.
     */
    public float calculateCalories(int steps) {
        float weight = WeightPrefs.getInstance().getWeight();
        if (weight < 0) {
            weight = 55;
        }

        int distanceCm = calculateDistance(steps);
        Length length = new Length(distanceCm, Length.Unit.CM);
        float km = length.convertTo(Length.Unit.KM).getValue();

        return weight * km * 0.8214f;
    }


    public StepRecord getTodayPeriod() {
        long todayDayFrom1970 = getTodayDay();
        return periodRepository.getDay(todayDayFrom1970);
    }


    public void setNotificationEnable(boolean enable) {
        prefs.edit().putBoolean("step_notification_enable", enable).apply();
    }


    public boolean isNotificationEnable() {
        return prefs.getBoolean("step_notification_enable", false);
    }


    public void setFirstNotificationEnable(boolean enable) {
        prefs.edit().putBoolean("step_first_notification_enable", enable).apply();

    }

    public boolean isFirstNotificationEnable() {

        return prefs.getBoolean("step_first_notification_enable", false);

    }

    public void sendNotificationIfEnabled() {
        if (isNotificationEnable()) {
            notificationSender.send();
        }
    }

    public void notifyIfEnabled() {
        if (isNotificationEnable()) {
            NotificationHelper.send(notificationSender);
        }
    }

    public void notifyFirstIfEnabled() {
        NotificationHelper.send(firstNotificationSender);
    }

    public StepRecord getCurrentSnapshot() {
        // Null until the first save. Otherwise it is the last saved steps plus the sensor steps
        // not yet saved, dated today, with the distance left as last saved.
        StepRecord last = lastSavedPeriod;
        if (last == null) {
            return null;
        }
        int currentSteps = last.getSteps() + stepsSince(lastSavedSteps);
        return new StepRecord(getTodayDay(), currentSteps, last.getDistance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepChanged(StepChangedEvent event) {
        // Each update stores the count, samples speed and schedules a save instead of writing at
        // once.
        currentSteps = event.getSteps();
        speedSampler.recordSteps(currentSteps);
        scheduleDelayedSave();
        sendNotificationIfEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMidnight(MidnightEvent event) {
        refreshSteps();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeChanged(TimeSetEvent event) {
        refreshSteps();
    }


}
