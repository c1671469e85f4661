/*
 * Drives SettingActivity under Robolectric by clicking its rows: a row opens a list, pickRow taps
 * an entry, and each test checks labels, a saved global preference or the next started activity.
 * Each popup step is followed by idle() before the list or labels are read.
 */
package com.obbetix.bmi.exercise.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Advances the paused main looper's clock by one second and runs every task that falls due, so
     * posted or briefly delayed UI work is done before the next check.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a row of the list popup (unit or language) that is showing over the activity. */
    public static void pickRow(Activity activity, int row) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // must have been opened and idled first, or performClick throws a NullPointerException.
        RecyclerView list = activity.getWindow().getDecorView().findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void weightUnitSwitchRelabelsRow() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With nothing chosen yet, the weight row starts at kg.
        assertEquals("kg", text(setting, R.id.setting_plan_weight_value));
        setting.findViewById(R.id.setting_plan_weight_unit).performClick();
        idle();
        pickRow(setting, 1);

        assertEquals("lb", text(setting, R.id.setting_plan_weight_value));
        // Height still reads cm, so switching the weight unit is expected to leave the height unit
        // as it was.
        assertEquals("cm", text(setting, R.id.setting_plan_height_value));
    }

    @Test
    public void languagePickSavesIdAndRelabelsRow() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_plan_unit_system).performClick();
        idle();
        pickRow(setting, 1);

        // The picked row's index, 1, is what gets stored; the -1 default would only appear if
        // nothing was saved under that key.
        assertEquals(1, PreferencesHelper.getGlobalPreferences().getInt("language_selected_id", -1));
        assertEquals("Português", text(setting, R.id.setting_plan_unit_system_value));
    }

    @Test
    public void aboutRowOpensAboutPage() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // getNextStartedActivity pops the first recorded intent, and the check expects the click
        // to record it at once, without idling the looper.
        setting.findViewById(R.id.setting_plan_about).performClick();
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
