/*
 * Lets the user set a weekly reminder with a time of day, an on/off switch and seven day toggles,
 * all stored in the global shared preferences. In onCreate, loadSettings must run before
 * refreshDayViews, because only loadSettings fills the day list that refreshDayViews reads by
 * index in step with the seven day views. Every tap goes through onClick, which updates the
 * in-memory state, writes it back to preferences and, while the switch is on, schedules or cancels
 * weekly alarms through AlarmScheduler2. The day list, hour, minute and switch flag are the state
 * these handlers share.
 */
package com.obbetix.bmi.exercise.home;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.AlarmScheduler2;
import com.biz.adlibs.InterstitialAds;
import com.biz.adlibs.AdLoader2;
import com.robust.adsource.ad.loader.composed.ComposedAdStrategy;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ReminderSettingActivity extends BaseActivity implements  View.OnClickListener {
    public static final String TAG = ReminderSettingActivity.class.getSimpleName();

    private TextView alarmTimeText;
    private ImageView alarmSwitchIcon;
    private ViewGroup adContainer;

    /**
     * Filled in layout order, so view index i lines up with repeatDays index i and with alarm day
     * number i + 1.
     */
    private ArrayList<TextView> dayViews = new ArrayList<>();
    /**
     * Filled only by loadSettings, from the stored string; this order is also the order
     * setDayEnabled writes back.
     */
    private ArrayList<RepeatDay> repeatDays = new ArrayList<>();

    private int alarmHour, alarmMinute;
    private boolean alarmEnabled;

    private SharedPreferences prefs;

    /**
     * One weekday toggle. enabled and value hold the same fact ('1' when enabled, '0' when not):
     * value rebuilds the stored string, and day is the 1-based number passed to AlarmScheduler2.
     */
    private static class RepeatDay {
        public boolean enabled;
        public char value;
        public int day;

        public RepeatDay(boolean enabled, char value, int day) {
            this.enabled = enabled;
            this.value = value;
            this.day = day;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_setting);

        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.defaultStatusBarColor));
        }

        prefs = PreferencesHelper.getGlobalPreferences();

        setupToolbar();

        alarmTimeText = (TextView) findViewById(R.id.reminder_alarm_time);
        alarmSwitchIcon = (ImageView) findViewById(R.id.reminder_alarm_switch_icon);

        dayViews.add((TextView) findViewById(R.id.reminder_day1));
        dayViews.add((TextView) findViewById(R.id.reminder_day2));
        dayViews.add((TextView) findViewById(R.id.reminder_day3));
        dayViews.add((TextView) findViewById(R.id.reminder_day4));
        dayViews.add((TextView) findViewById(R.id.reminder_day5));
        dayViews.add((TextView) findViewById(R.id.reminder_day6));
        dayViews.add((TextView) findViewById(R.id.reminder_day7));

        alarmTimeText.setOnClickListener(this);

        alarmSwitchIcon.setOnClickListener(this);

        //init days onclick
        for (View view:dayViews) {
            view.setOnClickListener(this);
        }

        // Must come before refreshDayViews, which reads repeatDays by index and would fail on an
        // empty list.
        loadSettings();
        refreshDayViews();

        // Zero-padded 24-hour text, e.g. hour 8 and minute 5 show as 08:05; Locale.US keeps the
        // digits ASCII on every device locale.
        alarmTimeText.setText(String.format(Locale.US,"%02d",alarmHour) + ":" +  String.format(Locale.US,"%02d",alarmMinute));
        if (alarmEnabled) {
            alarmSwitchIcon.setImageResource(R.drawable.ic_reminder_setting_on);
        } else {
            alarmSwitchIcon.setImageResource(R.drawable.ic_reminder_setting_off);
        }

        adContainer = findViewById(R.id.ad_container);
        // The container starts hidden whatever the ad policy says.
        adContainer.setVisibility(View.GONE);


        // No banner request is made at all when AdPolicy reports that ads are removed.
        if (!AdPolicy.isAdRemoved()) {
            loadBannerAd();
        }
    }

    private void loadBannerAd() {
        this.findViewById(R.id.ads_feature);
        AdLoader2.withStrategy(ComposedAdStrategy.AUTO_DECIDE).load(
                18,
                17,
                true);
    }

    /**
     * Paints each day view from the repeatDays entry at the same index: solid background with
     * white text when enabled, the light background with grey text when not.
     */
    private void refreshDayViews() {
        for (int i = 0 ; i < dayViews.size(); i++) {
            if (repeatDays.get(i).enabled) {
                dayViews.get(i).setBackgroundResource(R.drawable.shape_oval_16dp_corner);
                dayViews.get(i).setTextColor(Color.WHITE);
            } else {
                dayViews.get(i).setBackgroundResource(R.drawable.shape_oval_16dp_corner_light);
                dayViews.get(i).setTextColor(0xFFBDC4CD);
            }

        }
    }
    /**
     * Repeat days are stored as one '0'/'1' character per day view, in order; the default enables
     * the first five and disables the last two.
     */
    private void loadSettings() {
        String value  = prefs.getString("reminder_repeat_days","1111100");
        // Any stored value whose trimmed length is not 7 is replaced by the default.
        if (value.trim().length() != 7) {
            value = "1111100";
        }
        // Any character other than '1' counts as disabled, e.g. "1x10000" enables days 1 and 3;
        // day numbers are 1-based, so index 0 is day 1 and index 6 is day 7.
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) == '1') {
                repeatDays.add(new RepeatDay(true, '1', i + 1));
            } else {
                repeatDays.add(new RepeatDay(false, '0', i + 1));
            }
        }

        // With nothing stored, the reminder is 20:00 and switched on.
        alarmHour = prefs.getInt("reminder_alarm_hour", 20);
        alarmMinute = prefs.getInt("reminder_alarm_minute", 0);
        alarmEnabled = prefs.getBoolean("reminder_alarm_on", true);
    }
    /**
     * Sets both the flag and the character of one entry, then rebuilds the whole string from every
     * entry in list order. For example, enabling index 6 on "1111100" stores "1111101"; apply()
     * writes in the background.
     */
    private void setDayEnabled(int dayIndex, Boolean enabled) {
        // save days of a week

        if (enabled) {
            repeatDays.get(dayIndex).enabled = true;
            repeatDays.get(dayIndex).value = '1';
        } else  {
            repeatDays.get(dayIndex).enabled = false;
            repeatDays.get(dayIndex).value = '0';
        }

        StringBuilder result = new StringBuilder();
        for (RepeatDay day:repeatDays) {
            result.append(day.value);
        }
        prefs.edit().putString("reminder_repeat_days", result.toString()).apply();
    }

    /**
     * Cancels only days that are currently enabled, using the same 1-based day numbers that
     * scheduleWeekly receives.
     */
    private void cancelEnabledAlarms() {
        for (RepeatDay day:repeatDays) {
            if (day.enabled) {
                AlarmScheduler2.cancelReminder(this, day.day);
            }
        }
    }

    /**
     * Called when the switch turns on or the time changes, so every enabled day ends up scheduled
     * at the current alarmHour and alarmMinute.
     */
    private void scheduleEnabledAlarms() {
        cancelEnabledAlarms();
        // cancel the current alarms, then schedule them again
        for (RepeatDay day:repeatDays) {
            if (day.enabled) {
                AlarmScheduler2.scheduleWeekly(this, day.day, alarmHour, alarmMinute);
            }
        }
    }

    private void setupToolbar(){
        View backButton = findViewById(R.id.vv_toolbar_back);
        TextView titleTv = (TextView) findViewById(R.id.vt_toolbar_title);
        // The toolbar back button goes through onBackPressed, so it gets the same interstitial
        // step as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReminderSettingActivity.this.onBackPressed();
            }
        });
        titleTv.setText(getString(R.string.reminder_setting));
    }
    @Override
    public void onBackPressed() {
        // The interstitial hook runs before the parent's back handling.
        InterstitialAds.showOnBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each day case toggles one index, saves it and repaints. Only while the switch is on does
        // it schedule or cancel that single day (index + 1), leaving the other days' alarms as
        // they are. For example, tapping the third view with "1111100" stores "1101100" and
        // cancels day 3.
        switch(v.getId()) {
            case R.id.reminder_day1:
                setDayEnabled(0, !repeatDays.get(0).enabled);
                refreshDayViews();
                if (alarmEnabled) {
                    if (repeatDays.get(0).enabled) {
                        AlarmScheduler2.scheduleWeekly(this, 1, alarmHour, alarmMinute);
                    } else {
                        AlarmScheduler2.cancelReminder(this, 1);
                    }
                }
                break;
            case R.id.reminder_day2:
                setDayEnabled(1, !repeatDays.get(1).enabled);
                refreshDayViews();
                if (alarmEnabled) {
                    if (repeatDays.get(1).enabled) {
                        AlarmScheduler2.scheduleWeekly(this, 2, alarmHour, alarmMinute);
                    } else {
                        AlarmScheduler2.cancelReminder(this, 2);
                    }
                }
                break;
            case R.id.reminder_day3:
                setDayEnabled(2, !repeatDays.get(2).enabled);
                refreshDayViews();
                if (alarmEnabled) {
                    if (repeatDays.get(2).enabled) {
                        AlarmScheduler2.scheduleWeekly(this, 3, alarmHour, alarmMinute);
                    } else {
                        AlarmScheduler2.cancelReminder(this, 3);
                    }
                }
                break;
            case R.id.reminder_day4:
                setDayEnabled(3, !repeatDays.get(3).enabled);
                refreshDayViews();
                if (alarmEnabled) {
                    if (repeatDays.get(3).enabled) {
                        AlarmScheduler2.scheduleWeekly(this, 4, alarmHour, alarmMinute);
                    } else {
                        AlarmScheduler2.cancelReminder(this, 4);
                    }
                }
                break;
            case R.id.reminder_day5:
                setDayEnabled(4, !repeatDays.get(4).enabled);
                refreshDayViews();
                if (alarmEnabled) {
                    if (repeatDays.get(4).enabled) {
                        AlarmScheduler2.scheduleWeekly(this, 5, alarmHour, alarmMinute);
                    } else {
                        AlarmScheduler2.cancelReminder(this, 5);
                    }
                }
                break;
            case R.id.reminder_day6:
                setDayEnabled(5, !repeatDays.get(5).enabled);
                refreshDayViews();
                if (alarmEnabled) {
                    if (repeatDays.get(5).enabled) {
                        AlarmScheduler2.scheduleWeekly(this, 6, alarmHour, alarmMinute);
                    } else {
                        AlarmScheduler2.cancelReminder(this, 6);
                    }
                }
                break;
            case R.id.reminder_day7:
                setDayEnabled(6, !repeatDays.get(6).enabled);
                refreshDayViews();
                if (alarmEnabled) {
                    if (repeatDays.get(6).enabled) {
                        AlarmScheduler2.scheduleWeekly(this, 7, alarmHour, alarmMinute);
                    } else {
                        AlarmScheduler2.cancelReminder(this, 7);
                    }
                }

                break;
            case R.id.reminder_alarm_switch_icon:

                //save on off
                alarmEnabled = !alarmEnabled;
                // Turning on schedules every enabled day at the saved time, and turning off
                // cancels them. Day taps made while the switch is off are still saved and take
                // effect at the next switch-on.
                if (alarmEnabled) {
                    alarmSwitchIcon.setImageResource(R.drawable.ic_reminder_setting_on);
                    scheduleEnabledAlarms();
                    //set reminder on
                } else {
                    cancelEnabledAlarms();
                    //cancel reminder
                    alarmSwitchIcon.setImageResource(R.drawable.ic_reminder_setting_off);
                }
                // Saved after the alarms change, whichever way the switch went.
                prefs.edit().putBoolean("reminder_alarm_on", alarmEnabled).apply();
                break;
            case R.id.reminder_alarm_time:

                // The picker opens at the current clock time, not the saved alarm time, and in
                // 24-hour mode.
                Calendar now = Calendar.getInstance();
                TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        Log.e(TAG, "h: " + hourOfDay + " m: " + minute +  " s: " + second);
                        // The seconds value is only logged. Hour and minute are shown, saved, and
                        // used to reschedule every enabled day if the switch is on.
                        alarmHour = hourOfDay;
                        alarmMinute = minute;
                        alarmTimeText.setText(String.format(Locale.US,"%02d",alarmHour) + ":" +  String.format(Locale.US,"%02d",alarmMinute));
                        prefs.edit().putInt("reminder_alarm_hour", alarmHour).apply();
                        prefs.edit().putInt("reminder_alarm_minute", alarmMinute).apply();
                        if (alarmEnabled) {
                            scheduleEnabledAlarms();
                        }
                    }
                },
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),
                        true
                );
                tpd.setAccentColor(0xFD1970);
                tpd.show(this.getFragmentManager(), "timePickerDialog");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
