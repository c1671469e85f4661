/*
 * Holds the fixed set of reminder kinds, each pairing an id with string and drawable resources for
 * its notification and a provider that builds the intent to open when tapped. The seven public
 * static instances are built once from private static providers, so callers pick an instance and
 * ask it for resources and for an intent. Providers build their intent only when getIntent is
 * called, using the application context. Some providers return null, so any caller must allow for
 * a reminder with no target intent.
 */
package com.obbetix.bmi.exercise.home.reminder.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.biz.adlibs.SdkVersions;
import com.obbetix.bmi.exercise.home.MainActivity;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.SpecialActivity;
import com.obbetix.bmi.exercise.home.WorkoutApplication;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.steps.StepActivity;

public class ReminderType {

    /**
     * Numeric id for this kind; the predefined instances use 1 to 7, one each, and toString prints
     * only this value.
     */
    private int reminderId;
    /**
     * String resource ids for the notification's title, short summary and longer detail text,
     * passed through unchanged by the getters.
     */
    private int titleRes;
    private int summaryRes;
    private int detailRes;
    /**
     * Large and small drawable resource ids; the small one goes with the notification's status
     * icon slot.
     */
    private int iconRes;
    private int smallIconRes;

    /**
     * Supplies the tap intent on demand; shared by reference with the static provider it was built
     * with.
     */
    private IntentProvider intentProvider;

    /**
     * Opens the main screen; a fresh intent is created on each call from the application context,
     * so no activity context is kept in this static field.
     */
    private static final IntentProvider mainIntentProvider = new IntentProvider() {
        @Override
        public Intent getIntent() {
            return MainActivity.createIntent(WorkoutApplication.getContext(), 0);
        }
    };

    /**
     * Always yields null, so the rest reminder carries no intent to launch.
     */
    private static final IntentProvider noneIntentProvider = new IntentProvider() {
        @Override
        public Intent getIntent() {
            return null;
        }
    };

    /**
     * The warm-up, yoga, abs and leg providers differ only in the Day id handed to
     * SpecialActivity.
     */
    private static final IntentProvider warmupIntentProvider = new IntentProvider() {
        @Override
        public Intent getIntent() {
            return SpecialActivity.createIntent(WorkoutApplication.getContext(), 0, Day.DAY_WARMUP.getId());
        }
    };

    private static final IntentProvider yogaIntentProvider = new IntentProvider() {
        @Override
        public Intent getIntent() {
            return SpecialActivity.createIntent(WorkoutApplication.getContext(), 0, Day.DAY_YOGA.getId());
        }
    };

    private static final IntentProvider absIntentProvider = new IntentProvider() {
        @Override
        public Intent getIntent() {
            return SpecialActivity.createIntent(WorkoutApplication.getContext(), 0, Day.DAY_ABS.getId());
        }
    };

    private static final IntentProvider legIntentProvider = new IntentProvider() {
        @Override
        public Intent getIntent() {
            return SpecialActivity.createIntent(WorkoutApplication.getContext(), 0, Day.DAY_LEG.getId());
        }
    };

    /**
     * Returns null below KitKat, so the step reminder, like the rest reminder, can have no target
     * intent on older devices.
     */
    private static final IntentProvider stepIntentProvider = new IntentProvider() {
        @Override
        public Intent getIntent() {
            Context context = WorkoutApplication.getContext();
            if (SdkVersions.isKitKatOrLater()) {
                return StepActivity.newIntent(context, 0);
            }
            return null;
        }
    };


    /**
     * Every predefined reminder passes PRIORITY_HIGH; ids run 1 to 7 in declaration order, ending
     * with stepReminder.
     */
    public static ReminderType generalReminder = new ReminderType(1,
            R.string.reminder_title,
            R.string.reminder_summary,
            R.string.reminder_detail,
            R.drawable.notification_workout, R.drawable.ic_notify_exercise_small, Notification.PRIORITY_HIGH, mainIntentProvider);

    public static ReminderType restReminder = new ReminderType(2,
            R.string.discover_rest_title,
            R.string.discover_rest_summary,
            R.string.discover_rest_detail,
            R.drawable.rest_notification, R.drawable.ic_rest_small, Notification.PRIORITY_HIGH, noneIntentProvider);

    public static ReminderType warmupReminder = new ReminderType(3,
            R.string.discover_warmup_title,
            R.string.discover_warmup_summary,
            R.string.discover_warmup_detail,
            R.drawable.warn_up_notification, R.drawable.ic_workout_warmup_small, Notification.PRIORITY_HIGH, warmupIntentProvider);

    public static ReminderType yogaReminder = new ReminderType(4,
            R.string.discover_yoga_title,
            R.string.discover_yoga_summary,
            R.string.discover_yoga_detail,
            R.drawable.yoga_notification, R.drawable.ic_yoga_small, Notification.PRIORITY_HIGH, yogaIntentProvider);

    public static ReminderType absReminder = new ReminderType(5,
            R.string.discover_abs_title,
            R.string.discover_abs_summary,
            R.string.discover_abs_detail,
            R.drawable.abs_notification, R.drawable.ic_workout_abs_small, Notification.PRIORITY_HIGH, absIntentProvider);

    public static ReminderType legReminder = new ReminderType(6,
            R.string.discover_leg_title,
            R.string.discover_leg_summary,
            R.string.discover_leg_detail,
            R.drawable.leg_notification, R.drawable.ic_workout_leg_small, Notification.PRIORITY_HIGH, legIntentProvider);

    public static ReminderType stepReminder = new ReminderType(7,
            R.string.discover_step_title,
            R.string.discover_step_summary,
            R.string.discover_step_detail,
            R.drawable.step_notification, R.drawable.ic_step_small, Notification.PRIORITY_HIGH, stepIntentProvider);


    /**
     * Copies the id, the five resource ids and the provider into fields.
     */
    public ReminderType(int reminderId, int titleRes, int summaryRes, int detailRes, int iconRes, int smallIconRes, int priority, IntentProvider intentProvider) {
        this.reminderId = reminderId;
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.detailRes = detailRes;
        this.iconRes = iconRes;
        this.smallIconRes = smallIconRes;
        this.intentProvider = intentProvider;
    }

    public IntentProvider getIntentProvider() {
        return intentProvider;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDetailRes() {
        return detailRes;
    }

    public int getSummaryRes() {
        return summaryRes;
    }

    public int getReminderId() {
        return reminderId;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getSmallIconRes() {
        return smallIconRes;
    }

    /**
     * Only the id is shown, e.g. the general reminder prints "[mId: 1] " with a trailing space.
     */
    @Override
    public String toString() {
        return "[mId: " + reminderId
                + "] ";
    }


    /**
     * Package-visible single-method contract; an implementation may return null instead of an
     * intent.
     */
    interface IntentProvider {
        Intent getIntent();
    }
}
