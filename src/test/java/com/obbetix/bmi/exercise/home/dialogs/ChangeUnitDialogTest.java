/*
 * Shows the weight field of onboarding step 2, then switches the weight unit to pounds from a
 * second screen, the settings unit picker. The onboarding page is never touched again, yet its
 * unit label and weight field must follow the change. This shows the page listens for unit
 * changes. Height stays metric, and the picker closes after the choice.
 */
package com.obbetix.bmi.exercise.home.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbetix.bmi.exercise.home.ExercisePlanInfoActivity;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.SettingActivity;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeUnitDialogTest {

    @Test
    public void choosingPoundsSwitchesTheWeightUnitAndTheListeningPageFollows() {
        ExercisePlanInfoActivity onboarding = Robolectric.buildActivity(ExercisePlanInfoActivity.class).setup().get();
        // Step 2 is the onboarding page with the weight input. The idle lets the page switch
        // finish before the page is fetched.
        onboarding.goToStep(2);
        Screens.idle();
        View page = Screens.page(onboarding, 2);
        TextView unit = page.findViewById(R.id.tvUnit);
        // A fresh start uses kilograms.
        assertEquals("kg", unit.getText().toString());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(setting.findViewById(R.id.setting_plan_weight_unit));
        View decor = setting.getWindow().getDecorView();
        // The unit picker is a popup in the settings window, so its list is searched from the
        // decor view.
        RecyclerView rows = decor.findViewById(R.id.rv_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 of the two options is pounds.
        Screens.click(rows.findViewHolderForAdapterPosition(1).itemView);

        assertFalse(UnitConfig.getInstance().isWeightMetric());
        assertTrue(UnitConfig.getInstance().isHeightMetric());
        // The label and field below belong to the onboarding activity, which changed with no input
        // of its own.
        assertEquals("lb", unit.getText().toString());
        // The weight field is filled again with the value in pounds, with one decimal.
        assertEquals("176.0", ((EditText) page.findViewById(R.id.etInputWeight)).getText().toString());
        // The picker is no longer in the window after the choice.
        assertNull(decor.findViewById(R.id.rv_list));
    }
}
