/*
 * Dialog for editing one reminder's time and weekdays on a copy, which is written back only when
 * the save view is tapped. onCreate inflates the layout, finds the views and then wires the
 * listeners, so findViews must run before bindSaveButton. Saving marks the copy enabled, hands it
 * to the host, stores it through ReminderRepository, dismisses and posts a ReminderUpdateEvent on
 * the default EventBus.
 */
package com.biz.adlibs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.obbetix.bmi.exercise.home.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

public class ReminderSettingsDialog extends BaseDialog {

    private TextView timeText;
    private View saveButton;
    private Activity activity;
    private final ReminderHost reminder;
    /**
     * Cloned in the constructor so taps and picker changes never touch the host's reminder until
     * save.
     */
    private final ReminderEntry editableReminder;
    private final ReminderRepository reminderStore;
    private TextView dayLabel1;
    private TextView dayLabel2;
    private TextView dayLabel3;
    private TextView dayLabel4;
    private TextView dayLabel5;
    private TextView dayLabel6;
    private TextView dayLabel7;

    private View[] dayLabels;

    public ReminderSettingsDialog(@NonNull Context context, ReminderHost reminder) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException; it is needed to
        // show the time picker.
        activity = (Activity) context;
        this.reminder = reminder;
        this.editableReminder = reminder.getReminder().clone();

        reminderStore = new ReminderRepository();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_reminder);
        findViews();
        bindSaveButton();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropped on detach, so showTimePicker only works while the dialog is attached.
        activity = null;
    }

    private void bindSaveButton() {
        saveButton.setActivated(true);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                editableReminder.setState(1);
                editableReminder.setEnabled(true);
                // The host is told first, then the copy is stored and the dialog closed before the
                // event goes out.
                reminder.onReminderSaved(editableReminder);
                reminderStore.save(editableReminder);
                dismiss();

                EventBus.getDefault().post(new ReminderUpdateEvent(reminder));
            }
        });

        // The stored time is shown first, before the user can open the picker.
        updateTimeFromMillis(editableReminder.getTimeMillis());
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showTimePicker();
            }
        });

        bindDayToggles();
    }

    private void bindDayToggles() {
        // Taps change this array in place and write it back with setDays, so the copy holds the
        // latest selection after each tap.
        final boolean[] dayStates = this.editableReminder.getDays();
        for (int i = 0; i < dayLabels.length; i++) {
            final View label = dayLabels[i];
            // Index i follows dayLabels order, so index 0 is the Sunday label and the array needs
            // at least seven entries.
            label.setSelected(dayStates[i]);
            final int index = i;
            label.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    boolean selected = !label.isSelected();
                    label.setSelected(selected);
                    dayStates[index] = selected;
                    editableReminder.setDays(dayStates);
                }
            });
        }
    }

    private void showTimePicker() {
        // The picker opens at the current clock time in 24-hour mode, not at the reminder's stored
        // time.
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute,
                                            int second) {
                // Only the copy and the label change; nothing is stored until save.
                editableReminder.setTime(hourOfDay, minute);
                updateTimeText(hourOfDay, minute);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        tpd.show(activity.getFragmentManager(), "");
    }

    private void findViews() {
        ImageView icon = (ImageView) findViewById(R.id.reminder_dialog_icon);
        icon.setImageResource(reminder.getIconRes());
        timeText = (TextView) findViewById(R.id.reminder_dialog_time);
        saveButton = findViewById(R.id.reminder_dialog_save);
        bindDayLabels();
    }

    private void updateTimeText(int hourOfDay, int minute) {
        String timeStr = TimeFormatter.format(hourOfDay, minute);
        timeText.setText(timeStr);
    }

    private void updateTimeFromMillis(long timeMillis) {
        // timeMillis is split into whole hours and minutes: 27,000,000 ms gives 7 hours with
        // 1,800,000 ms left, which is 30 minutes.
        int hours = (int) (timeMillis / DateUtils.HOUR_IN_MILLIS);
        long remains = timeMillis - hours * (DateUtils.HOUR_IN_MILLIS);
        long minutes = remains / (DateUtils.MINUTE_IN_MILLIS);
        updateTimeText(hours, (int) minutes);
    }

    private void bindDayLabels() {
        dayLabel1 = (TextView) findViewById(R.id.day_label_1);
        dayLabel1.setText(R.string.sunday);

        dayLabel2 = (TextView) findViewById(R.id.day_label_2);
        dayLabel2.setText(R.string.monday);

        dayLabel3 = (TextView) findViewById(R.id.day_label_3);
        dayLabel3.setText(R.string.tuesday);

        dayLabel4 = (TextView) findViewById(R.id.day_label_4);
        dayLabel4.setText(R.string.wednesday);

        dayLabel5 = (TextView) findViewById(R.id.day_label_5);
        dayLabel5.setText(R.string.thursday);

        dayLabel6 = (TextView) findViewById(R.id.day_label_6);
        dayLabel6.setText(R.string.friday);

        dayLabel7 = (TextView) findViewById(R.id.day_label_7);
        dayLabel7.setText(R.string.saturday);

        // This Sunday-to-Saturday order is what bindDayToggles uses to index the day flags.
        dayLabels = new View[]{dayLabel1, dayLabel2, dayLabel3
                , dayLabel4, dayLabel5, dayLabel6, dayLabel7};
    }
}
