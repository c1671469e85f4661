package com.obbetix.bmi.exercise.home.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.fragment.enter.InputWeightFragment;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChangeUnitDialogTest {

    @Test
    public void choosingPoundsSwitchesTheWeightUnitAndTheListeningPageFollows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InputWeightFragment page = InputWeightFragment.Companion.newInstance(2, index -> { });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView unit = activity.findViewById(R.id.tvUnit);
        assertEquals("kg", unit.getText().toString());

        ChangeUnitDialog dialog = new ChangeUnitDialog(activity, 2);
        new XPopup.Builder(activity).asCustom(dialog).show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = dialog.findViewById(R.id.rv_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(UnitConfig.getInstance().isWeightMetric());
        assertTrue(UnitConfig.getInstance().isHeightMetric());
        assertEquals("lb", unit.getText().toString());
        assertEquals("176.0", ((EditText) activity.findViewById(R.id.etInputWeight)).getText().toString());
        assertEquals(null, dialog.getParent());
    }
}
