/*
 * Drives the body-data input popup directly and through its height and weight wrapper dialogs. It
 * checks the unit-dependent fields, range checks and conversion into stored metric values. Metric
 * height outside 50–250 cm is refused with a toast and the popup stays open. Feet and inches are
 * stored as centimetres, and pounds are stored as kilograms. A refused value leaves the store
 * unchanged. The popup leaves the window once a value is accepted, and the wrapper's callback
 * fires after that.
 */
package com.obbetix.bmi.exercise.home.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.biz.adlibs.HeightInputDialog;
import com.biz.adlibs.WeightInputDialog;
import com.biz.adlibs.WeightPrefs;
import com.lxj.xpopup.XPopup;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InputBodyDataDialogTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * -1 is the "callback never ran" value, and the height test checks for 0 set by its own
     * callback.
     */
    private float reported = -1f;

    private InputBodyDataDialog show(int type) {
        InputBodyDataDialog dialog = new InputBodyDataDialog(activity, value -> reported = value, type);
        new XPopup.Builder(activity).asCustom(dialog).show();
        // The popup attaches on the main looper, so it is idled before the fields are searched.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The popup that a wrapper dialog put over the activity. */
    private InputBodyDataDialog shown() {
        // The wrapper dialog adds its popup on the main looper, so it is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The popup added last is the top child of the decor view.
        return (InputBodyDataDialog) decor.getChildAt(decor.getChildCount() - 1);
    }

    /**
     * Text is set straight into the field, so no key events or focus are needed.
     */
    private void type(InputBodyDataDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void ok(InputBodyDataDialog dialog) {
        dialog.findViewById(R.id.exercise_dialog_ok).performClick();
        // A second of idle lets the dismiss finish, so an accepted popup has no parent afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void imperialHeightIsTypedInFeetAndInchesAndStoredInCentimetres() {
        // The unit is set before the dialog opens, so the popup shows the feet and inch fields
        // instead of the centimetre field.
        UnitConfig.getInstance().setHeightMetric(false);
        new HeightInputDialog(activity, () -> reported = 0f).show();
        InputBodyDataDialog dialog = shown();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_input_ft_in_ll).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_input_cm_ll).getVisibility());
        type(dialog, R.id.dialog_input_height_ft_et, "5");
        type(dialog, R.id.dialog_input_height_inch_et, "10");
        ok(dialog);
        // 5 ft 10 in is 70 inches, and 70 × 2.54 gives 177.8 cm.
        assertEquals(177.8f, WeightPrefs.getInstance().getHeight(), 0.001f);
        // The height dialog's callback takes no value and sets reported to 0, so 0 proves the
        // callback ran.
        assertEquals(0f, reported, 0f);
        assertNull(dialog.getParent());
    }

    @Test
    public void metricHeightOutside50To250IsRefusedAndTheDialogStays() {
        // The dialog is opened here without a wrapper, so height stays in the default metric unit.
        InputBodyDataDialog dialog = show(InputBodyDataDialog.TYPE_HEIGHT);
        // 251 is one above the 250 limit.
        type(dialog, R.id.exercise_dialog_custom_et, "251");
        ok(dialog);
        assertEquals("Please enter a valid value", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog.getParent());
        type(dialog, R.id.exercise_dialog_custom_et, "172");
        ok(dialog);
        assertEquals(172f, WeightPrefs.getInstance().getHeight(), 0.001f);
    }

    /**
     * Here both the stored weight and the callback value are in kilograms.
     */
    @Test
    public void poundsAreCheckedAndStoredAsKilograms() {
        UnitConfig.getInstance().setWeightMetric(false);
        new WeightInputDialog(activity, weight -> reported = weight).show();
        InputBodyDataDialog dialog = shown();
        type(dialog, R.id.exercise_dialog_custom_et, "700");
        ok(dialog);
        // A refused entry stores nothing, so the weight is still -1 on a fresh start.
        assertEquals(-1f, WeightPrefs.getInstance().getWeight(), 0f);
        type(dialog, R.id.exercise_dialog_custom_et, "176.37");
        ok(dialog);
        // 176.37 lb × 0.45359237 gives about 80.00 kg, within the 0.01 tolerance.
        assertEquals(80f, WeightPrefs.getInstance().getWeight(), 0.01f);
        assertEquals(80f, reported, 0.01f);
    }
}
